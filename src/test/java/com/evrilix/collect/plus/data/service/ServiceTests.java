package com.evrilix.collect.plus.data.service;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.provider.Settings;

import com.evrilix.collect.plus.data.dataOperation.UserDataOperation;
import com.evrilix.collect.plus.data.model.Answer;
import com.evrilix.collect.plus.data.model.AppVersion;
import com.evrilix.collect.plus.data.model.FormRevision;
import com.evrilix.collect.plus.data.model.MediaAnswer;
import com.evrilix.collect.plus.data.model.Pointer;
import com.evrilix.collect.plus.data.model.Response;
import com.evrilix.collect.plus.data.model.User;
import com.evrilix.collect.plus.data.network.DownloadAndUpdateUser;
import com.evrilix.collect.plus.start.StartTests;
import com.evrilix.collect.plus.util.AppUtils;
import com.evrilix.collect.plus.util.ImageUtil;
import com.evrilix.collect.plus.util.PreferenceUtils;

import io.realm.Realm;
import io.realm.RealmList;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Shared by the data/ job tests: a clean store, the server stand-in, a user logged in by the app's
 * own login call, and started services run as Android runs them.
 */
public final class ServiceTests {

  public static final String SERVER = System.getProperty("server", "http://127.0.0.1:1337/");
  public static final String MEMBER_PHONE = "+919900000002";
  public static final String MANAGER_PHONE = "+919900000001";

  /** Every EventBus event posted since {@link #fresh}. */
  public static final List<Object> events = new CopyOnWriteArrayList<>();

  /** "METHOD path body" of each call the app made since {@link #recordRequests}. */
  public static final List<String> requests = new CopyOnWriteArrayList<>();

  private static HttpServer recorder;

  /** Class names of the services started and not run (see {@link #run}). */
  public static final List<String> skipped = new ArrayList<>();

  private ServiceTests() {
  }

  /** Notes each event posted. */
  public static final class Recorder {
    @Subscribe
    public void on(Object event) {
      events.add(event);
    }
  }

  private static final Recorder RECORDER = new Recorder();

  /** The last event of the type posted since {@link #fresh}, or null. */
  public static <T> T event(Class<T> type) {
    T last = null;
    for (Object event : events) {
      if (type.isInstance(event)) {
        last = type.cast(event);
      }
    }
    return last;
  }

  public static Application app() {
    return RuntimeEnvironment.getApplication();
  }

  /**
   * Empty store, a new event bus (as a new app process has: screens of earlier tests stay registered
   * on the old one and would take the services' events), the app pointed at the server stand-in.
   */
  public static void fresh() {
    Realm realm = Realm.getDefaultInstance();
    realm.executeTransaction(r -> r.deleteAll());
    realm.close();
    try {
      Field bus = EventBus.class.getDeclaredField("defaultInstance");
      bus.setAccessible(true);
      bus.set(null, null);
    } catch (ReflectiveOperationException e) {
      throw new AssertionError(e);
    }
    if (!EventBus.getDefault().isRegistered(RECORDER)) {
      EventBus.getDefault().register(RECORDER);
    }
    events.clear();
    skipped.clear();
    PreferenceUtils.setSharedPreferences(app(), "base_url", SERVER);
    Settings.Secure.putString(app().getContentResolver(), Settings.Secure.ANDROID_ID,
        "5e7a1c0d2b3f4a69");
  }

  /** Logs in through the app's login call and stores the user as the login screen does. */
  public static User logIn(String phone, String password) {
    User user = new DownloadAndUpdateUser().login(phone, password).blockingGet();
    Realm realm = Realm.getDefaultInstance();
    new UserDataOperation(realm).save(user);
    realm.close();
    return user;
  }

  public static User logInAsMember() {
    return logIn(MEMBER_PHONE, "member123");
  }

  /**
   * Runs the started services of the given classes as Android does, and the main looper in
   * between, until the condition holds (30 s); other started services are noted in skipped.
   */
  @SafeVarargs
  public static void run(BooleanSupplier done, Class<? extends Service>... services) {
    List<Class<? extends Service>> allowed = Arrays.asList(services);
    StartTests.waitFor(() -> {
      Intent intent;
      while ((intent = shadowOf(app()).getNextStartedService()) != null) {
        String name = intent.getComponent().getClassName();
        Class<? extends Service> type = allowed.stream()
            .filter(c -> c.getName().equals(name)).findFirst().orElse(null);
        if (type == null) {
          skipped.add(name.substring(name.lastIndexOf('.') + 1));
        } else {
          Robolectric.buildService(type, intent).create().startCommand(0, 1);
        }
      }
      return done.getAsBoolean();
    });
  }

  /** The last broadcast sent with this action, or null. */
  public static Intent broadcast(String action) {
    return shadowOf(app()).getBroadcastIntents().stream()
        .filter(i -> action.equals(i.getAction())).reduce((a, b) -> b).orElse(null);
  }

