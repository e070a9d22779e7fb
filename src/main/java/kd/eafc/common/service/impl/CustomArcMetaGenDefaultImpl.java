/*
 * Builds default rule lists that describe how archive numbers, volume numbers, box numbers, file
 * numbers, file names, file sign names and volume names are put together, and hands each list to
 * CustomArcNumSchemeDto to produce or store the value. Each private rule method returns a fresh
 * list of CustomArcNumDto segments, some chosen by a business type code read from
 * "eafc_business.number". The public methods pair one of those lists with a scheme key, then call
 * generateNum, saveNum or getFeatureCode with an entity id, a target field and one or two records.
 * The only state shared across calls is the BaseDataHelper given to the constructor, which goes
 * into every scheme and into the lookups of generateArchiveNumFileOld, the one method that joins a
 * number by hand instead of through a rule list. Some public methods catch any Exception, log it
 * and return an empty string or nothing, while the rest let failures reach the caller.
 */
package kd.eafc.common.service.impl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.eafc.common.category.CategoryManagerHelper;
import kd.eafc.common.category.CategoryScheme;
import kd.eafc.common.category.ManagementStandard;
import kd.eafc.common.constant.collect.EafcCollectConstant;
import kd.eafc.common.constant.custom.cache.CacheTypeConstant;
import kd.eafc.common.constant.syset.EafcArcOrgConstant;
import kd.eafc.common.constant.syset.EafcCustomArcnumberConstant.Attributetype;
import kd.eafc.common.constant.syset.EafcCustomArcnumberConstant.Serialbasis;
import kd.eafc.common.constant.syset.EafcCustomArcnumberConstant.Splitsign;
import kd.eafc.common.dto.archive.BusinessTypeConfig;
import kd.eafc.common.dto.arcnumber.CustomArcNumDto;
import kd.eafc.common.dto.arcnumber.CustomArcNumSchemeDto;
import kd.eafc.common.dto.category.BusinessTypeDto;
import kd.eafc.common.dto.category.VolumeGenDto;
import kd.eafc.common.enums.customarc.CustomArcMetaEnums;
import kd.eafc.common.helper.BaseDataHelper;
import kd.eafc.common.util.DateUtils;
import kd.eafc.common.util.EafcOrgUtil;

/**
 * 自定义档案元数据（档案号、卷号、盒号、文件名称等）的默认生成规则
 */
public class CustomArcMetaGenDefaultImpl {

    /**
     * Used only by the methods that catch exceptions; they write the exception at warn level and
     * carry on instead of rethrowing.
     */
    private static final Log log = LogFactory.getLog(CustomArcNumSchemeDto.class);

    private String businessType;

    /**
     * Set once in the constructor, then passed into every CustomArcNumSchemeDto built here and
     * used directly for the keyed lookups in generateArchiveNumFileOld.
     */
    private BaseDataHelper dataHelper;

    /**
     * 构造函数
     *
     * @param dataHelper 基础数据缓存助手
     */
    public CustomArcMetaGenDefaultImpl(BaseDataHelper dataHelper) {
        // Kept as given with no null check, and reused by every call on this instance.
        this.dataHelper = dataHelper;
    }

    /**
     * Eight preset segments in build order: VAR_ARC_VOLUME_1 with a hyphen argument, 3, 4, 5 and 9
     * with a middle dot, 10 and 12 with a hyphen, and 13 with no separator argument. The same list
     * feeds the volume-number, volume archive-number and in-volume file archive-number schemes,
     * which differ only in scheme key, entity, target field and second record.
     */
    private List<CustomArcNumDto> getDefaultArchiveRule() {
        CustomArcNumDto generalD = new CustomArcNumDto(Attributetype.PRESET_FIELD.getValue(), CustomArcMetaEnums.VAR_ARC_VOLUME_1.getNumber(), Splitsign.HYPHEN.getValue());
        CustomArcNumDto archiveD = new CustomArcNumDto(Attributetype.PRESET_FIELD.getValue(), CustomArcMetaEnums.VAR_ARC_VOLUME_3.getNumber(), Splitsign.MIDDLE_DOT.getValue());
        CustomArcNumDto categoryD = new CustomArcNumDto(Attributetype.PRESET_FIELD.getValue(), CustomArcMetaEnums.VAR_ARC_VOLUME_4.getNumber(), Splitsign.MIDDLE_DOT.getValue());
        CustomArcNumDto businessD = new CustomArcNumDto(Attributetype.PRESET_FIELD.getValue(), CustomArcMetaEnums.VAR_ARC_VOLUME_5.getNumber(), Splitsign.MIDDLE_DOT.getValue());
        CustomArcNumDto yearD = new CustomArcNumDto(Attributetype.PRESET_FIELD.getValue(), CustomArcMetaEnums.VAR_ARC_VOLUME_9.getNumber(), Splitsign.MIDDLE_DOT.getValue());
        CustomArcNumDto storagePeriodD = new CustomArcNumDto(Attributetype.PRESET_FIELD.getValue(), CustomArcMetaEnums.VAR_ARC_VOLUME_10.getNumber(), Splitsign.HYPHEN.getValue());
        CustomArcNumDto volumeD = new CustomArcNumDto(Attributetype.PRESET_FIELD.getValue(), CustomArcMetaEnums.VAR_ARC_VOLUME_12.getNumber(), Splitsign.HYPHEN.getValue());
        // The VAR_ARC_VOLUME_12 and VAR_ARC_VOLUME_13 segments are the only ones here given a
        // length of 4 and an initial value of 1; the six other presets keep whatever their
        // constructor sets.
        volumeD.setLength(4);
        volumeD.setInitial(1);
        CustomArcNumDto fileD = new CustomArcNumDto(Attributetype.PRESET_FIELD.getValue(), CustomArcMetaEnums.VAR_ARC_VOLUME_13.getNumber());
        fileD.setLength(4);
        fileD.setInitial(1);
        // Arrays.asList returns a fixed-size list, so a scheme may change fields on the elements
        // but adding or removing a segment would throw UnsupportedOperationException.
        return Arrays.asList(generalD, archiveD, categoryD, businessD, yearD, storagePeriodD, volumeD, fileD);
    }

