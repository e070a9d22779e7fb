// Stand-in for the Kingdee Cosmic platform's class kd.bos.entity.property.DecimalProp.
package kd.bos.entity.property;

import kd.bos.dataentity.metadata.dynamicobject.DynamicProperty;

public class DecimalProp extends DynamicProperty {
    private static final long serialVersionUID = 1L;

    public DecimalProp(String name) {
        super(name);
    }
}
