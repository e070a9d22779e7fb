/*
 * Reads invoice and bank-receipt records and flattens each into a JSONObject keyed by property
 * name. For an invoice, the eafc_invoice row's invoice_type code selects a child entity class, and
 * that entity's row with the same serial_no is read. Child fields are written first and main
 * fields second, so a name present in both ends up with the main record's value. getProperty
 * builds each query's field list from entity metadata. Every lookup that finds nothing returns an
 * empty JSONObject rather than null.
 */
package kd.eafc.common.service;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.metadata.IDataEntityProperty;
import kd.bos.dataentity.metadata.IMetadata;
import kd.bos.dataentity.metadata.clr.DataEntityPropertyCollection;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.eafc.common.enums.InputInvoiceTypeEnum;
import kd.eafc.common.util.ConvertFieldUtil;

import org.apache.commons.lang3.StringUtils;

/**
 * 识别公共类
 */
public class RecognitionQueryService {

    private static final Log logger = LogFactory.getLog(RecognitionQueryService.class);

    /**
     * Returns an empty object for a null id, for a missing main row, or for a main row lacking
     * invoice_type or serial_no. Both fields are needed to locate the child row.
     */
    public JSONObject queryInvoiceById(Long invoiceId) {
        if (invoiceId == null) {
            return new JSONObject();
        }
        logger.info("查询发票主表id:{}",invoiceId);
        // 发票主表
        String invoiceMainEntity = "eafc_invoice";
        String property = getProperty(invoiceMainEntity);
        // 主页面查询条件
        QFilter[] bankFileFilter = new QFilter[]{new QFilter("id","=",invoiceId)};
        DynamicObject invoiceMainObj = QueryServiceHelper.queryOne(invoiceMainEntity, property, bankFileFilter);
        if (invoiceMainObj == null || invoiceMainObj.get("invoice_type") == null || invoiceMainObj.get("serial_no") == null) {
            logger.info("查询发票主表为空");
            return new JSONObject();
        }
        Long invoiceType = invoiceMainObj.getLong("invoice_type");
        // 获取发票子表
        InputInvoiceTypeEnum invoiceTypeEnum = InputInvoiceTypeEnum.getByCode(invoiceType);
        String entityName = ConvertFieldUtil.getDataEntity(invoiceTypeEnum.getEntityClazz());

        String childProperty = getProperty(entityName);
        // 子表按流水号查询
        QFilter qFilter = new QFilter("serial_no", "=", invoiceMainObj.get("serial_no"));
        DynamicObject invoiceChildObj = QueryServiceHelper.queryOne(entityName, childProperty, new QFilter[]{qFilter});
        if (invoiceChildObj == null) {
            logger.info("查询发票子表：{}为空",entityName);
            return new JSONObject();
        }

        JSONObject result = new JSONObject();
        DataEntityPropertyCollection properties = invoiceChildObj.getDynamicObjectType().getProperties();
        // 拼接前后映射字段
        for (IDataEntityProperty prop : properties) {
            result.put(prop.getName(),invoiceChildObj.get(prop));
        }
        DataEntityPropertyCollection properties1 = invoiceMainObj.getDynamicObjectType().getProperties();
        // 拼接前后映射字段
        properties1.forEach(prop -> result.put(prop.getName(),invoiceMainObj.get(prop)));
        return result;
    }

    /**
     * Same flattening as for invoices, applied to a single eafc_bank_receipt row found by id.
     * Returns an empty object for a null id or a missing row.
     */
    public JSONObject queryBankReceiptIdById(Long bankReceiptId){
        if (bankReceiptId == null) {
            return new JSONObject();
        }
        String entityName = "eafc_bank_receipt";
        String property = getProperty(entityName);
        QFilter[] bankFileFilter = new QFilter[]{new QFilter("id","=",bankReceiptId)};
        DynamicObject dynamicObject = QueryServiceHelper.queryOne(entityName, property, bankFileFilter);
        if (dynamicObject == null) {
            logger.info("回单查询结果为空");
            return new JSONObject();
        }
        DataEntityPropertyCollection properties1 = dynamicObject.getDynamicObjectType().getProperties();
        JSONObject result = new JSONObject();
        // 拼接前后映射字段
        properties1.forEach(prop -> result.put(prop.getName(),dynamicObject.get(prop)));
        return result;
    }

    /**
     * Creates a blank instance only to read the entity's property metadata. Properties with an
     * empty alias are skipped, so the comma-joined selection lists only aliased fields, such as
     * "id,serial_no".
     */
    private String getProperty(String entityName) {
        DynamicObject dynamicObject = BusinessDataServiceHelper.newDynamicObject(entityName);
        ArrayList<Object> objects = new ArrayList<>();
        DataEntityPropertyCollection properties = dynamicObject.getDynamicObjectType().getProperties();
        for (IMetadata metadata : properties) {
            if (StringUtils.isEmpty(metadata.getAlias())) {
                continue;
            }
            objects.add(metadata.getName());
        }
        return StringUtils.join(objects,",");
    }
}
