/*
 * Drives SerialHelper over the eafc_common_serial store for two kinds of serial: numbers for
 * records built from rule parts, and box numbers counted per fonds, category and year. rule() and
 * next() rebuild the same three-part rule each time. save() fills the serial part from next() and
 * stores it under a record id, so later next() calls count against what is stored. Serial writes
 * go through the BaseDataHelper given to the constructor, which in batch mode holds them until
 * saveBatchList.
 */
package kd.eafc.common.helper;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.eafc.common.Rows;
import kd.eafc.common.category.ArcData;
import kd.eafc.common.dto.arcnumber.CustomArcNumDto;
import kd.eafc.common.util.DateUtils;

import org.junit.jupiter.api.Test;

class SerialHelperTest {

    /** A rule as the scheme fills it: the constant HT, the department (its basis given), then the serial. */
    private static List<CustomArcNumDto> rule(String dept, String basis) {
        CustomArcNumDto constant = new CustomArcNumDto("7", "HT", "1");
        CustomArcNumDto department = new CustomArcNumDto("5", "eafc_dept", "1");
        department.setValue(dept);
        department.setSerialbasis(basis);
        return Arrays.asList(constant, department, new CustomArcNumDto("4", null));
    }

    private static String next(SerialHelper serials, String dept, String basis) {
        // Only the constant and department parts are passed, so the serial is counted for the
        // prefix they form; the serials seen here come back three digits wide.
        return serials.getSerial(rule(dept, basis).subList(0, 2), "fpy_e5_contract", "eafc_code", 1, 3);
    }

    private static void save(SerialHelper serials, String dept, String basis, long pk) {
        List<CustomArcNumDto> rule = rule(dept, basis);
        // The serial part carries the number just issued, so the stored code reads as constant,
        // department and serial joined by hyphens.
        rule.get(2).setValue(next(serials, dept, basis));
        serials.saveSerial("fpy_e5_contract", "eafc_code", SerialHelper.createNumber(rule).toString(), pk, rule);
    }

    /** Serials per feature code saved, found and removed; a box's serial by fonds, category and year */
    @Test
    void serialsSavedFoundAndRemoved() {
        ArcData.ensure();
        SerialHelper serials = new SerialHelper(new BaseDataHelper());
        assertEquals("001", next(serials, "D1", "2"));
        save(serials, "D1", "2", 501L);
        save(serials, "D1", "2", 502L);
        // 501 and 502 took 001 and 002, so D1's next serial is 003.
        assertEquals("003", next(serials, "D1", "2"));
        assertEquals("001", next(serials, "D2", "2"), "another department counts apart");
        assertEquals("HT-D1-002", QueryServiceHelper.queryOne("eafc_common_serial", "billno",
                new QFilter("eafc_data_pk", "=", 502L).toArray()).getString("billno"));
        // Saving 502 again replaces its row instead of adding a third.
        save(serials, "D1", "2", 502L);
        assertEquals(2, QueryServiceHelper.query("eafc_common_serial", "id", new QFilter("eafc_form_type", "=", "fpy_e5_contract")
                .toArray()).size(), "saved again under the same record: replaced");
        serials.delSerial("fpy_e5_contract", "eafc_code", Collections.singletonList(501L));
        // With 501's row gone, 001 is free again while 502 still holds 002, so the lowest free
        // number comes back rather than 003.
        assertEquals("001", next(serials, "D1", "2"), "the removed serial is free");

        DynamicObject box = Rows.of("eafc_voucher_soft_box", "eafc_arcorg", ArcData.org, "eafc_business", ArcData.BUS.get("MXZ"),
                "eafc_year", DateUtils.parseDate("2019-04-01"));
        box.set("eafc_box_num", serials.getSerialSdByBox(box));
        Rows.save(box);
        serials.saveSerialByBox(box);
        // A second save for the same box keeps one serial row, as the 0002 below shows.
        serials.saveSerialByBox(box);
        assertEquals("0001", box.getString("eafc_box_num"));
        DynamicObject other = Rows.of("eafc_voucher_soft_box", "eafc_arcorg", ArcData.org, "eafc_business", ArcData.BUS.get("MXZ"),
                "eafc_year", DateUtils.parseDate("2019-09-01"));
        assertEquals("0002", serials.getSerialSdByBox(other), "one serial row for the box");
        other.set("eafc_business", ArcData.BUS.get("NB"));
        assertEquals("0001", serials.getSerialSdByBox(other), "another category counts apart");
        serials.delSerialByBox(Collections.singletonList(box.getLong("id")));
        other.set("eafc_business", ArcData.BUS.get("MXZ"));
        // Once the box's serial is removed, the same year and category count from 0001 again.
        assertEquals("0001", serials.getSerialSdByBox(other));
    }

    /** A part that is no basis shares the serial; batch saving waits for the batch; no record id: nothing saved */
    @Test
    void notBasisPartsAndBatches() {
        ArcData.ensure();
        BaseDataHelper batch = new BaseDataHelper(true);
        SerialHelper serials = new SerialHelper(batch);
        save(serials, "N1", "4", 601L);
        // In batch mode N1's serial is not stored yet, so N2 starts at 001.
        assertEquals("001", next(serials, "N2", "4"), "not saved before the batch is");
        batch.saveBatchList();
        // Under basis 4 the department does not split the count, so N2 follows N1 at 002; under
        // basis 2 it does, and N2 starts at 001.
        assertEquals("002", next(serials, "N2", "4"), "the department is no basis: one count");
        assertEquals("001", next(serials, "N2", "2"));
        // With record id 0 the later batch save stores nothing for N3, so the count stays at 002.
        save(serials, "N3", "4", 0L);
        batch.saveBatchList();
        assertEquals("002", next(serials, "N2", "4"));
        assertFalse(QueryServiceHelper.exists("eafc_common_serial", new QFilter("billno", "like", "HT-N3%").toArray()));
        assertTrue(QueryServiceHelper.queryOne("eafc_common_serial", "fpy_source_code", new QFilter("eafc_data_pk", "=", 601L)
                .toArray()).getString("fpy_source_code").startsWith("HT-N1-"));
    }
}
