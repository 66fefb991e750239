/*
 * Getter and setter for the result link list, implemented by hc.
 */
package io.realm;

import com.evrilix.collect.plus.data.model.RealmId;

public interface hd {
    public RealmList<RealmId> realmGet$result();
    public void realmSet$result(RealmList<RealmId> value);
}
