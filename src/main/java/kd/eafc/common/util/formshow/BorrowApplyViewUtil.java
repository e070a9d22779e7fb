/*
 * Fills the apply entry "eafc_entry_cb" of a borrow form with rows built from archive records
 * picked by id. Each row gets a fixed set of archive fields plus extra values driven by the
 * field-mapping bill "fpy_aru_borrow_fieldrel" of the business type. The static variant writes
 * straight into a bill object's entry collection and skips records already present. The instance
 * variant resolves the business type from the form's borrow-way field, creates rows through the
 * data model and writes them with setValue. The instance methods also show, hide and caption the
 * "eafc_cus_" custom columns, and warn when apply and return columns do not pair up.
 */
package kd.eafc.common.util.formshow;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.entity.LocaleString;
import kd.bos.dataentity.metadata.IDataEntityProperty;
import kd.bos.dataentity.metadata.clr.DataEntityPropertyCollection;
import kd.bos.dataentity.metadata.dynamicobject.DynamicProperty;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.entity.MainEntityType;
import kd.bos.entity.datamodel.IDataModel;
import kd.bos.entity.property.AmountProp;
import kd.bos.entity.property.BasedataProp;
import kd.bos.entity.property.ComboProp;
import kd.bos.entity.property.EntryProp;
import kd.bos.entity.property.TextProp;
import kd.bos.form.IFormView;
import kd.bos.form.control.Control;
import kd.bos.form.control.EntryGrid;
import kd.bos.form.field.FieldEdit;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.eafc.common.dto.archive.BusinessTypeConfig;
import kd.eafc.common.dto.category.BusinessTypeDto;
import kd.eafc.common.util.CollectionUtil;
import kd.eafc.common.util.DateUtils;
import kd.eafc.common.util.EafcUtil;
import kd.eafc.common.util.QueryUtil;
import kd.eafc.common.util.StringUtil;

/**
 * Instance methods need both the model and the view set by the constructor; the static fill method
 * uses neither and works only on the objects passed to it.
 */
public class BorrowApplyViewUtil {
    /**
     * Read for the borrow-way field and written through setValue on rows it creates in the apply
     * entry.
     */
    private IDataModel model;
    /**
     * Supplies the entity id that picks how the borrow way is read, the entry grid controls and
     * the tip notifications.
     */
    private IFormView view;
    /**
     * Stores the pair only; nothing is loaded until a fill or visibility method is called.
     */
    public BorrowApplyViewUtil(IDataModel model, IFormView view) {
        this.model = model;
        this.view = view;

    }

