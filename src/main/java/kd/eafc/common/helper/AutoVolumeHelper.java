/*
 * Groups archived bills of one archive organization, book type and business type into volumes by
 * following an auto-volume scheme, and orders the bills inside a volume. The constructor looks up
 * the business type to get the bill form id, then picks one scheme by control strategy and keeps
 * it in the scheme field, which the grouping, file sorting and naming methods read. autoVolume
 * queries bills not yet tied to a volume, keys them by the scheme's field values through
 * DetailDto, drops groups whose values fail the scheme's equal or not-equal lists, and passes the
 * rest to saveGroupMap. saveGroupMap reuses or creates a volume per group through createVolume,
 * links the bills to it in pages of 1000, saves the volume, may pack it into a new soft box,
 * resets the bills when the save fails, and finally refreshes book numbers of the saved volumes.
 * convertValue and FieldRelationEnum give the typed string form of field values that both the
 * grouping keys and the condition checks compare.
 */
package kd.eafc.common.helper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import kd.bos.context.RequestContext;
import kd.bos.dataentity.OperateOption;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.dataentity.metadata.dynamicobject.DynamicProperty;
import kd.bos.dataentity.utils.StringUtils;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.entity.MainEntityType;
import kd.bos.entity.operate.result.IOperateInfo;
import kd.bos.entity.operate.result.OperationResult;
import kd.bos.entity.property.BasedataProp;
import kd.bos.entity.property.ComboProp;
import kd.bos.entity.property.DateProp;
import kd.bos.entity.property.DateTimeProp;
import kd.bos.entity.property.DecimalProp;
import kd.bos.entity.property.IntegerProp;
import kd.bos.entity.property.TextProp;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.bos.servicehelper.operation.OperationServiceHelper;
import kd.bos.servicehelper.operation.SaveServiceHelper;
import kd.eafc.common.category.CategoryManagerHelper;
import kd.eafc.common.category.CategoryScheme;
import kd.eafc.common.category.CategorySchemeRow;
import kd.eafc.common.category.ManagementStandard;
import kd.eafc.common.constant.base.EafcBaseBillConstant;
import kd.eafc.common.constant.collect.EafcAutovolumeSchemeConstant;
import kd.eafc.common.constant.collect.EafcCollectConstant;
import kd.eafc.common.constant.collect.EafcVolumeConstant;
import kd.eafc.common.constant.fm.FpyBehaviorLogConstant;
import kd.eafc.common.dto.category.SchemeBookDto;
import kd.eafc.common.interfaces.IDataPagerExec;
import kd.eafc.common.service.BehaviorSaveService;
import kd.eafc.common.service.ICustomArcMetaGen;
import kd.eafc.common.service.IVolumeService;
import kd.eafc.common.service.IVoucherVolumeBoxService;
import kd.eafc.common.service.impl.CustomArcMetaGenImpl;
import kd.eafc.common.service.impl.VolumeServiceImpl;
import kd.eafc.common.service.impl.VoucherVolumeBoxServiceImpl;
import kd.eafc.common.util.DataPagerExecHelper;
import kd.eafc.common.util.DateUtils;
import kd.eafc.common.util.EafcOrgUtil;
import kd.eafc.common.util.EafcUtil;
import kd.eafc.common.util.MetadataUtil;
import kd.eafc.common.util.QueryUtil;
import kd.eafc.common.util.StringUtil;
import kd.eafc.common.util.VolumeUtil;

// 自动组卷
public class AutoVolumeHelper {
    private static final Log logger = LogFactory.getLog(AutoVolumeHelper.class);
    private Long arcOrgId;
    private Long bookTypeId;
    private String businessType;
    private String businessFormId;
    private Long businessId;
    private String batchNumber;
    /**
     * Scheme chosen once in the constructor by control-strategy precedence; null when getSchemes
     * finds nothing or no loaded row carries one of the four strategies checked there. Every later
     * step tests it for null before use, either directly or through checkAutoVolumeScheme.
     */
    private DynamicObject scheme;

    /**
     * Metadata of the bill form, cached at construction; getVolumeName uses it to learn whether a
     * naming field is basedata, combo or plain.
     */
    private MainEntityType busDt;

    /**
     * Compared with VolumeMode.VAR_1 in checkAutoVolumeScheme and written to fpy_volume_mode on
     * each volume saved by saveGroupMap.
     */
    private String volumeMode;

    public AutoVolumeHelper(Long arcOrgId, Long bookTypeId, String businessType, String batchNumber,
                            String volumeMode) {
        this.arcOrgId = arcOrgId;
        this.bookTypeId = bookTypeId;
        this.businessType = businessType;

        // The business type record, matched on number, supplies the bill form id (eafc_billid)
        // that all later bill queries target, and its primary key, which selects the scheme.
        DynamicObject dynamicObject = BusinessDataServiceHelper.loadSingle("eafc_business_type",
                "id,eafc_billid",
                new QFilter("number", "=", businessType).toArray());
        this.businessFormId = dynamicObject.getString("eafc_billid");
        this.businessId = dynamicObject.getLong("id");
        this.batchNumber = batchNumber;
        // isUse is true, so only schemes with the status and enable values tested in getSchemes
        // are considered.
        DynamicObject[] loadSchemes = getSchemes(arcOrgId, bookTypeId, this.businessId, true);
        if (loadSchemes == null || loadSchemes.length == 0) {
            scheme = null;
        } else {
            // The loaded schemes are split into four buckets by ctrlstrategy; the same split and
            // precedence are repeated in getScheme, so a change here has to be mirrored there.
            List<DynamicObject> privateEnt = Arrays.stream(loadSchemes)
                    .filter(item -> EafcAutovolumeSchemeConstant.Ctrlstrategy.VAR_7.getValue().equals(item.getString("ctrlstrategy")))
                    .collect(Collectors.toList());

            List<DynamicObject> freeEnt = Arrays.stream(loadSchemes)
                    .filter(item -> EafcAutovolumeSchemeConstant.Ctrlstrategy.VAR_2.getValue().equals(item.getString("ctrlstrategy")))
                    .collect(Collectors.toList());

            List<DynamicObject> zjFpEnt = Arrays.stream(loadSchemes)
                    .filter(item -> EafcAutovolumeSchemeConstant.Ctrlstrategy.VAR_1.getValue().equals(item.getString("ctrlstrategy")))
                    .collect(Collectors.toList());

            List<DynamicObject> shareEnt = Arrays.stream(loadSchemes)
                    .filter(item -> EafcAutovolumeSchemeConstant.Ctrlstrategy.VAR_5.getValue().equals(item.getString("ctrlstrategy")))
                    .collect(Collectors.toList());

            // Precedence is VAR_7, then VAR_2, then VAR_1, then VAR_5, taking the first row of the
            // first non-empty bucket. Example: schemes loaded with strategies VAR_5 and VAR_1 give
            // the VAR_1 scheme; rows with any other strategy are never chosen.
            if(!privateEnt.isEmpty())
                scheme = privateEnt.get(0);
            else if(!freeEnt.isEmpty())
                scheme = freeEnt.get(0);
            else if(!zjFpEnt.isEmpty())
                scheme = zjFpEnt.get(0);
            else if(!shareEnt.isEmpty())
                scheme = shareEnt.get(0);
            else
                scheme = null;
        }
        // Set after the scheme because it depends only on businessFormId, resolved above.
        this.busDt = EntityMetadataCache.getDataEntityType(this.businessFormId);
        this.volumeMode = volumeMode;
    }

