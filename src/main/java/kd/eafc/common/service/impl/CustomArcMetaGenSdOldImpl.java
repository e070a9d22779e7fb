/*
 * Generates volume numbers, volume names, archive entry numbers, box serials and file names for
 * archive records. A new volume number avoids every number found in the database, in a shared
 * cache list and in a caller-supplied set. Each new number is written back to that cache list, and
 * also to a per-page list when a page id is given, so later calls skip it until a remove method
 * releases it. Archive numbers join fonds number, archive type, year, an optional org archive
 * number, category number and code, then a volume number or standard bill number. Metadata for
 * these numbers is looked up through the dataHelper field. The file-name methods join period and
 * record fields, and return an empty string when a required field fails its check.
 */
package kd.eafc.common.service.impl;

import com.alibaba.fastjson.JSONArray;

import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.eafc.common.category.CategoryManagerHelper;
import kd.eafc.common.category.CategoryScheme;
import kd.eafc.common.category.ManagementStandard;
import kd.eafc.common.constant.collect.EafcVolumeConstant;
import kd.eafc.common.constant.custom.cache.CacheTypeConstant;
import kd.eafc.common.constant.syset.EafcArcOrgConstant;
import kd.eafc.common.dto.category.VolumeGenDto;
import kd.eafc.common.enumz.CacheDbEnum;
import kd.eafc.common.helper.BaseDataHelper;
import kd.eafc.common.helper.SerialHelper;
import kd.eafc.common.util.CacheHelper;
import kd.eafc.common.util.DateUtils;
import kd.eafc.common.util.EafcOrgUtil;
import kd.eafc.common.util.EafcUtil;
import kd.eafc.common.util.PageUtils;
import kd.eafc.common.util.QueryUtil;
import kd.eafc.common.util.StringUtil;
import kd.eafc.common.util.VolumeUtil;

import org.apache.commons.lang3.StringUtils;

public class CustomArcMetaGenSdOldImpl {


    private String businessType;

    /**
     * The same helper instance serves every archive-number lookup and is passed to each
     * SerialHelper, so whatever it holds is shared by all of them within this object.
     */
    private BaseDataHelper dataHelper = new BaseDataHelper();

    /**
     * 根据库里已存在的卷号生成新卷号
     *
     * @param dto 卷号生成参数
     * @param existVolumeSet 已存在的卷号
     * @return 新卷号
     */
    public String generateVolumeNumByDb(VolumeGenDto dto,Set<String> existVolumeSet) {
        //获取库里已存在的卷号
        Set<String> volumeNums = VolumeUtil.getExistVolumeSet(dto, 0L);
        // A null caller set is allowed; the result then rests on database numbers alone, and
        // unlike generateVolumeNum, nothing is recorded in the cache.
        if (existVolumeSet != null) {
            volumeNums.addAll(existVolumeSet);
        }
        //根据卷号自动生成新的流水号卷号
        return CategoryManagerHelper.complementNumStr(volumeNums, 4);
    }

