/*
 * Accessor pair for the single User link "result", implemented by hs.
 */
package io.realm;

import com.evrilix.collect.plus.data.model.User;

public interface ht {
    public User realmGet$result();
    public void realmSet$result(User value);
}