    /**
     * 按方案排序分录对卷内文件排序，无排序分录时按卷内序号排序
     */
    public DynamicObject[] sortInVolumeFile(Long volumeId, List<Object> billIds, String inputSql){

        DynamicObject[] billObjs = null;
        // Fields every query in this method selects; in the scheme branch the sort fields are
        // appended to this list before the select string is built.
        List<String> needSql = new ArrayList<>(Arrays.asList("id", "eafc_volume", "eafc_file_code", "createtime"));

        // Without a scheme or without sort rows the files keep in-volume serial order, with the
        // caller's fields merged into the select list.
        if(scheme == null || scheme.getDynamicObjectCollection("eafc_sort_entryentity").isEmpty()) {
            // Merges the base fields with the comma-separated inputSql, dropping duplicates in
            // first-seen order. Example: inputSql "id,billno" gives
            // "id,eafc_volume,eafc_file_code,createtime,billno". inputSql must not be null because
            // split is called on it.
            String sql = Stream.concat(needSql.stream(), Arrays.stream(inputSql.split(","))).distinct().reduce((s1,s2)->s1+","+s2).orElse("");
            // Explicit bill ids take precedence over the volume id; the volume id is used only
            // when billIds is null or empty.
            if (billIds != null && !billIds.isEmpty()) {
                billObjs = QueryUtil.loadDynamicObjectListById(businessFormId, sql, billIds).toArray(new DynamicObject[0]);
            } else {
                billObjs = BusinessDataServiceHelper.load(businessFormId, sql, new QFilter("eafc_volume_relationid", "=", volumeId).toArray());
            }
            // The ordering itself is delegated to VolumeUtil.getSortFileVolumeSerialNo.
            return VolumeUtil.getSortFileVolumeSerialNo(billObjs).toArray(new DynamicObject[0]);
        }

        // Sort templates are keyed by upper-cased business type number; only scheme sort rows
        // whose field appears among that type's templates take part in ordering.
        Map<String, List<SortDto>> autoVolumeSortMap = EafcCollectConstant.getAutoVolumeSortMap();

        String businessType = this.businessType.toUpperCase(Locale.ROOT);
        List<SortDto> sortDtos = autoVolumeSortMap.get(businessType);

        DynamicObjectCollection sortEntrys = this.scheme.getDynamicObjectCollection("eafc_sort_entryentity");

        // Rows are ordered by eafc_so_priority parsed as an integer, with blank read as 1; the
        // stream sort is stable, so equal priorities keep entry order. Example: priorities "2",
        // "", "1" order as blank, "1", "2". A non-numeric priority makes Integer.parseInt throw.
        List<SortDto> sortList = sortEntrys.stream()
                .filter(row -> sortDtos.stream().anyMatch(item -> row != null && row.getString("eafc_so_field").equals(item.getField()))).sorted(Comparator.comparingInt(o ->
                        Integer.parseInt(StringUtil.isBlank(o.getString("eafc_so_priority")) ? "1" : o.getString("eafc_so_priority"))))
                .map(row -> {
                    String field = row.getString("eafc_so_field");
                    String priority = row.getString("eafc_so_priority");
                    String rule = row.getString("eafc_so_sort_rule");
                    // A template is sure to be found here because the filter above kept only rows
                    // whose field matches one.
                    SortDto findSort = sortDtos.stream().filter(item -> field.equals(item.getField())).findFirst().get();
                    // The scheme's priority and rule go onto a fresh copy, so the shared template
                    // from the constant map keeps its own values.
                    SortDto dto = findSort.copy();
                    dto.setPriority(priority);
                    dto.setRule(rule);
                    // Side effect inside the mapping: each sort field is added to the select list,
                    // and because collect runs here, the list is complete before the select string
                    // is built below.
                    needSql.add(field);
                    return dto;
                })
                .collect(Collectors.toList());

        DynamicObject[] volumeRelObjs = null;
        // Same merge as in the fallback branch, now including the sort fields, so the comparator
        // can read every field it orders by.
        String sql = Stream.concat(needSql.stream(), Arrays.stream(inputSql.split(","))).distinct().reduce((s1,s2)->s1+","+s2).orElse("");
        if (billIds != null && !billIds.isEmpty()) {
            volumeRelObjs = BusinessDataServiceHelper.load(businessFormId, sql, new QFilter("id", "in", billIds).toArray());
        } else {
            volumeRelObjs = BusinessDataServiceHelper.load(businessFormId, sql, new QFilter("eafc_volume_relationid", "=", volumeId).toArray());
        }

        // VolumeSortComparator receives the ordered SortDto list and decides the final file order.
        return Arrays.stream(volumeRelObjs).sorted(new VolumeUtil.VolumeSortComparator(sortList)).toArray(DynamicObject[]::new);
    }
    /**
     * 凭证扫描时间排序
     * */
    public DynamicObject[] sortInVolumeTime(Long volumeId, List<Object> billIds) {
        DynamicObject[] volumeRelObjs = null;

        if (billIds != null && !billIds.isEmpty()) {
            // Loads every field of the bill form, either for the given ids or for all bills linked
            // to the volume.
            volumeRelObjs = BusinessDataServiceHelper.load(businessFormId, EafcUtil.getAllFieldSql(businessFormId), new QFilter("id", "in", billIds).toArray());
        } else {
            volumeRelObjs = BusinessDataServiceHelper.load(businessFormId, EafcUtil.getAllFieldSql(businessFormId), new QFilter("eafc_volume_relationid", "=", volumeId).toArray());
        }
        // No bills means there are no scan records to consult, so an empty array is returned.
        if(volumeRelObjs == null || volumeRelObjs.length== 0) return new DynamicObject[0];

        // Bill lookup by primary key; Collectors.toMap throws IllegalStateException if the same id
        // is returned twice.
        Map<Long,DynamicObject> idToVolumeRelObjMap = Arrays.stream(volumeRelObjs).collect(Collectors.toMap(obj -> obj.getLong("id"), obj -> obj));
        // Ids are passed as strings because they filter eafc_voucher_id on the scan records.
        List<String> baseIds = Arrays.stream(volumeRelObjs).map(obj -> obj.getString("id")).collect(Collectors.toList());

        DynamicObject[] scanVoucher = BusinessDataServiceHelper.load("eafc_scan_voucher", "eafc_voucher_id,currenttime,eafc_time_millis", new QFilter("eafc_voucher_id","in",baseIds).toArray());
        // Scan records are ordered ascending by eafc_time_millis, and that order becomes the bill
        // order.
        DynamicObject[] sortedScanVoucher = Arrays.stream(scanVoucher).sorted(Comparator.comparing((DynamicObject o) -> o.getLong("eafc_time_millis"))).toArray(DynamicObject[]::new);
        // Each scan record is mapped back to its bill; bills with no scan record are left out, so
        // the result can be shorter than the loaded bills.
        List<DynamicObject> sortDynamicObject = Arrays.stream(sortedScanVoucher).map(o -> idToVolumeRelObjMap.get(o.getLong("eafc_voucher_id"))).filter(Objects::nonNull).collect(Collectors.toList());
        return sortDynamicObject.toArray(new DynamicObject[0]);
    }

    /**
     * 检验是否可以按自动分卷方案规则自动组卷
     *
     * @param volumeMode {@link EafcVolumeConstant.VolumeMode}
     * @return true-可以，false-不可以
     */
    public static boolean checkAutoVolumeScheme(DynamicObject scheme, String volumeMode) {
        if(scheme == null)
            return false;
        // The auto-pack flag is required only in mode VAR_1; other modes skip this check.
        if(volumeMode.equals(EafcVolumeConstant.VolumeMode.VAR_1.getValue())
                && !scheme.getBoolean("eafc_is_auto_pack_vol")) {
            return false;
        }
        DynamicObjectCollection schemeEntrys = scheme.getDynamicObjectCollection("eafc_entryentity");
        // A scheme without field rows gives nothing to group by, so auto-volume is refused.
        if (schemeEntrys.isEmpty()) {
            return false;
        }
        return true;
    }

