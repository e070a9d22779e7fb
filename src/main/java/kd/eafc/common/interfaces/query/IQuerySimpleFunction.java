package kd.eafc.common.interfaces.query;

import kd.bos.dataentity.entity.DynamicObject;

/**
 * 根据ID获取数据的简单函数
 *
 */
public interface IQuerySimpleFunction {

    /**
     * 根据ID获取数据
     *
     * @param id 唯一标识
     * @return 对象
     */
    DynamicObject getDynamicObject(Long id);

}
