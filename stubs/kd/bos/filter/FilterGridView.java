// Stand-in for the Kingdee Cosmic platform's class kd.bos.filter.FilterGridView.
package kd.bos.filter;

import java.util.ArrayList;
import java.util.List;

import kd.bos.form.control.Control;

/** The grid of a filter panel; its items are its filter columns. */
public class FilterGridView extends Control {

    private final List<FilterColumn> items = new ArrayList<>();

    public List<FilterColumn> getItems() {
        return items;
    }
}