    /**
     * Same first six segments and separators as getDefaultArchiveRule but without the
     * VAR_ARC_VOLUME_12 entry, giving seven segments; generateArchiveNumFile and
     * saveArchiveNumFile both use it so the generated and saved numbers follow one layout.
     */
    private List<CustomArcNumDto> getFileDefaultArchiveRule() {
        CustomArcNumDto generalD = new CustomArcNumDto(Attributetype.PRESET_FIELD.getValue(), CustomArcMetaEnums.VAR_ARC_VOLUME_1.getNumber(), Splitsign.HYPHEN.getValue());
        CustomArcNumDto archiveD = new CustomArcNumDto(Attributetype.PRESET_FIELD.getValue(), CustomArcMetaEnums.VAR_ARC_VOLUME_3.getNumber(), Splitsign.MIDDLE_DOT.getValue());
        CustomArcNumDto categoryD = new CustomArcNumDto(Attributetype.PRESET_FIELD.getValue(), CustomArcMetaEnums.VAR_ARC_VOLUME_4.getNumber(), Splitsign.MIDDLE_DOT.getValue());
        CustomArcNumDto businessD = new CustomArcNumDto(Attributetype.PRESET_FIELD.getValue(), CustomArcMetaEnums.VAR_ARC_VOLUME_5.getNumber(), Splitsign.MIDDLE_DOT.getValue());
        CustomArcNumDto yearD = new CustomArcNumDto(Attributetype.PRESET_FIELD.getValue(), CustomArcMetaEnums.VAR_ARC_VOLUME_9.getNumber(), Splitsign.MIDDLE_DOT.getValue());
        CustomArcNumDto storagePeriodD = new CustomArcNumDto(Attributetype.PRESET_FIELD.getValue(), CustomArcMetaEnums.VAR_ARC_VOLUME_10.getNumber(), Splitsign.HYPHEN.getValue());
        CustomArcNumDto fileD = new CustomArcNumDto(Attributetype.PRESET_FIELD.getValue(), CustomArcMetaEnums.VAR_ARC_VOLUME_13.getNumber());
        // Only this list marks the VAR_ARC_VOLUME_13 segment with setSerial(true); each rule
        // method builds its own objects, so changing this flag leaves the eight-segment rule
        // untouched.
        fileD.setSerial(true);
        fileD.setLength(4);
        fileD.setInitial(1);
        return Arrays.asList(generalD, archiveD, categoryD, businessD, yearD, storagePeriodD, fileD);
    }

    /**
     * Box numbers use four presets, VAR_BOX_NUM_1, 7, 8 and 9, each with a hyphen argument,
     * followed by one serial-number segment.
     */
    private List<CustomArcNumDto> getDefaultBoxRule() {
        CustomArcNumDto generalD = new CustomArcNumDto(Attributetype.PRESET_FIELD.getValue(), CustomArcMetaEnums.VAR_BOX_NUM_1.getNumber(), Splitsign.HYPHEN.getValue());
        // Every preset is marked BASIS_HIDDEN while the serial segment is marked BASIS_FIRST; the
        // same list serves generateArchiveBoxNum, saveArchiveBoxNum and getArchiveBoxCode, so
        // changing a basis here changes the box number and the feature code together.
        generalD.setSerialbasis(Serialbasis.BASIS_HIDDEN.getValue());
        CustomArcNumDto archiveD = new CustomArcNumDto(Attributetype.PRESET_FIELD.getValue(), CustomArcMetaEnums.VAR_BOX_NUM_7.getNumber(), Splitsign.HYPHEN.getValue());
        archiveD.setSerialbasis(Serialbasis.BASIS_HIDDEN.getValue());
        CustomArcNumDto categoryD = new CustomArcNumDto(Attributetype.PRESET_FIELD.getValue(), CustomArcMetaEnums.VAR_BOX_NUM_8.getNumber(), Splitsign.HYPHEN.getValue());
        categoryD.setSerialbasis(Serialbasis.BASIS_HIDDEN.getValue());
        CustomArcNumDto businessD = new CustomArcNumDto(Attributetype.PRESET_FIELD.getValue(), CustomArcMetaEnums.VAR_BOX_NUM_9.getNumber(), Splitsign.HYPHEN.getValue());
        businessD.setSerialbasis(Serialbasis.BASIS_HIDDEN.getValue());
        // The serial segment passes null as its value, so the SERIAL_NUMBER attribute type alone
        // defines it; it is five places long with initial 1, where the file and volume serials in
        // this class use four.
        CustomArcNumDto serialD = new CustomArcNumDto(Attributetype.SERIAL_NUMBER.getValue(), null);
        serialD.setSerialbasis(Serialbasis.BASIS_FIRST.getValue());
        serialD.setLength(5);
        serialD.setInitial(1);
        return Arrays.asList(generalD, archiveD, categoryD, businessD, serialD);
    }

