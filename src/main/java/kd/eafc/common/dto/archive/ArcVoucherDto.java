/*
 * Holds a voucher's archive data: the base state from ArcBaseDto plus four sets of linked records
 * (non-invoice bills, bank items, invoices and custom businesses). Each set starts empty, and its
 * getter returns the live set, so callers fill it in place.
 */
package kd.eafc.common.dto.archive;

import java.util.HashSet;
import java.util.Set;

import kd.bos.dataentity.entity.DynamicObject;

public class ArcVoucherDto extends ArcBaseDto{

    private Set<ArcBillDto> voucherBills = new HashSet<>(); //凭证关联的非票业务
    private Set<ArcBankDto> voucherBanks = new HashSet<>(); // 凭证关联的银行业务
    private Set<ArcInvoiceDto> voucherInvoices = new HashSet<>(); // 凭证关联的票业务
    private Set<ArcCustomBusDto> customBuss = new HashSet<>(); // 凭证关联的自定义业务

    /**
     * Equality and hash come only from ArcBaseDto, so the four linked sets never affect them. Two
     * vouchers whose base state is equal share one entry in a HashSet even if their linked sets
     * differ.
     */
    @Override
    public boolean equals(Object o) {
        return super.equals(o);
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }

    public ArcVoucherDto(Long id, DynamicObject queryObj) {
        super(id,queryObj);
    }

    public ArcVoucherDto(Long pid, Long id, DynamicObject queryObj) {
        super( id, queryObj);
    }

    public Set<ArcBillDto> getVoucherBills() {
        return voucherBills;
    }

    /**
     * Replaces the whole set rather than copying into it, so later changes to the passed set show
     * through the getter.
     */
    public void setVoucherBills(Set<ArcBillDto> voucherBills) {
        this.voucherBills = voucherBills;
    }

    public Set<ArcBankDto> getVoucherBanks() {
        return voucherBanks;
    }

    public void setVoucherBanks(Set<ArcBankDto> voucherBanks) {
        this.voucherBanks = voucherBanks;
    }

    public Set<ArcInvoiceDto> getVoucherInvoices() {
        return voucherInvoices;
    }

    public void setVoucherInvoices(Set<ArcInvoiceDto> voucherInvoices) {
        this.voucherInvoices = voucherInvoices;
    }

    public Set<ArcCustomBusDto> getCustomBuss() {
        return customBuss;
    }

    public void setCustomBuss(Set<ArcCustomBusDto> customBuss) {
        this.customBuss = customBuss;
    }
}
