/*
 * Builds the Retrofit RestApi used for backend calls. The constructor first resolves the root URL.
 * For type "upload_media" it then uses a media setup with longer timeouts and the media base path,
 * and otherwise the standard setup; get() returns the resulting proxy. Each OkHttp client carries
 * a SessionInterceptor that adds device and app headers, plus user session headers for most types.
 * The interceptor then reads the whole response body and starts the logout service when a 400
 * reply reports an invalid or expired session.
 */
package com.evrilix.collect.plus.data.restService;

import android.content.Context;
import android.os.Build;

import com.evrilix.collect.plus.authentication.Authenticator;
import com.evrilix.collect.plus.configuration.BootstrapApplication;
import com.evrilix.collect.plus.configuration.DebugInitializer;
import com.evrilix.collect.plus.util.ActivityUtils;
import com.evrilix.collect.plus.util.AppUtils;
import com.evrilix.collect.plus.util.LogUtils;
import com.evrilix.collect.plus.util.NetworkUtils;
import com.evrilix.collect.plus.util.ParseUtils;
import com.evrilix.collect.plus.util.PreferenceUtils;
import com.evrilix.collect.plus.util.TimeUtils;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Class responsible for creating retrofit client
 */
public class RestClient {

  private static final String BASE_PATH = "api/v1/";
  private static final String MEDIA_PATH = "services/api/v1/";
  private static final String TAG = "RestClient";

  /**
   * Server error code treated as a session failure when it appears in the body of a 400 reply.
   */
  private static final int INVALID_SESSION_TOKEN = 209;

  private String rootUrl;

  /**
   * RestClient responsible for creating retrofit client after attaching authenticator for all
   * api calls
   */
  public RestClient(String type) {
    // Must run before either setup method, because both build their base URL from rootUrl.
    initializeRootUrl();
    if (type.equalsIgnoreCase("upload_media")) {
      setUpRestClientMedia(type);
    } else {
      setUpRestClient(type);
    }
  }

  private void initializeRootUrl() {
    rootUrl = getBaseUrl();
  }

  private RestApi REST_CLIENT;

  public RestApi get() {
    return REST_CLIENT;
  }

  private void setUpRestClient(String type) {
    // Standard client: 20 s connect timeout and 30 s read and write timeouts. DebugInitializer
    // receives the builder before build(), so it can add to it.
    OkHttpClient httpClient = DebugInitializer.addStethoInterceptor(new OkHttpClient.Builder()
        .addInterceptor(new SessionInterceptor(type))
        .connectTimeout(20L, TimeUnit.SECONDS)
        .readTimeout(30L, TimeUnit.SECONDS)
        .writeTimeout(30L, TimeUnit.SECONDS))
        .build();
    Retrofit REST_ADAPTER = new Retrofit.Builder()
        .baseUrl(HttpUrl.parse(rootUrl + BASE_PATH))
        .addConverterFactory(GsonConverterFactory.create(ParseUtils.gsonRealm()))
        .client(httpClient)
        .build();
    REST_CLIENT = REST_ADAPTER.create(RestApi.class);
  }

  private void setUpRestClientMedia(String type) {
    OkHttpClient httpClient =
        DebugInitializer.addStethoInterceptor(new OkHttpClient.Builder()
            .addInterceptor(new SessionInterceptor(type))
            .connectTimeout(30L, TimeUnit.SECONDS)
            .readTimeout(60L, TimeUnit.SECONDS)
            .writeTimeout(60L, TimeUnit.SECONDS))
            .build();
    // Uses the same converter as the standard client, but is rooted at the media path with a 30 s
    // connect timeout and 60 s read and write timeouts.
    Retrofit REST_ADAPTER = new Retrofit.Builder().baseUrl(HttpUrl.parse(rootUrl + MEDIA_PATH))
        .addConverterFactory(GsonConverterFactory.create(ParseUtils.gsonRealm()))
        .client(httpClient)
        .build();
    REST_CLIENT = REST_ADAPTER.create(RestApi.class);
  }

  /**
   * Returns the saved base_url preference only if that value plus the API path parses as an HTTP
   * URL, and def otherwise. For example, a saved value with no scheme such as "myhost/" gives
   * "myhost/api/v1/", which HttpUrl.parse rejects, so def is returned.
   */
  private static String getUserPrefsUrl(String def) {
    String userBaseUrl =
        PreferenceUtils.getSharedPreferences(BootstrapApplication.getContext(), "base_url");
    return HttpUrl.parse(userBaseUrl + BASE_PATH) != null ? userBaseUrl : def;
  }