    /**
     *  生成卷号，在库里及缓存中已有卷号的基础上生成
     *  每一次生成的卷号，均保存到缓存中；传入页面标识时，同时保存到页面缓存中
     * @param dto
     * @param existVolumeSet
     * @param pageId
     * @return
     */
    public synchronized String generateVolumeNum(VolumeGenDto dto,Set<String> existVolumeSet,String pageId) {
        //查询缓存中的卷号数据
        String cacheVolumeStr = CacheHelper.get(CacheDbEnum.EAFC,getCurrentCacheVolumeKey(dto));
        // The cache read, the merge and the write-back all run in one synchronized method, so two
        // callers on this object cannot both derive a number from the same cache snapshot.
        JSONArray cacheArray = null;
        // A blank cache value means nothing is reserved yet; an empty array is used so the later
        // add and write-back still work.
        if (StringUtils.isBlank(cacheVolumeStr)) {
            cacheArray = new JSONArray();
        }else{
            cacheArray = JSONArray.parseArray(cacheVolumeStr);
        }
        // Cached entries are cast to String and collected into a set so they can be merged with
        // the database numbers.
        Set<String> cacheList = cacheArray.stream().map(item->(String)item).collect(Collectors.toSet());

        //查询当前页面已生成的卷号
        JSONArray pageCacheArray = null;
        // The page list is loaded only when a page id is given; otherwise pageCacheArray stays
        // null and the page write below is skipped.
        if (StringUtils.isNotBlank(pageId)) {
            String pageCacheStr = CacheHelper.get(CacheDbEnum.EAFC,getCurrentPageVolumeCacheKey(dto, pageId));
            if (StringUtils.isBlank(pageCacheStr)) {
                pageCacheArray = new JSONArray();
            }else{
                pageCacheArray = JSONArray.parseArray(pageCacheStr);
            }
        }

        //获取库里已存在的卷号
        Set<String> volumeNums = VolumeUtil.getExistVolumeSet(dto, 0L);
        //存在已生成的卷号
        volumeNums.addAll(cacheList);
        // The set passed to the generator is the union of database, shared-cache and caller
        // numbers, so none of them can be returned again.
        if (existVolumeSet != null) {
            volumeNums.addAll(existVolumeSet);
        }
        //根据卷号自动生成新的流水号卷号
        String genVolumeNo = CategoryManagerHelper.complementNumStr(volumeNums, 4);
        // The new number is reserved in the shared cache before it is returned, so a second call
        // made before the volume is saved does not compute the same number.
        cacheArray.add(genVolumeNo);
        // The page list records the same number, so removePageCacheVolume can later release just
        // this page's reservations from the shared cache.
        if (pageCacheArray != null) {
            pageCacheArray.add(genVolumeNo);
            CacheHelper.put(CacheDbEnum.EAFC,getCurrentPageVolumeCacheKey(dto, pageId), pageCacheArray.toJSONString());
        }
        // The shared cache is written last, under the same key it was read from; the dto must
        // carry the same org, book type, business and year for later removals to find it.
        CacheHelper.put(CacheDbEnum.EAFC,getCurrentCacheVolumeKey(dto),cacheArray.toJSONString());
        return genVolumeNo;
    }

    /**
     *系统保存时候自动生成归档卷名称
     * @return String
     */
    public String generateVolumeName(DynamicObject volumeObj, Long billId) {
        // Business type and archive org are loaded from the volume's reference fields through
        // QueryUtil.
        DynamicObject business = QueryUtil.getDynamicObjectOrId("eafc_business_type",
                volumeObj.get("eafc_eafc_business"), true);
        DynamicObject arcOrg = QueryUtil.getDynamicObjectOrId("eafc_arc_org",
                volumeObj.get("eafc_arcorg"), true);
        //会计期间
        Date period = volumeObj.getDate("eafc_eafc_period");
        //归档年度
        Date year = volumeObj.getDate("eafc_year");
        // The business type's eafc_billid gives the bill form; the first bill is loaded only when
        // that form id is non-blank and billId is neither null nor 0.
        String formId = business.getString("eafc_billid");
        //第一条记录的单据
        DynamicObject firstBillObj = null;
        if (StringUtil.isNotBlank(formId) && billId != null && billId != 0L) {
            firstBillObj = QueryUtil.getDynamicObjectOrId(formId, billId, true);
        }
        String periodStr = "";
        // A missing period or year leaves an empty string, so the name is still built, just
        // without that part.
        if (period != null) {
            periodStr = DateUtils.format(period, "yyyy-MM");
        }
        String yearStr = "";
        if (year != null) {
            //归档年度
            yearStr = DateUtils.format(year, "yyyy");
        }
        //归档周期
        String cycleField = VolumeUtil.getVolumeCycleField(business);
        String cycleVal = "";
        // The cycle field is chosen per business type; its stored combo value is turned into a
        // display label through getComboItemProp before being passed to VolumeUtil.
        if (StringUtil.isNotBlank(cycleField)) {
            String value = (String) volumeObj.get(cycleField);
            cycleVal = EafcUtil.getComboItemProp(EafcVolumeConstant.DT, cycleField,value);
        }
        String businessNum = business.getString("number");
        String volumeName = null;
        //按业务类型编码生成卷名称
        if ("ZZ".equals(businessNum)){
            String subjName = "";
            String subjCode = "";
            if (firstBillObj != null) {
                DynamicObjectCollection entry = firstBillObj.getDynamicObjectCollection("eafc_eafc_entryentity");
                if (!entry.isEmpty()) {
                    subjName = entry.get(0).getString("eafc_subjname");
                    subjCode = entry.get(0).getString("eafc_subjcode");
                }
            }
            volumeName = new StringBuilder().append(arcOrg.getString("name")).append(yearStr)
                    .append("年").append(subjCode).append(subjName).append("-").append("总分类账").toString();
        }else if ("MXZ".equals(businessNum)){
            String subjName = "";
            String subjCode = "";
            if (firstBillObj != null) {
                subjName = firstBillObj.getString("eafc_subjname");
                subjCode = firstBillObj.getString("eafc_subjcode");
            }
            volumeName = new StringBuilder().append(arcOrg.getString("name")).append(yearStr)
                    .append("年").append(subjCode).append(subjName).append("-").append("明细分类账").toString();
        }else if("XJRJZ".equals(businessNum)){
            volumeName = new StringBuilder().append(arcOrg.getString("name")).append(yearStr)
                    .append("年").append("-").append("现金日记账").toString();
        }else if("CKRJZ".equals(businessNum)){
            volumeName = new StringBuilder().append(arcOrg.getString("name")).append(yearStr)
                    .append("年").append("-").append("银行存款日记账").toString();
        } else {
            volumeName = VolumeUtil.getVolumeName(arcOrg, business, year, cycleVal);
        }
        return volumeName;
    }

