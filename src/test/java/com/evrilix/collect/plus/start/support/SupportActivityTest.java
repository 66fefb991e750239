package com.evrilix.collect.plus.start.support;

import static com.evrilix.collect.plus.start.StartTests.app;
import static com.evrilix.collect.plus.start.StartTests.click;
import static com.evrilix.collect.plus.start.StartTests.signUpNewUser;
import static com.evrilix.collect.plus.start.StartTests.waitFor;
import static org.junit.Assert.assertEquals;

import android.support.design.widget.TextInputLayout;
import android.widget.EditText;
import android.widget.PopupMenu;

import com.evrilix.collect.plus.R;
import com.evrilix.collect.plus.start.StartTests;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

/** A support ticket, checked field by field, then posted to the server. */
@RunWith(RobolectricTestRunner.class)
public class SupportActivityTest {

  private static CharSequence error(SupportActivity screen, int layout) {
    return ((TextInputLayout) screen.findViewById(layout)).getError();
  }

  @Test
  public void ticketIsCheckedThenPosted() {
    StartTests.useServer();
    signUpNewUser("secret123");
    SupportActivity screen = Robolectric.buildActivity(SupportActivity.class).setup().get();

    click(screen.findViewById(R.id.submit_survey_button));
    assertEquals(app().getString(R.string.query_type_error), error(screen, R.id.queryType));

    click(screen.findViewById(R.id.queryTypeEditText));
    PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
    shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().getItem(1));
    ((EditText) screen.findViewById(R.id.subjectEditText)).setText("Sync stops");
    ((EditText) screen.findViewById(R.id.noteEditText)).setText("   ");
    click(screen.findViewById(R.id.submit_survey_button));
    assertEquals(app().getString(R.string.please_describe_your_issue),
        error(screen, R.id.noteText));

    ((EditText) screen.findViewById(R.id.noteEditText)).setText("Uploads stop at 50%");
    click(screen.findViewById(R.id.submit_survey_button));

    String sent = app().getString(R.string.submit_ticket_success);
    waitFor(() -> sent.equals(ShadowToast.getTextOfLatestToast()));
    assertEquals(true, screen.isFinishing());
  }

  private static ShadowPopupMenu shadowOf(PopupMenu popup) {
    return org.robolectric.Shadows.shadowOf(popup);
  }
}
