/*
 * Keeps archive book types and their allocated organisations in step with the archive orgs, and
 * works out which book types a user's permitted orgs may see. Book types are loaded and then
 * changed in memory through createNewBookType and addAllocateOrg. addAllocateOrg is the one shared
 * step that adds an allocate-org row without repeating an org. The changed types are saved here in
 * initBookType and getBookType, while updateBookType returns them unsaved. The type numbered
 * defaul_main is the default: it joins every permission result when enabled, and getBookType
 * returns it when no org or issue number resolves. Permission lookups come in a PermCollection
 * form capped by a top limit and an older id-list form, and the filter helpers turn their results
 * into combo items on a list filter column.
 */
package kd.eafc.common.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import kd.bos.algo.DataSet;
import kd.bos.algo.Row;
import kd.bos.context.RequestContext;
import kd.bos.dataentity.OperateOption;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.entity.LocaleString;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.entity.operate.result.OperationResult;
import kd.bos.filter.CommonFilterColumn;
import kd.bos.filter.FilterColumn;
import kd.bos.form.IFormView;
import kd.bos.form.field.ComboItem;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.bos.servicehelper.operation.OperationServiceHelper;
import kd.bos.servicehelper.operation.SaveServiceHelper;
import kd.eafc.common.dto.perm.HasEafcPermOrgResult;
import kd.eafc.common.dto.perm.PermCollection;
import kd.eafc.common.dto.perm.PermGeneralDto;

import org.apache.commons.lang3.ObjectUtils;
import org.apache.commons.lang3.StringUtils;

/**
 * @description: 账簿类型帮助类
 *
 */
public class BookTypeUtil {

    private static final Log LOGGER = LogFactory.getLog(BookTypeUtil.class);

