/*
 * Shows one location question in the questionnaire list as a tappable row with the answer text and
 * a static satellite map preview. bindLocationWithMapView stores the question and position, then
 * LocationWithMapHolderPresenter decides which look applies and calls back into the
 * ILocationWithMapView methods here. A tap on the row runs performOnAnswerClickAction once the
 * presenter's editability check passes. That method checks the fine location permission, Google
 * Play services and connectivity before it opens a map screen through ActivityUtils. mQuestion and
 * position change only on bind, so clicks and getCurrentQuestion act on the question bound last.
 */
package com.evrilix.collect.plus.questionnaire.holder.locationHolderWithMap;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatDialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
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

public class LocationWithMapHolder extends QuestionHolder implements ILocationWithMapView {

  private final String TAG = LocationWithMapHolder.class.getSimpleName();

  @BindView(R.id.textview_location_question_input) TextView questionInputTextView;
  @BindView(R.id.question_holder_parent_layout) LinearLayout subjectiveParentLayout;
  @BindView(R.id.map_imageView) ImageView mapImageView;

  protected int position;
  private final Context mContext;
  private final IAnswerDataOperation mAnswerDataOperation;
  private final String mResponseId;
  /**
   * Null until the first bind. The click listeners read it when a click happens, not when they
   * were created, so a reused row acts on its current question.
   */
  private Question mQuestion;
	private ILocationWithMapHolderPresenter mLocationWithMapHolderPresenter;
	private IQuestionAnswerView mQuestionAnswerView;
	private ActivityUtils mActivityUtils;
  private QuestionAnswerAdapter mQuestionAnswerAdapter;

  public LocationWithMapHolder(Context context, View itemView,
	 IQuestionAnswerView questionAnswerViewImpl, IAnswerDataOperation answerDataOperation,
	 String responseId, QuestionAnswerAdapter questionAnswerAdapter, boolean flagged) {
    super(context, itemView, responseId, questionAnswerAdapter, answerDataOperation, flagged);
    this.mContext = context;
    this.mAnswerDataOperation = answerDataOperation;
    this.mResponseId = responseId;
		mLocationWithMapHolderPresenter = new LocationWithMapHolderPresenter(this);
		mQuestionAnswerView = questionAnswerViewImpl;
    mQuestionAnswerAdapter = questionAnswerAdapter;
	  mActivityUtils = new ActivityUtils(mContext);
	  // Both calls use bound views (questionInputTextView and subjectiveParentLayout), so those
	  // fields must already be set by the time the constructor reaches them.
	  setQuestionTextViewHint(R.string.location_answer_hint);
	  setDebounceClickListener();
  }

  /**
   * Flag, position and question are stored before the presenter binds, because the presenter's
   * callbacks read the question back through getCurrentQuestion.
   */
  public void bindLocationWithMapView(Question question, int position, boolean editable) {
    setFlagged(editable);
    this.position = position;
    this.mQuestion = question;

	  mLocationWithMapHolderPresenter.bindQuestionDefaultView(question);
  }

  private void setDebounceClickListener() {
    // The whole parent layout is the tap target. Taps pass through DebouncedOnClickListener(500),
    // and only onDebouncedClick runs the editability check; when that check fails, the adapter
    // shows the not-editable snackbar and nothing opens.
    subjectiveParentLayout.setOnClickListener(new DebouncedOnClickListener(500) {
      @Override
      public void onDebouncedClick(View v) {
	      if (mLocationWithMapHolderPresenter.checkEditable(mQuestion)) {
		      mLocationWithMapHolderPresenter.onAnswerButtonClick(true, mQuestion);
	      } else {
		      mQuestionAnswerAdapter.showSnackbar(R.string.not_editable_not_flagged);
	      }
      }
    });
  }

