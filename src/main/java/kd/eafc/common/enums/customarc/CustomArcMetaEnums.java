/*
 * Lists the placeholder fields that can be picked when composing archive numbers for volumes and
 * files, box numbers, volume names and box-list numbers, one constant per field. Each constant
 * carries a code, a display label and a group string, and getEnumsByType filters the constants by
 * that group. getSerialNumberList and getVolumeNameSpList return fixed subsets of codes. Codes
 * repeat across groups (generalNum appears in four of them), so a code alone does not identify a
 * constant and the group must be known too. Fields are set only in the constructors, and no
 * setters are declared.
 */
package kd.eafc.common.enums.customarc;

import java.util.ArrayList;
import java.util.List;

/**
 * Declaration order matters: getEnumsByType returns matches in this order, so reordering constants
 * changes the order callers receive.
 */
public enum CustomArcMetaEnums {
    // 案卷相关

    VAR_ARC_VOLUME_1("generalNum", "全宗号", "archivenum_volume", true, false),
    VAR_ARC_VOLUME_2("arcOrgNum", "机构号", "archivenum_volume", true, false),
    /**
     * Constants built with the three-argument constructor keep isMust, isShow and isSerial at
     * their default false.
     */
    VAR_ARC_VOLUME_3("archive", "一级分类号", "archivenum_volume"),
    VAR_ARC_VOLUME_4("category", "二级分类号", "archivenum_volume"),
    VAR_ARC_VOLUME_5("business", "三级分类号", "archivenum_volume"),
    VAR_ARC_VOLUME_6("catalogue", "目录号", "archivenum_volume"),
    VAR_ARC_VOLUME_7("uniqueCode", "机构问题代码", "archivenum_volume"),
    VAR_ARC_VOLUME_8("bookType", "账簿编码", "archivenum_volume"),
    VAR_ARC_VOLUME_9("year", "年度", "archivenum_volume"),
    VAR_ARC_VOLUME_10("storagePeriod", "保管期限", "archivenum_volume"),
    VAR_ARC_VOLUME_11("month", "月份", "archivenum_volume"),

    /**
     * Only these two volume entries and VAR_ARC_FILE_13 set isSerial to true, and
     * getSerialNumberList lists exactly their codes.
     */
    VAR_ARC_VOLUME_12("volume", "案卷号", "archivenum_volume", true, true, true),
    VAR_ARC_VOLUME_13("file", "件号", "archivenum_volume", true, true, true),

    // 文件相关

    VAR_ARC_FILE_1("generalNum", "全宗号", "archivenum_file", true, false),
    VAR_ARC_FILE_2("arcOrgNum", "机构号", "archivenum_file", true, false),
    VAR_ARC_FILE_3("archive", "一级分类号", "archivenum_file"),
    VAR_ARC_FILE_4("category", "二级分类号", "archivenum_file"),
    VAR_ARC_FILE_5("business", "三级分类号", "archivenum_file"),
    VAR_ARC_FILE_6("catalogue", "目录号", "archivenum_file"),
    VAR_ARC_FILE_7("uniqueCode", "机构问题代码", "archivenum_file"),
    VAR_ARC_FILE_8("bookType", "账簿编码", "archivenum_file"),
    VAR_ARC_FILE_9("year", "年度", "archivenum_file"),
    VAR_ARC_FILE_10("storagePeriod", "保管期限", "archivenum_file"),
    VAR_ARC_FILE_11("month", "月份", "archivenum_file"),
    /**
     * The file group has no counterpart to VAR_ARC_VOLUME_12, so getEnumsByType("archivenum_file")
     * returns 12 entries against 13 for archivenum_volume.
     */
    VAR_ARC_FILE_13("file", "件号", "archivenum_file", true, true, true),

