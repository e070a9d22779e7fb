/*
 * Names the fields, table and metadata type of a relation entity that pairs a parent with a child
 * through their primary keys and business numbers, tagged with source system and batch number.
 */
package kd.eafc.common.constant.base;

import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.entity.EntityMetadataCache;

public class FpyBusinessRelationConstant {
    public static final String FORMBILLID = "fpy_business_relation";
    /**
     * Fetched once at class initialization from the metadata registered under FORMBILLID.
     */
    public static final DynamicObjectType DT = EntityMetadataCache.getDataEntityType(FORMBILLID);
    public static final String ID = "id";
    public static final String TABLE_NAME = "tk_fpy_business_relation";
    public static final String FPY_PARENT_PK = "fpy_parent_pk";
    public static final String FPY_CHILD_PK = "fpy_child_pk";
    public static final String FPY_SOURCE_SYSTEM = "fpy_source_system";
    public static final String FPY_BATCHNUM = "fpy_batchnum";
    public static final String FPY_PARENT_BUSNUM = "fpy_parent_busnum";
    public static final String FPY_CHILD_BUSNUM = "fpy_child_busnum";

    /**
     * Seven keys, id first, in declaration order; HEADPROPERTY below repeats it exactly.
     */
    public static final String ALLPROPERTY = "id,fpy_parent_pk,fpy_child_pk,fpy_source_system,fpy_batchnum,fpy_parent_busnum,fpy_child_busnum";
    public static final String HEADPROPERTY = "id,fpy_parent_pk,fpy_child_pk,fpy_source_system,fpy_batchnum,fpy_parent_busnum,fpy_child_busnum";
}
