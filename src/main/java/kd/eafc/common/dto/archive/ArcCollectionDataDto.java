/*
 * Builds the archive trees of one batch: vouchers and bills are added first, then invoices, bank
 * receipts and custom business records are attached beneath them, and later each node is filled
 * with its stored record. Attachment finds parents by business id through mappingMap, so parents
 * must be registered before their children; each attached child is a fresh copy with its own
 * snowflake uuid and its parent's uuid as parentId, which uuIdMappingMap follows back to a root.
 * The getFlag methods and loadData flatten the trees with eachVoucher and set each node's queryObj
 * through queryData, queryHistoryData or a per-business-type load.
 */
package kd.eafc.common.dto.archive;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.serialization.SerializationUtils;
import kd.bos.exception.KDBizException;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.eafc.common.constant.collect.EafcCollectConstant;
import kd.eafc.common.dto.category.BusinessTypeDto;
import kd.eafc.common.enumz.ArcBaseRelTypeEnum;
import kd.eafc.common.util.EafcUtil;
import kd.eafc.common.util.StringUtil;
import kd.eafc.common.util.UUID;

/**
 * 基础档案
 *
 * @description 用于存放各种数据
 */
public class ArcCollectionDataDto implements Serializable {

    /**
     * Columns queryData reads from eafc_base_bill for every node that is not an invoice; rows are
     * matched back to nodes by id.
     */
    private static final String ARC_KEYS = "id,eafc_file_code,eafc_file_sign,eafc_period,eafc_period_new,eafc_storage_period,eafc_encrypt_type,eafc_entity_status,eafc_filecount,eafc_pagecount,eafc_duty_user,eafc_open_log,eafc_source_system,eafc_volume_serial_no,eafc_business.id,eafc_business.name,eafc_business.number,eafc_book_type.id,eafc_book_type.name,eafc_book_type.number,eafc_arcorg.id,eafc_arcorg.name,eafc_arcorg.number" ;
    /**
     * Columns queryHistoryData reads from the history log table; rows are matched to nodes by
     * eafc_pkid, not by the log row's own id.
     */
    private static final String ARC_HISTORY_KEYS = "eafc_pkid,id,eafc_code,eafc_file_sign,eafc_period,eafc_storage_period,eafc_encrypt_type,eafc_entity_status,eafc_filecount,eafc_pagecount,eafc_duty_user,eafc_open_log,eafc_source_system,eafc_volume_serial_no,eafc_business.id,eafc_business.name,eafc_business.number,eafc_book_type.id,eafc_book_type.name,eafc_book_type.number,eafc_arcorg.id,eafc_arcorg.name,eafc_arcorg.number" ;
    /**
     * Columns queryData reads from eafc_invoice for invoice nodes.
     */
    private static final String INVOICE_KEYS = "id,eafc_file_code,eafc_file_sign,eafc_entity_status,eafc_source_system,eafc_business.id,eafc_business.name,eafc_business.number,eafc_book_type.id,eafc_book_type.name,eafc_book_type.number,eafc_arcorg.id,eafc_arcorg.name,eafc_arcorg.number" ;
    private boolean isFlag;
    private List<ArcBaseDto> flagBaseDtoList = new ArrayList<>();
    //所有凭证
    private List<ArcVoucherDto> voucherDtoList = new ArrayList<>();
    //所有单据
    private List<ArcBillDto> billDtoList = new ArrayList<>();
    /**
     * Business id to every node carrying that id: top-level vouchers and bills plus the registered
     * bill, invoice and bank copies. Several nodes share an id when one bill hangs under several
     * vouchers.
     */
    private Map<Long, Set<ArcBaseDto>> mappingMap = new HashMap<>();
    /**
     * Snowflake uuid to node, used by getRootByTree to follow parentId links upward.
     */
    private Map<Long, ArcBaseDto> uuIdMappingMap = new HashMap<>();
    /**
     * Business type code of the batch; its display name becomes the text of each top-level node
     * when the trees are flattened.
     */
    private String businessType;
    private String batchNum;

    public ArcCollectionDataDto(String businessType) {
        this.businessType = businessType;
    }

