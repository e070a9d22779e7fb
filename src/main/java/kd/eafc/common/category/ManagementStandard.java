/*
 * Wraps a management-standard record together with its CategoryScheme to read archiving settings
 * and issue volume and file numbers. getVolumeNum picks a new volume number that is not already in
 * the database, in a shared cache list keyed by org, book type and category, or in a
 * caller-supplied set. It then appends the new number to that list and, when a page is given, to a
 * per-page list. removeCacheVolumeNums and removePageCacheVolume take numbers back out of the
 * shared list. File numbers come from a counter in the same cache, zero-padded to the configured
 * width.
 */
package kd.eafc.common.category;

import com.alibaba.fastjson.JSONArray;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import kd.bos.cache.CacheFactory;
import kd.bos.cache.DistributeSessionlessCache;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.exception.KDBizException;
import kd.eafc.common.constant.custom.cache.CacheTypeConstant;

import org.apache.commons.lang3.StringUtils;

public class ManagementStandard {
    //按案卷汇总
    public static final Integer AGGREG_LEVEL_BY_VOLUME = 1;
    //按文件汇总
    public static final Integer AGGREG_LEVEL_BY_FILE = 2;
    private DynamicObject managerDyObj;
    private CategoryScheme categoryScheme;
    private List<String> genVolumeNos = new ArrayList<>();
    private List<String> genBillNos = new ArrayList<>();
    private static String CACHE_BILL_NUMBER_KEY = "CACHE_BILL_NUMBER_KEY";
    /**
     * Static, so all instances share one handle to the distributed "eafc" region where the volume
     * lists and the file counter live.
     */
    protected static final DistributeSessionlessCache CACHE = CacheFactory.getCommonCacheFactory().getDistributeSessionlessCache("eafc");

    public ManagementStandard(CategoryScheme categoryScheme,DynamicObject managerDyObj) {
        this.managerDyObj = managerDyObj;
        this.categoryScheme = categoryScheme;
    }

    /**
     * 加密类型
     * @return
     */
    public String getEncryptType() {
        return managerDyObj.getString("eafc_encrypt_type");
    }


    /**
     * 保管期限
     * @return
     */
    public String getStoragePeriod() {
        return managerDyObj.getString("eafc_storage_period");
    }


    /**
     * 分类级次
     * @return
     */
    public String getCategoryLevel() {
        return managerDyObj.getString("eafc_category_level");
    }

    /**
     * 案卷号
     * @return
     */
    @Deprecated
    public String getVolumeNum() {
        return getVolumeNum(null, null);
    }


    @Deprecated
    public synchronized String getVolumeNum(Set<String> existVolumeSet, String pageId) {
        String categoryType = managerDyObj.getString("eafc_category_type");// 类型
        String cacheVolumeStr = CACHE.get(getCurrentCacheVolumeKey());
        JSONArray cacheArray = null;
        // A missing or blank entry starts an empty list, so the first call for a key sees no
        // cached numbers.
        if (StringUtils.isBlank(cacheVolumeStr)) {
            cacheArray = new JSONArray();
        } else {
            cacheArray = JSONArray.parseArray(cacheVolumeStr);
        }
        Set<String> cacheList = cacheArray.stream().map(item -> (String)item).collect(Collectors.toSet());

        //缓存前端页面产生的案卷号
        JSONArray pageCacheArray = null;
        // Page tracking happens only when pageId is non-blank; otherwise only the shared list is
        // updated.
        if (StringUtils.isNotBlank(pageId)) {
            String pageCacheStr = CACHE.get(getCurrentPageVolumeCacheKey(pageId));
            if (StringUtils.isBlank(pageCacheStr)) {
                pageCacheArray = new JSONArray();
            } else {
                pageCacheArray = JSONArray.parseArray(pageCacheStr);
            }
        }
        // The numbers to avoid are those from the database plus every cached and caller-supplied
        // number. The set returned by getExistVolumeSet is modified here.
        Set<String> volumeNums = getExistVolumeSet();
        volumeNums.addAll(cacheList);//缓存案卷号
        if (existVolumeSet != null) {
            volumeNums.addAll(existVolumeSet);
        }
        String genVolumeNo = CategoryManagerHelper.complementNumStr(volumeNums, getVolumeDigit());

        //缓存号
        cacheArray.add(genVolumeNo);
        if (pageCacheArray != null) {//作用在于页面老是关闭会存在新的案卷号 在此做刷新缓存机制,将未使用过的案卷号进行回收(待定)
            pageCacheArray.add(genVolumeNo);
            CACHE.put(getCurrentPageVolumeCacheKey(pageId), pageCacheArray.toJSONString());
        }
        // Reading, changing and putting back are separate cache operations, and the whole list is
        // written back as a JSON string.
        CACHE.put(getCurrentCacheVolumeKey(), cacheArray.toJSONString());
        return genVolumeNo;
    }

