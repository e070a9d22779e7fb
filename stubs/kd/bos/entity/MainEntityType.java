// Stand-in for the Kingdee Cosmic platform's class kd.bos.entity.MainEntityType.
package kd.bos.entity;

import java.util.LinkedHashMap;
import java.util.Map;

import kd.bos.dataentity.metadata.IDataEntityProperty;
import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.entity.property.EntryProp;

/** An entity (a form's data): its properties, its entries, and what the metadata file says of it. */
public class MainEntityType extends EntityType {
    private static final long serialVersionUID = 1L;
    private String appId;
    private PermissionControlType permissionControlType = new PermissionControlType(null, true);

    public MainEntityType(String name) {
        super(name);
    }

    void describe(String table, String appId, PermissionControlType permission) {
        this.alias = table;
        this.appId = appId;
        if (permission != null) {
            this.permissionControlType = permission;
        }
    }

    public String getAppId() {
        return appId;
    }

    public PermissionControlType getPermissionControlType() {
        return permissionControlType;
    }

    /** This entity and its entries (with their sub-entries), by name. */
    public Map<String, EntityType> getAllEntities() {
        Map<String, EntityType> all = new LinkedHashMap<>();
        collect(this, all);
        return all;
    }

    private static void collect(EntityType type, Map<String, EntityType> all) {
        all.put(type.getName(), type);
        for (IDataEntityProperty property : type.getProperties()) {
            if (property instanceof EntryProp) {
                DynamicObjectType item = ((EntryProp) property).getDynamicCollectionItemPropertyType();
                if (item instanceof EntityType) {
                    collect((EntityType) item, all);
                }
            }
        }
    }
}
