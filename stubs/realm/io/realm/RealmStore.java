/*
 * Stand-in for Realm's native object store (Realm's core cannot load on this host): one in-memory
 * store per Realm file path, holding the app's own model instances in one table per class. Queries,
 * upserts by primary key, JSON import, deep copies, deletes and change notifications run here by
 * reflection over the models' fields.
 */
package io.realm;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONObject;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.text.ParsePosition;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.locks.ReentrantLock;

import io.realm.annotations.PrimaryKey;

final class RealmStore {

    /**
     * Primary keys of the app's classes, as the schema (the generated proxies, Migration) declares
     * them; the models carry no annotations. A field annotated with @PrimaryKey also counts.
     */
    private static final Map<String, String> PRIMARY_KEYS = new HashMap<>();

    static {
        String[][] keys = {
            {"objectId", "Action", "ApplicationVersion", "Criteria", "Form", "Help", "Invitation", "Organization", "PluginType",
                "Push", "Query", "Question", "QuestionType", "ResponseTeams", "Rule", "RuleType", "Team", "User"},
            {"id", "Entity", "Location", "VisibilityStatus"},
            {"uniqueId", "ActionEvaluationResult", "CriteriaEvaluationResult", "FilterEntity"},
            {"_id", "Answer", "Dependency", "MediaAnswer", "TabularColumn"},
            {"responseId", "Response", "ResponseValidationError"},
            {"eventId", "CommunicationEventLog"}, {"featureCode", "FeatureCompatibility"},
            {"questionId", "QuestionFilterEntityStatus"}, {"userId", "UserDevice"}, {"userTeamId", "UserTeam"}};
        for (String[] k : keys) {
            for (int i = 1; i < k.length; i++) {
                PRIMARY_KEYS.put(k[i], k[0]);
            }
        }
    }

    private static final Map<String, RealmStore> STORES = new HashMap<>();
    /** Which store manages an object; deleted objects stay here, flagged in their store. */
    private static final Map<Object, RealmStore> OWNER = Collections.synchronizedMap(new IdentityHashMap<>());
    private static final Map<Class<?>, Schema> SCHEMAS = new HashMap<>();
    /** Bumped on every change, so that live results know when to look again. */
    static volatile long version;

    final ReentrantLock writeLock = new ReentrantLock();
    private final Map<Class<?>, List<Object>> tables = new LinkedHashMap<>();
    private final Map<Object, Boolean> deleted = Collections.synchronizedMap(new IdentityHashMap<>());
    /** Stored objects by primary key, per class (Realm forbids changing a stored key). */
    private final Map<Class<?>, Map<Object, Object>> keys = new HashMap<>();
    private static final List<Registration> listeners = new ArrayList<>();

    static synchronized RealmStore forPath(String path) {
        RealmStore store = STORES.get(path);
        if (store == null) {
            store = new RealmStore();
            STORES.put(path, store);
        }
        return store;
    }

    static RealmStore ownerOf(Object o) {
        return o == null ? null : OWNER.get(o);
    }

    static boolean isManaged(Object o) {
        return ownerOf(o) != null;
    }

    static boolean isValid(Object o) {
        RealmStore store = ownerOf(o);
        return store == null || !store.deleted.containsKey(o);
    }

    // ---------------------------------------------------------------- schema

    static final class Schema {
        final Class<?> type;
        final List<Field> fields = new ArrayList<>();
        final Map<String, Field> byName = new HashMap<>();
        Field primaryKey;

        Schema(Class<?> type) {
            this.type = type;
            List<Class<?>> chain = new ArrayList<>();
            for (Class<?> c = type; c != null && c != Object.class && c != RealmObject.class; c = c.getSuperclass()) {
                chain.add(0, c);
            }
            for (Class<?> c : chain) {
                for (Field f : c.getDeclaredFields()) {
                    int m = f.getModifiers();
                    if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isSynthetic() || !persisted(f.getType())) {
                        continue;
                    }
                    f.setAccessible(true);
                    fields.add(f);
                    byName.put(f.getName(), f);
                    if (f.isAnnotationPresent(PrimaryKey.class)) {
                        primaryKey = f;
                    }
                }
            }
            if (primaryKey == null) {
                primaryKey = byName.get(PRIMARY_KEYS.get(type.getSimpleName()));
            }
        }

