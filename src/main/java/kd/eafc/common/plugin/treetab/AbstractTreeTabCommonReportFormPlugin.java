/*
 * Base form plugin for tree-tab report pages that adds quick-archive and reverse-archive toolbar
 * actions on top of the inherited report behaviour. The four hooks beforeBindData, beforeQuery,
 * afterQuery and afterBindData first call the parent. Each then builds a fresh
 * VoucherTidyDyFormChildrenHandle from the current view and model to run the matching step. A
 * toolbar click reads the selected rows' bill ids, checks their status in eafc_base_bill and asks
 * for confirmation. The confirmation callback is routed by one of two callback ids. It reads the
 * selection again, loads the bills of the form resolved from the handle's business number, and
 * either runs the quick_file_archive operation or passes the bills to DoReverseArchiveService.
 */
package kd.eafc.common.plugin.treetab;

import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.EventObject;
import java.util.List;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.entity.operate.result.OperationResult;
import kd.bos.entity.report.ReportQueryParam;
import kd.bos.form.ConfirmCallBackListener;
import kd.bos.form.MessageBoxOptions;
import kd.bos.form.MessageBoxResult;
import kd.bos.form.control.Toolbar;
import kd.bos.form.control.events.ItemClickEvent;
import kd.bos.form.events.MessageBoxClosedEvent;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.orm.ORM;
import kd.bos.orm.query.QFilter;
import kd.bos.report.ReportList;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.operation.OperationServiceHelper;
import kd.eafc.common.constant.base.EafcBaseBillConstant;
import kd.eafc.common.constant.collect.EafcRecordSaveConstant;
import kd.eafc.common.dto.archive.BusinessTypeConfig;
import kd.eafc.common.dto.category.BusinessTypeDto;
import kd.eafc.common.dto.tree.TidyMenuTreeCategoryDto;
import kd.eafc.common.handle.VoucherTidyDyFormChildrenHandle;
import kd.eafc.common.plugin.AbstractCommonReportFormPlugin;
import kd.eafc.common.service.DoReverseArchiveService;
import kd.eafc.common.util.EafcUtil;

/**
 * 树结构报表  通用处理
 */
public abstract class AbstractTreeTabCommonReportFormPlugin extends AbstractCommonReportFormPlugin {


    private static final Log log = LogFactory.getLog(AbstractTreeTabCommonReportFormPlugin.class);

    /**
     * Callback id that routes the quick-archive confirmation back into confirmCallBack; it is
     * protected, so subclasses can see it.
     */
    protected static final String TO_QUICK_ARCHIVE_QES_CALLBACK = "TO_QUICK_ARCHIVE_QES_CALLBACK";
    /**
     * Callback id compared in confirmCallBack to select the reverse-archive branch.
     */
    private static final String REVERSE_ARCHIVE_CALLBACK_ID = "REVERSE_ARCHIVE_CALLBACK_ID";


    @Override
    public void registerListener(EventObject e) {
        super.registerListener(e);
        // Without this listener on the toolbar keyed toolbarap, itemClick would not receive the
        // archive button clicks.
        Toolbar toolbar = (Toolbar) getControl("toolbarap");
        toolbar.addItemClickListener(this);
    }


    @Override
    public void beforeBindData(EventObject e) {
        super.beforeBindData(e);
        // No handle is kept in a field; every hook creates its own handle from the view and model
        // as they are at that moment.
        VoucherTidyDyFormChildrenHandle voucherTidyDyFormChildrenHandle = new VoucherTidyDyFormChildrenHandle(this.getView(), this.getModel());
        voucherTidyDyFormChildrenHandle.beforeBindData(e);
    }

    @Override
    public void beforeQuery(ReportQueryParam queryParam) {
        super.beforeQuery(queryParam);
        VoucherTidyDyFormChildrenHandle voucherTidyDyFormChildrenHandle = new VoucherTidyDyFormChildrenHandle(this.getView(), this.getModel());
        voucherTidyDyFormChildrenHandle.beforeQuery(queryParam);
    }

