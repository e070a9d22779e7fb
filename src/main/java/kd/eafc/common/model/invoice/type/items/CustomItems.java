package kd.eafc.common.model.invoice.type.items;

/**
 * 海关缴款书明细
 */
public class CustomItems {
}
