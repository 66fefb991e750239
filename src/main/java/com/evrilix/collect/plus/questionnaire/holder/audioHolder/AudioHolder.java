/*
 * Shows one audio question in the questionnaire list and runs a dialog where the user records,
 * replays and clears a spoken answer. On bind, the question goes to AudioHolderPresenter, which
 * calls back applyChangesIfAnswered or applyChangesIfAnswerTextIsEmpty to set the row text,
 * audioFile and isAudioRecordingAvailable. A row tap checks editability and the microphone
 * permission, then showAudioDialog wires buttons to the start, stop, play, pause and reset
 * methods, which share the recorder, player, audioFile and two flags. A finished take is saved
 * through the presenter, a reset deletes the file and clears the answer, and closing releases both
 * media objects and restarts the audit stopped on opening.
 */
package com.evrilix.collect.plus.questionnaire.holder.audioHolder;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatDialog;
import android.support.v7.widget.CardView;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evrilix.collect.plus.R;
import com.evrilix.collect.plus.data.dataOperation.interfaces.IAnswerDataOperation;
import com.evrilix.collect.plus.data.model.Question;
import com.evrilix.collect.plus.questionnaire.holder.questionHolder.QuestionHolder;
import com.evrilix.collect.plus.questionnaire.questionAnswer.IQuestionAnswerView;
import com.evrilix.collect.plus.questionnaire.questionAnswer.MicrophonePermissionEvent;
import com.evrilix.collect.plus.questionnaire.questionAnswer.QuestionAnswerAdapter;
import com.evrilix.collect.plus.util.AppUtils;
import com.evrilix.collect.plus.util.ImageUtil;
import com.evrilix.collect.plus.util.LogUtils;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * This is the audio holder which is responsible for
 * populating audio input coming from the user for the respective
 * question model item.
 */

public class AudioHolder extends QuestionHolder implements IAudioHolderView {

    /**
     * Cap passed to MediaRecorder.setMaxFileSize: 10 × 1024 × 1024 = 10,485,760 bytes.
     */
    private static final long MAX_AUDIO_FILE_SIZE = 10 * 1024 * 1024; // 10mb
    private final String TAG = AudioHolder.class.getSimpleName();
    /**
     * Row text on the list item, empty when unanswered and a tap-to-listen prompt once a recording
     * is stored; the constructor already sets its hint, so it has to be bound by then.
     */
    @BindView(R.id.textview_audio_question_input)
    TextView questionInputTextView;
    private Context mContext;
    private IQuestionAnswerView mQuestionAnswerView;
    /**
     * Created in the constructor with this holder as its view; it reads, writes and clears the
     * stored answer.
     */
    private IAudioHolderPresenter mAudioHolderPresenter;
    /**
     * Question from the last bind; null until bindAudioQuestionView runs, and read by the row
     * click, the saves, the clear and the permission event match.
     */
    private Question mQuestion;
    /**
     * Set by the presenter's callbacks during binding; decides whether the dialog opens on the
     * play/reset controls or on the start button.
     */
    private boolean isAudioRecordingAvailable = false;

    // Audio recording dialog-related variables
    private AppCompatDialog audioRecordingDialog;
    /**
     * Dialog views are looked up again each time showAudioDialog builds a dialog; any may be null
     * if the layout lacks its id, hence the null checks before most uses.
     */
    private TextView recordStatusTextView;
    private Button startStopRecordingButton;
    private Button playPauseButton;
    private LinearLayout playResetLinearLayout;
    private Chronometer chronometer;
    private ImageView micImageView;
    /**
     * Frame animation taken from micImageView; started with a recording and stopped when it ends.
     */
    private AnimationDrawable micAnimation;
    private CardView startStopRecordingCardView, playPauseCardView, resetCardView;

    // Audio recording variables
    private MediaRecorder mAudioRecorder;
    /**
     * Player for audioFile; non-null from a play tap until completion, reset or close, and kept
     * while paused so playback resumes in place.
     */
    private MediaPlayer mediaPlayer;
    /**
     * True from just before the recorder is prepared until stop, reset or close; the start/stop
     * toggle reads it to pick its action.
     */
    private boolean isRecordingInProgress = false;
    /**
     * Play/pause toggle state; set on start, cleared on pause, completion, reset and close.
     */
    private boolean isRecordingPlaying = false;
    /**
     * Either the new file from onStartRecording or the stored file handed in by
     * applyChangesIfAnswered; onPlayRecording plays it and onResetRecording deletes it.
     */
    private File audioFile;
    /**
     * Random name from the last onStartRecording; passed to the presenter as the saved answer's
     * file name.
     */
    private String filename;

