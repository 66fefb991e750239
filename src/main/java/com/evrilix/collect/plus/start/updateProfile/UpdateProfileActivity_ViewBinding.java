/*
 * Wires UpdateProfileActivity's annotated fields to views looked up by ID under a given root, and
 * routes update button clicks to onUpdateProfileClicked. The one-argument constructor uses the
 * window's decor view as the root. Every lookup is required, so a layout missing one of these IDs
 * fails during construction instead of leaving a field null. unbind clears every bound field and
 * removes the button listener; it may run only once, and a second call throws
 * IllegalStateException.
 */
package com.evrilix.collect.plus.start.updateProfile;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrilix.collect.plus.R;
import com.evrilix.collect.plus.util.CircleImageView;

public class UpdateProfileActivity_ViewBinding implements Unbinder
{
    private UpdateProfileActivity target;

    private View updateProfileButtonClickView;

    public UpdateProfileActivity_ViewBinding(UpdateProfileActivity target)
    {
        this(target, target.getWindow().getDecorView());
    }

    public UpdateProfileActivity_ViewBinding(final UpdateProfileActivity target, View source)
    {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.titleToolbar = Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field 'titleToolbar'", TextView.class);
        target.phoneNoTextView = Utils.findRequiredViewAsType(source, R.id.username, "field 'phoneNoTextView'", TextView.class);
        target.countryIconImageView = Utils.findRequiredViewAsType(source, R.id.country_icon, "field 'countryIconImageView'", ImageView.class);
        target.profilePicture = Utils.findRequiredViewAsType(source, R.id.profile_picture, "field 'profilePicture'", CircleImageView.class);
        target.nameEditText = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameEditText'", EditText.class);
        target.error = Utils.findRequiredViewAsType(source, R.id.error_textView, "field 'error'", TextView.class);
        target.parentLinearLayout = Utils.findRequiredViewAsType(source, R.id.parent_relative_layout, "field 'parentLinearLayout'", RelativeLayout.class);
        View view;
        // The button view is also kept in its own field so that unbind can remove its listener
        // after the target's field has been cleared.
        view = Utils.findRequiredView(source, R.id.update_profile_button, "field 'updateProfileButton' and method 'onUpdateProfileClicked'");
        target.updateProfileButton = Utils.castView(view, R.id.update_profile_button, "field 'updateProfileButton'", Button.class);
        updateProfileButtonClickView = view;
        // DebouncingOnClickListener ignores rapid repeat taps, so a quick double tap sends a
        // single update request.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onUpdateProfileClicked();
            }
        });
    }

    @Override
    public void unbind()
    {
        UpdateProfileActivity target = this.target;
        // A null target means unbind has already run, so a repeated call fails immediately instead
        // of dereferencing cleared views.
        if(target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.toolbar = null;
        target.titleToolbar = null;
        target.phoneNoTextView = null;
        target.countryIconImageView = null;
        target.profilePicture = null;
        target.nameEditText = null;
        target.error = null;
        target.parentLinearLayout = null;
        target.updateProfileButton = null;

        updateProfileButtonClickView.setOnClickListener(null);
        updateProfileButtonClickView = null;
    }
}
