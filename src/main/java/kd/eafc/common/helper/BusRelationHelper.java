/*
 * Collects and maintains the links between archive records of business types "PZ", "DY", "HD" and
 * "FP" and custom business records. getArcCollectionData and getArcCollectionDataBatchView load
 * "PZ" records page by page and fill an ArcCollectionDataDto with the records linked to them:
 * bills, bank receipts, invoices, custom records, and the invoices and bank receipts hanging off
 * those bills. getArchiveRelVoucherIds and getArchiveRelVoucherMaps go the other way, from bill,
 * bank receipt, invoice or custom ids up to the "PZ" records they are linked to.
 * syncVoucherRelStatus chains both directions and then writes each record's eafc_isrel_voucher
 * flag through updateIsRelVoucher.
 */
package kd.eafc.common.helper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import kd.bos.algo.DataSet;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.db.DB;
import kd.bos.db.DBRoute;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.bos.servicehelper.operation.SaveServiceHelper;
import kd.eafc.common.constant.base.EafcBaseBillConstant;
import kd.eafc.common.constant.collect.EafcCollectConstant;
import kd.eafc.common.dto.archive.ArcBankDto;
import kd.eafc.common.dto.archive.ArcBaseDto;
import kd.eafc.common.dto.archive.ArcBillDto;
import kd.eafc.common.dto.archive.ArcCollectionDataDto;
import kd.eafc.common.dto.archive.ArcCustomBusDto;
import kd.eafc.common.dto.archive.ArcInvoiceDto;
import kd.eafc.common.dto.archive.ArcVoucherDto;
import kd.eafc.common.dto.archive.BusinessTypeConfig;
import kd.eafc.common.dto.category.BusinessTypeDto;
import kd.eafc.common.enumz.ArcBaseRelTypeEnum;
import kd.eafc.common.interfaces.IDataPagerExec;
import kd.eafc.common.util.DataPagerExecHelper;
import kd.eafc.common.util.EafcUtil;
import kd.eafc.common.util.VolumeUtil;
import kd.eafc.common.util.archive.ArchiveUtil;

/**
 * 关联关系数据获取工具类
 */
public class BusRelationHelper {
    /**
     * Shared logger; only the two reverse-lookup methods write to it, at warn level, when they
     * swallow an exception.
     */
    private final static Log logger = LogFactory.getLog(BusRelationHelper.class);