    /**
     * 应对机构名称变更，编号变更，更新这些变更对账簿的影响
     * 如：当配置机构改名，编号改变时，更新账簿类型的机构名称、机构编号，以及相关的季度账簿类型的名称，编号，唯一编码
     *
     * @param arcOrgInfo 机构信息
     * @return
     */
    public static List<DynamicObject> updateBookType(DynamicObject arcOrgInfo) {

        // Returns null rather than a list when there is no org or its number is blank; the other
        // paths return the list built below.
        if (arcOrgInfo == null) return null;

        String orgNumber = arcOrgInfo.getString("number");
        if (StringUtils.isBlank(orgNumber)) return null;
        //机构名称
        String orgName = arcOrgInfo.getString("name");
        //唯一编码
        String orgUniqueCode = arcOrgInfo.getString("eafc_arcnumber");

        //1、根据变更了的机构编号，找出该机构被维护在账簿类型中的旧账簿类型
        QFilter instituteNumberFilter = new QFilter("eafc_institution_num", "=", orgNumber)
                .or("number", "=", orgNumber);
        // Matches types that record this org number as their institution number or are numbered
        // with it outright; only ids are queried here, and the full objects with their
        // allocate-org entries are loaded next.
        DynamicObjectCollection oldBookTypeObjs = QueryServiceHelper.query(
                "eafc_book_type",
                "id",
                instituteNumberFilter.toArray());

        DynamicObject[] oldBookTypes = null;
        if (oldBookTypeObjs != null && !oldBookTypeObjs.isEmpty()) {
            List<Long> oldBookIds = (List) oldBookTypeObjs.stream().map(item -> item.getLong("id")).collect(Collectors.toList());

            oldBookTypes = BusinessDataServiceHelper.load(
                    oldBookIds.toArray(),
                    EntityMetadataCache.getDataEntityType("eafc_book_type"));
        }

        //2通过机构编号获取通用机构
        List<DynamicObject> newBookTypeObjs = new ArrayList<>(8);
        // The org resolved here from arcOrgInfo is the one made main allocate org on each returned
        // type; if it is null, addAllocateOrg adds no row at all.
        DynamicObject generalOrg = EafcOrgUtil.queryGeneralOrg(arcOrgInfo);

        // With no matching type, a new one takes the org's own number and name and is marked as
        // coming from org sync ("3"), so the org is allocated as its main org.
        if (oldBookTypes == null || oldBookTypes.length == 0) {
            //3、如果找不到旧的账簿，说明该单位需要在账簿类型中增加账簿类型
            DynamicObject newBookTypeObj = createNewBookType(orgNumber, orgName, generalOrg, "3");
            newBookTypeObjs.add(newBookTypeObj);
        } else {
            //4、构造新的账簿类型
            //给该账簿类型的名称对应的机构名称都一一修改，账簿编号也需修改
            for (DynamicObject oldBookType : oldBookTypes) {
                if (oldBookType == null) continue;

                // No copy is made: the loaded object itself is changed and returned, and nothing
                // in this method saves it.
                DynamicObject newBookTypeObj = oldBookType;
                String oldNumber = oldBookType.getString("number");
                String oldName = oldBookType.getString("name");
                String oldUniqueCode = oldBookType.getString("eafc_unique_code");

                //新的编号
                String newNumber = orgNumber;
                String newName = orgName;
                String newUniqueCode = orgUniqueCode;

                //5、1.旧编号已不是现存机构的编号，就保留原来的“_”分隔结构，只替换最前面部分机构号、名称、唯一编码
                // 2.旧编号是现存机构的编号，就直接使用新的机构号、名称、唯一编码
                QFilter oldNumberFilter = new QFilter("number","=",oldNumber);
                // If the old number still names an existing archive org, the type takes the new
                // number, name and code whole; otherwise only the part before the first separator
                // is swapped.
                boolean orgExist = QueryServiceHelper.exists("eafc_arc_org",oldNumberFilter.toArray());
                if(!orgExist) {
                    // Example: old number A01_F02 with new org number B07 becomes B07_F02, while
                    // an old number without an underscore is simply replaced by B07. Names follow
                    // the same rule.
                    if (oldNumber.contains("_")) {
                        newNumber = orgNumber.concat("_").
                                concat(StringUtils.substringAfter(oldNumber, "_"));
                    }
                    if (oldName.contains("_")) {
                        newName = orgName.concat("_")
                                .concat(StringUtils.substringAfter(oldName, "_"));
                    }

                    if(oldUniqueCode.contains("\u00b7")){
                        newUniqueCode = orgUniqueCode.concat("\u00b7")
                                .concat(StringUtils.substringAfter(oldUniqueCode,"\u00b7"));
                    }
                }
                newBookTypeObj.set("number", newNumber);
                newBookTypeObj.set("name", newName);
                newBookTypeObj.set("eafc_unique_code",newUniqueCode);
                // The institution number is set to the new org number, so a later rename of the
                // same org finds this type again through the query above.
                newBookTypeObj.set("eafc_institution_num",orgNumber);

                //6、指定机构，如果有原主管机构，要去掉，然后添加新的主管机构
                DynamicObjectCollection allocateOrgs = newBookTypeObj.getDynamicObjectCollection("eafc_allocate_org");
                if (allocateOrgs != null && !allocateOrgs.isEmpty()) {
                    //原主管机构
                    for (DynamicObject arcOrg : allocateOrgs) {
                        if (arcOrg == null) continue;
                        if (arcOrg.getBoolean("eafc_main_org")) {
                            // Only the first row flagged as main org is removed; the break also
                            // stops the loop right after the collection was changed.
                            allocateOrgs.remove(arcOrg);//去掉主管机构
                            break;
                        }
                    }
                }
                // If this org is already allocated but not as main, addAllocateOrg adds nothing,
                // so the type is left without a main org row; otherwise it is added as main
                // because of resource "3".
                addAllocateOrg(newBookTypeObj, generalOrg, "3");//指定新的机构
                newBookTypeObjs.add(newBookTypeObj);
            }
        }
        return newBookTypeObjs;
    }

