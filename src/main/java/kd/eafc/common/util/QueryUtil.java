/*
 * Loads platform entities by id, by id list or by QFilter array and returns them as
 * DynamicObjects, lists or maps keyed by a chosen field. It also evaluates QFilter conditions in
 * memory against a loaded DynamicObject. detachFilters produces the map that filterDyObj consumes:
 * it splits filters into "joinFilters" and "whereFilters". filterDyObj then reads only
 * "whereFilters" and checks each entry through operator and the compareBy helpers. All members are
 * static and there is no shared state, so calls need no set-up or order.
 */
package kd.eafc.common.util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.dataentity.utils.ObjectUtils;
import kd.bos.exception.KDBizException;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.eafc.common.dto.query.QueryFilterReplaceField;
import kd.eafc.common.dto.query.QueryFilterReplaceOperation;

public class QueryUtil {

    /**
     * 把对象值或id， 转成动态对象
     */
    public static DynamicObject getDynamicObjectOrId(String entityId, Object idOrDyObj) {
        // Passes isAll=false, so a DynamicObject argument comes back as the same instance, with no
        // reload.
        return getDynamicObjectOrId(entityId, idOrDyObj, false);
    }

    /**
     * Null gives 0L rather than null, so callers can test for 0. Any argument that is not a
     * DynamicObject must already be a Long, because it is cast directly.
     */
    public static Long getDyObjId(Object idOrDyObj) {
        if (idOrDyObj == null) {
            return 0L;
        }
        if (idOrDyObj instanceof DynamicObject) {
            return ((DynamicObject) idOrDyObj).getLong("id");
        }
        return (Long) idOrDyObj;
    }

    /**
     * 把动态对象只有id， 转成加载完整的动态对象
     */
    public static void fullDynamicObjectOrId(String entityId, DynamicObject dynamicObject, String fieldKey) {
        // Reads the field's current value, which may be an object or an id, resolves it without a
        // full reload and writes the result back. For example, a field holding 100L ends up
        // holding the loaded object. A field holding 0L or null ends up null.
        DynamicObject fullObj = getDynamicObjectOrId(entityId, dynamicObject.get(fieldKey));
        dynamicObject.set(fieldKey, fullObj);
    }

    /**
     * 把对象值或者id， 转成动态对象， 如果isAll = true 则返回该对象完整的属性对象
     */
    public static DynamicObject getDynamicObjectOrId(String entityId, Object idOrDyObj, boolean isAll) {
        // Null input short-circuits to null before any type checks, so no load is attempted.
        if (idOrDyObj == null) {
            return null;
        }
        if (idOrDyObj instanceof DynamicObject) {
            // With isAll the object is reloaded by its primary key, so a partly filled object is
            // replaced by one with all entity properties.
            if (isAll) {
                DynamicObject dyObj = (DynamicObject) idOrDyObj;
                return BusinessDataServiceHelper.loadSingle(dyObj.getPkValue(), entityId);
            }
            return (DynamicObject) idOrDyObj;
        }
        // The zero-id check covers only Integer and Long. Values of other types, such as a String
        // id, go straight to loadSingle.
        if ((idOrDyObj instanceof Integer) && ((Integer) idOrDyObj) == 0) {
            return null;
        }
        if ((idOrDyObj instanceof Long) && ((Long) idOrDyObj) == 0L) {
            return null;
        }
        return BusinessDataServiceHelper.loadSingle(idOrDyObj, entityId);
    }

    /**
     * 获取实体Id
     */
    public static Long getIdByObject(Object idOrDyObj) {
        // Same resolution as getDyObjId: null gives 0L, an object gives its "id", and anything
        // else must be a Long.
        if (idOrDyObj == null) {
            return 0L;
        }
        if (idOrDyObj instanceof DynamicObject) {
            return ((DynamicObject) idOrDyObj).getLong("id");
        }
        return (Long) idOrDyObj;
    }