    /**
     * 根据业务类型获取默认文件编号规则
     * 凭证：凭证字+凭证号
     * 回单：交易流水号
     *
     * @param busNum 业务类型编码
     * @return 编号规则
     */
    private List<CustomArcNumDto> getDefaultFileNumberRule(String busNum) {
        // A new ArrayList per call gives each scheme its own growable list; a code that matches no
        // branch and fails the business type lookup leaves it empty.
        List<CustomArcNumDto> rules = new ArrayList<>();
        // PZ takes two business-object fields, eafc_voucher_type then eafc_vouchernum, with no
        // separator argument on either.
        if ("PZ".equals(busNum)) {
            CustomArcNumDto pzzD = new CustomArcNumDto(Attributetype.BUSINESS_OBJECT_FIELD.getValue(), "eafc_voucher_type");
            rules.add(pzzD);
            CustomArcNumDto pzhD = new CustomArcNumDto(Attributetype.BUSINESS_OBJECT_FIELD.getValue(), "eafc_vouchernum");
            rules.add(pzhD);
        } else if ("HD".equals(busNum)) {
            // HD has a single segment, the eafc_tradeid field.
            CustomArcNumDto tradeD = new CustomArcNumDto(Attributetype.BUSINESS_OBJECT_FIELD.getValue(), "eafc_tradeid");
            rules.add(tradeD);
        } else if ("DY".equals(busNum)) {
            // DY has a single segment, the eafc_billno field.
            CustomArcNumDto billNoD = new CustomArcNumDto(Attributetype.BUSINESS_OBJECT_FIELD.getValue(), "eafc_billno");
            rules.add(billNoD);
        } else if ("FP".equals(busNum)) {
            // FP puts invoice_no first with a hyphen argument and invoice_code last with none.
            CustomArcNumDto invoiceNoD = new CustomArcNumDto(Attributetype.BUSINESS_OBJECT_FIELD.getValue(), "invoice_no", Splitsign.HYPHEN.getValue());
            rules.add(invoiceNoD);
            CustomArcNumDto invoiceCodeD = new CustomArcNumDto(Attributetype.BUSINESS_OBJECT_FIELD.getValue(), "invoice_code");
            rules.add(invoiceCodeD);
        } else if ("ZZ".equals(busNum)) {
            // ZZ is a constant equal to the code, the eafc_period date as yyyyMM, then a
            // four-place serial starting at 1, with hyphen arguments on the first two; MXZ, YB and
            // SWZL repeat this shape with their own constant. For ZZ the three parts are "ZZ", six
            // date digits such as year then month, and the serial.
            CustomArcNumDto typeD = new CustomArcNumDto(Attributetype.CONSTANT.getValue(), "ZZ", Splitsign.HYPHEN.getValue());
            rules.add(typeD);
            CustomArcNumDto periodD = new CustomArcNumDto(Attributetype.BUSINESS_OBJECT_DATE.getValue(), "eafc_period", Splitsign.HYPHEN.getValue());
            periodD.setFormat("yyyyMM");
            rules.add(periodD);
            CustomArcNumDto serialD = new CustomArcNumDto(Attributetype.SERIAL_NUMBER.getValue(), null);
            serialD.setLength(4);
            serialD.setInitial(1);
            rules.add(serialD);
        } else if ("MXZ".equals(busNum)) {
            CustomArcNumDto typeD = new CustomArcNumDto(Attributetype.CONSTANT.getValue(), "MXZ", Splitsign.HYPHEN.getValue());
            rules.add(typeD);
            CustomArcNumDto periodD = new CustomArcNumDto(Attributetype.BUSINESS_OBJECT_DATE.getValue(), "eafc_period", Splitsign.HYPHEN.getValue());
            periodD.setFormat("yyyyMM");
            rules.add(periodD);
            CustomArcNumDto serialD = new CustomArcNumDto(Attributetype.SERIAL_NUMBER.getValue(), null);
            serialD.setLength(4);
            serialD.setInitial(1);
            rules.add(serialD);
        } else if ("XJRJZ".equals(busNum)) {
            // XJRJZ widens the period to yyyyMMdd, eight digits including the day; CKRJZ, GDZCKP,
            // GDZCQD, YETJB and DZD below use the same eight-digit shape with their own constant.
            CustomArcNumDto typeD = new CustomArcNumDto(Attributetype.CONSTANT.getValue(), "XJRJZ", Splitsign.HYPHEN.getValue());
            rules.add(typeD);
            CustomArcNumDto periodD = new CustomArcNumDto(Attributetype.BUSINESS_OBJECT_DATE.getValue(), "eafc_period", Splitsign.HYPHEN.getValue());
            periodD.setFormat("yyyyMMdd");
            rules.add(periodD);
            CustomArcNumDto serialD = new CustomArcNumDto(Attributetype.SERIAL_NUMBER.getValue(), null);
            serialD.setLength(4);
            serialD.setInitial(1);
            rules.add(serialD);
        } else if ("CKRJZ".equals(busNum)) {
            CustomArcNumDto typeD = new CustomArcNumDto(Attributetype.CONSTANT.getValue(), "CKRJZ", Splitsign.HYPHEN.getValue());
            rules.add(typeD);
            CustomArcNumDto periodD = new CustomArcNumDto(Attributetype.BUSINESS_OBJECT_DATE.getValue(), "eafc_period", Splitsign.HYPHEN.getValue());
            periodD.setFormat("yyyyMMdd");
            rules.add(periodD);
            CustomArcNumDto serialD = new CustomArcNumDto(Attributetype.SERIAL_NUMBER.getValue(), null);
            serialD.setLength(4);
            serialD.setInitial(1);
            rules.add(serialD);
        } else if ("GDZCKP".equals(busNum)) {
            CustomArcNumDto typeD = new CustomArcNumDto(Attributetype.CONSTANT.getValue(), "GDZCKP", Splitsign.HYPHEN.getValue());
            rules.add(typeD);
            CustomArcNumDto periodD = new CustomArcNumDto(Attributetype.BUSINESS_OBJECT_DATE.getValue(), "eafc_period", Splitsign.HYPHEN.getValue());
            periodD.setFormat("yyyyMMdd");
            rules.add(periodD);
            CustomArcNumDto serialD = new CustomArcNumDto(Attributetype.SERIAL_NUMBER.getValue(), null);
            serialD.setLength(4);
            serialD.setInitial(1);
            rules.add(serialD);
        } else if ("GDZCQD".equals(busNum)) {
            CustomArcNumDto typeD = new CustomArcNumDto(Attributetype.CONSTANT.getValue(), "GDZCQD", Splitsign.HYPHEN.getValue());
            rules.add(typeD);
            CustomArcNumDto periodD = new CustomArcNumDto(Attributetype.BUSINESS_OBJECT_DATE.getValue(), "eafc_period", Splitsign.HYPHEN.getValue());
            periodD.setFormat("yyyyMMdd");
            rules.add(periodD);
            CustomArcNumDto serialD = new CustomArcNumDto(Attributetype.SERIAL_NUMBER.getValue(), null);
            serialD.setLength(4);
            serialD.setInitial(1);
            rules.add(serialD);
        } else if ("YB".equals(busNum)) {
            CustomArcNumDto typeD = new CustomArcNumDto(Attributetype.CONSTANT.getValue(), "YB", Splitsign.HYPHEN.getValue());
            rules.add(typeD);
            CustomArcNumDto periodD = new CustomArcNumDto(Attributetype.BUSINESS_OBJECT_DATE.getValue(), "eafc_period", Splitsign.HYPHEN.getValue());
            periodD.setFormat("yyyyMM");
            rules.add(periodD);
            CustomArcNumDto serialD = new CustomArcNumDto(Attributetype.SERIAL_NUMBER.getValue(), null);
            serialD.setLength(4);
            serialD.setInitial(1);
            rules.add(serialD);
        } else if ("JB".equals(busNum)) {
            // JB is the constant, the year of eafc_period as yyyy, the eafc_quarter field with a
            // hyphen argument, then the four-place serial; BNB below follows the same pattern with
            // eafc_half_year.
            CustomArcNumDto typeD = new CustomArcNumDto(Attributetype.CONSTANT.getValue(), "JB", Splitsign.HYPHEN.getValue());
            rules.add(typeD);
            // The year segment passes null as its separator, where the other period segments in
            // this method pass a hyphen.
            CustomArcNumDto periodD = new CustomArcNumDto(Attributetype.BUSINESS_OBJECT_DATE.getValue(), "eafc_period", null);
            periodD.setFormat("yyyy");
            rules.add(periodD);
            CustomArcNumDto jdD = new CustomArcNumDto(Attributetype.BUSINESS_OBJECT_FIELD.getValue(), "eafc_quarter", Splitsign.HYPHEN.getValue());
            rules.add(jdD);
            CustomArcNumDto serialD = new CustomArcNumDto(Attributetype.SERIAL_NUMBER.getValue(), null);
            serialD.setLength(4);
            serialD.setInitial(1);
            rules.add(serialD);
        } else if ("BNB".equals(busNum)) {
            CustomArcNumDto typeD = new CustomArcNumDto(Attributetype.CONSTANT.getValue(), "BNB", Splitsign.HYPHEN.getValue());
            rules.add(typeD);
            CustomArcNumDto periodD = new CustomArcNumDto(Attributetype.BUSINESS_OBJECT_DATE.getValue(), "eafc_period", null);
            periodD.setFormat("yyyy");
            rules.add(periodD);
            CustomArcNumDto jdD = new CustomArcNumDto(Attributetype.BUSINESS_OBJECT_FIELD.getValue(), "eafc_half_year", Splitsign.HYPHEN.getValue());
            rules.add(jdD);
            CustomArcNumDto serialD = new CustomArcNumDto(Attributetype.SERIAL_NUMBER.getValue(), null);
            serialD.setLength(4);
            serialD.setInitial(1);
            rules.add(serialD);
        } else if ("NB".equals(busNum)) {
            CustomArcNumDto typeD = new CustomArcNumDto(Attributetype.CONSTANT.getValue(), "NB", Splitsign.HYPHEN.getValue());
            rules.add(typeD);
            // NB reads the year from the eafc_year field as a plain business-object field instead
            // of formatting eafc_period.
            CustomArcNumDto yearD = new CustomArcNumDto(Attributetype.BUSINESS_OBJECT_FIELD.getValue(), "eafc_year", Splitsign.HYPHEN.getValue());
            rules.add(yearD);
            CustomArcNumDto serialD = new CustomArcNumDto(Attributetype.SERIAL_NUMBER.getValue(), null);
            serialD.setLength(4);
            serialD.setInitial(1);
            rules.add(serialD);
        } else if ("SWZL".equals(busNum)) {
            CustomArcNumDto typeD = new CustomArcNumDto(Attributetype.CONSTANT.getValue(), "SWZL", Splitsign.HYPHEN.getValue());
            rules.add(typeD);
            CustomArcNumDto periodD = new CustomArcNumDto(Attributetype.BUSINESS_OBJECT_DATE.getValue(), "eafc_period", Splitsign.HYPHEN.getValue());
            periodD.setFormat("yyyyMM");
            rules.add(periodD);
            CustomArcNumDto serialD = new CustomArcNumDto(Attributetype.SERIAL_NUMBER.getValue(), null);
            serialD.setLength(4);
            serialD.setInitial(1);
            rules.add(serialD);
        } else if ("YETJB".equals(busNum)) {
            CustomArcNumDto typeD = new CustomArcNumDto(Attributetype.CONSTANT.getValue(), "YETJB", Splitsign.HYPHEN.getValue());
            rules.add(typeD);
            CustomArcNumDto periodD = new CustomArcNumDto(Attributetype.BUSINESS_OBJECT_DATE.getValue(), "eafc_period", Splitsign.HYPHEN.getValue());
            periodD.setFormat("yyyyMMdd");
            rules.add(periodD);
            CustomArcNumDto serialD = new CustomArcNumDto(Attributetype.SERIAL_NUMBER.getValue(), null);
            serialD.setLength(4);
            serialD.setInitial(1);
            rules.add(serialD);
        } else if ("DZD".equals(busNum)) {
            CustomArcNumDto typeD = new CustomArcNumDto(Attributetype.CONSTANT.getValue(), "DZD", Splitsign.HYPHEN.getValue());
            rules.add(typeD);
            CustomArcNumDto periodD = new CustomArcNumDto(Attributetype.BUSINESS_OBJECT_DATE.getValue(), "eafc_period", Splitsign.HYPHEN.getValue());
            periodD.setFormat("yyyyMMdd");
            rules.add(periodD);
            CustomArcNumDto serialD = new CustomArcNumDto(Attributetype.SERIAL_NUMBER.getValue(), null);
            serialD.setLength(4);
            serialD.setInitial(1);
            rules.add(serialD);
        } else if (!("YJQC".equals(busNum) || "BGQC".equals(busNum) || "XHQC".equals(busNum) || "JDYJS".equals(busNum))) {
            BusinessTypeDto busNumDto = BusinessTypeConfig.getBusinessObjCacheByBusNum(busNum);
            // Only a found business type that is not a system type gets the eafc_billno rule; a
            // null lookup result or a system type returns the empty list.
            if (busNumDto != null && !busNumDto.isSystem()) {
                CustomArcNumDto billNoD = new CustomArcNumDto(Attributetype.BUSINESS_OBJECT_FIELD.getValue(), "eafc_billno");
                rules.add(billNoD);

            }

        } else {
            // The four list types YJQC, BGQC, XHQC and JDYJS share one branch: their own code as
            // the constant, the record's createtime as yyyyMMdd, then a four-place serial starting
            // at 1.
            CustomArcNumDto typeD = new CustomArcNumDto(Attributetype.CONSTANT.getValue(), busNum, Splitsign.HYPHEN.getValue());
            rules.add(typeD);
            CustomArcNumDto periodD = new CustomArcNumDto(Attributetype.BUSINESS_OBJECT_DATE.getValue(), "createtime", Splitsign.HYPHEN.getValue());
            periodD.setFormat("yyyyMMdd");
            rules.add(periodD);
            CustomArcNumDto serialD = new CustomArcNumDto(Attributetype.SERIAL_NUMBER.getValue(), null);
            serialD.setLength(4);
            serialD.setInitial(1);
            rules.add(serialD);
        }

        return rules;
    }

