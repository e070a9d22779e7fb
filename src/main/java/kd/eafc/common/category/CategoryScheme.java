/*
 * Wraps one category-management scheme record together with an org and book type, and answers
 * questions about its tree entry rows. Each row has an id, a pid pointing to its parent row (0 at
 * the top) and a linked eafc_category. Lookups scan the rows in order by entry id or category id.
 * getManagementStandard resolves a manager row, redirecting to the PZ category's row for
 * voucher-linked categories, and caches one ManagementStandard per category id.
 * getSortDynamicObjectCollection builds the display order of the visible rows, and static helpers
 * walk the pid links up or down to find the nearest manager row or to list ancestor ids.
 */
package kd.eafc.common.category;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.exception.KDBizException;
import kd.eafc.common.dto.archive.BusinessTypeConfig;
import kd.eafc.common.dto.category.BusinessTypeDto;
import kd.eafc.common.util.StringUtil;

/**
 * 这是找到了分类管理方案表单
 */
public class CategoryScheme {
    /**
     * Package-private so CategoryManagerHelper can serialize the underlying record.
     */
    DynamicObject scheme;
    private Long orgId;
    private Long bookTypeId;
    private static final String TREE_ENTRY_KEY = "eafc_treeentryentity";

    /**
     * Per-instance cache keyed by category id; it is filled lazily and never cleared, so row edits
     * made after the first lookup are not reflected.
     */
    private Map<Long, ManagementStandard> standardMap = new HashMap<>();

    public CategoryScheme(DynamicObject scheme, Long orgId, Long bookTypeId) {
        this.scheme = scheme;
        this.orgId = orgId;
        this.bookTypeId = bookTypeId;
    }

    /**
     * 根据分类树分录ID，查找数据
     */
    public DynamicObject getCatgegoryDyObjByEntryId(Long entryId) {
        DynamicObjectCollection treeEntrys = scheme.getDynamicObjectCollection(TREE_ENTRY_KEY);
        // Compares with equals against each row's primary key and returns null when no row
        // matches; entryId must not be null.
        Optional<DynamicObject> firstOpt = treeEntrys.stream().filter(item -> entryId.equals(item.getPkValue())).findFirst();
        return firstOpt.orElse(null);
    }

    public DynamicObjectCollection getDynamicObjectCollection() {
        return scheme.getDynamicObjectCollection(TREE_ENTRY_KEY);
    }

    /**
     * 获取树形结构的左边分类列表
     * @return
     */
    public DynamicObjectCollection getSortDynamicObjectCollection() {
        DynamicObjectCollection treeEntrys = getDynamicObjectCollection();
        // Only rows with eafc_cata_show set take part in the sorted tree.
        List<DynamicObject> queryCollection = treeEntrys.stream().filter(item -> item.getBoolean("eafc_cata_show")).collect(Collectors.toList());
        if (queryCollection.isEmpty()) {
            return new DynamicObjectCollection();
        }
        // 构建树结构
        Map<Long, List<DynamicObject>> tree = buildTree(queryCollection);

        // 遍历树结构
        List<DynamicObject> sortedList = new ArrayList<>();
        // Rows with pid 0 are roots; dfs appends each root and then its subtree in preorder, with
        // children in list order.
        for (DynamicObject node : queryCollection) {
            long parentId = node.getLong("pid");
            if (parentId == 0L) {
                dfs(tree, node, sortedList);
            }
        }

        // 去除根节点
        DynamicObject rootDyObj = sortedList.remove(0);
        //倒排序，销毁一定放到最后面，以前一定放在最前面
        String[] sortBusNumArr = {"QT", "BB", "ZB", "PZ"};
        DynamicObjectCollection categoryCollection = new DynamicObjectCollection();
        //倒序排下序，因为是前插倒排才碰到，后插就不用了
        Collections.reverse(sortedList);
        //调整分类
        Map<Long, DynamicObject> queryBusMap = sortedList.stream().collect(Collectors.toMap(item -> item.getLong("id"), dynamicObject -> dynamicObject.getDynamicObject("eafc_category")));
        for (int i = 0; i < sortBusNumArr.length; i++) {
            final String busNumArr = sortBusNumArr[i];
            // For each code, appends rows whose parent category number equals it, or, when the
            // parent row is not in the map, rows whose own category number equals it.
            sortedList.stream().forEach(item -> {
                final DynamicObject parentCategory = queryBusMap.get(item.getLong("pid"));
                final DynamicObject category = item.getDynamicObject("eafc_category");
                if (parentCategory != null) {
                    final String parentCategoryNum = parentCategory.getString("number");
                    if (StringUtil.isNotBlank(parentCategoryNum) && busNumArr.equals(parentCategoryNum)) {
                        //往子集后面添加
                        categoryCollection.add(item);
                    }
                } else {
                    final String categoryNum = category.getString("number");
                    if (StringUtil.isNotBlank(categoryNum) && busNumArr.equals(categoryNum)) {
                        //往子集后面添加
                        categoryCollection.add(item);
                    }
                }
            });
        }
        categoryCollection.add(rootDyObj);
        //从前面插，所以倒序
        Collections.reverse(categoryCollection);
        sortedList.removeAll(categoryCollection);
        // Rows that matched no code are appended after the groups, still in reversed preorder.
        sortedList.stream().forEach(categoryCollection::add);


        return categoryCollection;
    }

