package kd.eafc.common.constant.fm;

/**
 * 当前用户信息
 */
public class FpyUserInfoConstant {

    /** 字段标识（ 4） **/
    //用户id
    public static final String USERID = "eafc_userid";
    //用户名称
    public static final String USER_NAME = "eafc_user_name";
    //用户类型
    public static final String USER_TYPE = "eafc_user_type";
    //用户单位
    public static final String USER_ORG = "eafc_user_org";


}
