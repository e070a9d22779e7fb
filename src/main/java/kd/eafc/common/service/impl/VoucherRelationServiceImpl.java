/*
 * Builds a download package from archive records: it loads base bills, invoices or volumes,
 * arranges them into a folder tree, optionally swaps each file URL for a watermarked copy, then
 * zips the tree and uploads the zip. Each public entry point first sets a fresh thread-local list,
 * then builds the tree. While the tree is built, createTreeNodeOfBusiness recurses through the
 * voucher and bill link tables, and createTreeNodeFileInfo adds every NodeFileInfo to both the
 * node and that list. The watermark step rewrites URLs through the list, so it must run after the
 * tree is built and before saveFile reads the tree.
 */
package kd.eafc.common.service.impl;

import com.alibaba.fastjson.JSON;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Collectors;

import kd.bos.context.RequestContext;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.entity.tree.TreeNode;
import kd.bos.fileservice.FileItem;
import kd.bos.fileservice.FileService;
import kd.bos.fileservice.FileServiceFactory;
import kd.bos.form.watermark.WaterMark;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.mvc.export.ExportProgress;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.eafc.common.dto.tree.NodeFileInfo;
import kd.eafc.common.dto.tree.TreeNodeDataDto;
import kd.eafc.common.exception.EafcFileException;
import kd.eafc.common.helper.FileHelper;
import kd.eafc.common.service.VoucherRelationService;
import kd.eafc.common.util.DateUtils;
import kd.eafc.common.util.EafcUtil;
import kd.eafc.common.util.FileUtils;
import kd.eafc.common.util.StringUtil;
import kd.eafc.common.util.ZipUtils;

import org.apache.commons.lang.StringUtils;

/**
 * Instances hold per-thread state in treeNodeDataDtosLocal, so one instance can serve several
 * threads as long as each export runs from start to finish on one thread.
 */
public class VoucherRelationServiceImpl implements VoucherRelationService {

    /**
     * Field list loaded for base bills, bank receipts and bills; the eafc_entryfile.* paths pull
     * in the attachment rows that createTreeNodeFileInfo turns into files.
     */
    private static final String BASE_BILL_SQL_FIELDS =
            "eafc_uniqueid,id,eafc_file_sign,eafc_period,eafc_business,eafc_file_code,"
                    + "eafc_file_sign,eafc_entryfile.id,eafc_entryfile.eafc_fileurl,eafc_entryfile.eafc_filename,eafc_entryfile.eafc_filehash";
    private static final String KEY_TREECONTROL = "eafc_treeviewap";
    private static final String BUSICESSBILL = "业务单据";
    private static final String BILLINVOICE = "单据发票";
    private static final String BANK = "银行回单";
    private static final String VOUCHERINVOICE = "凭证发票";
    private static final String ROOT_NODE = "根节点";
    /**
     * 设置用户家路径 文件生成在此
     */
    private static final String USER_HOME = System.getProperty("user.home");
    /**
     * Read once when the instance is created, so the download path below belongs to the tenant of
     * the request that constructed this object.
     */
    private final String tenant_code = RequestContext.get().getTenantCode();
    private final String BIZ_APPNUMBER = tenant_code + File.separator + "EAFC";
    /**
     * Local work area, built as user home, then the fixed download folder, then tenant, EAFC and
     * APPLY_BORROW_DOWNLOAD; saveFile creates one random-UUID folder per export under it.
     */
    private final String APP_NUMBERPATH = USER_HOME + File.separator + "KINGDEE_EAFC_DOWNLOAD" + File.separator + BIZ_APPNUMBER + File.separator + "APPLY_BORROW_DOWNLOAD";
    /**
     * 文件服务器路径
     */
    private final String fileserver_save_path = EafcUtil.getInvoiceDir("APPLY_BORROW_DOWNLOAD");
    /**
     * 本地临时文件夹
     */
    private static final String TEMP_FILE_PATH = "TEMP_FILE_PATH";
    /**
     * 生成的zip压缩包文件夹名称
     */
    private static final String TEMP_ZIP_PATH = "TEMP_ZIP_PATH";
    /**
     * 附件文件服务
     */
    private static final FileService fileService = FileServiceFactory.getAttachmentFileService();
    /**
     * 缓存变量 存放每个节点相对应的下载所需的类
     */
    private ThreadLocal<List<NodeFileInfo>> treeNodeDataDtosLocal = new ThreadLocal<List<NodeFileInfo>>();
    /**
     * 水印调用记录服务 按源文件获取缓存的水印文件
     */
    private static final WaterCallRecordServiceImpl waterCallRecordService = new WaterCallRecordServiceImpl();
    private static Log log = LogFactory.getLog(VoucherRelationServiceImpl.class);
    /**
     * Name of the attachment entry collection; each row in it becomes one file in the tree.
     */
    public static final String ENTRY_FILE = "eafc_entryfile";
    /**
     * Id of the root node; volume nodes use it as their parent id.
     */
    private static final String ROOTID = "1";
    /**
     * 输出类型 下载借阅
     */
    public static final String OUTPUT_TYPE = "下载借阅";

