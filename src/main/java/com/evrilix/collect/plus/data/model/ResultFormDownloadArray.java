/*
 * Holds a single FormDownload as result rather than a list, with getResult and setResult
 * delegating to realmGet$result/realmSet$result so a Realm proxy can supply the stored value.
 */
package com.evrilix.collect.plus.data.model;

import io.realm.RealmObject;
import io.realm.gj;
import io.realm.internal.RealmObjectProxy;

public class ResultFormDownloadArray extends RealmObject implements gj {
    private FormDownload result;

    public ResultFormDownloadArray() {
        // Context is injected only for proxy instances.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public FormDownload getResult() {
        return realmGet$result();
    }

    public void setResult(FormDownload result) {
        realmSet$result(result);
    }

    @Override
    public FormDownload realmGet$result() {
        return result;
    }

    @Override
    public void realmSet$result(FormDownload result) {
        this.result = result;
    }
}