    /**
     * 根据id列表返回实体列表
     */
    public static List<DynamicObject> getDynamicObjectListById(String entityId, String sql, Collection<?> idList) {
        // Null or empty input returns a new empty list and issues no query.
        if (idList == null || idList.isEmpty()) {
            return new ArrayList<>();
        }
        // The sql argument is used as the select field list, so the returned rows are plain query
        // rows holding only those fields.
        return QueryServiceHelper.query(entityId, sql, new QFilter("id", "in", idList).toArray());
    }

    /**
     * 根据id列表返回实体列表
     */
    public static List<DynamicObject> loadDynamicObjectListById(String entityId, String sql, Collection<?> idList) {
        // Same guard as getDynamicObjectListById, so an empty id list never reaches the load call.
        if (idList == null || idList.isEmpty()) {
            return new ArrayList<>();
        }
        // Unlike the query variant, this loads entity objects and copies the returned array into a
        // list.
        return Arrays.stream(BusinessDataServiceHelper.load(entityId, sql, new QFilter("id", "in", idList).toArray())).collect(Collectors.toList());
    }

    /**
     * Applies the "whereFilters" entry of a detachFilters result as an AND of conditions. If the
     * key is absent, for example in the empty map returned for an empty filter array, every object
     * passes. Each filter's property is read directly from the object by name and compared with
     * the filter's value.
     */
    public static boolean filterDyObj(Map<String, QFilter[]> detachMap, DynamicObject dynamicObject) {
        QFilter[] whereFilters = detachMap.get("whereFilters");
        if (whereFilters == null) {
            return true;
        }
        for (int i = 0; i < whereFilters.length; i++) {
            QFilter whereFilter = whereFilters[i];
            String cp = whereFilter.getCP();
            String property = whereFilter.getProperty();
            Object dyValue = dynamicObject.get(property);
            Object cpValue = whereFilter.getValue();
            boolean operator = operator(cp, dyValue, cpValue);
            // The first failing condition ends the loop, so later filters are not evaluated.
            if (operator == false) {
                return false;
            }
        }
        return true;
    }

    /**
     * Dispatches on the filter's comparison string. An operator not listed here returns false, so
     * a filter using it rejects every object.
     */
    private static boolean operator(String cp, Object dyValue, Object cpValue) {
        if ("=".equals(cp)) {
            return compareByEqual(dyValue, cpValue);
        }
        if (">=".equals(cp)) {
            return compareByLargeEqual(dyValue, cpValue);
        }
        if ("<=".equals(cp)) {
            return compareByLessEqual(dyValue, cpValue);
        }
        if (">".equals(cp)) {
            return compareByLargeThan(dyValue, cpValue);
        }
        if ("<".equals(cp)) {
            return compareByLessThan(dyValue, cpValue);
        }
        if ("!=".equals(cp) || "<>".equals(cp)) {
            return !compareByEqual(dyValue, cpValue);
        }
        if ("in".equals(cp) || "not in".equals(cp)) {
            // Normalises the filter value to a collection: a Collection is used as is, an array is
            // wrapped, and any other value becomes a one-element list.
            Collection<?> values = cpValue instanceof Collection ? (Collection<?>) cpValue
                    : cpValue instanceof Object[] ? Arrays.asList((Object[]) cpValue) : Collections.singletonList(cpValue);
            // Compares the match result with whether cp is "in", which inverts it for "not in".
            // For example, dyValue 2L with values [1L, 2L] gives true for "in" and false for "not
            // in".
            return values.stream().anyMatch(value -> compareByEqual(dyValue, value)) == "in".equals(cp);
        }
        if ("like".equals(cp) || "not like".equals(cp)) {
            // Builds a regex by splitting on "%", quoting each piece and joining the pieces with
            // ".*". For example, "ab%c" matches the whole string "abxyzc". The -1 limit keeps
            // trailing empty pieces, so "ab%" still ends in ".*". Only "%" is a wildcard, and
            // every other character matches literally.
            String regex = Arrays.stream(String.valueOf(cpValue).split("%", -1)).map(Pattern::quote).collect(Collectors.joining(".*"));
            // A non-String dyValue never matches, so "like" gives false for it and "not like"
            // gives true.
            return (dyValue instanceof String && ((String) dyValue).matches(regex)) == "like".equals(cp);
        }
        if ("is null".equals(cp) || "is not null".equals(cp)) {
            // Only dyValue is tested; the filter value is ignored for "is null" and "is not null".
            return (dyValue == null) == "is null".equals(cp);
        }
        return false;
    }