    // 按方案字段对未组卷的单据分组，过滤不满足条件的分组后组卷
    public void autoVolume(QFilter beforeFilter) {
        // The conditions below are chained onto a copy instead of onto beforeFilter itself.
        QFilter copyFilter = beforeFilter.copy();
        // 只处理指定数据状态的单据
        List<String> dataStatusList = Arrays.asList(EafcBaseBillConstant.DataStauts.VAR_2.getValue(), EafcBaseBillConstant.DataStauts.VAR_12.getValue());
        // Selects bills of this business type, archive organization and book type, in one of the
        // two listed data statuses, whose volume relation is 0 or null, meaning not yet tied to a
        // volume.
        QFilter fileFilter = copyFilter
                .and("eafc_business", "is not null", null)
                .and("eafc_business.number", "=", businessType)
                .and("eafc_arcorg.id", "=", arcOrgId)
                .and("eafc_data_stauts", "in", dataStatusList)
                .and("eafc_book_type.id", "=", bookTypeId)
                .and(new QFilter("eafc_volume_relationid", "=", 0L).
                        or("eafc_volume_relationid", "is null", 0L));
        // The scheme check comes before any query, so a missing or unusable scheme ends the run
        // with nothing changed.
        if (!checkAutoVolumeScheme(scheme, volumeMode)) {
            return;
        }
        // 方案表体
        DynamicObjectCollection schemeEntrys = scheme.getDynamicObjectCollection("eafc_entryentity");

        MainEntityType entityType = EntityMetadataCache.getDataEntityType(businessFormId);
        List<String[]> fieldList = new ArrayList<>();
        Map<String, List<Object>> equalKeyMap = new HashMap<>();
        Map<String, List<Object>> noEqualKeyMap = new HashMap<>();

        // 初始化字段和字段对应的属性
        for (int i = 0; i < schemeEntrys.size(); i++) {
            DynamicObject entry = schemeEntrys.get(i);
            String archField = entry.getString("eafc_arch_field");
            DynamicProperty property = MetadataUtil.getDynamicPropertyByField(entityType, archField);
            FieldRelationEnum findEnum = FieldRelationEnum.findType(property);
            fieldList.add(new String[]{archField, findEnum.getKey()});
            // 初始化字段等于字段或不等于字段的key value
            String archCondition = entry.getString("eafc_arch_condition");
            DynamicObjectCollection subEntitys = entry.getDynamicObjectCollection("eafc_subentryentity");
            // Each sub-row names, in eafc_auto_use_field, which of its own columns holds the
            // value, so values are read through that name. Example: a sub-row whose
            // eafc_auto_use_field is "eafc_auto_int" contributes its eafc_auto_int value.
            List<Object> detailList = subEntitys.stream().map(item ->
                    item.get(item.getString("eafc_auto_use_field"))).collect(Collectors.toList());
            // 此条件不限制字段值
            if (EafcAutovolumeSchemeConstant.ArchCondition.VAR_1.getValue().equals(archCondition)) {
                // The field is still in fieldList, so it keeps splitting bills into groups even
                // though its values are not restricted.
                continue;
            }
            // 等于的添加到等于map中, 不等于的添加到不等于map中
            if (EafcAutovolumeSchemeConstant.ArchCondition.VAR_2.getValue().equals(archCondition)) {
                // A later row for the same field replaces the earlier list in either map.
                equalKeyMap.put(archField, detailList);
            } else if (EafcAutovolumeSchemeConstant.ArchCondition.VAR_3.getValue().equals(archCondition)) {
                noEqualKeyMap.put(archField, detailList);
            }
        }

        List<String> fieldKeyList = fieldList.stream().map(item -> item[0]).collect(Collectors.toList());
        String fieldQuerySql = String.join(",", fieldKeyList);
        // 查分录
        List<String> entryKeys = getEntryKeysByFieldList(fieldKeyList);
        String seqQuerySql = "";
        if (!entryKeys.isEmpty()) {
            // Adds each entry's seq column, e.g. ",eafc_entryfile.seq", so rows from the flat
            // query can be told apart.
            seqQuerySql = "," + String.join(",", entryKeys.stream().map(item -> item + ".seq").toArray(String[]::new));
        }
        // The query returns flat rows, so a bill with entry fields can come back once per entry
        // row.
        List<DynamicObject> periodList = QueryServiceHelper.query(businessFormId,
                "id,eafc_period,eafc_business.id,eafc_data_stauts," + fieldQuerySql + seqQuerySql,
                fileFilter.toArray());
        // No matching bills means no groups and no volume work.
        if (periodList.isEmpty()) {
            return;
        }
        // 过滤重复的数据
        List<DynamicObject> dealPeriodList = new ArrayList<>();
        Set<Long> repeatSet = new HashSet<>();
        periodList.forEach(item -> {
            long id = item.getLong("id");
            // Without entry fields each row is one bill and is kept as is.
            if (entryKeys.isEmpty()) {
                dealPeriodList.add(item);
            } else {
                String entryKey = entryKeys.get(0);
                String entrySeq = entryKey + ".seq";
                // Only the first entry key's seq is checked: a row is kept when that seq is 0 and
                // the bill id has not been kept before, so each bill enters grouping at most once.
                if (item.getInt(entrySeq) == 0 && repeatSet.add(id)) {
                    dealPeriodList.add(item);
                }
            }
        });

        // 过滤待组卷的数据
        DynamicObject[] businessTypes = BusinessDataServiceHelper.load("eafc_business_type", "id,number,name,status,creator,modifier,enable,createtime,modifytime,masterid,eafc_category,eafc_fcategory_code,eafc_businessname,eafc_storage_period,eafc_frecords_code,eafc_fuseing,eafc_fis_system,eafc_billid,eafc_businesstype,eafc_identification,eafc_businesscode,eafc_radiogroupfield,eafc_archive,fpy_layout_pre,fpy_layout_file,fpy_layout_report,fpy_layout_cateview,fpy_im_template,fpy_layout_volume"
                , new QFilter("number", "=", "PZ").toArray());
        Long busId = (Long) businessTypes[0].getPkValue();
        // Bills are grouped by DetailDto, whose equality compares the string form of the field
        // values, so bills with the same values share a group even though each key holds its own
        // arrays.
        Map<DetailDto, List<DynamicObject>> groupTypeMap = dealPeriodList.stream().collect(Collectors.groupingBy(item -> getGroupKey(entityType, fieldList, item)));
        // Iterates over a copy of the key set because groups are removed from groupTypeMap inside
        // the loop, which would break iteration over the live key set.
        Set<DetailDto> detailDtos = new HashSet<>(groupTypeMap.keySet());
        for (DetailDto dto : detailDtos) {
            LinkedHashMap<String[], Object> detMap = dto.getMap();
            // A group survives only when every key passes; keys with no equal or not-equal list,
            // such as the archive organization key added in getGroupKey, pass by default.
            boolean compareRet = detMap.keySet().stream()
                    .allMatch(item -> {
                        boolean ret = true;
                        String[] split = item;
                        String archField = split[0];
                        String useField = split[1];
                        // The key array is the same instance taken from the key set, which the
                        // array-keyed map needs for get to find the value.
                        Object value = detMap.get(split);

                        List<Object> equalList = equalKeyMap.get(archField);
                        // 判断字段等于字段
                        if (equalList != null && !equalList.isEmpty()) {
                            // Equal list: the group fails when its value matches none of the
                            // listed values after both sides go through convertValue. Example: int
                            // value 3 against list [3, 5] gives "3" equal to "3", so the key
                            // passes.
                            if (equalList.stream().noneMatch(obj -> StringUtil.equals(convertValue(entityType, useField, archField, value),
                                    convertValue(entityType, useField, archField, obj)))) {
                                ret = false;
                            }
                        }
                        // 判断字段不等于字段
                        List<Object> noEqualList = noEqualKeyMap.get(archField);
                        if (noEqualList != null && !noEqualList.isEmpty()) {
                            // Not-equal list: any listed value that matches after conversion
                            // rejects the group.
                            if (noEqualList.stream().anyMatch(obj -> StringUtil.equals(convertValue(entityType, useField, archField, value),
                                    convertValue(entityType, useField, archField, obj)))) {
                                ret = false;
                            }
                        }
                        return ret;
                    });
            if (!compareRet) {
                groupTypeMap.remove(dto);
            }
        }
        // 进入组卷阶段
        saveGroupMap(groupTypeMap);
    }

    private static List<String> getEntryKeysByFieldList(List<String> fieldList) {
        // Keeps the distinct prefixes of dotted field names. Example: ["eafc_period",
        // "eafc_entryfile.eafc_code", "eafc_entryfile.eafc_sign"] gives ["eafc_entryfile"].
        return fieldList.stream().filter(item -> item.split("\\.").length > 1).map(item -> item.split("\\.")[0]).distinct().collect(Collectors.toList());
    }

