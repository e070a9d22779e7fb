/*
 * Checks DataPager's arithmetic: the page count rounded down and rounded up, and the start offset
 * and size of the current page, with setCurrentPages and the two Html setters, which count pages
 * from 1.
 */
package kd.eafc.common.dto.query;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class DataPagerTest {

    /** 25 records in pages of 10: where each page starts and how many it holds, pages counted from 1 on the page */
    @Test
    void pageArithmetic() {
        DataPager pager = new DataPager(10, 25);
        // getPages gives 25/10 = 2, rounding down; getHtmlPages rounds up to 3 so that the 5
        // records left over get a page.
        assertEquals(2, pager.getPages());
        assertEquals(3, pager.getHtmlPages());
        // Page 2, counted from 1, starts at (2-1)*10 = 10 and holds a full 10.
        pager.setCurrentHtmlPages(2);
        assertEquals(10, pager.getCurrStart());
        assertEquals(10, pager.getCurrSize());
        // The other Html setter works the same way: page 3 starts at 20 and holds 25-20 = 5.
        pager.setHtmlCurrentPages(3);
        assertEquals(20, pager.getCurrStart());
        assertEquals(5, pager.getCurrSize());
        // A page past the end gives no rows; a negative page gives no rows and a start clamped to
        // 0.
        pager.setCurrentPages(7);
        assertEquals(0, pager.getCurrSize());
        pager.setCurrentPages(-1);
        assertEquals(0, pager.getCurrStart());
        assertEquals(0, pager.getCurrSize());
        // 20/10 divides evenly, so rounding up also gives 2.
        DataPager even = new DataPager(10, 20);
        assertEquals(2, even.getHtmlPages(), "20 in pages of 10: no empty third page");
        even.setHtmlCurrentPages(2);
        assertEquals(10, even.getCurrSize());
    }
}
