/*
 * Getter and setter for the "results" list of Help, implemented by gk.
 */
package io.realm;

import com.evrilix.collect.plus.data.model.Help;

public interface gl {
    public RealmList<Help> realmGet$results();
    public void realmSet$results(RealmList<Help> value);
}
