/*
 * Base class for report list plugins that turns the report's query conditions into filters on a
 * data set. query only rewrites any eafc_period ">=" condition in place so it starts on the first
 * day of its month, and returns null. getOtherQfs gathers the ordinary filter items, the
 * fast-filter search text and the head filters whose keys end in "_c". It strips the
 * fast_/com_/sch_ prefixes, builds one AND-joined expression with named parameters and applies it
 * through DataSet.filter. The column list that getFilter, getDataFilter and getQueryList use to
 * map keys and convert values comes from getReportColumns, which decodes a custom parameter.
 */
package kd.eafc.common.plugin;

import com.alibaba.fastjson.JSONArray;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import kd.bos.algo.DataSet;
import kd.bos.dataentity.serialization.SerializationUtils;
import kd.bos.entity.report.AbstractReportListDataPlugin;
import kd.bos.entity.report.FastFilter;
import kd.bos.entity.report.FilterItemInfo;
import kd.bos.entity.report.ReportColumn;
import kd.bos.entity.report.ReportQueryParam;
import kd.bos.orm.query.QFilter;
import kd.eafc.common.util.DateUtils;
import kd.eafc.common.util.StringUtil;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;

/**
 * 接口报表公共方法抽象类
 */
public abstract class AbstractCommonReportListDataPlugin extends AbstractReportListDataPlugin {


    /**
     * 取查询参数过滤条件，找出期间的查询条件的参数值，查询日期的开始时间，转成某月的第一天
     * 查询过滤值为 >=某天，需要转为 >=某月的第一天
     * @param reportParam
     * @param extra
     * @return
     * @throws Throwable
     */
    @Override
    public DataSet query(ReportQueryParam reportParam, Object extra) throws Throwable {
        Map<String, Object> customParam = reportParam.getCustomParam();
        // The rewrite is applied to the plugin's own query parameter (getQueryParam()), not to
        // reportParam, so the items are changed in place for every later reader of that object.
        List<FilterItemInfo> filterItems = this.getQueryParam().getFilter().getFilterItems();

        // Only items on eafc_period with the ">=" comparison are moved; "<" or "=" items keep
        // their values.
        List<FilterItemInfo> filterItems_eafc_period = filterItems.stream().filter(k -> StringUtils.equals(k.getPropName(), "eafc_period") && StringUtils.equals(k.getCompareType(), ">=")).collect(Collectors.toList());
        if (CollectionUtils.isNotEmpty(filterItems_eafc_period)) {
            for (FilterItemInfo filterItem: filterItems_eafc_period) {
                // The value must already be a Date; any other type makes this cast throw
                // ClassCastException.
                Date date = (Date) filterItem.getValue();
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                // Calendar.set(DATE, 1) keeps the year, month and time of day, so a value on the
                // 15th of a month at 10:00 becomes the 1st of that month at 10:00.
                calendar.set(Calendar.DATE, 1);
                Date firstDayOfMonth = calendar.getTime();
                filterItem.setValue(firstDayOfMonth);
            }
        }


        // The same month-start rewrite is repeated on the QFilter list of reportParam, which is a
        // separate structure from the FilterItemInfo list above.
        List<QFilter> filters = reportParam.getFilter().getQFilters();
        List<QFilter> periodFilters = filters.stream().filter(k -> StringUtils.equals("eafc_period", k.getProperty())).collect(Collectors.toList());
        if (CollectionUtils.isNotEmpty(periodFilters)) {
            // Only the first QFilter on eafc_period is changed here, whatever its comparison; its
            // nested filters are left as they are.
            QFilter filterItem = periodFilters.get(0);
            Date date = (Date) filterItem.getValue();
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            calendar.set(Calendar.DATE, 1);
            Date firstDayOfMonth = calendar.getTime();
            filterItem.__setValue(firstDayOfMonth);
        }

        // The method's only effect is the in-place rewrite above; it returns no data set.
        return null;
    }


