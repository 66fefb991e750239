package com.evrilix.collect.plus.util;

import android.content.Context;
import android.graphics.BitmapFactory;

import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.squareup.picasso.Callback;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.google.gson.Gson;
import com.evrilix.collect.plus.configuration.DebugInitializer;
import com.evrilix.collect.plus.data.dataOperation.interfaces.IFormDataOperation;
import com.evrilix.collect.plus.data.model.Image;
import com.evrilix.collect.plus.data.model.MultipleChoiceOptionCode;
import com.evrilix.collect.plus.questionnaire.holder.imageChoiceHolder.worker.ChoiceImagesDownloadWorker;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import kotlin.Pair;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public final class ImageDownloadUtils {

    public static final ImageDownloadUtils INSTANCE = new ImageDownloadUtils();
    private static String TAG = ImageDownloadUtils.class.getSimpleName();
    
    private ImageDownloadUtils() {
        
    }

    public final String getTAG() {
        return TAG;
    }

    public final void setTAG(String tag) {
        TAG = tag;
    }

    /**
     * Start Choice Image download worker specific to the particular form
     * @param downloadList list of options to be downloaded
     * @param formDataOperation form data operation
     *
     * @return whether the worker was started or not
     * */
    public static final boolean startChoiceImagesDownloadWorker(List<? extends MultipleChoiceOptionCode> downloadList, IFormDataOperation formDataOperation){
        // Any entry means at least one form got no worker, and the method then returns false.
        List<String> exceptionList = new ArrayList<>();
        Gson gson = new Gson();
        // Keeps forms in the order they first appear in downloadList, which must be non-null.
        LinkedHashMap<String, List<MultipleChoiceOptionCode>> map = new LinkedHashMap<>();

        List<MultipleChoiceOptionCode> codeList;
        for (MultipleChoiceOptionCode code : downloadList) {
            if (map.containsKey(code.getFormId())) {
                codeList = map.get(code.getFormId());
                codeList.add(code);
            } else {
                codeList = new ArrayList<>();
                codeList.add(code);
                map.put(code.getFormId(), codeList);
            }
        }

        // Workers wait until the device has a network connection.
        Constraints constraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build();

        //make worker run on the basis of the number of forms
        for (Map.Entry<String, List<MultipleChoiceOptionCode>> form : map.entrySet()) {
            if (!form.getValue().isEmpty()) {
                // Worker input maps question id to option ids, e.g. {"q1":["o1","o2"]}.
                Map<String, List<String>> workerMap = new LinkedHashMap<>();
                Map<String, List<MultipleChoiceOptionCode>> questionMap = new LinkedHashMap<>();
                for (MultipleChoiceOptionCode code : form.getValue()) {
                    List<MultipleChoiceOptionCode> questionCodes = questionMap.get(code.getQuestionId());
                    if (questionCodes == null) {
                        questionCodes = new ArrayList<>();
                        questionMap.put(code.getQuestionId(), questionCodes);
                    }
                    questionCodes.add(code);
                }
                for (Map.Entry<String, List<MultipleChoiceOptionCode>> question : questionMap.entrySet()) {
                    List<String> ids = new ArrayList<>();
                    for (MultipleChoiceOptionCode code : question.getValue()) {
                        ids.add(code.getId());
                    }
                    workerMap.put(question.getKey(), ids);
                }

                String mapString = gson.toJson(workerMap);

                //incase in came some weird case where the argument size is greater than 10kb, the workManager gives us exception
                if (mapString.length() > Data.MAX_DATA_BYTES) {
                    // This form is skipped without starting a worker, and the remaining forms are
                    // still scheduled.
                    exceptionList.add("Some error occurred");
                    continue;
                }

                // The form id serves as both the unique work name and the tag.
                INSTANCE.startWorkManager(mapString,form.getKey(),constraints);
            }
        }

        //if exception list empty, return true
        return !(exceptionList.size() >= 1);
    }

    /**
     * Function to start the work manager according to the data passed
     * @param dataString the data in string format passed to the worker
     * @param tag the tag which is to be identified for the worker
     * @param constraints the constraints
     * */
    public final void startWorkManager(String dataString, String tag, Constraints constraints) {
        WorkManager workManager = WorkManager.getInstance();

        Data data = new Data.Builder()
                .putString("imagechoiceurls", dataString)
                .build();

        OneTimeWorkRequest workRequest = new OneTimeWorkRequest.Builder(ChoiceImagesDownloadWorker.class)
                .setInputData(data)
                .addTag(tag)
                .setConstraints(constraints)
                .build();

        // KEEP drops this request while work with the same form id is pending or running. Options
        // from a second call for that form are therefore not queued until the earlier work ends.
        workManager.enqueueUniqueWork(tag, ExistingWorkPolicy.KEEP, workRequest);
    }



    /**
     * Function to perform downloading of a single image and saving it in the local storage
     * @param image the image object to be downloaded
     *
     * @return single emitting the form label of the image or a throwable
     * */
    public final Single<String> downloadAndSaveImage(Image image) {
        return Single.create(new SingleOnSubscribe<String>() {
            @Override
            public void subscribe(SingleEmitter<String> emitter) {
                // A new client is built for every subscription.
                OkHttpClient okhttpClient = getOkHttpClient();
                Request request = new Request.Builder()
                        .url(image.getUrl())
                        .build();

                try {
                    // A blocking call on the subscribing thread, so subscribe on a background
                    // scheduler.
                    Response response = FirebasePerfOkHttpClient.execute(okhttpClient.newCall(request));
                    // A missing body passes a null stream to the decoder.
                    ImageUtil.saveBitmap(BitmapFactory.decodeStream(response.body() !=null ? response.body().byteStream():null), image.getName(), image.getPath(), new Callback() {
                        @Override
                        public void onSuccess() {
                            // Emits the image's form label, not its name or path.
                            emitter.onSuccess(image.getFormLabel());
                            response.close();
                        }

                        @Override
                        public void onError() {
                            emitter.onError(new Throwable(TAG + ": Unable to save image."));
                            LogUtils.e(TAG,TAG + ": Unable to save image.");
                            response.close();
                        }
                    });
                } catch (IOException e) {
                    // The network IOException is passed to the emitter.
                    emitter.onError(e);
                }
            }
        });
    }

    /**
     * Function to receive an okhttpClient with the necessary stethoInterceptor
     *
     * @return the OkHttpClient
     * */
    final OkHttpClient getOkHttpClient() {
        // The debug interceptor is added by DebugInitializer before the client is built.
        OkHttpClient okHttpClient = DebugInitializer.addStethoInterceptor(new OkHttpClient.Builder()
                .connectTimeout(30L, TimeUnit.SECONDS)
                .readTimeout(60L, TimeUnit.SECONDS)
                .writeTimeout(60L, TimeUnit.SECONDS)).build();
        return okHttpClient;
    }


    /**
     * Function to check if the image corresponding to the option exists in the phone storage or not
     * @param context the context
     * @param code the option code for which the image has to be checked against
     *
     * @return pair containing whether the image exists or not, and if exists the file associated
     * */
    public final Pair<Boolean,File> checkIfImageExists(MultipleChoiceOptionCode code, Context context) {
        // Never returns a null File. Failures carry a File with an empty path.
        if (code == null) return new Pair<>(false,new File(""));

        File file = new File("");

        try {
            // Only the option's first image is checked. An empty image list throws, and that is
            // caught below, giving false.
            file = new File(ImageUtil.getChoiceOptionImagesStoragePath(context,code, code.getImages().get(0)));
            // Directories and zero-length files count as missing.
            if (file.exists() && !file.isDirectory() && file.length() > 0) {
                return new Pair<>(true,file);
            } else return new Pair<>(false,file);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return new Pair<>(false,file);
    }
}