    /**
     * Turns each group into one volume, links its bills to that volume, and after the loop updates
     * book numbers of the volumes that saved.
     */
    private void saveGroupMap(Map<DetailDto, List<DynamicObject>> groupTypeMap) {
        // 按分组逐个组卷
        ICustomArcMetaGen metaGen = new CustomArcMetaGenImpl();
        // Records whether any group reached volume creation; it decides between the final
        // book-info update and the closing log line.
        AtomicBoolean havAutoVolume = new AtomicBoolean(false);
        // Ids of volumes whose save succeeded; only these are reloaded for the book-info update.
        Set<Long> autoVolumeIds = new HashSet<>();

        Set<DetailDto> typeGroup = groupTypeMap.keySet();
        for (DetailDto typeDto : typeGroup) {

            List<DynamicObject> groupList =groupTypeMap.get(typeDto);
            typeDto.getMap();
            // The bill ranked highest by BillPeriodComparator supplies the period whose year and
            // month place the volume in a cycle.
            DynamicObject periodDyObj = groupList.stream().max(new VolumeUtil.BillPeriodComparator()).orElse(null);
            if(periodDyObj == null)
                continue;
            Date period = periodDyObj.getDate("eafc_period");
            String year = DateUtils.getYear(period) + "";
            String month = DateUtils.getMonth(period) + 1 + "";
            // splitDate holds year then month as strings; createVolume parses both.
            String[] splitDate = new String[]{year, month};
            Map<String,Object> paramsMap = new HashMap<>();
            // A fresh helper per group provides the default category scheme for this organization
            // and book type.
            CategoryManagerHelper helper = new CategoryManagerHelper(this.arcOrgId, this.bookTypeId);
            CategoryScheme categoryScheme = helper.defaultScheme();
            // 分组首张单据用于生成案卷名
            DynamicObject firstBillDyObj = groupList.get(0);
            // createVolume may return an existing volume for the same group key instead of a new
            // one.
            DynamicObject volumeObj = createVolume(splitDate, categoryScheme, this.businessId, this.arcOrgId, this.bookTypeId, typeDto, metaGen, firstBillDyObj);
            havAutoVolume.set(true);
            // An id of 0 means the volume was not persisted; the else branch returns, which skips
            // the remaining groups and the final book-info update.
            if(volumeObj.getLong("id") != 0L) {
                // Bills are processed in pages of 1000, which bounds the id list of each "in"
                // query.
                DataPagerExecHelper<DynamicObject> dataHelper = new DataPagerExecHelper<>(groupList, 1000, paramsMap);
                dataHelper.execProvidePager(new IDataPagerExec<DynamicObject>() {
                    @Override
                    public void pageProvideList(List<DynamicObject> pageList, Map<String, Object> params, int start, int end) {
                        List<Long> billIds = pageList.stream().map(item -> item.getLong("id")).collect(Collectors.toList());
                        // Full records are reloaded from eafc_base_bill, not from the business
                        // form, before they are changed.
                        DynamicObject[] baseBillArr = BusinessDataServiceHelper.load("eafc_base_bill",
                                "id,billno,billstatus,creator,modifier,auditor,auditdate,modifytime,createtime,org,eafc_batchnum,eafc_archivenum,eafc_stock_status,eafc_data_stauts,"
                                        + "eafc_fexpire_time,eafc_transfer_time,eafc_transfer_status,eafc_entity_status,eafc_uniqueid,eafc_book_type,eafc_archive_user,eafc_entryfile.id,eafc_entryfile.eafc_filetype,eafc_entryfile.eafc_filename,"
                                        + "eafc_entryfile.eafc_fileurl,eafc_entryfile.eafc_file_createtime,eafc_entryfile.eafc_file_updatetime,eafc_entryfile.eafc_sign,eafc_entryfile.eafc_decimalfield,eafc_entryfile.eafc_filehash,"
                                        + "eafc_entryfile.eafc_code,eafc_entryfile.eafc_doc_filefd,eafc_entryfile.eafc_file_order,eafc_entryfile.eafc_file_source,eafc_entryfile.eafc_scan_type,eafc_entryfile.fpy_collect_type,eafc_entryfile.fpy_file_creater,eafc_entryfile.fpy_rotation_angle,eafc_entryfile.fpy_file_label,eafc_basedatafield,eafc_check_status,"
                                        + "eafc_file_code,eafc_file_sign,eafc_period,eafc_archive_time,eafc_update_time,eafc_business,eafc_volume,eafc_encrypt_type,eafc_file_way,eafc_filecount,eafc_pagecount,eafc_box_no,eafc_duty_user,eafc_open_log,eafc_desc,eafc_storage_period,eafc_register_time,eafc_register,eafc_relation,"
                                        + "eafc_volume_relationid,eafc_volume_serial_no,eafc_subjectword,eafc_book_relationid,eafc_volume_type,eafc_file_status,eafc_check_result,eafc_volcheck_status,eafc_volcheck_result,eafc_box_status,eafc_inspect_status,eafc_inspect_detail,eafc_remove_reason,eafc_remove_symbol,eafc_source_system,"
                                        + "eafc_arc_year,eafc_arc_month,eafc_attachment_count,eafc_sign_status,eafc_box,eafc_shelf_location_obj,eafc_volume_oldrelid,eafc_arcorg,eafc_period_new,eafc_general_org,fpy_storage_status", new QFilter[]{new QFilter("id", "in", billIds)});
                        Arrays.stream(baseBillArr).forEach(item -> {
                            // Links the bill to the volume, copies its volume number and moves the
                            // data status to VAR_3.
                            item.set("eafc_volume_relationid", volumeObj.getPkValue());
                            item.set("eafc_volume", volumeObj.getString("eafc_eafc_volume"));
                            item.set("eafc_data_stauts", EafcBaseBillConstant.DataStauts.VAR_3.getValue());
                            // Both settings are read again for each bill inside the loop.
                            boolean autoSign = ConfigHelper.getSysConfig("eafc_auto_sign");
                            boolean openSign = ConfigHelper.getSysConfig("eafc_open_sign");
                            // 自动签章
                            if(autoSign || !openSign) {
                                if("2".equals(item.getString("eafc_entity_status"))) {
                                    item.set("eafc_sign_status", "1");
                                }
                                if("1".equals(item.getString("eafc_entity_status")) && StringUtils.isEmpty(item.getString("eafc_sign_status"))) {
                                    item.set("eafc_sign_status", "2");
                                }
                            }
                        });
                        // Bills are updated before the volume is saved; the failure branch below
                        // reverses these values.
                        VolumeUtil.syncBaseBillData(baseBillArr);
                        // 保存组卷行为
                        BehaviorSaveService.saveBehavior(baseBillArr, FpyBehaviorLogConstant.Behavior.VAR_4.getValue());
                    }
                });
                // Status and mode are set after all pages are linked, just before the volume save.
                volumeObj.set("eafc_volume_stauts", EafcVolumeConstant.VolumeStauts.VAR_2.getValue());
                volumeObj.set("fpy_volume_mode", volumeMode);
                OperateOption operateOption = OperateOption.create();
                // The save is told not to update book numbers; updateVolumesBookInfo does that
                // once for all saved volumes after the loop.
                operateOption.setVariableValue("NO_UPDATE_BOOK_NUM", Boolean.TRUE.toString());
                OperationResult volumeOpResult = OperationServiceHelper.executeOperate(
                        "save", "eafc_volume",
                        new DynamicObject[]{volumeObj}, operateOption);
                if (volumeOpResult.isSuccess()) {
                    autoVolumeIds.add(volumeObj.getLong("id"));
                  // 方案要求装盒且案卷未装盒时，新建软盒并装入案卷
                  if(scheme.getBoolean("eafc_is_pack_box_vol") && volumeObj.getLong("eafc_box") == 0L){
                    // The new box takes organization, book type, business, name, year and month
                    // from the volume; its number is generated by metaGen from the box and the
                    // volume.
                    DynamicObject boxDyObj = BusinessDataServiceHelper.newDynamicObject("eafc_voucher_soft_box");
                    boxDyObj.set("eafc_arcorg", volumeObj.getDynamicObject("eafc_arcorg"));
                    boxDyObj.set("eafc_book_type", volumeObj.getDynamicObject("eafc_eafc_book_type"));
                    boxDyObj.set("eafc_business", volumeObj.getDynamicObject("eafc_eafc_business"));
                    boxDyObj.set("eafc_box_num", metaGen.generateArchiveBoxNum(boxDyObj,volumeObj));
                    boxDyObj.set("eafc_box_name", volumeObj.getString("eafc_volume_name"));
                    boxDyObj.set("eafc_boxwidth", "1");
                    boxDyObj.set("eafc_year", volumeObj.getDate("eafc_year"));
                    boxDyObj.set("eafc_month", volumeObj.getString("eafc_month"));
                    boxDyObj.set("fpy_storage_status", "1");
                    OperationResult operationResult = OperationServiceHelper.executeOperate("save",  "eafc_voucher_soft_box",new DynamicObject[]{boxDyObj}, OperateOption.create());
                    // Only when the box save succeeded and returned a key is the volume loaded
                    // into the first saved box.
                    if(operationResult.isSuccess() && !operationResult.getSuccessPkIds().isEmpty()){
                      IVoucherVolumeBoxService boxService = new VoucherVolumeBoxServiceImpl();
                      boxService.loadVolumeIntoBox(operationResult.getSuccessPkIds().get(0), new Object[]{volumeObj.getPkValue()});
                    }
                  }
                    logger.info("\u6210\u529f\u7ec4\u5377 \u6279\u6b21\u53f7:{},\u5377\u53f7:{}", batchNumber, volumeObj.getString("eafc_eafc_volume"));
                } else {
                    // Error and validation messages are joined with commas for the log line.
                    List<IOperateInfo> validateInfos = volumeOpResult.getAllErrorOrValidateInfo();
                    String errMsg = "";
                    if (validateInfos.size() > 0) {
                        List<String> collect = validateInfos.stream().map(item -> item.getMessage()).collect(Collectors.toList());
                        errMsg = StringUtil.join(collect, ",");
                    }
                    logger.warn("\u8c03\u7528\u6848\u5377\u4fdd\u5b58\u64cd\u4f5c\u5931\u8d25,\u5f00\u59cb\u56de\u6eda\u6587\u4ef6\u72b6\u6001! \u539f\u56e0:" + errMsg);
                    // 案卷保存失败则文件状态回到未组卷
                    dataHelper = new DataPagerExecHelper<>(groupList, 1000, new HashMap<>());
                    dataHelper.execProvidePager(new IDataPagerExec<DynamicObject>() {
                        @Override
                        public void pageProvideList(List<DynamicObject> pageList, Map<String, Object> params, int start, int end) {
                            List<Long> billIds = pageList.stream().map(item -> item.getLong("id")).collect(Collectors.toList());
                            DynamicObject[] baseBillArr = BusinessDataServiceHelper.load("eafc_base_bill",
                                    "id,eafc_data_stauts,eafc_file_status,eafc_file_code,eafc_check_result,eafc_inspect_status,eafc_business,eafc_volume_relationid,eafc_volume,eafc_remove_symbol,eafc_remove_reason,eafc_sign_status,eafc_entity_status", new QFilter[]{new QFilter("id", "in", billIds)});
                            Arrays.stream(baseBillArr).forEach(item -> {
                                item.set("eafc_volume_relationid", 0L);
                                item.set("eafc_volume", null);
                                item.set("eafc_data_stauts", EafcBaseBillConstant.DataStauts.VAR_2.getValue());
                                item.set("eafc_sign_status", "");
                            });
                            VolumeUtil.syncBaseBillData(baseBillArr);
                        }
                    });
                    logger.warn("\u56de\u6eda\u6587\u4ef6\u72b6\u6001\u6210\u529f! \u6279\u6b21\u53f7:{}", batchNumber);
                }
            } else {
                return;
            }
        }
        // Reloads the saved volumes by id, recomputes their book info and saves them again.
        if (havAutoVolume.get()) {
            // 更新案卷册号信息后保存
            IVolumeService volumeService = new VolumeServiceImpl();
            DynamicObject[] volumeObjs = BusinessDataServiceHelper.load("eafc_volume",
                    "id,billno,billstatus,creator,modifier,auditor,auditdate,modifytime,createtime,eafc_org,eafc_eafc_book_type,eafc_volume_name,eafc_eafc_period,eafc_eafc_basedatafield,eafc_eafc_business,eafc_volume_user,eafc_volume_time,eafc_eafc_update_time,eafc_archivenum,eafc_eafc_data_stauts,eafc_eafc_storage_period,eafc_eafc_eafc_entity_status,eafc_source_system,eafc_eafc_check_status,eafc_eafc_volume,eafc_eafc_encrypt_type,eafc_catalogue,eafc_boxcount,eafc_eafc_open_log,eafc_eafc_desc,eafc_filecount,eafc_pagecount,eafc_duty_user,eafc_save_location,eafc_reviewer,eafc_register,eafc_register_time,eafc_year,eafc_month,eafc_billdatestart,eafc_billdateend,eafc_billnumrange,eafc_attachmentcount,eafc_maskmsg,eafc_boxnumber,eafc_boxwidth,eafc_boxcapacity,eafc_volume_stauts,eafc_errmsg,eafc_halfyear,eafc_quarter,eafc_showperiod,eafc_record_pk,eafc_book_show,eafc_book_total_show,eafc_book,eafc_book_total,eafc_box,eafc_record_person,eafc_record_time,eafc_record_no,eafc_expire_time,eafc_check_result,eafc_inspect_detail,eafc_voucher_type,eafc_arch_detail,eafc_shelf_location_obj,eafc_arcorg,eafc_general_org,fpy_volume_mode", new QFilter("id", "in", autoVolumeIds).toArray());
            volumeService.updateVolumesBookInfo(volumeObjs, true);
            SaveServiceHelper.save(volumeObjs);
            logger.warn("\u7ec4\u5377\u7ed3\u675f,\u6709\u8fdb\u5165\u7ec4\u5377\u65b9\u6cd5! \u6279\u6b21\u53f7:{}", batchNumber);
        } else {
            logger.warn("\u7ec4\u5377\u7ed3\u675f,\u6ca1\u6709\u8fdb\u5165\u7ec4\u5377\u65b9\u6cd5! \u6279\u6b21\u53f7:{}", batchNumber);
        }
    }

