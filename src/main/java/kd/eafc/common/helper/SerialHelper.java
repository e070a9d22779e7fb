/*
 * Allocates and records running serial numbers for archive numbers, using rows of the
 * eafc_common_serial form as the ledger. getSerial turns an archive-number segment list into a
 * prefix, a feature code and its MD5.md5crypt hash, reads every recorded billno with the same
 * hash, form type and serial field, and has EafcUtil pick the next number. saveSerial then stores
 * the chosen number under the data record's key, with the same feature hash, so later calls see
 * it; both must be given the same segment list or the hashes will not match. The box methods
 * follow the same pattern, with a fixed feature map built from the box's organisation, year and
 * business type. Batch saving is delegated to the shared BaseDataHelper.
 */
package kd.eafc.common.helper;

import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.bos.servicehelper.operation.DeleteServiceHelper;
import kd.bos.servicehelper.operation.SaveServiceHelper;
import kd.eafc.common.category.CategoryManagerHelper;
import kd.eafc.common.category.CategoryScheme;
import kd.eafc.common.constant.syset.EafcCustomArcnumberConstant;
import kd.eafc.common.dto.arcnumber.CustomArcNumDto;
import kd.eafc.common.enums.customarc.CustomArcMetaEnums;
import kd.eafc.common.util.DateUtils;
import kd.eafc.common.util.EafcOrgUtil;
import kd.eafc.common.util.EafcUtil;
import kd.eafc.common.util.MD5;
import kd.eafc.common.util.PageUtils;
import kd.eafc.common.util.StringUtil;

/**
 *
 * 档号公共类
 *
 */
public class SerialHelper {
	
	/**
	 * Supplies lookups for the box methods and decides in saveSerial whether a record is queued in
	 * its batch list or saved at once.
	 */
	private BaseDataHelper dataHelper;
	
	public SerialHelper(BaseDataHelper dataHelper) {
		this.dataHelper = dataHelper;
	}
	
	/**
	 * 获取流水号
	 * @param arcNumDtoList
	 * @param type
	 * @param serialField
	 * @param initial
	 * @param digit
	 * @return
	 */
	public String getSerial(List<CustomArcNumDto> arcNumDtoList,String type,String serialField,Integer initial,Integer digit) {
		
		
		// Prefix of every segment value plus separator, except BASIS_HIDDEN segments; for example
		// values "A" and "2024" with "-" give "A-2024-".
		StringBuilder dexNumber =  createNumber(arcNumDtoList);
		
		String featureCode = getFeatureCode(arcNumDtoList);

		String featureMd5 = MD5.md5crypt(featureCode);
		
		// Same prefix, but with the serial-number segment's value replaced by the placeholder
		// text, used below to find where the number starts inside a stored billno.
		StringBuilder numberDealSerial =createNumberDealSerial(arcNumDtoList);

		//  判断档号中流水号是否有采用截取的
		boolean isHavNoRel = arcNumDtoList.stream().anyMatch(item -> EafcCustomArcnumberConstant.Serialbasis.NOT_BASIS.getValue().equals(item.getSerialbasis()));
		
		String fileNo = "";
		
		// With any NOT_BASIS segment, stored billnos may carry a different leading part, so it is
		// stripped before comparison; otherwise billnos are compared whole.
		if (isHavNoRel) {
			
			// 批量查询流水号
			DynamicObjectCollection query = QueryServiceHelper.query("eafc_common_serial", "billno,fpy_source_code", new QFilter("eafc_feature_md5", "=", featureMd5).and("eafc_form_type", "=", type).and("eafc_serial_field", "=", serialField).toArray());
			Set<String> billnoNums = query.stream().map(item -> {
					String tmpBillno = item.getString("billno");
					String tmpSourceCode = item.getString("fpy_source_code");
					// Stored template such as "A-2024-EAFC流水号占位值-" gives "A-2024-", so billno
					// "A-2024-0005" becomes "0005".
					String codeYj = extractContentBeforeDelimiter(tmpSourceCode, "EAFC流水号占位值");
					String replaceNo = tmpBillno.replace(codeYj, "");
					// The stored prefix was not found in the billno, so the current template's
					// prefix is stripped instead.
					if(StringUtil.equals(replaceNo,tmpBillno)) {
						String codeYj2 = extractContentBeforeDelimiter(numberDealSerial.toString(), "EAFC流水号占位值");
						replaceNo = tmpBillno.replace(codeYj2, "");
					}
					return replaceNo;
			}).collect(Collectors.toSet());
			
			fileNo = EafcUtil.complementNumNoRelStr(billnoNums, dexNumber.toString(), initial, digit);
			
		} else {
			
			// 批量查询流水号
			DynamicObjectCollection query = QueryServiceHelper.query("eafc_common_serial", "billno", new QFilter("eafc_feature_md5", "=", featureMd5)
					.and("eafc_form_type", "=", type).and("eafc_serial_field", "=", serialField).toArray());
			Set<String> billnoNums = query.stream().map(item -> item.getString("billno")).collect(Collectors.toSet());
			
			fileNo = EafcUtil.complementNumStr(billnoNums, dexNumber.toString(),initial,digit);
		}

        // Left-pads with 13 zeros and keeps the last digit characters: fileNo "7" with digit 4
        // gives "0007". A fileNo longer than digit keeps only its rightmost characters, and digit
        // must not exceed 13 plus the length of fileNo or substring throws.
        String gen = "0000000000000" + fileNo;
        String billNum = gen.substring(gen.length() - digit);
		
		return billNum;
	}
	
