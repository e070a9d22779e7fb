/*
 * Static helpers that generate zero-padded serial numbers, list entity field keys for queries,
 * save and update DynamicObjects, format collections and field lists into SQL text, and build
 * attachment directory paths from the current RequestContext. getAllFieldKey reads entity metadata
 * into a map from entity name to field names; addFields and getAllFieldSql both consume that map,
 * treating the entry whose key equals the form id as the main entity. Every save and update
 * overload ends in privateSave or privateUpdate, which pass an array to SaveServiceHelper.
 * getInvoiceDir and getArchiveDir call isConfigFileUploadPath on each call to choose one of two
 * path templates. The class keeps no mutable state: only constants and a logger are shared.
 */
package kd.eafc.common.util;

import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import kd.bos.algo.DataSet;
import kd.bos.algo.Row;
import kd.bos.context.RequestContext;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.metadata.IDataEntityProperty;
import kd.bos.dataentity.metadata.IDataEntityType;
import kd.bos.dataentity.metadata.clr.DataEntityPropertyCollection;
import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.db.DB;
import kd.bos.db.DBRoute;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.entity.EntityType;
import kd.bos.entity.MainEntityType;
import kd.bos.entity.ValueMapItem;
import kd.bos.entity.botp.runtime.PushArgs;
import kd.bos.entity.datamodel.ListSelectedRow;
import kd.bos.entity.plugin.PreparePropertysEventArgs;
import kd.bos.entity.property.ComboProp;
import kd.bos.entity.property.EntryProp;
import kd.bos.form.plugin.AbstractFormPlugin;
import kd.bos.form.watermark.WaterMark;
import kd.bos.form.watermark.WaterMarkCache;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.bos.servicehelper.operation.SaveServiceHelper;
import kd.eafc.common.helper.ConfigHelper;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;

/**
 * EAFC 通用工具类
 */
public class EafcUtil {
    /**
     * Filled by getInvoiceDir with tenant id, account id, yyyyMMdd date and type, giving
     * /tenant/account/date/eafc/type/; the _1 variant puts the date after the eafc segment, giving
     * /tenant/account/eafc/date/type/.
     */
    private final static String FMT_ATT_PATH = "/%s/%s/%s/eafc/%s/";
    private final static String FMT_ATT_PATH_1 = "/%s/%s/eafc/%s/%s/";
    public static final String BOS_FORM_META = "bos_formmeta";
    /**
     * Matches each maximal run of digits; getNum uses it through NUM_PATTERN, which is compiled
     * once.
     */
    private static final String NUM_REGEX = "(\\d+)";
    private static final Pattern NUM_PATTERN = Pattern.compile(NUM_REGEX);
    private static final Log log = LogFactory.getLog(EafcUtil.class);
    /**
     * Filled by getArchiveDir with tenant id, account id, period, orgNo and businessPath; the _1
     * variant moves period after the eafc segment. Both templates contain EAFC_SYMBOLS, which is
     * what isArchiveDir checks for.
     */
    private final static String ARCHIVE_ATT_PATH = "/%s/%s/%s/eafc/%s/%s/";
    private final static String ARCHIVE_ATT_PATH_1 = "/%s/%s/eafc/%s/%s/%s/";

