/*
 * Screen shown while the device's date and time are judged invalid. It starts the device-time
 * check service and listens for CHECK_DATE_TIME broadcasts. It leaves for the main activity once a
 * broadcast reports a status other than "timeNotValid". The button sends the user to the system
 * date and time settings, and on return onResume runs the check again. The receiver is registered
 * from both onCreate and onResume, but the isRegistered flag lets only the first call register it,
 * and it is unregistered only in onDestroy.
 */
package com.evrilix.collect.plus.start.dateTimeReset;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evrilix.collect.plus.R;
import com.evrilix.collect.plus.start.SuperActivity;
import com.evrilix.collect.plus.util.ActivityUtils;
import com.evrilix.collect.plus.util.AppConstantUtils;
import com.evrilix.collect.plus.util.LogUtils;
import com.evrilix.collect.plus.util.PreferenceUtils;

/**
 * An activity which lets user reset date and time on his device if its incorrect.
 */
public class DateTimeResetActivity extends SuperActivity {

    private final String TAG = DateTimeResetActivity.class.getSimpleName();

    @BindView(R.id.date_time_settings_button)
    Button dateTimeSettings;

    private ActivityUtils mActivityUtils;
    /**
     * end becomes true when navigation starts, so later broadcasts are ignored; isRegistered
     * records whether checkDeviceReceiver is currently registered.
     */
    private boolean end, isRegistered;

    /*
    End of Global variables
    ----------------------------------------------------------------------------------------------------------------
    Start of the ActivtyLifeCycle
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_date_time_reset);
        ButterKnife.bind(this);
        initialise();
    }

     /*
    End of the ActivtyLifeCycle
    ----------------------------------------------------------------------------------------------------------------
    Start of the Activity Helper Functions
    */

    private void initialise() {
        mActivityUtils = new ActivityUtils(this);
        setOrientation();
        startCheckTimeService();
        LogUtils.d(TAG, "*** FunctionName:  initialise: status: " + getIntent().getStringExtra("status"));
        registerBroadcastReceivers();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering only when isRegistered is true avoids unregisterReceiver throwing for a
        // receiver that was never registered.
        unRegisterBroadcastReceivers();
    }

    private void navigateToMainActivity() {
        mActivityUtils.navigateToMainActivity("status");
        // Finishing removes this screen, so pressing back from the main activity does not return
        // to it.
        finish();
    }

    private BroadcastReceiver checkDeviceReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            // The status extra can be absent, in which case it is null and the check below does
            // not navigate.
            String status = intent.getStringExtra("status");

            LogUtils.d(TAG, "*** FunctionName:  checkDeviceReceiver : " + status);

            // The receiver's filter holds only CHECK_DATE_TIME, so broadcasts delivered through
            // that registration pass this check.
            if(intent.getAction().equalsIgnoreCase(AppConstantUtils.CHECK_DATE_TIME) ) {

                // Example: "timeNotValid" in any letter case keeps the screen open, and so does a
                // null status. A status such as "valid" sets end and navigates, and a second valid
                // broadcast is then ignored because end is already true.
                if (status != null && !status.equalsIgnoreCase("timeNotValid") && !end) {
                    end = true;
                    navigateToMainActivity();
                }
            }

        }
    };

    private void registerBroadcastReceivers() {
        if (!isRegistered) {
            registerReceiver(checkDeviceReceiver,new IntentFilter(AppConstantUtils.CHECK_DATE_TIME));
            // Setting the flag right after registering lets the repeated call from onResume skip a
            // second registration.
            isRegistered = true;
        }
    }

    private void unRegisterBroadcastReceivers() {
        if (isRegistered) {
            unregisterReceiver(checkDeviceReceiver);
            isRegistered = false;
        }
    }

    /**
     * Called to start the service that checks whether the device date and time are valid.
     */
    private void startCheckTimeService() {
        mActivityUtils.startCheckDeviceTimeService(TAG);
    }

    private void setOrientation() {
        // The stored value "Landscape", in any letter case, locks the screen to sensor landscape;
        // any other stored value gives sensor portrait.
        if (PreferenceUtils.getSharedPreferences(this, "orientation").equalsIgnoreCase("Landscape")) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        }
    }

     /*
    End of the Activity Helper Functions
    ----------------------------------------------------------------------------------------------------------------
    Start of Interfacing methods
    */

    /*
    Function to handle date and time option selected by the user
     */
    @OnClick(R.id.date_time_settings_button)
    public void onDateTimeSettingsButtonClicked() {
        // While the settings screen is in front this activity stays alive, and when it resumes the
        // check runs again.
        mActivityUtils.navigateToDateTimeSettings();


    }
 /*
    End of Interfacing methods
    */

    @Override
    public void onResume() {
        super.onResume();
        // Restarting the check in onResume means a date or time corrected in settings produces a
        // new broadcast, which can then move the user on.
        startCheckTimeService();
        registerBroadcastReceivers();
    }
}
