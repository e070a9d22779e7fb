// Stand-in for the Kingdee Cosmic platform's class kd.bos.filter.FilterColumn.
package kd.bos.filter;

import java.util.ArrayList;
import java.util.List;

import kd.bos.dataentity.entity.LocaleString;
import kd.bos.list.ControlContext;

/** A column of a filter panel: the field it filters, its caption, context and default values. */
public class FilterColumn {

    private String fieldName;
    private LocaleString caption;
    private ControlContext context;
    private final List<Object> defaultValues = new ArrayList<>();

    public String getFieldName() {
        return fieldName;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public LocaleString getCaption() {
        return caption;
    }

    public void setCaption(LocaleString caption) {
        this.caption = caption;
    }

    public ControlContext getContext() {
        return context;
    }

    public void setContext(ControlContext context) {
        this.context = context;
    }

    public List<Object> getDefaultValues() {
        return defaultValues;
    }
}