    /**
     * Prints the full stack trace, causes included, into a StringWriter and returns that text. The
     * text is read before the writer is closed, so the close cannot affect the result.
     */
    public static String collectExceptionStackMsg(Throwable e) {
        StringWriter sw = new StringWriter();
        e.printStackTrace(new PrintWriter(sw, true));
        String strs = sw.toString();
        try {
            sw.close();
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        return strs;
    }

    /**
     * Sends the same message to standard output and to the given logger at info level.
     */
    public static void printLog(Log logger, String msg) {
        System.out.println(msg);
        logger.info(msg);
    }

    /**
     * 说明：生成编号
     *
     * @param formName
     * @param numberfield
     * @param filters
     * @param digit       取编号后几位
     * @return
     */
    public static String generatorNumber(String formName, String numberfield, QFilter[] filters, Integer digit) {
        // Stays "0" when the query finds no rows, so count remains 0 and the result is all zeros,
        // e.g. "0000" for digit 4. digit must not be null, because it is unboxed below.
        String queryVolume = "0";
        String volume = "";
        // Only the number field is used. Each value must parse as an Integer, or Integer.valueOf
        // throws NumberFormatException inside the loop.
        DataSet dataSet = QueryServiceHelper.queryDataSet(EafcUtil.class.getName(), formName, "id," + numberfield, filters, numberfield + " desc");
        Integer count = 0;
        int prevCount = 0;
        // 查询出序列号最大的那条数据的订单计数，如果没有，也要给个默认值
        while (dataSet.hasNext()) {
            Row row = dataSet.next();
            queryVolume = row.getString(numberfield);
            //2. 将最大一条记录的订单计数+1,构成本次的订单计数
            Integer tmpCount = Integer.valueOf(queryVolume) + 1;
            // Keeps the running maximum over every row, so the result does not depend on how the
            // query sorted the field. For stored values "0099" and "0123", count ends as 124.
            count = Math.max(tmpCount, prevCount);
            prevCount = count;
        }
        // Closed here because the DataSet is only read inside this method.
        dataSet.close();
        /**
         * 下面是生成digit位数字的流水号，超出digit位则清零，从头重新计数
         */
        int initNum = Double.valueOf(Math.pow(10d, digit)).intValue();
        // Wraps the counter into digit places. With digit 4, a maximum of 0123 gives 124 and then
        // "0124"; a maximum of 9999 gives 10000 % 10000 = 0 and then "0000".
        count = count % initNum; // 从头开始计数
        char[] countArr = count.toString().toCharArray();
        // 定义一个bitZero,对初始数字补零
        StringBuffer bitZero = new StringBuffer();
        // Adds digit minus the counter's length zeros. For count 124 and digit 4, one zero is
        // added.
        for (int i = digit; i > countArr.length; i--) {
            bitZero.append(0);
        }
        volume = bitZero.toString() + count;
        return volume;
    }

    /**
     * A blank noEnd returns a one-element list holding noStart. Otherwise the list runs from the
     * trailing number of noStart to that of noEnd, inclusive. The prefix and the zero-pad width
     * both come from noStart; any prefix on noEnd is not used. If the end number is smaller than
     * the start number, the list is empty.
     */
    public static List<String> generatorNumber(String noStart, String noEnd) {
        List<String> retList = new ArrayList<>();

        if (StringUtils.isBlank(noEnd)) {
            retList.add(noStart);
            return retList;
        }

        String beforeDex = StringUtil.getTextBeforeLastNumber(noStart);
        String startLastNumber = StringUtil.getLastNumber(noStart);
        long length = startLastNumber.length();
        long startNumber = Long.parseLong(startLastNumber);
        long endNumber = Long.parseLong(StringUtil.getLastNumber(noEnd));
        String formattedNumber;
        for (long i = startNumber; i <= endNumber; i++) {
            // 格式化为固定长度的字符串，不足长度前置补0
            formattedNumber = String.format("%0" + (length) + "d", i);
            retList.add(beforeDex + formattedNumber);
        }
        return retList;
    }

    /**
     * Adds every field of the entity to the event's field keys so that all of them are loaded.
     * Fields of the main entity are added bare; fields of any sub-entity are qualified as
     * "entity.field".
     */
    public static void addFields(PreparePropertysEventArgs e, MainEntityType billEntityType) {
        String name = billEntityType.getName();
        Map<String, List<String>> allFieldKey = EafcUtil.getAllFieldKey(name);
        allFieldKey.entrySet().forEach(
                entry -> {
                    String key = entry.getKey();
                    // The main entity's own entry in the map has the entity name as its key; every
                    // other key names an entry or sub-entity.
                    if (name.equals(key)) {
                        e.getFieldKeys().addAll(entry.getValue());
                    } else {
                        entry.getValue().forEach(fieldName -> e.getFieldKeys().add(key + "." + fieldName));
                    }
                }
        );
    }

    /**
     * Builds a comma-separated select list. Main-entity fields appear bare and other entities'
     * fields as "entity.field". When entityNames has elements, only those entities and formId are
     * kept. When entityNames is null or empty, every entity is kept. For a main entity with f1, f2
     * and an entry e with x, the result is "f1,f2,e.x".
     */
    public static String getAllFieldSql(String formId, String... entityNames) {
        StringBuffer ret = new StringBuffer();
        List<String> entityList = new ArrayList<>();
        if (entityNames != null) {
            entityList.addAll(Arrays.asList(entityNames));
            if (!entityList.contains(formId)) {
                entityList.add(formId);
            }
        }
        Map<String, List<String>> fieldKeyMap = EafcUtil.getAllFieldKey(formId);
        // An AtomicBoolean is used because a lambda can only change a captured object, not a local
        // boolean.
        AtomicBoolean havingValue = new AtomicBoolean(false);
        fieldKeyMap.entrySet().stream().forEach(
                item -> {
                    String key = item.getKey();
                    // The length check makes an empty varargs call behave like a null one: no
                    // filtering is done, even though formId was added to entityList.
                    if (entityNames != null && entityNames.length != 0) {
                        if (!entityList.contains(key)) {
                            return;
                        }
                    }
                    List<String> values = item.getValue();
                    values.stream().forEach(
                            value -> {
                                if (formId.equals(key)) {
                                    ret.append(value).append(",");
                                } else {
                                    ret.append(key).append(".").append(value).append(",");
                                }
                            });
                    if (values.size() > 0) {
                        havingValue.set(true);
                    }
                }
        );
        // 删除最后的逗号
        if (havingValue.get()) {
            // Removes the single trailing comma only when something was written; an empty map
            // gives "".
            ret.delete(ret.length() - 1, ret.length());
        }
        return ret.toString();
    }

    /**
     * 获取某个实体的字段Key集合
     *
     * @param entityType
     * @return
     */
    public static Map<String, List<String>> getEntityFieldKey(DynamicObjectType entityType) {
        // A null type or a null property collection gives an empty map. Otherwise keys are the
        // parent type names that createFieldToMap records, so entry fields are grouped under their
        // entry's own type name.
        if (entityType == null) {
            return Collections.emptyMap();
        }
        DataEntityPropertyCollection properties = entityType.getProperties();
        if (properties == null) {
            return Collections.emptyMap();
        }
        // 每个实体都有
        Map<String, List<String>> allFieldKey = new HashMap<>();
        for (IDataEntityProperty property : properties) {
            //如果是分录那就新建一个数组来存 && 不是别名的不添加
            createFieldToMap(allFieldKey, property, 0);
        }
        return allFieldKey;
    }

    /**
     * Entry properties are flattened by recursing into their item type's properties. Every other
     * property is filed under its parent type's name. The depth check stops after five nested
     * levels of entries, and a property with no parent is skipped.
     */
    private static void createFieldToMap(Map<String, List<String>> allFieldKey, IDataEntityProperty property, int deep) {
        if (deep > 5) {
            return;
        }
        if (property == null) {
            return;
        }
        IDataEntityType parent = property.getParent();
        if (parent == null) {
            return;
        }
        //如果是分录那就新建一个数组来存
        if (property instanceof EntryProp) {
            EntryProp entryProp = (EntryProp) property;
            DynamicObjectType dynamicCollectionItemPropertyType = entryProp.getDynamicCollectionItemPropertyType();
            if (dynamicCollectionItemPropertyType == null) {
                return;
            }
            DataEntityPropertyCollection sonProperties = dynamicCollectionItemPropertyType.getProperties();
            // An entry whose item type has no properties adds nothing to the map, not even an
            // empty list.
            if (sonProperties.isEmpty()) return;
            for (IDataEntityProperty sonProperty : sonProperties) {
                createFieldToMap(allFieldKey, sonProperty, deep + 1);
            }
        } else {
            String formName = parent.getName();
            // The list is created before the alias check, so a type whose properties all lack an
            // alias still gets an empty list.
            List<String> fieldList = allFieldKey.computeIfAbsent(formName, k -> new ArrayList<>());
            String name = property.getName();

            String alias = property.getAlias();
            // Only properties with a non-blank alias are recorded. A name without "_id" is always
            // added. A name containing "_id" is added only if the name minus its last three
            // characters is not already in the list. For example, "org" followed by "org_id" keeps
            // only "org"; the check looks only at names already added.
            if (StringUtils.isNotBlank(alias)) {
                // 显示的id
                if (!name.contains("_id")) {
                    fieldList.add(name);
                }
                // 真实的id
                if (name.contains("_id") && !fieldList.contains(name.substring(0, name.length() - 3))) {
                    fieldList.add(name);
                }
            }
        }
    }


    /**
     * 获取所有字段key
     * Map的key为实体
     * value为字段key集合
     * 需要新加key在这里改就行
     *
     * @param formId    主实体key
     * @return
     */
    public static Map<String, List<String>> getAllFieldKey(String formId) {
        // Returns an empty map for a blank id, for an id with no bos_formmeta record, or when the
        // metadata or its entity map is missing. Otherwise every entity of the form, main and
        // entries, gets a key, even when its list is empty.
        if (StringUtils.isBlank(formId)) {
            return Collections.emptyMap();
        }
        // 首先判断实体是否存在，只判断主实体，子实体的情况要复杂的多
        QFilter filter = new QFilter("number", "=", formId);
        // Only the main form number is checked here. Sub-entity names come from getAllEntities,
        // not from separate lookups.
        boolean isExist = QueryServiceHelper.exists(BOS_FORM_META, new QFilter[]{filter});
        if (!isExist) {
            return Collections.emptyMap();
        }

        MainEntityType dataEntityType = EntityMetadataCache.getDataEntityType(formId);
        if (dataEntityType == null) {
            return Collections.emptyMap();
        }
        Map<String, EntityType> allEntities = dataEntityType.getAllEntities();
        if (allEntities == null) {
            return Collections.emptyMap();
        }
        // 每个实体都有
        Map<String, List<String>> allFieldKey = new HashMap<>(allEntities.size());
        Set<String> keySet = allEntities.keySet();
        for (String key : keySet) {
            List<String> keys = new ArrayList<>();

            EntityType entityType = allEntities.get(key);
            DataEntityPropertyCollection properties = entityType.getProperties();
            for (IDataEntityProperty property : properties) {
                String name = property.getName();
                String alias = property.getAlias();
                //如果是分录那就新建一个数组来存 && 不是别名的不添加
                if (StringUtils.isBlank(alias)) {
                    continue;
                }
                // 显示的id，不存储分录本身，子表
                if (!keySet.contains(name) && !name.contains("_id")) {
                    keys.add(name);
                }
                // 真实的id
                if (name.contains("_id") && !keys.contains(name.substring(0, name.length() - 3))) {
                    keys.add(name);
                }
            }
            allFieldKey.put(key, keys);
        }
        return allFieldKey;
    }

    /**
     * Bundles the selected rows, the source and target entity numbers and the rule id into push
     * arguments. A conversion report is requested, autoSave is turned on and setHasRight is passed
     * false.
     */
    public static PushArgs getPushArgs(List<ListSelectedRow> selectedRows, String scrEntryName, String targetEntryName, String ruleId) {
        PushArgs pushArgs = new PushArgs();
        pushArgs.setSourceEntityNumber(scrEntryName);
        pushArgs.setTargetEntityNumber(targetEntryName);
        pushArgs.setBuildConvReport(true);
        pushArgs.setHasRight(false);
        pushArgs.setRuleId(ruleId);
        pushArgs.setAutoSave(true);
        pushArgs.setSelectedRows(selectedRows);
        return pushArgs;
    }


    /**
     * 转换字符串格式 id_name ==> IdName
     *
     * @param entityid
     * @return
     */
    public static String convertStringName(String entityid) {
        // Capitalises the first character of each underscore-separated part and joins the parts,
        // so "id_name" gives "IdName". Trailing underscores are dropped by split. A leading or
        // doubled underscore yields an empty part, and substring(0, 1) on it throws
        // StringIndexOutOfBoundsException.
        String[] spiltStrArr = entityid.split("_");
        StringBuffer infoname = new StringBuffer();
        for (int i = 0; i < spiltStrArr.length; i++) {
            String spiltStr = spiltStrArr[i];
            String firstStr = spiltStr.substring(0, 1).toUpperCase();
            if (spiltStr.length() > 1) {
                firstStr += spiltStr.substring(1);
            }
            infoname.append(firstStr);
        }
        return infoname.toString();
    }

    /**
     * 判断children去重后是否为parent去重后的真子集。子元素一定要重写hashcode和equals。两个入参list不会被修改
     *
     * @param parent
     * @param children
     * @return
     */
    public static <E> boolean isSubList(List<E> parent, List<E> children) {
        //去重&转换
        List<E> parent1 = new ArrayList<>();
        // Both inputs are de-duplicated into new lists, so the callers' lists are left as they
        // are.
        parent1.addAll(parent.stream().distinct().collect(Collectors.toList()));
        // collect 收集器
        List<E> children1 = new ArrayList<>();
        children1.addAll(children.stream().distinct().collect(Collectors.toList()));

        // 如果children1的的元素都在parent1，那么差集一定>0
        int differ = parent1.size() - children1.size();
        parent1.removeAll(children1);

        //判断parent1中剩下的元素个数是否等于差集
        if (differ > 0 && differ == parent1.size()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Returns each digit run in the order it appears, so "a12b3" gives ["12", "3"]. A string
     * without digits gives an empty list; a null string throws when the matcher is built.
     */
    public static List<String> getNum(String str) {
        List<String> nums = new LinkedList<>();
        Matcher m = NUM_PATTERN.matcher(str);
        while (m.find()) {
            nums.add(m.group());
        }
        return nums;
    }

    /**
     * Row holder filled by getVersionInfos. The constructor is package-private, so code outside
     * this package only receives instances and never creates them. getVersion and setVersion read
     * and write the ownVersion field.
     */
    public static class Version {
        private String id;
        private String ownVersion;
        private String productNumber;
        private Date upgradeTime;

        Version() {

        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getVersion() {
            return ownVersion;
        }

        public void setVersion(String ownVersion) {
            this.ownVersion = ownVersion;
        }

        public String getProductNumber() {
            return productNumber;
        }

        public void setProductNumber(String productNumber) {
            this.productNumber = productNumber;
        }

        public Date getUpgradeTime() {
            return upgradeTime;
        }

        public void setUpgradeTime(Date upgradeTime) {
            this.upgradeTime = upgradeTime;
        }

    }

    /**
     * 将集合转成带单引号、逗号分隔的sql查询条件格式
     *
     * @param strSet
     * @return
     */
    public static <T> String convertCollectionToString(Collection<T> strSet) {
        // Wraps each element's toString in single quotes and joins them with commas, so ["a","b"]
        // gives "'a','b'". A null or empty collection gives "".
        StringBuffer sb = new StringBuffer();
        int i = 0;
        if (CollectionUtils.isNotEmpty(strSet)) {
            for (T code : strSet) {
                if (i == 0)
                    sb.append("'").append(code).append("'");
                else
                    sb.append(",").append("'").append(code).append("'");
                i++;
            }
        }
        return sb.toString();
    }

    /**
     * 将集合转成逗号分隔的字符串（不带引号）
     *
     * @param strSet
     * @return
     */
    public static <T> String convertSetToStringNoDex(Collection<T> strSet) {
        // Same joining as convertCollectionToString, without quotes: ["a","b"] gives "a,b". A null
        // or empty collection gives "". convertSqlField uses it to join its aliased fields.
        StringBuffer sb = new StringBuffer();
        int i = 0;
        if (CollectionUtils.isNotEmpty(strSet)) {
            for (T code : strSet) {
                if (i == 0)
                    sb.append(code);
                else
                    sb.append(",").append(code);
                i++;
            }
        }
        return sb.toString();
    }

    /**
     * 数据库查询结果转为list集合
     *
     * @param rs
     * @return
     * @throws SQLException
     */
    public static List<JSONObject> parseSqlToList(ResultSet rs) throws SQLException {
        // Reads the column names once, then turns each remaining row into a JSONObject keyed by
        // the lower-cased column name. The ResultSet is read to its end but left open for the
        // caller.
        List<JSONObject> ret = new ArrayList<>();
        List<String> listHead = new ArrayList<>();
        ResultSetMetaData metaData = rs.getMetaData();
        for (int i = 1; i <= metaData.getColumnCount(); i++) {
            // Locale.ROOT keeps lower-casing independent of the server locale. Two columns whose
            // names match after lower-casing share one key, so the later column's value replaces
            // the earlier one.
            String string = metaData.getColumnName(i).toLowerCase(Locale.ROOT);
            listHead.add(string);
        }
        while (rs.next()) {
            JSONObject listRs = new JSONObject();
            for (int i = 1; i <= listHead.size(); i++) {
                listRs.put(listHead.get(i - 1), rs.getObject(i));
            }
            ret.add(listRs);
        }
        return ret;
    }

    /**
     * 将数据查询字段格式化
     */
    public static String convertSqlFieldByStr(String fieldSql) {
        // Splits on bare commas without trimming, so spaces around names stay part of each field.
        return convertSqlField(fieldSql.split(","));
    }

    /**
     * 将数据查询字段格式化
     *
     * @param fieldNames
     * @return
     */
    public static String convertSqlField(String... fieldNames) {

        // Gives every field an alias with the dots replaced by underscores, so "e.x" becomes "e.x
        // as e_x" and "f1" becomes "f1 as f1". split returns an empty array only for input made
        // entirely of dots, so the else branch only handles that case.
        return convertSetToStringNoDex(Arrays.stream(fieldNames).map(item -> {
            String fieldStr = item;
            String[] split = item.split("\\.");
            if (split.length > 0) {
                fieldStr += " as ";
                fieldStr += item.replaceAll("\\.", "_");
                return fieldStr;
            } else {
                return fieldStr;
            }
        }).collect(Collectors.toList()));
    }

    /**
     * 根据日期获取所在月份的开始日期和结束日期
     *
     * @param period
     * @return
     */
    public static Date[] getStartAndEndDateByMonth(Date period) {
        // Uses the default time zone and locale of Calendar.getInstance for both the input and the
        // two results.
        Calendar calendar = Calendar.getInstance();
        //构造时间 得到月份的起始日期和结束日期
        calendar.setTime(period);
        Calendar startCal = Calendar.getInstance();
        // The start is day 1 at 00:00:00.000; clearing the milliseconds matters because
        // getInstance starts from the current instant.
        startCal.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), 1, 0, 0, 0);
        startCal.set(Calendar.MILLISECOND, 0);
        Calendar endCal = Calendar.getInstance();
        // getActualMaximum gives the real month length, so a leap-year February ends on day 29.
        // Only the hour, minute and second are set here; the milliseconds keep whatever
        // getInstance captured.
        endCal.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH)
                , calendar.getActualMaximum(Calendar.DAY_OF_MONTH), 23, 59, 59);

        return new Date[]{startCal.getTime(), endCal.getTime()};
    }

