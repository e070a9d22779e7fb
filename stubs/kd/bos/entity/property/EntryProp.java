// Stand-in for the Kingdee Cosmic platform's class kd.bos.entity.property.EntryProp.
package kd.bos.entity.property;

import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.entity.MulBasedataDynamicObjectCollection;
import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.dataentity.metadata.dynamicobject.DynamicProperty;

/** An entry (child rows); also a multi-select base-data field, whose rows hold "fbasedataid". */
public class EntryProp extends DynamicProperty {
    private static final long serialVersionUID = 1L;
    private final DynamicObjectType itemType;
    private final boolean mulBasedata;

    public EntryProp(String name, DynamicObjectType itemType) {
        this(name, itemType, false);
    }

    public EntryProp(String name, DynamicObjectType itemType, boolean mulBasedata) {
        super(name);
        this.itemType = itemType;
        this.mulBasedata = mulBasedata;
    }

    public DynamicObjectType getDynamicCollectionItemPropertyType() {
        return itemType;
    }

    /** An empty collection of this entry's rows. */
    public DynamicObjectCollection newCollection() {
        return mulBasedata ? new MulBasedataDynamicObjectCollection(itemType)
                : new DynamicObjectCollection(itemType);
    }
}