    /**
     * 创建一个账簿类型，并把指定机构加入分配机构
     *
     * @param number       账簿类型编号
     * @param name         账簿类型名称
     * @param arcOrg
     * @param resourceType
     * @return
     */
    public static DynamicObject createNewBookType(String number, String name, DynamicObject arcOrg, String resourceType) {
        // Builds the object in memory only: enabled, status C, book type kind 2, created now by
        // the current request user. The caller must save it, as getBookType does.
        DynamicObject bookTypeObj = BusinessDataServiceHelper.newDynamicObject("eafc_book_type");
        bookTypeObj.set("number", number);
        bookTypeObj.set("name", name);
        bookTypeObj.set("enable", "1");
        bookTypeObj.set("status", "C");
        bookTypeObj.set("eafc_createtime", new Date());
        bookTypeObj.set("eafc_book_desc", "管理账簿");
        bookTypeObj.set("eafc_book_typr", "2");
        bookTypeObj.set("eafc_resource", resourceType);
        bookTypeObj.set("creator", RequestContext.get().getCurrUserId());
        // The same resourceType decides whether arcOrg becomes the main org: "3" yes, anything
        // else no.
        addAllocateOrg(bookTypeObj, arcOrg, resourceType);

        return bookTypeObj;
    }

    /**
     * 往账簿类型里面插入分配机构（不重复）
     *
     * @param bookTypeObj
     * @param resourceType //2：相关接口导入，3：机构同步,
     */
    public static void addAllocateOrg(DynamicObject bookTypeObj, DynamicObject generalOrg,
                                      String resourceType) {
        if (bookTypeObj == null || generalOrg == null) return;
        DynamicObjectCollection collection = bookTypeObj.getDynamicObjectCollection
                ("eafc_allocate_org");
        // Repeats are judged by org id; when the org is already allocated, the type is left
        // untouched, modify time included.
        if (collection.stream().
                anyMatch(item -> item.getLong("eafc_arcorg.id") == generalOrg.getLong("id"))) {
            return;
        }
        DynamicObject allocateOrg = collection.addNew();
        allocateOrg.set("eafc_arcorg", generalOrg);
        // Example: an org sync call ("3") adds the row with main org true, while an interface
        // import ("2") adds it as an ordinary allocated org.
        if ("3".equals(resourceType)) {//机构同步
            allocateOrg.set("eafc_main_org", true);//新机构挑为主管机构
        } else {
            allocateOrg.set("eafc_main_org", false);//新机构不做主管机构
        }
        bookTypeObj.set("modifytime", new Date());//标记修改时间
    }

    /**
     * @Description 需要过滤账簿类型，在这里做
     */
    public static void filterBookType(List<FilterColumn> commonFilterColumns, List<Object> currentGeneralList,
                                      PermCollection permCollection) {
        // Only the first column whose field name mentions eafc_book_type is handled. The break
        // runs even when that column is not a CommonFilterColumn, so later columns are never
        // checked.
        for (FilterColumn filterColumn : commonFilterColumns) {
            if (!filterColumn.getFieldName().contains("eafc_book_type")) {
                continue;
            }
            if (filterColumn instanceof CommonFilterColumn) {
                CommonFilterColumn common = (CommonFilterColumn) filterColumn;
                List<ComboItem> comboItemList = new ArrayList<>(8);

                // Shows at most 30 queried types plus the default type, each labelled by name with
                // its id as the value.
                comboItemList = getPermBookTypes(permCollection, currentGeneralList,
                        30)
                        .stream().map(item -> new ComboItem(new LocaleString(item.getString("name")),
                                item.getString("id"))).collect(Collectors.toList());
                common.setComboItems(comboItemList);
            }
            break;
        }
    }

