/*
 * Tests ArchiveUtil's bookkeeping for archive tasks and its archive rules. On the bookkeeping side
 * it covers progress and status on the archive log and its detail rows, the stop check, record
 * logs for volumes and their files, and voucher file way. On the rules side it covers retention
 * expiry, duplicate bills, default inspection results, general archive bases, parsed inspection
 * details, and the file code and sign set on a voucher. Rows are saved first and then read back
 * with QueryServiceHelper, so each check depends on the saves before it.
 */
package kd.eafc.common.util.archive;

import static kd.eafc.common.ArcRows.DY;
import static kd.eafc.common.ArcRows.PZ;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.eafc.common.ArcRows;
import kd.eafc.common.Rows;
import kd.eafc.common.service.impl.CustomArcMetaGenImpl;
import kd.eafc.common.util.DateUtils;

import org.junit.jupiter.api.Test;

class ArchiveUtilTest {

    /**
     * Joins eafc_status from every row of the batch in query order, so rows with 4 and 5 would
     * read 45; with no rows the result is an empty string.
     */
    private static String status(String entity, String batch) {
        return QueryServiceHelper.query(entity, "eafc_status", new QFilter("billno", "=", batch).toArray()).stream()
                .map(r -> r.getString("eafc_status")).reduce((a, b) -> a + b).orElse("");
    }

    /** Archive progress on the log and its details, the stop flag, volume and file record logs, vouchers' file way */
    @Test
    void logsAndProgress() {
        long log = Rows.save("eafc_archive_log", "eafc_batch_num", "B-61", "eafc_status", "1", "eafc_progress", "0%");
        Rows.save("eafc_archive_detail_log", "eafc_batch_num", "B-61", "eafc_billid", 1L, "eafc_status", "1");
        // Progress and status are written to batch B-61's log, and the status also goes to that
        // batch's detail rows, as the next two checks read.
        ArchiveUtil.taskUpdate("100%", "9", "B-61", null);
        assertEquals("100%|9", ArcRows.row("eafc_archive_log", "eafc_progress", log).getString("eafc_progress") + "|"
                + ArcRows.row("eafc_archive_log", "eafc_status", log).getString("eafc_status"));
        assertEquals("9", QueryServiceHelper.queryOne("eafc_archive_detail_log", "eafc_status",
                new QFilter("eafc_batch_num", "=", "B-61").toArray()).getString("eafc_status"));
        // Status 1 is not a stop. After the same log is saved again with status 11, isStop returns
        // true.
        assertFalse(ArchiveUtil.isStop(log));
        Rows.save(Rows.of("eafc_archive_log", "id", log, "eafc_batch_num", "B-61", "eafc_status", "11"));
        assertTrue(ArchiveUtil.isStop(log));

        Object volume = ArcRows.volume(PZ, "0601").getPkValue();
        long voucher = ArcRows.file(PZ, "记-61", "eafc_volume_relationid", volume);
        long loose = ArcRows.file(PZ, "记-62");
        ArchiveUtil.updateVolumeLog("R-61", Collections.singletonList((Long) volume), "4");
        assertEquals("0601", QueryServiceHelper.queryOne("eafc_arc_record_vol_log", "eafc_volume",
                new QFilter("billno", "=", "R-61").toArray()).getString("eafc_volume"));
        // After this call with status 5 and true, the volume log reads 5, and the voucher inside
        // the volume has a bill-log row with its code.
        ArchiveUtil.updateVolumeLog("R-61", Collections.singletonList((Long) volume), "5", true);
        assertEquals("5", status("eafc_arc_record_vol_log", "R-61"));
        assertEquals("记-61", QueryServiceHelper.queryOne("eafc_arc_record_bil_log", "eafc_code",
                new QFilter("eafc_pkid", "=", voucher).toArray()).getString("eafc_code"));

        ArcRows.link("eafc_voucher_bill", "eafc_voucherid", voucher, "eafc_billid", ArcRows.file(DY, "DJ-61"));
        // The voucher linked to a DY bill gets file way 2, and the voucher with no links gets 1.
        ArchiveUtil.updateVoucherFileWay(Arrays.asList(voucher, loose), Collections.emptyList(), Collections.emptyList(),
                Collections.emptyList(), Collections.emptyList());
        assertEquals("2|1", ArcRows.row("eafc_voucher", "eafc_file_way", voucher).getString("eafc_file_way") + "|"
                + ArcRows.row("eafc_voucher", "eafc_file_way", loose).getString("eafc_file_way"));
    }

