/*
 * Declares getter and setter pairs for two RealmLists: new_forms, holding Form elements, and
 * deleted_forms, holding RealmId elements.
 */
package io.realm;

import com.evrilix.collect.plus.data.model.Form;
import com.evrilix.collect.plus.data.model.RealmId;

public interface FormDownloadRealmProxyInterface {
    public RealmList<Form> realmGet$new_forms();
    public void realmSet$new_forms(RealmList<Form> value);
    public RealmList<RealmId> realmGet$deleted_forms();
    public void realmSet$deleted_forms(RealmList<RealmId> value);
}