	/**
	 * 截取分隔符之前的内容，不含分隔符时返回原字符串
	 * @param input
	 * @param delimiter
	 * @return
	 */
	public static String extractContentBeforeDelimiter(String input, String delimiter) {
		if (input.contains(delimiter)) {
			return input.substring(0, input.indexOf(delimiter));
		}
		return input;
	}
	
	/**
	 * 构建档号字符串
	 * @param arcNumDtoList
	 * @return
	 */
	public static StringBuilder createNumber(List<CustomArcNumDto> arcNumDtoList) {
		
		StringBuilder sb = new StringBuilder();
		
		for (int i = 0; i < arcNumDtoList.size(); i++) {
			
			CustomArcNumDto dto = arcNumDtoList.get(i);
			
			//  去除自然顺序号段采用流水号生成
			if (!EafcCustomArcnumberConstant.Serialbasis.BASIS_HIDDEN.getValue().equals(dto.getSerialbasis())) {
				sb.append(dto.getValue()).append(dto.getSplitsignDex());
			}
		}
		
		return sb ;
	}
	
	/**
	 * 构建厚的档号包括流水号占位值字符串
	 * @param arcNumDtoList
	 * @return
	 */
	public static StringBuilder createNumberDealSerial(List<CustomArcNumDto> arcNumDtoList) {
		
		StringBuilder sb = new StringBuilder();
		
		for (int i = 0; i < arcNumDtoList.size(); i++) {
			
			CustomArcNumDto dto = arcNumDtoList.get(i);
			String value = dto.getValue();
			
			//  判断属性类型为流水号时档号、特征码采用‘EAFC流水号占位值’字样占位
			if (EafcCustomArcnumberConstant.Attributetype.SERIAL_NUMBER.getValue().equals(dto.getAttributeType())) {
				value = "EAFC流水号占位值";
			}
			
			//  去除自然顺序号段采用流水号生成
			if (!EafcCustomArcnumberConstant.Serialbasis.BASIS_HIDDEN.getValue().equals(dto.getSerialbasis())) {
				sb.append(value).append(dto.getSplitsignDex());
			}
		}
		
		return sb ;
	}
	
	/**
	 * 拼接档号字符串（去除档号段采用流水号/不采用任何值，不去除分隔符）
	 * @param arcNumDtoList
	 * @return
	 */
	public static String cutNumber(List<CustomArcNumDto> arcNumDtoList) {
		
		StringBuilder sb = new StringBuilder();
		
		for (int i = 0; i < arcNumDtoList.size(); i++) {
			
			CustomArcNumDto dto = arcNumDtoList.get(i);
			
			// 去除档号段采用流水号/不采用任何值
			if (!EafcCustomArcnumberConstant.Serialbasis.BASIS_HIDDEN.getValue().equals(dto.getSerialbasis()) 
					&& !EafcCustomArcnumberConstant.Serialbasis.NOT_BASIS.getValue().equals(dto.getSerialbasis())) {
				sb.append(dto.getValue()).append(dto.getSplitsignDex());
			}
		}
		
		return sb.toString() ;
	}
	