    /**
     * 完步式加载数据
     * @param businessDto
     * @param billObj
     * @param pkList
     */
    public static void fullCusDyObjEntryDataById(BusinessTypeDto businessDto, DynamicObject billObj, List<Object> pkList) {
        // formId names the archive entity that records are loaded from; number picks the fixed
        // field list, with "FP" as the only special case.
        String formId = businessDto.getFormId();
        String number = businessDto.getNumber();
        //获取需要反馈的字段信息
        DynamicObject[] aruBorrowDyObjs = BusinessDataServiceHelper.load("fpy_aru_borrow_fieldrel", "id,billno,billstatus,creator,modifier,auditor,auditdate,modifytime,createtime,entryentity.id,entryentity.modifierfield,entryentity.modifydatefield,entryentity.fpy_src_fieldname,entryentity.fpy_tar_fieldname," +
                        "entryentity.fpy_src_fieldnum,entryentity.fpy_tar_fieldnum,entryentity.fpy_tar_colname,fpy_business_type", new QFilter[]{new QFilter("fpy_business_type.id", "=", Long.parseLong(businessDto.getId()))});
        // Only the first mapping bill for the business type is used; at least one must exist,
        // otherwise reading element 0 throws.
        DynamicObject aruBorrowDyObj = aruBorrowDyObjs[0];
        DynamicObjectCollection objectCollection = aruBorrowDyObj.getDynamicObjectCollection("entryentity");
        //根据档案类型动态取不同字段
        String sysCustomSql = null;
        // The "FP" list omits eafc_period_new and eafc_archivenum. Both lists end with a comma so
        // mapped source fields can be appended directly.
        if ("FP".equals(number)){
            sysCustomSql = "id,eafc_entity_status,eafc_file_code,eafc_arcorg.id,org.id,eafc_book_type.id,eafc_register,eafc_register_time,eafc_shelf_location_obj.number,";
        }else{
            sysCustomSql = "id,eafc_entity_status,eafc_file_code,eafc_arcorg.id,org.id,eafc_book_type.id,eafc_period_new,eafc_register,eafc_register_time,eafc_archivenum,eafc_shelf_location_obj.number,";
        }
        // Builds the extra select list from the mapping rows; two mappings with source keys "a.b"
        // and "c" give "a.b,c".
        String srcFieldSql = objectCollection.stream().map(item -> item.getString("fpy_src_fieldnum")).collect(Collectors.joining(","));
        String querySql = "";
        if (StringUtil.isNotBlank(srcFieldSql)){
            querySql = sysCustomSql + srcFieldSql;
        }else{
            // With no mapped fields, the trailing comma is cut off so the select list stays well
            // formed.
            querySql = sysCustomSql.substring(0,sysCustomSql.length() - 1);
        }
        // Loads only the requested ids and only the selected fields; values for fields outside
        // querySql are not available on these objects.
        DynamicObject[] queryDyObjs = BusinessDataServiceHelper.load(formId, querySql, new QFilter("id", "in", CollectionUtil.convertToLongList(pkList)).toArray());
        // 先获取模型，批量赋值
        MainEntityType entityType = EntityMetadataCache.getDataEntityType(formId);
        // Entity properties are fetched once here and searched per mapping to classify the first
        // segment of each source key.
        DataEntityPropertyCollection properties = entityType.getProperties();
        DynamicObjectCollection entryCb = billObj.getDynamicObjectCollection("eafc_entry_cb");
        //批量赋值
        for (int i = 0; i < queryDyObjs.length; i++) {
            DynamicObject dynamicObject = queryDyObjs[i];
            String baseIdStr = dynamicObject.getString("id");
            // A record is added only if no existing row has the same id in eafc_relation_fid_cb,
            // compared as strings, so calling again with overlapping ids adds no duplicate rows.
            if (entryCb.isEmpty() || !entryCb.stream().anyMatch(item -> baseIdStr.equals(item.getString("eafc_relation_fid_cb")))) {//只添加分录中尚不存在的数据
                DynamicObject entryCbNew = entryCb.addNew();
                // Referenced ids are read as longs from the selected ".id" paths and written to
                // the row as base data ids.
                long arcOrgId = dynamicObject.getLong("eafc_arcorg.id");
                long orgId = dynamicObject.getLong("org.id");
                long bookTypeId = dynamicObject.getLong("eafc_book_type.id");
                // Period, archive number, register and register time are copied only for non-"FP"
                // types, which matches the wider field list loaded for them.
                if (!"FP".equals(number)){
                    String periodNew = dynamicObject.getString("eafc_period_new");
                    entryCbNew.set("eafc_period_new_cb",periodNew);
                    String archiveNum = dynamicObject.getString("eafc_archivenum");
                    String register = dynamicObject.getString("eafc_register");
                    Date registerTime = dynamicObject.getDate("eafc_register_time");
                    entryCbNew.set("eafc_archivenum_cb", archiveNum);
                    entryCbNew.set("eafc_register_cb", register);
                    entryCbNew.set("eafc_register_time_cb", registerTime);
                }

                String fileCode = dynamicObject.getString("eafc_file_code");
                entryCbNew.set("eafc_file_code_cb", fileCode);
                String baseBillId = dynamicObject.getString("id");
                entryCbNew.set("eafc_arcorg_cb", arcOrgId);
                entryCbNew.set("eafc_org_cb", orgId);
                entryCbNew.set("eafc_book_type_cb", bookTypeId);
                entryCbNew.set("eafc_relation_fid_cb", baseBillId);
                // The status value is copied as returned by get, with no conversion.
                entryCbNew.set("eafc_entity_status_cb", dynamicObject.get("eafc_entity_status"));
                //自定义赋值
                for( DynamicObject objectDyObj: objectCollection){
                    // Each mapping row copies one value from the loaded record into the target
                    // field named by fpy_tar_fieldnum on the new row.
                    String srcFieldNum = objectDyObj.getString("fpy_src_fieldnum");
                    String tarFieldNum = objectDyObj.getString("fpy_tar_fieldnum");
                    String format = "";
                    if (StringUtil.isBlank(format)) {
                        format = "yyyy-MM-dd";
                    }
                    //字段处理，基础资料处理
                    String[] fieldKeys = srcFieldNum.split("\\.");
                    //简化处理固定2层
                    String fieldKey = fieldKeys[0];
                    // 获取该字段的属性
                    Optional<IDataEntityProperty> anyOpt = properties.stream().filter(item->fieldKey.equals(item.getName())).findAny();
                    // Stays null when the first key segment matches no property of the archive
                    // entity, and null is then written to the target.
                    Object outVal = null;
                    if (anyOpt.isPresent()){
                        IDataEntityProperty entityProperty = anyOpt.get();
                        //判断是否为分录
                        if (entityProperty instanceof EntryProp){
                            // For an entry property only the first sub-row is read; an empty entry
                            // leaves the value null.
                            DynamicObjectCollection collection = dynamicObject.getDynamicObjectCollection(fieldKey);
                            if (!collection.isEmpty()){
                                // A key on an entry property must have at least two dot-separated
                                // segments; a single segment makes fieldKeys[1] throw.
                                String secondField = fieldKeys[1];
                                DynamicObject entryFirstDyObj = collection.get(0);
                                //二级列子属性类型
                                DynamicProperty property = ((EntryProp) entityProperty).getDynamicCollectionItemPropertyType().getProperty(secondField);
                                // Text columns are read as strings, amount columns as BigDecimal
                                // with no rounding here, and any other column as its raw value.
                                if(property instanceof TextProp){
                                    outVal = entryFirstDyObj.getString(secondField);
                                }else if(property instanceof AmountProp){
                                    outVal = entryFirstDyObj.getBigDecimal(secondField);
                                }else{
                                    outVal = entryFirstDyObj.get(secondField);
                                }

                            }
                        }else if (entityProperty instanceof BasedataProp){
                            // A base data key is "field.subfield": the record holds only the
                            // referenced id, so the subfield is fetched separately from the
                            // referenced base entity.
                            String secondField = fieldKeys[1];
                            //基础资料id
                            Long tmpId = QueryUtil.getDyObjId(dynamicObject.get(fieldKey));
                            // An id of 0 means no reference, and the target gets an empty string
                            // instead of a query.
                            if (tmpId == 0){
                                outVal = "";
                            }else{
                                String baseEntityId = ((BasedataProp) entityProperty).getBaseEntityId();
                                //指定字段查询
                                DynamicObject tmpDyObj =  QueryServiceHelper.queryOne(baseEntityId, secondField, new QFilter("id", "in", tmpId).toArray());
                                // queryOne runs once per record and mapping, so n records and m
                                // base data mappings cost up to n times m queries.
                                Object tmpObj = tmpDyObj.get(secondField);
                                outVal = convertObjectToString(tmpObj);
                            }
                        }else if (entityProperty instanceof ComboProp){
                            //下拉项处理，后面通过获取选项值
                            String tmpVal = dynamicObject.getString(fieldKey);
                            // Passes the stored combo value with its property to
                            // EafcUtil.getComboItemProp and writes whatever that returns.
                            outVal = EafcUtil.getComboItemProp((ComboProp) entityProperty, tmpVal);
                        }else{
                            // Other property types are copied raw and any further key segments are
                            // ignored.
                            Object tmpVal = dynamicObject.get(fieldKey);
                            outVal = tmpVal;
                        }
                    }
                    // The target is written on every mapping, even when outVal is null.
                    entryCbNew.set(tarFieldNum,outVal);
                }
            }

        }
    }


