/*
 * Loads the enabled business-type records, caches them in three forms (the whole list, a map keyed
 * by number and a map keyed by id), and serves DTOs and menu-tab descriptors built from them. The
 * constructor reads the list entry and calls updateCache only when that entry is blank; the static
 * lookups read single entries by id or number and rebuild on a miss. The cached JSON holds
 * database values only, so every read path must run fillSysBusinessDto afterwards to apply the
 * fixed layouts. Instance methods work only on the list loaded at construction, so a later rebuild
 * does not reach an existing instance.
 */
package kd.eafc.common.dto.archive;

import com.alibaba.fastjson.JSONArray;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.eafc.common.constant.base.EafcBusinessTypeConstant;
import kd.eafc.common.constant.collect.EafcCollectConstant;
import kd.eafc.common.constant.collect.EafcVolumeConstant;
import kd.eafc.common.constant.custom.cache.CacheTypeConstant;
import kd.eafc.common.dto.category.BusinessTypeDto;
import kd.eafc.common.dto.tree.TidyMenuTreeCategoryDto;
import kd.eafc.common.enumz.CacheDbEnum;
import kd.eafc.common.enumz.PreArchiveReceptTipEnum;
import kd.eafc.common.enumz.VoucherTidyTipEnum;
import kd.eafc.common.util.CacheHelper;
import kd.eafc.common.util.StringUtil;

/**
 * 业务能力模型依赖
 */
public class BusinessTypeConfig {

	/**
	 * Loaded once by the constructor and never reloaded; every instance method reads this list,
	 * and those that return DTOs hand out the same objects.
	 */
	List<BusinessTypeDto> businessDtoList;

	/**
	 * Whether the list comes from the cache or from a fresh rebuild, fillSysBusinessDto runs on
	 * it, because the stored JSON never contains the fixed layout overrides.
	 */
	public BusinessTypeConfig() {
		String cacheStr = CacheHelper.get(CacheDbEnum.EAFC, CacheTypeConstant.CACHE_EAFC_BUSINESS_TYPES_KEY);
		if (StringUtil.isBlank(cacheStr)) {
			businessDtoList = updateCache();
		} else {
			businessDtoList = JSONArray.parseArray(cacheStr, BusinessTypeDto.class);
		}
		fillSysBusinessDto(businessDtoList);
	}

	public List<BusinessTypeDto> getBusinessDtoList() {
		return businessDtoList;
	}

