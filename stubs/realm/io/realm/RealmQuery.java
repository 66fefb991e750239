/*
 * Stand-in for Realm's RealmQuery (Realm's native core cannot load on this host): conditions on
 * field paths ("a.b.c" through links, any element through lists), combined with and / or / not and
 * groups, evaluated over a class's stored objects or over a list; sort, distinct and aggregates.
 */
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;

public class RealmQuery<E> {

    /** A test on one object. */
    interface Condition {
        boolean test(Object o);
    }

    /** A disjunction of conjunctions, with a pending not(). */
    private static final class Group {
        final List<List<Condition>> ors = new ArrayList<>();
        boolean negateNext;
        boolean negateGroup;

        Group() {
            ors.add(new ArrayList<Condition>());
        }

        boolean test(Object o) {
            for (List<Condition> and : ors) {
                boolean all = true;
                for (Condition c : and) {
                    if (!c.test(o)) {
                        all = false;
                        break;
                    }
                }
                if (all) {
                    return true;
                }
            }
            return false;
        }
    }

    private final Class<E> type;
    private final RealmStore store;
    private final Collection<E> list;
    private final List<Group> groups = new ArrayList<>();
    private Comparator<Object> order;
    private final List<String> distinct = new ArrayList<>();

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
        if (!distinct.isEmpty()) {
            Set<List<Object>> seen = new HashSet<>();
            List<E> unique = new ArrayList<>();
            for (E e : out) {
                List<Object> key = new ArrayList<>();
                for (String field : distinct) {
                    key.add(single(e, field));
                }
                if (seen.add(key)) {
                    unique.add(e);
                }
            }
            out = unique;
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

    /** Any value the path reaches passes the test. */
    private interface ValueTest {
        boolean test(Object value);
    }

    private RealmQuery<E> any(final String path, final boolean lists, final ValueTest test) {
        check(path);
        return add(new Condition() {
            @Override
            public boolean test(Object o) {
                for (Object v : values(o, path, lists)) {
                    if (test.test(v)) {
                        return true;
                    }
                }
                return false;
            }
        });
    }

    private RealmQuery<E> add(final Condition c) {
        Group g = groups.get(groups.size() - 1);
        Condition added = c;
        if (g.negateNext) {
            g.negateNext = false;
            added = new Condition() {
                @Override
                public boolean test(Object o) {
                    return !c.test(o);
                }
            };
        }
        List<List<Condition>> ors = g.ors;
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
        return any(field, false, new ValueTest() {
            @Override
            public boolean test(Object v) {
                return equal(v, value, casing);
            }
        });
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

    public RealmQuery<E> equalTo(String field, Long value) {
        return equal(field, value, Case.SENSITIVE);
    }

    public RealmQuery<E> equalTo(String field, Double value) {
        return equal(field, value, Case.SENSITIVE);
    }

    public RealmQuery<E> equalTo(String field, Date value) {
        return equal(field, value, Case.SENSITIVE);
    }

    public RealmQuery<E> a(String field, String value) {
        return equalTo(field, value);
    }

    public RealmQuery<E> a(String field, Boolean value) {
        return equalTo(field, value);
    }

    public RealmQuery<E> a(String field, Integer value) {
        return equalTo(field, value);
    }

    public RealmQuery<E> a(String field, String value, Case casing) {
        return equalTo(field, value, casing);
    }

    public RealmQuery<E> a(String field, Date value) {
        return equalTo(field, value);
    }

    public RealmQuery<E> notEqualTo(String field, final String value) {
        return any(field, false, new ValueTest() {
            @Override
            public boolean test(Object v) {
                return !equal(v, value, Case.SENSITIVE);
            }
        });
    }

    public RealmQuery<E> notEqualTo(String field, final Boolean value) {
        return any(field, false, new ValueTest() {
            @Override
            public boolean test(Object v) {
                return !equal(v, value, Case.SENSITIVE);
            }
        });
    }

    public RealmQuery<E> notEqualTo(String field, final Integer value) {
        return any(field, false, new ValueTest() {
            @Override
            public boolean test(Object v) {
                return !equal(v, value, Case.SENSITIVE);
            }
        });
    }

    public RealmQuery<E> b(String field, String value) {
        return notEqualTo(field, value);
    }

    public RealmQuery<E> in(String field, final Object[] values) {
        if (values == null || values.length == 0) {
            throw new IllegalArgumentException("Non-empty 'values' must be provided.");
        }
        return any(field, false, new ValueTest() {
            @Override
            public boolean test(Object v) {
                for (Object value : values) {
                    if (equal(v, value, Case.SENSITIVE)) {
                        return true;
                    }
                }
                return false;
            }
        });
    }

    public RealmQuery<E> in(String field, String[] values) {
        return in(field, (Object[]) values);
    }

    public RealmQuery<E> a(String field, String[] values) {
        return in(field, values);
    }

    public RealmQuery<E> contains(String field, final String value, final Case casing) {
        return any(field, false, new ValueTest() {
            @Override
            public boolean test(Object v) {
                return v instanceof String && fold((String) v, casing).contains(fold(value, casing));
            }
        });
    }

    public RealmQuery<E> contains(String field, String value) {
        return contains(field, value, Case.SENSITIVE);
    }

    public RealmQuery<E> c(String field, String value, Case casing) {
        return contains(field, value, casing);
    }

    public RealmQuery<E> beginsWith(String field, final String value, final Case casing) {
        return any(field, false, new ValueTest() {
            @Override
            public boolean test(Object v) {
                return v instanceof String && fold((String) v, casing).startsWith(fold(value, casing));
            }
        });
    }

    public RealmQuery<E> isNull(String field) {
        return any(field, true, new ValueTest() {
            @Override
            public boolean test(Object v) {
                return v == null;
            }
        });
    }

    public RealmQuery<E> a(String field) {
        return isNull(field);
    }

    public RealmQuery<E> isNotNull(String field) {
        return any(field, true, new ValueTest() {
            @Override
            public boolean test(Object v) {
                return v != null;
            }
        });
    }

    public RealmQuery<E> b(String field) {
        return isNotNull(field);
    }

    /** An empty list or string; a null one counts as empty too. */
    private static boolean empty(Object v) {
        return v == null || (v instanceof Collection && ((Collection<?>) v).isEmpty())
            || (v instanceof String && ((String) v).isEmpty());
    }

    public RealmQuery<E> isEmpty(String field) {
        return any(field, true, new ValueTest() {
            @Override
            public boolean test(Object v) {
                return empty(v);
            }
        });
    }

    public RealmQuery<E> c(String field) {
        return isEmpty(field);
    }

    public RealmQuery<E> isNotEmpty(String field) {
        return any(field, true, new ValueTest() {
            @Override
            public boolean test(Object v) {
                return !empty(v);
            }
        });
    }

    public RealmQuery<E> d(String field) {
        return isNotEmpty(field);
    }

    private RealmQuery<E> range(String field, final Object low, final Object high, final boolean strict) {
        return any(field, false, new ValueTest() {
            @Override
            public boolean test(Object v) {
                if (v == null) {
                    return false;
                }
                int l = low == null ? 1 : compare(v, low);
                int h = high == null ? -1 : compare(v, high);
                return strict ? l > 0 && h < 0 : l >= 0 && h <= 0;
            }
        });
    }

    public RealmQuery<E> greaterThan(String field, long value) {
        return range(field, value, null, true);
    }

    public RealmQuery<E> lessThan(String field, long value) {
        return range(field, null, value, true);
    }

    public RealmQuery<E> between(String field, long from, long to) {
        return range(field, from, to, false);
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

    public RealmQuery<E> a() {
        return beginGroup();
    }

    public RealmQuery<E> endGroup() {
        if (groups.size() < 2) {
            throw new UnsupportedOperationException("Missing beginGroup()");
        }
        final Group inner = groups.remove(groups.size() - 1);
        return add(new Condition() {
            @Override
            public boolean test(Object o) {
                return inner.test(o) != inner.negateGroup;
            }
        });
    }

    public RealmQuery<E> b() {
        return endGroup();
    }

    public RealmQuery<E> or() {
        groups.get(groups.size() - 1).ors.add(new ArrayList<Condition>());
        return this;
    }

    public RealmQuery<E> c() {
        return or();
    }

    public RealmQuery<E> not() {
        groups.get(groups.size() - 1).negateNext = true;
        return this;
    }

    public RealmQuery<E> d() {
        return not();
    }

    // ---------------------------------------------------------------- order

    public RealmQuery<E> sort(String field) {
        return sort(new String[]{field}, new Sort[]{Sort.ASCENDING});
    }

    public RealmQuery<E> sort(String field, Sort sort) {
        return sort(new String[]{field}, new Sort[]{sort});
    }

    public RealmQuery<E> sort(String field1, Sort sort1, String field2, Sort sort2) {
        return sort(new String[]{field1, field2}, new Sort[]{sort1, sort2});
    }

    /** Nulls come first in ascending order, as in Realm. */
    public RealmQuery<E> sort(final String[] fields, final Sort[] sorts) {
        for (String f : fields) {
            check(f);
        }
        order = new Comparator<Object>() {
            @Override
            public int compare(Object a, Object b) {
                for (int i = 0; i < fields.length; i++) {
                    Object x = single(a, fields[i]);
                    Object y = single(b, fields[i]);
                    int c = x == null ? (y == null ? 0 : -1) : y == null ? 1 : RealmQuery.compare(x, y);
                    if (c != 0) {
                        return sorts[i] == Sort.DESCENDING ? -c : c;
                    }
                }
                return 0;
            }
        };
        return this;
    }

    public RealmQuery<E> a(String field, Sort sort) {
        return sort(field, sort);
    }

    public RealmQuery<E> distinct(String field) {
        check(field);
        distinct.add(field);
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

    public RealmResults<E> f() {
        return findAll();
    }

    public E findFirst() {
        checkGroups();
        List<E> all = evaluate();
        return all.isEmpty() ? null : all.get(0);
    }

    public E h() {
        return findFirst();
    }

    public long count() {
        checkGroups();
        return evaluate().size();
    }

    public long e() {
        return count();
    }

    /** The values of a field over the matches, nulls left out. */
    private List<Object> column(String field) {
        check(field);
        List<Object> out = new ArrayList<>();
        for (E e : evaluate()) {
            Object v = single(e, field);
            if (v != null) {
                out.add(v);
            }
        }
        return out;
    }

    private Object extreme(String field, int sign) {
        Object best = null;
        for (Object v : column(field)) {
            if (best == null || compare(v, best) * sign > 0) {
                best = v;
            }
        }
        return best;
    }

    public Number max(String field) {
        return (Number) extreme(field, 1);
    }

    public Number min(String field) {
        return (Number) extreme(field, -1);
    }

    public Date maximumDate(String field) {
        return (Date) extreme(field, 1);
    }

    public Date e(String field) {
        return maximumDate(field);
    }

    public Number sum(String field) {
        double sum = 0;
        boolean floating = false;
        for (Object v : column(field)) {
            floating |= v instanceof Double || v instanceof Float;
            sum += ((Number) v).doubleValue();
        }
        return floating ? (Number) sum : (Number) (long) sum;
    }

}
