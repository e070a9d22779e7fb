/*
 * Lets a caller obtain a HasEafcPermOrgResult from any implementing object.
 */
package kd.eafc.common.interfaces;

import kd.eafc.common.dto.perm.HasEafcPermOrgResult;

public interface IHasPermControl {

    HasEafcPermOrgResult getHasEafcPermOrgResult();
}
