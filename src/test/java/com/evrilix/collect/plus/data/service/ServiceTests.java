package com.evrilix.collect.plus.data.service;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import com.evrilix.collect.plus.data.dataOperation.UserDataOperation;
import com.evrilix.collect.plus.data.model.User;
import com.evrilix.collect.plus.data.network.DownloadAndUpdateUser;
import com.evrilix.collect.plus.util.PreferenceUtils;

import io.realm.Realm;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Shared by the data/ job tests: a clean store, the server stand-in, a user logged in by the app's
 * own login call, and started services run as Android runs them.
 */
public final class ServiceTests {

  public static final String SERVER = "http://127.0.0.1:1337/";
  public static final String MEMBER_PHONE = "+919900000002";
  public static final String MANAGER_PHONE = "+919900000001";

  /** Class names of the services started and not run (see {@link #run}). */
  public static final List<String> skipped = new ArrayList<>();

  private ServiceTests() {
  }

  public static Application app() {
    return RuntimeEnvironment.getApplication();
  }

  /** Empty store, no sticky events, the app pointed at the server stand-in. */
  public static void fresh() {
    Realm realm = Realm.getDefaultInstance();
    realm.executeTransaction(r -> r.deleteAll());
    realm.close();
    EventBus.getDefault().removeAllStickyEvents();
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
    long end = System.currentTimeMillis() + 30000;
    while (true) {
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
      if (done.getAsBoolean()) {
        break;
      }
      if (System.currentTimeMillis() > end) {
        throw new AssertionError("timed out waiting");
      }
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
      try {
        Thread.sleep(20);
      } catch (InterruptedException e) {
        throw new AssertionError(e);
      }
    }
    shadowOf(Looper.getMainLooper()).idle();
  }
}
