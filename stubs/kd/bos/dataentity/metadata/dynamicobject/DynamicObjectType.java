// Stand-in for the Kingdee Cosmic platform's class kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType.
package kd.bos.dataentity.metadata.dynamicobject;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.entity.LocaleString;
import kd.bos.dataentity.metadata.IDataEntityType;
import kd.bos.dataentity.metadata.clr.DataEntityPropertyCollection;
import kd.bos.entity.EntityType;
import kd.bos.entity.property.BasedataProp;
import kd.bos.entity.property.DateProp;
import kd.bos.entity.property.DecimalProp;
import kd.bos.entity.property.EntryProp;
import kd.bos.entity.property.IntegerProp;
import kd.bos.entity.property.TextProp;

/**
 * The type of a DynamicObject: an entity name and its properties. Properties come from the metadata
 * file and spring into being when a value is first set under a new name; the kind follows the value.
 */
public class DynamicObjectType implements IDataEntityType, Serializable {
    private static final long serialVersionUID = 1L;
    private final String name;
    private DynamicObjectType parent;
    private final Map<String, DynamicProperty> properties = new LinkedHashMap<>();
    /** alias and display name the metadata file gives a property whose kind the values tell. */
    private final Map<String, String[]> notes = new LinkedHashMap<>();
    protected String alias;

    public DynamicObjectType(String name) {
        this.name = name;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public DynamicObjectType getParent() {
        return parent;
    }

    @Override
    public synchronized DataEntityPropertyCollection getProperties() {
        return new DataEntityPropertyCollection(properties.values());
    }

    public synchronized DynamicProperty getProperty(String name) {
        return properties.get(name);
    }

    /** The table: from the metadata file, else "tk_" + name. */
    @Override
    public String getAlias() {
        return alias != null ? alias : "tk_" + name;
    }

    /** The route: the name's prefix ("eafc_base_bill" -> "eafc"); the stand-in has one database for every route. */
    public String getDBRouteKey() {
        return parent != null ? parent.getDBRouteKey() : name.split("_")[0];
    }

    /** What the metadata file says of a property: its kind (a property; null if the values tell), alias, display name. */
    public synchronized void declare(String name, DynamicProperty property, String alias, String displayName) {
        notes.put(name, new String[] {alias, displayName});
        if (property != null) {
            property.attach(this, alias, displayName, true);
            properties.put(name, property);
        }
    }

    /** The property a value is set under: made on first set, its kind taken from the value. */
    public synchronized DynamicProperty register(String name, Object value) {
        DynamicProperty old = properties.get(name);
        if (old != null && (old.declared || value == null || !refinable(old, value))) {
            return old;
        }
        DynamicProperty property = propertyFor(name, value);
        if (old != null && old.getClass() == property.getClass()) {
            return old;
        }
        String[] note = notes.getOrDefault(name, new String[2]);
        property.attach(this, note[0], note[1], false);
        properties.put(name, property);
        return property;
    }

    /** An untyped property takes any kind; a number may turn out to be a base-data id. */
    private static boolean refinable(DynamicProperty old, Object value) {
        return old.getClass() == DynamicProperty.class
                || old instanceof IntegerProp && value instanceof DynamicObject;
    }

    private DynamicProperty propertyFor(String name, Object value) {
        if (value instanceof DynamicObjectCollection) {
            DynamicObjectType itemType = ((DynamicObjectCollection) value).getDynamicObjectType();
            return new EntryProp(name, itemType != null ? itemType : entryType(name));
        }
        if (value instanceof DynamicObject) {
            return new BasedataProp(name, ((DynamicObject) value).getDynamicObjectType().getName());
        }
        if (value instanceof Date) {
            return new DateProp(name);
        }
        if (value instanceof BigDecimal || value instanceof Double || value instanceof Float) {
            return new DecimalProp(name);
        }
        if (value instanceof Long || value instanceof Integer || value instanceof Short) {
            return new IntegerProp(name);
        }
        if (value instanceof String || value instanceof LocaleString) {
            return new TextProp(name);
        }
        return new DynamicProperty(name);
    }

    /** A new entry type under this one. */
    public EntityType entryType(String name) {
        EntityType type = new EntityType(name);
        ((DynamicObjectType) type).parent = this;
        return type;
    }

    @Override
    public String toString() {
        return name;
    }
}