    /**
     * Shared by =, !=, <>, in and not in, so they all use the same equality as
     * ObjectUtils.nullSafeEquals.
     */
    private static boolean compareByEqual(Object dyValue, Object cpValue) {
        return ObjectUtils.nullSafeEquals(dyValue, cpValue);
    }

    /**
     * Compares only when both values are of the same kind: Strings compare lexicographically,
     * Dates by epoch milliseconds and Numbers as doubles. Mixed kinds or a null on either side
     * give false. For example, Integer 5 >= Double 4.5 is true because 5.0 >= 4.5, while "10" >=
     * "9" is false because '1' sorts before '9'.
     */
    private static boolean compareByLargeEqual(Object dyValue, Object cpValue) {
        boolean ret = false;
        if (dyValue instanceof String && cpValue instanceof String) {
            String dyValueCov = (String) dyValue;
            String cpValueCov = (String) cpValue;
            long dyValueEq = ObjectUtils.isEmpty(dyValueCov) ? 0 : dyValueCov.hashCode();
            long cpValueEq = ObjectUtils.isEmpty(cpValueCov) ? 0 : cpValueCov.hashCode();
            // The result depends on compareTo alone.
            ret = dyValueCov.compareTo(cpValueCov) >= 0;
        } else if (dyValue instanceof Date && cpValue instanceof Date) {
            Date dyValueCov = (Date) dyValue;
            Date cpValueCov = (Date) cpValue;
            long dyValueEq = ObjectUtils.isEmpty(dyValueCov) ? 0 : dyValueCov.getTime();
            long cpValueEq = ObjectUtils.isEmpty(cpValueCov) ? 0 : cpValueCov.getTime();
            ret = dyValueEq >= cpValueEq;
        } else if (dyValue instanceof Number && cpValue instanceof Number) {
            Number dyValueCov = (Number) dyValue;
            Number cpValueCov = (Number) cpValue;
            double dyValueEq = ObjectUtils.isEmpty(dyValueCov) ? 0 : dyValueCov.doubleValue();
            double cpValueEq = ObjectUtils.isEmpty(cpValueCov) ? 0 : cpValueCov.doubleValue();
            // Mixed number types compare by value, for example Long 3 against BigDecimal 3.0 gives
            // 3.0 >= 3.0.
            ret = dyValueEq >= cpValueEq;
        }
        return ret;
    }

    /**
     * Mirror of compareByLargeEqual with <=. Same-kind pairs only, and mixed or null values give
     * false.
     */
    private static boolean compareByLessEqual(Object dyValue, Object cpValue) {
        boolean ret = false;
        if (dyValue instanceof String && cpValue instanceof String) {
            String dyValueCov = (String) dyValue;
            String cpValueCov = (String) cpValue;
            long dyValueEq = ObjectUtils.isEmpty(dyValueCov) ? 0 : dyValueCov.hashCode();
            long cpValueEq = ObjectUtils.isEmpty(cpValueCov) ? 0 : cpValueCov.hashCode();
            ret = dyValueCov.compareTo(cpValueCov) <= 0;
        } else if (dyValue instanceof Date && cpValue instanceof Date) {
            Date dyValueCov = (Date) dyValue;
            Date cpValueCov = (Date) cpValue;
            long dyValueEq = ObjectUtils.isEmpty(dyValueCov) ? 0 : dyValueCov.getTime();
            long cpValueEq = ObjectUtils.isEmpty(cpValueCov) ? 0 : cpValueCov.getTime();
            ret = dyValueEq <= cpValueEq;
        } else if (dyValue instanceof Number && cpValue instanceof Number) {
            Number dyValueCov = (Number) dyValue;
            Number cpValueCov = (Number) cpValue;
            double dyValueEq = ObjectUtils.isEmpty(dyValueCov) ? 0 : dyValueCov.doubleValue();
            double cpValueEq = ObjectUtils.isEmpty(cpValueCov) ? 0 : cpValueCov.doubleValue();
            ret = dyValueEq <= cpValueEq;
        }
        return ret;
    }

