/*
 * Checks connectivity by running NetworkUtils.isOnline on a background thread inside an AsyncTask,
 * then hands the result to the listener's onSuccess on the main thread; onFailure is never called.
 */
package com.evrilix.collect.plus.data.network;

import android.os.AsyncTask;

import com.evrilix.collect.plus.data.network.interfaces.ICheckInternetStatus;
import com.evrilix.collect.plus.util.NetworkUtils;
import com.evrilix.collect.plus.util.listener.IListener;

public class CheckInternetStatus implements ICheckInternetStatus {

    @Override
    public void checkInternet(final IListener<Boolean> callback) {
        AsyncTask<Void, Void, Boolean> task = new AsyncTask<Void, Void, Boolean>() {

            @Override
            protected Boolean doInBackground(Void... voids) {
                return NetworkUtils.isOnline();
            }

            @Override
            protected void onPostExecute(Boolean result) {
                callback.onSuccess(result);
            }
        };

        // The thread pool executor lets checks run in parallel rather than queue on the default
        // serial executor.
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }
}
