/*
 * Holds the form id, table name, field keys and coded-value enums for the message notice bill, so
 * other code can name its header fields, its "entryentity" rows and its stored codes by constant
 * instead of by literal. The only runtime work is the static DT lookup of the form's entity type
 * from the metadata cache, which runs when the class is initialized. The String constants are
 * compile-time constants that javac inlines into callers, so reading them does not initialize the
 * class. Each enum pairs a display label with the string code stored in the field and maps a code
 * back to its constant through getEnumByValue.
 */
package kd.eafc.common.constant.store;

import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.entity.EntityMetadataCache;

public class FpyMessageNoticeConstant {
    public final static String FORMBILLID = "fpy_message_notice";

    /**
     * Resolved once, during class initialization, from FORMBILLID. Every other field here is an
     * inlined constant, so code that reads only those fields never triggers this lookup.
     */
    public final static DynamicObjectType DT = EntityMetadataCache.getDataEntityType(FORMBILLID);

    /**
     *基础字段
     */
    public final static String ID = "id";

    /**
     * Table name, which differs from the form id in FORMBILLID by its tk_ prefix.
     */
    public final static String TABLE_NAME = "tk_fpy_message_notice";

    public final static String BILLNO = "billno";

    public final static String BILLSTATUS = "billstatus";

    public final static String CREATOR = "creator";

    public final static String MODIFIER = "modifier";

    public final static String AUDITOR = "auditor";

    public final static String AUDITDATE = "auditdate";

    public final static String MODIFYTIME = "modifytime";

    public final static String CREATETIME = "createtime";

    public final static String ENTRYENTITYID_ENTRYENTITY = "entryentity";

    /**
     * Entry field keys here are bare; property lists such as ALLPROPERTY address them with the
     * "entryentity." prefix.
     */
    public final static String ENTRYENTITY_MODIFIERFIELD = "modifierfield";

    public final static String ENTRYENTITY_MODIFYDATEFIELD = "modifydatefield";

    /**
     *枚举
     */
    public enum Billstatus {
        /**
         * Codes for the send status kept in billstatus: 1 means not sent, 2 sent successfully and
         * 3 send failed.
         */
        VAR_1("未发送","1"),
        VAR_2("发送成功","2"),
        VAR_3("发送失败","3");

        private String name;
        private String value;
        private Billstatus(String name,String value){
            this.name = name;
            this.value = value;
        }
        public String getName(){return name;}
        public String getValue(){return value;}
        /**
         * Scans values() in order and compares each constant's code with equals, so the match is
         * exact and case-sensitive. For example, "3" gives VAR_3, while " 3", "4" or null give
         * null, so callers must check the result.
         */
        public static Billstatus getEnumByValue(String value){
            Billstatus[] tmpEnums = Billstatus.values();
            for (Billstatus tmpEnum : tmpEnums) {
                if(tmpEnum.getValue().equals(value)){
                    return tmpEnum;
                }
            }
            return null;
        }
    }

    /**
     * Notice-type codes 1 to 7, where 3 is "other" and sits between 2 and 4 in value order. The
     * codes and labels are the same as FpyStoreType in the storage-in constants.
     */
    public enum FpyNoticeType {
        VAR_1("库房移交","1"),
        VAR_2("档案盘点","2"),
        VAR_3("其他","3"),
        VAR_4("档案借阅","4"),
        VAR_5("档案鉴定","5"),
        VAR_6("档案销毁","6"),
        VAR_7("档案移交","7");

        private String name;
        private String value;
        private FpyNoticeType(String name, String value){
            this.name = name;
            this.value = value;
        }
        public String getName(){return name;}
        public String getValue(){return value;}
        public static FpyNoticeType getEnumByValue(String value){
            FpyNoticeType[] tmpEnums = FpyNoticeType.values();
            for (FpyNoticeType tmpEnum : tmpEnums) {
                if(tmpEnum.getValue().equals(value)){
                    return tmpEnum;
                }
            }
            return null;
        }
    }

    /**
     * Channel codes: 1 for email, 2 for message reminder.
     */
    public enum FpyNoticeChannel {
        VAR_1("邮件","1"),
        VAR_2("消息提醒","2");

        private String name;
        private String value;
        private FpyNoticeChannel(String name, String value){
            this.name = name;
            this.value = value;
        }
        public String getName(){return name;}
        public String getValue(){return value;}
        public static FpyNoticeChannel getEnumByValue(String value){
            FpyNoticeChannel[] tmpEnums = FpyNoticeChannel.values();
            for (FpyNoticeChannel tmpEnum : tmpEnums) {
                if(tmpEnum.getValue().equals(value)){
                    return tmpEnum;
                }
            }
            return null;
        }
    }

    /**
     *分录字段
     */
    public final static String ENTRYENTITY_FPY_RECIPIENT_SELECT = "fpy_recipient_select";

    public final static String ENTRYENTITY_FPY_RECIPIENT = "fpy_recipient";

    public final static String ENTRYENTITY_FPY_PHONE = "fpy_phone";

    public final static String ENTRYENTITY_FPY_EMAIL = "fpy_email";

    public final static String ENTRYENTITY_FPY_REMARK = "fpy_remark";

    /**
     *单头字段
     */
    public final static String FPY_NOTICE_TYPE = "fpy_notice_type";

    public final static String FPY_NOTICE_CONTENT = "fpy_notice_content";

    public final static String FPY_NOTICE_CHANNEL = "fpy_notice_channel";

    public final static String FPY_APPLY_NO = "fpy_apply_no";

    /**
     *属性
     */
    public final static String ALLPROPERTY = "id,billno,billstatus,creator,modifier,auditor,auditdate,modifytime,createtime,"
        + "entryentity.id,entryentity.modifierfield,entryentity.modifydatefield,"
        + "entryentity.fpy_recipient_select,entryentity.fpy_recipient,entryentity.fpy_phone,entryentity.fpy_email,entryentity.fpy_remark,"
        + "fpy_notice_type,fpy_notice_content,fpy_notice_channel,fpy_apply_no";

    /**
     * Header-only projection, with the same keys as ALLPROPERTY minus every "entryentity." path,
     * for loads that need no rows. A new header field belongs in both strings; a new entry field
     * goes only into ALLPROPERTY, with its prefix.
     */
    public final static String HEADPROPERTY = "id,billno,billstatus,creator,modifier,auditor,auditdate,modifytime,createtime,"
        + "fpy_notice_type,fpy_notice_content,fpy_notice_channel,fpy_apply_no";
}