    /**
     * @param userId           用户
     * @param relationRemark   关联备注
     * @param watermaskJson    水印json 空则不打水印
     * @param fileIds          Base_bill 对应的id
     * @param exportProgress   导出进度
     * @return return_zip_file_url 生成的压缩包文件路径
     * @throws Exception
     * @Title: packageFileToZipByFileId
     */
    @Override
    public String packageFileToZipByFileId(Long userId, String relationRemark, String watermaskJson, List<Long> fileIds, ExportProgress exportProgress) throws Exception {
        // Must come before tree building, because createTreeNodeFileInfo appends to this list and
        // would fail if it had not been set.
        treeNodeDataDtosLocal.set(new ArrayList<>());
        setProgressText(exportProgress, 10, 0, "准备数据中");
        // Only ids that match a record are loaded; ids with no record are dropped silently.
        DynamicObject[] billsupply = BusinessDataServiceHelper.load("eafc_base_bill", BASE_BILL_SQL_FIELDS, (new QFilter("id", "in", fileIds)).toArray());
        //分组 eafc_business.number
        Map<String, List<DynamicObject>> fileGroup = Arrays.stream(billsupply).collect(Collectors.groupingBy(item -> item.getDynamicObject("eafc_business").getString("number")));
        // Each key gives one group of bills that share a business number, and each group is
        // handled by one createTreeNodeOfBusiness call, so that call never gets an empty list.
        Set<String> businessNums = fileGroup.keySet();
        Set<DynamicObject> gennaljournal = new HashSet<DynamicObject>();
        Set<DynamicObject> supplyfileinfos = new HashSet<DynamicObject>();
        Set<DynamicObject> invoices = new HashSet<DynamicObject>();

        //根节点名称带时间戳，时间戳的存在就可以不担心文件重名了
        Date date = new Date();
        String nowDateStr = DateUtils.formatDate(date, "yyyy-MM-dd");
        // Milliseconds since midnight UTC, from 0 to 86,399,999; for example, 37,800,000 means
        // 10:30 UTC.
        long dayTime = date.getTime() % (1000L * 60 * 60 * 24);
        // Gives the form type, date and time of day, separated by underscores; saveFile reuses
        // this text as the zip file name, so two exports made in different milliseconds get
        // different names.
        String rootName = OUTPUT_TYPE + "_" + nowDateStr + "_" + dayTime;
        // The final true argument marks this node as the root; every group node below is attached
        // to it.
        TreeNode root = new TreeNode(null, ROOTID, rootName, true);
        setProgressText(exportProgress, 10, 1, "正在组装文件树");
        for (String businessNum : businessNums) {
            //分组 作为一个业务单据 创建一次文件树节点
            List<DynamicObject> supplyList = fileGroup.get(businessNum);
            createTreeNodeOfBusiness(root, supplyList);
        }
        setProgressText(exportProgress, 10, 4, "正在给文件树打水印");
        //每个节点的url替换为打完水印后的url
        WaterMark waterMark = JSON.parseObject(watermaskJson, WaterMark.class);
        // Parsing null text gives null, so with no watermark JSON the original file URLs are kept.
        if (waterMark != null) {
            //给没树 打水印 没做异常捕获
            waterMarkNodeFileInfoDto(userId, relationRemark, watermaskJson);
        }
        setProgressText(exportProgress, 10, 6, "将文件树合并到压缩包中,时间比较长请稍等");
        // Uses the URLs as they stand after the watermark step, because the tree nodes and the
        // thread-local list hold the same NodeFileInfo objects.
        String tmpFileZip = saveFile(root);
        setProgressText(exportProgress, 10, 10, "完成压缩包合并");
        // Reached only when every step succeeds; the next export call sets a new list before it
        // uses one.
        treeNodeDataDtosLocal.remove();
        return tmpFileZip;
    }