	/**
	 * Overwrites the pre, file and report layouts and the import template in place for seventeen
	 * fixed numbers, from PZ to GDZCQD; any other number keeps the values read from the database,
	 * and a null number matches none. Layout cate view and layout volume are never touched. For
	 * example, a DTO numbered "FP" gets "eafc_invoice_pre" as its pre layout, whatever
	 * fpy_layout_pre held. XJRJZ and CKRJZ share the template cash.ftl but differ in all three
	 * layouts.
	 */
	public static void fillSysBusinessDto(List<BusinessTypeDto> businessDtoList) {
		for (BusinessTypeDto typeDto : businessDtoList) {
			if ("PZ".equals(typeDto.getNumber())) {
				typeDto.setLayoutPre("eafc_voucher_pre");
				typeDto.setLayoutFile("eafc_voucher_sort_file");
				typeDto.setLayoutReport("eafc_voucher_report");
				typeDto.setImTemplate("voucher.ftl");
			} else if ("FP".equals(typeDto.getNumber())) {
				typeDto.setLayoutPre("eafc_invoice_pre");
				typeDto.setLayoutFile("eafc_invoice_sort");
				typeDto.setLayoutReport("eafc_fr_invoice_report");
				typeDto.setImTemplate("invoice.ftl");
			} else if ("DY".equals(typeDto.getNumber())) {
				typeDto.setLayoutPre("eafc_bill_pre");
				typeDto.setLayoutFile("eafc_bill_sort_file");
				typeDto.setLayoutReport("eafc_fr_bill_report");
				typeDto.setImTemplate("srcVoucher.ftl");
			} else if ("HD".equals(typeDto.getNumber())) {
				typeDto.setLayoutPre("eafc_bank_receipt_pre");
				typeDto.setLayoutFile("eafc_receipt_sort_file");
				typeDto.setLayoutReport("eafc_bank_search");
				typeDto.setImTemplate("bankReturn.ftl");
			} else if ("ZZ".equals(typeDto.getNumber())) {
				typeDto.setLayoutPre("eafc_ledger_pre");
				typeDto.setLayoutFile("eafc_ledger_sort_file");
				typeDto.setLayoutReport("eafc_fr_ledger_report");
				typeDto.setImTemplate("ledger.ftl");
			} else if ("MXZ".equals(typeDto.getNumber())) {
				typeDto.setLayoutPre("eafc_subledger_pre");
				typeDto.setLayoutFile("eafc_subledger_sort_file");
				typeDto.setLayoutReport("eafc_fr_subledger_report");
				typeDto.setImTemplate("detail.ftl");
			} else if ("XJRJZ".equals(typeDto.getNumber())) {
				typeDto.setLayoutPre("eafc_journal_cash_pre");
				typeDto.setLayoutFile("eafc_cash_sort_file");
				typeDto.setLayoutReport("eafc_fr_cash_report");
				typeDto.setImTemplate("cash.ftl");
			} else if ("CKRJZ".equals(typeDto.getNumber())) {
				typeDto.setLayoutPre("eafc_journal_deposit_pre");
				typeDto.setLayoutFile("eafc_bank_sort_file");
				typeDto.setLayoutReport("eafc_fr_bankdeposit");
				typeDto.setImTemplate("cash.ftl");
			} else if ("GDZCKP".equals(typeDto.getNumber())) {
				typeDto.setLayoutPre("eafc_assetscard_pre");
				typeDto.setLayoutFile("eafc_assetscard_sort_file");
				typeDto.setLayoutReport("eafc_fr_assetscard_report");
				typeDto.setImTemplate("assetscard.ftl");
			}  else if ("YB".equals(typeDto.getNumber())) {
				typeDto.setLayoutPre("eafc_report_month_pre");
				typeDto.setLayoutFile("eafc_month_sort");
				typeDto.setLayoutReport("eafc_fr_month_report");
				typeDto.setImTemplate("monthReport.ftl");
			}else if ("JB".equals(typeDto.getNumber())) {
				typeDto.setLayoutPre("eafc_report_quarter_pre");
				typeDto.setLayoutFile("eafc_quarter_sort");
				typeDto.setLayoutReport("eafc_fr_quarter_report");
				typeDto.setImTemplate("quarterReport.ftl");
			}else if ("BNB".equals(typeDto.getNumber())) {
				typeDto.setLayoutPre("eafc_report_half_year_pre");
				typeDto.setLayoutFile("eafc_half_year_sort_file");
				typeDto.setLayoutReport("eafc_fr_half_year_report");
				typeDto.setImTemplate("halfYearReport.ftl");
			}else if ("NB".equals(typeDto.getNumber())) {
				typeDto.setLayoutPre("eafc_report_year_pre");
				typeDto.setLayoutFile("eafc_year_sort");
				typeDto.setLayoutReport("eafc_fr_year_report");
				typeDto.setImTemplate("yearReport.ftl");
			}else if ("DZD".equals(typeDto.getNumber())) {
					typeDto.setLayoutPre("eafc_bank_statement_pre");
					typeDto.setLayoutFile("eafc_bank_statement_sort");
					typeDto.setLayoutReport("eafc_fr_bank_statement");
					typeDto.setImTemplate("bankStatement.ftl");
			}else if ("SWZL".equals(typeDto.getNumber())) {
					typeDto.setLayoutPre("eafc_tax_declaration_pre");
					typeDto.setLayoutFile("eafc_tax_declaration_sort");
					typeDto.setLayoutReport("eafc_tax_declaration_repo");
					typeDto.setImTemplate("taxReport.ftl");
			}else if ("YETJB".equals(typeDto.getNumber())) {
					typeDto.setLayoutPre("eafc_bank_reconciliat_pre");
					typeDto.setLayoutFile("eafc_reconciliation_sort");
					typeDto.setLayoutReport("eafc_bank_reconciliation");
					typeDto.setImTemplate("bankBalance.ftl");
			}else if ("GDZCQD".equals(typeDto.getNumber())) {
					typeDto.setLayoutPre("fpy_assetscard_list_pre");
					typeDto.setLayoutFile("fpy_assetscard_list_sort");
					typeDto.setLayoutReport("fpy_fr_assetscardlist_rep");
					typeDto.setImTemplate("assetscardList.ftl");
			}
		}
	}

