/*
 * Shows and edits the signed-in user's profile. onCreate builds the interactor and presenter by
 * hand, attaches the activity as the view and has the presenter fill in the fields. A new picture
 * comes from the camera or from a gallery pick. onActivityResult turns either result into a file
 * in the app's media storage, previews it at once and passes its file name to the presenter. The
 * name is sent only when the update button is pressed. The Realm instance opened on create is
 * closed and the presenter is detached on destroy.
 */
package com.evrilix.collect.plus.start.updateProfile;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatDialog;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jakewharton.rxbinding2.view.RxView;
import com.evrilix.collect.plus.R;
import com.evrilix.collect.plus.authentication.Authenticator;
import com.evrilix.collect.plus.base.BaseActivity;
import com.evrilix.collect.plus.data.dataOperation.UserDataOperation;
import com.evrilix.collect.plus.data.model.FileMetaData;
import com.evrilix.collect.plus.data.network.DownloadAndUpdateUser;
import com.evrilix.collect.plus.data.network.DownloadAndUploadMedia;
import com.evrilix.collect.plus.util.ActivityUtils;
import com.evrilix.collect.plus.util.AppUtils;
import com.evrilix.collect.plus.util.CircleImageView;
import com.evrilix.collect.plus.util.ImageUtil;
import com.evrilix.collect.plus.util.LogUtils;
import com.evrilix.collect.plus.util.PreferenceUtils;
import com.evrilix.collect.plus.util.rx.AppSchedulerProvider;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.disposables.CompositeDisposable;
import io.realm.Realm;

import java.io.File;

public class UpdateProfileActivity extends BaseActivity implements IUpdateProfileView
{
    /**
     * Intent extra key under which a request code 1 result carries the saved image's file name;
     * onActivityResult reads it.
     */
    public static final String KEY_CAMERA_IMAGE_DATA = "filename";
    private static final String TAG = "UpdateProfileActivity";
    @BindView(R.id.error_textView)
    TextView              error;
    @BindView(R.id.profile_picture)
    CircleImageView       profilePicture;
    @BindView(R.id.toolbar)
    Toolbar               toolbar;
    @BindView(R.id.title_toolbar)
    TextView              titleToolbar;
    @BindView(R.id.username)
    TextView              phoneNoTextView;
    @BindView(R.id.parent_relative_layout)
    RelativeLayout        parentLinearLayout;
    @BindView(R.id.name)
    EditText              nameEditText;
    @BindView(R.id.country_icon)
    ImageView             countryIconImageView;

    @BindView(R.id.update_profile_button)
    Button                updateProfileButton;

    /**
     * Set in initialize, which onCreate always runs, so it exists for every later click, result
     * callback and onDestroy.
     */
    private IUpdateProfilePresenter<IUpdateProfileView, IUpdateProfileInteractor> updateProfilePresenter;
    private ActivityUtils                                                         mActivityUtils;
    /**
     * Absolute path the camera is asked to write, set by startCamera and read back when request
     * code 3 returns; it is null until a capture has been started.
     */
    private String                                                                uriString;