    /**
     * @param userId           用户
     * @param relationRemark   关联备注
     * @param watermaskJson    水印json 空则不打水印
     * @param fileIds          发票对应的流水号
     * @param exportProgress   导出进度
     * @return return_zip_file_url 生成的压缩包文件路径
     * @throws Exception
     * @Title: packageInvoiceToZipByFileId
     */
    @Override
    public String packageInvoiceToZipByFileId(Long userId, String relationRemark, String watermaskJson, List<String> fileIds, ExportProgress exportProgress) throws Exception {
        treeNodeDataDtosLocal.set(new ArrayList<>());
        setProgressText(exportProgress, 10, 0, "准备数据中");
        // Invoices are matched on serial_no, not id, so fileIds hold serial numbers here.
        DynamicObject[] billsupply = BusinessDataServiceHelper.load("eafc_invoice", "id,eafc_file_sign,eafc_business,eafc_file_code,download_url,file_name,invoice_no", (new QFilter("serial_no", "in", fileIds)).toArray());
        Map<String, List<DynamicObject>> fileGroup = Arrays.stream(billsupply).collect(Collectors.groupingBy(item -> item.getDynamicObject("eafc_business").getString("number")));
        Set<String> businessNums = fileGroup.keySet();
        Set<DynamicObject> gennaljournal = new HashSet<DynamicObject>();
        Set<DynamicObject> supplyfileinfos = new HashSet<DynamicObject>();
        Set<DynamicObject> invoices = new HashSet<DynamicObject>();
        Date date = new Date();
        String nowDateStr = DateUtils.formatDate(date, "yyyy-MM-dd");
        long dayTime = date.getTime() % (1000L * 60 * 60 * 24);
        String rootName = OUTPUT_TYPE + "_" + nowDateStr + "_" + dayTime;
        TreeNode root = new TreeNode(null, ROOTID, rootName, true);
        setProgressText(exportProgress, 10, 1, "正在组装文件树");
        for (String businessNum : businessNums) {
            //分组 作为一个业务单据 创建一次文件树节点
            List<DynamicObject> supplyList = fileGroup.get(businessNum);
            // createTreeNodeOfBusiness sees an eafc_invoice record type and files each invoice
            // under the fixed invoice label, with no child lookups.
            createTreeNodeOfBusiness(root, supplyList);
        }
        setProgressText(exportProgress, 10, 4, "正在给文件树打水印");
        WaterMark waterMark = JSON.parseObject(watermaskJson, WaterMark.class);
        if (waterMark != null) {
            waterMarkNodeFileInfoDto(userId, relationRemark, watermaskJson);
        }
        setProgressText(exportProgress, 10, 6, "将文件树合并到压缩包中,时间比较长请稍等");
        String tmpFileZip = saveFile(root);
        setProgressText(exportProgress, 10, 10, "完成压缩包合并");
        treeNodeDataDtosLocal.remove();
        return tmpFileZip;
    }