    /**
     * Strict > with the same kind rules. Equal values, such as two Dates with the same
     * millisecond, give false.
     */
    private static boolean compareByLargeThan(Object dyValue, Object cpValue) {
        boolean ret = false;
        if (dyValue instanceof String && cpValue instanceof String) {
            String dyValueCov = (String) dyValue;
            String cpValueCov = (String) cpValue;
            long dyValueEq = ObjectUtils.isEmpty(dyValueCov) ? 0 : dyValueCov.hashCode();
            long cpValueEq = ObjectUtils.isEmpty(cpValueCov) ? 0 : cpValueCov.hashCode();
            ret = dyValueCov.compareTo(cpValueCov) > 0;
        } else if (dyValue instanceof Date && cpValue instanceof Date) {
            Date dyValueCov = (Date) dyValue;
            Date cpValueCov = (Date) cpValue;
            long dyValueEq = ObjectUtils.isEmpty(dyValueCov) ? 0 : dyValueCov.getTime();
            long cpValueEq = ObjectUtils.isEmpty(cpValueCov) ? 0 : cpValueCov.getTime();
            ret = dyValueEq > cpValueEq;
        } else if (dyValue instanceof Number && cpValue instanceof Number) {
            Number dyValueCov = (Number) dyValue;
            Number cpValueCov = (Number) cpValue;
            double dyValueEq = ObjectUtils.isEmpty(dyValueCov) ? 0 : dyValueCov.doubleValue();
            double cpValueEq = ObjectUtils.isEmpty(cpValueCov) ? 0 : cpValueCov.doubleValue();
            ret = dyValueEq > cpValueEq;
        }
        return ret;
    }

    /**
     * Strict < with the same kind rules as the other ordering helpers.
     */
    private static boolean compareByLessThan(Object dyValue, Object cpValue) {
        boolean ret = false;
        if (dyValue instanceof String && cpValue instanceof String) {
            String dyValueCov = (String) dyValue;
            String cpValueCov = (String) cpValue;
            long dyValueEq = ObjectUtils.isEmpty(dyValueCov) ? 0 : dyValueCov.hashCode();
            long cpValueEq = ObjectUtils.isEmpty(cpValueCov) ? 0 : cpValueCov.hashCode();
            ret = dyValueCov.compareTo(cpValueCov) < 0;
        } else if (dyValue instanceof Date && cpValue instanceof Date) {
            Date dyValueCov = (Date) dyValue;
            Date cpValueCov = (Date) cpValue;
            long dyValueEq = ObjectUtils.isEmpty(dyValueCov) ? 0 : dyValueCov.getTime();
            long cpValueEq = ObjectUtils.isEmpty(cpValueCov) ? 0 : cpValueCov.getTime();
            ret = dyValueEq < cpValueEq;
        } else if (dyValue instanceof Number && cpValue instanceof Number) {
            Number dyValueCov = (Number) dyValue;
            Number cpValueCov = (Number) cpValue;
            double dyValueEq = ObjectUtils.isEmpty(dyValueCov) ? 0 : dyValueCov.doubleValue();
            double cpValueEq = ObjectUtils.isEmpty(cpValueCov) ? 0 : cpValueCov.doubleValue();
            ret = dyValueEq < cpValueEq;
        }
        return ret;
    }