    /**
     * 判断卷号范围
     * @param text
     * @return
     */
    public boolean isInRange(String text) {
        // The length must equal the configured digit count exactly; getVolumeDigit throws if that
        // setting is blank.
        if(text.length() != getVolumeDigit().intValue()){//验证长度
            return false;
        }
        String yzNum = "999999999999999999999";
        // The upper bound is that many nines. With 4 digits it is 9999, so "0012" passes, "0000"
        // fails the lower bound of 1 and "00a1" fails parsing.
        Integer endNum = Integer.parseInt(yzNum.substring(yzNum.length() - getVolumeDigit().intValue()));
        try {
            int num = Integer.parseInt(text);
            if (num >= 1 && num <=  endNum) {
                return true;
            }else{
                return false;
            }
        } catch (NumberFormatException e) {
            return false;
        }
    }


    /**
     * 案卷位数
     * @return
     */
    @Deprecated
    public Integer getVolumeDigit() {
        String volumeDigit = managerDyObj.getString("eafc_volume_digit");// 卷号位数
        // A blank setting is raised as a business error rather than given a default width.
        if (StringUtils.isNotBlank(volumeDigit)) {
            return Integer.parseInt(volumeDigit);
        }
        throw new KDBizException("无案卷位制!!");
    }

    /**
     * 文件位数
     * @return
     */
    @Deprecated
    public Integer getFileDigit() {
        String fileDigit = managerDyObj.getString("eafc_file_digit");// 文件位数
        if (StringUtils.isNotBlank(fileDigit)) {
            return Integer.parseInt(fileDigit);
        }
        throw new KDBizException("无文件位制!!");
    }

    /**
     * 获取文件起始号
     * @return
     */
    public String getBillNum() {
        String fileDigit = managerDyObj.getString("eafc_file_digit");// 文件位数
        if (StringUtils.isNotBlank(fileDigit)) {
            // The shared counter is advanced by 1 only when a file digit count is set; a blank
            // setting returns "0" without touching it.
            long l = CACHE.incrBy(getCurrentCacheBillKey(), 1);
            // Pads the counter value with zeros and keeps the last fileDigit characters; counter 7
            // with 4 digits gives "0007".
            String gen = "0000000000000" + l;
            return gen.substring(gen.length() - Integer.parseInt(fileDigit));
        }
        return "0";
    }

    /**
     * 聚合等级
     * @return
     */
    public Integer getAggregLevel() {
        String level = managerDyObj.getString("eafc_aggregation_level"); // 聚合等级 默认按案卷聚合
        // A blank level defaults to 1, which is AGGREG_LEVEL_BY_VOLUME; a non-numeric value makes
        // parseInt throw.
        if (StringUtils.isBlank(level)) { // 默认处理
            level = "1";
        }
        return Integer.parseInt(level);
    }

    /**
     * 是否分页
     * @return
     */
    public boolean getIsseparate() {
        return managerDyObj.getBoolean("eafc_isseparate");
    }


    /**
     * 获取案卷号集合
     * @return
     */
    public Set<String> getExistVolumeSet() {
        String categoryType = managerDyObj.getString("eafc_category_type");// 类型
        // The stored category type is matched against the enum values, and an unmatched string
        // passes null on to the helper.
        CategoryTypeEnum enumByValue = CategoryTypeEnum.getEnumByValue(categoryType);
        Set<String> volumeNums = CategoryManagerHelper.getExistVolumeSet(categoryScheme.getOrgId(),
                categoryScheme.getBookTypeId(), managerDyObj.getLong("eafc_category.id"), enumByValue);
        return volumeNums;
    }


