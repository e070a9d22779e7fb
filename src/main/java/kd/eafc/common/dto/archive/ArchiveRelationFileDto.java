/*
 * Collects the ids of records linked to archive files, split by kind into five sets that start
 * empty. There are no setters, so callers add ids straight into the live sets returned by the
 * getters. The HashSets drop duplicate ids.
 */
package kd.eafc.common.dto.archive;

import java.util.HashSet;
import java.util.Set;

public class ArchiveRelationFileDto {

    Set<Object> voucherOtherIds = new HashSet<>();
    Set<Object> billIds = new HashSet<>();
    Set<Object> bankIds = new HashSet<>();
    Set<Object> invoiceIds = new HashSet<>();
    Set<Object>  cusBusIds = new HashSet<>();

    public Set<Object> getVoucherOrOtherIds() {
        return voucherOtherIds;
    }

    public Set<Object> getBillIds() {
        return billIds;
    }

    public Set<Object> getBankIds() {
        return bankIds;
    }

    public Set<Object> getInvoiceIds() {
        return invoiceIds;
    }

    public Set<Object> getCusBusIds() {
        return cusBusIds;
    }
}
