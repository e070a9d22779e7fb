/*
 * Works out once which eafc_arc_org organizations the current user may use, then answers
 * permission checks from an in-memory id list so no further queries are needed. The constructor
 * builds that ordered list and puts the request's main organization at its head. The check
 * methods, the default-org getters and getHasPermOrgDyObjs all read this list; getHasPermOrgDyObjs
 * loads id, name and number rows in the same order. getHasPermGeneralDto walks the list in pages
 * and maps each organization to its general organization through PermGeneralDto. Instances are
 * Serializable, which lets PermCollection keep them in a page cache.
 */
package kd.eafc.common.dto.perm;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

import kd.bos.context.RequestContext;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.db.DB;
import kd.bos.db.DBRoute;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.eafc.common.constant.base.EafcBaseBillConstant;
import kd.eafc.common.constant.syset.EafcArcOrgConstant;
import kd.eafc.common.enumz.CacheDbEnum;
import kd.eafc.common.interfaces.IDataPagerExec;
import kd.eafc.common.util.CacheHelper;
import kd.eafc.common.util.CollectionUtil;
import kd.eafc.common.util.DataPagerExecHelper;
import kd.eafc.common.util.EafcOrgUtil;
import kd.eafc.common.util.QueryUtil;
import kd.eafc.common.util.StringUtil;

/**
 * @Description 避免每次判断是否有组织权限，都需要查询数据库，此处进行查询一次过后，每次本地进行比较
 * 
 */