    /**
     * Instantiates a new Audio holder.
     *
     * @param context             the context
     * @param itemView            the item view
     * @param responseId          the response id
     * @param questionAnswerAdapter    the questionnaire instance
     * @param answerDataOperation the object
     * @param isFlagged           the is flagged
     * @param questionAnswerView       the callback instance
     */
    public AudioHolder(final Context context,
                       final View itemView,
                       @Nullable final String responseId,
                       final QuestionAnswerAdapter questionAnswerAdapter,
                       @NonNull final IAnswerDataOperation answerDataOperation,
                       final boolean isFlagged,
                       @NonNull final IQuestionAnswerView questionAnswerView) {
        super(context, itemView, responseId, questionAnswerAdapter, answerDataOperation, isFlagged);
        this.mContext = context;
        this.mQuestionAnswerView = questionAnswerView;
        // The presenter constructor calls back getAnswerDataOperation on this holder, so it is
        // created only after the super call.
        this.mAudioHolderPresenter = new AudioHolderPresenter(this);
        setQuestionTextViewHint(R.string.audio_answer_hint); // set by default audio answer hint
    }

    /**
     * This method binds the view to the given question.
     *
     * @param question   the model
     * @param questionno the questionno
     * @param isFlagged  the is flagged
     */
    public void bindAudioQuestionView(final @NonNull Question question,
                                      final int questionno, boolean isFlagged) {

        setFlagged(isFlagged);
        // Stored before the presenter binds; later clicks, saves, clears and the permission event
        // all rely on it.
        this.mQuestion = question; // assign the question instance

        // populate the question view
        mAudioHolderPresenter.bindQuestionDefaultView(question);

    }

    /**
     * This opens the audio recording dialog, asking for the
     * microphone permission first if it is not granted.
     * This method is called when parent view of this holder is
     * clicked.
     */
    @OnClick(R.id.question_holder_parent_layout)
    public void onParentLayoutClicked() {

        // check if question is editable
        boolean isQuestionEditable = mAudioHolderPresenter.checkEditable(mQuestion);
        // A question that isn't editable only gets a snackbar; no dialog and no permission prompt.
        if (!isQuestionEditable) {
            // show not editable message
            getQuestionAnswerAdapter().showSnackbar(R.string.not_editable_not_flagged);
            return;
        }

        // Recorded on the adapter before the permission check; onMicrophonePermissionGranted later
        // opens the dialog only for an event carrying this question's object id.
        getQuestionAnswerAdapter().setCurrentAudioQuestion(mQuestion);
        // Without RECORD_AUDIO the method returns after asking; the dialog then opens through
        // onMicrophonePermissionGranted when the matching event arrives.
        if (ContextCompat.checkSelfPermission(mContext,
                Manifest.permission.RECORD_AUDIO)
                != PackageManager.PERMISSION_GRANTED) {
            // 202 is the request code for the microphone permission
            if (!ActivityCompat.shouldShowRequestPermissionRationale(((Activity) mContext),
                    Manifest.permission.RECORD_AUDIO)) {
                // When shouldShowRequestPermissionRationale returns false, a message dialog comes
                // first and the request is sent only if the user taps OK; Cancel leaves the
                // permission unasked.
                showMessageOKCancel(mContext.getString(R.string.rationale_audio_question_permission),
                        (dialog, which) -> ActivityCompat.requestPermissions(((Activity) mContext),
                                new String[]{Manifest.permission.RECORD_AUDIO},
                                202));
                return;
            }
            // Otherwise the system request is sent directly, with no message.
            ActivityCompat.requestPermissions(((Activity) mContext),
                    new String[]{Manifest.permission.RECORD_AUDIO},
                    202);
            return;
        }

        showAudioDialog();
    }