    private List<CustomArcNumDto> getDefaultVolumeNameRule() {

        // Four preset segments, VOLUME_NAME_2, 9, 10 and 5, added in that order rather than
        // numeric order; none is given a separator argument.
        List<CustomArcNumDto> rules = new ArrayList<>();

        CustomArcNumDto cusArc1 = new CustomArcNumDto(Attributetype.PRESET_FIELD.getValue(), CustomArcMetaEnums.VOLUME_NAME_2.getNumber());
        CustomArcNumDto cusArc2 = new CustomArcNumDto(Attributetype.PRESET_FIELD.getValue(), CustomArcMetaEnums.VOLUME_NAME_9.getNumber());
        CustomArcNumDto cusArc3 = new CustomArcNumDto(Attributetype.PRESET_FIELD.getValue(), CustomArcMetaEnums.VOLUME_NAME_10.getNumber());
        CustomArcNumDto cusArc4 = new CustomArcNumDto(Attributetype.PRESET_FIELD.getValue(), CustomArcMetaEnums.VOLUME_NAME_5.getNumber());

        rules.add(cusArc1);
        rules.add(cusArc2);
        rules.add(cusArc3);
        rules.add(cusArc4);

        return rules;

    }


    /**
     * 根据业务类型获取默认文件名称规则
     * 凭证：期间+凭证字
     * 发票：发票号码+发票种类名称
     *
     * @param busNum 业务类型编码
     * @return 名称规则
     */
    private List<CustomArcNumDto> getDefaultFileNameRule(String busNum) {
        // Dispatches on the same codes as getDefaultFileNumberRule, but here the four list types
        // have branches of their own, so only the remaining codes reach the business type lookup
        // at the end.
        List<CustomArcNumDto> rules = new ArrayList<>();
        if ("PZ".equals(busNum)) {
            // PZ names a file by the period as yyyy-MM followed by the voucher type, with no
            // separator argument on either part.
            CustomArcNumDto periodD = new CustomArcNumDto(Attributetype.BUSINESS_OBJECT_DATE.getValue(), "eafc_period");
            periodD.setFormat("yyyy-MM");
            rules.add(periodD);
            CustomArcNumDto typeD = new CustomArcNumDto(Attributetype.BUSINESS_OBJECT_FIELD.getValue(), "eafc_voucher_type");
            rules.add(typeD);

        } else if ("HD".equals(busNum)) {
            // HD uses eafc_tradedate as a plain field with no format, followed by fixed text.
            CustomArcNumDto tradeD = new CustomArcNumDto(Attributetype.BUSINESS_OBJECT_FIELD.getValue(), "eafc_tradedate");
            rules.add(tradeD);
            CustomArcNumDto finalD = new CustomArcNumDto(Attributetype.CONSTANT.getValue(), "银行回单");
            rules.add(finalD);
        } else if ("DY".equals(busNum)) {
            // eafc_billtime is declared a BUSINESS_OBJECT_FIELD yet carries a yyyy-MM-dd format;
            // whether that format is applied to this attribute type is decided inside the scheme.
            CustomArcNumDto billTimeD = new CustomArcNumDto(Attributetype.BUSINESS_OBJECT_FIELD.getValue(), "eafc_billtime");
            billTimeD.setFormat("yyyy-MM-dd");
            rules.add(billTimeD);
            CustomArcNumDto billNameD = new CustomArcNumDto(Attributetype.BUSINESS_OBJECT_FIELD.getValue(), "eafc_billname");
            rules.add(billNameD);
        } else if ("FP".equals(busNum)) {
            CustomArcNumDto invoiceNoD = new CustomArcNumDto(Attributetype.BUSINESS_OBJECT_FIELD.getValue(), "invoice_no", Splitsign.HYPHEN.getValue());
            rules.add(invoiceNoD);
            // invoice_type.name is a dotted path that reads the name of the referenced invoice
            // type record.
            CustomArcNumDto invoiceTypeD = new CustomArcNumDto(Attributetype.BUSINESS_OBJECT_FIELD.getValue(), "invoice_type.name");
            rules.add(invoiceTypeD);
        } else if ("ZZ".equals(busNum)) {
            // ZZ and MXZ give both the period and the constant a hyphen argument, while XJRJZ and
            // CKRJZ below pass no separator argument on either.
            CustomArcNumDto periodD = new CustomArcNumDto(Attributetype.BUSINESS_OBJECT_DATE.getValue(), "eafc_period", Splitsign.HYPHEN.getValue());
            periodD.setFormat("yyyy-MM");
            rules.add(periodD);
            CustomArcNumDto typeD = new CustomArcNumDto(Attributetype.CONSTANT.getValue(), "总账", Splitsign.HYPHEN.getValue());
            rules.add(typeD);
        } else if ("MXZ".equals(busNum)) {
            CustomArcNumDto periodD = new CustomArcNumDto(Attributetype.BUSINESS_OBJECT_DATE.getValue(), "eafc_period", Splitsign.HYPHEN.getValue());
            periodD.setFormat("yyyy-MM");
            rules.add(periodD);
            CustomArcNumDto typeD = new CustomArcNumDto(Attributetype.CONSTANT.getValue(), "明细账", Splitsign.HYPHEN.getValue());
            rules.add(typeD);
        } else if ("XJRJZ".equals(busNum)) {
            CustomArcNumDto periodD = new CustomArcNumDto(Attributetype.BUSINESS_OBJECT_DATE.getValue(), "eafc_period");
            periodD.setFormat("yyyy-MM");
            rules.add(periodD);
            CustomArcNumDto typeD = new CustomArcNumDto(Attributetype.CONSTANT.getValue(), "现金日记账");
            rules.add(typeD);
        } else if ("CKRJZ".equals(busNum)) {
            CustomArcNumDto periodD = new CustomArcNumDto(Attributetype.BUSINESS_OBJECT_DATE.getValue(), "eafc_period");
            periodD.setFormat("yyyy-MM");
            rules.add(periodD);
            CustomArcNumDto typeD = new CustomArcNumDto(Attributetype.CONSTANT.getValue(), "银行存款日记账");
            rules.add(typeD);
        } else if ("GDZCKP".equals(busNum)) {
            // GDZCKP and GDZCQD each name the file from a single field, eafc_assetscard_name and
            // eafc_subj_name respectively.
            CustomArcNumDto assetscardNameD = new CustomArcNumDto(Attributetype.BUSINESS_OBJECT_FIELD.getValue(), "eafc_assetscard_name");
            rules.add(assetscardNameD);
        } else if ("GDZCQD".equals(busNum)) {
            CustomArcNumDto assetscardNameD = new CustomArcNumDto(Attributetype.BUSINESS_OBJECT_FIELD.getValue(), "eafc_subj_name");
            rules.add(assetscardNameD);
        } else if ("YB".equals(busNum)) {
            // YB mixes the eafc_year field, the FILE_NAME_YB_NUM_1 preset and the eafc_type field;
            // JB, BNB and NB below use the FILE_NAME_JB_NUM_1 and FILE_NAME_BB_NUM_1 presets
            // instead of a formatted period.
            CustomArcNumDto yearD = new CustomArcNumDto(Attributetype.BUSINESS_OBJECT_FIELD.getValue(), "eafc_year", Splitsign.HYPHEN.getValue());
            rules.add(yearD);
            CustomArcNumDto monthD = new CustomArcNumDto(Attributetype.PRESET_FIELD.getValue(), CustomArcMetaEnums.FILE_NAME_YB_NUM_1.getNumber());
            rules.add(monthD);
            CustomArcNumDto typeD = new CustomArcNumDto(Attributetype.BUSINESS_OBJECT_FIELD.getValue(), "eafc_type");
            rules.add(typeD);
        } else if ("JB".equals(busNum)) {
            CustomArcNumDto periodD = new CustomArcNumDto(Attributetype.PRESET_FIELD.getValue(), CustomArcMetaEnums.FILE_NAME_JB_NUM_1.getNumber());
            rules.add(periodD);
            CustomArcNumDto typeD = new CustomArcNumDto(Attributetype.BUSINESS_OBJECT_FIELD.getValue(), "eafc_type");
            rules.add(typeD);
        } else if ("BNB".equals(busNum)) {
            CustomArcNumDto yearD = new CustomArcNumDto(Attributetype.PRESET_FIELD.getValue(), CustomArcMetaEnums.FILE_NAME_BB_NUM_1.getNumber());
            rules.add(yearD);
            // BNB places the FILE_NAME_BB_NUM_1 preset first and then the same FILE_NAME_JB_NUM_1
            // preset that the JB branch uses.
            CustomArcNumDto halfYearD = new CustomArcNumDto(Attributetype.PRESET_FIELD.getValue(), CustomArcMetaEnums.FILE_NAME_JB_NUM_1.getNumber());
            rules.add(halfYearD);
            CustomArcNumDto typeD = new CustomArcNumDto(Attributetype.BUSINESS_OBJECT_FIELD.getValue(), "eafc_type");
            rules.add(typeD);
        } else if ("NB".equals(busNum)) {
            CustomArcNumDto yearD = new CustomArcNumDto(Attributetype.PRESET_FIELD.getValue(), CustomArcMetaEnums.FILE_NAME_BB_NUM_1.getNumber());
            rules.add(yearD);
            CustomArcNumDto typeD = new CustomArcNumDto(Attributetype.BUSINESS_OBJECT_FIELD.getValue(), "eafc_type");
            rules.add(typeD);
        } else if ("SWZL".equals(busNum)) {
            CustomArcNumDto periodD = new CustomArcNumDto(Attributetype.BUSINESS_OBJECT_DATE.getValue(), "eafc_period", Splitsign.HYPHEN.getValue());
            periodD.setFormat("yyyy-MM");
            rules.add(periodD);
            CustomArcNumDto typeD = new CustomArcNumDto(Attributetype.BUSINESS_OBJECT_FIELD.getValue(), "eafc_type");
            rules.add(typeD);
        } else if ("YETJB".equals(busNum)) {
            CustomArcNumDto periodD = new CustomArcNumDto(Attributetype.BUSINESS_OBJECT_DATE.getValue(), "eafc_period", Splitsign.HYPHEN.getValue());
            periodD.setFormat("yyyy-MM");
            rules.add(periodD);
            CustomArcNumDto typeD = new CustomArcNumDto(Attributetype.CONSTANT.getValue(), "银行余额调节表");
            rules.add(typeD);
        } else if ("DZD".equals(busNum)) {
            CustomArcNumDto periodD = new CustomArcNumDto(Attributetype.BUSINESS_OBJECT_DATE.getValue(), "eafc_period", Splitsign.HYPHEN.getValue());
            periodD.setFormat("yyyy-MM");
            rules.add(periodD);
            CustomArcNumDto typeD = new CustomArcNumDto(Attributetype.CONSTANT.getValue(), "银行对账单");
            rules.add(typeD);
        } else if ("YJQC".equals(busNum)) {
            // Each list type is named by createtime in the pattern yyyy年MM月dd日 followed by a fixed
            // title for that type, with no separator argument between them.
            CustomArcNumDto createDate = new CustomArcNumDto(Attributetype.BUSINESS_OBJECT_DATE.getValue(), "createtime");
            createDate.setFormat("yyyy年MM月dd日");
            rules.add(createDate);
            CustomArcNumDto typeD = new CustomArcNumDto(Attributetype.CONSTANT.getValue(), "会计档案移交清册");
            rules.add(typeD);
        } else if ("BGQC".equals(busNum)) {
            CustomArcNumDto createDate = new CustomArcNumDto(Attributetype.BUSINESS_OBJECT_DATE.getValue(), "createtime");
            createDate.setFormat("yyyy年MM月dd日");
            rules.add(createDate);
            CustomArcNumDto typeD = new CustomArcNumDto(Attributetype.CONSTANT.getValue(), "会计档案保管清册");
            rules.add(typeD);
        } else if ("XHQC".equals(busNum)) {
            CustomArcNumDto createDate = new CustomArcNumDto(Attributetype.BUSINESS_OBJECT_DATE.getValue(), "createtime");
            createDate.setFormat("yyyy年MM月dd日");
            rules.add(createDate);
            CustomArcNumDto typeD = new CustomArcNumDto(Attributetype.CONSTANT.getValue(), "会计档案销毁清册");
            rules.add(typeD);
        } else if ("JDYJS".equals(busNum)) {
            CustomArcNumDto createDate = new CustomArcNumDto(Attributetype.BUSINESS_OBJECT_DATE.getValue(), "createtime");
            createDate.setFormat("yyyy年MM月dd日");
            rules.add(createDate);
            CustomArcNumDto typeD = new CustomArcNumDto(Attributetype.CONSTANT.getValue(), "会计档案鉴定意见书");
            rules.add(typeD);
        } else {
            // Same fallback as the file number rule: a registered type that is not a system type
            // gets eafc_billname, anything else returns an empty list.
            BusinessTypeDto busNumDto = BusinessTypeConfig.getBusinessObjCacheByBusNum(busNum);
            if (busNumDto != null && !busNumDto.isSystem()) {
                CustomArcNumDto billNameD = new CustomArcNumDto(Attributetype.BUSINESS_OBJECT_FIELD.getValue(), "eafc_billname");
                rules.add(billNameD);
            }

        }
        return rules;
    }

