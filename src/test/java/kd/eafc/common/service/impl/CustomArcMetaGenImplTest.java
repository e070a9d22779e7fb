/*
 * Tests the archive numbering of CustomArcMetaGenImpl and CustomArcMetaGenSdOldImpl on stored
 * volumes, files and boxes. The helpers save rows tied to ArcData's org, business and book type
 * for a given day. keep writes a generated value onto a saved row, and the following save* call
 * records its serial, so the next generate call returns the next number. defaultNumbering runs
 * under ArcData's default rules. customRulesAndRebuild first installs rules SYS_002, SYS_006,
 * SYS_007 and SYS_008, then checks requireSerial, the PARAMS_PERM_CONTROL_SD switch and the old
 * implementation.
 */
package kd.eafc.common.service.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Collections;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.operation.SaveServiceHelper;
import kd.eafc.common.Rows;
import kd.eafc.common.category.ArcData;
import kd.eafc.common.helper.ConfigHelper;
import kd.eafc.common.util.DateUtils;

import org.junit.jupiter.api.Test;

class CustomArcMetaGenImplTest {

    /** A stored volume of the business in the period (year and month taken from it). */
    private static DynamicObject volume(String bus, String day) {
        // The month is cut from characters 5 to 7 of the day and stored without a leading zero, so
        // "2021-06-15" gives "6"; year and period both hold the full date.
        DynamicObject volume = Rows.of("eafc_volume", "eafc_arcorg", ArcData.org, "eafc_eafc_business", ArcData.BUS.get(bus),
                "eafc_eafc_book_type", ArcData.bookType, "eafc_year", DateUtils.parseDate(day), "eafc_eafc_period", DateUtils.parseDate(day),
                "eafc_month", String.valueOf(Integer.parseInt(day.substring(5, 7))), "eafc_eafc_storage_period", "2");
        Rows.save(volume);
        return volume;
    }

    /**
     * Extra field pairs are applied first, then org, business, book type, period, year and storage
     * period are overwritten, so callers cannot vary those six through more.
     */
    private static DynamicObject file(String entity, String bus, String day, Object... more) {
        DynamicObject file = Rows.of(entity, more);
        file.set("eafc_arcorg", ArcData.org);
        file.set("eafc_business", ArcData.BUS.get(bus));
        file.set("eafc_book_type", ArcData.bookType);
        file.set("eafc_period", DateUtils.parseDate(day));
        file.set("eafc_year", DateUtils.parseDate(day));
        file.set("eafc_storage_period", "2");
        Rows.save(file);
        return file;
    }

    /**
     * Updates a row that is already stored; used to persist a generated number before the matching
     * save* call, or to set a number by hand with no serial.
     */
    private static void keep(DynamicObject object, String field, String value) {
        object.set(field, value);
        SaveServiceHelper.update(new DynamicObject[]{object});
    }

