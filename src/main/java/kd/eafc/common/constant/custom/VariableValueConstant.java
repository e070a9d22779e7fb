package kd.eafc.common.constant.custom;

/**
 * 常量值类
 */
public class VariableValueConstant {

    /** 处理删除/还原/永久删除-操作方式 **/
    public static final String  OP_METHOD = "EAFC_OP_METHOD";
    /** 变更-归档-标识数据 **/
    public static final String  METHOD_ARCHIVING = "METHOD_ARCHIVING";
    /** 组合条件设置，导入字段-存档标识 **/
    public static final String  BATCH_NUM = "EAFC_BATCH_NUM";
    /** 不修改案卷规则案卷编号-是 **/
    public static final String  NO_UPDATE_BOOK_NUM = "NO_UPDATE_BOOK_NUM";
    /** 内容 sync_org 用于梳理档案字段时 是否需要同步到组织 **/
    public static final String  IS_SYNC_ORG = "EAFC_IS_SYNC_ORG";
    /** 标识 是否是初始化中保存数据 **/
    public static final String IS_INIT_SAVE = "EAFC_IS_INIT_SAVE";

}