    /**
     * 完步式加载数据
     * @param pkList
     */
    public void fullCusEntryDataById(List<Object> pkList) {
        // The business type is resolved from the current form's borrow-way field instead of being
        // passed in, so that field must already hold a value.
        BusinessTypeDto businessDto = getBusinessDto();

        String formId = businessDto.getFormId();
        String number = businessDto.getNumber();
        //获取需要反馈的字段信息
        DynamicObject[] aruBorrowDyObjs = BusinessDataServiceHelper.load("fpy_aru_borrow_fieldrel", "id,billno,billstatus,creator,modifier,auditor,auditdate,modifytime,createtime,entryentity.id,entryentity.modifierfield,entryentity.modifydatefield,entryentity.fpy_src_fieldname,entryentity.fpy_tar_fieldname," +
                "entryentity.fpy_src_fieldnum,entryentity.fpy_tar_fieldnum,entryentity.fpy_tar_colname,fpy_business_type", new QFilter[]{new QFilter("fpy_business_type.id", "=", Long.parseLong(businessDto.getId()))});
        DynamicObject aruBorrowDyObj = aruBorrowDyObjs[0];
        DynamicObjectCollection objectCollection = aruBorrowDyObj.getDynamicObjectCollection("entryentity");
        //根据档案类型动态取不同字段
        String sysCustomSql = null;
        if ("FP".equals(number)){
            sysCustomSql = "id,eafc_entity_status,eafc_file_code,eafc_arcorg.id,org.id,eafc_book_type.id,eafc_register,eafc_register_time,eafc_shelf_location_obj.number,";
        }else{
            sysCustomSql = "id,eafc_entity_status,eafc_file_code,eafc_arcorg.id,org.id,eafc_book_type.id,eafc_period_new,eafc_register,eafc_register_time,eafc_archivenum,eafc_shelf_location_obj.number,";
        }
        String srcFieldSql = objectCollection.stream().map(item -> item.getString("fpy_src_fieldnum")).collect(Collectors.joining(","));
        String querySql = "";
        if (StringUtil.isNotBlank(srcFieldSql)){
            querySql = sysCustomSql + srcFieldSql;
        }else{
            querySql = sysCustomSql.substring(0,sysCustomSql.length() - 1);
        }
        // Same mapping load and select-list assembly as the static variant, but this variant keeps
        // no check for ids already in the entry.
        DynamicObject[] queryDyObjs = BusinessDataServiceHelper.load(formId, querySql, new QFilter("id", "in", CollectionUtil.convertToLongList(pkList)).toArray());
       // 先获取模型，批量赋值
        MainEntityType entityType = EntityMetadataCache.getDataEntityType(formId);
        // Looked up once and reused for every record and mapping below.
        DataEntityPropertyCollection properties = entityType.getProperties();
       //批量获取空白行
        int[] rowIndexs = model.batchCreateNewEntryRow("eafc_entry_cb", queryDyObjs.length);
        //批量赋值
        for (int i = 0; i < queryDyObjs.length; i++) {
            // The i-th loaded record fills the i-th new row; one blank row is created per loaded
            // record, so the rows and records stay paired by index.
            DynamicObject dynamicObject = queryDyObjs[i];
            int rowIndex = rowIndexs[i];
            long arcOrgId = dynamicObject.getLong("eafc_arcorg.id");
            long orgId = dynamicObject.getLong("org.id");
            long bookTypeId = dynamicObject.getLong("eafc_book_type.id");
            if (!"FP".equals(number)){
                String periodNew = dynamicObject.getString("eafc_period_new");
                model.setValue("eafc_period_new_cb",periodNew, rowIndex);
                String archiveNum = dynamicObject.getString("eafc_archivenum");
                String register = dynamicObject.getString("eafc_register");
                Date registerTime = dynamicObject.getDate("eafc_register_time");
                model.setValue("eafc_archivenum_cb", archiveNum, rowIndex);
                model.setValue("eafc_register_cb", register, rowIndex);
                model.setValue("eafc_register_time_cb", registerTime, rowIndex);
            }
            String fileCode = dynamicObject.getString("eafc_file_code");
            model.setValue("eafc_file_code_cb",fileCode, rowIndex);
            String baseBillId = dynamicObject.getString("id");
            // The shelf location number is loaded by both select lists and written here to
            // eafc_location_cb.
            String locationObjNum = dynamicObject.getString("eafc_shelf_location_obj.number");
            model.setValue("eafc_arcorg_cb", arcOrgId, rowIndex);
            model.setValue("eafc_org_cb", orgId, rowIndex);
            model.setValue("eafc_book_type_cb", bookTypeId, rowIndex);
            model.setValue("eafc_location_cb", locationObjNum, rowIndex);
            model.setValue("eafc_relation_fid_cb", baseBillId, rowIndex);
            // The status is passed as its raw value, as in the static variant.
            model.setValue("eafc_entity_status_cb",dynamicObject.get("eafc_entity_status"), rowIndex);
            //自定义赋值
            for( DynamicObject objectDyObj: objectCollection){
                String srcFieldNum = objectDyObj.getString("fpy_src_fieldnum");
                String tarFieldNum = objectDyObj.getString("fpy_tar_fieldnum");
                String format = "";
                if (StringUtil.isBlank(format)) {
                    format = "yyyy-MM-dd";
                }
                //字段处理，基础资料处理
                String[] fieldKeys = srcFieldNum.split("\\.");
                String fieldKey = fieldKeys[0];
                // 获取该字段的属性
                Optional<IDataEntityProperty> anyOpt = properties.stream().filter(item->fieldKey.equals(item.getName())).findAny();
                Object outVal = null;
                if (anyOpt.isPresent()){
                    IDataEntityProperty entityProperty = anyOpt.get();
                   //判断是否为分录
                    if (entityProperty instanceof EntryProp){
                        DynamicObjectCollection collection = dynamicObject.getDynamicObjectCollection(fieldKey);
                        if (!collection.isEmpty()){
                            String secondField = fieldKeys[1];
                            DynamicObject entryFirstDyObj = collection.get(0);
                            //二级列子属性类型
                            DynamicProperty property = ((EntryProp) entityProperty).getDynamicCollectionItemPropertyType().getProperty(secondField);
                            if(property instanceof TextProp){
                                outVal = entryFirstDyObj.getString(secondField);
                            }else if(property instanceof AmountProp){
                                // Amounts inside entries are rounded to two places with HALF_UP,
                                // so 12.345 becomes 12.35 and 12.344 becomes 12.34; a null amount
                                // leaves the value null.
                                BigDecimal bigDecimal = entryFirstDyObj.getBigDecimal(secondField);
                                if (bigDecimal != null){
                                    outVal = bigDecimal.setScale(2, RoundingMode.HALF_UP);
                                }

                            }else if(property instanceof BasedataProp){
                                // Base data inside an entry needs three segments,
                                // "entry.field.subfield": the id comes from the first sub-row's
                                // field, and subfield is fetched from that field's base entity.
                                String thirdField = fieldKeys[2];
                                //基础资料id
                                Long tmpId = QueryUtil.getDyObjId(entryFirstDyObj.get(secondField));
                                if (tmpId == 0){
                                    outVal = "";
                                }else{
                                    // The base entity id comes from the nested entry column
                                    // property, not from the top-level entry property.
                                    String baseEntityId = ((BasedataProp) property).getBaseEntityId();
                                    //指定字段查询
                                    DynamicObject tmpDyObj =  QueryServiceHelper.queryOne(baseEntityId, thirdField, new QFilter("id", "in", tmpId).toArray());
                                    Object tmpObj = tmpDyObj.get(thirdField);
                                    outVal = convertObjectToString(tmpObj);
                                }
                            }else{
                                // Other column types in the first sub-row are copied raw.
                                outVal = entryFirstDyObj.get(secondField);
                            }
                        }
                    }else if (entityProperty instanceof BasedataProp){
                        // Top-level base data handling is the same as in the static variant: id 0
                        // gives an empty string, otherwise one queryOne on the referenced entity.
                        String secondField = fieldKeys[1];
                        //基础资料id
                        Long tmpId = QueryUtil.getDyObjId(dynamicObject.get(fieldKey));
                        if (tmpId == 0){
                            outVal = "";
                        }else{
                            String baseEntityId = ((BasedataProp) entityProperty).getBaseEntityId();
                            //指定字段查询
                            DynamicObject tmpDyObj =  QueryServiceHelper.queryOne(baseEntityId, secondField, new QFilter("id", "in", tmpId).toArray());
                            Object tmpObj = tmpDyObj.get(secondField);
                            outVal = convertObjectToString(tmpObj);
                        }
                    }else if (entityProperty instanceof ComboProp){
                        //下拉项处理，后面通过获取选项值
                        String tmpVal = dynamicObject.getString(fieldKey);
                        // The combo value goes through the same helper as in the static variant.
                        outVal = EafcUtil.getComboItemProp((ComboProp) entityProperty, tmpVal);
                    }else{
                        Object tmpVal = dynamicObject.get(fieldKey);
                        outVal = tmpVal;
                    }
                }
                // setValue goes through the model with an explicit row index, so only the row
                // created for this record is changed.
                model.setValue(tarFieldNum,outVal, rowIndex);
            }
        }
    }

