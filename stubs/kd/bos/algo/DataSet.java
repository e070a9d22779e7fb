// Stand-in for the Kingdee Cosmic platform's interface kd.bos.algo.DataSet.
package kd.bos.algo;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.function.Function;
import java.util.function.Predicate;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.metadata.IDataEntityProperty;
import kd.bos.orm.query.EntityStore;

/** Rows in memory, read once from the front (hasNext / next / iteration); the operations work on the rows not yet read. */
public class DataSet implements Iterable<Row>, AutoCloseable {
    private final List<String> fields;
    private final List<Row> rows;
    private int cursor;

    DataSet(List<String> fields, List<Row> rows) {
        this.fields = fields;
        this.rows = rows;
    }

    /** The rows of a query, with its selected fields. */
    public static DataSet of(DynamicObjectCollection queried) {
        List<String> fields = new ArrayList<>();
        for (IDataEntityProperty property : queried.getDynamicObjectType().getProperties()) {
            fields.add(property.getName());
        }
        List<Row> rows = new ArrayList<>();
        for (DynamicObject object : queried) {
            Object[] values = new Object[fields.size()];
            for (int i = 0; i < values.length; i++) {
                values[i] = object.get(fields.get(i));
            }
            rows.add(new Row(fields, values));
        }
        return new DataSet(fields, rows);
    }

    public boolean hasNext() {
        return cursor < rows.size();
    }

    public Row next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        return rows.get(cursor++);
    }

    @Override
    public Iterator<Row> iterator() {
        return new Iterator<Row>() {
            @Override
            public boolean hasNext() {
                return DataSet.this.hasNext();
            }

            @Override
            public Row next() {
                return DataSet.this.next();
            }
        };
    }

    private List<Row> rest() {
        List<Row> rest = new ArrayList<>(rows.subList(cursor, rows.size()));
        cursor = rows.size();
        return rest;
    }

    public GroupbyDataSet groupBy(String[] groupFields) {
        return new GroupbyDataSet(this, groupFields);
    }

    /** The distinct value combinations of the group fields, in order of first appearance. */
    DataSet distinct(String[] groupFields) {
        List<String> keys = List.of(groupFields);
        Map<List<Object>, Row> groups = new LinkedHashMap<>();
        for (Row row : rest()) {
            List<Object> key = new ArrayList<>();
            keys.forEach(k -> key.add(row.get(k)));
            groups.computeIfAbsent(key, k -> new Row(keys, k.toArray()));
        }
        return new DataSet(keys, new ArrayList<>(groups.values()));
    }

    /** Rows for which the filter text holds (as QFilter.toString writes it); bare names are parameters, else fields. */
    public DataSet filter(String expression, Map<String, Object> params) {
        Predicate<Function<String, Object>> predicate = EntityStore.expression(expression, params);
        List<Row> kept = new ArrayList<>();
        for (Row row : rest()) {
            if (predicate.test(row::get)) {
                kept.add(row);
            }
        }
        return new DataSet(fields, kept);
    }

    /** Rows ordered by "field [asc|desc]" items. */
    public DataSet orderBy(String[] items) {
        Comparator<Row> comparator = (a, b) -> 0;
        for (String item : items) {
            String[] parts = item.trim().split("\\s+");
            Comparator<Row> one = (a, b) -> EntityStore.order(a.get(parts[0]), b.get(parts[0]));
            comparator = comparator.thenComparing(parts.length > 1 && "desc".equalsIgnoreCase(parts[1]) ? one.reversed() : one);
        }
        List<Row> sorted = rest();
        sorted.sort(comparator);
        return new DataSet(fields, sorted);
    }

    /** The number of rows, or of distinct values of the field. */
    public int count(String field, boolean distinct) {
        List<Row> rest = rest();
        if (!distinct) {
            return rest.size();
        }
        Set<Object> values = new LinkedHashSet<>();
        rest.forEach(row -> values.add(row.get(field)));
        return values.size();
    }

    public void close() {
        cursor = rows.size();
    }
}
