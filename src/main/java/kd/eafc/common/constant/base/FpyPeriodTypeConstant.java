package kd.eafc.common.constant.base;

/**
 * 描述: 模型中用到的一些常用常用<br>
 */
public class FpyPeriodTypeConstant extends CommonConstant {

    /**
     * 表体：期间类型列表
     */
    public static final String ENTRY_FPY_PERIOD_TYPE = "fpy_period_type";

    /**
     * 字段：调整类型
     */
    public static final String FIELD_ADJUST_TYPE = "fpy_adjusttype";
    /**
     * 字段：调整序号
     */
    public static final String FIELD_TIMES = "fpy_times";
    /**
     * 字段：生成方式
     */
    public static final String FIELD_GENERATE_TYPE = "fpy_generatetype";

}