    /**
     * @param userId           用户
     * @param relationRemark   关联备注
     * @param watermaskJson    水印json 空则不打水印
     * @param volumeIds        卷id
     * @param exportProgress   导出进度
     * @return return_zip_file_url 生成的压缩包文件路径
     * @throws Exception
     * @Title: packageVolumeToZipByVolumeId
     */
    @Override
    public String packageVolumeToZipByVolumeId(Long userId, String relationRemark, String watermaskJson, List<Long> volumeIds, ExportProgress exportProgress) throws Exception {
        setProgressText(exportProgress, 10, 0, "准备数据中");
        Date date = new Date();
        String nowDateStr = DateUtils.formatDate(date, "yyyy-MM-dd");
        long dayTime = date.getTime() % (1000L * 60 * 60 * 24);
        String rootName = OUTPUT_TYPE + "_" + nowDateStr + "_" + dayTime;
        TreeNode root = new TreeNode(null, ROOTID, rootName, true);
        // Set before the first createTreeNodeOfBusiness call in the loop, which is all the
        // ordering needs.
        treeNodeDataDtosLocal.set(new ArrayList<>());
        //1 查询卷信息

        DynamicObject[] volumeDyObjs = BusinessDataServiceHelper.load("eafc_volume", "id,eafc_volume_name", (new QFilter("id", "in", volumeIds)).toArray());
        setProgressText(exportProgress, 10, 1, "正在组装文件树");
        // 每次创建 一个 卷节点
        for (DynamicObject volumeDyObj : (volumeDyObjs)) {
            // Becomes the volume node id and the filter value for the bills linked to this volume.
            Object volumeId = volumeDyObj.getPkValue();
            String volumeName = volumeDyObj.getString("eafc_volume_name");
            // Parent id ROOTID ties this node to the root; it is still attached to the root
            // explicitly below.
            TreeNode volumeNode = new TreeNode(ROOTID, volumeId.toString(), volumeName);
            // Loads the base bills whose eafc_volume_relationid matches this volume.
            DynamicObject[] billSupply = BusinessDataServiceHelper.load("eafc_base_bill", BASE_BILL_SQL_FIELDS, (new QFilter("eafc_volume_relationid", "in", volumeId)).toArray());
            Map<String, List<DynamicObject>> fileGroup = Arrays.stream(billSupply).collect(Collectors.groupingBy(item -> item.getDynamicObject("eafc_business").getString("number")));
            Set<String> businessNums = fileGroup.keySet();
            Set<DynamicObject> gennaljournal = new HashSet<DynamicObject>();
            Set<DynamicObject> supplyfileinfos = new HashSet<DynamicObject>();
            Set<DynamicObject> invoices = new HashSet<DynamicObject>();
            for (String businessNum : businessNums) {
                List<DynamicObject> supplyList = fileGroup.get(businessNum);
                // Bill nodes are hung under the volume node, not the root, so the zip gets one
                // folder per volume.
                createTreeNodeOfBusiness(volumeNode, supplyList);
            }
            // Added after its children are filled; an empty volume still gets a node.
            root.addChild(volumeNode);
        }
        //每个节点的url替换为打完水印后的url
        setProgressText(exportProgress, 10, 4, "正在给文件树打水印");
        WaterMark waterMark = JSON.parseObject(watermaskJson, WaterMark.class);
        if (waterMark != null) {
            //给没树 打水印 没做异常捕获
            waterMarkNodeFileInfoDto(userId, relationRemark, watermaskJson);
        }
        setProgressText(exportProgress, 10, 6, "将文件树合并到压缩包中,时间比较长请稍等");
        String tmpFileZip = saveFile(root);
        setProgressText(exportProgress, 10, 10, "完成压缩包合并");
        treeNodeDataDtosLocal.remove();
        return tmpFileZip;
    }

    /**
     * Replaces each collected file URL with the URL of its watermarked copy, working through the
     * shared NodeFileInfo objects so that the tree sees the change.
     */
    private void waterMarkNodeFileInfoDto(Long userId, String relationRemark, String watermaskJson) {
        //为 treeNodeDataDtosLocal中的dto添加水印
        List<NodeFileInfo> treeNodeDataDtos = treeNodeDataDtosLocal.get();
        // When no files were collected, the watermark service is not called.
        if (treeNodeDataDtos.size() > 0) {
            // Grouping by URL means that a file reached from several nodes is watermarked only
            // once; entries with blank URLs are left out and keep their URL unchanged.
            Map<String, List<NodeFileInfo>> collectNodeMap = treeNodeDataDtos.stream().filter(item -> StringUtils.isNotBlank(item.getUrl())).collect(Collectors.groupingBy(item -> item.getUrl()));
            Set<String> srcfileUrls = collectNodeMap.keySet();
            //文件url 返回文件服务器上的水印文件路径
            Map<String, String> fileByDbCacheMap = waterCallRecordService.getFileByDbCache(userId, relationRemark, watermaskJson, srcfileUrls);
            //srcUrl 对应的文件node
            collectNodeMap.entrySet().forEach(item -> {
                List<NodeFileInfo> groupNode = item.getValue();
                String srcUrl = item.getKey();
                String waterUrl = fileByDbCacheMap.get(srcUrl);
                // Every node in the group gets the same watermarked URL; if the service map has no
                // entry for srcUrl, Map.get returns null and that null is stored.
                groupNode.forEach(node -> node.setUrl(waterUrl));
            });
        }
    }

