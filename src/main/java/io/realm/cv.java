package io.realm;

import com.evrilix.collect.plus.data.model.FilterEntity;
import com.evrilix.collect.plus.data.model.RealmId;

/**
 * Accessor pairs for the two list fields. The JSON and copy helpers in cu use only these.
 */
public interface cv {
  public ac<FilterEntity> realmGet$added();
  public void realmSet$added(ac<FilterEntity> value);
  public ac<RealmId> realmGet$deleted();
  public void realmSet$deleted(ac<RealmId> value);
}
