package com.evrilix.collect.device;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.location.Location;
import android.location.LocationManager;

import com.google.android.gms.location.places.ui.PlacePicker;
import com.google.android.gms.maps.model.LatLng;

import static org.robolectric.Shadows.shadowOf;

/**
 * Part of the phone stand-in: the other apps that answer the app's requests. Google's place picker
 * picks the place at the phone's location; an add-on (com.evrilix.collect.addon), once the script
 * installs it, answers with the text and plug-in answer the script gave.
 */
final class OtherApps {
  static final String ADDON = "com.evrilix.collect.addon";

  private static String addonText;
  private static String addonAnswer;

  private OtherApps() {
  }

  /** addon <package> <text>|<plug-in answer>: installs the add-on app, which answers so from now on. */
  static void installAddon(Application app, String arg) {
    String[] p = arg.split("\\s+", 2);
    String[] answer = (p.length > 1 ? p[1] : "").split("\\|", 2);
    addonText = answer[0].trim();
    addonAnswer = answer.length > 1 ? answer[1].trim() : "";
    PackageInfo info = new PackageInfo();
    info.packageName = p[0];
    info.versionCode = 1;
    ComponentName activity = new ComponentName(p[0], p[0] + ".AddonActivity");
    shadowOf(app.getPackageManager()).installPackage(info);
    shadowOf(app.getPackageManager()).addActivityIfNotPresent(activity);
    IntentFilter filter = new IntentFilter(ADDON);
    filter.addCategory(Intent.CATEGORY_DEFAULT);
    shadowOf(app.getPackageManager()).addIntentFilterForActivity(activity, filter);
    System.out.println("addon: " + p[0] + " is installed and answers \"" + addonText + "\"");
  }

  /** The result data another app gives for the request, or null where no app here answers it. */
  static Intent answer(Application app, Intent request) {
    String action = String.valueOf(request.getAction());
    if (action.equals(ADDON) && addonText != null) {
      return new Intent().putExtra("RESPONSE_CODE", 200).putExtra("TEXT", addonText).putExtra("PLUGIN_ANSWER", addonAnswer);
    }
    if (action.equals(PlacePicker.ACTION_PICK_PLACE)) {
      Location here = ((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
          .getLastKnownLocation(LocationManager.GPS_PROVIDER);
      if (here == null) {
        return null;
      }
      String name = String.format("%.5f, %.5f", here.getLatitude(), here.getLongitude());
      return PlacePicker.resultIntent(new LatLng(here.getLatitude(), here.getLongitude()), name, "");
    }
    return null;
  }
}
