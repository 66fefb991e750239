/*
 * Decides how a location question row looks and carries out its clear action.
 * bindQuestionDefaultView runs the parent binding, then looks up the stored answer and calls the
 * view's answered or unanswered method. In the answered case it turns the first coordinate into
 * the answer text. Clearing goes through the view's answer data operation, and only a successful
 * clear makes the view report the answer saved.
 */
package com.evrilix.collect.plus.questionnaire.holder.locationHolderWithMap;

import com.evrilix.collect.plus.data.model.Answer;
import com.evrilix.collect.plus.data.model.Location;
import com.evrilix.collect.plus.data.model.Question;
import com.evrilix.collect.plus.questionnaire.holder.questionHolder.QuestionHolderPresenter;
import com.evrilix.collect.plus.util.AppUtils;
import com.evrilix.collect.plus.util.LogUtils;
import com.evrilix.collect.plus.util.listener.IListener;

public class LocationWithMapHolderPresenter extends QuestionHolderPresenter implements ILocationWithMapHolderPresenter {

	private final String TAG = LocationWithMapHolderPresenter.class.getSimpleName();

	ILocationWithMapView mLocationWithMapView;

	public LocationWithMapHolderPresenter(ILocationWithMapView mILocationWithMapView) {
		super(mILocationWithMapView);
		this.mLocationWithMapView = mILocationWithMapView;
	}

	@Override
	public void bindQuestionDefaultView(Question question) {
		super.bindQuestionDefaultView(question);
		showAllViewsDependingUponViewState(question);
	}

	private void showAllViewsDependingUponViewState(Question question) {

		Answer answer = getAnswer(question);
		Location answerLocation = getAnswerLocation(question, answer);
		// Counts as answered only with state "active" and a location. An active answer without a
		// first coordinate shows as unanswered, so a recycled row keeps no earlier preview.
		if (answer != null && answer.getState() != null && answer.getState().equals("active") && answerLocation != null) {

			if (answerLocation.getCoordinates() != null && !answerLocation.getCoordinates().isEmpty()
				&& answerLocation.getCoordinates().get(0) != null) {

				// Only the first coordinate is used. For example, latitude 12.5 and longitude 77.3
				// give the two lines "Latitude: 12.5" and "Longitude: 77.3".
				mLocationWithMapView.applyChangesIfAnswered(
					"Latitude: " + answerLocation.getCoordinates().get(0).getLatitude() +
						"\n" +
						"Longitude: " + answerLocation.getCoordinates().get(0).getLongitude(), answerLocation);
			} else {
				mLocationWithMapView.applyChangesIfAnswerTextIsEmpty(showUnansweredWarning(question, answer));
			}

		} else {
			mLocationWithMapView.applyChangesIfAnswerTextIsEmpty(showUnansweredWarning(question, answer));
		}
	}

	@Override
	public void onAnswerButtonClick(boolean editable, Question question) {
		mLocationWithMapView.performOnAnswerClickAction();
	}

	@Override
	public void onClearAnswerClick() {
		// Every identifier is read from the view at call time, so the clear targets whatever
		// question that view has bound right now.
		mLocationWithMapView.getAnswerDataOperation()
			.clearAnswer(mLocationWithMapView.getCurrentQuestion().getObjectId(), mLocationWithMapView.getResponseId(), mLocationWithMapView.getGroupId(),
				mLocationWithMapView.getGroupLabelId(), getClearAnswerCallback());
	}

	private Location getAnswerLocation(Question question, Answer answer) {

		// Returns null when either the answer or its location is missing, and the caller treats
		// that as unanswered.
		if (answer != null && answer.getLocation() != null) {
			return answer.getLocation();
		}
		return null;
	}

	private Answer getAnswer(Question question) {
		return getAnswerByQuery(question);
	}

	private IListener<Answer> getClearAnswerCallback() {

		return new IListener<Answer>() {
			@Override
			public void onSuccess(Answer answer) {
				LogUtils.d(TAG, "*** FunctionName: " + " getClearAnswerCallback()::" +
					" onSuccess(): answer id: " + answer.get_id());
				mLocationWithMapView.notifyAnswerSaved();
			}

			@Override
			public void onFailure(String error) {
				LogUtils.e(TAG, "*** FunctionName: " + " getClearAnswerCallback()::" +
					" onFailure(): error message: " + error);
			}

			@Override
			public void onFailure(int errorResId) {
				LogUtils.e(TAG, "*** FunctionName: " + " getClearAnswerCallback()::" +
					" onFailure(): error message: " + AppUtils.getString(errorResId));
			}
		};
	}
}
