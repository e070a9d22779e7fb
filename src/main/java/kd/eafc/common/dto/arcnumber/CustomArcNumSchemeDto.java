/*
 * Builds archive numbers and names from a list of rule segments, each a CustomArcNumDto carrying
 * an attribute type, a fixed value and formatting options. The list is read once, from a rule
 * object's entry rows or given directly, and every public call first runs fillRuleDtos. That
 * method clones the list and, according to the scheme string chosen at construction, may cut it,
 * then fills each segment's value from a volume, file or box object, the current date, or business
 * fields. generateNum then asks SerialHelper for a serial for the first serial segment, passing
 * the segments before it, and joins all segments; saveNum and getFeatureCode hand the same filled
 * list to SerialHelper. The BaseDataHelper given here is shared with the SerialHelper built from
 * it and is used for organization, business type and category scheme lookups.
 */
package kd.eafc.common.dto.arcnumber;

import static kd.eafc.common.enums.customarc.CustomArcMetaEnums.*;
import static kd.eafc.common.helper.SerialHelper.createNumber;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.metadata.IDataEntityProperty;
import kd.bos.dataentity.metadata.clr.DataEntityPropertyCollection;
import kd.bos.dataentity.metadata.dynamicobject.DynamicProperty;
import kd.bos.entity.MainEntityType;
import kd.bos.entity.property.AmountProp;
import kd.bos.entity.property.BasedataProp;
import kd.bos.entity.property.ComboProp;
import kd.bos.entity.property.EntryProp;
import kd.bos.entity.property.TextProp;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.eafc.common.category.CategoryManagerHelper;
import kd.eafc.common.category.CategoryScheme;
import kd.eafc.common.constant.collect.EafcVolumeConstant;
import kd.eafc.common.constant.collect.EafcVolumeConstant.EafcEncryptType;
import kd.eafc.common.constant.collect.EafcVoucherSoftBoxConstant.EncryptType;
import kd.eafc.common.constant.custom.arcnumber.ArcNumberTreeConstant;
import kd.eafc.common.constant.syset.EafcCustomArcnumberConstant;
import kd.eafc.common.constant.syset.EafcCustomArcnumberConstant.Attributetype;
import kd.eafc.common.constant.syset.EafcCustomArcnumberConstant.Serialbasis;
import kd.eafc.common.helper.BaseDataHelper;
import kd.eafc.common.helper.SerialHelper;
import kd.eafc.common.util.DateUtils;
import kd.eafc.common.util.EafcOrgUtil;
import kd.eafc.common.util.EafcUtil;
import kd.eafc.common.util.QueryUtil;
import kd.eafc.common.util.StringUtil;

/**
 * @descripition :自定义编号方案
 */
public class CustomArcNumSchemeDto {

    /**
     * Used to log exceptions as warnings; generateNum and getFeatureCode swallow them after
     * logging, saveNum rethrows.
     */
    private static final Log log = LogFactory.getLog(CustomArcNumSchemeDto.class);

    /**
     * Template segments in rule order. Null when the rule object has no entry rows, and
     * fillRuleDtos then returns an empty list. Its elements are not changed by filling, because
     * fillRuleDtos works on clones.
     */
    private List<CustomArcNumDto> defaultRule;

    /**
     * 填充方案
     */
    private String scheme;

    /**
     * Source of the organization, business type and category scheme lookups in the fill methods;
     * the same instance is handed to serialHelper.
     */
    private BaseDataHelper dataHelper;

    /**
     * Created from dataHelper in both constructors; used for the serial lookup in generateNum,
     * saving in saveNum and the code in getFeatureCode.
     */
    private SerialHelper serialHelper;

    private Map<String, MainEntityType> entityDtMap;

    /**
     * 电子档案 - 卷
     */
    public static final String FILL_SCHEME_VOLUMENUM = "FILL_SCHEME_VOLUMENUM";

    /**
     * 电子档案 - 卷
     */
    public static final String FILL_SCHEME_ARCHIVE = "FILL_SCHEME_ARCHIVE";

    /**
     * 电子档案 - 卷、文件
     */
    public static final String FILL_SCHEME_ARCHIVE_FILE = "FILL_SCHEME_ARCHIVE_FILE";

    /**
     * 电子档案 - 文件
     */
    public static final String FILL_SCHEME_ARCHIVE_SINPLE_FILE = "FILL_SCHEME_ARCHIVE_SINPLE_FILE";

    /**
     * 电子档案 - 卷
     */
    public static final String FILL_SCHEME_FILE_VOLUME = "FILL_SCHEME_FILE_VOLUME";

    /**
     * 电子档案 - 卷盒
     */
    public static final String FILL_SCHEME_BOX_VOLUME = "FILL_SCHEME_BOX_VOLUME";

    /**
     * 电子档案 - 文件 - 编号方案
     */
    public static final String FILL_SCHEME_FILE_NAME = "FILL_SCHEME_FILE_NAME";

    /**
     * 电子档案 - 文件签名名称 - 编号方案
     */
    public static final String FILL_SCHEME_FILE_SIGN_NAME = "FILL_SCHEME_FILE_SIGN_NAME";

    /**
     * 电子档案 - 文件 - 编号方案
     */
    public static final String FILL_SCHEME_FILE_NUM = "FILL_SCHEME_FILE_NUM";

    /**
     * 电子档案 - 卷 - 名称
     */
    public static final String FILL_SCHEME_VOLUME_NAME = "FILL_SCHEME_VOLUME_NAME";

    /**
     * 初始化
     *
     * @param dataHelper
     * @param customRule 档案规则
     * @param scheme
     */
    public CustomArcNumSchemeDto(BaseDataHelper dataHelper, DynamicObject customRule, String scheme) {
        // serialHelper and scheme are set before the rows are read, so they exist even when the
        // rule has no rows.
        this.serialHelper = new SerialHelper(dataHelper);
        this.dataHelper = dataHelper;
        this.scheme = scheme;

        // Each row of this entry collection becomes one segment, and row order is kept, so it is
        // also the order in which the parts are joined.
        DynamicObjectCollection entryDyCol = customRule.getDynamicObjectCollection("eafc_entryentity");

        List<CustomArcNumDto> customRules = new ArrayList<>();

        if (!entryDyCol.isEmpty()) {
            for (DynamicObject entry : entryDyCol) {
                String attributeType = entry.getString("eafc_attributetype");
                String fixVal = entry.getString("eafc_fixval");
                String format = entry.getString("eafc_format");
                String numFix = entry.getString("fpy_num_fix");
                // The stored format key is translated through the date-format map into the pattern
                // later given to DateUtils.format; a key absent from the map gives null, and for
                // business-date segments fillBizValue then falls back to yyyy-MM-dd.
                String convertFormat = ArcNumberTreeConstant.getDateFormatMap().get(format);
                String spiltSign = entry.getString("eafc_splitsign");
                // The fixed value says which field or preset item fills the segment; the fill
                // methods compare it with the numbers of the CustomArcMetaEnums constants or, for
                // business segments, read it as a field path.
                CustomArcNumDto tempD = new CustomArcNumDto(attributeType, fixVal, spiltSign);
                tempD.setFormat(convertFormat);
                tempD.setNumFix(numFix);
                // Length and initial matter for serial segments, where generateNum passes both to
                // SerialHelper.getSerial; length also sets the padded width of the
                // VAR_ARC_VOLUME_13 segment in fillVolumeFile.
                tempD.setLength(entry.getInt("eafc_length"));
                tempD.setInitial(entry.getInt("eafc_initial"));
                // The serial basis may be rewritten per call: under FILL_SCHEME_VOLUMENUM a
                // BASIS_SECOND basis becomes BASIS_HIDDEN on the clone.
                tempD.setSerialbasis(entry.getString("eafc_serialbasis"));
                customRules.add(tempD);
            }
            // Assigned only inside the non-empty branch, so an empty entry collection leaves the
            // field null rather than an empty list.
            this.defaultRule = customRules;
        }
    }

