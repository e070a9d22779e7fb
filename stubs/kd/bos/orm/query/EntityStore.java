// Part of the stand-in (no platform class): the in-memory entity store behind the service helpers.
package kd.bos.orm.query;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.function.Function;
import java.util.function.Predicate;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.entity.LocaleString;
import kd.bos.dataentity.entity.OrmLocaleValue;
import kd.bos.dataentity.metadata.IDataEntityProperty;
import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.dataentity.metadata.dynamicobject.DynamicProperty;
import kd.bos.db.DB;
import kd.bos.db.DBRoute;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.entity.property.BasedataProp;
import kd.bos.entity.property.EntryProp;
import kd.bos.entity.property.TextProp;
import kd.bos.id.ID;

/**
 * One table per entity: id -> a stored copy. Saving copies objects in (ids set in place on the
 * given objects and their entry rows); loading copies them out with base-data references resolved
 * to the stored rows. Queries expand one row per entry row when entry fields are named, test the
 * filters on each, and give flat rows keyed by the selected field text. Entities whose table the
 * raw-SQL database has (see mirror) are written there too.
 */
public final class EntityStore {
    private static final int DEPTH = 3;
    /**
     * All tables sit in this one static map, shared by every caller for the life of the class;
     * restore swaps in another map, so no code should keep a reference to it.
     */
    private static Map<String, Map<Long, DynamicObject>> tables = new HashMap<>();

    private EntityStore() {
    }

    // ---- writing

    public static synchronized void save(DynamicObject[] objects) {
        for (DynamicObject object : objects) {
            if (object == null) {
                continue;
            }
            // Ids are set on the caller's own objects before copying, so the caller sees the new
            // ids and the stored copy carries them.
            assignIds(object);
            DynamicObject copy = storeCopy(object, EntityMetadataCache.getDataEntityType(object.getDynamicObjectType().getName()));
            table(copy.getDynamicObjectType().getName()).put(key(object.getPkValue()), copy);
            mirror(copy.getDynamicObjectType(), object.getPkValue(), copy);
        }
    }

    public static synchronized int delete(String entity, Object[] ids) {
        int count = 0;
        for (Object id : ids) {
            if (table(entity).remove(key(id)) != null) {
                count++;
                mirror(EntityMetadataCache.getDataEntityType(entity), id, null);
            }
        }
        return count;
    }

    public static synchronized int delete(String entity, QFilter[] filters) {
        List<Object> ids = new ArrayList<>();
        load(entity, filters, null, -1).forEach(o -> ids.add(o.getPkValue()));
        return delete(entity, ids.toArray());
    }

    /** The tables as they stand, for a transaction to put back. */
    public static synchronized Object snapshot() {
        Map<String, Map<Long, DynamicObject>> copy = new HashMap<>();
        tables.forEach((name, rows) -> copy.put(name, new LinkedHashMap<>(rows)));
        return copy;
    }

    /** Puts the tables back as a snapshot had them, the raw-SQL tables too. */
    @SuppressWarnings("unchecked")
    public static synchronized void restore(Object snapshot) {
        Map<String, Map<Long, DynamicObject>> now = tables;
        tables = (Map<String, Map<Long, DynamicObject>>) snapshot;
        // Rows saved or changed since the snapshot are mirrored back to the snapshot's row, or
        // deleted from SQL when it had none, and rows deleted since are written back; a table
        // first made after the snapshot is absent from it, so table(entity) gives an empty one and
        // all its rows are deleted from SQL.
        now.forEach((entity, rows) -> {
            DynamicObjectType type = EntityMetadataCache.getDataEntityType(entity);
            Map<Long, DynamicObject> old = table(entity);
            rows.forEach((id, row) -> {
                if (old.get(id) != row) {
                    mirror(type, id, old.get(id));
                }
            });
            old.forEach((id, row) -> {
                if (!rows.containsKey(id)) {
                    mirror(type, id, row);
                }
            });
        });
    }