    /** Retention expiry, duplicate bills, default check result, general archive base numbers, inspection details */
    @Test
    void rules() {
        // Storage period 1 adds ten years to the start date, period 3 gives a fixed far end, and
        // the unknown code 7 gives null.
        assertEquals("2034-05-06", DateUtils.format(ArchiveUtil.getExpireTimeByStoragePeriod(DateUtils.parseDate("2024-05-06"), "1")));
        assertEquals("9999-12-31", DateUtils.format(ArchiveUtil.getExpireTimeByStoragePeriod(DateUtils.parseDate("2024-05-06"), "3")));
        assertNull(ArchiveUtil.getExpireTimeByStoragePeriod(DateUtils.parseDate("2024-05-06"), "7"));

        DynamicObject bill = Rows.of("eafc_bill", "eafc_arcorg", ArcRows.ORG, "eafc_book_type", ArcRows.BOOK,
                "eafc_period", DateUtils.parseDate("2024-06-03"), "eafc_billno", "BX-61", "eafc_billname", "报销单");
        // The second argument is an id to leave out of the search, as the check with the bill's
        // own id below shows; nothing is saved yet, so no duplicate is found.
        assertFalse(ArchiveUtil.checkBusinessRepeat(bill, 0L));
        Rows.save(bill);
        DynamicObject again = Rows.of("eafc_bill", "eafc_arcorg", ArcRows.ORG, "eafc_book_type", ArcRows.BOOK,
                "eafc_period", DateUtils.parseDate("2024-06-28"), "eafc_billno", "BX-61", "eafc_billname", "报销单");
        // The same org, book, number and name with a period later in the same month still count as
        // a duplicate.
        assertTrue(ArchiveUtil.checkBusinessRepeat(again, 0L));
        assertFalse(ArchiveUtil.checkBusinessRepeat(bill, bill.getPkValue()));

        long file = ArcRows.file(DY, "DJ-62", "eafc_batchnum", "B-62", "eafc_check_result", "");
        // The file of batch B-62 with an empty check result receives the pass text.
        ArchiveUtil.setDefaultInspectResult("B-62", 0L, true);
        assertEquals("检测通过", ArcRows.row("eafc_bill", "eafc_check_result", file).getString("eafc_check_result"));

        DynamicObject org = Rows.of("bos_org", "name", "分公司");
        Rows.save(org);
        ArchiveUtil.createBookManager(org, ArcRows.BOOK);
        // Calling twice for the same org and book still leaves exactly one base, numbered A001.
        ArchiveUtil.createBookManager(org, ArcRows.BOOK);
        List<DynamicObject> bases = QueryServiceHelper.query("eafc_general_archive_base", "number",
                new QFilter("eafc_org", "=", org.getPkValue()).toArray());
        assertEquals("A001", bases.get(0).getString("number"));
        assertEquals(1, bases.size());

        DynamicObject detail = Rows.of("eafc_inspect_detail", "eafc_real_check_detail_tag", "[{\"number\":\"R1\",\"access\":true}]");
        Rows.save(detail);
        Rows.save("eafc_four_inspect_result", "eafc_inspect_detail", detail);
        // The JSON tag on the detail is parsed into the realInspect list, and its first entry
        // keeps number R1.
        assertEquals("R1", ArchiveUtil.getInspectResult((Long) detail.getPkValue()).get("realInspect").get(0).getNumber());

        DynamicObject voucher = Rows.of("eafc_voucher", "eafc_business", PZ, "eafc_arcorg", ArcRows.ORG, "eafc_voucher_type", "记",
                "eafc_vouchernum", "0007", "eafc_period", DateUtils.parseDate("2024-03-01"));
        ArchiveUtil.updateBizData(new CustomArcMetaGenImpl(), voucher);
        // The file code joins voucher type and number; the file sign joins the period's year-month
        // with the type.
        assertEquals("记0007|2024-03记", voucher.getString("eafc_file_code") + "|" + voucher.getString("eafc_file_sign"));
    }
}