    /**
     * 查询过滤条件转成QFilter
     *
     * @return
     */
    public DataSet getOtherQfs(ReportQueryParam queryParam, DataSet resultDataSet) {
        // Collects every condition in QFilter form first, so that all of them can be turned into a
        // single filter expression for resultDataSet at the end.
        List<QFilter> otherQfs = Lists.newArrayList();
        List<FilterItemInfo> filterItems = queryParam.getFilter().getFilterItems();

        // 1.取查询区域的常规条件
        // 2.获取带查询区域的快速过滤的条件
        // 3.获取整个报表的过滤过滤条件 过滤条件  com_
        List<ReportColumn> reportColumns = getReportColumns(queryParam);

        // Each ordinary filter item becomes one QFilter with its own property, comparison and
        // value, and no mapping against the report columns.
        for (FilterItemInfo item : filterItems) {

            String propName = item.getPropName();
            QFilter qFilter = new QFilter(propName, item.getCompareType(), item.getValue());
            otherQfs.add(qFilter);
        }

        // 快速过滤
        FastFilter fast = queryParam.getFilter().getFastFilter();
        // Each map in the fast filter holds the lists "FieldName" and "Value"; every pair of field
        // and value becomes a "like %value%" test. For fields a and b with value x this gives a
        // like %x% OR b like %x%.
        if (fast != null) {
            List<Map<String, List<Object>>> fastFilter = fast.getFastFilter();
            for (Map<String, List<Object>> fNameValue : fastFilter) {
                List<Object> listFieldName = fNameValue.get("FieldName");
                List<Object> listValue = fNameValue.get("Value");
                QFilter qf = null;
                for (Object fName : listFieldName) {
                    String fKey = fName.toString();
                    for (Object value : listValue) {
                        QFilter qf1 = new QFilter(fKey, "like", "%" + value + "%");
                        // The first test becomes qf and each later one is OR-ed onto it; the
                        // return value of or() is not kept, so the combined condition is held in
                        // qf itself.
                        if (qf != null)
                            qf.or(qf1);
                        else
                            qf = qf1;
                    }
                }
                // A map with no fields or no values yields qf == null and adds nothing.
                if (qf != null) {
                    otherQfs.add(qf);
                }
            }

        }

        // Only head filters whose property ends in "_c" are used. getFilter maps them to the real
        // field using the report columns, with date conversion turned on.
        List<QFilter> headFilters = queryParam.getFilter().getHeadFilters();
        for (QFilter qf : headFilters) {
            String fKey = qf.getProperty();
            if (fKey.endsWith("_c")) {
                otherQfs.add(AbstractCommonReportListDataPlugin.getFilter(reportColumns, qf, "_c", true));
            }
        }
        // Prefixes are removed only after the head-filter mapping. The column lookup in getFilter
        // therefore compares the key while it still has its prefix.
        clearExtFilterKey(otherQfs);

        // With no conditions the data set is returned unfiltered.
        if (otherQfs.size() > 0) {
            StringBuilder sb = new StringBuilder();

            Map<String, Object> params = Maps.newHashMap();
            for (QFilter qFilter : otherQfs) {
                sb.append("(");
                String filterKey = qFilter.getProperty();
                // The four date fields are written with named parameters instead of
                // QFilter.toString(), and their values go into params. Two conditions on the same
                // field reuse the same parameter name, so the later value replaces the earlier one
                // in params.
                if ("eafc_period".equals(filterKey)) {
                    // A nested filter marks a range. The outer value is taken as the start and the
                    // first nest's value as the exclusive end, whatever their comparisons are.
                    if (qFilter.getNests(false).size() != 0) {
                        params.put("periodStart", qFilter.getValue());
                        params.put("periodEnd", qFilter.getNests(false).get(0).getFilter().getValue());
                        sb.append("eafc_period >= periodStart and eafc_period < periodEnd");
                    } else if (">=".equals(qFilter.getCP())) {
                        params.put("periodStart", qFilter.getValue());
                        sb.append("eafc_period >= periodStart");
                    } else if ("<".equals(qFilter.getCP())) {
                        params.put("periodEnd", qFilter.getValue());
                        sb.append("eafc_period < periodEnd");
                    } else if ("=".equals(qFilter.getCP())) {

                        // For "=" the value is passed through DateUtils.parseDate, while the range
                        // bounds above are used exactly as stored.
                        params.put("period", DateUtils.parseDate(qFilter.getValue()) );
                        sb.append("eafc_period = period");
                    }

                } else if ("eafc_biz_date".equals(filterKey)) {
                    if (qFilter.getNests(false).size() != 0) {
                        params.put("bizDateStart", qFilter.getValue());
                        params.put("bizDateEnd", qFilter.getNests(false).get(0).getFilter().getValue());
                        sb.append("eafc_biz_date >= bizDateStart and eafc_biz_date < bizDateEnd");
                    } else if (">=".equals(qFilter.getCP())) {
                        params.put("bizDateStart", qFilter.getValue());
                        sb.append("eafc_biz_date >= bizDateStart");
                    } else if ("<".equals(qFilter.getCP())) {
                        params.put("bizDateEnd", qFilter.getValue());
                        sb.append("eafc_biz_date < bizDateEnd");
                    } else if ("=".equals(qFilter.getCP())) {
                        params.put("bizDate", DateUtils.parseDate(qFilter.getValue()));
                        sb.append("eafc_biz_date = bizDate");
                    }

                } else if ("eafc_register_time".equals(filterKey)) {
                    if (qFilter.getNests(false).size() != 0) {
                        params.put("registerTimeStart", qFilter.getValue());
                        params.put("registerTimeEnd", qFilter.getNests(false).get(0).getFilter().getValue());
                        sb.append("eafc_register_time >= registerTimeStart and eafc_register_time < registerTimeEnd");
                    } else if (">=".equals(qFilter.getCP())) {
                        params.put("registerTimeStart", qFilter.getValue());
                        sb.append("eafc_register_time >= registerTimeStart");
                    } else if ("<".equals(qFilter.getCP())) {
                        params.put("registerTimeEnd", qFilter.getValue());
                        sb.append("eafc_register_time < registerTimeEnd");
                    } else if ("=".equals(qFilter.getCP())) {
                        params.put("registerTime", DateUtils.parseDate(qFilter.getValue()));
                        sb.append("eafc_register_time = registerTime");
                    }

                } else if ("eafc_business_date".equals(filterKey)) {
                    if (qFilter.getNests(false).size() != 0) {
                        params.put("businessDateStart", qFilter.getValue());
                        params.put("businessDateEnd", qFilter.getNests(false).get(0).getFilter().getValue());
                        sb.append("eafc_business_date >= businessDateStart and eafc_business_date < businessDateEnd");
                    } else if (">=".equals(qFilter.getCP())) {
                        params.put("businessDateStart", qFilter.getValue());
                        sb.append("eafc_business_date >= businessDateStart");
                    } else if ("<".equals(qFilter.getCP())) {
                        params.put("businessDateEnd", qFilter.getValue());
                        sb.append("eafc_business_date < businessDateEnd");
                    } else if ("=".equals(qFilter.getCP())) {
                        params.put("businessDate", DateUtils.parseDate(qFilter.getValue()));
                        sb.append("eafc_business_date = businessDate");
                    }

                } else {
                    // Other fields use QFilter.toString(). For "is null" and "is not null" the
                    // text is built from the property, the comparison and each nest's own
                    // toString(), so no value is emitted.
                    String filterSb = qFilter.toString();
                    if ("is not null".equals(qFilter.getCP())) {
                        filterSb = qFilter.getProperty() + " " + qFilter.getCP();
                        List<QFilter.QFilterNest> nests = qFilter.getNests(false);
                        for (QFilter.QFilterNest nest : nests) {
                            filterSb = filterSb + " " + nest.toString();
                        }
                    }
                    if ("is null".equals(qFilter.getCP())) {
                        filterSb = qFilter.getProperty() + " " + qFilter.getCP();
                        List<QFilter.QFilterNest> nests = qFilter.getNests(false);
                        for (QFilter.QFilterNest nest : nests) {
                            filterSb = filterSb + " " + nest.toString();
                        }
                    }
                    sb.append(filterSb);
                }
                // Every condition is wrapped in parentheses and followed by ") AND ", so the
                // conditions are combined by AND.
                sb.append(") AND ");
            } // for filters
            // 去掉最后一个 ' and '
            sb = sb.delete(sb.length() - 4, sb.length());

            // Before filtering, the last four characters are deleted, which removes "AND " and
            // leaves the final "( … ) ". For two conditions the expression reads "(c1) AND (c2) ".
            resultDataSet = resultDataSet.filter(sb.toString(), params);
        }

        return resultDataSet;
    }

