/*
 * Holds the keys for the eafc_record_save form: its form key, a metadata handle loaded for that
 * key, the table name, the field keys of the header and of the eafc_file entry, and two
 * comma-joined field lists. ALLPROPERTY has the header keys plus six entry keys written with an
 * "eafc_file." prefix. HEADPROPERTY is the same list without those six prefixed keys, so a caller
 * picks one by whether it needs entry rows. Each nested enum pairs a display name with a short
 * code string, and getEnumByValue turns a code back into its constant.
 */
package kd.eafc.common.constant.collect;

import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.entity.EntityMetadataCache;

/**
 * 档案信息-档案采单-保存  常量类
 */
public class EafcRecordSaveConstant {
    //ID
    public static final String FORMBILLID = "eafc_record_save";
    /**
     * Resolved once, during static initialization of this class, by asking EntityMetadataCache for
     * the type registered under FORMBILLID. If that lookup throws, the class fails to initialize
     * (ExceptionInInitializerError), and later uses of DT raise NoClassDefFoundError. The String
     * constants are compile-time constants that get inlined, so reading them does not trigger this
     * lookup, and neither does using the nested enums, which are separate classes.
     */
    public static final DynamicObjectType DT = EntityMetadataCache.getDataEntityType(FORMBILLID);
    /**
     * Primary-key property name; it is also the first entry of both property lists.
     */
    public final static String ID = "id";
    /**
     * Kept apart from FORMBILLID: the two strings differ by the leading "tk_", so using one where
     * the other is expected names a different object.
     */
    public final static String TABLE_NAME = "tk_eafc_record_save";
    //单据编号
    public final static String BILLNO = "billno";
    //单据状态
    public final static String BILLSTATUS = "billstatus";
    //创建人
    public final static String CREATOR = "creator";
    //修改人
    public final static String MODIFIER = "modifier";
    //审核人
    public final static String AUDITOR = "auditor";
    //审核日期
    public final static String AUDITDATE = "auditdate";
    //修改时间
    public final static String MODIFYTIME = "modifytime";
    //创建时间
    public final static String CREATETIME = "createtime";
    //采档用户
    public final static String RECORD_USER = "eafc_record_user";
    //采档机构
    public final static String RECORD_ORG = "eafc_record_org";
    //档案数量
    public final static String COUNT = "eafc_count";
    //采档格式
    public final static String FORMAT = "eafc_format";
    //案卷名称
    public final static String RECORD_NAME = "eafc_record_name";
    //采档时间
    public final static String RECORD_DATE = "eafc_record_date";
    //备注
    public final static String MARK = "eafc_mark";
    //关注标签
    public final static String MARK_TAG = "eafc_mark_tag";
    //档案基础信息
    public final static String ENTRYENTITYID_EAFC_FILE = "eafc_file";
    //案卷/文件ID
    public final static String FILE_FILE_PKID = "eafc_file_pkid";
    //档号
    public final static String FILE_FILE_CODE = "eafc_file_code";
    //条码
    public final static String FILE_FILE_SIGN = "eafc_file_sign";
    //档案节点ID
    public final static String FILE_FILE_UNIQUEID = "eafc_file_uniqueid";
    //业务数据ID
    public final static String FILE_FILE_BUSINESS = "eafc_file_business";
    //案卷类型
    public final static String ARCHIVE_TYPE = "eafc_archive_type";
    //卷内文件数量
    public final static String VOLUME_COUNT = "eafc_volume_count";
    //文件数量
    public final static String FILE_COUNT = "eafc_file_count";
    //原始页数
    public final static String PAGECOUNT = "eafc_pagecount";
    //可信检测
    public final static String INSPECT_TRUST = "eafc_inspect_trust";
    //完整性检测
    public final static String INSPECT_COMPLETENESS = "eafc_inspect_completeness";
    //安全性检测
    public final static String INSPECT_SAFETY = "eafc_inspect_safety";
    //有效性检测
    public final static String INSPECT_USABILITY = "eafc_inspect_usability";
    //病毒检测
    public final static String INSPECT_VIRUS = "eafc_inspect_virus";
    //格式规范性IT检测
    public final static String INSPECT_FORM = "eafc_inspect_form";
    //数据技术指标检测
    public final static String INSPECT_TECH = "eafc_inspect_tech";
    //线上审核
    public final static String ONLINE = "eafc_online";
    //线下审核
    public final static String OUTLINE = "eafc_outline";
    //状态
    public final static String STATUS = "eafc_status";
    //线上/线下类型
    public final static String LINE_TYPE = "eafc_line_type";
    //结果
    public final static String INSPECT = "eafc_inspect";
    //检测时间
    public final static String CHECKTIME = "eafc_checktime";
    //组织
    public final static String ORG = "eafc_org";
    //档案套别
    public final static String BOOK_TYPE = "eafc_book_type";
    //业务来源
    public final static String BUSINESS = "eafc_business";
    //多维度
    public final static String DIMENSION = "eafc_dimension";
    //归档步骤
    public final static String STEP = "eafc_step";
    //检测类型
    public final static String INSPECT_TYPE = "eafc_inspect_type";
    //归档时间
    public final static String ARCHIVETIME = "eafc_archivetime";
    //采档数据请求地址
    public final static String RECORDTAB_URL = "eafc_recordtab_url";

