/*
 * Holds the entity key, table name and field keys of the voucher pilot form so other code can
 * refer to them by constant, plus two enums that map stored status codes to display names. DT is
 * resolved from FORMBILLID through the platform's EntityMetadataCache when the class is first
 * loaded, so the form metadata has to be available by then. ALLPROPERTY and HEADPROPERTY join the
 * field keys into comma-separated selection lists; here they hold identical text, since every key
 * listed is a header field. Each enum's getEnumByValue turns a stored code back into its constant.
 */
package kd.eafc.common.constant.aruse;

import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.entity.EntityMetadataCache;

/**
 * <p>
 * Description: 凭证试点管理 动态对象类型
 * </p>
 */
public class EafcVoucherPilotConstant {
    public static final String FORMBILLID = "eafc_voucher_pilot";
    /**
     * Evaluated once during static initialization and then shared by every caller of this class.
     */
    public static final DynamicObjectType DT = EntityMetadataCache.getDataEntityType(FORMBILLID);

    /**
     *	 主键
     */
    public static final String ID = "id";
    /**
     * Physical table name, which differs from the entity key FORMBILLID.
     */
    public static final String TABLE_NAME = "tk_eafc_voucher_pilot";

    /**
     * 单据编号
        */
    public static final String BILLNO = "billno";
    /**
    * 单据状态
    */
    public static final String BILLSTATUS = "billstatus";
    /**
    * 创建人
    */
    public static final String CREATOR = "creator";
    /**
    * 修改人
    */
    public static final String MODIFIER = "modifier";
    /**
    * 审核人
    */
    public static final String AUDITOR = "auditor";
    /**
    * 审核日期
    */
    public static final String AUDITDATE = "auditdate";
    /**
    * 最后修改时间
    */
    public static final String MODIFYTIME = "modifytime";
    /**
    * 创建时间
    */
    public static final String CREATETIME = "createtime";
    /**
    * 组织
    */
    public static final String ORG = "org";
    /**
    * 账套类型
    */
    public static final String BOOK_TYPE = "eafc_book_type";
    /**
    * 会计期间
    */
    public static final String PERIOD = "eafc_period";
    /**
    * 凭证编号
    */
    public static final String NUMBER = "eafc_number";
    /**
    * 附件个数
    */
    public static final String ATTACHMENTNUM = "eafc_attachmentnum";
    /**
    * 状态
    */
    public static final String STATUS = "eafc_status";
    /**
    * 下载次数
    */
    public static final String DOWNLOAD_COUNT = "eafc_download_count";
    /**
    * 操作人
    */
    public static final String OPT_USER = "eafc_opt_user";
    /**
    * 操作时间
    */
    public static final String OPT_DATE = "eafc_opt_date";
    /**
    * 文件路径
    */
    public static final String FILEURL = "eafc_fileurl";
    /**
    * 下载最后一次时间
    */
    public static final String DOWNLOAD_LASTTIME = "eafc_download_lasttime";
    /**
    * 生成最后一次时间
    */
    public static final String DATA_LASTTIME = "eafc_data_lasttime";
    /**
     * 所有字段
     */
    public static final String ALLPROPERTY =
        "id,billno,billstatus,creator,modifier,auditor,auditdate,modifytime,createtime,org,eafc_book_type,eafc_period,eafc_number,eafc_attachmentnum,eafc_status,eafc_download_count,eafc_opt_user,eafc_opt_date,eafc_fileurl,eafc_download_lasttime,eafc_data_lasttime";
    /**
     * 头部字段
     */
    public static final String HEADPROPERTY =
        "id,billno,billstatus,creator,modifier,auditor,auditdate,modifytime,createtime,org,eafc_book_type,eafc_period,eafc_number,eafc_attachmentnum,eafc_status,eafc_download_count,eafc_opt_user,eafc_opt_date,eafc_fileurl,eafc_download_lasttime,eafc_data_lasttime";


    /**
     * 单据状态
     */
    public enum Billstatus {

        /**
         * Each constant pairs a display name with the single-letter code stored in the BILLSTATUS
         * field; getEnumByValue matches the code, not the name.
         */
        VAR_A("暂存", "A"),
        VAR_B("已提交", "B"),
        VAR_C("已审核", "C"),
        ;
        /**
         * Assigned only in the constructor; no method here changes them after that.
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
         * Linear scan over values() comparing with equals on each constant's code, so matching is
         * exact and case-sensitive: "B" yields VAR_B, while "b" or "D" yields null. A null
         * argument also yields null rather than throwing, because equals is called on the non-null
         * code.
         */
        public static  Billstatus getEnumByValue(String value){
            Billstatus[] tmpEnums = Billstatus.values();
            for (Billstatus tmpEnum : tmpEnums) {
                if(tmpEnum.getValue().equals(value)){
                    return tmpEnum;
                }
            }
            // Callers must handle null whenever the code matches none of the three constants.
            return null;
        }
    }
/**
* 状态
*/
    public enum Status {

        /**
         * Codes stored in the STATUS field: "1" maps to VAR_1 and "2" to VAR_2.
         */
        VAR_1("已报送", "1"),
        VAR_2("待报送", "2"),
        ;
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
         * Same exact-match scan as Billstatus.getEnumByValue: "2" returns VAR_2, while "0", an
         * empty string or null return null.
         */
        public static  Status getEnumByValue(String value){
            Status[] tmpEnums = Status.values();
            for (Status tmpEnum : tmpEnums) {
                if(tmpEnum.getValue().equals(value)){
                    return tmpEnum;
                }
            }
            return null;
        }
    }

}
