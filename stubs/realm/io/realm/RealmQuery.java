/*
 * Stand-in for Realm's RealmQuery (Realm's native core cannot load on this host): conditions on
 * field paths ("a.b.c" through links, any element through lists), combined with and / or / not and
 * groups, evaluated over a class's stored objects or over a list; sort, count and maximumDate.
 */
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.function.Predicate;

public class RealmQuery<E> {

    /** A disjunction of conjunctions, with a pending not(). */
    private static final class Group {
        final List<List<Predicate<Object>>> ors = new ArrayList<>();
        boolean negateNext;
        boolean negateGroup;

        Group() {
            ors.add(new ArrayList<Predicate<Object>>());
        }

        boolean test(Object o) {
            return ors.stream().anyMatch(and -> and.stream().allMatch(c -> c.test(o)));
        }
    }

    final Class<E> type;
    private final RealmStore store;
    private final Collection<E> list;
    private final List<Group> groups = new ArrayList<>();
    private Comparator<Object> order;

    private RealmQuery(Class<E> type, RealmStore store, Collection<E> list) {
        this.type = type;
        this.store = store;
        this.list = list;
        groups.add(new Group());
    }

    static <E> RealmQuery<E> of(RealmStore store, Class<E> type) {
        return new RealmQuery<>(type, store, null);
    }

    static <E> RealmQuery<E> of(Collection<E> list, Class<E> type) {
        return new RealmQuery<>(type, null, list);
    }

    /** The objects the query runs over, before its conditions. */
    @SuppressWarnings("unchecked")
    private List<E> source() {
        List<E> all = new ArrayList<>();
        if (store != null) {
            for (Object o : store.all(type)) {
                all.add((E) o);
            }
        } else {
            for (E e : new ArrayList<>(list)) {
                if (e != null && RealmStore.isValid(e)) {
                    all.add(e);
                }
            }
        }
        return all;
    }

    /** Runs the query now. */
    List<E> evaluate() {
        Group top = groups.get(0);
        List<E> out = new ArrayList<>();
        for (E e : source()) {
            if (top.test(e)) {
                out.add(e);
            }
        }
        if (order != null) {
            out.sort(order);
        }
        return out;
    }

    // ---------------------------------------------------------------- paths

    /** The fields along a path, checked against the schema when the class is known. */
    private void check(String path) {
        if (type == null) {
            return;
        }
        Class<?> c = type;
        for (String part : path.split("\\.")) {
            if (c == null || !RealmStore.isModel(c)) {
                throw new IllegalArgumentException("Invalid query path: " + path);
            }
            Field f = RealmStore.schema(c).field(part);
            c = RealmStore.isList(f) ? RealmStore.elementType(f) : f.getType();
        }
    }

    /**
     * The values a path reaches from an object: a null link gives null, a list gives each of its
     * elements; when lists is set a list at the end of the path is given whole.
     */
    private static void collect(Object o, String[] parts, int i, boolean lists, List<Object> out) {
        if (o == null) {
            out.add(null);
            return;
        }
        Object v = RealmStore.get(RealmStore.schema(o.getClass()).field(parts[i]), o);
        boolean last = i == parts.length - 1;
        if (v instanceof RealmList && !(last && lists)) {
            for (Object e : new ArrayList<>((RealmList<?>) v)) {
                if (last) {
                    out.add(e);
                } else if (e != null) {
                    collect(e, parts, i + 1, lists, out);
                }
            }
        } else if (last) {
            out.add(v);
        } else {
            collect(v, parts, i + 1, lists, out);
        }
    }

    static List<Object> values(Object o, String path, boolean lists) {
        List<Object> out = new ArrayList<>();
        collect(o, path.split("\\."), 0, lists, out);
        return out;
    }

    private static Object single(Object o, String path) {
        List<Object> v = values(o, path, false);
        return v.isEmpty() ? null : v.get(0);
    }

    private RealmQuery<E> any(final String path, final boolean lists, final Predicate<Object> test) {
        check(path);
        return add(o -> values(o, path, lists).stream().anyMatch(test::test));
    }

    private RealmQuery<E> add(Predicate<Object> c) {
        Group g = groups.get(groups.size() - 1);
        Predicate<Object> added = g.negateNext ? c.negate() : c;
        g.negateNext = false;
        List<List<Predicate<Object>>> ors = g.ors;
        ors.get(ors.size() - 1).add(added);
        return this;
    }

    // ---------------------------------------------------------------- comparisons

