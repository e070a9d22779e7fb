/*
 * Maintains archive volumes (eafc_volume) and the base bills filed in them. Splitting files
 * detaches bills from their volumes and then hands the affected volume ids to updateVolumeInfo.
 * That method recounts each volume through updateVolumesFileInfo and updateVolumeFileInfo, saves
 * it, deletes volumes left with no files and runs four_inspect on the rest. Other entry points
 * copy a volume's box onto its bills, number the books of volumes that share an organization, book
 * type, business and cycle, and fill blank volume numbers. Apart from the static logger the class
 * keeps no state; every method works only on its arguments and on loaded records.
 */
package kd.eafc.common.service.impl;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import kd.bos.dataentity.OperateOption;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.db.tx.TX;
import kd.bos.db.tx.TXHandle;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.operation.OperationServiceHelper;
import kd.bos.servicehelper.operation.SaveServiceHelper;
import kd.eafc.common.category.CategoryManagerHelper;
import kd.eafc.common.category.CategoryScheme;
import kd.eafc.common.category.CategorySchemeRow;
import kd.eafc.common.constant.base.EafcBaseBillConstant;
import kd.eafc.common.helper.AutoVolumeHelper;
import kd.eafc.common.service.ICustomArcMetaGen;
import kd.eafc.common.service.IVolumeService;
import kd.eafc.common.util.DateUtils;
import kd.eafc.common.util.EafcUtil;
import kd.eafc.common.util.QueryUtil;
import kd.eafc.common.util.StringUtil;
import kd.eafc.common.util.VolumeUtil;

import org.apache.commons.lang.StringUtils;

public class VolumeServiceImpl implements IVolumeService {
    private static final Log log = LogFactory.getLog(VolumeServiceImpl.class);

