/*
 * Checks ServiceFactory lookup by interface and by simple interface name. It covers the
 * implementation class returned, the same instance returned for both lookups, and a KDBizException
 * naming the unknown service.
 */
package kd.eafc.common.servicehelper;

import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import kd.bos.exception.KDBizException;
import kd.eafc.common.service.VoucherRelationService;
import kd.eafc.common.service.WaterCallRecordService;
import kd.eafc.common.service.impl.VoucherRelationServiceImpl;
import kd.eafc.common.service.impl.WaterCallRecordServiceImpl;

import org.junit.jupiter.api.Test;

class ServiceFactoryTest {

    /** The registered implementation, one instance per service; an unknown name is refused */
    @Test
    void lookup() {
        WaterCallRecordService water = ServiceFactory.getService(WaterCallRecordService.class);
        assertInstanceOf(WaterCallRecordServiceImpl.class, water);
        // A lookup by simple name returns the very object that the class lookup gave.
        assertSame(water, ServiceFactory.getService("WaterCallRecordService"));
        assertInstanceOf(VoucherRelationServiceImpl.class, ServiceFactory.getService(VoucherRelationService.class));
        KDBizException e = assertThrows(KDBizException.class, () -> ServiceFactory.getService("NoSuchService"));
        // The error message contains the name that was asked for.
        assertTrue(e.getMessage().contains("NoSuchService"));
    }
}