    /** Default rules: volume numbers and names, archive numbers (volume, file in volume, single file), box numbers */
    @Test
    void defaultNumbering() {
        ArcData.ensure();
        CustomArcMetaGenImpl gen = new CustomArcMetaGenImpl();
        DynamicObject v1 = volume("PZ", "2021-06-15");
        // Generating alone does not advance the counter; only saveVolumeNum does, so the next 2021
        // volume gets "0002" while a 2022 volume starts again at "0001".
        keep(v1, "eafc_eafc_volume", gen.generateVolumeNum(v1, null, null));
        gen.saveVolumeNum(v1);
        assertEquals("0001", v1.getString("eafc_eafc_volume"));
        assertEquals("0002", gen.generateVolumeNum(volume("PZ", "2021-09-01"), null, "p1"), "the serial is saved");
        assertEquals("0001", gen.generateVolumeNum(volume("PZ", "2022-03-01"), null, null), "another year counts apart");
        // The volume's archive number ends in its volume number 0001; the file variant appends the
        // file's eafc_volume_serial_no padded to four digits, "3" becoming "0003".
        assertEquals("Q01-KJ·01·PZ·2021·D30-0001", gen.generateArchiveNumVolume(v1));
        assertEquals("Q01-KJ·01·PZ·2021·D30-0001-0003", gen.generateArchiveNumVolumeFile(v1, Rows.of("eafc_base_bill",
                "eafc_volume_serial_no", "3")));
        assertEquals("华东分公司2021年6月记账凭证", gen.generateVolumeName(v1, 0L));

        DynamicObject f1 = file("eafc_voucher", "PZ", "2021-06-15", "eafc_voucher_type", "记", "eafc_vouchernum", "12");
        // Single files follow the same pattern: with f1's number saved, f2 gets 0002, and once
        // removeArchiveNumFile frees f1's id, f2 gets 0001 again.
        keep(f1, "eafc_archivenum", gen.generateArchiveNumFile("eafc_voucher", f1));
        gen.saveArchiveNumFile("eafc_voucher", f1);
        assertEquals("Q01-KJ·01·PZ·2021·D30-0001", f1.getString("eafc_archivenum"));
        DynamicObject f2 = file("eafc_voucher", "PZ", "2021-07-15");
        assertEquals("Q01-KJ·01·PZ·2021·D30-0002", gen.generateArchiveNumFile("eafc_voucher", f2));
        gen.removeArchiveNumFile("eafc_voucher", Collections.singletonList(f1.getLong("id")));
        assertEquals("Q01-KJ·01·PZ·2021·D30-0001", gen.generateArchiveNumFile("eafc_voucher", f2), "a removed number is free again");
        // The file number joins voucher type and number, "记" and "12"; the file name joins the
        // period's year and month with the type.
        assertEquals("记12", gen.generateFileNumber(f1));
        assertEquals("2021-06记", gen.generateFileName(f1));
        assertEquals("报销单_BX001", gen.generateFileSignName(file("eafc_bill", "DY", "2021-06-15", "eafc_billname", "报销单",
                "eafc_billno", "BX001", "eafc_file_sign", "报销单", "eafc_file_code", "BX001")));
        DynamicObject ledger = file("eafc_ledger", "ZZ", "2021-06-15");
        // Ledger numbers combine business number, period as yyyyMM and a four-digit serial per
        // business and month: the saved one is 0001, and the next June 2021 ledger gets 0002.
        keep(ledger, "eafc_file_code", gen.generateFileNumber(ledger));
        gen.saveFileNum(ledger);
        assertEquals("ZZ-202106-0001", ledger.getString("eafc_file_code"));
        assertEquals("ZZ-202106-0002", gen.generateFileNumber(file("eafc_ledger", "ZZ", "2021-06-20")));
        // The new SWZL business type points at eafc_tax_declaration and keeps its own serial,
        // starting at 0001 for June 2021.
        DynamicObject swzl = Rows.load(Rows.save("eafc_business_type", "number", "SWZL", "name", "税务资料", "enable", "1",
                "eafc_billid", "eafc_tax_declaration", "eafc_fis_system", "1"), "eafc_business_type");
        assertEquals("SWZL-202106-0001", gen.generateFileNumber(Rows.of("eafc_tax_declaration", "eafc_business", swzl,
                "eafc_period", DateUtils.parseDate("2021-06-15"))));

        DynamicObject box1 = file("eafc_voucher_soft_box", "PZ", "2021-06-15");
        // Box numbers are five digits: the first saved gives 00001 and the next 00002 even with v1
        // passed. checkArchiveBoxRepeat is true while box1 holds 00001 and false once
        // removeArchiveBoxNums drops it.
        keep(box1, "eafc_box_num", gen.generateArchiveBoxNum(box1, null));
        gen.saveArchiveBoxNum(box1, null);
        assertEquals("00001", box1.getString("eafc_box_num"));
        assertEquals("00002", gen.generateArchiveBoxNum(file("eafc_voucher_soft_box", "PZ", "2021-07-15"), v1));
        DynamicObject box3 = file("eafc_voucher_soft_box", "PZ", "2021-08-15", "eafc_box_num", "00001");
        assertTrue(gen.checkArchiveBoxRepeat(box3, null), "00001 is taken");
        gen.removeArchiveBoxNums(Collections.singletonList(box1.getLong("id")));
        assertFalse(gen.checkArchiveBoxRepeat(box3, null));
        assertEquals("", gen.generateArchiveBoxNum(Rows.of("eafc_voucher_soft_box"), null), "no business: no box number");
    }