public class HasEafcPermOrgResult implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * @Description 档案资产范围可分配建档组织
     */
    private List<Long> permOrgIds = new ArrayList<>();
    /**
     * @Description 是否全建档组织权限
     */
    private boolean isAllOrgPerm;

    /**
     * Holds the eafc_arc_org id linked to the request's organization. It stays 0 when the request
     * has no organization or no record matches.
     */
    private long mainOrgId = 0L;

    /**
     * @Description 从全建档组织权限和有范围权限的建档组织中获取有效的组织结构数据ID
     * @param isAllOrgPerm
     *            是否全建档组织权限
     * @param tmpPermOrgIds
     *            有范围权限的建档组织结构数据ID
     */
    public HasEafcPermOrgResult(boolean isAllOrgPerm, List<Long> tmpPermOrgIds) {
        // Works on a copy so the caller's list is never changed by the removal below. A null or
        // empty input leaves the copy empty.
        List<Long> inputPermOrgIds = new ArrayList<Long>();
        if (tmpPermOrgIds != null && !tmpPermOrgIds.isEmpty()) {
            inputPermOrgIds.addAll(tmpPermOrgIds);
        }

        this.isAllOrgPerm = isAllOrgPerm;

        // 获取会计组织的建档主组织ID
        long orgId = RequestContext.get().getOrgId();
        // The request organization is translated through eafc_orgfield to the matching
        // eafc_arc_org id, and only the first match is used.
        if (orgId != 0L) {
            // 此处入参需要翻译成建档组织结构数据ID
            DynamicObjectCollection queryList = QueryServiceHelper.query("eafc_arc_org", "id",
                new QFilter("eafc_orgfield.id", "=", orgId).toArray());

            if (!queryList.isEmpty()) {
                // 防止传入会计主组织ID不存在
                mainOrgId = queryList.get(0).getLong("id");
            }
        }

        // With full permission the passed ids are discarded and replaced by every enabled
        // eafc_arc_org id, so the result no longer depends on tmpPermOrgIds.
        if (isAllOrgPerm) {
            inputPermOrgIds = CollectionUtil.convertToLongList(QueryUtil.queryId("eafc_arc_org",
                "id", new QFilter[] {new QFilter("enable", "=", EafcArcOrgConstant.Enable.VAR_1.getValue())}));
        }
        if (inputPermOrgIds != null) {
            // Example: input [7, 3, 9] with mainOrgId 3 gives permOrgIds [3, 7, 9]; with mainOrgId
            // 5 the list stays [7, 3, 9]. getDefaultOrgId and getDefaultOrg rely on this head
            // position.
            if (inputPermOrgIds.contains(mainOrgId)) {
                // 主组织排到第一位 减少后续的数据处理
                this.permOrgIds.add(mainOrgId);
            }
            if (!inputPermOrgIds.isEmpty()) {
                // mainOrgId is a long, so it is boxed and List.remove(Object) runs. This deletes
                // the first equal element, not an element at an index.
                inputPermOrgIds.remove(mainOrgId);
                this.permOrgIds.addAll(inputPermOrgIds);
            }
        }
    }

    /**
     * @Description 有栏目级建档组织权限
     * @param arcOrgId
     * @return boolean
     */
    public boolean existPermbyOrg(Long arcOrgId) {
        // Does a linear scan of the list on each call.
        return this.permOrgIds.contains(arcOrgId);
    }

    /**
     * @Description 是否含有建档全组织权限
     * 
     * @return boolean
     */
    public boolean hasAllOrgPerm() {
        return isAllOrgPerm;
    }

    /**
     * @Description 返回有权限的建档组织范围，含建档全组织权限时使用
     * 
     * @return List<Long>
     */
    public List<Long> getHasPermOrgs() {
        // Returns the internal list itself, so a change made by a caller alters every later check
        // and lookup on this object.
        return this.permOrgIds;
    }

    /**
     * @Description 返回包含在有权限范围的组织
     * 
     * @param inputOrgIds
     * @return List<Long>
     */
    public List<Long> getContainsArcOrgs(List<?> inputOrgIds) {
        if ((inputOrgIds == null) || inputOrgIds.isEmpty()) {
            return new ArrayList<>();
        }

        // The ids go through CollectionUtil.convertToLongList so they can match the stored Long
        // values. The output keeps input order and any repeats.
        List<Long> tmpGenerals = CollectionUtil.convertToLongList(inputOrgIds);
        return tmpGenerals.stream().filter(item -> permOrgIds.contains(item)).collect(Collectors.toList());
    }

    /**
     * @Description 获取当前用户档案资产查询默认组织，如有会计主组织，优先取会计主组织，没有取组织范围权限的第一个组织
     * @return kd.bos.dataentity.entity.DynamicObject
     */
    public DynamicObject getDefaultOrg() {
        // Asks for at most one row, which is the head of permOrgIds, so it is the main
        // organization when that one was permitted. Returns null when the list is empty or no row
        // is found.
        List<DynamicObject> hasPermOrgDyObjs = this.getHasPermOrgDyObjs(1);
        if (!hasPermOrgDyObjs.isEmpty()) {
            return hasPermOrgDyObjs.get(0);
        }
        return null;
    }

    /**
     * @Description 获取默认组织，优先会计主组织，没有取第一个范围权限的组织
     * @return java.lang.Long
     */
    public Long getDefaultOrgId() {
        // 0 stands for no permitted organization.
        if (!permOrgIds.isEmpty()) {
            return permOrgIds.get(0);
        } else {
            return 0L;
        }
    }

    /**
     * @Description 获取有权限组织对应的主组织映射信息
     * @return kd.eafc.common.dto.perm.PermGeneralDto
     */
    public PermGeneralDto getHasPermGeneralDto() {
        String routeKey = EafcBaseBillConstant.DT.getDBRouteKey();

        List<Long> inGeneralOrg = new ArrayList<>();
        Set<Long> relJgOrg = new HashSet<Long>();

        // The ids of all general organizations are read from a cache entry as comma-separated
        // text. When it is blank, EafcOrgUtil rebuilds it; if it is still blank the general list
        // stays empty and nothing gets mapped.
        String allGeneralString = CacheHelper.get(CacheDbEnum.EAFC, "eafc_all_general_org_cache_new");
        List<Long> generalOrgIdList = new ArrayList<Long>();
        if (StringUtil.isBlank(allGeneralString)) {
            allGeneralString = EafcOrgUtil.getGeneralOrgAndUpdateCache();
        }
        if (StringUtil.isNotBlank(allGeneralString)) {
            generalOrgIdList
                .addAll(Arrays.stream(allGeneralString.split(",")).map(Long::parseLong).collect(Collectors.toList()));
        }
        PermGeneralDto generalDto = new PermGeneralDto(generalOrgIdList);

        // Permitted ids are processed in pages of 1000 so each IN clause has a bounded number of
        // bind parameters. relJgOrg and generalDto collect the results across all pages.
        DataPagerExecHelper<Long> execHelper = new DataPagerExecHelper<>(this.permOrgIds, 1000, new HashMap<>());
        execHelper.execProvidePager(new IDataPagerExec<Long>() {
            @Override
            public void pageProvideList(List<Long> pageList, Map<String, Object> params, int start, int end) {
                if (pageList.isEmpty()) {
                    return;
                }
                Long[] arcOrgIds = pageList.toArray(new Long[0]);
                StringBuilder sql = new StringBuilder(
                    "select stru.fk_eafc_arcorg as fk_eafc_arcorg,stru.fk_eafc_fullfid as fk_eafc_fullfid from tk_eafc_org_structure stru left join tk_eafc_orga orga on stru.fk_eafc_arcorg = orga.fid where orga.fk_eafc_type = '1' and orga.fid in (");
                // Emits one placeholder per id; for example, a page of 3 gives "?, ?, ?". The ids
                // are bound as parameters rather than written into the SQL text.
                for (int i = 0; i < pageList.size(); i++) {
                    sql.append("?");
                    if (i < arcOrgIds.length - 1) {
                        sql.append(", ");
                    }
                }
                sql.append(")");
                // Returns only organizations whose orga row has type '1'. Each structure path is
                // split on '!' into ids, and rows with a blank path are dropped, so those
                // organizations get no mapping. A later row for the same organization replaces the
                // earlier path.
                Map<Long, List<Long>> fullIdMap = DB.query(new DBRoute(routeKey), sql.toString(), arcOrgIds, rs -> {
                    Map<Long, List<Long>> ret = new HashMap<Long, List<Long>>();
                    while (rs.next()) {
                        String fullFid = rs.getString("fk_eafc_fullfid");
                        long arcOrgId = rs.getLong("fk_eafc_arcorg");
                        if (StringUtil.isNotBlank(fullFid)) {
                            String[] split = fullFid.split("!");
                            ret.put(arcOrgId, CollectionUtil.convertToLongList(split));
                        }
                    }
                    return ret;
                });
                // Records which permitted organizations had a structure path, so they are left out
                // of the direct generals below.
                relJgOrg.addAll(fullIdMap.keySet());

                generalDto.buildGeneral(fullIdMap);
            }
        });
        // Permitted organizations that are general organizations themselves but had no path become
        // direct generals. Those that had a path were already mapped by buildGeneral.
        Set<Long> mainGeneralOrg = permOrgIds.stream().filter(generalOrgIdList::contains).collect(Collectors.toSet());

        mainGeneralOrg.removeAll(relJgOrg);
        generalDto.addDirectGeneral(mainGeneralOrg);
        return generalDto;
    }

    /**
     * @Description 只返回有权限的组织信息，且根据传参数量限制返回，传负数则全部返回
     * 
     * @param top
     * @return List<DynamicObject>
     */
    public List<DynamicObject> getHasPermOrgDyObjs(int top) {
        List<Long> permOrgIdList = permOrgIds;
        List<DynamicObject> retList = new ArrayList<>();
        // A negative top keeps the whole list. Otherwise top is clamped to the list size: top 5 on
        // 3 ids gives all 3, and top 0 gives none.
        if (top > -1) {
            if (permOrgIds.size() < top) {
                top = permOrgIds.size();
            }
            permOrgIdList = permOrgIds.subList(0, top);
        }

        // 按ID查询组织信息
        List<DynamicObject> dynamicObjectListById =
            QueryUtil.getDynamicObjectListById("eafc_arc_org", "id,name,number", permOrgIdList);

        // The query rows may come back in any order, so each id is matched to its row to keep the
        // permOrgIds order. Ids without a row are skipped.
        for (Long id : permOrgIdList) {
            // 简单的filter，在循环中只处理一个符合条件的数据，不要两个同样数据都加到返回数组中
            Optional<DynamicObject> findOpt = dynamicObjectListById.stream().filter(item -> id == item.getLong("id")).findFirst();
            findOpt.ifPresent(retList::add);
        }
        return retList;
    }
    public List<DynamicObject> getHasPermOrgDyObjs(int top,List<Object> currentArcorgList) {
        List<Long> permOrgIdList = permOrgIds;
        List<DynamicObject> retList = new ArrayList<>();
        if (top > -1) {
            if (permOrgIds.size() < top) {
                top = permOrgIds.size();
            }
            // Copied into a new list because subList is a view, and addAll on it would write into
            // permOrgIds.
            permOrgIdList = new ArrayList<>(permOrgIds.subList(0, top));
            // The extra ids are added only when a limit is given; with a negative top the current
            // list is ignored.
            if (!CollectionUtil.hasNullStringList(currentArcorgList)) {
                permOrgIdList.addAll(CollectionUtil.convertToLongList(currentArcorgList));
            }
        }
        // 去重后按ID查询组织信息
        permOrgIdList = permOrgIdList.stream().distinct().collect(Collectors.toList());
        List<DynamicObject> dynamicObjectListById =
                QueryUtil.getDynamicObjectListById("eafc_arc_org", "id,name,number", permOrgIdList);

        for (Long id : permOrgIdList) {
            // 简单的filter，在循环中只处理一个符合条件的数据，不要两个同样数据都加到返回数组中
            Optional<DynamicObject> findOpt = dynamicObjectListById.stream().filter(item -> id == item.getLong("id")).findFirst();
            findOpt.ifPresent(retList::add);
        }
        return retList;
    }

    /**
     * @return java.lang.Long
     * @Description 主组织
     */
    public Long getMainOrgId() {
        return this.mainOrgId;
    }
}
