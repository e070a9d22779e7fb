package kd.eafc.common.dto.category;

import java.util.Date;

/**
 * 案卷生成修改
 */
public class VolumeGenDto {
    /**
     * 组织
     */
    private Long orgId;
    /**
     * 业务类型
     */
    private Long bookTypeId;
    /**
     * 业务应用
     */
    private Long businessId;
    /**
     * 年份
     */
    private Date year;

    /**
     * 组织
     * @return orgId
     */
    public Long getOrgId() {
        // All fields are wrapper or Date types and stay null until set.
        return orgId;
    }

    /**
     * 组织
     * @param orgId orgId
     */
    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }

    /**
     * 业务类型
     * @return bookTypeId
     */
    public Long getBookTypeId() {
        return bookTypeId;
    }

    /**
     * 业务类型
     * @param bookTypeId bookTypeId
     */
    public void setBookTypeId(Long bookTypeId) {
        this.bookTypeId = bookTypeId;
    }

    /**
     * 业务应用
     * @return businessId
     */
    public Long getBusinessId() {
        return businessId;
    }

    /**
     * 业务应用
     * @param businessId businessId
     */
    public void setBusinessId(Long businessId) {
        this.businessId = businessId;
    }

    /**
     * 年份
     * @return year
     */
    public Date getYear() {
        return year;
    }

    /**
     * 年份
     * @param year year
     */
    public void setYear(Date year) {
        // The Date is stored as given, so later changes to the caller's Date object show up here.
        this.year = year;
    }
}