    public ArcCollectionDataDto(String businessType, boolean isFlag) {
        this.businessType = businessType;
        this.isFlag = isFlag;
    }

    /**
     * Only this constructor sets batchNum, which getFlagHistoryVoucherDtoList requires and
     * queryHistoryData filters by.
     */
    public ArcCollectionDataDto(String batchNum, String businessType, boolean isFlag) {
        this.businessType = businessType;
        this.isFlag = isFlag;
        this.batchNum = batchNum;
    }

    public List<ArcVoucherDto> getVoucherDtoList() {
        return voucherDtoList;
    }

    public List<ArcBillDto> getBillDtoList() {
        return billDtoList;
    }

    /**
     * Each added bill gets a new uuid before registration, so uuIdMappingMap keys stay distinct
     * even when the same bill id is added twice; no duplicate check is made here.
     */
    public void addBill(ArcBillDto dto) {
        dto.setUuid(UUID.snowFlakeId());
        billDtoList.add(dto);
        addMapping(dto);
    }

    public void addFlagBaseDto(ArcBaseDto dto) {
        flagBaseDtoList.add(dto);
    }

    public List<ArcBaseDto> getFlagBaseDtoList() {
        return flagBaseDtoList;
    }

    /**
     * Vouchers must be added this way before any add...InVoucher call, since those calls find
     * their parents through this registration.
     */
    public void addVoucher(ArcVoucherDto dto) {
        dto.setUuid(UUID.snowFlakeId());
        voucherDtoList.add(dto);
        addMapping(dto);
    }


    /**
     * Attaches a copy of the bill to every registered voucher whose id equals the bill's pid. The
     * copy, not the argument, is stored, and it is registered so later addInvoiceInBill and
     * addBankInBill calls reach it too. Example: with two vouchers of id 5 registered, a bill with
     * pid 5 and id 9 yields two copies, one under each voucher.
     */
    public void addBillInVoucher(ArcBillDto dto) {
        Long pid = dto.getPid();//凭证id
        // pid must not be null, since comparing it with 0L unboxes it; 0 means the bill has no
        // voucher.
        if (pid == 0L) {
            return;
        }
        // getMapping creates an empty entry for an unknown pid, which then also counts in size().
        Set<ArcBaseDto> arcBaseDtos = getMapping(pid);
        if (arcBaseDtos.isEmpty()) {
            return;
        }
        for (ArcBaseDto arcBaseDto : arcBaseDtos) {
            if (arcBaseDto instanceof ArcVoucherDto) {
                ArcBillDto childDto = new ArcBillDto(dto.getPid(), dto.getId(), null);
                childDto.setBusinessType(dto.getBusinessType());
                childDto.setUuid(UUID.snowFlakeId());
                childDto.setParentId(arcBaseDto.getUuid());
                Set<ArcBillDto> relBill = ((ArcVoucherDto) arcBaseDto).getVoucherBills();//凭证关联单据
                if (!relBill.isEmpty()) {
                    // Skips a voucher that already holds a bill with this id, so repeated calls
                    // add nothing; the isEmpty branch only avoids the stream on an empty set.
                    if (!relBill.stream().anyMatch(item -> item.getId().equals(dto.getId()))) {
                        relBill.add(childDto);
                        addMapping(childDto);
                    }
                } else {
                    relBill.add(childDto);
                    addMapping(childDto);
                }
            }
        }
    }


    /**
     * Follows parentId links until a node with a null or zero parentId. Example: an invoice copy
     * whose parent is a bill copy whose parent is voucher uuid 100 returns the voucher with uuid
     * 100. The uuid and every ancestor's uuid must be registered and not cleared by
     * getCacheBase64, otherwise the lookup yields null and the next line throws
     * NullPointerException.
     */
    public ArcBaseDto getRootByTree(Long uuid) {
        ArcBaseDto arcBaseDto = uuIdMappingMap.get(uuid);
        if (arcBaseDto.getParentId() != null && arcBaseDto.getParentId() != 0L) {
            return getRootByTree(arcBaseDto.getParentId());
        } else {
            return arcBaseDto;
        }
    }

