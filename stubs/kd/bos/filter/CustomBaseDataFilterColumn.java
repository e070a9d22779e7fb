// Stand-in for the Kingdee Cosmic platform's class kd.bos.filter.CustomBaseDataFilterColumn.
package kd.bos.filter;

import kd.bos.entity.MainEntityType;
import kd.bos.entity.property.BasedataProp;

/** A filter column over base data that a plug-in builds itself, for a field of an entity. */
public class CustomBaseDataFilterColumn extends CommonFilterColumn {

    private String baseEntityId;
    private MainEntityType entityType;

    public String getBaseEntityId() {
        return baseEntityId;
    }

    public void setBaseEntityId(String baseEntityId) {
        this.baseEntityId = baseEntityId;
    }

    public MainEntityType getEntityType() {
        return entityType;
    }

    public void setEntityType(MainEntityType entityType) {
        this.entityType = entityType;
    }

    /** Gives the entity type the column's field, when it lacks it: a base-data property of the base entity, named by the caption. */
    public void addProp() {
        if (entityType.getProperty(getFieldName()) != null) {
            return;
        }
        entityType.declare(getFieldName(), new BasedataProp(getFieldName(), baseEntityId), null,
                getCaption() == null ? null : getCaption().getLocaleValue());
    }
}