  private void showOptionsDialog() {

    // Builds a bottom sheet style dialog: no title, full width (-1 is MATCH_PARENT), content
    // height (-2 is WRAP_CONTENT), and pinned to the bottom of the screen.
    final AppCompatDialog appCompatDialog = new AppCompatDialog(mContext, R.style.MaterialDialogSheet);
    appCompatDialog.supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
    appCompatDialog.setContentView(R.layout.dialog_option);
    appCompatDialog.getWindow().setLayout(-1, -2);
    appCompatDialog.getWindow().setGravity(Gravity.BOTTOM);
    TextView clearTextView = (TextView) appCompatDialog.findViewById(R.id.clear_textView);
    appCompatDialog.show();

    if (clearTextView != null) {
      clearTextView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
	        // If the check passes, the dialog closes and then the presenter clears the answer. If
	        // it fails, the dialog stays open and the snackbar shows.
	        if (mLocationWithMapHolderPresenter.checkEditable(mQuestion)) {
		        appCompatDialog.dismiss();
		        mLocationWithMapHolderPresenter.onClearAnswerClick();
	        } else {
		        mQuestionAnswerAdapter.showSnackbar(R.string.not_editable_not_flagged);
	        }
        }
      });
    }
  }

	@Override
  public void changeTextToAnswerOfAnswerButton() {
	}

	@Override
	public void changeTextFromAnswerToEditOfAnswerButton() {

	}

	@Override
	public void setQuestionTextViewHint(int hint) {
		questionInputTextView.setHint(hint);
	}

	@Override
	public void applyChangesIfAnswered(String answer, Location answerLocation) {

		setTextToAnswerTextView(answer);
		changeTextFromAnswerToEditOfAnswerButton();
		changeBackgroundOfQuestionNumberIfAnswered();

    // Without a connection, the preview is hidden. With a connection, the preview is shown before
    // the image URL is built.
    if (NetworkUtils.hasConnection()){

    	showMapImageView();
      if (answerLocation.getCoordinates() == null || answerLocation.getCoordinates().get(0) == null) {
        return;
      }

      // Centres the map on the first coordinate and puts one small marker there. For example,
      // 12.5,77.3 gives center=12.5,77.3 and a marker at 12.5,77.3, at zoom 16 and 200x150 pixels.
      String staticmapUrl = "http://maps.googleapis.com/maps/api/staticmap?center=" + answerLocation.getCoordinates().get(0)
	       .getLatitude() + "," + answerLocation.getCoordinates().get(0).getLongitude() +
	      "&zoom=16&size=200x150"+"&maptype=satellite"+ "&format=png&markers=size:small%7C" +
	      "color:0xe53935%7Clabel:1%7C" + answerLocation.getCoordinates().get(0).getLatitude() + "," + answerLocation
		      .getCoordinates().get(0).getLongitude() + "&key=YOUR_GOOGLE_MAPS_API_KEY";
      Picasso.with(mContext).load(staticmapUrl).into(mapImageView);
    } else {
    	hideMapImageView();
    }
	}

	@Override
	public void setTextToAnswerTextView(String answer) {
		questionInputTextView.setText(answer);
	}

	@Override
	public void applyChangesIfAnswerTextIsEmpty(boolean editable) {

		changeTextToAnswerOfAnswerButton();
		changeBackgroundOfQuestionNumberIfNotAnswered(editable);
		clearAnswerTextView();
		hideMapImageView();
	}

	@Override
	public void clearAnswerTextView() {
		questionInputTextView.setText("");
	}

	@Override
	public void performOnAnswerClickAction() {
		// Runs before any branch, so the adapter holds this question even when the call only ends
		// in a permission prompt.
		mQuestionAnswerAdapter.setCurrentQuestion(mQuestion);
    int permissionCheck = ContextCompat.checkSelfPermission(mContext,
	    Manifest.permission.ACCESS_FINE_LOCATION);

    if (permissionCheck != PackageManager.PERMISSION_GRANTED) {

      // Explain the permission first when the system gives no rationale hint
      if (!ActivityCompat.shouldShowRequestPermissionRationale((Activity) mContext,
         Manifest.permission.ACCESS_FINE_LOCATION)) {

        // The rationale shows first, and the permission is requested only when the user presses
        // OK; cancel has no listener and just closes the dialog.
        showMessageOKCancel(mContext.getString(R.string.rationale_geopolygon_location_permission),
	         new DialogInterface.OnClickListener() {
		         @Override
		         public void onClick(DialogInterface dialog, int which) {
			         // The cast needs mContext to be an Activity. The request code 200 is what
			         // that activity's permission result callback receives.
			         ActivityCompat.requestPermissions( (Activity) mContext,
				          new String[] {Manifest.permission.ACCESS_FINE_LOCATION},
				          200);
		         }
	         });

      } else {
        ActivityCompat.requestPermissions((Activity) mContext,
           new String[] {Manifest.permission.ACCESS_FINE_LOCATION},
           200);
      }
    } else {

			// Once the permission is granted, the checks run in order: Play services, then
			// connectivity, then the manufacturer. The first check that fails shows its own dialog
			// or snackbar and stops the flow there.
			if (AppUtils.isGooglePlayServicesAvailable()) {

				if (NetworkUtils.hasConnection()) {
					LogUtils.d(TAG, "*** FunctionName: " + " Manufacturer " + Build.MANUFACTURER);

					// When the manufacturer name matches this one, ignoring case, the device goes
					// to the in-app map screen with the session, question, response, group,
					// question type and version values. Every other device opens the place picker.
					if (Build.MANUFACTURER.equalsIgnoreCase("Xiaomi")) {
						mActivityUtils
							.navigateToLocationWithMapsActivity(getSessionId(),
								mQuestion.getObjectId(),
								mResponseId,
								getGroupLabelQuestionId(),
								getGroupLabelId(),
								getGroupId(),
								mQuestion.getQuestionType().getCode(),
								getResponseVersionNumber(),
								isParentList());
					} else {
						mActivityUtils.navigateToPlacePickerActivity();
					}
				} else {
					mQuestionAnswerView
						.showSnackbar(mContext.getString(R.string.location_with_map_no_internet));
				}
			} else {
				showGooglePlayServicesRequiredDialog(R.string.google_play_services, R.string.update_google_play_services);
			}
		}

	}

	@Override
	public void hideMapImageView() {
		mapImageView.setVisibility(View.GONE);
	}

	@Override
	public void showMapImageView() {
		mapImageView.setVisibility(View.VISIBLE);
	}

  private void showMessageOKCancel(String message, DialogInterface.OnClickListener okListener) {
    AlertDialog.Builder builder = new AlertDialog.Builder( mContext, R.style.AppCompatAlertDialogStyle )
     .setPositiveButton(R.string.text_ok, okListener)
     .setNegativeButton( R.string.cancel, null)
     .setMessage(message);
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