    /**
     * 根据分类的ID，查找数据
     */
    public DynamicObject getCategoryDyObjByBusId(Long busId) {
        DynamicObjectCollection treeEntrys = scheme.getDynamicObjectCollection(TREE_ENTRY_KEY);
        // busId is unboxed for the == comparison, so it must not be null; returns null when no row
        // links that category.
        Optional<DynamicObject> firstOpt = treeEntrys.stream().filter(item -> busId == item.getLong("eafc_category.id")).findFirst();
        return firstOpt.orElse(null);
    }


    /**
     * 根据分类的ID，查找数据
     */
    public CategorySchemeRow getCategorySchemeRowByBusId(Long busId) {
        DynamicObjectCollection treeEntrys = scheme.getDynamicObjectCollection(TREE_ENTRY_KEY);
        Optional<DynamicObject> firstOpt = treeEntrys.stream().filter(item -> busId == item.getLong("eafc_category.id")).findFirst();
        DynamicObject firstDyObj = firstOpt.orElse(null);
        if (firstDyObj != null) {
            return new CategorySchemeRow(this, firstDyObj);
        }
        // Unlike getCategoryDyObjByBusId, a missing category is a business exception here.
        throw new KDBizException("没有存在该分类");

    }


    /**
     * 工程档案的管理标准，可以根据它得到底下的行数据，然后在进行分装
     * 纸质,实物，图纸，声像
     */
    public ManagementStandard getManagementStandard(Long busId) {
        DynamicObject managerDyObj = getManagerByBusId(busId);
        if (managerDyObj == null) {
            return null;
        }
        // The ManagementStandard is built once per busId; a category with no row returns null and
        // is not cached.
        return standardMap.computeIfAbsent(busId, key -> new ManagementStandard(this, managerDyObj));
    }


