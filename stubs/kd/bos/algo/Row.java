// Stand-in for the Kingdee Cosmic platform's interface kd.bos.algo.Row.
package kd.bos.algo;

import java.math.BigDecimal;
import java.util.List;

/** One row of a DataSet: values by field name. */
public class Row {
    private final List<String> fields;
    private final Object[] values;

    Row(List<String> fields, Object[] values) {
        this.fields = fields;
        this.values = values;
    }

    public Object get(String field) {
        int index = fields.indexOf(field);
        if (index < 0) {
            throw new IllegalArgumentException("no field " + field + " in " + fields);
        }
        return values[index];
    }

    public Long getLong(String field) {
        Object value = get(field);
        return value == null ? null : value instanceof Number ? ((Number) value).longValue() : Long.valueOf(value.toString().trim());
    }

    public String getString(String field) {
        Object value = get(field);
        return value == null ? null : value instanceof BigDecimal ? ((BigDecimal) value).toPlainString() : value.toString();
    }
}