    /**
     * 查询凭证关联数据 ,可处理业务类型为动态类型的关系梳理，需要处理 业务类型未配置的情况
     * @param voucherIds 凭证id 列表 不可空
     * @param  businessType 凭证业务类型 不可空
     * @param  isNoContainDel 是否剔除已删除的数据 不可空
     * @param  isFlag 是否用于标识 为true 使用ArcBaseDto存放关系 为 false使用 具体单据类型存放
     */
    public static  ArcCollectionDataDto getArcCollectionData(List<Long> voucherIds,String businessType,boolean isNoContainDel,boolean isFlag){
        // The result DTO receives the requested business type and isFlag, and every page's records
        // and links are added to this one instance.
        ArcCollectionDataDto colDataDto=new ArcCollectionDataDto(businessType,isFlag);
        // The ids go through DataPagerExecHelper with a page size of 5000, and each page arrives
        // in pageProvideList; an id that appears in more than one page is queried again in each of
        // them.
        DataPagerExecHelper<Long> execHelper = new DataPagerExecHelper<>(voucherIds, 5000, new HashMap<>());
        execHelper.execProvidePager(new IDataPagerExec<Long>() {
            @Override
            public void pageProvideList(List<Long> pageList, Map<String, Object> params, int start, int end) {
                // Ids of the records this page actually found, as strings, so they can be joined
                // straight into the SQL IN lists below.
                Set<String> queryVouIds=new HashSet<>();
                // A record is kept only when its id is in the page and its eafc_business.number
                // equals businessType, so ids of any other type are dropped without an error.
                QFilter qfVoucher= new QFilter("id", "in", pageList)
                        .and("eafc_business.number", "=", businessType);
                // With isNoContainDel set, records whose eafc_data_stauts equals DataStauts.VAR_9
                // are left out, and so are all links that start from them.
                if(isNoContainDel){
                    qfVoucher.and("eafc_data_stauts","!=",EafcBaseBillConstant.DataStauts.VAR_9.getValue());
                }
                // Reads a fixed column list from eafc_base_bill, newest eafc_volume_serial_no
                // first, so the vouchers are added to the DTO in that order within each page.
                DynamicObjectCollection queryVouchers = QueryServiceHelper.query("eafc_base_bill", "id,billno,billstatus,creator,modifier,auditor,auditdate,modifytime,createtime,org,eafc_batchnum,eafc_archivenum,eafc_stock_status,eafc_data_stauts,eafc_fexpire_time,eafc_transfer_time,eafc_transfer_status,eafc_entity_status,eafc_uniqueid,eafc_book_type,eafc_archive_user,eafc_basedatafield,eafc_check_status,eafc_file_code,eafc_file_sign,eafc_period,eafc_archive_time,eafc_update_time,eafc_business,eafc_volume,eafc_encrypt_type,eafc_file_way,eafc_filecount,eafc_pagecount,eafc_box_no,eafc_duty_user,eafc_open_log,eafc_desc,eafc_storage_period,eafc_register_time,eafc_register,eafc_relation,eafc_volume_relationid,eafc_volume_serial_no,eafc_subjectword,eafc_book_relationid,eafc_volume_type,eafc_file_status,eafc_check_result,eafc_volcheck_status,eafc_volcheck_result,eafc_box_status,eafc_inspect_status,eafc_inspect_detail,eafc_remove_reason,eafc_remove_symbol,eafc_source_system,eafc_arc_year,eafc_arc_month,eafc_attachment_count,eafc_sign_status,eafc_box,eafc_shelf_location_obj,eafc_volume_oldrelid,eafc_arcorg,eafc_period_new,eafc_general_org,fpy_storage_status"
                        , qfVoucher.toArray(),"eafc_volume_serial_no desc");
                // All of the raw SQL below runs on the DB route of EafcBaseBillConstant.DT.
                final String  routeKey= EafcBaseBillConstant.DT.getDBRouteKey();
                // Each row becomes an ArcVoucherDto tagged with the requested business type,
                // whatever the type is.
                for (int i = 0; i < queryVouchers.size(); i++) {
                    DynamicObject query = queryVouchers.get(i);
                    ArcVoucherDto voucherDto=new ArcVoucherDto(query.getLong("id"),query);
                    voucherDto.setBusinessType(businessType);
                    colDataDto.addVoucher(voucherDto);
                    queryVouIds.add(query.getLong("id")+"");
                }
                //凭证查询
                if("PZ".equals(businessType)&&!queryVouIds.isEmpty()){
                    // The numeric ids are joined into a literal list, for example ids 5 and 8 give
                    // "(5,8)", which is then concatenated into each SQL statement.
                    String voucherIdStr = "(" +String.join(",",queryVouIds)+ ")";
                    // Filled by the first query and read by queries 5 and 6, so the bill query has
                    // to stay ahead of them; the code reads it after DB.query returns and so
                    // relies on the handler having run by then.
                    Set<String> billIds = new HashSet<>();
                    //1、单据关系
                    DB.query(new DBRoute(routeKey), "select vb.fk_eafc_voucher_id,vb.fk_eafc_bill_id from tk_eafc_voucher_bill vb left join tk_eafc_base_bill bb on vb.fk_eafc_bill_id = bb.fid where vb.fk_eafc_voucher_id in "+voucherIdStr+" and bb.fid is not null",new Object[]{},rs->{
                        while (rs.next()){
                        	// The link's child id comes first here, and the parent "PZ" id is
                        	// passed as the first constructor argument of every DTO built below.
                        	Long id = rs.getLong("fk_eafc_bill_id");
                       	 	Long pid = rs.getLong("fk_eafc_voucher_id");
                            billIds.add(id+"");
                            // isFlag picks the storage form: true stores each link as a generic
                            // ArcBaseDto carrying its relation enum through addFlagBaseDto, and
                            // false stores a typed DTO through the add method for that link kind.
                            if(isFlag){
                                ArcBaseDto baseDto=new ArcBaseDto(pid,id,null);
                                baseDto.setRelEnum(ArcBaseRelTypeEnum.PZ_DY);
                                baseDto.setBusinessType("DY");
                                colDataDto.addFlagBaseDto(baseDto);
                            }else {
                                ArcBillDto billDto=new ArcBillDto(pid,id,null);
                                billDto.setBusinessType("DY");
                                colDataDto.addBillInVoucher(billDto);
                            }
                        }
                        // Returning true from the handler is the same in every query in this
                        // class.
                        return true;
                    });
                    //2、 个性化关系

                    DB.query(new DBRoute(routeKey), "select rel.fk_fpy_parent_pk,rel.fk_fpy_child_pk,bt.fnumber as busnum from tk_fpy_business_relation rel left join tk_fpy_custom_catebus cus on rel.fk_fpy_child_pk = cus.fid left join tk_eafc_business_type bt on cus.fk_eafc_business = bt.fid where rel.fk_fpy_parent_pk in "+voucherIdStr+" and cus.fid is not null",new Object[]{},rs->{
                        while (rs.next()){
                        	Long id = rs.getLong("fk_fpy_child_pk");
                    		Long pid = rs.getLong("fk_fpy_parent_pk");
                            // busnum may be null when the custom record has no matching business
                            // type row, because that join is a left join.
                            String busnum = rs.getString("busnum");
                            if(isFlag){
                                ArcBaseDto baseDto=new ArcBaseDto(pid,id,null);
                                baseDto.setRelEnum(ArcBaseRelTypeEnum.PZ_CUS);
                                baseDto.setBusinessType(busnum);
                                colDataDto.addFlagBaseDto(baseDto);
                            }else {
                                ArcCustomBusDto dto=new ArcCustomBusDto(pid,id,null);
                                dto.setBusinessType(busnum);
                                colDataDto.addCustomBusInVoucher(dto);
                            }
                        }
                        return true;
                    });
                    //3、 银行关系
                    DB.query(new DBRoute(routeKey), "select vb.fk_eafc_voucherid,vb.fk_eafc_bank_receipt_id from tk_eafc_voucher_bank vb left join tk_eafc_base_bill bb on vb.fk_eafc_bank_receipt_id = bb.fid where vb.fk_eafc_voucherid in "+voucherIdStr+" and bb.fid is not null",new Object[]{},rs->{
                        while (rs.next()){
                            Long id = rs.getLong("fk_eafc_bank_receipt_id");
                            Long pid = rs.getLong("fk_eafc_voucherid");
                            if(isFlag){
                                ArcBaseDto baseDto=new ArcBaseDto(pid,id,null);
                                baseDto.setRelEnum(ArcBaseRelTypeEnum.PZ_HD);
                                baseDto.setBusinessType("HD");
                                colDataDto.addFlagBaseDto(baseDto);
                            }else {
                                ArcBankDto dto=new ArcBankDto(pid,id,null);
                                dto.setBusinessType("HD");
                                colDataDto.addBankInVoucher(dto);
                            }
                        }
                        return true;
                    });
                    //4、  发票关系
                    DB.query(new DBRoute(routeKey), "select vb.fk_eafc_voucher_id,vb.fk_eafc_invoice_id from tk_eafc_voucher_invoice vb left join t_eafc_invoice iv on vb.fk_eafc_invoice_id = iv.fid where vb.fk_eafc_voucher_id in "+voucherIdStr+" and iv.fid is not null",new Object[]{},rs->{
                        while (rs.next()){
                            Long id = rs.getLong("fk_eafc_invoice_id");
                            Long pid = rs.getLong("fk_eafc_voucher_id");
                            if(isFlag){
                                ArcBaseDto baseDto=new ArcBaseDto(pid,id,null);
                                baseDto.setRelEnum(ArcBaseRelTypeEnum.PZ_FP);
                                baseDto.setBusinessType("FP");
                                colDataDto.addFlagBaseDto(baseDto);
                            }else {
                                ArcInvoiceDto dto=new ArcInvoiceDto(pid,id,null);
                                dto.setBusinessType("FP");
                                colDataDto.addInvoiceInVoucher(dto);
                            }
                        }
                        return true;
                    });
                    // The second-level queries run only when the first query found bills; their
                    // parent ids are bill ids, not "PZ" ids.
                    if(!billIds.isEmpty()){
                        String billIdStr = "(" +String.join(",",billIds)+ ")";
                        //5、 单据=> 发票关系
                        DB.query(new DBRoute(routeKey), "select vb.fk_eafc_bill_id,vb.fk_eafc_invoice_id from tk_eafc_bill_invoice vb left join t_eafc_invoice iv on vb.fk_eafc_invoice_id = iv.fid where vb.fk_eafc_bill_id in "+billIdStr+" and iv.fid is not null",new Object[]{},rs->{
                            while (rs.next()){
                                Long id = rs.getLong("fk_eafc_invoice_id");
                                Long pid = rs.getLong("fk_eafc_bill_id");
                                if(isFlag){
                                    ArcBaseDto baseDto=new ArcBaseDto(pid,id,null);
                                    baseDto.setRelEnum(ArcBaseRelTypeEnum.DY_FP);
                                    baseDto.setBusinessType("FP");
                                    colDataDto.addFlagBaseDto(baseDto);
                                }else {
                                    ArcInvoiceDto dto=new ArcInvoiceDto(pid,id,null);
                                    dto.setBusinessType("FP");
                                    colDataDto.addInvoiceInBill(dto);
                                }
                            }
                            return true;
                        });
                        //6、 单据=> 回单
                        DB.query(new DBRoute(routeKey), "select vb.fk_eafc_billid,vb.fk_eafc_bank_receipt_id from tk_eafc_bill_bank vb left join tk_eafc_base_bill iv on vb.fk_eafc_bank_receipt_id = iv.fid where vb.fk_eafc_billid in "+billIdStr+" and iv.fid is not null",new Object[]{},rs->{
                            while (rs.next()){
                                Long id = rs.getLong("fk_eafc_bank_receipt_id");
                                Long pid = rs.getLong("fk_eafc_billid");
                                if(isFlag){
                                    ArcBaseDto baseDto=new ArcBaseDto(pid,id,null);
                                    baseDto.setRelEnum(ArcBaseRelTypeEnum.DY_HD);
                                    baseDto.setBusinessType("HD");
                                    colDataDto.addFlagBaseDto(baseDto);
                                }else {
                                    ArcBankDto dto=new ArcBankDto(pid,id,null);
                                    dto.setBusinessType("HD");
                                    colDataDto.addBankInBill(dto);
                                }
                            }
                            return true;
                        });
                    }
                }
            }
        });
        // Returned once every page has run; when no id matched, it holds no records.
        return colDataDto;
    }
    /**
     * 批量查详情 页面查询 关联关系数据 需要处理 综财协同单据的字段数据
     * @param inputVoucherIds 凭证id 列表 不可空
     * @param  businessType 凭证业务类型 不可空
     * @param  isNoContainDel 是否剔除已删除的数据 不可空
     * @param  isFlag 是否用于标识 为true 使用ArcBaseDto存放关系 为 false使用 具体单据类型存放
     */
    public static  ArcCollectionDataDto getArcCollectionDataBatchView(List<Long> inputVoucherIds,String businessType,boolean isFlag,boolean isNoContainDel){
        // Unlike getArcCollectionData, the third parameter is isFlag and the fourth is
        // isNoContainDel, so callers must pass the booleans in this order.
        ArcCollectionDataDto colDataDto=new ArcCollectionDataDto(businessType,isFlag);
        // Looks up the form id for the business type; every record is loaded from that form, not
        // from eafc_base_bill.
        BusinessTypeDto businessTypeDto= EafcCollectConstant.getBusinessTypeDtoByBusNum(businessType);
        // The field list covers every field of the form, including the eafc_entryfile entry, so
        // each record carries full detail for display.
        String allFieldSql =EafcUtil.getAllFieldSql(businessTypeDto.getFormId(), "eafc_entryfile");
        BusinessTypeConfig businessConfig=new BusinessTypeConfig();
        businessConfig.getBusinessObjByBusNum(businessType);
        // Pages of 5000 ids as in getArcCollectionData, and all pages share colDataDto.
        DataPagerExecHelper<Long> execHelper = new DataPagerExecHelper<>(inputVoucherIds, 5000, new HashMap<>());
        execHelper.execProvidePager(new IDataPagerExec<Long>() {
            @Override
            public void pageProvideList(List<Long> pageList, Map<String, Object> params, int start, int end) {
                Set<String> queryVouIds=new HashSet<>();
                // Same filter as getArcCollectionData: matching id, matching business number, and,
                // when isNoContainDel is set, not status VAR_9.
                QFilter qfVoucher= new QFilter("id", "in", pageList)
                        .and("eafc_business.number", "=", businessType);
                if(isNoContainDel){
                    qfVoucher.and("eafc_data_stauts","!=",EafcBaseBillConstant.DataStauts.VAR_9.getValue());
                }
                //完整查询主数据
                DynamicObject[] queryVouchers =  BusinessDataServiceHelper.load(
                        businessTypeDto.getFormId(), allFieldSql+","+"eafc_business.number", qfVoucher.toArray());
                //提取查询到的数据id
                List<Long> voucherIds = Arrays.stream(queryVouchers).map(item -> item.getLong("id")).collect(Collectors.toList());
                //将查询数据转成list 并按传入id顺序排序
                List<DynamicObject> newQueryVouchers=new ArrayList<>(queryVouchers.length);
                // Rebuilds the loaded records in the order of the caller's page; for example page
                // [9,3,7] with records 3 and 9 loaded gives [9,3], because id 7 was not found. The
                // double loop costs page size times records per page.
                for (int i = 0; i < pageList.size(); i++) {
                    long tmpVouId = pageList.get(i);
                    for (int j = 0; j < queryVouchers.length; j++) {
                        long tmpId=queryVouchers[j].getLong("id");
                        // An id repeated in the page matches the same record each time, so that
                        // record appears more than once in the ordered list.
                        if(tmpVouId==tmpId){
                            newQueryVouchers.add(queryVouchers[j]);
                            break;
                        }
                    }
                }
                //查询上下游单据关系
                QFilter relationFilter = new QFilter("eafc_billid", "in", voucherIds).or(new QFilter("eafc_upper_billid", "in", voucherIds));
                DynamicObjectCollection relationDyCol = QueryServiceHelper.query("eafc_bill_relation",
                        "eafc_billid,eafc_upper_billid" , relationFilter.toArray());
                // Route for the raw SQL relation queries below.
                final String  routeKey= EafcBaseBillConstant.DT.getDBRouteKey();
                // Each record is sorted into the DTO by its own eafc_business.number rather than
                // by the requested type.
                for (int i = 0; i < newQueryVouchers.size(); i++) {
                    DynamicObject query = newQueryVouchers.get(i);
                    long baseId = query.getLong("id");
                    String busNumber = query.getString("eafc_business.number");
                    // "DY" records, in any letter case, become bills with parent id 0L and go
                    // through addBill.
                    if("DY".equalsIgnoreCase(busNumber)){
                        ArcBillDto billDto=new ArcBillDto(0L,baseId,query);
                        billDto.setBusinessType(busNumber);
                        colDataDto.addBill(billDto);
                        // A record's relation flag is true when any row read above names its id on
                        // either side; when the page found no rows at all, setRelation is not
                        // called.
                        if(!relationDyCol.isEmpty()){
                            billDto.setRelation(
                                    relationDyCol.stream()
                                            .anyMatch(item->item.getLong("eafc_billid")==baseId||
                                                    item.getLong("eafc_upper_billid")==baseId))
                            ;
                        }
                    }else {
                        //非单据类型单据
                        ArcVoucherDto voucherDto=new ArcVoucherDto(baseId,query);
                        voucherDto.setBusinessType(busNumber);
                        colDataDto.addVoucher(voucherDto);
                        if(!relationDyCol.isEmpty()) {
                            voucherDto.setRelation(
                                    relationDyCol.stream()
                                            .anyMatch(item -> item.getLong("eafc_billid") == baseId ||
                                                    item.getLong("eafc_upper_billid") == baseId))
                            ;
                        }
                    }
                    // Only records that were loaded and reordered reach this set, so ids dropped
                    // by the filter get no link queries.
                    queryVouIds.add(query.getLong("id")+"");
                }
                //凭证查询
                if("PZ".equals(businessType)&&!queryVouIds.isEmpty()){
                    // Same literal id list as in getArcCollectionData.
                    String voucherIdStr = "(" +String.join(",",queryVouIds)+ ")";
                    // Bills found by the first query; setBillRelation reads this set afterwards,
                    // so that query must come first.
                    Set<String> billIds = new HashSet<>();
                    //1、单据关系
                    DB.query(new DBRoute(routeKey), "select vb.fk_eafc_voucher_id,vb.fk_eafc_bill_id from tk_eafc_voucher_bill vb left join tk_eafc_base_bill bb on vb.fk_eafc_bill_id = bb.fid where vb.fk_eafc_voucher_id in "+voucherIdStr+" and bb.fid is not null",new Object[]{},rs->{
                        while (rs.next()){
                            Long id = rs.getLong("fk_eafc_bill_id");
                            Long pid = rs.getLong("fk_eafc_voucher_id");
                            billIds.add(id+"");
                            if(isFlag){
                                ArcBaseDto baseDto=new ArcBaseDto(pid,id,null);
                                baseDto.setRelEnum(ArcBaseRelTypeEnum.PZ_DY);
                                baseDto.setBusinessType("DY");
                                colDataDto.addFlagBaseDto(baseDto);
                            }else {
                                ArcBillDto voucherBillDto=new ArcBillDto(pid,id,null);
                                voucherBillDto.setBusinessType("DY");
                                colDataDto.addBillInVoucher(voucherBillDto);
                            }
                        }
                        return true;
                    });

                    //2、 银行关系
                    DB.query(new DBRoute(routeKey), "select vb.fk_eafc_voucherid,vb.fk_eafc_bank_receipt_id from tk_eafc_voucher_bank vb left join tk_eafc_base_bill bb on vb.fk_eafc_bank_receipt_id = bb.fid where vb.fk_eafc_voucherid in "+voucherIdStr+" and bb.fid is not null",new Object[]{},rs->{
                        while (rs.next()){
                            Long id = rs.getLong("fk_eafc_bank_receipt_id");
                            Long pid = rs.getLong("fk_eafc_voucherid");
                            if(isFlag){
                                ArcBaseDto baseDto=new ArcBaseDto(pid,id,null);
                                baseDto.setRelEnum(ArcBaseRelTypeEnum.PZ_HD);
                                baseDto.setBusinessType("HD");
                                colDataDto.addFlagBaseDto(baseDto);
                            }else {
                                ArcBankDto dto=new ArcBankDto(pid,id,null);
                                dto.setBusinessType("HD");
                                colDataDto.addBankInVoucher(dto);
                            }
                        }
                        return true;
                    });
                    //3、  发票关系
                    DB.query(new DBRoute(routeKey), "select vb.fk_eafc_voucher_id,vb.fk_eafc_invoice_id from tk_eafc_voucher_invoice vb left join t_eafc_invoice iv on vb.fk_eafc_invoice_id = iv.fid where vb.fk_eafc_voucher_id in "+voucherIdStr+" and iv.fid is not null",new Object[]{},rs->{
                        while (rs.next()){
                            Long id = rs.getLong("fk_eafc_invoice_id");
                            Long pid = rs.getLong("fk_eafc_voucher_id");
                            if(isFlag){
                                ArcBaseDto baseDto=new ArcBaseDto(pid,id,null);
                                baseDto.setRelEnum(ArcBaseRelTypeEnum.PZ_FP);
                                baseDto.setBusinessType("FP");
                                colDataDto.addFlagBaseDto(baseDto);
                            }else {
                                ArcInvoiceDto dto=new ArcInvoiceDto(pid,id,null);
                                dto.setBusinessType("FP");
                                colDataDto.addInvoiceInVoucher(dto);
                            }
                        }
                        return true;
                    });
                    //4、  单据=> 发票、回单关系
                    setBillRelation(billIds,routeKey,isFlag,colDataDto);
                    //5、 个性化关系
                    DB.query(new DBRoute(routeKey), "select rel.fk_fpy_parent_pk,rel.fk_fpy_child_pk,bt.fnumber as busnum from tk_fpy_business_relation rel left join tk_fpy_custom_catebus cus on rel.fk_fpy_child_pk = cus.fid left join tk_eafc_business_type bt on cus.fk_eafc_business = bt.fid where rel.fk_fpy_parent_pk in "+voucherIdStr+" and cus.fid is not null",new Object[]{},rs->{
                        while (rs.next()){
                            Long id = rs.getLong("fk_fpy_child_pk");
                            Long pid = rs.getLong("fk_fpy_parent_pk");
                            String busnum = rs.getString("busnum");
                            if(isFlag){
                                ArcBaseDto baseDto=new ArcBaseDto(pid,id,null);
                                baseDto.setRelEnum(ArcBaseRelTypeEnum.PZ_CUS);
                                baseDto.setBusinessType(busnum);
                                colDataDto.addFlagBaseDto(baseDto);
                            }else {
                                ArcCustomBusDto dto=new ArcCustomBusDto(pid,id,null);
                                dto.setBusinessType(busnum);
                                colDataDto.addCustomBusInVoucher(dto);
                            }
                        }
                        return true;
                    });
                }else if("DY".equals(businessType) &&!queryVouIds.isEmpty()){
                    Set<String> billIds = voucherIds.stream().map(item-> item +"").collect(Collectors.toSet());
                    //单据=> 发票关系, 单据=> 回单
                    setBillRelation(billIds,routeKey,isFlag,colDataDto);
                }
            }
        });
        // Holds the loaded records in input order, each page after the previous one, together with
        // the links found for them.
        return colDataDto;
    }
    /**
     * Adds the invoices and bank receipts linked to the given bill ids to colDataDto; it does
     * nothing when the set is empty, so callers can pass the result of a query that found nothing.
     */
    private static void setBillRelation(Set<String> billIds,String routeKey,boolean isFlag,ArcCollectionDataDto colDataDto){
        if(!billIds.isEmpty()){
            // The ids are strings so they can be joined directly, for example {"11","12"} becomes
            // "(11,12)".
            String billIdStr = "(" +String.join(",",billIds)+ ")";
            // 单据=> 发票关系
            DB.query(new DBRoute(routeKey), "select vb.fk_eafc_bill_id,vb.fk_eafc_invoice_id from tk_eafc_bill_invoice vb left join t_eafc_invoice iv on vb.fk_eafc_invoice_id = iv.fid where vb.fk_eafc_bill_id in "+billIdStr+" and iv.fid is not null",new Object[]{},rs->{
                while (rs.next()){
                    Long id = rs.getLong("fk_eafc_invoice_id");
                    Long pid = rs.getLong("fk_eafc_bill_id");
                    if(isFlag){
                        ArcBaseDto baseDto=new ArcBaseDto(pid,id,null);
                        baseDto.setRelEnum(ArcBaseRelTypeEnum.DY_FP);
                        baseDto.setBusinessType("FP");
                        colDataDto.addFlagBaseDto(baseDto);
                    }else {
                        ArcInvoiceDto dto=new ArcInvoiceDto(pid,id,null);
                        dto.setBusinessType("FP");
                        colDataDto.addInvoiceInBill(dto);
                    }
                }
                return true;
            });
            // 单据=> 回单
            DB.query(new DBRoute(routeKey), "select vb.fk_eafc_billid,vb.fk_eafc_bank_receipt_id from tk_eafc_bill_bank vb left join tk_eafc_base_bill iv on vb.fk_eafc_bank_receipt_id = iv.fid where vb.fk_eafc_billid in "+billIdStr+" and iv.fid is not null",new Object[]{},rs->{
                while (rs.next()){
                    Long id = rs.getLong("fk_eafc_bank_receipt_id");
                    Long pid = rs.getLong("fk_eafc_billid");
                    if(isFlag){
                        ArcBaseDto baseDto=new ArcBaseDto(pid,id,null);
                        baseDto.setRelEnum(ArcBaseRelTypeEnum.DY_HD);
                        baseDto.setBusinessType("HD");
                        colDataDto.addFlagBaseDto(baseDto);
                    }else {
                        ArcBankDto dto=new ArcBankDto(pid,id,null);
                        dto.setBusinessType("HD");
                        colDataDto.addBankInBill(dto);
                    }
                }
                return true;
            });
        }
    }
    /**
     * 获取关联关系的直接上游凭证
     * 适用单据、回单、发票以外的个性化关联关系
     */
    public static List<ArcBaseDto> getRelDirectParent(List<Long> relIds,String busNum){
        // The route key is read before the input checks, but it is only used by the query below.
        final String  routeKey= EafcBaseBillConstant.DT.getDBRouteKey();
        // A null or empty id list returns a new empty list without touching the database.
        if(relIds==null||relIds.isEmpty()){
            return new ArrayList<>();
        }
        List<ArcBaseDto> baseDtoList=new ArrayList<>();
        // Bills, bank receipts and invoices have their own link tables, so for these three codes
        // an empty list is returned.
        if("DY".equals(busNum)||"HD".equals(busNum)||"FP".equals(busNum)){
            return baseDtoList;
        }
        // The ids are joined into a literal IN list, while busNum is passed as the bound "?"
        // parameter.
        String relIdStr = "(" +relIds.stream().map(item->item.toString()).collect(Collectors.joining(","))+ ")";
        // 个性化关系
        DB.query(new DBRoute(routeKey), "select rel.fk_fpy_parent_pk,rel.fk_fpy_child_pk,rel.fk_fpy_child_busnum as busnum from tk_fpy_business_relation rel left join tk_eafc_voucher vou on rel.fk_fpy_parent_pk = vou.fid where rel.fk_fpy_child_busnum = ? and rel.fk_fpy_child_pk in "+relIdStr+" and vou.fid is not null",new Object[]{busNum},rs->{
            while (rs.next()){
                Long id = rs.getLong("fk_fpy_child_pk");
                Long pid = rs.getLong("fk_fpy_parent_pk");
                String busnum = rs.getString("busnum");
                ArcBaseDto baseDto=new ArcBaseDto(pid,id,null);
                // Every result is marked PZ_CUS, with the parent id first and the child id second.
                baseDto.setRelEnum(ArcBaseRelTypeEnum.PZ_CUS);
                baseDto.setBusinessType(busnum);
                baseDtoList.add(baseDto);
            }
            return true;
        });
        // One entry per matching link row, so a child linked to two parents appears twice.
        return baseDtoList;
    }

