package kd.eafc.common.model.invoice.type.items;

/**
 * 增值税普通发票明细
 */
public class OrdinaryItems {
}