    /**
     * For each volume, loads the bills whose eafc_volume_relationid is that volume's pk and sets
     * their box to the volume's box with status BoxStatus.VAR_3. The volume and its bills are
     * saved once per volume, so a large array means many round trips.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void updateVolumeBoxOpt(DynamicObject[] volumes) {
        List<Long> volumeIds = Arrays.stream(volumes).map(item -> item.getLong("id")).collect(Collectors.toList());
        //查询关联的凭证
        String fieldSql = EafcUtil.getAllFieldSql("eafc_base_bill", "eafc_entryfile");

        for (DynamicObject volume : volumes) {

            QFilter qFilter = new QFilter("eafc_volume_relationid", "in", volume.getPkValue());

            DynamicObject[] baseBills = BusinessDataServiceHelper.load("eafc_base_bill"
                    , fieldSql, qFilter.toArray());
            //将案卷的盒信息同步到其下所有凭证
            long volId = volume.getLong("id");
            long boxId = volume.getLong("eafc_box");
            String boxNumber = volume.getString("eafc_boxnumber");

            Arrays.stream(baseBills).forEach(dyObj -> {
                dyObj.set("eafc_box", boxId);
                dyObj.set("eafc_box_status", EafcBaseBillConstant.BoxStatus.VAR_3.getValue());
            });

            // A box id of 0 means no box is set. In that case the volume's entity status is
            // recomputed from the bills just loaded.
            if (boxId == 0L) {
                String entityStatus = VolumeUtil.getBaseBillEntityStatus(baseBills, false);
                volume.set("eafc_eafc_eafc_entity_status", entityStatus);
            }

            // The volume goes through a plain save, while the bills go through saveOperate so that
            // the bill save operation runs on them.
            SaveServiceHelper.save(new DynamicObject[]{volume});
            SaveServiceHelper.saveOperate("eafc_base_bill", baseBills, OperateOption.create());

        }

    }

    /**
     * Returns at once for an empty collection. Otherwise it refreshes each volume's file figures
     * and saves them, then splits the volumes on the new eafc_filecount: zero-count volumes are
     * deleted and the others go through four_inspect.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void updateVolumeInfo(Collection<Long> volumeIds) {
        if (volumeIds.isEmpty()) {
            return;
        }
        // Id 0 is dropped and duplicates collapse in the set, so [5, 0, 5, 7] becomes {5, 7}.
        Set<Long> volumeIdSet = volumeIds.stream().filter(item -> !new Long(0L).equals(item)).collect(Collectors.toSet());
        QFilter qVolumeFilter = new QFilter("id", "in", volumeIdSet);
        DynamicObject[] volumes = BusinessDataServiceHelper.load("eafc_volume", EafcUtil.getAllFieldSql("eafc_volume"), qVolumeFilter.toArray());

        // Must run before the save and before the split, because it writes the eafc_filecount
        // value the split reads.
        updateVolumesFileInfo(volumes);
        SaveServiceHelper.save(volumes);
        List<DynamicObject> emptyVolumes = Arrays.stream(volumes).filter(item -> item.getInt("eafc_filecount") == 0).collect(Collectors.toList());
        List<DynamicObject> noEmptyVolumes = Arrays.stream(volumes).filter(item -> item.getInt("eafc_filecount") != 0).collect(Collectors.toList());
        // 删除空卷
        if (!emptyVolumes.isEmpty()) {
            OperationServiceHelper.executeOperate("delete", "eafc_volume", emptyVolumes.toArray(new DynamicObject[0]), OperateOption.create());
        }
        // 非空卷执行四性检测
        if (!noEmptyVolumes.isEmpty()) {
            OperationServiceHelper.executeOperate("four_inspect", "eafc_volume", noEmptyVolumes.toArray(new DynamicObject[0]), OperateOption.create());
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public List<Object> splitFileAndBook(Collection<Long> fileIdList, String dataStatus) {
        // Only these fields are loaded. Any bill field read or set later in this method, or by the
        // sync it triggers, has to be in this list.
        String sql = "id,eafc_data_stauts,eafc_file_status,eafc_file_code,eafc_check_result,eafc_inspect_status," +
                "eafc_business,eafc_volume_relationid,eafc_volume,eafc_remove_symbol,eafc_remove_reason,eafc_sign_status," +
                "eafc_entity_status,eafc_volume_type,eafc_volume_serial_no,eafc_data_stauts";

        QFilter qFilter = new QFilter("id", "in", fileIdList);
        DynamicObject[] baseBills = BusinessDataServiceHelper.load("eafc_base_bill", sql, qFilter.toArray());

        // 凭证相关案卷
        Set<Long> oldBookIds = new HashSet<>();
        // 重置凭证关联案卷信息
        for (int i = 0; i < baseBills.length; i++) {
            DynamicObject baseBill = baseBills[i];
            long oldBookId = baseBill.getLong("eafc_volume_relationid");
            // A relation id of 0 means the bill is in no volume, so there is no volume to refresh.
            if (oldBookId != 0) {
                oldBookIds.add(oldBookId);
            }
            baseBill.set("eafc_volume", null);
            baseBill.set("eafc_volume_relationid", null);
            baseBill.set("eafc_volume_type", null);
            baseBill.set("eafc_volume_serial_no", null);
            // 修改凭证状态
            baseBill.set("eafc_data_stauts", dataStatus);
        }
        // 保存凭证并删除拆分出来的案卷
        List<Object> ret = new ArrayList<>();
        // TX.required joins or opens a transaction, so the bill sync and the volume updates and
        // deletions commit or roll back together.
        try (TXHandle tx = TX.required()) {
            try {
                ret = VolumeUtil.syncBaseBillData(baseBills);
                updateVolumeInfo(oldBookIds);
            } catch (Exception e) {
                tx.markRollback();
                log.warn(e);
                // Also clears any result already returned by syncBaseBillData, so the caller gets
                // an empty list on every failure.
                ret.clear();
            }
        }
        return ret;
    }

    /**
     * Same as the two-argument form, with DataStauts.VAR_2 as the status written to the detached
     * bills.
     */
    @SuppressWarnings("unchecked")
    @Override
    public List<Object> splitFileAndBook(Collection<Long> fileIdList) {
        return splitFileAndBook(fileIdList, EafcBaseBillConstant.DataStauts.VAR_2.getValue());
    }