    /**
     * Business numbers ZZ, MXZ, XJRJZ and CKRJZ take their name from metaGen; others are built
     * from the scheme's fields when the scheme passes checkAutoVolumeScheme, or fall back to
     * getDefaultVolumeName.
     */
    public String getVolumeName(ICustomArcMetaGen metaGen, DynamicObject volume, Long billId) {
        StringBuilder volumeName = new StringBuilder();
        String businessNum = volume.getDynamicObject("eafc_eafc_business").getString("number");
        if("ZZ".equals(businessNum) || "MXZ".equals(businessNum) || "XJRJZ".equals(businessNum) || "CKRJZ".equals(businessNum)) {
            volumeName = volumeName.append(metaGen.generateVolumeName(volume, billId));
        } else {
            if(checkAutoVolumeScheme(scheme, volumeMode)) {
                DynamicObject businessObj = QueryUtil.getDynamicObjectOrId("eafc_business_type", volume.get("eafc_eafc_business"));
                DynamicObject orgObj = QueryUtil.getDynamicObjectOrId("eafc_arc_org", volume.get("eafc_arcorg"));
                DynamicObject category = businessObj.getDynamicObject("eafc_category");
                String orgName = orgObj.get("name") != null ? orgObj.getString("name"): "";
                String busNum = businessObj.get("number") != null? businessObj.getString("number"): "";
                DynamicObjectCollection schemeEntrys = scheme.getDynamicObjectCollection("eafc_entryentity");
                // 组成案卷名的字段
                List<String> fieldList = new ArrayList<>();
                // The name starts with the archive organization and book type, followed by the
                // scheme's fields in row order.
                fieldList.add("eafc_arcorg");
                fieldList.add("eafc_book_type");
                schemeEntrys.forEach(item -> fieldList.add(item.getString("eafc_arch_field")));

                String sql = String.join(",", fieldList);
                // Only the bill whose id is passed is read, so a group's volume is named from one
                // bill.
                DynamicObject[] billDyObjs = BusinessDataServiceHelper.load(businessFormId, sql, new QFilter[]{new QFilter("id", "=", billId)});
                List<String> entryKeys = getEntryKeysByFieldList(fieldList);
                // A missing bill yields an empty name.
                if (billDyObjs == null || billDyObjs.length == 0) {
                    return "";
                }
                DynamicObject billDyObj = billDyObjs[0];
                for (String field : fieldList) {
                    DynamicObject dataObj = billDyObj;
                    String[] splitArr = field.split("\\.");
                    String valField = "";
                    DynamicProperty property = MetadataUtil.getDynamicPropertyByField(busDt, field);
                    // A plain field is read from the bill; a dotted field is read from the first
                    // row of its entry collection, and the field is skipped when that collection
                    // is empty.
                    if (splitArr.length == 1) {
                        valField = field;
                    } else {
                        DynamicObjectCollection dyCol = billDyObj.getDynamicObjectCollection(splitArr[0]);
                        if (dyCol.isEmpty()) {
                            continue;
                        }
                        dataObj = dyCol.get(0);
                        valField = splitArr[1];
                    }
                    String ret = "";
                    // The archive year contributes only its year plus a fixed suffix, or nothing
                    // when the date is empty.
                    if("eafc_arc_year".equals(valField))
                        ret = dataObj.getDate(valField) == null ? "" : DateUtils.getYear(dataObj.getDate(valField)) + "\u5e74_";
                    else {
                        // Basedata fields contribute their name, combo fields their display text
                        // via MetadataUtil.getComboProperty, and others their raw text, skipped
                        // when blank; each part ends with an underscore.
                        if(property instanceof BasedataProp)
                            ret = dataObj.getString(valField + ".name") + "_";
                        else if(property instanceof ComboProp)
                            ret = MetadataUtil.getComboProperty(property, dataObj.getString(valField)) + "_";
                        else
                            ret = StringUtil.isBlank(dataObj.getString(valField)) ? "" : dataObj.getString(valField) + "_";
                    }
                    volumeName.append(ret);
                }
                // Drops the trailing underscore. Example: parts "OrgA_" and "Book1_" give
                // "OrgA_Book1".
                if(volumeName.length() > 0) {
                    volumeName = new StringBuilder(volumeName.substring(0, volumeName.length() - 1));
                }
            } else {
                // Without a usable scheme the name comes from organization, year, period and
                // business names.
                DynamicObjectType dt = EafcVolumeConstant.DT;
                volumeName.append(getDefaultVolumeName(volume,dt));
            }
        }
        return volumeName.toString();
    }

