/*
 * Loads category management schemes from the eafc_category_manager form, either by primary key or
 * by the preset number, and wraps each record with an org and book type in a CategoryScheme. A
 * scheme can be turned into a JSON string that holds the serialized record plus its org and book
 * type, and rebuilt from that string. Static helpers gather the volume numbers and archive numbers
 * already used under a category, pick the next free sequential number from such a set, and map
 * category and business numbers to a generation-cycle key. They also resolve a business type's
 * paper management mode by looking it up in the default scheme.
 */
package kd.eafc.common.category;

import com.alibaba.fastjson.JSONObject;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.entity.MainEntityType;
import kd.bos.exception.KDBizException;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.MetadataServiceHelper;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.bos.servicehelper.util.DynamicObjectSerializeUtil;
import kd.eafc.common.dto.archive.BusinessTypeConfig;
import kd.eafc.common.dto.category.BusinessTypeDto;
import kd.eafc.common.util.EafcUtil;

public class CategoryManagerHelper {

    private static final String FORM_ID = "eafc_category_manager";
    /**
     * Resolved once when the class loads; serialize and deserialize both pass it, so they read and
     * write the same entity type.
     */
    private static final MainEntityType FORM_TYPE = MetadataServiceHelper.getDataEntityType(FORM_ID);
    /**
     * Together with bookTypeId, handed to every CategoryScheme the instance methods build; both
     * may be null, as in getPaperManageMode.
     */
    private Long orgId;
    private Long bookTypeId;
    private static final Long DefalutDataId = 1729141710514044928L;

    public CategoryManagerHelper(Long orgId, Long bookTypeId) {
        this.orgId = orgId;
        this.bookTypeId = bookTypeId;
    }


    /**
     * 根据ID查找分类管理方案
     *
     * @param pk
     * @return
     */
    public CategoryScheme getSchemeById(Long pk) {
        DynamicObject dynamicObject = BusinessDataServiceHelper.loadSingle(pk, FORM_ID);
        return new CategoryScheme(dynamicObject, orgId, bookTypeId);
    }

    /**
     * 默认分类方案
     * @return
     */
    public CategoryScheme defaultScheme() {
        QFilter qFilter = new QFilter("number", "=", "系统预置");
        // Loads every field of the form, keeping only the record whose number equals the preset
        // literal; no match raises the exception below.
        DynamicObject dynamicObject = BusinessDataServiceHelper.loadSingle(FORM_ID, EafcUtil.getAllFieldSql(FORM_ID), qFilter.toArray());
        if (dynamicObject == null) {
            throw new KDBizException("找不到默认方案!");
        }
        return new CategoryScheme(dynamicObject, orgId, bookTypeId);
    }

    /**
     * 序列化分类方案
     * @param scheme
     * @return
     */
    public static String serializeToBase64Scheme(CategoryScheme scheme) {
        DynamicObject schemeDyObj = scheme.scheme;

        // Wrapped in a one-element array; deserializeToBase64Scheme later reads index 0 of the
        // result.
        String formSerialize = DynamicObjectSerializeUtil.serialize(new Object[]{schemeDyObj}, FORM_TYPE);
        JSONObject store = new JSONObject();
        store.put("formSerialize", formSerialize);
        // 分类方案所在组织
        store.put("org", scheme.getOrgId());
        // 账簿类型
        store.put("bookType", scheme.getBookTypeId());

        // The output is plain JSON text with the keys formSerialize, org and bookType, which
        // deserializeToBase64Scheme reads back.
        return JSONObject.toJSONString(store);
    }

    /**
     * 反序列化分类方案
     * @param storeStr
     * @return
     */
    public static CategoryScheme deserializeToBase64Scheme(String storeStr) {
        JSONObject storeObj = JSONObject.parseObject(storeStr, JSONObject.class);
        // Expects a string produced by serializeToBase64Scheme; org and bookType come back as Long
        // from the same JSON object.
        Object[] formDyObjs = DynamicObjectSerializeUtil.deserialize(storeObj.getString("formSerialize"), FORM_TYPE);
        Long orgId = storeObj.getLong("org");
        Long bookTypeId = storeObj.getLong("bookType");
        DynamicObject formDyObj = (DynamicObject)formDyObjs[0];
        return new CategoryScheme(formDyObj, orgId, bookTypeId);
    }

    /**
     * 查询分类下面的卷号
     * @param orgId 档案馆
     * @param BookTypeId 账簿类型
     * @param id 档案或分类ID
     * @param typeEnum 分类类型
     * @return
     */
    public static Set<String> getExistVolumeSet(Long orgId, Long BookTypeId,Long id,CategoryTypeEnum typeEnum) {
        // Passes 0L as the excluded volume id, so only volumes whose id equals 0 are left out.
        return getExistVolumeSet(orgId,BookTypeId,id,typeEnum,0L);
    }