    /**
     * Same attachment rule as addBillInVoucher for bank receipts, but the copies are not
     * registered in either map, so they cannot receive children later and getRootByTree cannot
     * start from them.
     */
    public void addBankInVoucher(ArcBankDto dto) {
        Long pid = dto.getPid();//凭证id
        if (pid == 0L) {
            return;
        }
        Set<ArcBaseDto> arcBaseDtos = getMapping(pid);
        if (arcBaseDtos.isEmpty()) {
            return;
        }
        for (ArcBaseDto arcBaseDto : arcBaseDtos) {
            if (arcBaseDto instanceof ArcVoucherDto) {
                ArcBankDto childDto = new ArcBankDto(dto.getPid(), dto.getId(), null);
                childDto.setUuid(UUID.snowFlakeId());
                childDto.setParentId(arcBaseDto.getUuid());
                childDto.setBusinessType(dto.getBusinessType());
                Set<ArcBankDto> relBill = ((ArcVoucherDto) arcBaseDto).getVoucherBanks();//凭证关联回单
                if (!relBill.isEmpty()) {
                    if (!relBill.stream().anyMatch(item -> item.getId().equals(dto.getId()))) {
                        relBill.add(childDto);
                    }
                } else {
                    relBill.add(childDto);
                }
            }
        }
    }


    /**
     * Same rule for custom business records, again without registering the copies; their display
     * text is set later by eachVoucher.
     */
    public void addCustomBusInVoucher(ArcCustomBusDto dto) {
        Long pid = dto.getPid();//凭证id
        if (pid == 0L) {
            return;
        }
        Set<ArcBaseDto> arcBaseDtos = getMapping(pid);
        if (arcBaseDtos.isEmpty()) {
            return;
        }
        for (ArcBaseDto arcBaseDto : arcBaseDtos) {
            if (arcBaseDto instanceof ArcVoucherDto) {
                ArcCustomBusDto childDto = new ArcCustomBusDto(dto.getPid(), dto.getId(), null);
                childDto.setUuid(UUID.snowFlakeId());
                childDto.setParentId(arcBaseDto.getUuid());
                childDto.setBusinessType(dto.getBusinessType());
                Set<ArcCustomBusDto> relBill = ((ArcVoucherDto) arcBaseDto).getCustomBuss();//凭证关联自定义业务
                if (!relBill.isEmpty()) {
                    if (!relBill.stream().anyMatch(item -> item.getId().equals(dto.getId()))) {
                        relBill.add(childDto);
                    }
                } else {
                    relBill.add(childDto);
                }
            }
        }
    }

    /**
     * Same rule for invoices attached directly to vouchers, also without registering the copies.
     */
    public void addInvoiceInVoucher(ArcInvoiceDto dto) {
        Long pid = dto.getPid();//凭证id
        if (pid == 0L) {
            return;
        }
        Set<ArcBaseDto> arcBaseDtos = getMapping(pid);
        if (arcBaseDtos.isEmpty()) {
            return;
        }
        for (ArcBaseDto arcBaseDto : arcBaseDtos) {
            if (arcBaseDto instanceof ArcVoucherDto) {
                ArcInvoiceDto childDto = new ArcInvoiceDto(dto.getPid(), dto.getId(), null);
                childDto.setUuid(UUID.snowFlakeId());
                childDto.setParentId(arcBaseDto.getUuid());
                childDto.setBusinessType(dto.getBusinessType());
                Set<ArcInvoiceDto> relBill = ((ArcVoucherDto) arcBaseDto).getVoucherInvoices();//凭证关联发票
                if (!relBill.isEmpty()) {
                    if (!relBill.stream().anyMatch(item -> item.getId().equals(dto.getId()))) {
                        relBill.add(childDto);
                    }
                } else {
                    relBill.add(childDto);
                }
            }
        }
    }

