/*
 * Support-ticket form screen that collects a query type, subject, note, contact number and an
 * optional image, then passes them to the presenter. Views are bound first, then the presenter is
 * created and its onCreate prefills the contact field through setContact. Rx subscriptions for the
 * attach button and the query-type popup are kept in one composite, which is disposed at destroy.
 * A picked image is saved as a copy under a date-based name, and on submit that name is used to
 * reload the file. The presenter reports back through the ISupportView methods and ends with
 * onSubmitSuccess, which closes the screen.
 */
package com.evrilix.collect.plus.start.support;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.design.widget.TextInputLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.squareup.picasso.Picasso;
import com.evrilix.collect.plus.R;
import com.evrilix.collect.plus.start.SuperActivity;
import com.evrilix.collect.plus.util.ActivityUtils;
import com.evrilix.collect.plus.util.ImageUtil;
import com.evrilix.collect.plus.util.LogUtils;
import com.evrilix.collect.plus.util.TimeUtils;

import io.reactivex.Observable;

import java.io.File;
import java.util.concurrent.TimeUnit;

public class SupportActivity extends SuperActivity implements ISupportView {

    private static final String TAG = "SupportActivity";
    @BindView(R.id.parent_layout)
    ViewGroup parentLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title_toolbar)
    TextView title;
    @BindView(R.id.queryType)
    TextInputLayout queryTypeText;
    @BindView(R.id.queryTypeEditText)
    EditText queryTypeEditText;
    @BindView(R.id.subjectText)
    TextInputLayout subjectText;
    @BindView(R.id.subjectEditText)
    EditText subjectEditText;
    @BindView(R.id.noteText)
    TextInputLayout noteText;
    @BindView(R.id.noteEditText)
    EditText noteEditText;
    @BindView(R.id.contactText)
    TextInputLayout contactText;
    @BindView(R.id.contactEditText)
    EditText contactEditText;
    @BindView(R.id.attach_button)
    TextView attachButton;
    @BindView(R.id.image)
    ImageView imageView;
    private ISupportPresenter supportPresenter;
    private ProgressDialog progressDialog;
    private Uri mUri;
    /**
     * Name under which the picked image copy is saved and later reloaded on submit; null until an
     * image is picked, replaced by each new pick.
     */
    private String mFileName;
    private ActivityUtils activityUtils;
    /**
     * Holds the attach-button and popup-menu subscriptions so onDestroy can cancel them together.
     */
    private io.reactivex.disposables.CompositeDisposable compositeDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_support);
        // Binding must come before the lines below, since setupToolbar, setupAttachButton and the
        // presenter's setContact callback all touch bound views.
        ButterKnife.bind(this);
        compositeDisposable = new io.reactivex.disposables.CompositeDisposable();
        activityUtils = new ActivityUtils(this);
        supportPresenter = new SupportPresenter(this);
        supportPresenter.onCreate();
        setupToolbar();
        setupAttachButton();
    }

    private void setupAttachButton() {
        // Taps on the attach text and on the preview image are merged and debounced by 500 ms, so
        // a burst of taps yields one emission after the last tap. Each emission requests
        // write-storage permission and receives true only when it is granted.
        compositeDisposable.add(Observable.merge(com.jakewharton.rxbinding2.view.RxView.clicks(attachButton), com.jakewharton.rxbinding2.view.RxView.clicks(imageView))
                .debounce(500, TimeUnit.MILLISECONDS)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(new com.tbruyelle.rxpermissions2.RxPermissions(this).ensure(
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}))
                .subscribe(granted -> {
                    if (granted) {
                        // The picker's result comes back through onActivityResult.
                        activityUtils.navigateToFilePicker();
                    } else {
                        showSnackbar(R.string.external_storage_permission_rejected);
                    }
                }));
    }

    private void setupToolbar() {

        setSupportActionBar(toolbar);

        // The built-in title is hidden and the custom title view is used instead; all of this is
        // skipped when no action bar exists.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            title.setText(R.string.support);
        }
    }

    /**
     * Each call builds and shows a fresh popup anchored to the query-type layout and returns a
     * stream of that popup's item clicks.
     */
    private Observable<MenuItem> showPopupMenu() {
        PopupMenu popup = new PopupMenu(this, queryTypeText);
        popup.inflate(R.menu.query_type_popup);
        popup.show();
        return com.jakewharton.rxbinding2.widget.RxPopupMenu.itemClicks(popup);
    }

    /**
     * Maps the displayed localized label to a fixed key by comparing it, ignoring case, with
     * string resources. For example, text equal to the bug string gives "bug", and the other
     * string gives "custom-request". Empty text is returned unchanged so the presenter rejects it;
     * text that matches no label also passes through unchanged.
     */
    private String getQueryTypeString() {
        if (queryTypeEditText.getText() == null) {
            return null;
        }
        String type = queryTypeEditText.getText().toString();
        if(type.isEmpty()) return type;
        if (type.equalsIgnoreCase(getString(R.string.process_issue))) {
            return "process-issue";
        } else if (type.equalsIgnoreCase(getString(R.string.bug))) {
            return "bug";
        } else if (type.equalsIgnoreCase(getString(R.string.feature_request))) {
            return "feature-request";
        } else if (type.equalsIgnoreCase(getString(R.string.feature_query))) {
            return "feature-query";
        } else if (type.equalsIgnoreCase(getString(R.string.other))) {
            return "custom-request";
        }
        return type;
    }

    @OnClick(R.id.queryTypeEditText)
    public void onQueryTypeClicked() {
        // Choosing an item fills the field with the item title and clears the query-type error
        // here, because this field has no text watcher to do it.
        compositeDisposable.add(showPopupMenu().subscribe(menuItem -> {
            queryTypeEditText.setText(menuItem.getTitle());
            queryTypeText.setError(null);
            queryTypeText.setErrorEnabled(false);
        }));
    }

    @OnClick(R.id.submit_survey_button)
    public void onSubmitClicked() {
        String queryType = getQueryTypeString();
        String subject = subjectEditText.getText().toString();
        String note = noteEditText.getText().toString();
        String contact = contactEditText.getText().toString();
        // Reloads the saved image copy by mFileName; the presenter attaches it only when the
        // result is non-null and exists.
        File file = ImageUtil.loadMediaFileFromStorage(this, mFileName);
        supportPresenter.validateThenSubmit(queryType, subject, note, contact, file, this);
    }

    @OnTextChanged(R.id.noteEditText)
    public void hideNoteError() {
        noteText.setError(null);
        noteText.setErrorEnabled(false);
    }

    @OnTextChanged(R.id.subjectEditText)
    public void hideSubjectError() {
        subjectText.setError(null);
        subjectText.setErrorEnabled(false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter disposes its pending network calls and closes its Realm before the
        // activity drops its own subscriptions.
        supportPresenter.onDestroy();
        if (compositeDisposable != null && !compositeDisposable.isDisposed()) {
            compositeDisposable.dispose();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or a result without a data URI, is ignored and any earlier image stays
        // in place.
        if (resultCode != Activity.RESULT_OK || data == null || data.getData() == null) return;
        switch (requestCode) {
            // Only request code 101 is treated as an image pick; other codes fall through
            // untouched.
            case 101:
                mUri = data.getData();
                showImage(mUri);
                // The copy is saved under "support_" plus the current date string, which is the
                // name onSubmitClicked later uses to load the file.
                mFileName = "support_" + TimeUtils.currentDateString();
                ImageUtil.saveMediaUri(getContentResolver(), mUri, mFileName);
                break;
        }
    }

    @Override
    public void showQueryTypeError(int resId) {
        queryTypeText.setErrorEnabled(true);
        queryTypeText.setError(getString(resId));
        LogUtils.d(TAG, "showQueryTypeError() called with: resId = [" + resId + "]");
    }

    @Override
    public void showSubjectError(int resId) {
        subjectText.setErrorEnabled(true);
        subjectText.setError(getString(resId));
        Log.d(TAG, "showSubjectError() called with: resId = [" + resId + "]");
    }

    @Override
    public void showNoteError(int resId) {
        noteText.setErrorEnabled(true);
        noteText.setError(getString(resId));
    }

    @Override
    public void showImage(Uri uri) {
        // The preview becomes visible and also serves as a second attach target; the image is
        // scaled to fit inside it.
        imageView.setVisibility(View.VISIBLE);
        Picasso.with(this)
                .load(uri)
                .fit()
                .centerInside().into(imageView);
    }

    @Override
    public void showSnackbar(int resId) {
        // The OK action has an empty handler and only gives the user a way to dismiss the long
        // snackbar.
        Snackbar snackbar = Snackbar.make(parentLayout, resId, Snackbar.LENGTH_LONG)
                .setAction(R.string.button_ok, v -> {
                });
        snackbar.setActionTextColor(ContextCompat.getColor(this, R.color.SC));
        snackbar.show();
    }

    @Override
    public void onSubmitSuccess() {
        // The dialog is dismissed before finish so it is not left attached to the closing window.
        hideProgressDialog();
        Toast.makeText(this, R.string.submit_ticket_success, Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void showProgressDialog(int titleRes, int messageRes) {
        // Skipped while the activity is finishing. The dialog cannot be cancelled, so the user
        // waits until the presenter hides it.
        if (!isFinishing()) {
            progressDialog = ProgressDialog.show(this, getString(titleRes), getString(messageRes), true);
            progressDialog.setCancelable(false);
        }
    }

    @Override
    public void hideProgressDialog() {
        // Clearing the reference makes repeated calls do nothing, since both the success and the
        // error paths hide the dialog.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    @Override
    public void setContact(String phone) {
        contactEditText.setText(phone);
    }
}
