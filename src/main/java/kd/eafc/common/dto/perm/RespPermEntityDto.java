/*
 * Collects a user's permission results per app and entity and, on request, the book types
 * available to the permitted organizations. PermCollection.getRespPermEntityDto fills permMap
 * through addPerm. loadAllBookType must run before getPermBookTypeIds; otherwise that method finds
 * an empty map and returns only the default book type.
 */
package kd.eafc.common.dto.perm;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.eafc.common.util.BookTypeUtil;

/**
 * @Description 用户各应用实体的权限信息及组织对应的账簿类型
 * 
 */
public class RespPermEntityDto implements Serializable {

    /**
     * @Description 用户实体的权限map，key为应用号，实体标识，多个信息之间使用&&连接，value为权限对象
     */
    private Map<String, PermCollection> permMap = new HashMap<>();
    /**
     * Maps an organization id to the ids of the enabled book types allocated to it. It is filled
     * only by loadAllBookType.
     */
    private Map<Long, List<Long>> bookTypeMap = new HashMap<>();
    private Long defaultBookTypeId = null; // 默认财务主体

    public RespPermEntityDto() {
        // Looked up once on construction, then added to every answer of getPermBookTypeIds except
        // the one for null input.
        defaultBookTypeId = BookTypeUtil.getDefaultBookTypeId();
    }

    public void addPerm(String appid, String entityId, PermCollection permCollection) {
        permMap.put(appid + "&&" + entityId, permCollection);
    }

    public Set<Long> getPermBookTypeIds(List<Long> orgIds) {
        Set<Long> bookTypeIds = new HashSet<Long>();
        // Null input returns an empty set without the default. Any list, even an empty one, yields
        // at least the default id.
        if (orgIds == null) {
            return bookTypeIds;
        }
        orgIds.forEach(item -> {
            List<Long> tmpList = bookTypeMap.get(item);
            if (tmpList != null && !tmpList.isEmpty()) {
                bookTypeIds.addAll(tmpList);
            }
        });
        bookTypeIds.add(defaultBookTypeId);
        return bookTypeIds;
    }

    public List<Long> getPermOrgIds(String appId, String entityId) {
        PermCollection permCollection = permMap.get(appId + "&&" + entityId);
        List<Long> orgIds = new ArrayList<>();
        if (permCollection != null) {
            // Returns the list held by the permission result itself, not a copy. A missing key
            // gives a new empty list.
            orgIds = permCollection.getPermOrgResult().getHasPermOrgs();
        }
        return orgIds;
    }

    public void loadAllBookType() {
        // The map is reset first so repeated calls rebuild from the current permMap; with no
        // permitted organizations it stays empty.
        bookTypeMap = new HashMap<Long, List<Long>>();
        Set<String> entityIdSet = permMap.keySet();

        Set<Long> arcOrgIds = new HashSet<Long>();

        for (String entityId : entityIdSet) {
            PermCollection permCollection = permMap.get(entityId);
            arcOrgIds.addAll(permCollection.getPermOrgResult().getHasPermOrgs());
        }

        if (arcOrgIds.isEmpty()) {
            return;
        }

        // Enable
        QFilter enableFilter = new QFilter("enable", "=", "1");

        QFilter generalFilter = new QFilter("eafc_allocate_org.eafc_arcorg.id", "in", arcOrgIds);

        DynamicObjectCollection generalBookType = QueryServiceHelper.query("eafc_book_type", "id,eafc_allocate_org.eafc_arcorg.id",
            enableFilter.copy().and(generalFilter).toArray(), null);

        // The first pass creates one empty list per organization so the second pass can append
        // without a null check. A book type allocated to several organizations appears under each
        // of them.
        generalBookType.forEach(item -> {
            long orgId = item.getLong("id");
            orgId = item.getLong("eafc_allocate_org.eafc_arcorg.id");

            List<Long> objects = new ArrayList<Long>();
            bookTypeMap.put(orgId, objects);
        });

        for (DynamicObject bookType : generalBookType) {
            long orgId = bookType.getLong("eafc_allocate_org.eafc_arcorg.id");
            bookTypeMap.get(orgId).add(bookType.getLong("id"));
        }
    }

}