    /**
     * 点击事件
     */
    @Override
    public void itemClick(ItemClickEvent evt) {
        super.itemClick(evt);
        String itemKey = evt.getItemKey();
        if ("quick_file_archive_btn".equals(itemKey)) {
            //快速归档
            List<Object> pkIds = getSelectIds();
            // getSelectIds returns null only when no row is checked, and it has already shown a
            // tip, so this branch just stops.
            if (pkIds == null) {
                return;
            }
            // Passing true selects the quick-archive status check; an empty result means a tip was
            // shown and no dialog opens.
            List<Object> fileIds = checkRsProcess(pkIds, true);
            if (fileIds.isEmpty()) {
                return;
            }

            ConfirmCallBackListener callBackListener = new ConfirmCallBackListener(TO_QUICK_ARCHIVE_QES_CALLBACK, this);
            // The count shown is the number of selected ids; for example, three checked rows show
            // 3.
            this.getView().showConfirm("已选择" + fileIds.size() + "份文件，是否确认归档？", MessageBoxOptions.YesNo, callBackListener);
        } else if ("reverse_file_archive_btn".equals(itemKey)) {
            List<Object> pkIds = getSelectIds();
            // There is no null check here; checkRsProcess treats a null list like an empty one and
            // returns an empty list.
            List<Object> fileIds = checkRsProcess(pkIds, false);
            if (fileIds.isEmpty()) {
                return;
            }

            ConfirmCallBackListener callBackListener = new ConfirmCallBackListener(REVERSE_ARCHIVE_CALLBACK_ID, this);
            this.getView().showConfirm("已选择" + fileIds.size() + "份文件，是否确认反归档？", MessageBoxOptions.YesNo, callBackListener);
        }


    }

    /**
     * 获取表格选择项
     */
    private List<Object> getSelectIds() {

        ReportList reportList = (ReportList) this.getView().getControl("reportlistap");
        List<Object> pkIds = Lists.newArrayList();
        // Each selected row index contributes that row's eafc_bill_fid value in selection order;
        // duplicate or null values pass through unchanged.
        int[] rows = reportList.getEntryState().getSelectedRows();
        if (rows.length == 0) {
            this.getView().showTipNotification("请勾选要调阅的数据");
            return null;
        }
        for (int i = 0; i < rows.length; i++) {
            pkIds.add(reportList.getReportModel().getRowData(rows[i]).get("eafc_bill_fid"));
        }
        return pkIds;
    }

    /**
     * 检查归档状态
     *
     * @param fileIds 归档
     */
    protected List<Object> checkRsProcess(List<Object> fileIds, boolean isGd) {
        // A fresh empty list signals rejection, and callers stop when the result is empty.
        List<Object> nullRet = new ArrayList<>();
        if (fileIds == null || fileIds.isEmpty()) {
            this.getView().showTipNotification("请选择要登记归档的数据");
            return nullRet;
        } else {
            // isGd chooses the single status every selected bill must have: VAR_2 on the
            // quick-archive path and VAR_5 on the reverse path.
            if (isGd) {
                String[] filterFileStatus = {EafcBaseBillConstant.DataStauts.VAR_2.getValue()};
                // exists asks whether any listed bill has a different status, so one mismatch
                // rejects the whole selection; for example, ids {1,2} with bill 2 in another
                // status give an empty result.
                if (ORM.create().exists("eafc_base_bill", new QFilter("id", "in", fileIds).and("eafc_data_stauts", "not in", filterFileStatus).toArray())) {
                    this.getView().showTipNotification("选择文件的状态在归档中,不可登记归档");
                    return nullRet;
                }
            } else {
                String[] filterFileStatus = {EafcBaseBillConstant.DataStauts.VAR_5.getValue()};
                if (ORM.create().exists("eafc_base_bill", new QFilter("id", "in", fileIds).and("eafc_data_stauts", "not in", filterFileStatus).toArray())) {
                    this.getView().showTipNotification("选择文件的状态不在已归档,不可反归档");
                    return nullRet;
                }

            }
            // The list passed in is returned as it is, so the dialog count equals the number of
            // selected ids.
            return fileIds;
        }
    }


