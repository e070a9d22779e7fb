/*
 * Names list-page control ids and two cache keys as string constants. The class has no methods.
 */
package kd.eafc.common.constant.custom;

/**
 * @ClassName CommonListConstant
 * @Description: 开发平台列表常用到的控件id常量等
 **/
public class CommonListConstant {
    /**工具栏*/
    public final static String TOOLBARAP ="toolbarap";
    /**列表id*/
    public final static String BILLLISTID = "billlistap";
    /**过滤条件*/
    public final static String FILTERCONTAINERAP = "filtercontainerap";
    /**
     * The HIDE_ and SORT_HIDE_ keys are distinct strings, so their cached values never overwrite
     * each other.
     */
    public static final String HIDE_COLUME_BY_CONFIG_CACHE = "HIDE_COLUME_BY_CONFIG_CACHE";
    public static final String SORT_HIDE_COLUME_BY_CONFIG_CACHE = "SORT_HIDE_COLUME_BY_CONFIG_CACHE";
}
