/*
 * Checks the business-type registry over the rows present after ArcData.ensure, through three
 * routes: new BusinessTypeConfig instances, its static cache look-ups, and the EafcCollectConstant
 * helpers. The first test compares a system type (layouts filled in, custom types related to it)
 * with a custom type (stored layouts kept), and checks the look-ups by number, int type and id and
 * the name and entity maps. The second test shows that a new instance keeps using the cached list
 * until a static look-up misses and reloads it, and that disabled rows are never returned.
 */
package kd.eafc.common.dto.archive;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.stream.Collectors;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.servicehelper.operation.SaveServiceHelper;
import kd.eafc.common.Rows;
import kd.eafc.common.category.ArcData;
import kd.eafc.common.constant.collect.EafcCollectConstant;
import kd.eafc.common.dto.category.BusinessTypeDto;

import org.junit.jupiter.api.Test;

class BusinessTypeConfigTest {

    /** The enabled business types as DTOs, system layouts filled in, looked up by number, type, id and as maps */
    @Test
    void businessTypeRegistry() {
        // Each test makes this call first so it can run alone; the assertions that follow need PZ,
        // ZDY, JB, NB, CKRJZ and the other numbers to exist.
        ArcData.ensure();
        BusinessTypeConfig config = new BusinessTypeConfig();
        BusinessTypeDto pz = config.getBusinessObjByBusNum("PZ");
        assertEquals("eafc_voucher_pre", pz.getLayoutPre(), "a system type gets its own layouts");
        assertEquals("voucher.ftl", pz.getImTemplate());
        assertTrue(pz.isSystem());
        // The expected list is exactly ZDY, so this holds only while ZDY is the one enabled custom
        // type in the data.
        assertEquals(Arrays.asList("ZDY"), pz.getRelationBusNums(), "custom types filed with vouchers");
        BusinessTypeDto zdy = config.getBusinessObjByBusNum("ZDY");
        assertEquals("fpy_travel_bill_pre", zdy.getLayoutPre(), "a custom type keeps the stored layouts");
        assertEquals("fpy_travel_bill_volume", zdy.getLayoutVolume());
        assertTrue(config.getCustomBusNumList().contains("ZDY"));
        assertFalse(config.getCustomBusNumList().contains("PZ"));
        // containsAll leaves room for further related types; the next line checks that the voucher
        // type PZ itself is not among them.
        assertTrue(config.getPzRelBusinessDto().stream().map(BusinessTypeDto::getNumber).collect(Collectors.toList())
                .containsAll(Arrays.asList("DY", "FP", "HD", "ZDY")), "types filed with vouchers");
        assertFalse(config.getPzRelBusinessDto().contains(pz));
        assertEquals("fpy_travel_bill", config.getEntityMap().get("ZDY"));
        assertEquals("季报", config.getNameMap().get("JB"));
        // The int type is read from the DTO rather than written out, so the
        // number-to-type-to-number round trip holds whatever value the data gives JB.
        int jbType = config.getBusinessObjByBusNum("JB").getBusinessType();
        assertEquals("JB", config.getBusinessObjByBusType(jbType).getNumber());
        assertTrue(config.isMatch(jbType, "JB"));
        assertFalse(config.isMatch(jbType, "NB"));

        // Static look-ups go through the shared cache, with no instance created.
        assertEquals("eafc_report_year_pre", BusinessTypeConfig.getBusinessObjCacheByBusNum("NB").getLayoutPre());
        // The id is passed as the decimal string of the long returned by ArcData.id.
        assertEquals("CKRJZ", BusinessTypeConfig.getBusinessObjCacheByBusId(String.valueOf(ArcData.id("CKRJZ"))).getNumber());
        assertEquals("银行回单", EafcCollectConstant.getNameMap().get("HD"));
        assertEquals("eafc_bill", EafcCollectConstant.getEntityMapByBusNum("DY"));
        assertEquals("eafc_invoice", EafcCollectConstant.getBusinessTypeDtoByBusNum("FP").getFormId());
        assertTrue(EafcCollectConstant.isSysBusinessNum("MXZ"));
        assertFalse(EafcCollectConstant.isSysBusinessNum("ZDY"));
    }

    /** The types stay cached until a look-up misses; an unknown number gives nothing */
    @Test
    void cacheAndUnknownNumbers() {
        ArcData.ensure();
        // All three look-up paths give null for an unknown number rather than throwing.
        assertNull(BusinessTypeConfig.getBusinessObjCacheByBusNum("NOPE"));
        assertNull(EafcCollectConstant.getBusinessTypeDtoByBusNum("NOPE"));
        assertNull(new BusinessTypeConfig().getBusinessObjByBusNum("NOPE"));
        // An enabled row saved after the cache was filled; its eafc_billid value is what getFormId
        // returns below.
        DynamicObject added = Rows.of("eafc_business_type", "number", "E1NEW", "name", "新类型", "enable", "1",
                "eafc_billid", "fpy_e1_bill", "eafc_fis_system", "2");
        Rows.save(added);
        try {
            // A fresh instance still reads the cached list, so the row saved just before is not
            // seen yet.
            assertNull(new BusinessTypeConfig().getBusinessObjByBusNum("E1NEW"), "still the cached list");
            // This static look-up misses, reloads the cache and then finds the new row.
            assertEquals("fpy_e1_bill", BusinessTypeConfig.getBusinessObjCacheByBusNum("E1NEW").getFormId(), "a miss reloads");
            // After the reload, new instances see the row, and it is counted among the custom
            // numbers.
            assertTrue(new BusinessTypeConfig().getCustomBusNumList().contains("E1NEW"));
        } finally {
            added.set("enable", "0");
            SaveServiceHelper.update(new DynamicObject[]{added});
            BusinessTypeConfig.updateCache();
        }
        assertFalse(new BusinessTypeConfig().getCustomBusNumList().contains("E1NEW"), "a disabled type is left out");
        // A disabled row stored directly: a reload triggered by a miss, whether by number or by
        // id, still returns nothing.
        long off = Rows.save("eafc_business_type", "number", "E1OFF", "name", "停用类型", "enable", "0", "eafc_fis_system", "2");
        assertNull(BusinessTypeConfig.getBusinessObjCacheByBusNum("E1OFF"), "stored but disabled: nothing");
        assertNull(BusinessTypeConfig.getBusinessObjCacheByBusId(String.valueOf(off)));
    }
}
