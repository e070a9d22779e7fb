// Stand-in for the Kingdee Cosmic platform's interface kd.bos.entity.datamodel.IDataModel.
package kd.bos.entity.datamodel;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.entity.MainEntityType;

/** The data behind a form: one DynamicObject with its entry rows. */
public interface IDataModel {

    MainEntityType getDataEntityType();

    DynamicObject getDataEntity();

    Object getValue(String key);

    void setValue(String key, Object value);

    /** Sets a field of entry row rowIndex. */
    void setValue(String key, Object value, int rowIndex);

    /** Adds count empty rows to an entry; returns their row indexes. */
    int[] batchCreateNewEntryRow(String entryKey, int count);
}
