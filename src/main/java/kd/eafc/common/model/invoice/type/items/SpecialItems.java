package kd.eafc.common.model.invoice.type.items;

/**
 * 增值税专用发票明细
 */
public class SpecialItems {
}
