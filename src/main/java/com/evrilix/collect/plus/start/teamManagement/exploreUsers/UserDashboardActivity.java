/*
 * Shows one user's profile, device details and response count within a team, with a manual
 * refresh. onCreate binds the views, sets up the toolbar, reads the user and team ids from the
 * launching intent, opens the default Realm, builds the presenter and then loads data. Each load
 * first fills the screen from stored records, then starts an online fetch whose results come back
 * through the same setter methods. initialize must run before refreshData, because the presenter
 * is created there.
 */
package com.evrilix.collect.plus.start.teamManagement.exploreUsers;

import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;
import com.evrilix.collect.plus.R;
import com.evrilix.collect.plus.data.model.User;
import com.evrilix.collect.plus.data.model.UserDevice;
import com.evrilix.collect.plus.data.model.UserTeam;
import com.evrilix.collect.plus.start.SuperActivity;

import io.realm.Realm;

public class UserDashboardActivity extends SuperActivity implements IUserDashboardView {

    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.user_image) ImageView userImage;
    @BindView(R.id.full_name_textView) TextView fullNameTextView;
    @BindView(R.id.phone_textView) TextView phoneNumberTextView;
    @BindView(R.id.parent_layout) ViewGroup parentLayout;
    @BindView(R.id.android_card) CardView androidCard;
    @BindView(R.id.android_text) TextView androidText;
    @BindView(R.id.device_card) CardView deviceCard;
    @BindView(R.id.device_text) TextView deviceText;
    @BindView(R.id.app_version_card) CardView appVersionCard;
    @BindView(R.id.app_version_text) TextView appVersionText;
    @BindView(R.id.responses_card) CardView responsesCard;
    @BindView(R.id.responses_text) TextView responsesText;
    @BindView(R.id.progressBar) ProgressBar progressBar;
    /**
     * Pixel size of the dp80 dimension, used as both width and height for the profile picture.
     */
    @BindDimen(R.dimen.dp80) int dp80;

    private String userId;
    private String teamId;

    /**
     * Opened in initialize on the main thread and handed to the presenter.
     */
    Realm realm;

    IUserDashboardPresenter mUserDashboardPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_dashboard);
        ButterKnife.bind(this);

        setToolbar();
        initialize();
        refreshData();
    }

    private void initialize() {
        if (getIntent() == null) {
            return;
        }

        // getStringExtra gives null for an absent extra, and that null is passed on to every
        // presenter call.
        userId = getIntent().getStringExtra("userId");
        teamId = getIntent().getStringExtra("teamId");
        realm = Realm.getDefaultInstance();
        mUserDashboardPresenter = new UserDashboardPresenter(this, realm);
    }

    @OnClick(R.id.refresh_textView)
    public void refreshData() {
        mUserDashboardPresenter.getUserFromUserId(userId);
        mUserDashboardPresenter.getDeviceInfo(userId);
        mUserDashboardPresenter.getResponseCount(userId, teamId);
        mUserDashboardPresenter.fetchOnline(userId, teamId);
    }

    private void setToolbar() {
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow arrives as android.R.id.home and acts like the back button.
        if(item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void setUser(User user) {
        // A null user leaves the screen as it was; with no image link the current picture stays.
        if (user != null) {
            fullNameTextView.setText(user.getFullName());
            phoneNumberTextView.setText(user.getPhone());
            if (user.getImageLink() != null && !user.getImageLink().isEmpty()) {
                // resize takes pixels: if the dimension is 80dp, density 2.0 gives 160 by 160, and
                // centerCrop fills that square. The error drawable shows if loading fails.
                Picasso.with(this).load(user.getImageLink()).resize(dp80, dp80).centerCrop()
                 .error(R.drawable.ic_user_profile).into(userImage);
            }
        }
    }

    @Override
    public void setDeviceInfo(UserDevice userDevice) {
        if (userDevice != null) {
            // Example: brand B and model " M2 " give "B M2". Brand alone gives "B ", model alone
            // gives "M2", and neither one hides the card.
            String device = "";

            if (userDevice.getBrand() != null) {
                device += userDevice.getBrand() + " ";
            }

            // Only the model part is trimmed; the brand keeps its trailing space
            if (userDevice.getModel() != null) {
                device += userDevice.getModel().trim();
            }

            // Each card shows only when it has text, so a later call with less data hides a card
            // shown before.
            if (!device.isEmpty()) {
                deviceCard.setVisibility(View.VISIBLE);
                deviceText.setText(device);
            } else {
                deviceCard.setVisibility(View.GONE);
            }

            if (userDevice.getAndroidVersion() != null && !userDevice.getAndroidVersion().isEmpty()) {
                androidCard.setVisibility(View.VISIBLE);
                androidText.setText(userDevice.getAndroidVersion());
            } else {
                androidCard.setVisibility(View.GONE);
            }

            if (userDevice.getAppVersion() != null && !userDevice.getAppVersion().isEmpty()) {
                appVersionCard.setVisibility(View.VISIBLE);
                appVersionText.setText(userDevice.getAppVersion());
            } else {
                appVersionCard.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void showProgressBar(boolean value) {
        progressBar.setVisibility(value ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showSnackbar(int stringId) {
        Snackbar snackbar = Snackbar
                .make(parentLayout, getString(stringId), Snackbar.LENGTH_LONG)
                .setAction(R.string.button_ok, view -> {});
        snackbar.setActionTextColor(getResources().getColor(R.color.SC));
        snackbar.show();
    }

    @Override
    public void setResponseCount(UserTeam userTeam) {
        // A null record leaves the card as it was, whether hidden or showing from an earlier call.
        if (userTeam != null) {
            responsesCard.setVisibility(View.VISIBLE);
            responsesText.setText(String.valueOf(userTeam.getResponseCount()));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing the presenter's subscriptions keeps network callbacks from reaching this
        // activity's views after it is gone.
        mUserDashboardPresenter.onDestroy();
    }
}