    /**
     * 删除当前页面缓存的卷号
     *
     * @param dto
     * @param pageId
     * @return
     */
    public boolean removePageCacheVolume(VolumeGenDto dto, String pageId) {
        JSONArray pageCacheArray = null;
        // A blank page id does nothing, yet the method still returns true.
        if (StringUtils.isNotBlank(pageId)) {
            String pageCacheStr = CacheHelper.get(CacheDbEnum.EAFC,getCurrentPageVolumeCacheKey(dto, pageId));
            if (StringUtils.isBlank(pageCacheStr)) {
                pageCacheArray = new JSONArray();
            }else{
                pageCacheArray = JSONArray.parseArray(pageCacheStr);
            }
            // Every number this page generated is released from the shared cache, making those
            // numbers available to the next generateVolumeNum call.
            Set<String> pageCacheList = pageCacheArray.stream().map(item->(String)item).collect(Collectors.toSet());
            removeCacheVolumeNums(dto, pageCacheList);
        }
        return true;
    }

    /**
     * 删除缓存中的卷号
     *
     * @param dto
     * @param volumeNo
     * @return
     */
    public boolean removeCacheVolumeNum(VolumeGenDto dto, String volumeNo) {
        // Wraps the single number in a one-element list and reuses the batch removal.
        return removeCacheVolumeNums(dto, Collections.singletonList(volumeNo));
    }

    /**
     * 删除缓存中的卷号
     *
     * @param dto
     * @param volumeNos
     * @return
     */
    public synchronized boolean removeCacheVolumeNums(VolumeGenDto dto, Collection<String> volumeNos) {
        //删除缓存中的卷号数据
        JSONArray cacheArray = null;
        // Uses the same key as generateVolumeNum; a dto with a different org, book type, business
        // or year reads a different list and removes nothing.
        String cacheVolumeStr = CacheHelper.get(CacheDbEnum.EAFC,getCurrentCacheVolumeKey(dto));
        if (StringUtils.isBlank(cacheVolumeStr)) {
            cacheArray = new JSONArray();
        } else {
            cacheArray = JSONArray.parseArray(cacheVolumeStr);
        }
        // removeAll drops every matching entry and ignores numbers not present; the array is
        // written back even when nothing changed.
        cacheArray.removeAll(volumeNos);
        CacheHelper.put(CacheDbEnum.EAFC,getCurrentCacheVolumeKey(dto), cacheArray.toJSONString());
        return true;
    }