    /**
     * 获取案卷号集合
     * @return
     */
    @Deprecated
    public Set<String> getExistVolumeSet(Long blankVolumeId) {
        String categoryType = managerDyObj.getString("eafc_category_type");// 类型
        CategoryTypeEnum enumByValue = CategoryTypeEnum.getEnumByValue(categoryType);
        // Same lookup as the no-argument form, with blankVolumeId passed through to the helper.
        Set<String> volumeNums = CategoryManagerHelper.getExistVolumeSet(categoryScheme.getOrgId(),
                categoryScheme.getBookTypeId(), managerDyObj.getLong("eafc_category.id"), enumByValue, blankVolumeId);
        return volumeNums;
    }

    /**
     * 获取目录号
     * @return
     */
    public String getCatalogueNum() {
        return managerDyObj.getString("eafc_catalogue");
    }

    public String getCurrentCacheBillKey() {
        return String.format("%s_%s_%s_%s", CACHE_BILL_NUMBER_KEY,
                categoryScheme.getOrgId(), categoryScheme.getBookTypeId(), managerDyObj.getLong("eafc_category.id"));
    }

    /**
     * 获取当前页面缓存KEY
     * @return
     */
    public String getCurrentPageBillKey(String pageId) {
        // Uses the page volume prefix, so for a given pageId it returns the same key as
        // getCurrentPageVolumeCacheKey.
        return String.format("%s_%s_%s_%s_%s", CacheTypeConstant.PAGE_CACHE_VOLUME_NUMBER_KEY,
                categoryScheme.getOrgId(), categoryScheme.getBookTypeId(), managerDyObj.getLong("eafc_category.id"),pageId);
    }

    /**
     * 获取当前缓存KEY
     * @return
     */
    public String getCurrentCacheVolumeKey() {
        // Example: org 100, book type 200 and category id 300 give the prefix followed by
        // _100_200_300, so there is one list per scheme and category.
        return String.format("%s_%s_%s_%s", CacheTypeConstant.CACHE_VOLUME_NUMBER_KEY,
                categoryScheme.getOrgId(), categoryScheme.getBookTypeId(), managerDyObj.getLong("eafc_category.id"));
    }

    /**
     * 获取当前页面缓存KEY
     * @return
     */
    public String getCurrentPageVolumeCacheKey(String pageId) {
        return String.format("%s_%s_%s_%s_%s", CacheTypeConstant.PAGE_CACHE_VOLUME_NUMBER_KEY,
                categoryScheme.getOrgId(), categoryScheme.getBookTypeId(), managerDyObj.getLong("eafc_category.id"),pageId);
    }


    /**
     * 移除页面缓存的案卷
     * @param pageId
     * @return
     */
    public boolean removePageCacheVolume(String pageId) {
        JSONArray pageCacheArray = null;
        // The page's numbers are removed from the shared list, but the page entry itself stays in
        // the cache. A blank pageId does nothing and the method still returns true.
        if (StringUtils.isNotBlank(pageId)) {
            String pageCacheStr = CACHE.get(getCurrentPageVolumeCacheKey(pageId));
            if (StringUtils.isBlank(pageCacheStr)) {
                pageCacheArray = new JSONArray();
            } else {
                pageCacheArray = JSONArray.parseArray(pageCacheStr);
            }
            Set<String> pageCacheList = pageCacheArray.stream().map(item -> (String)item).collect(Collectors.toSet());
            removeCacheVolumeNums(pageCacheList);
        }
        return true;
    }

    /**
     * 移除缓存的案卷号
     * @param volumeNo
     * @return
     */
    public boolean removeCacheVolumeNum(String volumeNo) {
        return removeCacheVolumeNums(Collections.singletonList(volumeNo));
    }

    /**
     * 移除缓存的案卷号
     * @param volumeNos
     * @return
     */
    public synchronized boolean removeCacheVolumeNums(Collection<String> volumeNos) {
        JSONArray cacheArray = null;
        String cacheVolumeStr = CACHE.get(getCurrentCacheVolumeKey());
        if (StringUtils.isBlank(cacheVolumeStr)) {
            cacheArray = new JSONArray();
        } else {
            cacheArray = JSONArray.parseArray(cacheVolumeStr);
        }
        // Numbers not in the list are ignored, and each occurrence of a given number is removed
        // before the list is written back.
        cacheArray.removeAll(volumeNos);
        CACHE.put(getCurrentCacheVolumeKey(), cacheArray.toJSONString());
        return true;
    }
}
