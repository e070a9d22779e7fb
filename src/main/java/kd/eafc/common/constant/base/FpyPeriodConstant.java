package kd.eafc.common.constant.base;

/**
* 描述: 模型中用到的一些常用常用<br>
*/
public class FpyPeriodConstant extends CommonConstant {

    /**
     * 表体：期间列表
     */
    public static final String ENTRY_PERIOD_OUTLINE_TREE = "fpy_period";

    /**
     * 字段：期间类型
     */
    public static final String FILED_PERIOD_TYPE = "fpy_periodtype";

    /**
     * 字段：期间大纲
     */
    public static final String FILED_PERIOD_OUTLINE = "fpy_periodoutline";
    /**
     *  字段：期间年
     */
    public static final String FIELD_PERIOD_YEAR = "fpy_periodyear";

}
