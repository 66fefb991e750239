/*
 * Uploads local files to the server as a multipart request and reports the server's JSON reply,
 * using the RestClient built with "upload_media". The file goes in a part named "media" with the
 * given URI as its filename, and the metadata string goes in an "application/json" part. Callback
 * methods enqueue the call and accept only HTTP 200 or 201, while Single-based and throwing
 * methods run the call synchronously and accept any 2xx code through isSuccessful. Failures are
 * logged, most are sent to Crashlytics, and they come back as the error body text or an exception.
 * The class also posts a JSON object to the "checkFileUpload" client and fetches the device's
 * public IP from a public echo service.
 */
package com.evrilix.collect.plus.data.network;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.evrilix.collect.plus.authentication.Authenticator;
import com.evrilix.collect.plus.configuration.DebugInitializer;
import com.evrilix.collect.plus.data.network.Exception.MediaUploadException;
import com.evrilix.collect.plus.data.network.Exception.RestException;
import com.evrilix.collect.plus.data.network.interfaces.IDownloadAndUpdateMedia;
import com.evrilix.collect.plus.data.restService.RestClient;
import com.evrilix.collect.plus.util.LogUtils;
import com.evrilix.collect.plus.util.listener.IListener;

import io.reactivex.SingleOnSubscribe;
import io.reactivex.Single;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds no per-instance state, so one instance can be shared; each request builds its own
 * RestClient.
 */
public class DownloadAndUploadMedia implements IDownloadAndUpdateMedia {

  private static final String TAG = DownloadAndUploadMedia.class.getSimpleName();