    /**
     * Attaches a copy of the invoice under every bill node whose id equals the invoice's pid,
     * which includes top-level bills from addBill and bill copies hung under vouchers; bills must
     * be attached to vouchers first for those copies to receive it. Copies are registered, so
     * getRootByTree can climb from an invoice through its bill to the voucher.
     */
    public void addInvoiceInBill(ArcInvoiceDto dto) {
        Long pid = dto.getPid();//单据id
        if (pid == 0L) {
            return;
        }
        Set<ArcBaseDto> arcBaseDtos = getMapping(pid);
        if (arcBaseDtos.isEmpty()) {
            return;
        }
        for (ArcBaseDto arcBaseDto : arcBaseDtos) {
            // The copy is built for every node with this id but only kept when that node is a
            // bill; a voucher sharing the id gets nothing.
            ArcInvoiceDto childDto = new ArcInvoiceDto(dto.getPid(), dto.getId(), null);
            childDto.setBusinessType(dto.getBusinessType());
            childDto.setUuid(UUID.snowFlakeId());
            childDto.setParentId(arcBaseDto.getUuid());
            if (arcBaseDto instanceof ArcBillDto) {
                Set<ArcInvoiceDto> relBill = ((ArcBillDto) arcBaseDto).getBillInvoices();//单据关联发票
                if (!relBill.isEmpty()) {
                    if (!relBill.stream().anyMatch(item -> item.getId().equals(dto.getId()))) {
                        relBill.add(childDto);
                        addMapping(childDto);
                    }
                } else {
                    relBill.add(childDto);
                    addMapping(childDto);
                }
            }
        }
    }

    /**
     * Bank receipt counterpart of addInvoiceInBill, with the same parent lookup, duplicate check
     * by id and registration of the copies.
     */
    public void addBankInBill(ArcBankDto dto) {
        Long pid = dto.getPid();//单据id
        if (pid == 0L) {
            return;
        }
        Set<ArcBaseDto> arcBaseDtos = getMapping(pid);
        if (arcBaseDtos.isEmpty()) {
            return;
        }
        for (ArcBaseDto arcBaseDto : arcBaseDtos) {
            ArcBankDto childDto = new ArcBankDto(dto.getPid(), dto.getId(), null);
            childDto.setBusinessType(dto.getBusinessType());
            childDto.setUuid(UUID.snowFlakeId());
            childDto.setParentId(arcBaseDto.getUuid());
            if (arcBaseDto instanceof ArcBillDto) {
                Set<ArcBankDto> relBill = ((ArcBillDto) arcBaseDto).getBillBanks();//单据关联回单
                if (!relBill.isEmpty()) {
                    if (!relBill.stream().anyMatch(item -> item.getId().equals(dto.getId()))) {
                        relBill.add(childDto);
                        addMapping(childDto);
                    }
                } else {
                    relBill.add(childDto);
                    addMapping(childDto);
                }
            }
        }
    }


    /**
     * computeIfAbsent stores the new empty set, so even a pure lookup adds a key to mappingMap.
     */
    private Set<ArcBaseDto> getMapping(Long id) {
        return mappingMap.computeIfAbsent(id, k -> new HashSet<>());
    }

    private void addMapping(ArcBaseDto dto) {
        Set<ArcBaseDto> arcBaseDtos = mappingMap.computeIfAbsent(dto.getId(), k -> new HashSet<>());
        arcBaseDtos.add(dto);
        uuIdMappingMap.put(dto.getUuid(), dto);
    }

    /**
     * Counts distinct ids in mappingMap, including empty entries left by lookups of unknown pids;
     * ids of unregistered copies are not counted.
     */
    public int size() {
        return mappingMap.size();
    }


    /**
     * 当前凭证集合（数据是平铺的）
     */
    public List<ArcBaseDto> getFlagVoucherDtoList(boolean isQuery) {
        // Flattens without deduplication.
        return getFlagVoucherDtoList(isQuery, false);
    }

    public List<ArcBaseDto> getFlagHistoryVoucherDtoList(boolean isQuery) {
        return getFlagHistoryVoucherDtoList(isQuery, false);
    }


