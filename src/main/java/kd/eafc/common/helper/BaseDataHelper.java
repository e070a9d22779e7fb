/*
 * Caches looked-up records per helper instance and can hold records back to save them in one call.
 * The cache is a two-level map: an outer key made of a prefix plus a category, then an inner key
 * that is the Long id. The generic lookup and the three-argument lookup share the "type:" prefix,
 * while the form-id lookup uses "formId:", so the two families never read each other's entries.
 * Records are queued only while batch mode is on, and saveBatchList must be called to write them.
 */
package kd.eafc.common.helper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.servicehelper.operation.SaveServiceHelper;
import kd.eafc.common.interfaces.query.IObjectSimpleFunction;
import kd.eafc.common.interfaces.query.IQuerySimpleFunction;
import kd.eafc.common.util.QueryUtil;

/**
 * @ClassName: BaseDataHelper
 * @description: 基础数据助手
 */
public class BaseDataHelper {
    /**
     * 是否为批量保存
     */
    private boolean isBatchSave = false;
    /**
     * 查询dy对象缓存
     */
    private Map<String, Map<Long, Object>> mimmap = new HashMap<>();

    /**
     * Pending records for one save call; filled only in batch mode and emptied by saveBatchList.
     */
    private List<DynamicObject> batchList =new ArrayList<>();

    public BaseDataHelper(boolean isBatchSave) {
        this.isBatchSave = isBatchSave;
    }

    public BaseDataHelper(){
        this.isBatchSave=false;
    }

    /**
     * When batch mode is off the record is dropped here, so the caller must save it some other
     * way.
     */
    public void  addToBatchList(DynamicObject dynamicObject){
        if (isBatchSave) {
            batchList.add(dynamicObject);
        }
    }

    public void saveBatchList(){
        if (isBatchSave) {
            if (!batchList.isEmpty()) {
                // Every queued record goes in a single save; if that save throws, the clear below
                // is skipped and the records stay queued for the next call.
                SaveServiceHelper.save(batchList.toArray(new DynamicObject[0]));
            }
            batchList.clear();
        }
    }

    public <T> T getObjMimMap(String type ,Long key, IObjectSimpleFunction function){
        // Shares the "type:" namespace with the three-argument getDyObjMimMap, so the same type
        // and key return whatever either one cached. A null result is stored as null and reads
        // back as a miss, so the function runs again on each call.
        Map<Long, Object> longDynamicObjectMap = mimmap.computeIfAbsent("type:" + type, k -> new HashMap<>());
        Object dynamicObject = longDynamicObjectMap.get(key);

        if (dynamicObject == null) {
            dynamicObject = function.getObject(key);
            longDynamicObjectMap.put(key, dynamicObject);
        }
        return (T) dynamicObject;
    }

    public DynamicObject getDyObjMimMap(String formId, Long id) {
        // Looked-up DynamicObjects are kept under "formId:" plus the form id, so an id seen twice
        // for one form is queried once.
        Map<Long, Object> longDynamicObjectMap = mimmap.computeIfAbsent("formId:" + formId, k -> new HashMap<>());
        DynamicObject dynamicObject = (DynamicObject) longDynamicObjectMap.get(id);
        if (dynamicObject == null) {
            dynamicObject = QueryUtil.getDynamicObjectOrId(formId, id);
            longDynamicObjectMap.put(id, dynamicObject);
        }
        return dynamicObject;
    }

    public DynamicObject getDyObjMimMap(String type,Long key,IQuerySimpleFunction function){
        Map<Long, Object> longDynamicObjectMap = mimmap.computeIfAbsent("type:" + type, k -> new HashMap<>());
        DynamicObject dynamicObject =(DynamicObject)longDynamicObjectMap.get(key);
        if (dynamicObject == null) {
            dynamicObject = function.getDynamicObject(key);
            longDynamicObjectMap.put(key, dynamicObject);
        }
        return dynamicObject;
    }

    public boolean isBatchSave() {
        return isBatchSave;
    }

    /**
     * Switching the mode does not touch the queue; records queued earlier stay until saveBatchList
     * runs with batch mode on.
     */
    public void setBatchSave(boolean batchSave) {
        isBatchSave = batchSave;
    }
}
