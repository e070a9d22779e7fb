/*
 * Holds the string keys one period outline tree form uses: its list model, the period entry, four
 * buttons (save, generate periods, insert and delete adjustment period) and the entry's field
 * names. Every value is a compile-time String constant, so code that references one gets the
 * literal copied in when it is compiled, and only sees a changed value after it is recompiled
 * itself.
 */
package kd.eafc.common.constant.base;

/**
 * Extends CommonConstant, so static members declared there can also be reached through this class
 * name. FIELD_PERIOD here is "fpy_period", the same text FpyPeriodConstant uses for its entry key,
 * while this class's own ENTRY_PERIOD_OUTLINE_TREE is "fpy_periodoutline_tree", so the two
 * same-named constants cannot be swapped.
 */
public class FpyPeriodOutlineTreeConstant extends CommonConstant {

    /**
     * 列表模型
     */
    public static final String ENTRY_PERIOD_OUTLINE_TREE = "fpy_periodoutline_tree";
    /**
     * 表体：期间列表
     */
    public static final String PERIOD_ENTRY = "fpy_period_entry";
    /**
     * 按钮：保存
     */
    public static final String BTN_SAVE = "fpy_save_btn";
    /**
     * 按钮：生成期间
     */
    public static final String BTN_GENERATE_PERIOD = "fpy_generateperiod_btn";
    /**
     * 按钮：插入调整期
     */
    public static final String BTN_INSERT_ADJUST = "fpy_insertadjust";
    /**
     * 按钮：删除调整期
     */
    public static final String BTN_DELETE_ADJUST = "fpy_deleteadjust";
    /**
     *  字段：期间
     */
    public static final String FIELD_PERIOD = "fpy_period";
    /**
     *  字段：期间年1
     */
    public static final String FIELD_PERIOD_YEAR1 = "fpy_periodyear1";
    /**
     *  字段：期间年
     */
    public static final String FIELD_PERIOD_YEAR = "fpy_periodyear";
    /**
     *  字段：期间号
     */
    public static final String FIELD_PERIOD_NUMBER = "fpy_periodnumber";
    /**
     *  字段：期间号2
     */
    public static final String FIELD_PERIOD_NUMBER2 = "fpy_periodnumber2";
    /**
     *  字段：调整类型
     */
    public static final String FIELD_ADJUST_TYPE = "fpy_adjusttype";
    /**
     *  字段：显示起始日期
     */
    public static final String FIELD_OUTLINE_BEGIN_DATE = "fpy_outlinebegindate";
    /**
     *  字段：显示结束日期
     */
    public static final String FIELD_OUTLINE_END_DATE = "fpy_outlineenddate";
    /**
     *  字段：是否调整期
     */
    public static final String FIELD_IS_ADJUST_PERIOD = "fpy_isadjustperiod";
    /**
     *  字段：期间季度
     */
    public static final String FIELD_PERIOD_QUARTER = "fpy_periodquarter";
    /**
     *  字段：开始日期
     */
    public static final String FIELD_BEGIN_DATE = "fpy_begindate";
    /**
     *  字段：结束日期
     */
    public static final String FIELD_END_DATE = "fpy_enddate";
    /**
     *  字段：生成方式
     */
    public static final String FIELD_GENERATE_TYPE = "fpy_generatetype";
    /**
     *  字段：期间名称
     */
    public static final String FIELD_PERIOD_NAME = "fpy_periodname";
    /**
     *  字段：期间Id
     */
    public static final String FIELD_PERIOD_ID = "fpy_periodid";
    /**
     *  字段：显示起始日期1
     */
    public static final String FIELD_OUTLINE_BEGIN_DATE1 = "fpy_outlinebegindate1";
    /**
     *  字段：调整序号
     */
    public static final String FIELD_TIMES = "fpy_times";


}
