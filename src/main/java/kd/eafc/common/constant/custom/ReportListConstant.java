package kd.eafc.common.constant.custom;

/**
 * 报表列表常量集合
 * @className: ReportListConstant
 */
public class ReportListConstant {

    /**报表展示级别**/
    public final static String DATA_SHOW_MODE = "DATA_SHOW_MODE";

    /**报表展示级别关联卷**/
    public final static String DATA_SHOW_MODE_REL = "REL";

    /**报表展示级别不关联卷**/
    public final static String DATA_SHOW_MODE_NOREL = "NOREL";

    /**只查文件**/
    public final static String DATA_SHOW_MODE_ARCHIVE= "ARCHIVE";

    /**只查案卷**/
    public final static String DATA_SHOW_MODE_VOLUME = "VOLUME";

}
