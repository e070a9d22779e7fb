// Stand-in for the Kingdee Cosmic platform's class kd.bos.orm.query.QFilter.
package kd.bos.orm.query;

import java.io.Serializable;
import java.lang.reflect.Array;
import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.function.Function;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.LocaleString;
import kd.bos.dataentity.serialization.SerializationUtils;

/**
 * A condition "property compare value" with nested conditions joined by AND / OR; AND binds
 * tighter than OR, as in SQL. and(...) / or(...) add to this filter and return it.
 */
public class QFilter implements Serializable {
    private static final long serialVersionUID = 1L;
    private static final String DATE_TIME = "yyyy-MM-dd HH:mm:ss";
    private String property;
    private final String cp;
    private Object value;
    private final List<QFilterNest> nests = new ArrayList<>();
    /** a masked condition counts as true; it stays in the filter. */
    private boolean masked;

    public QFilter(String property, String cp, Object value) {
        this.property = property;
        this.cp = cp;
        this.value = value;
    }

    public static class QFilterNest implements Serializable {
        private static final long serialVersionUID = 1L;
        private final String op;
        private final QFilter filter;

        QFilterNest(String op, QFilter filter) {
            this.op = op;
            this.filter = filter;
        }

        public QFilter getFilter() {
            return filter;
        }

        @Override
        public String toString() {
            return op + " (" + filter + ")";
        }
    }

    public QFilter and(QFilter filter) {
        nests.add(new QFilterNest("AND", filter));
        return this;
    }

    public QFilter and(String property, String cp, Object value) {
        return and(new QFilter(property, cp, value));
    }

    public QFilter or(QFilter filter) {
        nests.add(new QFilterNest("OR", filter));
        return this;
    }

    public QFilter or(String property, String cp, Object value) {
        return or(new QFilter(property, cp, value));
    }

    /** A new filter: a OR b. */
    public static QFilter or(QFilter a, QFilter b) {
        return a.copy().or(b.copy());
    }

    public QFilter[] toArray() {
        return new QFilter[] {this};
    }

    public QFilter copy() {
        return __copy(true);
    }

    /** A copy, with or without the nested conditions. */
    public QFilter __copy(boolean withNests) {
        QFilter copy = new QFilter(property, cp, value);
        copy.masked = masked;
        if (withNests) {
            for (QFilterNest nest : nests) {
                copy.nests.add(new QFilterNest(nest.op, nest.filter.copy()));
            }
        }
        return copy;
    }

    public String getProperty() {
        return property;
    }

    public String getCP() {
        return cp;
    }

    public Object getValue() {
        return value;
    }

    public void __setProperty(String property) {
        this.property = property;
    }

    public void __setValue(Object value) {
        this.value = value;
    }

    /** The nested conditions: the direct ones, or all of them at any depth. */
    public List<QFilterNest> getNests(boolean deep) {
        List<QFilterNest> all = new ArrayList<>();
        for (QFilterNest nest : nests) {
            all.add(nest);
            if (deep) {
                all.addAll(nest.filter.getNests(true));
            }
        }
        return all;
    }

    /** The stand-in builds no join filters: no caller can make one. */
    public boolean isJoinFilter() {
        return false;
    }

    public void maskCurrent() {
        masked = true;
    }

    /** The filter as single conditions that all must hold, when it has no OR; else itself. */
    public QFilter[] recombine() {
        if (nests.stream().anyMatch(nest -> "OR".equals(nest.op))) {
            return new QFilter[] {copy()};
        }
        List<QFilter> parts = new ArrayList<>();
        if (!masked) {
            parts.add(__copy(false));
        }
        for (QFilterNest nest : nests) {
            parts.addAll(Arrays.asList(nest.filter.recombine()));
        }
        return parts.toArray(new QFilter[0]);
    }

    public String toSerializedString() {
        return SerializationUtils.serializeToBase64(this);
    }

    public static QFilter fromSerializedString(String text) {
        return SerializationUtils.deSerializeFromBase64(text);
    }

    /** "property cp value" and each nest as "AND (...)" / "OR (...)"; DataSet.filter reads it back. */
    @Override
    public String toString() {
        StringBuilder text = new StringBuilder();
        if (masked) {
            text.append("1 = 1");
        } else {
            text.append(property).append(' ').append(cp);
            if (!cp.trim().toLowerCase().startsWith("is ")) {
                text.append(' ').append(literal(value));
            }
        }
        for (QFilterNest nest : nests) {
            text.append(' ').append(nest);
        }
        return text.toString();
    }

    private static String literal(Object value) {
        if (value == null) {
            return "null";
        }
        if (value instanceof Collection || value.getClass().isArray()) {
            return values(value).stream().map(QFilter::literal).collect(Collectors.joining(", ", "(", ")"));
        }
        Object plain = plain(value);
        if (plain instanceof Number) {
            return plain instanceof BigDecimal ? ((BigDecimal) plain).toPlainString() : plain.toString();
        }
        if (plain instanceof Boolean) {
            return plain.toString();
        }
        String text = plain instanceof Date ? new SimpleDateFormat(DATE_TIME).format((Date) plain) : String.valueOf(plain);
        return "'" + text.replace("'", "''") + "'";
    }

