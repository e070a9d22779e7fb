/*
 * Serializable holder for a single map from string keys to string lists. It starts as an empty
 * HashMap, and the getter returns that same map, so callers can fill it in place. The setter
 * replaces it with any map, null included.
 */
package kd.eafc.common.dto.tree;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TidyMenuSwitchCacheDto implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 筛选条件关联容器，及其业务对象缓存（核查业务对象和容器关联关系）<br>
     * key:表单id<br>
     * value:被筛选条件关联的容器id集
     */
    private Map<String, List<String>> filterContainerBillLinkMapping = new HashMap<>();

    public Map<String, List<String>> getFilterContainerBillLinkMapping() {
        return filterContainerBillLinkMapping;
    }

    public void setFilterContainerBillLinkMapping(Map<String, List<String>> filterContainerBillLinkMapping) {
        this.filterContainerBillLinkMapping = filterContainerBillLinkMapping;
    }
}