    /**
     * Builds organization name, four-digit year with a fixed suffix, period text, a hyphen and the
     * business name. Example: org "OrgA", year 2023, period text "P3", business "Vouchers" gives
     * "OrgA2023" plus the suffix, then "P3-Vouchers".
     */
    private static String getDefaultVolumeName(DynamicObject volume, DynamicObjectType dt) {
        DynamicObject businessObj = QueryUtil.getDynamicObjectOrId("eafc_business_type", volume.get("eafc_eafc_business"));
        DynamicObject orgObj = QueryUtil.getDynamicObjectOrId("eafc_arc_org", volume.get("eafc_arcorg"));
        DynamicObject category = businessObj.getDynamicObject("eafc_category");
        String orgName = orgObj.get("name") != null ? orgObj.getString("name"): "";
        String busNum = businessObj.get("number") != null? businessObj.getString("number"): "";
        String businessName = businessObj.get("name") != null? businessObj.getString("name"): "";
        Date yearDate = volume.getDate("eafc_year");
        String weekYear = yearDate == null? "": DateUtils.format(yearDate,"yyyy");
        String showPeriodStr = "";
        String monthStr = getMonthString(volume, category, busNum, dt);
        String yearStr = weekYear + "\u5e74";
        String volumeName = volume.getString("eafc_volume_name");
        volumeName = orgName + yearStr + monthStr + "-" + businessName;
        return volumeName;
    }

    /**
     * Under category number BB, YB shows the month text, JB the quarter text and BNB the half-year
     * text, while other business numbers keep the raw eafc_month; other categories show the month
     * text.
     */
    private static String getMonthString(DynamicObject volume, DynamicObject category, String busNum, DynamicObjectType dt) {
        String monthStr = volume.getString("eafc_month");
        if("BB".equals(category.getString("number"))) {
            if ("YB".equals(busNum)) {
                monthStr = EafcUtil.getComboItemProp(dt, "eafc_month", monthStr);
            } else if ("JB".equals(busNum)) {
                String quarter = volume.getString("eafc_quarter");
                monthStr = EafcUtil.getComboItemProp(dt, "eafc_quarter", quarter);
            } else if ("BNB".equals(busNum)) {
                String halfyear = volume.getString("eafc_halfyear");
                monthStr = EafcUtil.getComboItemProp(dt, "eafc_halfyear", halfyear);
            }
        } else {
            monthStr = EafcUtil.getComboItemProp(dt, "eafc_month", monthStr);
        }
        return monthStr;
    }

    /**
     * Returns the volume the group's bills will be linked to; a new volume is saved here so it has
     * an id, while a reused one is only given fresh organization fields and is saved later in
     * saveGroupMap.
     */
    private DynamicObject createVolume(String[] splitDate, CategoryScheme scheme, Long busId, Long arcOrgId, Long bookTypeId, DetailDto typeDto, ICustomArcMetaGen metaGen, DynamicObject firstBillDyObj) {
        // 创建案卷,并填充必填字段
        // 根据档案单据的业务类型找到对应的户头
        CategorySchemeRow schemeRow = scheme.getCategorySchemeRowByBusId(busId);
        ManagementStandard manager = scheme.getManagementStandard(busId);
        DynamicObject busDyObj = schemeRow.getBusDyObj();
        Calendar yearCal = DateUtils.getCalendar(new Date());
        // January 1 of the group's year at 01:00; seconds and milliseconds are left from the
        // current time because this set call does not touch them.
        yearCal.set(Integer.parseInt(splitDate[0]), 0, 1, 1, 0);
        Date year = yearCal.getTime();
        int month = 0;
        // Month stays 0 when splitDate has no month or a blank one.
        if(splitDate.length > 1 && StringUtil.isNotBlank(splitDate[1])) {
            month = Integer.parseInt(splitDate[1]);
        }
        String cateNum=busDyObj.getString("eafc_category.number");
        long categoryId=busDyObj.getLong("eafc_category.id");

        String busNum = busDyObj.getString("number");

        // The cycle value comes from the category number, business number and month, and is what
        // the volume stores in its quarter, half-year or month field.
        String cycleVal = VolumeUtil.getCycleStr(cateNum, busNum, month);
        QFilter filter = VolumeUtil.getCycleFilter(busNum, year, cycleVal);
        // 判断是否已有系统生成卷关联该业务类型
        List<DynamicObject> categoryVolumes = VolumeUtil.getSystemInputVolumes(new ArrayList<>(), arcOrgId, bookTypeId, busId, typeDto);
        DynamicObject volumeObject = null;
        if (!categoryVolumes.isEmpty()) {
            volumeObject = categoryVolumes.get(categoryVolumes.size()-1);
            // 关联档案组织及统一业务主体
            DynamicObject arcOrg = QueryUtil.getDynamicObjectOrId("eafc_arc_org", arcOrgId, true);
            if (arcOrg != null) {
                volumeObject.set("eafc_arcorg", arcOrg);
                volumeObject.set("eafc_org", arcOrg.getDynamicObject("eafc_orgfield"));
                DynamicObject generalOrg = EafcOrgUtil.queryGeneralOrg(arcOrg);
                volumeObject.set("eafc_general_org", generalOrg);
            }
        } else {
            // The group key's string form is stored on the volume; it is the same text DetailDto
            // equality compares.
            String archDetailString = typeDto.getArchDetailString();
            // Book number and total for this year and cycle come from the scheme row.
            SchemeBookDto bookNum = schemeRow.getBookNum(year, cycleVal, null);
            volumeObject = BusinessDataServiceHelper.newDynamicObject("eafc_volume");
            DynamicObject arcOrg = QueryUtil.getDynamicObjectOrId("eafc_arc_org", arcOrgId, true);
            DynamicObject BookType = QueryUtil.getDynamicObjectOrId("eafc_book_type", bookTypeId);
            volumeObject.set("eafc_arcorg", arcOrg);
            // 设置统一业务主体
            DynamicObject generalOrg = EafcOrgUtil.queryGeneralOrg(arcOrg);
            volumeObject.set("eafc_general_org", generalOrg);
            volumeObject.set("eafc_org", arcOrg.getDynamicObject("eafc_orgfield"));
            volumeObject.set("eafc_eafc_book_type", BookType);
            volumeObject.set("eafc_eafc_business", busDyObj);
            volumeObject.set("eafc_arch_detail",archDetailString);
            Calendar periodCal = Calendar.getInstance();
            periodCal.setTime(year);
            // Month 0 leaves the period in January of the year.
            if(month != 0) {
                periodCal.set(Calendar.MONTH, month - 1);
            }
            volumeObject.set("eafc_eafc_period", periodCal.getTime());
            volumeObject.set("eafc_year", year);
            volumeObject.set("eafc_month", month);
            // 季、半年份
            if("JB".equals(busNum)) {
                volumeObject.set("eafc_quarter", cycleVal);
            } else if("BNB".equals(busNum)) {
                volumeObject.set("eafc_halfyear", cycleVal);
            } else {
                volumeObject.set("eafc_month", cycleVal);
            }
            volumeObject.set("eafc_eafc_basedatafield", categoryId);
            // The volume number is generated only after the fields above are set, since metaGen
            // receives the filled volume.
            String volumeNo = VolumeUtil.getVolumeNo(metaGen, volumeObject);
            volumeObject.set("eafc_eafc_volume", volumeNo);
            volumeObject.set("eafc_book", bookNum.getBookNum());
            volumeObject.set("eafc_book_total", bookNum.getBookTotal());
            volumeObject.set("eafc_volume_stauts", "1");
            volumeObject.set("eafc_volume_time", new Date());
            volumeObject.set("eafc_volume_user", RequestContext.get().getUserName());
            volumeObject.set("eafc_eafc_encrypt_type", schemeRow.getEncryptType());
            volumeObject.set("eafc_eafc_eafc_entity_status", 1);
            volumeObject.set("eafc_eafc_open_log", 1);
            volumeObject.set("eafc_eafc_storage_period", busDyObj.get("eafc_storage_period"));
            volumeObject.set("billstatus", "A");
            volumeObject.set("eafc_catalogue", manager.getCatalogueNum());
            volumeObject.set("createtime", new Date());
            // 设置案卷名
            volumeObject.set("eafc_volume_name", getVolumeName(metaGen, volumeObject, firstBillDyObj.getLong("id")));
            EafcUtil.save(volumeObject);
        }
        return volumeObject;
    }

