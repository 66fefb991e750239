package com.evrilix.collect.plus.data.model;

import io.realm.ErrorBodyRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

/**
 * An error the server returned: its message and code.
 */
public class ErrorBody extends RealmObject implements ErrorBodyRealmProxyInterface {

    private String error;
    private int code;

    public ErrorBody() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getError() {
        return realmGet$error();
    }

    public void setError(String error) {
        realmSet$error(error);
    }

    public int getCode() {
        return realmGet$code();
    }

    public void setCode(int code) {
        realmSet$code(code);
    }

    @Override
    public String realmGet$error() {
        return error;
    }

    @Override
    public void realmSet$error(String value) {
        this.error = value;
    }

    @Override
    public int realmGet$code() {
        return code;
    }

    @Override
    public void realmSet$code(int value) {
        this.code = value;
    }

}
