package kd.eafc.common.util;

import kd.eafc.common.model.invoice.annotation.DataEntity;

/**
 * 发票模型类与实体的映射工具
 */
public class ConvertFieldUtil {

    /**
     * 取模型类 @DataEntity 注解上的实体标识
     * @param clazz 发票模型类
     * @return 实体标识，类未标注时返回 null
     */
    public static String getDataEntity(Class<?> clazz) {
        if (clazz == null) {
            return null;
        }
        // For SpecialInvoice this gives eafc_inv_special; the base Invoice class carries no
        // annotation, so it gives null.
        DataEntity dataEntity = clazz.getAnnotation(DataEntity.class);
        return dataEntity == null ? null : dataEntity.value();
    }
}
