package kd.eafc.common.model.invoice.type.items;

/**
 * 全电发票明细
 */
public class ElectricItems {
}