    /**
     * 根据分类ID，进一步查找对应的管理方式
     *
     * @param busId
     * @return
     */
    private DynamicObject getManagerByBusId(Long busId) {
        DynamicObjectCollection treeEntrys = scheme.getDynamicObjectCollection(TREE_ENTRY_KEY);
        Optional<DynamicObject> firstOpt = treeEntrys.stream().filter(item -> busId.equals(item.getDynamicObject("eafc_category").getLong("id"))).findFirst();
        if (firstOpt.isPresent()) {
            DynamicObject firstDyObj = firstOpt.get();
            // The business type comes from the cache, looked up by the row's category id as a
            // string.
            BusinessTypeDto businessTypeDto = BusinessTypeConfig.getBusinessObjCacheByBusId(firstDyObj.getString("eafc_category.id"));
            // 关联凭证的分类使用凭证(PZ)分类的管理方式
            if(businessTypeDto != null && businessTypeDto.isRelVoucher()){
                BusinessTypeDto pzBusinessDto = BusinessTypeConfig.getBusinessObjCacheByBusNum("PZ");
                // If no row links the PZ category, the category's own row is returned instead.
                Optional<DynamicObject> pzDyOpt = treeEntrys.stream().filter(item -> pzBusinessDto.getId().equals(item.getDynamicObject("eafc_category").getString("id"))).findFirst();
                if(pzDyOpt.isPresent()){
                    return pzDyOpt.get();
                }
            }
            return firstDyObj;
        }

        return null;
    }

    /**
     * 根据ID，不断的向前找管理方式，找到一个方式
     */
    public static DynamicObject findDadManagerById(List<DynamicObject> dataList, long id) {
        for (DynamicObject dyObj : dataList) {
            if (dyObj.getLong("id") == id) {
                // A row flagged "1" is returned; otherwise the search restarts at its pid. It
                // returns null once no row has the id, for example pid 0 when no row has id 0.
                if ("1".equals(dyObj.getString("eafc_is_manager"))) {
                    return dyObj;
                } else {
                    final long pid = dyObj.getLong("pid");

                    return findDadManagerById(dataList, pid);
                }
            }
        }

        return null;
    }

    private static void eachParentIdList(List<DynamicObject> dataList, List<Long> treeIdList, long id) {
        for (DynamicObject dyObj : dataList) {
            if (dyObj.getLong("id") == id) {
                long pid = dyObj.getLong("pid");
                // Adds the id before climbing, so for a chain 3 to 2 to 1 (pid 0) the list is [3,
                // 2, 1].
                treeIdList.add(id);
                if (pid == 0) {
                    break;
                }
                eachParentIdList(dataList, treeIdList, pid);
            }
        }

    }

    public static List<Long> getParentIdList(List<DynamicObject> dataList, long id) {
        List<Long> treeIdList=new ArrayList<>();
        eachParentIdList(dataList,treeIdList,id);
        return treeIdList;
    }

    /**
     * 根据ID，不断的向后找管理方式
     */
    public static DynamicObject findSonManagerById(List<DynamicObject> dataList, long id) {
        for (DynamicObject dyObj : dataList) {
            if (dyObj.getLong("pid") == id) {
                // Depth-first over children in list order: a child flagged "1" is returned at
                // once. Otherwise its descendants are searched before its later siblings.
                if ("1".equals(dyObj.getString("eafc_is_manager"))) {
                    return dyObj;
                } else {
                    final long childId = dyObj.getLong("id");

                    DynamicObject result = findSonManagerById(dataList, childId);
                    if (result != null) {
                        return result;
                    }
                }
            }

        }

        return null;
    }


    public Long getOrgId() {
        return orgId;
    }

    public Long getBookTypeId() {
        return bookTypeId;
    }



    /**
     * Groups rows by pid and keeps list order within each group; dfs uses this map to find
     * children.
     */
    private static Map<Long, List<DynamicObject>> buildTree(List<DynamicObject> list) {
        Map<Long, List<DynamicObject>> tree = new HashMap<>();
        for (DynamicObject node : list) {
            Long parentId = node.getLong("pid");
            if (!tree.containsKey(parentId)) {
                tree.put(parentId, new ArrayList<>());
            }
            tree.get(parentId).add(node);
        }
        return tree;
    }

    /**
     * Preorder: each node is added before its children.
     */
    private static void dfs(Map<Long, List<DynamicObject>> tree, DynamicObject node, List<DynamicObject> sortedList) {
        sortedList.add(node);
        long nodeId = node.getLong("id");
        if (tree.containsKey(nodeId)) {
            for (DynamicObject child : tree.get(nodeId)) {
                dfs(tree, child, sortedList);
            }
        }
    }
}
