// Stand-in for the Kingdee Cosmic platform's class kd.bos.dataentity.entity.DynamicObjectCollection.
package kd.bos.dataentity.entity;

import java.util.ArrayList;

import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;

/** Rows of one type: an entry of an object, or the rows a query gives. */
public class DynamicObjectCollection extends ArrayList<DynamicObject> {
    private static final long serialVersionUID = 1L;
    private DynamicObjectType type;

    public DynamicObjectCollection() {
    }

    public DynamicObjectCollection(DynamicObjectType type) {
        this.type = type;
    }

    public DynamicObjectType getDynamicObjectType() {
        return type;
    }

    /** Takes the item type an entry property gives, if it has none yet. */
    void adopt(DynamicObjectType itemType) {
        if (type == null) {
            type = itemType;
        }
    }

    public DynamicObject addNew() {
        if (type == null) {
            type = new DynamicObjectType("");
        }
        DynamicObject row = new DynamicObject(type);
        add(row);
        return row;
    }
}
