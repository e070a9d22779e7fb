package kd.eafc.common.constant.custom;

/**
 * @ClassName BillOperateConstant
 * @Description 单据事件常量
 **/
public class BillOperateConstant {

    /**
     * Operation keys are matched as exact lower-case strings.
     */
    public final static String SAVE = "save";

    /**
     * 导入类型
     */
    public final static String IMPORT_TYPE_NEW = "new";//仅新增
    /**
     * override is a prefix of overridenew, so import-type checks must use equals; startsWith or
     * contains would match both.
     */
    public final static String IMPORT_TYPE_OVERRIDE = "override";//仅覆盖
    public final static String IMPORT_TYPE_OVERRIDENEW = "overridenew";//覆盖新增
}