    /**
     * 获取单据类型下下拉框状态的对应的名称
     *
     * @param dt       单据类型
     * @param fieldKey 字段
     * @param value    值
     * @return
     */
    public static String getComboItemProp(DynamicObjectType dt, String fieldKey, String value) {
        DataEntityPropertyCollection propertys = dt.getProperties();
        // Uses the first property whose name equals fieldKey. A missing property, or one that is
        // not a ComboProp, gives "".
        Optional<IDataEntityProperty> opt = propertys.stream().filter(item -> fieldKey.equals(item.getName())).findFirst();
        if (opt.isPresent()) {
            IDataEntityProperty property = opt.get();
            if (property instanceof ComboProp) {
                ComboProp prop = (ComboProp) property;
                return getComboItemProp(prop, value);
            }
        }
        return "";
    }

    /**
     * 获取单据类型下下拉框状态的对应的名称
     *
     * @param prop  下拉框属性
     * @param value 值
     * @return
     */
    public static String getComboItemProp(ComboProp prop, String value) {
        List<ValueMapItem> comboItems = prop.getComboItems();
        // StringUtils.equals is null-safe, so a null value matches only an item whose value is
        // also null. The name is returned in the current locale, and no match gives "".
        Optional<ValueMapItem> itemOpt = comboItems.stream().filter(item -> StringUtils.equals(value, item.getValue())).findFirst();
        if (itemOpt.isPresent()) {
            return itemOpt.get().getName().getLocaleValue();
        } else {
            return "";
        }
    }