    /**
     * @Description 初始化账簿类型
     */
    public static boolean initBookType(IFormView view) {
        // Reads every base bill that has an archive org and a book type other than the default,
        // taking only those two columns.
        DataSet rows = QueryServiceHelper.queryDataSet(
                EafcOrgUtil.class.getName(),
                "eafc_base_bill",
                "eafc_arcorg,eafc_book_type",
                new QFilter("eafc_arcorg", "is not null", "")
                        .and("eafc_arcorg", "!=", "")
                        .and("eafc_arcorg", "!=", 0L)
                        .and("eafc_book_type.number", "!=", "defaul_main")
                        .toArray(), null);
        // Grouping on both columns with no aggregate leaves each distinct org and book type pair
        // once.
        DataSet arcOrgDataSet = rows.groupBy(new String[]{"eafc_arcorg", "eafc_book_type"}).finish();

        // Maps book type id to the org ids used with it. Example: bills (org 11, type 5), (org 12,
        // type 5), (org 11, type 5) give {5: {11, 12}}.
        Map<Long, Set<Long>> laa = new HashMap<>();
        while (arcOrgDataSet.hasNext()) {
            Row next = arcOrgDataSet.next();
            Long bookType = next.getLong("eafc_book_type");
            // Rows without a book type come back as 0 and are skipped.
            if (bookType == 0) {
                continue;
            }
            Set<Long> longs = laa.computeIfAbsent(bookType, k -> new HashSet<>());
            longs.add(next.getLong("eafc_arcorg"));
        }
        Set<Long> laaBookTypeIds = laa.keySet();
        // No pairs means nothing to repair; true is returned here and after the save alike.
        if (laaBookTypeIds.isEmpty()) {
            return true;
        }
        // The field list must include the allocate-org entry fields, since those rows are read,
        // trimmed and extended before the save.
        DynamicObject[] bookTypeDyObjs = BusinessDataServiceHelper.load(
                "eafc_book_type",
                "id,number,name,status,creator,modifier,enable" +
                        ",createtime,modifytime,masterid,eafc_book_desc,eafc_remark,eafc_unique_code" +
                        ",eafc_allocate_org.id,eafc_allocate_org.eafc_arcorg" +
                        ",eafc_allocate_org.eafc_main_org,eafc_book_typr,eafc_resource" +
                        ",eafc_creator,eafc_createtime,eafc_institution_num",
                new QFilter("id", "in", laaBookTypeIds).toArray());

        // All loaded types are saved together in one save operation once the loop ends.
        if (bookTypeDyObjs.length > 0) {
            for (DynamicObject bookType : bookTypeDyObjs) {
                long tmpId = bookType.getLong("id");

                //去掉重复的【账簿分配机构】
                Set<Long> checkRepeatSet = new HashSet<>();
                DynamicObjectCollection dynamicObjectCollection = bookType.getDynamicObjectCollection("eafc_allocate_org");
                // Set.add returns false for an org id already seen, so the filter collects every
                // row after the first for each org; removing them leaves one row per org.
                List<DynamicObject> repeatList = (List) dynamicObjectCollection.stream().
                        filter(item -> !checkRepeatSet.add(item.getLong("eafc_arcorg.id"))).collect(Collectors.toList());
                dynamicObjectCollection.removeAll(repeatList);

                // Every loaded id came from laa's keys, so orgSet is present for each type.
                Set<Long> orgSet = laa.get(tmpId);
                DynamicObject[] orgDyObjs = BusinessDataServiceHelper.load(
                        "eafc_arc_org",
                        "id,name,number",
                        new QFilter("id", "in", orgSet).toArray());
                for (DynamicObject org : orgDyObjs) {
                    // Orgs already allocated are skipped by addAllocateOrg; missing ones are added
                    // as main org because of resource "3".
                    addAllocateOrg(bookType, org, "3");
                }
            }
            //更新
            OperationServiceHelper.executeOperate("save", "eafc_book_type",
                    bookTypeDyObjs, OperateOption.create());
        }
        return true;
    }

    /**
     * @Description 查询有权限的账簿
     */
    public static List<DynamicObject> getPermBookTypes(PermCollection permCollection, List<Object> currentGeneralList, int top) {
        // Ids come from getPermBookTypeIds with the same top limit, and only id and name are
        // queried, which is all a combo item needs.
        List<Long> bookTypeIds = getPermBookTypeIds(permCollection, currentGeneralList, top);
        //查询有权限的帐簿类型
        DynamicObjectCollection dynamicObjects = QueryServiceHelper.query("eafc_book_type", "id, name",
                new QFilter[]{new QFilter("id", "in", bookTypeIds)});

        return dynamicObjects;
    }

    /**
     * @Description 查询有权限的账簿Ids
     */
    public static List<Long> getPermBookTypeIds(Collection<Long> orgIds, List<Object> currentGeneralList, int top) {
        // Wraps bare org ids in a permission result so the PermCollection overload can be reused;
        // the second PermCollection argument is null.
        HasEafcPermOrgResult permOrgResult = new HasEafcPermOrgResult(false,
                CollectionUtil.convertCollToLongList(orgIds));
        PermCollection permCollection = new PermCollection(permOrgResult, null);
        return getPermBookTypeIds(permCollection, currentGeneralList, top);
    }