        /** The types Realm stores; a field of another type was one Realm ignores. */
        private static boolean persisted(Class<?> t) {
            return t.isPrimitive() && t != char.class || t == String.class || t == Date.class || t == byte[].class
                || t == Boolean.class || t == Integer.class || t == Long.class || t == Short.class || t == Byte.class
                || t == Double.class || t == Float.class || isModel(t) || t == RealmList.class;
        }

        Field field(String name) {
            Field f = byName.get(name);
            if (f == null) {
                throw new IllegalArgumentException("Invalid field name: '" + name + "' in " + type.getSimpleName());
            }
            return f;
        }

        Object newInstance() {
            try {
                Constructor<?> c = type.getDeclaredConstructor();
                c.setAccessible(true);
                return c.newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Could not create an object of " + type.getName(), e);
            }
        }
    }

    // Its own lock: a commit's listener check holds the class lock and then a store's, while a
    // transaction holds its store's and reads schemas.
    static Schema schema(Class<?> type) {
        synchronized (SCHEMAS) {
            Schema s = SCHEMAS.get(type);
            if (s == null) {
                s = new Schema(type);
                SCHEMAS.put(type, s);
            }
            return s;
        }
    }

    static boolean isModel(Class<?> c) {
        return RealmModel.class.isAssignableFrom(c);
    }

    static boolean isList(Field f) {
        return RealmList.class.isAssignableFrom(f.getType());
    }

    /** The element class of a RealmList field. */
    static Class<?> elementType(Field f) {
        Type t = f.getGenericType();
        if (t instanceof ParameterizedType) {
            Type a = ((ParameterizedType) t).getActualTypeArguments()[0];
            if (a instanceof Class) {
                return (Class<?>) a;
            }
            if (a instanceof ParameterizedType) {
                return (Class<?>) ((ParameterizedType) a).getRawType();
            }
        }
        return Object.class;
    }

    static Object get(Field f, Object o) {
        try {
            return f.get(o);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static void set(Field f, Object o, Object value) {
        try {
            f.set(o, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---------------------------------------------------------------- tables

    synchronized List<Object> table(Class<?> type) {
        List<Object> t = tables.get(type);
        if (t == null) {
            t = new ArrayList<>();
            tables.put(type, t);
        }
        return t;
    }

    /** A copy of the objects of one class, in insertion order. */
    synchronized List<Object> all(Class<?> type) {
        return new ArrayList<>(table(type));
    }

    synchronized void add(Object o) {
        table(o.getClass()).add(o);
        Field pk = schema(o.getClass()).primaryKey;
        if (pk != null) {
            keys(o.getClass()).put(get(pk, o), o);
        }
        OWNER.put(o, this);
        version++;
    }

    private Map<Object, Object> keys(Class<?> type) {
        return keys.computeIfAbsent(type, t -> new HashMap<>());
    }

    synchronized Object findByPrimaryKey(Class<?> type, Object key) {
        return keys(type).get(key);
    }

    /** Realm refuses writes outside a write transaction on this thread. */
    void checkWrite() {
        if (!writeLock.isHeldByCurrentThread()) {
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        }
    }

    synchronized void delete(Object o) {
        checkWrite();
        if (ownerOf(o) != this || deleted.containsKey(o)) {
            return;
        }
        table(o.getClass()).removeIf(stored -> stored == o);
        Field pk = schema(o.getClass()).primaryKey;
        if (pk != null) {
            keys(o.getClass()).remove(get(pk, o), o);
        }
        deleted.put(o, Boolean.TRUE);
        version++;
    }

    /** deleteFromRealm: the object must be stored and not yet deleted. */
    static void deleteObject(Object o) {
        RealmStore store = ownerOf(o);
        if (store == null) {
            throw new IllegalArgumentException("Object not managed by Realm, so it cannot be removed.");
        }
        if (!isValid(o)) {
            throw new IllegalStateException("Object is no longer valid to operate on. Was it deleted by another thread?");
        }
        store.delete(o);
    }

    synchronized void deleteAll() {
        for (Class<?> type : new ArrayList<>(tables.keySet())) {
            for (Object o : all(type)) {
                delete(o);
            }
        }
    }

    // ---------------------------------------------------------------- rollback

    private Map<Class<?>, List<Object>> savedTables;
    private Map<Object, Object[]> savedValues;
    private Map<Object, Boolean> savedDeleted;

    /** At the start of a transaction: what a cancel goes back to. */
    synchronized void save() {
        savedTables = new HashMap<>();
        savedValues = new IdentityHashMap<>();
        for (Map.Entry<Class<?>, List<Object>> table : tables.entrySet()) {
            savedTables.put(table.getKey(), new ArrayList<>(table.getValue()));
            List<Field> fields = schema(table.getKey()).fields;
            for (Object o : table.getValue()) {
                Object[] values = new Object[fields.size() * 2];
                for (int i = 0; i < fields.size(); i++) {
                    Object v = get(fields.get(i), o);
                    values[2 * i] = v;
                    values[2 * i + 1] = v instanceof RealmList ? new ArrayList<>((RealmList<?>) v) : null;
                }
                savedValues.put(o, values);
            }
        }
        savedDeleted = new IdentityHashMap<>(deleted);
    }

    /** cancelTransaction: objects, values, lists and deletions as they were at its start. */
    @SuppressWarnings("unchecked")
    synchronized void rollback() {
        for (List<Object> table : tables.values()) {
            for (Object o : table) {
                if (!savedValues.containsKey(o)) {
                    OWNER.remove(o);
                }
            }
        }
        tables.clear();
        tables.putAll(savedTables);
        keys.clear();
        for (Map.Entry<Object, Object[]> saved : savedValues.entrySet()) {
            List<Field> fields = schema(saved.getKey().getClass()).fields;
            Object[] values = saved.getValue();
            for (int i = 0; i < fields.size(); i++) {
                set(fields.get(i), saved.getKey(), values[2 * i]);
                if (values[2 * i] instanceof RealmList) {
                    RealmList<Object> list = (RealmList<Object>) values[2 * i];
                    list.clear();
                    list.addAll((List<Object>) values[2 * i + 1]);
                }
            }
        }
        for (List<Object> table : tables.values()) {
            for (Object o : table) {
                Field pk = schema(o.getClass()).primaryKey;
                if (pk != null) {
                    keys(o.getClass()).put(get(pk, o), o);
                }
            }
        }
        deleted.clear();
        deleted.putAll(savedDeleted);
        version++;
    }

    // ---------------------------------------------------------------- writes

    /** A new managed object; list fields start empty, as on a managed object they never are null. */
    synchronized Object create(Class<?> type, Object primaryKey, boolean withKey) {
        Schema s = schema(type);
        if (withKey) {
            if (s.primaryKey == null) {
                throw new IllegalStateException(type.getSimpleName() + " does not have a primary key.");
            }
            if (findByPrimaryKey(type, primaryKey) != null) {
                throw new IllegalArgumentException("Primary key value already exists: " + primaryKey);
            }
        } else if (s.primaryKey != null) {
            throw new IllegalArgumentException("'" + type.getSimpleName()
                + "' has a primary key, use 'createObject(Class<E>, Object)' instead.");
        }
        Object o = s.newInstance();
        if (withKey) {
            set(s.primaryKey, o, convert(primaryKey, s.primaryKey.getType()));
        }
        for (Field f : s.fields) {
            if (isList(f)) {
                RealmList<Object> list = new RealmList<>();
                RealmList<?> old = (RealmList<?>) get(f, o);
                if (old != null) {
                    list.addAll(old);
                }
                list.managed = true;
                set(f, o, list);
            }
        }
        add(o);
        return o;
    }

    /**
     * Copies an unmanaged object graph into the store (copyToRealm / copyToRealmOrUpdate): objects
     * with a primary key that is already stored are updated in place when update is set, the others
     * are added as new copies. Managed objects are taken as they are.
     */
    synchronized Object copyIn(Object src, boolean update, Map<Object, Object> done) {
        if (src == null || isManaged(src)) {
            return src;
        }
        Object target = done.get(src);
        if (target != null) {
            return target;
        }
        Schema s = schema(src.getClass());
        boolean fresh = true;
        if (s.primaryKey != null) {
            target = findByPrimaryKey(s.type, get(s.primaryKey, src));
            if (target != null && !update) {
                throw new IllegalArgumentException("Primary key value already exists: " + get(s.primaryKey, src));
            }
            fresh = target == null;
        }
        if (fresh) {
            target = s.newInstance();
        }
        done.put(src, target);
        for (Field f : s.fields) {
            Object value = get(f, src);
            if (isList(f)) {
                List<Object> items = value == null ? Collections.emptyList() : new ArrayList<>((RealmList<?>) value);
                RealmList<Object> list = managedList(f, target);
                for (Object e : items) {
                    list.add(e != null && isModel(e.getClass()) ? copyIn(e, update, done) : e);
                }
            } else if (value != null && isModel(value.getClass())) {
                set(f, target, copyIn(value, update, done));
            } else {
                set(f, target, value);
            }
        }
        if (fresh) {
            add(target);
        }
        version++;
        return target;
    }

    /** The managed, emptied list of a list field (made when missing). */
    @SuppressWarnings("unchecked")
    private static RealmList<Object> managedList(Field f, Object owner) {
        RealmList<Object> list = (RealmList<Object>) get(f, owner);
        if (list == null || !list.managed) {
            list = new RealmList<>();
            list.managed = true;
            set(f, owner, list);
        } else {
            list.clear();
        }
        return list;
    }

    /**
     * After a commit: links set to unmanaged objects are copied in (objects with a primary key
     * update the stored one), lists become managed, and links to deleted objects are dropped.
     */
    synchronized void settle() {
        Map<Object, Object> done = new IdentityHashMap<>();
        for (int round = 0; round < 8; round++) {
            long before = version;
            for (Class<?> type : new ArrayList<>(tables.keySet())) {
                Schema s = schema(type);
                for (Object o : all(type)) {
                    for (Field f : s.fields) {
                        Object value = get(f, o);
                        if (isList(f)) {
                            settleList(f, o, (RealmList<?>) value, done);
                        } else if (value != null && isModel(value.getClass())) {
                            if (!isValid(value)) {
                                set(f, o, null);
                            } else if (!isManaged(value)) {
                                set(f, o, copyIn(value, true, done));
                            }
                        }
                    }
                }
            }
            if (version == before) {
                break;
            }
        }
    }

    @SuppressWarnings("unchecked")
    private void settleList(Field f, Object owner, RealmList<?> value, Map<Object, Object> done) {
        RealmList<Object> list = (RealmList<Object>) value;
        if (list == null || !list.managed) {
            RealmList<Object> managed = new RealmList<>();
            managed.managed = true;
            if (list != null) {
                managed.addAll(list);
            }
            set(f, owner, managed);
            list = managed;
        }
        for (int i = list.size() - 1; i >= 0; i--) {
            Object e = list.get(i);
            if (e == null || !isModel(e.getClass())) {
                continue;
            }
            if (!isValid(e)) {
                list.remove(i);
            } else if (!isManaged(e)) {
                list.set(i, copyIn(e, true, done));
            }
        }
    }

    // ---------------------------------------------------------------- copies out

    /** copyFromRealm: a deep unmanaged copy. */
    static Object copyOut(Object src, Map<Object, Object> done) {
        if (src == null) {
            return null;
        }
        Object copy = done.get(src);
        if (copy != null) {
            return copy;
        }
        Schema s = schema(src.getClass());
        copy = s.newInstance();
        done.put(src, copy);
        for (Field f : s.fields) {
            Object value = get(f, src);
            if (isList(f)) {
                if (value == null) {
                    set(f, copy, null);
                    continue;
                }
                RealmList<Object> list = new RealmList<>();
                for (Object e : new ArrayList<>((RealmList<?>) value)) {
                    list.add(e != null && isModel(e.getClass()) ? copyOut(e, done) : e);
                }
                set(f, copy, list);
            } else if (value != null && isModel(value.getClass())) {
                set(f, copy, copyOut(value, done));
            } else if (value instanceof Date) {
                set(f, copy, new Date(((Date) value).getTime()));
            } else {
                set(f, copy, value);
            }
        }
        return copy;
    }

    // ---------------------------------------------------------------- JSON

    /**
     * createOrUpdateObjectFromJson: an object with the JSON's primary key is updated (only the keys
     * the JSON holds), else a new one is made; nested objects and arrays go the same way.
     */
    synchronized Object fromJson(Class<?> type, JSONObject json, boolean update) {
        Schema s = schema(type);
        Object target = null;
        if (s.primaryKey != null) {
            if (!json.has(s.primaryKey.getName())) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field '"
                    + s.primaryKey.getName() + "'.");
            }
            Object key = jsonValue(json.opt(s.primaryKey.getName()), s.primaryKey.getType());
            target = findByPrimaryKey(type, key);
            if (target != null && !update) {
                throw new IllegalArgumentException("Primary key value already exists: " + key);
            }
            if (target == null) {
                target = create(type, key, true);
            }
        } else {
            target = create(type, null, false);
        }
        for (Field f : s.fields) {
            String name = f.getName();
            if (!json.has(name) || f == s.primaryKey) {
                continue;
            }
            Object value = json.opt(name);
            if (isList(f)) {
                RealmList<Object> list = managedList(f, target);
                if (value instanceof JSONArray) {
                    JSONArray array = (JSONArray) value;
                    Class<?> element = elementType(f);
                    for (int i = 0; i < array.length(); i++) {
                        Object item = array.opt(i);
                        list.add(isModel(element) ? fromJson(element, (JSONObject) item, update)
                            : jsonValue(item, element));
                    }
                }
            } else if (isModel(f.getType())) {
                set(f, target, value == JSONObject.NULL ? null : fromJson(f.getType(), (JSONObject) value, update));
            } else {
                Object converted = jsonValue(value, f.getType());
                if (converted == null && f.getType().isPrimitive()) {
                    throw new IllegalArgumentException("Trying to set non-nullable field '" + name + "' to null.");
                }
                set(f, target, converted);
            }
        }
        version++;
        return target;
    }

    private static Object jsonValue(Object value, Class<?> type) {
        if (value == null || value == JSONObject.NULL) {
            return null;
        }
        if (type == Date.class) {
            if (value instanceof Number) {
                return new Date(((Number) value).longValue());
            }
            return stringToDate(value.toString());
        }
        if (type == String.class) {
            return value.toString();
        }
        return convert(value, type);
    }

    /** Realm's JSON date forms: milliseconds, "/Date(ms)/" or ISO 8601. */
    static Date stringToDate(String date) {
        if (date == null || date.isEmpty()) {
            return null;
        }
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("/Date\\((\\d*)(?:[+-]\\d*)?\\)/").matcher(date);
        if (m.find()) {
            return new Date(Long.parseLong(m.group(1)));
        }
        if (date.matches("-?\\d+")) {
            return new Date(Long.parseLong(date));
        }
        for (String pattern : new String[]{"yyyy-MM-dd'T'HH:mm:ss.SSSXXX", "yyyy-MM-dd'T'HH:mm:ssXXX",
            "yyyy-MM-dd'T'HH:mm:ss.SSS", "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd"}) {
            java.text.SimpleDateFormat format = new java.text.SimpleDateFormat(pattern, java.util.Locale.US);
            if (!pattern.contains("X")) {
                format.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
            }
            ParsePosition position = new ParsePosition(0);
            Date parsed = format.parse(date, position);
            if (parsed != null && position.getIndex() == date.length()) {
                return parsed;
            }
        }
        throw new IllegalArgumentException("Unparseable date: " + date);
    }

    /** Converts numbers, booleans and strings to a field's type. */
    static Object convert(Object value, Class<?> type) {
        if (value == null || type.isInstance(value)) {
            return value;
        }
        if (value instanceof String && (type == boolean.class || type == Boolean.class)) {
            return Boolean.parseBoolean((String) value);
        }
        if (value instanceof Boolean || value instanceof Date || !(value instanceof Number || value instanceof String)) {
            return value;
        }
        Number n = value instanceof Number ? (Number) value : Double.valueOf((String) value);
        if (type == int.class || type == Integer.class) {
            return n.intValue();
        }
        if (type == long.class || type == Long.class) {
            return n.longValue();
        }
        if (type == double.class || type == Double.class) {
            return n.doubleValue();
        }
        if (type == float.class || type == Float.class) {
            return n.floatValue();
        }
        if (type == short.class || type == Short.class) {
            return n.shortValue();
        }
        if (type == byte.class || type == Byte.class) {
            return n.byteValue();
        }
        if (type == String.class) {
            return value.toString();
        }
        return value;
    }

    // ---------------------------------------------------------------- listeners

    private static final class Registration {
        final Object target;
        final RealmChangeListener<Object> listener;
        final Looper looper;
        Object seen;

        Registration(Object target, RealmChangeListener<Object> listener) {
            this.target = target;
            this.listener = listener;
            this.looper = Looper.myLooper();
            this.seen = state(target);
        }
    }

    @SuppressWarnings("unchecked")
    static synchronized void addListener(Object target, RealmChangeListener<?> listener) {
        if (listener == null) {
            throw new IllegalArgumentException("Listener should not be null");
        }
        listeners.add(new Registration(target, (RealmChangeListener<Object>) listener));
    }

    static synchronized void removeAllListeners() {
        listeners.clear();
    }

    static synchronized void removeListener(Object target, RealmChangeListener<?> listener) {
        Iterator<Registration> it = listeners.iterator();
        while (it.hasNext()) {
            Registration r = it.next();
            if (r.target == target && (listener == null || r.listener == listener)) {
                it.remove();
            }
        }
    }

    /**
     * After a commit: each listener whose results or object changed is called, on its own looper
     * when it registered on another thread's.
     */
    static void notifyListeners() {
        List<Registration> due = new ArrayList<>();
        synchronized (RealmStore.class) {
            for (Registration r : listeners) {
                Object now = state(r.target);
                if (!Objects.equals(now, r.seen)) {
                    r.seen = now;
                    due.add(r);
                }
            }
        }
        for (final Registration r : due) {
            if (r.looper == null || r.looper == Looper.myLooper()) {
                fire(r);
            } else {
                new Handler(r.looper).post(new Runnable() {
                    @Override
                    public void run() {
                        fire(r);
                    }
                });
            }
        }
    }

    private static synchronized boolean registered(Registration r) {
        return listeners.contains(r);
    }

    private static void fire(Registration r) {
        if (registered(r)) {
            r.listener.onChange(r.target);
        }
    }

    /** What a listener watches: the results' objects with their values, or one object's values. */
    private static Object state(Object target) {
        if (target instanceof RealmResults) {
            List<Object> state = new ArrayList<>();
            for (Object o : (RealmResults<?>) target) {
                state.add(state(o));
            }
            return state;
        }
        if (!isValid(target)) {
            return "deleted";
        }
        List<Object> state = new ArrayList<>();
        state.add(new Identity(target));
        for (Field f : schema(target.getClass()).fields) {
            Object v = get(f, target);
            if (v instanceof RealmList) {
                List<Object> items = new ArrayList<>();
                for (Object e : (RealmList<?>) v) {
                    items.add(e != null && isModel(e.getClass()) ? new Identity(e) : e);
                }
                state.add(items);
            } else if (v != null && isModel(v.getClass())) {
                state.add(new Identity(v));
            } else if (v instanceof Date) {
                state.add(((Date) v).getTime());
            } else if (v instanceof byte[]) {
                state.add(Arrays.toString((byte[]) v));
            } else {
                state.add(v);
            }
        }
        return state;
    }

    /** Compares objects by identity, whatever their equals says. */
    private static final class Identity {
        final Object o;

        Identity(Object o) {
            this.o = o;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof Identity && ((Identity) other).o == o;
        }

        @Override
        public int hashCode() {
            return System.identityHashCode(o);
        }
    }
}
