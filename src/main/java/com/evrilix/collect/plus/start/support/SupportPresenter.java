/*
 * Validates the support form, builds a client ticket and posts it. When an image is attached, it
 * is uploaded first and the returned URL is copied into the ticket. The constructor opens the
 * default Realm used to read the current user. onCreate prefills the contact field, and onDestroy
 * disposes pending requests and closes that Realm, so onDestroy must run when the screen goes
 * away. Both network paths run on the io scheduler and report on the main thread; on failure they
 * hide the dialog and choose a snackbar message by error type.
 */
package com.evrilix.collect.plus.start.support;

import android.content.Context;

import com.evrilix.collect.plus.R;
import com.evrilix.collect.plus.authentication.Authenticator;
import com.evrilix.collect.plus.data.dataOperation.UserDataOperation;
import com.evrilix.collect.plus.data.dataOperation.interfaces.IUserDataOperation;
import com.evrilix.collect.plus.data.model.FileMetaData;
import com.evrilix.collect.plus.data.model.User;
import com.evrilix.collect.plus.data.network.DownloadAndUploadDevice;
import com.evrilix.collect.plus.data.network.DownloadAndUploadMedia;
import com.evrilix.collect.plus.data.network.Exception.RestException;
import com.evrilix.collect.plus.data.network.interfaces.IDownloadAndUpdateMedia;
import com.evrilix.collect.plus.data.network.interfaces.IDownloadAndUploadDevice;
import com.evrilix.collect.plus.data.request.ClientTicket;
import com.evrilix.collect.plus.util.AppUtils;
import com.evrilix.collect.plus.util.DeviceUtils;
import com.evrilix.collect.plus.util.LogUtils;
import com.evrilix.collect.plus.util.ParseUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.realm.Realm;

import java.io.File;

public class SupportPresenter implements ISupportPresenter {
    private static final String TAG = "SupportPresenter";
    private ISupportView supportView;
    private IUserDataOperation userDataOperation;
    private Realm realm;
    private IDownloadAndUploadDevice downloadAndUploadDevice;
    private IDownloadAndUpdateMedia downloadAndUpdateMedia;
    /**
     * Holds the upload and ticket requests so onDestroy can cancel any that are still running.
     */
    private CompositeDisposable compositeDisposable;

    public SupportPresenter(ISupportView supportView) {
        this.supportView = supportView;
        downloadAndUpdateMedia = new DownloadAndUploadMedia();
        downloadAndUploadDevice = new DownloadAndUploadDevice();
        realm = Realm.getDefaultInstance();
        userDataOperation = new UserDataOperation(realm);
        compositeDisposable = new CompositeDisposable();
    }

    @Override
    public void onCreate() {
        // With no stored user, the contact field is left empty.
        User user = userDataOperation.getCurrentUser();

        if (user != null) {
            supportView.setContact(user.getPhone());
        }
    }

