package com.evrilix.collect.plus.start.teamManagement;

import static com.evrilix.collect.plus.start.StartTests.app;
import static com.evrilix.collect.plus.start.StartTests.assertArrowBarLeaves;
import static com.evrilix.collect.plus.start.StartTests.click;
import static com.evrilix.collect.plus.start.StartTests.logInAsManager;
import static com.evrilix.collect.plus.start.StartTests.nextScreen;
import static com.evrilix.collect.plus.start.StartTests.runStartedServices;
import static com.evrilix.collect.plus.start.StartTests.snackbar;
import static com.evrilix.collect.plus.start.StartTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.evrilix.collect.plus.R;
import com.evrilix.collect.plus.start.signup.SignUpActivityTest;
import com.evrilix.collect.plus.start.teamManagement.exploreTeams.TeamExplorerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The manager's teams, fetched, searched, opened, and a phone added to one. */
@RunWith(RobolectricTestRunner.class)
public class TeamManagementActivityTest {

  /** Logs the manager in, fetches the teams and opens the first one as the teams screen does. */
  /** Logs the seeded manager in and opens the teams screen, whose fetch then runs. */
  private static TeamManagementActivity openTeams() {
    logInAsManager();
    TeamManagementActivity screen =
        Robolectric.buildActivity(TeamManagementActivity.class).setup().get();
    runStartedServices();
    return screen;
  }

  public static Intent openFirstTeam() {
    TeamManagementActivity screen = openTeams();
    RecyclerView list = screen.findViewById(R.id.team_recycler_view_list);
    ((EditText) screen.findViewById(R.id.search_editText)).setText("north");
    waitFor(() -> list.getChildCount() == 1);
    click(list.getChildAt(0).findViewById(R.id.view_details_textView));
    return nextScreen();
  }

  @Test
  public void teamsAreFetchedSearchedOpenedAndGetANewPhone() {
    TeamManagementActivity screen = openTeams();
    RecyclerView list = screen.findViewById(R.id.team_recycler_view_list);
    waitFor(() -> list.getChildCount() >= 1);

    ((EditText) screen.findViewById(R.id.search_editText)).setText("south");
    waitFor(() -> list.getAdapter().getItemCount() == 0);
    ((EditText) screen.findViewById(R.id.search_editText)).setText("north");
    waitFor(() -> list.getChildCount() == 1);
    View row = list.getChildAt(0);
    assertEquals("Field Team North",
        ((TextView) row.findViewById(R.id.team_name_textView)).getText().toString());

    click(list.getChildAt(0).findViewById(R.id.add_device_textView));
    Dialog dialog = ShadowDialog.getLatestDialog();
    ((EditText) dialog.findViewById(R.id.phone_number_editText))
        .setText(SignUpActivityTest.newPhone().substring(3));
    click(dialog.findViewById(R.id.add_device_button));
    String added = app().getString(R.string.device_addded);
    waitFor(() -> added.equals(snackbar(screen)));

    click(list.getChildAt(0).findViewById(R.id.view_details_textView));
    Intent explorer = nextScreen();
    assertEquals(TeamExplorerActivity.class.getName(), explorer.getComponent().getClassName());
    assertEquals(true, explorer.getStringExtra("teamId").length() > 0);
  }

  /** A country picked in an earlier add-device dialog is gone from a new one, which reads India. */
  @Test
  public void aNewAddDeviceDialogTakesAnIndianNumberAfterAnotherCountryWasPicked() {
    TeamManagementActivity screen = openTeams();
    RecyclerView list = screen.findViewById(R.id.team_recycler_view_list);
    waitFor(() -> list.getChildCount() == 1);
    click(list.getChildAt(0).findViewById(R.id.add_device_textView));
    Dialog first = ShadowDialog.getLatestDialog();
    click(first.findViewById(R.id.country_editText));
    Dialog countries = ShadowDialog.getLatestDialog();
    ((EditText) countries.findViewById(R.id.country_search_editText)).setText("+254");
    RecyclerView found = countries.findViewById(R.id.country_list_recyclerView);
    found.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
    found.layout(0, 0, 1080, 2000);
    click(found.getChildAt(0).findViewById(R.id.country_item_layout));
    assertEquals("Kenya (+254)",
        ((EditText) first.findViewById(R.id.country_editText)).getText().toString());
    click(first.findViewById(R.id.add_device_header));

    click(list.getChildAt(0).findViewById(R.id.add_device_textView));
    Dialog dialog = ShadowDialog.getLatestDialog();
    assertEquals("India (+91)",
        ((EditText) dialog.findViewById(R.id.country_editText)).getText().toString());
    ((EditText) dialog.findViewById(R.id.phone_number_editText))
        .setText(SignUpActivityTest.newPhone().substring(3));
    click(dialog.findViewById(R.id.add_device_button));
    // the number is taken: no error on it, and the dialog closes as the request goes out
    assertNull(((TextInputLayout) dialog.findViewById(R.id.input_layout_phone_number)).getError());
    assertFalse(dialog.isShowing());
  }

  /**
   * The clear mark shows once a search is typed, on the teams screen and on the members
   * tab, and empties it; the add-device dialog's header reads so and closes it with nothing added.
   */
  @Test
  public void clearMarkEmptiesTheSearchAndTheAddDeviceHeaderCloses() {
    TeamManagementActivity screen = openTeams();
    RecyclerView list = screen.findViewById(R.id.team_recycler_view_list);
    waitFor(() -> list.getChildCount() == 1);
    searchAndClear(screen, list);

    click(list.getChildAt(0).findViewById(R.id.add_device_textView));
    Dialog dialog = ShadowDialog.getLatestDialog();
    TextView header = dialog.findViewById(R.id.add_device_header);
    assertEquals(app().getString(R.string.add_device), header.getText().toString());
    assertNotNull(header.getCompoundDrawablesRelative()[2]);
    click(header);
    assertFalse(dialog.isShowing());
    // no "adding device" progress followed it
    assertSame(dialog, ShadowDialog.getLatestDialog());

    click(list.getChildAt(0).findViewById(R.id.view_details_textView));
    Activity team = Robolectric.buildActivity(TeamExplorerActivity.class, nextScreen()).setup().get();
    click(team.findViewById(R.id.members_item_clickable));
    RecyclerView members = team.findViewById(R.id.device_recycler_view_list);
    waitFor(() -> {
      runStartedServices();
      return members.getChildCount() >= 2;
    });
    searchAndClear(team, members);
  }

  /** The toolbar has the app's colour and a white title, and its back arrow leaves. */
  @Test
  public void toolbarIsTheAppsColourWithAWhiteTitleAndItsArrowLeaves() {
    TeamManagementActivity screen = openTeams();
    assertArrowBarLeaves(screen, R.id.toolbar, screen.findViewById(R.id.title_toolbar_response));
  }

  /** Types a search that matches nothing; the clear mark empties it and the whole list is back. */
  private static void searchAndClear(Activity screen, RecyclerView list) {
    int whole = list.getAdapter().getItemCount();
    EditText search = screen.findViewById(R.id.search_editText);
    ImageView clear = screen.findViewById(R.id.cancel_search_imageView);
    assertFalse(clear.isShown());
    search.setText("zzz");
    waitFor(() -> list.getAdapter().getItemCount() == 0);
    assertTrue(clear.isShown() && clear.getDrawable() != null && clear.getWidth() > 0);
    click(clear);
    assertEquals("", search.getText().toString());
    waitFor(() -> list.getAdapter().getItemCount() == whole);
  }
}