    // 盒号设置相关
    VAR_BOX_NUM_1("generalNum", "全宗编码", "box_num"),
    /**
     * The box_num group uses codes of its own, so the same label can map to a different code than
     * in the archive-number groups; for example, 全宗号 is generalNum for volumes but generalN here.
     */
    VAR_BOX_NUM_2("generalN", "全宗号", "box_num"),
    VAR_BOX_NUM_3("jgNum", "机构编码", "box_num"),
    VAR_BOX_NUM_4("jgN", "机构号", "box_num"),
    VAR_BOX_NUM_5("problemNum", "问题编码", "box_num"),
    VAR_BOX_NUM_6("problemN", "机构问题代码", "box_num"),
    VAR_BOX_NUM_7("eafc_archive", "一级分类号", "box_num"),
    VAR_BOX_NUM_8("eafc_category", "二级分类号", "box_num"),
    VAR_BOX_NUM_9("eafc_business", "三级分类号", "box_num"),
    VAR_BOX_NUM_10("eafc_book_type", "账簿编码", "box_num"),
    VAR_BOX_NUM_11("year", "年度", "box_num"),
    VAR_BOX_NUM_12("month", "月份", "box_num"),
    VAR_BOX_NUM_13("storagePeriod", "保管期限", "box_num"),
    VAR_BOX_NUM_14("encryptType", "密级", "box_num"),
    VAR_BOX_NUM_15("catalogue", "目录号", "box_num"),
    VAR_BOX_NUM_16("first_volume", "案卷号", "box_num"),

    // 卷名设置——组装规则结尾长度选择字段
    FILE_NAME_BB_NUM_1("spBbYear", "年度", "box_num"),
    /**
     * These entries, from FILE_NAME_BB_NUM_1 on, carry the type box_num, so
     * getEnumsByType("box_num") returns them after VAR_BOX_NUM_16, giving 20 entries in all.
     */
    FILE_NAME_YB_NUM_1("spYuedu", "月度", "box_num"),
    FILE_NAME_JB_NUM_1("spJidu", "季度", "box_num"),
    FILE_NAME_BNB_NUM_1("spBanniandu", "半年度", "box_num"),

    // 卷名设置相关
    VOLUME_NAME_1("generalName", "全宗名称", "volume_name", true, false),
    VOLUME_NAME_2("arcOrgName", "组织名称", "volume_name", true, false),
    VOLUME_NAME_3("archive", "一级分类名称", "volume_name"),
    VOLUME_NAME_4("category", "二级分类名称", "volume_name"),
    VOLUME_NAME_5("business", "三级分类名称", "volume_name"),
    VOLUME_NAME_7("uniqueCode", "机构问题代码", "volume_name"),
    VOLUME_NAME_8("bookType", "账簿名称", "volume_name"),
    VOLUME_NAME_9("year", "年度", "volume_name"),
    VOLUME_NAME_10("month", "月份", "volume_name"),
    VOLUME_NAME_11("storagePeriod", "保管期限", "volume_name"),
    VOLUME_NAME_12("encryptType", "密级", "volume_name"),

    // 卷名设置—凭证字关联科目
    VOLUME_NAME_SP_VOUCHER_KM("spVoucherKm", "科目名称", "volume_name"),
    /**
     * The three subject-name entries share one label and differ only by code, so callers must tell
     * them apart by getNumber, not getName.
     */
    VOLUME_NAME_SP_LEDGER_KM("spLedgerKm", "科目名称", "volume_name"),
    VOLUME_NAME_SP_DETAIL_KM("spDetailKm", "科目名称", "volume_name"),

    // 卷名设置—凭证字关联编号
    VOLUME_NAME_SP_VOUCHER_KC("spVoucherKc", "科目代码", "volume_name"),
    VOLUME_NAME_SP_LEDGER_KC("spLedgerKc", "科目代码", "volume_name"),
    VOLUME_NAME_SP_DETAIL_KC("spDetailKc", "科目代码", "volume_name"),

    // 卷名设置—凭证字关联凭证字
    VOLUME_NAME_SP_VOUCHER_PZZ("spVoucherPzz", "凭证字", "volume_name"),
    VOLUME_NAME_SP_DETAIL_PZZ("spDetailPzz", "凭证字", "volume_name"),

    // 箱单设置

