/*
 * Exercises VolumeServiceImpl on archive volumes built by ArcRows. recountAndSplit links vouchers
 * to a volume out of date order, recounts, checks the derived fields and the deletion of an empty
 * volume, then splits one voucher off. booksNumbersAndBox checks the book numbering within a year
 * and month, the volume numbers given to blank volumes, and how updateVolumeBoxOpt pushes a box
 * down to the volume's files. It also checks the entity status that call sets on a volume with no
 * box. One stateless service instance serves every call.
 */
package kd.eafc.common.service.impl;

import static kd.eafc.common.ArcRows.PZ;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.Collections;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.eafc.common.ArcRows;
import kd.eafc.common.Rows;
import kd.eafc.common.util.DateUtils;

import org.junit.jupiter.api.Test;

class VolumeServiceImplTest {
    final VolumeServiceImpl service = new VolumeServiceImpl();

    /**
     * Creates a voucher file linked to the volume, with an account date of day `day` in May 2023,
     * and returns its id.
     */
    private static long voucher(DynamicObject volume, String code, int day) {
        return ArcRows.file(PZ, code, "eafc_volume_relationid", volume.getPkValue(), "eafc_account_date", DateUtils.parseDate("2023-05-" + day));
    }

    /**
     * Reloads the volume from storage so the assertions see what the service saved; it gives null
     * once the volume is deleted.
     */
    private static DynamicObject load(Object volumeId) {
        return BusinessDataServiceHelper.loadSingle(volumeId, "eafc_volume");
    }

    /** A volume recounted from its vouchers (count, number range, dates, order), an empty one deleted, a file split off */
    @Test
    void recountAndSplit() {
        DynamicObject volume = ArcRows.volume(PZ, "0201");
        DynamicObject empty = ArcRows.volume(PZ, "0202");
        // The vouchers are saved in the order day 20, day 2, day 9, so any ordering in the result
        // comes from the service, not from insertion.
        long third = voucher(volume, "记-3", 20);
        long first = voucher(volume, "记-1", 2);
        voucher(volume, "记-2", 9);
        // The second id names a volume with no vouchers, to check that recounting removes it.
        service.updateVolumeInfo(Arrays.asList((Long) volume.getPkValue(), (Long) empty.getPkValue()));
        DynamicObject counted = load(volume.getPkValue());
        // Count 3, a number range from the earliest to the latest code, and the first and last
        // account dates: 02 and 20 May.
        assertEquals("3|记-1 - 记-3|2023-05-02|2023-05-20", counted.getInt("eafc_filecount") + "|" + counted.getString("eafc_billnumrange")
                + "|" + DateUtils.format(counted.getDate("eafc_billdatestart")) + "|" + DateUtils.format(counted.getDate("eafc_billdateend")));
        // Serial numbers follow the account date: the day 2 voucher is 1 and the day 20 voucher is
        // 3.
        assertEquals(1, ArcRows.row("eafc_base_bill", "eafc_volume_serial_no", first).getInt("eafc_volume_serial_no"));
        assertEquals(3, ArcRows.row("eafc_base_bill", "eafc_volume_serial_no", third).getInt("eafc_volume_serial_no"));
        assertNull(load(empty.getPkValue()));

        // Splitting the day 20 voucher returns one result, clears its volume link to 0 and leaves
        // the volume with 2 files.
        assertEquals(1, service.splitFileAndBook(Collections.singletonList(third)).size());
        assertEquals(0L, ArcRows.row("eafc_voucher", "eafc_volume_relationid", third).getLong("eafc_volume_relationid"));
        assertEquals(2, load(volume.getPkValue()).getInt("eafc_filecount"));
    }

    /** Book numbers within one period (also one taken from the period field), volume numbers made for blank ones, the box pushed down to the files, the entity status of an unboxed volume */
    @Test
    void booksNumbersAndBox() {
        // Both volumes share year 2021 and month 7; the second has a blank volume number.
        DynamicObject[] volumes = {ArcRows.volume(PZ, "0211", "eafc_year", DateUtils.parseDate("2021-01-01"), "eafc_month", "7"),
                ArcRows.volume(PZ, "", "eafc_year", DateUtils.parseDate("2021-01-01"), "eafc_month", "7")};
        service.updateVolumesBookInfo(volumes, true);
        // Within that period the two volumes are numbered as book 1 and book 2 of a total of 2.
        assertEquals("第1册|共2册,第2册|共2册", Arrays.stream(volumes).map(v -> v.getString("eafc_book_show") + "|" + v.getString("eafc_book_total_show")).reduce((a, b) -> a + "," + b).get());
        ArcRows.volume(PZ, "0212", "eafc_year", DateUtils.parseDate("2022-01-01"), "eafc_month", "9");
        // The month is blank here, so the period (September 2022) places it beside volume 0212,
        // making it book 2 of 2.
        DynamicObject byPeriod = ArcRows.volume(PZ, "0213", "eafc_year", DateUtils.parseDate("2022-01-01"), "eafc_month", "",
                "eafc_eafc_period", DateUtils.parseDate("2022-09-01"));
        service.updateVolumesBookInfo(new DynamicObject[]{byPeriod}, true);
        assertEquals("第2册|共2册", byPeriod.getString("eafc_book_show") + "|" + byPeriod.getString("eafc_book_total_show"));

        // An existing volume number is kept, and the blank one gets "0001".
        service.updateVolumesNumInfo(volumes);
        assertEquals("0211", volumes[0].getString("eafc_eafc_volume"));
        assertEquals("0001", volumes[1].getString("eafc_eafc_volume"));

        long file = voucher(volumes[0], "记-9", 1);
        volumes[0].set("eafc_box", Rows.save("eafc_voucher_soft_box", "eafc_box_num", "H-1"));
        service.updateVolumeBoxOpt(new DynamicObject[]{volumes[0]});
        DynamicObject boxed = ArcRows.row("eafc_base_bill", "eafc_box,eafc_box_status", file);
        // After the box is set on the volume, its file carries a non-zero box id and box status
        // "3".
        assertTrue(boxed.getLong("eafc_box") != 0 && "3".equals(boxed.getString("eafc_box_status")));

        DynamicObject unboxed = ArcRows.volume(PZ, "0214");
        voucher(unboxed, "记-10", 1);
        // The second file of the unboxed volume already has entity status "2"; the volume must
        // still end with status "3".
        ArcRows.file(PZ, "记-11", "eafc_volume_relationid", unboxed.getPkValue(), "eafc_entity_status", "2");
        service.updateVolumeBoxOpt(new DynamicObject[]{unboxed});
        assertEquals("3", load(unboxed.getPkValue()).getString("eafc_eafc_eafc_entity_status"));
    }
}