    /**
     * Uses the default scheme from CategoryManagerHelper(0L, 0L). Volumes are grouped by an
     * "org-bookType-business" id key such as "101-3-7", and one AutoVolumeHelper is built per
     * group and shared by all its volumes. A group whose first volume has no organization is
     * skipped, so its volumes keep their old figures.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void updateVolumesFileInfo(DynamicObject[] volumeObjs) {
        CategoryManagerHelper managerHelper = new CategoryManagerHelper(0L, 0L);
        CategoryScheme categoryScheme = managerHelper.defaultScheme();
        Arrays.stream(volumeObjs).collect(Collectors.groupingBy(item -> item.getLong("eafc_arcorg.id") + "-"
                + item.getLong("eafc_eafc_book_type.id") + "-" + item.getLong("eafc_eafc_business.id")))
                .forEach((key, groupVols) -> {
                    if (groupVols == null || groupVols.isEmpty()) {
                        return;
                    }
                    DynamicObject firstVolume = groupVols.get(0);
                    DynamicObject org = firstVolume.getDynamicObject("eafc_arcorg");
                    if (org == null) {
                        return;
                    }
                    DynamicObject bookType = firstVolume.getDynamicObject("eafc_eafc_book_type");
                    DynamicObject business = firstVolume.getDynamicObject("eafc_eafc_business");
                    AutoVolumeHelper helper = new AutoVolumeHelper(org.getLong("id"), bookType.getLong("id"), business.getString("number"),null,null);
                    for (DynamicObject volume : groupVols) {
                        updateVolumeFileInfo(categoryScheme, helper, volume, org, bookType, business);
                    }
                });
    }

    /**
     * Builds a helper from org, book type and business when none is passed. It loads the volume's
     * bills in order, stamps the volume number and any box onto them and syncs them, then writes
     * the count, number range, dates, encryption type and entity status onto volumeObj. volumeObj
     * itself is not saved here; the caller saves it.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void updateVolumeFileInfo(CategoryScheme categoryScheme, AutoVolumeHelper helper, DynamicObject volumeObj,
                                     DynamicObject org, DynamicObject bookType, DynamicObject business) {
        if (helper == null) {
            helper = new AutoVolumeHelper(org.getLong("id"), bookType.getLong("id"), business.getString("number"),null,null);
        }
        long volumeId = volumeObj.getLong("id");

        DynamicObject[] pzBills;
        // The business-specific sort field names are joined with commas and appended to the select
        // list below, so the sort can use them.
        String sortSql = String.join(",", VolumeUtil.getBusinessSortField(business.getString("number")));

        // A volume mode of "3" orders bills by time. Any other value, including blank, orders them
        // by file with the explicit field list.
        if ("3".equals(volumeObj.getString("fpy_volume_mode"))) {
            pzBills = helper.sortInVolumeTime(volumeId, null);
        } else {
            pzBills = helper.sortInVolumeFile(volumeId, null,
                    "id,eafc_volume,eafc_book_relationid,eafc_file_code,"
                            + "eafc_period,eafc_business,eafc_volume_serial_no,createtime,eafc_encrypt_type,eafc_entity_status,eafc_box,eafc_box_no,eafc_box_status,"
                            + sortSql);
        }

        // The returned JSON supplies the billnumrange, startTime, endTime and entityStatus keys
        // read further down.
        JSONObject billRangeRet = VolumeUtil.getBillRange(pzBills, true);

        int voucherCount = pzBills.length;
        // With no bills the bills are left alone, but the volume still gets a count of 0, which
        // lets updateVolumeInfo delete it.
        if (voucherCount > 0) {
            //更新凭证关联案卷
            Arrays.stream(pzBills).forEach(item -> item.set("eafc_volume", volumeObj.getString("eafc_eafc_volume")));
            if (volumeObj.getLong("eafc_box") != 0) {
                Arrays.stream(pzBills).forEach(item -> {
                    item.set("eafc_box", volumeObj.getLong("eafc_box"));
                    item.set("eafc_box_status", EafcBaseBillConstant.BoxStatus.VAR_3.getValue());
                    // Bills whose entity status is EntityStatus.VAR_1 get the box and box status
                    // but keep their own box number.
                    if (!EafcBaseBillConstant.EntityStatus.VAR_1.getValue().equals(item.getString("eafc_entity_status"))) {
                        item.set("eafc_box_no", volumeObj.getString("eafc_boxnumber"));
                    }
                });
            }
            VolumeUtil.syncBaseBillData(pzBills);
        }
        //pzBills,业务类型，获取加密类型
        CategorySchemeRow schemeRow = categoryScheme.getCategorySchemeRowByBusId(business.getLong("id"));
        String encryptType = schemeRow.getEncryptType();

        volumeObj.set("eafc_filecount", voucherCount);
        // The attachment count is set to the same bill count as the file count.
        volumeObj.set("eafc_attachmentcount", voucherCount);
        volumeObj.set("eafc_billnumrange", billRangeRet.get("billnumrange"));
        volumeObj.set("eafc_billdatestart", billRangeRet.get("startTime"));
        volumeObj.set("eafc_billdateend", billRangeRet.get("endTime"));
        String volEncryptType = volumeObj.getString("eafc_eafc_encrypt_type");
        if (StringUtil.isBlank(volEncryptType)) {
            volumeObj.set("eafc_eafc_encrypt_type", encryptType);
        }
        Long boxId = volumeObj.getLong("eafc_box");
        String entityStatus = billRangeRet.getString("entityStatus");
        // The entity status comes from the bill range and is overwritten whether or not a box is
        // set.
        volumeObj.set("eafc_eafc_eafc_entity_status", entityStatus);
    }

    /**
     * Groups volumes by organization, book type and business pk, then by cycle, and hands each
     * cycle group to saveVolumeBookInfo. isContain says the passed volumes are counted on top of
     * those the category lookup returns.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void updateVolumesBookInfo(DynamicObject[] volumeObjs, boolean isContain) {
        // The key lambda also replaces the three reference fields with resolved objects, so later
        // reads of those fields get full objects.
        Map<String, List<DynamicObject>> orgBusGroup = Arrays.stream(volumeObjs).collect(Collectors.groupingBy(volumeObj -> {
            DynamicObject org1 = QueryUtil.getDynamicObjectOrId("eafc_arc_org", volumeObj.get("eafc_arcorg"));
            DynamicObject bookType1 = QueryUtil.getDynamicObjectOrId("eafc_book_type", volumeObj.get("eafc_eafc_book_type"));
            DynamicObject business1 = QueryUtil.getDynamicObjectOrId("eafc_business_type", volumeObj.get("eafc_eafc_business"));
            volumeObj.set("eafc_arcorg", org1);
            volumeObj.set("eafc_eafc_book_type", bookType1);
            volumeObj.set("eafc_eafc_business", business1);
            return org1.getPkValue() + "_" + bookType1.getPkValue() + "_" + business1.getPkValue();
        }));
        Collection<List<DynamicObject>> volumeObjVals = orgBusGroup.values();
        for (List<DynamicObject> volumeObjList : volumeObjVals) {
            DynamicObject volumeObjFirst = volumeObjList.get(0);
            DynamicObject org = QueryUtil.getDynamicObjectOrId("eafc_arc_org", volumeObjFirst.get("eafc_arcorg"));
            DynamicObject bookType = QueryUtil.getDynamicObjectOrId("eafc_book_type", volumeObjFirst.get("eafc_eafc_book_type"));
            DynamicObject business = QueryUtil.getDynamicObjectOrId("eafc_business_type", volumeObjFirst.get("eafc_eafc_business"));
            DynamicObject category = business.getDynamicObject("eafc_category");
            CategoryManagerHelper managerHelper = new CategoryManagerHelper(org.getLong("id"), bookType.getLong("id"));
            CategoryScheme categoryScheme = managerHelper.defaultScheme();
            CategorySchemeRow schemeRow = categoryScheme.getCategorySchemeRowByBusId(business.getLong("id"));
            String cycleKey = CategoryManagerHelper.getCycleKey(category, business);
            // The key is the cycle QFilter's string form, so volumes whose filters print
            // identically share a group.
            Map<String, List<DynamicObject>> volumeObjMonthGroup = volumeObjList.stream().collect(Collectors.groupingBy(item ->
                    getCycleStrFilter(item, cycleKey, schemeRow).toString()));
            Collection<List<DynamicObject>> volumeObjCycleVals = volumeObjMonthGroup.values();
            for (List<DynamicObject> volumeObjCycleList : volumeObjCycleVals) {
                saveVolumeBookInfo(isContain, volumeObjCycleList, cycleKey, schemeRow, org, bookType, business);
            }
        }
    }

    /**
     * 案卷所在周期的过滤条件；月度案卷未填月份时，年度和月份取自期间
     */
    private static QFilter getCycleStrFilter(DynamicObject volumeObj, String cycleKey, CategorySchemeRow schemeRow) {
        Date year = volumeObj.getDate("eafc_year");
        String month = volumeObj.getString(cycleKey);
        if ("eafc_month".equals(cycleKey) && StringUtils.isBlank(month)) {
            year = volumeObj.getDate("eafc_eafc_period");
            // One is added to the DateUtils.getMonth result before it becomes a string: a result
            // of 2 yields "3".
            month = DateUtils.getMonth(year) + 1 + "";
        }
        return schemeRow.getCycleStrFilter(year, month);
    }

