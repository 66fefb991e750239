/*
 * Runs the team device list screen. It reads team members from the local database through the
 * view's data operation. It switches between the list, the empty-state layout and the progress
 * layout, and it runs the add and remove flows against the network client. Adding checks the phone
 * number with libphonenumber and sends the remote request; on success it asks the view to start a
 * refetch service instead of reloading the list itself. Removing first calls the remote removal,
 * then removes the user locally, then reloads the list with the view's current search text.
 */
package com.evrilix.collect.plus.start.teamManagement.exploreTeams.devicesFragment;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;
import com.evrilix.collect.plus.R;
import com.evrilix.collect.plus.data.model.Team;
import com.evrilix.collect.plus.data.model.User;
import com.evrilix.collect.plus.data.network.DownloadAndUpdateUser;
import com.evrilix.collect.plus.data.network.interfaces.IDownloadAndUpdateUser;
import com.evrilix.collect.plus.util.AppUtils;
import com.evrilix.collect.plus.util.LogUtils;
import com.evrilix.collect.plus.util.NetworkUtils;
import com.evrilix.collect.plus.util.listener.IListener;

import io.realm.RealmResults;

public class DeviceFragmentPresenter implements IDeviceFragmentPresenter {

  /**
   * Used as the log tag for every LogUtils call in this presenter.
   */
  private final String TAG = DeviceFragmentPresenter.class.getSimpleName();
  /**
   * Created once in the constructor and used only for the remote add and remove requests.
   */
  private IDownloadAndUpdateUser mDownloadAndUpdateUser;
  private IDeviceFragmentView mDeviceFragmentView;

  /**
   * Constructor
   *
   * @param mDeviceFragmentView {@link IDeviceFragmentView}
   */
  public DeviceFragmentPresenter(IDeviceFragmentView mDeviceFragmentView) {
    this.mDeviceFragmentView = mDeviceFragmentView;
    this.mDownloadAndUpdateUser = new DownloadAndUpdateUser();
  }

  /**
   * Method to initialize the values in the view
   */
  @Override
  public void initializeValues() {
    // Starts with an empty search and sets the flag, so a team with no members shows the
    // empty-state layout.
    fetchDevicesFromLocalDatabase("", true);
  }

  /**
   * Method to show add device dialog
   */
  @Override
  public void showAddDeviceDialog() {
    // The dialog only opens when online, because submitting it sends a network request.
    if (NetworkUtils.hasConnection()) mDeviceFragmentView.showAddDeviceDialog();
    else mDeviceFragmentView.showSnackbar(R.string.no_internet);
  }

  /**
   * Method to fetch the devices from local database
   */
  @Override
  public void fetchDevicesFromLocalDatabase(String searchString, boolean isNoDeviceLayoutApplicable) {
    // The result arrives asynchronously through the callback built below, which captures the flag
    // for this call only.
    mDeviceFragmentView.getTeamDataOperation().getMembersByTeam(searchString, mDeviceFragmentView.getTeamId(),
      getDevicesCallback(isNoDeviceLayoutApplicable));
  }

  /**
   * Method to get the callback for the devices fetched from database
   *
   * @return {@link IListener<RealmResults<User>>}
   */
  private IListener<RealmResults<User>> getDevicesCallback(final boolean isNoDeviceLayoutApplicable) {
    // Each success resets the list on the view and then rebuilds the adapter. With the flag false
    // and no results, only the recycler view is hidden and the progress and empty-state layouts
    // are left as they were.
    return new IListener<RealmResults<User>>() {
      @Override
      public void onSuccess(RealmResults<User> usersList) {
        LogUtils.d(TAG, "*** FunctionName: getDevicesCallback() : Success : Size : " + usersList.size());

        mDeviceFragmentView.setUsersList(usersList);
        mDeviceFragmentView.setDeviceRecyclerViewAdapter();
        // Example: three users show the list; zero users with the flag true show the empty-state
        // layout; zero users with the flag false only hide the list.
        if (usersList.size() > 0) {
          mDeviceFragmentView.hideNoDevicesLayout();
          mDeviceFragmentView.hideProgressLayout();
          mDeviceFragmentView.showRecyclerView();
        } else {
          mDeviceFragmentView.hideRecyclerView();
          if (isNoDeviceLayoutApplicable) {
            mDeviceFragmentView.showNoDevicesLayout();
            mDeviceFragmentView.hideProgressLayout();
          }
        }
      }

      @Override
      public void onFailure(String message) {
        // Both failure paths show the empty-state layout whatever the flag was.
        LogUtils.e(TAG, "*** FunctionName: getDevicesCallback() : Failure : " + message);

        mDeviceFragmentView.hideProgressLayout();
        mDeviceFragmentView.hideRecyclerView();
        mDeviceFragmentView.showNoDevicesLayout();
      }

      @Override
      public void onFailure(int messageId) {
        LogUtils.e(TAG, "*** FunctionName: getDevicesCallback() : Failure : " + AppUtils.getString(messageId));

        mDeviceFragmentView.hideProgressLayout();
        mDeviceFragmentView.hideRecyclerView();
        mDeviceFragmentView.showNoDevicesLayout();
      }
    };
  }

