/*
 * Keys of the entities and pages used to save boxes and to import vouchers, one constant per key,
 * with each one's purpose noted beside it.
 */
package kd.eafc.common.constant.collect;

public class FormPageConstant {
    public final static String EAFC_RECORD_SAVE_PRT = "eafc_record_save_prt";// 卷盒保存报文日志实体
    public final static String EAFC_RECORD_SAVE = "eafc_record_save";// 卷盒保存实体
    public final static String EAFC_RS_PROCESS = "eafc_rs_process";//导入凭证流程
    public final static String EAFC_RS_BASEINFO = "eafc_rs_baseinfo";//导入凭证基本信息
    public final static String EAFC_RS_CHECK = "eafc_rs_check";//导入凭证检测
    public final static String EAFC_RS_RECORD = "eafc_rs_record";//导入凭证结果
    public final static String EAFC_RS_RECORDTAB = "eafc_rs_recordtab";//导入凭证结果拆分容器tab
    public final static String EAFC_RS_SUCCESS = "eafc_rs_success";//导入凭证结果成功列表
}
