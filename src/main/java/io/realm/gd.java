/*
 * Getter and setter for the ApplicationVersion results list, which gc implements.
 */
package io.realm;

import com.evrilix.collect.plus.data.model.ApplicationVersion;

public interface gd {

    public RealmList<ApplicationVersion> realmGet$results();
    public void realmSet$results(RealmList<ApplicationVersion> value);
}