    @Override
    public void validateThenSubmit(String queryType, String subject, String description, String phone, File imageFile, Context context) {

        LogUtils.d(TAG, "validateThenSubmit() called with: queryType = [" + queryType + "], note = [" + description + "], contact = [" + phone + "]");
        // Checks run in order and stop at the first failure, so only one error shows at a time.
        // The subject is not trimmed but the description is: a subject of two spaces passes, while
        // a description of two spaces is rejected.
        if (queryType == null || queryType.isEmpty()) {
            supportView.showQueryTypeError(R.string.query_type_error);
            return;
        }

        if (subject == null || subject.isEmpty()) {
            supportView.showSubjectError(R.string.subject_error);
            return;
        }

        if (description == null || description.trim().isEmpty()) {
            LogUtils.d(TAG, "*** FunctionName: validateThenSubmit " + "noteError ");
            supportView.showNoteError(R.string.please_describe_your_issue);
            return;
        }

        // Shown before any network work; every later outcome either hides it or closes the screen
        // through onSubmitSuccess.
        supportView.showProgressDialog(R.string.please_wait, R.string.submitting_ticket);
        ClientTicket ticket = createClientTicket(queryType, subject, description, phone, context);
        // An attachment counts only if the file is non-null and exists; otherwise the ticket is
        // sent without a media URL.
        if (imageFile != null && imageFile.exists()) {
            final String metaData = getFileMeta(imageFile);
            // The upload response's url field is written into the ticket. The same ticket is then
            // passed to submitClientTicket on the main thread, which starts a second request.
            compositeDisposable.add(downloadAndUpdateMedia.rxUploadImageData(imageFile, imageFile.getName(), metaData)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .map(jsonObject -> {
                        // put url in ticket
                        ticket.setMediaUrl(jsonObject.get("url").getAsString());
                        LogUtils.d(TAG, "validateThenSubmit() called with: queryType = [" + queryType + "], note = [" + description + "], contact = [" + phone + "], file = [" + imageFile + "]");
                        return ticket;
                    }).subscribe(this::submitClientTicket, throwable -> {
                        supportView.hideProgressDialog();
                        LogUtils.e(TAG, "validateThenSubmit: ", throwable);
                        // A RestException shows the submit-failed message; any other error shows
                        // the internet-error message.
                        if (throwable instanceof RestException) {
                            supportView.showSnackbar(R.string.submit_ticket_failed);
                        } else {
                            supportView.showSnackbar(R.string.internet_error);
                        }
                    }));
        } else {
            submitClientTicket(ticket);
        }
    }

    @Override
    public void onDestroy() {

        // Disposing first stops late responses from calling into a view that is being destroyed.
        if (compositeDisposable != null && !compositeDisposable.isDisposed()) {
            compositeDisposable.dispose();
        }

        if (realm != null && !realm.isClosed()) {
            realm.close();
        }
    }

    private void submitClientTicket(ClientTicket clientTicket) {

        // The response body is ignored; any success calls onSubmitSuccess, which hides the dialog
        // and closes the screen.
        compositeDisposable.add(downloadAndUploadDevice.postClientTicket(clientTicket)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(jsonObject -> {
                    supportView.onSubmitSuccess();
                }, throwable -> {
                    supportView.hideProgressDialog();
                    LogUtils.e(TAG, "submitClientTicket: ", throwable);
                    if (throwable instanceof RestException) {
                        supportView.showSnackbar(R.string.submit_ticket_failed);
                    } else {
                        supportView.showSnackbar(R.string.internet_error);
                    }
                }));
    }

    private ClientTicket createClientTicket(String queryType,
                                            String subject,
                                            String description,
                                            String phone,
                                            Context context) {
        ClientTicket clientTicket = new ClientTicket();
        clientTicket.setQueryType(queryType);
        // The description is stored trimmed; the phone is sent as typed, even when empty, since it
        // is never validated.
        clientTicket.setDescription(description.trim());
        clientTicket.setPhone(phone);
        clientTicket.setSubject(subject);
        clientTicket.setCreatedBy(AppUtils.getUserPointer());
        // The full name is added only when the current user's record is found locally.
        User user = userDataOperation.fetchCurrentUserData(AppUtils.getCurrentUserId(context));
        if(user != null) {
            clientTicket.setFullName(user.getFullName());
        }

        clientTicket.setDeviceInfo(new DeviceUtils().getDeviceInfoIgnoringPermissions(context));
        return clientTicket;
    }

    /**
     * Serializes the upload metadata to JSON: name and size come from the file, while the
     * extension ".jpeg" and the type "support" are fixed.
     */
    private String getFileMeta(File imageFile) {
        FileMetaData fileMetaData = new FileMetaData();
        fileMetaData.setFilename(imageFile.getName());
        fileMetaData.setCreatedBy(AppUtils.getUser());
        fileMetaData.setMimeType(Authenticator.getImageContentType());
        fileMetaData.setContentType(Authenticator.getImageContentType());
        fileMetaData.setSize(imageFile.length());
        fileMetaData.setExtension(".jpeg");
        fileMetaData.setType("support");

        return ParseUtils.gsonRealm().toJson(fileMetaData);
    }
}