    /**
     * 对话框回调
     */
    @Override
    public void confirmCallBack(MessageBoxClosedEvent evt) {
        super.confirmCallBack(evt);

        String callBackId = evt.getCallBackId(); //取得所取的ID
        ReportList reportList = (ReportList) this.getView().getControl("reportlistap");

        // 基本信息
        VoucherTidyDyFormChildrenHandle handle = new VoucherTidyDyFormChildrenHandle(this.getView(), this.getModel());
        // The handle's business number is resolved through BusinessTypeConfig; when nothing is
        // cached, both callbacks return without any message.
        TidyMenuTreeCategoryDto tipEnum = handle.getVoucherTidyTipEnum();
        String busNum = tipEnum.getBusNum();
        BusinessTypeDto businessTypeDto = BusinessTypeConfig.getBusinessObjCacheByBusNum(busNum);
        if(businessTypeDto ==null){
            return;
        }

        String oqlFiled = "";
        List<Object> selectIds = null;
        if (TO_QUICK_ARCHIVE_QES_CALLBACK.equals(callBackId)) {

            // A quick-archive confirmation is ignored without notice unless the handle's getIsRun
            // is true.
            if (!handle.getIsRun()) {
                return;
            }

            MessageBoxResult result = evt.getResult();
            // Only the Yes button continues; any other answer leaves the data unchanged.
            if (MessageBoxResult.Yes.getValue() == result.getValue()) {
                //调用快速归档操作

                selectIds = this.getSelectIds();

                // The bills are loaded from the business form (not eafc_base_bill) by the selected
                // ids, using the field list that getAllFieldSql builds for that form.
                oqlFiled = EafcUtil.getAllFieldSql(businessTypeDto.getFormId());

                QFilter filter = new QFilter("id", "in", selectIds);
                DynamicObject[] load = BusinessDataServiceHelper.load(businessTypeDto.getFormId(), oqlFiled, filter.toArray());
                // On failure, every error or validation message is appended after 归档失败, separated
                // by semicolons; for example, messages A and B give 归档失败;A;B.
                OperationResult operationResult = OperationServiceHelper.executeOperate("quick_file_archive", businessTypeDto.getFormId(), load);
                if (!operationResult.isSuccess()) {
                    StringBuilder errMsg = new StringBuilder("归档失败");
                    operationResult.getAllErrorOrValidateInfo().forEach(info -> errMsg.append(";").append(info.getMessage()));
                    this.getView().showErrorNotification(errMsg.toString());
                    return;
                }

                // Success means the operation accepted the bills, so the message asks the user to
                // refresh later.
                this.getView().showSuccessNotification("数据已进入归档任务,请稍后刷新");
            }
        }else if(REVERSE_ARCHIVE_CALLBACK_ID.equals(callBackId)){

            MessageBoxResult result = evt.getResult();
            if (MessageBoxResult.Yes.getValue() == result.getValue()) {
                //调用反归档操作

                selectIds = this.getSelectIds();

                oqlFiled = EafcUtil.getAllFieldSql(businessTypeDto.getFormId());
                QFilter filter = new QFilter("id", "in", selectIds);


                DynamicObject[] load = BusinessDataServiceHelper.load(businessTypeDto.getFormId(), oqlFiled, filter.toArray());
                // This path calls DoReverseArchiveService with dimension VAR_2 instead of a form
                // operation; the success message follows once doReverse returns without throwing.
                DoReverseArchiveService service = new DoReverseArchiveService(EafcRecordSaveConstant.Dimension.VAR_2);
                service.doReverse(load);
                this.getView().showSuccessNotification("数据反归档成功,请刷新");
            }

        }
    }

    @Override
    public void afterQuery(ReportQueryParam queryParam) {
        super.afterQuery(queryParam);
        VoucherTidyDyFormChildrenHandle voucherTidyDyFormChildrenHandle = new VoucherTidyDyFormChildrenHandle(this.getView(), this.getModel());
        // Runs on a new handle after the parent's afterQuery, like the other hooks.
        voucherTidyDyFormChildrenHandle.afterQuery(queryParam);
    }

    @Override
    public void afterBindData(EventObject e) {
        super.afterBindData(e);
        VoucherTidyDyFormChildrenHandle voucherTidyDyFormChildrenHandle = new VoucherTidyDyFormChildrenHandle(this.getView(), this.getModel());
        voucherTidyDyFormChildrenHandle.afterBindData(e);
    }
}