    /**
     * Turns a looked-up base data value into text: null becomes an empty string, a Date is
     * formatted by DateUtils.format, and anything else uses toString.
     */
    private static String convertObjectToString(Object tmpObj) {
        if (tmpObj == null){
            return "";
        }else if(tmpObj instanceof Date){
            return DateUtils.format((Date)tmpObj);
        }else{
            return tmpObj.toString();
        }
    }

    /**
     * 校验申请分录与返还分录的自定义控件是否匹配
     */
    public void checkControlRelHt(){
        //获申请分录控件
        List<Control> cbFields = getCustomEntryFields();
        //返还分录控件
        List<Control> backFields = getBackCustomEntryFields();
        //去掉_bk后缀
        List<String> backFieldStrList = backFields.stream().map(item -> item.getKey().substring(0,item.getKey().length() - "_bk".length())).collect(Collectors.toList());
        //申请界面控件中去掉_cb的进行比对
        List<Control> noMatchCbList = cbFields.stream()
                .filter(item -> !backFieldStrList.contains(item.getKey().substring(0,item.getKey().length() - "_cb".length()))).collect(Collectors.toList());
        // Apply keys lose their last three characters ("_cb") and return keys lose "_bk" before
        // matching, so "eafc_cus_x_cb" pairs with "eafc_cus_x_bk". Only apply columns with no
        // partner are reported; extra return columns are not.
        if(!noMatchCbList.isEmpty()){
            // The warning lists the full unmatched apply keys, suffix included.
            List<String> stringList = noMatchCbList.stream().map(item -> item.getKey()).collect(Collectors.toList());
            // The check only shows a tip and does not stop further processing.
            view.showTipNotification(stringList + " 界面字段与后台表字段不匹配");
        }

    }

