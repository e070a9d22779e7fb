/*
 * Builds database filters and numbering data for one category-scheme row belonging to a
 * CategoryScheme. The constructor resolves the row's business record once. getBookNum then
 * combines the scheme's org and book type, that business record and the period filter from
 * getCycleStrFilter to count existing volumes and choose the next book number.
 * getNotReportTimeFilter maps the row's eafc_cycle code to a period date range, and
 * getCurrentCacheBookKey builds a cache key from the scheme and category ids.
 */
package kd.eafc.common.category;

import java.util.Date;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import kd.bos.cache.CacheFactory;
import kd.bos.cache.DistributeSessionlessCache;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;
import kd.eafc.common.constant.collect.EafcVolumeConstant;
import kd.eafc.common.dto.category.SchemeBookDto;
import kd.eafc.common.util.DateUtils;
import kd.eafc.common.util.QueryUtil;
import kd.eafc.common.util.VolumeUtil;

public class CategorySchemeRow {
    private DynamicObject categorySchemeRowDyObj;
    private CategoryScheme categoryScheme;
    private DynamicObject busDyObj;
    private static final String CACHE_BOOK_NUMBER_KEY = "CACHE_BOOK_NUMBER_KEY";//册号前置
    /**
     * Static, so every instance in the process shares one handle to the distributed "eafc" cache
     * region.
     */
    protected static final DistributeSessionlessCache CACHE = CacheFactory.getCommonCacheFactory().getDistributeSessionlessCache("eafc");

    public CategorySchemeRow(CategoryScheme categoryScheme,DynamicObject categorySchemeRowDyObj) {
        this.categorySchemeRowDyObj = categorySchemeRowDyObj;
        this.categoryScheme = categoryScheme;
        String categoryType = categorySchemeRowDyObj.getString("eafc_category_type");
        DynamicObject categoryDyObj = categorySchemeRowDyObj.getDynamicObject("eafc_category");
        // The row's eafc_category_type string is passed as the entity to load, together with the
        // category id. The row must have eafc_category set, since a null reference fails on
        // getLong.
        busDyObj = QueryUtil.getDynamicObjectOrId(categoryType,categoryDyObj.getLong("id"));
    }

    public DynamicObject getBusDyObj() {
        return busDyObj;
    }

    /**
     * 获取册号
     * @return
     */
    public synchronized SchemeBookDto getBookNum(Date year,String cycleVal,String pageId) {
        String bookNum = null;
        int total = 0;// 总数量
        //获取缓存key
        String cacheKey = getCurrentCacheBookKey();
        //获取当前周期字符返回方案
        QFilter cycleFilter = getCycleStrFilter(year,cycleVal);
        String busNumber = busDyObj.getString("number");//判断是月度归档还是季度报  YB 月度归档 JB季报 季度归档
        Set<String> existNums = new HashSet<>();
        // 判断业务字段是否符合当前周期
        QFilter qFilter = new QFilter("eafc_arcorg", "=", categoryScheme.getOrgId())
                .and("eafc_eafc_book_type", "=", categoryScheme.getBookTypeId())
                .and("eafc_eafc_business", "=", busDyObj.getPkValue())
                .and("eafc_volume_stauts", "!=", EafcVolumeConstant.VolumeStauts.VAR_9.getValue())
                .and(cycleFilter);
        Map<Object, DynamicObject> volumeDyObjMap = QueryUtil.loadToMap(qFilter.toArray(), "eafc_volume", "eafc_eafc_volume,eafc_volume_stauts,eafc_book");
        if (volumeDyObjMap != null && volumeDyObjMap.size() > 0) {
            Set<String> bookSet = volumeDyObjMap.values().stream().map(item ->item.getString("eafc_book")).collect(Collectors.toSet());
            existNums.addAll(bookSet);
        }
        // The helper's result goes through Integer.parseInt below, so a non-numeric result throws
        // NumberFormatException.
        bookNum = CategoryManagerHelper.complementNumNoCover(existNums, 4);
        // The total counts the matching volumes plus the one being added; three existing volumes
        // give 4.
        total = volumeDyObjMap.size() + 1;
        return new SchemeBookDto(Integer.parseInt(bookNum), total);
    }

    /**
     * 获取当前缓存KEY
     * @return
     */
    public String getCurrentCacheBookKey() {
        // Example: org 100, book type 200 and category id 300 give
        // CACHE_BOOK_NUMBER_KEY_100_200_300.
        return String.format("%s_%s_%s_%s", CACHE_BOOK_NUMBER_KEY,
                categoryScheme.getOrgId(), categoryScheme.getBookTypeId(), categorySchemeRowDyObj.getLong("eafc_category.id"));
    }