    /**
     * 单卷-归档条目号生成（卷归档条目号-单据流水序号）
     * @param volumeObj 卷数据
     * @param billObj 单据数据，此处仅需要单据的自定义流水序号
     * @return
     */
    public String generateArchiveNumVolumeFile(DynamicObject volumeObj,DynamicObject billObj)
    {
        //自定义流水序号，4位数值
        String gen = "0000000000000"+billObj.getInt("eafc_volume_serial_no");
        // Zeros are prefixed and the last four characters kept: serial 7 gives 0007, while serial
        // 12345 gives 2345, so values above four digits are cut.
        String billNum = gen.substring(gen.length() - 4);//取后4位
        String volumeNum = generateArchiveNumVolume(volumeObj);
        // The entry number is the volume's archive number, a dash, then the four-character serial.
        String archiveNum = volumeNum + "-" + billNum;

        return archiveNum;
    }

    /**
     * 获取卷-归档条目号生成（全宗号-档案类型号·年度·[机构档案号·]门类号·分类码-卷序号）
     * @param volumeObj
     * @return
     */
    public String generateArchiveNumVolume(DynamicObject volumeObj) {
        //机构号
        DynamicObject arcOrg = volumeObj.getDynamicObject("eafc_arcorg");
        //卷序号
        String volumeNo = volumeObj.getString("eafc_eafc_volume");
        // The full org record is fetched by id and supplies the org archive number and the org
        // type checked below.
        DynamicObject arcOrgFull = dataHelper.getDyObjMimMap("eafc_arc_org", arcOrg.getLong("id"));
        String arcNumber = arcOrgFull.getString("eafc_arcnumber");
        // The fonds org is looked up under the name generalByArcOrg and the arc org id; the lambda
        // derives it from the full org record.
        DynamicObject generalOrg = dataHelper.getDyObjMimMap("generalByArcOrg", arcOrg.getLong("id"), k -> {
            return EafcOrgUtil.queryGeneralOrg(arcOrgFull);
        });
        DynamicObject businessType = volumeObj.getDynamicObject("eafc_eafc_business");
        DynamicObject business = dataHelper.getDyObjMimMap("eafc_business_type", businessType.getLong("id"));
        // The category object is stored under the business id alone, while the lambda that builds
        // it also uses the org id, through the default scheme of a new CategoryManagerHelper.
        DynamicObject categoryColObj = dataHelper.getDyObjMimMap("categoryColObj",businessType.getLong("id"),k->{
            CategoryManagerHelper helper = new CategoryManagerHelper(arcOrg.getLong("id"), businessType.getLong("id"));
            CategoryScheme categoryScheme = helper.defaultScheme();
            return categoryScheme.getCategoryDyObjByBusId(k);
        });
        // The year segment is the first four characters of the period formatted as yyyy-MM.
        String period = DateUtils.format(volumeObj.getDate("eafc_eafc_period"),"yyyy-MM");
        String generalNum = "";
        // With no fonds org the prefix is empty, so the number begins with a dash.
        if (generalOrg != null) {
            generalNum = generalOrg.getString("eafc_arcnumber");
        }
        String categoryCode = categoryColObj.getString("eafc_category_code");
        StringBuilder archiveNum = new StringBuilder(generalNum); // 前缀是全宗号
        String billNum = business.getString("number");
        String categoryNum = business.getString("eafc_category.number");
        String archiveTypeNum = business.getString("eafc_category.eafc_archivetype.number");
        String year = period.substring(0, 4);
        archiveNum.append("-").append(archiveTypeNum).append("·").append(year).append("·");
        // The org archive number segment is added only when the org type equals VAR_1.
        if (EafcArcOrgConstant.Type.VAR_1.getValue().equals(arcOrgFull.getString("eafc_type"))){
            archiveNum.append(arcNumber).append("·");
        }
        // For example, fonds F, archive type K, year Y, category N, code C and volume 0003 with a
        // non-VAR_1 org give F-K·Y·N·C-0003.
        archiveNum.append(categoryNum).append("·").append(categoryCode).append("-").append(volumeNo);

        return archiveNum.toString();
    }

