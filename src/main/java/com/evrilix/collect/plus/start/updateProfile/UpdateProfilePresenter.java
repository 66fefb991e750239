/*
 * Shows and edits the signed-in user's profile: it fills the view with the current user's name,
 * phone, the country the view derives from that phone, and picture, and it sends name or photo
 * edits through reactive chains. Each edit runs on the io scheduler, reports back on the ui
 * scheduler, and is added to the base presenter's shared CompositeDisposable. A photo edit first
 * uploads the image, then writes the returned URL into the user's imageLink, saves the user, and
 * refills the view from the saved copy.
 */
package com.evrilix.collect.plus.start.updateProfile;

import android.util.Log;

import com.evrilix.collect.plus.R;
import com.evrilix.collect.plus.base.BasePresenter;
import com.evrilix.collect.plus.data.model.User;
import com.evrilix.collect.plus.util.NetworkUtils;
import com.evrilix.collect.plus.util.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import java.io.File;

public class UpdateProfilePresenter<V extends IUpdateProfileView, I extends IUpdateProfileInteractor>
    extends BasePresenter<V, I> implements IUpdateProfilePresenter<V, I> {

  private final String TAG = UpdateProfilePresenter.class.getSimpleName();

  public UpdateProfilePresenter(
      I interactor, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
    super(interactor, schedulerProvider, compositeDisposable);
  }

  //Setup User Basic Information Like Name and Phone Number
  @Override public void initializeUserProfile() {
    // Unlike the overload that takes a user, this variant never dismisses the progress dialog.
    // Each field is pushed only when non-null, so a missing value leaves the view's current
    // content in place.
    User user = getInteractor().getCurrentUser();
    if (user != null) {
      String name = user.getFullName();
      String phoneNo = user.getPhone();
      if (name != null) {
        getMvpView().setName(name);
      }
      if (phoneNo != null) {
        getMvpView().setPhoneNo(phoneNo);
        // The view works out the country from the phone number, so no country is shown when the
        // phone is absent or unrecognised.
        String country = getMvpView().getCountryCode(phoneNo);
        if (country != null) {
          getMvpView().showCountry(country);
        }
      }
      if (user.getImageLink() != null && !user.getImageLink().isEmpty()) {
        getMvpView().setProfilePicture(user.getImageLink());
      }
    } else {
      getMvpView().showSnackbar(R.string.error);
    }
  }

  /**
   * This overload is the success path of the photo chain, which is why it ends by dismissing the
   * progress dialog.
   */
  @Override public void initializeUserProfile(User user) {
    if (user != null) {
      String name = user.getFullName();
      String phoneNo = user.getPhone();
      if (name != null) {
        getMvpView().setName(name);
      }
      if (phoneNo != null) {
        getMvpView().setPhoneNo(phoneNo);
        String country = getMvpView().getCountryCode(phoneNo);
        if (country != null) {
          getMvpView().showCountry(country);
        }
      }
      if (user.getImageLink() != null && !user.getImageLink().isEmpty()) {
        getMvpView().setProfilePicture(user.getImageLink());
      }
    } else {
      getMvpView().showSnackbar(R.string.error);
    }
    // This runs even for a null user, so the dialog opened by updateUserProfilePhoto is always
    // closed.
    getMvpView().dismissProgressDialog();
  }

  @Override public void updateUserProfileName(String name) {
    // validateName reports the error to the view itself, so this only has to stop.
    if (!validateName(name)) {
      return;
    }

    getMvpView().showProgressDialog();
    // updateAndGetUser returns the user with fullName changed, and rxSave persists it. Any failure
    // in either step ends in the generic error snackbar.
    getCompositeDisposable().add(getInteractor().updateAndGetUser("fullName", name)
        .flatMap(getInteractor()::rxSave)
        .subscribeOn(getSchedulerProvider().io())
        .observeOn(getSchedulerProvider().ui())
        .subscribe(user -> {
          getMvpView().dismissProgressDialog();
          getMvpView().showToastMessage(R.string.update_profile_successful);
        }, e -> showErrorAndHideProgressDialog(R.string.error)));
  }

  @Override public void updateUserProfilePhoto(String path) {
    if (!validatePicture(path)) {
      return;
    }
    getMvpView().showProgressDialog();
    File file = getMvpView().getImageFile(path);
    String fileMeta = getMvpView().getFileMeta(path);
    getCompositeDisposable().add(getInteractor().rxUploadImageData(file, path, fileMeta)
        .flatMap(response -> {
          // An empty URL throws inside the flatMap. RxJava turns that into an error signal, so it
          // reaches the error callback below instead of crashing.
          String url = response.get("url").getAsString();
          if (url != null && !url.isEmpty()) {
            return getInteractor().updateAndGetUser("imageLink", url);
          }
          throw new NullPointerException();
        })
        .flatMap(getInteractor()::rxSave)
        .subscribeOn(getSchedulerProvider().io())
        .observeOn(getSchedulerProvider().ui())
        .subscribe(user -> {
          // Refilling from the saved user shows the new picture and closes the progress dialog.
          initializeUserProfile(user);
          getMvpView().showToastMessage(R.string.update_profile_successful);
        }, e -> {
          Log.d(TAG, "updateUserProfilePhoto()error = [" + e + "]");
          getMvpView().dismissProgressDialog();
          // Every failure, including a rejected upload or a missing URL, is reported with the
          // no-internet message.
          getMvpView().onError(R.string.update_profile_error_no_internet);
        }));
  }

  private void showErrorAndHideProgressDialog(int messageResId) {
    getMvpView().dismissProgressDialog();
    getMvpView().showSnackbar(messageResId);
  }

  @Override public void initiateProfilePictureChange() {
    // Checking the connection first keeps the image chooser from opening when the upload could not
    // run.
    if (NetworkUtils.hasConnection()) {
      getMvpView().setupImageChangeChooserDialog();
    } else {
      getMvpView().showToastMessage(R.string.update_profile_error_no_internet);
    }
  }

  private boolean validateName(String name) {
    if (name == null || name.isEmpty()) {
      getMvpView().onError(R.string.empty_name_error);
      return false;
    }
    return true;
  }

  private boolean validatePicture(String path) {
    if (getMvpView().getImageFile(path) != null) {
      return true;
    }
    getMvpView().showToastMessage(R.string.unable_to_update_profile_picture);
    getMvpView().dismissProgressDialog();
    return false;
  }
}
