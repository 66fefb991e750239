/*
 * Decides how a location question looks from its stored answer and saves locations captured for
 * it. Binding reads the answer and keeps its location in currentLocation. By answer state and
 * coordinates, it tells the holder view to render the answer as answered (coordinate text plus a
 * geocoded address), in process or empty. A fetched platform location, or null when capture is
 * cancelled, is written through the view's answer data operation as an active or inactive answer,
 * and a successful save or clear makes the view report the answer as saved.
 */
package com.evrilix.collect.plus.questionnaire.holder.locationHolder;

import android.location.Address;
import android.location.Geocoder;

import com.evrilix.collect.plus.R;
import com.evrilix.collect.plus.data.model.Answer;
import com.evrilix.collect.plus.data.model.Location;
import com.evrilix.collect.plus.data.model.Question;
import com.evrilix.collect.plus.questionnaire.QuestionnaireUtils;
import com.evrilix.collect.plus.questionnaire.holder.questionHolder.QuestionHolderPresenter;
import com.evrilix.collect.plus.util.AppUtils;
import com.evrilix.collect.plus.util.LogUtils;
import com.evrilix.collect.plus.util.listener.IListener;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

class LocationHolderPresenter extends QuestionHolderPresenter implements ILocationHolderPresenter {

    private String TAG = LocationHolderPresenter.class.getSimpleName();

    ILocationHolderView mLocationHolderView;
    /**
     * Location of the answer at the last bind; null when there is no answer, it is inactive, or it
     * has no location.
     */
    private Location currentLocation;

    LocationHolderPresenter(ILocationHolderView holderView) {
        super(holderView);
        mLocationHolderView = holderView;
    }

    @Override
    public void onAnswerButtonClick(boolean shouldShowWarning, Question question) {
        mLocationHolderView.performOnAnswerClickAction();
    }

    @Override
    public void onClearAnswerClick() {
        mLocationHolderView.getAnswerDataOperation().clearAnswer(mLocationHolderView.getCurrentQuestion().getObjectId(),
                mLocationHolderView.getResponseId(), mLocationHolderView.getGroupId(), mLocationHolderView.getGroupLabelId(), getClearAnswerCallback());
    }

    @Override
    public void bindQuestionDefaultView(Question question) {
        super.bindQuestionDefaultView(question);
        showAllViewsDependingUponViewState(question);
    }

    /**
     * Answer state picks the rendering. "active" with a location and a first coordinate shows
     * latitude, longitude, accuracy and address. "inprocess" shows the finding text. Any other
     * state, or no answer, shows the empty view, and so does an active answer without coordinates.
     * getState() must not be null.
     */
    private void showAllViewsDependingUponViewState(Question question) {

        String answerTextValue;
        Answer answer = getAnswer(question);
        // Only question type code 10 shows the accuracy limit label.
        if (QuestionnaireUtils.getQuestionType(question) == 10)
            mLocationHolderView.showQuestionLimit(getQuestionLimitString(question));

        // Taken from the state-aware overload, so an inactive answer leaves currentLocation null
        // even when it carries a location.
        currentLocation = getAnswerTextState(answer);
        if (answer != null) {
            if (answer.getState().equalsIgnoreCase("active") && currentLocation != null) {
                if(currentLocation.getCoordinates() != null && !currentLocation.getCoordinates().isEmpty()
                        && currentLocation.getCoordinates().get(0) != null) {
                    // Answered text is the formatted latitude, longitude and accuracy of the first
                    // coordinate, then a newline and the geocoded address, which may be empty.
                    answerTextValue = mLocationHolderView.getContext().getString(R.string.latitude_longitude_accuracy,
                            currentLocation.getCoordinates().get(0).getLatitude(),currentLocation.getCoordinates().get(0).getLongitude(),
                            currentLocation.getCoordinates().get(0).getAccuracy()) + "\n" + getAddressString(currentLocation);
                    mLocationHolderView.applyChangesIfAnswered(answerTextValue,currentLocation);
                } else {
                    mLocationHolderView.applyChangesIfAnswerTextIsEmpty(showUnansweredWarning(question, answer));
                }
            } else if (answer.getState().equalsIgnoreCase("inprocess")) {
                mLocationHolderView.setTextToAnswerTextWhenInProcess(showUnansweredWarning(question, answer));
            } else {
                mLocationHolderView.applyChangesIfAnswerTextIsEmpty(showUnansweredWarning(question, answer));
            }
        } else {
            mLocationHolderView.applyChangesIfAnswerTextIsEmpty(showUnansweredWarning(question, answer));
        }

    }

    /**
     * Uses the question's accuracy setting, upper-cased, followed by a space and the accuracy
     * string resource. With no settings or an empty setting it falls back to the upper-cased high
     * string. For example, a setting of medium gives MEDIUM plus the accuracy word.
     */
    private String getQuestionLimitString(Question question) {
        String limitString;
        if (question.getSettings() != null && question.getSettings().getAccuracy() != null && !question.getSettings()
                .getAccuracy().isEmpty()) {
            limitString = question.getSettings().getAccuracy().toUpperCase().concat(" " + AppUtils.getString(R.string.accuracy));
        } else {
            limitString = AppUtils.getString(R.string.high ).toUpperCase().concat(" " +
                    AppUtils.getString(R.string.accuracy));
        }
        return limitString;
    }

