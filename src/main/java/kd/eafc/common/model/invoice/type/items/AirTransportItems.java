package kd.eafc.common.model.invoice.type.items;

/**
 * 航空运输电子客票明细
 */
public class AirTransportItems {
}
