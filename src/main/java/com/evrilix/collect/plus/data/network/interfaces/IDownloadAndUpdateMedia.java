/*
 * Contract for moving media between app and server. It covers uploading zip archives, images,
 * audio, video, general files and backups tied to a response and form, fetching the device's
 * global IP, and checking which images are already uploaded. Some uploads come in both a listener
 * form and an RxJava Single form.
 */
package com.evrilix.collect.plus.data.network.interfaces;

import com.google.gson.JsonObject;
import com.evrilix.collect.plus.util.listener.IListener;

import io.reactivex.Single;

import java.io.File;

public interface IDownloadAndUpdateMedia {

    /**
     * Blocking overload: it returns the server JSON directly or throws, instead of reporting to a
     * listener.
     */
    JsonObject uploadZip(File file, String responseId, String formId) throws Exception;

    void uploadZip(File file, String responseId, String formId, IListener<JsonObject> listener);

    void uploadImageData(File imageFile, String responseId, String formId, IListener<JsonObject> listener);

    Single<JsonObject> rxUploadImageData(File imageFile, String responseId, String formId);

    Single<JsonObject> uploadFileData(File file, String responseId,
                                      String formId, String mediaType);

    void uploadBackupData(File file, String projectName, String backupId, IListener<JsonObject> listener);

    void uploadAudioData(File audioFile, String responseId, String formId, IListener<JsonObject> listener);

    void uploadVideoData(File videoFile, String responseId, String formId, IListener<JsonObject> listener);

    Single<String> getGlobalIp();

    Single<JsonObject> checkUploadedImages(JsonObject request);
}