    /**
     * 查询分类下面的卷号
     * @param orgId 档案馆
     * @param BookTypeId 账簿类型
     * @param id 档案或分类ID
     * @param typeEnum 分类类型
     * @param blankVolumeId 排除的卷ID
     * @return
     */
    public static Set<String> getExistVolumeSet(Long orgId, Long BookTypeId, Long id, CategoryTypeEnum typeEnum, Long blankVolumeId) {
        // Every query is limited to the given org and book type; the field paths here carry the
        // eafc_eafc_ prefix used by the volume entity.
        QFilter typeFilter = new QFilter("eafc_arcorg.id", "=", orgId).and("eafc_eafc_book_type.id", "=", BookTypeId);
        // A null typeEnum, or a value other than the three checked, adds no category condition, so
        // all volumes of the org and book type are returned.
        if (typeEnum != null) {
            if (CategoryTypeEnum.ARCHIVE_TYPE.equals(typeEnum)) {
                typeFilter.and("eafc_eafc_basedatafield.eafc_archivetype.id", "=", id);
            } else if(CategoryTypeEnum.CATEGORY.equals(typeEnum)) {
                typeFilter.and("eafc_eafc_basedatafield.id", "=", id);
            } else if (CategoryTypeEnum.BUSINESS_TYPE.equals(typeEnum)) {
                typeFilter.and("eafc_eafc_business.id", "=", id);
            }
        }
        // Lets a caller leave one volume's own number out of the taken set by passing its id.
        typeFilter.and("id","!=", blankVolumeId);

        DynamicObjectCollection queryVolumes = QueryServiceHelper.query("eafc_volume", "eafc_eafc_volume,eafc_volume_name", new QFilter[]{typeFilter});
        // 没有卷时返回空的set
        Set<String> volumeNums = null;
        long size = queryVolumes.size();
        // Both branches give a non-null set, and an empty query gives an empty HashSet, so callers
        // can test membership without a null check.
        if (size > 0) {
            volumeNums = queryVolumes.stream().map(item -> item.getString("eafc_eafc_volume")).collect(Collectors.toSet());
        } else {
            volumeNums = new HashSet<>();
        }
        return volumeNums;
    }

    /**
     * 查询分类下面已有的档号
     * @param orgId 档案馆
     * @param BookTypeId 账簿类型
     * @param id 档案或分类ID
     * @param typeEnum 分类类型
     * @return
     */
    public static Set<String> getExistBillSet(Long orgId, Long BookTypeId,Long id,CategoryTypeEnum typeEnum) {
        // Only bills with a non-null archive number count; unlike the volume query, ARCHIVE_TYPE
        // or a null typeEnum adds no category filter here.
        QFilter typeFilter = new QFilter("org.id", "=", orgId).and("eafc_book_type.id", "=", BookTypeId)
                .and("eafc_archivenum","is not null",null);
        if (typeEnum == CategoryTypeEnum.CATEGORY) {
            typeFilter.and("eafc_basedatafield.id", "=", id);
        }else if (typeEnum == CategoryTypeEnum.BUSINESS_TYPE) {
            typeFilter.and("eafc_business.id", "=", id);
        }
        DynamicObjectCollection queryVolumes = QueryServiceHelper.query("eafc_base_bill", "eafc_archivenum", new QFilter[]{typeFilter});

        // Duplicate archive numbers collapse into one entry, and an empty result yields an empty
        // set.
        return queryVolumes.stream().map(item -> item.getString("eafc_archivenum")).collect(Collectors.toSet());
    }

    /**
     * 根据三级分类表单id，查询对应三级分类
     * @param formId
     * @return
     */
    public static DynamicObject getBusinessByEntityId(String formId) {
        // Finds the business type whose eafc_billid matches formId and loads all of its fields;
        // when none matches, the exception names the form id.
        DynamicObject businessTypeOne = BusinessDataServiceHelper.loadSingle("eafc_business_type", EafcUtil.getAllFieldSql("eafc_business_type"), new QFilter[]{new QFilter("eafc_billid", "in", formId)});
        if (businessTypeOne == null) {
            throw new KDBizException(String.format("无法找到表单%s对应的三级分类", formId));
        }
        return businessTypeOne;
    }

    /**
     * 获得档案生成周期列表中对应的key值
     *
     * @param category
     * @param bus
     * @return
     */
    public static String getCycleKey(DynamicObject category, DynamicObject bus) {
        return getCycle(category.getString("number"), bus.getString("number"));
    }

    /**
     * 档案生成周期，记得跟档案生成周期一致
     * @param categoryNum
     * @param busNum
     * @return
     */
    public static String getCycle(String categoryNum, String busNum) {
        String ret = "";
        // Examples: ("BB","JB") gives eafc_quarter, ("BB","BNB") gives eafc_halfyear, ("BB","YB")
        // falls to the else and gives eafc_month, ("BB","XX") keeps the empty string, and any
        // other category gives eafc_month.
        if ("BB".equals(categoryNum) && !"YB".equals(busNum) && !"NB".equals(busNum)) {
            if ("JB".equals(busNum)) {
                ret = "eafc_quarter";
            } else if ("BNB".equals(busNum)) {
                ret = "eafc_halfyear";
            }
        } else {
            ret = "eafc_month";
        }
        return ret;
    }