    /**
     * Two-button alert: OK runs okListener, Cancel only closes because its listener is null.
     */
    private void showMessageOKCancel(String message, DialogInterface.OnClickListener okListener) {
        AlertDialog.Builder builder =
                new AlertDialog.Builder(mContext, R.style.AppCompatAlertDialogStyle);
        builder.setPositiveButton(R.string.text_ok, okListener);
        builder.setNegativeButton(R.string.cancel, null);
        builder.setMessage(message);
        builder.create();
        builder.show();
    }

    /**
     * Open audio recording dialog for answering question
     */
    private void showAudioDialog() {

        // Pauses the audit while the dialog is open; onCloseRecordingDialog restarts it, so the
        // dialog has to leave through that close path.
        mQuestionAnswerView.stopAudit();
        // Each open builds a new dialog and new view references, replacing the fields from any
        // earlier dialog.
        audioRecordingDialog = new AppCompatDialog(mContext, R.style.AppCompatDialogTheme);
        audioRecordingDialog.supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        audioRecordingDialog.setContentView(R.layout.audio_record_dialog);
        audioRecordingDialog.getWindow().setLayout(
                ActionBar.LayoutParams.MATCH_PARENT,
                ActionBar.LayoutParams.WRAP_CONTENT);

        TextView closeButton = (TextView) audioRecordingDialog.findViewById(R.id.close_dialog_textView);
        recordStatusTextView = (TextView) audioRecordingDialog.findViewById(R.id.record_status_textView);
        startStopRecordingButton = (Button) audioRecordingDialog.findViewById(R.id.start_stop_recording_button);
        playPauseButton = (Button) audioRecordingDialog.findViewById(R.id.play_pause_button);
        Button resetButton = (Button) audioRecordingDialog.findViewById(R.id.reset_button);
        playResetLinearLayout = (LinearLayout) audioRecordingDialog.findViewById(R.id.play_reset_linear_layout);
        chronometer = (Chronometer) audioRecordingDialog.findViewById(R.id.chronometer);
        startStopRecordingCardView = (CardView) audioRecordingDialog.findViewById(R.id.start_stop_recording_cardView);
        playPauseCardView = (CardView) audioRecordingDialog.findViewById(R.id.play_pause_cardView);
        resetCardView = (CardView) audioRecordingDialog.findViewById(R.id.reset_cardView);
        micImageView = (ImageView) audioRecordingDialog.findViewById(R.id.mic_imageView);

        // If the image view is missing, micAnimation keeps whatever it held before.
        if (micImageView != null) {
            micImageView.setImageResource(R.drawable.animate_mic_image_view);
            micAnimation = (AnimationDrawable) micImageView.getDrawable();
        }

        if (playResetLinearLayout != null && startStopRecordingButton != null) {
            // Opens on playback controls when a stored recording exists, otherwise on the start
            // button.
            if (isAudioRecordingAvailable) {
                // show play-pause and reset button
                playResetLinearLayout.setVisibility(View.VISIBLE);
                startStopRecordingButton.setVisibility(View.GONE);
            } else {
                // show start recording button
                playResetLinearLayout.setVisibility(View.GONE);
                startStopRecordingButton.setVisibility(View.VISIBLE);
            }
        }

        if (startStopRecordingButton != null && startStopRecordingCardView != null) {
            // The button and its card run the same toggle, chosen by isRecordingInProgress.
            startStopRecordingButton.setOnClickListener(v -> {
                if (isRecordingInProgress) {
                    onStopRecording();
                } else {
                    onStartRecording();
                }
            });

            startStopRecordingCardView.setOnClickListener(v -> {
                if (isRecordingInProgress) {
                    onStopRecording();
                } else {
                    onStartRecording();
                }
            });
        }

        // Play/pause and reset listeners are attached only when all five views exist.
        if (playResetLinearLayout != null && playPauseCardView != null && playPauseButton != null && resetButton != null && resetCardView != null) {
            resetCardView.setOnClickListener(v -> onResetRecording());

            resetButton.setOnClickListener(v -> onResetRecording());

            playPauseCardView.setOnClickListener(v -> {
                if (isRecordingPlaying) {
                    onPauseRecording();
                } else {
                    onPlayRecording();
                }
            });

            playPauseButton.setOnClickListener(v -> {
                if (isRecordingPlaying) {
                    onPauseRecording();
                } else {
                    onPlayRecording();
                }
            });
        }

        if (closeButton != null) {
            // onCloseRecordingDialog runs before dismiss so the recorder and player are released
            // and a running take is saved first.
            closeButton.setOnClickListener(v -> {
                onCloseRecordingDialog();
                audioRecordingDialog.dismiss();
            });
        }

        // Not cancelable, so back presses and outside taps can't skip the close handler's cleanup.
        audioRecordingDialog.setCancelable(false);
        audioRecordingDialog.show();
    }