    private Location getAnswerTextState(Question question) {
        Answer answer = getAnswerByQuery(question);
        if (answer != null && answer.getLocation() != null)
            return answer.getLocation();
        return null;
    }

    @Override
    public Answer getAnswer(Question question) {
        return getAnswerByQuery(question);
    }

    @Override
    public Location getAnswerTextState(Answer answer) {
        if (answer == null || answer.getState().equalsIgnoreCase("inactive") || answer.getLocation() == null)
            return null;
        else {
            return answer.getLocation();
        }
    }

    @Override
    public void onLocationFetched(android.location.Location location, Question mQuestion) {
        String state = location != null?"active":"inactive";
       mLocationHolderView.getAnswerDataOperation()
               .updateOrCreateAnswerEntity(mLocationHolderView.getResponseId(), mQuestion.getObjectId(),
                       mQuestion.getQuestionType().getCode(), state, mLocationHolderView.getGroupLabelQuestionId(),
                       mLocationHolderView.getGroupId(), mLocationHolderView.getGroupLabelId(),
                       mLocationHolderView.getSessionId(), mLocationHolderView.getResponseVersionNumber(), mLocationHolderView.isParentList(),
                       null, null, null, null,
                       null, null, 0, location, null, null,null,false, locationSaveListener());
    }

    @Override
    public void saveLocationAnswerWithStateInProcess(Question mQuestion) {
        android.location.Location location = new android.location.Location("custom");
        if(currentLocation != null) {

            try {
                location.setAccuracy(currentLocation.getCoordinates().get(0).getAccuracy());
                location.setLatitude(currentLocation.getCoordinates().get(0).getLatitude());
                location.setLongitude(currentLocation.getCoordinates().get(0).getLongitude());
            } catch (Exception e) {
                LogUtils.e(TAG,"*** FunctionName: saveLocationAnswerWithStateInProcess(): Error : "+e.toString());
            }
        }
    }

    /**
     * Success refreshes the view through notifyAnswerSaved; a string failure is only logged.
     */
    private IListener<Answer> locationSaveListener() {
        return new IListener<Answer>() {
            @Override
            public void onSuccess(Answer mAnswer) {
                mLocationHolderView.notifyAnswerSaved();
            }

            @Override
            public void onFailure(String message) {
                LogUtils.e(TAG,"*** FunctionName: locationSaveListener(): Save ERROR: "+message);
            }

            @Override
            public void onFailure(int errorMessage) {

            }
        };
    }

    /**
     * Both failure forms are logged; the int form is a string resource id resolved for the log
     * message.
     */
    private IListener<Answer> getClearAnswerCallback() {
        return new IListener<Answer>() {
            @Override
            public void onSuccess(Answer mAnswer) {
                LogUtils.d(TAG, "*** FunctionName:  getClearAnswerCallback():: onSuccess(): answer id: " + mAnswer.get_id());
                mLocationHolderView.notifyAnswerSaved();
            }

            @Override
            public void onFailure(String errorMessage) {
                LogUtils.e(TAG, "*** FunctionName:  getClearAnswerCallback():: onFailure(): error message: " + errorMessage);
            }

            @Override
            public void onFailure(int errorMessage) {
                LogUtils.e(TAG, "*** FunctionName:  getClearAnswerCallback():: onFailure(): error message: " + AppUtils.getString(errorMessage));
            }
        };
    }

    /**
     * Reverse-geocodes the first coordinate to at most one address, then joins its address lines,
     * city and admin area with comma separators, skipping null or empty parts. For example, lines
     * A and B with city C and area S give "A, B, C, S", and no lines with only city C gives "C".
     * No result or an IOException gives an empty string.
     */
    private String getAddressString(Location currentLocation) {
        Geocoder geocoder = new Geocoder(mLocationHolderView.getContext(), Locale.getDefault());
        try {
            List<Address> addresses = geocoder.getFromLocation(currentLocation.getCoordinates().get(0).getLatitude()
                    , currentLocation.getCoordinates().get(0).getLongitude(), 1);
            if (addresses != null && addresses.size() > 0) {
                String addressString = "";
                StringBuilder addressLine = new StringBuilder();
                // getMaxAddressLineIndex is -1 when the address has no lines, so the loop does not
                // run and the builder stays empty.
                int maxLines = addresses.get(0).getMaxAddressLineIndex();
                for (int i = 0; i <= maxLines; i ++) {
                    if (i == 0)
                        addressLine.append(addresses.get(0).getAddressLine(i));
                    else {
                        addressLine.append(", ");
                        addressLine.append(addresses.get(0).getAddressLine(i));
                    }
                }
                String city = addresses.get(0).getLocality();
                String state = addresses.get(0).getAdminArea();
                addressString = addressLine.length() > 0 ? addressLine.toString() : addressString;
                // A separator is added only when text already precedes it, so the result never
                // starts with a comma.
                addressString = city == null || city.isEmpty() ? addressString : addressString + (addressString.isEmpty()?"":", ") + city;
                addressString = state == null || state.isEmpty() ? addressString : addressString + (addressString.isEmpty()?"":", ") + state;

                return addressString;
            }

            return "";
        } catch (IOException e) {
            return "";
        }
    }
}