    /**
     * Keeps the given list itself as the template. fillRuleDtos clones its elements on each call,
     * so filling does not change them, but later additions or removals the caller makes to this
     * list are seen by later calls.
     */
    public CustomArcNumSchemeDto(BaseDataHelper dataHelper, List<CustomArcNumDto> defaultRule, String scheme) {
        this.defaultRule = defaultRule;
        this.scheme = scheme;
        this.dataHelper = dataHelper;
        this.serialHelper = new SerialHelper(dataHelper);
    }

    /**
     * 卷内文件-填充规则值
     */
    private void fillVolumeFile(DynamicObject volume, DynamicObject file, List<CustomArcNumDto> needRule) {
        // Volume-level segments are filled first; the loop below then sets only the
        // VAR_ARC_VOLUME_13 segment from the file's serial number.
        fillVolume(volume, needRule);
        for (int i = 0; i < needRule.size(); i++) {
            CustomArcNumDto needDto = needRule.get(i);
            String fixVal = needDto.getFixval();
            if (VAR_ARC_VOLUME_13.getNumber().equals(fixVal)) {
                String serialNo = file.getString("eafc_volume_serial_no");
                // Left-pads with thirteen zeros and keeps the last getLength() characters: serial
                // "25" with length 4 gives "0000000000000025" and then "0025", while "12345" with
                // length 3 keeps its rightmost digits, "345". The length must not exceed 13 plus
                // the serial's length, or substring throws.
                String gen = "0000000000000" + serialNo;
                String billNum = gen.substring(gen.length() - needDto.getLength());
                needDto.setValue(billNum);
            }
        }
    }

    /**
     * 文件-填充规则值
     */
    private void fillFile(DynamicObject file, List<CustomArcNumDto> needRule) {

        // The file must carry an archive organization and a business type, since their ids are
        // read without null checks; the full records are then fetched through dataHelper by entity
        // name and id.
        DynamicObject arcOrg = file.getDynamicObject("eafc_arcorg");
        DynamicObject arcOrgFull = dataHelper.getDyObjMimMap("eafc_arc_org", arcOrg.getLong("id"));
        DynamicObject businessType = file.getDynamicObject("eafc_business");
        DynamicObject business = dataHelper.getDyObjMimMap("eafc_business_type", businessType.getLong("id"));
        DynamicObject bookType = file.getDynamicObject("eafc_book_type");
        // Requested through dataHelper under the business id; the loader lambda ignores its key k
        // and builds a CategoryManagerHelper with no organization and no book type.
        CategoryScheme categoryScheme = dataHelper.getObjMimMap("categorySchemeByBusId", business.getLong("id"), k -> {
            CategoryManagerHelper helper = new CategoryManagerHelper(null, null);
            return helper.defaultScheme();
        });
        // The book type is optional for files. With none, bookTypeQuery stays null and the
        // VAR_ARC_VOLUME_7 and VAR_ARC_VOLUME_8 segments keep whatever value they had.
        DynamicObject bookTypeQuery = null;
        if (bookType != null) {
            // get(0) expects the book type row to exist; an empty query result throws
            // IndexOutOfBoundsException.
            bookTypeQuery = QueryServiceHelper
                    .query("eafc_book_type", "number,eafc_unique_code,eafc_institution_num",
                            new QFilter("id", "=", bookType.getLong("id")).toArray())
                    .get(0);
        }
        for (int i = 0; i < needRule.size(); i++) {
            CustomArcNumDto needDto = needRule.get(i);
            String fixVal = needDto.getFixval();
            // Segments are matched by fixed value alone, whatever their attribute type; a segment
            // matching no branch keeps its value.
            if (VAR_ARC_VOLUME_1.getNumber().equals(fixVal)) {
                // 总账机构编码
                DynamicObject generalOrg = dataHelper.getDyObjMimMap("generalByArcOrg", arcOrgFull.getLong("id"),
                        k -> EafcOrgUtil.queryGeneralOrg(arcOrgFull));
                needDto.setValue(generalOrg.getString("eafc_general_num"));
            } else if (VAR_ARC_VOLUME_2.getNumber().equals(fixVal)) {
                String orgArcNumber = arcOrgFull.getString("eafc_arcnumber");
                needDto.setValue(orgArcNumber);
            } else if (VAR_ARC_VOLUME_3.getNumber().equals(fixVal)) {

                // 业务类型-档案类型-档号
                Long tmpId = business.getLong("eafc_category.eafc_archivetype.id");
                // The three category branches differ only in the id passed to the scheme: the
                // archive type of the business category, the category itself, or the business type
                // id. Each writes the category code.
                needDto.setValue(categoryScheme.getCategoryDyObjByBusId(tmpId).getString("eafc_category_code"));
            } else if (VAR_ARC_VOLUME_4.getNumber().equals(fixVal)) {
                // 业务类型-档号
                Long tmpId = business.getLong("eafc_category.id");
                needDto.setValue(categoryScheme.getCategoryDyObjByBusId(tmpId).getString("eafc_category_code"));
            } else if (VAR_ARC_VOLUME_5.getNumber().equals(fixVal)) {
                // 业务类型-档号
                Long tmpId = business.getLong("id");
                needDto.setValue(categoryScheme.getCategoryDyObjByBusId(tmpId).getString("eafc_category_code"));
            } else if (VAR_ARC_VOLUME_7.getNumber().equals(fixVal) && bookTypeQuery != null) {
                String unique = bookTypeQuery.getString("eafc_unique_code");
                needDto.setValue(unique);
            } else if (VAR_ARC_VOLUME_8.getNumber().equals(fixVal) && bookTypeQuery != null) {
                String tmpStr = bookTypeQuery.getString("number");
                needDto.setValue(tmpStr);
            } else if (VAR_ARC_VOLUME_9.getNumber().equals(fixVal)) {
                // The year comes from the file's period date, written as four digits.
                String year = DateUtils.format(file.getDate("eafc_period"), "yyyy");
                needDto.setValue(year);
            } else if (VAR_ARC_VOLUME_10.getNumber().equals(fixVal)) {
                // 保管期限
                String storagePeriod = file.getString("eafc_storage_period");
                // The period code is chosen by setStoragePeriodArcNum, which also clears the value
                // for an unknown period.
                setStoragePeriodArcNum(storagePeriod, needDto);
            }

        }
    }