    /**
     * 显示申请分录字段
     */
    public void customFieldVisible(  DynamicObjectCollection objectCollection) {
        // Every "eafc_cus_" column is hidden first, so columns not named by a mapping stay hidden
        // after this call.
        List<Control> customEntryFields = getCustomEntryFields();
        // Each custom control is cast to FieldEdit, so every "eafc_cus_" item in the apply grid
        // must be a field editor.
        customEntryFields.forEach(item->((FieldEdit)item).setVisible("s",false));
        getBusinessDto();
        // Target keys are matched by exact equality against the grid control keys, so a mapping
        // target without the "eafc_cus_" prefix never makes a column visible.
        List<String> tarFieldNums = objectCollection.stream().map(item -> item.getString("fpy_tar_fieldnum")).collect(Collectors.toList());
        customEntryFields.stream().filter(item->tarFieldNums.contains(item.getKey()))
                .forEach(item-> {
                    FieldEdit feItem = (FieldEdit) item;
                    feItem.setVisible("s", true);
                    // When several mappings share a target key, the first one supplies the caption
                    // taken from fpy_tar_colname.
                    objectCollection.stream().filter(sonItem->sonItem.getString("fpy_tar_fieldnum").equals(item.getKey()))
                            .findFirst().ifPresent(sonItem-> {
                                LocaleString localeString = new LocaleString(sonItem.getString("fpy_tar_colname"));
                                 feItem.setCaption(localeString);
                            });

                });
    }