    /**
     * Keeps the raw-SQL database in step: when it has the entity's table (its alias) with a fid column,
     * the row is written there too (the columns that are aliases of the entity's properties), or removed.
     */
    private static void mirror(DynamicObjectType type, Object id, DynamicObject stored) {
        String table = type.getAlias();
        List<String> columns = DB.query(DBRoute.meta, "select lower(column_name) from information_schema.columns"
                + " where lower(table_name) = ?", new Object[] {table.toLowerCase()}, rs -> {
                    List<String> names = new ArrayList<>();
                    while (rs.next()) {
                        names.add(rs.getString(1));
                    }
                    return names;
                });
        if (!columns.contains("fid")) {
            return;
        }
        // Deleting by fid first makes each write replace the row, and a null stored row only
        // deletes it.
        DB.execute(DBRoute.meta, "delete from " + table + " where fid = ?", key(id));
        if (stored == null) {
            return;
        }
        List<String> names = new ArrayList<>();
        List<Object> values = new ArrayList<>();
        for (IDataEntityProperty property : type.getProperties()) {
            String column = property.getAlias().toLowerCase();
            // Entry collections are not mirrored, and when two properties share an alias the first
            // one in the type's order fills the column.
            if (!(property instanceof EntryProp) && columns.contains(column) && !names.contains(column)) {
                Object value = plainValue(stored.get(property.getName()));
                names.add(column);
                values.add(value instanceof Date ? new Timestamp(((Date) value).getTime()) : value);
            }
        }
        DB.execute(DBRoute.meta, "insert into " + table + " (" + String.join(", ", names) + ") values ("
                + String.join(", ", Collections.nCopies(names.size(), "?")) + ")", values.toArray());
    }

    private static void assignIds(DynamicObject object) {
        // A null, blank or zero id counts as unsaved and gets a new one; entry rows get ids the
        // same way, and seq is renumbered 1, 2, ... in their current order.
        if (key(object.getPkValue()) == 0L) {
            object.set("id", ID.genLongId());
        }
        for (IDataEntityProperty property : object.getDynamicObjectType().getProperties()) {
            if (property instanceof EntryProp) {
                DynamicObjectCollection rows = object.getDynamicObjectCollection(property.getName());
                for (int i = 0; i < rows.size(); i++) {
                    assignIds(rows.get(i));
                    rows.get(i).set("seq", i + 1);
                }
            }
        }
    }

    private static DynamicObject storeCopy(DynamicObject object, DynamicObjectType type) {
        DynamicObject copy = new DynamicObject(type);
        for (IDataEntityProperty property : object.getDynamicObjectType().getProperties()) {
            Object value = object.get(property.getName());
            if (value instanceof DynamicObjectCollection) {
                DynamicObjectCollection rows = (DynamicObjectCollection) value;
                DynamicObjectCollection copies = copy.getDynamicObjectCollection(property.getName());
                rows.forEach(row -> copies.add(storeCopy(row, copies.getDynamicObjectType())));
                continue;
            }
            if (value instanceof DynamicObject) {
                value = storeCopy((DynamicObject) value, ((DynamicObject) value).getDynamicObjectType());
            } else if (value instanceof LocaleString) {
                value = ((LocaleString) value).getLocaleValue();
            } else if (value instanceof Date) {
                value = ((Date) value).clone();
            }
            copy.set(property.getName(), value);
        }
        return copy;
    }

    // ---- reading

    public static synchronized boolean exists(String entity, QFilter[] filters) {
        return !load(entity, filters, null, 1).isEmpty();
    }

    /** Whole objects passing the filters (an entry filter: any row), ordered, at most top (-1: all). */
    public static synchronized List<DynamicObject> load(String entity, QFilter[] filters, String orderBy, int top) {
        List<String[]> order = order(orderBy);
        List<String> paths = filterPaths(filters);
        order.forEach(o -> paths.add(o[0]));
        List<Context> passed = new ArrayList<>();
        Set<Long> seen = new LinkedHashSet<>();
        for (Context context : contexts(entity, paths, filters)) {
            // Expanded entry rows give several contexts per header, and only the first passing one
            // is kept per id, so an entry filter passes when any row passes.
            if (seen.add(key(context.header.getPkValue()))) {
                passed.add(context);
            }
        }
        sort(passed, order, null);
        List<DynamicObject> result = new ArrayList<>();
        for (Context context : passed) {
            if (top >= 0 && result.size() >= top) {
                break;
            }
            result.add(full(context.header, 0));
        }
        return result;
    }

    /** Whole objects by id, in the order of the ids; ids not stored are left out. */
    public static synchronized List<DynamicObject> load(String entity, Object[] ids) {
        List<DynamicObject> result = new ArrayList<>();
        for (Object id : ids) {
            DynamicObject stored = table(entity).get(key(id));
            if (stored != null) {
                result.add(full(stored, 0));
            }
        }
        return result;
    }

