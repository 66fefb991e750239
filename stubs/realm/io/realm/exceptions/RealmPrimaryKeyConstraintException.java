/*
 * Stand-in for Realm's RealmPrimaryKeyConstraintException (Realm's native core cannot load on this
 * host): a second object with a primary key that is already stored.
 */
package io.realm.exceptions;

public class RealmPrimaryKeyConstraintException extends RuntimeException {

    public RealmPrimaryKeyConstraintException(String message) {
        super(message);
    }
}