    /**
     * Flattens every voucher tree into one depth-first list, each voucher before its children.
     * With isDistinct only the first node for each id and pid pair is kept; with isQuery the nodes
     * are filled from this batch's history log.
     */
    public List<ArcBaseDto> getFlagHistoryVoucherDtoList(boolean isQuery, boolean isDistinct) {
        // Checked before any work, because queryHistoryData filters the log by batchNum.
        if (StringUtil.isBlank(batchNum)) {
            throw new KDBizException("请录入批次号");
        }
        Map<String, String> nameMap = EafcCollectConstant.getNameMap();
        List<ArcBaseDto> baseDtoList = new ArrayList<>();
        voucherDtoList.stream().forEach(voucher -> {
            // Only top-level vouchers get this text; eachVoucher sets text only for custom
            // business children.
            voucher.setText(EafcCollectConstant.getNameMap().get(businessType));
            eachVoucher(nameMap, voucher, baseDtoList, 0);
        });
        List<ArcBaseDto> retDtoList;
        if (isDistinct) {
            retDtoList = baseDtoList.stream().filter(customDistinct()).collect(Collectors.toList());
        } else {
            retDtoList = baseDtoList;
        }
        if (isQuery) {
            queryHistoryData(retDtoList);
        }
        return retDtoList;
    }

    /**
     * 当前凭证集合（数据是平铺的）
     */
    public List<ArcBaseDto> getFlagVoucherDtoList(boolean isQuery, boolean isDistinct) {
        // Same flattening as the history variant but needs no batch number, and with isQuery reads
        // the current archive tables through queryData.
        List<ArcBaseDto> baseDtoList = new ArrayList<>();
        Map<String, String> nameMap = EafcCollectConstant.getNameMap();
        voucherDtoList.stream().forEach(voucher -> {
            voucher.setText(EafcCollectConstant.getNameMap().get(businessType));
            eachVoucher(nameMap, voucher, baseDtoList, 0);
        });
        List<ArcBaseDto> retDtoList;
        if (isDistinct) {
            retDtoList = baseDtoList.stream().filter(customDistinct()).collect(Collectors.toList());
        } else {
            retDtoList = baseDtoList;
        }
        if (isQuery) {
            queryData(retDtoList);
        }
        return retDtoList;
    }

    /**
     * 按批次号加载归档历史记录数据
     */
    public void queryHistoryData(List<ArcBaseDto> arcBaseDtos) {
        // distinct drops nodes equal by equals; grouping by id lets one log row fill every node
        // sharing the id, such as one bill hung under two vouchers.
        Map<Long, List<ArcBaseDto>> arcBaseGroup = arcBaseDtos.stream()
                .distinct()
                .collect(Collectors.groupingBy(item -> item.getId()));
        // Skips the query when there are no nodes, so no empty IN filter is sent.
        if (!arcBaseGroup.isEmpty()) {
            QFilter filter = new QFilter("billno", "=", batchNum).and("eafc_pkid", "in", arcBaseGroup.keySet());
            DynamicObjectCollection query = QueryServiceHelper.
                    query("eafc_arc_record_bil_log",
                            ARC_HISTORY_KEYS,
                            filter.toArray());
            for (int i = 0; i < query.size(); i++) {
                DynamicObject dynamicObject = query.get(i);
                // If the log holds several rows for one eafc_pkid, the last row read stays on the
                // node; nodes without a row keep their previous queryObj.
                arcBaseGroup.get(dynamicObject.getLong("eafc_pkid")).forEach(item -> item.setQueryObj(dynamicObject));
            }
        }
    }