    /**
     * showProgressDialog replaces this on each call, and dismissProgressDialog sets it to null
     * once the dialog is closed.
     */
    private ProgressDialog progressDialog;
    /**
     * Default Realm instance that backs UserDataOperation; it is opened in initialize and closed
     * in onDestroy.
     */
    private Realm          realm;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_profile);
        // Binding has to happen before initialize, because the click stream and the presenter's
        // first profile load use the bound views.
        setUnbinder(ButterKnife.bind(this));
        initialize();
    }

    private void initialize()
    {
        realm = Realm.getDefaultInstance();
        UserDataOperation userRepository = new UserDataOperation(realm);
        DownloadAndUpdateUser updateUserRepository = new DownloadAndUpdateUser();
        DownloadAndUploadMedia downloadMediaRepository = new DownloadAndUploadMedia();
        // The interactor combines the local Realm store with the user-update and media-upload
        // network helpers.
        UpdateProfileInteractor interactor = new UpdateProfileInteractor(userRepository, updateUserRepository, downloadMediaRepository);
        AppSchedulerProvider schedulerProvider = new AppSchedulerProvider();
        CompositeDisposable compositeDisposable = new CompositeDisposable();
        updateProfilePresenter = new UpdateProfilePresenter<>(interactor, schedulerProvider, compositeDisposable);
        // The view is attached before initializeUserProfile so that the presenter has a screen to
        // push the stored profile into.
        updateProfilePresenter.onAttach(UpdateProfileActivity.this);
        setToolbar();
        setOrientation();
        mActivityUtils = new ActivityUtils(this);
        progressDialog = new ProgressDialog(this);
        updateProfilePresenter.initializeUserProfile();
        UpdateProfileActivity activity = this;
        // Each tap on the picture first runs through a camera and write-storage permission
        // request. The handler then decides from checkSelfPermission rather than from the emitted
        // flag. The subscription is added to the same CompositeDisposable that the presenter was
        // given.
        compositeDisposable.add(RxView
                .clicks(profilePicture)
                .compose(new RxPermissions(this).ensure(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE))
                .subscribe(granted ->
                {
                    // The snackbar shows only when both checks fail. For example, with camera
                    // granted and storage denied, the presenter still starts the picture change.
                    if(ActivityCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED &&
                       ActivityCompat.checkSelfPermission(activity,
                                                          Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
                    {
                        activity.showSnackbar(R.string.camera_permission_profile_image);
                    }
                    else
                    {
                        activity.updateProfilePresenter.initiateProfilePictureChange();
                    }
                }));
    }

    /**
     * Hides the default action-bar title in favour of the custom title view, and maps the back
     * arrow to onBackPressed.
     */
    private void setToolbar()
    {
        setSupportActionBar(toolbar);
        if(getSupportActionBar() != null)
        {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        titleToolbar.setText(R.string.user_profile);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white);
        UpdateProfileActivity activity = this;
        toolbar.setNavigationOnClickListener(v -> activity.onBackPressed());
    }

    @Override
    public void setOrientation()
    {
        // Reads the stored orientation preference. Only Landscape, compared case-insensitively,
        // gives sensor landscape; any other value gives sensor portrait.
        if(PreferenceUtils.getSharedPreferences(this, "orientation")
                          .equalsIgnoreCase("Landscape"))
        {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        }
        else
        {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        }
    }

    @Override
    protected void onDestroy()
    {
        // Realm is closed only if it is still open. The presenter is then detached before the
        // superclass tears the activity down.
        if(realm != null && !realm.isClosed())
        {
            realm.close();
        }
        updateProfilePresenter.onDetach();
        super.onDestroy();
    }

    @Override
    public void onError(int resId)
    {
        error.setVisibility(View.VISIBLE);
        error.setText(resId);
    }

    /**
     * Shows a title-less dialog with camera and gallery options. Each option re-checks its own
     * permission at tap time, starts the capture or picker only if the permission is granted, and
     * dismisses the dialog either way. An option whose view is missing from the layout gets no
     * listener.
     */
    @Override
    public void setupImageChangeChooserDialog()
    {
        final AppCompatDialog dialog = new AppCompatDialog(this, R.style.AppCompatDialogTheme);
        dialog.supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.image_chooser_dialog);

        TextView cameraTextView = dialog.findViewById(R.id.camera_textView);
        TextView galleryTextView = dialog.findViewById(R.id.gallery_textView);

        if(cameraTextView != null)
        {
            UpdateProfileActivity activity = this;
            cameraTextView.setOnClickListener(view ->
                                              {
                                                  if(ActivityCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) ==
                                                     PackageManager.PERMISSION_GRANTED)
                                                  {
                                                      activity.startCamera();
                                                  }
                                                  else
                                                  {
                                                      activity.showSnackbar(R.string.camera_permission_rejected);
                                                  }
                                                  dialog.dismiss();
                                              });
        }
        if(galleryTextView != null)
        {
            UpdateProfileActivity activity = this;
            galleryTextView.setOnClickListener(view ->
                                               {
                                                   // The gallery is gated on write-storage permission
                                                   // here, while its result is gated on read-storage
                                                   // permission in onActivityResult.
                                                   if(ActivityCompat.checkSelfPermission(activity,
                                                                                         Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
                                                      PackageManager.PERMISSION_GRANTED)
                                                   {
                                                       activity.startFilePicker();
                                                   }
                                                   else
                                                   {
                                                       activity.showSnackbar(R.string.external_storage_permission_rejected);
                                                   }
                                                   dialog.dismiss();
                                               });
        }

        dialog.show();
    }

    public void startCamera()
    {
        // Builds a unique target path under the app's files directory of the form
        // files/media/<userId>_<millis>.jpeg. The path is kept in uriString so the image can be
        // found again after the camera returns.
        uriString = getFilesDir()
                            .getAbsolutePath() + "/media/" + AppUtils
                .getCurrentUserId(this) + "_" + String.valueOf(System.currentTimeMillis()) + ".jpeg";
        mActivityUtils.navigateToCameraActivity("profileUpdate", false, uriString);
    }

    public void startFilePicker()
    {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_PICK);
        // Request code 2 routes the picked image to the gallery branch of onActivityResult.
        startActivityForResult(Intent.createChooser(intent, "Complete action using"), 2);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Any non-OK result, including a cancelled pick or capture, only shows a toast and leaves
        // the current picture as it was.
        if(resultCode == RESULT_OK)
        {
            if(requestCode == 2)
            {
                if(ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)
                {
                    // The returned URI points outside the app; onImageClickCallback copies it into
                    // app storage before anything else uses it.
                    Uri selectedImageUri = data.getData();
                    if(selectedImageUri != null)
                    {
                        onImageClickCallback(selectedImageUri);
                    }
                    else
                    {
                        showToastMessage(R.string.error);
                    }
                }
                else
                {
                    showSnackbar(R.string.external_storage_permission_rejected);
                }
            }
            else if(requestCode == 1)
            {
                // A code 1 result names the saved file in the KEY_CAMERA_IMAGE_DATA extra. The
                // file is looked up in media storage, and if it is missing the user gets a
                // device-issue toast instead.
                File imageFile = ImageUtil.loadMediaFromStorage(this, data.getStringExtra(KEY_CAMERA_IMAGE_DATA));
                if(imageFile != null)
                {
                    onImageClickCallbackFromCamera(imageFile, data.getStringExtra(KEY_CAMERA_IMAGE_DATA));
                }
                else
                {
                    showToastMessage(R.string.device_issue_profile_update);
                }
            }
            else if(requestCode == 3)
            {
                // Code 3 depends on the uriString set by startCamera. If that path is unset or no
                // file was written there, the user gets a device-issue toast and nothing is
                // updated.
                if(uriString == null)
                {
                    showToastMessage(R.string.device_issue_profile_update);
                }
                else
                {
                    File imageFile = new File(uriString);
                    if(imageFile.exists())
                    {
                        // Only the file name, not the full path, is passed on, because stored
                        // media are looked up by name.
                        onImageClickCallbackFromCamera(imageFile, imageFile.getName());
                    }
                    else
                    {
                        showToastMessage(R.string.device_issue_profile_update);
                    }
                }
            }
        }
        else
        {
            showToastMessage(R.string.unable_to_update_profile_picture);
        }
    }

    /**
     * Previews the image reloaded from media storage by its file name, then hands that name to the
     * presenter to upload and save.
     */
    private void onImageClickCallbackFromCamera(File file, String fileName)
    {
        LogUtils.d(TAG, "*** FunctionName: onImageCallbackFromCamera(): File path : " + file.getPath());
        setProfilePicture(ImageUtil.loadMediaFileFromStorage(UpdateProfileActivity.this, fileName));
        updateProfilePresenter.updateUserProfilePhoto(fileName);
    }

    private void onImageClickCallback(Uri selectedImageUri)
    {
        // Gives the picked image a fresh name of the same userId_millis.jpeg form that startCamera
        // uses, and copies it into media storage at high quality. It then reloads the file from
        // storage so that the preview and the upload both use the app's copy.
        String fileName = AppUtils.getCurrentUserId(this) + "_" + String.valueOf(System.currentTimeMillis()) + ".jpeg";
        ImageUtil.saveMediaUri(getContentResolver(), selectedImageUri, "high", fileName);
        File imageFile = ImageUtil.loadMediaFileFromStorage(this, fileName);
        if(imageFile != null)
        {
            setProfilePicture(imageFile);
            updateProfilePresenter.updateUserProfilePhoto(fileName);
        }
        else
        {
            // The copy could not be loaded back, so any open progress dialog is closed and the
            // user sees a generic error toast.
            dismissProgressDialog();
            showToastMessage(R.string.error);
        }
    }

    @Override
    public void showProgressDialog()
    {
        // Each call builds a new indeterminate, non-cancelable dialog, so only
        // dismissProgressDialog can close it.
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle(R.string.updating_profile);
        progressDialog.setMessage(getString(R.string.please_wait_profile_update));
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    @Override
    public void dismissProgressDialog()
    {
        // Does nothing when no dialog is showing. Clearing the field lets a later
        // showProgressDialog start fresh.
        if(progressDialog != null && progressDialog.isShowing())
        {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    @Override
    public void setPhoneNo(String phoneNo)
    {
        phoneNoTextView.setText(phoneNo);
    }

    @Override
    public void setProfilePicture(File file)
    {
        // Previews a local file with network policy OFFLINE, fitted and centre-cropped, with the
        // default avatar shown while it loads.
        Picasso
                .with(this)
                .load(file)
                .networkPolicy(NetworkPolicy.OFFLINE)
                .fit()
                .centerCrop()
                .placeholder(R.drawable.ic_user_profile)
                .into(profilePicture);
    }

    @Override
    public void setProfilePicture(String imageURL)
    {
        // Loads the remote picture by URL with the same fit, crop and placeholder as the file
        // version.
        Picasso
                .with(this)
                .load(imageURL)
                .fit()
                .centerCrop()
                .placeholder(R.drawable.ic_user_profile)
                .into(profilePicture);
    }

    @Override
    public String getName()
    {
        return nameEditText.getText().toString();
    }

    @Override
    public void setName(String name)
    {
        nameEditText.setText(name);
    }

    @Override
    public void showToastMessage(int resId)
    {
        LogUtils.showCenteredToast(this, getString(resId));
    }

    /**
     * Sends the current text of the name field; whatever checking and saving happens is up to the
     * presenter.
     */
    @OnClick(R.id.update_profile_button)
    public void onUpdateProfileClicked()
    {
        updateProfilePresenter.updateUserProfileName(nameEditText.getText().toString());
    }

    @Override
    public void onError(String errorMessage)
    {
        this.error.setVisibility(View.VISIBLE);
        this.error.setText(errorMessage);
    }

    @Override
    public void showSnackbar(int messageStringId)
    {
        // Long snackbar whose OK action has an empty listener, so tapping OK only dismisses the
        // message.
        Snackbar snackbar = Snackbar.make(parentLinearLayout, messageStringId, Snackbar.LENGTH_LONG).setAction(R.string.button_ok,
                                                                                                               new View.OnClickListener()
                                                                                                               {
                                                                                                                   @Override
                                                                                                                   public void onClick(View v)
                                                                                                                   {

                                                                                                                   }
                                                                                                               });
        snackbar.setActionTextColor(getResources().getColor(R.color.SC));
        snackbar.show();
    }

    @Override
    public void showSnackbar(String messageString)
    {
        Snackbar snackbar = Snackbar.make(parentLinearLayout, messageString, Snackbar.LENGTH_LONG).setAction(R.string.button_ok,
                                                                                                              new View.OnClickListener()
                                                                                                              {
                                                                                                                  @Override
                                                                                                                  public void onClick(View v)
                                                                                                                  {

                                                                                                                  }
                                                                                                              });
        snackbar.setActionTextColor(getResources().getColor(R.color.SC));
        snackbar.show();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_update_profile, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        int id = item.getItemId();

        // Reset opens the password reset screen tagged with its origin, and finishes this activity
        // so that going back does not return here. The item is still passed on to the superclass.
        if(id == R.id.reset)
        {
            mActivityUtils.navigateToResetPasswordActivity("updateProfile");
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showCountry(String countryCode)
    {
        // A null code leaves the flag unchanged. Otherwise the code is lowercased into a drawable
        // name, so IN becomes flag_in.
        if(countryCode == null)
        {
            return;
        }
        int id = AppUtils.getResIdByDrawableName(this, "flag_" + countryCode.toLowerCase());
        countryIconImageView.setImageResource(id);
    }

    @Override
    public String getCountryCode(String phone)
    {
        return AppUtils.getCountryCodeFromPhone(this, phone);
    }

    @Override
    public File getImageFile(String fileName)
    {
        return ImageUtil.loadMediaFromStorage(this, fileName);
    }

    @Override
    public void refreshProfile()
    {
        updateProfilePresenter.initializeUserProfile();
    }

    /**
     * Builds upload metadata for a stored image from its file name. The size comes from the file
     * on disk, the content and MIME type come from Authenticator, and the extension (.jpeg) and
     * type (profilePicture) are fixed. The result is serialised to JSON with Gson. The named file
     * has to be present in media storage, because its length is read.
     */
    @Override
    public String getFileMeta(String uri)
    {
        File file = getImageFile(uri);
        FileMetaData fileMetaData = new FileMetaData();
        fileMetaData.setFilename(uri);
        fileMetaData.setCreatedBy(AppUtils.getUser());
        fileMetaData.setMimeType(Authenticator.getImageContentType());
        fileMetaData.setContentType(Authenticator.getImageContentType());
        fileMetaData.setSize(file.length());
        fileMetaData.setExtension(".jpeg");
        fileMetaData.setType("profilePicture");
        Gson gson = new Gson();
        return gson.toJson(fileMetaData);
    }
}