    /**
     * 清除扩展的前缀，查询过滤放在自定义参数中，前端传递的前缀
     *
     * @param key
     * @return
     */
    public String clearExtFilterKey(String key) {
        // The anchors (^) mean only a leading prefix is removed, and one after another:
        // "fast_com_x" becomes "x", while "x_com_" stays unchanged.
        key = key.replaceAll("^fast_", "");
        key = key.replaceAll("^com_", "");
        key = key.replaceAll("^sch_", "");
        return key;
    }

    /**
     * 去掉FilterName的前缀
     *
     * @param qFs
     */
    public void clearExtFilterKey(List<QFilter> qFs) {
        // Properties are rewritten in place, both on each filter and on every nested filter, so
        // callers holding the same QFilter objects see the new names.
        for (QFilter qf : qFs) {
            qf.__setProperty(clearExtFilterKey(qf.getProperty()));

            List<QFilter.QFilterNest> nests = qf.getNests(false);
            for (QFilter.QFilterNest qfn : nests) {
                qfn.getFilter().__setProperty(clearExtFilterKey(qfn.getFilter().getProperty()));
            }
        }
    }

    /**
     * 报表查询参数中自定义参数，获取前端传递的报表列的信息
     *
     * @return
     */
    public List<ReportColumn> getReportColumns(ReportQueryParam queryParam) {
        // The columns come from the custom parameter "EAFC_REPORT_COLUMNS", a JSON array of
        // strings. If the parameter is absent an empty list is returned, so getFilter and
        // getDataFilter leave filters unchanged.
        Map<String, Object> customParam = queryParam.getCustomParam();
        if (customParam != null && customParam.get("EAFC_REPORT_COLUMNS") != null) {

            String reportJsonStr = (String) customParam.get("EAFC_REPORT_COLUMNS");
            JSONArray reportJson = JSONArray.parseArray(reportJsonStr);
            List<ReportColumn> reportColumnList = new ArrayList<>();
            reportJson.stream().forEach(item -> {
                // Each array element must be a String holding a Base64-serialized ReportColumn; it
                // is cast and deserialized one by one in array order.
                reportColumnList.add(SerializationUtils.deSerializeFromBase64((String) item));
            });
            return reportColumnList;
        } else {
            return new ArrayList<>();
        }
    }

