package kd.eafc.common.interfaces.query;

/**
 * 根据ID获取数据的简单函数
 *
 */
public interface IObjectSimpleFunction {

    /**
     * 根据ID获取数据
     *
     * @param id 唯一标识
     * @return 对象
     */
    Object getObject(Long id);

}