    /**
     * 卷盒信息-填充规则值
     */
    private void fillBoxVolume(DynamicObject dynamicObject, DynamicObject firstVolume, List<CustomArcNumDto> needRule) {
        // Unlike fillFile, a box must carry a book type: its id keys the category scheme lookup
        // and the book-type query, with no null check.
        DynamicObject arcOrg = dynamicObject.getDynamicObject("eafc_arcorg");
        DynamicObject arcOrgFull = dataHelper.getDyObjMimMap("eafc_arc_org", arcOrg.getLong("id"));
        DynamicObject businessType = dynamicObject.getDynamicObject("eafc_business");
        DynamicObject business = dataHelper.getDyObjMimMap("eafc_business_type", businessType.getLong("id"));
        DynamicObject bookType = dynamicObject.getDynamicObject("eafc_book_type");
        // Requested under the book type id; the loader lambda builds a CategoryManagerHelper from
        // the archive organization and book type ids.
        CategoryScheme categoryScheme = dataHelper.getObjMimMap("categorySchemeByBusId", bookType.getLong("id"),
                k -> {
                    CategoryManagerHelper helper = new CategoryManagerHelper(arcOrg.getLong("id"), bookType.getLong("id"));
                    return helper.defaultScheme();
                });
        DynamicObject bookTypeQuery = QueryServiceHelper
                .query("eafc_book_type", "number,eafc_unique_code,eafc_institution_num",
                        new QFilter("id", "=", bookType.getLong("id")).toArray())
                .get(0);
        for (int i = 0; i < needRule.size(); i++) {
            CustomArcNumDto needDto = needRule.get(i);
            String fixVal = needDto.getFixval();
            String numFix = needDto.getNumFix();
            // VAR_BOX_NUM_1 and VAR_BOX_NUM_2 both resolve the general-ledger organization of the
            // archive organization, writing its number and its eafc_general_num respectively.
            if (VAR_BOX_NUM_1.getNumber().equals(fixVal)) {
                // 总账机构编码
                DynamicObject generalOrg = dataHelper.getDyObjMimMap("generalByArcOrg", arcOrgFull.getLong("id"),
                        k -> EafcOrgUtil.queryGeneralOrg(arcOrgFull));
                needDto.setValue(generalOrg.getString("number"));
            } else if (VAR_BOX_NUM_2.getNumber().equals(fixVal)) {
                // 总账机构编码
                DynamicObject generalOrg = dataHelper.getDyObjMimMap("generalByArcOrg", arcOrgFull.getLong("id"),
                        k -> EafcOrgUtil.queryGeneralOrg(arcOrgFull));
                needDto.setValue(generalOrg.getString("eafc_general_num"));
            } else if (VAR_BOX_NUM_3.getNumber().equals(fixVal)) {
                // VAR_BOX_NUM_3 and VAR_BOX_NUM_4 write the archive organization's number and its
                // eafc_arcnumber.
                String arcOrgNum = arcOrgFull.getString("number");
                needDto.setValue(arcOrgNum);
            } else if (VAR_BOX_NUM_4.getNumber().equals(fixVal)) {
                String arcNumber = arcOrgFull.getString("eafc_arcnumber");
                needDto.setValue(arcNumber);
            } else if (VAR_BOX_NUM_5.getNumber().equals(fixVal)) {
                // VAR_BOX_NUM_5 and VAR_BOX_NUM_10 both write the book type's number.
                String bookTypeNum = bookTypeQuery.getString("number");
                needDto.setValue(bookTypeNum);
            } else if (VAR_BOX_NUM_6.getNumber().equals(fixVal)) {
                String unique = bookTypeQuery.getString("eafc_unique_code");
                needDto.setValue(unique);
            } else if (VAR_BOX_NUM_7.getNumber().equals(fixVal)) {
                // 业务类型-档案类型-档号
                Long tmpId = business.getLong("eafc_category.eafc_archivetype.id");
                needDto.setValue(categoryScheme.getCategoryDyObjByBusId(tmpId).getString("eafc_category_code"));
            } else if (VAR_BOX_NUM_8.getNumber().equals(fixVal)) {
                // 业务类型-档号
                Long tmpId = business.getLong("eafc_category.id");
                needDto.setValue(categoryScheme.getCategoryDyObjByBusId(tmpId).getString("eafc_category_code"));
            } else if (VAR_BOX_NUM_9.getNumber().equals(fixVal)) {
                // 业务类型-档号
                Long tmpId = business.getLong("id");
                needDto.setValue(categoryScheme.getCategoryDyObjByBusId(tmpId).getString("eafc_category_code"));
            } else if (VAR_BOX_NUM_10.getNumber().equals(fixVal)) {
                String bookTypeNum = bookTypeQuery.getString("number");
                needDto.setValue(bookTypeNum);
            } else if (VAR_BOX_NUM_11.getNumber().equals(fixVal)) {
                // A null year leaves the segment's value unchanged.
                Date tmpVal = dynamicObject.getDate("eafc_year");
                if (tmpVal != null) {
                    needDto.setValue(DateUtils.format(tmpVal, "yyyy"));
                }
            } else if (VAR_BOX_NUM_12.getNumber().equals(fixVal)) {
                String tmpVal = dynamicObject.getString("eafc_month");
                // Pads a single-character month only when the segment's numFix is DOUBLE_X: "3"
                // becomes "03", while "12", or any month under another numFix, is kept as stored.
                if (EafcCustomArcnumberConstant.FpyNumFix.DOUBLE_X.getValue().equals(numFix) && StringUtil.isNotBlank(tmpVal)
                        && tmpVal.length() == 1) {
                    tmpVal = "0" + tmpVal;
                }
                needDto.setValue(tmpVal);
            } else if (VAR_BOX_NUM_13.getNumber().equals(fixVal)) {
                String tmpVal = dynamicObject.getString("eafc_storage_period");
                setStoragePeriodArcNum(tmpVal, needDto);
            } else if (VAR_BOX_NUM_14.getNumber().equals(fixVal)) {
                String tmpVal = dynamicObject.getString("eafc_encrypt_type");
                // An encrypt type value not known to EncryptType leaves the segment unset; a known
                // one writes its name.
                EncryptType enumByValue = EncryptType.getEnumByValue(tmpVal);
                if (enumByValue != null) {
                    needDto.setValue(enumByValue.getName());
                }
            } else if (VAR_BOX_NUM_15.getNumber().equals(fixVal)) {
                // firstVolume is the second argument of fillRuleDtos; without it the catalogue and
                // volume segments stay unset.
                if (firstVolume != null) {
                    Integer tmpVal = Integer.valueOf(firstVolume.getInt("eafc_catalogue"));
                    needDto.setValue(tmpVal + "");
                }
            } else if (VAR_BOX_NUM_16.getNumber().equals(fixVal) && firstVolume != null) {
                String tmpVal = firstVolume.getString("eafc_eafc_volume");
                needDto.setValue(tmpVal + "");
            }
        }
        // System-date segments are filled last, with the current time; business-field segments are
        // not filled for boxes.
        fillSysValue(needRule);
    }

