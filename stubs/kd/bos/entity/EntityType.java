// Stand-in for the Kingdee Cosmic platform's class kd.bos.entity.EntityType.
package kd.bos.entity;

import java.io.ObjectStreamException;
import java.io.Serializable;
import java.util.ArrayDeque;
import java.util.Deque;

import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.entity.property.EntryProp;

/** An entity or one of its entries. */
public class EntityType extends DynamicObjectType {
    private static final long serialVersionUID = 1L;

    public EntityType(String name) {
        super(name);
    }

    /** A registered type is written by its path of names and read back as the registered one. */
    protected Object writeReplace() throws ObjectStreamException {
        Deque<String> path = new ArrayDeque<>();
        DynamicObjectType type = this;
        while (type.getParent() != null) {
            path.push(type.getName());
            type = type.getParent();
        }
        return type instanceof MainEntityType ? new TypeRef(type.getName(), path.toArray(new String[0])) : this;
    }

    private static final class TypeRef implements Serializable {
        private static final long serialVersionUID = 1L;
        private final String entity;
        private final String[] entries;

        TypeRef(String entity, String[] entries) {
            this.entity = entity;
            this.entries = entries;
        }

        private Object readResolve() throws ObjectStreamException {
            DynamicObjectType type = EntityMetadataCache.getDataEntityType(entity);
            for (String entry : entries) {
                EntryProp prop = (EntryProp) type.getProperty(entry);
                type = prop != null ? prop.getDynamicCollectionItemPropertyType() : type.entryType(entry);
            }
            return type;
        }
    }
}