    /**
     * 拆分系统的join过滤器， 返回join过滤器列表和where过滤器列表
     */
    public static Map<String, QFilter[]> detachFilters(QFilter[] filters) {
        // Works on copies, so masking and recombining never alter the caller's filters. The stream
        // always yields an array, so the check below effectively tests only the length.
        QFilter[] cpFilters = Arrays.stream(filters).map(QFilter::copy).collect(Collectors.toList()).toArray(new QFilter[0]);
        // An empty input skips to the final return, which gives a map with neither key.
        if (cpFilters != null && cpFilters.length > 0) {
            List<QFilter> joinRecombies = new ArrayList<>();
            List<QFilter> whereRecombies = new ArrayList<>();
            QFilter[] newFilters = new QFilter[cpFilters.length];
            for (int i = 0; i < cpFilters.length; i++) {
                QFilter filter = cpFilters[i];
                if (filter != null) {
                    // Deep copies are made first because the next pass masks parts of these copies
                    // in place.
                    newFilters[i] = filter.__copy(true);
                }
            }
            for (int i = 0; i < newFilters.length; i++) {
                QFilter filter = newFilters[i];
                if (filter != null) {
                    // A top-level join filter is copied shallowly into the join list and then
                    // masked, so recombine leaves it out of the where parts.
                    if (filter.isJoinFilter()) {
                        joinRecombies.add(filter.__copy(false));
                        filter.maskCurrent();
                    }
                    // Walks the nests returned by getNests(true) and extracts nested join
                    // conditions the same way. Masking must happen before the recombine pass
                    // below.
                    Iterator nestIterator = filter.getNests(true).iterator();
                    while (nestIterator.hasNext()) {
                        QFilter.QFilterNest next = (QFilter.QFilterNest) nestIterator.next();
                        if (next.getFilter().isJoinFilter()) {
                            joinRecombies.add(next.getFilter().__copy(false));
                            next.getFilter().maskCurrent();
                        }
                    }
                }
            }
            for (int i = 0; i < newFilters.length; i++) {
                QFilter filter = newFilters[i];
                if (filter != null) {
                    // Flattens each masked filter into where parts; every part is added before it
                    // is checked.
                    QFilter[] recombines = filter.recombine();
                    int recombineCount = recombines.length;
                    for (int j = 0; j < recombineCount; j++) {
                        QFilter recombine = recombines[j];
                        whereRecombies.add(recombine);
                        if (recombine.isJoinFilter()) {
                            // A join condition that survived masking aborts the whole split with a
                            // KDBizException that includes the serialised source filter.
                            throw new KDBizException("Where has join filter:" + recombine + "\n" + filter.toSerializedString());
                        }
                    }
                }
            }
            QFilter[] joinFilters = joinRecombies.toArray(new QFilter[joinRecombies.size()]);
            QFilter[] whereFilters = whereRecombies.toArray(new QFilter[whereRecombies.size()]);
            // Both keys are always present here, even when a list is empty, so filterDyObj then
            // applies an empty AND and passes everything.
            Map<String, QFilter[]> retMap = new HashMap<>();
            retMap.put("joinFilters", joinFilters);
            retMap.put("whereFilters", whereFilters);
            return retMap;
        }
        return new HashMap<>();
    }