    /**
     * 填充字段规则到卷
     *
     * @param needRule     已替换的规则
     */
    private void fillVolume(DynamicObject dynamicObject,
                            List<CustomArcNumDto> needRule
    ) {
        // Volumes read business type, book type and storage period under eafc_eafc_ keys, while
        // files and boxes use eafc_business and eafc_book_type; the organization key is the same.
        // Organization, business type and book type must all be present.
        DynamicObject arcOrg = dynamicObject.getDynamicObject("eafc_arcorg");
        DynamicObject arcOrgFull = dataHelper.getDyObjMimMap("eafc_arc_org", arcOrg.getLong("id"));
        DynamicObject businessType = dynamicObject.getDynamicObject("eafc_eafc_business");
        DynamicObject business = dataHelper.getDyObjMimMap("eafc_business_type", businessType.getLong("id"));
        DynamicObject bookType = dynamicObject.getDynamicObject("eafc_eafc_book_type");
        // Requested under the book type id, with a helper built from the archive organization and
        // book type ids.
        CategoryScheme categoryScheme = dataHelper.getObjMimMap("categorySchemeByBusId", bookType.getLong("id"),
                k -> {
                    CategoryManagerHelper helper = new CategoryManagerHelper(arcOrg.getLong("id"), bookType.getLong("id"));
                    return helper.defaultScheme();
                });
        // get(0) expects the book type row to exist; an empty query result throws
        // IndexOutOfBoundsException.
        DynamicObject bookTypeQuery = QueryServiceHelper
                .query("eafc_book_type", "number,eafc_unique_code,eafc_institution_num",
                        new QFilter("id", "=", bookType.getLong("id")).toArray())
                .get(0);

        for (int i = 0; i < needRule.size(); i++) {
            CustomArcNumDto needDto = needRule.get(i);
            String fixVal = needDto.getFixval();
            if (VAR_ARC_VOLUME_1.getNumber().equals(fixVal)) {
                // 总账机构编码
                DynamicObject generalOrg = dataHelper.getDyObjMimMap("generalByArcOrg", arcOrgFull.getLong("id"),
                        k -> EafcOrgUtil.queryGeneralOrg(arcOrgFull));
                needDto.setValue(generalOrg.getString("eafc_general_num"));
            } else if (VAR_ARC_VOLUME_2.getNumber().equals(fixVal)) {
                String orgArcNumber = arcOrgFull.getString("eafc_arcnumber");
                needDto.setValue(orgArcNumber);
            } else if (VAR_ARC_VOLUME_3.getNumber().equals(fixVal)) {
                // 业务类型-档案类型-档号
                Long tmpId = business.getLong("eafc_category.eafc_archivetype.id");
                needDto.setValue(categoryScheme.getCategoryDyObjByBusId(tmpId).getString("eafc_category_code"));
            } else if (VAR_ARC_VOLUME_4.getNumber().equals(fixVal)) {
                // 业务类型-档号
                Long tmpId = business.getLong("eafc_category.id");
                needDto.setValue(categoryScheme.getCategoryDyObjByBusId(tmpId).getString("eafc_category_code"));
            } else if (VAR_ARC_VOLUME_5.getNumber().equals(fixVal)) {
                // 业务类型-档号
                Long tmpId = business.getLong("id");
                needDto.setValue(categoryScheme.getCategoryDyObjByBusId(tmpId).getString("eafc_category_code"));
            } else if (VAR_ARC_VOLUME_6.getNumber().equals(fixVal)) {
                // The catalogue number is written in plain decimal with no padding.
                int catalogue = dynamicObject.getInt("eafc_catalogue");
                needDto.setValue(catalogue + "");
            } else if (VAR_ARC_VOLUME_7.getNumber().equals(fixVal)) {
                String unique = bookTypeQuery.getString("eafc_unique_code");
                needDto.setValue(unique);
            } else if (VAR_ARC_VOLUME_8.getNumber().equals(fixVal)) {
                String tmpStr = bookTypeQuery.getString("number");
                needDto.setValue(tmpStr);
            } else if (VAR_ARC_VOLUME_9.getNumber().equals(fixVal)) {
                String year = DateUtils.format(dynamicObject.getDate("eafc_year"), "yyyy");
                needDto.setValue(year);
            } else if (VAR_ARC_VOLUME_10.getNumber().equals(fixVal)) {
                String storagePeriod = dynamicObject.getString("eafc_eafc_storage_period");
                setStoragePeriodArcNum(storagePeriod, needDto);
            } else if (VAR_ARC_VOLUME_11.getNumber().equals(fixVal)) {
                // The month is copied as stored, without the two-digit padding applied for boxes
                // and file schemes.
                String month = dynamicObject.getString("eafc_month");
                needDto.setValue(month);
            } else if (VAR_ARC_VOLUME_12.getNumber().equals(fixVal)) {
                // 卷号
                String volumeNum = dynamicObject.getString("eafc_eafc_volume");
                needDto.setValue(volumeNum);
            }
        }

    }

    /**
     * 设置保管期限配置
     */
    private static void setStoragePeriodArcNum(String storagePeriod, CustomArcNumDto needDto) {
        // Starts empty, so a null or unknown storage period clears the segment's value; VAR_1 maps
        // to "D10", VAR_2 to "D30", VAR_3 to "Y".
        String tmp = "";
        if (EafcVolumeConstant.EafcStoragePeriod.VAR_1.getValue().equals(storagePeriod)) {
            tmp = "D10";
        } else if (EafcVolumeConstant.EafcStoragePeriod.VAR_2.getValue().equals(storagePeriod)) {// 三十年
            tmp = "D30";
        } else if (EafcVolumeConstant.EafcStoragePeriod.VAR_3.getValue().equals(storagePeriod)) {// 永久
            tmp = "Y";
        }
        needDto.setValue(tmp);
    }

