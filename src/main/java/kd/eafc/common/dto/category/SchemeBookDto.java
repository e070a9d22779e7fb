/*
 * Holds two integer counts, bookNum and bookTotal, set together by the constructor and changed
 * separately by setters, with no check tying one count to the other.
 */
package kd.eafc.common.dto.category;

public class SchemeBookDto {

    /**
     * 借阅编号
     */
    private int bookNum;
    /**
     * 借阅总数
     */
    private int bookTotal;

    public SchemeBookDto(int bookNum, int bookTotal){
        this.bookNum = bookNum;
        this.bookTotal = bookTotal;
    }

    public int getBookNum() {
        return bookNum;
    }

    public void setBookNum(int bookNum) {
        this.bookNum = bookNum;
    }

    public int getBookTotal() {
        return bookTotal;
    }

    public void setBookTotal(int bookTotal) {
        this.bookTotal = bookTotal;
    }
}
