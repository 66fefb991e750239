/*
 * Attaches HomeActivity's views and click handlers to its layout, using ButterKnife's helpers. The
 * constructor looks up every required view by id from a root view, writes it into the activity's
 * own fields, and wires debounced click listeners that call back into the activity. Views that
 * carry a listener are also kept in this object's fields, so unbind can detach them after the
 * activity's fields are nulled. Construction must come after the layout is inflated, and unbind
 * may be called only once per instance; a second call throws IllegalStateException.
 */
package com.evrilix.collect.plus.home;

import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrilix.collect.plus.R;
import com.evrilix.collect.plus.util.CircleImageView;

public class HomeActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind, which sets it to null and uses that null to detect a
   * repeated unbind.
   */
  private HomeActivity target;

  /**
   * Each of these 17 fields keeps a view that got a click listener, so unbind can remove it. Seven
   * of them are also exposed as activity fields; the other ten exist only here.
   */
  private View settingsMenuView;

  private View notificationBarView;

  private View manageTeamsView;

  private View rateView;

  private View offlineResponseCountView;

  private View verifyPhoneNumberView;

  private View organizationView;

  private View syncResponsesLayoutView;

  private View profileLayoutView;

  private View languageLayoutView;

  private View updateApplicationView;

  private View appVersionLayoutView;

  private View shareView;

  private View refreshDataView;

  private View appSettingsView;

  private View feedbackView;

  private View helpView;

  /**
   * Uses the window's decor view as the root, so lookups search the whole activity window. If
   * called before the content view is set, the required views are absent and the other constructor
   * throws.
   */
  public HomeActivity_ViewBinding(HomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The activity's fields are assigned directly, so each bound field on HomeActivity must be
   * reachable from this package. The target parameter is final because every listener below
   * captures it.
   */
  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds and casts in one step. The quoted description appears only in
    // the exception message when the id is missing or the view has the wrong type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawer'", DrawerLayout.class);
    // A view that is both a field and a click target is found once as a plain View, cast
    // separately for the field, and kept uncast here for the listener.
    view = Utils.findRequiredView(source, R.id.settings_menu, "field 'settingsMenu' and method 'onToolbarTitleClicked'");
    target.settingsMenu = Utils.castView(view, R.id.settings_menu, "field 'settingsMenu'", TextView.class);
    settingsMenuView = view;
    // ButterKnife's debouncing listener ignores a second click until it re-enables itself on a
    // later main-thread pass. That enabled flag is shared by every such listener, so a fast tap on
    // another bound view can also be dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onToolbarTitleClicked();
      }
    });
    target.fragment = Utils.findRequiredViewAsType(source, R.id.base_frame_layout, "field 'fragment'", FrameLayout.class);
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'navigationView'", NavigationView.class);
    view = Utils.findRequiredView(source, R.id.notification_bar_textView, "field 'notificationBarTextView' and method 'onNotificationBarClicked'");
    target.notificationBarTextView = Utils.castView(view, R.id.notification_bar_textView, "field 'notificationBarTextView'", TextView.class);
    notificationBarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNotificationBarClicked();
      }
    });
    target.networkStatusTextView = Utils.findRequiredViewAsType(source, R.id.network_status_textView, "field 'networkStatusTextView'", TextView.class);
    target.parentRelativeLayout = Utils.findRequiredViewAsType(source, R.id.parent_relative_layout, "field 'parentRelativeLayout'", RelativeLayout.class);
    target.holderLinearLayout = Utils.findRequiredViewAsType(source, R.id.holder_linear_layout, "field 'holderLinearLayout'", LinearLayout.class);
    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.name_textView, "field 'nameTextView'", TextView.class);
    target.usernameTextView = Utils.findRequiredViewAsType(source, R.id.username_textView, "field 'usernameTextView'", TextView.class);
    target.countryIcon = Utils.findRequiredViewAsType(source, R.id.country_icon, "field 'countryIcon'", ImageView.class);
    target.profilePicture = Utils.findRequiredViewAsType(source, R.id.profile_image, "field 'profilePicture'", CircleImageView.class);
    target.syncResponses = Utils.findRequiredViewAsType(source, R.id.sync_responses, "field 'syncResponses'", TextView.class);
    target.changeLanguage = Utils.findRequiredViewAsType(source, R.id.language, "field 'changeLanguage'", TextView.class);
    target.currentLanguage = Utils.findRequiredViewAsType(source, R.id.current_language, "field 'currentLanguage'", TextView.class);
    // Clicks on the manage-teams view go to onAddDeviceClick. Renaming that activity method means
    // changing this call; the quoted text is only an error message.
    view = Utils.findRequiredView(source, R.id.manage_teams_textView, "field 'manageTeams' and method 'onAddDeviceClick'");
    target.manageTeams = Utils.castView(view, R.id.manage_teams_textView, "field 'manageTeams'", TextView.class);
    manageTeamsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAddDeviceClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rate, "field 'rate' and method 'onRateClick'");
    target.rate = Utils.castView(view, R.id.rate, "field 'rate'", TextView.class);
    rateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRateClick();
      }
    });
    target.appVersion = Utils.findRequiredViewAsType(source, R.id.appVersion, "field 'appVersion'", TextView.class);
    target.version = Utils.findRequiredViewAsType(source, R.id.current_app_version, "field 'version'", TextView.class);
    view = Utils.findRequiredView(source, R.id.offline_response_count_textView, "field 'offlineResponseCountTextView' and method 'offlineCountClicked'");
    target.offlineResponseCountTextView = Utils.castView(view, R.id.offline_response_count_textView, "field 'offlineResponseCountTextView'", TextView.class);
    offlineResponseCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.offlineCountClicked();
      }
    });
    target.smallIcon = Utils.findRequiredViewAsType(source, R.id.small_icon, "field 'smallIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.verify_phone_number_text_view, "field 'verifyPhoneNumber' and method 'onVerifyPhoneNumberClicked'");
    target.verifyPhoneNumber = Utils.castView(view, R.id.verify_phone_number_text_view, "field 'verifyPhoneNumber'", TextView.class);
    verifyPhoneNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onVerifyPhoneNumberClicked();
      }
    });
    target.appUpdateBadge = Utils.findRequiredViewAsType(source, R.id.app_update_badge, "field 'appUpdateBadge'", TextView.class);
    view = Utils.findRequiredView(source, R.id.organization_textView, "field 'organizationTextView' and method 'onOrgClicked'");
    target.organizationTextView = Utils.castView(view, R.id.organization_textView, "field 'organizationTextView'", TextView.class);
    organizationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOrgClicked();
      }
    });
    // From here on, the bindings are click-only: the activity has no field for these views, so
    // this object's reference is the only one unbind can use to clear the listener.
    view = Utils.findRequiredView(source, R.id.sync_responses_layout, "method 'onSyncResponsesClick'");
    syncResponsesLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSyncResponsesClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.profile_layout, "method 'onProfileLayoutClick'");
    profileLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onProfileLayoutClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.language_layout, "method 'onChangeLanguageClick'");
    languageLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onChangeLanguageClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.update_application, "method 'onUpdateApplicationClick'");
    updateApplicationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUpdateApplicationClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.app_version_layout, "method 'onAppVersionLayoutClick'");
    appVersionLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAppVersionLayoutClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.share, "method 'onShareClick'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onShareClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.refresh_data_textView, "method 'onRefreshDataClicked'");
    refreshDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRefreshDataClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.app_settings_textView, "method 'onAppSettingsClicked'");
    appSettingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAppSettingsClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.feedback_textView, "method 'onFeedbackClicked'");
    feedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFeedbackClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.help_textView, "method 'onHelpClicked'");
    helpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onHelpClicked();
      }
    });
  }

  /**
   * Tears down in two stages. First it nulls every view field on the activity, then it detaches
   * each listener and drops the stored view. The listeners capture the activity, so skipping the
   * second stage would leave views able to call into a finished activity.
   */
  @Override
  public void unbind() {
    HomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before any other work, so a repeated or re-entrant unbind fails fast at
    // the check above instead of nulling fields twice.
    this.target = null;

    target.toolbar = null;
    target.drawer = null;
    target.settingsMenu = null;
    target.fragment = null;
    target.navigationView = null;
    target.notificationBarTextView = null;
    target.networkStatusTextView = null;
    target.parentRelativeLayout = null;
    target.holderLinearLayout = null;
    target.nameTextView = null;
    target.usernameTextView = null;
    target.countryIcon = null;
    target.profilePicture = null;
    target.syncResponses = null;
    target.changeLanguage = null;
    target.currentLanguage = null;
    target.manageTeams = null;
    target.rate = null;
    target.appVersion = null;
    target.version = null;
    target.offlineResponseCountTextView = null;
    target.smallIcon = null;
    target.verifyPhoneNumber = null;
    target.appUpdateBadge = null;
    target.organizationTextView = null;

    // The stored views are used here because the activity's copies were nulled above, and ten of
    // these views never had an activity field.
    settingsMenuView.setOnClickListener(null);
    settingsMenuView = null;
    notificationBarView.setOnClickListener(null);
    notificationBarView = null;
    manageTeamsView.setOnClickListener(null);
    manageTeamsView = null;
    rateView.setOnClickListener(null);
    rateView = null;
    offlineResponseCountView.setOnClickListener(null);
    offlineResponseCountView = null;
    verifyPhoneNumberView.setOnClickListener(null);
    verifyPhoneNumberView = null;
    organizationView.setOnClickListener(null);
    organizationView = null;
    syncResponsesLayoutView.setOnClickListener(null);
    syncResponsesLayoutView = null;
    profileLayoutView.setOnClickListener(null);
    profileLayoutView = null;
    languageLayoutView.setOnClickListener(null);
    languageLayoutView = null;
    updateApplicationView.setOnClickListener(null);
    updateApplicationView = null;
    appVersionLayoutView.setOnClickListener(null);
    appVersionLayoutView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    refreshDataView.setOnClickListener(null);
    refreshDataView = null;
    appSettingsView.setOnClickListener(null);
    appSettingsView = null;
    feedbackView.setOnClickListener(null);
    feedbackView = null;
    helpView.setOnClickListener(null);
    helpView = null;
  }
}