    /**
     * 填充固定值、业务字段的值到RuleDtos中
     *
     * @param file   档案/文件
     * @param volume 卷
     * @return
     */
    public List<CustomArcNumDto> fillRuleDtos(DynamicObject volume, DynamicObject file) throws CloneNotSupportedException {
        // A null or empty template gives an empty list for every scheme.
        if (defaultRule != null && !defaultRule.isEmpty()) {
            List<CustomArcNumDto> dealRule = new ArrayList<>();
            // Works on clones so the fill steps below, which set values, split signs and serial
            // flags, leave the template segments as they are. A clone failure is only logged and
            // stops cloning at the failing element, so the list may be shorter than the template.
            try {
                for (CustomArcNumDto dto : defaultRule) {
                    dealRule.add((CustomArcNumDto) dto.clone());
                }
            } catch (CloneNotSupportedException e) {
                log.warn(e);
            }
            // When the first clone already failed, the empty list is returned before any scheme
            // runs.
            if (dealRule.isEmpty()) {
                return dealRule;
            }
            if (FILL_SCHEME_VOLUMENUM.equals(scheme)) {
                // Stays true until the preset volume-number segment is found.
                boolean isFlag = true;
                List<CustomArcNumDto> needRule = new ArrayList<>();
                for (int i = 0; i < dealRule.size(); i++) {
                    CustomArcNumDto cusD = dealRule.get(i);
                    // Keeps every segment before the preset volume-number segment
                    // (VAR_ARC_VOLUME_12), then that segment, and drops the rest: rules [org,
                    // year, volume number, file serial] give [org, year, volume number].
                    if (!(Attributetype.PRESET_FIELD.getValue().equals(cusD.getAttributeType()) && VAR_ARC_VOLUME_12.getNumber().equals(cusD.getFixval()))) {
                        String oldSerialbasis = cusD.getSerialbasis();
                        // Prefix segments with serial basis BASIS_SECOND are switched to
                        // BASIS_HIDDEN on the clone only.
                        if (Serialbasis.BASIS_SECOND.getValue().equals(oldSerialbasis)) {
                            cusD.setSerialbasis(Serialbasis.BASIS_HIDDEN.getValue());
                        }
                        needRule.add(cusD);
                        continue;
                    }
                    isFlag = false;
                    needRule.add(cusD);
                    // 卷号作为流水号,去掉分割符
                    cusD.setSplitsign("");
                    cusD.setSerial(true);
                    break;
                }
                // A rule list with no preset volume-number segment yields an empty list here, and
                // generateNum then returns an empty string.
                if (isFlag) {
                    return new ArrayList<>();
                }
                fillVolume(volume, needRule);
                return needRule;
            } else if (FILL_SCHEME_ARCHIVE.equals(scheme)) {
                // 将当前规则之前的填充到fillRuleDtos
                List<CustomArcNumDto> needRule = new ArrayList<>();

                // Same prefix cut as the volume-number scheme but without the serial flag or basis
                // rewrite; when no volume-number segment exists, every segment is kept.
                for (int i = 0; i < dealRule.size(); i++) {
                    CustomArcNumDto cusD = dealRule.get(i);
                    needRule.add(cusD);
                    if (Attributetype.PRESET_FIELD.getValue().equals(cusD.getAttributeType())
                            && VAR_ARC_VOLUME_12.getNumber().equals(cusD.getFixval())) {
                        // 去掉分割符
                        cusD.setSplitsign(null);
                        break;// 到卷号,退出
                    }
                }
                fillVolume(volume, needRule);
                return needRule;
            } else if (FILL_SCHEME_ARCHIVE_FILE.equals(scheme)) {
                // Fills every segment of the list in place, with no cut.
                fillVolumeFile(file, volume, dealRule);
                return dealRule;
            } else if (FILL_SCHEME_ARCHIVE_SINPLE_FILE.equals(scheme)) {
                // For this scheme the first argument is read as the file itself.
                fillFile(volume, dealRule);
                return dealRule;
            } else if (FILL_SCHEME_BOX_VOLUME.equals(scheme)) {
                // 算出对应的填写
                fillBoxVolume(volume, file, dealRule);
                return dealRule;
            } else if (FILL_SCHEME_FILE_NUM.equals(scheme)) {
                // 算出对应的填写
                fillFileScheme(volume, dealRule);
                return dealRule;
            } else if (FILL_SCHEME_FILE_NAME.equals(scheme)) {
                // 算出对应的填写
                fillFileScheme(volume, dealRule);
                return dealRule;
            } else if (FILL_SCHEME_FILE_SIGN_NAME.equals(scheme)) {
                // 算出对应的填写
                fillFileSignScheme(volume, dealRule);
                return dealRule;
            } else if (FILL_SCHEME_VOLUME_NAME.equals(scheme)) {
                // 算出对应的填写
                fillVolumeName(volume, file, dealRule);
                return dealRule;
            }
            // Any other scheme value, FILL_SCHEME_FILE_VOLUME among them, has no branch and gives
            // an empty list.
            return new ArrayList<>();
        } else {
            return new ArrayList<>();
        }
    }

