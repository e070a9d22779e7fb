/*
 * Resolves service implementations by the simple name of the requested interface. A fixed map
 * gives the implementation class name, and TypesContainer returns a singleton instance of that
 * class.
 */
package kd.eafc.common.servicehelper;

import java.util.HashMap;
import java.util.Map;

import kd.bos.dataentity.TypesContainer;
import kd.bos.exception.KDBizException;
import kd.eafc.common.service.impl.VoucherRelationServiceImpl;
import kd.eafc.common.service.impl.WaterCallRecordServiceImpl;

/**
 * 服务工厂
 */
public class ServiceFactory {

    /**
     * 获取平台服务实现映射关系
     */
    private static Map<String, String> getEafcServiceMap() {
        // The map is rebuilt on every lookup; a new service is only found once its name is added
        // here.
        Map<String, String> serviceMap = new HashMap<>();
        serviceMap.put("WaterCallRecordService", WaterCallRecordServiceImpl.class.getName());
        serviceMap.put("VoucherRelationService", VoucherRelationServiceImpl.class.getName());
        return serviceMap;
    }
    
    /**
     * 通过类名获取接口的实现类
     * 
     * @param targetServiceClz 接口类
     * @return 接口的实现类实例
     */
    @SuppressWarnings("unchecked")
    public static <T> T getService(Class<T> targetServiceClz) {
        // Only the simple name is used, so interfaces with the same simple name in different
        // packages share one entry, and the cast is unchecked.
        return (T) getService(targetServiceClz.getSimpleName());
    }

    /**
     * 通过接口名从映射表中获取接口的实现类
     * 
     * @param targetServiceName 接口名
     * @return 接口的实现类实例
     */
    public static Object getService(String targetServiceName) {
        String className = ServiceFactory.getEafcServiceMap().get(targetServiceName);
        if (null == className) {
            // An unmapped name raises KDBizException instead of returning null.
            throw new KDBizException(String.format("[%s]对应的服务实现未找到", targetServiceName));
        }
        return TypesContainer.getOrRegisterSingletonInstance(className);
    }

}