    /**
     * 变更  是否有关联凭证
     * 先判断  单据是否有关联凭证.. 获取到直接上游的凭证 获取关联的其他明确关联数据 其他业务单据 直接关联
     * 凭证简单判断 直接关联
     * 其他业务单据  1、本身有直接关联的凭证 则认为有  2、关联明确关联数据 有凭证 则认为有  3 关联其他有关联的凭证单据（回单和发票）
     * @param updateBaseDtos 变更的当前保存数据
     */
    public static  void syncVoucherRelStatus(List<ArcBaseDto> updateBaseDtos){
        // Inputs are split by business type, and DTOs of any other type are ignored. Example: a
        // saved bill 10 and invoice 20, where invoice 20 is linked to voucher 5 and voucher 5 is
        // linked to bill 11. That yields bill 11 and invoice 20 set to true, and bill 10 set to
        // false.
        List<ArcBaseDto> voucherDtos = updateBaseDtos.stream().filter(item -> "PZ".equals(item.getBusinessType())).collect(Collectors.toList());
        List<ArcBaseDto> bankDtos = updateBaseDtos.stream().filter(item -> "HD".equals(item.getBusinessType())).collect(Collectors.toList());
        List<ArcBaseDto> billDtos = updateBaseDtos.stream().filter(item -> "DY".equals(item.getBusinessType())).collect(Collectors.toList());
        List<ArcBaseDto> invoiceDtos = updateBaseDtos.stream().filter(item -> "FP".equals(item.getBusinessType())).collect(Collectors.toList());
        //当前保存的凭证id
         Set<Long> voucherIds = voucherDtos.stream().map(item -> item.getId()).collect(Collectors.toSet());
        //其他业务数据 单据 回单 发票
        Set<Long> billIds = billDtos.stream().map(item -> item.getId()).collect(Collectors.toSet());
        // These three sets are trimmed later, and whatever remains in them is marked as not
        // linked.
        Set<Long> bankIds = bankDtos.stream().map(item -> item.getId()).collect(Collectors.toSet());
        Set<Long> invoiceIds = invoiceDtos.stream().map(item -> item.getId()).collect(Collectors.toSet());
        //其他业务单据通过关联关系 获取关联的凭证
        Set<Long> otherRelVoucherIds = getArchiveRelVoucherIds(billIds, bankIds, invoiceIds, new ArrayList<>());
        // 汇总需要查询的凭证id（查询时过滤已删除的数据）
        List<Long> tmpVoucherIds=new ArrayList<>();
        // Joins the saved "PZ" ids with the ones reached from the saved bills, receipts and
        // invoices, then removes duplicates so each voucher is loaded once.
        tmpVoucherIds.addAll(voucherIds);
        tmpVoucherIds.addAll(otherRelVoucherIds);
        tmpVoucherIds=  tmpVoucherIds.stream().distinct().collect(Collectors.toList());
        //处理 向下挂接的所有业务数据 全部更新 是否有关联凭证为 true
        Set<Long> relBankIds=new HashSet<>();
        Set<Long> relBillIds=new HashSet<>();
        Set<Long> relInvoiceIds=new HashSet<>();
        // When no voucher is involved, the whole block is skipped and every saved bill, receipt
        // and invoice is set to false.
        if(!tmpVoucherIds.isEmpty()) {
            // Reloads those vouchers as "PZ", leaving out deleted ones and using typed DTOs
            // (isFlag false), so a link that leads only to a deleted voucher no longer counts.
            ArcCollectionDataDto arcCollectionData = getArcCollectionData(tmpVoucherIds, "PZ", true, false);
            //收集所有的凭证关联的上游数据 直接或者间接 并维护是否有关联状态为true
            List<ArcVoucherDto> voucherDtoList = arcCollectionData.getVoucherDtoList();
            //提取凭证上的其他单据
            for (ArcVoucherDto voucherDto : voucherDtoList) {
                // Gathers everything hanging off each voucher directly, plus the bank receipts and
                // invoices hanging off its bills, so that indirect links also count.
                Set<ArcBankDto> voucherBanks = voucherDto.getVoucherBanks();
                Set<ArcBillDto> voucherBills = voucherDto.getVoucherBills();
                Set<ArcInvoiceDto> voucherInvoices = voucherDto.getVoucherInvoices();
                relBankIds.addAll(voucherBanks.stream().map(item->item.getId()).collect(Collectors.toList()));
                relBillIds.addAll(voucherBills.stream().map(item->item.getId()).collect(Collectors.toList()));
                relInvoiceIds.addAll(voucherInvoices.stream().map(item->item.getId()).collect(Collectors.toList()));
                //单据上的回单和发票
                voucherBills.stream().map(item -> item.getBillBanks()).forEach(item->relBankIds.addAll(item.stream().map(sonItem->sonItem.getId()).collect(Collectors.toList())));
                voucherBills.stream().map(item -> item.getBillInvoices()).forEach(item->relInvoiceIds.addAll(item.stream().map(sonItem->sonItem.getId()).collect(Collectors.toList())));

            }
            // Sets the flag to true on every gathered record, including ones that were not part of
            // this save. The argument order is bank, bill, invoice.
            updateIsRelVoucher(relBankIds,relBillIds,relInvoiceIds,true);
            // The saved ids that no live voucher reaches are the ones left here, and the call
            // after this block sets them to false.
            billIds.removeAll(relBillIds);
            bankIds.removeAll(relBankIds);
            invoiceIds.removeAll(relInvoiceIds);
        }
        //未关联凭证的数据 维护状态为 false
        updateIsRelVoucher(bankIds,billIds,invoiceIds,false);
    }
    /**
     * Sets eafc_isrel_voucher to isRel on the given bank receipts, bills and invoices, in that
     * parameter order, 5000 ids per page.
     */
    private static  void updateIsRelVoucher(Set<Long> relBankIds,Set<Long> relBillIds,Set<Long> relInvoiceIds,boolean isRel){
        // Each page loads only id, eafc_business and the flag before writing.
        DataPagerExecHelper<Long> execHelper = new DataPagerExecHelper<>(new ArrayList<>(relBankIds), 5000, new HashMap<>());
        execHelper.execProvidePager(new IDataPagerExec<Long>() {
            @Override
            public void pageProvideList(List<Long> pageList, Map<String, Object> params, int start, int end) {
                DynamicObject[] load = BusinessDataServiceHelper.load("eafc_bank_receipt", "id,eafc_business,eafc_isrel_voucher", new QFilter("id", "in", pageList).toArray());
                // The flag is set without checking its current value, so every loaded record is
                // written again.
                Arrays.stream(load).forEach(item->item.set("eafc_isrel_voucher",isRel));
                // Bank receipts and bills are saved through VolumeUtil.syncBaseBillData, while
                // invoices use SaveServiceHelper.update.
                VolumeUtil.syncBaseBillData(load);
            }
        });
        //处理单据的 isrelvoucher
        execHelper = new DataPagerExecHelper<>(new ArrayList<>(relBillIds), 5000, new HashMap<>());
        execHelper.execProvidePager(new IDataPagerExec<Long>() {
            @Override
            public void pageProvideList(List<Long> pageList, Map<String, Object> params, int start, int end) {
                DynamicObject[] load = BusinessDataServiceHelper.load("eafc_bill", "id,eafc_business,eafc_isrel_voucher", new QFilter("id", "in", pageList).toArray());
                Arrays.stream(load).forEach(item->item.set("eafc_isrel_voucher",isRel));
                VolumeUtil.syncBaseBillData(load);
            }
        });
        //处理发票的 isrelvoucher
        execHelper = new DataPagerExecHelper<>(new ArrayList<>(relInvoiceIds), 5000, new HashMap<>());
        execHelper.execProvidePager(new IDataPagerExec<Long>() {
            @Override
            public void pageProvideList(List<Long> pageList, Map<String, Object> params, int start, int end) {
                // Invoices are loaded without eafc_business, as they are saved through
                // SaveServiceHelper.update directly.
                DynamicObject[] load = BusinessDataServiceHelper.load("eafc_invoice", "id,eafc_isrel_voucher", new QFilter("id", "in", pageList).toArray());
                Arrays.stream(load).forEach(item->item.set("eafc_isrel_voucher",isRel));
                SaveServiceHelper.update(load);
            }
        });
    }