	/**
	 * The relVoucher flag is set only in updateCache: the category number must be "PZ" and the
	 * type's own number must not be "PZ".
	 */
	public List<BusinessTypeDto> getPzRelBusinessDto() {
		return businessDtoList.stream().filter(item -> item.isRelVoucher()).collect(Collectors.toList());
	}

	/**
	 * On a cache miss, Long.parseLong throws NumberFormatException for a null or non-numeric id.
	 * The exists check stops unknown ids from forcing a full rebuild. It does not check the enable
	 * field, though. So a record that exists but is disabled still triggers a rebuild, and the
	 * filtered result is then empty because updateCache loads only enabled rows, giving null.
	 */
	public static BusinessTypeDto getBusinessObjCacheByBusId(String busId) {
		String cacheStr = CacheHelper.get(CacheDbEnum.EAFC, CacheTypeConstant.CACHE_EAFC_BUSINESS_TYPES_MAP_BY_ID_KEY,
				busId);
		List<BusinessTypeDto> businessDtoList = null;
		if (StringUtil.isBlank(cacheStr)) {
			if (QueryServiceHelper.exists("eafc_business_type",
					new QFilter("id", "=", Long.parseLong(busId)).toArray())) {
				businessDtoList = updateCache();
				businessDtoList = businessDtoList.stream().filter(item -> StringUtil.equals(busId, item.getId()))
						.collect(Collectors.toList());
			}
		} else {
			// The single cached DTO is wrapped in a one-element list so that the fill-and-return
			// steps below serve both branches.
			businessDtoList = Collections.singletonList(JSONArray.parseObject(cacheStr, BusinessTypeDto.class));
		}
		// Null covers an id that is blank in the cache and absent from the table; empty covers an
		// id that updateCache did not load.
		if (businessDtoList == null || businessDtoList.isEmpty()) {
			return null;
		}
		fillSysBusinessDto(businessDtoList);
		return businessDtoList.get(0);
	}

	/**
	 * Same flow as the lookup by id, keyed by number; the exists query compares the string
	 * directly, so no parsing can fail here.
	 */
	public static BusinessTypeDto getBusinessObjCacheByBusNum(String busNum) {
		String cacheStr = CacheHelper.get(CacheDbEnum.EAFC, CacheTypeConstant.CACHE_EAFC_BUSINESS_TYPES_MAP_KEY,
				busNum);
		List<BusinessTypeDto> businessDtoList = null;
		if (StringUtil.isBlank(cacheStr)) {
			if (QueryServiceHelper.exists("eafc_business_type",
					new QFilter("number", "=", busNum).toArray())) {
				businessDtoList = updateCache();
				businessDtoList = businessDtoList.stream().filter(item -> StringUtil.equals(busNum, item.getNumber()))
						.collect(Collectors.toList());
			}
		} else {
			businessDtoList = Collections.singletonList(JSONArray.parseObject(cacheStr, BusinessTypeDto.class));
		}
		if (businessDtoList == null || businessDtoList.isEmpty()) {
			return null;
		}
		fillSysBusinessDto(businessDtoList);
		return businessDtoList.get(0);
	}