	/**
	 * 保存流水号对象
	 * @param type 表单标识
	 * @param pkId 数据主键Id
	 * @param arcNumDtoList 档号
	 */
	public void saveSerial(String type,String serialField,String serial ,Long pkId ,List<CustomArcNumDto> arcNumDtoList) {
		
		String featureCode = getFeatureCode(arcNumDtoList);

		DynamicObject serialDyObj = null;
		
		// A pkId of 0 saves nothing; pkId is unboxed here, so it must not be null.
		if (pkId != 0L) {
			QFilter[] filters = new QFilter[] {
					new QFilter("eafc_data_pk","=",pkId).and("eafc_form_type", "=", type).and("eafc_serial_field", "=", serialField)};
					
			boolean existsBill = QueryServiceHelper.exists("eafc_common_serial",
					filters);
			
			if (existsBill) {
				// Only the first matching row is updated when several share the data key, form
				// type and serial field.
				serialDyObj = BusinessDataServiceHelper.load("eafc_common_serial", "id,billno,billstatus,creator,modifier,auditor,auditdate,modifytime,createtime,eafc_feature_code,eafc_data_pk,eafc_form_type,eafc_feature_md5,eafc_serial_field,fpy_source_code", filters)[0];
			}else {
				serialDyObj = BusinessDataServiceHelper.newDynamicObject("eafc_common_serial");
				serialDyObj.set("eafc_data_pk", pkId);
				serialDyObj.set("eafc_form_type", type);
				serialDyObj.set("eafc_serial_field", serialField);
				serialDyObj.set("billstatus", "A");
				serialDyObj.set("createtime", new Date());
			}
			

			serialDyObj.set("billno", serial);
			serialDyObj.set("eafc_feature_code", featureCode);
			
			//  判断档号中流水号是否有采用截取的
			boolean isHavNoRel = arcNumDtoList.stream().anyMatch(item -> EafcCustomArcnumberConstant.Serialbasis.NOT_BASIS.getValue().equals(item.getSerialbasis()));
			
			
			// fpy_source_code is written only when a NOT_BASIS segment exists; an updated row
			// otherwise keeps whatever it held before.
			if (isHavNoRel) {
				
				StringBuilder featNumber = createNumberDealSerial(arcNumDtoList);
				
				serialDyObj.set("fpy_source_code", featNumber.toString());
			} 
			
			// The stored hash must equal the one getSerial computes from the same segment list, or
			// this number will not be seen by later lookups.
			String md5 = MD5.md5crypt(featureCode);
			
			serialDyObj.set("eafc_feature_md5", md5);
			
			serialDyObj.set("modifytime", new Date());
			
			// In batch mode the record is only queued; it becomes visible to getSerial queries
			// after the helper's batch is saved.
			if (dataHelper.isBatchSave()) {
				dataHelper.addToBatchList(serialDyObj);
			} else {
				SaveServiceHelper.save(new DynamicObject[] { serialDyObj} );
			}
		}
	}
	
	
	
	/**
	 * 
	 * 获取管理类案卷流水号
	 * @param boxDyObj
	 * @return
	 */
	public String getSerialSdByBox(DynamicObject boxDyObj) {
		// Box numbers start at 1 and are padded to 4 digits.
		LinkedHashMap<String, String> cacheMap = getBoxFeatrueSdMap(boxDyObj);
		return getCommonSerial(cacheMap, 1, 4);
	}
	