    /**
     * 补齐卷号,例：1-》0001
     * @param havNums 已经排出来的卷号重复列表
     * @param digit 卷号的位数
     * @return
     */
    public static String complementNumStr(Set<String> havNums,int digit) {
        // For digit 4, total is 10000, so the loop tries "0001" through "9999" and never "0000".
        Long total = new Double(Math.pow(10, digit)).longValue();
        String format = "%0" + digit + "d";
        for (int i = 1; i < total; i++) {
            String volume = String.format(format, i);
            // The first gap is added to the set before it is returned, so repeated calls with the
            // same set give distinct numbers; the set must accept additions. Example:
            // {"0001","0002"} with digit 4 gives "0003".
            if (!havNums.contains(volume)) {
                havNums.add(volume);
                return volume;
            }
        }
        // When every number from 1 to total-1 is taken, the padded form of 1 is returned and
        // nothing is added to the set.
        return String.format(format, 1);
    }

    /**
     * 补齐卷号或档号,例：1，如果重复则，往后排
     * @param havNums 已经排出来的卷号重复列表
     * @param digit 卷号的位数
     * @return
     */
    public static String complementNumNoCover(Set<String> havNums,int digit) {
        Long total = new Double(Math.pow(10, digit)).longValue();
        for (int i = 1; i < total; i++) {
            // No padding is applied, so the set must hold unpadded strings; "0001" in the set does
            // not block "1". Example: {"1","2","4"} gives "3".
            String volume = i + "";
            if (!havNums.contains(volume)) {
                havNums.add(volume);
                return volume;
            }
        }
        return "1";
    }

    /**
     * 根据三级分类编码获取纸质档案管理方式
     * @param busNum
     * @return
     */
    public static String getPaperManageMode(String busNum) {
        //档案门类
        BusinessTypeDto businessTypeDto = BusinessTypeConfig.getBusinessObjCacheByBusNum(busNum);
        // The DTO id is a string parsed to Long; an unknown busNum leaves businessId null, and the
        // default "1" is returned.
        Long businessId = businessTypeDto == null ? null : Long.parseLong(businessTypeDto.getId());
        //纸质档案管理方式。默认就是一文件夹一盒管理
        String paperManageMode = "1";
        if (businessId == null) {
            return paperManageMode;
        }
        // A helper with null org and book type is built only to reach defaultScheme, so the scheme
        // it returns carries null for both.
        CategoryManagerHelper cateHelper = new CategoryManagerHelper(null, null);
        CategoryScheme categoryScheme = cateHelper.defaultScheme();
        return getPaperManageMode(categoryScheme,businessId);
    }

    /**
     * 纸质档案管理方式 1：一文件夹一盒管理 2：一份文件一盒管理
     * @return
     */
    private static String getPaperManageMode(CategoryScheme categoryScheme,Long businessId) {
        //查到门类数据
        DynamicObject cateDetail = categoryScheme.getCategoryDyObjByBusId(businessId);
        //方案中没有该门类: 默认一文件夹一盒管理
        if (cateDetail == null) {
            return "1";
        }
        //是否独立装盒
        boolean isAloneBox = cateDetail.getBoolean("eafc_is_alone_box");
        if (isAloneBox) {
            // For an independently boxed category, the stored mode string is returned as it is.
            return cateDetail.getString("eafc_paper_manage_mode");
        }
        //是否需要进行汇总处理
        ManagementStandard managementStandard = categoryScheme.getManagementStandard(businessId);
        // Aggregation level 1 maps to "1" (one folder per box), and any other level maps to "2".
        if (1 == managementStandard.getAggregLevel()) {
            return "1";
        } else {
            return "2";
        }
    }

    /**
     * 判断父节点以及父节点的父节点是否都独立装盒，及纸质管理方式也是独立的，只有这样才能进行成组卷
     * @param parentId
     * @param cateIdMap
     * @return
     */
    private static boolean isParentAloneBox(Long parentId, Map<Long, DynamicObject> cateIdMap) {
        // A null or zero parent id is treated as the root, which ends the climb with true.
        if (parentId == null || parentId == 0) {
            return true;
        }
        //一个档案门类
        DynamicObject parentCateObj = cateIdMap.get(parentId);
        // A parent found in the map fails the check when it is not boxed alone or its
        // eafc_is_manager is not "1".
        if (parentCateObj != null && (!parentCateObj.getBoolean("eafc_is_alone_box") || !"1".equals(parentCateObj.getString("eafc_is_manager")))) {
            return false;
        }
        //保管方式的分类，递归由下往上进行查找父节点是不是独立成盒的
        else if (parentCateObj != null && "1".equals(parentCateObj.getString("eafc_is_manager")) && parentCateObj.getBoolean("eafc_is_alone_box")) {
            // Climbs one level through eafc_pid; the climb stops at a null or zero id, at an id
            // missing from the map, or at the first parent that fails.
            return isParentAloneBox(parentCateObj.getLong("eafc_pid"), cateIdMap);
        }
        // A parent id absent from cateIdMap is counted as passing.
        return true;
    }
}