    /*****
     * 获取访客的地址
     */
    public static String getGuestUrl(String clientPath, String formId, String pkId) {
        // A blank clientPath is replaced by the full client context path of the current request,
        // so this needs an active RequestContext.
        RequestContext context = RequestContext.get();
        if (StringUtils.isBlank(clientPath)) {
            clientPath = context.getClientFullContextPath();
        }
        String accountId = context.getAccountId();
        // For example, clientPath "p", formId "f", account "acc" and pkId "1" give
        // "p?formId=f&accountId=acc&userId=Guest&pkId=1".
        return String.format("%s?formId=%s&accountId=%s" + "&userId=Guest&pkId=%s", clientPath, formId, accountId, pkId);
    }

    /**
     * 获取票单附件存放目录
     *
     * @param type
     * @return
     */
    public static String getInvoiceDir(String type) {
        RequestContext context = RequestContext.get();
        // The date segment is today's date in yyyyMMdd form. isConfigFileUploadPath is read on
        // each call, so a config change switches templates for later calls.
        return String.format(!EafcUtil.isConfigFileUploadPath() ? FMT_ATT_PATH : FMT_ATT_PATH_1, context.getTenantId(), context.getAccountId(),DateUtils.formatDate(new Date(),"yyyyMMdd"), type);
    }