    /**
     * Business-field and system-date segments are filled first, then the preset name segments,
     * which write names and descriptions rather than the codes used by the number schemes.
     * fileDyObject may be null; the subject and voucher segments then get "".
     */
    private void fillVolumeName(DynamicObject dynamicObject, DynamicObject fileDyObject, List<CustomArcNumDto> dealRule) {
        // 业务字段
        fillBizValue(dynamicObject, dealRule);
        // 系统时间
        fillSysValue(dealRule);
        // 固定字段
        DynamicObject arcOrg = dynamicObject.getDynamicObject("eafc_arcorg");
        DynamicObject arcOrgFull = dataHelper.getDyObjMimMap("eafc_arc_org", arcOrg.getLong("id"));
        DynamicObject businessType = dynamicObject.getDynamicObject("eafc_eafc_business");
        DynamicObject business = dataHelper.getDyObjMimMap("eafc_business_type", businessType.getLong("id"));
        DynamicObject bookType = dynamicObject.getDynamicObject("eafc_eafc_book_type");
        CategoryScheme categoryScheme = dataHelper.getObjMimMap("categorySchemeByBusId", bookType.getLong("id"),
                k -> {
                    CategoryManagerHelper helper = new CategoryManagerHelper(arcOrg.getLong("id"), bookType.getLong("id"));
                    return helper.defaultScheme();
                });
        // Unlike the other book-type queries this one also selects name, which VOLUME_NAME_8
        // writes.
        DynamicObject bookTypeQuery = QueryServiceHelper
                .query("eafc_book_type", "number,name,eafc_unique_code,eafc_institution_num",
                        new QFilter("id", "=", bookType.getLong("id")).toArray())
                .get(0);

        for (int i = 0; i < dealRule.size(); i++) {
            CustomArcNumDto needDto = dealRule.get(i);
            String attributeType = needDto.getAttributeType();
            String fixval = needDto.getFixval();
            // VOLUME_NAME_1 writes the name of the archive organization's general-ledger
            // organization, resolved as in the number schemes.
            if (VOLUME_NAME_1.getNumber().equals(fixval)) {
                // 总账机构名称
                DynamicObject generalOrg = dataHelper.getDyObjMimMap("generalByArcOrg", arcOrgFull.getLong("id"),
                        k -> EafcOrgUtil.queryGeneralOrg(arcOrgFull));
                needDto.setValue(generalOrg.getString("name"));
            } else if (VOLUME_NAME_2.getNumber().equals(fixval)) {
                String orgArcNumber = arcOrgFull.getString("name");
                needDto.setValue(orgArcNumber);
            } else if (VOLUME_NAME_3.getNumber().equals(fixval)) {
                // 业务类型-档案类型档号
                Long tmpId = business.getLong("eafc_category.eafc_archivetype.id");
                // The three category branches pick the category as in the number schemes but write
                // its description.
                needDto.setValue(categoryScheme.getCategoryDyObjByBusId(tmpId).getString("eafc_category_description"));
            } else if (VOLUME_NAME_4.getNumber().equals(fixval)) {
                // 业务类型-档号
                Long tmpId = business.getLong("eafc_category.id");
                needDto.setValue(categoryScheme.getCategoryDyObjByBusId(tmpId).getString("eafc_category_description"));
            } else if (VOLUME_NAME_5.getNumber().equals(fixval)) {
                // 业务类型-档号
                Long tmpId = business.getLong("id");
                needDto.setValue(categoryScheme.getCategoryDyObjByBusId(tmpId).getString("eafc_category_description"));
            } else if (VOLUME_NAME_7.getNumber().equals(fixval)) {
                String unique = bookTypeQuery.getString("eafc_unique_code");
                needDto.setValue(unique);
            } else if (VOLUME_NAME_8.getNumber().equals(fixval)) {
                String tmpStr = bookTypeQuery.getString("name");
                needDto.setValue(tmpStr);
            } else if (VOLUME_NAME_9.getNumber().equals(fixval)) {
                // Appends the year character: a year date in 2023 gives "2023年".
                String year = DateUtils.format(dynamicObject.getDate("eafc_year"), "yyyy");
                year = year + "年";
                needDto.setValue(year);
            } else if (VOLUME_NAME_10.getNumber().equals(fixval)) {
                // The month is not padded: "5" gives "5月".
                String month = dynamicObject.getString("eafc_month");
                month = month + "月";
                needDto.setValue(month);
            } else if (VOLUME_NAME_11.getNumber().equals(fixval)) {
                String storagePeriod = dynamicObject.getString("eafc_eafc_storage_period");
                // The storage period is written as a code, through the same mapping as the number
                // schemes.
                setStoragePeriodArcNum(storagePeriod, needDto);
            } else if (VOLUME_NAME_12.getNumber().equals(fixval)) {
                String tmpVal = dynamicObject.getString("eafc_eafc_encrypt_type");
                // The encrypt type is looked up in EafcEncryptType, while boxes use EncryptType;
                // an unknown value leaves the segment unset.
                EafcEncryptType enumByValue = EafcEncryptType.getEnumByValue(tmpVal);
                if (enumByValue != null) {
                    needDto.setValue(enumByValue.getName());
                }
            } else if (VOLUME_NAME_SP_VOUCHER_KM.getNumber().equals(fixval)) {
                // Voucher subject values come from the first row of the file's eafc_entryentity
                // collection, ledger values from the first row of eafc_eafc_entryentity, and
                // detail values from the file's own fields; an empty collection gives "".
                String subjName = "";
                if (fileDyObject != null) {
                    DynamicObjectCollection entry = fileDyObject.getDynamicObjectCollection("eafc_entryentity");
                    if (!entry.isEmpty()) {
                        subjName = entry.get(0).getString("eafc_account_name");
                    }
                }
                needDto.setValue(subjName);
            } else if (VOLUME_NAME_SP_LEDGER_KM.getNumber().equals(fixval)) {
                String subjName = "";
                if (fileDyObject != null) {
                    DynamicObjectCollection entry = fileDyObject.getDynamicObjectCollection("eafc_eafc_entryentity");
                    if (!entry.isEmpty()) {
                        subjName = entry.get(0).getString("eafc_subjname");
                    }
                }
                needDto.setValue(subjName);
            } else if (VOLUME_NAME_SP_DETAIL_KM.getNumber().equals(fixval)) {
                String subjName = "";
                if (fileDyObject != null) {
                    subjName = fileDyObject.getString("eafc_subjname");
                }
                needDto.setValue(subjName);
            } else if (VOLUME_NAME_SP_VOUCHER_KC.getNumber().equals(fixval)) {
                String subjCode = "";
                if (fileDyObject != null) {
                    DynamicObjectCollection entry = fileDyObject.getDynamicObjectCollection("eafc_entryentity");
                    if (!entry.isEmpty()) {
                        subjCode = entry.get(0).getString("eafc_account_code");
                    }
                }
                needDto.setValue(subjCode);
            } else if (VOLUME_NAME_SP_DETAIL_KC.getNumber().equals(fixval)) {
                String subjCode = "";
                if (fileDyObject != null) {
                    subjCode = fileDyObject.getString("eafc_subjcode");
                }
                needDto.setValue(subjCode);
            } else if (VOLUME_NAME_SP_LEDGER_KC.getNumber().equals(fixval)) {
                String subjCode = "";
                if (fileDyObject != null) {
                    DynamicObjectCollection entry = fileDyObject.getDynamicObjectCollection("eafc_eafc_entryentity");
                    if (!entry.isEmpty()) {
                        subjCode = entry.get(0).getString("eafc_subjcode");
                    }
                }
                needDto.setValue(subjCode);
            } else if (VOLUME_NAME_SP_VOUCHER_PZZ.getNumber().equals(fixval)) {
                String voucherType = "";
                if (fileDyObject != null) {
                    // The voucher-scheme voucher type is read from the file itself, the detail one
                    // from the first entry row.
                    voucherType = fileDyObject.getString("eafc_voucher_type");
                }
                needDto.setValue(voucherType);
            } else if (VOLUME_NAME_SP_DETAIL_PZZ.getNumber().equals(fixval)) {
                String subjCode = "";
                if (fileDyObject != null) {
                    DynamicObjectCollection entry = fileDyObject.getDynamicObjectCollection("eafc_entryentity");
                    if (!entry.isEmpty()) {
                        subjCode = entry.get(0).getString("eafc_vouchertype");
                    }
                }
                needDto.setValue(subjCode);
            }

        }
    }