    /**
     * 拆分系统的join过滤器， 返回join过滤器列表和where过滤器列表,并根据replaceFields中配置的替换字段进行替换
     */
    public static Map<String, QFilter[]> detachFilters(QFilter[] filters, List<QueryFilterReplaceField> replaceFields) {
        // Performs the same three passes as the other overload (copy, extract and mask join
        // filters, recombine). It then rewrites the where parts using replaceFields.
        QFilter[] cpFilters = Arrays.stream(filters).map(QFilter::copy).collect(Collectors.toList()).toArray(new QFilter[0]);
        if (cpFilters != null && cpFilters.length > 0) {
            List<QFilter> joinRecombies = new ArrayList<>();
            List<QFilter> whereRecombies = new ArrayList<>();
            QFilter[] newFilters = new QFilter[cpFilters.length];
            for (int i = 0; i < cpFilters.length; i++) {
                QFilter filter = cpFilters[i];
                if (filter != null) {
                    newFilters[i] = filter.__copy(true);
                }
            }
            for (int i = 0; i < newFilters.length; i++) {
                QFilter filter = newFilters[i];
                if (filter != null) {
                    if (filter.isJoinFilter()) {
                        joinRecombies.add(filter.__copy(false));
                        filter.maskCurrent();
                    }

                    for (Iterator nestIterator = filter.getNests(true).iterator(); nestIterator.hasNext(); ) {
                        QFilter.QFilterNest next = (QFilter.QFilterNest) nestIterator.next();
                        if (next.getFilter().isJoinFilter()) {
                            joinRecombies.add(next.getFilter().__copy(false));
                            next.getFilter().maskCurrent();
                        }
                    }
                }
            }
            for (int i = 0; i < newFilters.length; i++) {
                QFilter filter = newFilters[i];
                if (filter != null) {
                    QFilter[] recombines = filter.recombine();
                    int recombineCount = recombines.length;
                    for (int j = 0; j < recombineCount; j++) {
                        QFilter recombine = recombines[j];
                        whereRecombies.add(recombine);
                        if (recombine.isJoinFilter()) {
                            throw new KDBizException("Where has join filter:" + recombine + "\n" + filter.toSerializedString());
                        }
                    }
                }
            }
            // Type 2 entries run custom operations first, and type 1 entries rename properties
            // afterwards. Filters produced by an operation can therefore still be renamed. Entries
            // of any other type are ignored.
            if (replaceFields != null) {
                List<QueryFilterReplaceField> defaultReplaceFieldList = replaceFields.stream().filter(item -> item.getReplaceType() == 1).collect(Collectors.toList());
                List<QueryFilterReplaceField> lamReplaceFieldList = replaceFields.stream().filter(item -> item.getReplaceType() == 2).collect(Collectors.toList());
                // With no where filters the operation step is skipped entirely, even if an
                // operation could add filters.
                if (!lamReplaceFieldList.isEmpty() && !whereRecombies.isEmpty()) {
                    for (int i = 0; i < lamReplaceFieldList.size(); i++) {
                        QueryFilterReplaceField replaceField = lamReplaceFieldList.get(i);
                        List<String> srcKeys = replaceField.getSrcKeys();
                        Map<String, QFilter> qfilterMap = new HashMap<>();
                        srcKeys.stream().forEach(key -> {
                            // For each source key, only the first where filter with that property
                            // is removed and stored; later duplicates stay in the list. For
                            // example, srcKeys [a, b] with where [a>1, c=2, b<3] leaves [c=2] and
                            // a map holding a and b.
                            Optional<Integer> indexOpt = whereRecombies.stream().filter(item -> key.equals(item.getProperty())).map(whereRecombies::indexOf).findFirst();
                            if (indexOpt.isPresent()) {
                                QFilter remove = whereRecombies.remove(indexOpt.get().intValue());
                                qfilterMap.put(key, remove);
                            }
                        });
                        QueryFilterReplaceOperation operation = replaceField.getOperation();
                        // The operation receives the removed filters, which may be an empty map.
                        // Its results are appended to the end of the list. A null or empty result
                        // means the removed filters are simply dropped.
                        List<QFilter> qFilters = operation.filterReplaceDo(qfilterMap);
                        if (qFilters != null && !qFilters.isEmpty()) {
                            whereRecombies.addAll(qFilters);
                        }
                    }
                }
                if (!defaultReplaceFieldList.isEmpty()) {
                    for (int i = 0; i < whereRecombies.size(); i++) {
                        QFilter recombine = whereRecombies.get(i);
                        // The first type 1 entry whose source key matches wins, and the filter is
                        // renamed in place. For example, source key "org" with target "entry.org"
                        // turns org=5 into entry.org=5.
                        Optional<QueryFilterReplaceField> firstOpt = defaultReplaceFieldList.stream().filter(item -> item.getSrcKey().equals(recombine.getProperty())).findFirst();
                        if (firstOpt.isPresent()) {
                            String tarKey = firstOpt.get().getTarKey();
                            recombine.__setProperty(tarKey);
                        }
                    }
                }
            }
            // Arrays are built after all replacements, so the returned where filters reflect both
            // replacement steps.
            QFilter[] joinFilters = joinRecombies.toArray(new QFilter[0]);
            QFilter[] whereFilters = whereRecombies.toArray(new QFilter[0]);
            Map<String, QFilter[]> retMap = new HashMap<>();
            retMap.put("joinFilters", joinFilters);
            retMap.put("whereFilters", whereFilters);
            return retMap;
        }
        // As in the other overload, an empty input yields a map without keys.
        return new HashMap<>();
    }