    /**
     * 获取档案附件存放目录
     *
     * @param period
     * @param orgNo
     * @return
     */
    public static String getArchiveDir(Object period, Object orgNo, Object businessPath) {
        RequestContext context = RequestContext.get();
        // period, orgNo and businessPath are written with their toString form, so a null prints as
        // "null".
        return String.format(!EafcUtil.isConfigFileUploadPath() ? ARCHIVE_ATT_PATH : ARCHIVE_ATT_PATH_1, context.getTenantId(), context.getAccountId(), period, orgNo, businessPath);
    }

    /**
     * 是否是档案目录
     *
     * @param path
     * @return
     */
    public static boolean isArchiveDir(String path) {
        // A path that StringUtil.isNotBlank rejects gives false; any other path is true exactly
        // when it contains "/eafc/".
        if (StringUtil.isNotBlank(path)) {
            return path.contains(EafcUtil.EAFC_SYMBOLS);
        } else {
            return false;
        }
    }

    /**
     * 对象转成long
     *
     * @param objId
     * @return
     */
    public static Long parseLong(Object objId) {
        // Null, a blank string and any type not listed below all give 0, so 0 also stands for "no
        // id".
        if (objId == null) {
            return 0L;
        }
        if (objId instanceof String) {
            String idStr = (String) objId;
            if (StringUtils.isBlank(idStr)) {
                return 0L;
            }
            // A non-blank string that is not a valid long throws NumberFormatException instead of
            // returning 0.
            return Long.parseLong(idStr);
        }
        if (objId instanceof Long) {
            return (Long) objId;
        }
        // Integer and Short are widened through their decimal text. Other numeric types such as
        // BigDecimal or Double fall through to 0.
        if (objId instanceof Integer) {
            return Long.parseLong(objId.toString());
        }
        if (objId instanceof Short) {
            return Long.parseLong(objId.toString());
        }
        return 0L;
    }