    /**
     * Wraps each id in an ArcBaseDto with the given business type and no data object, keeping the
     * input order; an empty list gives an empty list.
     */
    public static List<ArcBaseDto> packageBaseDtoById(String businessType, List<Long> ids){
        List<ArcBaseDto> arcBaseDtos = new ArrayList<>();
        for (Long id : ids) {
            ArcBaseDto baseDto = new ArcBaseDto(id,null);
            baseDto.setBusinessType(businessType);
            arcBaseDtos.add(baseDto);
        }
        return arcBaseDtos;
    }
    /**
     * 通过关联关系获取Map
     */
    public static Map<String,Map<Long,Long>> getArchiveRelVoucherMaps(Collection<Long> billIds, Collection<Long> bankIds, Collection<Long> invoiceIds){

        // Keys are ArcBaseRelTypeEnum names (PZ_DY, PZ_HD, PZ_FP, DY_FP, DY_HD), and each value
        // maps a child id to its parent id. When a child has several parents, the last row read
        // wins.
        Map<String,Map<Long,Long>> retMap=new HashMap<>();
        // Any exception is logged as a warning, and the map built so far is returned, so callers
        // can get a partial map; a null collection ends up here too.
        try {
            DataPagerExecHelper<Long> helper=null;
            //1、单据关系
            if(!billIds.isEmpty()){
                // Maps bill id to voucher id from eafc_voucher_bill and is stored under PZ_DY;
                // step 3 may add more entries to it later.
                Map<Long,Long>tmpMap=new HashMap<>();
                helper = new DataPagerExecHelper<>(new ArrayList<>(billIds), 1000, new HashMap<>());
                helper.execProvidePager(new IDataPagerExec<Long>() {
                    @Override
                    public void pageProvideList(List<Long> pageList, Map<String, Object> params, int start, int end) {
                        DataSet dataSet= QueryServiceHelper.queryDataSet(
                                BusRelationHelper.class.getName(),
                                "eafc_voucher_bill",
                                "eafc_voucherid,eafc_billid",
                                new QFilter("eafc_billid", "in", billIds).toArray(), null);
                        dataSet.forEach(item->{
                            Long voucherId = item.getLong("eafc_voucherid");
                            Long id = item.getLong("eafc_billid");
                            tmpMap.put(id,voucherId);
                        });
                        dataSet.close();
                    }
                });
                retMap.put(ArcBaseRelTypeEnum.PZ_DY.getName(),tmpMap);
            }

            //2、 银行关系
            if(!bankIds.isEmpty()){
                // Maps bank receipt id to voucher id from eafc_voucher_bank_receipt, stored under
                // PZ_HD.
                Map<Long,Long>tmpMap=new HashMap<>();
                helper = new DataPagerExecHelper<>(new ArrayList<>(bankIds), 1000, new HashMap<>());
                helper.execProvidePager(new IDataPagerExec<Long>() {
                    @Override
                    public void pageProvideList(List<Long> pageList, Map<String, Object> params, int start, int end) {
                        DataSet dataSet= QueryServiceHelper.queryDataSet(
                                BusRelationHelper.class.getName(),
                                "eafc_voucher_bank_receipt",
                                "eafc_voucherid,eafc_bankreceiptid",
                                new QFilter("eafc_bankreceiptid", "in", bankIds).toArray(), null);
                        dataSet.forEach(item->{
                            Long voucherId = item.getLong("eafc_voucherid");
                            Long id = item.getLong("eafc_bankreceiptid");
                            tmpMap.put(id,voucherId);
                        });
                        dataSet.close();
                    }
                });
                retMap.put(ArcBaseRelTypeEnum.PZ_HD.getName(),tmpMap);
            }
            //3、  发票关系
            if(!invoiceIds.isEmpty() || !bankIds.isEmpty()){
                // This block runs when either invoice ids or bank receipt ids are given, because
                // it also resolves bank receipts through bills.
                Map<Long,Long>tmpMap=new HashMap<>();
                // Pages over invoiceIds, or over bankIds when there are no invoice ids.
                helper = new DataPagerExecHelper<>(new ArrayList<>(invoiceIds.isEmpty() ? bankIds : invoiceIds), 1000, new HashMap<>());
                helper.execProvidePager(new IDataPagerExec<Long>() {
                    @Override
                    public void pageProvideList(List<Long> pageList, Map<String, Object> params, int start, int end) {
                        DataSet dataSet= QueryServiceHelper.queryDataSet(
                                BusRelationHelper.class.getName(),
                                "eafc_voucher_invoice",
                                "eafc_voucherid,eafc_invoiceid",
                                new QFilter("eafc_invoiceid", "in", invoiceIds).toArray(), null);
                        dataSet.forEach(item->{
                            Long voucherId = item.getLong("eafc_voucherid");
                            Long id = item.getLong("eafc_invoiceid");
                            tmpMap.put(id,voucherId);
                        });
                        dataSet.close();
                        // PZ_FP maps each invoice id to a voucher id from eafc_voucher_invoice.
                        retMap.put(ArcBaseRelTypeEnum.PZ_FP.getName(),tmpMap);
                        //4、 单据=> 发票关系
                        Set<Long>vouRelBillIds=new HashSet<>();
                        Map<Long,Long>invBillIds=new HashMap<>();
                        dataSet= QueryServiceHelper.queryDataSet(
                                BusRelationHelper.class.getName(),
                                "eafc_bill_invoice",
                                "eafc_billid,eafc_invoiceid",
                                new QFilter("eafc_invoiceid", "in", invoiceIds).toArray(), null);
                        dataSet.forEach(item->{
                            Long billId = item.getLong("eafc_billid");
                            Long invoiceId = item.getLong("eafc_invoiceid");
                            // DY_FP maps invoice id to bill id; together with the PZ_DY entries
                            // added below, a caller can go from invoice 20 to bill 11 and then to
                            // voucher 5.
                            invBillIds.put(invoiceId,billId);
                            vouRelBillIds.add(billId);
                        });
                        dataSet.close();
                        retMap.put(ArcBaseRelTypeEnum.DY_FP.getName(),invBillIds);
                        //5、 单据=> 回单
                        Map<Long,Long>invBankIds=new HashMap<>();
						// DY_HD maps bank receipt id to bill id, read from eafc_bill_bank_receipt.
						dataSet = QueryServiceHelper.queryDataSet(BusRelationHelper.class.getName(),
								"eafc_bill_bank_receipt", "eafc_billid,eafc_bankreceiptid",
								new QFilter("eafc_bankreceiptid", "in", bankIds).toArray(), null);
						dataSet.forEach(item -> {
							Long billId = item.getLong("eafc_billid");
							Long bankId = item.getLong("eafc_bankreceiptid");
                            invBankIds.put(bankId, billId);
							vouRelBillIds.add(billId);
						});
						dataSet.close();
						retMap.put(ArcBaseRelTypeEnum.DY_HD.getName(), invBankIds);

                        Map<Long,Long>billVoucherIds=new HashMap<>();

						// Reads the vouchers of the bills reached from invoices and bank receipts.
						dataSet = QueryServiceHelper.queryDataSet(BusRelationHelper.class.getName(),
								"eafc_voucher_bill", "eafc_voucherid,eafc_billid",
								new QFilter("eafc_billid", "in", vouRelBillIds).toArray(), null);
						dataSet.forEach(item -> {
							Long voucherId = item.getLong("eafc_voucherid");
							Long id = item.getLong("eafc_billid");
                            billVoucherIds.put(id, voucherId);
						});
                        //合并到已有的凭证=>单据关系
                        Map<Long, Long> billVouMap = retMap.getOrDefault(ArcBaseRelTypeEnum.PZ_DY.getName(), new HashMap<>());
                        billVouMap.putAll(billVoucherIds);
                        retMap.put(ArcBaseRelTypeEnum.PZ_DY.getName(), billVouMap);
						dataSet.close();
                    }
                });
            }
        } catch (Exception e) {
            // The exception is only logged, and processing stops at the failing step.
            logger.warn("getArchiveRelVoucherIds 方法出错 ! "+e);
        }
        // Holds only the relation types whose step ran, so callers should expect keys to be
        // missing.
        return retMap;
    }
    /**
     * 查询关联凭证 ，可处理业务类型为动态类型的关系梳理，需要处理 业务类型未配置的情况
     * @param  billIds 单据id
     * @param  bankIds 回单id
     * @param  invoiceIds 发票id
     * @param  cusBusIds 个性化业务数据id
     * @return 关联的凭证ids
     */
    public static  Set<Long> getArchiveRelVoucherIds(Collection<Long> billIds,Collection<Long> bankIds,Collection<Long> invoiceIds,List<Long> cusBusIds){

        // Collects, without duplicates, the "PZ" ids reached from the given bills, bank receipts,
        // custom records and invoices. cusBusIds must not be null, and null collections end in the
        // catch block.
        Set<Long> retSet=new HashSet<>();
        // Any failure is logged at warn level, and the ids gathered so far are returned.
        try {
            DataPagerExecHelper<Long> helper=null;
            //1、单据关系
            if(!billIds.isEmpty()){
                // Bills are matched directly in eafc_voucher_bill, 1000 ids per page.
                helper = new DataPagerExecHelper<>(new ArrayList<>(billIds), 1000, new HashMap<>());
                helper.execProvidePager(new IDataPagerExec<Long>() {
                    @Override
                    public void pageProvideList(List<Long> pageList, Map<String, Object> params, int start, int end) {
                        DataSet dataSet= QueryServiceHelper.queryDataSet(
                                BusRelationHelper.class.getName(),
                                "eafc_voucher_bill",
                                "eafc_voucherid",
                                new QFilter("eafc_billid", "in", pageList).toArray(), null);
                        dataSet.forEach(item->{
                            Long id = item.getLong("eafc_voucherid");
                            retSet.add(id);
                        });
                        dataSet.close();
                    }
                });
            }
            //2、 银行关系
            if(!bankIds.isEmpty()){
                // Bank receipts are only matched directly in eafc_voucher_bank_receipt; unlike
                // invoices, they are not followed through bills here.
                helper = new DataPagerExecHelper<>(new ArrayList<>(bankIds), 1000, new HashMap<>());
                helper.execProvidePager(new IDataPagerExec<Long>() {
                    @Override
                    public void pageProvideList(List<Long> pageList, Map<String, Object> params, int start, int end) {
                        DataSet dataSet= QueryServiceHelper.queryDataSet(
                                BusRelationHelper.class.getName(),
                                "eafc_voucher_bank_receipt",
                                "eafc_voucherid",
                                new QFilter("eafc_bankreceiptid", "in", pageList).toArray(), null);
                        dataSet.forEach(item->{
                            Long id = item.getLong("eafc_voucherid");
                            retSet.add(id);
                        });
                        dataSet.close();
                    }
                });
            }
            // 个性化关系
            if(!cusBusIds.isEmpty()){
                // For custom records, only links whose parent business number is "PZ" count, and
                // the parent primary key is taken as the voucher id.
                helper = new DataPagerExecHelper<>(new ArrayList<>(cusBusIds), 1000, new HashMap<>());
                helper.execProvidePager(new IDataPagerExec<Long>() {
                    @Override
                    public void pageProvideList(List<Long> pageList, Map<String, Object> params, int start, int end) {
                        DataSet dataSet= QueryServiceHelper.queryDataSet(
                                ArchiveUtil.class.getName(),
                                "fpy_business_relation",
                                "fpy_parent_pk",
                                new QFilter("fpy_child_pk", "in", pageList).and("fpy_parent_busnum","=","PZ").toArray(), null);
                        dataSet.forEach(item->{
                            Long id = item.getLong("fpy_parent_pk");
                            retSet.add(id);
                        });
                        dataSet.close();
                    }
                });
            }
            //3、  发票关系
            if(!invoiceIds.isEmpty()){
                // Invoices count in two ways: directly through eafc_voucher_invoice, and through
                // the bills they are linked to in eafc_bill_invoice.
                helper = new DataPagerExecHelper<>(new ArrayList<>(invoiceIds), 1000, new HashMap<>());
                helper.execProvidePager(new IDataPagerExec<Long>() {
                    @Override
                    public void pageProvideList(List<Long> pageList, Map<String, Object> params, int start, int end) {
                        DataSet dataSet= QueryServiceHelper.queryDataSet(
                                BusRelationHelper.class.getName(),
                                "eafc_voucher_invoice",
                                "eafc_voucherid",
                                new QFilter("eafc_invoiceid", "in", pageList).toArray(), null);
                        dataSet.forEach(item->{
                            Long id = item.getLong("eafc_voucherid");
                            retSet.add(id);
                        });
                        dataSet.close();
                        //4、 单据=> 发票关系
                        Set<Long>vouBillIds=new HashSet<>();
                        dataSet= QueryServiceHelper.queryDataSet(
                                BusRelationHelper.class.getName(),
                                "eafc_bill_invoice",
                                "eafc_billid",
                                new QFilter("eafc_invoiceid", "in", pageList).toArray(), null);
                        dataSet.forEach(item->{
                            Long id = item.getLong("eafc_billid");
                            vouBillIds.add(id);
                        });

                        dataSet.close();
                        // Adds the vouchers of those bills. For example, invoice 20 linked to bill
                        // 11, and bill 11 linked to voucher 5, add 5.
                        dataSet = QueryServiceHelper.queryDataSet(BusRelationHelper.class.getName(),
                                "eafc_voucher_bill", "eafc_voucherid",
                                new QFilter("eafc_billid", "in", vouBillIds).toArray(), null);
                        dataSet.forEach(item -> {
                            Long id = item.getLong("eafc_voucherid");
                            retSet.add(id);
                        });
                        dataSet.close();
                    }
                });
            }

        } catch (Exception e) {
            // The exception is only logged, and processing stops at the failing step.
            logger.warn("getArchiveRelVoucherIds 方法出错 ! "+e);
        }
        // May be empty when nothing is linked or when the first step failed.
        return retSet;
    }
}
