/*
 * Backs up a voucher volume with VolumeBackLogHelper under batch YJ-71, then checks the volume log
 * and the bill-log rows written for each file reached through the voucher's links. It then checks
 * that the tree rebuilt from the backup keeps the links as they were at backup time. The link
 * added after the backup is what makes this last check meaningful, so the backup must come first.
 */
package kd.eafc.common.util.archive;

import static kd.eafc.common.ArcRows.DY;
import static kd.eafc.common.ArcRows.HD;
import static kd.eafc.common.ArcRows.PZ;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Arrays;
import java.util.Collections;
import java.util.stream.Collectors;

import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.eafc.common.ArcRows;

import org.junit.jupiter.api.Test;

class VolumeBackLogHelperTest {

    /** A voucher volume backed up under a batch (volume, files, links) and its tree rebuilt from the backup alone */
    @Test
    void backUpAndRebuild() {
        Object volume = ArcRows.volume(PZ, "0701").getPkValue();
        long voucher = ArcRows.file(PZ, "记-71", "eafc_volume_relationid", volume);
        long bill = ArcRows.file(DY, "DJ-71");
        long bank = ArcRows.file(HD, "HD-71");
        long invoice = ArcRows.invoice("FP-71");
        long billInvoice = ArcRows.invoice("FP-72");
        ArcRows.link("eafc_voucher_bill", "eafc_voucherid", voucher, "eafc_billid", bill);
        ArcRows.link("eafc_voucher_bank_receipt", "eafc_voucherid", voucher, "eafc_bankreceiptid", bank);
        ArcRows.link("eafc_voucher_invoice", "eafc_voucherid", voucher, "eafc_invoiceid", invoice);
        ArcRows.link("eafc_bill_invoice", "eafc_billid", bill, "eafc_invoiceid", billInvoice);

        VolumeBackLogHelper helper = new VolumeBackLogHelper("YJ-71");
        // The helper keeps the batch given to its constructor, and both the backup and the rebuild
        // use it.
        helper.backVolume(Collections.singletonList((Long) volume));
        assertEquals("0701", QueryServiceHelper.queryOne("eafc_arc_record_vol_log", "eafc_volume",
                new QFilter("billno", "=", "YJ-71").toArray()).getString("eafc_volume"));
        // Sorted by eafc_code, the five codes are the voucher, its bill, bank receipt and invoice,
        // and the invoice linked only to the bill, so links are followed one step past the
        // voucher's bill.
        assertEquals(Arrays.asList("DJ-71", "FP-71", "FP-72", "HD-71", "记-71"), QueryServiceHelper.query("eafc_arc_record_bil_log",
                "eafc_code", new QFilter("billno", "=", "YJ-71").toArray(), "eafc_code").stream()
                .map(r -> r.getString("eafc_code")).collect(Collectors.toList()));

        // the links change after the backup: the rebuilt tree still shows them as backed up
        ArcRows.link("eafc_voucher_bill", "eafc_voucherid", voucher, "eafc_billid", ArcRows.file(DY, "DJ-79"));
        // With true, the list starts with the voucher itself, whose rel enum is null, followed by
        // its invoice, bank receipt and bill, and then the bill's invoice; DJ-79, linked after the
        // backup, does not appear.
        assertEquals(Arrays.asList("null>记-71", "PZ_FP>FP-71", "PZ_HD>HD-71", "PZ_DY>DJ-71", "DY_FP>FP-72"),
                helper.getArcCollectionData(Collections.singletonList(voucher), "PZ", false).getFlagHistoryVoucherDtoList(true)
                        .stream().map(d -> d.getRelEnum() + ">" + d.getQueryObj().getString("eafc_code")).collect(Collectors.toList()));
    }
}
