/*
 * Decides how a geopoly or distance question row looks and what a tap does, using the answer
 * returned by the superclass's getAnswerByQuery. bindQuestionDefaultView runs the shared binding
 * and shows the unit label. It then chooses the answered view (text, encoded polyline and geopoly
 * flag) or the empty view with a flag. The answer text converts the stored value from its own unit
 * to the unit in the question's settings and appends that unit's symbol. A tap previews an active
 * answer and otherwise starts a capture; clearing is handed to the data operation and refreshes
 * the row on success.
 */
package com.evrilix.collect.plus.questionnaire.holder.geopolyHolder;

import com.google.android.gms.maps.model.LatLng;
import com.evrilix.collect.plus.data.model.Answer;
import com.evrilix.collect.plus.data.model.Area;
import com.evrilix.collect.plus.data.model.Distance;
import com.evrilix.collect.plus.data.model.Question;
import com.evrilix.collect.plus.data.model.Settings;
import com.evrilix.collect.plus.questionnaire.geoPoly.Utils.PolyUtil;
import com.evrilix.collect.plus.questionnaire.holder.questionHolder.QuestionHolderPresenter;
import com.evrilix.collect.plus.util.AppUtils;
import com.evrilix.collect.plus.util.LatLngUtils;
import com.evrilix.collect.plus.util.LogUtils;
import com.evrilix.collect.plus.util.UnitConversionUtils;
import com.evrilix.collect.plus.util.listener.IListener;

import java.util.List;

public class GeoPolyHolderPresenter extends QuestionHolderPresenter implements IGeoPolyHolderPresenter {

    private final String TAG = GeoPolyHolderPresenter.class.getSimpleName();
    private IGeoPolyView geoPolyMapView;

    public GeoPolyHolderPresenter(final IGeoPolyView locationWithMapView) {
        super(locationWithMapView);
        geoPolyMapView = locationWithMapView;
    }

    @Override
    public void bindQuestionDefaultView(final Question question) {
        // The superclass binding runs first, so the shared parts of the row are set before the
        // type-specific views are applied.
        super.bindQuestionDefaultView(question);

        showAllViewsDependingUponViewState(question);
    }

    /**
     * now show all views depending upon if answer exits or not
     *
     * @param question current question
     */
    private void showAllViewsDependingUponViewState(final Question question) {
        // The answer is looked up again on every bind and may be null when the question has never
        // been answered.
        final Answer answer = getAnswer(question);
        final Distance distance = getAnswerDistance(answer);

        geoPolyMapView.showQuestionLimit(getQuestionLimitString(question));

        // The answered view needs a non-null answer whose state is exactly "active" and whose
        // distance is non-null; anything else falls to the empty view. state is null-checked first
        // because equals is called on it.
        if (answer != null && answer.getState() != null && answer.getState().equals("active") && distance != null) {
            List<LatLng> list = LatLngUtils.getLatLngFromCoordinates(answer.getLocation().getCoordinates());
            // The LatLng list is turned into an encoded polyline string, which the view appends to
            // the static map path.
            String encodedPolyLine = PolyUtil.encode(list);
            // The answer's own type code, compared without regard to case, decides whether the map
            // draws a filled area or a plain line.
            geoPolyMapView.applyChangesIfAnswered(getAnswerText(question, answer), encodedPolyLine, answer.getQuestionTypeCode().equalsIgnoreCase("geopoly"));
        } else {
            // The result of showUnansweredWarning becomes the flag that the empty view uses for
            // the question number background.
            final boolean isFlagged = showUnansweredWarning(question, answer);
            geoPolyMapView.applyChangesIfAnswerTextIsEmpty(isFlagged);
        }
    }

    /**
     * generate limit string for question number
     *
     * @param question whose units are read
     * @return string to be shown
     */
    private String getQuestionLimitString(Question question) {
        // Builds "( in " + unit text + " )"; for a geopoly question whose area unit text is
        // hectares, the result is "( in hectares )". Any other code uses the distance unit text.
        final StringBuilder stringBuilder = new StringBuilder("( in ");
        if(question.getQuestionType().getCode().equalsIgnoreCase("geopoly")){
            stringBuilder.append(Settings.getAreaUnitText(question.getSettings()));
        } else {
            stringBuilder.append(Settings.getDistanceUnitText(question.getSettings()));
        }
        stringBuilder.append(" )");
        return stringBuilder.toString();
    }

