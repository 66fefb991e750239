/*
 * Getter and setter for the FilterEntity results list, which ge implements.
 */
package io.realm;

import com.evrilix.collect.plus.data.model.FilterEntity;

public interface gf {

    public RealmList<FilterEntity> realmGet$results();
    public void realmSet$results(RealmList<FilterEntity> value);
}