    VAR_BOX_SD_NUM_1("generalNum", "全宗号", "box_sd_num"),
    VAR_BOX_SD_NUM_2("number", "组织编码", "box_sd_num"),
    VAR_BOX_SD_NUM_3("eafc_archive", "一级分类号", "box_sd_num"),
    VAR_BOX_SD_NUM_4("eafc_category", "二级分类号", "box_sd_num"),
    VAR_BOX_SD_NUM_5("eafc_business", "三级分类号", "box_sd_num"),
    VAR_BOX_SD_NUM_6("eafc_unique_code", "机构问题代码", "box_sd_num"),
    VAR_BOX_SD_NUM_7("eafc_book_type", "账簿编码", "box_sd_num"),
    VAR_BOX_SD_NUM_8("year", "年度", "box_sd_num"),
    VAR_BOX_SD_NUM_9("month", "月份", "box_sd_num");

    /**
     * Code of the field; it is what getSerialNumberList and getVolumeNameSpList return, and it is
     * not unique across the enum.
     */
    private String number;
    private String name;
    /**
     * Group string compared by getEnumsByType, which calls equals on it, so it must be non-null;
     * every constant passes a literal.
     */
    private String type;
    private boolean isMust;
    private boolean isShow;
    private boolean isSerial;

    CustomArcMetaEnums(String number, String name, String type) {
        this.number = number;
        this.name = name;
        this.type = type;
    }

    CustomArcMetaEnums(String number, String name, String type, boolean isMust, boolean isShow) {
        this.number = number;
        this.name = name;
        this.type = type;
        this.isMust = isMust;
        this.isShow = isShow;
    }

    /**
     * Used only by the entries whose isSerial is true.
     */
    CustomArcMetaEnums(String number, String name, String type, boolean isMust, boolean isShow, boolean isSerial) {
        this.number = number;
        this.name = name;
        this.type = type;
        this.isMust = isMust;
        this.isShow = isShow;
        this.isSerial = isSerial;
    }


    /**
     * Walks every constant in declaration order and collects those whose type equals the argument.
     * A new list is built on each call, and it is empty when nothing matches, including for a null
     * argument, since equals(null) is false.
     */
    public static List<CustomArcMetaEnums> getEnumsByType(String type) {
        List<CustomArcMetaEnums> metaEnums = new ArrayList<>();
        CustomArcMetaEnums[] tmpEnums = CustomArcMetaEnums.values();
        for (CustomArcMetaEnums tmpEnum : tmpEnums) {
            if (tmpEnum.getType().equals(type)) {
                metaEnums.add(tmpEnum);
            }
        }
        return metaEnums;
    }

    public String getNumber() {
        return number;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public boolean isSerial() {
        return isSerial;
    }

    /**
     * Builds a new list on each call from the codes of the three serial entries; VAR_ARC_VOLUME_13
     * and VAR_ARC_FILE_13 share the code file, so the result is [volume, file, file].
     */
    public static List<String> getSerialNumberList() {
        List<String> stringList = new ArrayList<>();
        stringList.add(VAR_ARC_VOLUME_12.number);
        stringList.add(VAR_ARC_VOLUME_13.number);
        stringList.add(VAR_ARC_FILE_13.number);
        return stringList;
    }

    /**
     * Returns a new list of eight volume-name codes, grouped as subject names, subject codes, then
     * PZZ entries. Within each group the order is voucher, detail, ledger rather than declaration
     * order, and the PZZ group has no ledger entry.
     */
    public static List<String> getVolumeNameSpList() {
        List<String> stringList = new ArrayList<>();
        // 科目名称
        stringList.add(VOLUME_NAME_SP_VOUCHER_KM.number);
        stringList.add(VOLUME_NAME_SP_DETAIL_KM.number);
        stringList.add(VOLUME_NAME_SP_LEDGER_KM.number);
        // 科目代码
        stringList.add(VOLUME_NAME_SP_VOUCHER_KC.number);
        stringList.add(VOLUME_NAME_SP_DETAIL_KC.number);
        stringList.add(VOLUME_NAME_SP_LEDGER_KC.number);
        // 凭证字
        stringList.add(VOLUME_NAME_SP_VOUCHER_PZZ.number);
        stringList.add(VOLUME_NAME_SP_DETAIL_PZZ.number);

        return stringList;
    }
}