    public List<String> getQueryList(List<ReportColumn> reportColumns, List<String> blackList, String exp, boolean isBase) {
        // Keeps the columns whose field key ends with exp and is not in blackList, in their
        // original order.
        List<ReportColumn> billCol = reportColumns.stream().filter(item1 -> !blackList.contains(item1.getFieldKey()) && item1.getFieldKey().endsWith(exp)).collect(Collectors.toList());
        List<String> queryList = new ArrayList<>();
        for (ReportColumn item : billCol) {
            // A non-blank data index is used as the query field; otherwise exp is cut off the
            // field key. With exp "_c", column customer_c gives customer.
            String fieldKey = StringUtil.isBlank(item.getDateIndex()) ? item.getFieldKey().substring(0, item.getFieldKey().length() - exp.length()) : item.getDateIndex();
            // When isBase is true, a basedata column adds three entries. For customer they are
            // customer, customer.name and customer.id, so both the display name and the id are
            // selected.
            if ("basedata".equals(item.getFieldType()) && isBase) {
                queryList.add(fieldKey);
                queryList.add(fieldKey + ".name");
                queryList.add(fieldKey + ".id");
            } else {
                queryList.add(fieldKey);
            }
        }
        return queryList;
    }

    public List<String> getQueryList(List<ReportColumn> reportColumns, String exp) {
        // Shorthand with an empty black list and basedata expansion turned on.
        return this.getQueryList(reportColumns, new ArrayList(), exp, true);
    }


