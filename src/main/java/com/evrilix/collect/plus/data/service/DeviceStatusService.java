/*
 * Builds this device's status record and uploads it, with the last known location when one can be
 * read. When fine-location permission is granted, onHandleIntent only connects a GoogleApiClient.
 * setupDeviceStatus then runs from onConnected, onConnectionSuspended or onConnectionFailed.
 * Without that permission it is called at once with no location. setupDeviceStatus checks the user
 * and the network, reads the status from Realm and applies the status string. It uploads only for
 * login-type statuses or when draft or offline responses exist. Every path that reaches
 * stopService disconnects the client, disposes the upload subscription and stops the service.
 */
package com.evrilix.collect.plus.data.service;

import android.Manifest;
import android.app.IntentService;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationServices;
import com.evrilix.collect.plus.data.model.Coordinate;
import com.evrilix.collect.plus.data.model.DeviceStatus;
import com.evrilix.collect.plus.data.network.DownloadAndUploadDevice;
import com.evrilix.collect.plus.data.network.interfaces.IDownloadAndUploadDevice;
import com.evrilix.collect.plus.data.service.push.CollectFcmListenerService;
import com.evrilix.collect.plus.util.AppUtils;
import com.evrilix.collect.plus.util.DeviceUtils;
import com.evrilix.collect.plus.util.LogUtils;
import com.evrilix.collect.plus.util.NetworkUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.realm.Realm;

public class DeviceStatusService extends IntentService implements GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener {
    private static final String TAG = DeviceStatusService.class.getSimpleName();

    private final IDownloadAndUploadDevice mDownloadAndUploadDeviceStatus;
    private final DeviceUtils mDeviceUtils;
    private Location mLastLocation;
    private GoogleApiClient mGoogleApiClient;
    private CompositeDisposable compositeDisposable;
    /**
     * Holds the status string from the intent; it stays empty when no extra is given and is later
     * replaced by "update".
     */
    private String status = "";

    public DeviceStatusService() {
        super(TAG);
        this.mDeviceUtils = new DeviceUtils();
        mDownloadAndUploadDeviceStatus = new DownloadAndUploadDevice();
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent != null && intent.getStringExtra("status") != null) {
            status = intent.getStringExtra("status");
        }

        int permissionCheck = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);
        if (permissionCheck == PackageManager.PERMISSION_GRANTED) {
            setGoogleApiClient();
        } else {
            // mLastLocation has not been set on this path, so the record is sent without a
            // location.
            setupDeviceStatus(mLastLocation);
        }
    }

    private void setupDeviceStatus(Location location) {
        compositeDisposable = new CompositeDisposable();
        String currentUserId = AppUtils.getCurrentUserId(this);
        if (currentUserId.isEmpty()) {
            stopService();
            return;
        }
        if (!NetworkUtils.hasConnection()) {
            stopService();
            return;
        }

        Realm realm = Realm.getDefaultInstance();
        // This local DeviceStatus shadows the String field of the same name; the string is reached
        // only through this.status below.
        DeviceStatus status = mDeviceUtils.getDeviceStatus(getApplicationContext(), realm);
        realm.close(); // Absolute necessary to close realm

        if (location != null) {
            Coordinate coordinate = new Coordinate();
            coordinate.setLatitude(location.getLatitude());
            coordinate.setLongitude(location.getLongitude());
            coordinate.setAccuracy(location.getAccuracy());
            coordinate.setProvider(location.getProvider());
            status.setLastKnownLocation(coordinate);
        }
        // Example: an intent without a "status" extra leaves the field empty, so the record is
        // sent with status "update".
        if (TextUtils.isEmpty(this.status)) this.status = "update";
        status.setStatus(this.status);

        // These statuses always upload and carry device info. If READ_PHONE_STATE is not granted,
        // the suffix records that, so "login" is sent as "login/permission_not_granted".
        if (this.status.equalsIgnoreCase("verifyUser") || this.status.equalsIgnoreCase("verifyLater") || this.status.equalsIgnoreCase("signup") || this.status.equalsIgnoreCase("login") || this.status.equalsIgnoreCase(CollectFcmListenerService.TAG)) {
            DeviceUtils deviceUtils = new DeviceUtils();
            int permissionStatus = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE);

            status.setDeviceInfo(deviceUtils.getDeviceInfoIgnoringPermissions(getApplicationContext()));
            if (permissionStatus != PackageManager.PERMISSION_GRANTED) {
                status.setStatus(this.status.concat("/permission_not_granted"));
            }
        } else if (status.getDraftResponseCount() > 0 || status.getOfflineResponseCount() > 0) {
        } else{
            // Reached when the status is not login-type and no draft or offline responses are
            // counted, such as a plain "update" with nothing pending; the service stops without
            // uploading.
            stopService();
            return;
        }

        // The upload runs on the io scheduler. Success and error both call stopService, so the
        // service ends only after the request finishes.
        compositeDisposable.add(mDownloadAndUploadDeviceStatus.uploadDeviceStatus(status)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(deviceStatus -> stopService(), throwable -> stopService()));
    }

    private void stopService() {
        disableGoogleApiClient();

        if (compositeDisposable != null && !compositeDisposable.isDisposed()) compositeDisposable.dispose();

        stopSelf();
    }

    private void setGoogleApiClient() {
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .addApi(LocationServices.API)
                .addConnectionCallbacks((GoogleApiClient.ConnectionCallbacks) this)
                .addOnConnectionFailedListener((GoogleApiClient.OnConnectionFailedListener) this)
                .build();
        // connect returns at once; the result arrives later through onConnected or
        // onConnectionFailed, which go on to build and upload the status.
        mGoogleApiClient.connect();
    }

    private void disableGoogleApiClient() {
        if (mGoogleApiClient != null) if (mGoogleApiClient.isConnected())
            mGoogleApiClient.disconnect();
    }


    @Override
    public void onConnected(Bundle bundle) {
        // When neither location permission is held, this returns without calling
        // setupDeviceStatus, so nothing is uploaded on this path.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // May be null when the device has no cached fix; setupDeviceStatus then leaves the
        // location unset.
        mLastLocation = LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient);

        LogUtils.d(TAG, "*** FunctionName: last location on connected: " + mLastLocation);
        setupDeviceStatus(mLastLocation);
    }

    @Override
    public void onConnectionSuspended(int i) {
        // Falls back to whatever location was read before, which is null if none was.
        setupDeviceStatus(mLastLocation);
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        setupDeviceStatus(mLastLocation);
    }
}
