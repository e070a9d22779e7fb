/*
 * Holds the mapping between permitted organizations and the general organizations above them. It
 * is built from the structure paths that HasEafcPermOrgResult.getHasPermGeneralDto passes in page
 * by page. buildGeneral fills two maps, one from each general to its member organizations and one
 * from each member to its general. addDirectGeneral registers generals the user holds directly.
 * getGeneralOrgs reads both maps to list general organizations, putting those tied to the given
 * organizations first, and loads their id, name and number rows.
 */
package kd.eafc.common.dto.perm;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

import kd.bos.dataentity.entity.DynamicObject;
import kd.eafc.common.util.CollectionUtil;
import kd.eafc.common.util.QueryUtil;

/**
 * @Description 权限范围组织与主组织的映射信息
 * 
 */
public class PermGeneralDto implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * @Description 主组织与其所属建档的映射
     */
    private Map<Long, Set<Long>> generalRelMap = new HashMap<Long, Set<Long>>();
    /**
     * 建档与其所属主组织的映射
     */
    private Map<Long, Long> jgRelGeneralMap = new HashMap<Long, Long>();

    /**
     * @Description 所有的主组织
     */
    private List<Long> generalOrgIdList;

    /**
     * @Description 用户直接是主组织经办的真实组织ID。
     */
    private List<Long> directGenerals = new ArrayList<Long>();

    /**
     * The list of all general ids is kept by reference, and contains is run on it for every path
     * element.
     */
    public PermGeneralDto(List<Long> generalOrgIdList) {
        this.generalOrgIdList = generalOrgIdList;
    }

    /**
     * Each id is registered as a key with an empty member set, so it counts in allGeneralIds and
     * getGeneralOrgs even without members. Sets that already exist are kept, and null is ignored.
     */
    public void addDirectGeneral(Collection<Long> directGenerals) {
        if (directGenerals == null) {
            return;
        }

        directGenerals.forEach(tmpId -> {
            generalRelMap.computeIfAbsent(tmpId, k -> new HashSet<Long>());
        });

        this.directGenerals.addAll(directGenerals);
    }

    public List<Long> getDirectGenerals() {
        return directGenerals;
    }

    /**
     * Keeps input order and any repeats. The ids are converted to Long so they can match the
     * stored values.
     */
    public List<Long> getContainsDirectGenerals(List<?> generals) {
        if ((generals == null) || generals.isEmpty()) {
            return new ArrayList<>();
        }

        List<Long> tmpGenerals = CollectionUtil.convertToLongList(generals);
        return tmpGenerals.stream().filter(item -> directGenerals.contains(item)).collect(Collectors.toList());
    }

    /**
     * @Description 根据组织结构路径构建主组织映射
     * @param fullIdMap
     *            组织结构ID对应的对应的组织结构虚拟路径信息
     */
    public void buildGeneral(Map<Long, List<Long>> fullIdMap) {
        Set<Map.Entry<Long, List<Long>>> entries = fullIdMap.entrySet();
        for (Map.Entry<Long, List<Long>> entry : entries) {
            Long key = entry.getKey();
            List<Long> value = entry.getValue();
            // 虚拟路径ID里，最后一个是自己的，所以查找最后一个在主组织表中的，将有效的档案资产信息放入集合中
            int i = value.size() - 1;
            while (i >= 0) {
                Long tmpId = value.get(i);
                if (generalOrgIdList.contains(tmpId)) {
                    // 主组织与其所属档案资产的映射
                    Set<Long> tmpList = generalRelMap.computeIfAbsent(tmpId, k -> new HashSet<Long>());
                    tmpList.add(key);
                    // 档案资产与其所属的主组织映射
                    jgRelGeneralMap.put(key, tmpId);
                    break;
                }
                --i;
            }
        }
    }

    /**
     * @Description 只返回有权限的主组织信息，且根据传参数量限制返回
     * 
     * @param maxCount
     *            最大数量
     * @return List<DynamicObject>
     */
    public List<DynamicObject> getGeneralOrgs(Collection<Long> inputArcOrgs, int maxCount) {
        List<DynamicObject> retList = new ArrayList<>();

        List<Long> generalOrgIds = new ArrayList<Long>();
        // 先遇上所属档案资产经办的主组织；
        for (Long arcOrgId : inputArcOrgs) {
            Long general = jgRelGeneralMap.get(arcOrgId);
            if (general != null) {
                generalOrgIds.add(general);
            }
        }
        generalOrgIds = generalOrgIds.stream().distinct().collect(Collectors.toList());

        Set<Long> allGeneral = generalRelMap.keySet();
        // The remaining known generals are then appended in HashMap order, which is unspecified.
        // The size check runs after each step and stops the loop once the list grows past
        // maxCount.
        for (Long general : allGeneral) {
            if (!generalOrgIds.contains(general)) {
                generalOrgIds.add(general);
            }
            if (generalOrgIds.size() > maxCount) {
                break;
            }
        }

        // 按ID查询组织信息
        List<DynamicObject> dynamicObjectListById =
            QueryUtil.getDynamicObjectListById("eafc_arc_org", "id,name,number", generalOrgIds);

        // Each id is matched to its row so the order built above is kept.
        for (Long id : generalOrgIds) {
            // 简单的filter，在循环中只处理一个符合条件的数据，不要两个同样数据都加到返回数组中
            Optional<DynamicObject> findOpt = dynamicObjectListById.stream().filter(item -> id == item.getLong("id")).findAny();
            findOpt.ifPresent(retList::add);
        }
        return retList;
    }

    /**
     * Returns a live key-set view, so removing an id from it also removes that id's mapping.
     */
    public Set<Long> allGeneralIds() {
        return this.generalRelMap.keySet();
    }

    public Map<Long, Set<Long>> getGeneralRelMap() {
        return generalRelMap;
    }

    public List<DynamicObject> getJgBookType() {
        return null;
    }

    public void setGeneralRelMap(Map<Long, Set<Long>> generalRelMap) {
        this.generalRelMap = generalRelMap;
    }

    public List<Long> getGeneralOrgIdList() {
        return generalOrgIdList;
    }

    public void setGeneralOrgIdList(List<Long> generalOrgIdList) {
        this.generalOrgIdList = generalOrgIdList;
    }

    public Map<Long, Long> getJgRelGeneralMap() {
        return jgRelGeneralMap;
    }

    public void setJgRelGeneralMap(Map<Long, Long> jgRelGeneralMap) {
        this.jgRelGeneralMap = jgRelGeneralMap;
    }

}