	/**
	 * Declared synchronized on the class, so rebuilds within one JVM run one at a time; readers
	 * never take this lock and may see the old entries until the three puts finish. Only records
	 * whose enable equals Enable.VAR_1 are loaded. The caches are written before any
	 * fillSysBusinessDto call, so they keep the raw database layouts.
	 */
	public static synchronized List<BusinessTypeDto> updateCache() {
		DynamicObject[] businessTypeDyObjs = BusinessDataServiceHelper.load("eafc_business_type",
				"id,number,name,status,creator,modifier,enable,createtime,modifytime,masterid," +
		"eafc_category,eafc_fcategory_code,eafc_businessname,eafc_storage_period,eafc_frecords_code," +
		"eafc_fuseing,eafc_fis_system,eafc_billid,eafc_businesstype,eafc_identification,eafc_businesscode," +
		"eafc_radiogroupfield,eafc_archive," +
		"fpy_rel_entryentity.id,fpy_rel_entryentity.fpy_category_son,fpy_rel_entryentity.fpy_rel_combo," +
		"fpy_layout_pre,fpy_layout_file,fpy_layout_report,fpy_layout_cateview,fpy_im_template,fpy_layout_volume",
		new QFilter[] { 
				new QFilter("enable", "=",
						EafcBusinessTypeConstant.Enable.VAR_1.getValue()) });
		List<BusinessTypeDto> businessDtoList = Arrays.stream(businessTypeDyObjs).map(item -> {
			String categoryNum = item.getString("eafc_category.number");
			String number = item.getString("number");
			BusinessTypeDto dto = new BusinessTypeDto("1.0.0", item.getString("name"), number,item.getString("eafc_billid"));
			// Example: category "PZ" with number "FP" sets the flag; category "PZ" with number
			// "PZ" does not, so the root type never lists itself.
			if ("PZ".equals(categoryNum)&&!"PZ".equals(number)) {
				dto.setRelVoucher(true);
			}
			dto.setId(item.getString("id"));
			// The system flag is true only when eafc_fis_system equals FisSystem.VAR_1's value;
			// getCustomBusNumList relies on it.
			dto.setSystem(StringUtil.equals(item.getString("eafc_fis_system"),
					EafcBusinessTypeConstant.FisSystem.VAR_1.getValue()));
			dto.setLayoutPre(item.getString("fpy_layout_pre"));
			dto.setLayoutFile(item.getString("fpy_layout_file"));
			dto.setLayoutReport(item.getString("fpy_layout_report"));
			dto.setLayoutCateView(item.getString("fpy_layout_cateview"));
			dto.setLayoutVolume(item.getString("fpy_layout_volume"));
			dto.setBusinessType(item.getInt("eafc_businesstype"));
			dto.setBusinessCode(item.getString("eafc_businesscode"));
			dto.setImTemplate(item.getString("fpy_im_template"));
			item.getDynamicObjectCollection("fpy_rel_entryentity");
			return dto;
		}).collect(Collectors.toList());
		// Numbers of voucher-related types that EafcCollectConstant does not class as system
		// numbers; they are attached to the "PZ" DTO below.
		List<String> relPzBuss = businessDtoList.stream()
				.filter(item -> item.isRelVoucher() && !EafcCollectConstant.isSysBusinessNum(item.getNumber()))
				.map(item -> item.getNumber()).collect(Collectors.toList());
		// Only the first DTO numbered "PZ" gets the list; if no such type is enabled, the list is
		// dropped.
		businessDtoList.stream().filter(item -> "PZ".equals(item.getNumber()))
				.findFirst().ifPresent(item -> item.setRelationBusNums(relPzBuss));
		// Collectors.toMap throws IllegalStateException on a repeated key, so a rebuild fails
		// before any cache write if two enabled records share a number; the id map below has the
		// same rule.
		Map<String, String> cacheMapStr = businessDtoList.stream()
				.collect(Collectors.toMap(dto -> dto.getNumber(), dto -> JSONArray.toJSONString(dto)));
		Map<String, String> cacheMapByIdStr = businessDtoList.stream()
				.collect(Collectors.toMap(dto -> dto.getId(), dto -> JSONArray.toJSONString(dto)));
		// The three entries are written in this order with the same expiry argument 10800; the
		// static lookups pass a number or id as an extra argument to read single values from the
		// two map entries.
		String cacheStr = JSONArray.toJSONString(businessDtoList);
		CacheHelper.put(CacheDbEnum.EAFC, CacheTypeConstant.CACHE_EAFC_BUSINESS_TYPES_KEY, cacheStr, 10800);
		CacheHelper.put(CacheDbEnum.EAFC, CacheTypeConstant.CACHE_EAFC_BUSINESS_TYPES_MAP_KEY, cacheMapStr, 10800);
		CacheHelper.put(CacheDbEnum.EAFC, CacheTypeConstant.CACHE_EAFC_BUSINESS_TYPES_MAP_BY_ID_KEY, cacheMapByIdStr, 10800);
		return businessDtoList;
	}

	/**
	 * Searches only the instance list, never the cache; the first match wins, a null argument
	 * returns null, and a DTO with a null number makes the lambda throw NullPointerException.
	 */
	public BusinessTypeDto getBusinessObjByBusNum(String businessNum) {
		Optional<BusinessTypeDto> firstOpt = businessDtoList.stream()
				.filter(item -> item.getNumber().equals(businessNum)).findFirst();
		return firstOpt.orElse(null);
	}
	
