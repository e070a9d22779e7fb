// Stand-in for the Kingdee Cosmic platform's class kd.bos.filter.CommonFilterColumn.
package kd.bos.filter;

import java.util.ArrayList;
import java.util.List;

import kd.bos.form.field.ComboItem;

/** A common filter column with a combo of choices. */
public class CommonFilterColumn extends FilterColumn {

    private List<ComboItem> comboItems = new ArrayList<>();

    public List<ComboItem> getComboItems() {
        return comboItems;
    }

    public void setComboItems(List<ComboItem> comboItems) {
        this.comboItems = comboItems;
    }

    /** Makes value the column's one default value. */
    public void setDefaultValue(String value) {
        getDefaultValues().clear();
        getDefaultValues().add(value);
    }
}