    /**
     * Builds a group key that starts with the archive organization id under the int type key, then
     * each scheme field in order with the bill's raw value. Example: fields [["eafc_period",
     * "eafc_auto_date"]] give [eafc_arcorg, eafc_auto_int] to the org id, then [eafc_period,
     * eafc_auto_date] to the period.
     */
    private DetailDto getGroupKey(MainEntityType entityType, List<String[]> fieldList, DynamicObject dyObj) {
        LinkedHashMap<String[], Object> map = new LinkedHashMap<>();
        map.put(new String[]{"eafc_arcorg", FieldRelationEnum.intNum.getKey()}, this.arcOrgId);
        fieldList.stream().forEach(key -> {
            // The fieldList arrays themselves become map keys; an array-keyed map finds entries
            // only by these same instances.
            map.put(key, dyObj.get(key[0]));
        });
        return new DetailDto(entityType, map);
    }


    /**
     * Queries the schemes again on each call with the constructor's precedence and returns the
     * result without changing the scheme field.
     */
    public DynamicObject getScheme() {
        DynamicObject[] loadSchemes = getSchemes(arcOrgId, bookTypeId, businessId, true);
        if(loadSchemes == null || loadSchemes.length == 0) {
            return null;
        } else {
            List<DynamicObject> privateEnt = Arrays.stream(loadSchemes)
                    .filter(item -> EafcAutovolumeSchemeConstant.Ctrlstrategy.VAR_7.getValue().equals(item.getString("ctrlstrategy")))
                    .collect(Collectors.toList());

            List<DynamicObject> freeEnt = Arrays.stream(loadSchemes)
                    .filter(item -> EafcAutovolumeSchemeConstant.Ctrlstrategy.VAR_2.getValue().equals(item.getString("ctrlstrategy")))
                    .collect(Collectors.toList());

            List<DynamicObject> zjFpEnt = Arrays.stream(loadSchemes)
                    .filter(item -> EafcAutovolumeSchemeConstant.Ctrlstrategy.VAR_1.getValue().equals(item.getString("ctrlstrategy")))
                    .collect(Collectors.toList());

            List<DynamicObject> shareEnt = Arrays.stream(loadSchemes)
                    .filter(item -> EafcAutovolumeSchemeConstant.Ctrlstrategy.VAR_5.getValue().equals(item.getString("ctrlstrategy")))
                    .collect(Collectors.toList());

            if(!privateEnt.isEmpty())
                return privateEnt.get(0);
            else if(!freeEnt.isEmpty())
                return freeEnt.get(0);
            else if(!zjFpEnt.isEmpty())
                return zjFpEnt.get(0);
            else if(!shareEnt.isEmpty())
                return shareEnt.get(0);
            else
                return null;
        }
    }

    /**
     * Sort template: the field to order by, its comparison type, an optional value mapping, and
     * the rule and priority taken from a scheme sort row.
     */
    public static class SortDto {
        private String field;
        private Integer type;
        private Map<String,String> mapping;
        private String rule;
        private String priority;

        public SortDto(String field) {
            this.field = field;
            // New templates compare as text unless setType changes it.
            this.type = SORT_TYPE_TEXT;
        }

        public String getRule() {
            return rule;
        }

        public void setRule(String rule) {
            this.rule = rule;
        }

        public String getField() {
            return field;
        }

        public void setField(String field) {
            this.field = field;
        }

        public Integer getType() {
            return type;
        }

        public void setType(Integer type) {
            this.type = type;
        }

        public Map<String, String> getMapping() {
            return mapping;
        }

        public void setMapping(Map<String, String> mapping) {
            this.mapping = mapping;
        }

        public String getPriority() {
          return priority;
        }

        public void setPriority(String priority) {
          this.priority = priority;
        }

        @Override
        protected Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        /**
         * Copies every field into a new instance and the mapping into a new HashMap, so changes to
         * the copy leave the template untouched.
         */
        public SortDto copy() {
            SortDto copyDto = new SortDto(this.field);
            copyDto.setType(this.type);
            copyDto.setRule(this.rule);
            copyDto.setPriority(this.priority);
            if(this.mapping != null){
                copyDto.setMapping(new HashMap<>(this.mapping));
            }
            return copyDto;
        }
    }

    // 分组唯一键
    public static class DetailDto {
        // 键为[字段, 字段类型]，值为字段值
        private LinkedHashMap<String[], Object> map = new LinkedHashMap<>();
        /**
         * Used only by getFilterSql; equality and hashing ignore it.
         */
        private MainEntityType entityType;

        public DetailDto(MainEntityType entityType, LinkedHashMap<String[], Object> map) {
            this.map = map;
            this.entityType = entityType;
        }

        public LinkedHashMap<String[], Object> getMap() {
            return map;
        }

        public void setMap(LinkedHashMap<String[], Object> map) {
            this.map = map;
        }

        public MainEntityType getEntityType() {
            return entityType;
        }

        public void setEntityType(MainEntityType entityType) {
            this.entityType = entityType;
        }

        @Override
        public boolean equals(Object o) {

            if (this == o)
                return true;
            if (o == null || getClass() != o.getClass())
                return false;
            DetailDto detailDto = (DetailDto) o;
            // Two keys are equal when their string forms match, which makes fresh key arrays with
            // equal values group together.
            return com.google.common.base.Objects.equal(convertToStr(this.map), convertToStr(detailDto.map));
        }

        @Override
        public int hashCode() {
            // Hashes the same string equals compares, so equal keys share a hash.
            return com.google.common.base.Objects.hashCode(convertToStr(map));
        }

        /**
         * Serialises each entry as {key=field,type=typeKey,value=text}, followed by a comma, in
         * insertion order. convertValue gets no entity type, so combo values stay as raw codes.
         * Example: {key=eafc_arcorg,type=eafc_auto_int,value=100},
         */
        private static String convertToStr(LinkedHashMap<String[], Object> map) {
            StringBuilder sb = new StringBuilder();
            Set<String[]> keySet = map.keySet();
            for (String[] key : keySet) {
                String archField = key[0];
                String useField = key[1];
                Object value = map.get(key);
                sb.append("{key=").append(archField)
                        .append(",type=").append(useField)
                        .append(",value=").append(convertValue(null, useField, archField, value)).append("},");
            }
            return sb.toString();
        }

        /**
         * {@link DetailDto#getMap()}转换成 - 字段=字段类型=字段值
         */
        public String getArchDetailString() {
            return convertToStr(this.map);
        }

        /**
         * @return 拼接map转换成过滤条件 字段=字段值 and 字段=字段值
         * @see DetailDto#getMap()
         */
        public String getFilterSql() {
            StringBuilder ret = new StringBuilder();
            Set<String[]> keySet = this.map.keySet();
            for (String[] key : keySet) {
                String archField = key[0];
                String useField = key[1];
                Object value = this.map.get(key);
                String whereSql = convertValueToVolumeFilterSql(this.entityType, useField, archField, value);
                ret.append(whereSql).append(" and ");
            }
            return ret.toString();
        }
    }

