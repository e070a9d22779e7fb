/*
 * Bank receipt archive node; the constructor hands pid, id and queried data to ArcBaseDto.
 */
package kd.eafc.common.dto.archive;

import kd.bos.dataentity.entity.DynamicObject;

/**
 *
 * 银行回单数据
 */
public class ArcBankDto extends ArcBaseDto {

    public ArcBankDto(Long pid, Long id, DynamicObject queryObj) {
        super(pid, id, queryObj);
    }
}
