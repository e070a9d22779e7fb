/*
 * Lists the keys of the behavior log bill: standard bill fields plus header fields for the archive
 * room, the bill reference, data status, the event and its time, the executor and the user
 * details. DT is resolved from FORMBILLID when the class is initialized. Only ALLPROPERTY is
 * provided as a selection string, and no entry collection is declared, so every key in it is
 * unqualified. DataStauts and Behavior translate stored codes into display labels through their
 * getEnumByValue methods.
 */
package kd.eafc.common.constant.fm;

import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.entity.EntityMetadataCache;

public class FpyBehaviorLogConstant {

    /** 数据单据标识及系统固有字段 **/
    //数据单据标识
    public static final String FORMBILLID = "fpy_behavior_log";
    //数据实体
    public static final DynamicObjectType DT = EntityMetadataCache.getDataEntityType(FORMBILLID);
    //内码
    public static final String ID = "id";
    //数据表名
    public static final String TABLE_NAME = "tk_fpy_behavior_log";
    //单据编号
    public static final String BILLNO = "billno";
    //单据状态
    public static final String BILLSTATUS = "billstatus";
    //创建人
    public static final String CREATOR = "creator";
    //修改人
    public static final String MODIFIER = "modifier";
    //审核人
    public static final String AUDITOR = "auditor";
    //审核日期
    public static final String AUDITDATE = "auditdate";
    //修改日期
    public static final String MODIFYTIME = "modifytime";
    //创建日期
    public static final String CREATETIME = "createtime";

    /** 字段标识 **/
    //电子档案室
    public static final String ARCORG = "eafc_arcorg";
    //档案库类
    public static final String BOOK_TYPE = "eafc_book_type";
    //业务范围
    public static final String BUSINESS = "eafc_business";
    //单据唯一编码
    public static final String UNIQUEID = "eafc_bill_uniqueid";
    //单据关联id
    public static final String RELATIONID = "eafc_bill_relationid";
    //文件编号
    public static final String FILE_CODE = "eafc_file_code";
    //文件标记号
    public static final String FILE_SIGN = "eafc_file_sign";
    //数据状态
    public static final String DATA_STAUTS = "eafc_data_stauts";
    //过程事件
    public static final String BEHAVIOR = "eafc_behavior";
    //事件时间
    public static final String BEHAVIOR_TIME = "eafc_behavior_time";
    //执行人
    public static final String EXECUTOR_USER = "eafc_executor_user";
    //执行档案室
    public static final String EXECUTOR_ARCORG = "eafc_executor_arcorg";
    //行为来源
    public static final String BEHAVIOR_SOURCE = "eafc_behavior_source";
    //用户id
    public static final String USERID = "eafc_userid";
    //用户名称
    public static final String USER_NAME = "eafc_user_name";
    //用户单位
    public static final String USER_ORG = "eafc_user_org";
    //用户类型
    public static final String USER_TYPE = "eafc_user_type";


    /**
     * Ends with the four user keys, whose strings are identical to those in FpyUserInfoConstant,
     * so the same field names can be read with either class's constants.
     */
    public static final String ALLPROPERTY = "id,billno,billstatus,creator,modifier,auditor,auditdate,modifytime,createtime,eafc_arcorg,eafc_book_type,eafc_business,eafc_bill_uniqueid,eafc_bill_relationid,eafc_file_code,eafc_file_sign,eafc_data_stauts,eafc_behavior,eafc_behavior_time,eafc_executor_user,eafc_executor_arcorg,eafc_behavior_source,eafc_userid,eafc_user_name,eafc_user_org,eafc_user_type";


    /** 枚举类 **/
    /**数据状态*/
    public enum DataStauts {
        /**
         * Codes are not contiguous: 1 to 5, then 9, 11 and 12, so codes such as 6, 7, 8 or 10 have
         * no constant.
         */
        VAR_1("已采集", "1"),
        VAR_2("待组卷", "2"),
        VAR_3("已组卷", "3"),
        VAR_4("归档中", "4"),
        VAR_5("已归档", "5"),
        VAR_9("被移除", "9"),
        VAR_11("异常", "11"),
        VAR_12("检测中", "12");
        private String name;
        private String value;
        DataStauts(String name, String value) {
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
         * Compares whole strings, so "11" matches only VAR_11 and never VAR_1, and a gap code like
         * "6" returns null.
         */
        public static DataStauts getEnumByValue(String value){
            DataStauts[] tmpEnums = DataStauts .values();
            for (DataStauts tmpEnum : tmpEnums) {
                if(tmpEnum.getValue().equals(value))
                    return tmpEnum;
            }
            return null;
        }
    }

    /**过程事件*/
    public enum Behavior {
        /**
         * Codes run without gaps from 0 to 12, and unlike DataStauts this set includes 0.
         */
        VAR_0("反归档", "0"),
        VAR_1("签收/形成", "1"),
        VAR_2("接收检查", "2"),
        VAR_3("归档文件调整", "3"),
        VAR_4("立卷", "4"),
        VAR_5("归档检查", "5"),
        VAR_6("归档", "6"),
        VAR_7("存储", "7"),
        VAR_8("编制", "8"),
        VAR_9("修订", "9"),
        VAR_10("审核", "10"),
        VAR_11("过账", "11"),
        VAR_12("采集", "12");
        private String name;
        private String value;
        Behavior(String name, String value) {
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
         * Scans in declaration order for an exact code match, so "10" yields VAR_10 while "010" or
         * null yields null; callers must check for null.
         */
        public static Behavior getEnumByValue(String value){
            Behavior[] tmpEnums = Behavior .values();
            for (Behavior tmpEnum : tmpEnums) {
                if(tmpEnum.getValue().equals(value))
                    return tmpEnum;
            }
            return null;
        }
    }
}
