package kd.eafc.common.model.invoice.type.items;

/**
 * 通行费电子发票明细
 */
public class TollItems {
}