    /**
     * 填充 文件编号/文件名称 规则
     */
    private void fillFileScheme(DynamicObject dynamicObject, List<CustomArcNumDto> needRule) {
        // 业务字段
        fillBizValue(dynamicObject, needRule);
        // 系统时间
        fillSysValue(needRule);

        // Only preset segments are handled here; business-field and system-date segments were
        // filled by the two calls above.
        for (int i = 0; i < needRule.size(); i++) {
            CustomArcNumDto numDto = needRule.get(i);
            String attributeType = numDto.getAttributeType();
            String fixval = numDto.getFixval();
            if (EafcCustomArcnumberConstant.Attributetype.PRESET_FIELD.getValue().equals(attributeType)) {
                if (FILE_NAME_YB_NUM_1.getNumber().equals(fixval)) {
                    // 月份
                    String month = dynamicObject.getString("eafc_month");
                    if (StringUtil.isNotBlank(month)) {
                        // Pads by numeric value: "7" gives "07", "11" stays "11". A blank month
                        // leaves the segment unset, and a non-numeric one throws
                        // NumberFormatException, which generateNum and getFeatureCode log and
                        // saveNum rethrows.
                        if (Integer.parseInt(month) < 10) {
                            numDto.setValue("0" + month);
                        } else {
                            numDto.setValue(month);
                        }
                    }
                } else if (FILE_NAME_JB_NUM_1.getNumber().equals(fixval)) {
                    // 季度
                    String quarter = dynamicObject.getString("eafc_quarter");
                    // Quarters "1" to "4" map to the first to fourth quarter labels; any other
                    // value leaves the segment unset.
                    if ("1".equals(quarter)) {
                        numDto.setValue("第一季度");
                    } else if ("2".equals(quarter)) {
                        numDto.setValue("第二季度");
                    } else if ("3".equals(quarter)) {
                        numDto.setValue("第三季度");
                    } else if ("4".equals(quarter)) {
                        numDto.setValue("第四季度");
                    }
                } else if (FILE_NAME_BNB_NUM_1.getNumber().equals(fixval)) {
                    // 半年
                    String haltYear = dynamicObject.getString("eafc_half_year");
                    // "1" and "2" map to the first and second half-year labels; any other value
                    // leaves the segment unset.
                    if ("1".equals(haltYear)) {
                        numDto.setValue("上半年");
                    } else if ("2".equals(haltYear)) {
                        numDto.setValue("下半年");
                    }
                } else if (FILE_NAME_BB_NUM_1.getNumber().equals(fixval)) {
                    // 报告名称
                    String year = dynamicObject.getString("eafc_year");
                    // The year is read as a string and followed by the year character.
                    numDto.setValue(year + "年");
                }
            }
        }
    }

    /**
     * Same preset handling as fillFileScheme, for the signature-name scheme; the month padding is
     * written as a ternary with the same result.
     */
    private void fillFileSignScheme(DynamicObject dynamicObject, List<CustomArcNumDto> needRule) {
        // 业务字段
        fillBizValue(dynamicObject, needRule);
        // 系统时间
        fillSysValue(needRule);

        for (int i = 0; i < needRule.size(); i++) {
            CustomArcNumDto numDto = needRule.get(i);
            String attributeType = numDto.getAttributeType();
            String fixval = numDto.getFixval();
            if (EafcCustomArcnumberConstant.Attributetype.PRESET_FIELD.getValue().equals(attributeType)) {
                if (FILE_NAME_YB_NUM_1.getNumber().equals(fixval)) {
                    // 月份
                    String month = dynamicObject.getString("eafc_month");
                    if (StringUtil.isNotBlank(month)) {
                        numDto.setValue(Integer.parseInt(month) < 10 ? "0" + month : month);
                    }
                } else if (FILE_NAME_JB_NUM_1.getNumber().equals(fixval)) {
                    // 季度
                    String quarter = dynamicObject.getString("eafc_quarter");
                    if ("1".equals(quarter)) {
                        numDto.setValue("第一季度");
                    } else if ("2".equals(quarter)) {
                        numDto.setValue("第二季度");
                    } else if ("3".equals(quarter)) {
                        numDto.setValue("第三季度");
                    } else if ("4".equals(quarter)) {
                        numDto.setValue("第四季度");
                    }
                } else if (FILE_NAME_BNB_NUM_1.getNumber().equals(fixval)) {
                    // 半年
                    String haltYear = dynamicObject.getString("eafc_half_year");
                    if ("1".equals(haltYear)) {
                        numDto.setValue("上半年");
                    } else if ("2".equals(haltYear)) {
                        numDto.setValue("下半年");
                    }
                } else if (FILE_NAME_BB_NUM_1.getNumber().equals(fixval)) {
                    // 报告名称
                    String year = dynamicObject.getString("eafc_year");
                    numDto.setValue(year + "年");
                }
            }
        }
    }

    /**
     * Sets each SYSTEM_DATE segment to the current time formatted with that segment's own pattern;
     * other segments keep their values.
     */
    private void fillSysValue(List<CustomArcNumDto> needRule) {
        for (CustomArcNumDto dto : needRule) {
            String attributeType = dto.getAttributeType();
            String format = dto.getFormat();
            String outVal = null;
            if (EafcCustomArcnumberConstant.Attributetype.SYSTEM_DATE.getValue().equals(attributeType)) {
                Date date = new Date();
                if (date != null) {
                    outVal = DateUtils.format(date, format);
                }
                dto.setValue(outVal);
            }
        }
    }