    /**
     * 动态对象数组转换为多选基础资料的DynamicObjectCollection数据格式
     */
    public static void dynamicObjectArrConvertMulDynamicCollection(DynamicObjectCollection inputDyCol, DynamicObject[] dynamicObjects) {
        // A non-empty array appends rows and leaves existing rows in place. Only an empty array
        // clears the collection.
        if (dynamicObjects.length > 0) {
            Arrays.stream(dynamicObjects).forEach(item -> {
                // Each new row stores the id twice, as "pkid" and "fbasedataid_id", and stores the
                // object itself under "fbasedataid".
                DynamicObject dynamicObject = inputDyCol.addNew();
                dynamicObject.set("pkid", item.get("id"));
                dynamicObject.set("fbasedataid", item);
                dynamicObject.set("fbasedataid_id",item.get("id"));
            });
        } else {
            inputDyCol.clear();
        }
    }

    /**
     * 多选基础资料的DynamicObjectCollection转换为动态对象列表
     */
    public static List<DynamicObject> mulDynamicCollectionConvertDynamicObjectArr(DynamicObjectCollection inputDyCol) {
        // Reverses the conversion above by reading "fbasedataid" from each row in order. Null or
        // empty input gives a new empty list.
        if (inputDyCol != null && !inputDyCol.isEmpty()) {
            return inputDyCol.stream().map(item -> item.getDynamicObject("fbasedataid")).collect(Collectors.toList());
        } else {
            return new ArrayList<>();
        }
    }


    /**
     * 拿到id集合的实体map容器
     *
     * @param selectSql   查询字段
     * @param entityName  实体名称
     * @return 返回id与实体的映射
     */
    public static Map<Long, DynamicObject>  loadToMapById(Object pkids[], String entityName, String selectSql){
        // The pkids array is passed as the value of an "in" filter, and selectSql lists the fields
        // to load.
        DynamicObject[] eafcVolumes = BusinessDataServiceHelper.load(entityName, selectSql ,
                (new QFilter("id", "in", pkids)).toArray());
        if(eafcVolumes == null || eafcVolumes.length==0){
            return new HashMap<>();
        }
        // Keys are taken with getLong("id"). Collectors.toMap throws IllegalStateException if two
        // loaded objects share an id.
        return  Arrays.stream(eafcVolumes).collect(Collectors.toMap(dynamicObject -> dynamicObject.getLong("id"),dynamicObject->dynamicObject));

    }

    /**
     * 拿到过滤器的实体map容器
     *
     * @param qFilters   过滤器
     * @param entityName  实体名称
     */
    public static Map<Object, DynamicObject> loadToMap(QFilter[] qFilters, String entityName,String selectSql){
        // Uses "id" as the map key field.
        return loadToMap(qFilters,entityName,selectSql,"id");
    }

    /**
     * 拿到过滤器的实体map容器
     *
     * @param qFilters   过滤器
     * @param entityName  实体名称
     */
    public static Map<Object, DynamicObject> loadToMap(QFilter[] qFilters, String entityName,String selectSql,String indexIdField){
        DynamicObject[] eafcVolumes = BusinessDataServiceHelper.load(entityName, selectSql, qFilters);
        if(eafcVolumes == null || eafcVolumes.length==0){
            return new HashMap<>();
        }
        // Keys are the raw values of indexIdField. A repeated key makes toMap throw
        // IllegalStateException; loadToMapIgnore keeps the first object instead.
        return Arrays.stream(eafcVolumes).collect(Collectors.toMap(dynamicObject -> dynamicObject.get(indexIdField),dynamicObject->dynamicObject));
    }