    /**
     * 根据业务类型获取默认文件标识名称规则
     * 单据：单据名称+单据编号
     * 其他：文件标识+文件编号
     *
     * @param busNum 业务类型编码
     * @return 名称规则
     */
    private List<CustomArcNumDto> getDefaultFileSignNameRule(String busNum) {
        List<CustomArcNumDto> rules = new ArrayList<>();
        // DY is the only code with its own branch; every other code, including an unknown or null
        // one, takes the else path.
        if ("DY".equals(busNum)) {
            CustomArcNumDto billNameD = new CustomArcNumDto(Attributetype.BUSINESS_OBJECT_FIELD.getValue(), "eafc_billname");
            // The underscore is set through setSplitsign after construction rather than through
            // the three-argument constructor used elsewhere.
            billNameD.setSplitsign(Splitsign.UNDERSCORE.getValue());
            rules.add(billNameD);
            CustomArcNumDto billNoD = new CustomArcNumDto(Attributetype.BUSINESS_OBJECT_FIELD.getValue(), "eafc_billno");
            rules.add(billNoD);
        } else {
            // Reads eafc_file_sign and eafc_file_code, the same field names the file-name and
            // file-number methods use as targets, so the result depends on those fields already
            // holding values on the record.
            CustomArcNumDto fileSignD = new CustomArcNumDto(Attributetype.BUSINESS_OBJECT_FIELD.getValue(), "eafc_file_sign");
            fileSignD.setSplitsign(Splitsign.UNDERSCORE.getValue());
            rules.add(fileSignD);
            CustomArcNumDto fileCodeD = new CustomArcNumDto(Attributetype.BUSINESS_OBJECT_FIELD.getValue(), "eafc_file_code");
            rules.add(fileCodeD);
        }
        return rules;
    }

