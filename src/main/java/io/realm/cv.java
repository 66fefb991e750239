/*
 * Accessor pairs for the added and deleted lists; cu's JSON and copy routines reach
 * FilterEntityDownload instances through them by casting.
 */
package io.realm;

import com.evrilix.collect.plus.data.model.FilterEntity;
import com.evrilix.collect.plus.data.model.RealmId;

public interface cv {
  public RealmList<FilterEntity> realmGet$added();
  public void realmSet$added(RealmList<FilterEntity> value);
  public RealmList<RealmId> realmGet$deleted();
  public void realmSet$deleted(RealmList<RealmId> value);
}