    /**
     * @param entityType 实体类型
     * @param useField 字段类型
     * @param archField 字段
     * @param value 值
     * @return 字段值的字符串形式
     */
    public static String convertValue(MainEntityType entityType, String useField, String archField, Object value) {
        StringBuilder ret = new StringBuilder();
        String val = null;
        if (FieldRelationEnum.combo.getKey().equals(useField)) {
            if (StringUtil.isBlank(archField) || entityType == null) {
                val = (String) value;
            } else {
                val = EafcUtil.getComboItemProp(entityType, archField, (String) value);
            }
            ret.append(val);
        } else if (FieldRelationEnum.date.getKey().equals(useField)) {
            val = DateUtils.format((Date) value);
            ret.append(val);
        } else if (FieldRelationEnum.datetime.getKey().equals(useField)) {
            val = DateUtils.format((Date) value, "yyyy-MM-dd HH:mm:ss");
            ret.append(val);
        } else if (FieldRelationEnum.yearDate.getKey().equals(useField)) {
            val = DateUtils.format((Date) value, "yyyy");
            ret.append(val);
        } else if (FieldRelationEnum.intNum.getKey().equals(useField)) {
            // String concatenation, so a null int value becomes "null".
            val = value + "";
            ret.append(val);
        } else if(FieldRelationEnum.decimal.getKey().equals(useField)) {
            // A null decimal value throws NullPointerException here; a BigDecimal keeps its scale,
            // so 1.50 gives "1.50".
            val = value.toString();
            ret.append(val);
        } else {
            ret.append(value);
        }
        return ret.toString();
    }

    /**
     * @param entityType 实体类型
     * @param useField 字段类型
     * @param archField 字段
     * @param value 值
     * @return 组卷过滤条件sql
     */
    public static String convertValueToVolumeFilterSql(MainEntityType entityType, String useField, String archField, Object value) {
        StringBuilder ret = new StringBuilder();
        String val = null;
        DynamicProperty property = entityType.getProperty(archField);
        String alias = property.getAlias();
        if (FieldRelationEnum.combo.getKey().equals(useField)) {
            val = (String) value;
            // 单引号转义，防止拼接sql被注入
            ret.append(alias).append(" = ").append("'").append(String.valueOf(val).replace("'", "''")).append("'");
        } else if (FieldRelationEnum.date.getKey().equals(useField)) {
            // The value's day is widened to its start and end, so any time that day matches.
            Date[] startAndEndDay = DateUtils.getStartAndEndDay((Date) value);
            String start = DateUtils.format(startAndEndDay[0], "yyyy-MM-dd HH:mm:ss");
            String end = DateUtils.format(startAndEndDay[1], "yyyy-MM-dd HH:mm:ss");
            ret.append(alias).append(" >= ").append("'").append(start).append("'")
                    .append(" and ").append(alias)
                    .append(" <= ").append("'").append(end).append("'");
        } else if (FieldRelationEnum.datetime.getKey().equals(useField)) {
            Date[] startAndEndDay = DateUtils.getStartAndEndDay((Date) value);
            String start = DateUtils.format(startAndEndDay[0], "yyyy-MM-dd HH:mm:ss");
            String end = DateUtils.format(startAndEndDay[1], "yyyy-MM-dd HH:mm:ss");
            ret.append(alias).append(" >= ").append("'").append(start).append("'")
                    .append(" and ").append(alias)
                    .append(" <= ").append("'").append(end).append("'");
        } else if (FieldRelationEnum.yearDate.getKey().equals(useField)) {
            Date[] startAndEndYear = DateUtils.getStartAndEndDateYear((Date) value);
            String start = DateUtils.format(startAndEndYear[0], "yyyy-MM-dd HH:mm:ss");
            String end = DateUtils.format(startAndEndYear[1], "yyyy-MM-dd HH:mm:ss");
            ret.append(alias).append(" >= ").append("'").append(start).append("'")
                    .append(" and ").append(alias)
                    .append(" <= ").append("'").append(end).append("'");
        } else if (FieldRelationEnum.intNum.getKey().equals(useField)) {
            val = value + "";
            ret.append(alias).append(" = ").append(val);
        } else if(FieldRelationEnum.decimal.getKey().equals(useField)) {
            val = value.toString();
            ret.append(alias).append(" = ").append(val);
        } else {
            // Same quoting as the combo case. Example: O'Neil becomes alias = 'O''Neil'.
            ret.append(alias).append(" = ").append("'").append(String.valueOf(value).replace("'", "''")).append("'");
        }
        return ret.toString();
    }

    /**
     * Maps a property class to the type key stored in group keys and compared in convertValue and
     * convertValueToVolumeFilterSql.
     */
    public enum FieldRelationEnum {
        text("eafc_auto_text", TextProp.class),
        intNum("eafc_auto_int", IntegerProp.class),
        decimal("eafc_auto_decimal", DecimalProp.class),
        combo("eafc_auto_combo", ComboProp.class),
        date("eafc_auto_date", DateProp.class),
        yearDate("eafc_auto_yeardate", DateProp.class),
        datetime("eafc_auto_datetime", DateTimeProp.class);
        private String key;

        private Class<?> clazz;

        FieldRelationEnum(String key, Class<?> clazz) {
            this.key = key;
            this.clazz = clazz;
        }

        public String getKey() {
            return key;
        }

        public Class<?> getClazz() {
            return clazz;
        }

        /**
         * Collects every constant whose class is assignable from the property's class and takes
         * the first in declaration order; when several match and the property name contains
         * "year", yearDate wins. Example: a DateProp named "eafc_arc_year" matches date and
         * yearDate, so yearDate is chosen. Returns null when no constant matches.
         */
        public static FieldRelationEnum findType(DynamicProperty prop) {
            List<FieldRelationEnum> relationEnums = new ArrayList<>();
            String propName = prop.getName();
            for (FieldRelationEnum rel : FieldRelationEnum.values()) {
                if(rel.clazz.isAssignableFrom(prop.getClass()))
                    relationEnums.add(rel);
            }
            FieldRelationEnum ret = null;
            if(!relationEnums.isEmpty()){
                ret = relationEnums.get(0);
                if (relationEnums.size() > 1 && propName.contains("year")) {
                    ret = relationEnums.stream().filter(item -> "eafc_auto_yeardate".equals(item.key)).findFirst().orElse(ret);
                }
            }
            return ret;
        }
    }

    /**
     * Codes for SortDto.type; SORT_TYPE_TEXT is the default set by the SortDto constructor.
     */
    public static final Integer SORT_TYPE_TEXT = 1;
    public static final Integer SORT_TYPE_DATE = 2;
    public static final Integer SORT_TYPE_COMBO = 3;
    public static final Integer SORT_TYPE_TEXT_NUM = 4;
    public static final Integer SORT_TYPE_NUM = 5;

    public static DynamicObject[] getSchemes(Long arcOrgId, Long bookTypeId, Long businessId, boolean isUse) {
        // A scheme qualifies when it belongs to this organization with strategy VAR_7, VAR_2 or
        // VAR_1, or has strategy VAR_5 whatever its organization.
        QFilter baseDataFilter = QFilter.or(new QFilter("eafc_arcorg", "=", arcOrgId).and("ctrlstrategy", "in", Arrays.asList(EafcAutovolumeSchemeConstant.Ctrlstrategy.VAR_7.getValue(), EafcAutovolumeSchemeConstant.Ctrlstrategy.VAR_2.getValue(), EafcAutovolumeSchemeConstant.Ctrlstrategy.VAR_1.getValue())), new QFilter("ctrlstrategy", "=", EafcAutovolumeSchemeConstant.Ctrlstrategy.VAR_5.getValue()));
        // Book type and business type must match in every case.
        QFilter defaultFilter = new QFilter("eafc_book_type", "=", bookTypeId).and("eafc_business_type", "=", businessId);
        // With isUse the status must be VAR_C and enable VAR_1; getScheme and the constructor both
        // pass true.
        if(isUse) {
            defaultFilter.and("status", "=", EafcAutovolumeSchemeConstant.Status.VAR_C.getValue()).and("enable", "=", EafcAutovolumeSchemeConstant.Enable.VAR_1.getValue());
        }
        List<QFilter> filterList = new ArrayList<>();
        filterList.add(defaultFilter);
        filterList.add(baseDataFilter);
        // Both filters apply together; all fields are loaded, including the field, sub-field and
        // sort entry collections this class reads.
        return BusinessDataServiceHelper.load("eafc_autovolume_scheme", EafcUtil.getAllFieldSql("eafc_autovolume_scheme", "eafc_entryentity", "eafc_subentryentity", "eafc_sort_entryentity"), filterList.toArray(new QFilter[0]));
    }
}