    /**
     * Start audio recording.
     */
    void onStartRecording() {

        if (chronometer != null) {
            // Base set to now makes the chronometer count up from 00:00.
            chronometer.setBase(SystemClock.elapsedRealtime());
            chronometer.start();
        }

        if (startStopRecordingButton != null) {
            startStopRecordingButton.setText(R.string.stop_recording);
            // Switches the toggle to its stop look: red card, stop icon.
            startStopRecordingCardView.setCardBackgroundColor(mContext.getResources().getColor(R.color.Red));
            startStopRecordingButton.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.drawable.ic_stop_white), null, null, null);
        }

        if (recordStatusTextView != null) {
            recordStatusTextView.setVisibility(View.VISIBLE);
            recordStatusTextView.setText(R.string.record_in_progress);
        }

        if (micAnimation != null) {
            micAnimation.start();
        }

        // A fresh recorder for each take; released in onStopRecording, onCloseRecordingDialog or
        // the failure branch below.
        mAudioRecorder = new MediaRecorder();
        // Each take gets a new random name under filesDir/media/, so a new take never reuses the
        // previous file name.
        filename = AppUtils.getRandomUniqueId();
        File path = mQuestionAnswerView.getContext().getFilesDir();
        audioFile = new File(path + "/media/", filename);
        // mkdirs creates the media folder on first use; a createNewFile failure is only logged and
        // setup continues.
        if (!audioFile.getParentFile().exists()) {
            audioFile.getParentFile().mkdirs();
        }
        try {
            audioFile.createNewFile();
        } catch (Exception e) {
            LogUtils.e(TAG, e.toString());
            LogUtils.sendCrashlyticsLogError(e);
        }

        //setup media recorder to save recording audio
        mAudioRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        // MediaRecorder needs this order: source, output format, encoder and its settings, output
        // file, then prepare. Output is 3GPP with AMR narrowband at 16384 bits per second, and
        // recording stops once MAX_AUDIO_FILE_SIZE is reached.
        mAudioRecorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
        mAudioRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
        mAudioRecorder.setAudioEncodingBitRate(16384);
        mAudioRecorder.setMaxFileSize(MAX_AUDIO_FILE_SIZE);
        mAudioRecorder.setOutputFile(audioFile.getAbsolutePath());

        // Raised before prepare; if prepare or start throws, onAudioRecordingError runs
        // onResetRecording, which lowers it again.
        isRecordingInProgress = true;

        try {
            mAudioRecorder.prepare();
            mAudioRecorder.start();
        } catch (Exception e) {
            LogUtils.sendCrashlyticsLogError(e);
            LogUtils.e(TAG, "Exception : " + e.toString());
            // The failed recorder is released and nulled so onStopRecording and
            // onCloseRecordingDialog skip it.
            mAudioRecorder.release();
            mAudioRecorder = null;
            onAudioRecordingError();
        }
    }

    /**
     * Stop audio recording.
     */
    void onStopRecording() {

        // With the recorder already released, as when onCloseRecordingDialog calls in, only the
        // view switch and the save below run.
        if (mAudioRecorder != null) {
            try {
                // MediaRecorder.stop throws when no valid audio was captured, for example when
                // stopped right after start; that case goes to the error path and nothing is
                // saved.
                mAudioRecorder.stop();
            } catch (Exception e) {
                LogUtils.e(TAG, "*** FunctionName: onStopRecording() : " + "Exception" + e.toString());
                mAudioRecorder.release();
                mAudioRecorder = null;
                onAudioRecordingError();
                return;
            }
            // check if the saved media can be loaded successfully from device storage
            if (filename != null && !filename.isEmpty()) {
                File recordedPath = ImageUtil.loadMediaFileFromStorage(mQuestionAnswerView.getContext(), filename);
                if (recordedPath == null || !recordedPath.exists() || recordedPath.length() == 0) {
                    // show error for audio save unsuccessful
                    mAudioRecorder.release();
                    mAudioRecorder = null;
                    onAudioRecordingError();
                    return;
                }
            }
            // After a successful stop and file check, the recorder is released here.
            mAudioRecorder.release(); // release recording
            mAudioRecorder = null;
        }

        if (chronometer != null) {
            chronometer.stop();
        }

        if (micAnimation != null) {
            micAnimation.stop();
        }

        if (startStopRecordingButton != null) {
            startStopRecordingButton.setVisibility(View.GONE);
        }

        if (playResetLinearLayout != null) {
            playResetLinearLayout.setVisibility(View.VISIBLE);
        }

        if (recordStatusTextView != null) {
            recordStatusTextView.setText(R.string.audio_save_successful);
        }

        if (playPauseButton != null) {
            playPauseButton.setText(R.string.play);
        }

        isRecordingInProgress = false;

        // Saves filename as this question's answer; on success the presenter's callback calls
        // notifyAnswerSaved.
        mAudioHolderPresenter.saveAudioFileInDatabase(mQuestion, filename);

    }

    /**
     * Runs the same cleanup as reset, which deletes the partial file and clears the answer, then
     * leaves an error status visible.
     */
    private void onAudioRecordingError() {
        // reset for audio error while saving
        onResetRecording();
        if (recordStatusTextView != null) {
            recordStatusTextView.setVisibility(View.VISIBLE);
            recordStatusTextView.setText(R.string.audio_save_error);
        }
    }

    /**
     * Play recorded audio.
     */
    void onPlayRecording() {

        try {
            //set up MediaPlayer
            // A paused player resumes where it stopped. Otherwise a new player is built from the
            // start of the file. If audioFile is null or unreadable, the exception is only logged
            // and the button keeps its play state.
            if (mediaPlayer == null) {
                mediaPlayer = new MediaPlayer();
                mediaPlayer.setDataSource(audioFile.getAbsolutePath());
                mediaPlayer.prepare();
            }
            mediaPlayer.start();
            isRecordingPlaying = true;
            if (playPauseButton != null) {
                playPauseButton.setText(R.string.pause);
                playPauseButton.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.drawable.ic_pause_white), null, null, null);
            }

            if (recordStatusTextView != null) {
                recordStatusTextView.setText(R.string.playing_audio);
            }

            // Counts on from the playback position: zero for a new player, the paused time for a
            // resumed one.
            chronometer.setBase(SystemClock.elapsedRealtime() - mediaPlayer.getCurrentPosition());
            // Worked case: resuming at 4000 ms sets the base to now minus 4000, so the display
            // continues from 00:04.
            chronometer.start();
            // Completion clears isRecordingPlaying and releases the player, so the next tap on the
            // toggle calls onPlayRecording, which plays from the start.
            mediaPlayer.setOnCompletionListener(mp -> {
                isRecordingPlaying = false;
                mp.release();
                mediaPlayer = null;
                chronometer.stop();
                if (playPauseButton != null) {
                    playPauseButton.setText(R.string.play);
                    playPauseButton.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.drawable.ic_play_white), null, null, null);
                }
                if (recordStatusTextView != null) {
                    recordStatusTextView.setVisibility(View.GONE);
                }
            });
        } catch (Exception e) {
            LogUtils.e(TAG, "*** FunctionName: onPlayRecording(): " + e.toString());
        }

    }

    /**
     * Pause recorded audio.
     */
    void onPauseRecording() {

        // Acts only while the player is actually playing; otherwise the tap does nothing.
        if (mediaPlayer != null && playPauseButton != null && mediaPlayer.isPlaying()) {
            isRecordingPlaying = false;
            mediaPlayer.pause();
            chronometer.stop();
            playPauseButton.setText(R.string.play);
            playPauseButton.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.drawable.ic_play_white), null, null, null);

            if (recordStatusTextView != null) {
                recordStatusTextView.setText(R.string.paused_audio);
            }
        }
    }

    /**
     * Reset all recording options, stop all recording going on.
     * Remove recorded file if any.
     */
    void onResetRecording() {
        // Playback is stopped and released before the file is deleted below.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }

        isRecordingInProgress = false;
        isRecordingPlaying = false;

        // Chronometer shows zero again.
        chronometer.setBase(SystemClock.elapsedRealtime());
        chronometer.stop();

        // Deleting the file, clearing the stored answer and returning to the start button happen
        // only when audioFile is set; otherwise only the player, flags and chronometer are reset.
        if (audioFile != null) {
            // The delete result is only logged; the answer is cleared either way.
            boolean audioDeleted = audioFile.delete();
            LogUtils.d(TAG, "*** FunctionName: onResetRecording() : " + audioDeleted);

            // clear answer from database
            mAudioHolderPresenter.onClearAnswerClick();

            if (playResetLinearLayout != null && startStopRecordingButton != null) {
                // show start recording button again
                playResetLinearLayout.setVisibility(View.GONE);
                startStopRecordingButton.setVisibility(View.VISIBLE);
                startStopRecordingCardView.setCardBackgroundColor(mContext.getResources().getColor(R.color.answer_button_color));
                startStopRecordingButton.setText(R.string.start_recording);
                startStopRecordingButton.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.drawable.ic_record_white), null, null, null);
            }

            if (recordStatusTextView != null) {
                recordStatusTextView.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Close-button cleanup: recorder first, then player, then a save if a take was still running,
     * then the audit restarts.
     */
    private void onCloseRecordingDialog() {

        // A live recorder is stopped and released here; if stop throws, onResetRecording runs
        // first, deleting the file and clearing the answer, and the recorder is still released.
        if (mAudioRecorder != null) {
            try {
                mAudioRecorder.stop();
            } catch (Exception e) {
                LogUtils.e(TAG, "*** FunctionName: onStopRecording() : " + "Exception" + e.toString());
                onResetRecording();
            }
            mAudioRecorder.release();
            mAudioRecorder = null;
        }

        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }

        // A take still running is finished by onStopRecording, which now finds mAudioRecorder
        // null, so it skips the file check and only updates the views and saves filename; after a
        // failed stop, reset has already lowered the flag and no save happens.
        if (isRecordingInProgress) {
            onStopRecording();
        }

        isRecordingInProgress = false;
        isRecordingPlaying = false;

        // Pairs with stopAudit in showAudioDialog.
        mQuestionAnswerView.startAudit();
    }

    @Override
    public Question getCurrentQuestion() {
        return mQuestion;
    }

    @Override
    public void applyChangesIfAnswerTextIsEmpty(boolean isEditable) {
        // Unanswered: the question number gets the unanswered styling, the row text is cleared and
        // the next dialog opens on the start button; audioFile keeps its previous value.
        changeBackgroundOfQuestionNumberIfNotAnswered(isEditable);
        questionInputTextView.setText("");
        isAudioRecordingAvailable = false;
    }

    @Override
    public void applyChangesIfAnswered(File audioFile) {
        // Answered: keeps the stored file so the dialog can play or delete it.
        changeBackgroundOfQuestionNumberIfAnswered();
        questionInputTextView.setText(R.string.audio_recorded_tap_to_listen);
        isAudioRecordingAvailable = true;
        this.audioFile = audioFile;
    }

    @Override
    public void setQuestionTextViewHint(int resourceString) {
        questionInputTextView.setHint(resourceString);
    }

    /**
     * EventBus delivers this on the main thread, which the dialog needs, and only while this
     * holder is registered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMicrophonePermissionGranted(MicrophonePermissionEvent microphonePermissionEvent) {
        if (microphonePermissionEvent != null && microphonePermissionEvent.getCurrentQuestion() != null && mQuestion != null) {
            // Every registered holder receives the event; comparing object ids makes only the
            // holder for the same question open its dialog.
            if (microphonePermissionEvent.getCurrentQuestion().getObjectId().equals(mQuestion.getObjectId())) {
                // show dialog
                showAudioDialog();
            }
        }
    }

    public void registerEventBus() {
        // EventBus throws if an object registers twice, so both methods check isRegistered first
        // and can be called repeatedly.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    public void unRegisterEventBus() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
