package com.evrilix.collect.plus.start.organization;

import static com.evrilix.collect.plus.start.StartTests.logInAsManager;
import static com.evrilix.collect.plus.start.StartTests.waitFor;
import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.evrilix.collect.plus.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The manager's organisations, fetched from the server, then searched. */
@RunWith(RobolectricTestRunner.class)
public class OrganizationActivityTest {

  @Test
  public void organisationsAreFetchedAndSearched() {
    logInAsManager();
    OrganizationActivity screen = Robolectric.buildActivity(OrganizationActivity.class).setup().get();
    RecyclerView list = screen.findViewById(R.id.team_recycler_view_list);

    // other runs may have added organisations; the seed's is among them
    waitFor(() -> list.getChildCount() >= 1);

    ((EditText) screen.findViewById(R.id.search_editText)).setText("no such organisation");
    waitFor(() -> list.getAdapter().getItemCount() == 0);
    ((EditText) screen.findViewById(R.id.search_editText)).setText("field research");
    waitFor(() -> list.getChildCount() == 1);
    assertEquals("Evrilix Field Research",
        ((TextView) list.getChildAt(0).findViewById(R.id.org_name_textView)).getText().toString());
  }
}
