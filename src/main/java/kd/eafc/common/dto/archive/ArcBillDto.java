/*
 * Holds one archived bill as a tree node, with the invoice and bank receipt copies that
 * ArcCollectionDataDto attaches beneath it through addInvoiceInBill and addBankInBill; equals and
 * hashCode defer to the parent class, so set membership follows its rule.
 */
package kd.eafc.common.dto.archive;

import java.util.HashSet;
import java.util.Set;

import kd.bos.dataentity.entity.DynamicObject;

/**
 *
 * 单据数据
 */
public class ArcBillDto extends ArcBaseDto {
    private Set<ArcInvoiceDto> billInvoices = new HashSet<>();
    private Set<ArcBankDto> billBanks = new HashSet<>();

    public ArcBillDto(Long pid, Long id, DynamicObject queryObj) {
        super(pid, id, queryObj);
    }


    public Set<ArcInvoiceDto> getBillInvoices() {
        return billInvoices;
    }

    public void setBillInvoices(Set<ArcInvoiceDto> billInvoices) {
        this.billInvoices = billInvoices;
    }

    public Set<ArcBankDto> getBillBanks() {
        return billBanks;
    }

    public void setBillBanks(Set<ArcBankDto> billBanks) {
        this.billBanks = billBanks;
    }

    @Override
    public boolean equals(Object o) {
        return super.equals(o);
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }
}
