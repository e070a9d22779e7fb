package kd.eafc.common.constant.custom;

/**
 * 利用登记表单常量集合
 * @className: RecordBillFormConstant
 */
public class RecordBillFormConstant {

    /**档案Id集合**/
    public final static String IDS = "IDS";
    /**组卷Id集合**/
    public final static String VOLUME_IDS = "VOLUME_IDS";
    /**登记类型 1文件 2组卷**/
    public final static String RECORD_TYPE = "RECORD_TYPE";
    /**批次号及当前档案Id和节点**/
    public final static String BATCH_NUM = "BATCH_NUM";
    /**利用登记业务号**/
    public final static String RECORD_BUSNUM = "RECORD_BUSNUM";
    /**档案类型为文件**/
    public final static String RECORD_TYPE_FILE = "RECORD_TYPE_FILE";
    /**档案类型为卷**/
    public final static String RECORD_TYPE_VOLUME = "RECORD_TYPE_VOLUME";
}
