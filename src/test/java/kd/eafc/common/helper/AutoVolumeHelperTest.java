/*
 * Runs AutoVolumeHelper against rows saved through the ArcRows and Rows fixtures, then reads the
 * results back from the store. The class shares one piece of state: the auto-volume scheme for
 * BOOK, saved in the static initializer. autoVolume relies on that scheme being in place before it
 * builds its helper. freeAllocationScheme saves its own book and scheme, and
 * scanOrderAndDefaultName uses the fixture's default book. Each test makes its files, calls the
 * helper and checks the volume relations, the volume fields and the file order that the sort
 * methods return.
 */
package kd.eafc.common.helper;

import static kd.eafc.common.ArcRows.DY;
import static kd.eafc.common.ArcRows.PZ;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.eafc.common.ArcRows;
import kd.eafc.common.Rows;
import kd.eafc.common.service.impl.CustomArcMetaGenImpl;
import kd.eafc.common.util.DateUtils;

import org.junit.jupiter.api.Test;

class AutoVolumeHelperTest {
    /**
     * The scheme below and every voucher made by voucher() reference this book, and autoVolume
     * builds its helper with the same id; a different book on either side would leave the vouchers
     * with no scheme to group them.
     */
    static final DynamicObject BOOK = ArcRows.upsert("eafc_book_type", "F-BOOK4", "name", "自动组卷账簿");

    static {
        // the scheme: group vouchers by voucher type, leave "转" out, sort files by voucher number descending
        DynamicObject scheme = Rows.of("eafc_autovolume_scheme", "ctrlstrategy", "5", "eafc_book_type", BOOK,
                "eafc_business_type", PZ, "status", "C", "enable", "1", "eafc_is_auto_pack_vol", true);
        DynamicObject entry = scheme.getDynamicObjectCollection("eafc_entryentity").addNew();
        entry.set("eafc_arch_field", "eafc_voucher_type");
        entry.set("eafc_arch_condition", "3");
        // The sub-entry under the voucher-type entry carries the text 转, which autoVolume expects
        // to stay out of every volume.
        DynamicObject not = entry.getDynamicObjectCollection("eafc_subentryentity").addNew();
        not.set("eafc_auto_use_field", "eafc_auto_text");
        not.set("eafc_auto_text", "转");
        DynamicObject sort = scheme.getDynamicObjectCollection("eafc_sort_entryentity").addNew();
        sort.set("eafc_so_field", "eafc_vouchernum");
        sort.set("eafc_so_priority", "1");
        sort.set("eafc_so_sort_rule", "desc");
        Rows.save(scheme);
    }

    /**
     * Makes an unfiled voucher in batch B-41, with its volume relation at 0 and its period on the
     * given day of March 2022; its number is also its file code.
     */
    private static long voucher(String code, String type, int day) {
        return ArcRows.file(PZ, code, "eafc_book_type", BOOK, "eafc_batchnum", "B-41", "eafc_voucher_type", type, "eafc_vouchernum", code,
                "eafc_volume_relationid", 0L, "eafc_period", DateUtils.parseDate("2022-03-" + day));
    }