	/**
	 * 
	 * 获取特征编码各个字段的值用于并行流水号
	 * @param boxDyObj
	 * @return
	 */
	private LinkedHashMap<String, String> getBoxFeatrueSdMap(DynamicObject boxDyObj) {
		DynamicObject arcOrg = boxDyObj.getDynamicObject("eafc_arcorg");
	    PageUtils.checkValue(boxDyObj,"eafc_arcorg","eafc_business","eafc_year" );

	    //判断档案机构档号
		DynamicObject arcOrgFull = dataHelper.getDyObjMimMap("eafc_arc_org", arcOrg.getLong("id"));
	    arcOrgFull.getString("eafc_arcnumber");
		
		DynamicObject businessType = boxDyObj.getDynamicObject("eafc_business");
		//得到盒子的业务类型
		
	    DynamicObject generalOrg = dataHelper.getDyObjMimMap("generalByArcOrg", (Long) arcOrg.getLong("id"), k -> EafcOrgUtil.queryGeneralOrg(arcOrgFull));

		DynamicObject businessFull = dataHelper.getDyObjMimMap("eafc_business_type", (Long) businessType.getLong("id"));
		DynamicObject categoryColObj = dataHelper.getDyObjMimMap("categoryColObj", (Long) businessType.getLong("id"), k->{
			CategoryManagerHelper  helper = new CategoryManagerHelper(arcOrg.getLong("id"),businessType.getLong("id"));
			CategoryScheme  categoryScheme = helper.defaultScheme();
			return categoryScheme.getCategoryDyObjByBusId(k);
		});
		
		// Formatted as "yyyy-MM" and cut to the first four characters below, so a date in July
		// 2023 gives year "2023".
		String period = DateUtils.format(boxDyObj.getDate("eafc_year"),"yyyy-MM");
		
		
		
		String generalNum = "";
		// Without a general organisation the first feature value is an empty string.
		if (generalOrg != null) {
			generalNum = generalOrg.getString("eafc_arcnumber");
		}
		
		//档案类别编码
		categoryColObj.getString("eafc_category_code");
		//目录档号
		StringBuilder dir = new StringBuilder(generalNum);
		//得到业务类型编码
		
		{
				String businessNum = businessFull.getString("number");
			String categoryNum = businessFull.getString("eafc_category.number");
			String year = period.substring(0,4);
			//档案类型
			String archiveTypeNum = businessFull.getString("eafc_category.eafc_archivetype.number");


			// Insertion order is kept by LinkedHashMap, though getFeatureCodeBoxSd reads values by
			// key and fixes its own order.
			LinkedHashMap<String, String> cacheMap = new LinkedHashMap<>();
			cacheMap.put(CustomArcMetaEnums.VAR_BOX_SD_NUM_1.getNumber(), generalNum);
			cacheMap.put(CustomArcMetaEnums.VAR_BOX_SD_NUM_3.getNumber(), archiveTypeNum);
			
			cacheMap.put(CustomArcMetaEnums.VAR_BOX_SD_NUM_8.getNumber(), year);
			cacheMap.put(CustomArcMetaEnums.VAR_BOX_SD_NUM_2.getNumber(), arcOrg.getString("number"));
			cacheMap.put(CustomArcMetaEnums.VAR_BOX_SD_NUM_4.getNumber(), categoryNum);
			cacheMap.put(CustomArcMetaEnums.VAR_BOX_SD_NUM_5.getNumber(), businessNum);
			
			return cacheMap;
		}
		
	}
	
	
	/**
	 * Returns true when another serial row for soft-box forms already has this box number and
	 * feature hash; for a saved box (id not 0) the box's own record is excluded by an extra
	 * condition on eafc_data_pk.
	 */
	public boolean checkSerialRepeatByBox(String featureCode, DynamicObject boxDyObj) {
		String featureMd5 = MD5.md5crypt(featureCode);
		String boxNum = boxDyObj.getString("eafc_box_num");
		QFilter filter = new QFilter("billno", "=", boxNum).and("eafc_feature_md5", "=", featureMd5).and("eafc_form_type", "=", "eafc_voucher_soft_box");
		long boxId = boxDyObj.getLong("id");
		if (boxId != 0) {	
			filter.and("eafc_data_pk", "!=", boxId);
		}
		return QueryServiceHelper.exists("eafc_common_serial", new QFilter[] {filter});
	}
	
