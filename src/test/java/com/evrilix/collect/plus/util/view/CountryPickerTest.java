package com.evrilix.collect.plus.util.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.evrilix.collect.plus.R;
import com.evrilix.collect.plus.start.landing.LandingActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The country pickers list, search and hand on the country picked. */
@RunWith(RobolectricTestRunner.class)
public class CountryPickerTest {

  /** The picker the landing screen opens from its country field (taps are debounced 200 ms). */
  private static Dialog openLandingPicker(LandingActivity landing) throws InterruptedException {
    landing.findViewById(R.id.country_editText).performClick();
    for (int i = 0; i < 100; i++) {
      Thread.sleep(20);
      shadowOf(Looper.getMainLooper()).idle();
      Dialog dialog = ShadowDialog.getLatestDialog();
      if (dialog != null && dialog.isShowing()) {
        return dialog;
      }
    }
    throw new AssertionError("no country picker");
  }

  private static RecyclerView list(Dialog dialog) {
    RecyclerView list = dialog.findViewById(R.id.country_list_recyclerView);
    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
    list.layout(0, 0, 1080, 20000);
    return list;
  }

  private static String rowText(RecyclerView list, int row, int id) {
    return ((TextView) list.findViewHolderForAdapterPosition(row).itemView.findViewById(id)).getText().toString();
  }

  private static void search(Dialog dialog, String text) {
    ((EditText) dialog.findViewById(R.id.country_search_editText)).setText(text);
  }

  @Test
  public void theLandingPickerShowsTheCurrentCountryFirstAndSetsThePickedOne() throws Exception {
    LandingActivity landing = Robolectric.buildActivity(LandingActivity.class).setup().get();
    Dialog dialog = openLandingPicker(landing);
    RecyclerView list = list(dialog);
    assertEquals("India  (+91)", rowText(list, 0, R.id.country_row_title));
    assertEquals("Popular Countries", rowText(list, 0, R.id.country_row_label));
    assertEquals(View.VISIBLE, list.findViewHolderForAdapterPosition(0).itemView
        .findViewById(R.id.check_mark_imageView).getVisibility());

    search(dialog, "keny");
    list = list(dialog);
    assertEquals(1, list.getAdapter().getItemCount());
    list.findViewHolderForAdapterPosition(0).itemView.performClick();

    assertFalse(dialog.isShowing());
    assertEquals("Kenya (+254)", ((EditText) landing.findViewById(R.id.country_editText)).getText().toString());
    assertEquals("KE", landing.getCountryCode());
  }

  @Test
  public void theLandingSearchMatchesDialCodesShowsNoMatchAndCloseKeepsTheCountry() throws Exception {
    LandingActivity landing = Robolectric.buildActivity(LandingActivity.class).setup().get();
    Dialog dialog = openLandingPicker(landing);

    search(dialog, "+44");
    RecyclerView list = list(dialog);
    List<String> found = new ArrayList<>();
    for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
      found.add(rowText(list, i, R.id.country_row_title));
    }
    assertTrue(found.toString(), found.contains("United Kingdom  (+44)"));

    search(dialog, "zzzz");
    assertEquals(View.GONE, dialog.findViewById(R.id.country_list_recyclerView).getVisibility());
    assertEquals(View.VISIBLE, dialog.findViewById(R.id.empty_result_textView).getVisibility());
    search(dialog, "");
    assertEquals(View.VISIBLE, dialog.findViewById(R.id.country_list_recyclerView).getVisibility());

    dialog.findViewById(R.id.close_textView).performClick();
    assertFalse(dialog.isShowing());
    assertEquals("IN", landing.getCountryCode());
  }

  @Test
  public void theTeamPickerListsByNameFiltersByDialCodeAndClearsTheSearchWhenReopened() {
    Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
    String[] picked = new String[1];
    CountryListDialog countries = new CountryListDialog(screen);
    Dialog dialog = countries.invoke((name, code, dialCode) -> picked[0] = code + " " + dialCode);
    RecyclerView list = list(dialog);
    assertEquals("Afghanistan  (+93)", rowText(list, 0, R.id.country_row_title));

    search(dialog, "+254");
    list = list(dialog);
    assertEquals(1, list.getAdapter().getItemCount());
    list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.country_item_layout).performClick();
    assertEquals("KE +254", picked[0]);

    dialog.findViewById(R.id.close_textView).performClick();
    assertFalse(dialog.isShowing());
    Dialog again = countries.invoke((name, code, dialCode) -> { });
    assertNotNull(again);
    assertTrue(list(again).getAdapter().getItemCount() > 200);
  }
}