    /**
     * 根据报表列信息调整过滤条件的字段名及日期值
     *
     * @param reportColumns
     * @param qf
     * @param endTip        列的名称结尾标志
     * @param isFilterDate  是否调整时间
     * @return
     */
    public static QFilter getFilter(List<ReportColumn> reportColumns, QFilter qf, String endTip, boolean isFilterDate) {
        String fKey = qf.getProperty();
        // The column is found by exact match of the filter's current property against the field
        // key. If no column matches, qf is returned untouched.
        ReportColumn reportColumn = reportColumns.stream().filter(item -> fKey.equals(item.getFieldKey())).findFirst().orElse(null);
        if (reportColumn != null) {
            String newfKey = null;
            // A basedata filter is redirected to the column's display property:
            // dataIndex.displayProp, or the key without endTip plus .displayProp. customer_c with
            // display prop name becomes customer.name.
            if ("basedata".equals(reportColumn.getFieldType())) {
                String dateIndex = reportColumn.getDateIndex();
                String displayProp = reportColumn.getDisplayProp();  // _c / name / number
                if (StringUtil.isNotBlank(dateIndex)) {
                    newfKey = dateIndex + "." + displayProp;
                } else {
                    newfKey = StringUtils.removeEnd(fKey, endTip) + "." + displayProp;
                }
                qf.__setProperty(newfKey);
                List<QFilter.QFilterNest> nests = qf.getNests(false);
                for (QFilter.QFilterNest qfn : nests) {
                    qfn.getFilter().__setProperty(newfKey);
                }
            } else if (isFilterDate && "date".equals(reportColumn.getFieldType())) {
                // A date column with a data index is moved to that field. String values in
                // yyyy-MM-dd form are parsed to Date, and blank strings become null; non-String
                // values are kept.
                String dateIndex = reportColumn.getDateIndex();

                List<QFilter.QFilterNest> nests = qf.getNests(false);
                if (StringUtil.isNotBlank(dateIndex)) {
                    qf.__setProperty(dateIndex);
                }
                Object qfVal = qf.getValue();
                if (qfVal instanceof String) {
                    Date tmpVal = null;
                    if (StringUtil.isNotBlank((String) qfVal)) {
                        qf.__setValue(DateUtils.parseDateTime((String) qfVal, "yyyy-MM-dd"));
                    } else {
                        qf.__setValue(tmpVal);
                    }
                }
                // Nested filters (for example the upper bound of a range) get the same field and
                // value conversion as the outer filter.
                for (QFilter.QFilterNest qfn : nests) {
                    QFilter qfnFilter = qfn.getFilter();
                    if (StringUtil.isNotBlank(dateIndex)) {
                        qfnFilter.__setProperty(dateIndex);
                    }
                    Object qfnVal = qfnFilter.getValue();
                    if (qfnVal instanceof String) {
                        Date tmpVal = null;
                        if (StringUtil.isNotBlank((String) qfnVal)) {
                            qfnFilter.__setValue(DateUtils.parseDateTime((String) qfnVal, "yyyy-MM-dd"));
                        } else {
                            qfnFilter.__setValue(tmpVal);
                        }
                    }
                }
            } else if (StringUtil.isNotBlank(endTip) && fKey.endsWith(endTip)) {
                // For any other column type the last two characters of the key are dropped. This
                // matches the "_c" suffix that getOtherQfs passes as endTip.
                newfKey = fKey.substring(0, fKey.length() - 2);
                qf.__setProperty(newfKey);
                List<QFilter.QFilterNest> nests = qf.getNests(false);
                for (QFilter.QFilterNest qfn : nests) {
                    qfn.getFilter().__setProperty(newfKey);
                }
            }
        }
        return qf;
    }


