// Stand-in for the Kingdee Cosmic platform's class kd.bos.entity.datamodel.events.PropertyChangedArgs.
package kd.bos.entity.datamodel.events;

import java.util.EventObject;

import kd.bos.dataentity.metadata.IDataEntityProperty;

/** A field's value changed: the property it belongs to. */
public class PropertyChangedArgs extends EventObject {

    private static final long serialVersionUID = 1L;

    private final IDataEntityProperty property;

    public PropertyChangedArgs(Object source, IDataEntityProperty property) {
        super(source);
        this.property = property;
    }

    public IDataEntityProperty getProperty() {
        return property;
    }
}