    /** Whether the filter holds for a row whose values the resolver gives by property path. */
    boolean test(Function<String, Object> resolver) {
        boolean any = false;
        boolean group = masked || matches(cp, resolver.apply(property), value);
        for (QFilterNest nest : nests) {
            if ("OR".equals(nest.op)) {
                any |= group;
                group = nest.filter.test(resolver);
            } else {
                group = group && nest.filter.test(resolver);
            }
        }
        return any || group;
    }

    /** The compare operators: = != <> > >= < <= in, not in, like, not like, is null, is not null. */
    static boolean matches(String cp, Object value, Object right) {
        String op = cp.trim().toLowerCase().replaceAll("\\s+", " ");
        Object left = plain(value);
        switch (op) {
            case "is null":
                return left == null;
            case "is not null":
                return left != null;
            case "in":
                return values(right).stream().anyMatch(item -> Objects.equals(compare(left, item), 0));
            case "not in":
                return values(right).stream().noneMatch(item -> Objects.equals(compare(left, item), 0));
            case "like":
            case "not like":
                if (left == null || right == null) {
                    return false;
                }
                return like(String.valueOf(left), String.valueOf(plain(right))) == "like".equals(op);
            default:
                Integer order = compare(left, right);
                switch (op) {
                    case "=":
                    case "==":
                        return order != null && order == 0;
                    case "!=":
                    case "<>":
                        return right == null ? left != null : order != null && order != 0;
                    case ">":
                        return order != null && order > 0;
                    case ">=":
                        return order != null && order >= 0;
                    case "<":
                        return order != null && order < 0;
                    case "<=":
                        return order != null && order <= 0;
                    default:
                        throw new IllegalArgumentException("compare operator not known: " + cp);
                }
        }
    }

    /** The order of two values after coercion (a null row value counts as the type's empty value); null if not comparable. */
    static Integer compare(Object left, Object right) {
        left = plain(left);
        right = plain(right);
        if (right == null) {
            return left == null ? 0 : null;
        }
        if (left == null) {
            left = right instanceof Number ? BigDecimal.ZERO : right instanceof Boolean ? Boolean.FALSE
                    : right instanceof Date ? null : "";
            if (left == null) {
                return null;
            }
        }
        if (left instanceof Boolean || right instanceof Boolean) {
            return Boolean.compare(truth(left), truth(right));
        }
        if (left instanceof Date || right instanceof Date) {
            Date a = date(left);
            Date b = date(right);
            return a == null || b == null ? null : a.compareTo(b);
        }
        BigDecimal a = decimal(left);
        BigDecimal b = decimal(right);
        if (a != null && b != null && (left instanceof Number || right instanceof Number)) {
            return a.compareTo(b);
        }
        return Integer.signum(left.toString().compareTo(right.toString()));
    }

    /** A base-data object as its id, a multi-language text as its text, a char as text. */
    static Object plain(Object value) {
        if (value instanceof DynamicObject) {
            return ((DynamicObject) value).getPkValue();
        }
        if (value instanceof LocaleString) {
            return ((LocaleString) value).getLocaleValue();
        }
        if (value instanceof Character || value instanceof StringBuilder) {
            return value.toString();
        }
        return value;
    }

    private static List<Object> values(Object value) {
        if (value instanceof Collection) {
            return new ArrayList<>((Collection<?>) value);
        }
        if (value != null && value.getClass().isArray()) {
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < Array.getLength(value); i++) {
                list.add(Array.get(value, i));
            }
            return list;
        }
        return Collections.singletonList(value);
    }

    private static boolean like(String text, String pattern) {
        StringBuilder regex = new StringBuilder();
        for (char c : pattern.toCharArray()) {
            regex.append(c == '%' ? ".*" : c == '_' ? "." : Pattern.quote(String.valueOf(c)));
        }
        return Pattern.compile(regex.toString(), Pattern.DOTALL).matcher(text).matches();
    }

    private static boolean truth(Object value) {
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        BigDecimal number = decimal(value);
        return number != null ? number.signum() != 0 : "true".equalsIgnoreCase(value.toString());
    }

    private static BigDecimal decimal(Object value) {
        if (value instanceof BigDecimal) {
            return (BigDecimal) value;
        }
        try {
            return new BigDecimal(value.toString().trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static Date date(Object value) {
        if (value instanceof Date) {
            return (Date) value;
        }
        String text = value.toString().trim();
        for (String pattern : new String[] {DATE_TIME, "yyyy-MM-dd"}) {
            try {
                return new SimpleDateFormat(pattern).parse(text);
            } catch (ParseException e) {
                // next pattern
            }
        }
        return null;
    }
}
