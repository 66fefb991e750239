/*
 * Saves application-version and help records into the Realm passed to the constructor, downloads
 * the latest help content, and reads saved help back. getLatestHelpContent fetches help for a
 * language and passes the last result to save(Help), so the caller's listener is answered only
 * after the async Realm write finishes or fails. getHelpContentOffline queries the same Realm
 * synchronously. The shared Realm instance must stay open and on its own thread for these calls,
 * since executeTransactionAsync and queries are tied to the Realm's thread.
 */
package com.evrilix.collect.plus.data.network;

import android.content.Context;

import com.evrilix.collect.plus.authentication.Authenticator;
import com.evrilix.collect.plus.configuration.BootstrapApplication;
import com.evrilix.collect.plus.data.model.ApplicationVersion;
import com.evrilix.collect.plus.data.model.Help;
import com.evrilix.collect.plus.data.model.ResultHelpArray;
import com.evrilix.collect.plus.data.network.interfaces.IDownloadApplicationData;
import com.evrilix.collect.plus.data.restService.RestClient;
import com.evrilix.collect.plus.util.LogUtils;
import com.evrilix.collect.plus.util.listener.IListener;

import io.realm.Realm;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DownloadApplicationData implements IDownloadApplicationData {

  /**
   * Realm supplied by the caller; this class uses it but never closes it.
   */
  private final Realm realm;
  final String TAG = DownloadApplicationData.class.getSimpleName();
  private Context mContext;

  public DownloadApplicationData(Realm realm) {
    this.realm = realm;
    mContext = BootstrapApplication.getContext();
  }

  @Override
  public void save(final ApplicationVersion applicationVersion, final IListener<ApplicationVersion> callback) {
    // When realm.isClosed() is true nothing is written and neither callback is invoked.
    if(!realm.isClosed()) {
      realm.executeTransactionAsync(new Realm.Transaction() {
        @Override public void execute(Realm realm) {
          // copyToRealmOrUpdate inserts the record, or overwrites an existing one with the same
          // primary key.
          realm.copyToRealmOrUpdate(applicationVersion);
        }
      }, new Realm.Transaction.OnSuccess() {
        @Override public void onSuccess() {
          LogUtils.d(TAG, "*** FunctionName: save():on success():"
              + "\tapplication version saved with id" + applicationVersion.getObjectId());
          // Realm delivers onSuccess on the thread that started the transaction; the passed-in
          // object, not a managed copy, is given to the listener.
          callback.onSuccess(applicationVersion);
        }
      }, new Realm.Transaction.OnError() {
        @Override public void onError(Throwable error) {
          LogUtils.e(TAG, "*** FunctionName: save():on error():"
              + "\tapplication version save error(): "
              + error.toString());
          callback.onFailure(error.toString());
        }
      });
    }
  }

  @Override
  public void save(final Help help, final IListener<Help> callback) {
      // No closed-state check here, so calling this on a closed Realm fails in the call itself,
      // not through callback.onFailure.
      realm.executeTransactionAsync(new Realm.Transaction() {
        @Override public void execute(Realm realm) {
          // A record with the same primary key is replaced rather than duplicated.
          realm.copyToRealmOrUpdate(help);
        }
      }, new Realm.Transaction.OnSuccess() {
        @Override public void onSuccess() {
          LogUtils.d(TAG, "*** FunctionName: save():on success():"
              + "\t help content saved with id" + help.getObjectId());
          callback.onSuccess(help);
        }
      }, new Realm.Transaction.OnError() {
        @Override public void onError(Throwable error) {
          LogUtils.e(TAG, "*** FunctionName: save():on error():"
              + "\thelp content save error(): "
              + error.toString());
          callback.onFailure(error.toString());
        }
      });
  }

  @Override
  public void getLatestHelpContent(String language, final IListener<Help> callback) {
    // The query is built by Authenticator.getHelpQuery with the language and the fixed "android"
    // value.
    new RestClient("helpContent").get().downloadHelpContent(Authenticator.getHelpQuery(language, "android"))
        .enqueue(new Callback<ResultHelpArray>() {
          @Override public void onResponse(Call<ResultHelpArray> call, Response<ResultHelpArray> response) {
            if (response.code() == 200) {
              LogUtils.d(TAG, "*** FunctionName: HelpContent(): "
                  + "Response code: "
                  + response.code());
              LogUtils.d(TAG, "*** FunctionName: HelpContent(): "
                  + response.body());
              // Only the last element of the results is saved; save then answers the same
              // callback. This assumes results is non-empty and the body is non-null.
              save(response.body().getResults().last(), callback);
            } else {
              LogUtils.d(TAG, "*** FunctionName: HelpContent(): "
                  + "Response code: "
                  + response.code());
              // Any status other than 200, including other 2xx codes, fails with a message such as
              // "Error occurred: 404".
              callback.onFailure("Error occurred: " + response.code());
            }
          }

          @Override public void onFailure(Call<ResultHelpArray> call, Throwable t) {
            LogUtils.sendCrashlyticsLogError(t);
            LogUtils.e(TAG, "*** FunctionName: HelpContent(): "
                + "Error :"
                + t.toString());
            callback.onFailure(t.toString());
          }
        });
  }

  @Override
  public void getHelpContentOffline(String language, IListener<Help> helpContentReceivedCallback) {
    // Synchronous query that returns the first Help whose language field equals the argument; the
    // result is a managed object usable only while this Realm is open.
    Help realmHelp = realm.where(Help.class).equalTo("language", language).findFirst();
    if (realmHelp != null) {
      helpContentReceivedCallback.onSuccess(realmHelp);
    } else {
      helpContentReceivedCallback.onFailure("No content");
    }
  }
}