    /**
     * @param root     挂载新建节点的父节点
     * @param dataList 同一业务类型的数据
     * @Title: createTreeNodeOfBusiness
     */
    private void createTreeNodeOfBusiness(TreeNode root, List<DynamicObject> dataList) {
        // The caller must pass a non-empty list whose records all come from one entity type; the
        // first record alone decides the group label and the branch below.
        DynamicObject supplyFirst = dataList.get(0);

        String businessName = "";
        String businessNumber = "";
        Long businessId = 0L;
        boolean isInvoice = false;
        // Invoice records have no eafc_business link to read, so a fixed name, number and id stand
        // in for it.
        if (supplyFirst.getDynamicObjectType().getName().equals("eafc_invoice")) {
            isInvoice = true;
            //发票
            businessName = "发票";
            businessNumber = "FP";
            businessId = 1500626666060262400L;
        } else {
            // Other records take their label from the linked business object, whose number decides
            // which child lookups follow.
            businessName = supplyFirst.getString("eafc_business.name");
            businessNumber = supplyFirst.getString("eafc_business.number");
            businessId = supplyFirst.getLong("eafc_business.id");
        }


        // Each record becomes one node under the given parent, in list order.
        for (int i = 0; i < dataList.size(); i++) {
            DynamicObject supplyObj = dataList.get(i);
            Long supplyid = supplyObj.getLong("id");
            String fileCode = supplyObj.getString("eafc_file_code");
            TreeNode suppNode = null;
            String fileSign = supplyObj.getString("eafc_file_sign");
            // For example, business name X, sign S1 and code C1 give X_S1_C1, and
            // removeIllegalChars then strips characters that the file name may not hold.
            String rootFileName = businessName + "_" + fileSign + "_" + fileCode;
            rootFileName = StringUtil.removeIllegalChars(rootFileName);
            // The id joins the primary key and the business name, so the same key used under two
            // business labels gives two distinct ids.
            suppNode = new TreeNode(root.getId(), supplyObj.getPkValue() + "_" + businessName, rootFileName);
            // Attaches this record's own files before any child lookups, so the record's files sit
            // beside its child folders.
            createTreeNodeFileInfo(suppNode, supplyObj);
            // For PZ records, the linked bills, bank receipts and invoices are each nested under
            // this node; those calls come back into this method, so a linked bill whose number is
            // DY gets its own invoice children in turn.
            if ("PZ".equals(businessNumber)) {
                getVoucherBill(Arrays.asList((Long) supplyObj.getPkValue()), suppNode);
                getVoucherBank(Arrays.asList((Long) supplyObj.getPkValue()), suppNode);
                getVoucherInvoice(Arrays.asList((Long) supplyObj.getPkValue()), suppNode);
            } else if ("DY".equals(businessNumber)) {
                // For DY records, only the linked invoices are nested.
                getBillInvoice(Arrays.asList((Long) supplyObj.getPkValue()), suppNode);
            }
            // The node is attached only after its subtree is complete.
            root.addChild(suppNode);
        }
    }