    /**
     * @Description 查询有权限的账簿Ids
     */
    public static List<Long> getPermBookTypeIds(PermCollection permCollection, List<Object> currentGeneralList, int top) {
        // A top of zero or less is replaced by a limit of 1000000.
        if (top <= 0) {
            //设置默认上限
            top = 1000000;
        }
        Set<Object> bookTypeIds = new HashSet<>();
        //默认账簿
        Long defaultBookTypeId = getDefaultBookTypeId();
        // getDefaultBookTypeId gives 0 when no enabled default exists, so the default is added
        // only when present; the set keeps it from appearing twice if the query returns it too.
        if (defaultBookTypeId != 0L) {
            bookTypeIds.add(defaultBookTypeId);
        }

        QFilter enableFilter = new QFilter("enable", "=", "1");
        QFilter qFilter = new QFilter("number", "=", "defaul_main");
        HasEafcPermOrgResult permOrgResult = permCollection.getPermOrgResult();
        List<Long> hasPermOrgs = permOrgResult.getHasPermOrgs();
        List<Long> arcOrgIds = new ArrayList<>(hasPermOrgs);
        //有权限机构Ids（最多取前top个）
        if (hasPermOrgs.size() > top) {
            arcOrgIds = hasPermOrgs.subList(0, top);
        }

        // When the current general list has no null entry, the orgs come from getContainsArcOrgs
        // for that list and the top cap on orgs is not applied; otherwise the capped permitted
        // orgs are used.
        if (!CollectionUtil.hasNullStringList(currentGeneralList)) {
            List<Long> containsArcOrgIds = permOrgResult.getContainsArcOrgs(currentGeneralList);
            //如果有通用机构
            QFilter generalFilter = new QFilter("eafc_allocate_org.eafc_arcorg", "in", containsArcOrgIds);
            // Works on a copy of enableFilter and returns at most top primary keys of enabled
            // types allocated to any of these orgs.
            List<Object> generalBookType = QueryServiceHelper.queryPrimaryKeys("eafc_book_type",
                    enableFilter.copy().and(generalFilter).toArray(), null, top);
            bookTypeIds.addAll(generalBookType);
        } else {
            QFilter generalFilter = new QFilter("eafc_allocate_org.eafc_arcorg", "in", arcOrgIds);
            List<Object> generalBookType = QueryServiceHelper.queryPrimaryKeys("eafc_book_type",
                    enableFilter.copy().and(generalFilter).toArray(), null, top);
            bookTypeIds.addAll(generalBookType);
        }


        // The ids come from a HashSet, so the returned list has no fixed order.
        return CollectionUtil.convertToLongList(bookTypeIds);
    }


    public static void filterBookTypeOld(List<FilterColumn> commonFilterColumns, List<Object> currentArcorgList,
                                         List<Long> hasPermOrgIds, PermGeneralDto permGeneralDto) {
        // Same single-column rule as filterBookType, but the type list has no top limit.
        for (FilterColumn filterColumn : commonFilterColumns) {
            if (!filterColumn.getFieldName().contains("eafc_book_type")) {
                continue;
            }
            if (filterColumn instanceof CommonFilterColumn) {
                CommonFilterColumn common = (CommonFilterColumn) filterColumn;
                List<ComboItem> comboItemList = common.getComboItems();
                List<Long> arcorgIds = new ArrayList<>(8);
                // The first entry decides: if it is non-empty, every entry is cast to String and
                // parsed as an org id; otherwise permitted org ids are used, and failing those the
                // list stays empty.
                if (currentArcorgList != null && !currentArcorgList.isEmpty()
                        && ObjectUtils.isNotEmpty(currentArcorgList.get(0))) {
                    arcorgIds = currentArcorgList.stream().map(item -> Long.valueOf((String) item))
                            .collect(Collectors.toList());
                } else if (hasPermOrgIds != null && !hasPermOrgIds.isEmpty()) {
                    arcorgIds = hasPermOrgIds;
                }

                List<DynamicObject> permBookTypes = getPermBookTypesOld(arcorgIds);
                // With no org ids, the column's current combo items are written back unchanged.
                if (!arcorgIds.isEmpty()) {
                    comboItemList = permBookTypes.stream()
                            .map(v -> new ComboItem(new LocaleString(v.getString("name")), v.getString("id")))
                            .collect(Collectors.toList());
                }

                common.setComboItems(comboItemList);
            }
            break;
        }
    }

