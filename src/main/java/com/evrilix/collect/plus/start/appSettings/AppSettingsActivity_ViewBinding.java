/*
 * Connects AppSettingsActivity's fields and click handlers to the views in its layout. The
 * constructor looks up each required view by id and fails with the given description if the view
 * is absent or of the wrong type. It assigns each view to the activity's package-private field and
 * installs debouncing listeners that call the activity's click methods. unbind undoes this exactly
 * once, clearing the fields and listeners.
 */
package com.evrilix.collect.plus.start.appSettings;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrilix.collect.plus.R;

public class AppSettingsActivity_ViewBinding implements Unbinder {

    /**
     * Becomes null after unbind, which unbind itself checks to reject a second call.
     */
    private AppSettingsActivity target;

    /**
     * Each view that gets a listener is kept so unbind can remove that listener, including views
     * such as help that have no activity field.
     */
    private View clearFormsView;
    private View managePermissionsView;
    private View loadFormResponseView;
    private View helpView;
    private View orientationLayoutView;
    private View logoutView;
    private View internetStatusLayoutView;
    private View appVersionLayoutView;
    private View backupView;

    public AppSettingsActivity_ViewBinding(AppSettingsActivity target) {
        // Uses the window's decor view as the lookup root, so the activity's content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    public AppSettingsActivity_ViewBinding(final AppSettingsActivity target, View source) {
        this.target = target;

        View view;

        // findRequiredViewAsType throws when the id is missing or the view has another type; the
        // string names the field in that error.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field 'toolbarTitle'", TextView.class);
        target.currentOrientation = Utils.findRequiredViewAsType(source, R.id.current_orientation, "field 'currentOrientation'", TextView.class);
        target.parentLinearLayout = Utils.findRequiredViewAsType(source, R.id.parent_linear_layout, "field 'parentLinearLayout'", LinearLayout.class);
        target.currentAppVersion = Utils.findRequiredViewAsType(source, R.id.current_app_version, "field 'currentAppVersion'", TextView.class);

        // Views with both a field and a click method are looked up once, cast for the field, and
        // then given a listener.
        view = Utils.findRequiredView(source, R.id.clear_forms_textView, "field 'clearFormsTextView' and method 'clearFormsClicked'");
        target.clearFormsTextView = Utils.castView(view, R.id.clear_forms_textView, "field 'clearFormsTextView'", TextView.class);
        clearFormsView = view;
        // DebouncingOnClickListener ignores a click that follows another too quickly, so a double
        // tap runs the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.clearFormsClicked();
            }
        });

        target.currentInternetStatus = Utils.findRequiredViewAsType(source, R.id.current_internet_status, "field 'currentInternetStatus'", TextView.class);

        view = Utils.findRequiredView(source, R.id.manage_permissions, "field 'managePermissionsTextView' and method 'onManagePermissionsClick'");
        target.managePermissionsTextView = Utils.castView(view, R.id.manage_permissions, "field 'managePermissionsTextView'", TextView.class);
        managePermissionsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onManagePermissionsClick();
            }
        });

        view = Utils.findRequiredView(source, R.id.load_form_response, "field 'loadDebugFormResponseTextView' and method 'onLoadFormResClicked'");
        target.loadDebugFormResponseTextView = Utils.castView(view, R.id.load_form_response, "field 'loadDebugFormResponseTextView'", TextView.class);
        loadFormResponseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onLoadFormResClicked();
            }
        });

        // Help and the layouts after it have only click methods, so they get no activity field.
        view = Utils.findRequiredView(source, R.id.help_textView, "method 'onHelpClicked'");
        helpView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onHelpClicked();
            }
        });

        view = Utils.findRequiredView(source, R.id.orientation_layout, "method 'onOrientationLayoutClicked'");
        orientationLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onOrientationLayoutClicked();
            }
        });

        view = Utils.findRequiredView(source, R.id.logout_textView, "method 'logoutTextView'");
        logoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.logoutTextView();
            }
        });

        view = Utils.findRequiredView(source, R.id.internet_status_layout, "method 'checkInternetStatus'");
        internetStatusLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.checkInternetStatus();
            }
        });

        view = Utils.findRequiredView(source, R.id.app_version_layout, "method 'onAppVersionClicked'");
        appVersionLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onAppVersionClicked();
            }
        });

        view = Utils.findRequiredView(source, R.id.backup_textView, "method 'onBackupClicked'");
        backupView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onBackupClicked();
            }
        });
    }

    @Override
    public void unbind() {
        AppSettingsActivity activity = this.target;
        // A second unbind is an error, not a silent no-op.
        if (activity == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields lets the activity release the views; any use of them afterwards
        // throws NullPointerException.
        activity.toolbar = null;
        activity.toolbarTitle = null;
        activity.currentOrientation = null;
        activity.parentLinearLayout = null;
        activity.currentAppVersion = null;
        activity.clearFormsTextView = null;
        activity.currentInternetStatus = null;
        activity.managePermissionsTextView = null;
        activity.loadDebugFormResponseTextView = null;

        // Listeners are removed so these views can no longer call back into the activity.
        clearFormsView.setOnClickListener(null);
        clearFormsView = null;
        managePermissionsView.setOnClickListener(null);
        managePermissionsView = null;
        loadFormResponseView.setOnClickListener(null);
        loadFormResponseView = null;
        helpView.setOnClickListener(null);
        helpView = null;
        orientationLayoutView.setOnClickListener(null);
        orientationLayoutView = null;
        logoutView.setOnClickListener(null);
        logoutView = null;
        internetStatusLayoutView.setOnClickListener(null);
        internetStatusLayoutView = null;
        appVersionLayoutView.setOnClickListener(null);
        appVersionLayoutView = null;
        backupView.setOnClickListener(null);
        backupView = null;
    }
}
