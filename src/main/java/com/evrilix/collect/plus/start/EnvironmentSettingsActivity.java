/*
 * Settings screen with a back-arrow toolbar above a preference list loaded from env_preferences.
 * The activity only sets up the toolbar. The nested fragment is public and static, as the
 * framework requires in order to recreate it, and it fills itself from the XML resource when
 * created.
 */
package com.evrilix.collect.plus.start;

import android.os.Bundle;
import android.preference.PreferenceFragment;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrilix.collect.plus.R;

/**
 * The environment settings activity
 */
public class EnvironmentSettingsActivity extends SuperActivity {

  @BindView(R.id.toolbar)
  Toolbar toolbar;

  /**
   * Captured so the navigation lambda calls back into this activity.
   */
  private EnvironmentSettingsActivity activity = this;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_environment_settings);
    ButterKnife.bind(this);
    setSupportActionBar(toolbar);
    // Uses the activity's label as the toolbar title.
    toolbar.setTitle(getTitle());
    toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white);
    toolbar.setNavigationOnClickListener(view -> activity.onBackPressed());
  }

  /**
   * The Environment settings fragment.
   */
  public static class EnvironmentSettingsFragment extends PreferenceFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Builds the preference list from env_preferences.
      addPreferencesFromResource(R.xml.env_preferences);
    }
  }
}
