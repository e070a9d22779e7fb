package kd.eafc.common.model.invoice.type.items;

/**
 * 飞机行程单明细
 */
public class AirItems {
}
