/*
 * Checks how BusRelationHelper reads and maintains the links between vouchers, bills, bank
 * receipts and invoices. Each test gets fresh files from the field initializers, and the
 * constructor links them into one tree. The voucher links to a bill, a receipt and an invoice, and
 * the bill links on to its own invoice and receipt. The tests read that tree whole or as flags,
 * look parents up from the child side, and sync the related-voucher flag on file rows.
 */
package kd.eafc.common.helper;

import static kd.eafc.common.ArcRows.DY;
import static kd.eafc.common.ArcRows.HD;
import static kd.eafc.common.ArcRows.PZ;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.eafc.common.ArcRows;
import kd.eafc.common.Rows;
import kd.eafc.common.dto.archive.ArcBaseDto;
import kd.eafc.common.dto.archive.ArcCollectionDataDto;
import kd.eafc.common.enumz.ArcBaseRelTypeEnum;

import org.junit.jupiter.api.Test;

class BusRelationHelperTest {
    /**
     * Field initializers run before the constructor body, so these ids exist when the links are
     * written; JUnit builds a new instance for each test, so no test sees another's files.
     */
    long voucher = ArcRows.file(PZ, "记-51");
    long bill = ArcRows.file(DY, "DJ-51");
    long bank = ArcRows.file(HD, "HD-51");
    long billBank = ArcRows.file(HD, "HD-52");
    long invoice = ArcRows.invoice("FP-51");
    long billInvoice = ArcRows.invoice("FP-52");

    BusRelationHelperTest() {
        ArcRows.link("eafc_voucher_bill", "eafc_voucherid", voucher, "eafc_billid", bill);
        ArcRows.link("eafc_voucher_bank_receipt", "eafc_voucherid", voucher, "eafc_bankreceiptid", bank);
        ArcRows.link("eafc_voucher_invoice", "eafc_voucherid", voucher, "eafc_invoiceid", invoice);
        ArcRows.link("eafc_bill_invoice", "eafc_billid", bill, "eafc_invoiceid", billInvoice);
        ArcRows.link("eafc_bill_bank_receipt", "eafc_billid", bill, "eafc_bankreceiptid", billBank);
    }

    /** The voucher's tree read from the raw-SQL link tables, flattened with relation types and loaded data */
    @Test
    void voucherTree() {
        ArcCollectionDataDto tree = BusRelationHelper.getArcCollectionData(Collections.singletonList(voucher), "PZ", true, false);
        List<ArcBaseDto> nodes = tree.getFlagVoucherDtoList(true);
        // The expected flattening order is the root with a null relation type, then the voucher's
        // invoice, receipt and bill, then the bill's invoice and receipt.
        assertEquals(Arrays.asList("null>记-51", "PZ_FP>FP-51", "PZ_HD>HD-51", "PZ_DY>DJ-51", "DY_FP>FP-52", "DY_HD>HD-52"), nodes.stream()
                .map(d -> d.getRelEnum() + ">" + d.getQueryObj().getString("eafc_file_code")).collect(Collectors.toList()));
        // Node 4 is FP-52, two levels down, and its root is still the voucher.
        assertEquals(voucher, tree.getRootByTree(nodes.get(4).getUuid()).getId());
        tree.loadData();
        assertEquals("eafc_voucher|eafc_bill", nodes.get(0).getQueryObj().getDynamicObjectType().getName() + "|"
                + nodes.get(3).getQueryObj().getDynamicObjectType().getName());
    }

    /** Flag mode, deleted vouchers left out, relations found back from bills, receipts and invoices */
    @Test
    void relationRules() {
        List<ArcBaseDto> flags = BusRelationHelper.getArcCollectionData(Collections.singletonList(voucher), "PZ", true, true)
                .getFlagBaseDtoList();
        // Five entries, one fewer than the six tree nodes read above.
        assertEquals(5, flags.size());
        assertTrue(flags.stream().anyMatch(d -> d.getRelEnum() == ArcBaseRelTypeEnum.DY_HD && d.getPid() == bill && d.getId() == billBank));
        // A voucher saved with data status 9 gives no voucher nodes at all.
        long deleted = ArcRows.file(PZ, "记-59", "eafc_data_stauts", "9");
        assertTrue(BusRelationHelper.getArcCollectionData(Collections.singletonList(deleted), "PZ", true, false).getVoucherDtoList().isEmpty());

        // Given only FP-52's id, the helper climbs through the bill to the voucher.
        assertEquals(Collections.singleton(voucher), BusRelationHelper.getArchiveRelVoucherIds(Collections.emptyList(),
                Collections.emptyList(), Collections.singletonList(billInvoice), Collections.emptyList()));
        Map<String, Map<Long, Long>> maps = BusRelationHelper.getArchiveRelVoucherMaps(Collections.emptyList(),
                Collections.singletonList(billBank), Collections.emptyList());
        // The maps are keyed by relation type name and then by child id, giving the parent id, so
        // HD-52 maps to the bill.
        assertEquals(bill, maps.get(ArcBaseRelTypeEnum.DY_HD.getName()).get(billBank));

        long custom = Rows.save("fpy_custom_catebus", "eafc_business", HD);
        // This relation row makes the voucher the parent of a custom record under business number
        // ZDY.
        Rows.save("fpy_business_relation", "fpy_parent_pk", voucher, "fpy_child_pk", custom, "fpy_child_busnum", "ZDY", "fpy_parent_busnum", "PZ");
        List<ArcBaseDto> parents = BusRelationHelper.getRelDirectParent(Collections.singletonList(custom), "ZDY");
        assertEquals(voucher, parents.get(0).getPid());
        // Asked under DY instead of ZDY, the same child finds no parent.
        assertTrue(BusRelationHelper.getRelDirectParent(Collections.singletonList(custom), "DY").isEmpty());
    }

    /** The "has a related voucher" flag set on linked files and cleared on loose ones */
    @Test
    void syncVoucherRelStatus() {
        long loose = ArcRows.file(HD, "HD-58", "eafc_isrel_voucher", true);
        // HD-52 is not passed in, yet it is expected true afterwards, so the bill's own receipts
        // are synced along with the bill. The loose receipt, saved as true, has no voucher and is
        // cleared.
        BusRelationHelper.syncVoucherRelStatus(Arrays.asList(dto(bill, "DY"), dto(loose, "HD")));
        Set<String> flags = QueryServiceHelper.query("eafc_base_bill", "eafc_file_code,eafc_isrel_voucher",
                new QFilter("id", "in", Arrays.asList(bill, loose, billBank)).toArray()).stream()
                .map(r -> r.getString("eafc_file_code") + "=" + r.getBoolean("eafc_isrel_voucher")).collect(Collectors.toSet());
        assertEquals(Set.of("DJ-51=true", "HD-52=true", "HD-58=false"), flags);
    }

    private static ArcBaseDto dto(long id, String bus) {
        return BusRelationHelper.packageBaseDtoById(bus, Collections.singletonList(id)).get(0);
    }
}