    /**
     * 加载本次归档全部凭证及单据数据
     */
    public void loadData() {
        // Flattens both the voucher trees and the top-level bill trees, so a bill that is in
        // billDtoList and also hung under a voucher appears in the flat list more than once.
        List<ArcBaseDto> baseDtoList = new ArrayList<>();
        Map<Long, ArcBaseDto> voucherSourceMap = new HashMap<>();
        Map<String, String> nameMap = EafcCollectConstant.getNameMap();
        voucherDtoList.stream().forEach(voucher -> {
            voucher.setText(EafcCollectConstant.getNameMap().get(businessType));
            eachVoucher(nameMap, voucher, baseDtoList, 0);
        });
        billDtoList.stream().forEach(voucher -> {
            voucher.setText(EafcCollectConstant.getNameMap().get(businessType));
            eachVoucher(nameMap, voucher, baseDtoList, 0);
        });
        // collectGroup spans all business types and finds every node sharing a loaded record's id.
        Map<Long, List<ArcBaseDto>> collectGroup = baseDtoList.stream()
                .collect(Collectors.groupingBy(item -> item.getId()));
        Map<String, List<ArcBaseDto>> collectMap = baseDtoList.stream()
                .collect(Collectors.groupingBy(item -> item.getBusinessType()));
        // One load per business type, since each type is stored in its own form; each code must
        // resolve to a BusinessTypeDto, as its form id is read directly.
        for (String businessType : collectMap.keySet()) {
            BusinessTypeDto businessTypeDto = EafcCollectConstant.getBusinessTypeDtoByBusNum(businessType);
            List<ArcBaseDto> busBaseDtoList = collectMap.get(businessType);
            String allFieldSql = EafcUtil.getAllFieldSql(businessTypeDto.getFormId(), "eafc_entryfile");
            // The list may repeat an id when several nodes share it; the IN filter still matches
            // each record once.
            List<Long> collectId = busBaseDtoList.stream().map(item -> item.getId()).collect(Collectors.toList());
            DynamicObject[] dynamicObjects = BusinessDataServiceHelper.load(businessTypeDto.getFormId(), allFieldSql, new QFilter("id", "in", collectId).toArray());
            for (DynamicObject dynamicObject : dynamicObjects) {
                // collectGroup holds the same nodes whose ids went into the filter, so every
                // loaded id has a group here.
                List<ArcBaseDto> arcBaseDtos = collectGroup.get(dynamicObject.getLong("id"));
                for (ArcBaseDto arcBaseDto : arcBaseDtos) {
                    arcBaseDto.setQueryObj(dynamicObject);
                }
            }
        }
    }


    /**
     * 清空映射后序列化为Base64
     */
    public String getCacheBase64() {
        // Both lookup maps are replaced on this instance and not restored, so afterwards the
        // add...In... methods find no parents and getRootByTree fails for earlier uuids; the trees
        // remain in the voucher and bill lists and are serialized with them.
        mappingMap = new HashMap<>();
        uuIdMappingMap = new HashMap<>();
        return SerializationUtils.serializeToBase64(this);
    }

    /**
     * 加载本次归档全部凭证数据
     * 请勿随意修改
     */
    public void queryData(List<ArcBaseDto> arcBaseDtos) {
        // Invoices come from their own table, so nodes are split by type into two id groups;
        // within each group one row fills every node sharing its id.
        Map<Long, List<ArcBaseDto>> arcBaseGroup = arcBaseDtos.stream()
                .distinct()
                .filter(item -> !(item instanceof ArcInvoiceDto))
                .collect(Collectors.groupingBy(item -> item.getId()));
        Map<Long, List<ArcBaseDto>> arcInvoiceGroup = arcBaseDtos.stream()
                .distinct()
                .filter(item -> item instanceof ArcInvoiceDto)
                .collect(Collectors.groupingBy(item -> item.getId()));
        // Each query runs only when its group has ids.
        if (!arcBaseGroup.isEmpty()) {
            QFilter filter = new QFilter("id", "in", arcBaseGroup.keySet());
            DynamicObjectCollection query = QueryServiceHelper.
                    query("eafc_base_bill",
                            ARC_KEYS,
                            filter.toArray());
            for (int i = 0; i < query.size(); i++) {
                DynamicObject dynamicObject = query.get(i);
                // Rows are matched by id; a node whose id has no row keeps its previous queryObj.
                arcBaseGroup.get(dynamicObject.getLong("id")).forEach(item -> item.setQueryObj(dynamicObject));
            }
        }
        if (!arcInvoiceGroup.isEmpty()) {
            QFilter filter = new QFilter("id", "in", arcInvoiceGroup.keySet());
            DynamicObjectCollection query = QueryServiceHelper.
                    query("eafc_invoice",
                            INVOICE_KEYS,
                            filter.toArray());
            for (int i = 0; i < query.size(); i++) {
                DynamicObject dynamicObject = query.get(i);
                arcInvoiceGroup.get(dynamicObject.getLong("id")).forEach(item -> item.setQueryObj(dynamicObject));
            }
        }

    }