    /**
     * Fills business-field and business-date segments from the given object's own properties. The
     * fixed value is a dotted path whose first part must name a property of the object's type, or
     * the segment is left unchanged; entry and base-data fields also need a second part naming the
     * column or field to read.
     */
    private static void fillBizValue(DynamicObject dynamicObject, List<CustomArcNumDto> needRule) {
        DataEntityPropertyCollection properties = dynamicObject.getDynamicObjectType().getProperties();
        for (int i = 0; i < needRule.size(); i++) {
            CustomArcNumDto arcNumDto = needRule.get(i);
            String attributeType = arcNumDto.getAttributeType();
            String format = arcNumDto.getFormat();
            if (EafcCustomArcnumberConstant.Attributetype.BUSINESS_OBJECT_FIELD.getValue().equals(attributeType)
                    || EafcCustomArcnumberConstant.Attributetype.BUSINESS_OBJECT_DATE.getValue().equals(attributeType)) {
                // The default pattern only matters for business-date segments; business-field
                // values go through convertObjectToString.
                if (StringUtil.isBlank(format)) {
                    // 默认yyyy-MM-dd
                    format = "yyyy-MM-dd";
                }
                String fixVal = arcNumDto.getFixval();
                String[] fieldKeys = fixVal.split("\\.");
                String fieldKey = fieldKeys[0];
                Optional<IDataEntityProperty> anyOpt = properties.stream()
                        .filter(item -> fieldKey.equals(item.getName()))
                        .findAny();
                String outVal = "";
                if (anyOpt.isPresent()) {
                    IDataEntityProperty entityProperty = anyOpt.get();
                    if (entityProperty instanceof EntryProp) {
                        // Entry fields read only the first row: text columns as strings, amount
                        // columns rounded half up to two places. Any other column type, a null
                        // amount or an empty entry gives "".
                        DynamicObjectCollection collection = dynamicObject.getDynamicObjectCollection(fieldKey);
                        if (!collection.isEmpty()) {
                            String secondField = fieldKeys[1];
                            DynamicObject entryFirstDyObj = collection.get(0);
                            DynamicProperty property =
                                    ((EntryProp) entityProperty).getDynamicCollectionItemPropertyType().getProperty(secondField);
                            if (property instanceof TextProp) {
                                outVal = entryFirstDyObj.getString(secondField);
                            } else if (property instanceof AmountProp) {
                                BigDecimal bigDecimal = entryFirstDyObj.getBigDecimal(secondField);
                                if (bigDecimal != null) {
                                    // Rounds half up to two decimals: 12.345 gives "12.35" and 7
                                    // gives "7.00".
                                    BigDecimal bigDecimal1 = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP);
                                    outVal = bigDecimal1.toString();
                                }
                            }
                        }
                        arcNumDto.setValue(outVal);
                    } else {
                        if (EafcCustomArcnumberConstant.Attributetype.BUSINESS_OBJECT_FIELD.getValue().equals(attributeType)) {
                            // 基础资料
                            if (entityProperty instanceof BasedataProp) {
                                String secondField = fieldKeys[1];
                                // Base data is queried again by id for the second path part; an id
                                // of 0 gives "".
                                Long tmpId = QueryUtil.getDyObjId(dynamicObject.get(fieldKey));
                                if (tmpId == 0) {
                                    outVal = "";
                                } else {
                                    String baseEntityId = ((BasedataProp) entityProperty).getBaseEntityId();
                                    // The queryOne result is read without a null check, so the
                                    // base data row is expected to exist.
                                    DynamicObject tmpDyObj = QueryServiceHelper.queryOne(baseEntityId, secondField,
                                            new QFilter("id", "in", tmpId).toArray());
                                    Object tmpObj = tmpDyObj.get(secondField);
                                    outVal = convertObjectToString(tmpObj);
                                }
                            } else if (entityProperty instanceof ComboProp) {
                                // The stored combo value and its property are passed to
                                // EafcUtil.getComboItemProp, whose result is written.
                                String tmpVal = dynamicObject.getString(fieldKey);
                                outVal = EafcUtil.getComboItemProp((ComboProp) entityProperty, tmpVal);
                            } else {
                                // 普通字段直接取值
                                Object tmpVal = dynamicObject.get(fieldKey);
                                outVal = convertObjectToString(tmpVal);
                            }
                        } else {
                            // 业务日期
                            Date date = dynamicObject.getDate(fieldKey);
                            if (date != null) {
                                outVal = DateUtils.format(date, format);
                            }
                        }
                        // Written for every matched non-entry field, so an earlier value is
                        // replaced even when the result is "".
                        arcNumDto.setValue(outVal);
                    }
                }
            }
        }
    }

    /**
     * Null gives "", a Date goes through DateUtils.format with no explicit pattern, and anything
     * else uses toString.
     */
    private static String convertObjectToString(Object tmpObj) {
        if (tmpObj == null) {
            return "";
        }
        if (tmpObj instanceof Date) {
            return DateUtils.format((Date) tmpObj);
        } else {
            return tmpObj.toString();
        }
    }

    /**
     * 生成单号
     *
     * @param type    单据类型
     * @param serialField 序列辅助字段
     * @param file    单据
     * @return 生成的编号
     */
    public String generateNum(String type, String serialField, DynamicObject volume, DynamicObject file) {
        // Stays empty if any step throws, so a failure yields "" and a warning instead of an
        // exception.
        StringBuilder sb = new StringBuilder();
        try {

            List<CustomArcNumDto> arcNumDtoList = fillRuleDtos(volume, file);
            // Only the first segment that has the serial-number attribute type or was flagged
            // serial under FILL_SCHEME_VOLUMENUM gets a serial; with none, the number is built
            // from the filled values alone.
            arcNumDtoList.stream()
                    .filter(item -> EafcCustomArcnumberConstant.Attributetype.SERIAL_NUMBER.getValue().equals(item.getAttributeType())
                            || item.isSerial())
                    .findFirst()
                    .ifPresent(item -> {
                        int serialIndex = arcNumDtoList.indexOf(item);
                        // The filled segments before the serial are passed with type, serialField,
                        // initial and length: for [org, year, serial] the prefix [org, year] is
                        // passed and the result becomes the serial's value.
                        List<CustomArcNumDto> arcNumDtos = arcNumDtoList.subList(0, serialIndex);
                        String serial = serialHelper.getSerial(arcNumDtos, type, serialField, item.getInitial(), item.getLength());
                        item.setValue(serial);
                    });

            // Joins the whole list, serial included, once every value is set.
            sb = createNumber(arcNumDtoList);
        } catch (Exception e) {
            log.warn(e);
        }
        return sb.toString();
    }

    public void saveNum(String type, String serialField, DynamicObject volume, DynamicObject file) {
        try {
            // Refills the segments from the same inputs as generateNum, without asking for a new
            // serial.
            List<CustomArcNumDto> arcNumDtoList = fillRuleDtos(volume, file);
            // The volume must be non-null; its id and the number already stored under serialField
            // are saved with the segments.
            long billId = volume.getLong("id");
            String billNum = volume.getString(serialField);
            serialHelper.saveSerial(type, serialField, billNum, billId, arcNumDtoList);
        } catch (Exception e) {
            // Unlike generateNum and getFeatureCode, failures here are logged and rethrown as
            // IllegalStateException, so the caller sees them.
            log.warn(e);
            throw new IllegalStateException(e);
        }
    }

    /**
     * 计算重复编码
     *
     * @param volume
     * @param file
     * @return
     */
    public String getFeatureCode(DynamicObject volume, DynamicObject file) {
        // Stays empty when filling or the code computation throws; the exception is only logged.
        String featureCode = "";
        try {
            List<CustomArcNumDto> arcNumDtoList = fillRuleDtos(volume, file);
            featureCode = serialHelper.getFeatureCode(arcNumDtoList);
        } catch (Exception e) {
            log.warn(e);
        }
        return featureCode;
    }

    /**
     * 返回序列项的字段
     *
     * @param type
     * @return
     */
    public String getSerialKey(String type) {
        // Only the eafc_voucher_soft_box type has a serial field, eafc_box_num; every other type
        // gives "".
        if ("eafc_voucher_soft_box".equals(type)) {
            return "eafc_box_num";
        }
        return "";
    }
}