    /**
     * 获取单据水印信息
     *
     * @param formPkId 表单Id
     * @return
     */
    public static WaterMark getWaterMarkInfoFromSetting(String formPkId) {
        // Returns null for the form designer's own id or for an empty id, without calling the
        // cache.
        if ("ide_formdesigner".equals(formPkId) || kd.bos.dataentity.utils.StringUtils.isEmpty(formPkId)) {
            return null;
        }
        return WaterMarkCache.loadFromCache(formPkId);
    }

    /**
     * 单个保存
     *
     * @param saveObj
     * @return
     */
    public static List<DynamicObject> save(DynamicObject saveObj) {
        // A null object gives null, not an empty list. Otherwise the list holds what
        // SaveServiceHelper returned for the single object.
        if (saveObj == null) {
            return null;
        }
        return EafcUtil.privateSave(Collections.singletonList(saveObj));
    }

    /**
     * 批量保存
     *
     * @param saveObjs
     * @return
     */
    public static void save(List<DynamicObject> saveObjs) {
        if (saveObjs == null || saveObjs.isEmpty()) {
            return;
        }
        // Groups by entity type name so that each SaveServiceHelper call gets objects of one type.
        // The saved results are not returned.
        Map<String, List<DynamicObject>> groupingByObjs = saveObjs.stream().collect(Collectors.groupingBy(item -> item.getDynamicObjectType().getName()));
        groupingByObjs.forEach((key, dynamicObjects) -> {
            EafcUtil.privateSave(dynamicObjects);
        });
    }

