/*
 * Names the form eafc_deliver_task, its table and its field keys, and gives three enums that map
 * the codes stored in coded fields to display labels. ALLPROPERTY joins 19 names with commas:
 * fifteen header fields, then two entry paths written as eafc_entryentity.id and
 * eafc_entryentity.eafc_relation_id, then BUSINESS and VOLUME_RELATIONID. HEADPROPERTY keeps the
 * same 17 header names in the same order and leaves out the entry paths. Every String constant
 * here is a compile-time constant that Java copies into its callers, so reading only DT makes the
 * class initialize.
 */
package kd.eafc.common.constant.fm;

import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.entity.EntityMetadataCache;

/**
 * eafc_deliver_task 档案交付任务清单
 */
public class EafcDeliverTaskConstant {
    public static final String FORMBILLID = "eafc_deliver_task";
    /**
     * Resolved once, when the class initializes, by looking up FORMBILLID in EntityMetadataCache.
     * The nested enums are separate classes, so using them does not run this lookup.
     */
    public static final DynamicObjectType DT = EntityMetadataCache.getDataEntityType(FORMBILLID);
    public static final String ID = "id";
    public static final String TABLE_NAME = "tk_eafc_deliver_task"; //表名
    public static final String BATCH_NO = "eafc_batch_no"; //批次号
    public static final String APPLY_NO = "eafc_apply_no"; //申请单号
    public static final String STATUS = "eafc_status"; //交付单状态
    public static final String DELIVER_TYPE = "eafc_deliver_type"; //交付类型
    public static final String DELIVER_MODE = "eafc_deliver_mode"; //交付方式
    /**
     * Uses the key eafc_arcorg, the same key that EafcDownloadMagConstant.ARCORG holds.
     */
    public static final String GENERAL_ARCHIVE = "eafc_arcorg"; //源归档部门
    public static final String DESCRIPTION = "eafc_description"; //描述
    public static final String TEST_DESC = "eafc_test_desc"; //测试
    public static final String FILE_SIZE = "eafc_file_size"; //文件大小
    public static final String CREATEDATE = "eafc_createdate"; //创建日期
    public static final String EXECUTION_TIME = "eafc_execution_time"; //执行时间
    public static final String REASON = "eafc_reason"; //失败原因
    public static final String RESPONSE = "eafc_response"; //返回内容
    public static final String RESPONSE_TAG = "eafc_response_tag"; //返回标识
    public static final String ENTRYENTITYID_EAFC_ENTRYENTITY = "eafc_entryentity"; //分录
    /**
     * Entry column key; the property lists reach it only through the eafc_entryentity prefix.
     */
    public static final String ENTRYENTITY_RELATION_ID = "eafc_relation_id";
    public static final String BUSINESS = "eafc_business"; //业务标识
    public static final String VOLUME_RELATIONID = "eafc_volume_relationid"; //关联档案卷标识

    //全部属性（含分录字段）
    public static final String ALLPROPERTY =
            ID + "," + BATCH_NO + "," + APPLY_NO + "," + STATUS+ ","
            + DELIVER_TYPE + "," + DELIVER_MODE + "," + GENERAL_ARCHIVE + "," + DESCRIPTION + ","
            + TEST_DESC + "," + FILE_SIZE + "," + CREATEDATE + "," + EXECUTION_TIME + ","
            + REASON + "," + RESPONSE + "," + RESPONSE_TAG + "," +
            ENTRYENTITYID_EAFC_ENTRYENTITY+"."+ID + "," +
            ENTRYENTITYID_EAFC_ENTRYENTITY+"."+ENTRYENTITY_RELATION_ID + ","
            + BUSINESS + ","
            + VOLUME_RELATIONID;

    //表头属性（不含分录字段）
    public static final String HEADPROPERTY =
            ID + "," + BATCH_NO + "," + APPLY_NO + "," + STATUS+ ","
            + DELIVER_TYPE + "," + DELIVER_MODE + "," + GENERAL_ARCHIVE + "," + DESCRIPTION + ","
            + TEST_DESC + "," + FILE_SIZE + "," + CREATEDATE + "," + EXECUTION_TIME + ","
            + REASON + "," + RESPONSE + "," + RESPONSE_TAG + ","
            + BUSINESS + ","
            + VOLUME_RELATIONID;


    /**
     * 状态
     */
    public enum Status {
        /**
         * Codes here start at "0", while every other enum in these files starts at "1" or "A", so
         * getEnumByValue("0") returns VAR_0.
         */
        VAR_0("待移交", "0"),
        VAR_1("移交中", "1"),
        VAR_2("移交成功", "2"),
        VAR_3("移交失败", "3");

        /**
         * Set only by the constructor: name holds the display label and value the code stored in
         * the field.
         */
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
         * Scans values() in declaration order and returns the first constant whose code equals the
         * argument, so "3" gives VAR_3. An unknown code such as "4" returns null, and so does
         * null, because equals is called on the constant's code and not on the argument.
         */
        public static Status getEnumByValue(String value) {
            Status[] tmpEnums = values();
            for (Status tmpEnum : tmpEnums) {
                if (tmpEnum.getValue().equals(value)) return tmpEnum;
            }
            return null;
        }
    }

    /**
     * 交付类型
     */
    public enum DeliverType {
        /**
         * Two codes, "1" and "2"; no constant has "0".
         */
        VAR_1("对内移交-综合档案（案卷级）", "1"),
        VAR_2("对内移交-综合档案（文件级）", "2");

        private String name;
        private String value;

        DeliverType(String name, String value) {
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
         * Same linear lookup as Status.getEnumByValue, so callers must handle null for any code
         * other than "1" or "2".
         */
        public static DeliverType getEnumByValue(String value) {
            DeliverType[] tmpEnums = values();
            for (DeliverType tmpEnum : tmpEnums) {
                if (tmpEnum.getValue().equals(value)) return tmpEnum;
            }
            return null;
        }
    }

    /**
     * 交付方式
     */
    public enum DeliverMode {
        VAR_1("在线移交", "1"),
        VAR_2("手动下载", "2");

        private String name;
        private String value;

        DeliverMode(String name, String value) {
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
         * Returns VAR_1 for "1" and VAR_2 for "2"; any other input, including an empty string or
         * null, returns null.
         */
        public static DeliverMode getEnumByValue(String value) {
            DeliverMode[] tmpEnums = values();
            for (DeliverMode tmpEnum : tmpEnums) {
                if (tmpEnum.getValue().equals(value)) return tmpEnum;
            }
            return null;
        }
    }
}
