/*
 * Stand-in for Realm (Realm's native core cannot load on this host): an instance is a thread's
 * reference-counted handle onto the in-memory store of its configuration's file path. Writes run in
 * transactions (one writer at a time); the "async" transaction forms run at once on the calling
 * thread and then call OnSuccess or OnError. After each commit, links to unmanaged objects are
 * copied in and the change listeners are called.
 */
package io.realm;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

public class Realm implements Closeable {

    static Context applicationContext;
    private static RealmConfiguration defaultConfiguration;
    private static final ThreadLocal<Map<String, Realm>> OPEN = new ThreadLocal<Map<String, Realm>>() {
        @Override
        protected Map<String, Realm> initialValue() {
            return new HashMap<>();
        }
    };
    private static final Map<String, Integer> GLOBAL_COUNTS = new HashMap<>();

    private final RealmConfiguration configuration;
    private final RealmStore store;
    private int references;
    private boolean inTransaction;

    public interface Transaction {
        void execute(Realm realm);

        interface OnSuccess {
            void onSuccess();
        }

        interface OnError {
            void onError(Throwable error);
        }
    }

    private Realm(RealmConfiguration configuration) {
        this.configuration = configuration;
        this.store = RealmStore.forPath(configuration.getPath());
    }

    // ---------------------------------------------------------------- instances

    /** The app's start: stores live under its files folder; listeners of an earlier start are gone. */
    public static synchronized void init(Context context) {
        applicationContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        defaultConfiguration = new RealmConfiguration.Builder().build();
        RealmStore.removeAllListeners();
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        defaultConfiguration = configuration;
    }

    public static synchronized RealmConfiguration getDefaultConfiguration() {
        return defaultConfiguration;
    }

    public static Realm getDefaultInstance() {
        RealmConfiguration configuration = getDefaultConfiguration();
        if (configuration == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        return getInstance(configuration);
    }

    private static Realm getInstance(RealmConfiguration configuration) {
        Map<String, Realm> open = OPEN.get();
        Realm realm = open.get(configuration.getPath());
        if (realm == null) {
            realm = new Realm(configuration);
            open.put(configuration.getPath(), realm);
        }
        realm.references++;
        synchronized (GLOBAL_COUNTS) {
            Integer count = GLOBAL_COUNTS.get(configuration.getPath());
            GLOBAL_COUNTS.put(configuration.getPath(), count == null ? 1 : count + 1);
        }
        return realm;
    }

    /** How many instances of this configuration are open on all threads. */
    public static int getGlobalInstanceCount(RealmConfiguration configuration) {
        synchronized (GLOBAL_COUNTS) {
            Integer count = GLOBAL_COUNTS.get(configuration.getPath());
            return count == null ? 0 : count;
        }
    }

    @Override
    public void close() {
        if (references == 0) {
            return;
        }
        references--;
        synchronized (GLOBAL_COUNTS) {
            GLOBAL_COUNTS.put(configuration.getPath(), GLOBAL_COUNTS.get(configuration.getPath()) - 1);
        }
        if (references == 0) {
            if (inTransaction) {
                cancelTransaction();
            }
            OPEN.get().remove(configuration.getPath());
        }
    }

    public boolean isClosed() {
        return references == 0;
    }

    /** The store always holds the latest data, so there is nothing to bring up to date. */
    public void refresh() {
        checkOpen();
    }

    private void checkOpen() {
        if (references == 0) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }

    // ---------------------------------------------------------------- transactions

    public void beginTransaction() {
        checkOpen();
        if (inTransaction) {
            throw new IllegalStateException("The Realm is already in a write transaction in " + configuration.getPath());
        }
        store.writeLock.lock();
        store.save();
        inTransaction = true;
    }

    public void commitTransaction() {
        checkOpen();
        if (!inTransaction) {
            throw new IllegalStateException("Changes cannot be committed, the Realm is not in a write transaction.");
        }
        try {
            store.settle();
            RealmStore.version++;
        } finally {
            inTransaction = false;
            store.writeLock.unlock();
        }
        RealmStore.notifyListeners();
    }

    /** Ends the transaction, undoing what it wrote. */
    private void cancelTransaction() {
        store.rollback();
        inTransaction = false;
        store.writeLock.unlock();
    }

    public void executeTransaction(Transaction transaction) {
        if (transaction == null) {
            throw new IllegalArgumentException("Transaction should not be null");
        }
        beginTransaction();
        try {
            transaction.execute(this);
            commitTransaction();
        } catch (RuntimeException | Error e) {
            if (inTransaction) {
                cancelTransaction();
            }
            throw e;
        }
    }

    public void executeTransactionAsync(Transaction transaction) {
        executeTransactionAsync(transaction, null, null);
    }

    /** Runs the transaction at once, then calls onSuccess, or onError with what it threw. */
    public void executeTransactionAsync(Transaction transaction, Transaction.OnSuccess onSuccess,
                                        Transaction.OnError onError) {
        checkOpen();
        Realm background = getInstance(configuration);
        Throwable failure = null;
        try {
            background.executeTransaction(transaction);
        } catch (RuntimeException | Error e) {
            failure = e;
        } finally {
            background.close();
        }
        if (failure == null && onSuccess != null) {
            onSuccess.onSuccess();
        } else if (failure != null && onError != null) {
            onError.onError(failure);
        }
    }

    // ---------------------------------------------------------------- queries

    public <E extends RealmModel> RealmQuery<E> where(Class<E> type) {
        checkOpen();
        return RealmQuery.of(store, type);
    }

    // ---------------------------------------------------------------- writes

    @SuppressWarnings("unchecked")
    public <E extends RealmModel> E createObject(Class<E> type) {
        checkOpen();
        store.checkWrite();
        return (E) store.create(type, null, false);
    }

    @SuppressWarnings("unchecked")
    public <E extends RealmModel> E createObject(Class<E> type, Object primaryKeyValue) {
        checkOpen();
        store.checkWrite();
        return (E) store.create(type, primaryKeyValue, true);
    }

    @SuppressWarnings("unchecked")
    private <E extends RealmModel> E copy(E object, boolean update) {
        checkOpen();
        store.checkWrite();
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
        if (update && RealmStore.schema(object.getClass()).primaryKey == null) {
            throw new IllegalArgumentException("A RealmObject with no @PrimaryKey cannot be updated: " + object.getClass());
        }
        return (E) store.copyIn(object, update, new IdentityHashMap<>());
    }

    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        return copy(object, true);
    }