    /**
     * 批量保存
     *
     * @param saveObjs
     * @return
     */
    public static void save(DynamicObject[] saveObjs) {
        if (saveObjs == null || saveObjs.length == 0) {
            return;
        }
        // Arrays.asList wraps the array without copying, then the list overload does the grouping.
        save(Arrays.asList(saveObjs));
    }

    /**私有实现的保存，但是这里不提供更新值提供保存，需要更新做更新*/
    private static List<DynamicObject> privateSave(List<DynamicObject> saveObjs) {
        // Every element that SaveServiceHelper returns is cast to DynamicObject, so a result of
        // another type would throw ClassCastException here.
        Object[] retObjs = SaveServiceHelper.save(saveObjs.toArray(new DynamicObject[0]));
        List<DynamicObject> retDyObjs = new ArrayList<>();
        Arrays.stream(retObjs).forEach(item -> {
            retDyObjs.add((DynamicObject) item);
        });
        return retDyObjs;
    }

    /**
     * 更新
     *
     * @param saveObj
     * @return
     */
    public static void update(DynamicObject saveObj) {
        // A null object is ignored without error.
        if (saveObj == null) {
            return;
        }
        EafcUtil.privateUpdate(Collections.singletonList(saveObj));
    }

    /**
     * 更新
     *
     * @param updateObjs
     * @return
     */
    public static void update(List<DynamicObject> updateObjs) {
        if (updateObjs == null || updateObjs.isEmpty()) {
            return;
        }
        // Grouped by entity type name, as in save, so each update call gets objects of one type.
        Map<String, List<DynamicObject>> groupingByObjs = updateObjs.stream().collect(Collectors.groupingBy(item -> item.getDynamicObjectType().getName()));
        groupingByObjs.forEach((key, dynamicObjects) -> {
            EafcUtil.privateUpdate(dynamicObjects);
        });
    }

    /**
     * 更新
     *
     * @param updateObjs
     */
    public static void update(DynamicObject[] updateObjs) {
        if (updateObjs == null || updateObjs.length == 0) {
            return;
        }
        // Delegates to the list overload, which does the grouping.
        update(Arrays.asList(updateObjs));
    }

    /**
     * Passes the objects to SaveServiceHelper.update as an array; nothing is returned.
     */
    private static void privateUpdate(List<DynamicObject> updateObjs) {
        SaveServiceHelper.update(updateObjs.toArray(new DynamicObject[0]));
    }

    /**
     * 读取版本信息
     *
     * @return
     */
    public static List<Version> getVersionInfos() {
        // 查询条件
        String sql = "select fid, fproductnumber, fversion, fupgradetime from t_bas_industry_version where fproductnumber in (?, ?);";
        // The two product numbers bind to the two placeholders in order.
        Object[] params = new Object[]{"cosmic_bos", "cosmic_biz"};
        List<Version> versions = Collections.emptyList();
        try {
            // Runs against the meta database route. Any exception is logged, and the immutable
            // empty list set above is returned instead.
            versions = DB.query(DBRoute.meta, sql, params, resultSet -> {
                // getRow before the first next reports no current row, normally 0, so this only
                // sets the initial capacity.
                List<Version> result = new ArrayList<>(resultSet.getRow());
                while (resultSet.next()) {
                    Version version = new Version();
                    version.setId(resultSet.getString("fid"));
                    version.setVersion(resultSet.getString("fversion"));
                    version.setProductNumber(resultSet.getString("fproductnumber"));
                    version.setUpgradeTime(resultSet.getDate("fupgradetime"));
                    result.add(version);
                }
                return result;
            });
        } catch (Exception e) {
            log.error("查询发布版本信息异常...", e);
        }
        return versions;
    }


    /**
     * Values are whole megabytes, because integer division drops the remainder. Free memory here
     * is free within the heap already allocated, not free up to the maximum.
     */
    public static void readMemory() {
        Runtime runtime = Runtime.getRuntime();
        long maxMemory = runtime.maxMemory() / 1024 / 1024;
        long freeMemory = runtime.freeMemory() / 1024 / 1024;
        long totalMemory = runtime.totalMemory() / 1024 / 1024;
        System.out.printf("最大内存:%d mb,总内存:%d mb,可用内存:%d mb\n", maxMemory, totalMemory, freeMemory);
    }