    /**
     * 创建节点文件树
     *
     * @param node          节点
     * @param dynamicObject 节点对应的数据
     */
    private void createTreeNodeFileInfo(TreeNode node, DynamicObject dynamicObject) {
        // Throws a NullPointerException if no list was set for this thread; each public entry
        // point sets one first.
        List<NodeFileInfo> tempNodeFileInfos = treeNodeDataDtosLocal.get();
        String formId = dynamicObject.getDynamicObjectType().getName();
        // Reuses any data object already on the node, so calling this twice adds files instead of
        // replacing them.
        TreeNodeDataDto nodeDataDto = (TreeNodeDataDto) node.getData();
        if (nodeDataDto == null) {
            nodeDataDto = new TreeNodeDataDto();
        }
        // Non-invoice records carry files as entry rows; invoices carry one download URL and file
        // name on the record itself.
        if (!"eafc_invoice".equals(formId)) {
            //对应的是附件表中的一条数据
            DynamicObjectCollection entryFiles = dynamicObject.getDynamicObjectCollection(ENTRY_FILE);
            List<NodeFileInfo> fileInfoList = entryFiles.stream().map(item -> {
                String fileUrl = item.getString("eafc_fileurl");
                return new NodeFileInfo(fileService, null, fileUrl, item.getString("eafc_filename"));
            }).collect(Collectors.toList());
            // The same NodeFileInfo instances go into both the node and the thread-local list;
            // this sharing is what lets waterMarkNodeFileInfoDto change the URLs that saveFile
            // later uses.
            nodeDataDto.getFileInfoList().addAll(fileInfoList);
            fileInfoList.forEach(tempNodeFileInfos::add);
        } else {
            // Each invoice adds exactly one file, even when download_url is blank; blank URLs are
            // skipped by the watermark grouping.
            String downloadUrl = dynamicObject.getString("download_url");
            NodeFileInfo fileInfo = new NodeFileInfo(fileService, null, downloadUrl, dynamicObject.getString("file_name"));
            nodeDataDto.getFileInfoList().add(fileInfo);
            tempNodeFileInfos.add(fileInfo);
        }
        // Needed when a new data object was created above; otherwise it stores the same object
        // again.
        node.setData(nodeDataDto);
    }


    /**
     * @param treeNode       节点
     * @param dynamicObjects 数据
     * @Title: addFileUrls
     */
    private void addFileUrls(TreeNode treeNode, Collection<DynamicObject> dynamicObjects) {
        for (DynamicObject dynamicObject : dynamicObjects) {
            String formId = dynamicObject.getDynamicObjectType().getName();
            if ("eafc_invoice".equals(formId)) {
                String downloadUrl = dynamicObject.getString("download_url");
            } else {
                DynamicObjectCollection entryFiles = dynamicObject.getDynamicObjectCollection("eafc_entryfile");
                List<String> fileUrls = entryFiles.stream().map(item -> {
                    return item.getString("eafc_fileurl");
                }).collect(Collectors.toList());
            }
        }
    }

    /**
     * Looks up bank receipts in two steps: first the receipt ids from the voucher link table, then
     * the receipt records themselves.
     */
    private void getVoucherBank(Collection<Long> voucherIds, TreeNode bankNode) {
        // Link rows whose receipt id is 0 are excluded, so no lookup is made for a zero id.
        QFilter[] bankFilter = new QFilter[]{new QFilter("eafc_voucherid", "in", voucherIds), new QFilter("eafc_bankreceiptid", "!=", 0)};
        DynamicObjectCollection binkListCollect = QueryServiceHelper.query("eafc_voucher_bank_receipt", "eafc_bankreceiptid", bankFilter);
        // The ids are boxed into an Object[] so they can be used directly as the value of the "in"
        // filter.
        Object[] bankReceiptids = binkListCollect.stream().map(dynamicObject -> dynamicObject.getLong("eafc_bankreceiptid")).toArray();
        QFilter[] bankFileFilter = new QFilter[]{new QFilter("id", "in", bankReceiptids)};
        // Receipts are loaded with the base bill field list, so their attachment rows come too.
        DynamicObject[] billFileListObjs = BusinessDataServiceHelper.load("eafc_bank_receipt", BASE_BILL_SQL_FIELDS, bankFileFilter);
        // The length check keeps createTreeNodeOfBusiness from getting an empty list; the null
        // check lets a caller run the lookup without attaching anything.
        if (billFileListObjs.length > 0 && bankNode != null) {
            createTreeNodeOfBusiness(bankNode, Arrays.asList(billFileListObjs));
        }
    }