    public static List<DynamicObject> getPermBookTypesOld(List<Long> arcorgIds) {

        QFilter enableFilter = new QFilter("enable", "=", "1");
        QFilter qFilter = new QFilter("number", "=", "defaul_main");
        List<DynamicObject> newBookTypes;
        newBookTypes = new ArrayList<>(8);
        //默认
        DynamicObject defaultObj = QueryServiceHelper.queryOne("eafc_book_type",
                "id, name", qFilter.toArray());
        if (defaultObj != null) {
            newBookTypes.add(defaultObj);
        }

        DynamicObjectCollection dynamicObjects;
        // Without org ids, every enabled type is returned.
        if (arcorgIds != null && !arcorgIds.isEmpty()) {
            QFilter arcorgFilter = enableFilter.and("eafc_allocate_org.eafc_arcorg", "in", arcorgIds);
            dynamicObjects = QueryServiceHelper.query("eafc_book_type",
                    "id, name", arcorgFilter.toArray());
        } else {
            dynamicObjects = QueryServiceHelper.query("eafc_book_type",
                    "id, name", enableFilter.toArray());
        }
        newBookTypes.addAll(dynamicObjects);
        //按ID去重
        Set<Long> existedPermBookTypes = new LinkedHashSet<>(newBookTypes.size());
        List<DynamicObject> needRemoveBookTypes = new ArrayList<>(8);
        // Keeps the first occurrence of each id and collects later ones, for example when the
        // default is also enabled and allocated to one of the orgs, so the default stays in front.
        for (DynamicObject permBookType : newBookTypes) {
            if (permBookType == null) {
                continue;
            }
            if (existedPermBookTypes.contains(permBookType.getLong("id"))) {
                needRemoveBookTypes.add(permBookType);
                continue;
            }
            existedPermBookTypes.add(permBookType.getLong("id"));
        }
        if (!needRemoveBookTypes.isEmpty()) {
            newBookTypes.removeAll(needRemoveBookTypes);
        }
        return newBookTypes;
    }

    public static Set<Long> getPermBookTypeIdsOld(Collection<Long> arcorgIds) {
        // Returns an empty set rather than null when no type is found.
        List<DynamicObject> bookTypeObjs = getPermBookTypesOld(CollectionUtil.convertCollToLongList(arcorgIds));
        if (!bookTypeObjs.isEmpty()) {
            Set<Long> bookTypeIds = bookTypeObjs.stream().map(item -> item.getLong("id"))
                    .collect(Collectors.toSet());
            return bookTypeIds;
        }
        return new HashSet<>(0);
    }

    public static Set<Long> getPermBookTypeIdsOld(HasEafcPermOrgResult permOrgResult) {
        List<Long> permOrgList = new ArrayList<>();
        List<DynamicObject> bookTypeObjs = new ArrayList<>(8);
        // Both branches call getPermBookTypesOld; with no permitted orgs, the empty list yields
        // the default plus every enabled type.
        if (!permOrgResult.getHasPermOrgs().isEmpty()) {
            // At most 100000 permitted org objects are loaded, and only their ids are passed on.
            permOrgList = permOrgResult.getHasPermOrgDyObjs(100000)//limit
                    .stream().map(v -> v.getLong("id")).collect(Collectors.toList());
            bookTypeObjs = getPermBookTypesOld(permOrgList);
        } else {
            bookTypeObjs = getPermBookTypesOld(permOrgList);
        }
        Set<Long> bookTypeIds = new HashSet<>(8);
        for (DynamicObject bookTypeObj : bookTypeObjs) {
            bookTypeIds.add(bookTypeObj.getLong("id"));
        }
        return bookTypeIds;
    }