    /**
     * Without field keys, msg is returned untouched and is not passed through String.format, so a
     * literal % stays as written. Otherwise each key is replaced by
     * MetadataUtil.getFormFieldName's result and fills msg's format placeholders in order.
     */
    public static String outTipMessage(AbstractFormPlugin plugin, String msg, String... fieldKeys) {
        if (fieldKeys == null || fieldKeys.length == 0) {
            return msg;
        }
        return String.format(msg, Arrays.stream(fieldKeys).map(key -> MetadataUtil.getFormFieldName(plugin, key)).toArray());
    }

    /**
     * 补全没有关联关系的不满位数的编号（必须保证头的位数少于补全的一致）
     *
     * @param havNums          已有的集合
     * @param dexNum           之前的编号
     * @param startNumber      开始的序列
     * @param complementDigits 补全的位数
     * @return
     */
    public static String complementNumStr(Set<String> havNums, String dexNum, int startNumber, int complementDigits) {
        // Returns the first dexNum plus a zero-padded serial, counting up from startNumber, that
        // is not yet in havNums, and adds it to havNums. Repeated calls with one set therefore
        // never hand out the same number twice.
        dexNum = dexNum == null ? "" : dexNum;
        // 可能出现问题的点
        Long total = new Double(Math.pow(10, complementDigits)).longValue();
        String format = "%0" + complementDigits + "d";
        for (int i = startNumber; i < total; i++) {
            // With havNums {"A01","A02"}, dexNum "A", startNumber 1 and two digits, "A01" and
            // "A02" are taken, so "A03" is added and returned.
            String volume = dexNum + String.format(format, i);
            if (!havNums.contains(volume)) {
                havNums.add(volume);
                return volume;
            }
        }
        // Reached only when every serial is taken or startNumber is past the bound. It returns the
        // padded start without the prefix and does not add it to havNums.
        return String.format(format, startNumber);
    }
    /**
     * 补全没有关联关系的不满位数的编号（必须保证头的位数少于补全的一致）
     *
     * @param havNums          已有的集合
     * @param dexNum           之前的编号
     * @param startNumber      开始的序列
     * @param complementDigits 补全的位数
     * @return
     */
    public static String complementNumNoRelStr(Set<String> havNums, String dexNum, int startNumber, int complementDigits) {
        // Same search as complementNumStr, but havNums holds bare serials: the set is checked and
        // updated without the prefix, while the result carries it.
        dexNum = dexNum == null ? "" : dexNum;
        // 可能出现问题的点
        Long total = Double.valueOf(Math.pow(10, complementDigits)).longValue();
        String format = "%0" + complementDigits + "d";
        for (int i = startNumber; i < total; i++) {
            String serial = String.format(format, i);
            String volume = serial;
            // With havNums {"01"}, dexNum "A", startNumber 1 and two digits, "01" is taken, so
            // "02" is added to the set and "A02" is returned.
            if (!havNums.contains(volume)) {
                havNums.add(volume);
                return dexNum + serial;
            }
        }
        // As in complementNumStr, the fallback has no prefix and is not recorded in havNums.
        return String.format(format, startNumber);
    }

    /**
     * 读取内存（实际使用的内存）
     */
    public static void useMemory() {
        // Used memory is computed as total minus free heap, both rounded down to whole megabytes
        // before subtracting.
        Runtime runtime = Runtime.getRuntime();
        long maxMemory = runtime.maxMemory() / 1024 / 1024;
        long freeMemory = runtime.freeMemory() / 1024 / 1024;
        long totalMemory = runtime.totalMemory() / 1024 / 1024;
        System.out.printf("最大内存:%d mb,使用内存:%d mb\n", maxMemory, totalMemory - freeMemory);
    }

    // 特殊符号
    public final static String[] SPECIAL_SYMBOLS = new String[]{"%", "=", "+", "#"};
    // 特殊符号
    public final static String EAFC_SYMBOLS = "/eafc/";

    /**
     * 特殊符号替换成下划线
     *
     * @param str
     * @return
     */
    public static String replaceSpeSymbol(String str) {
        // Each of %, =, + and # is replaced by an underscore everywhere it appears, so "a%b=c#"
        // becomes "a_b_c_". A null string throws NullPointerException.
        for (int i = 0; i < SPECIAL_SYMBOLS.length; i++) {
            // 检查字符串是否包含特定的特殊符号
            if (str.contains(SPECIAL_SYMBOLS[i])) {
                // 替换所有出现的特殊符号
                str = str.replace(SPECIAL_SYMBOLS[i], "_");
            }
        }
        return str;
    }

    /**
     * 判断是否使用配置路径，默认不使用
     * @return
     */
    public static boolean isConfigFileUploadPath(){
        // Any non-empty value under the key file_upload_path_config selects the _1 path templates;
        // an empty or missing value keeps the defaults.
        String file_upload_path_config = ConfigHelper.getValue("file_upload_path_config");
        return StringUtil.isNotEmpty(file_upload_path_config);
    }
}
