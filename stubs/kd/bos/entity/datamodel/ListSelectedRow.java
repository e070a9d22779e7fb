// Stand-in for the Kingdee Cosmic platform's class kd.bos.entity.datamodel.ListSelectedRow.
package kd.bos.entity.datamodel;

import java.io.Serializable;

/** A row selected in a list, by its primary key. */
public class ListSelectedRow implements Serializable {

    private static final long serialVersionUID = 1L;

    private final Object primaryKeyValue;

    public ListSelectedRow(Object primaryKeyValue) {
        this.primaryKeyValue = primaryKeyValue;
    }

    public Object getPrimaryKeyValue() {
        return primaryKeyValue;
    }
}