    /**
     * Gives book numbers and totals to the volumes of one cycle. The volumes returned by
     * VolumeUtil.getCategoryVolumes are saved here, while the volumes passed in are only changed
     * in memory.
     */
    private void saveVolumeBookInfo(boolean isContain, List<DynamicObject> volumeObjCycleList, String cycleKey, CategorySchemeRow schemeRow, DynamicObject org, DynamicObject bookType, DynamicObject business) {
        QFilter cycleStrFilter = getCycleStrFilter(volumeObjCycleList.get(0), cycleKey, schemeRow);
        List<DynamicObject> volumeObjs = VolumeUtil.getCategoryVolumes(volumeObjCycleList, cycleStrFilter, org.getPkValue(), bookType.getPkValue(), business.getPkValue());
        // Book 0 means no number yet, so only nonzero numbers count as taken.
        List<Integer> havBookNums = volumeObjs.stream().map(item -> item.getInt("eafc_book")).filter(item -> item != 0).collect(Collectors.toList());
        int bookTotal;
        if (isContain) {
            // For example, 3 volumes returned by the lookup plus 2 passed in gives a total of 5,
            // shown as "共5册".
            bookTotal = volumeObjs.size() + volumeObjCycleList.size();
        } else {
            bookTotal = volumeObjs.size();
        }
        // 已保存案卷
        for (int j = 0; j < volumeObjs.size(); j++) {
            DynamicObject volumeObj = volumeObjs.get(j);
            if (volumeObj.getInt("eafc_book") == 0) {
                // An unnumbered volume takes the value VolumeUtil.complementNum gives for the
                // taken numbers and the total.
                volumeObj.set("eafc_book", VolumeUtil.complementNum(havBookNums, bookTotal));
            }
            volumeObj.set("eafc_book_total", bookTotal);
            // Book 2 is shown as "第2册".
            volumeObj.set("eafc_book_show", String.format("第%s册", volumeObj.getInt("eafc_book")));
            volumeObj.set("eafc_book_total_show", String.format("共%s册", bookTotal));
        }
        SaveServiceHelper.save(volumeObjs.toArray(new DynamicObject[0]));
        // 未保存案卷
        if (isContain) {
            // Passed-in volumes get the same numbering and total, but saving them is left to the
            // caller.
            volumeObjCycleList.forEach(volumeObj -> {
                if (volumeObj.getInt("eafc_book") == 0) {
                    volumeObj.set("eafc_book", VolumeUtil.complementNum(havBookNums, bookTotal));
                }
                volumeObj.set("eafc_book_total", bookTotal);
                volumeObj.set("eafc_book_show", String.format("第%s册", volumeObj.getInt("eafc_book")));
                volumeObj.set("eafc_book_total_show", String.format("共%s册", bookTotal));
            });
        }
    }