    /**
     * Same two-step lookup as for bank receipts, using the voucher-to-bill link table and skipping
     * rows whose bill id is 0.
     */
    private void getVoucherBill(Collection<Long> voucherIds, TreeNode billNode) {
        QFilter[] billFilter = new QFilter[]{new QFilter("eafc_voucherid", "in", voucherIds), new QFilter("eafc_billid", "!=", 0)};
        DynamicObjectCollection billListCollect = QueryServiceHelper.query("eafc_voucher_bill", "eafc_billid", billFilter);
        Object[] billIds = billListCollect.stream().map(dynamicObject -> dynamicObject.getLong("eafc_billid")).toArray();
        QFilter[] billFileFilter = new QFilter[]{new QFilter("id", "in", billIds)};
        // eafc_billname is added to the base fields for bill records.
        DynamicObject[] billFileListObjs = BusinessDataServiceHelper.load("eafc_bill", "eafc_billname," + BASE_BILL_SQL_FIELDS, billFileFilter);
        if (billFileListObjs.length > 0 && billNode != null) {
            createTreeNodeOfBusiness(billNode, Arrays.asList(billFileListObjs));
        }

    }

    /**
     * Finds the invoices linked to the given vouchers through eafc_voucher_invoice, skipping rows
     * whose invoice id is 0.
     */
    private void getVoucherInvoice(Collection<Long> billIds, TreeNode invoiceNode) {
        QFilter[] billInvoiceFilter = new QFilter[]{new QFilter("eafc_voucherid", "in", billIds), new QFilter("eafc_invoiceid", "!=", 0)};
        DynamicObjectCollection billInvoiceListCollect = QueryServiceHelper.query("eafc_voucher_invoice", "eafc_invoiceid", billInvoiceFilter);
        Object[] voucherInvoiceids = billInvoiceListCollect.stream().map(dynamicObject -> dynamicObject.getLong("eafc_invoiceid")).toArray();
        QFilter[] voucherInvoiceFileFilter = new QFilter[]{new QFilter("id", "in", voucherInvoiceids)};
        // Loads the invoice fields read by createTreeNodeOfBusiness and createTreeNodeFileInfo:
        // sign, code, download URL and file name.
        DynamicObject[] voucherInvoiceObjs = BusinessDataServiceHelper.load("eafc_invoice", "id,download_url,eafc_file_sign,file_name,eafc_file_code,invoice_no", voucherInvoiceFileFilter);
        if (voucherInvoiceObjs.length > 0 && invoiceNode != null) {
            createTreeNodeOfBusiness(invoiceNode, Arrays.asList(voucherInvoiceObjs));
        }
    }


    /**
     * Like the voucher invoice lookup, but it starts from bill ids and uses the bill-to-invoice
     * link table.
     */
    private void getBillInvoice(Collection<Long> billIds, TreeNode invoiceNode) {
        QFilter[] billInvoiceFilter = new QFilter[]{new QFilter("eafc_billid", "in", billIds), new QFilter("eafc_invoiceid", "!=", 0)};
        DynamicObjectCollection billInvoiceListCollect = QueryServiceHelper.query("eafc_bill_invoice", "eafc_invoiceid", billInvoiceFilter);
        Object[] voucherInvoiceids = billInvoiceListCollect.stream().map(dynamicObject -> dynamicObject.getLong("eafc_invoiceid")).toArray();
        QFilter[] voucherInvoiceFileFilter = new QFilter[]{new QFilter("id", "in", voucherInvoiceids)};
        DynamicObject[] voucherInvoiceObjs = BusinessDataServiceHelper.load("eafc_invoice", "id,download_url,file_name,eafc_file_sign,eafc_file_code,invoice_no", voucherInvoiceFileFilter);
        if (voucherInvoiceObjs.length > 0 && invoiceNode != null) {
            createTreeNodeOfBusiness(invoiceNode, Arrays.asList(voucherInvoiceObjs));
        }
    }