	/**
	 * Builds five tabs, TAB1 to TAB5, for each type not listed in VoucherTidyTipEnum, in list
	 * order. Tabs 1, 4 and 5 point at the file layout and filter on data status. Tabs 2 and 3
	 * point at the volume layout and filter on volume status. StanType is 1 for the first three
	 * tabs and 2 for the last two. For example, a type numbered "X" yields X_TAB1 to X_TAB5 with
	 * tab keys eafc_tabpageap1 to eafc_tabpageap5.
	 */
	public List<TidyMenuTreeCategoryDto> getTidyMenuTreeTipDtos() {
		List<TidyMenuTreeCategoryDto> categoryDtoList = new ArrayList<>();

		businessDtoList.stream().forEach(item -> {
			String number = item.getNumber();
			if (Arrays.stream(VoucherTidyTipEnum.values()).anyMatch(tidyItem -> number.equals(tidyItem.getBusNum()))) {
				// 凭证特殊处理
				return;
			}
			item.getName();
			String billEntityId = item.getLayoutFile();
			String layoutVolume = item.getLayoutVolume();

			TidyMenuTreeCategoryDto dto1 = new TidyMenuTreeCategoryDto();
			dto1.setBusNum(number);
			dto1.setName(number + "_TAB1");
			dto1.setBillEntityId(billEntityId);
			dto1.setVisible(true);
			// Here the status and business conditions are joined with and() into a single QFilter,
			// while tabs 2 and 3 pass them as two separate array elements.
			dto1.setQfilter(new QFilter[] {
					new QFilter("eafc_data_stauts", "in", new String[] { "2" })
					.and("eafc_business.number", "=", number)});
			dto1.setTabKey("eafc_tabpageap1");
			dto1.setStanType(1);

			TidyMenuTreeCategoryDto dto2 = new TidyMenuTreeCategoryDto();
			dto2.setBusNum(number);
			dto2.setName(number + "_TAB2");
			dto2.setBillEntityId(layoutVolume);
			dto2.setVisible(true);
			dto2.setQfilter(new QFilter[] {
					new QFilter("eafc_volume_stauts", "in", new String[]{"2","3","7"}),
	            	new QFilter("eafc_eafc_business.number", "=", number)});
			dto2.setTabKey("eafc_tabpageap2");
			dto2.setStanType(1);

			TidyMenuTreeCategoryDto dto3 = new TidyMenuTreeCategoryDto();
			dto3.setBusNum(number);
			dto3.setName(number + "_TAB3");
			dto3.setBillEntityId(layoutVolume);
			dto3.setVisible(true);
			dto3.setQfilter(new QFilter[] {
					new QFilter("eafc_volume_stauts", "=", EafcVolumeConstant.VolumeStauts.VAR_8.getValue()),
	            	new QFilter("eafc_eafc_business.number", "=", number)});
			dto3.setTabKey("eafc_tabpageap3");
			dto3.setStanType(1);

			TidyMenuTreeCategoryDto dto4 = new TidyMenuTreeCategoryDto();
			dto4.setBusNum(number);
			dto4.setName(number + "_TAB4");
			dto4.setBillEntityId(billEntityId);
			dto4.setVisible(true);
			dto4.setQfilter(new QFilter[] {
					new QFilter("eafc_data_stauts", "in",
                            new String[] { "2", "4" }).and(
                            "eafc_business.number","=",number)});
			dto4.setTabKey("eafc_tabpageap4");
			dto4.setStanType(2);

			TidyMenuTreeCategoryDto dto5 = new TidyMenuTreeCategoryDto();
			dto5.setBusNum(number);
			dto5.setName(number + "_TAB5");
			dto5.setBillEntityId(billEntityId);
			dto5.setVisible(true);
			dto5.setQfilter(new QFilter[] {
					new QFilter("eafc_data_stauts", "in",
                            new String[] { "5" }).and(
                            "eafc_business.number","=",number)});
			dto5.setTabKey("eafc_tabpageap5");
			dto5.setStanType(2);

			categoryDtoList.add(dto1);
			categoryDtoList.add(dto2);
			categoryDtoList.add(dto3);
			categoryDtoList.add(dto4);
			categoryDtoList.add(dto5);
		});
		return categoryDtoList;
	}
	
