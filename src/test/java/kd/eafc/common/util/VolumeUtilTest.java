/*
 * Tests VolumeUtil on archive volumes built with ArcRows. It checks whether files fit a volume,
 * moves files into a volume, splits them off and deletes volumes left empty. It also checks the
 * date ranges and voucher number parts the volume code derives. The first test runs in order, each
 * step reading the rows the previous one wrote: relate, split, then execVolumeUpdate.
 */
package kd.eafc.common.util;

import static kd.eafc.common.ArcRows.DY;
import static kd.eafc.common.ArcRows.HD;
import static kd.eafc.common.ArcRows.PZ;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.eafc.common.ArcRows;
import kd.eafc.common.Rows;

import org.junit.jupiter.api.Test;

class VolumeUtilTest {

    /** Files checked against a volume's type, moved into it from another volume, split off again (box emptied) */
    @Test
    void relateAndSplitFiles() throws Exception {
        // Both are voucher (PZ) volumes starting at status "1"; old is where the voucher starts.
        DynamicObject old = ArcRows.volume(PZ, "0101", "eafc_volume_stauts", "1");
        DynamicObject volume = ArcRows.volume(PZ, "0102", "eafc_volume_stauts", "1");
        // The box starts at a count of 2 so the split below can be seen lowering it to 1.
        long box = Rows.save("eafc_voucher_soft_box", "eafc_billcount", 2);
        long voucher = ArcRows.file(PZ, "记-11", "eafc_volume_relationid", old.getPkValue(), "eafc_box", box);
        long bill = ArcRows.file(DY, "DJ-11");
        // A voucher and a bill (DY) are both accepted for the voucher volume, while a bank receipt
        // (HD) file is refused for a bill volume.
        assertTrue(VolumeUtil.checkFileAndBook(null, (Long) volume.getPkValue(), null, Arrays.asList(voucher, bill)));
        DynamicObject billVolume = ArcRows.volume(DY, "0103");
        assertFalse(VolumeUtil.checkFileAndBook(null, (Long) billVolume.getPkValue(), null,
                Collections.singletonList(ArcRows.file(HD, "HD-11"))));

        // After the move the voucher row carries the new volume's number and id, data status "3"
        // and volume type "2", and both volumes are at status "2".
        assertTrue(VolumeUtil.relationFileAndVolume(Arrays.asList(voucher, bill), volume.getPkValue()));
        DynamicObject moved = ArcRows.row("eafc_voucher", "eafc_volume,eafc_volume_relationid,eafc_data_stauts,eafc_volume_type", voucher);
        assertEquals("0102|" + volume.getPkValue() + "|3|2", moved.getString("eafc_volume") + "|"
                + moved.getLong("eafc_volume_relationid") + "|" + moved.getString("eafc_data_stauts") + "|" + moved.getString("eafc_volume_type"));
        assertEquals("2", ArcRows.row("eafc_volume", "eafc_volume_stauts", old.getPkValue()).getString("eafc_volume_stauts"));
        assertEquals("2", ArcRows.row("eafc_volume", "eafc_volume_stauts", volume.getPkValue()).getString("eafc_volume_stauts"));
        // One behavior log with behavior "4" is written per moved file, two for two.
        assertEquals(2, QueryServiceHelper.query("fpy_behavior_log", "id", new QFilter("eafc_bill_relationid", "in",
                Arrays.asList(voucher, bill)).and("eafc_behavior", "=", "4").toArray()).size());

        // The split clears the volume link and box to 0, sets data status to the "2" passed in,
        // and lowers the box count from 2 to 1.
        VolumeUtil.splitFileAndBookNotSupport(Collections.singletonList(voucher), "2", true);
        DynamicObject split = ArcRows.row("eafc_base_bill", "eafc_volume_relationid,eafc_box,eafc_data_stauts", voucher);
        assertEquals("0|0|2", split.getLong("eafc_volume_relationid") + "|" + split.getLong("eafc_box") + "|" + split.getString("eafc_data_stauts"));
        assertEquals(1, ArcRows.row("eafc_voucher_soft_box", "eafc_billcount", box).getInt("eafc_billcount"));

        // The old volume holds no files after the split and is deleted, while the new one still
        // holds the bill and stays.
        VolumeUtil.execVolumeUpdate(Arrays.asList(old, volume), Collections.emptyList());
        assertTrue(QueryServiceHelper.query("eafc_volume", "id", new QFilter("id", "=", old.getPkValue()).toArray()).isEmpty(), "an emptied volume is deleted");
        assertEquals(1, QueryServiceHelper.query("eafc_volume", "id", new QFilter("id", "=", volume.getPkValue()).toArray()).size(), "a volume with files stays");
    }