    /**
     * 获取查询HQL条件
     *
     * @param reportColumns
     * @param qf
     * @param endTip        列的名称结尾标志
     * @return
     */
    public static QFilter getDataFilter(List<ReportColumn> reportColumns, QFilter qf, String endTip, boolean isFilterDate) {
        String fKey = qf.getProperty();
        ReportColumn reportColumn = reportColumns.stream().filter(item -> fKey.equals(item.getFieldKey())).findFirst().orElse(null);
        if (reportColumn != null) {
            // The key starts as the field key with the full length of endTip removed. The type
            // branches below may then replace it with the data index, with or without a display
            // property.
            String newfKey = fKey.substring(0, fKey.length() - endTip.length());
            // Basedata and currency columns point at the display property of the referenced field.
            // Amount and the remaining types use the data index when one is set.
            if ("basedata".equals(reportColumn.getFieldType())) {
                String dateIndex = reportColumn.getDateIndex();
                String displayProp = reportColumn.getDisplayProp();  // _c / name / number
                if (StringUtil.isNotBlank(dateIndex)) {
                    newfKey = dateIndex + "." + displayProp;
                } else {
                    newfKey = newfKey + "." + displayProp;
                }
            } else if ("amount".equals(reportColumn.getFieldType())) {
                String dateIndex = reportColumn.getDateIndex();
                if (StringUtil.isNotBlank(dateIndex)) {
                    newfKey = dateIndex;
                }
            } else if ("currency".equals(reportColumn.getFieldType())) {
                String dateIndex = reportColumn.getDateIndex();
                String displayProp = reportColumn.getDisplayProp();  // _c / name / number
                if (StringUtil.isNotBlank(dateIndex)) {
                    newfKey = dateIndex + "." + displayProp;
                } else {
                    newfKey = newfKey + "." + displayProp;
                }
            } else {
                String dateIndex = reportColumn.getDateIndex();
                if (StringUtil.isNotBlank(dateIndex)) {
                    newfKey = dateIndex;
                }
            }
            // The property is set before the value is converted. The value is rebuilt from its
            // string form, so "12.50" becomes BigDecimal 12.50; a string that is not a number
            // makes the constructor throw NumberFormatException.
            if ("amount".equals(reportColumn.getFieldType()) || "decimal".equals(reportColumn.getFieldType())) {
                Object value = qf.getValue();
                qf.__setProperty(newfKey);
                qf.__setValue(new BigDecimal(value + ""));

                List<QFilter.QFilterNest> nests = qf.getNests(false);
                for (QFilter.QFilterNest qfn : nests) {
                    Object tmpValue = qfn.getFilter().getValue();
                    qfn.getFilter().__setProperty(newfKey);

                    qfn.getFilter().__setValue(new BigDecimal(tmpValue + ""));
                }
            } else if ("integer".equals(reportColumn.getFieldType())) {
                Object value = qf.getValue();
                qf.__setProperty(newfKey);
                // Integer columns get the same treatment through Integer parsing, so "5" becomes 5
                // on the outer filter and on each nested bound.
                qf.__setValue(new Integer(value + ""));
                List<QFilter.QFilterNest> nests = qf.getNests(false);
                for (QFilter.QFilterNest qfn : nests) {
                    Object tmpValue = qfn.getFilter().getValue();
                    qfn.getFilter().__setProperty(newfKey);
                    qfn.getFilter().__setValue(new Integer(tmpValue + ""));
                }
            } else if (isFilterDate && "date".equals(reportColumn.getFieldType())) {
                // Date columns are only converted when isFilterDate is true; otherwise they fall
                // through to the plain rename branch below.
                List<QFilter.QFilterNest> nests = qf.getNests(false);
                qf.__setProperty(newfKey);
                Object qfVal = qf.getValue();
                if (qfVal instanceof String) {
                    Date tmpVal = null;
                    if (StringUtil.isNotBlank((String) qfVal)) {
                        qf.__setValue(DateUtils.parseDateTime((String) qfVal, "yyyy-MM-dd"));
                    } else {
                        qf.__setValue(tmpVal);
                    }
                }
                for (QFilter.QFilterNest qfn : nests) {
                    QFilter qfnFilter = qfn.getFilter();
                    qfnFilter.__setProperty(newfKey);
                    Object qfnVal = qfnFilter.getValue();
                    if (qfnVal instanceof String) {
                        Date tmpVal = null;
                        if (StringUtil.isNotBlank((String) qfnVal)) {
                            qfnFilter.__setValue(DateUtils.parseDateTime((String) qfnVal, "yyyy-MM-dd"));
                        } else {
                            qfnFilter.__setValue(tmpVal);
                        }
                    }
                }
            } else {
                // Remaining types, and dates when conversion is off, only have their property
                // renamed; values are left as given.
                qf.__setProperty(newfKey);
                List<QFilter.QFilterNest> nests = qf.getNests(false);
                for (QFilter.QFilterNest qfn : nests) {
                    qfn.getFilter().__setProperty(newfKey);
                }
            }
        }
        return qf;
    }