	/**
	 * Builds four tabs per type not listed in VoucherTidyTipEnum; unlike the other tab builders it
	 * never sets stanType. Tab 1 uses the pre layout, tabs 2 and 3 use the fixed entity
	 * eafc_archive_box_manage, and tab 4 uses the volume layout.
	 */
	public List<TidyMenuTreeCategoryDto> getShelfOnOffTipDtos() {
		List<TidyMenuTreeCategoryDto> categoryDtoList = new ArrayList<>();

		businessDtoList.stream().forEach(item -> {
			String number = item.getNumber();
			if (Arrays.stream(VoucherTidyTipEnum.values()).anyMatch(tidyItem -> number.equals(tidyItem.getBusNum()))) {
				// 凭证特殊处理
				return;
			}
			item.getName();
			String billEntityId = item.getLayoutPre();
			String volumeEntityId = item.getLayoutVolume();

			TidyMenuTreeCategoryDto dto1 = new TidyMenuTreeCategoryDto();
			dto1.setBusNum(number);
			dto1.setName(number + "_TAB1");
			dto1.setBillEntityId(billEntityId);
			dto1.setVisible(true);
			//未上架
			dto1.setQfilter(new QFilter[] {
					new QFilter("eafc_data_stauts", "in", new String[] { "1", "2", "3", "4", "5" })
					.and("eafc_entity_status", "=", "2")
					.and("eafc_business.number", "=", number), 				
					 new QFilter("eafc_box", "is null", 0).or("eafc_box", "=", 0)
					});
			dto1.setTabKey("eafc_tabpageap1");			
			
			// Tabs 2 and 3 differ only in the eafc_box_status value they match.
			TidyMenuTreeCategoryDto dto2 = new TidyMenuTreeCategoryDto();
			dto2.setBusNum(number);
			dto2.setName(number + "_TAB2");
			dto2.setBillEntityId("eafc_archive_box_manage");
			dto2.setVisible(true);
			dto2.setQfilter(new QFilter[] {
					new QFilter("eafc_box_status", "=", "2")
					.and("eafc_business.number", "=", number)
			});
			dto2.setTabKey("eafc_tabpageap2");
			
			TidyMenuTreeCategoryDto dto3 = new TidyMenuTreeCategoryDto();
			dto3.setBusNum(number);
			dto3.setName(number + "_TAB3");
			dto3.setBillEntityId("eafc_archive_box_manage");
			dto3.setVisible(true);
			dto3.setQfilter(new QFilter[] {
					new QFilter("eafc_box_status", "=", "1")
					.and("eafc_business.number", "=", number)
			});
			dto3.setTabKey("eafc_tabpageap3");
			
			TidyMenuTreeCategoryDto dto4 = new TidyMenuTreeCategoryDto();
			dto4.setBusNum(number);
			dto4.setName(number + "_TAB4");
			dto4.setBillEntityId(volumeEntityId);
			dto4.setVisible(true);
			dto4.setQfilter(new QFilter[] {
					new QFilter("eafc_eafc_eafc_entity_status", "in",
                            new String[] { "2","3" }).and(
                            "eafc_eafc_business.number","=",number)
			        .and("eafc_boxnumber","=",' ')});
			dto4.setTabKey("eafc_tabpageap4");
			
			categoryDtoList.add(dto1);
			categoryDtoList.add(dto2);
			categoryDtoList.add(dto3);
			categoryDtoList.add(dto4);
		});
		return categoryDtoList;
	}
	
	/**
	 * One tab per type not listed in VoucherTidyTipEnum. It points at the report layout with an
	 * empty filter array and the tab key eafc_taflex.
	 */
	public List<TidyMenuTreeCategoryDto> getFrReportDyFormDtos() {
		List<TidyMenuTreeCategoryDto> categoryDtoList = new ArrayList<>();

		businessDtoList.stream().forEach(item -> {
			String number = item.getNumber();
			if (Arrays.stream(VoucherTidyTipEnum.values()).anyMatch(tidyItem -> number.equals(tidyItem.getBusNum()))) {
				// 凭证特殊处理
				return;
			}
			item.getName();
			String billEntityId = item.getLayoutReport();
			TidyMenuTreeCategoryDto dto1 = new TidyMenuTreeCategoryDto();
			dto1.setBusNum(number);
			dto1.setName(number + "_TAB1");
			dto1.setBillEntityId(billEntityId);
			dto1.setVisible(true);
			dto1.setQfilter(new QFilter[] {});
			dto1.setTabKey("eafc_taflex");
			categoryDtoList.add(dto1);
		});
		return categoryDtoList;
	}