    /** Period ranges of report volumes (quarter, half year, 30-day months) and the calendar year at the year's end */
    @Test
    void periodRanges() {
        // Quarter 2 runs from the first second of April 1 to the last second of June 30.
        assertEquals("2024-04-01 00:00:00~2024-06-30 23:59:59", range("JB", "eafc_quarter", "2"));
        assertEquals("2024-01-01 00:00:00~2024-06-30 23:59:59", range("BNB", "eafc_halfyear", "1"));
        assertEquals("2024-07-01 00:00:00~2024-12-31 23:59:59", range("BNB", "eafc_halfyear", "2"));
        // For TYPE_PZ no cycle field is set, and the range is the whole year of eafc_year.
        Date[] year = VolumeUtil.getVolumeStartAndEnd(Rows.of("eafc_volume", "eafc_year", DateUtils.parseDate("2024-01-01")), "TYPE_PZ");
        assertEquals("2024-01-01 00:00:00~2024-12-31 23:59:59", DateUtils.format(year[0], "yyyy-MM-dd HH:mm:ss") + "~" + DateUtils.format(year[1], "yyyy-MM-dd HH:mm:ss"), "a volume's whole year");
        Date lastDays = DateUtils.parseDate("2024-12-30");
        // Month "12" of the date's year gives the first day of that month.
        assertEquals("2024-12-01", DateUtils.format(VolumeUtil.getPeriodByYearAndMonth(lastDays, "12"), "yyyy-MM-dd"));
        assertEquals("2024-01-01", DateUtils.format(VolumeUtil.getDateYearStartAndEnd(lastDays)[0], "yyyy-MM-dd"));
        assertEquals("2024-12-31", DateUtils.format(VolumeUtil.getDateMonthStartAndEnd(lastDays)[1], "yyyy-MM-dd"));
        // Leading zeros are dropped from the number after the word, and the word keeps its dash.
        assertEquals(12L, VolumeUtil.getPzNum("记-0012"));
        assertEquals("记-", VolumeUtil.getPzWord("记-0012"));
        // Month 5 gives "2", the quarter whose range, April to June, is checked above.
        assertEquals("2", VolumeUtil.getCycleStr("BB", "JB", 5));
        assertEquals("2", VolumeUtil.getMonthStrByBus(Rows.of("eafc_report_half_year", "eafc_half_year", "2"), "BB", "BNB"));
    }

    /**
     * Builds an unsaved 2024 volume whose business type number and one cycle field pick the
     * period, and formats its TYPE_BB range as start~end.
     */
    private static String range(String busNum, String cycleField, String cycle) {
        DynamicObject volume = Rows.of("eafc_volume", "eafc_year", DateUtils.parseDate("2024-01-01"),
                "eafc_eafc_business", Rows.of("eafc_business_type", "number", busNum), cycleField, cycle);
        Date[] range = VolumeUtil.getVolumeStartAndEnd(volume, "TYPE_BB");
        return DateUtils.format(range[0], "yyyy-MM-dd HH:mm:ss") + "~" + DateUtils.format(range[1], "yyyy-MM-dd HH:mm:ss");
    }
}
