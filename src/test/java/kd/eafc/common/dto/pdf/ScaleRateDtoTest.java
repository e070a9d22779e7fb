package kd.eafc.common.dto.pdf;

import static org.junit.jupiter.api.Assertions.*;

import java.math.BigDecimal;

import org.junit.jupiter.api.Test;

class ScaleRateDtoTest {

    /** The scale to fit 200 x 100 from 400 x 100 and the Y offset it leaves; a picture of no size is not scaled */
    @Test
    void scaleAndOffset() {
        // Width gives 200/400 = 0.5 and height gives 100/100 = 1; the Y offset expected is 50.
        ScaleRateDto rate = new ScaleRateDto(200, 100, 400, 100);
        assertEquals(0, new BigDecimal("0.5").compareTo(rate.getRateW()));
        assertEquals(0, BigDecimal.ONE.compareTo(rate.getRateH()));
        assertEquals(0, new BigDecimal("50").compareTo(rate.getOffsetY()));
        assertEquals(0, BigDecimal.ZERO.compareTo(new ScaleRateDto(100, 100, 50, 50).getOffsetY()));
        ScaleRateDto none = new ScaleRateDto(200, 100, 0, 0);
        // A source of zero size yields exactly BigDecimal.ONE (equals, so scale too) and is never
        // divided by.
        assertEquals(BigDecimal.ONE, none.getRateW());
        assertEquals(BigDecimal.ONE, none.getRateH());
    }
}