	/**
	 * 保存流水号
	 * @param boxDyObj
	 */
	public void saveSerialByBox(DynamicObject boxDyObj) {
		
		LinkedHashMap<String, String> cacheMap = getBoxFeatrueSdMap(boxDyObj);
		String featureCode = getFeatureCodeBoxSd(cacheMap);
		String boxNum = boxDyObj.getString("eafc_box_num");
		long pkId = boxDyObj.getLong("id");
			
		DynamicObject serialDyObj = null;
		
		// Unsaved boxes (id 0) are not recorded.
		if (pkId != 0L) {
			
			boolean existsFeature = QueryServiceHelper.exists("eafc_common_serial",
					new QFilter[] { new QFilter("eafc_data_pk","=",pkId)
					.and("eafc_feature_code", "=", featureCode)
					.and("eafc_form_type", "=", "eafc_voucher_soft_box")
			});
		
			// A row with the same box key and feature code already exists, so nothing is written;
			// rows for the same box with an older feature code are not touched here.
			if(existsFeature) {
				return;//如果特征值存在，直接返回；
			}
			
			serialDyObj = BusinessDataServiceHelper.newDynamicObject("eafc_common_serial");
			
			serialDyObj.set("billno",boxNum);
			serialDyObj.set("eafc_feature_code", featureCode);
			
			String md5 = MD5.md5crypt(featureCode);
			
			serialDyObj.set("eafc_feature_md5", md5);

			serialDyObj.set("eafc_data_pk", pkId);
			serialDyObj.set("eafc_form_type", "eafc_voucher_soft_box");
			serialDyObj.set("billstatus", "A");
			
			// Saved immediately, never through the batch list, and without a serial field value.
			SaveServiceHelper.save(new DynamicObject[] { serialDyObj} );
			
		}
		
		
	}
	/**
	 * 删除流水号
	 * @param type
	 * @param ids
	 */
	public void delSerial(String type,List<Long> ids) {
		// Removes every serial row of the given form type for the listed data keys, across all
		// serial fields.
		DeleteServiceHelper.delete("eafc_common_serial", new QFilter("eafc_data_pk", "in", ids).and("eafc_form_type", "=", type).toArray());
	}
	
	/**
	 * 删除流水号
	 * @param type
	 * @param  serialField
	 * @param ids
	 */
	public void delSerial(String type,String serialField,List<Long> ids) {
		DeleteServiceHelper.delete("eafc_common_serial", new QFilter("eafc_data_pk", "in", ids)
				.and("eafc_form_type", "=", type)
				.and("eafc_serial_field", "=", serialField).toArray());
	}
	
	/**
	 * 删除盒子流水号
	 * @param ids
	 */
	public void delSerialByBox(List<Long> ids) {
		// Counterpart of saveSerialByBox, matching the fixed soft-box form type.
		DeleteServiceHelper.delete("eafc_common_serial", new QFilter("eafc_data_pk", "in", ids)
				.and("eafc_form_type", "=", "eafc_voucher_soft_box").toArray());
	}
	
	/**
	 * 
	 * 拼接盒子特征码
	 * @param map
	 * @return
	 */
	public String getFeatureCodeBoxSd(LinkedHashMap<String, String> map) {
		// Produces "key1:value-key3:value·key8:value·key2:value·key4:value-key5:value"; a missing
		// map entry appears as the text "null", which still changes the hash.
		StringBuilder sb = new StringBuilder();
		sb.append(CustomArcMetaEnums.VAR_BOX_SD_NUM_1.getNumber()).append(":")
		.append(map.get(CustomArcMetaEnums.VAR_BOX_SD_NUM_1.getNumber())).append("-")
		.append(CustomArcMetaEnums.VAR_BOX_SD_NUM_3.getNumber()).append(":")
		.append(map.get(CustomArcMetaEnums.VAR_BOX_SD_NUM_3.getNumber())).append("·")
		.append(CustomArcMetaEnums.VAR_BOX_SD_NUM_8.getNumber()).append(":")
		.append(map.get(CustomArcMetaEnums.VAR_BOX_SD_NUM_8.getNumber())).append("·")
		.append(CustomArcMetaEnums.VAR_BOX_SD_NUM_2.getNumber()).append(":")
		.append(map.get(CustomArcMetaEnums.VAR_BOX_SD_NUM_2.getNumber())).append("·")
		.append(CustomArcMetaEnums.VAR_BOX_SD_NUM_4.getNumber()).append(":")
		.append(map.get(CustomArcMetaEnums.VAR_BOX_SD_NUM_4.getNumber())).append("-")
		.append(CustomArcMetaEnums.VAR_BOX_SD_NUM_5.getNumber()).append(":")
		.append(map.get(CustomArcMetaEnums.VAR_BOX_SD_NUM_5.getNumber()));
		return sb.toString();
	}
	