  /**
   * Method to show or hide the cancel search ImageView
   *
   * @param charSequence
   */
  @Override
  public void showHideCancelImageView(CharSequence charSequence) {

    // The charSequence must be non-null, because length() is called on it directly.
    if (charSequence.length() > 0) mDeviceFragmentView.showCancelSearchImageView();
    else mDeviceFragmentView.hideCancelSearchImageView();
  }

  /**
   * Method to add a new device to the current team
   */
  @Override
  public void addDevice() {
    if (NetworkUtils.hasConnection()) {
      String phoneNumber = mDeviceFragmentView.getPhoneNumber();
      String name = mDeviceFragmentView.getUsername();

      // A null phone number and an empty one both produce the same "empty" error, and the add
      // dialog stays open.
      if (phoneNumber == null) {
        mDeviceFragmentView.showPhoneNumberError(R.string.phone_number_empty);
      } else {
        if (phoneNumber.isEmpty()) mDeviceFragmentView.showPhoneNumberError(R.string.phone_number_empty);
        else {

          final PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
          Phonenumber.PhoneNumber phoneNumberObject = new Phonenumber.PhoneNumber();
          // The view's default country code is the region for numbers given without an
          // international prefix. Any parse exception is logged, sent to crash reporting and shown
          // as an invalid number, and the early return keeps the dialog open.
          try {
            phoneNumberObject = phoneUtil.parse(phoneNumber, mDeviceFragmentView.getDefaultCountryCode());
          } catch (Exception e) {
            LogUtils.e(TAG, "*** FunctionName: Exception: " + e.toString());
            LogUtils.sendCrashlyticsLogError(e);
            mDeviceFragmentView.showPhoneNumberError(R.string.please_enter_valid_number);
            return;
          }
          // Parsing can succeed on a number that is still not valid for its region, so the number
          // needs this second check.
          if (phoneUtil.isValidNumber(phoneNumberObject)) {
            Team currentTeam = mDeviceFragmentView.getCurrentTeam();
            // The organization's object id is needed for the request. Without a team or
            // organization, a generic error snackbar is shown and the dialog is not dismissed.
            if (currentTeam != null && currentTeam.getOrganization() != null) {
              // The add dialog is dismissed before the progress dialog is shown;
              // callbackAfterDeviceAdded hides the progress dialog later.
              mDeviceFragmentView.dismissAddDeviceDialog();
              mDeviceFragmentView.showProgressDialog(R.string.adding_device_please_wait);
              mDownloadAndUpdateUser.addDevicesToTeams(name, currentTeam.getObjectId(), currentTeam.getOrganization().getObjectId(),
                mDeviceFragmentView.isManagerChecked(), callbackAfterDeviceAdded());

              // This analytics event is logged as soon as the request is sent, so it counts
              // attempts whether or not they succeed.
              Answers.getInstance().logCustom(new CustomEvent("DeviceAddedToTeam")
                .putCustomAttribute("teamId", currentTeam.getObjectId())
                .putCustomAttribute("organizationId", currentTeam.getOrganization().getObjectId())
                .putCustomAttribute("asManager", String.valueOf(mDeviceFragmentView.isManagerChecked())));
            } else {
              mDeviceFragmentView.showSnackbar(R.string.error);
            }
          } else mDeviceFragmentView.showPhoneNumberError(R.string.please_enter_valid_number);
        }
      }
    } else {
      // When offline, the dialog is dismissed here, unlike the validation errors above, which
      // leave it open.
      mDeviceFragmentView.dismissAddDeviceDialog();
      mDeviceFragmentView.showSnackbar(R.string.no_internet);
    }
  }