    /**
     * 快速获取当前数据
     */
    public static Object getDyObjData(DynamicObject dynamicObject,String key){
        if(dynamicObject==null){
            return null;
        }
        // Checks whether the object's own type declares the property, which avoids a query when
        // the value is already loaded.
        DynamicObjectType objectType = dynamicObject.getDynamicObjectType();
        // 当前对象类型中没有该字段时，按id查询该字段
        if(objectType.getProperty(key) == null){
            // Runs one query for that field, filtered by the object's id, and returns the first
            // row's value. If no row comes back, get(0) throws IndexOutOfBoundsException.
            return QueryServiceHelper.query(objectType.getName(),key,new QFilter("id","=",dynamicObject.getLong("id")).toArray()).get(0).get(key);
        }else{
            return dynamicObject.get(key);
        }
    }

    /**
     * 按indexIdField分组，忽略该字段为空的数据
     */
    public static Map<Object, List<DynamicObject>> loadToMapList(QFilter[] qFilters,String entityName,String selectSql,String indexIdField){
        DynamicObject[] loadData = BusinessDataServiceHelper.load(entityName, selectSql, qFilters);
        if(loadData==null || loadData.length==0){
            return new HashMap<>();
        }
        // Rows whose key fails ObjectUtil.isNotNull are dropped. groupingBy keeps load order
        // inside each list.
        return Arrays.stream(loadData).filter(dynamicObject -> ObjectUtil.isNotNull(dynamicObject.get(indexIdField))).collect(Collectors.groupingBy(dynamicObject -> dynamicObject.get(indexIdField)));
    }

    /**
     * map的Id不重复忽略剩余的值
     */
    public static Map<Object, DynamicObject> loadToMapIgnore(QFilter[] qFilters, String entityName,String selectSql,String indexIdField){
        DynamicObject[] eafcVolumes = BusinessDataServiceHelper.load(entityName, selectSql, qFilters);
        if(eafcVolumes == null || eafcVolumes.length==0){
            return new HashMap<>();
        }
        Map<Object, DynamicObject> retMap = new HashMap<>();
        // computeIfAbsent keeps the first object seen for each key, so later objects with the same
        // key are ignored instead of throwing.
        Arrays.stream(eafcVolumes).forEach(obj ->{retMap.computeIfAbsent(obj.get(indexIdField),k -> obj);});
        return retMap;
    }

    /**
     * 拿到过滤器的简单值放到map容器里面
     *
     * @param qFilters   过滤器
     * @param entityName  实体名称
     */
    public static Map<Object, Object> queryToMapSimple(QFilter[] qFilters, String entityName,String valueField,String indexIdField){
        // Selects exactly two fields, for example "name,id" for valueField "name" and indexIdField
        // "id".
        DynamicObjectCollection eafcVolumes = QueryServiceHelper.query(entityName, valueField+","+indexIdField, qFilters);
        if(eafcVolumes == null || eafcVolumes.isEmpty()){
            return new HashMap<>();
        }
        Map<Object, Object> retMap = new HashMap<>();
        // The first row wins per key. If its value is null, HashMap.computeIfAbsent stores no
        // mapping, so a later row with the same key can still set it.
        eafcVolumes.stream().forEach(obj ->{retMap.computeIfAbsent(obj.get(indexIdField),k -> obj.get(valueField));});
        return retMap;
    }

    /**
     * 查询指定字段的值列表
     * @param formId 表单id
     * @param field 字段
     * @param filters 过滤器
     */
    public static List<Object> queryId(String formId, String field, QFilter[] filters){
        // Returns the named field's value from every row in query order, keeping duplicates and
        // nulls. It works for any single field, not only ids.
        return QueryServiceHelper.query(formId, field, filters).stream().map(item -> item.get(field)).collect(Collectors.toList());
    }

}
