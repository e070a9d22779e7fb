// Stand-in for the Kingdee Cosmic platform's class kd.bos.filter.SchemeFilterColumn.
package kd.bos.filter;

import java.util.ArrayList;
import java.util.List;

import kd.bos.form.field.ComboItem;

/** A filter-scheme column with a combo of choices. */
public class SchemeFilterColumn extends FilterColumn {

    private List<ComboItem> comboItems = new ArrayList<>();

    public List<ComboItem> getComboItems() {
        return comboItems;
    }

    public void setComboItems(List<ComboItem> comboItems) {
        this.comboItems = comboItems;
    }
}
