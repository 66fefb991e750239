/*
 * Shows one location question in the questionnaire list and lets the user capture, retake or view
 * the answer's location. Binding stores the question and position, then hands the question to a
 * LocationHolderPresenter, which reads the stored answer and calls back into the show/hide and
 * text methods here to render it. Taps on the row, the retry link, the map button and the map
 * preview go through debounced listeners. Capturing goes back through the presenter to
 * performOnAnswerClickAction, which checks Play services, any running fetch and the fine-location
 * permission before asking the questionnaire view for a location.
 */
package com.evrilix.collect.plus.questionnaire.holder.locationHolder;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.squareup.picasso.Picasso;
import com.evrilix.collect.plus.R;
import com.evrilix.collect.plus.data.dataOperation.interfaces.IAnswerDataOperation;
import com.evrilix.collect.plus.data.model.Location;
import com.evrilix.collect.plus.data.model.Question;
import com.evrilix.collect.plus.questionnaire.holder.questionHolder.QuestionHolder;
import com.evrilix.collect.plus.questionnaire.questionAnswer.IQuestionAnswerView;
import com.evrilix.collect.plus.questionnaire.questionAnswer.QuestionAnswerAdapter;
import com.evrilix.collect.plus.util.ActivityUtils;
import com.evrilix.collect.plus.util.AppUtils;
import com.evrilix.collect.plus.util.DebouncedOnClickListener;
import com.evrilix.collect.plus.util.LogUtils;
import com.evrilix.collect.plus.util.NetworkUtils;

/**
 * class for location working
 */

public class LocationHolder extends QuestionHolder implements ILocationHolderView {
    @BindView(R.id.textview_location_note)
    TextView locationNoteTextView;
    @BindView(R.id.textview_location_question_input)
    TextView questionInputTextView;
    @BindView(R.id.bottom_seperator)
    View bottomSeparator;
    @BindView(R.id.retry_location)
    TextView retryLocationTextView;
    @BindView(R.id.button_view_on_map)
    TextView viewOnMapButton;
    @BindView(R.id.view_on_map_frameLayout)
    FrameLayout viewOnMapFrameLayout;
    @BindView(R.id.question_holder_parent_layout)
    LinearLayout mParentLayout;
    @BindView(R.id.map_imageView)
    ImageView mapImageView;

    private final String TAG = LocationHolder.class.getSimpleName();
    /**
     * Question and list position from the latest bind; the click handlers, getCurrentQuestion and
     * getCurrentPosition read these fields.
     */
    protected Question mQuestion;
    protected int position;
    private ILocationHolderPresenter mLocationHolderPresenter;
    private Context mContext;
    private IQuestionAnswerView mQuestionAnswerView;
    /**
     * One progress dialog per holder, created in the constructor and reused by showLoader and
     * hideLoader.
     */
    private ProgressDialog progressDialog;
    private QuestionAnswerAdapter mQuestionAnswerAdapter;

    public LocationHolder(Context context, IQuestionAnswerView questionAnswerView, View itemView,
                          IAnswerDataOperation answerDataOperation, String responseId, QuestionAnswerAdapter questionAnswerAdapter, boolean isFlagged) {
        super(context, itemView, responseId, questionAnswerAdapter, answerDataOperation, isFlagged);
        mContext = context;
        // The presenter is built with this holder as its view, so it can call back into the
        // rendering methods below.
        mLocationHolderPresenter = new LocationHolderPresenter(this);
        mQuestionAnswerView = questionAnswerView;
        progressDialog = new ProgressDialog(mContext);
        mQuestionAnswerAdapter = questionAnswerAdapter;
        setQuestionTextViewHint(R.string.location_answer_hint);
    }

    /**
     * Runs on each bind. The flag, position and question are stored before the presenter renders,
     * because presenter callbacks and click handlers read them through getCurrentQuestion and
     * getCurrentPosition; listeners are then reattached for the new binding.
     */
    public void bindLocationView(Question question, int currentPosition, boolean isFlagged) {
        setFlagged(isFlagged);
        position = currentPosition;
        mQuestion = question;
        mLocationHolderPresenter.bindQuestionDefaultView(question);
        setOnClickListener();
    }

    private void setOnClickListener() {
        // Each listener is debounced with an interval of 500, so rapid repeated taps collapse into
        // one action.
        mParentLayout.setOnClickListener(new DebouncedOnClickListener(500) {
            @Override
            public void onDebouncedClick(View v) {
                onParentLayoutClick();
            }
        });

        retryLocationTextView.setOnClickListener(new DebouncedOnClickListener(500) {
            @Override
            public void onDebouncedClick(View v) {
                onRefreshButtonClick();
            }
        });

        viewOnMapButton.setOnClickListener(new DebouncedOnClickListener(500) {
            @Override
            public void onDebouncedClick(View v) {
                viewOnMapClick();
            }
        });

        mapImageView.setOnClickListener(new DebouncedOnClickListener(500) {
            @Override
            public void onDebouncedClick(View v) {
                onMapImageViewClicked();
            }
        });
    }

