// Stand-in for the Kingdee Cosmic platform's class kd.bos.list.BillList.
package kd.bos.list;

import kd.bos.entity.filter.FilterParameter;
import kd.bos.form.ControlTypes;
import kd.bos.form.control.Control;
import kd.bos.orm.query.QFilter;

/**
 * A list control. Its filters are kept in its page's cache under "&lt;key&gt;_cqfp", as the JSON of
 * ControlTypes, where the list's page reads them back.
 */
public class BillList extends Control {

    private static final String FILTER_CACHE_SUFFIX = "_cqfp";

    public void setFilterParameter(FilterParameter parameter) {
        getView().getPageCache().put(getKey() + FILTER_CACHE_SUFFIX, ControlTypes.toJsonString(parameter));
    }

    public QFilter[] getQueryFilterParameter() {
        String json = getView().getPageCache().get(getKey() + FILTER_CACHE_SUFFIX);
        if (json == null) {
            return new QFilter[0];
        }
        return ((FilterParameter) ControlTypes.fromJsonStringToObj(json)).getQFilters().toArray(new QFilter[0]);
    }

    /** Re-reads the rows for the client: nothing is drawn in the stand-in. */
    public void refresh() {
    }
}