    /**
     * 获取当前时间是否报表QFilter
     * @param time
     * @return
     */
    public QFilter getNotReportTimeFilter(Date time) {
        String cycle = categorySchemeRowDyObj.getString("eafc_cycle");
        QFilter filter = null;
        // Cycle codes 1 to 4 select month, quarter, half-year or year bounds around time, both
        // inclusive. Any other code, null included, leaves filter null, so callers must handle a
        // null return.
        if ("1".equals(cycle)) {
            //月报
            Date[] startEndDateArr = DateUtils.getStartAndEndDateMonth(time);
            filter = new QFilter("eafc_eafc_period",">=",startEndDateArr[0]).and("eafc_eafc_period","<=",startEndDateArr[1]);
        } else if ("2".equals(cycle)) {
            //季报
            Date[] startEndDateArr = DateUtils.getStartAndEndDateQuarter(time);
            filter = new QFilter("eafc_eafc_period",">=",startEndDateArr[0]).and("eafc_eafc_period","<=",startEndDateArr[1]);
        } else if ("3".equals(cycle)) {
            //半年
            Date[] startEndDateArr = DateUtils.getStartAndEndDateHalfYear(time);
            filter = new QFilter("eafc_eafc_period",">=",startEndDateArr[0]).and("eafc_eafc_period","<=",startEndDateArr[1]);
        } else if ("4".equals(cycle)) {
            //年报
            Date[] startEndDateArr = DateUtils.getStartAndEndDateYear(time);
            filter = new QFilter("eafc_eafc_period",">=",startEndDateArr[0]).and("eafc_eafc_period","<=",startEndDateArr[1]);
        }
        return filter;
    }

    /**
     * 获取周期是否存在
     * @param year
     * @param inputCycle
     * @return
     */
    public QFilter getCycleStrFilter(Date year,String inputCycle) {
        // Parsed before anything else, so a non-numeric inputCycle throws NumberFormatException.
        Integer inputCycleInt = Integer.parseInt(inputCycle);
        String busNum = busDyObj.getString("number");//判断是月度归档还是季度报  YB 月度归档 JB季报 季度归档 NB 年度归档 BNB 半年度归档
        Date[] startAndEnd = VolumeUtil.getDateYearStartAndEnd(year);
        String cycle = categorySchemeRowDyObj.getString("eafc_cycle");//案卷建立周期  周期1 月度 2季度 3半年 4年度
        DynamicObject category = busDyObj.getDynamicObject("eafc_category");
        String categoryNum = category.getString("number");//BB 类别

        //归档条件判断,首先按照BB类别为逐个录入案卷 ,按周期+周期值录入案卷数据
        QFilter qFilter = new QFilter("eafc_year", ">=", startAndEnd[0]).and("eafc_year", "<=", startAndEnd[1]);
        // The month-based path is used unless the category number is BB and the business number is
        // neither YB nor NB. In that case the quarter or half-year columns are filtered instead.
        if (!"BB".equals(categoryNum) || "YB".equals(busNum) || "NB".equals(busNum)) {
            if ("1".equals(cycle)) {
                qFilter.and("eafc_month", "=", String.valueOf(inputCycle));
            } else if ("2".equals(cycle)) {
                // Here inputCycle is treated as a month. Month 5 gives (5-1)/3 = 1, which selects
                // the 4 to 6 bounds, while months 10 to 12 give 3 and fall to the last branch.
                int range = (inputCycleInt - 1) / 3;
                if (range < 1) {//季度数量
                    qFilter.and("eafc_month", "in", new String[]{"1", "2", "3"});
                } else if (range < 2) {
                    qFilter.and("eafc_month", ">=", "4").and("eafc_month", "<=", "6");
                } else if (range < 3) {
                    qFilter.and("eafc_month", ">=", "7").and("eafc_month", "<=", "9");
                } else {
                    qFilter.and("eafc_month", ">=", "10").and("eafc_month", "<=", "12");
                }
            } else if ("3".equals(cycle)) {
                // Example: month 8 gives 7/6 = 1, which selects months 7 to 12; months 1 to 6 give
                // 0.
                int range = (inputCycleInt - 1) / 6;//半年
                if (range < 1) {
                    qFilter.and("eafc_month", "in", new String[]{"1", "2", "3", "4", "5", "6"});
                } else {
                    qFilter.and("eafc_month", "in", new String[]{"7", "8", "9", "10", "11", "12"});
                }
            }
        } else {
            if ("JB".equals(busNum)) {
                //季度录入
                if ("2".equals(cycle)) { //季度录入时
                    qFilter.and("eafc_quarter", "=", String.valueOf(inputCycle));
                } else if ("3".equals(cycle)) {
                    //半年录入时
                    if ("1".equals(inputCycle) || "2".equals(inputCycle)) {//按上半年将季度，1或者2季度处理
                        qFilter.and("eafc_quarter", ">=", "1").and("eafc_quarter", "<=", "2");
                    } else {
                        qFilter.and("eafc_quarter", ">=", "3").and("eafc_quarter", "<=", "4");
                    }
                }
            } else if ("BNB".equals(busNum) && "3".equals(cycle)) {
                // Only BNB rows with cycle 3 filter on eafc_halfyear. BNB with another cycle, or a
                // JB row with cycle 1 or 4, keeps just the year range.
                qFilter.and("eafc_halfyear", "=", String.valueOf(inputCycle));
            }
        }
        return qFilter;
    }


    /**
     * 加密类型
     * @return
     */
    public String getEncryptType() {
        return categorySchemeRowDyObj.getString("eafc_encrypt_type");
    }
}
