/*
 * Connects TeamExplorerActivity's four view fields to views in its layout and clears them again on
 * unbind. The one-argument constructor searches the window's decor view. ButterKnife's
 * findRequiredViewAsType throws if an id is missing or the view has the wrong type.
 */
package com.evrilix.collect.plus.start.teamManagement.exploreTeams;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrilix.collect.plus.R;

public class TeamExplorerActivity_ViewBinding implements Unbinder {
    private TeamExplorerActivity target;

    public TeamExplorerActivity_ViewBinding(TeamExplorerActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public TeamExplorerActivity_ViewBinding(TeamExplorerActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.toolbarTitleTextView = Utils.findRequiredViewAsType(source, R.id.title_toolbar_response, "field 'toolbarTitleTextView'", TextView.class);
        target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parent_layout, "field 'parentLayout'", ViewGroup.class);
        target.fragmentContainer = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'fragmentContainer'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        TeamExplorerActivity target = this.target;
        // Calling unbind a second time throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.toolbarTitleTextView = null;
        target.parentLayout = null;
        target.fragmentContainer = null;
    }
}