    /**
     * 只能找到直接挂载的机构（母账簿、所属机构关联的机构）。不能找到子机构
     *
     * @param allocatedArcOrgs 已分配机构
     * @param arcOrgNumber     指定机构编号
     * @return
     */
    public static DynamicObject findArcOrg(DynamicObjectCollection allocatedArcOrgs, String arcOrgNumber) {
        // A null or empty collection gives null. arcOrgNumber must not be null, since equals is
        // called on it.
        if (allocatedArcOrgs == null || allocatedArcOrgs.isEmpty()) {
            return null;
        }
        //遍历查询
        for (DynamicObject allocatedOrg : allocatedArcOrgs) {
            if (allocatedOrg == null) {
                continue;
            }
            // Compares the number of the org each row refers to and returns the first matching row
            // itself, not the org.
            if (arcOrgNumber.equals(allocatedOrg.get("eafc_arcorg.number"))) {
                return allocatedOrg;
            }
        }
        return null;
    }

    /**
     * 获取账簿类型，外部系统接口使用
     *
     * @param accountBookNo 全宗/机构编号：必填，结构：机构号_全宗号_案卷号（机构号_全宗号、机构号）
     * @param issuesNo      案卷编号：非必填
     * @param issueName     案卷名称：非必填
     * @return 返回账簿类型实体，而不是ID
     */
    public static DynamicObject getBookType(String accountBookNo, String issuesNo, String issueName) {
        //1、请求参数：
        LOGGER.info("获取账簿类型请求参数，全宗/机构编号：{}，问题编号：{}，问题名称：{}",
                accountBookNo,
                issuesNo,
                issueName);

        //2.是否含有特殊字符"_",是，表示分级式的(org_fond_volume),截取最后一个"_"之后的部分作为问题编号
        if (accountBookNo.contains("_") && StringUtils.isEmpty(issuesNo)) {
            // Only the part after the last underscore is taken. Example: A01_F02_V03 gives issue
            // number V03, while the full string is still used to look up the org below.
            issuesNo = StringUtil.substringAfterLast(accountBookNo, "_");
        }

        //3.根据编号获取组织
        DynamicObject arcOrg = EafcOrgUtil.getOrgByNumber(accountBookNo);

        //4.获取组织失败的话，返回默认账簿类型
        if (arcOrg == null) {
            // An unknown org falls back to the default type, which is null when no enabled default
            // exists and otherwise has only its id loaded.
            LOGGER.info("获取账簿类型失败，组织编号{}，问题编号{}",
                    accountBookNo,
                    issuesNo);
            return getDefaultBookType();
        }

        //5.问题名称为空时，将问题编号作为问题名称
        String arcOrgType = arcOrg.getString("eafc_type");
        // The issue name falls back to the issue number, so a type created below never gets an
        // empty name.
        if (!StringUtils.isEmpty(issuesNo) && StringUtils.isEmpty(issueName)) {
            issueName = issuesNo;
        }

        //6.根据组织获取账簿类型
        String archiveNo = arcOrg.getString("eafc_arcnumber");
        String issuesNumber = "";
        String institutionNumber = "";
        String issuesCode = "";

        // Without an issue number the default type is returned; this includes an accountBookNo
        // without an underscore when no issuesNo was given.
        if (StringUtils.isEmpty(issuesNo)) {
            //返回：管理账簿
            return getDefaultBookType();
        }

        //8.判断机构原问题编号是否存在，存在的话，将当前组织加入原问题编号下的相关机构
        DynamicObject issuesObj = getBookTypeByIssuesNo(issuesNo);
        // The existing type is matched by its number equalling the issue number, not by org.
        if (issuesObj != null) {
            String enable = issuesObj.getString("enable");
            //不可用则返回空
            if ("1".equals(enable)) {
                //加入机构
                DynamicObjectCollection issuesObjColl =
                        issuesObj.getDynamicObjectCollection("eafc_allocate_org");

                // Decides whether a save is needed at all; the org is added as a non-main org
                // because of resource "2", and an org already present causes neither a row nor a
                // save.
                if (issuesObjColl.isEmpty()
                        || !issuesObjColl.stream().anyMatch(item -> item.getLong("eafc_arcorg.id") ==
                        arcOrg.getLong("id"))) {
                    //指定机构
                    addAllocateOrg(issuesObj, arcOrg, "2");
                    SaveServiceHelper.saveOperate(
                            "eafc_book_type",
                            new DynamicObject[]{issuesObj});
                }
                return issuesObj;
            }
            // An existing but disabled type yields null, not the default.
            return null;
        } else {
            //9.问题编号不存在，则新增该账簿，并将当前组织添加到相关机构中
            DynamicObject bookTypeObj = createNewBookType(issuesNo, issueName, arcOrg, "2");
            //保存账簿
            OperationResult optResult = OperationServiceHelper.executeOperate("save",
                    "eafc_book_type",
                    new DynamicObject[]{bookTypeObj}, OperateOption.create());
            // On failure, the error is logged and null is returned.
            if (!optResult.isSuccess()) {
                LOGGER.info("保存账簿类型失败，组织编号{}，问题编号{},",
                        accountBookNo,
                        issuesNo,
                        optResult.getAllErrorOrValidateInfo());
                return null;
            } else {
                //如果刚保存，id还没获取到的，将其获取出来
                if (bookTypeObj.getLong("id") == 0L) {
                    // If the saved object still has id 0, the first primary key the save reported
                    // is copied onto it so the caller gets a usable id.
                    bookTypeObj.set("id", optResult.getSuccessPkIds().get(0));
                }
            }
            return bookTypeObj;
        }
    }