    /**
     * 查询过滤条件转成Hql
     *
     * @return
     */
    public String getExpFilter(QFilter qFilter) {
        String filterSb = "";

        List<QFilter.QFilterNest> nests = qFilter.getNests(false);

        // Null tests print only the property and the comparison, because they carry no value.
        if ("is not null".equals(qFilter.getCP())) {
            filterSb = filterSb + qFilter.getProperty() + " " + qFilter.getCP();
        } else if ("is null".equals(qFilter.getCP())) {
            filterSb = filterSb + qFilter.getProperty() + " " + qFilter.getCP();
        } else {
            // Any other comparison quotes the value as text and doubles each single quote, so a'b
            // becomes 'a''b'.
            filterSb = filterSb + qFilter.getProperty() + " " + qFilter.getCP() + " '" + String.valueOf(qFilter.getValue()).replace("'", "''") + "' ";
        }

        // Nested null tests are joined with an explicit AND. Other nests are appended through
        // their own toString(), which supplies their joining word.
        for (QFilter.QFilterNest nest : nests) {
            QFilter nestFilter = nest.getFilter();
            if ("is not null".equals(nestFilter.getCP())) {
                filterSb = filterSb + " AND " + nestFilter.getProperty() + " " + nestFilter.getCP();
            } else if ("is null".equals(nestFilter.getCP())) {
                filterSb = filterSb + " AND " + nestFilter.getProperty() + " " + nestFilter.getCP();
            } else {
                filterSb = filterSb + " " + nest.toString();
            }
        }

        return filterSb;
    }

    /**
     * 根据排序条件，调整结果集的排序
     *
     * @param queryParam
     * @param dataSet
     * @return
     */
    public DataSet sortDataSet(ReportQueryParam queryParam, DataSet dataSet) {
        List<String> orderList = new ArrayList<>();
        String sortInfo = queryParam.getSortInfo();
        // sortInfo is expected as a key and a direction separated by a space. A key ending in "_c"
        // loses that suffix, so "amount_c desc" becomes "amount desc".
        if (StringUtils.isNotBlank(sortInfo)) {
            String[] split = StringUtils.split(sortInfo, " ");
            String key = split[0];
            if (StringUtils.endsWith(key, "_c")) {
                orderList.add(StringUtils.substringBeforeLast(key, "_c") + " " + split[1]);
            } else {
                orderList.add(key + " " + split[1]);
            }
        }
        // With no sort info the list is empty and orderBy receives an empty array.
        dataSet = dataSet.orderBy(orderList.toArray(new String[]{}));
        return dataSet;
    }

}