    /**
     * get text to be shown as answer from answer model
     *
     * @param question current question which has code, id
     * @param answer   answer stored in db
     * @return text to be shown
     */
    private String getAnswerText(final Question question, final Answer answer) {
        String answerText;
        String unitName;
        double resultDouble;
        // Branches on the answer's type code: "geopoly" in any case reads the area, and any other
        // code reads the distance.
        if (answer.getQuestionTypeCode().equalsIgnoreCase("geopoly")) {

            //convert the stored value to the question's unit
            final Area area = answer.getArea();
            // parseResult takes the stored value, the unit symbol it was saved in, and the unit
            // symbol from the question's settings, so a later settings change still shows the
            // value in the current unit.
            resultDouble = UnitConversionUtils.parseResult(area.getValue(), area.getUnitSymbol(), Settings.getAreaUnitSymbol(question.getSettings()));
            final String formattedResult = AppUtils.formatDoubleWithComma(resultDouble);
            //get unit symbol from question settings
            unitName = Settings.getAreaUnitSymbol(question.getSettings());
            // The formatted number and the settings unit symbol are joined with a single space.
            answerText = formattedResult + " " + unitName;
        } else {
            //convert the stored value to the question's unit
            final Distance distance = answer.getDistance();
            resultDouble = UnitConversionUtils.parseResult(distance.getValue(), distance.getUnitSymbol(), Settings.getDistanceUnitSymbol(question.getSettings()));
            final String formattedResult = AppUtils.formatDoubleWithComma(resultDouble);
            //get unit symbol from question settings
            unitName = Settings.getDistanceUnitSymbol(question.getSettings());
            answerText = formattedResult + " " + unitName;
        }
        return answerText;
    }


    @Override
    public void onAnswerButtonClick(final boolean emptyButton, final Question question) {
        final Answer answer = getAnswer(question);

        // Only an active answer opens the preview; a missing or inactive answer goes to a new
        // capture through performOnAnswerClickAction.
        if (answer != null && answer.getState() != null && answer.getState().equals("active")) {
            geoPolyMapView.showPreview(answer);
            return;
        }
        geoPolyMapView.performOnAnswerClickAction();
    }

    @Override
    public void onClearAnswerClick() {
        // The clear is keyed by the current question's object id, the response id and the group
        // ids, all read from the view at call time.
        geoPolyMapView.getAnswerDataOperation().clearAnswer(geoPolyMapView.getCurrentQuestion().getObjectId(),
                geoPolyMapView.getResponseId(), geoPolyMapView.getGroupId(), geoPolyMapView.getGroupLabelId(), getClearAnswerCallback());
    }

    /**
     * Returns null when there is no answer or no distance, which sends
     * showAllViewsDependingUponViewState to the empty view.
     */
    private Distance getAnswerDistance(Answer answer) {

        if (answer != null && answer.getDistance() != null) {
            return answer.getDistance();
        }
        return null;
    }

    private Answer getAnswer(Question question) {
        return getAnswerByQuery(question);
    }

    /**
     * On success the view is told the answer was saved so the row can refresh; on failure the
     * message is only logged and the row is left as it was.
     */
    private IListener<Answer> getClearAnswerCallback() {
        return new IListener<Answer>() {
            @Override
            public void onSuccess(final Answer data) {
                LogUtils.d(TAG, "*** FunctionName:  getClearAnswerCallback():: onSuccess(): answer id: " + data.get_id());
                geoPolyMapView.notifyAnswerSaved();
            }

            @Override
            public void onFailure(final String message) {
                LogUtils.e(TAG, "*** FunctionName:  getClearAnswerCallback():: onFailure(): error message: " + message);
            }

            @Override
            public void onFailure(final int messageId) {
                LogUtils.e(TAG, "*** FunctionName:  getClearAnswerCallback():: onFailure(): error message: " + AppUtils.getString(messageId));
            }
        };
    }

}
