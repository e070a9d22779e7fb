/*
 * Custom business archive node; the constructor passes pid, id and queried data to ArcBaseDto.
 */
package kd.eafc.common.dto.archive;

import kd.bos.dataentity.entity.DynamicObject;

/**
 *
 * 自定义业务数据
 */
public class ArcCustomBusDto extends ArcBaseDto {

    public ArcCustomBusDto(Long pid, Long id, DynamicObject queryObj) {
        super(pid, id, queryObj);
    }
}
