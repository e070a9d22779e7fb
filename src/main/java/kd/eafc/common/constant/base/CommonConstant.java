/*
 * Shared string keys for save and submit operations, toolbar controls and common group, id and
 * name fields.
 */
package kd.eafc.common.constant.base;

public class CommonConstant {


    public static  final  String OPERATE_SAVE  = "save";
    public static  final  String OPERATE_SUBMIT  = "submit";

    public static final String OPERATE_SAVE_AND_ADDNEW = "saveandaddnew";
    /**
     * Control keys of toolbars, separate from the operation keys above.
     */
    public static final String AP_TOOL_BAR ="toolbarap";
    public static final String AP_ADVCON_TOOL_BAR ="advcontoolbarap";

    public static final String GROUP="group";
    public static final String FIELD_ID = "id";
    public static final String FIELD_NAME = "name";

}