    /**
     * Row taps are ignored while the submit dialog is showing, and a non-editable question only
     * gets a snackbar.
     */
    private void onParentLayoutClick() {
        if (mQuestionAnswerView.isSubmitDialogVisible()) {
            return;
        }
        if (!mLocationHolderPresenter.checkEditable(mQuestion)) {
            mQuestionAnswerAdapter.showSnackbar(R.string.not_editable_not_flagged);
            return;
        }

        // A non-null result means the answer is not inactive and holds a location. In that case,
        // when no fetch is running, the user confirms before the location is replaced. If a fetch
        // is already running, or there is no usable location, it goes straight to the capture
        // flow, which itself shows the already-fetching snackbar when needed.
        if (mLocationHolderPresenter.getAnswerTextState(mLocationHolderPresenter.getAnswer(mQuestion)) != null) {
            if (!mQuestionAnswerView.getFetchLocation())
                showRetryLocationDialog();
            else
                mLocationHolderPresenter.onAnswerButtonClick(true,getCurrentQuestion());
        } else
            mLocationHolderPresenter.onAnswerButtonClick(true,getCurrentQuestion());
    }

    /**
     * The retry link confirms before every capture, even when nothing is stored, after the same
     * submit-dialog and editability checks as a row tap.
     */
    private void onRefreshButtonClick() {
        if (mQuestionAnswerView.isSubmitDialogVisible()) {
            return;
        }
        if (!mLocationHolderPresenter.checkEditable(mQuestion)) {
            mQuestionAnswerAdapter.showSnackbar(R.string.not_editable_not_flagged);
            return;
        }

        showRetryLocationDialog();
    }

    /**
     * Opening the map screen needs a connection; offline it only shows a snackbar. The screen is
     * given the response id, question object id, group id and group label id.
     */
    private void viewOnMapClick() {
        if (NetworkUtils.hasConnection()) {
            new ActivityUtils(mContext).navigateToLocationOnMapActivity(getResponseId(),mQuestion.getObjectId(),getGroupId(),getGroupLabelId());
        } else {
            mQuestionAnswerView.showSnackbar(R.string.no_internet);
        }
    }

    @Override
    public void setQuestionTextViewHint(int hint) {
        questionInputTextView.setHint(hint);
    }

    @Override
    public void applyChangesIfAnswered(String answerLocationValue, Location location) {
        setTextToAnswerTextView(answerLocationValue);
        showViewOnMapButton();
        changeBackgroundOfQuestionNumberIfAnswered();
        if(NetworkUtils.hasConnection()) {
            showMapImageView();
            if(location.getCoordinates() != null && location.getCoordinates().get(0) != null) {
                String imageUrl = "https://maps.googleapis.com/maps/api/staticmap?center="
                        + location.getCoordinates().get(0).getLatitude() + "," + location.getCoordinates().get(0).getLongitude()
                        + "&zoom=16&size=200x150&format=png&markers=size:small%7Ccolor:0xe53935%7Clabel:1%7C"
                        + location.getCoordinates().get(0).getLatitude() + "," + location.getCoordinates().get(0).getLongitude()
                        + "&key=YOUR_MAPS_API_KEY";
                Picasso.with(mContext).load(imageUrl)
                        .into(mapImageView);
            }
        } else {
            hideMapImageView();
        }
    }

    /**
     * The preview tap also does nothing while the submit dialog is visible, then behaves like the
     * map button.
     */
    private void onMapImageViewClicked() {
        if (mQuestionAnswerView.isSubmitDialogVisible()) {
            return;
        }

        viewOnMapClick();
    }

    @Override
    public void hideMapImageView() {
        mapImageView.setVisibility(View.GONE);
    }

    @Override
    public void showMapImageView() {
        mapImageView.setVisibility(View.VISIBLE);
    }

    @Override
    public void setTextToAnswerTextView(String value) {
        hideLocationNote();
        questionInputTextView.setText(value);
    }

    @Override
    public void setTextToAnswerTextWhenInProcess(boolean shouldShowWarning) {
        showLocationNote();
        questionInputTextView.setText(R.string.finding_location);
        changeBackgroundOfQuestionNumberIfNotAnswered(shouldShowWarning);
        hideMapImageView();
        hideViewOnMapButton();
    }

