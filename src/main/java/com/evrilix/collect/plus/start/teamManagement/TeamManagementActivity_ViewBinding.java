/*
 * Binds TeamManagementActivity's views: each annotated field is looked up by id under a root view
 * and assigned to the activity. The clear-search icon and the refresh text get debouncing click
 * listeners that call clearSearchEditText and onRefreshClicked. unbind reverses this by nulling
 * the fields and removing the listeners, and may only succeed once.
 */
package com.evrilix.collect.plus.start.teamManagement;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrilix.collect.plus.R;

public class TeamManagementActivity_ViewBinding implements Unbinder {

    private TeamManagementActivity target;
    private View clearSearchView;
    private View refreshView;

    public TeamManagementActivity_ViewBinding(TeamManagementActivity target) {
        // Uses the window's decor view as the root, so lookups cover the whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    public TeamManagementActivity_ViewBinding(final TeamManagementActivity target, View source) {
        this.target = target;
        // A missing id or a view of the wrong type throws, and the quoted description names the
        // field in the message.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.toolbarTitleTextView = Utils.findRequiredViewAsType(source, R.id.title_toolbar_response, "field 'toolbarTitleTextView'", TextView.class);
        target.teamRecyclerView = Utils.findRequiredViewAsType(source, R.id.team_recycler_view_list, "field 'teamRecyclerView'", RecyclerView.class);
        target.noTeamsTextView = Utils.findRequiredViewAsType(source, R.id.no_teams_textView, "field 'noTeamsTextView'", TextView.class);
        target.searchEditText = Utils.findRequiredViewAsType(source, R.id.search_editText, "field 'searchEditText'", EditText.class);
        // One lookup serves both the field and the click target, so the description names both.
        View view = Utils.findRequiredView(source, R.id.cancel_search_imageView, "field 'cancelSearchImageView' and method 'clearSearchEditText'");
        target.cancelSearchImageView = Utils.castView(view, R.id.cancel_search_imageView, "field 'cancelSearchImageView'", ImageView.class);
        // Kept so that unbind can remove its listener.
        clearSearchView = view;
        // The debouncing listener filters out rapid repeat taps before clearSearchEditText runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clearSearchEditText();
            }
        });
        target.parentRelativeLayout = Utils.findRequiredViewAsType(source, R.id.parent_relative_layout, "field 'parentRelativeLayout'", RelativeLayout.class);
        target.teamsCountTextView = Utils.findRequiredViewAsType(source, R.id.teams_count, "field 'teamsCountTextView'", TextView.class);
        target.lastUpdatedTextView = Utils.findRequiredViewAsType(source, R.id.subtitle_toolbar_response, "field 'lastUpdatedTextView'", TextView.class);
        // The refresh view is only a click target; no activity field holds it.
        view = Utils.findRequiredView(source, R.id.refresh_textView, "method 'onRefreshClicked'");
        refreshView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onRefreshClicked();
            }
        });
    }

    @Override
    public void unbind() {
        TeamManagementActivity target = this.target;
        // A second call fails because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.toolbarTitleTextView = null;
        target.teamRecyclerView = null;
        target.noTeamsTextView = null;
        target.searchEditText = null;
        target.cancelSearchImageView = null;
        target.parentRelativeLayout = null;
        target.teamsCountTextView = null;
        target.lastUpdatedTextView = null;

        // Removing the listeners drops the anonymous listeners' references to the activity.
        clearSearchView.setOnClickListener(null);
        clearSearchView = null;
        refreshView.setOnClickListener(null);
        refreshView = null;
    }
}
