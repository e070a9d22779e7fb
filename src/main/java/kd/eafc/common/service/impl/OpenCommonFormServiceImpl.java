/*
 * Opens two modal forms from a calling form plugin: a store-configuration form for an archive
 * box's shelf location in add-new status, and an archive box info form in edit status. Each passes
 * an id as a custom parameter and registers a close callback on the plugin, so the plugin gets the
 * result under the named callback key.
 */
package kd.eafc.common.service.impl;

import kd.bos.bill.OperationStatus;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.form.CloseCallBack;
import kd.bos.form.FormShowParameter;
import kd.bos.form.ShowType;
import kd.bos.form.StyleCss;
import kd.bos.form.plugin.AbstractFormPlugin;
import kd.eafc.common.service.OpenCommonFormService;
import kd.eafc.common.util.StringUtil;

public class OpenCommonFormServiceImpl implements OpenCommonFormService {
    @Override
    public void openShelfLocationForm(AbstractFormPlugin plugin, DynamicObject eafcArchiveBox){
        DynamicObject eafcShelfLocationObj = eafcArchiveBox.getDynamicObject("eafc_shelf_location_obj");
        // A box without a shelf location opens nothing.
        if(eafcShelfLocationObj == null){
            return;
        }
        //传入上架位置配置信息ID
        FormShowParameter formShowParameter = new FormShowParameter();
        formShowParameter.setFormId("eafc_store_config_manage");
        formShowParameter.getOpenStyle().setShowType(ShowType.Modal);
        formShowParameter.setStatus(OperationStatus.ADDNEW);
        // The target form receives the shelf location's id, not the box's.
        formShowParameter.setCustomParam("eafc_floor_config_base_id", eafcShelfLocationObj.get("id"));
        formShowParameter.setCloseCallBack(new CloseCallBack(plugin, "eafc_onshelves_callback"));
        //设置弹窗宽度和高度
        StyleCss styleCss = new StyleCss();
        // A fixed inline size of 1366 by 768 is applied to the modal.
        styleCss.setHeight("768");
        styleCss.setWidth("1366");
        formShowParameter.getOpenStyle().setInlineStyleCss(styleCss);
        plugin.getView().showForm(formShowParameter);
    }

    @Override
    public void openArchiveBoxInfoForm(AbstractFormPlugin plugin, DynamicObject eafcArchiveBox){
        if(StringUtil.isEmpty(eafcArchiveBox)){
            return;
        }
        FormShowParameter showParameter = new FormShowParameter();
        //设置要打开的表单标识
        showParameter.setFormId("eafc_archive_box_info");
        //设置弹出表单的弹出类型
        showParameter.getOpenStyle().setShowType(ShowType.Modal);
        //设置表单的状态为可编辑
        showParameter.setStatus(OperationStatus.EDIT);
        // The box id is sent as a string under archiveBoxId.
        showParameter.setCustomParam("archiveBoxId",eafcArchiveBox.getString("id"));
        showParameter.setCloseCallBack(new CloseCallBack(plugin, "eafc_archer_box_info_callback"));
        plugin.getView().showForm(showParameter);
    }
}
