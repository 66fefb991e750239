/*
 * Checks in the background whether the device clock is within a day of an NTP server's time and
 * reports the result to a listener. doInBackground runs the SNTP query, and onPostExecute hands
 * the boolean to the listener on the main thread.
 */
package com.evrilix.collect.plus.util;

import android.os.AsyncTask;

import com.evrilix.collect.plus.configuration.BootstrapApplication;
import com.evrilix.collect.plus.util.listener.IListener;

public class GetNTPAsyncTask extends AsyncTask<Void, Void, Boolean> {
    private final String TAG = GetNTPAsyncTask.class.getSimpleName();
    private IListener<Boolean> mTimeListener;
    /**
     * 86,400,000 ms, the largest drift, in either direction, still reported as correct minus one
     * millisecond.
     */
    private final long ONE_DAY = 86400 * 1000;

    public GetNTPAsyncTask(IListener<Boolean> timeListener) {

        this.mTimeListener = timeListener;
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        return checkIfDeviceTimeIsRightOrNot();
    }

    @Override
    protected void onPostExecute(Boolean aBoolean) {
        super.onPostExecute(aBoolean);
        // Receives true when the clock is within a day or the server could not be reached, and
        // false only for a drift of at least a day.
        mTimeListener.onSuccess(aBoolean);
    }

    private boolean checkIfDeviceTimeIsRightOrNot() {
        boolean isTrue = true;
        SntpClient sntpClient = new SntpClient();
        // Timeout is 30000 ms. The ntp_host setting points the check at another server, as in
        // CheckDeviceTimeService.
        String host = PreferenceUtils.getSharedPreferences(BootstrapApplication.getContext(), "ntp_host");
        // An empty ntp_host value falls back to the public pool.
        if (sntpClient.requestTime(host.isEmpty() ? "pool.ntp.org" : host, 30000)) {
            long now = sntpClient.getNtpTime();
            long systemTime = System.currentTimeMillis(); // and the system time
            if (Math.abs(now - systemTime) >= ONE_DAY) {

                LogUtils.d(TAG, "*** FunctionName:  system time is not ok ");
                isTrue = false;
            } else {
                LogUtils.d(TAG, "*** FunctionName:  system time is ok ");
                isTrue = true;
            }
        } else {
            LogUtils.d(TAG, "*** FunctionName:  system time is not ok can't get server");
            // An unreachable server is counted as correct time.
            isTrue = true;
        }
        return isTrue;
    }
}
