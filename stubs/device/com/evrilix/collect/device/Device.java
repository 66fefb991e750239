package com.evrilix.collect.device;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.hardware.Camera;
import android.location.Location;
import android.location.LocationManager;
import android.media.MediaRecorder;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListPopupWindow;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Deque;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

import static org.robolectric.Shadows.shadowOf;

/**
 * Stand-in for the phone. It boots the app under Robolectric as Android does (the manifest's
 * Application, then the launcher activity), takes user actions one a line from a script file (or,
 * through stubs/device/run.sh, from standard input) and after each prints what the screen shows.
 * Started activities and started or bound services run as Android would run them; the microphone
 * records silence; capture and pick intents, SMS, push messages, location fixes, GPS satellites and
 * connectivity come from the script. Run: bash stubs/device/run.sh
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi", shadows = {Device.PhoneCamera.class, Device.PhoneMicrophone.class,
    PhoneLocationManager.class, PhoneMedia.Player.class, PhoneMedia.Metadata.class, PhoneMedia.Video.class, PhoneGeocoder.class})
public class Device {

  /** The phone's back camera: it sees the picture the script named (camera <file>), in its preview and its shutter. */
  @Implements(Camera.class)
  public static class PhoneCamera extends ShadowCamera {
    static volatile File picture;

    @Override
    @Implementation
    protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
      byte[] data = new byte[0];
      try {
        if (picture != null) {
          data = Files.readAllBytes(picture.toPath());
        }
      } catch (IOException e) {
        throw new UncheckedIOException(e);
      }
      if (shutter != null) {
        shutter.onShutter();
      }
      if (jpeg != null) {
        jpeg.onPictureTaken(data, null);
      }
    }

    private static volatile PhoneCamera previewing;
    private static long lastFrame;
    private static String frameOf;
    private static byte[] frame;
    private static final Set<SurfaceHolder> surfaces = Collections.newSetFromMap(new WeakHashMap<>());

    @Override
    @Implementation
    protected void startPreview() {
      super.startPreview();
      previewing = this;
    }

    @Override
    @Implementation
    protected void stopPreview() {
      super.stopPreview();
      previewing = null;
    }

    /**
     * The window's surface views get their surfaces, and a previewing camera sends the picture as a
     * preview frame (NV21, the picture fitted on white) every tenth of a second.
     */
    static void preview(View screen) {
      surfaces(screen);
      PhoneCamera camera = previewing;
      if (camera == null || picture == null || SystemClock.uptimeMillis() - lastFrame < 100) {
        return;
      }
      lastFrame = SystemClock.uptimeMillis();
      Camera.Size size = camera.getParameters().getPreviewSize();
      String framed = picture + " " + size.width + "x" + size.height;
      if (!framed.equals(frameOf)) {
        frame = frame(size);
        frameOf = framed;
      }
      if (frame != null) {
        camera.invokePreviewCallback(frame);
      }
    }

    private static byte[] frame(Camera.Size size) {
      Bitmap shot = BitmapFactory.decodeFile(picture.getPath());
      if (shot == null) {
        return null;
      }
      Bitmap fitted = Bitmap.createBitmap(size.width, size.height, Bitmap.Config.ARGB_8888);
      Canvas canvas = new Canvas(fitted);
      canvas.drawColor(Color.WHITE);
      float scale = Math.min(size.width / (float) shot.getWidth(), size.height / (float) shot.getHeight());
      canvas.translate((size.width - shot.getWidth() * scale) / 2, (size.height - shot.getHeight() * scale) / 2);
      canvas.scale(scale, scale);
      canvas.drawBitmap(shot, 0, 0, null);
      int[] pixels = new int[size.width * size.height];
      fitted.getPixels(pixels, 0, size.width, 0, 0, size.width, size.height);
      byte[] nv21 = new byte[pixels.length * 3 / 2];
      Arrays.fill(nv21, pixels.length, nv21.length, (byte) 128);
      for (int i = 0; i < pixels.length; i++) {
        nv21[i] = (byte) ((77 * Color.red(pixels[i]) + 150 * Color.green(pixels[i]) + 29 * Color.blue(pixels[i])) >> 8);
      }
      return nv21;
    }

    private static void surfaces(View v) {
      if (v instanceof SurfaceView && v.isShown()) {
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf((SurfaceView) v).getFakeSurfaceHolder();
        if (surfaces.add(holder)) {
          for (SurfaceHolder.Callback callback : new ArrayList<>(holder.getCallbacks())) {
            callback.surfaceCreated(holder);
          }
        }
      }
      for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
        surfaces(((ViewGroup) v).getChildAt(i));
      }
    }
  }

  /** The phone's microphone: a recording is silence (AMR frames without speech), as long as the recorder ran. */
  @Implements(MediaRecorder.class)
  public static class PhoneMicrophone extends ShadowMediaRecorder {
    private long started;

    @Override
    @Implementation
    protected void start() {
      super.start();
      started = SystemClock.elapsedRealtime();
    }

    @Override
    @Implementation
    protected void stop() {
      super.stop();
      try (OutputStream to = new FileOutputStream(getOutputPath())) {
        to.write("#!AMR\n".getBytes("US-ASCII"));
        for (long t = started; t < SystemClock.elapsedRealtime(); t += 20) {
          to.write(0x7C);
        }
      } catch (IOException e) {
        throw new UncheckedIOException(e);
      }
    }
  }

  private static final String HELP = "actions: tap <id|id#n|text> | longtap <id|id#n|text> | type <id> <text> | back | menu <id|pop-up item title>"
      + " | pick <list id> <row> | wait <seconds> | screen | shot <name> | location <lat> <lng> [accuracy] [address] | satellites <visible> <used>"
      + " | sms <text> | push key=value ... | camera <file> | file <file> | account <email> <name> | net on|off"
      + " | set <id> <value|yyyy-mm-dd|hh:mm> | draw <id> <x,y ...> | map <lat> <lng> | maker <name>"
      + " | addon <package> <text>|<answer> | clock <minutes> | alarms | quit";

  private final Deque<Screen> stack = new ArrayDeque<>();
  private Application app;
  private File answerFile;
  private GoogleSignInAccount googleAccount;
  private int toasts;
  private ShadowActivity.PermissionsRequest answered;
  private final PhoneStatusBar statusBar = new PhoneStatusBar();

  /** One activity of the back stack and the request its caller is waiting on. */
  private static final class Screen {
    final ActivityController<? extends Activity> controller;
    final Intent intent;
    final int requestCode;

    Screen(ActivityController<? extends Activity> controller, Intent intent, int requestCode) {
      this.controller = controller;
      this.intent = intent;
      this.requestCode = requestCode;
    }

    Activity activity() {
      return controller.get();
    }
  }

  @Test
  public void run() throws Exception {
    app = RuntimeEnvironment.getApplication();
    // a bound service of the app is created and hands its binder to the connection, as on Android
    System.setProperty("robolectric.bindRealServices", "true");
    PreferenceManager.getDefaultSharedPreferences(app).edit()
        .putString("base_url", System.getProperty("device.server", "http://127.0.0.1:1337/"))
        .putString("ntp_host", System.getProperty("device.ntp", "127.0.0.1:1123")).commit();
    Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5e7a1d0c0ffee001");
    // 32 GB of storage, 8 GB of it free
    ShadowStatFs.registerStats(Environment.getDataDirectory(), 8_000_000, 2_000_000, 2_000_000);
    Camera.CameraInfo back = new Camera.CameraInfo();
    back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
    ShadowCamera.addCameraInfo(0, back);
    grantPermissions();
    Robolectric.setupContentProvider(PickedFiles.class, PickedFiles.AUTHORITY);
    FirebaseMessagingService.handNewToken(app);
    Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    start(launch, -1);
    settle(2);
    print();
    String script = System.getProperty("device.script", "");
    InputStream in = script.isEmpty() ? System.in : new FileInputStream(script);
    BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
    String line;
    while ((line = reader.readLine()) != null) {
      line = line.trim();
      if (line.isEmpty() || line.startsWith("#")) {
        continue;
      }
      System.out.println("> " + line);
      if (line.equals("quit")) {
        break;
      }
      try {
        act(line);
      } catch (Exception e) {
        System.out.println("! " + e);
      }
      settle(1);
      print();
    }
  }

  private void grantPermissions() throws Exception {
    PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS);
    if (info.requestedPermissions != null) {
      shadowOf(app).grantPermissions(info.requestedPermissions);
    }
  }

  private void act(String line) throws Exception {
    String[] w = line.split("\\s+", 2);
    String arg = w.length > 1 ? w[1] : "";
    switch (w[0]) {
      case "tap":
        click(find(arg), false);
        break;
      case "longtap":
        click(find(arg), true);
        break;
      case "type": {
        String[] p = arg.split("\\s+", 2);
        View v = find(p[0]);
        v.requestFocus();
        ((EditText) v).setText(p.length > 1 ? p[1] : "");
        break;
      }
      case "up": {
        // the back arrow at the start of the screen's toolbar, its navigation button
        View arrow = up(root());
        if (arrow == null) {
          throw new IllegalArgumentException("no toolbar arrow");
        }
        click(arrow, false);
        break;
      }
      case "back":
        if (dialog() != null) {
          dialog().onBackPressed();
        } else {
          top().onBackPressed();
        }
        break;
      case "menu":
        menu(arg);
        break;
      case "pick": {
        String[] p = arg.split("\\s+");
        pick(find(p[0]), Integer.parseInt(p[1]));
        break;
      }
      case "wait":
        settle(Double.parseDouble(arg));
        break;
      case "screen":
        break;
      case "shot":
        shot(arg);
        break;
      case "location":
        location(arg.split("\\s+", 3));
        break;
      case "satellites":
        PhoneLocationManager.report(top(), arg);
        break;
      case "sms":
        System.out.println(SmsRetriever.deliverSms(app, arg) ? "sms delivered" : "sms: no retriever is waiting");
        break;
      case "clock":
        PhoneClock.set(app, arg);
        break;
      case "alarms":
        PhoneStatusBar.fireAlarms(app);
        break;
      case "push":
        push(arg);
        break;
      case "camera":
      case "file":
        answerFile = new File(arg);
        if (w[0].equals("camera")) {
          PhoneCamera.picture = answerFile;
        }
        System.out.println(w[0] + ": the next capture or pick gets " + answerFile);
        break;
      case "account": {
        // the Google account the next sign-in picks: account <email> <name>
        String[] a = arg.split("\\s+", 2);
        googleAccount = new GoogleSignInAccount("g-" + Integer.toHexString(a[0].hashCode()), "token-" + a[0], a[0],
            a.length > 1 ? a[1] : a[0], null);
        System.out.println("account: the next Google sign-in picks " + a[0]);
        break;
      }
      case "net":
        network(arg.equals("on"));
        break;
      case "set":
      case "draw": {
        String[] p = arg.split("\\s+", 2);
        if (w[0].equals("set")) {
          Finger.set(find(p[0]), p[1]);
        } else {
          Finger.draw(find(p[0]), p[1]);
        }
        break;
      }
      case "map": {
        String[] p = arg.split("\\s+");
        Finger.map(top(), Double.parseDouble(p[0]), Double.parseDouble(p[1]));
        break;
      }
      case "maker":
        ShadowBuild.setManufacturer(arg);
        break;
      case "addon":
        OtherApps.installAddon(app, arg);
        break;
      default:
        System.out.println(HELP);
    }
  }

  // ---- the activity stack, as Android runs it ----

  private Activity top() {
    return stack.peek().activity();
  }

  private void start(Intent intent, int requestCode) throws Exception {
    ComponentName component = intent.getComponent();
    if (component == null) {
      component = intent.resolveActivity(app.getPackageManager());
    }
    if (component == null || !component.getPackageName().equals(app.getPackageName())) {
      answerOutside(intent, requestCode);
      return;
    }
    @SuppressWarnings("unchecked")
    Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(component.getClassName());
    if (!stack.isEmpty()) {
      stack.peek().controller.pause().stop();
    }
    if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
      while (!stack.isEmpty()) {
        destroy(stack.pop());
      }
    }
    ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent);
    stack.push(new Screen(controller, intent, requestCode));
    controller.setup();
  }

  /** A capture or pick intent is answered with the file the script named; any other outside intent is shown. */
  private void answerOutside(Intent intent, int requestCode) throws Exception {
    String action = String.valueOf(intent.getAction());
    boolean capture = action.equals(MediaStore.ACTION_IMAGE_CAPTURE) || action.equals(MediaStore.ACTION_VIDEO_CAPTURE);
    boolean pick = action.equals(Intent.ACTION_GET_CONTENT) || action.equals(Intent.ACTION_PICK)
        || action.equals(Intent.ACTION_OPEN_DOCUMENT) || action.equals(Intent.ACTION_CHOOSER);
    if (requestCode >= 0) {
      // the other app's screen covers the app's, which comes back with the result
      stack.peek().controller.pause().stop();
    }
    if (requestCode >= 0 && action.equals(GoogleSignInClient.ACTION_SIGN_IN)) {
      GoogleSignIn.setDeviceAccount(googleAccount);
      System.out.println(googleAccount != null ? "signed in to Google as " + googleAccount.getEmail() : "Google sign-in cancelled");
      returnTo(stack.peek(), intent, googleAccount != null ? Activity.RESULT_OK : Activity.RESULT_CANCELED, new Intent());
      googleAccount = null;
      return;
    }
    Intent other = requestCode >= 0 ? OtherApps.answer(app, intent) : null;
    if (other != null) {
      System.out.println("answered " + action + " with " + other.getExtras());
      returnTo(stack.peek(), intent, Activity.RESULT_OK, other);
      return;
    }
    if (requestCode < 0 || !(capture || pick) || answerFile == null) {
      System.out.println("outside the app: " + intent + (requestCode >= 0 ? " (cancelled)" : ""));
      if (requestCode >= 0) {
        returnTo(stack.peek(), intent, Activity.RESULT_CANCELED, null);
      }
      return;
    }
    Intent data = new Intent();
    Uri output = capture ? (Uri) intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT) : null;
    if (output != null) {
      try (InputStream from = new FileInputStream(answerFile);
           OutputStream to = app.getContentResolver().openOutputStream(output)) {
        copy(from, to);
      }
      data.setData(output);
    } else {
      data.setData(PickedFiles.uri(answerFile));
    }
    answerFile = null;
    System.out.println("answered " + action + " with " + data.getData());
    returnTo(stack.peek(), intent, Activity.RESULT_OK, data);
  }

  private static void copy(InputStream from, OutputStream to) throws Exception {
    byte[] buffer = new byte[8192];
    int n;
    while ((n = from.read(buffer)) > 0) {
      to.write(buffer, 0, n);
    }
  }

  private void destroy(Screen screen) {
    try {
      screen.controller.pause().stop().destroy();
    } catch (RuntimeException e) {
      System.out.println("! " + e);
    }
  }

  /**
   * Runs the main looper for a while (background work posts to it), starts what was started,
   * delivers results of finished activities and answers permission requests.
   */
  private void settle(double seconds) throws Exception {
    long until = System.currentTimeMillis() + (long) (seconds * 1000);
    do {
      // the main looper's clock keeps pace with real time, so delayed posts run
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
      boolean changed = step();
      if (!changed) {
        Thread.sleep(20);
      }
    } while (System.currentTimeMillis() < until);
    shadowOf(Looper.getMainLooper()).idle();
    while (step()) {
      shadowOf(Looper.getMainLooper()).idle();
    }
  }

  private boolean step() throws Exception {
    boolean changed = false;
    if (stack.isEmpty()) {
      return false;
    }
    PhoneCamera.preview(top().getWindow().getDecorView());
    ShadowActivity shadow = shadowOf(top());
    ShadowActivity.PermissionsRequest asked = shadow.getLastRequestedPermission();
    if (asked != null && asked != answered) {
      answered = asked;
      top().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
      changed = true;
    }
    // every start is logged here, plain ones with request code -1; the new screen settles first
    ShadowActivity.IntentForResult next = shadow.getNextStartedActivityForResult();
    if (next != null) {
      shadowOf(app).clearNextStartedActivities();
      start(next.intent, next.requestCode);
      return true;
    }
    Intent service = shadowOf(app).getNextStartedService();
    while (service != null) {
      startService(service);
      service = shadowOf(app).getNextStartedService();
      changed = true;
    }
    for (Screen below : new ArrayList<>(stack)) {
      if (below != stack.peek() && below.activity().isFinishing()) {
        stack.remove(below);
        destroy(below);
      }
    }
    while (!stack.isEmpty() && top().isFinishing()) {
      Screen gone = stack.pop();
      Activity activity = gone.activity();
      int resultCode = shadowOf(activity).getResultCode();
      Intent result = shadowOf(activity).getResultIntent();
      destroy(gone);
      if (stack.isEmpty()) {
        System.out.println("the app closed its last screen");
        return false;
      }
      if (gone.requestCode >= 0) {
        returnTo(stack.peek(), gone.intent, resultCode, result);
      } else {
        stack.peek().controller.restart().resume();
      }
      changed = true;
    }
    return changed;
  }

  /** A stopped screen comes back with a result as on Android: onRestart, onStart, onActivityResult, onResume. */
  private static void returnTo(Screen back, Intent request, int resultCode, Intent result) {
    back.controller.restart();
    shadowOf(back.activity()).receiveResult(request, resultCode, result);
    back.controller.resume();
  }

  private void startService(Intent intent) throws Exception {
    ComponentName component = intent.getComponent();
    if (component == null || !component.getPackageName().equals(app.getPackageName())) {
      return;
    }
    @SuppressWarnings("unchecked")
    Class<? extends Service> cls = (Class<? extends Service>) Class.forName(component.getClassName());
    System.out.println("service " + cls.getSimpleName());
    Robolectric.buildService(cls, intent).create().startCommand(0, 1);
  }

  // ---- finding and using views ----

  /** The newest dialog showing over the foreground screen (one left by a closed screen is gone with it). */
  private Dialog dialog() {
    List<Dialog> shown = ShadowDialog.getShownDialogs();
    for (int i = shown.size() - 1; i >= 0; i--) {
      Dialog dialog = shown.get(i);
      Context context = dialog.getContext();
      while (context instanceof ContextWrapper && !(context instanceof Activity)) {
        context = ((ContextWrapper) context).getBaseContext();
      }
      if (dialog.isShowing() && context == top()) {
        return dialog;
      }
    }
    return null;
  }

  private View root() {
    Dialog dialog = dialog();
    if (dialog != null) {
      return dialog.getWindow().getDecorView();
    }
    return top().getWindow().getDecorView();
  }

  private View find(String target) {
    View root = root();
    int hash = target.lastIndexOf('#');
    if (hash > 0 && target.substring(hash + 1).matches("\\d+")) {
      // <id>#<n>: the n-th shown view of that id, as in the rows of a list
      List<View> found = new ArrayList<>();
      byId(root, app.getResources().getIdentifier(target.substring(0, hash), "id", app.getPackageName()), found);
      int n = Integer.parseInt(target.substring(hash + 1));
      if (n < 1 || n > found.size()) {
        throw new IllegalArgumentException("no view " + target + " (" + found.size() + " shown)");
      }
      return found.get(n - 1);
    }
    int at = target.lastIndexOf('@');
    if (at > 0 && target.substring(at + 1).matches("\\d+")) {
      // <id>@<row>: the view in the list row at that adapter position, scrolled into view
      View v = Rows.find(root, app.getResources().getIdentifier(target.substring(0, at), "id", app.getPackageName()),
          Integer.parseInt(target.substring(at + 1)));
      if (v == null) {
        throw new IllegalArgumentException("no view " + target);
      }
      return v;
    }
    int id = app.getResources().getIdentifier(target, "id", app.getPackageName());
    if (id != 0) {
      // a shown view of that id before a hidden one
      List<View> shown = new ArrayList<>();
      byId(root, id, shown);
      View v = shown.isEmpty() ? root.findViewById(id) : shown.get(0);
      if (v != null) {
        return v;
      }
    }
    id = app.getResources().getIdentifier(target, "id", "android");
    if (id != 0 && root.findViewById(id) != null) {
      return root.findViewById(id);
    }
    View v = byText(root, target);
    if (v == null) {
      throw new IllegalArgumentException("no view " + target);
    }
    return v;
  }

  private static void byId(View v, int id, List<View> found) {
    if (id == 0 || !v.isShown()) {
      return;
    }
    if (v.getId() == id) {
      found.add(v);
    }
    if (v instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
        byId(((ViewGroup) v).getChildAt(i), id, found);
      }
    }
  }

  private static View byText(View v, String text) {
    if (!v.isShown()) {
      return null;
    }
    if (v instanceof TextView && ((TextView) v).getText().toString().trim().equalsIgnoreCase(text)) {
      return v;
    }
    if (v instanceof ViewGroup) {
      ViewGroup g = (ViewGroup) v;
      for (int i = 0; i < g.getChildCount(); i++) {
        View found = byText(g.getChildAt(i), text);
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }

  /** The shown navigation button of the first toolbar that has one, or null. */
  private static View up(View v) {
    if (!v.isShown() || !(v instanceof ViewGroup)) {
      return null;
    }
    ViewGroup g = (ViewGroup) v;
    for (int i = 0; i < g.getChildCount(); i++) {
      View child = g.getChildAt(i);
      if (v instanceof Toolbar && child instanceof ImageButton && child.isShown()
          && ((ImageButton) child).getDrawable() == ((Toolbar) v).getNavigationIcon()) {
        return child;
      }
      View found = up(child);
      if (found != null) {
        return found;
      }
    }
    return null;
  }

  private static void click(View v, boolean longClick) {
    View target = v;
    while (target != null && !(longClick ? target.isLongClickable() : target.isClickable())
        && target.getParent() instanceof View) {
      target = (View) target.getParent();
    }
    View clicked = target != null ? target : v;
    if (!Finger.reaches(v.isShown() ? clicked : v)) {
      return;
    }
    Object listeners = ReflectionHelpers.getField(clicked, "mListenerInfo");
    if (longClick) {
      clicked.performLongClick();
    } else if (listeners != null && ReflectionHelpers.getField(listeners, "mOnTouchListener") != null) {
      // a view that watches touches gets the finger's: its touch listener, then its own handling
      Finger.tap(clicked);
    } else {
      clicked.performClick();
    }
  }

  private void menu(String item) {
    PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
    if (popup != null && shadowOf(popup).isShowing()) {
      // a pop-up menu's item, by title
      for (int i = 0; i < popup.getMenu().size(); i++) {
        MenuItem choice = popup.getMenu().getItem(i);
        if (String.valueOf(choice.getTitle()).equalsIgnoreCase(item)) {
          popup.dismiss();
          shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(choice);
          return;
        }
      }
    }
    int id = app.getResources().getIdentifier(item, "id", app.getPackageName());
    if (id == 0) {
      id = app.getResources().getIdentifier(item, "id", "android");
    }
    if (id == 0) {
      throw new IllegalArgumentException("no menu item " + item);
    }
    shadowOf(top()).clickMenuItem(id);
  }

  private static void pick(View list, int row) {
    if (list instanceof AutoCompleteTextView) {
      // a suggestion: a row of the drop-down list the text view shows
      list = suggestions((AutoCompleteTextView) list);
      if (list == null) {
        throw new IllegalArgumentException("no suggestions are shown");
      }
    }
    if (list instanceof Spinner) {
      // a row of the spinner's drop-down: the spinner selects it
      ((Spinner) list).setSelection(row);
    } else if (list instanceof RecyclerView) {
      RecyclerView recycler = (RecyclerView) list;
      recycler.scrollToPosition(row);
      recycler.measure(0, 0);
      recycler.layout(0, 0, recycler.getWidth(), recycler.getHeight());
      RecyclerView.ViewHolder holder = recycler.findViewHolderForAdapterPosition(row);
      if (holder == null) {
        throw new IllegalArgumentException("no row " + row);
      }
      holder.itemView.performClick();
    } else if (list instanceof AdapterView) {
      AdapterView<?> adapterView = (AdapterView<?>) list;
      adapterView.performItemClick(adapterView.getChildAt(row), row, adapterView.getItemIdAtPosition(row));
    }
  }

  /** The list of the suggestions an AutoCompleteTextView shows, or null while it shows none. */
  private static ListView suggestions(AutoCompleteTextView v) {
    return v.isPopupShowing() ? ((ListPopupWindow) ReflectionHelpers.getField(v, "mPopup")).getListView() : null;
  }

  // ---- the phone's own events ----

  /** location <lat> <lng> [accuracy] [address]: a number after the point is the fix's accuracy in metres (5 if none). */
  private void location(String[] p) {
    String[] rest = p.length > 2 ? p[2].split("\\s+", 2) : new String[0];
    boolean accuracy = rest.length > 0 && rest[0].matches("\\d+(\\.\\d+)?");
    String address = accuracy ? (rest.length > 1 ? rest[1] : null) : (p.length > 2 ? p[2] : null);
    for (String provider : new String[] {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
      Location fix = new Location(provider);
      fix.setLatitude(Double.parseDouble(p[0]));
      fix.setLongitude(Double.parseDouble(p[1]));
      fix.setAccuracy(accuracy ? Float.parseFloat(rest[0]) : 5f);
      fix.setTime(System.currentTimeMillis());
      fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
      PhoneLocationManager.locate(fix);
    }
    PhoneGeocoder.address(Double.parseDouble(p[0]), Double.parseDouble(p[1]), address);
  }

  private void push(String arg) throws Exception {
    Bundle bundle = new Bundle();
    for (String pair : arg.split("\\s+")) {
      int eq = pair.indexOf('=');
      if (eq > 0) {
        bundle.putString(pair.substring(0, eq), pair.substring(eq + 1));
      }
    }
    ResolveInfo service = app.getPackageManager().resolveService(
        new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName()), 0);
    if (service == null) {
      System.out.println("push: no messaging service");
      return;
    }
    @SuppressWarnings("unchecked")
    Class<? extends FirebaseMessagingService> cls =
        (Class<? extends FirebaseMessagingService>) Class.forName(service.serviceInfo.name);
    Robolectric.buildService(cls).create().get().onMessageReceived(new RemoteMessage(bundle));
  }

  private void network(boolean on) {
    ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
    // mobile data on 4G, for which Picasso keeps its pool of 3 (for Wi-Fi it sets the core size to 4 above the
    // maximum of 3 first: Android's thread pool lets that pass, the JVM's throws)
    NetworkInfo info = ShadowNetworkInfo.newInstance(on ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
        ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_LTE, true,
        on ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
    shadowOf(manager).setActiveNetworkInfo(on ? info : null);
    app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
  }

  // ---- what the screen shows ----

  private void print() {
    if (stack.isEmpty()) {
      return;
    }
    frame();
    StringBuilder out = new StringBuilder();
    out.append("== ").append(top().getClass().getSimpleName()).append('\n');
    Dialog dialog = dialog();
    if (dialog != null) {
      out.append("-- dialog\n");
      describe(dialog.getWindow().getDecorView(), out, 1);
      out.append("-- screen behind\n");
    }
    describe(top().getWindow().getDecorView(), out, 1);
    int shown = ShadowToast.shownToastCount();
    if (shown > toasts) {
      out.append("toast: ").append(ShadowToast.getTextOfLatestToast()).append('\n');
      toasts = shown;
    }
    out.append(statusBar.posted(app));
    System.out.print(out);
    System.out.flush();
  }

  private void describe(View v, StringBuilder out, int depth) {
    if (v.getVisibility() != View.VISIBLE) {
      return;
    }
    String name = v.getId() != View.NO_ID && v.getId() > 0 ? entry(v.getId()) : null;
    String text = null;
    if (v instanceof EditText) {
      CharSequence hint = ((EditText) v).getHint();
      text = "[" + ((EditText) v).getText() + "]" + (hint != null ? " hint " + hint : "");
    } else if (v instanceof TextView) {
      text = ((TextView) v).getText().toString();
    }
    if (v instanceof CompoundButton) {
      text = (text != null ? text : "") + (((CompoundButton) v).isChecked() ? " (checked)" : " (unchecked)");
    }
    boolean show = name != null || (text != null && !text.trim().isEmpty());
    if (show) {
      for (int i = 0; i < depth; i++) {
        out.append("  ");
      }
      out.append(name != null ? name : "-").append(' ').append(v.getClass().getSimpleName());
      if (text != null && !text.isEmpty()) {
        out.append(" \"").append(text.replace('\n', ' ')).append('"');
      }
      if (!v.isEnabled()) {
        out.append(" (disabled)");
      }
      out.append('\n');
    }
    if (v instanceof ViewGroup) {
      ViewGroup g = (ViewGroup) v;
      for (int i = 0; i < g.getChildCount(); i++) {
        describe(g.getChildAt(i), out, show ? depth + 1 : depth);
      }
    }
    if (v instanceof AutoCompleteTextView && suggestions((AutoCompleteTextView) v) != null) {
      describe(suggestions((AutoCompleteTextView) v), out, depth + 1);
    }
  }

  private String entry(int id) {
    try {
      return app.getResources().getResourceEntryName(id);
    } catch (RuntimeException e) {
      return null;
    }
  }

  private static void forceLayout(View v) {
    v.forceLayout();
    if (v instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
        forceLayout(((ViewGroup) v).getChildAt(i));
      }
    }
  }

  private void shot(String name) throws Exception {
    Bitmap bitmap = frame();
    File file = new File(System.getProperty("device.shots", "target/device"), name.isEmpty() ? "screen.png" : name + ".png");
    file.getParentFile().mkdirs();
    try (OutputStream to = new FileOutputStream(file)) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, to);
    }
    System.out.println("shot " + file.getAbsolutePath());
  }

  /** Draws the screen's next frame, as the phone does after each touch: animations such as an opening drawer move on. */
  private Bitmap frame() {
    View screen = top().getWindow().getDecorView();
    int width = screen.getWidth() > 0 ? screen.getWidth() : 1080;
    int height = screen.getHeight() > 0 ? screen.getHeight() : 2340;
    Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(bitmap);
    // lay the screen out as it stands now (texts set since the last frame change sizes)
    forceLayout(screen);
    screen.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
    screen.layout(0, 0, width, height);
    screen.draw(canvas);
    View decor = root();
    if (decor != screen) {
      // a dialog: dimmed screen behind, the dialog's window in the middle
      canvas.drawColor(0x99000000);
      canvas.translate((width - decor.getWidth()) / 2f, (height - decor.getHeight()) / 2f);
      decor.draw(canvas);
    }
    return bitmap;
  }
}
