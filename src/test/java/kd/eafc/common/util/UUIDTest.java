/*
 * Checks the id and number generators of UUID and EafcUtil: random and snowflake ids, dated batch
 * numbers, serial and prefixed numbers, zero-padded fixed numbers, and numbers that fill a gap or
 * follow the largest stored value. Rows saved part way through feed the lookups after them, so the
 * steps must stay in this order.
 */
package kd.eafc.common.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;
import java.util.stream.Stream;

import kd.bos.orm.query.QFilter;
import kd.eafc.common.Rows;

import org.junit.jupiter.api.Test;

class UUIDTest {

    /** Ids, batch and serial numbers; numbers filled in a range and after the ones taken */
    @Test
    void idsAndNumbers() {
        assertTrue(UUID.next().matches("[0-9a-f]{32}"));
        long id = UUID.snowFlakeId();
        // A later snowflake id must be strictly greater than an earlier one.
        assertTrue(UUID.snowFlakeId() > id);
        String today = new SimpleDateFormat("yyyyMMdd").format(new Date());
        assertTrue(UUID.getBatchNo().matches("eafc-" + today + "-\\d+"));
        assertTrue(UUID.getBatchNo("in").startsWith("in-" + today + "-"));
        assertTrue(UUID.getBatchNumber().matches(today + "\\d{9}"));
        assertEquals(20, Stream.generate(UUID::getBatchNumber).limit(20).distinct().count(), "one after another: all different");
        assertEquals("0003", UUID.getSerialNo("e7serial", 4, 3));
        // The same key returns 0004 and not 0001, so a key that already holds a serial keeps
        // counting from it.
        assertEquals("0004", UUID.getSerialNo("e7serial", 4, 1));
        Rows.save("eafc_e7_record", "number", "JY0007");
        Rows.save("eafc_e7_record", "number", "JY0012");
        Rows.save("eafc_e7_record", "number", "JYX");
        // Of the saved numbers, JY0007 and JY0012 have digits after the prefix; the largest, 12,
        // plus one gives JY0013, and JYX does not stop the scan.
        assertEquals("JY0013", UUID.getNumber("JY", "e7number", "eafc_e7_record"));
        assertEquals("JY0014", UUID.getNumber("JY", "e7number", "eafc_e7_record"), "then from the cache");
        assertEquals("0042", UUID.getFixedNumber(42, 4));
        // Five digits do not fit a width of four, so the result is null rather than a longer
        // string.
        assertNull(UUID.getFixedNumber(12345, 4));

        assertEquals(Arrays.asList("V-08", "V-09", "V-10"), EafcUtil.generatorNumber("V-08", "V-10"));
        assertEquals(Arrays.asList("V-08"), EafcUtil.generatorNumber("V-08", ""));
        Set<String> taken = new HashSet<>(Arrays.asList("PZ01", "PZ02", "PZ04"));
        assertEquals("PZ03", EafcUtil.complementNumStr(taken, "PZ", 1, 2));
        // The second call skips PZ03, which the first call returned, and PZ04, which was taken
        // from the start.
        assertEquals("PZ05", EafcUtil.complementNumStr(taken, "PZ", 1, 2), "the number given is taken");
        Rows.save("eafc_e7_volume", "eafc_num", "0998", "eafc_kind", "a");
        Rows.save("eafc_e7_volume", "eafc_num", "0041", "eafc_kind", "b");
        // Without a filter the largest stored value, 0998, gives 0999; limited to kind b only 0041
        // is left, and a width of 3 turns 42 into 042.
        assertEquals("0999", EafcUtil.generatorNumber("eafc_e7_volume", "eafc_num", null, 4));
        assertEquals("042", EafcUtil.generatorNumber("eafc_e7_volume", "eafc_num", new QFilter("eafc_kind", "=", "b").toArray(), 3));
        Rows.save("eafc_e7_volume", "eafc_num", "9999", "eafc_kind", "a");
        // With 9999 stored, the next value would need five digits, so numbering starts again at
        // 0000.
        assertEquals("0000", EafcUtil.generatorNumber("eafc_e7_volume", "eafc_num", null, 4), "past the digits: from the start");
    }
}