    /** Upserts an object with a primary key, inserts one without. */
    public void insertOrUpdate(RealmModel object) {
        copy(object, RealmStore.schema(object.getClass()).primaryKey != null);
    }

    @SuppressWarnings("unchecked")
    public <E extends RealmModel> E createOrUpdateObjectFromJson(Class<E> type, JSONObject json) {
        checkOpen();
        store.checkWrite();
        if (RealmStore.schema(type).primaryKey == null) {
            throw new IllegalArgumentException("A RealmObject with no @PrimaryKey cannot be updated: " + type);
        }
        return (E) store.fromJson(type, json, true);
    }

    /** From the text of a JSON object. */
    public <E extends RealmModel> E createOrUpdateObjectFromJson(Class<E> type, String json) {
        try {
            return createOrUpdateObjectFromJson(type, new JSONObject(json));
        } catch (JSONException e) {
            throw new IllegalArgumentException("Could not create JSON object from string", e);
        }
    }

    public <E extends RealmModel> void createOrUpdateAllFromJson(Class<E> type, JSONArray json) {
        for (int i = 0; i < json.length(); i++) {
            try {
                createOrUpdateObjectFromJson(type, json.getJSONObject(i));
            } catch (JSONException e) {
                throw new IllegalArgumentException("Could not map Json", e);
            }
        }
    }

    /** From the text of a JSON array. */
    public <E extends RealmModel> void createOrUpdateAllFromJson(Class<E> type, String json) {
        try {
            createOrUpdateAllFromJson(type, new JSONArray(json));
        } catch (JSONException e) {
            throw new IllegalArgumentException("Could not create JSON array from string", e);
        }
    }

    public void deleteAll() {
        checkOpen();
        store.checkWrite();
        store.deleteAll();
    }

    // ---------------------------------------------------------------- copies out

    /** A deep unmanaged copy; an object met twice in the graph is copied once. */
    public <E extends RealmModel> E copyFromRealm(E object) {
        return copyFromRealm(java.util.Collections.singletonList(object)).get(0);
    }

    @SuppressWarnings("unchecked")
    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> objects) {
        Map<Object, Object> done = new IdentityHashMap<>();
        List<E> out = new ArrayList<>();
        for (E e : objects) {
            if (!RealmStore.isManaged(e) || !RealmStore.isValid(e)) {
                throw new IllegalArgumentException("Only valid managed objects can be copied from Realm.");
            }
            out.add((E) RealmStore.copyOut(e, done));
        }
        return out;
    }
}
