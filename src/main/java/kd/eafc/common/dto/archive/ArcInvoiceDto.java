/*
 * Invoice archive node; the constructor passes pid, id and queried data to ArcBaseDto.
 */
package kd.eafc.common.dto.archive;

import kd.bos.dataentity.entity.DynamicObject;

/**
 *
 * 发票数据
 */
public class ArcInvoiceDto extends ArcBaseDto {

    public ArcInvoiceDto(Long pid, Long id, DynamicObject queryObj) {
        super(pid, id, queryObj);
    }
}
