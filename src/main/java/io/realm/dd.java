package io.realm;

/**
 * Field accessors of FormDownload, which the model implements.
 */
public interface dd {

    public RealmList realmGet$deleted_forms();
    public RealmList realmGet$new_forms();
    public void realmSet$deleted_forms(RealmList value);
    public void realmSet$new_forms(RealmList value);
}
