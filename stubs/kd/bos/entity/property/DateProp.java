// Stand-in for the Kingdee Cosmic platform's class kd.bos.entity.property.DateProp.
package kd.bos.entity.property;

import kd.bos.dataentity.metadata.dynamicobject.DynamicProperty;

public class DateProp extends DynamicProperty {
    private static final long serialVersionUID = 1L;

    public DateProp(String name) {
        super(name);
    }
}