    /** Unfiled vouchers grouped by the scheme into new volumes (one per voucher type, "转" left out), files sorted by it */
    @Test
    void autoVolume() {
        long a = voucher("记-2", "记", 10);
        long b = voucher("记-7", "记", 15);
        long c = voucher("收-1", "收", 20);
        long left = voucher("转-1", "转", 25);
        AutoVolumeHelper helper = new AutoVolumeHelper((Long) ArcRows.ORG.getPkValue(), (Long) BOOK.getPkValue(), "PZ", "B-41", "1");
        helper.autoVolume(new QFilter("eafc_batchnum", "=", "B-41"));

        // The indexes follow a, b, c, left: 0 and 1 are the two 记 vouchers, 2 is the 收 one and 3
        // is the 转 one, whose relation stays at 0.
        List<Long> volumeIds = Arrays.asList(a, b, c, left).stream()
                .map(id -> ArcRows.row("eafc_base_bill", "eafc_volume_relationid", id).getLong("eafc_volume_relationid")).collect(Collectors.toList());
        assertEquals(volumeIds.get(0), volumeIds.get(1));
        assertEquals(0L, volumeIds.get(3));
        DynamicObject volume = BusinessDataServiceHelper.loadSingle(volumeIds.get(0), "eafc_volume");
        // The volume takes year 2022-01-01, period 2022-03-01 and month 3 from the vouchers' March
        // 2022 dates; joining the fields with | lets one assert report them all.
        assertEquals("2022-01-01|2022-03-01|3|2|财务档案馆_自动组卷账簿_记", DateUtils.format(volume.getDate("eafc_year")) + "|"
                + DateUtils.format(volume.getDate("eafc_eafc_period")) + "|" + volume.getString("eafc_month") + "|"
                + volume.getString("eafc_volume_stauts") + "|" + volume.getString("eafc_volume_name"));
        // There are two volumes, for 记 and for 收, each numbered out of a total of 2; they are
        // compared as a set because the test does not fix which one comes first.
        assertEquals(Set.of("第1册|共2册", "第2册|共2册"), Stream.of(volumeIds.get(0), volumeIds.get(2))
                .map(id -> ArcRows.row("eafc_volume", "eafc_book_show,eafc_book_total_show", id))
                .map(v -> v.getString("eafc_book_show") + "|" + v.getString("eafc_book_total_show")).collect(Collectors.toSet()));

        // The scheme's sort rule orders by voucher number descending, so 记-7 comes before 记-2.
        DynamicObject[] sorted = helper.sortInVolumeFile(volumeIds.get(0), null, "eafc_file_code");
        assertEquals("记-7,记-2", Arrays.stream(sorted).map(o -> o.getString("eafc_file_code")).collect(Collectors.joining(",")));
    }

    /** A scheme of this archive org with free allocation (ctrlstrategy "2") is found */
    @Test
    void freeAllocationScheme() {
        DynamicObject book = ArcRows.upsert("eafc_book_type", "F-BOOK4F", "name", "自由分配账簿");
        // Unlike the static scheme, this one is tied to the archive org through eafc_arcorg and to
        // a book of its own.
        Rows.save("eafc_autovolume_scheme", "ctrlstrategy", "2", "eafc_arcorg", ArcRows.ORG, "eafc_book_type", book,
                "eafc_business_type", PZ, "status", "C", "enable", "1");
        assertNotNull(new AutoVolumeHelper((Long) ArcRows.ORG.getPkValue(), (Long) book.getPkValue(), "PZ", null, null).getScheme());
    }

    /** Files sorted by scan time; the default volume name when no scheme applies */
    @Test
    void scanOrderAndDefaultName() {
        DynamicObject volume = ArcRows.volume(DY, "0401", "eafc_year", DateUtils.parseDate("2024-01-01"), "eafc_month", "3");
        long first = ArcRows.file(DY, "DJ-41", "eafc_volume_relationid", volume.getPkValue());
        long second = ArcRows.file(DY, "DJ-42", "eafc_volume_relationid", volume.getPkValue());
        // Scan times run opposite to creation order, with second at 100 and first at 200, so
        // sorting by scan time gives DJ-42 and then DJ-41.
        Rows.save("eafc_scan_voucher", "eafc_voucher_id", second, "eafc_time_millis", 100L);
        Rows.save("eafc_scan_voucher", "eafc_voucher_id", first, "eafc_time_millis", 200L);
        AutoVolumeHelper helper = new AutoVolumeHelper((Long) ArcRows.ORG.getPkValue(), (Long) ArcRows.BOOK.getPkValue(), "DY", null, null);
        assertEquals("DJ-42,DJ-41", Arrays.stream(helper.sortInVolumeTime((Long) volume.getPkValue(), null))
                .map(o -> o.getString("eafc_file_code")).collect(Collectors.joining(",")));
        // The volume's year 2024 and month 3 feed the expected name.
        assertEquals("财务档案馆2024年3月-原始单据", helper.getVolumeName(new CustomArcMetaGenImpl(), volume, first));
    }
}
