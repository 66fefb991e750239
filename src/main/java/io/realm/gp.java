/*
 * Declares the getter and setter for the responses list that go implements.
 */
package io.realm;

import com.evrilix.collect.plus.data.model.Response;

public interface gp {
    RealmList<Response> realmGet$responses();

    void realmSet$responses(RealmList<Response> list);
}
