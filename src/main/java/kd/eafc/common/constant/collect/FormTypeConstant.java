/*
 * Four document-type codes, each value equal to its own constant name: voucher, ledger, report and
 * other.
 */
package kd.eafc.common.constant.collect;

public class FormTypeConstant {
    public static final String TYPE_PZ = "TYPE_PZ";//凭证
    public static final String TYPE_ZB = "TYPE_ZB";//账簿
    public static final String TYPE_BB = "TYPE_BB";//报表
    public static final String TYPE_QT = "TYPE_QT";//其他
}