  public static String getBaseUrl() {
    String baseUrl;
    // build environment type
    switch ("prod") {
      case "dev":
        baseUrl = "https://development.api.example/";
        break;
      case "dev2":
        baseUrl = getUserPrefsUrl("https://development.api.example/");
        break;
      case "prod":
        baseUrl = getUserPrefsUrl("https://api.example/");
        break;
      case "staging":
        baseUrl = "https://staging.api.example/";
        break;
      case "local":
        baseUrl = getUserPrefsUrl("void");
        break;
      default:
        baseUrl = "https://api.example/";
    }
    return baseUrl;
  }

  /**
   * Interceptor to intercept all calls to add header headers
   */
  private class SessionInterceptor implements Interceptor {

    private final String sessionType;

    /**
     * The argument is the RestClient type string, not a token; it decides which headers are added.
     */
    SessionInterceptor(String token) {
      sessionType = token;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
      Context context = BootstrapApplication.getContext();
      Request.Builder builder = chain.request()
          .newBuilder()
          .addHeader("User-Agent", Authenticator.getUserAgent())
          .addHeader("X-Parse-Application-Id", Authenticator.getApplicationId())
          .addHeader("X-Collect-Device-Id", AppUtils.getDeviceId(context))
          .addHeader("X-Collect-Device-Model", Build.BRAND + Build.MODEL)
          .addHeader("X-Android-SDK", String.valueOf(Build.VERSION.SDK_INT))
          .addHeader("X-Collect-TimeStamp", TimeUtils.getISODateString())
          .addHeader("X-Collect-Connection-Status", NetworkUtils.getNetworkConnectedInfo(context));

      // Types "login" and "get_user" skip the stored session token and user headers. The phone
      // header is added only when a phone number is stored, and the ISO-code header only when a
      // code is derived from that number.
      if (!sessionType.equals("login") && !sessionType.equals("get_user")) {
        builder.addHeader("X-Parse-Session-Token", AppUtils.getUserAuthToken(context));
        builder.addHeader("X-Collect-User-Id", AppUtils.getCurrentUserId(context));
        String userPhone = AppUtils.getUserPhoneNumber(context);
        if (userPhone != null) {
          builder.addHeader("X-Collect-Phone-Number", userPhone);
          String isoCode = AppUtils.getCountryCodeFromPhone(context, userPhone);
          LogUtils.d(TAG, "*** FunctionName: intercept: " + isoCode);
          if (isoCode != null) {
            builder.addHeader("X-Collect-IsoCode2", isoCode);
          }
        }
      }
      // Media uploads keep the multipart Content-Type from the request body instead of the fixed
      // one.
      if (!sessionType.equals("upload_media")) {
        builder.addHeader("Content-Type", Authenticator.getContentType());
      }
      Response response = chain.proceed(builder.build());
      ResponseBody responseBody = response.body();
      // string() reads the body fully and closes it, and OkHttp allows that only once. Every
      // return path below therefore rebuilds the response with a new body made from rawJson.
      String rawJson = responseBody.string();
      int code = response.code();
      // Only 400 replies are inspected. A body without a string "error" key and an int "code" key
      // is returned unchanged. For example, {"code":209,...}, or an error text containing "expired
      // session token", starts the logout service, and the response is still returned to the
      // caller.
      if (code == 400) {
        int error_code;
        String error;
        try {
          JSONObject jsonObject = new JSONObject(rawJson);
          error = jsonObject.getString("error");
          error_code = jsonObject.getInt("code");
        } catch (JSONException e) {
          // the body was already read, so hand back a fresh copy of it
          return response.newBuilder().code(code)
              .body(ResponseBody.create(responseBody.contentType(), rawJson)).build();
        }
        boolean isSessionError = error_code == INVALID_SESSION_TOKEN ||
            error.contains("invalid session token") || error.contains("expired session token")
            || error.contains("Session token is expired");
        if (isSessionError) {
          new ActivityUtils(context).startLogoutService();
        }
      }
      return response.newBuilder().code(code).body(ResponseBody.create(responseBody.contentType(), rawJson)).build();
    }
  }
}
