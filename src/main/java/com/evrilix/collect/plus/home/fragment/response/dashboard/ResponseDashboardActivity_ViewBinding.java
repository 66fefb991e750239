/*
 * Connects ResponseDashboardActivity's annotated fields and click methods to views in its layout.
 * The single-argument constructor uses the window's decor view as the search root, so it must run
 * after setContentView. Each lookup is required and throws if the id is absent or has the wrong
 * type. The four clickable views are also stored here, so unbind can strip their listeners. unbind
 * nulls every bound field and fails if it is called a second time.
 */
package com.evrilix.collect.plus.home.fragment.response.dashboard;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrilix.collect.plus.R;

public class ResponseDashboardActivity_ViewBinding implements Unbinder
{
  /**
   * Non-null while bound; unbind sets it to null, and a later call uses that to detect that
   * bindings were already cleared.
   */
  private ResponseDashboardActivity target;
  /**
   * These four views are kept only so unbind can detach their click listeners.
   */
  private View onlineItemClickable;
  private View offlineItemClickable;
  private View draftsItemClickable;
  private View flagsItemClickable;

  public ResponseDashboardActivity_ViewBinding(ResponseDashboardActivity target)
  {
    // The decor view covers the whole window, so every id in the content view can be found from
    // it.
    this(target, target.getWindow().getDecorView());
  }

  public ResponseDashboardActivity_ViewBinding(final ResponseDashboardActivity target,
                                               View source)
  {
    this.target = target;

    View view;
    // Throws if the id is missing or the view is not a Toolbar. The quoted description names the
    // field in that error message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitleTextView = Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field 'toolbarTitleTextView'", TextView.class);
    target.onlineCountTextView = Utils.findRequiredViewAsType(source, R.id.online_count_textView, "field 'onlineCountTextView'", TextView.class);
    target.offlineCountTextView = Utils.findRequiredViewAsType(source, R.id.offline_count_textView, "field 'offlineCountTextView'", TextView.class);
    target.draftsCountTextView = Utils.findRequiredViewAsType(source, R.id.drafts_count_textView, "field 'draftsCountTextView'", TextView.class);
    target.flagsCountTextView = Utils.findRequiredViewAsType(source, R.id.flags_count_textView, "field 'flagsCountTextView'", TextView.class);
    target.newFlaggedBadge = Utils.findRequiredViewAsType(source, R.id.new_flag_badge, "field 'newFlaggedBadge'", TextView.class);
    // The row containers are plain Views, since the activity only changes their visibility.
    target.onlineItem = Utils.findRequiredView(source, R.id.online_item, "field 'onlineItem'");
    target.offlineItem = Utils.findRequiredView(source, R.id.offline_item, "field 'offlineItem'");
    target.draftsItem = Utils.findRequiredView(source, R.id.drafts_item, "field 'draftsItem'");
    target.flagsItem = Utils.findRequiredView(source, R.id.flags_item, "field 'flagsItem'");
    // The local view is reused for each clickable lookup; saving it to the field first keeps a
    // reference for unbind.
    view = Utils.findRequiredView(source, R.id.online_item_clickable, "method 'onOnlineItemClick'");
    onlineItemClickable = view;
    // DebouncingOnClickListener ignores clicks that arrive before it re-enables on the main
    // thread, so a rapid double tap triggers one navigation.
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View p0)
      {
        // Forwards to the activity's @OnClick method; the clicked view is not passed on.
        target.onOnlineItemClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.offline_item_clickable, "method 'onOfflineItemClick'");
    offlineItemClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View p0)
      {
        target.onOfflineItemClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.drafts_item_clickable, "method 'onDraftsClick'");
    draftsItemClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View p0)
      {
        target.onDraftsClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.flags_item_clickable, "method 'onFlagsClick'");
    flagsItemClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View p0)
      {
        target.onFlagsClick();
      }
    });
  }

  @Override
  public void unbind()
  {
    ResponseDashboardActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the views be released while the activity object still
    // exists.
    target.toolbar = null;
    target.toolbarTitleTextView = null;
    target.onlineCountTextView = null;
    target.offlineCountTextView = null;
    target.draftsCountTextView = null;
    target.flagsCountTextView = null;
    target.newFlaggedBadge = null;
    target.onlineItem = null;
    target.offlineItem = null;
    target.draftsItem = null;
    target.flagsItem = null;

    // The anonymous listeners capture target, so detaching them breaks the link from the views
    // back to the activity.
    onlineItemClickable.setOnClickListener(null);
    onlineItemClickable = null;
    offlineItemClickable.setOnClickListener(null);
    offlineItemClickable = null;
    draftsItemClickable.setOnClickListener(null);
    draftsItemClickable = null;
    flagsItemClickable.setOnClickListener(null);
    flagsItemClickable = null;
  }
}
