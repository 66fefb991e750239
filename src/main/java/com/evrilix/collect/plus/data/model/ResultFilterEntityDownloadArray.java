/*
 * Despite the Array name, holds one FilterEntityDownload object as result, not a list. The public
 * getter and setter delegate to realmGet$result/realmSet$result so a Realm proxy can back the
 * value.
 */
package com.evrilix.collect.plus.data.model;

import io.realm.RealmObject;
import io.realm.gh;
import io.realm.internal.RealmObjectProxy;

public class ResultFilterEntityDownloadArray extends RealmObject implements gh {
    private FilterEntityDownload result;

    public ResultFilterEntityDownloadArray() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public FilterEntityDownload getResult() {
        return realmGet$result();
    }

    public void setResult(FilterEntityDownload result) {
        realmSet$result(result);
    }

    @Override
    public FilterEntityDownload realmGet$result() {
        return result;
    }

    @Override
    public void realmSet$result(FilterEntityDownload result) {
        this.result = result;
    }
}