    @Override
    public void showViewOnMapButton() {
        bottomSeparator.setVisibility(View.VISIBLE);
        viewOnMapFrameLayout.setVisibility(View.VISIBLE);
        viewOnMapButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void applyChangesIfAnswerTextIsEmpty(boolean shouldShowWarning) {
        hideViewOnMapButton();
        changeBackgroundOfQuestionNumberIfNotAnswered(shouldShowWarning);
        clearAnswerTextView();
        hideMapImageView();
    }

    @Override
    public void hideViewOnMapButton() {
        bottomSeparator.setVisibility(View.GONE);
        viewOnMapFrameLayout.setVisibility(View.GONE);
        viewOnMapButton.setVisibility(View.GONE);
    }

    @Override
    public void hideLocationNote() {
        LogUtils.d(TAG,"*** FunctionName: Location note gone.");
        locationNoteTextView.setVisibility(View.GONE);
    }

    @Override
    public void showLocationNote() {
        LogUtils.d(TAG,"*** FunctionName: Location note visible.");
        locationNoteTextView.setVisibility(View.VISIBLE);
    }

    @Override
    public void clearAnswerTextView() {
        setTextToAnswerTextView("");
    }

    @Override
    public void performOnAnswerClickAction() {
        if (AppUtils.isGooglePlayServicesAvailable()) {

            if (!mQuestionAnswerView.getFetchLocation()) {
                mQuestionAnswerAdapter.setCurrentLocationQuestion(mQuestion);
                mLocationHolderPresenter.saveLocationAnswerWithStateInProcess(mQuestion);
                // The permission check comes after the question is recorded, so the adapter holds
                // it whichever branch follows.
                int hasLocationPermission = ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION);
                if (hasLocationPermission != PackageManager.PERMISSION_GRANTED) {
                    // When the platform reports no rationale is due, the explanation dialog comes
                    // first. OK requests the permission with code 200. Cancel ends the fetch on
                    // the questionnaire view and saves a null location, which the presenter stores
                    // as an inactive answer.
                    if (!ActivityCompat.shouldShowRequestPermissionRationale((Activity) mContext, Manifest.permission.ACCESS_FINE_LOCATION)) {
                        showMessageOKCancel(mContext.getString(R.string.rationale_geopolygon_location_permission),
                                (dialog, which) -> ActivityCompat.requestPermissions((Activity) mContext, new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION},
                                        200),
                                (dialog, which) -> {
                                    mQuestionAnswerView.locationFetched();
                                    mLocationHolderPresenter.onLocationFetched(null,mQuestion);
                                });

                        return;
                    }
                    // When a rationale is due, the permission is requested directly with the same
                    // code 200.
                    ActivityCompat.requestPermissions((Activity) mContext,
                            new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION}, 200);
                    return;
                }
                // Permission has already been granted
                fetchLocation();
            } else {
                mQuestionAnswerView.showSnackbar(R.string.already_fetching_location);
            }
        } else {
            showGooglePlayServicesRequiredDialog(R.string.google_play_services, R.string.update_google_play_services);
        }

    }

    /**
     * The dialog is not cancelable, so the user has to answer with one of the two buttons and
     * their listeners.
     */
    private void showMessageOKCancel(String message, DialogInterface.OnClickListener onOK, DialogInterface.OnClickListener onCancel) {

        final AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.AppCompatAlertDialogStyle);
        builder.setPositiveButton(R.string.text_ok, onOK);
        builder.setNegativeButton(R.string.cancel, onCancel);
        builder.setMessage(message);
        builder.create();
        builder.setCancelable(false);
        builder.show();


    }

    /**
     * Retry re-enters the capture flow through the presenter; Cancel only dismisses and keeps the
     * stored location.
     */
    private void showRetryLocationDialog() {

        final AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.AppCompatAlertDialogStyle);
        builder.setTitle(R.string.location_fetch_confirmation);
        builder.setIcon(R.drawable.ic_place_marker_gray);
        builder.setMessage(R.string.lose_previous_location);
        builder.setPositiveButton(R.string.retry, (dialog, which) -> {
            mLocationHolderPresenter.onAnswerButtonClick(true,getCurrentQuestion());
            dialog.dismiss();
        });
        builder.setNegativeButton(R.string.cancel, (dialog, which) -> dialog.dismiss());
        builder.show();
    }

    @Override
    public void showLoader(int message) {
        progressDialog.setMessage(mContext.getString(message));
        progressDialog.setIndeterminate(true);
        progressDialog.show();
    }

    @Override
    public void hideLoader() {
        // The null and isShowing checks let hideLoader be called when no loader is up.
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
    }

    @Override
    public Question getCurrentQuestion() {
        return mQuestion;
    }

    @Override
    public int getCurrentPosition() {
        return position;
    }

    /**
     * The holder only starts the fetch; the questionnaire view obtains the location itself.
     */
    private void fetchLocation() {
        mQuestionAnswerView.getLocation();
    }

}