    public String generateVolumeNum(DynamicObject volumeObj, Set<String> existVolumeSet, String pageId) {
        // Starts as an empty string and is returned only when the scheme throws.
        String serial = "";
        try {
            List<CustomArcNumDto> defaultRule = getDefaultArchiveRule();
            // Volume number uses the eight-segment archive rule under FILL_SCHEME_VOLUMENUM with
            // target eafc_eafc_volume on eafc_volume, the same rule, key, entity and target as
            // saveVolumeNum.
            CustomArcNumSchemeDto schemeDto = new CustomArcNumSchemeDto(dataHelper, defaultRule, "FILL_SCHEME_VOLUMENUM");
            return schemeDto.generateNum("eafc_volume", "eafc_eafc_volume", volumeObj, null);
        } catch (Exception e) {
            // Any Exception from building or running the scheme is logged and dropped, so the
            // caller receives an empty string instead of an error.
            log.warn(e);
        }
        return serial;
    }

    /**
     * 按旧规则拼接单据的档案号
     *
     * @param billObj 单据
     * @return 档案号
     */
    public String generateArchiveNumFileOld(DynamicObject billObj) {
        // The eafc_arcorg, eafc_business and eafc_book_type references are dereferenced with no
        // null check, so the bill must carry all three.
        DynamicObject arcOrg = billObj.getDynamicObject("eafc_arcorg");
        // Loads the full archive organisation record by id through the helper, since its
        // eafc_arcnumber and eafc_type are needed below.
        DynamicObject arcOrgFull = dataHelper.getDyObjMimMap("eafc_arc_org",arcOrg.getLong("id"));
        String arcNumber = arcOrgFull.getString("eafc_arcnumber");
        // Looked up under the name generalByArcOrg and the archive organisation id, with
        // EafcOrgUtil.queryGeneralOrg on the full record passed in as the loader; the result may
        // be null, which is handled below.
        DynamicObject generalOrg=dataHelper.getDyObjMimMap("generalByArcOrg", arcOrg.getLong("id"), k -> EafcOrgUtil.queryGeneralOrg(arcOrgFull));
        DynamicObject businessType = billObj.getDynamicObject("eafc_business");
        DynamicObject bookType = billObj.getDynamicObject("eafc_book_type");
        DynamicObject business = dataHelper.getDyObjMimMap("eafc_business_type", businessType.getLong("id"));
        // Looked up under the name categorySchemeByBusId and the book type id; the loader builds a
        // CategoryManagerHelper from both the archive organisation id and the book type id and
        // takes its default scheme, and the result is cast to CategoryScheme.
        CategoryScheme categoryScheme = (CategoryScheme) dataHelper.getObjMimMap("categorySchemeByBusId", bookType.getLong("id"), k -> {
            CategoryManagerHelper helper = new CategoryManagerHelper(arcOrg.getLong("id"), bookType.getLong("id"));
            return helper.defaultScheme();
        });
        // Both the management standard and the category record come from the scheme by the
        // business type id; neither is null-checked before use.
        ManagementStandard standard = categoryScheme.getManagementStandard(businessType.getLong("id"));
        DynamicObject categoryColObj = categoryScheme.getCategoryDyObjByBusId(businessType.getLong("id"));
        // Formatting as yyyy-MM puts the four year digits first, which is what the substring below
        // relies on.
        String period = DateUtils.format(billObj.getDate("eafc_period"), "yyyy-MM");
        String generalNum = "";
        // With no general organisation the number starts from an empty string, so it begins with
        // the hyphen appended next.
        if (generalOrg!=null) {
            generalNum=generalOrg.getString("eafc_arcnumber");
        }
        String categoryCode = categoryColObj.getString("eafc_category_code");
        StringBuilder archiveNum = new StringBuilder(generalNum);
        String ledgerNum = business.getString("number");
        // Category number and archive type number are read through dotted paths on the business
        // type record rather than by separate lookups.
        String categoryNum = business.getString("eafc_category.number");
        String archiveTypeNum = business.getString("eafc_category.eafc_archivetype.number");

        String year = period.substring(0, 4);
        // With general number G, archive type T, year Y, archive number A, category number C,
        // category code K and bill number N, the result is G-T·Y·A·C·K-N for a VAR_1 organisation
        // and G-T·Y·C·K-N otherwise.
        archiveNum.append("-").append(archiveTypeNum).append("·").append(year).append("·");
        //核算单位拼接档案组织编号
        if (EafcArcOrgConstant.Type.VAR_1.getValue().equals(arcOrgFull.getString("eafc_type"))) {
            archiveNum.append(arcNumber).append("·");
        }

        //类别
        archiveNum.append(categoryNum).append("·").append(categoryCode);
        //流水号
        archiveNum.append("-").append(standard.getBillNum());
        return archiveNum.toString();
    }