  /**
   * Checks the file, builds the two-part request and enqueues it, so the result reaches
   * mediaCallback later on Retrofit's callback rather than before this method returns.
   */
  @Override
  public void uploadImageData(File image, String imageUri, String metaData,
      final IListener<JsonObject> mediaCallback) {
    // A null, missing or zero-length file fails at once through the listener and Crashlytics, and
    // no network request is made.
    if (image == null || !image.exists() || image.length() == 0L) {
      mediaCallback.onFailure("File Not Found Exception : image");
      LogUtils.sendCrashlyticsLogError(new MediaUploadException("File Not Found Exception : image"));
      return;
    }
    LogUtils.d(TAG, "filemeta data: " + metaData);
    RequestBody fileBody = RequestBody.create(MediaType.parse(Authenticator.getImageContentType()), image);
    try {
      // For a file-backed body, OkHttp reports the file's current length, so this catches a file
      // that became empty after the check above.
      if (fileBody.contentLength() == 0L) {
        LogUtils.sendCrashlyticsLogError(new RestException("Request content length is 0"));
        mediaCallback.onFailure("Request content length is 0");
        return;
      }
    } catch (IOException ignore) {
      // length could not be determined; the upload goes ahead
    }
    // The server receives imageUri as the filename of the "media" part, not as a separate field.
    MultipartBody.Part imageFile = MultipartBody.Part.createFormData("media", imageUri, fileBody);
    // The metadata string is sent as given, without any check that it is valid JSON.
    RequestBody description = RequestBody.create(MediaType.parse("application/json"), metaData);
    new RestClient("upload_media").get()
        .uploadMediaDataFile(imageFile, description)
        .enqueue(new Callback<JsonObject>() {
          @Override
          public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
            // Only 201 and 200 count as success, so any other code, including other 2xx codes,
            // takes the else branch.
            if (response.code() == HttpURLConnection.HTTP_CREATED
                || response.code() == HttpURLConnection.HTTP_OK) {
              LogUtils.d(TAG, "*** FunctionName: Response code : "
                  + response.code()
                  + " \nresponse body "
                  + response.body());
              mediaCallback.onSuccess(response.body());
            } else {
              try {
                LogUtils.e(TAG, "*** FunctionName: Response code : "
                    + response.code()
                    + " \nresponse error "
                    + response.errorBody());
                // The error body can be read only once, so its text is kept and reused for both
                // the Crashlytics report and the listener.
                String errorBody = response.errorBody().string();
                LogUtils.sendCrashlyticsLogError(new MediaUploadException(
                    "Media upload failure : Response code : " + response.code() + " : " + errorBody));
                mediaCallback.onFailure(errorBody);
              } catch (IOException e) {
                e.printStackTrace();
                LogUtils.sendCrashlyticsLogError(e);
                mediaCallback.onFailure(e.toString());
              }
            }
          }

          // Retrofit calls this when no HTTP response was obtained, such as a network error or a
          // failure converting the reply, so there is no status code to report.
          @Override
          public void onFailure(Call<JsonObject> call, Throwable t) {
            LogUtils.e(TAG, "*** FunctionName: Image upload failed" + t.toString());
            LogUtils.sendCrashlyticsLogError(new MediaUploadException(t.toString()));
            mediaCallback.onFailure(t.toString());
          }
        });
  }

  /**
   * This is a lazy, blocking form of the image upload: nothing is sent until subscription, and
   * execute runs on the subscribing thread. There is no file check here, so any exception thrown
   * in the lambda reaches the subscriber as onError through Single.create.
   */
  @Override
  public Single<JsonObject> rxUploadImageData(File image, String imageUri, String metaData) {
    return Single.create((SingleOnSubscribe<JsonObject>) emitter -> {
      LogUtils.d(TAG, "filemeta data: " + metaData);
      RequestBody fileBody = RequestBody.create(MediaType.parse(Authenticator.getImageContentType()), image);
      MultipartBody.Part partImage = MultipartBody.Part.createFormData("media", imageUri, fileBody);
      RequestBody description = RequestBody.create(MediaType.parse("application/json"), metaData);
      Response<JsonObject> responseFromServer = new RestClient("upload_media").get()
          .uploadMediaDataFile(partImage, description)
          .execute();
      // isSuccessful accepts any code from 200 to 299, which is wider than the 200/201 test used
      // by the callback variants.
      if (responseFromServer.isSuccessful()) {
        LogUtils.d(TAG, "*** FunctionName: Response code : "
            + responseFromServer.code()
            + " \nresponse body "
            + responseFromServer.body());
        emitter.onSuccess(responseFromServer.body());
      } else {
        try {
          // The error body is expected to be a JSON object with an "error" string, so
          // {"error":"quota"} gives RestException("quota"). A body that is not JSON, or that has
          // no "error" key, emits the JSONException itself.
          JSONObject errorJson
              = new JSONObject(responseFromServer.errorBody().string());
          emitter.onError(new RestException(errorJson.getString("error")));
        } catch (JSONException | IOException e) {
          emitter.onError(e);
        }
      }
    });
  }

  /**
   * This follows the same flow as uploadImageData, with the audio content type and without the
   * second length check on the request body.
   */
  @Override
  public void uploadAudioData(File audio, String uri, String metaData,
      final IListener<JsonObject> mediaCallback) {
    // The guard runs before any request is built, so a missing or empty audio file never reaches
    // the network.
    if (audio == null || !audio.exists() || audio.length() == 0L) {
      mediaCallback.onFailure("File Not Found Exception");
      LogUtils.sendCrashlyticsLogError(new MediaUploadException("File Not Found Exception : audio"));
      return;
    }
    LogUtils.d(TAG, "filemeta data: " + metaData);
    RequestBody fileBody = RequestBody.create(MediaType.parse(Authenticator.getAudioContentType()), audio);
    RequestBody description = RequestBody.create(MediaType.parse("application/json"), metaData);
    MultipartBody.Part audioFile = MultipartBody.Part.createFormData("media", uri, fileBody);
    new RestClient("upload_media").get()
        .uploadMediaDataFile(audioFile, description)
        .enqueue(new Callback<JsonObject>() {
          @Override
          public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

            if (response.code() == HttpURLConnection.HTTP_CREATED
                || response.code() == HttpURLConnection.HTTP_OK) {
              LogUtils.d(TAG, "*** FunctionName: Response code : "
                  + response.code()
                  + " \nresponse body "
                  + response.body());
              mediaCallback.onSuccess(response.body());
            } else {
              try {
                LogUtils.e(TAG, "*** FunctionName: Response code : "
                    + response.code()
                    + " \nresponse error "
                    + response.errorBody());
                // The error text is read once and then shared by the Crashlytics report and the
                // listener.
                String errorBody = response.errorBody().string();
                LogUtils.sendCrashlyticsLogError(new MediaUploadException(
                    "Audio upload failure : Response code : " + response.code() + " : " + errorBody));
                mediaCallback.onFailure(errorBody);
              } catch (IOException e) {
                e.printStackTrace();
                LogUtils.sendCrashlyticsLogError(e);
                mediaCallback.onFailure(e.toString());
              }
            }
          }

          @Override
          public void onFailure(Call<JsonObject> call, Throwable t) {
            LogUtils.e(TAG, "*** FunctionName: Audio upload failed" + t.toString());
            LogUtils.sendCrashlyticsLogError(new MediaUploadException(t.toString()));
            mediaCallback.onFailure(t.toString());
          }
        });
  }

  /**
   * This is the callback form of the zip upload, and its result handling matches the audio upload.
   */
  @Override public void uploadZip(File zip, String zipUri, String zipMetaData,
      IListener<JsonObject> mediaCallback) {
    // A missing or empty zip fails through the listener before any request is built.
    if (zip == null || !zip.exists() || zip.length() == 0L) {
      mediaCallback.onFailure("File Not Found Exception");
      LogUtils.sendCrashlyticsLogError(new MediaUploadException(
          "File Not Found Exception : zip"));
      return;
    }
    LogUtils.d(TAG, "filemeta data: " + zipMetaData);
    RequestBody fileBody = RequestBody.create(MediaType.parse(Authenticator.getZipContentType()), zip);
    RequestBody description = RequestBody.create(MediaType.parse("application/json"), zipMetaData);
    MultipartBody.Part zipFile = MultipartBody.Part.createFormData("media", zipUri, fileBody);
    new RestClient("upload_media").get()
        .uploadMediaDataFile(zipFile, description)
        .enqueue(new Callback<JsonObject>() {
          @Override
          public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
            // Here too, only 200 and 201 reach onSuccess.
            if (response.code() == HttpURLConnection.HTTP_CREATED
                || response.code() == HttpURLConnection.HTTP_OK) {
              LogUtils.d(TAG, "*** FunctionName: Response code : "
                  + response.code()
                  + " \nresponse body "
                  + response.body());
              mediaCallback.onSuccess(response.body());
            } else {
              try {
                LogUtils.e(TAG, "*** FunctionName: Response code : "
                    + response.code()
                    + " \nresponse error "
                    + response.errorBody());
                String errorBody = response.errorBody().string();
                LogUtils.sendCrashlyticsLogError(new MediaUploadException(
                    "Audio upload failure : Response code : " + response.code() + " : " + errorBody));
                mediaCallback.onFailure(errorBody);
              } catch (IOException e) {
                e.printStackTrace();
                LogUtils.sendCrashlyticsLogError(e);
                mediaCallback.onFailure(e.toString());
              }
            }
          }

          @Override
          public void onFailure(Call<JsonObject> call, Throwable t) {
            LogUtils.e(TAG, "*** FunctionName: Audio upload failed" + t.toString());
            LogUtils.sendCrashlyticsLogError(new MediaUploadException(t.toString()));
            mediaCallback.onFailure(t.toString());
          }
        });
  }

  /**
   * This blocking form runs on the caller's thread and returns the parsed body for any 2xx code.
   * It throws otherwise, so the caller handles failures through exceptions rather than a listener.
   */
  @Override public JsonObject uploadZip(File zip, String zipUri, String zipMetaData) throws Exception {
    if (zip == null || !zip.exists() || zip.length() == 0L) {
      LogUtils.sendCrashlyticsLogError(new MediaUploadException(
          "File Not Found Exception : zip"));
      // The file problem is logged to Crashlytics and then thrown, so the caller sees the same
      // message the callback form would pass to onFailure.
      throw new MediaUploadException("File Not Found Exception");
    }
    LogUtils.d(TAG, "filemeta data: " + zipMetaData);
    RequestBody fileBody = RequestBody.create(MediaType.parse(Authenticator.getZipContentType()), zip);
    RequestBody description = RequestBody.create(MediaType.parse("application/json"), zipMetaData);
    MultipartBody.Part zipFile = MultipartBody.Part.createFormData("media", zipUri, fileBody);

    Response<JsonObject> response = new RestClient("upload_media").get()
        .uploadMediaDataFile(zipFile, description)
        .execute();
    if (response.isSuccessful()) {
      LogUtils.d(TAG, "*** FunctionName: Response code : "
          + response.code()
          + " \nresponse body "
          + response.body());
      return response.body();
    } else {
      try {
        LogUtils.e(TAG, "*** FunctionName: Response code : "
            + response.code()
            + " \nresponse error "
            + response.errorBody());
        String errorBody = response.errorBody().string();
        LogUtils.sendCrashlyticsLogError(new MediaUploadException(
            "Audio upload failure : Response code : " + response.code() + " : " + errorBody));
        // The server's raw error text becomes the RestException message.
        throw new RestException(errorBody);
      } catch (IOException e) {
        e.printStackTrace();
        LogUtils.sendCrashlyticsLogError(e);
        // The same IOException is rethrown after logging, so the caller still sees the original
        // failure.
        throw e;
      }
    }
  }

  /**
   * The request body is logged when this method is called, but the network call waits until the
   * Single is subscribed.
   */
  @Override public Single<JsonObject> checkUploadedImages(JsonObject jsonObject) {
    LogUtils.d(TAG, "*** FunctionName: checkUploadedImages: Request body : " + jsonObject);
    return Single.create((SingleOnSubscribe<JsonObject>) emitter -> {
      // This uses a separate RestClient key from the uploads and sends jsonObject as the request.
      Response<JsonObject> serverResponse = new RestClient("checkFileUpload").get()
          .checkFileUpload(jsonObject)
          .execute();
      LogUtils.d(TAG, "*** FunctionName: checkUploadedImages: Response code: "
          + serverResponse.code());
      if (serverResponse.isSuccessful()) {
        LogUtils.d(TAG,
            "*** FunctionName: checkUploadedImages: Response body: " + serverResponse.body());
        emitter.onSuccess(serverResponse.body());
      } else {
        try {
          // Any failure while reading or parsing the error body, including a missing "error" key,
          // is caught by the broad catch and emitted instead of the server message.
          JSONObject errorJson = new JSONObject(serverResponse.errorBody().string());
          emitter.onError(new RestException(errorJson.getString("error")));
        } catch (Exception e) {
          emitter.onError(e);
        }
      }
    });
  }

  /**
   * Sends the file with the text content type and has no file guard. On an HTTP error it logs at
   * debug level and passes the raw error body on without a Crashlytics report.
   */
  @Override
  public void uploadBackupData(File backup, String backupUri, String backupMetaData,
      final IListener<JsonObject> mediaCallback) {
    LogUtils.d(TAG, "filemeta data: " + backupMetaData);
    RequestBody fileBody = RequestBody.create(MediaType.parse(Authenticator.getTextContentType()), backup);
    RequestBody description = RequestBody.create(MediaType.parse("application/json"), backupMetaData);
    MultipartBody.Part backupFile = MultipartBody.Part.createFormData("media", backupUri, fileBody);
    new RestClient("upload_media").get()
        .uploadMediaDataFile(backupFile, description)
        .enqueue(new Callback<JsonObject>() {
          @Override
          public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
            if (response.code() == HttpURLConnection.HTTP_CREATED
                || response.code() == HttpURLConnection.HTTP_OK) {
              LogUtils.d(TAG, "*** FunctionName: Response code : "
                  + response.code()
                  + " \nresponse body "
                  + response.body());
              mediaCallback.onSuccess(response.body());
            } else {
              LogUtils.d(TAG, "*** FunctionName: Response code : "
                  + response.code()
                  + " \nresponse error "
                  + response.errorBody());
              try {
                // The listener gets the server's raw error text.
                mediaCallback.onFailure(response.errorBody().string());
              } catch (IOException e) {
                e.printStackTrace();
                LogUtils.sendCrashlyticsLogError(e);
                mediaCallback.onFailure(e.toString());
              }
            }
          }

          @Override
          public void onFailure(Call<JsonObject> call, Throwable t) {
            LogUtils.d(TAG, "*** FunctionName: Backup upload failed" + t.toString());
            // Unlike the other uploads, the throwable itself is sent to Crashlytics instead of
            // being wrapped in a MediaUploadException.
            LogUtils.sendCrashlyticsLogError(t);
            mediaCallback.onFailure(t.toString());
          }
        });
  }

  /**
   * The metadata is logged before the file check, so it appears in the log even when the upload is
   * rejected.
   */
  @Override
  public void uploadVideoData(File video, String videoUri, String metaData,
      final IListener<JsonObject> mediaCallback) {
    LogUtils.d(TAG, "filemeta data: " + metaData);

    // A null, missing or empty video fails through the listener and Crashlytics without a network
    // call.
    if (video == null || !video.exists() || video.length() == 0) {
      mediaCallback.onFailure("File Not Found Exception");
      LogUtils.sendCrashlyticsLogError(new MediaUploadException("File Not Found Exception : video"));
      return;
    }
    RequestBody fileBody = RequestBody.create(MediaType.parse(Authenticator.getVideoContentType()), video);
    RequestBody description = RequestBody.create(MediaType.parse("application/json"), metaData);
    MultipartBody.Part videoFile = MultipartBody.Part.createFormData("media", videoUri, fileBody);
    new RestClient("upload_media").get()
        .uploadMediaDataFile(videoFile, description)
        .enqueue(new Callback<JsonObject>() {
          @Override
          public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
            if (response.code() == HttpURLConnection.HTTP_CREATED
                || response.code() == HttpURLConnection.HTTP_OK) {
              LogUtils.d(TAG, "*** FunctionName: Response code : "
                  + response.code()
                  + " \nresponse body "
                  + response.body());
              // An analytics event with status "uploaded" is recorded before the listener runs, so
              // it is logged even if the listener then throws.
              Answers.getInstance().
                  logCustom(new CustomEvent("Video Uploaded Event").
                      putCustomAttribute("status", "uploaded"));
              mediaCallback.onSuccess(response.body());
            } else {
              // A "failed" event is recorded for any response code other than 200 or 201. A
              // network-level failure in onFailure below records no analytics event.
              Answers.getInstance().
                  logCustom(new CustomEvent("Video Uploaded Event").
                      putCustomAttribute("status", "failed"));
              try {
                LogUtils.e(TAG, "*** FunctionName: Response code : "
                    + response.code()
                    + " \nresponse error "
                    + response.errorBody());
                String errorBody = response.errorBody().string();
                LogUtils.sendCrashlyticsLogError(new MediaUploadException(
                    "Video upload failure : Response code : " + response.code() + " : " + errorBody));
                mediaCallback.onFailure(errorBody);
              } catch (IOException e) {
                e.printStackTrace();
                LogUtils.sendCrashlyticsLogError(e);
                mediaCallback.onFailure(e.toString());
              }
            }
          }

          @Override
          public void onFailure(Call<JsonObject> call, Throwable t) {
            LogUtils.e(TAG, "*** FunctionName: Video upload failed" + t.toString());
            LogUtils.sendCrashlyticsLogError(new MediaUploadException(t.toString()));
            mediaCallback.onFailure(t.toString());
          }
        });
  }

  /**
   * The caller passes the MIME type directly, for example "application/pdf", and the rest of the
   * flow matches the other blocking uploads.
   */
  @Override public Single<JsonObject> uploadFileData(File file, String fileUri, String metaData, String type) {
    return Single.create((SingleOnSubscribe<JsonObject>) emitter -> {
      LogUtils.d(TAG, "filemeta data: " + metaData);
      // The file is checked at subscription time, not when this method is called, so a file
      // deleted in between is still caught.
      if (file == null || !file.exists() || file.length() == 0) {
        emitter.onError(new RestException("File Not Found Exception"));
        LogUtils.sendCrashlyticsLogError(new MediaUploadException("File Not Found Exception : file"));
        return;
      }
      RequestBody fileBody = RequestBody.create(MediaType.parse(type), file);
      RequestBody description = RequestBody.create(MediaType.parse("application/json"), metaData);
      MultipartBody.Part dataFile = MultipartBody.Part.createFormData("media", fileUri, fileBody);
      try {
        Response<JsonObject> response =
            new RestClient("upload_media").get()
                .uploadMediaDataFile(dataFile, description)
                .execute();
        if (response.isSuccessful()) {
          LogUtils.d(TAG, "*** FunctionName: Response code : "
              + response.code()
              + " \nresponse body "
              + response.body());
          emitter.onSuccess(response.body());
        } else {
          // Unlike rxUploadImageData, the raw error body text is used as the message without
          // parsing it as JSON.
          emitter.onError(new RestException(response.errorBody().string()));
        }
      } catch (IOException | RuntimeException e) {
        emitter.onError(e);
      }
    });
  }


  /**
   * Each subscription builds a new OkHttpClient with a 30-second connect timeout and 60-second
   * read and write timeouts, then asks a public echo service for the caller's IP address.
   */
  @Override
  public Single<String> getGlobalIp() {
    return Single.create((SingleOnSubscribe<String>) emitter -> {
      // The builder goes through DebugInitializer before build, so any interceptors it adds apply
      // only to this client.
      OkHttpClient client = DebugInitializer.addStethoInterceptor(new OkHttpClient.Builder().connectTimeout(30, TimeUnit.SECONDS)
              .readTimeout(60, TimeUnit.SECONDS)
              .writeTimeout(60, TimeUnit.SECONDS))
              .build();
      Request request = new Request.Builder().url("https://api.ipify.org/?format=json").build();
      try {
        // The Firebase wrapper runs the call synchronously and records it as a network trace for
        // performance monitoring.
        okhttp3.Response response = FirebasePerfOkHttpClient.execute(client.newCall(request));
        if (response.isSuccessful()) {
          String string = response.body().string();
          // The cast assumes a JSON object, so an array or other value throws ClassCastException,
          // which the RuntimeException catch turns into onError.
          JsonObject json = (JsonObject) new JsonParser().parse(string);
          if (json.has("ip")) {
            emitter.onSuccess(json.get("ip").getAsString());
          } else {
            // A reply without an "ip" key gives an empty string instead of an error, so
            // subscribers must treat "" as unknown.
            emitter.onSuccess("");
          }
        } else {
          // The response is closed on failure to release the connection, while on success string()
          // reads and closes the body.
          response.close();
          emitter.onError(new RestException("error fetching user's global ip"));
        }
      } catch (IOException | RuntimeException e) {
        emitter.onError(e);
      }
    });
  }
}
