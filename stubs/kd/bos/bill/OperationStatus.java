// Stand-in for the Kingdee Cosmic platform's enum kd.bos.bill.OperationStatus.
package kd.bos.bill;

/** The state a form opens in. */
public enum OperationStatus {
    ADDNEW, EDIT, VIEW
}