    static int compare(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) {
            if (a instanceof Double || a instanceof Float || b instanceof Double || b instanceof Float) {
                return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
            }
            return Long.compare(((Number) a).longValue(), ((Number) b).longValue());
        }
        if (a instanceof Date && b instanceof Date) {
            return ((Date) a).compareTo((Date) b);
        }
        if (a instanceof String && b instanceof String) {
            return ((String) a).compareTo((String) b);
        }
        if (a instanceof Boolean && b instanceof Boolean) {
            return ((Boolean) a).compareTo((Boolean) b);
        }
        throw new IllegalArgumentException("Cannot compare " + a + " with " + b);
    }

    private static boolean equal(Object value, Object expected, Case casing) {
        if (value == null || expected == null) {
            return value == expected;
        }
        if (value instanceof String && expected instanceof String) {
            return casing == Case.INSENSITIVE ? ((String) value).equalsIgnoreCase((String) expected)
                : value.equals(expected);
        }
        if (value instanceof Number && expected instanceof Number) {
            return compare(value, expected) == 0;
        }
        return Objects.equals(value, expected);
    }

    private static String fold(String s, Case casing) {
        return casing == Case.INSENSITIVE ? s.toLowerCase(Locale.ROOT) : s;
    }

    private RealmQuery<E> equal(String field, final Object value, final Case casing) {
        return any(field, false, v -> equal(v, value, casing));
    }

    public RealmQuery<E> equalTo(String field, String value) {
        return equalTo(field, value, Case.SENSITIVE);
    }

    public RealmQuery<E> equalTo(String field, String value, Case casing) {
        return equal(field, value, casing);
    }

    public RealmQuery<E> equalTo(String field, Boolean value) {
        return equal(field, value, Case.SENSITIVE);
    }

    public RealmQuery<E> equalTo(String field, Integer value) {
        return equal(field, value, Case.SENSITIVE);
    }

    public RealmQuery<E> greaterThan(String field, final int value) {
        return any(field, false, v -> v instanceof Number && compare(v, value) > 0);
    }

    public RealmQuery<E> equalTo(String field, Date value) {
        return equal(field, value, Case.SENSITIVE);
    }

    public RealmQuery<E> notEqualTo(String field, final String value) {
        return any(field, false, v -> !equal(v, value, Case.SENSITIVE));
    }

    public RealmQuery<E> in(String field, final String[] values) {
        if (values == null || values.length == 0) {
            throw new IllegalArgumentException("Non-empty 'values' must be provided.");
        }
        return any(field, false, v -> Arrays.asList(values).contains(v));
    }

    public RealmQuery<E> contains(String field, final String value, final Case casing) {
        return any(field, false, v -> v instanceof String && fold((String) v, casing).contains(fold(value, casing)));
    }


    public RealmQuery<E> isNull(String field) {
        return any(field, true, v -> v == null);
    }

    public RealmQuery<E> isNotNull(String field) {
        return any(field, true, v -> v != null);
    }

    /** An empty list or string; a null one counts as empty too. */
    private static boolean empty(Object v) {
        return v == null || (v instanceof Collection && ((Collection<?>) v).isEmpty())
            || (v instanceof String && ((String) v).isEmpty());
    }

    public RealmQuery<E> isEmpty(String field) {
        return any(field, true, v -> empty(v));
    }

    public RealmQuery<E> isNotEmpty(String field) {
        return any(field, true, v -> !empty(v));
    }

    // ---------------------------------------------------------------- grouping

    public RealmQuery<E> beginGroup() {
        Group outer = groups.get(groups.size() - 1);
        Group inner = new Group();
        inner.negateGroup = outer.negateNext;
        outer.negateNext = false;
        groups.add(inner);
        return this;
    }

    public RealmQuery<E> endGroup() {
        if (groups.size() < 2) {
            throw new UnsupportedOperationException("Missing beginGroup()");
        }
        final Group inner = groups.remove(groups.size() - 1);
        return add(o -> inner.test(o) != inner.negateGroup);
    }

    public RealmQuery<E> or() {
        groups.get(groups.size() - 1).ors.add(new ArrayList<Predicate<Object>>());
        return this;
    }

    public RealmQuery<E> not() {
        groups.get(groups.size() - 1).negateNext = true;
        return this;
    }

    // ---------------------------------------------------------------- order

    public RealmQuery<E> sort(String field) {
        return sort(field, Sort.ASCENDING);
    }

    /** Nulls come first in ascending order, as in Realm. */
    public RealmQuery<E> sort(String field, Sort sort) {
        check(field);
        order = (a, b) -> {
            Object x = single(a, field);
            Object y = single(b, field);
            int c = x == null ? (y == null ? 0 : -1) : y == null ? 1 : compare(x, y);
            return sort == Sort.DESCENDING ? -c : c;
        };
        return this;
    }

    // ---------------------------------------------------------------- results

    private void checkGroups() {
        if (groups.size() > 1) {
            throw new UnsupportedOperationException("Missing endGroup()");
        }
    }

    public RealmResults<E> findAll() {
        checkGroups();
        return new RealmResults<>(this);
    }

    public E findFirst() {
        checkGroups();
        List<E> all = evaluate();
        return all.isEmpty() ? null : all.get(0);
    }

    public long count() {
        checkGroups();
        return evaluate().size();
    }

    /** The latest date of a field over the matches, or null when none has one. */
    public Date maximumDate(String field) {
        check(field);
        Date max = null;
        for (E e : evaluate()) {
            Date d = (Date) single(e, field);
            if (d != null && (max == null || d.after(max))) {
                max = d;
            }
        }
        return max;
    }
}