    /**
     * 按文件树生成压缩包并上传到文件服务器
     *
     * @param root 文件树根节点
     * @return 上传后的文件路径
     * @throws Exception 生成或上传失败
     * @Title: saveFile
     */
    private String saveFile(TreeNode root) throws Exception {
        // A random folder per call keeps concurrent exports from writing into the same local path.
        String uuid = java.util.UUID.randomUUID().toString();
        String rootName = root.getText();
        // Everything this export writes locally sits under this folder, which the finally block
        // deletes as a whole.
        String tmpDirPath = APP_NUMBERPATH + File.separator + uuid;
        File tmpDir = FileUtils.createNewFile(tmpDirPath);
        // The folder is created before FileHelper writes into its TEMP_FILE_PATH subfolder.
        tmpDir.mkdirs();
        InputStream zipIn = null;
        try {
            String tempFilePath = tmpDirPath + File.separator + TEMP_FILE_PATH;
            String tempZipPath = tmpDirPath + File.separator + TEMP_ZIP_PATH;
            FileHelper fileHelper = new FileHelper(tempFilePath);
            // Writes the tree as folders and files under tempFilePath and returns the top folder
            // it made.
            File tmpFileDir = fileHelper.createFileByTree(root);
            // Stops before zipping if the tree produced no folder on disk.
            if (!tmpFileDir.exists()) {
                throw new EafcFileException("临时文件生成失败,路径:" + tmpFileDir.getAbsolutePath());
            }
            File zipDir = FileUtils.createNewFile(tempZipPath);
            zipDir.mkdirs();
            // The zip takes the root node's text as its name, for example the root name plus .zip.
            String rootNameZipPath = tempZipPath + File.separator + rootName + ".zip";
            log.info("saveFile:" + tmpFileDir.getAbsolutePath());
            // Compresses the whole generated folder into the single zip file.
            ZipUtils.zipFiles(tmpFileDir.getAbsolutePath(), rootNameZipPath);
            File zipFile = FileUtils.createNewFile(rootNameZipPath);
            // The limit is read from the attachment service so the check below matches what upload
            // accepts.
            long maxUploadSize = fileService.maxUploadSize();
            if (!zipFile.exists()) {
                throw new EafcFileException("zip 生成失败");
            }
            // A zip larger than the limit is refused before any upload starts.
            if (zipFile.length() > maxUploadSize) {
                throw new EafcFileException("最大上传文件大小为:" + maxUploadSize + " b,不能超过该大小,建议分批上传!");
            }
            zipIn = Files.newInputStream(zipFile.toPath());
            // The random segment gives each upload its own server folder, so zips with the same
            // name do not collide.
            String attachmentUrl = fileserver_save_path + UUID.randomUUID().toString() + "/" + zipFile.getName();
            FileItem fileItem = new FileItem(zipFile.getName(), attachmentUrl, zipIn);
            // If the target path already exists, a new file is created instead of failing.
            fileItem.setCreateNewFileWhenExists(true);
            // Returns the path reported by the file service, which the public methods pass back to
            // the caller.
            return fileService.upload(fileItem);
        } catch (Exception e) {
            // Logged and then rethrown unchanged, so the caller still sees the original exception.
            log.info("saveFile:" + e.toString());
            throw e;
        } finally {
            // The stream is closed before the folder is deleted, so the zip file is not held open
            // during the delete.
            if (zipIn != null)
                zipIn.close();
            // Runs on success and on failure, removing the temp tree and the zip together;
            // deleteQuietly does not throw if the delete fails.
            if (tmpDir.exists())
                org.apache.commons.io.FileUtils.deleteQuietly(tmpDir);
        }
    }

    /**
     * 下载进度 更新
     *
     * @param progress 下载进度
     * @param total    总数
     * @param complete 完成数
     * @param text     文字表述
     */
    private void setProgressText(ExportProgress progress, int total, int complete, String text) {
        // Values are sent as strings; the callers always pass total 10 and step complete through
        // 0, 1, 4, 6 and 10.
        Map<String, Object> custData = new HashMap<>();
        custData.put("total", String.valueOf(total));
        custData.put("complete", String.valueOf(complete));
        custData.put("text", text);
        // Pushes the progress data to the export progress object that the caller passed in.
        progress.feedbackCustData(custData);
    }
}
