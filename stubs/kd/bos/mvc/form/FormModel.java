// The stand-in's own plain IDataModel (a stand-in for the Kingdee Cosmic platform's form data model).
package kd.bos.mvc.form;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.entity.EntityType;
import kd.bos.entity.MainEntityType;
import kd.bos.entity.datamodel.IDataModel;

/** A form's data: reads and writes one DynamicObject and the rows of its entries. */
public class FormModel implements IDataModel {

    private final DynamicObject dataEntity;
    /** Entries rows were added to, latest last. */
    private final List<String> entries = new ArrayList<>();

    public FormModel(DynamicObject dataEntity) {
        this.dataEntity = dataEntity;
    }

    @Override
    public MainEntityType getDataEntityType() {
        return EntityMetadataCache.getDataEntityType(dataEntity.getDataEntityType().getName());
    }

    @Override
    public DynamicObject getDataEntity() {
        return dataEntity;
    }

    @Override
    public Object getValue(String key) {
        return dataEntity.get(key);
    }

    /**
     * Neither setValue in this stub fires propertyChanged, unlike the platform's model, which
     * raises it to plug-ins when a value is set.
     */
    @Override
    public void setValue(String key, Object value) {
        dataEntity.set(key, value);
    }

    @Override
    public void setValue(String key, Object value, int rowIndex) {
        dataEntity.getDynamicObjectCollection(entryOf(key)).get(rowIndex).set(key, value);
    }

    @Override
    public int[] batchCreateNewEntryRow(String entryKey, int count) {
        DynamicObjectCollection rows = dataEntity.getDynamicObjectCollection(entryKey);
        int[] indexes = new int[count];
        for (int i = 0; i < count; i++) {
            rows.addNew();
            indexes[i] = rows.size() - 1;
        }
        entries.remove(entryKey);
        entries.add(entryKey);
        return indexes;
    }

    /** The entry holding field key: the one whose metadata has it, else the one rows were last added to. */
    private String entryOf(String key) {
        for (Map.Entry<String, EntityType> entry : getDataEntityType().getAllEntities().entrySet()) {
            if (!entry.getKey().equals(dataEntity.getDataEntityType().getName())
                    && entry.getValue().getProperty(key) != null) {
                return entry.getKey();
            }
        }
        if (entries.isEmpty()) {
            throw new IllegalArgumentException("no entry holds field " + key);
        }
        return entries.get(entries.size() - 1);
    }
}