    private BusinessTypeDto getBusinessDto( ) {
        String entityId = view.getEntityId();
        String busNum = "";
        // On the apply entity the borrow way is a base data object and its number is used; on the
        // management entity the field value itself is the number.
        if("eafc_aruse_borrow_apply".equals(entityId)){
            //借阅申请单
           DynamicObject borrowWayDyObj = (DynamicObject)model.getValue("eafc_borrow_way_type");
            // The borrow-way field must be filled on the apply entity, since a null value would
            // fail on getString.
            busNum = borrowWayDyObj.getString("number");
        }else if("fpy_borrow_manage".equals(entityId)){
            //借阅管理
            busNum = (String)model.getValue("eafc_borrow_way_type");
        }
        // The business type is taken from the cache in BusinessTypeConfig, keyed by the resolved
        // number.
        return BusinessTypeConfig.getBusinessObjCacheByBusNum(busNum);
    }

    /**
     * 获取申请分录字段
     * @return
     */
    private List<Control> getCustomEntryFields(){
        // Only items of the apply grid whose key starts with "eafc_cus_" count as custom columns;
        // items with a null key are skipped.
        EntryGrid entryGrid = view.getControl("eafc_entry_cb");
        List<Control> egFields = entryGrid.getItems();
        //通过eafc_cus_前缀区分自定义字段
        List<Control> visList = new ArrayList<>();
        for(Control egField:egFields){
            String key = egField.getKey();
            if (key == null) continue;
            if (key.startsWith("eafc_cus_")){
                visList.add(egField);
            }
        }

        // The result keeps the grid's item order.
        return visList;
    }

    /**
     * 获取返还分录字段
     * @return
     */
    private List<Control> getBackCustomEntryFields(){
        // Same filter as getCustomEntryFields, applied to the return grid "eafc_entry_back_cb".
        EntryGrid entryGrid = view.getControl("eafc_entry_back_cb");
        List<Control> egFields = entryGrid.getItems();
        //通过eafc_cus_前缀区分自定义字段
        List<Control> visList = new ArrayList<>();
        for(Control egField:egFields){
            String key = egField.getKey();
            if (key == null) continue;
            if (key.startsWith("eafc_cus_")){
                visList.add(egField);
            }
        }

        // Used by checkControlRelHt, which strips the "_bk" suffix from each key before comparing.
        return visList;
    }
}