    public String generateArchiveNumFile(String entityId, DynamicObject billObj) {
        // Uses the seven-segment file rule under FILL_SCHEME_ARCHIVE_SINPLE_FILE with target
        // eafc_archivenum on the caller's entity; unlike saveArchiveNumFile, exceptions here reach
        // the caller.
        List<CustomArcNumDto> defaultRule = getFileDefaultArchiveRule();
        CustomArcNumSchemeDto schemeDto = new CustomArcNumSchemeDto(dataHelper, defaultRule, "FILL_SCHEME_ARCHIVE_SINPLE_FILE");
        return schemeDto.generateNum(entityId, "eafc_archivenum", billObj, null);
    }

    public void saveArchiveNumFile(String entityId, DynamicObject billObj) {
        try {
            List<CustomArcNumDto> defaultRule = getFileDefaultArchiveRule();
            CustomArcNumSchemeDto schemeDto = new CustomArcNumSchemeDto(dataHelper, defaultRule, "FILL_SCHEME_ARCHIVE_SINPLE_FILE");
            // Same rule, key and target as generateArchiveNumFile; a failure is logged and the
            // method returns normally.
            schemeDto.saveNum(entityId, "eafc_archivenum", billObj, null);
        } catch (Exception e) {
            log.warn(e);
        }
    }

    /**
     * 生成卷内单据的档案号
     *
     * @param volumeObj 案卷
     * @param billObj   基础单据
     * @return 档案号
     */
    public String generateArchiveNumVolumeFile(DynamicObject volumeObj, DynamicObject billObj) {
        List<CustomArcNumDto> defaultRule = getDefaultArchiveRule();
        CustomArcNumSchemeDto schemeDto = new CustomArcNumSchemeDto(dataHelper, defaultRule, "FILL_SCHEME_ARCHIVE_FILE");
        // The eight-segment rule under FILL_SCHEME_ARCHIVE_FILE on eafc_base_bill, with the volume
        // passed as the fourth argument, which generateArchiveNumVolume leaves null.
        return schemeDto.generateNum("eafc_base_bill", "eafc_archivenum", billObj, volumeObj);
    }

    /**
     * 卷盒档案号  没有文件
     *
     * @param volumeObj 案卷
     * @return 档案号
     */
    public String generateArchiveNumVolume(DynamicObject volumeObj) {
        List<CustomArcNumDto> defaultRule = getDefaultArchiveRule();
        // Same rule and target as the in-volume file number, but under the key FILL_SCHEME_ARCHIVE
        // on eafc_volume and with no second record.
        CustomArcNumSchemeDto schemeDto = new CustomArcNumSchemeDto(dataHelper, defaultRule, "FILL_SCHEME_ARCHIVE");
        return schemeDto.generateNum("eafc_volume", "eafc_archivenum", volumeObj, null);
    }

    public String generateArchiveBoxNum(DynamicObject boxDyObj, DynamicObject volumeObj) {
        List<CustomArcNumDto> defaultBoxRule = getDefaultBoxRule();
        // Box number generation, saving and feature code all pair the box rule with the key
        // FILL_SCHEME_BOX_VOLUME; generation and saving target eafc_box_num on
        // eafc_voucher_soft_box.
        CustomArcNumSchemeDto schemeDto = new CustomArcNumSchemeDto(dataHelper, defaultBoxRule, "FILL_SCHEME_BOX_VOLUME");
        return schemeDto.generateNum("eafc_voucher_soft_box", "eafc_box_num", boxDyObj, null);
    }

    public String generateFileName(DynamicObject dynamicObject) {
        // The business code from this dotted path picks both the rule branch and, through
        // EafcCollectConstant, the entity id handed to the scheme.
        String busNum = dynamicObject.getString("eafc_business.number");
        String busEntityId = EafcCollectConstant.getEntityMapByBusNum(busNum);
        List<CustomArcNumDto> defaultFileNameRule = getDefaultFileNameRule(busNum);
        CustomArcNumSchemeDto schemeDto = new CustomArcNumSchemeDto(dataHelper, defaultFileNameRule, "FILL_SCHEME_FILE_NAME");
        // Writes the generated name against eafc_file_sign; exceptions are not caught here.
        return schemeDto.generateNum(busEntityId, "eafc_file_sign", dynamicObject, null);
    }

