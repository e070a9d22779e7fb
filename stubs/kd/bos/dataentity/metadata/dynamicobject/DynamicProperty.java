// Stand-in for the Kingdee Cosmic platform's class kd.bos.dataentity.metadata.dynamicobject.DynamicProperty.
package kd.bos.dataentity.metadata.dynamicobject;

import java.io.Serializable;

import kd.bos.dataentity.entity.LocaleString;
import kd.bos.dataentity.metadata.IDataEntityProperty;

/** A property of an entity; its kind is its class, its alias the column the metadata file gives. */
public class DynamicProperty implements IDataEntityProperty, Serializable {
    private static final long serialVersionUID = 1L;
    private final String name;
    private DynamicObjectType parent;
    private String alias;
    private String displayName;
    /** true when declared by the metadata file: values then don't change its kind. */
    boolean declared;

    public DynamicProperty(String name) {
        this.name = name;
    }

    @Override
    public String getName() {
        return name;
    }

    /** The column: from the metadata file, else "fk_" + a name with a prefix ("eafc_billid"), "f" + a plain one ("number"). */
    @Override
    public String getAlias() {
        if (alias != null) {
            return alias;
        }
        return (name.contains("_") ? "fk_" : "f") + name;
    }

    @Override
    public DynamicObjectType getParent() {
        return parent;
    }

    @Override
    public LocaleString getDisplayName() {
        return new LocaleString(displayName != null ? displayName : name);
    }

    void attach(DynamicObjectType parent, String alias, String displayName, boolean declared) {
        this.parent = parent;
        this.alias = alias;
        this.displayName = displayName;
        this.declared = declared;
    }

    @Override
    public String toString() {
        return name;
    }
}