    /**
     * Groups records by organization and book type pk. Each record with a blank eafc_eafc_volume
     * gets a number from CustomArcMetaGenImpl.generateVolumeNum; existing numbers are kept, and
     * nothing is saved here.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void updateVolumesNumInfo(DynamicObject[] billObjs) {
        ICustomArcMetaGen metaGen = new CustomArcMetaGenImpl();
        Map<String, List<DynamicObject>> orgBusGroup = Arrays.stream(billObjs).collect(Collectors.groupingBy(billObj -> {
            DynamicObject org = QueryUtil.getDynamicObjectOrId("eafc_arc_org", billObj.get("eafc_arcorg"));
            DynamicObject bookType1 = QueryUtil.getDynamicObjectOrId("eafc_book_type", billObj.get("eafc_eafc_book_type"));
            return org.getPkValue() + "_" + bookType1.getPkValue();
        }));
        Collection<List<DynamicObject>> billObjVals = orgBusGroup.values();
        for (List<DynamicObject> billObjList : billObjVals) {
            DynamicObject billObjFirst = billObjList.get(0);
            QueryUtil.getDynamicObjectOrId("eafc_arc_org", billObjFirst.get("eafc_arcorg"));
            QueryUtil.getDynamicObjectOrId("eafc_book_type", billObjFirst.get("eafc_eafc_book_type"));
            for (DynamicObject billObj : billObjList) {
                long business = billObj.getLong("eafc_eafc_business.id");
                String volumeNum = billObj.getString("eafc_eafc_volume");
                // A filled volume number is never regenerated.
                if (StringUtils.isBlank(volumeNum)) {
                    Date year = billObj.getDate("eafc_year");
                    String genVolumeNum = metaGen.generateVolumeNum(billObj, null, null);
                    billObj.set("eafc_eafc_volume", genVolumeNum);
                }
            }
        }
    }
}