    /**
     * 单据-归档条目号生成（全宗号-档案类型号·年度·[机构档案号·]门类号·分类码-标准单据号）
     * @param billObj
     * @return
     */
    public String generateArchiveNumFile(DynamicObject billObj) {
        DynamicObject arcOrg = billObj.getDynamicObject("eafc_arcorg");
        DynamicObject arcOrgFull = dataHelper.getDyObjMimMap("eafc_arc_org", arcOrg.getLong("id"));
        String arcNumber = arcOrgFull.getString("eafc_arcnumber");
        DynamicObject generalOrg = dataHelper.getDyObjMimMap("generalByArcOrg", arcOrg.getLong("id"), k -> {
            return EafcOrgUtil.queryGeneralOrg(arcOrgFull);
        });
        DynamicObject businessType = billObj.getDynamicObject("eafc_business");
        DynamicObject business = dataHelper.getDyObjMimMap("eafc_business_type", businessType.getLong("id"));
        //标准号
        CategoryScheme categoryScheme = (CategoryScheme) dataHelper.getObjMimMap("categorySchemeByBusId", businessType.getLong("id"), k -> {
            CategoryManagerHelper helper = new CategoryManagerHelper(arcOrg.getLong("id"), businessType.getLong("id"));
            return helper.defaultScheme();
        });
        ManagementStandard standard = categoryScheme.getManagementStandard(businessType.getLong("id"));
        DynamicObject categoryColObj = categoryScheme.getCategoryDyObjByBusId(businessType.getLong("id"));
        String period = DateUtils.format(billObj.getDate("eafc_period"), "yyyy-MM");
        String generalNum = "";
        if (generalOrg != null) {
            generalNum = generalOrg.getString("eafc_arcnumber");
        }
        String categoryCode = categoryColObj.getString("eafc_category_code");
        StringBuilder archiveNum = new StringBuilder(generalNum); // 前缀是全宗号
        String billNum = business.getString("number");
        String categoryNum = business.getString("eafc_category.number");
        String archiveTypeNum = business.getString("eafc_category.eafc_archivetype.number");
        String year = period.substring(0, 4);
        archiveNum.append("-").append(archiveTypeNum).append("·").append(year).append("·");
        if (EafcArcOrgConstant.Type.VAR_1.getValue().equals(arcOrgFull.getString("eafc_type"))){
            archiveNum.append(arcNumber).append("·");
        }
        archiveNum.append(categoryNum).append("·").append(categoryCode);
        // Unlike the volume form, the last segment is the standard bill number from the management
        // standard rather than a volume number.
        archiveNum.append("-").append(standard.getBillNum());

        return archiveNum.toString();
    }

    /**
     * 生成档案盒号
     *
     * @param boxDyObj
     * @return
     */
    public String generateArchiveBoxNum(DynamicObject boxDyObj) {
        // The box serial comes from a SerialHelper built on the shared dataHelper.
        SerialHelper serialHelper = new SerialHelper(dataHelper);
        return serialHelper.getSerialSdByBox(boxDyObj);
    }

    public void saveArchiveBoxNum(DynamicObject boxDyObj) {
        // Saves the box serial through the same kind of helper that generated it.
        SerialHelper serialHelper = new SerialHelper(dataHelper);
        serialHelper.saveSerialByBox(boxDyObj);
    }

    /**
     * 删除档案盒序号
     * @param ids
     */
    public void removeArchiveBoxNums(List<Long> ids) {
        SerialHelper serialHelper = new SerialHelper(dataHelper);
        // Deletes the serials for the given box ids through SerialHelper.
        serialHelper.delSerialByBox(ids);
    }

    /**
     * 凭证类单据，生成文件名称：会计期+凭证类型+凭证号
     *
     * @return
     */
    public String generateVoucherFileName(DynamicObject voucher) {
        // Fails fast to an empty name when any of the three fields fails checkValueBoolean;
        // otherwise parts are joined without separators, such as period P, type T and number 12
        // giving PT12.
        if (!PageUtils.checkValueBoolean(voucher,"eafc_period","eafc_voucher_type","eafc_vouchernum"))
            return "";
        String period = DateUtils.format(voucher.getDate("eafc_period"), "yyyy-MM");
        String voucherType = voucher.getString("eafc_voucher_type");
        String voucherNum = voucher.getString("eafc_vouchernum");
        return period + voucherType + voucherNum;
    }

