// Stand-in for the Kingdee Cosmic platform's class kd.bos.entity.datamodel.ListSelectedRow.
package kd.bos.entity.datamodel;

/** A row selected in a list, by its primary key. */
public class ListSelectedRow {

    private final Object primaryKeyValue;

    public ListSelectedRow(Object primaryKeyValue) {
        this.primaryKeyValue = primaryKeyValue;
    }

    public Object getPrimaryKeyValue() {
        return primaryKeyValue;
    }
}
