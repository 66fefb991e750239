package com.evrilix.collect.plus.start.permissions;

import static com.evrilix.collect.plus.start.StartTests.app;
import static com.evrilix.collect.plus.start.StartTests.assertArrowBarLeaves;
import static com.evrilix.collect.plus.start.StartTests.click;
import static com.evrilix.collect.plus.start.StartTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evrilix.collect.plus.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Each permission's state, and asking for all of them. */
@RunWith(RobolectricTestRunner.class)
public class PermissionsActivityTest {

  private static int iconOf(RecyclerView list, int row) {
    ImageView icon = list.getChildAt(row).findViewById(R.id.icon);
    return shadowOf(icon.getDrawable()).getCreatedFromResId();
  }

  @Test
  public void rowsShowEachPermissionsStateAndRequestAllReportsTheOutcome() {
    shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
    PermissionsActivity screen = Robolectric.buildActivity(PermissionsActivity.class).setup().get();
    RecyclerView list = screen.findViewById(R.id.list);
    waitFor(() -> list.getChildCount() >= 2);
    assertEquals(5, list.getAdapter().getItemCount());

    assertEquals(app().getResources().getStringArray(R.array.permissions)[0],
        ((TextView) list.getChildAt(0).findViewById(R.id.title_textView)).getText().toString());
    assertEquals(R.drawable.ic_check_circle_green, iconOf(list, 0));
    assertEquals(R.drawable.ic_error_outline_red, iconOf(list, 1));

    shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.RECORD_AUDIO,
        Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
    click(screen.findViewById(R.id.button_go));

    String allGranted = app().getString(R.string.all_permissions_granted);
    waitFor(() -> {
      TextView snackbar = screen.findViewById(android.support.design.R.id.snackbar_text);
      return snackbar != null && allGranted.equals(snackbar.getText().toString());
    });
    assertEquals(R.drawable.ic_check_circle_green, iconOf(list, 1));

    // the white arrow and the title the code sets stand on the app's colour; the arrow leaves
    Toolbar toolbar = screen.findViewById(R.id.toolbar);
    TextView title = null;
    for (int i = 0; i < toolbar.getChildCount(); i++) {
      View child = toolbar.getChildAt(i);
      if (child instanceof TextView && app().getString(R.string.manage_permissions)
          .equals(((TextView) child).getText().toString())) {
        title = (TextView) child;
      }
    }
    assertArrowBarLeaves(screen, R.id.toolbar, title);
  }
}