    /**
     * 总账类单据，生成文件名称：会计期+科目名称+“总分类账”
     * @param ledger
     * @return
     */
    public String generateLedgerFileName(DynamicObject ledger) {
        // The check reaches into the entry rows through the dotted path, and the period is checked
        // as well.
        if (!PageUtils.checkValueBoolean(ledger,"eafc_period","eafc_eafc_entryentity.eafc_subjname"))
            return "";
        DynamicObjectCollection entryEntry = ledger.getDynamicObjectCollection("eafc_eafc_entryentity");
        String period = DateUtils.format(ledger.getDate("eafc_period"), "yyyy-MM");
        // An empty entry collection still yields a name: the period followed by 总分类账.
        if (entryEntry.isEmpty()){
            return String.format("%s总分类账",period);
        }
        // Only the first entry row's subject name is used.
        DynamicObject entry = entryEntry.get(0);
        String subjName = entry.getString("eafc_subjname");
        return period + subjName + "总分类账";
    }


    /**
     * 明细账类单据，生成文件名称：会计期+科目名称+“明细分类账”
     * @param subLedger
     * @return
     */
    public String generateSubLedgerFileName(DynamicObject subLedger) {
        // The subject name is read from the bill header, as in the MXZ volume-name branch.
        if (!PageUtils.checkValueBoolean(subLedger,"eafc_period","eafc_subjname"))
            return "";
        String period = DateUtils.format(subLedger.getDate("eafc_period"), "yyyy-MM");
        String subjName = subLedger.getString("eafc_subjname");
        return period + subjName + "明细分类账";
    }

    /**
     * 银行余额调节表类单据，生成文件名称：会计期-银行账号+“银行存款余额调节表”
     * @param bankRec
     * @return
     */
    public String generateBankReconciliatioFileName(DynamicObject bankRec) {
        // A dash separates period and account, so period P and account A give P-A银行存款余额调节表.
        if (!PageUtils.checkValueBoolean(bankRec,"eafc_period","eafc_bank_account"))
            return "";
        String period = DateUtils.format(bankRec.getDate("eafc_period"), "yyyy-MM");
        String account = bankRec.getString("eafc_bank_account");
        return period + "-" + account + "银行存款余额调节表";
    }

    /**
     * 银行对账单类单据，生成文件名称：会计期-银行账号+“银行对账单”
     * @param bankRec
     * @return
     */
    public String generateBankStatementFileName(DynamicObject bankRec) {
        // Same layout as the reconciliation name, ending in 银行对账单 instead.
        if (!PageUtils.checkValueBoolean(bankRec,"eafc_period","eafc_bank_account"))
            return "";
        String period = DateUtils.format(bankRec.getDate("eafc_period"), "yyyy-MM");
        String account = bankRec.getString("eafc_bank_account");
        return period + "-" + account + "银行对账单";
    }

    /**
     * Codes 1 and 2 map to D10 and D30; any other value, including null, maps to Y.
     */
    private String getStoragePeriod(String storagePeriod) {
        String ret = null;
        // 保管期限：1-10年，2-30年，其他-永久
        if ("1".equals(storagePeriod)) {
            ret = "D10";
        } else if ("2".equals(storagePeriod)) {
            ret = "D30";
        } else {
            ret = "Y";
        }
        return ret;
    }


    /**
     * Joins the key prefix with org, book type, business and year using underscores; a null field
     * shows up as the text null in the key.
     */
    public String getCurrentCacheVolumeKey(VolumeGenDto dto) {
        return String.format("%s_%s_%s_%s_%s", CacheTypeConstant.CACHE_VOLUME_NUMBER_KEY, dto.getOrgId(), dto.getBookTypeId(), dto.getBusinessId(), dto.getYear());
    }

    /**
     * Extends the shared key with the page id, so each page keeps its own list of the numbers it
     * generated.
     */
    public String getCurrentPageVolumeCacheKey(VolumeGenDto dto,String pageId) {
        return String.format("%s_%s_%s_%s_%s_%s", CacheTypeConstant.PAGE_CACHE_VOLUME_NUMBER_KEY, dto.getOrgId(), dto.getBookTypeId(), dto.getBusinessId(), dto.getYear(),pageId);
    }


}
