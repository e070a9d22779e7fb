/*
 * Base invoice model whose fields carry DataEntityProperty names for issue date, total tax and
 * total amount. Each invoice type subclass adds only a DataEntity annotation naming its entity.
 * The fields are plain holders, and the BigDecimal amounts and the date stay null until set.
 */
package kd.eafc.common.model.invoice;

import java.math.BigDecimal;
import java.util.Date;

import kd.eafc.common.model.invoice.annotation.DataEntityProperty;

/**
 * 发票基类
 */
public class Invoice {
    // 开票日期
    @DataEntityProperty("invoice_date")
    private Date invoiceDate;
    // 合计税额
    @DataEntityProperty("total_tax_amount")
    private BigDecimal totalTaxAmount;
    // 合计金额
    @DataEntityProperty("total_amount")
    private BigDecimal totalAmount;

    public Date getInvoiceDate() {
        return invoiceDate;
    }

    public void setInvoiceDate(Date invoiceDate) {
        this.invoiceDate = invoiceDate;
    }

    public BigDecimal getTotalTaxAmount() {
        return totalTaxAmount;
    }

    public void setTotalTaxAmount(BigDecimal totalTaxAmount) {
        this.totalTaxAmount = totalTaxAmount;
    }

    public BigDecimal getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(BigDecimal totalAmount) {
        this.totalAmount = totalAmount;
    }
}
