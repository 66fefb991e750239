/*
 * Realm wrapper holding a RealmList of Response under responses, with RESPONSES holding that
 * field's name; accessors delegate to raw-typed realmGet$/realmSet$ methods.
 */
package com.evrilix.collect.plus.data.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.gp;
import io.realm.internal.RealmObjectProxy;

public class ResultResponseArray extends RealmObject implements gp {
    public static final String RESPONSES = "responses";

    /**
     * Public, but getResponses and setResponses go through realmGet$/realmSet$, which a Realm
     * proxy can override; direct field access skips them.
     */
    public RealmList<Response> responses;

    public ResultResponseArray() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public RealmList<Response> getResponses() {
        return realmGet$responses();
    }

    public void setResponses(RealmList<Response> responses) {
        realmSet$responses(responses);
    }

    @Override
    public RealmList realmGet$responses() {
        return responses;
    }

    @Override
    public void realmSet$responses(RealmList responses) {
        this.responses = responses;
    }
}
