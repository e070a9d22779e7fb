/*
 * Names the form eafc_download_mag, its table and its field keys, and gives three enums that map
 * the codes stored in the approval-status, operation-type and task-status fields to display
 * labels. ALLPROPERTY and HEADPROPERTY build the same 21 comma-joined names in the same order,
 * because this class defines no entry key. Either string therefore selects only header fields.
 * Each lookup method returns null for a code it does not know. DT is the only member whose first
 * use starts the metadata lookup, because the String constants are copied into their callers at
 * compile time.
 */
package kd.eafc.common.constant.fm;

import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.entity.EntityMetadataCache;

/**
 * eafc_download_mag 下载管理
 */
public class EafcDownloadMagConstant {
    public static final String FORMBILLID = "eafc_download_mag";
    /**
     * Resolved once from EntityMetadataCache when the class initializes; using the nested enums
     * alone does not trigger it.
     */
    public static final DynamicObjectType DT = EntityMetadataCache.getDataEntityType(FORMBILLID);
    public static final String ID = "id";
    public static final String TABLE_NAME = "tk_eafc_download_mag"; //表名
    public static final String BILLNO = "billno"; //单据编号
    public static final String BILLSTATUS = "billstatus"; //审批状态
    public static final String CREATOR = "creator"; //创建人
    public static final String MODIFIER = "modifier"; //修改人
    public static final String AUDITOR = "auditor"; //审核人
    public static final String AUDITDATE = "auditdate"; //审核日期
    public static final String MODIFYTIME = "modifytime"; //修改时间
    public static final String CREATETIME = "createtime"; //创建时间
    /**
     * Holds digit codes, while BILLSTATUS holds letter codes.
     */
    public static final String TASKSTATUS = "eafc_taskstatus"; //任务状态
    public static final String DES_STATUS = "eafc_des_status"; //状态描述
    public static final String OPERATION_TIME = "eafc_operation_time"; //处理时间
    public static final String OPT_USER = "eafc_opt_user"; //操作人
    public static final String AFFIORG = "eafc_affiorg"; //所属部门
    public static final String BOOKTYPE = "eafc_booktype"; //账薄类型
    public static final String NAME = "eafc_name"; //档案盒组
    public static final String DOWNLOADURL = "eafc_downloadurl"; //下载链接
    public static final String TASKPROCESS = "eafc_taskprocess"; //任务进度
    public static final String ERRMSG = "eafc_errmsg"; //错误信息
    public static final String WORK_TYPE = "eafc_work_type"; //操作类型
    /**
     * Same key string as GENERAL_ARCHIVE in EafcDeliverTaskConstant; it is the last name in both
     * property lists.
     */
    public static final String ARCORG = "eafc_arcorg"; //归档部门

    //全部属性
    public static final String ALLPROPERTY =
            ID + "," + BILLNO + "," + BILLSTATUS + "," + CREATOR+ ","
            + MODIFIER + "," + AUDITOR + "," + AUDITDATE + "," + MODIFYTIME + ","
            + CREATETIME + "," + TASKSTATUS + "," + DES_STATUS + "," + OPERATION_TIME + ","
            + OPT_USER + "," + AFFIORG + "," + BOOKTYPE + "," + NAME + ","
            + DOWNLOADURL + "," + TASKPROCESS + "," + ERRMSG + "," + WORK_TYPE + ","
            + ARCORG;

    //表头属性
    public static final String HEADPROPERTY =
            ID + "," + BILLNO + "," + BILLSTATUS + "," + CREATOR+ ","
            + MODIFIER + "," + AUDITOR + "," + AUDITDATE + "," + MODIFYTIME + ","
            + CREATETIME + "," + TASKSTATUS + "," + DES_STATUS + "," + OPERATION_TIME + ","
            + OPT_USER + "," + AFFIORG + "," + BOOKTYPE + "," + NAME + ","
            + DOWNLOADURL + "," + TASKPROCESS + "," + ERRMSG + "," + WORK_TYPE + ","
            + ARCORG;


    /**
     * 审批状态
     */
    public enum Billstatus {
        /**
         * Same letter codes as EafcDestructionInfoConstant.Billstatus, but a separate Java type,
         * so a constant of one cannot be passed where the other is expected.
         */
        VAR_A("暂存", "A"),
        VAR_B("已提交", "B"),
        VAR_C("已审核", "C");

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
         * Exact, case-sensitive match: "B" gives VAR_B, and "b", null or an empty string gives
         * null.
         */
        public static Billstatus getEnumByValue(String value) {
            Billstatus[] tmpEnums = values();
            for (Billstatus tmpEnum : tmpEnums) {
                if (tmpEnum.getValue().equals(value)) return tmpEnum;
            }
            return null;
        }
    }

    /**
     * 操作类型
     */
    public enum WorkType {
        /**
         * Two codes, "1" and "2"; the codes have no ordering meaning in this class.
         */
        VAR_1("长期存储", "1"),
        VAR_2("临时存储", "2");

        private String name;
        private String value;

        WorkType(String name, String value) {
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
         * Returns VAR_1 or VAR_2 for "1" or "2"; every other input returns null.
         */
        public static WorkType getEnumByValue(String value) {
            WorkType[] tmpEnums = values();
            for (WorkType tmpEnum : tmpEnums) {
                if (tmpEnum.getValue().equals(value)) return tmpEnum;
            }
            return null;
        }
    }

    /**
     * 任务状态
     */
    public enum Taskstatus {
        /**
         * Three codes, "1" to "3".
         */
        VAR_1("执行中", "1"),
        VAR_2("成功", "2"),
        VAR_3("失败", "3");

        private String name;
        private String value;

        Taskstatus(String name, String value) {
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
         * Scans values() in order and returns the match, so "3" gives VAR_3. Callers must treat
         * null as an unrecognized or empty code.
         */
        public static Taskstatus getEnumByValue(String value) {
            Taskstatus[] tmpEnums = values();
            for (Taskstatus tmpEnum : tmpEnums) {
                if (tmpEnum.getValue().equals(value)) return tmpEnum;
            }
            return null;
        }
    }

}