  /**
   * A completed, unsynced response of the logged-in user to the form, as the questionnaire leaves
   * it, with one active text answer.
   */
  public static Response completedResponse(String responseId, String formId, String questionId) {
    String userId = AppUtils.getCurrentUserId(app());
    Response response = new Response();
    response.setResponseId(responseId);
    response.setFormId(formId);
    response.setState("COMPLETED");
    response.setVersionNumber(1);
    response.setActive(true);
    response.setAccessBy(userId);
    Pointer createdBy = new Pointer();
    createdBy.set__type("Pointer");
    createdBy.setClassName("_User");
    createdBy.setObjectId(userId);
    response.setCreatedBy(createdBy);
    response.setLastModifiedOnDeviceAt("2026-12-17T05:00:00.000+0000");
    response.setSubmittedOnDeviceAt("2026-12-17T05:00:00.000+0000");
    FormRevision revision = new FormRevision();
    revision.setSubmittedIn("r1");
    revision.setLastModifiedIn("r1");
    response.setFormRevision(revision);
    AppVersion version = new AppVersion();
    version.setSubmittedIn("2.4.38");
    response.setAppVersion(version);
    Answer text = answer(responseId, questionId, "txt");
    text.setText("Ravi's house");
    Realm realm = Realm.getDefaultInstance();
    realm.executeTransaction(r -> {
      r.copyToRealmOrUpdate(response);
      r.copyToRealmOrUpdate(text);
    });
    realm.close();
    return response;
  }

  public static Answer answer(String responseId, String questionId, String type) {
    Answer answer = new Answer();
    answer.set_id(responseId + "-" + questionId);
    answer.setResponseId(responseId);
    answer.setQuestionId(questionId);
    answer.setQuestionTypeCode(type);
    answer.setState("active");
    answer.setResponseVersionNumber(1);
    return answer;
  }

  /** An image answer whose photo file lies in the app's media folder, saved. */
  public static Answer photoAnswer(String responseId, String questionId) throws IOException {
    Answer answer = answer(responseId, questionId, "img");
    MediaAnswer photo = new MediaAnswer();
    photo.set_id("photo-" + responseId);
    photo.setResponseId(responseId);
    photo.setMediaType("image/jpeg");
    photo.setState("active");
    RealmList<MediaAnswer> media = new RealmList<>();
    media.add(photo);
    answer.setMedia(media);
    File file = ImageUtil.loadMediaFileFromStorage(app(), photo.get_id());
    file.getParentFile().mkdirs();
    try (FileOutputStream out = new FileOutputStream(file)) {
      out.write(new byte[] {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
    }
    Realm realm = Realm.getDefaultInstance();
    realm.executeTransaction(r -> r.copyToRealmOrUpdate(answer));
    realm.close();
    return answer;
  }

  /** A cloud function of the server stand-in called as the logged-in user; its result. */
  public static Object function(String name, String body) throws Exception {
    Request request = new Request.Builder()
        .url(SERVER + "api/v1/functions/" + name)
        .header("X-Parse-Application-Id", "collect-app")
        .header("X-Parse-Session-Token", AppUtils.getUserAuthToken(app()))
        .post(RequestBody.create(MediaType.parse("application/json"), body))
        .build();
    try (okhttp3.Response reply = new OkHttpClient().newCall(request).execute()) {
      return new JSONObject(reply.body().string()).get("result");
    }
  }

  /** The server's objectId of the user's response, null when the server has none. */
  public static String onServer(String responseId) throws Exception {
    JSONObject found = ((JSONArray) function("checkResponseSubmission",
        "{\"ids\":[\"" + responseId + "\"]}")).getJSONObject(0);
    return found.getBoolean("isValue") ? found.getString("objectId") : null;
  }

  /**
   * Points the app at a recorder on this machine that notes each call and hands it on to the
   * server stand-in.
   */
  public static void recordRequests() throws IOException {
    requests.clear();
    if (recorder == null) {
      recorder = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
      recorder.createContext("/", exchange -> {
        byte[] body = readAll(exchange.getRequestBody());
        String path = exchange.getRequestURI().toString();
        requests.add(exchange.getRequestMethod() + " " + path + " "
            + new String(body, StandardCharsets.UTF_8));
        HttpURLConnection call = (HttpURLConnection) new URL(SERVER.replaceAll("/$", "") + path)
            .openConnection();
        call.setRequestMethod(exchange.getRequestMethod());
        exchange.getRequestHeaders().forEach((name, values) -> {
          if (name != null && !name.equalsIgnoreCase("Content-Length")) {
            call.setRequestProperty(name, values.get(0));
          }
        });
        if (body.length > 0) {
          call.setDoOutput(true);
          call.getOutputStream().write(body);
        }
        int code = call.getResponseCode();
        byte[] reply = readAll(code < 400 ? call.getInputStream() : call.getErrorStream());
        exchange.getResponseHeaders().set("Content-Type", call.getContentType());
        exchange.sendResponseHeaders(code, reply.length == 0 ? -1 : reply.length);
        exchange.getResponseBody().write(reply);
        exchange.close();
      });
      recorder.start();
    }
    PreferenceUtils.setSharedPreferences(app(), "base_url",
        "http://127.0.0.1:" + recorder.getAddress().getPort() + "/");
  }

  private static byte[] readAll(InputStream in) throws IOException {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    byte[] chunk = new byte[8192];
    for (int n; in != null && (n = in.read(chunk)) > 0; ) {
      out.write(chunk, 0, n);
    }
    return out.toByteArray();
  }
}