    /**
     * 1.search issues by its number
     * 2.if exist, add the org to the issues when not yet allocated
     * 3.if not, return null
     *
     * @param issuesNo
     * @param arcOrg
     * @return
     */
    private static Object allocateArcOrg(String issuesNo, DynamicObject arcOrg) {
        // Returns null when no type has this number.
        DynamicObject issuesObj = getBookTypeByIssuesNo(issuesNo);
        if (issuesObj == null || issuesObj.get("id") == null) {
            return null;
        }
        // The type is loaded again by id so that its allocate-org entries are present before they
        // are searched.
        DynamicObject issuesDetailObj = BusinessDataServiceHelper.loadSingle(
                Long.valueOf(issuesObj.getLong("id")),
                "eafc_book_type");
        DynamicObjectCollection allocatedOrgs = issuesDetailObj.getDynamicObjectCollection("eafc_allocate_org");

        // Matching is by org number through findArcOrg, not by id as in addAllocateOrg; a new row
        // is non-main and modify time is left alone.
        DynamicObject allocatedOrg = findArcOrg(allocatedOrgs, arcOrg.getString("number"));

        if (allocatedOrg == null) {
            DynamicObject newAllocatedOrg = allocatedOrgs.addNew();

            newAllocatedOrg.set("eafc_arcorg", arcOrg);
            newAllocatedOrg.set("eafc_main_org", false);
            SaveServiceHelper.saveOperate(
                    "eafc_book_type",
                    new DynamicObject[]{issuesDetailObj});
        }
        // The type id is returned whether or not a row was added.
        return issuesObj.get("id");
    }

    private static DynamicObject getBookTypeByIssuesNo(String issuesNo) {
        QFilter issuesCodeFilter = new QFilter("number", "=", issuesNo);
        // Loads the full type, entries included, whose number equals issuesNo, or null when none
        // matches.
        DynamicObject issuesObj = BusinessDataServiceHelper.loadSingle(
                "eafc_book_type",
                issuesCodeFilter.toArray());
        return issuesObj;
    }

    /**
     * 获取可用的默认账簿类型
     */
    public static DynamicObject getDefaultBookType() {
        // Only an enabled type numbered defaul_main counts, and only its id is loaded.
        QFilter qFilter = new QFilter("number", "=", "defaul_main");
        qFilter.and("enable", "=", "1");
        return BusinessDataServiceHelper.loadSingle("eafc_book_type", "id", qFilter.toArray());
    }

    /**
     * 获取默认账簿类型ID，不存在时返回0
     */
    public static Long getDefaultBookTypeId() {
        DynamicObject dynamicObject = getDefaultBookType();
        if (dynamicObject != null) {
            return dynamicObject.getLong("id");
        }
        // 0 stands for no enabled default, which is why callers compare against 0L.
        return 0L;
    }
}