    /** Custom rules for volume numbers, names, file signs and boxes; serials rebuilt; the fonds rule; the old numbering */
    @Test
    void customRulesAndRebuild() {
        ArcData.ensure();
        String[] zz = {"ZZ"};
        // The rules are handed to ArcData.rule as string triples per business; only the expected
        // results below show their effect: under SYS_002 a ZZ volume gets a three-digit number and
        // an archive number of the form "J01-2020-ZZ·001".
        ArcData.rule("SYS_002", zz, new String[]{"1", "arcOrgNum", "1"}, new String[]{"1", "year", "1"},
                new String[]{"7", "ZZ", "11"}, new String[]{"1", "volume", ""});
        ArcData.rule("SYS_006", zz, new String[]{"1", "year", ""}, new String[]{"1", "bookType", ""},
                new String[]{"1", "month", ""}, new String[]{"7", "总账", ""});
        ArcData.rule("SYS_007", zz, new String[]{"1", "jgN", "1"}, new String[]{"1", "year", "1"}, new String[]{"4", "", ""});
        ArcData.rule("SYS_008", new String[]{"YB"}, new String[]{"1", "spYuedu", "1"}, new String[]{"7", "月报", ""});
        CustomArcMetaGenImpl gen = new CustomArcMetaGenImpl();
        DynamicObject v = volume("ZZ", "2020-11-15");
        keep(v, "eafc_eafc_volume", gen.generateVolumeNum(v, null, null));
        gen.saveVolumeNum(v);
        assertEquals("001", v.getString("eafc_eafc_volume"));
        assertEquals("002", gen.generateVolumeNum(volume("ZZ", "2020-12-15"), null, null));
        assertEquals("J01-2020-ZZ·001", gen.generateArchiveNumVolume(v));
        assertEquals("2020年主账簿11月总账", gen.generateVolumeName(v, 0L));
        // Under SYS_008 for YB the month is padded to two digits, "11" staying "11" and "3"
        // becoming "03", then followed by "-月报".
        assertEquals("11-月报", gen.generateFileSignName(file("eafc_report_month", "YB", "2020-11-15", "eafc_month", "11")));
        assertEquals("03-月报", gen.generateFileSignName(file("eafc_report_month", "YB", "2020-03-15", "eafc_month", "3")));
        DynamicObject box = file("eafc_voucher_soft_box", "ZZ", "2020-11-15");
        // Under SYS_007 the box number is built from volume v as "J01-2020-001", and a second box
        // carrying that number is reported as a repeat.
        keep(box, "eafc_box_num", gen.generateArchiveBoxNum(box, v));
        gen.saveArchiveBoxNum(box, v);
        assertEquals("J01-2020-001", box.getString("eafc_box_num"));
        assertTrue(gen.checkArchiveBoxRepeat(file("eafc_voucher_soft_box", "ZZ", "2020-11-20", "eafc_box_num", "J01-2020-001"), v));

        DynamicObject pz = volume("PZ", "2020-05-15");
        // The PZ number is set by hand with no save call, so no serial exists and the next PZ
        // volume still gets 0001; requireSerial("SYS_002") rebuilds serials from the stored
        // volumes, after which PZ gives 0002 and ZZ under its custom rule gives 002.
        keep(pz, "eafc_eafc_volume", "0001");
        assertEquals("0001", gen.generateVolumeNum(volume("PZ", "2020-06-15"), null, null), "a number set by hand has no serial");
        gen.requireSerial("SYS_002");
        assertEquals("0002", gen.generateVolumeNum(volume("PZ", "2020-06-15"), null, null), "serials rebuilt from the volumes");
        assertEquals("002", gen.generateVolumeNum(volume("ZZ", "2020-12-15"), null, null), "by the custom rule too");

        Rows.save("eafc_global_params", "eafc_configkey", "PARAMS_PERM_CONTROL_SD", "eafc_configvalue", "true");
        try {
            // A fresh instance is built after the param is saved; with the switch on, the org part
            // "J01-" is left out. The finally block sets the value back to "false" and drops the
            // cached entry.
            assertEquals("2020-ZZ·001", new CustomArcMetaGenImpl().generateArchiveNumVolume(v), "a fonds leaves out its org number");
        } finally {
            keep(BusinessDataServiceHelper.loadSingle("eafc_global_params", "", new QFilter("eafc_configkey", "=",
                    "PARAMS_PERM_CONTROL_SD").toArray()), "eafc_configvalue", "false");
            ConfigHelper.removeCache(Collections.singletonList("PARAMS_PERM_CONTROL_SD"));
        }

        CustomArcMetaGenSdOldImpl old = new CustomArcMetaGenSdOldImpl();
        // The old implementation builds numbers in its own layout; the file serial 7 is passed as
        // an int and padded to 0007.
        assertEquals("J01-KJ·2020·PZ·PZ-0001", old.generateArchiveNumVolume(pz));
        assertEquals("J01-KJ·2020·PZ·PZ-0001-0007", old.generateArchiveNumVolumeFile(pz, Rows.of("eafc_base_bill", "eafc_volume_serial_no", 7)));
        DynamicObject voucher = file("eafc_voucher", "PZ", "2020-05-15", "eafc_voucher_type", "记", "eafc_vouchernum", "8");
        // The voucher file name is the period's year and month followed by type and number,
        // "2020-05" then "记8"; the file archive number is only matched against a four-digit serial
        // pattern.
        assertEquals("2020-05记8", old.generateVoucherFileName(voucher));
        assertTrue(old.generateArchiveNumFile(voucher).matches("J01-KJ·2020·PZ·PZ-\\d{4}"));
    }
}
