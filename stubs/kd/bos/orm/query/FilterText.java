// Part of the stand-in (no platform class): reads the filter text DataSet.filter takes.
package kd.bos.orm.query;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Filter text as QFilter.toString writes it: comparisons joined by AND / OR / NOT with brackets;
 * a bare name is a parameter when the parameters hold it, else a column.
 */
final class FilterText {
    private static final Pattern TOKEN = Pattern.compile(
            "\\s*('(?:[^']|'')*'|-?\\d+(?:\\.\\d+)?|[A-Za-z_][\\w.]*|<>|!=|>=|<=|==|[=<>(),])");
    private final List<String> tokens = new ArrayList<>();
    private final Map<String, Object> params;
    private int at;

    private FilterText(String text, Map<String, Object> params) {
        Matcher m = TOKEN.matcher(text);
        int end = 0;
        while (m.find() && m.start() == end) {
            tokens.add(m.group(1));
            end = m.end();
        }
        if (!text.substring(end).trim().isEmpty()) {
            throw new IllegalArgumentException("filter text not understood at: " + text.substring(end));
        }
        this.params = params;
    }

    static Predicate<Function<String, Object>> parse(String text, Map<String, Object> params) {
        FilterText reader = new FilterText(text, params);
        Predicate<Function<String, Object>> p = reader.or();
        if (reader.at < reader.tokens.size()) {
            throw new IllegalArgumentException("filter text not understood at: " + reader.tokens.get(reader.at));
        }
        return p;
    }

    private Predicate<Function<String, Object>> or() {
        Predicate<Function<String, Object>> p = and();
        while (word("or")) {
            p = p.or(and());
        }
        return p;
    }

    private Predicate<Function<String, Object>> and() {
        Predicate<Function<String, Object>> p = not();
        while (word("and")) {
            p = p.and(not());
        }
        return p;
    }

    private Predicate<Function<String, Object>> not() {
        if (word("not")) {
            return not().negate();
        }
        if (peek("(")) {
            at++;
            Predicate<Function<String, Object>> p = or();
            expect(")");
            return p;
        }
        Function<Function<String, Object>, Object> left = operand();
        String cp;
        Function<Function<String, Object>, Object> right;
        if (word("is")) {
            cp = word("not") ? "is not null" : "is null";
            expectWord("null");
            right = row -> null;
        } else if (word("not")) {
            cp = word("in") ? "not in" : expectWord("like") ? "not like" : null;
            right = "not in".equals(cp) ? list() : operand();
        } else if (word("in")) {
            cp = "in";
            right = list();
        } else {
            cp = word("like") ? "like" : tokens.get(at++);
            right = operand();
        }
        String op = cp;
        Function<Function<String, Object>, Object> r = right;
        return row -> QFilter.matches(op, left.apply(row), r.apply(row));
    }

    private Function<Function<String, Object>, Object> list() {
        expect("(");
        List<Function<Function<String, Object>, Object>> items = new ArrayList<>();
        while (!peek(")")) {
            items.add(operand());
            if (!peek(")")) {
                expect(",");
            }
        }
        at++;
        return row -> {
            List<Object> values = new ArrayList<>();
            items.forEach(item -> values.add(item.apply(row)));
            return values;
        };
    }

    private Function<Function<String, Object>, Object> operand() {
        String t = tokens.get(at++);
        if (t.startsWith("'")) {
            String s = t.substring(1, t.length() - 1).replace("''", "'");
            return row -> s;
        }
        if (Character.isDigit(t.charAt(0)) || t.startsWith("-")) {
            BigDecimal n = new BigDecimal(t);
            return row -> n;
        }
        if (t.equalsIgnoreCase("null") || t.equalsIgnoreCase("true") || t.equalsIgnoreCase("false")) {
            Boolean b = t.equalsIgnoreCase("null") ? null : Boolean.valueOf(t.toLowerCase());
            return row -> b;
        }
        if (params != null && params.containsKey(t)) {
            Object v = params.get(t);
            return row -> v;
        }
        return row -> row.apply(t);
    }

    private boolean peek(String t) {
        return at < tokens.size() && tokens.get(at).equals(t);
    }

    private boolean word(String w) {
        if (at < tokens.size() && tokens.get(at).equalsIgnoreCase(w)) {
            at++;
            return true;
        }
        return false;
    }

    private boolean expectWord(String w) {
        if (!word(w)) {
            throw new IllegalArgumentException("filter text: '" + w + "' expected");
        }
        return true;
    }

    private void expect(String t) {
        if (!peek(t)) {
            throw new IllegalArgumentException("filter text: '" + t + "' expected");
        }
        at++;
    }
}
