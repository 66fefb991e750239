/*
 * Shows four rows for one form: online, offline, drafts and flagged responses, each with a count
 * whose leading number is bolded. onCreate inflates the layout, binds views and opens a Realm.
 * Each onStart reads the form id and title from the intent, sets up the toolbar and orientation,
 * and builds a presenter on that Realm, which calls the setters here. Row clicks navigate through
 * ActivityUtils with the form id and title. onDestroy detaches the presenter's listeners before
 * closing the Realm they depend on.
 */
package com.evrilix.collect.plus.home.fragment.response.dashboard;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evrilix.collect.plus.R;
import com.evrilix.collect.plus.start.SuperActivity;
import com.evrilix.collect.plus.util.ActivityUtils;
import com.evrilix.collect.plus.util.PreferenceUtils;

import io.realm.Realm;

public class ResponseDashboardActivity extends SuperActivity implements IResponseDashboardView
{
  @BindView(R.id.toolbar) Toolbar toolbar;
  @BindView(R.id.title_toolbar) TextView toolbarTitleTextView;
  @BindView(R.id.online_count_textView) TextView onlineCountTextView;
  @BindView(R.id.offline_count_textView) TextView offlineCountTextView;
  @BindView(R.id.drafts_count_textView) TextView draftsCountTextView;
  @BindView(R.id.flags_count_textView) TextView flagsCountTextView;
  @BindView(R.id.new_flag_badge) TextView newFlaggedBadge;
  @BindView(R.id.online_item) View onlineItem;
  @BindView(R.id.offline_item) View offlineItem;
  @BindView(R.id.drafts_item) View draftsItem;
  @BindView(R.id.flags_item) View flagsItem;
  private String mFormTitle;
  private ActivityUtils mActivityUtils;
  private String mFormId;
  private IResponseDashboardPresenter mResponseDashboardPresenter;
  /**
   * Opened in onCreate and closed in onDestroy; the presenter and its data operations use this
   * same instance, so it has to stay open while their listeners are attached.
   */
  private Realm realm;

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_response_dasboard);
    // Binding must follow setContentView, because the lookups search the inflated layout; until
    // then every @BindView field is null.
    ButterKnife.bind(this);
    realm = Realm.getDefaultInstance();
  }

  @Override
  protected void onStart()
  {
    super.onStart();
    // This runs on every start, not only the first, so returning to the foreground re-reads the
    // intent and builds a new presenter.
    initialize();
  }

  private void initialize()
  {
    // Must run before setToolbar, which shows the title, and before the presenter, which reads the
    // form id through getFormId.
    setIntentValues();
    setToolbar();
    setOrientation();

    mActivityUtils = new ActivityUtils(this);
    mResponseDashboardPresenter = new ResponseDashboardPresenter(
        this, realm);

    mResponseDashboardPresenter.onViewInitialized();
  }

  private void setIntentValues()
  {
    Intent intent = getIntent();
    // With no intent, the title and id keep their earlier values, which are null on the first
    // start.
    if (intent != null)
    {
      mFormTitle = intent.getStringExtra("formTitle");
      mFormId = intent.getStringExtra("formId");
    }
  }

  private void setToolbar()
  {
    setSupportActionBar(toolbar);

    // The action bar's own title is hidden because the title is shown in toolbarTitleTextView
    // instead.
    if (getSupportActionBar() != null)
      getSupportActionBar().setDisplayShowTitleEnabled(false);
    toolbarTitleTextView.setText(mFormTitle);
    toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white);
    toolbar.setNavigationOnClickListener(view -> onBackPressed());
  }

  @Override
  protected void onDestroy()
  {
    super.onDestroy();
    // Listeners are removed before realm.close(), since they are attached to objects from this
    // Realm.
    mResponseDashboardPresenter.onViewDestroyed();
    realm.close();
  }

  @Override
  public void setOnlineCount(int count)
  {
    // The bold span runs from index 0 up to the first space. For example, if the formatted text
    // were "12 online", the span would cover indices 0 to 2 and bold "12".
    String string = getString(R.string.x_online_responses, count);
    SpannableStringBuilder str = new SpannableStringBuilder(string);
    str.setSpan(new StyleSpan(Typeface.BOLD), 0, string.indexOf(" "),
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    onlineCountTextView.setText(str);
  }

  @Override
  public void setOfflineCount(int count)
  {

    String string = getString(R.string.x_offline_responses, count);
    SpannableStringBuilder str = new SpannableStringBuilder(string);
    str.setSpan(new StyleSpan(Typeface.BOLD), 0, string.indexOf(" "),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    offlineCountTextView.setText(str);
  }

  @Override
  public void setDraftsVisible(boolean permission)
  {
    // GONE removes the row from the layout rather than leaving an empty gap.
    draftsItem.setVisibility(permission ? View.VISIBLE : View.GONE);
  }

  @Override
  public void setDraftsCount(int count)
  {
    // count is passed twice: once to choose the plural form, and once as the format argument.
    String string = getResources().getQuantityString(R.plurals.drafts, count,
        count);
    SpannableStringBuilder str = new SpannableStringBuilder(string);
    str.setSpan(new StyleSpan(Typeface.BOLD), 0, string.indexOf(" "),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    draftsCountTextView.setText(str);
  }

  @Override
  public void setFlagsVisible(boolean isVisible)
  {
    flagsItem.setVisibility(isVisible ? View.VISIBLE : View.GONE);
  }

  @Override
  public void setFlagsBadgeVisible(boolean visible)
  {
    newFlaggedBadge.setVisibility(visible ? View.VISIBLE : View.GONE);
  }

  @Override
  public void setFlagsCount(int count)
  {
    String string = getString(R.string.x_flagged, count);
    SpannableStringBuilder str = new SpannableStringBuilder(string);
    str.setSpan(new StyleSpan(Typeface.BOLD), 0, string.indexOf(" "),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    flagsCountTextView.setText(str);
  }

  @Override
  public String getFormId()
  {
    // This is the intent extra, which may be null if it was never supplied.
    return mFormId;
  }

  /**
   * The click targets are separate *_clickable views, distinct from the *_item containers whose
   * visibility is toggled.
   */
  @OnClick(R.id.online_item_clickable)
  public void onOnlineItemClick()
  {
    // Online and offline rows call the same navigation method and differ only in the mode string
    // they pass.
    mActivityUtils.navigateToResponseActivity(mFormId, mFormTitle,
        "modeOnline");
  }

  @OnClick(R.id.offline_item_clickable)
  public void onOfflineItemClick()
  {
    mActivityUtils.navigateToResponseActivity(mFormId, mFormTitle,
        "modeOffline");
  }

  @OnClick(R.id.drafts_item_clickable)
  public void onDraftsClick()
  {
    mActivityUtils.navigateToDraftActivity(mFormId, mFormTitle);
  }

  @OnClick(R.id.flags_item_clickable)
  public void onFlagsClick()
  {
    mActivityUtils.navigateToFlaggedResponseActivity(mFormId, mFormTitle);
  }

  private void setOrientation()
  {
    String orientation = PreferenceUtils.getSharedPreferences(this,
        "orientation");

    // Only "Landscape", in any letter case, selects landscape; any other stored value falls back
    // to portrait. The sensor variants still allow rotation between the two opposite ends of that
    // orientation.
    if (orientation.equalsIgnoreCase("Landscape"))
    {
      setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
    } else
    {
      setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
    }
  }
}