    /** Flat rows: one per object (per entry row when entry fields are named), keyed by the field text. */
    public static synchronized DynamicObjectCollection query(String entity, String fields, QFilter[] filters,
            String orderBy, int top) {
        List<String[]> selects = new ArrayList<>();
        for (String field : String.valueOf(fields).split(",")) {
            // "name AS title" selects name under the key title; without AS, the key is the path
            // text itself.
            String[] parts = field.trim().split("(?i)\\s+as\\s+");
            if (!parts[0].isEmpty()) {
                selects.add(new String[] {parts[0].trim(), parts.length > 1 ? parts[1].trim() : parts[0].trim()});
            }
        }
        List<String[]> order = order(orderBy);
        List<String> paths = filterPaths(filters);
        selects.forEach(s -> paths.add(s[0]));
        order.forEach(o -> paths.add(o[0]));
        List<Context> contexts = contexts(entity, paths, filters);
        Map<String, String> keys = new HashMap<>();
        selects.forEach(s -> keys.put(s[1], s[0]));
        sort(contexts, order, keys);
        DynamicObjectType rowType = new DynamicObjectType(entity);
        DynamicObjectCollection rows = new DynamicObjectCollection(rowType);
        for (Context context : contexts) {
            if (top >= 0 && rows.size() >= top) {
                break;
            }
            DynamicObject row = new DynamicObject(rowType);
            for (String[] select : selects) {
                row.set(select[1], flat(entity, select[0], context.read(select[0])));
            }
            rows.add(row);
        }
        return rows;
    }

    /** A predicate over rows for filter text (DataSet.filter); bare names are parameters, else columns. */
    public static Predicate<Function<String, Object>> expression(String text, Map<String, Object> params) {
        return FilterText.parse(text, params);
    }

    /** The order of two values as filters compare them (nulls first). */
    public static int order(Object a, Object b) {
        if (a == null || b == null) {
            return a == null ? (b == null ? 0 : -1) : 1;
        }
        Integer order = QFilter.compare(a, b);
        return order != null ? order : String.valueOf(a).compareTo(String.valueOf(b));
    }

    private static final class Context {
        final DynamicObject header;
        final Map<String, DynamicObject> entryRows;

        Context(DynamicObject header, Map<String, DynamicObject> entryRows) {
            this.header = header;
            this.entryRows = entryRows;
        }

        Object read(String path) {
            String[] parts = path.split("\\.");
            if (entryRows.containsKey(parts[0])) {
                DynamicObject row = entryRows.get(parts[0]);
                return row == null ? null : parts.length == 1 ? row.getPkValue() : EntityStore.read(row, parts, 1);
            }
            return EntityStore.read(header, parts, 0);
        }
    }

    private static Object read(DynamicObject object, String[] parts, int from) {
        Object current = object;
        for (int i = from; i < parts.length; i++) {
            if (!(current instanceof DynamicObject)) {
                return current != null && i == parts.length - 1 && "id".equals(parts[i]) ? current : null;
            }
            DynamicObject d = (DynamicObject) current;
            current = d.get(parts[i]);
            // A path ending in .id reads the stored reference's id without a lookup; any other
            // next part needs the referenced stored row.
            if (i < parts.length - 1 && !"id".equals(parts[i + 1])) {
                current = deref(d.getDynamicObjectType().getProperty(parts[i]), current);
            }
        }
        return current;
    }

    /** A base-data reference (an object or a bare id) as the stored row it names. */
    private static Object deref(DynamicProperty property, Object value) {
        if (value instanceof DynamicObject && !(value instanceof DynamicObjectCollection)) {
            DynamicObject ref = (DynamicObject) value;
            DynamicObject stored = table(ref.getDynamicObjectType().getName()).get(key(ref.getPkValue()));
            return stored != null ? stored : ref;
        }
        if (value instanceof Number && property instanceof BasedataProp) {
            return table(((BasedataProp) property).getBaseEntityId()).get(key(value));
        }
        return value;
    }

    private static List<Context> contexts(String entity, List<String> paths, QFilter[] filters) {
        DynamicObjectType type = EntityMetadataCache.getDataEntityType(entity);
        Set<String> entries = new LinkedHashSet<>();
        for (String path : paths) {
            String head = path.split("\\.")[0];
            if (type.getProperty(head) instanceof EntryProp) {
                entries.add(head);
            }
        }
        List<Context> result = new ArrayList<>();
        for (DynamicObject header : table(entity).values()) {
            // Named entries expand as a cross product, so entries of 2 and 3 rows give 6 contexts;
            // an empty entry adds one null row so its header still appears.
            List<Map<String, DynamicObject>> combos = new ArrayList<>();
            combos.add(new HashMap<>());
            for (String entry : entries) {
                List<Map<String, DynamicObject>> next = new ArrayList<>();
                List<DynamicObject> rows = new ArrayList<>(header.getDynamicObjectCollection(entry));
                if (rows.isEmpty()) {
                    rows.add(null);
                }
                for (Map<String, DynamicObject> combo : combos) {
                    for (DynamicObject row : rows) {
                        Map<String, DynamicObject> more = new HashMap<>(combo);
                        more.put(entry, row);
                        next.add(more);
                    }
                }
                combos = next;
            }
            for (Map<String, DynamicObject> combo : combos) {
                Context context = new Context(header, combo);
                if (filters == null || Arrays.stream(filters).allMatch(f -> f == null || f.test(context::read))) {
                    result.add(context);
                }
            }
        }
        return result;
    }