    /**
     * Appends the node and then its descendants depth-first, tagging each child with the relation
     * type linking it to its parent. deep is the parent's depth, 0 for a root, so the root sits at
     * depth 1 and nodes deeper than 5 are dropped with their subtrees. A voucher's children are
     * taken as invoices, banks, bills, then custom records, each set in HashSet order; a bill
     * descends into its invoices and banks; other types are added without descending.
     */
    private static void eachVoucher(Map<String, String> nameMap, ArcBaseDto baseDto, List<ArcBaseDto> baseDtoList, int deep) {
        if (baseDto == null) {
            return;
        }
        int nowDeep = deep + 1;
        if (nowDeep > 5) {
            return;
        }
        baseDtoList.add(baseDto);
        if (baseDto instanceof ArcVoucherDto) {
            ArcVoucherDto voucherDto = (ArcVoucherDto) baseDto;
            Set<ArcBillDto> voucherBills = voucherDto.getVoucherBills();
            Set<ArcBankDto> voucherBanks = voucherDto.getVoucherBanks();
            Set<ArcInvoiceDto> voucherInvoices = voucherDto.getVoucherInvoices();
            Set<ArcCustomBusDto> customBuss = voucherDto.getCustomBuss();
            for (ArcInvoiceDto invoiceDto : voucherInvoices) {
                invoiceDto.setRelEnum(ArcBaseRelTypeEnum.PZ_FP);
                eachVoucher(nameMap, invoiceDto, baseDtoList, nowDeep);
            }
            for (ArcBankDto voucherBank : voucherBanks) {
                voucherBank.setRelEnum(ArcBaseRelTypeEnum.PZ_HD);
                eachVoucher(nameMap, voucherBank, baseDtoList, nowDeep);
            }
            for (ArcBillDto voucherBill : voucherBills) {
                voucherBill.setRelEnum(ArcBaseRelTypeEnum.PZ_DY);
                eachVoucher(nameMap, voucherBill, baseDtoList, nowDeep);
            }
            for (ArcCustomBusDto customBus : customBuss) {
                // Custom records are labelled with the prefix 凭证- plus the name of their own
                // business type; a type missing from nameMap yields the text null after the
                // prefix.
                customBus.setText("凭证-" + nameMap.get(customBus.getBusinessType()));
                customBus.setRelEnum(ArcBaseRelTypeEnum.PZ_CUS);
                eachVoucher(nameMap, customBus, baseDtoList, nowDeep);
            }
        } else if (baseDto instanceof ArcBillDto) {
            ArcBillDto billDto = (ArcBillDto) baseDto;
            Set<ArcInvoiceDto> billInvoices = billDto.getBillInvoices();
            Set<ArcBankDto> billBanks = billDto.getBillBanks();
            for (ArcInvoiceDto invoiceDto : billInvoices) {
                invoiceDto.setRelEnum(ArcBaseRelTypeEnum.DY_FP);
                eachVoucher(nameMap, invoiceDto, baseDtoList, nowDeep);
            }
            for (ArcBankDto billBank : billBanks) {
                billBank.setRelEnum(ArcBaseRelTypeEnum.DY_HD);
                eachVoucher(nameMap, billBank, baseDtoList, nowDeep);
            }
        }
    }

    /**
     * Returns a stateful filter that passes only the first node for each id:pid key; for example,
     * two nodes with id 9 and pid 5 both give the key 9:5 and only the first is kept. A new set is
     * made per call, and since the HashSet is unsynchronized, the streams it filters here are
     * sequential.
     */
    public static Predicate<ArcBaseDto> customDistinct() {
        Set<String> set = new HashSet<>();
        return dto -> set.add(dto.getId() + ":" + dto.getPid());
    }


}
