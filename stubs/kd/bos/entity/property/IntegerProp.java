// Stand-in for the Kingdee Cosmic platform's class kd.bos.entity.property.IntegerProp.
package kd.bos.entity.property;

import kd.bos.dataentity.metadata.dynamicobject.DynamicProperty;

public class IntegerProp extends DynamicProperty {
    private static final long serialVersionUID = 1L;

    public IntegerProp(String name) {
        super(name);
    }
}
