package com.evrilix.collect.plus.questionnaire.filter;

import static com.evrilix.collect.plus.start.StartTests.app;
import static com.evrilix.collect.plus.start.StartTests.click;
import static com.evrilix.collect.plus.start.StartTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.evrilix.collect.plus.R;
import com.evrilix.collect.plus.questionnaire.QuestionnaireTests;

import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A filter question's search, answered from the baseline answers the server holds. */
@RunWith(RobolectricTestRunner.class)
public class FilterSearchActivityTest {

  @Test
  public void withNoLocalMatchTheServerSuggestsAndThePickIsReturned() {
    QuestionnaireTests.signInAndDownloadForms();
    Intent intent = new Intent(app(), FilterSearchActivity.class)
        .putExtra("questionId", "bl-village")
        .putExtra("label", "Village")
        .putExtra("baselineFormId", "form-baseline")
        .putExtra("isOnlineMode", true)
        .putExtra(FilterSearchActivity.FILTER_MAP, new HashMap<String, String>());
    FilterSearchActivity screen = Robolectric.buildActivity(FilterSearchActivity.class, intent).setup().get();
    RecyclerView list = screen.findViewById(R.id.filterRecyclerView);

    ((EditText) screen.findViewById(R.id.search_editText)).setText("ramp");
    waitFor(() -> list.getAdapter().getItemCount() > 0 && list.getChildCount() > 0);

    assertEquals(1, list.getAdapter().getItemCount());
    TextView row = list.getChildAt(0).findViewById(android.R.id.text1);
    assertEquals("Rampur", row.getText().toString());
    click(list.getChildAt(0));
    assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    assertEquals("Rampur", shadowOf(screen).getResultIntent().getStringExtra("value"));
    assertEquals("bl-village", shadowOf(screen).getResultIntent().getStringExtra("questionId"));
  }
}
