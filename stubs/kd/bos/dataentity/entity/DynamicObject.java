// Stand-in for the Kingdee Cosmic platform's class kd.bos.dataentity.entity.DynamicObject.
package kd.bos.dataentity.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

import kd.bos.dataentity.metadata.IDataEntityProperty;
import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.dataentity.metadata.dynamicobject.DynamicProperty;
import kd.bos.entity.property.EntryProp;

/**
 * A property bag typed by a DynamicObjectType. A property springs into being on first set; dotted
 * names ("org.number") read through nested objects.
 */
public class DynamicObject implements Serializable {
    private static final long serialVersionUID = 1L;
    private final DynamicObjectType type;
    private final Map<String, Object> values = new LinkedHashMap<>();

    public DynamicObject(DynamicObjectType type) {
        this.type = type;
    }

    public DynamicObjectType getDynamicObjectType() {
        return type;
    }

    public DynamicObjectType getDataEntityType() {
        return type;
    }

    public Object getPkValue() {
        Object id = values.get("id");
        return id instanceof Number ? (Object) ((Number) id).longValue() : id;
    }

    public void set(String name, Object value) {
        // Setting a name the type lacks adds a property here, with its kind taken from the value.
        // The platform's DynamicObject instead throws when its type has no property of that name.
        DynamicProperty property = type.register(name, value);
        if (value instanceof DynamicObjectCollection && property instanceof EntryProp) {
            ((DynamicObjectCollection) value).adopt(((EntryProp) property).getDynamicCollectionItemPropertyType());
        }
        values.put(name, value);
    }

    public Object get(IDataEntityProperty property) {
        return get(property.getName());
    }

    /** The value under a name; an entry is made (empty) on first read; "a.b" reads b of a. */
    public Object get(String name) {
        Object value = values.get(name);
        if (value != null || values.containsKey(name)) {
            return value;
        }
        DynamicProperty property = type.getProperty(name);
        if (property instanceof EntryProp) {
            return getDynamicObjectCollection(name);
        }
        int dot = name.indexOf('.');
        if (dot < 0) {
            // An unknown name without a dot gives null here, where the platform's DynamicObject
            // throws because the type has no such property.
            return null;
        }
        Object head = get(name.substring(0, dot));
        String rest = name.substring(dot + 1);
        if (head instanceof DynamicObject) {
            return ((DynamicObject) head).get(rest);
        }
        return head instanceof Number && "id".equals(rest) ? head : null;
    }

    public DynamicObjectCollection getDynamicObjectCollection(String name) {
        Object value = values.get(name);
        if (value == null) {
            DynamicProperty property = type.getProperty(name);
            DynamicObjectCollection rows = property instanceof EntryProp
                    ? ((EntryProp) property).newCollection() : new DynamicObjectCollection(type.entryType(name));
            set(name, rows);
            return rows;
        }
        return (DynamicObjectCollection) value;
    }

    public DynamicObject getDynamicObject(String name) {
        return (DynamicObject) get(name);
    }

    public String getString(String name) {
        Object value = get(name);
        if (value == null || value instanceof String) {
            return (String) value;
        }
        if (value instanceof LocaleString) {
            return ((LocaleString) value).getLocaleValue();
        }
        if (value instanceof Date) {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format((Date) value);
        }
        if (value instanceof BigDecimal) {
            return ((BigDecimal) value).toPlainString();
        }
        if (value instanceof DynamicObject) {
            return String.valueOf(((DynamicObject) value).getPkValue());
        }
        return value.toString();
    }

    public long getLong(String name) {
        Number number = number(get(name));
        return number == null ? 0L : number.longValue();
    }

    public int getInt(String name) {
        Number number = number(get(name));
        return number == null ? 0 : number.intValue();
    }

    public boolean getBoolean(String name) {
        Object value = get(name);
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        if (value instanceof String) {
            return "1".equals(value) || "true".equalsIgnoreCase((String) value);
        }
        Number number = number(value);
        return number != null && number.intValue() != 0;
    }

    public BigDecimal getBigDecimal(String name) {
        Object value = get(name);
        if (value instanceof BigDecimal) {
            return (BigDecimal) value;
        }
        Number number = number(value);
        return number == null ? BigDecimal.ZERO : new BigDecimal(number.toString());
    }

    public Date getDate(String name) {
        return (Date) get(name);
    }

    /** A value as a number: numbers, numeric text, a base-data object's id, a boolean as 1/0. */
    private static Number number(Object value) {
        if (value instanceof Number) {
            return (Number) value;
        }
        if (value instanceof DynamicObject) {
            return number(((DynamicObject) value).getPkValue());
        }
        if (value instanceof Boolean) {
            return (Boolean) value ? 1 : 0;
        }
        if (value != null && !value.toString().trim().isEmpty()) {
            return new BigDecimal(value.toString().trim());
        }
        return null;
    }

    @Override
    public String toString() {
        return type.getName() + values;
    }
}
