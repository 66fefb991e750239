/*
 * Builds a Retrofit implementation of WebSignInApi aimed at the app's REST base URL plus api/v1/.
 * The constructor reads the base URL once, then setUpRestClient creates the service. It builds an
 * OkHttp client with a 20-second connect timeout and 30-second read and write timeouts, and passes
 * its builder through DebugInitializer's Stetho hook first. It also adds Gson conversion and
 * RxJava2 call adaptation. The service lands in restClient, which setRestClient can replace.
 */
package com.evrilix.collect.plus.webSignIn.network;

import com.evrilix.collect.plus.configuration.DebugInitializer;
import com.evrilix.collect.plus.data.restService.RestClient;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.DefaultConstructorMarker;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class WebSignInClient {

  private static final String TAG = "WebSignInClient";
  private static final String BASE_PATH = "api/v1/";

  public static final Companion Companion = new Companion(null);

  private final String value;
  private final String rootUrl;
  public WebSignInApi restClient;

  public WebSignInClient(String value) {
    this.value = value;
    // rootUrl is fixed here, so a later base-URL change needs a new client.
    String baseUrl = RestClient.getBaseUrl();
    this.rootUrl = baseUrl;
    setUpRestClient();
  }

  public final String getValue() {
    return value;
  }

  public final WebSignInApi getRestClient() {
    return restClient;
  }

  public final void setRestClient(WebSignInApi webSignInApi) {
    restClient = webSignInApi;
  }

  private final void setUpRestClient() {
    OkHttpClient okHttpClient = DebugInitializer.addStethoInterceptor(new OkHttpClient.Builder()
        .connectTimeout(20, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .writeTimeout(30, TimeUnit.SECONDS))
        .build();

    // The root must end in a slash for the join to work, e.g. a root ending "/" gives
    // ".../api/v1/".
    HttpUrl httpUrl = HttpUrl.parse(rootUrl + BASE_PATH);
    Retrofit retrofit = new Retrofit.Builder().baseUrl(httpUrl)
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .client(okHttpClient)
        .build();
    WebSignInApi api = retrofit.create(WebSignInApi.class);
    restClient = api;
  }

  /**
   * Has no members; the marker constructor only delegates to the private one.
   */
  public static final class Companion {

    private Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }
}