    /**
     * 获取文件标识名称
     *
     * @param dynamicObject 单据
     * @return 文件标识名称
     */
    public String generateFileSignName(DynamicObject dynamicObject) {
        String busNum = dynamicObject.getString("eafc_business.number");
        String busEntityId = EafcCollectConstant.getEntityMapByBusNum(busNum);
        List<CustomArcNumDto> defaultFileNameRule = getDefaultFileSignNameRule(busNum);
        CustomArcNumSchemeDto schemeDto = new CustomArcNumSchemeDto(dataHelper, defaultFileNameRule, "FILL_SCHEME_FILE_SIGN_NAME");
        // The target is the entry-level path eafc_entryfile.eafc_sign, unlike the header-level
        // targets used by the other file methods.
        return schemeDto.generateNum(busEntityId, "eafc_entryfile.eafc_sign", dynamicObject, null);
    }

    public String generateFileNumber(DynamicObject dynamicObject) {
        String busNum = dynamicObject.getString("eafc_business.number");
        String busEntityId = EafcCollectConstant.getEntityMapByBusNum(busNum);
        List<CustomArcNumDto> defaultFileNumberRule = getDefaultFileNumberRule(busNum);
        CustomArcNumSchemeDto schemeDto = new CustomArcNumSchemeDto(dataHelper, defaultFileNumberRule, "FILL_SCHEME_FILE_NUM");
        // Uses FILL_SCHEME_FILE_NUM and eafc_file_code, the same key and target as saveFileNum, so
        // a previewed number and a saved one come from the same rule list.
        return schemeDto.generateNum(busEntityId, "eafc_file_code", dynamicObject, null);
    }

    public void saveArchiveBoxNum(DynamicObject boxDyObj, DynamicObject volumeObj) {
        List<CustomArcNumDto> defaultBoxRule = getDefaultBoxRule();
        CustomArcNumSchemeDto schemeDto = new CustomArcNumSchemeDto(dataHelper, defaultBoxRule, "FILL_SCHEME_BOX_VOLUME");
        // Same rule, key, entity and target as generateArchiveBoxNum, but calls saveNum;
        // exceptions are not caught.
        schemeDto.saveNum("eafc_voucher_soft_box", "eafc_box_num", boxDyObj, null);
    }

    public String getArchiveBoxCode(DynamicObject boxDyObj, DynamicObject volumeObj) {
        List<CustomArcNumDto> defaultBoxRule = getDefaultBoxRule();
        CustomArcNumSchemeDto schemeDto = new CustomArcNumSchemeDto(dataHelper, defaultBoxRule, "FILL_SCHEME_BOX_VOLUME");
        // Unlike generation and saving, getFeatureCode receives both the box and the volume
        // records.
        return schemeDto.getFeatureCode(boxDyObj, volumeObj);
    }

    public void saveVolumeNum(DynamicObject volumeObj) {
        try {
            List<CustomArcNumDto> defaultRule = getDefaultArchiveRule();
            CustomArcNumSchemeDto schemeDto = new CustomArcNumSchemeDto(dataHelper, defaultRule, "FILL_SCHEME_VOLUMENUM");
            // Same combination as generateVolumeNum; a failure is only logged, so the volume may
            // be left without a saved number.
            schemeDto.saveNum("eafc_volume", "eafc_eafc_volume", volumeObj, null);
        } catch (Exception e) {
            log.warn(e);
        }
    }

    public void saveFileNum(DynamicObject billObj) {
        try {
            // Resolves the business code and entity exactly as generateFileNumber does; any
            // failure, including an unknown code, is logged and swallowed.
            String busNum = billObj.getString("eafc_business.number");
            String busEntityId = EafcCollectConstant.getEntityMapByBusNum(busNum);
            List<CustomArcNumDto> defaultRule = getDefaultFileNumberRule(busNum);
            CustomArcNumSchemeDto schemeDto = new CustomArcNumSchemeDto(dataHelper, defaultRule, "FILL_SCHEME_FILE_NUM");
            schemeDto.saveNum(busEntityId, "eafc_file_code", billObj, null);
        } catch (Exception e) {
            log.warn(e);
        }

    }

    public void saveFileName(DynamicObject billObj) {
        try {
            String busNum = billObj.getString("eafc_business.number");
            String busEntityId = EafcCollectConstant.getEntityMapByBusNum(busNum);
            // Builds the file-name rule for the bill's business code and saves against
            // eafc_file_sign; failures are logged and not rethrown.
            List<CustomArcNumDto> defaultRule = getDefaultFileNameRule(busNum);
            CustomArcNumSchemeDto schemeDto = new CustomArcNumSchemeDto(dataHelper, defaultRule, "FILL_SCHEME_FILE_NUM");
            schemeDto.saveNum(busEntityId, "eafc_file_sign", billObj, null);
        } catch (Exception e) {
            log.warn(e);
        }
    }

    public String getCurrentCacheVolumeKey(VolumeGenDto dto) {
        // Five parts joined by underscores; with prefix P, org 10, book type 20, business 30 and
        // year Y the key is P_10_20_30_Y, and a null part prints as the text null.
        return String.format("%s_%s_%s_%s_%s",
                CacheTypeConstant.CACHE_VOLUME_NUMBER_KEY,
                dto.getOrgId(),
                dto.getBookTypeId(),
                dto.getBusinessId(),
                dto.getYear());
    }

    public String getCurrentPageVolumeCacheKey(VolumeGenDto dto, String pageId) {
        // Same parts under a different prefix plus pageId as a sixth part, so the same org, book
        // type, business and year give one key per page, for example Q_10_20_30_Y_pageA.
        return String.format("%s_%s_%s_%s_%s_%s",
                CacheTypeConstant.PAGE_CACHE_VOLUME_NUMBER_KEY,
                dto.getOrgId(),
                dto.getBookTypeId(),
                dto.getBusinessId(),
                dto.getYear(),
                pageId);
    }

    /**
     * 按默认卷宗名称规则生成卷宗名称
     *
     * @param volumeObj 案卷
     * @param billObj   单据
     * @return 卷宗名称，出错时为空字符串
     */
    public String generateVolumeName(DynamicObject volumeObj, DynamicObject billObj) {
        String volumeName = "";
        try {
            List<CustomArcNumDto> defaultRule = getDefaultVolumeNameRule();
            // The four-segment volume name rule under FILL_SCHEME_VOLUME_NAME on eafc_volume, with
            // the bill passed as the fourth argument.
            CustomArcNumSchemeDto schemeDto = new CustomArcNumSchemeDto(dataHelper, defaultRule, "FILL_SCHEME_VOLUME_NAME");
            volumeName = schemeDto.generateNum("eafc_volume", "eafc_eafc_volume", volumeObj, billObj);
        } catch (Exception e) {
            // Any Exception is logged and dropped, leaving volumeName as the empty string it
            // started with.
            log.warn(e);
        }
        return volumeName;

    }

}
