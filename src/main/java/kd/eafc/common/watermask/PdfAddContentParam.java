/*
 * Holds one piece of content, text or an image per the field comment, to place on a PDF inside the
 * rectangle from the lower-left corner (llx, lly) to the upper-right corner (urx, ury). The target
 * is either a page number or a keyword. The two six-argument constructors differ only in which of
 * the two they fill; the other stays null.
 */
package kd.eafc.common.watermask;

public class PdfAddContentParam {
    //增加的内容 图片或文字
    private String content;

    //增加的页码
    private Integer pageNum;

    //关键字
    private String keyword;

    //左下角x
    private Float llx;

    //左下角y
    private Float lly;

    //右上角X
    private Float urx;

    //右上角y
    private Float ury;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Integer getPageNum() {
        return pageNum;
    }

    public void setPageNum(Integer pageNum) {
        this.pageNum = pageNum;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public Float getLlx() {
        return llx;
    }

    public void setLlx(Float llx) {
        this.llx = llx;
    }

    public Float getLly() {
        return lly;
    }

    public void setLly(Float lly) {
        this.lly = lly;
    }

    public Float getUrx() {
        return urx;
    }

    public void setUrx(Float urx) {
        this.urx = urx;
    }

    public Float getUry() {
        return ury;
    }

    public void setUry(Float ury) {
        this.ury = ury;
    }

    /**
     * Leaves every field null, so callers must fill the target and rectangle through the setters.
     */
    public PdfAddContentParam() {
    }

    public PdfAddContentParam(String content, Integer pageNum, Float llx, Float lly, Float urx, Float ury) {
        this.content = content;
        this.pageNum = pageNum;
        this.llx = llx;
        this.lly = lly;
        this.urx = urx;
        this.ury = ury;
    }

    public PdfAddContentParam(String content, String keyword, Float llx, Float lly, Float urx, Float ury) {
        this.content = content;
        this.keyword = keyword;
        this.llx = llx;
        this.lly = lly;
        this.urx = urx;
        this.ury = ury;
    }
}
