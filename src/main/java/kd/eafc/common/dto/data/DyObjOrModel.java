package kd.eafc.common.dto.data;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.entity.datamodel.IDataModel;

/**
 * 动态对象或模型中的属性
 * 持有动态对象和模型
 * 根据条件选择对象或模型
 */
public class DyObjOrModel {

    /**
     * 使用此属性必传，如当前操作为表单操作，需要传model
     */
    private DynamicObject billObj;

    /**
     * 使用此属性的设置为否
     */
    private IDataModel model;


    /**
     * 构造参数
     * @param billObj 必传
     * @param model 当前过程为表单操作时需要传model
     */
    public DyObjOrModel(DynamicObject billObj, IDataModel model) {
        this.billObj = billObj;
        if (model != null) {
            this.model = model;
        }
    }

    /**
     * 设置属性值
     * @param key 属性名
     * @param obj 属性值
     */
    public void set(String key, Object obj) {
        // When both targets are held, each write goes to both so they stay in step.
        if (billObj != null) {
            billObj.set(key, obj);
        }
        if (model != null) {
            model.setValue(key, obj);
        }
    }

    /**
     * 获取属性值
     * @param key 属性名
     * @return 属性值
     */
    public Object get(String key) {
        Object ret = null;
        if (billObj != null) {
            ret = billObj.get(key);
        }
        // When a model is held, its value overrides the one read from billObj. With neither held,
        // the result is null.
        if (model != null) {
            ret = model.getValue(key);
        }
        return ret;
    }
}