	/**
	 * Returns the numbers of types whose system flag is false, in list order; an empty list means
	 * every loaded type is flagged as system.
	 */
	public List<String> getCustomBusNumList() {
		List<String> busNums = businessDtoList.stream().filter(item -> !item.isSystem()).map(item -> item.getNumber())
				.collect(Collectors.toList());
		return busNums;
	}

	/**
	 * Skips the numbers in PreArchiveReceptTipEnum rather than VoucherTidyTipEnum, so the set of
	 * skipped types can differ from the other tab builders. Both tabs use the pre layout and
	 * differ only in the data-status values they match.
	 */
	public List<TidyMenuTreeCategoryDto> getPreArchiveReceptTipDtos() {
		List<TidyMenuTreeCategoryDto> categoryDtoList = new ArrayList<>();

		businessDtoList.stream().forEach(item -> {
			String number = item.getNumber();
			if (Arrays.stream(PreArchiveReceptTipEnum.values()).anyMatch(tidyItem -> number.equals(tidyItem.getBusNum()))) {
				// 凭证特殊处理
				return;
			}
			TidyMenuTreeCategoryDto dto1 = new TidyMenuTreeCategoryDto();
			item.getName();
			String billEntityId = item.getLayoutPre();
			dto1.setBusNum(number);
			dto1.setName(number + "_TAB1");
			dto1.setBillEntityId(billEntityId);
			dto1.setVisible(true);
			dto1.setQfilter(new QFilter[] {
					new QFilter("eafc_data_stauts", "in", new String[] { "1","11","12" }),
					new QFilter("eafc_business.number","=",number)
			});
			dto1.setTabKey("eafc_tabpageap1");


			TidyMenuTreeCategoryDto dto2 = new TidyMenuTreeCategoryDto();
			dto2.setBusNum(number);
			dto2.setName(number + "_TAB2");
			dto2.setBillEntityId(billEntityId);
			dto2.setVisible(true);
			dto2.setQfilter(new QFilter[] {
					new QFilter("eafc_data_stauts", "in", new String[] { "2","3" }),
	            	new QFilter("eafc_business.number", "=", number)});
			dto2.setTabKey("eafc_tabpageap2");



			categoryDtoList.add(dto1);
			categoryDtoList.add(dto2);
		});
		return categoryDtoList;
	}

	/**
	 * Keys are upper-cased with Locale.ROOT so the mapping does not depend on the server's default
	 * locale. Numbers that match after upper-casing, such as "pz" and "PZ", collapse to one key
	 * and the later entry wins. The capacity 15 is only an initial size.
	 */
	public Map<String, String> getEntityMap() {
		Map<String, String> entityMap = new HashMap<>(15);
		businessDtoList.stream()
				.forEach(item -> {entityMap.put(item.getNumber().toUpperCase(Locale.ROOT), item.getFormId());});
		return entityMap;
	}
	
	/**
	 * Same keying and collision rule as getEntityMap, with the display name as the value.
	 */
	public Map<String, String> getNameMap() {
		Map<String, String> entityMap = new HashMap<>(15);
		businessDtoList.stream()
				.forEach(item -> {entityMap.put(item.getNumber().toUpperCase(Locale.ROOT), item.getName());});
		return entityMap;
	}

	/**
	 * The first type whose businessType equals the argument, or null when none does.
	 */
	public BusinessTypeDto getBusinessObjByBusType(int businessType) {
		Optional<BusinessTypeDto> firstOpt = businessDtoList.stream()
				.filter(item -> item.getBusinessType() == businessType).findFirst();
		return firstOpt.orElse(null);
	}

	/**
	 * True when any single type matches both values; a null businessNum never matches.
	 */
	public boolean isMatch(int businessType, String businessNum) {
		Optional<BusinessTypeDto> firstOpt = businessDtoList.stream()
				.filter(item -> item.getBusinessType() == businessType && item.getNumber().equals(businessNum)).findFirst();
		return firstOpt.isPresent();
	}
	
}