  /**
   * Method to get the callback after the devices are added
   *
   * @return {@link IListener<JsonObject>}
   */
  private IListener<JsonObject> callbackAfterDeviceAdded() {
    // On success the local list is not reloaded here; the view's refetch service is started
    // instead. The two failure paths only hide the progress dialog and show the retry message.
    return new IListener<JsonObject>() {
      @Override
      public void onSuccess(JsonObject response) {
        LogUtils.d(TAG, "*** FunctionName: callbackAfterDeviceAdded:  " + response);

        mDeviceFragmentView.hideProgressDialog();
        mDeviceFragmentView.showSnackbar(R.string.device_addded);

        // start service to refetch the devices
        mDeviceFragmentView.startTeamDataFetchService();
      }

      @Override
      public void onFailure(String message) {
        LogUtils.e(TAG, "*** FunctionName: callbackAfterDeviceAdded:  " + message);

        mDeviceFragmentView.hideProgressDialog();
        mDeviceFragmentView.showSnackbar(R.string.device_not_added_try_again);
      }

      @Override
      public void onFailure(int messageId) {
        LogUtils.e(TAG, "*** FunctionName: callbackAfterDeviceAdded:  " + AppUtils.getString(messageId));

        mDeviceFragmentView.hideProgressDialog();
        mDeviceFragmentView.showSnackbar(R.string.device_not_added_try_again);
      }
    };
  }

  /**
   * Method to remove a user from team
   *
   * @param user {@link User}
   */
  @Override
  public void removeUser(User user) {
    if (NetworkUtils.hasConnection()) {
      // Builds a body of the form {"teamId": <view's team id>, "users": [<user's object id>]} with
      // exactly one user.
      JsonObject removeJsonObject = new JsonObject();
      removeJsonObject.addProperty("teamId", mDeviceFragmentView.getTeamId());
      JsonArray usersJsonArray = new JsonArray();
      usersJsonArray.add(user.getObjectId());
      removeJsonObject.add("users", usersJsonArray);

      mDeviceFragmentView.showProgressDialog(R.string.removing_device_from_team);
      mDownloadAndUpdateUser.removeMembersFromTeam(removeJsonObject, callbackAfterMemberRemoval(user));

      // This is logged when the request is sent, not when it succeeds.
      Answers.getInstance().logCustom(new CustomEvent("DeviceRemovedFromTeam")
        .putCustomAttribute("teamId", mDeviceFragmentView.getTeamId()));
    } else mDeviceFragmentView.showSnackbar(R.string.no_internet);
  }

  /**
   * Method to get the callback after removal of a member
   *
   * @param user {@link User}
   * @return {@link IListener<JsonObject>}
   */
  private IListener<JsonObject> callbackAfterMemberRemoval(final User user) {
    // The user is captured so that the local removal after remote success acts on the same user
    // that was sent to the server.
    return new IListener<JsonObject>() {
      @Override
      public void onSuccess(JsonObject jsonObject) {
        LogUtils.d(TAG, "*** FunctionName: callbackAfterMemberRemoval:  " + jsonObject);

        mDeviceFragmentView.hideProgressDialog();
        // The local removal reports to callbackAfterUserRemovedFromTeam, which calls
        // hideProgressDialog again.
        mDeviceFragmentView.getTeamDataOperation().removeUserFromTeam(mDeviceFragmentView.getTeamId(), user, callbackAfterUserRemovedFromTeam());
      }

      @Override
      public void onFailure(String message) {
        LogUtils.e(TAG, "*** FunctionName: callbackAfterMemberRemoval:  " + message);

        mDeviceFragmentView.hideProgressDialog();
        mDeviceFragmentView.showSnackbar(R.string.device_not_removed_try_again);
      }

      @Override
      public void onFailure(int messageId) {
        LogUtils.e(TAG, "*** FunctionName: callbackAfterMemberRemoval:  " + AppUtils.getString(messageId));

        mDeviceFragmentView.hideProgressDialog();
        mDeviceFragmentView.showSnackbar(R.string.device_not_removed_try_again);
      }
    };
  }

  /**
   * Method to get the callback after the user has been
   * removed from team locally
   *
   * @return {@link IListener<User>}
   */
  private IListener<User> callbackAfterUserRemovedFromTeam() {
    // On success the list is reloaded with the view's current search text, so an active filter is
    // kept. The failure paths only hide the progress dialog and show no message.
    return new IListener<User>() {
      @Override
      public void onSuccess(User user) {

        mDeviceFragmentView.hideProgressDialog();
        mDeviceFragmentView.showSnackbar(R.string.device_removed);

        // fetch and show devices again
        fetchDevicesFromLocalDatabase(mDeviceFragmentView.getSearchString(), true);
      }

      @Override
      public void onFailure(String message) {
        LogUtils.e(TAG, "*** FunctionName: callbackAfterUserRemovedFromTeam:  " + message);

        mDeviceFragmentView.hideProgressDialog();
      }

      @Override
      public void onFailure(int messageId) {
        LogUtils.e(TAG, "*** FunctionName: callbackAfterUserRemovedFromTeam:  " + AppUtils.getString(messageId));

        mDeviceFragmentView.hideProgressDialog();
      }
    };
  }
}