    private static List<String> filterPaths(QFilter[] filters) {
        List<String> paths = new ArrayList<>();
        if (filters != null) {
            for (QFilter filter : filters) {
                if (filter != null) {
                    paths.add(filter.getProperty());
                    filter.getNests(true).forEach(nest -> paths.add(nest.getFilter().getProperty()));
                }
            }
        }
        return paths;
    }

    /** "a desc, b" -> [a, desc], [b, asc]. */
    private static List<String[]> order(String orderBy) {
        List<String[]> order = new ArrayList<>();
        if (orderBy != null) {
            for (String item : orderBy.split(",")) {
                String[] parts = item.trim().split("\\s+");
                if (!parts[0].isEmpty()) {
                    order.add(new String[] {parts[0], parts.length > 1 ? parts[1].toLowerCase() : "asc"});
                }
            }
        }
        return order;
    }

    private static void sort(List<Context> contexts, List<String[]> order, Map<String, String> keys) {
        // List.sort is stable, so rows equal on every order key keep the order they were stored
        // in.
        Comparator<Context> comparator = (a, b) -> 0;
        for (String[] item : order) {
            String path = keys != null && keys.containsKey(item[0]) ? keys.get(item[0]) : item[0];
            Comparator<Context> one = (a, b) -> order(plainValue(a.read(path)), plainValue(b.read(path)));
            comparator = comparator.thenComparing("desc".equals(item[1]) ? one.reversed() : one);
        }
        contexts.sort(comparator);
    }

    private static Object plainValue(Object value) {
        return value instanceof DynamicObjectCollection ? null : QFilter.plain(value);
    }

    /** A selected value as a query row holds it: ids for objects, text for multi-language values, 0 for no base data. */
    private static Object flat(String entity, String path, Object value) {
        if (value == null) {
            // A missing base-data value reads as 0L rather than null.
            return propertyAt(entity, path) instanceof BasedataProp ? (Object) 0L : null;
        }
        if (value instanceof Date) {
            return ((Date) value).clone();
        }
        return plainValue(value);
    }

    private static DynamicProperty propertyAt(String entity, String path) {
        DynamicObjectType type = EntityMetadataCache.getDataEntityType(entity);
        DynamicProperty property = null;
        for (String part : path.split("\\.")) {
            if (type == null) {
                return null;
            }
            property = type.getProperty(part);
            type = property instanceof EntryProp ? ((EntryProp) property).getDynamicCollectionItemPropertyType()
                    : property instanceof BasedataProp ? EntityMetadataCache.getDataEntityType(((BasedataProp) property).getBaseEntityId())
                    : null;
        }
        return property;
    }

    /** A loaded copy: every property of the type, entries copied, base data resolved to the stored rows. */
    private static DynamicObject full(DynamicObject stored, int depth) {
        DynamicObjectType type = stored.getDynamicObjectType();
        DynamicObject copy = new DynamicObject(type);
        for (IDataEntityProperty property : type.getProperties()) {
            String name = property.getName();
            Object value = stored.get(name);
            if (property instanceof EntryProp) {
                DynamicObjectCollection rows = copy.getDynamicObjectCollection(name);
                if (value instanceof DynamicObjectCollection) {
                    ((DynamicObjectCollection) value).forEach(row -> rows.add(full(row, depth)));
                }
                continue;
            }
            if (value instanceof DynamicObject || property instanceof BasedataProp && value != null) {
                Object ref = deref((DynamicProperty) property, value);
                if (ref instanceof DynamicObject) {
                    DynamicObject refObject = (DynamicObject) ref;
                    // References resolve fully only to DEPTH levels; deeper ones are plain copies
                    // with their references left unresolved, which also ends the recursion on
                    // references that loop.
                    value = depth < DEPTH ? full(refObject, depth + 1) : storeCopy(refObject, refObject.getDynamicObjectType());
                } else {
                    value = ref;
                }
            } else if (property instanceof TextProp && ((TextProp) property).isMultiLang() && value instanceof String) {
                value = new OrmLocaleValue((String) value);
            } else if (value instanceof Date) {
                value = ((Date) value).clone();
            }
            copy.set(name, value);
        }
        return copy;
    }

    private static Map<Long, DynamicObject> table(String entity) {
        return tables.computeIfAbsent(entity, k -> new LinkedHashMap<>());
    }

    private static long key(Object id) {
        if (id instanceof Number) {
            return ((Number) id).longValue();
        }
        String text = Objects.toString(id, "").trim();
        return text.isEmpty() ? 0L : Long.parseLong(text);
    }
}
