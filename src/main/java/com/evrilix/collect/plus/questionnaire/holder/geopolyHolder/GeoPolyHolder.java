/*
 * Shows a geopoly (area) or distance question as a row with the answer text, a static map image of
 * the recorded path, and a tap that opens the map screen. bindLocationWithMapView stores the
 * question and position and picks a hint. The presenter then decides between answered and empty
 * and calls back applyChangesIfAnswered or applyChangesIfAnswerTextIsEmpty. A tap on the parent
 * layout goes through the presenter's checkEditable and onAnswerButtonClick. That ends in
 * showPreview for an active answer, or in performOnAnswerClickAction, which checks the location
 * permission, Play services and the network before opening the map. mQuestion and position come
 * from the last bind, so a bind must happen before a tap.
 */
package com.evrilix.collect.plus.questionnaire.holder.geopolyHolder;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.squareup.picasso.Picasso;
import com.google.android.gms.maps.model.LatLng;
import com.evrilix.collect.plus.R;
import com.evrilix.collect.plus.data.dataOperation.interfaces.IAnswerDataOperation;
import com.evrilix.collect.plus.data.model.Answer;
import com.evrilix.collect.plus.data.model.Question;
import com.evrilix.collect.plus.questionnaire.holder.questionHolder.QuestionHolder;
import com.evrilix.collect.plus.questionnaire.questionAnswer.IQuestionAnswerView;
import com.evrilix.collect.plus.questionnaire.questionAnswer.QuestionAnswerAdapter;
import com.evrilix.collect.plus.util.ActivityUtils;
import com.evrilix.collect.plus.util.AppUtils;
import com.evrilix.collect.plus.util.DebouncedOnClickListener;
import com.evrilix.collect.plus.util.LatLngUtils;
import com.evrilix.collect.plus.util.NetworkUtils;

import java.util.List;

public class GeoPolyHolder extends QuestionHolder implements IGeoPolyView {

    private final Context mContext;
    private final String TAG = GeoPolyHolder.class.getSimpleName();
    @BindView(R.id.textview_location_question_input)
    TextView questionInputTextView;
    @BindView(R.id.question_holder_parent_layout)
    LinearLayout subjectiveParentLayout;
    @BindView(R.id.map_imageView)
    ImageView mapImageView;
    /**
     * The adapter position from the last bind, returned by getCurrentPosition.
     */
    protected int position;
    private Question mQuestion;
    private QuestionAnswerAdapter mQuestionAnswerAdapter;
    private IGeoPolyHolderPresenter geoPolyHolderPresenter;
    private IQuestionAnswerView mQuestionAnswerView;
    private ActivityUtils mActivityUtils;

    public GeoPolyHolder(final Context context, final View itemView, final IQuestionAnswerView questionAnswerView,
                         final IAnswerDataOperation answerDataOperation, final String responseId,
                         final QuestionAnswerAdapter questionAnswerAdapter, final boolean isFlagged) {
        super(context, itemView, responseId, questionAnswerAdapter, answerDataOperation, isFlagged);
        this.mContext = context;
        geoPolyHolderPresenter = new GeoPolyHolderPresenter(this);
        mQuestionAnswerView = questionAnswerView;
        mQuestionAnswerAdapter = questionAnswerAdapter;

        mActivityUtils = new ActivityUtils(mContext);

        // Sets the geopoly hint as the default until a bind picks the hint that fits the question
        // type.
        setQuestionTextViewHint(R.string.geopoly_answer_hint);

        // The listener is attached only once, but it reads mQuestion when the click happens, so it
        // always follows the question the holder was last bound to.
        setDebounceClickListener();
    }

    public void bindLocationWithMapView(Question question, int position, boolean isFlagged) {
        setFlagged(isFlagged);

        this.position = position;

        this.mQuestion = question;
        // Any code other than exactly "geopoly" gets the distance hint.
        if (question.getQuestionType().getCode().equals("geopoly")) {
            setQuestionTextViewHint(R.string.geopoly_answer_hint);
        } else {
            setQuestionTextViewHint(R.string.geodistance_ansewr_hint);
        }
        geoPolyHolderPresenter.bindQuestionDefaultView(question);
    }

    /**
     * set debounce click listener to answer text when clicked
     */
    private void setDebounceClickListener() {

        subjectiveParentLayout.setOnClickListener(new DebouncedOnClickListener(500L) {
            @Override
            public void onDebouncedClick(final View v) {
                // Uneditable questions never reach the presenter's click logic; the adapter shows
                // a snackbar instead.
                if (geoPolyHolderPresenter.checkEditable(mQuestion)) {
                    geoPolyHolderPresenter.onAnswerButtonClick(true, mQuestion);
                } else {
                    mQuestionAnswerAdapter.showSnackbar(R.string.not_editable_not_flagged);
                }
            }
        });
    }

    @Override
    public void setQuestionTextViewHint(int questionTextViewHint) {
        questionInputTextView.setHint(questionTextViewHint);
    }

