/*
 * Holds the string keys of the half-year report archive form: its header fields, the
 * `eafc_entryfile` attachment entry fields, and two comma-joined field lists for loading whole
 * records or header-only records. The nested enums pair each stored option code with its display
 * label. Code that reads or writes these records uses the constants as property keys. It uses the
 * `getEnumByValue` lookups to turn a stored code back into a typed option. The entity type in `DT`
 * is fetched once, when the class is first initialised.
 */
package kd.eafc.common.constant.base;

import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.entity.EntityMetadataCache;

/**
 * `DT` is a static field, so the first use of any constant that is not a compile-time string
 * forces `EntityMetadataCache.getDataEntityType(FORMBILLID)` to run during class initialisation.
 * If that lookup throws, the class fails to initialise and later uses fail too. `ALLPROPERTY`
 * lists header keys plus entry keys written as `eafc_entryfile.<field>`. `HEADPROPERTY` is the
 * same header list without any `eafc_entryfile` key, so a query using it returns no attachment
 * rows. Any field added here must be added to `ALLPROPERTY`, and to `HEADPROPERTY` if it is a
 * header field.
 */
public class EafcReportHalfYearConstant {

/**
* 单据标识
*/
public static final String FORMBILLID = "eafc_report_half_year";
/**
* 获取当前实体类型
*/
public static final DynamicObjectType DT = EntityMetadataCache.getDataEntityType(FORMBILLID);
/**
 * ID
 */
public static final String ID = "id";
/**
 * 表名
 */
public static final String TABLE_NAME = "tk_eafc_report_half_year";
/**
 * 单据编号
 */
public static final String BILLNO = "billno";
/**
 * 单据状态
 */
public static final String BILLSTATUS = "billstatus";
/**
 * 创建人
 */
public static final String CREATOR = "creator";
/**
 * 修改人
 */
public static final String MODIFIER = "modifier";
/**
 * 审核人
 */
public static final String AUDITOR = "auditor";
/**
 * 审核日期
 */
public static final String AUDITDATE = "auditdate";
/**
 * 修改时间
 */
public static final String MODIFYTIME = "modifytime";
/**
 * 创建时间
 */
public static final String CREATETIME = "createtime";
/**
 * 核算组织
 */
public static final String ORG = "org";
/**
 * 批次号
 */
public static final String BATCHNUM = "eafc_batchnum";
/**
 * 档案号
 */
public static final String ARCHIVENUM = "eafc_archivenum";
/**
 * 出库状态
 */
public static final String STOCK_STATUS = "eafc_stock_status";
/**
 * 数据状态
 */
public static final String DATA_STAUTS = "eafc_data_stauts";
/**
 * 保管期限
 */
public static final String FEXPIRE_TIME = "eafc_fexpire_time";
/**
 * 移交时间
 */
public static final String TRANSFER_TIME = "eafc_transfer_time";
/**
 * 移交状态
 */
public static final String TRANSFER_STATUS = "eafc_transfer_status";
/**
 * 实体类型
 */
public static final String ENTITY_STATUS = "eafc_entity_status";
/**
 * 唯一标识
 */
public static final String UNIQUEID = "eafc_uniqueid";
/**
 * 簿式类型
 */
public static final String BOOK_TYPE = "eafc_book_type";
/**
 * 归档人员
 */
public static final String ARCHIVE_USER = "eafc_archive_user";
/**
 * 附件信息--分录ID
 */
public static final String ENTRYENTITYID_EAFC_ENTRYFILE = "eafc_entryfile";
/**
 * 附件信息--文件格式
 */
public static final String ENTRYFILE_FILETYPE = "eafc_filetype";
/**
 * 附件信息--文件名称
 */
public static final String ENTRYFILE_FILENAME = "eafc_filename";
/**
 * 附件信息--文件下载路径
 */
public static final String ENTRYFILE_FILEURL = "eafc_fileurl";
/**
 * 附件信息--创建时间
 */
public static final String ENTRYFILE_FILE_CREATETIME = "eafc_file_createtime";
/**
 * 附件信息--更新时间
 */
public static final String ENTRYFILE_FILE_UPDATETIME = "eafc_file_updatetime";
/**
 * 附件信息--业务疏通是否签收
 */
public static final String ENTRYFILE_SIGN = "eafc_sign";
/**
 * 附件信息--凭证定位WS
 */
public static final String ENTRYFILE_DECIMALFIELD = "eafc_decimalfield";
/**
 * 附件信息--文件MD5值
 */
public static final String ENTRYFILE_FILEHASH = "eafc_filehash";
/**
 * 附件信息--签章结构代码
 */
public static final String ENTRYFILE_CODE = "eafc_code";
/**
 * 附件信息--电子文件版式
 */
public static final String ENTRYFILE_DOC_FILEFD = "eafc_doc_filefd";
/**
 * 对方单位
 */
public static final String BASEDATAFIELD = "eafc_basedatafield";
/**
 * 占用状态
 */
public static final String CHECK_STATUS = "eafc_check_status";
/**
 * 文件归档编号
 */
public static final String FILE_CODE = "eafc_file_code";
/**
 * 文件签章
 */
public static final String FILE_SIGN = "eafc_file_sign";
/**
 * 所属期间
 */
public static final String PERIOD = "eafc_period";
/**
 * 最早归档时间
 */
public static final String ARCHIVE_TIME = "eafc_archive_time";
/**
 * 更新时间
 */
public static final String UPDATE_TIME = "eafc_update_time";
/**
 * 业务
 */
public static final String BUSINESS = "eafc_business";
/**
 * 卷（案）名
 */
public static final String VOLUME = "eafc_volume";
/**
 * 加密方式
 */
public static final String ENCRYPT_TYPE = "eafc_encrypt_type";
/**
 * 文件方式
 */
public static final String FILE_WAY = "eafc_file_way";
/**
 * 文件数量
 */
public static final String FILECOUNT = "eafc_filecount";
/**
 * 页数
 */
public static final String PAGECOUNT = "eafc_pagecount";
/**
 * 装盒编号
 */
public static final String BOX_NO = "eafc_box_no";
/**
 * 案卷移交责任人
 */
public static final String DUTY_USER = "eafc_duty_user";
/**
 * 开放日志
 */
public static final String OPEN_LOG = "eafc_open_log";
/**
 * 备注
 */
public static final String DESC = "eafc_desc";
/**
 * 保管期限
 */
public static final String STORAGE_PERIOD = "eafc_storage_period";
/**
 * 登记时间
 */
public static final String REGISTER_TIME = "eafc_register_time";
/**
 * 登记人
 */
public static final String REGISTER = "eafc_register";
/**
 * 关联
 */
public static final String RELATION = "eafc_relation";
/**
 * 卷关联号
 */
public static final String VOLUME_RELATIONID = "eafc_volume_relationid";
/**
 * 案卷内流水号
 */
public static final String VOLUME_SERIAL_NO = "eafc_volume_serial_no";
/**
 * 科目词
 */
public static final String SUBJECTWORD = "eafc_subjectword";
/**
 * 账簿关联号
 */
public static final String BOOK_RELATIONID = "eafc_book_relationid";
/**
 * 卷的类型
 */
public static final String VOLUME_TYPE = "eafc_volume_type";
/**
 * 卷装盒状态
 */
public static final String FILE_STATUS = "eafc_file_status";
/**
 * 卷校验结果
 */
public static final String CHECK_RESULT = "eafc_check_result";
/**
 * 卷检查状态
 */
public static final String VOLCHECK_STATUS = "eafc_volcheck_status";
/**
 * 卷检测结果
 */
public static final String VOLCHECK_RESULT = "eafc_volcheck_result";
/**
 * 装盒状态
 */
public static final String BOX_STATUS = "eafc_box_status";
/**
 * 检测状态
 */
public static final String INSPECT_STATUS = "eafc_inspect_status";
/**
 * 检测信息
 */
public static final String INSPECT_DETAIL = "eafc_inspect_detail";
/**
 * 失败原因
 */
public static final String REMOVE_REASON = "eafc_remove_reason";
/**
 * 移除标记
 */
public static final String REMOVE_SYMBOL = "eafc_remove_symbol";
/**
 * 来源系统
 */
public static final String SOURCE_SYSTEM = "eafc_source_system";
/**
 * 归档年度
 */
public static final String ARC_YEAR = "eafc_arc_year";
/**
 * 归档月份
 */
public static final String ARC_MONTH = "eafc_arc_month";
/**
 * 附件数量
 */
public static final String ATTACHMENT_COUNT = "eafc_attachment_count";
/**
 * 签收状态
 */
public static final String SIGN_STATUS = "eafc_sign_status";
/**
 * 档案盒编号
 */
public static final String BOX = "eafc_box";
/**
 * 位置对象
 */
public static final String SHELF_LOCATION_OBJ = "eafc_shelf_location_obj";
/**
 * 凭证所属年度
 */
public static final String YEAR = "eafc_year";
/**
 * 凭证所属半年
 */
public static final String HALF_YEAR = "eafc_half_year";
/**
 * 类型
 */
public static final String TYPE = "eafc_type";
/**
 * 币种
 */
public static final String CURRENCY = "eafc_currency";
/**
 * 凭证所属公司
 */
public static final String VOUCHERORGNAME = "eafc_voucherorgname";
/**
 * 凭证所属公司代码
 */
public static final String VOUCHERORGNUMBER = "eafc_voucherorgnumber";
/**
 * 获取所有字段
 */
public static final String ALLPROPERTY = "id,billno,billstatus,creator,modifier,auditor,auditdate,modifytime,createtime,org,eafc_batchnum,eafc_archivenum,eafc_stock_status,eafc_data_stauts,eafc_fexpire_time,eafc_transfer_time,eafc_transfer_status,eafc_entity_status,eafc_uniqueid,eafc_book_type,eafc_archive_user,eafc_entryfile.id,eafc_entryfile.eafc_filetype,eafc_entryfile.eafc_filename,eafc_entryfile.eafc_fileurl,eafc_entryfile.eafc_file_createtime,eafc_entryfile.eafc_file_updatetime,eafc_entryfile.eafc_sign,eafc_entryfile.eafc_decimalfield,eafc_entryfile.eafc_filehash,eafc_entryfile.eafc_code,eafc_entryfile.eafc_doc_filefd,eafc_basedatafield,eafc_check_status,eafc_file_code,eafc_file_sign,eafc_period,eafc_archive_time,eafc_update_time,eafc_business,eafc_volume,eafc_encrypt_type,eafc_file_way,eafc_filecount,eafc_pagecount,eafc_box_no,eafc_duty_user,eafc_open_log,eafc_desc,eafc_storage_period,eafc_register_time,eafc_register,eafc_relation,eafc_volume_relationid,eafc_volume_serial_no,eafc_subjectword,eafc_book_relationid,eafc_volume_type,eafc_file_status,eafc_check_result,eafc_volcheck_status,eafc_volcheck_result,eafc_box_status,eafc_inspect_status,eafc_inspect_detail,eafc_remove_reason,eafc_remove_symbol,eafc_source_system,eafc_arc_year,eafc_arc_month,eafc_attachment_count,eafc_sign_status,eafc_box,eafc_shelf_location_obj,eafc_year,eafc_half_year,eafc_type,eafc_currency,eafc_voucherorgname,eafc_voucherorgnumber";
/**
 * 获取表头字段（除明细字段）
 */
public static final String HEADPROPERTY = "id,billno,billstatus,creator,modifier,auditor,auditdate,modifytime,createtime,org,eafc_batchnum,eafc_archivenum,eafc_stock_status,eafc_data_stauts,eafc_fexpire_time,eafc_transfer_time,eafc_transfer_status,eafc_entity_status,eafc_uniqueid,eafc_book_type,eafc_archive_user,eafc_basedatafield,eafc_check_status,eafc_file_code,eafc_file_sign,eafc_period,eafc_archive_time,eafc_update_time,eafc_business,eafc_volume,eafc_encrypt_type,eafc_file_way,eafc_filecount,eafc_pagecount,eafc_box_no,eafc_duty_user,eafc_open_log,eafc_desc,eafc_storage_period,eafc_register_time,eafc_register,eafc_relation,eafc_volume_relationid,eafc_volume_serial_no,eafc_subjectword,eafc_book_relationid,eafc_volume_type,eafc_file_status,eafc_check_result,eafc_volcheck_status,eafc_volcheck_result,eafc_box_status,eafc_inspect_status,eafc_inspect_detail,eafc_remove_reason,eafc_remove_symbol,eafc_source_system,eafc_arc_year,eafc_arc_month,eafc_attachment_count,eafc_sign_status,eafc_box,eafc_shelf_location_obj,eafc_year,eafc_half_year,eafc_type,eafc_currency,eafc_voucherorgname,eafc_voucherorgnumber";
/**
 * 单据状态_Billstatus
 */
public enum Billstatus {
/**
 * Bill status codes are the letters A, B and C, not digits, so a stored value must be matched as
 * the exact upper-case letter.
 */
VAR_A("暂存","A"),
VAR_B("已提交","B"),
VAR_C("已审核","C"),;
/**
 * Both fields are set only by the constructor and have no setters, so each constant keeps its
 * label and code for the life of the program.
 */
private String name;
private String value;
private Billstatus(String name, String value){
this.name = name;
this.value = value;
}
public String getName() {
return name;
}
public String getValue() {
return value;
}
/**
 * Scans `values()` in declaration order and returns the first constant whose code equals the
 * argument exactly. For example, "B" returns `VAR_B`. Lower-case "b", null, or an unknown code all
 * return null, so callers must check for null before calling `getName`.
 */
public static Billstatus getEnumByValue(String value){
for (Billstatus tmpEnum : Billstatus.values()) {
if(tmpEnum.getValue().equals(value)){
return tmpEnum;
}
}
return null;
}
}
/**
 * 出库状态_StockStatus
 */
public enum StockStatus {
/**
 * Stock status uses code 1 for not yet issued and code 2 for issued. There is no third state, so
 * any other stored code looks up to null.
 */
VAR_1("未出库","1"),
VAR_2("已出库","2"),;
private String name;
private String value;
private StockStatus(String name, String value){
this.name = name;
this.value = value;
}
public String getName() {
return name;
}
public String getValue() {
return value;
}
/**
 * The comparison is `String.equals` on the stored code, with no trimming or number parsing. So "
 * 1" or "01" does not match `VAR_1` and returns null.
 */
public static StockStatus getEnumByValue(String value){
for (StockStatus tmpEnum : StockStatus.values()) {
if(tmpEnum.getValue().equals(value)){
return tmpEnum;
}
}
return null;
}
}
/**
 * 数据状态_DataStauts
 */
public enum DataStauts {
/**
 * The data status codes are not contiguous: 1 to 5, then 9, 11 and 12. Codes 6, 7, 8 and 10 have
 * no constant. Constant names follow the code, so `VAR_9` is code "9" and not the ninth entry.
 */
VAR_1("待匹配","1"),
VAR_2("待组卷","2"),
VAR_3("已组卷","3"),
VAR_4("归档中","4"),
VAR_5("已归档","5"),
VAR_9("被移除","9"),
VAR_11("异常","11"),
VAR_12("检测中","12"),;
private String name;
private String value;
private DataStauts(String name, String value){
this.name = name;
this.value = value;
}
public String getName() {
return name;
}
public String getValue() {
return value;
}
/**
 * Trace: "11" is compared with "1", "2", "3", "4", "5", "9", then "11", and returns `VAR_11`. The
 * input "6" matches nothing and returns null. Because matching is by whole string, "1" never
 * matches "11" or "12".
 */
public static DataStauts getEnumByValue(String value){
for (DataStauts tmpEnum : DataStauts.values()) {
if(tmpEnum.getValue().equals(value)){
return tmpEnum;
}
}
return null;
}
}
/**
 * 移交状态_TransferStatus
 */
public enum TransferStatus {
/**
 * Transfer status has only two codes, 1 and 2. A record with no transfer code stored looks up to
 * null, not to `VAR_1`.
 */
VAR_1("未移交","1"),
VAR_2("已移交","2"),;
private String name;
private String value;
private TransferStatus(String name, String value){
this.name = name;
this.value = value;
}
public String getName() {
return name;
}
public String getValue() {
return value;
}
public static TransferStatus getEnumByValue(String value){
for (TransferStatus tmpEnum : TransferStatus.values()) {
if(tmpEnum.getValue().equals(value)){
return tmpEnum;
}
}
return null;
}
}
/**
 * 实体类型_EntityStatus
 */
public enum EntityStatus {
/**
 * Entity type code 1 is electronic only; code 2 is electronic plus paper.
 */
VAR_1("电子","1"),
VAR_2("电子+纸质","2"),;
private String name;
private String value;
private EntityStatus(String name, String value){
this.name = name;
this.value = value;
}
public String getName() {
return name;
}
public String getValue() {
return value;
}
public static EntityStatus getEnumByValue(String value){
for (EntityStatus tmpEnum : EntityStatus.values()) {
if(tmpEnum.getValue().equals(value)){
return tmpEnum;
}
}
return null;
}
}
/**
 * 占用状态_CheckStatus
 */
public enum CheckStatus {
/**
 * Codes 4 and 5 repeat the occupied and timed-out states of codes 2 and 3, with the extra
 * condition given in their labels. Code that tests for an occupied or timed-out record by code
 * must consider both codes of each pair.
 */
VAR_1("未占用","1"),
VAR_2("已占用","2"),
VAR_3("占用超时","3"),
VAR_4("已占用（不展示数据）","4"),
VAR_5("占用超时（不展示数据）","5"),;
private String name;
private String value;
private CheckStatus(String name, String value){
this.name = name;
this.value = value;
}
public String getName() {
return name;
}
public String getValue() {
return value;
}
public static CheckStatus getEnumByValue(String value){
for (CheckStatus tmpEnum : CheckStatus.values()) {
if(tmpEnum.getValue().equals(value)){
return tmpEnum;
}
}
return null;
}
}
/**
 * 加密方式_EncryptType
 */
public enum EncryptType {
/**
 * Encrypt type codes rise with the secrecy level in the labels: 1 is public and 4 is the highest
 * level. The codes are strings, though, so ordering them needs parsing first, not string
 * comparison.
 */
VAR_1("公开","1"),
VAR_2("秘密","2"),
VAR_3("机密","3"),
VAR_4("绝密","4"),;
private String name;
private String value;
private EncryptType(String name, String value){
this.name = name;
this.value = value;
}
public String getName() {
return name;
}
public String getValue() {
return value;
}
public static EncryptType getEnumByValue(String value){
for (EncryptType tmpEnum : EncryptType.values()) {
if(tmpEnum.getValue().equals(value)){
return tmpEnum;
}
}
return null;
}
}
/**
 * 文件方式_FileWay
 */
public enum FileWay {
/**
 * File way codes 1, 2 and 3 each name a distinct file arrangement; the lookup treats them only as
 * exact strings.
 */
VAR_1("散文件","1"),
VAR_2("组合文件","2"),
VAR_3("复合文件","3"),;
private String name;
private String value;
private FileWay(String name, String value){
this.name = name;
this.value = value;
}
public String getName() {
return name;
}
public String getValue() {
return value;
}
public static FileWay getEnumByValue(String value){
for (FileWay tmpEnum : FileWay.values()) {
if(tmpEnum.getValue().equals(value)){
return tmpEnum;
}
}
return null;
}
}
/**
 * 开放日志_OpenLog
 */
public enum OpenLog {
/**
 * Open log codes: 1 is open, 2 is controlled, and 3 is open after a delay.
 */
VAR_1("开放","1"),
VAR_2("控制","2"),
VAR_3("延期开放","3"),;
private String name;
private String value;
private OpenLog(String name, String value){
this.name = name;
this.value = value;
}
public String getName() {
return name;
}
public String getValue() {
return value;
}
public static OpenLog getEnumByValue(String value){
for (OpenLog tmpEnum : OpenLog.values()) {
if(tmpEnum.getValue().equals(value)){
return tmpEnum;
}
}
return null;
}
}
/**
 * 保管期限_StoragePeriod
 */
public enum StoragePeriod {
/**
 * Storage period codes are option codes, not numbers of years. Code "2" stands for the thirty-year
 * label and code "3" for permanent, so the code value must not be used in date arithmetic.
 */
VAR_1("十年","1"),
VAR_2("三十年","2"),
VAR_3("永久","3"),;
private String name;
private String value;
private StoragePeriod(String name, String value){
this.name = name;
this.value = value;
}
public String getName() {
return name;
}
public String getValue() {
return value;
}
public static StoragePeriod getEnumByValue(String value){
for (StoragePeriod tmpEnum : StoragePeriod.values()) {
if(tmpEnum.getValue().equals(value)){
return tmpEnum;
}
}
return null;
}
}
/**
 * 卷的类型_VolumeType
 */
public enum VolumeType {
/**
 * Volume type code 1 marks a volume built automatically; code 2 marks one built by hand.
 */
VAR_1("自动","1"),
VAR_2("手动","2"),;
private String name;
private String value;
private VolumeType(String name, String value){
this.name = name;
this.value = value;
}
public String getName() {
return name;
}
public String getValue() {
return value;
}
public static VolumeType getEnumByValue(String value){
for (VolumeType tmpEnum : VolumeType.values()) {
if(tmpEnum.getValue().equals(value)){
return tmpEnum;
}
}
return null;
}
}
/**
 * 卷装盒状态_FileStatus
 */
public enum FileStatus {
/**
 * The codes here run in the opposite direction to `BoxStatus`. In this enum code 1 is boxed and
 * code 3 is not boxed, while `BoxStatus` uses code 1 for not boxed and code 3 for boxed. A code
 * read from one field must not be looked up in the other enum.
 */
VAR_1("已装盒","1"),
VAR_2("虚拟装盒","2"),
VAR_3("未装盒","3"),;
private String name;
private String value;
private FileStatus(String name, String value){
this.name = name;
this.value = value;
}
public String getName() {
return name;
}
public String getValue() {
return value;
}
/**
 * The lookup returns the constant whose code matches. Given "1", this enum returns the boxed
 * state, while `BoxStatus.getEnumByValue("1")` returns the not-boxed state.
 */
public static FileStatus getEnumByValue(String value){
for (FileStatus tmpEnum : FileStatus.values()) {
if(tmpEnum.getValue().equals(value)){
return tmpEnum;
}
}
return null;
}
}
/**
 * 卷检查状态_VolcheckStatus
 */
public enum VolcheckStatus {
/**
 * Volume check status has two codes: 1 is pass and 2 is fail.
 */
VAR_1("通过","1"),
VAR_2("不通过","2"),;
private String name;
private String value;
private VolcheckStatus(String name, String value){
this.name = name;
this.value = value;
}
public String getName() {
return name;
}
public String getValue() {
return value;
}
public static VolcheckStatus getEnumByValue(String value){
for (VolcheckStatus tmpEnum : VolcheckStatus.values()) {
if(tmpEnum.getValue().equals(value)){
return tmpEnum;
}
}
return null;
}
}
/**
 * 装盒状态_BoxStatus
 */
public enum BoxStatus {
/**
 * Code 2 is the virtual-boxing state in both this enum and `FileStatus`. Only codes 1 and 3 swap
 * meaning between the two.
 */
VAR_1("未装盒","1"),
VAR_2("虚拟装盒","2"),
VAR_3("已装盒","3"),;
private String name;
private String value;
private BoxStatus(String name, String value){
this.name = name;
this.value = value;
}
public String getName() {
return name;
}
public String getValue() {
return value;
}
public static BoxStatus getEnumByValue(String value){
for (BoxStatus tmpEnum : BoxStatus.values()) {
if(tmpEnum.getValue().equals(value)){
return tmpEnum;
}
}
return null;
}
}
/**
 * 检测状态_InspectStatus
 */
public enum InspectStatus {
/**
 * Inspect status uses code 0 for failed and code 1 for passed, unlike the volume check, where 2
 * means failed. `VAR_0` is declared first, so `values()` and the lookup loop visit the failed
 * state first.
 */
VAR_0("检测不通过","0"),
VAR_1("检测通过","1"),;
private String name;
private String value;
private InspectStatus(String name, String value){
this.name = name;
this.value = value;
}
public String getName() {
return name;
}
public String getValue() {
return value;
}
public static InspectStatus getEnumByValue(String value){
for (InspectStatus tmpEnum : InspectStatus.values()) {
if(tmpEnum.getValue().equals(value)){
return tmpEnum;
}
}
return null;
}
}
/**
 * 归档月份_ArcMonth
 */
public enum ArcMonth {
/**
 * Month codes are unpadded strings from "1" to "12". A stored value such as "03" finds no match,
 * and `getEnumByValue` returns null for it.
 */
VAR_1("1月","1"),
VAR_2("2月","2"),
VAR_3("3月","3"),
VAR_4("4月","4"),
VAR_5("5月","5"),
VAR_6("6月","6"),
VAR_7("7月","7"),
VAR_8("8月","8"),
VAR_9("9月","9"),
VAR_10("10月","10"),
VAR_11("11月","11"),
VAR_12("12月","12"),;
private String name;
private String value;
private ArcMonth(String name, String value){
this.name = name;
this.value = value;
}
public String getName() {
return name;
}
public String getValue() {
return value;
}
/**
 * Trace: "12" is compared with each code from "1" upward and matches only at `VAR_12`, the last
 * constant, after twelve comparisons. The input "13" or an empty string matches nothing and
 * returns null.
 */
public static ArcMonth getEnumByValue(String value){
for (ArcMonth tmpEnum : ArcMonth.values()) {
if(tmpEnum.getValue().equals(value)){
return tmpEnum;
}
}
return null;
}
}
/**
 * 签收状态_SignStatus
 */
public enum SignStatus {
/**
 * Sign status code 0 is awaiting sign-off and code 1 is signed. The code set starts at zero, like
 * `InspectStatus`.
 */
VAR_0("待签收","0"),
VAR_1("已签收","1"),;
private String name;
private String value;
private SignStatus(String name, String value){
this.name = name;
this.value = value;
}
public String getName() {
return name;
}
public String getValue() {
return value;
}
/**
 * This lookup follows the same rule as the other enums: an exact string match returns the
 * constant, and anything else, including null, returns null rather than a default of `VAR_0`.
 */
public static SignStatus getEnumByValue(String value){
for (SignStatus tmpEnum : SignStatus.values()) {
if(tmpEnum.getValue().equals(value)){
return tmpEnum;
}
}
return null;
}
}
}
