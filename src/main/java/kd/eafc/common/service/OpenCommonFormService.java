package kd.eafc.common.service;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.form.plugin.AbstractFormPlugin;

/**
 * @Description 打开常用表单的服务相关接口
 */
public interface OpenCommonFormService {

    /**
     * 打开存放位置编辑页
     *
     * @param pp         源界面类
     * @param shelfLoc   存放位置动态对象
     */
    void openShelfLocationForm(AbstractFormPlugin pp, DynamicObject shelfLoc);

    /**
     * 打开档案盒信息编辑页
     *
     * @param pp         源界面类
     * @param shelfInfo  档案盒信息动态对象
     */
    void openArchiveBoxInfoForm(AbstractFormPlugin pp, DynamicObject shelfInfo);
}
