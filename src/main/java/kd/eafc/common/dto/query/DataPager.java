/*
 * Divides recordCount records into pages of size records and tracks a zero-based current page,
 * from which getCurrStart and getCurrSize give that page's first offset and row count. The setHtml
 * methods and getHtmlPages convert to one-based page numbers.
 */
package kd.eafc.common.dto.query;

public class DataPager {
    private int currentPages;
    private int size;
    private int pages;
    private int recordCount;

    public DataPager(int size, int recordCount) {
        this.size = size;
        this.recordCount = recordCount;
        // pages holds the zero-based index of the last page, not the page count. For example, size
        // 10 and 25 records give 24 / 10 = 2, and zero records give 0. A size of 0 throws
        // ArithmeticException.
        pages = (recordCount - 1) / size;
    }


    public int getCurrentPages() {
        return currentPages;
    }

    public void setCurrentPages(int currentPages) {
        this.currentPages = currentPages;
    }


    public void setCurrentHtmlPages(int currentPages) {
        this.currentPages = currentPages - 1;
    }


    public int getCurrSize() {
        //超出当前页
        if (currentPages > pages || currentPages < 0) {
            return 0;
        }
        if (currentPages == pages) {
            return recordCount - pages * size;
        }
        return size;
    }


    public int getSize() {
        return size;
    }

    public int getPages() {
        return pages;
    }

    public int getHtmlPages() {
        return pages + 1;
    }

    public void setHtmlCurrentPages(int currentPages) {
        this.currentPages = currentPages - 1;
    }

    public int getRecordCount() {
        return recordCount;
    }


    public int getCurrStart() {
        if (currentPages <= 0) {
            return 0;
        }
        if (currentPages == pages) {
            return pages * size;
        }
        // Past the last page the start is held at the last page's offset, while getCurrSize
        // returns 0 for the same page.
        if (currentPages > pages) {
            return pages * size;
        }
        //currentPages<pages
        return size * currentPages;
    }
}
