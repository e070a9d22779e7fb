package kd.eafc.common.service;

import com.alibaba.fastjson.JSONObject;

import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.form.plugin.AbstractFormPlugin;

/**
 * @description: 凭证案卷装盒服务接口
 */
public interface IVoucherVolumeBoxService {

    /**
     * 案卷装盒
     *
     * @param volumeBoxId
     * @param volumeIds
     * @return
     */
    Map<String, Object> loadVolumeIntoBox(Object volumeBoxId, Object[] volumeIds);

    /**
     * 文件装盒
     *
     * @param volumeBoxId
     * @param fileIds
     * @param checkRepeat
     * @param onlySameVolume
     * @return
     */
    Map<String, Object> loadFileIntoBox(Object volumeBoxId, Object[] fileIds, boolean checkRepeat, boolean onlySameVolume);

    /**
     * 案卷解绑档案盒
     *
     * @param volumeIds
     * @return
     */
    Map<String, Object> unbindVolumeBox(Object[] volumeIds);

    /**
     * 校验案卷是否存在中断情况
     *
     * @param volumeEntities
     * @param childBillMap
     * @return
     */
    JSONObject checkBrokenNumber(DynamicObject[] volumeEntities, Map<Long, DynamicObjectCollection> childBillMap);

    /**
     * 查询案卷ID关联的子单据
     *
     * @param volumeEntities
     * @return
     */
    Map<Long, DynamicObjectCollection> getBaseBillMap(DynamicObject[] volumeEntities);

    /**
     * 执行打印档案盒动作
     *
     * @param boxKey
     * @param volumeIds
     * @param printPlugin
     */
    void printVolumeBox(String boxKey, Object[] volumeIds, AbstractFormPlugin printPlugin);

    /**
     * 执行档案盒解绑档案盒动作
     *
     * @param volumeIds
     * @param formPlugin
     */
    void volumeUnbindBox(Object[] volumeIds, AbstractFormPlugin formPlugin);

    /**
     * 设置"案卷范围","组织"数据
     *
     * @param volumeEntity
     * @param categoryId
     */
    void setVolumeRange(DynamicObject volumeEntity, Long categoryId);
}
