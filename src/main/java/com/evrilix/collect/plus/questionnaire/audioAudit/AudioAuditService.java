package com.evrilix.collect.plus.questionnaire.audioAudit;

import android.app.Service;
import android.content.Intent;
import android.media.MediaRecorder;
import android.os.Binder;
import android.os.IBinder;

import com.evrilix.collect.plus.authentication.Authenticator;
import com.evrilix.collect.plus.data.dataOperation.AnswerDataOperation;
import com.evrilix.collect.plus.util.AppUtils;
import com.evrilix.collect.plus.util.ImageUtil;
import com.evrilix.collect.plus.util.LogUtils;
import com.evrilix.collect.plus.util.TimeUtils;

import io.realm.Realm;

import java.io.File;

/**
 * Records the audio audit of a response while the questionnaire is open: each recording is one
 * file, named after a new media id with the audio extension, and one MediaAnswer in the "audit"
 * state, which the submission zips and uploads with the response.
 */
public class AudioAuditService extends Service {

    private static final String TAG = AudioAuditService.class.getSimpleName();

    private final IBinder binder = new AudioAuditBinder();
    private MediaRecorder recorder;
    private String responseId;
    private String sessionId;
    private String mediaId;

    public class AudioAuditBinder extends Binder {
        public AudioAuditService getService() {
            return AudioAuditService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    public void setInstanceParameters(String responseId, String sessionId) {
        this.responseId = responseId;
        this.sessionId = sessionId;
    }

    public void startRecording() {
        if (recorder != null || responseId == null) {
            return;
        }
        mediaId = AppUtils.getRandomUniqueId();
        File file = ImageUtil.loadMediaFileFromStorage(this, mediaId + Authenticator.getAudioFileExtension());
        try {
            recorder = new MediaRecorder();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setOutputFile(file.getAbsolutePath());
            recorder.prepare();
            recorder.start();
            LogUtils.d(TAG, "*** FunctionName: startRecording(): session " + sessionId + " to " + file);
        } catch (Exception e) {
            LogUtils.sendCrashlyticsLogError(e);
            recorder.release();
            recorder = null;
        }
    }

    public void stopRecording() {
        if (recorder == null) {
            return;
        }
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            // nothing was recorded
            LogUtils.sendCrashlyticsLogError(e);
        }
        recorder.release();
        recorder = null;
        Realm realm = Realm.getDefaultInstance();
        new AnswerDataOperation(realm).createMediaAnswerForAudit(mediaId, responseId, null, "audio",
                TimeUtils.currentDateString());
        realm.close();
    }

    @Override
    public void onDestroy() {
        stopRecording();
        super.onDestroy();
    }
}
