/*
 * Connects OrganizationActivity's annotated fields and click handlers to a view tree, and can undo
 * the connection. The constructor finds each required id in `source`, casts it to the field's type
 * and stores it on the target. It wires the cancel icon and refresh text to clearSearchEditText
 * and onRefreshClicked through debouncing listeners. Those two views are kept so unbind can detach
 * their listeners after nulling every field.
 */
package com.evrilix.collect.plus.start.organization;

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

public class OrganizationActivity_ViewBinding implements Unbinder {
    private OrganizationActivity target;

    private View cancelSearchView;
    private View refreshView;

    public OrganizationActivity_ViewBinding(OrganizationActivity target) {
        // Uses the window's decor view, so setContentView must already have run or the required
        // lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public OrganizationActivity_ViewBinding(OrganizationActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.toolbarTitleTextView = Utils.findRequiredViewAsType(source, R.id.title_toolbar_response, "field 'toolbarTitleTextView'", TextView.class);
        target.organizationsRecyclerView = Utils.findRequiredViewAsType(source, R.id.team_recycler_view_list, "field 'organizationsRecyclerView'", RecyclerView.class);
        target.noOrganizationsTextView = Utils.findRequiredViewAsType(source, R.id.no_teams_textView, "field 'noOrganizationsTextView'", TextView.class);
        target.searchEditText = Utils.findRequiredViewAsType(source, R.id.search_editText, "field 'searchEditText'", EditText.class);
        // One lookup serves both the field and the click handler; the description names both for
        // the missing-view error.
        View view = Utils.findRequiredView(source, R.id.cancel_search_imageView, "field 'cancelSearchImageView' and method 'clearSearchEditText'");
        target.cancelSearchImageView = Utils.castView(view, R.id.cancel_search_imageView, "field 'cancelSearchImageView'", ImageView.class);
        cancelSearchView = view;
        // DebouncingOnClickListener ignores taps that arrive while a previous click is still being
        // handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.clearSearchEditText();
            }
        });

        target.parentRelativeLayout = Utils.findRequiredViewAsType(source, R.id.parent_relative_layout, "field 'parentRelativeLayout'", RelativeLayout.class);
        target.organizationsCountTextView = Utils.findRequiredViewAsType(source, R.id.teams_count, "field 'organizationsCountTextView'", TextView.class);
        target.lastUpdatedTextView = Utils.findRequiredViewAsType(source, R.id.subtitle_toolbar_response, "field 'lastUpdatedTextView'", TextView.class);

        // The refresh view has no field on the activity, only a click handler, so it is stored
        // only here, for unbind.
        view = Utils.findRequiredView(source, R.id.refresh_textView, "method 'onRefreshClicked'");
        refreshView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onRefreshClicked();
            }
        });
    }

    @Override
    public void unbind() {
        OrganizationActivity target = this.target;
        // Unbinding twice throws, because the first call clears `target`.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.toolbarTitleTextView = null;
        target.organizationsRecyclerView = null;
        target.noOrganizationsTextView = null;
        target.searchEditText = null;
        target.cancelSearchImageView = null;
        target.parentRelativeLayout = null;
        target.organizationsCountTextView = null;
        target.lastUpdatedTextView = null;

        // Listeners are detached so the views no longer hold a reference to the activity.
        cancelSearchView.setOnClickListener(null);
        cancelSearchView = null;
        refreshView.setOnClickListener(null);
        refreshView = null;
    }
}
