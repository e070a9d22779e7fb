/*
 * Checks that StoreAreaInfoDto reads an eafc_store_area row, writes it as JSON through toString
 * and reads that back to an equal object with the same hash, and that an empty string gives null
 * fields.
 */
package kd.eafc.common.dto.tree;

import static org.junit.jupiter.api.Assertions.*;

import java.math.BigDecimal;

import kd.eafc.common.Rows;

import org.junit.jupiter.api.Test;

class StoreAreaInfoDtoTest {

    /** A storage area read from its row, written as JSON and read back equal */
    @Test
    void storageAreaRowToJsonAndBack() {
        // The row sets no allow-edit field, yet getAllowEdit gives FALSE rather than null;
        // eafc_part_box_num 8 comes back through getPreBoxNum.
        StoreAreaInfoDto area = new StoreAreaInfoDto(Rows.of("eafc_store_area", "eafc_area_no", "Q1", "eafc_area_name", "一区",
                "eafc_area_area", new BigDecimal("120.5"), "eafc_area_shelf_num", 4, "eafc_shelf_no_start", "01", "eafc_shelf_no_end", "04",
                "eafc_one_side", true, "eafc_shelf_side", "1", "eafc_floor_num", 5, "eafc_part_num", 6, "eafc_part_box_num", 8));
        assertEquals(Boolean.FALSE, area.getAllowEdit());
        StoreAreaInfoDto back = new StoreAreaInfoDto(area.toString());
        // Equality and hash cover the fields read back from JSON; changing only the area name
        // below breaks equality.
        assertEquals(area, back);
        assertEquals(area.hashCode(), back.hashCode());
        // BigDecimal.equals compares scale, so 120.5 must come back through JSON with one decimal
        // place.
        assertEquals(new BigDecimal("120.5"), back.getAreaArea());
        assertEquals(8, back.getPreBoxNum());
        back.setAreaName("二区");
        assertNotEquals(area, back);
        assertNull(new StoreAreaInfoDto("").getAreaNo());
    }
}
