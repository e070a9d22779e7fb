/*
 * Centralizes the property keys, table name and coded option sets for the receiver entity, so form
 * and persistence code can refer to fields through constants instead of repeated literals. The
 * entity type DT is resolved from FORMBILLID once, when the class is first initialized, and is
 * then shared by every caller. ALLPROPERTY and HEADPROPERTY are comma-joined selection lists of
 * those same keys. Each nested enum pairs a display label with a stored code, and its
 * getEnumByValue turns a stored code back into a constant.
 */
package kd.eafc.common.constant.fm;

import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.entity.EntityMetadataCache;

public class EafcReceiverConstant {

    /** 数据单据标识及系统固有字段 **/
    //数据单据标识
    public static final String FORMBILLID = "eafc_receiver";
    //数据实体
    public static final DynamicObjectType DT = EntityMetadataCache.getDataEntityType(FORMBILLID);
    //内码
    public static final String ID = "id";
    //数据表名
    public static final String TABLE_NAME = "tk_eafc_receiver";

    /** 字段标识 **/
    //基础信息标识（ 8）
    //接收方编号
    public static final String RECEIVE_NO = "eafc_receive_no";
    //接收方名称
    public static final String RECEIVE_NAME = "eafc_receive_name";
    //接收方式
    public static final String RECEIVE_MODE = "eafc_receive_mode";
    //接收类型
    public static final String RECEIVE_TYPE = "eafc_receive_type";
    //传输方式
    public static final String TRANSFER_TYPE = "eafc_transfer_type";
    //接收人
    public static final String RECIPIENT = "eafc_recipient";
    //电子档案室
    public static final String ARCORG = "eafc_arcorg";
    //接收部门
    public static final String ORG = "org";
    //系统固有标识
    //接收人
    public static final String EXT_RECIPIENT = "eafc_ext_recipient";
    //接收单位
    public static final String EXT_ORG = "eafc_ext_org";
    //接收部门
    public static final String EXT_DEPT = "eafc_ext_dept";
    //接收方手机号
    public static final String RECIPIENT_MOBILE = "eafc_recipient_mobile";
    //创建人
    public static final String CREATER = "eafc_creater";
    //创建日期
    public static final String CREATEDATE = "eafc_createdate";
    //修改人
    public static final String MODIFIER = "eafc_modifier";
    //修改日期
    public static final String MODIFYDATE = "eafc_modifydate";
    //服务器标识（ 7）
    //服务器类型
    public static final String SERVER_TYPE = "eafc_server_type";
    //服务器名称
    public static final String SERVER_NAME = "eafc_server_name";
    //服务器地址
    public static final String SERVER_ADDRESS = "eafc_server_address";
    //授权接口
    public static final String AUTH_API = "eafc_auth_api";
    //端口
    public static final String PORT = "eafc_port";
    //账号
    public static final String ACCOUNT = "eafc_account";
    //密钥
    public static final String SECRET_KEY = "eafc_secret_key";
    //传输接口标识（ 2）
    //传递接收信息至数字档案室接口
    public static final String DELIVER_API = "eafc_deliver_api";
    //整合归档数据至电子档案室接口
    public static final String MERGE_API = "eafc_merge_api";

    /**
     * Written out as a literal rather than built from the constants above, so renaming or adding a
     * key means editing this string too; it holds id followed by every field key declared above,
     * in declaration order.
     */
    public static final String ALLPROPERTY = "id,eafc_receive_no,eafc_receive_name,eafc_receive_mode,eafc_receive_type,eafc_transfer_type,eafc_recipient,eafc_arcorg,org,eafc_ext_recipient,eafc_ext_org,eafc_ext_dept,eafc_recipient_mobile,eafc_creater,eafc_createdate,eafc_modifier,eafc_modifydate,eafc_server_type,eafc_server_name,eafc_server_address,eafc_auth_api,eafc_port,eafc_account,eafc_secret_key,eafc_deliver_api,eafc_merge_api";
    /**
     * Character for character the same key list as ALLPROPERTY, so either one selects all of the
     * fields declared above.
     */
    public static final String HEADPROPERTY = "id,eafc_receive_no,eafc_receive_name,eafc_receive_mode,eafc_receive_type,eafc_transfer_type,eafc_recipient,eafc_arcorg,org,eafc_ext_recipient,eafc_ext_org,eafc_ext_dept,eafc_recipient_mobile,eafc_creater,eafc_createdate,eafc_modifier,eafc_modifydate,eafc_server_type,eafc_server_name,eafc_server_address,eafc_auth_api,eafc_port,eafc_account,eafc_secret_key,eafc_deliver_api,eafc_merge_api";

    /** 枚举类 **/
    /**接收方式**/
    public enum ReceiveMode {
        /**
         * The first argument is the label shown to users and the second is the code that
         * getEnumByValue matches, so passing a label such as 在线接收 to getEnumByValue yields null.
         */
        VAR_1("在线接收", "1"),
        VAR_2("线下接收", "2");
        private String name;
        private String value;
        ReceiveMode(String name, String value) {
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
         * argument exactly; getEnumByValue("2") gives VAR_2, while "02", " 2" or null all give
         * null, so callers must check the result before calling getName or getValue on it.
         */
        public static ReceiveMode getEnumByValue(String value){
            ReceiveMode[] tmpEnums = ReceiveMode .values();
            for (ReceiveMode tmpEnum : tmpEnums) {
                if(tmpEnum.getValue().equals(value))
                    return tmpEnum;
            }
            return null;
        }
    }

    /**接收类型**/
    public enum ReceiveType {
        VAR_1("对内", "1"),
        VAR_2("对外", "2");
        private String name;
        private String value;
        ReceiveType(String name, String value) {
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
         * Same exact-match lookup as ReceiveMode: "1" gives VAR_1, and any code other than "1" or
         * "2" gives null.
         */
        public static ReceiveType getEnumByValue(String value){
            ReceiveType[] tmpEnums = ReceiveType .values();
            for (ReceiveType tmpEnum : tmpEnums) {
                if(tmpEnum.getValue().equals(value))
                    return tmpEnum;
            }
            return null;
        }
    }

    /**传输方式**/
    public enum TransferType {
        VAR_1("API", "1"),
        VAR_2("文件服务器", "2"),
        VAR_3("自定义", "3");
        private String name;
        private String value;
        TransferType(String name, String value) {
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
         * Codes run from 1 to 3 here; getEnumByValue("3") gives VAR_3 and "4" gives null.
         */
        public static TransferType getEnumByValue(String value){
            TransferType[] tmpEnums = TransferType .values();
            for (TransferType tmpEnum : tmpEnums) {
                if(tmpEnum.getValue().equals(value))
                    return tmpEnum;
            }
            return null;
        }
    }

    /**服务器类型**/
    public enum ServerType {
        VAR_1("FTPS", "1"),
        VAR_2("FTP", "2"),
        VAR_3("MINIO", "3");
        private String name;
        private String value;
        ServerType(String name, String value) {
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
         * Matches on the numeric code, not the protocol label, so getEnumByValue("FTP") gives null
         * while "2" gives VAR_2.
         */
        public static ServerType getEnumByValue(String value){
            ServerType[] tmpEnums = ServerType .values();
            for (ServerType tmpEnum : tmpEnums) {
                if(tmpEnum.getValue().equals(value))
                    return tmpEnum;
            }
            return null;
        }
    }

}
