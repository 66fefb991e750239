/*
 * Wraps a single text string as a Realm object, with TEXT naming the field for queries and getText
 * and setText forwarding to the realmGet$ and realmSet$ accessors that a proxy subclass can
 * override.
 */
package com.evrilix.collect.plus.data.model;

import io.realm.RealmObject;
import io.realm.cd;
import io.realm.internal.RealmObjectProxy;

public class DependencyRequiredValue extends RealmObject implements cd {

    public static final String TEXT = "text";
    private String text;

    public DependencyRequiredValue() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getText() {
        return realmGet$text();
    }

    public void setText(String text) {
        realmSet$text(text);
    }

    @Override
    public String realmGet$text() {
        return text;
    }

    @Override
    public void realmSet$text(String t) {
        text = t;
    }
}
