package kd.eafc.common.model.invoice.type.items;

/**
 * 财政电子票据明细
 */
public class FinancialItems {
}