	 /**
     * 生成特征值
     * @param list
     * @return
     */
    public String getFeatureCode(List<CustomArcNumDto> list) {
    	StringBuilder featureCodeSb = new StringBuilder();

        for(int i = 0;i<list.size();i++){
            CustomArcNumDto item = list.get(i);
            String  fixval = item.getFixval();
            String value = item.getValue();
            String serialbasis = item.getSerialbasis();
            String attributeType = item.getAttributeType();
            String splitsignDex = item.getSplitsignDex();
            
            // For NOT_BASIS segments, only serial-flagged preset fields and SERIAL_NUMBER segments
            // get past these checks, and neither has a branch below that builds text, so NOT_BASIS
            // segments never add to the feature code.
            if (EafcCustomArcnumberConstant.Serialbasis.NOT_BASIS.getValue().equals(serialbasis)) {//采用截取的
                if (EafcCustomArcnumberConstant.Attributetype.PRESET_FIELD.getValue().equals(attributeType)) {
                    if (!item.isSerial()) {
                        //非流水号的档案字段不生成特征码
                        continue;
                    }
                } else if (EafcCustomArcnumberConstant.Attributetype.CONSTANT.getValue().equals(attributeType)) {//最终值
                    continue;
                } else if (!EafcCustomArcnumberConstant.Attributetype.SERIAL_NUMBER.getValue().equals(attributeType)) {//非流水号
                    continue;
                }
            }
            
            
          	String ret = "";
          	// Each segment type gets its own label so equal values from different sources give
          	// different codes; a system date with fixval "yyyy", value "2024" and separator "-"
          	// adds "[sysDate=yyyy:2024-]".
          	if (EafcCustomArcnumberConstant.Attributetype.PRESET_FIELD.getValue().equals(attributeType)) {//档案字段
          		if (!item.isSerial()) {//全文+文件业务类型
          			ret = fixval + ":" + value + splitsignDex;
          		}
          	} else if (EafcCustomArcnumberConstant.Attributetype.SYSTEM_DATE.getValue().equals(attributeType)) {//系统日期
          		ret = "sysDate=" + fixval + ":" + value + splitsignDex;
          	} else if (EafcCustomArcnumberConstant.Attributetype.BUSINESS_OBJECT_FIELD.getValue().equals(attributeType)) {
          		 // Business object fields end up wrapped twice, as "[[biz=...]]", once the outer
          		 // brackets are added below.
          		 ret = "[biz=" + fixval + ":" + value + splitsignDex + "]";
          	} else if (EafcCustomArcnumberConstant.Attributetype.BUSINESS_OBJECT_DATE.getValue().equals(attributeType)) { //业务日期
          		ret = "bizDate=" + fixval + ":" + value + splitsignDex;
          	} else if (EafcCustomArcnumberConstant.Attributetype.CONSTANT.getValue().equals(attributeType)) { //最终值
          		ret = "finalVal=" + fixval + ":" + value + splitsignDex;
          	}
          	
          	// Empty results, such as serial-flagged preset fields, add nothing; an empty list
          	// returns an empty string.
          	if (StringUtil.isNotBlank(ret)) {
          		featureCodeSb.append("[").append(ret).append("]");
          	}

        }

        return featureCodeSb.toString();
    }
	
	/**
	 * Looks up rows by feature hash alone, with no form type or serial field condition, and passes
	 * an empty prefix to EafcUtil before padding like getSerial.
	 */
	private String getCommonSerial(LinkedHashMap<String, String> map, Integer initial,Integer digit) {
		
		String featureCode = getFeatureCodeBoxSd(map);
		String featureMd5 = MD5.md5crypt(featureCode);
		
		// 批量查询流水号
		DynamicObjectCollection query = QueryServiceHelper.query("eafc_common_serial", "billno", new QFilter("eafc_feature_md5", "=", featureMd5)
				.toArray());
		Set<String> billnoNums = query.stream().map(item -> item.getString("billno")).collect(Collectors.toSet());
		
		String fileNo = EafcUtil.complementNumStr(billnoNums, "",initial,digit);
		
		
		
		String gen = "0000000000000" + fileNo;
        String billNum = gen.substring(gen.length() - digit);
		
		return billNum;
	}
	
}