    //表头及表体所有字段
    public final static String ALLPROPERTY = "id,billno,billstatus,creator,modifier,auditor,auditdate,modifytime,createtime,eafc_record_user,eafc_record_org,eafc_count,eafc_format,eafc_record_name,eafc_record_date,eafc_mark,eafc_mark_tag,eafc_file.id,eafc_file.eafc_file_pkid,eafc_file.eafc_file_code,eafc_file.eafc_file_sign,eafc_file.eafc_file_uniqueid,eafc_file.eafc_file_business,eafc_archive_type,eafc_volume_count,eafc_file_count,eafc_pagecount,eafc_inspect_trust,eafc_inspect_completeness,eafc_inspect_safety,eafc_inspect_usability,eafc_inspect_virus,eafc_inspect_form,eafc_inspect_tech,eafc_online,eafc_outline,eafc_status,eafc_line_type,eafc_inspect,eafc_checktime,eafc_org,eafc_book_type,eafc_business,eafc_dimension,eafc_step,eafc_inspect_type,eafc_archivetime,eafc_recordtab_url";
    //表头所有字段
    public final static String HEADPROPERTY = "id,billno,billstatus,creator,modifier,auditor,auditdate,modifytime,createtime,eafc_record_user,eafc_record_org,eafc_count,eafc_format,eafc_record_name,eafc_record_date,eafc_mark,eafc_mark_tag,eafc_archive_type,eafc_volume_count,eafc_file_count,eafc_pagecount,eafc_inspect_trust,eafc_inspect_completeness,eafc_inspect_safety,eafc_inspect_usability,eafc_inspect_virus,eafc_inspect_form,eafc_inspect_tech,eafc_online,eafc_outline,eafc_status,eafc_line_type,eafc_inspect,eafc_checktime,eafc_org,eafc_book_type,eafc_business,eafc_dimension,eafc_step,eafc_inspect_type,eafc_archivetime,eafc_recordtab_url";

    //单据状态 枚举
    public static enum Billstatus {
        /**
         * The first argument is the display name and the second is a one-letter code;
         * getEnumByValue matches only the code, so "A" resolves to VAR_A while the text "暂存" does
         * not resolve.
         */
        VAR_A("暂存", "A"),
        VAR_B("已提交", "B"),
        VAR_C("已审核", "C");
        /**
         * Assigned only in the constructor; no code in this file changes it afterwards.
         */
        private String name;
        private String value;

        Billstatus(String name, String value) {
            this.name = name;
            this.value = value;
        }

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }

        /**
         * Walks values() in declaration order and returns the constant whose code equals the
         * argument exactly, so the match is case- and whitespace-sensitive: "C" gives VAR_C, but
         * "c" or "C " gives null. Because equals is called on the constant's code, a null argument
         * yields null rather than throwing. Codes are distinct, so at most one constant can match.
         */
        public static Billstatus getEnumByValue(String value) {
            for (Billstatus tmpEnum : Billstatus.values()) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }
            // Reached when nothing matched, including for null or empty input; callers must handle
            // the null.
            return null;
        }
    }

    //采档格式 枚举
    public static enum Format {
        /**
         * Codes are the strings "1" to "3" and are compared as text, so "01" or " 1" does not
         * resolve to VAR_1.
         */
        VAR_1("电子", "1"),
        VAR_2("电子+纸质", "2"),
        VAR_3("混合", "3");
        private String name;
        private String value;

        Format(String name, String value) {
            this.name = name;
            this.value = value;
        }

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }

        /**
         * Same linear scan as the Billstatus lookup: "2" resolves to VAR_2.
         */
        public static Format getEnumByValue(String value) {
            for (Format tmpEnum : Format.values()) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }
            // Returned for any code outside "1" to "3".
            return null;
        }
    }

    //可信检测 枚举
    public static enum InspectTrust {
        /**
         * Like the other pass/fail enums below, code "1" means 通过 and "2" means 不通过. The same code
         * maps to a different constant type depending on which enum is searched, so the enum must
         * match the field being read.
         */
        VAR_1("通过", "1"),
        VAR_2("不通过", "2");
        private String name;
        private String value;

        InspectTrust(String name, String value) {
            this.name = name;
            this.value = value;
        }

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }

        /**
         * Returns VAR_2 for "2"; any other code, such as "0" or "3", gives null rather than a
         * default, so a missing result is not counted as a fail.
         */
        public static InspectTrust getEnumByValue(String value) {
            for (InspectTrust tmpEnum : InspectTrust.values()) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }
            return null;
        }
    }

    //完整性检测 枚举
    public static enum InspectCompleteness {
        /**
         * Same two-code layout as InspectTrust, read against the completeness field.
         */
        VAR_1("通过", "1"),
        VAR_2("不通过", "2");
        private String name;
        private String value;

        InspectCompleteness(String name, String value) {
            this.name = name;
            this.value = value;
        }

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }

        /**
         * "1" yields VAR_1, "2" yields VAR_2, and null or an unknown code yields null.
         */
        public static InspectCompleteness getEnumByValue(String value) {
            for (InspectCompleteness tmpEnum : InspectCompleteness.values()) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }
            return null;
        }
    }

    //安全性检测 枚举
    public static enum InspectSafety {
        /**
         * Constants here share codes with InspectTrust but are a different type, so a safety
         * result and a trust result can't be compared with == even when both hold "1".
         */
        VAR_1("通过", "1"),
        VAR_2("不通过", "2");
        private String name;
        private String value;

        InspectSafety(String name, String value) {
            this.name = name;
            this.value = value;
        }

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }

        /**
         * Scans both constants and returns null when the code is neither "1" nor "2".
         */
        public static InspectSafety getEnumByValue(String value) {
            for (InspectSafety tmpEnum : InspectSafety.values()) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }
            return null;
        }
    }

    //有效性检测 枚举
    public static enum InspectUsability {
        /**
         * Same pass/fail pair, applied to the usability field.
         */
        VAR_1("通过", "1"),
        VAR_2("不通过", "2");
        private String name;
        private String value;

        InspectUsability(String name, String value) {
            this.name = name;
            this.value = value;
        }

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }

        /**
         * An empty string matches neither code and returns null.
         */
        public static InspectUsability getEnumByValue(String value) {
            for (InspectUsability tmpEnum : InspectUsability.values()) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }
            return null;
        }
    }

    //病毒检测 枚举
    public static enum InspectVirus {
        /**
         * Pass/fail pair for the virus check; getName returns the Chinese label and getValue
         * returns the code.
         */
        VAR_1("通过", "1"),
        VAR_2("不通过", "2");
        private String name;
        private String value;

        InspectVirus(String name, String value) {
            this.name = name;
            this.value = value;
        }

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }

        /**
         * Exact text match on the code: "2" gives VAR_2, and "2.0" gives null.
         */
        public static InspectVirus getEnumByValue(String value) {
            for (InspectVirus tmpEnum : InspectVirus.values()) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }
            return null;
        }
    }

    //格式规范性IT检测 枚举
    public static enum InspectForm {
        /**
         * Pass/fail pair for the format check, with the same codes as the other check enums.
         */
        VAR_1("通过", "1"),
        VAR_2("不通过", "2");
        private String name;
        private String value;

        InspectForm(String name, String value) {
            this.name = name;
            this.value = value;
        }

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }

        /**
         * Returns null for any code other than "1" or "2".
         */
        public static InspectForm getEnumByValue(String value) {
            for (InspectForm tmpEnum : InspectForm.values()) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }
            return null;
        }
    }

    //数据技术指标检测 枚举
    public static enum InspectTech {
        /**
         * Pass/fail pair for the technical-indicator check.
         */
        VAR_1("通过", "1"),
        VAR_2("不通过", "2");
        private String name;
        private String value;

        InspectTech(String name, String value) {
            this.name = name;
            this.value = value;
        }

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }

        /**
         * Linear scan over two constants; the first exact code match wins.
         */
        public static InspectTech getEnumByValue(String value) {
            for (InspectTech tmpEnum : InspectTech.values()) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }
            return null;
        }
    }

    //线上审核 枚举
    public static enum Online {
        /**
         * The display names are check and cross symbols, not words, so getName suits display and
         * getValue suits comparison.
         */
        VAR_1("√", "1"),
        VAR_2("×", "2");
        private String name;
        private String value;

        Online(String name, String value) {
            this.name = name;
            this.value = value;
        }

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }

        /**
         * "1" gives the check-mark constant VAR_1; anything else but "2" gives null.
         */
        public static Online getEnumByValue(String value) {
            for (Online tmpEnum : Online.values()) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }
            return null;
        }
    }

    //线下审核 枚举
    public static enum Outline {
        /**
         * Same symbols and codes as Online, but a separate type, so each field must be looked up
         * in its own enum.
         */
        VAR_1("√", "1"),
        VAR_2("×", "2");
        private String name;
        private String value;

        Outline(String name, String value) {
            this.name = name;
            this.value = value;
        }

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }

        /**
         * Returns null for unmatched codes, as Online.getEnumByValue does.
         */
        public static Outline getEnumByValue(String value) {
            for (Outline tmpEnum : Outline.values()) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }
            return null;
        }
    }

    //状态 枚举
    public static enum Status {
        /**
         * Six codes, "1" to "6": the first three cover archiving states and the last three cover
         * the reverse-archiving states.
         */
        VAR_1("归档中", "1"),
        VAR_2("已归档", "2"),
        VAR_3("归档失败", "3"),
        VAR_4("反归档中", "4"),
        VAR_5("反归档", "5"),
        VAR_6("反归档失败", "6");
        private String name;
        private String value;

        Status(String name, String value) {
            this.name = name;
            this.value = value;
        }

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }

        /**
         * "5" resolves to VAR_5 and "7" resolves to null; codes are compared as text, not parsed
         * as numbers.
         */
        public static Status getEnumByValue(String value) {
            for (Status tmpEnum : Status.values()) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }
            return null;
        }
    }

    //线上/线下类型 枚举
    public static enum LineType {
        /**
         * Code "3" is a separate constant for the combined 在线+离线 case, not derived from "1" and
         * "2", so a lookup of "3" returns only VAR_3.
         */
        VAR_1("在线", "1"),
        VAR_2("离线", "2"),
        VAR_3("在线+离线", "3");
        private String name;
        private String value;

        LineType(String name, String value) {
            this.name = name;
            this.value = value;
        }

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }

        /**
         * Returns null when the code is outside "1" to "3".
         */
        public static LineType getEnumByValue(String value) {
            for (LineType tmpEnum : LineType.values()) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }
            return null;
        }
    }

    //结果 枚举
    public static enum Inspect {
        /**
         * Overall result, with the same "1"/"2" pass/fail codes as the individual check enums.
         */
        VAR_1("通过", "1"),
        VAR_2("不通过", "2");
        private String name;
        private String value;

        Inspect(String name, String value) {
            this.name = name;
            this.value = value;
        }

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }

        /**
         * "1" gives VAR_1 (通过); null or unknown input gives null.
         */
        public static Inspect getEnumByValue(String value) {
            for (Inspect tmpEnum : Inspect.values()) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }
            return null;
        }
    }

    //多维度 枚举
    public static enum Dimension {
        /**
         * "1" marks the 案卷级 level and "2" the 文件级 level.
         */
        VAR_1("案卷级", "1"),
        VAR_2("文件级", "2");
        private String name;
        private String value;

        Dimension(String name, String value) {
            this.name = name;
            this.value = value;
        }

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }

        /**
         * Exact code match; "3" returns null because only two levels exist.
         */
        public static Dimension getEnumByValue(String value) {
            for (Dimension tmpEnum : Dimension.values()) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }
            return null;
        }
    }

    //检测类型 枚举
    public static enum InspectType {
        /**
         * "1" is 系统检测 and "2" is 人工检测.
         */
        VAR_1("系统检测", "1"),
        VAR_2("人工检测", "2");
        private String name;
        private String value;

        InspectType(String name, String value) {
            this.name = name;
            this.value = value;
        }

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }

        /**
         * Returns the constant whose code equals the argument, or null when none matches.
         */
        public static InspectType getEnumByValue(String value) {
            for (InspectType tmpEnum : InspectType.values()) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }
            return null;
        }
    }
}
