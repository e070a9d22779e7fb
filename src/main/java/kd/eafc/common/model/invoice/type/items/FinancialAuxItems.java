package kd.eafc.common.model.invoice.type.items;

/**
 * 财政电子票据辅助明细
 */
public class FinancialAuxItems {
}