    @Override
    public void applyChangesIfAnswered(String answerText, String polyLineOptions, boolean isGeoPoly) {
        // Fills in the text and marks the question as answered before deciding whether the map
        // image can be shown at all.
        setTextToAnswerTextView(answerText);
        changeTextFromAnswerToEditOfAnswerButton();
        changeBackgroundOfQuestionNumberIfAnswered();

        // The static map image has to be downloaded, so without a connection the image view is
        // hidden rather than left showing an earlier map.
        if (NetworkUtils.hasConnection()) {
            showMapImageView();
            String mapUrl;
            // Both Static Maps requests draw a red path of weight 8 from the encoded polyline at
            // size 600x400 and zoom 17. The geopoly variant also sets a fill colour, so an area is
            // shaded, while a distance is drawn only as a line.
            if (isGeoPoly) {
                mapUrl = "https://maps.googleapis.com/maps/api/staticmap?size=600x400&zoom=17.0&path=weight:8%7Cfillcolor:0x0000FF%7Ccolor:red%7Cenc:" + polyLineOptions + "&key=YOUR_GOOGLE_MAPS_API_KEY";
            } else {
                mapUrl = "https://maps.googleapis.com/maps/api/staticmap?size=600x400&zoom=17.0&path=weight:8%7Ccolor:red%7Cenc:" + polyLineOptions + "&key=YOUR_GOOGLE_MAPS_API_KEY";
            }
            // Picasso shows the progress animation drawable until the image arrives, then places
            // it in mapImageView.
            Picasso.with(mContext).load(mapUrl)
                    .placeholder(R.drawable.progress_animation).into(mapImageView);
        } else {
            hideMapImageView();
        }
    }

    /**
     * set text to answer text view from showing it in not-editable form
     *
     * @param answerText text to be shown
     */
    @Override
    public void setTextToAnswerTextView(String answerText) {
        questionInputTextView.setText(answerText);
    }

    /*
     now we know answer text is empty and for changing views accordingly
     */
    @Override
    public void applyChangesIfAnswerTextIsEmpty(boolean isFlagged) {
        // Resets every answered part of the row, including the map image, so a recycled holder
        // shows nothing from a previously bound answer.
        changeTextToAnswerOfAnswerButton();
        changeBackgroundOfQuestionNumberIfNotAnswered(isFlagged);
        clearAnswerTextView();
        hideMapImageView();
    }

    /**
     * clear text from answer text view
     */
    @Override
    public void clearAnswerTextView() {
        questionInputTextView.setText("");
    }

    /**
     * Does nothing in this holder; the same is true of changeTextToAnswerOfAnswerButton.
     */
    @Override
    public void changeTextFromAnswerToEditOfAnswerButton() {
    }

    @Override
    public void changeTextToAnswerOfAnswerButton() {
    }

    /**
     * called when clicked and answer exits show map location
     *
     * @param answer answer stored in db
     */
    @Override
    public void showPreview(Answer answer) {
        mQuestionAnswerAdapter.setCurrentQuestion(mQuestion);
        // The stored answer's coordinates are turned into LatLng points, so the map screen opens
        // on the existing shape.
        List<LatLng> coordinates = LatLngUtils.getLatLngFromCoordinates(answer.getLocation().getCoordinates());
        mActivityUtils.navigateToGeoPolyMap(mContext, mQuestion, coordinates);
    }

    @Override
    public void performOnAnswerClickAction() {
        // The question is marked as current on the adapter before any permission prompt or
        // navigation leaves this row.
        mQuestionAnswerAdapter.setCurrentQuestion(mQuestion);
        //if permission not granted
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

            //show rationale to get permission
            if (!ActivityCompat.shouldShowRequestPermissionRationale((Activity) mContext, Manifest.permission.ACCESS_FINE_LOCATION)) {
                // Whenever the system reports that no rationale is needed, the rationale dialog is
                // shown anyway, and its OK button makes the permission request. Both branches cast
                // mContext to Activity, so the holder must be created with an Activity context.
                showMessageOKCancel(mContext.getString(R.string.rationale_geopolygon_location_permission), (dialog, which) ->
                        ActivityCompat.requestPermissions((Activity) mContext, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                                200));
                // Either way the method returns, so the map opens only when the fine location
                // permission is already held.
                return;
            }
            ActivityCompat.requestPermissions((Activity) mContext, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                    200);
            return;
        }

        if (AppUtils.isGooglePlayServicesAvailable()) {
            if (NetworkUtils.hasConnection()) {
                // Passing null coordinates opens the map with no shape, ready for a new capture.
                mActivityUtils.navigateToGeoPolyMap(mContext, mQuestion, null);
            } else {
                mQuestionAnswerView.showSnackbar(mContext.getString(R.string.location_with_map_no_internet));
            }
        } else {
            showGooglePlayServicesRequiredDialog(R.string.google_play_services,
                    R.string.update_google_play_services);
        }
    }

    /**
     * hide image view for map
     */
    @Override
    public void hideMapImageView() {
        mapImageView.setVisibility(View.GONE);
    }

    /**
     * show image view for map
     */
    @Override
    public void showMapImageView() {
        mapImageView.setVisibility(View.VISIBLE);
    }

    /**
     * show a alert dialog for getting permission
     *
     * @param message  - message to for rationale
     * @param okListener - listener for ok clicks
     */
    private void showMessageOKCancel(String message, DialogInterface.OnClickListener okListener) {
        // The negative button has a null listener, so Cancel only dismisses the dialog and no
        // permission request is made.
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.AppCompatAlertDialogStyle);
        builder.setPositiveButton(R.string.text_ok, okListener);
        builder.setNegativeButton(R.string.cancel, null);
        builder.setMessage(message);
        builder.create();
        builder.show();
    }

    @Override
    public int getCurrentPosition() {
        return position;
    }

    @Override
    public Question getCurrentQuestion() {
        return mQuestion;
    }

}
