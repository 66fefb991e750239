package com.evrilix.collect.plus.data.dataOperation;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.maps.model.LatLng;
import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.metrics.Trace;
import com.evrilix.collect.plus.R;
import com.evrilix.collect.plus.configuration.BootstrapApplication;
import com.evrilix.collect.plus.configuration.TimeTrace;
import com.evrilix.collect.plus.data.dataOperation.interfaces.IAnswerDataOperation;
import com.evrilix.collect.plus.data.dataOperation.interfaces.IFormDataOperation;
import com.evrilix.collect.plus.data.model.Answer;
import com.evrilix.collect.plus.data.model.AppVersion;
import com.evrilix.collect.plus.data.model.Area;
import com.evrilix.collect.plus.data.model.Coordinate;
import com.evrilix.collect.plus.data.model.DateDifference;
import com.evrilix.collect.plus.data.model.Distance;
import com.evrilix.collect.plus.data.model.FilterEntity;
import com.evrilix.collect.plus.data.model.KeyValuePair;
import com.evrilix.collect.plus.data.model.Location;
import com.evrilix.collect.plus.data.model.MediaAnswer;
import com.evrilix.collect.plus.data.model.MultipleChoiceOptionCode;
import com.evrilix.collect.plus.data.model.Question;
import com.evrilix.collect.plus.data.model.Response;
import com.evrilix.collect.plus.questionnaire.QuestionnaireUtils;
import com.evrilix.collect.plus.util.AppUtils;
import com.evrilix.collect.plus.util.LogUtils;
import com.evrilix.collect.plus.util.TimeUtils;
import com.evrilix.collect.plus.util.listener.IListener;

import io.reactivex.functions.Consumer;
import io.reactivex.Observable;
import io.realm.RealmList;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Realm;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads, creates, updates and state-changes Answer and MediaAnswer records in the Realm passed to
 * the constructor. Most lookups go through that one instance, except for the overloads that take a
 * targetRealm.
 */
public class AnswerDataOperation implements IAnswerDataOperation {

    private final String TAG = AnswerDataOperation.class.getSimpleName();
    private final Realm realm;
    private Context mContext;
    private IFormDataOperation mFormDataOperation;

    public AnswerDataOperation(Realm realm) {
        this.realm = realm;
        mContext = BootstrapApplication.getContext();
        // The form lookups use the same Realm instance as the answers, so questions and answers
        // are read from one place.
        mFormDataOperation = new FormDataOperation(realm);
    }

    /**
     * Save the answer for the respective questions
     *
     * @param answer   to be saved
     * @param listener returns the instance of type {@link Answer}
     *                 or the error message
     */
    @Override
    public void save(Answer answer, IListener<Answer> listener) {
        // The id is read before the write starts, so the completion callback can look the answer
        // up again by id instead of handing back the argument.
        String answerId = answer.get_id();
        AppUtils.logRealmInstanceCount();
        // The trace name ends with the question type code, so timings are recorded separately for
        // each answer type.
        Trace trace = FirebasePerformance.getInstance().newTrace("realm_answer_async_save_" + answer.getQuestionTypeCode());
        trace.start();
        TimeTrace timeTrace = new TimeTrace();
        timeTrace.start();
        realm.executeTransactionAsync(realm -> {
                    Answer savedAnswer = realm.copyToRealmOrUpdate(answer);
                },
                () -> {
                    trace.stop();
                    timeTrace.stop();
                    LogUtils.d(TAG, "*** FunctionName: save aysnc: " + answer.getQuestionTypeCode() + ": " + timeTrace.getTimeInMillis());
                    // The listener gets the answer as read back from this realm by id. If that
                    // lookup finds nothing, the listener receives onFailure with answer_not_exist.
                    getAnswerByAnswerId(answerId, listener);
                },
                error -> {
                    // Both traces are stopped on the error path too, so a failed save never leaves
                    // a trace running.
                    trace.stop();
                    timeTrace.stop();
                    LogUtils.e(TAG, "*** FunctionName: save()\t:answer creation failed: error: " + error.toString());
                    // Only the error's toString() reaches the listener. The throwable itself is
                    // not passed on.
                    listener.onFailure(error.toString());
                });
    }

    /**
     * Save the answer for the respective questions
     *
     * @param answer   to be saved
     * @param listener returns the instance of type {@link Answer}
     *                 or the error message
     */
    private void synchronousSave(Answer answer, IListener<Answer> listener) {
        AppUtils.logRealmInstanceCount();
        Trace trace = FirebasePerformance.getInstance().newTrace("realm_answer_sync_save_" + answer.getQuestionTypeCode());
        trace.start();
        TimeTrace timeTrace = new TimeTrace();
        timeTrace.start();
        String answerId = answer.get_id();
        realm.beginTransaction();
        realm.copyToRealmOrUpdate(answer);
        realm.commitTransaction();
        trace.stop();
        timeTrace.stop();
        LogUtils.d(TAG, "*** FunctionName: save sync: " + answer.getQuestionTypeCode() + ": " + timeTrace.getTimeInMillis());
        // As with save(), the listener gets the record found by id, or onFailure with
        // answer_not_exist if there is none.
        getAnswerByAnswerId(answerId, listener);
    }

    /**
     * Checks the active answers of the response against the current form:
     * 1. Answers whose question is no longer active are deleted, and the label answer of their group
     * is made in-active
     * 2. For multiple choice answers the options which are no longer active are removed from the option list
     *
     * @param answer the responseId whose answers are checked
     */
    @Override
    public void deleteAnswersForRemovedQuestionsOrOptions(String answer) {
        // The parameter named `answer` holds a responseId. It is passed as the responseId both
        // here and to getLabelAnswerByQuery below.
        RealmResults<Answer> answers = getAnswerByResponseId(answer);
        LogUtils.d(TAG, "*** FunctionName:  deleteAnswersForRemovedQuestionsOrOptions: size: " + answers.size());
        for (Answer ans : answers) {
            String questionId = ans.getQuestionId();
            Question question = mFormDataOperation.getQuestionByIdIfActive(questionId);
            // A null result means the question is no longer active in the form. That answer is
            // deleted outright rather than only marked inactive.
            if (question == null) {
                LogUtils.d(TAG, "*** FunctionName:  deleteAnswersForRemovedQuestionsOrOptions: question is null: " + questionId);
                realm.executeTransaction(realm -> {
                    // The label answer is only looked up when both the group id and the group
                    // label id are non-empty.
                    if (!TextUtils.isEmpty(ans.getGroupId()) && !TextUtils.isEmpty(ans.getGroupLabelId())) {
                        Answer labelAnswerToBeRemoved = getLabelAnswerByQuery(answer, ans.getGroupId(), ans.getGroupLabelId());
                        // The label answer is only switched from "active" to "inactive". Any other
                        // state is left untouched.
                        if (labelAnswerToBeRemoved != null && labelAnswerToBeRemoved.getState().equals("active")) {
                            labelAnswerToBeRemoved.setState("inactive");
                        }
                    }
                    // The answer is removed last, after its group id and label id have been read
                    // for the label lookup above.
                    ans.deleteFromRealm();
                });
                // A deleted answer must skip the option cleanup below, because `ans` no longer
                // refers to a stored object.
                continue;
            }
            // Option cleanup runs only for the two question types tested here. Answers of every
            // other type keep their options unchanged.
            if (QuestionnaireUtils.getQuestionType(question) == 1
                    || QuestionnaireUtils.getQuestionType(question) == 36) {
                // The filter collects ids only from option codes whose type is null, "simple" or
                // "image", compared case-insensitively. Special options such as the "aota" and
                // "nota" codes are handled separately below.
                List<String> optionCodeIds = Observable.fromIterable(ans.getOptions())
                        .filter(code -> (code.getType() == null
                                        || code.getType().equalsIgnoreCase("simple")
                                        || code.getType().equalsIgnoreCase("image"))
                        )
                        .map(MultipleChoiceOptionCode::getId)
                        .toList()
                        .blockingGet();
                String[] idStringArrays = new String[optionCodeIds.size()];
                optionCodeIds.toArray(idStringArrays);
                RealmResults<MultipleChoiceOptionCode> multipleChoiceOptionCodes = null;
                // The question's options are queried only when at least one regular id was
                // collected. With none, the list below starts empty.
                if (idStringArrays.length > 0) {
                    multipleChoiceOptionCodes = question.getChoiceOptions()
                            .where()
                            .equalTo("isActive", true)
                            .in("id", idStringArrays)
                            .findAll();
                }
                // This list is built fresh and replaces the answer's options in
                // updateMultipleChoiceEntityAddOptionCode. An option that matches nothing in the
                // query above is therefore dropped.
                RealmList<MultipleChoiceOptionCode> optionCodeList = new RealmList<>();
                if (multipleChoiceOptionCodes != null && !multipleChoiceOptionCodes.isEmpty()) {
                    optionCodeList.addAll(multipleChoiceOptionCodes);
                }
                // Looks in the answer's own options for an active option of type "special" with
                // system code "aota".
                MultipleChoiceOptionCode aotaOption = ans.getOptions().where().equalTo("isActive", true).isNotNull("type").isNotNull("systemCode").equalTo("type", "special").equalTo("systemCode", "aota").findFirst();
                // This counts the question's active regular options, whose type is null, "simple"
                // or "image". It is compared with the number of surviving regular options just
                // below.
                RealmResults<MultipleChoiceOptionCode> filteredQuestionOptions = question.getChoiceOptions().where()
                        .equalTo("isActive", true)
                        .beginGroup().isNull("type")
                        .or().equalTo("type", "simple")
                        .or().equalTo("type", "image")
                        .endGroup().findAll();
                // The "aota" option is kept only when the surviving regular options are as many as
                // the question's active regular options. For example, with 4 active regular
                // options and 4 kept, it stays. With 3 kept, it is dropped.
                if (aotaOption != null && filteredQuestionOptions.size() == optionCodeList.size()) {
                    // The "aota" option must still exist and be active on the question itself,
                    // matched by id.
                    MultipleChoiceOptionCode questionAotaMatch = question.getChoiceOptions().where()
                            .equalTo("id", aotaOption.getId())
                            .equalTo("isActive", true)
                            .findFirst();
                    if (questionAotaMatch != null) {
                        optionCodeList.add(aotaOption);
                    }
                }
                // The "nota" option is looked up in the answer's options the same way as "aota"
                // above.
                MultipleChoiceOptionCode notaOption = ans.getOptions().where().equalTo("isActive", true).isNotNull("type").isNotNull("systemCode").equalTo("type", "special").equalTo("systemCode", "nota").findFirst();
                if (notaOption != null) {
                    MultipleChoiceOptionCode questionNotaMatch = question.getChoiceOptions().where()
                            .equalTo("isActive", true)
                            .equalTo("id", notaOption.getId())
                            .beginGroup()
                            .isNull("type").or()
                            .equalTo("type", "special")
                            .equalTo("systemCode", "nota")
                            .endGroup().findFirst();
                    if (questionNotaMatch != null) {
                        // "nota" survives only when the answer had no regular option ids. In that
                        // case the list becomes exactly that one option, and anything added above
                        // is cleared. When regular options are present, "nota" is dropped.
                        if (idStringArrays.length == 0) {
                            optionCodeList.clear();
                            optionCodeList.add(notaOption);
                        }
                    }
                }
                // The result is written synchronously. The listener ignores both success and
                // failure, so this cleanup reports nothing back.
                updateMultipleChoiceEntityAddOptionCode(
                        ans,
                        optionCodeList,
                        getCommaSeparatedOptionText(optionCodeList),
                        ans.getSessionId(),
                        ans.getVersionNumber(),
                        new IListener<Answer>() {
                            @Override
                            public void onSuccess(Answer answer) {
                            }

                            @Override
                            public void onFailure(int v) {

                            }

                            @Override
                            public void onFailure(String message) {

                            }
                        });
            }
        }
    }

    /**
     * Joins option labels with ", ". For example, labels "A", "B" and "C" give "A, B, C". An empty
     * list gives "".
     */
    private String getCommaSeparatedOptionText(RealmList<MultipleChoiceOptionCode> options) {
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < options.size(); i++) {
            if (i == 0) {
                stringBuilder = new StringBuilder(options.get(i).getLabel());
            } else {
                stringBuilder.append(", ").append(options.get(i).getLabel());
            }
        }
        return stringBuilder.toString();
    }

    /**
     * Builds a single-coordinate "point" Location from a device fix, under a new random id. Unlike
     * the overload below, it sets no responseId or questionId.
     */
    private Location createLocation(Realm realm, android.location.Location location) {
        Location realmLocation = realm.createObject(Location.class, (Object) AppUtils.getRandomUniqueId());
        realmLocation.setCreatedOnDeviceAt(TimeUtils.getISODate());
        Coordinate realmCoordinate = realm.createObject(Coordinate.class);
        realmCoordinate.setProvider(location.getProvider());
        realmCoordinate.setLatitude(location.getLatitude());
        realmCoordinate.setLongitude(location.getLongitude());
        realmCoordinate.setAccuracy(location.getAccuracy());
        RealmList<Coordinate> coordinateLists = new RealmList<>();
        coordinateLists.add(realmCoordinate);
        realmLocation.setCoordinates(coordinateLists);
        realmLocation.setType("point");
        realmLocation.setLastModifiedOnDeviceAt(TimeUtils.getISODate());
        return realmLocation;
    }

    /**
     * Creates a Location under a new random id with only the creation time, responseId and
     * questionId. Callers fill in the coordinates and type.
     */
    private Location createLocation(Realm realm, String responseId, String questionId) {
        Location realmLocation = realm.createObject(Location.class, (Object) AppUtils.getRandomUniqueId());
        realmLocation.setCreatedOnDeviceAt(TimeUtils.getISODate());
        realmLocation.setResponseId(responseId);
        realmLocation.setQuestionId(questionId);
        return realmLocation;
    }

    /**
     * Adds one Coordinate per LatLng, in array order, and stores typePolygon as the type. These
     * coordinates carry no provider or accuracy. An empty array gives an empty coordinate list.
     */
    private Location createLocationFromLatLngArray(Realm realm, Answer answer, LatLng[] markerLatLngArray, String typePolygon) {
        Location realmLocation = createLocation(realm, answer.getResponseId(), answer.getQuestionId());
        RealmList<Coordinate> coordinateRealmList = new RealmList<>();
        for (LatLng latLng : markerLatLngArray) {
            Coordinate realmCoordinate = realm.createObject(Coordinate.class);
            realmCoordinate.setLatitude(latLng.a);
            realmCoordinate.setLongitude(latLng.b);
            coordinateRealmList.add(realmCoordinate);
        }
        realmLocation.setCoordinates(coordinateRealmList);
        realmLocation.setType(typePolygon);
        realmLocation.setLastModifiedOnDeviceAt(TimeUtils.getISODate());
        return realmLocation;
    }

    /**
     * Reuses the answer's existing Location, replacing its coordinates and leaving type,
     * responseId and questionId as they were. The answer must already have a Location, or the
     * setters below fail on null.
     */
    private Location getLocationFromLatLngArray(Realm realm, Answer answer, LatLng[] markerLatLngArray) {
        Location realmLocation = answer.getLocation();
        RealmList<Coordinate> coordinateRealmList = new RealmList<>();
        for (LatLng latLng : markerLatLngArray) {
            Coordinate realmCoordinate = realm.createObject(Coordinate.class);
            realmCoordinate.setLatitude(latLng.a);
            realmCoordinate.setLongitude(latLng.b);
            coordinateRealmList.add(realmCoordinate);
        }
        realmLocation.setCoordinates(coordinateRealmList);
        realmLocation.setLastModifiedOnDeviceAt(TimeUtils.getISODate());
        return realmLocation;
    }

    /**
     * Reuses the answer's Location when it is present and valid, and creates one otherwise. Either
     * way the coordinates are replaced by the single device point, and the type is forced to
     * "point".
     */
    private Location getLocation(Realm realm, android.location.Location deviceLocation, Answer answer) {
        Location realmLocation = answer.getLocation();
        if (realmLocation == null || !realmLocation.isValid()) {
            realmLocation = createLocation(realm, answer.getResponseId(), answer.getQuestionId());
        }
        Coordinate realmCoordinate = realm.createObject(Coordinate.class);
        realmCoordinate.setProvider(deviceLocation.getProvider());
        realmCoordinate.setLatitude(deviceLocation.getLatitude());
        realmCoordinate.setLongitude(deviceLocation.getLongitude());
        realmCoordinate.setAccuracy(deviceLocation.getAccuracy());
        RealmList<Coordinate> coordinateLists = new RealmList<>();
        coordinateLists.add(realmCoordinate);
        realmLocation.setCoordinates(coordinateLists);
        realmLocation.setType("point");
        realmLocation.setLastModifiedOnDeviceAt(TimeUtils.getISODate());
        // responseId and questionId are set again here so that a reused Location always matches
        // the answer it belongs to.
        realmLocation.setResponseId(answer.getResponseId());
        realmLocation.setQuestionId(answer.getQuestionId());
        return realmLocation;
    }

    // region Answer

    /**
     * Creates the object of type {@link Answer}
     *
     * @param responseId    users's {@link Response#getResponseId()}
     * @param questionId    users's {@link Question#getId()}
     * @param questionType  users's {@link Question#getType()}
     * @param sessionId     users's {@link Response#getSessionId()}
     * @param groupLabelQId users's {@link Question#getId()} to which it belongs
     * @param groupLabelId  users's {@link Question#getId()} to which it belongs
     * @param groupId       users's {@link Group#get_id()} belongs
     * @param answerId      users's {@link Answer#get_id()}
     * @param isParent      whether the {@link Answer} is the one which was responded or part of the
     *                      Compound question
     * @return instance object of type {@link Answer}
     */
    Answer createAnswerObject(String responseId,
                              String questionId,
                              String questionType,
                              String sessionId,
                              String groupLabelQId,
                              String groupLabelId,
                              String groupId,
                              int version,
                              String answerId,
                              boolean isParent) {
        // The answer is not stored here. Callers save it after filling in the type-specific
        // fields.
        final Answer answer = new Answer();
        answer.setQuestionId(questionId);
        answer.setResponseId(responseId);
        answer.setGroupLabelQuestionId(groupLabelQId);
        answer.setGroupLabelId(groupLabelId);
        answer.setCreatedBy(AppUtils.getCurrentUserId(mContext));
        answer.setQuestionTypeCode(questionType);
        answer.setSessionId(sessionId);
        // Every new answer starts "active". createAnswerEntity then overwrites this with the
        // caller's answerState.
        answer.setState("active");
        answer.setResponseVersionNumber(version);
        answer.setParent(isParent);
        // set the app version
        AppVersion appVersion = new AppVersion();
        // A new answer is created and last modified in the same app version.
        appVersion.setCreatedIn(AppUtils.getCurrentAppVersion(mContext));
        appVersion.setLastModifiedIn(AppUtils.getCurrentAppVersion(mContext));
        answer.setAppVersion(appVersion);
        // The per-answer version starts at 1. updateAnswer increases it only when the response
        // version number changes.
        answer.setVersionNumber(1);
        answer.setGroupId(groupId);
        answer.set_id(answerId);
        // One timestamp is used for both created and last-modified, so the two are equal on a new
        // answer.
        String createdDate = TimeUtils.getISODate();
        LogUtils.d(TAG, "time utc: " + createdDate);
        answer.setLastModifiedOnDeviceAt(createdDate);
        answer.setCreatedOnDeviceAt(createdDate);
        return answer;
    }

    /**
     * A controller which decides whether to make update or create the answer object i.e. {@link Answer}
     * corresponding to the question
     *
     * @param responseId    users's {@link Response#getResponseId()}
     * @param questionId    users's {@link Question#getId()}
     * @param questionType  users's {@link Question#getType()}
     * @param answerState   the state of the answer {@link Answer#getState()}
     * @param groupLabelQId users's {@link Question#getId()} to which it belongs
     * @param groupId       users's {@link Group#get_id()} belongs
     * @param groupLabelId  users's {@link Question#getId()} to which it belongs
     * @param sessionId     users's {@link Response#getSessionId()}
     * @param isParent      whether the {@link Answer} is the one which was responded or part of the
     *                      Compound question
     * @param mediaId       {@link MediaAnswer#get_id()}
     * @param mediaType     {@link MediaAnswer#getMediaType()}
     * @param text          users's {@link Answer#getText()}
     * @param date          users's {@link Answer#getDate()}
     * @param time          users's {@link Answer#getTime()}
     * @param filterEntity  {@link FilterEntity}
     * @param index         position of the {@link FilterEntity}
     * @param location      current recorded {@link android.location.Location} {@link Location}
     * @param monitorRId    {@link Answer#getMonitorResponseId()}
     * @param monitorOId    {@link Answer#getMonitorObjectId()}
     * @param fields        {@link RealmList<KeyValuePair>}
     * @param isFromInbound whether the answer is saved synchronously
     * @param durationEntity the calendar calculation {@link DateDifference}
     * @param isMathError whether the calculator form has math error or not
     * @param phone users's phone number
     * @param listener      return instance of {@link Answer} class
     */
    @Override
    public void updateOrCreateAnswerEntity(String responseId,
                                           String questionId,
                                           String questionType,
                                           String answerState,
                                           String groupLabelQId,
                                           String groupId,
                                           String groupLabelId,
                                           String sessionId,
                                           int versionNumber,
                                           boolean isParent,
                                           String mediaId,
                                           String mediaType,
                                           String text,
                                           String date,
                                           String time,
                                           FilterEntity filterEntity,
                                           int index,
                                           android.location.Location location,
                                           String monitorRId,
                                           String monitorOId,
                                           RealmList<KeyValuePair> fields,
                                           boolean isFromInbound,
                                           DateDifference durationEntity,
                                           boolean isMathError,
                                           String dataType,
                                           String phone,
                                           String pluginTypeCode,
                                           String pluginAnswer,
                                           Area area,
                                           Distance distance,
                                           LatLng[] markerLatLngArray,
                                           IListener<Answer> listener) {
        // The lookup ignores state, so an inactive answer for the same question is updated and
        // revived instead of a second one being created. This overload passes a null
        // sourceFileName.
        Answer answer = getAnswerByQuery(responseId, questionId, groupId, groupLabelId);
        if (answer == null) {
            createAnswerEntity(responseId, questionId, questionType, answerState, groupLabelQId, groupId, groupLabelId, sessionId, versionNumber, isParent, listener, mediaId, mediaType, text, date, time, filterEntity, index, location, monitorRId, monitorOId, fields, isFromInbound, durationEntity, isMathError, dataType, phone, pluginTypeCode, pluginAnswer, null, area, distance, markerLatLngArray);
        } else {
            updateAnswerEntity(answer, questionType, answerState, sessionId, versionNumber, listener, mediaId, mediaType, text, date, time, filterEntity, index, location, monitorRId, monitorOId, fields, durationEntity, isMathError, dataType, phone, pluginTypeCode, pluginAnswer, null, area, distance, markerLatLngArray);
        }
    }

    @Override
    public void updateOrCreateAnswerEntity(String responseId,
                                           String questionId,
                                           String questionType,
                                           String answerState,
                                           String groupLabelQId,
                                           String groupId,
                                           String groupLabelId,
                                           String sessionId,
                                           int versionNumber,
                                           boolean isParent,
                                           String mediaId,
                                           String mediaType,
                                           String text,
                                           String date,
                                           String time,
                                           FilterEntity filterEntity,
                                           int index,
                                           android.location.Location location,
                                           String monitorRId,
                                           String monitorOId,
                                           RealmList<KeyValuePair> fields,
                                           boolean isFromInbound,
                                           DateDifference durationEntity,
                                           boolean isMathError,
                                           String dataType,
                                           String phone,
                                           String pluginTypeCode,
                                           String pluginAnswer,
                                           String sourceFileName,
                                           IListener<Answer> listener, Area area, Distance distance, LatLng[] markerLatLngArray) {
        // Same as the overload above, but it forwards sourceFileName, which only the "file" type
        // stores.
        Answer answer = getAnswerByQuery(responseId, questionId, groupId, groupLabelId);
        if (answer == null) {
            createAnswerEntity(responseId, questionId, questionType, answerState, groupLabelQId, groupId, groupLabelId, sessionId, versionNumber, isParent, listener, mediaId, mediaType, text, date, time, filterEntity, index, location, monitorRId, monitorOId, fields, isFromInbound, durationEntity, isMathError, dataType, phone, pluginTypeCode, pluginAnswer, sourceFileName, area, distance, markerLatLngArray);
        } else {
            updateAnswerEntity(answer, questionType, answerState, sessionId, versionNumber, listener, mediaId, mediaType, text, date, time, filterEntity, index, location, monitorRId, monitorOId, fields, durationEntity, isMathError, dataType, phone, pluginTypeCode, pluginAnswer, sourceFileName, area, distance, markerLatLngArray);
        }
    }

    /*
     * Creates the answer object i.e. {@link Answer} corresponding to the question type
     * @param responseId: {@link Response#responseId}
     * @param questionId: {@link Question#_id}
     * @param questionType: {@link Question#type}
     * @param answerState: {@link Answer#state}
     * @param groupLabelQId: {@link Question#_id}
     * @param sessionId: {@link Response#sessionId}
     * @param isParent: whether the instance of answer object is part of compound question or be
     *                such
     * @param mediaId: {@link MediaAnswer#_id}
     * @param mediaType: {@link MediaAnswer#mediaType}, to be stored in {@link MediaAnswer} object
     * @param text: the user input by typing of form eg. {@link Answer#text}
     * @param date: the user selected value as date {@link Answer#date}
     * @param time: the user selected value as time {@link Answer#time}
     * @param filterEntity: {@link FilterEntity}
     * @param index: the sequential position of {@link FilterEntity}
     * @param location: {@link Location}
     * @param monitorRId: {@link Answer#monitorResponseId}
     * @param monitorOId: {@link Answer#monitorObjectId}
     * @param fields
     * @param isFromInbound: whether the answer is saved synchronously
     * @param durationEntity
     * @param isMathError
     * @param listener: instance of {@link Answer} to be returned
     */
    private void createAnswerEntity(String responseId,
                                    String questionId,
                                    String questionType,
                                    String answerState,
                                    String groupLabelQId,
                                    String groupId,
                                    String groupLabelId,
                                    String sessionId,
                                    int versionNumber,
                                    boolean isParent,
                                    IListener<Answer> listener,
                                    String mediaId,
                                    String mediaType,
                                    String text,
                                    String date,
                                    String time,
                                    FilterEntity filterEntity,
                                    int index,
                                    android.location.Location location,
                                    String monitorRId,
                                    String monitorOId,
                                    RealmList<KeyValuePair> fields,
                                    boolean isFromInbound,
                                    DateDifference durationEntity,
                                    boolean isMathError,
                                    String dataType,
                                    String phone,
                                    String pluginTypeCode,
                                    String pluginAnswer,
                                    String sourceFileName, Area area, Distance distance, LatLng[] markerLatLngArray) {
        // Each new answer gets a fresh random id. No caller-supplied id is used on this path.
        Answer answer = createAnswerObject(responseId, questionId, questionType, sessionId, groupLabelQId, groupLabelId, groupId, versionNumber, AppUtils.getRandomUniqueId(), isParent);
        // The caller's state replaces the "active" set by createAnswerObject.
        answer.setState(answerState);
        MediaAnswer mediaAnswer;
        RealmList<MediaAnswer> mediaAnswers;
        switch (questionType) {
            case "geo":
            case "img":
            case "sig":
            case "aud":
                // Media types get exactly one MediaAnswer and start with isMediaSynced false, so
                // the media upload queries pick them up.
                mediaAnswer = new MediaAnswer();
                mediaAnswer.set_id(mediaId);
                mediaAnswer.setResponseId(responseId);
                mediaAnswer.setMediaType(mediaType);
                mediaAnswers = new RealmList<>();
                mediaAnswers.add(mediaAnswer);
                answer.setMedia(mediaAnswers);
                answer.setMediaSynced(false);
                if (questionType.equalsIgnoreCase("geo")) {
                    // A "geo" answer without a device location is saved with its media only.
                    if (location != null) {
                        realm.beginTransaction();
                        answer.setLocation(createLocation(realm, location));
                        realm.commitTransaction();
                    }
                }
                break;
            case "vid":
                mediaAnswer = new MediaAnswer();
                mediaAnswer.set_id(mediaId);
                mediaAnswer.setResponseId(responseId);
                mediaAnswer.setMediaType(mediaType);
                mediaAnswers = new RealmList<>();
                mediaAnswers.add(mediaAnswer);
                answer.setMedia(mediaAnswers);
                answer.setMediaSynced(false);
                break;
            case "file":
                mediaAnswer = new MediaAnswer();
                mediaAnswer.set_id(mediaId);
                mediaAnswer.setResponseId(responseId);
                mediaAnswer.setMediaType(mediaType);
                mediaAnswer.setSourceFileName(sourceFileName);
                mediaAnswers = new RealmList<>();
                mediaAnswers.add(mediaAnswer);
                answer.setMedia(mediaAnswers);
                answer.setMediaSynced(false);
                break;
            case "mon":
                answer.setText(text);
                answer.setMonitorResponseId(monitorRId);
                answer.setMonitorObjectId(monitorOId);
                break;
            case "dte":
                answer.setDate(date);
                answer.setText(text);
                break;
            case "tme":
                answer.setTime(time);
                answer.setText(text);
                break;
            case "fil":
                RealmList<FilterEntity> filterEntities = new RealmList<>();
                filterEntities.add(index, realm.copyFromRealm(filterEntity));
                answer.setFilterEntity(filterEntities);
                break;
            case "loc":
                // With a location, a "loc" answer is handed to the listener here and the method
                // returns before the common save below. Without one, it falls through and is saved
                // without a Location.
                if (location != null) {
                    realm.beginTransaction();
                    answer.setLocation(createLocation(realm, location));
                    listener.onSuccess(realm.copyToRealmOrUpdate(answer));
                    realm.commitTransaction();
                    return;
                }
                break;
            case "num":
            case "rat":
            case "sca":
                // text must be non-null. An empty text stores the sanitized text and leaves the
                // number field unset.
                answer.setText(AppUtils.sanitizeNumericalString(text));
                if (!text.isEmpty()) {
                    answer.setNumber(Double.parseDouble(AppUtils.sanitizeNumericalString(text)));
                }
                break;
            case "txt":
            case "ema":
            case "bar":
            case "not":
                answer.setText(text);
                break;
            case "cal":
                // The number field is filled only when text is non-empty and dataType is "number",
                // compared case-insensitively. dataType is only dereferenced when text is
                // non-empty.
                if (!text.isEmpty() && dataType.equalsIgnoreCase("number")) {
                    answer.setNumber(Double.parseDouble(AppUtils.sanitizeNumericalString(text)));
                    answer.setText(AppUtils.sanitizeNumericalString(text));
                } else {
                    answer.setText(text);
                }
                answer.setHasMathError(isMathError);
                answer.setDataType(dataType);
                answer.setDuration(durationEntity);
                break;
            case "plugin":
                answer.setPluginAnswer(pluginAnswer);
                answer.setText(text);
                answer.setDataType(dataType);
                answer.setPluginTypeCode(pluginTypeCode);
                break;
            case "phn":
                answer.setText(text);
                answer.setPhone(phone);
                break;
            case "geopoly":
                // area and distance are set as given. On update they are copied into new objects
                // instead.
                answer.setArea(area);
                answer.setDistance(distance);
                answer.setText(text);
                realm.beginTransaction();
                answer.setLocation(createLocationFromLatLngArray(realm, answer, markerLatLngArray, "Polygon"));
                listener.onSuccess(realm.copyToRealmOrUpdate(answer));
                realm.commitTransaction();
                return;
            case "geodistance":
                answer.setDistance(distance);
                answer.setText(text);
                realm.beginTransaction();
                Location linearLocation = createLocationFromLatLngArray(realm, answer, markerLatLngArray, "LineString");
                linearLocation.setType("LineString");
                answer.setLocation(linearLocation);
                listener.onSuccess(realm.copyToRealmOrUpdate(answer));
                realm.commitTransaction();
                return;
        }
        // isFromInbound chooses the synchronous write, so the listener is called before this
        // method returns. Otherwise the write is asynchronous.
        if (isFromInbound) {
            synchronousSave(answer, listener);
        } else {
            save(answer, listener);
        }
    }

    /*
     * Updates {@link Answer} object corresponding to question type
     * @param answer {@link Answer}
     * @param questionType: {@link Question#type}
     * @param answerState: {@link Answer#state}
     * @param sessionId: {@link Response#sessionId}
     * @param mediaId: {@link MediaAnswer#_id}
     * @param mediaType: {@link MediaAnswer#mediaType}, to be stored in {@link MediaAnswer} object
     * @param text: the user input by typing of form eg. {@link Answer#text}
     * @param date: the user selected value as date {@link Answer#date}
     * @param time: the user selected value as time {@link Answer#time}
     * @param filterEntity: {@link FilterEntity}
     * @param index: the sequential position of {@link FilterEntity}
     * @param location: {@link Location}
     * @param monitorRId: {@link Answer#monitorResponseId}
     * @param monitorOId: {@link Answer#monitorObjectId}
     * @param fields
     * @param listener: instance of {@link Answer} to be returned
     */
    private void updateAnswerEntity(Answer answer,
                                    String questionType,
                                    String answerState,
                                    String sessionId,
                                    int versionNumber,
                                    IListener<Answer> listener,
                                    String mediaId,
                                    String mediaType,
                                    String text,
                                    String date,
                                    String time,
                                    FilterEntity filterEntity,
                                    int index,
                                    android.location.Location location,
                                    String monitorRId,
                                    String monitorOId,
                                    RealmList<KeyValuePair> fields,
                                    DateDifference durationEntity,
                                    boolean isMathError,
                                    String dataType,
                                    String phoneNumber,
                                    String pluginTypeCode,
                                    String pluginAnswer,
                                    String sourceFileName, Area area, Distance distance, LatLng[] markerLatLngArray) {
        // Used when an answer already exists for the question. The listener always gets the same
        // answer object that was passed in.
        MediaAnswer mediaAnswer;
        AppUtils.logRealmInstanceCount();
        Trace trace = FirebasePerformance.getInstance().newTrace("realm_answer_sync_save_" + answer.getQuestionTypeCode());
        trace.start();
        TimeTrace timeTrace = new TimeTrace();
        timeTrace.start();
        realm.beginTransaction();
        // updateAnswer runs before the type switch, so the version and timestamp logic also
        // applies to a question type that has no case below.
        updateAnswer(answer, sessionId, versionNumber);
        // For media types the state set here is overridden just below, based on whether mediaId is
        // null.
        answer.setState(answerState);
        switch (questionType) {
            case "geo":
            case "img":
            case "sig":
            case "aud":
                // A null mediaId marks the media answer inactive, while still storing a
                // MediaAnswer entry with that null id.
                if (mediaId == null) {
                    answer.setState("inactive");
                } else {
                    answer.setState("active");
                }
                mediaAnswer = new MediaAnswer();
                mediaAnswer.set_id(mediaId);
                mediaAnswer.setResponseId(answer.getResponseId());
                mediaAnswer.setMediaType(mediaType);
                answer.setMediaSynced(false);
                // The old media entry is replaced, so the answer always carries exactly one
                // MediaAnswer. changeMediaAnswerToSynced relies on this when it reads entry 0.
                answer.getMedia().clear();
                answer.getMedia().add(mediaAnswer);
                answer.setMediaSynced(false);
                if (questionType.equalsIgnoreCase("geo")) {
                    if (location != null) {
                        // Only a non-null device location replaces the point. Otherwise the
                        // previous Location is kept.
                        answer.setLocation(getLocation(realm, location, answer));
                    }
                }
                break;
            case "vid":
                if (mediaId == null) {
                    answer.setState("inactive");
                } else {
                    answer.setState("active");
                }
                mediaAnswer = new MediaAnswer();
                mediaAnswer.set_id(mediaId);
                mediaAnswer.setResponseId(answer.getResponseId());
                mediaAnswer.setMediaType(mediaType);
                answer.setMediaSynced(false);
                answer.getMedia().clear();
                answer.getMedia().add(mediaAnswer);
                answer.setMediaSynced(false);
                break;
            case "file":
                if (mediaId == null) {
                    answer.setState("inactive");
                } else {
                    answer.setState("active");
                }
                mediaAnswer = new MediaAnswer();
                mediaAnswer.set_id(mediaId);
                mediaAnswer.setResponseId(answer.getResponseId());
                mediaAnswer.setMediaType(mediaType);
                mediaAnswer.setSourceFileName(sourceFileName);
                answer.getMedia().clear();
                answer.getMedia().add(mediaAnswer);
                answer.setMediaSynced(false);
                break;
            case "num":
            case "sca":
            case "rat":
                // text must be non-null. An empty text keeps the previous number value, because
                // the number is not cleared.
                answer.setText(AppUtils.sanitizeNumericalString(text));
                if (!text.isEmpty()) {
                    answer.setNumber(Double.parseDouble(AppUtils.sanitizeNumericalString(text)));
                }
                break;
            case "ema":
            case "not":
            case "txt":
            case "bar":
                answer.setText(text);
                break;
            case "cal":
                if (!text.isEmpty() && dataType.equalsIgnoreCase("number")) {
                    answer.setNumber(Double.parseDouble(AppUtils.sanitizeNumericalString(text)));
                    answer.setText(AppUtils.sanitizeNumericalString(text));
                } else {
                    answer.setText(text);
                }
                answer.setHasMathError(isMathError);
                answer.setDataType(dataType);
                // A null durationEntity clears the duration. Otherwise a new copy of its days,
                // months and years is stored.
                answer.setDuration(createDateDifference(durationEntity));
                break;
            case "plugin":
                answer.setPluginAnswer(pluginAnswer);
                answer.setText(text);
                answer.setDataType(dataType);
                answer.setPluginTypeCode(pluginTypeCode);
                break;
            case "mon":
                answer.setText(text);
                answer.setMonitorResponseId(monitorRId);
                answer.setMonitorObjectId(monitorOId);
                break;
            case "dte":
                answer.setText(text);
                answer.setDate(date);
                break;
            case "tme":
                answer.setText(text);
                answer.setTime(time);
                break;
            case "fil":
                // Replaces the entry at index, or appends when index equals the current size.
                // Everything after index is then cut off. For example, with 4 entries and index 1,
                // entry 1 is replaced and entries 2 and 3 are dropped, leaving 2.
                if (index < answer.getFilterEntity().size()) {
                    answer.getFilterEntity().set(index, realm.copyFromRealm(filterEntity));
                } else {
                    answer.getFilterEntity().add(index, realm.copyFromRealm(filterEntity));
                }
                answer.getFilterEntity().subList(index + 1, answer.getFilterEntity().size()).clear();
                LogUtils.d(TAG, "*** FunctionName:  updateFilterEntity(): version number: " + answer.getVersionNumber());
                break;
            case "loc":
                if (location != null) {
                    answer.setLocation(getLocation(realm, location, answer));
                }
                break;
            case "phn":
                answer.setText(text);
                answer.setPhone(phoneNumber);
                break;
            case "geopoly":
                // area and distance must be non-null here, because their fields are copied into
                // new objects.
                Area area1 = realm.createObject(Area.class);
                area1.setUnit(area.getUnit());
                area1.setUnitSymbol(area.getUnitSymbol());
                area1.setValue(area.getValue());

                Distance distance1 = realm.createObject(Distance.class);
                distance1.setUnit(distance.getUnit());
                distance1.setUnitSymbol(distance.getUnitSymbol());
                distance1.setValue(distance.getValue());

                answer.setArea(area1);
                answer.setDistance(distance1);

                answer.setText(text);

                // This reuses the Location stored when the answer was created, so the coordinates
                // change but the Location id stays the same.
                answer.setLocation(getLocationFromLatLngArray(realm, answer, markerLatLngArray));
                break;
            case "geodistance":
                Distance distance2 = realm.createObject(Distance.class);
                distance2.setUnit(distance.getUnit());
                distance2.setUnitSymbol(distance.getUnitSymbol());
                distance2.setValue(distance.getValue());
                answer.setDistance(distance2);
                answer.setText(text);
                answer.setLocation(getLocationFromLatLngArray(realm, answer, markerLatLngArray));
                break;
        }
        realm.commitTransaction();
        trace.stop();
        timeTrace.stop();
        LogUtils.d(TAG, "*** FunctionName: save sync: " + answer.getQuestionTypeCode() + ": " + timeTrace.getTimeInMillis());
        // The listener is called after the type-specific changes and the trace handling above have
        // run.
        listener.onSuccess(answer);
    }

    /**
     * Returns null for a null input, which the "cal" update stores as an empty duration.
     */
    private DateDifference createDateDifference(DateDifference durationEntity) {
        if (durationEntity == null)
            return null;
        DateDifference dateDifference = realm.createObject(DateDifference.class);
        dateDifference.setDays(durationEntity.getDays());
        dateDifference.setMonths(durationEntity.getMonths());
        dateDifference.setYears(durationEntity.getYears());
        return dateDifference;
    }

    /**
     * Fetches the answers corresponding to the responseId, questionId & index if not null
     *
     * @param responseId : {@link Response#responseId}
     * @param questionId : {@link Question#_id}
     * @param groupId    : {@link Group#_id}
     * @param groupLabel : {@link Question#_id}
     * @return {@link Answer}
     */
    @Override
    public Answer getAnswerByQuery(Realm targetRealm, String responseId, String questionId, String groupId, String groupLabel) {
        // Group fields count only when both groupId and groupLabel are non-empty. Otherwise any
        // answer for the question in this response can match, whatever its group. State is not
        // checked.
        if (groupId == null || groupLabel == null || groupId.isEmpty() || groupLabel.isEmpty())
            return targetRealm.where(Answer.class)
                    .equalTo("responseId", responseId)
                    .equalTo("questionId", questionId)
                    .findFirst();
        return targetRealm.where(Answer.class)
                .equalTo("responseId", responseId)
                .equalTo("questionId", questionId)
                .equalTo("groupId", groupId)
                .equalTo("groupLabelId", groupLabel)
                .findFirst();
    }

    /**
     * Fetches the answers corresponding to the responseId, questionId & index if not null
     *
     * @param responseId : {@link Response#responseId}
     * @param questionId : {@link Question#_id}
     * @param groupId    : {@link Group#_id}
     * @param groupLabel : {@link Question#_id}
     * @return {@link Answer}
     */
    @Override
    public Answer getAnswerByQuery(String responseId, String questionId, String groupId, String groupLabel) {
        // Same matching rule as the targetRealm overload, run against this instance's realm. State
        // is not checked, so inactive answers are returned too.
        if (groupId == null || groupLabel == null || groupId.isEmpty() || groupLabel.isEmpty())
            return realm.where(Answer.class)
                    .equalTo("responseId", responseId)
                    .equalTo("questionId", questionId)
                    .findFirst();
        return realm.where(Answer.class)
                .equalTo("responseId", responseId)
                .equalTo("questionId", questionId)
                .equalTo("groupId", groupId)
                .equalTo("groupLabelId", groupLabel)
                .findFirst();
    }

    /**
     * Find the label answer present in the group
     *
     * @param responseId : {@link Response#responseId}
     * @param groupId    : {@link Group#_id}
     * @param groupLabel : {@link Question#_id}
     * @return {@link Answer}
     */
    @Override
    public Answer getLabelAnswerByQuery(String responseId, String groupId, String groupLabel) {
        // No state condition is applied, so an inactive label answer can be returned. The type
        // code must be exactly "LABEL".
        return realm.where(Answer.class)
                .equalTo("responseId", responseId)
                .equalTo("questionTypeCode", "LABEL")
                .equalTo("groupId", groupId)
                .equalTo("groupLabelId", groupLabel)
                .findFirst();
    }

    /**
     * Find the active answer for the question
     *
     * @param responseId : {@link Response#responseId}
     * @param questionId : {@link Question#_id}
     * @param groupId    : {@link Group#_id}
     * @param groupLabel : {@link Question#_id}
     * @return {@link Answer}
     */
    @Override
    public Answer getActiveAnswerByQuery(String responseId, String questionId, String groupId, String groupLabel) {
        // Same group rule as getAnswerByQuery, with the added condition that the state is
        // "active".
        if (groupId == null || groupLabel == null || groupId.isEmpty() || groupLabel.isEmpty())
            return realm.where(Answer.class)
                    .equalTo("responseId", responseId)
                    .equalTo("state", "active")
                    .equalTo("questionId", questionId)
                    .findFirst();
        return realm.where(Answer.class)
                .equalTo("responseId", responseId)
                .equalTo("state", "active")
                .equalTo("questionId", questionId)
                .equalTo("groupId", groupId)
                .equalTo("groupLabelId", groupLabel)
                .findFirst();
    }

    /**
     * Removes the answer for the respective question & returns success or failure
     *
     * @param questionId : {@link Question#_id}
     * @param listener   returns the instance of type {@link Answer}
     */
    @Override
    public void clearAnswer(String questionId, String responseId, String groupId, String labelId, IListener<Answer> listener) {
        // A cleared answer is kept and only marked inactive, so a later updateOrCreateAnswerEntity
        // finds it and reuses it.
        final Answer answer = getAnswerByQuery(responseId, questionId, groupId, labelId);
        if (answer != null) {
            realm.beginTransaction();
            answer.setState("inactive");
            realm.commitTransaction();
            listener.onSuccess(answer);
        } else {
            // The failure carries a string resource id, not a message.
            listener.onFailure(R.string.answer_not_exist);
        }
    }

    @Override
    public void clearAnswer(Answer answer) {
        if (answer != null) {
            // A null answer is ignored, and nothing is reported back.
            realm.executeTransaction(realm -> {
                answer.setState("inactive");
            });
        }
    }

    // endregion

    // region MediaAnswer

    /**
     * Creates {@link MediaAnswer}
     *
     * @param mediaId    represents {@link MediaAnswer#_id}
     * @param responseId represents {@link MediaAnswer#responseId}
     * @param mediaType  represents {@link MediaAnswer#mediaType}
     * @param createdAt  {@link Response#createdAt}
     * @return {@link MediaAnswer}
     */
    @Override
    public MediaAnswer createMediaAnswerForAudit(String mediaId, String responseId, String ignore, String mediaType, String createdAt) {
        // Nothing is written and null is returned when there is no realm or when its l() check
        // holds.
        if (realm == null || realm.isClosed())
            return null;
        MediaAnswer mediaAnswer = new MediaAnswer();
        mediaAnswer.set_id(mediaId);
        mediaAnswer.setResponseId(responseId);
        mediaAnswer.setMediaType(mediaType);
        mediaAnswer.setCreatedOnDeviceAt(createdAt);
        // The "audit" state is what getUnsyncedAudits and getAllAudits select on.
        mediaAnswer.setState("audit");
        realm.executeTransaction(realm -> {
            MediaAnswer model = realm.copyToRealmOrUpdate(mediaAnswer);
        });
        // The returned object is read back by mediaId, so it is the stored record, not the local
        // mediaAnswer.
        return realm.where(MediaAnswer.class).equalTo("_id", mediaId).findFirst();
    }

    /**
     * Fetches the unsynced media for this particular responseId
     *
     * @param responseId represents {@link Response#responseId}
     * @return {@link RealmResults<Answer>}
     */
    @Override
    public RealmResults<Answer> getUnsyncedMediaAnswer(String responseId) {
        // Besides being unsynced and active, the answer must have a responseVersionNumber above 0.
        // getSyncedMediaAnswer has no such condition.
        return realm.where(Answer.class)
                .isNotEmpty("media")
                .equalTo("responseId", responseId)
                .equalTo("isMediaSynced", false)
                .equalTo("state", "active")
                .greaterThan("responseVersionNumber", 0)
                .findAll();
    }

    /**
     * Fetches the synced media for this particular responseId
     *
     * @param responseId represents {@link Response#responseId}
     * @return {@link RealmResults<Answer>}
     */
    @Override
    public RealmResults<Answer> getSyncedMediaAnswer(String responseId) {
        return realm.where(Answer.class)
                .isNotEmpty("media")
                .equalTo("responseId", responseId)
                .equalTo("isMediaSynced", true)
                .equalTo("state", "active")
                .findAll();
    }

    /**
     * Fetches the syncing media for this particular responseId
     *
     * @param responseId represents {@link Response#responseId}
     * @return {@link RealmResults<Answer>}
     */
    @Override
    public RealmResults<Answer> getSyncingMediaAnswer(String responseId) {
        return realm.where(Answer.class)
                .isNotEmpty("media")
                .equalTo("responseId", responseId)
                .equalTo("mediaSyncing", true)
                .equalTo("state", "active")
                .findAll();
    }

    // endregion

    /**
     * Fetches all active monitoring answers of the response
     *
     * @return RealmResults<Answer>
     */
    @Override
    public RealmResults<Answer> getMonitoringAnswers(String responseId) {
        return realm.where(Answer.class)
                .equalTo("responseId", responseId)
                .equalTo("questionTypeCode", "mon")
                .equalTo("state", "active")
                .findAll();
    }

    /**
     * Fetches all the answers corresponds to question in from the current response
     *
     * @return RealmResults<Answer>
     */
    @Override
    public RealmResults<Answer> getAnswersByQuestionId(String responseId, String questionId) {
        return realm.where(Answer.class)
                .equalTo("responseId", responseId)
                .equalTo("questionId", questionId)
                .equalTo("state", "active")
                .findAll();
    }

    /**
     * Fetches the unsynced media for this particular responseId
     *
     * @param responseId represents {@link Response#responseId}
     * @return {@link RealmResults<Answer>}
     */
    @Override
    public RealmResults<Answer> getUnsyncedMediaAnswerByResponseId(Realm targetRealm, String responseId) {
        return targetRealm.where(Answer.class)
                .isNotEmpty("media")
                .equalTo("responseId", responseId)
                .equalTo("isMediaSynced", false)
                .equalTo("state", "active")
                .greaterThan("responseVersionNumber", 0)
                .findAll();
    }

    /**
     * Change the media answer property from unsynced to syncing
     *
     * @param answer     instance of {@link Answer} object to be updated
     * @param targetRealm instance of {@link Realm}
     */
    @Override
    public void changeMediaAnswerToSyncing(Answer answer, Realm targetRealm) {
        // Only the syncing flag changes. isMediaSynced is left as it is until
        // changeMediaAnswerToSynced runs.
        targetRealm.executeTransaction(realm -> {
            answer.setMediaSyncing(true);
        });
    }

    /**
     * Fetches the active answers of the response, leaving out group labels and labels
     *
     * @param responseId represents {@link Response#responseId}
     * @return {@link RealmResults<Answer>}
     */
    @Override
    public RealmResults<Answer> getAnswerByResponseIdWithoutGroupLabels(String responseId) {
        return getAnswerByResponseIdWithoutGroupLabels(responseId, realm);
    }

    @Override
    public RealmResults<Answer> getAllAnswersByResponseId(String responseId) {
        return realm.where(Answer.class)
                .equalTo("responseId", responseId)
                .equalTo("state", "active")
                .findAll();
    }

    /**
     * Return the Managed copy of @param fields in RealmList
     *
     * @param fields The un-managed copy of data which will be converted to managed copy
     */
    private RealmList<KeyValuePair> getManagedRealmList(RealmList<KeyValuePair> fields) {
        // A null or empty input gives an empty list. Each pair is copied into a new KeyValuePair
        // created in this realm.
        RealmList<KeyValuePair> managedRealmList = new RealmList<>();
        if (fields != null) {
            int fieldsLenght = fields.size();
            if (fieldsLenght > 0) {
                KeyValuePair keyValuePair;
                for (int counterFieldItem = 0; counterFieldItem < fieldsLenght; counterFieldItem++) {
                    keyValuePair = realm.createObject(KeyValuePair.class);
                    keyValuePair.setKey(fields.get(counterFieldItem).getKey());
                    keyValuePair.setValue(fields.get(counterFieldItem).getValue());
                    managedRealmList.add(keyValuePair);
                }
            }
        }
        return managedRealmList;
    }

    /**
     * Creates MCQ answer
     *
     * @param responseId:    {@link Response#responseId}
     * @param questionId:    {@link Question#_id}
     * @param questionType:  {@link Question#type}
     * @param sessionId:     {@link Response#sessionId}
     * @param groupLabelQId: {@link Question#_id}
     * @param option:        {@link MultipleChoiceOptionCode}
     * @param listener:      returns {@link Answer} instance or the error message
     */
    private void createMultipleChoiceEntity(String responseId,
                                            String questionId,
                                            String questionType,
                                            String sessionId,
                                            String groupLabelQId,
                                            String groupLabelId,
                                            String groupId,
                                            int versionNumber,
                                            MultipleChoiceOptionCode option,
                                            String text,
                                            boolean isParent,
                                            IListener<Answer> listener) {
        Answer answer = createAnswerObject(responseId, questionId, questionType, sessionId, groupLabelQId, groupLabelId, groupId, versionNumber, AppUtils.getRandomUniqueId(), isParent);
        RealmList<MultipleChoiceOptionCode> options = new RealmList<>();
        // A null option leaves the list empty, and the answer is then stored as inactive.
        if (option != null)
            options.add(realm.copyFromRealm(option));
        if (options.isEmpty()) {
            answer.setState("inactive");
        }
        // The text is stored even when no option was chosen.
        answer.setText(text);
        answer.setOptions(options);
        save(answer, listener);
    }

    /**
     * Creates MCQ answer
     *
     * @param responseId:    {@link Response#responseId}
     * @param questionId:    {@link Question#_id}
     * @param questionType:  {@link Question#type}
     * @param sessionId:     {@link Response#sessionId}
     * @param groupLabelQId: {@link Question#_id}
     * @param isParent:      whether the instance of answer object is part of compound question or be
     *                       such
     * @param options:       {@link RealmList<MultipleChoiceOptionCode>}
     * @param listener:      returns {@link Answer} instance or the error message
     */
    private void createMultipleChoiceEntity(String responseId,
                                            String questionId,
                                            String questionType,
                                            String sessionId,
                                            String groupLabelQId,
                                            String groupLabelId,
                                            String groupId,
                                            int versionNumber,
                                            boolean isParent,
                                            RealmList<MultipleChoiceOptionCode> options,
                                            String text,
                                            IListener<Answer> listener) {
        Answer answer = createAnswerObject(responseId, questionId, questionType, sessionId, groupLabelQId, groupLabelId, groupId, versionNumber, AppUtils.getRandomUniqueId(), isParent);
        // options must be non-null. An empty list saves the answer as inactive.
        if (options.isEmpty()) {
            answer.setState("inactive");
        }
        if (answer.getOptions() != null) {
            answer.getOptions().addAll(realm.copyFromRealm(options));
        }
        answer.setText(text);
        RealmList<MultipleChoiceOptionCode> managedRealmList = new RealmList<>();
        managedRealmList.addAll(realm.copyFromRealm(options));
        // The options list set here replaces whatever was added to getOptions() above.
        answer.setOptions(managedRealmList);
        save(answer, listener);
    }

    /**
     * When there is a input change on any other question and the current/the withdrawing question
     * has conditionality based on the former, the withdrawing question's answer is made in-active
     *
     * @param questionId: current question {@link Question#_id}
     * @param responseId: {@link Response#responseId}
     * @param groupId:    {@link Group#_id}
     * @param labelId:    {@link Question#_id}
     */
    @Override
    @SuppressLint("CheckResult")
    public boolean removeAnswerEntityDueToConditionality(String questionId,
                                                         String responseId,
                                                         String groupId,
                                                         String labelId,
                                                         String sessionId,
                                                         int versionNumber) {
        // The lookup ignores state. A missing answer is not an error, and the method returns true
        // in every case.
        Answer answer = getAnswerByQuery(responseId, questionId, groupId, labelId);
        if (answer != null) {
            realm.executeTransaction(realm -> {
                // The answer may have become invalid between the lookup and this write, so it is
                // only changed while still valid.
                if (answer.isValid()) {
                    answer.setState("inactive");
                    LogUtils.d(TAG, "*** FunctionName: removeAnswerEntityDueToConditionality: Answer : " + answer);
                    updateAnswer(answer, sessionId, versionNumber);
                    // Withdrawing a "LABEL" answer also marks every answer under the same group
                    // and group label inactive, in any state. Only the label answer itself gets
                    // the version and timestamp update.
                    if (answer.getQuestionTypeCode().equals("LABEL")) {
                        Observable.fromIterable(getAnswersByGroupLabelId(responseId, answer.getGroupId(), answer.getGroupLabelId()))
                                .filter(ans -> ans != null)
                                .subscribe(ans -> ans.setState("inactive"));
                    }
                }
            });
        }
        return true;
    }

    @Override
    public void removeLabelAnswer(Answer labelAnswer, String sessionID, int versionNumber) {
        if (labelAnswer != null) {
            realm.executeTransaction(realm -> {
                // The answer is re-checked for validity inside the write, because it may have been
                // removed after it was passed in.
                if (labelAnswer.isValid()) {
                    labelAnswer.setState("inactive");
                    updateAnswer(labelAnswer, sessionID, versionNumber);
                }
            });
        }
    }

    @Override
    public void removeAnswers(RealmResults<Answer> answers) {
        realm.beginTransaction();
        // null entries are skipped. Every other answer in the results becomes inactive, and no
        // version or timestamp change is made.
        Observable.fromIterable(answers)
                .filter(ans -> ans != null)
                .subscribe(ans -> ans.setState("inactive"));
        realm.commitTransaction();
    }

    @Override
    public RealmResults<Answer> getAnswersByGroupLabelId(String responseId, String groupId, String labelId) {
        return realm.where(Answer.class)
                .equalTo("groupId", groupId)
                .equalTo("groupLabelId", labelId)
                .equalTo("responseId", responseId)
                .findAll();
    }

    @Override
    public RealmResults<Answer> getAnswersByGroupId(String responseId, String groupId) {
        return realm.where(Answer.class)
                .equalTo("groupId", groupId)
                .equalTo("responseId", responseId)
                .findAll();
    }

    /**
     * Updates the answers entity which are parsed/to be saved as an argument
     *
     * @param answer {@link Answer} answers
     */
    void updateAnswer(Answer answer, String sessionId, int versionNumber) {
        // The per-answer version goes up only once for each new response version. For example,
        // responseVersionNumber 2 and versionNumber 3, called with 3, gives versionNumber 4 and
        // responseVersionNumber 3. Calling again with 3 leaves both unchanged.
        if (answer.getResponseVersionNumber() != versionNumber) {
            answer.setVersionNumber(answer.getVersionNumber() + 1);
            LogUtils.d(TAG, "*** FunctionName:  updateAnswer\t: response version number: "
                    + answer.getResponseVersionNumber() + " updated response version number: " + versionNumber);
        }
        answer.setLastModifiedOnDeviceAt(TimeUtils.getISODate());
        answer.setSessionId(sessionId);
        answer.setResponseVersionNumber(versionNumber);
        // getAppVersion() must be non-null. createAnswerObject always sets one.
        answer.getAppVersion().setLastModifiedIn(AppUtils.getCurrentAppVersion(mContext));
    }

    /**
     * Replaces the {@link MultipleChoiceOptionCode} options of the answer with the given options and
     * sets its text; the answer is made in-active when no option is left, otherwise active
     *
     * @param answer      {@link Answer}, the answer object to be updated
     * @param options     {@link RealmList} options
     * @param s           text of the answer
     * @param versionNumber
     * @param listener    return instance of {@link Answer} class
     */
    private void updateMultipleChoiceEntityAddOptionCode(Answer answer,
                                                         RealmList<MultipleChoiceOptionCode> options,
                                                         String s,
                                                         String sessionId,
                                                         int versionNumber,
                                                         IListener<Answer> listener) {

        AppUtils.logRealmInstanceCount();
        Trace trace = FirebasePerformance.getInstance().newTrace("realm_answer_sync_save_" + answer.getQuestionTypeCode());
        trace.start();
        TimeTrace timeTrace = new TimeTrace();
        timeTrace.start();
        realm.beginTransaction();
        // Version and timestamp are updated before the options, so even a change that leaves the
        // options the same still counts as an edit.
        updateAnswer(answer, sessionId, versionNumber);
        // The old options are cleared and the given ones added, so the result holds exactly the
        // given options. options must be non-null.
        answer.getOptions().clear();
        answer.getOptions().addAll(realm.copyFromRealm(options));
        answer.setText(s);
        if (options.isEmpty()) {
            answer.setState("inactive");
        } else {
            answer.setState("active");
        }
        realm.commitTransaction();
        trace.stop();
        timeTrace.stop();
        LogUtils.d(TAG, "*** FunctionName: save sync: " + answer.getQuestionTypeCode() + ": " + timeTrace.getTimeInMillis());
        listener.onSuccess(answer);
    }

    /**
     * Updates a single option
     * As in case of create there will be a check to remove all others option due to either
     * addition/modification of other/s
     *
     * @param answer      {@link Answer}, to be updated in DB
     * @param optionEntity {@link MultipleChoiceOptionCode}, to be re-set accordingly
     * @param textInput   answer text
     * @param listener    returns {@link Answer} instance
     */
    @SuppressLint("CheckResult")
    private void updateMultipleChoiceEntityAddOptionCodeRemoveOther(Answer answer,
                                                                    MultipleChoiceOptionCode optionEntity,
                                                                    String textInput,
                                                                    String sessionId,
                                                                    int versionNumber,
                                                                    IListener<Answer> listener) {
        AppUtils.logRealmInstanceCount();
        Trace trace = FirebasePerformance.getInstance().newTrace("realm_answer_sync_save_" + answer.getQuestionTypeCode());
        trace.start();
        TimeTrace timeTrace = new TimeTrace();
        timeTrace.start();
        realm.beginTransaction();
        updateAnswer(answer, sessionId, versionNumber);
        answer.setText(textInput);
        // optionEntity must be non-null, and every existing option must have a non-null id for the
        // comparison below.
        String id = optionEntity.getId();
        Observable.fromIterable(answer.getOptions())
                .filter(entity -> {
                    return entity.getId().equals(id);
                })
                .isEmpty()
                .map(isEmpty -> !isEmpty)
                .subscribe((Consumer<Boolean>) isEmpty -> {
                    // Inside the callback the options are always cleared first. The option is
                    // re-added unless the flag is true and the answer is already "active".
                    answer.getOptions().clear();
                    if (isEmpty && answer.getState().equals("active"))
                        return;
                    answer.getOptions().add(realm.copyFromRealm(optionEntity));
                });
        // The state follows the final option count: any option means active, none means inactive.
        if (answer.getOptions().size() > 0) {
            answer.setState("active");
        } else {
            answer.setState("inactive");
        }
        realm.commitTransaction();
        trace.stop();
        timeTrace.stop();
        LogUtils.d(TAG, "*** FunctionName: save sync: " + answer.getQuestionTypeCode() + ": " + timeTrace.getTimeInMillis());
        LogUtils.d(TAG, "*** FunctionName: updateMultipleChoiceEntityAddOptionCodeRemoveOther: " + answer);
        listener.onSuccess(answer);
    }

    /**
     * Fetches all the answers which are edited by comparing their version numbers
     *
     * @param responseId             represents {@link Response#responseId}
     * @param lastSyncedVersionNumber represents {@link Response#versionNumber}
     * @return {@link RealmList<Answer>}
     */
    @Override
    public RealmList<Answer> getEditedAnswersWhichDifferByVersionNumber(String responseId, int lastSyncedVersionNumber) {
        LogUtils.d(TAG, " getEditedAnswersWhichDifferByVersionNumber():  lastSyncedVersionNumber: " + lastSyncedVersionNumber);
        // This differs from getEditedAnswersWhichDifferByVersionNumberInProcess only in how the
        // "inprocess" state condition is applied. The WithInProcessIncluded variant has no state
        // condition at all.
        RealmResults<Answer> answers = realm.where(Answer.class)
                .equalTo("responseId", responseId)
                .notEqualTo("state", "inprocess")
                .greaterThan("responseVersionNumber", lastSyncedVersionNumber)
                .findAll();
        return convertRealmResultsToRealmList(answers);
    }

    /**
     * Fetches all the answers which are edited by comparing their version numbers
     *
     * @param responseId             represents {@link Response#responseId}
     * @param lastSyncedVersionNumber represents {@link Response#versionNumber}
     * @return {@link RealmList<Answer>}
     */
    @Override
    public RealmList<Answer> getEditedAnswersWhichDifferByVersionNumber(String responseId, int lastSyncedVersionNumber, Realm targetRealm) {
        LogUtils.d(TAG, " getEditedAnswersWhichDifferByVersionNumber():  lastSyncedVersionNumber: " + lastSyncedVersionNumber);
        RealmResults<Answer> answers = targetRealm.where(Answer.class)
                .equalTo("responseId", responseId)
                .notEqualTo("state", "inprocess")
                .greaterThan("responseVersionNumber", lastSyncedVersionNumber)
                .findAll();
        return convertRealmResultsToRealmList(answers);
    }

    /**
     * Fetches all the answers which are edited by comparing their version numbers
     *
     * @param responseId             represents {@link Response#responseId}
     * @param lastSyncedVersionNumber represents {@link Response#versionNumber}
     * @param targetRealm
     * @return {@link RealmList<Answer>}
     */
    @Override
    public RealmList<Answer> getEditedAnswersWhichDifferByVersionNumberWithInProcessIncluded(String responseId, int lastSyncedVersionNumber, Realm targetRealm) {
        LogUtils.d(TAG, " getEditedAnswersWhichDifferByVersionNumber():  lastSyncedVersionNumber: " + lastSyncedVersionNumber);
        // No state condition is applied here, so answers in every state, "inprocess" included, are
        // returned for this response and version.
        RealmResults<Answer> answers = targetRealm.where(Answer.class)
                .equalTo("responseId", responseId)
                .greaterThan("responseVersionNumber", lastSyncedVersionNumber)
                .findAll();
        return convertRealmResultsToRealmList(answers);
    }

    /**
     * Fetches all the answers which are edited by comparing their version numbers
     *
     * @param responseId             represents {@link Response#responseId}
     * @param lastSyncedVersionNumber represents {@link Response#versionNumber}
     * @param targetRealm
     * @return {@link RealmList<Answer>}
     */
    @Override
    public RealmList<Answer> getEditedAnswersWhichDifferByVersionNumberInProcess(String responseId, int lastSyncedVersionNumber, Realm targetRealm) {
        LogUtils.d(TAG, " getEditedAnswersWhichDifferByVersionNumberInProcess():  lastSyncedVersionNumber: " + lastSyncedVersionNumber);
        RealmResults<Answer> answers = targetRealm.where(Answer.class)
                .equalTo("responseId", responseId)
                .equalTo("state", "inprocess")
                .greaterThan("responseVersionNumber", lastSyncedVersionNumber)
                .findAll();
        return convertRealmResultsToRealmList(answers);
    }

    /**
     * Marks the answer's media as synced, not syncing, and sets the url of its first media
     *
     * @param answerId   represents {@link Answer#_id}
     * @param url        url of the uploaded media
     * @param targetRealm instance of {@link Realm}
     */
    @Override
    public void changeMediaAnswerToSynced(String answerId, String url, Realm targetRealm) {
        Answer answer = getAnswerByAnswerId(answerId, targetRealm);
        if (answer != null) {
            targetRealm.beginTransaction();
            answer.setMediaSynced(true);
            answer.setMediaSyncing(false);
            // Only the first media entry receives the url. The answer must have at least one media
            // entry, which every stored media answer does.
            answer.getMedia().get(0).setUrl(url);
            targetRealm.commitTransaction();
        }
    }

    /**
     * Change media answer syncing state
     *
     * @param answerId represents {@link Answer#_id}
     * @param state    true || false
     */
    @Override
    public void changeMediaSyncingState(String answerId, boolean state, Realm targetRealm) {
        Answer answer = getAnswerByAnswerId(answerId, targetRealm);
        if (answer != null) {
            targetRealm.beginTransaction();
            answer.setMediaSyncing(state);
            targetRealm.commitTransaction();
        }
    }

    private RealmList<Answer> convertRealmResultsToRealmList(RealmResults<Answer> answers) {
        RealmList<Answer> answerRealmList = new RealmList<>();
        // The references are copied in result order into a new list. Empty results give an empty
        // list.
        for (int i = 0; i < answers.size(); i++) {
            answerRealmList.add(answers.get(i));
        }
        return answerRealmList;
    }

    /**
     * A controller which decides whether to make update or create the answer object
     *
     * @param responseId     represents {@link Response#responseId}
     * @param questionId:    represents {@link Question#_id}
     * @param questionType:  represents {@link Question#type}
     * @param sessionId:     represents {@link Response#sessionId}
     * @param groupLabelQId: represents {@link Question#_id}
     * @param groupLabelId:  represents {@link Question#_id}, optional, related to {@link Question#groupId}
     * @param groupId:       represents {@link Question#groupId}, optional
     * @param isParent:      whether the instance of answer object is part of compound question or be
     *                       such
     * @param options:       {@link RealmList<MultipleChoiceOptionCode>}
     * @param listener:      represents the listener to be be returned the result
     */
    @Override
    public void updateOrCreateMultipleChoiceEntity(String responseId,
                                                   String questionId,
                                                   String questionType,
                                                   String sessionId,
                                                   String groupLabelQId,
                                                   String groupLabelId,
                                                   String groupId,
                                                   int versionNumber,
                                                   boolean isParent,
                                                   RealmList<MultipleChoiceOptionCode> options,
                                                   String text,
                                                   IListener<Answer> listener) {
        // The lookup ignores state, so an inactive answer is reused. The update then sets it
        // active or inactive depending on whether options is empty.
        Answer answer = getAnswerByQuery(responseId, questionId, groupId, groupLabelId);
        if (answer == null) {
            createMultipleChoiceEntity(responseId, questionId, questionType, sessionId, groupLabelQId, groupLabelId, groupId, versionNumber, isParent, options, text, listener);
        } else {
            updateMultipleChoiceEntityAddOptionCode(answer, options, text, sessionId, versionNumber, listener);
        }
    }

    /**
     * Fetch answer using answer's _id
     *
     * @param answerId: the entity's _id {@link Answer#_id}
     */

    @Override
    public Answer getAnswerByAnswerId(String answerId) {
        return realm.where(Answer.class)
                .equalTo("_id", answerId)
                .findFirst();
    }

    /**
     * Fetch answer using answer's _id
     *
     * @param answerId: the entity's _id {@link Answer#_id}
     */
    @Override
    public Answer getAnswerByAnswerId(String answerId, Realm targetRealm) {
        return targetRealm.where(Answer.class)
                .equalTo("_id", answerId)
                .findFirst();
    }

    /**
     * Fetch answer using answer's _id
     *
     * @param answerId: the entity's _id {@link Answer#_id}
     * @param listener  instance of {@link Answer}
     */
    @Override
    public void getAnswerByAnswerId(String answerId, IListener<Answer> listener) {
        // A missing answer is reported through onFailure with the answer_not_exist resource id.
        Answer answer = getAnswerByAnswerId(answerId);
        if (answer != null) {
            LogUtils.d(TAG, "*** FunctionName:  getAnswerByAnswerId()\t: " + answer.get_id() + " answer creation time: " + answer.getCreatedOnDeviceAt() + "option code" + answer.getOptions());
            listener.onSuccess(answer);
        } else {
            listener.onFailure(R.string.answer_not_exist);
        }
    }

    /**
     * Fetches the answers from the DB
     * based on responseId with all active state returns <Answer>
     *
     * @param responseId represents {@link Response#responseId}
     * @return {@link RealmResults<Answer>}
     */
    @Override
    public RealmResults<Answer> getAnswerByResponseId(String responseId) {
        return realm.where(Answer.class)
                .equalTo("responseId", responseId)
                .equalTo("state", "active")
                .findAll();
    }

    /**
     * Fetches the active answers of the response, leaving out group labels and labels
     *
     * @param responseId represents {@link Response#responseId}
     * @param targetRealm
     * @return {@link RealmResults<Answer>}
     */
    @Override
    public RealmResults<Answer> getAnswerByResponseIdWithoutGroupLabels(String responseId, Realm targetRealm) {
        return targetRealm.where(Answer.class)
                .equalTo("responseId", responseId)
                .equalTo("state", "active")
                .notEqualTo("questionTypeCode", "grpl")
                .notEqualTo("questionTypeCode", "LABEL")
                .findAll();
    }

    @Override
    public RealmResults<Answer> getResolvedAnswersByResponseIdWithoutGroupLabels(String responseId, Realm targetRealm) {
        return targetRealm.where(Answer.class)
                .equalTo("responseId", responseId)
                .equalTo("state", "active")
                .notEqualTo("questionTypeCode", "grpl")
                .notEqualTo("questionTypeCode", "LABEL")
                .greaterThan("responseVersionNumber", 0)
                .findAll();
    }

    /**
     * Update the MCQ entity if exists otherwise create and remove the others option code
     *
     * @param responseId:    {@link Response#responseId}
     * @param questionId:    {@link Question#_id}
     * @param questionType:  {@link Question#type}
     * @param sessionId:     {@link Response#sessionId}
     * @param groupLabelQId: {@link Question#_id}
     * @param optionEntity:  {@link MultipleChoiceOptionCode}
     * @param listener:      returns {@link Answer} instance or the error message
     */
    @Override
    public void updateMultipleChoiceEntityIfExistsOrCreateIfNotAndRemoveAllOther(String responseId,
                                                                                 String questionId,
                                                                                 String questionType,
                                                                                 String sessionId,
                                                                                 String groupLabelQId,
                                                                                 String groupLabelId,
                                                                                 String groupId,
                                                                                 int versionNumber,
                                                                                 boolean isParent,
                                                                                 String s,
                                                                                 MultipleChoiceOptionCode optionEntity,
                                                                                 IListener<Answer> listener) {
        // An existing answer goes through the option replacement logic. A new one is created with
        // the single option, or is inactive when optionEntity is null.
        Answer answer = getAnswerByQuery(responseId, questionId, groupId, groupLabelId);
        if (answer == null) {
            createMultipleChoiceEntity(responseId, questionId, questionType, sessionId, groupLabelQId, groupLabelId, groupId, versionNumber, optionEntity, s, isParent, listener);
        } else {
            updateMultipleChoiceEntityAddOptionCodeRemoveOther(answer, optionEntity, s, sessionId, versionNumber, listener);
        }
    }

    /**
     * Fetches the answers entity based on the argument passed
     *
     * @param responseId    represents {@link Response#responseId}
     * @param groupId       represents {@link Group#_id}
     * @param questionId    represents the group label id
     * @param questionType  represents {@link Question#type}
     * @param isQuestioned: not used
     * @param listener      binder entity {@link RealmResults<Answer>}
     */
    @Override
    public void getAnswersByQuery(String responseId,
                                  String groupId,
                                  String questionId,
                                  String questionType,
                                  boolean isQuestioned,
                                  IListener<RealmResults<Answer>> listener) {
        RealmQuery<Answer> answers = realm.where(Answer.class);
        // questionType must be non-null, and it is compared case-insensitively. For
        // "tabular_response", questionId is used as the group label id and only non-parent answers
        // are returned. Any other type returns the response's active parent answers and ignores
        // groupId and questionId.
        if (questionType.equalsIgnoreCase("tabular_response")) {
            listener.onSuccess(answers.equalTo("responseId", responseId)
                    .equalTo("groupId", groupId)
                    .equalTo("groupLabelId", questionId)
                    .equalTo("state", "active")
                    .equalTo("isParent", false)
                    .findAll());
        } else {
            listener.onSuccess(answers.equalTo("responseId", responseId)
                    .equalTo("state", "active")
                    .equalTo("isParent", true)
                    .findAll());
        }
    }

    /**
     * Fetches answers which are not part of tabular group
     *
     * @param responseId responseId
     * @return {@link RealmResults<Answer>}
     */
    @Override
    public RealmResults<Answer> getAnswersByResponseIdWithoutGroup(String responseId) {
        return realm.where(Answer.class)
                .equalTo("responseId", responseId)
                .equalTo("state", "active")
                .equalTo("isParent", true)
                .findAll();
    }

    @Override
    public void deleteAllAnswersWithResponseId(String responseId, IListener<RealmResults<Answer>> listener) {
        // All answers of the response are selected, whatever their state. The listener gets the
        // same results object after the write.
        RealmResults<Answer> answers = realm.where(Answer.class)
                .equalTo("responseId", responseId).findAll();
        realm.beginTransaction();
        answers.deleteAllFromRealm();
        realm.commitTransaction();
        listener.onSuccess(answers);
    }

    @Override
    public void removeAnswersForRemovedStaticLabels(String groupId, String responseId, RealmResults<Question> staticLabels) {
        RealmQuery<Answer> results = realm.where(Answer.class)
                .equalTo("state", "active")
                .equalTo("groupId", groupId)
                .equalTo("responseId", responseId);
        // One groupLabelId condition is added for each static label's objectId. With no static
        // labels, only the state, group and response conditions apply.
        for (Question question : staticLabels) {
            results.notEqualTo("groupLabelId", question.getObjectId());
        }
        LogUtils.d(TAG, "*** FunctionName: removeAnswersForRemovedStaticLabels: ");
        removeAnswers(results.findAll());
    }

    @Override
    public RealmResults<MediaAnswer> getUnsyncedAudits(Realm realm, String responseId) {
        return realm.where(MediaAnswer.class)
                .equalTo("state", "audit")
                .equalTo("isSynced", false)
                .equalTo("responseId", responseId)
                .findAll();
    }

    @Override
    public RealmResults<MediaAnswer> getAllAudits(Realm realm, String responseId) {
        return realm.where(MediaAnswer.class)
                .equalTo("state", "audit")
                .equalTo("responseId", responseId)
                .findAll();
    }

    @Override
    public MediaAnswer getMediaAnswerById(String id, Realm realm) {
        return realm.where(MediaAnswer.class)
                .equalTo("_id", id)
                .findFirst();
    }

    @Override
    public void updateMediaAnswerAfterSynced(String id, String url, Realm realm) {
        MediaAnswer model = realm.where(MediaAnswer.class)
                .equalTo("_id", id)
                .findFirst();
        if (model != null) {
            // The model was found before the write. A missing id is ignored without reporting
            // anything.
            realm.executeTransaction(realms -> {
                model.setSynced(true);
                model.setUrl(url);
            });
        }
    }

    @Override
    public RealmResults<MediaAnswer> getAllAudits(String responseId) {
        return getAllAudits(realm, responseId);
    }

    @Override
    public Answer getAnswerByParentId(String responseId, String answerParentId) {
        return realm.where(Answer.class)
                .equalTo("responseId", responseId)
                .equalTo("answerParentId", answerParentId)
                .equalTo("state", "active")
                .findFirst();
    }

    @Override
    public void removeAllLabelAnswers(String responseId) {
        // Every "LABEL" answer of the response is marked inactive, whatever its current state.
        realm.executeTransaction(realm -> {
            RealmResults<Answer> answers = realm.where(Answer.class)
                    .equalTo("responseId", responseId)
                    .equalTo("questionTypeCode", "LABEL")
                    .findAll();
            for (Answer answer : answers) {
                answer.setState("inactive");
            }
        });
    }

    @Override
    public RealmResults<Answer> getAllAnswerByResponseId(String responseID) {
        return realm.where(Answer.class)
                .equalTo("responseId", responseID)
                .findAll();
    }

    @SuppressLint("CheckResult")
    @Override
    public RealmResults<Answer> getAnswersByQuestionIdWithFilters(String questionId, String formId, HashMap<String, String> monitorQuestionFilterAnswersMap, boolean monitorFilterAppliedEnabled, int monitorThreshold) {
        // The trace is stopped on every return path below, so each call closes it.
        Trace trace = FirebasePerformance.getInstance().newTrace("filter_mon_answers");
        trace.putAttribute("questionId",questionId);
        trace.putAttribute("userId",AppUtils.getCurrentUserId(BootstrapApplication.getContext()));
        trace.start();
        RealmQuery<Answer> answerResults = realm.where(Answer.class).equalTo("questionId", questionId);
        RealmQuery<com.evrilix.collect.plus.data.model.Response> responseResults = realm.where(com.evrilix.collect.plus.data.model.Response.class)
                .beginGroup()
                .equalTo("state", "COMPLETED")
                .or()
                .isNotNull("objectId")
                .notEqualTo("state", "RESURVEY")
                .endGroup()
                .equalTo("isActive", true)
                .equalTo("formId", formId);
        // The question condition added for this count stays on responseResults, because it is not
        // reassigned. The filtered responses below therefore also require an answer to this
        // question.
        long monitorObjectRespCount =   responseResults.equalTo("answers.questionId", questionId)
                .findAll().size();
        // Above the threshold, filtering is skipped and every answer to the question is returned.
        // For example, with a threshold of 100, 100 responses are filtered and 101 are not.
        if(monitorObjectRespCount > monitorThreshold) {
            RealmResults<Answer> answers = answerResults.findAll();
            trace.stop();
            return answers;
        }
        // With filtering disabled, or with no filter map, every answer to the question is
        // returned.
        if (monitorFilterAppliedEnabled && monitorQuestionFilterAnswersMap != null && !monitorQuestionFilterAnswersMap.isEmpty()) {
            boolean filterApplied = false;
            for (Map.Entry<String, String> entry : monitorQuestionFilterAnswersMap.entrySet()) {
                // Entries with an empty value, or for this same question, add no condition.
                if(!TextUtils.isEmpty(entry.getValue()) && !entry.getKey().equalsIgnoreCase(questionId)) {
                    responseResults.beginGroup()
                            .equalTo("answers.questionId", entry.getKey())
                            .equalTo("answers.text", entry.getValue())
                            .endGroup();
                    // Each condition is added to responseResults without reassignment, so all
                    // filters accumulate on the same query.
                    filterApplied = true;
                }
            }
            // If every entry was skipped, no filter was applied and the full answer list is
            // returned.
            if (!filterApplied) {
                RealmResults<Answer> answers = answerResults.findAll();
                trace.stop();
                return answers;
            }
        } else {
            RealmResults<Answer> answers = answerResults.findAll();
            trace.stop();
            return answers;
        }
        RealmResults<com.evrilix.collect.plus.data.model.Response> filteredResponses = responseResults.findAll();
        // When no response passes the filters, every answer is returned, not an empty result.
        if (filteredResponses.size() == 0) {
            RealmResults<Answer> answers = answerResults.findAll();
            trace.stop();
            return answers;
        }
        // The array is sized to the filtered responses, so it holds one responseId for each
        // matching response.
        String[] responseIds = new String[filteredResponses.size()];
        ((List<String>) Observable.fromIterable(filteredResponses)
                .map(Response::getResponseId)
                .toList()
                .blockingGet()).toArray(responseIds);
        // The answers are limited to those whose responseId is among the matching responses.
        RealmResults<Answer> answers = answerResults.in("responseId", responseIds).findAll();
        trace.stop();
        return answers;
    }

    @Override
    public boolean isMonitorEntityPartOfAnotherResponse(String responseId, String objectName, String monitorEntityId) {
        try {
            // objectName is matched against monitorObjectId, and monitorEntityId against
            // monitorResponseId. Only active "mon" answers are counted.
            long count = realm.where(Answer.class)
                    .equalTo("questionTypeCode", "mon")
                    .equalTo("state", "active")
                    .notEqualTo("responseId", responseId)
                    .equalTo("monitorObjectId", objectName)
                    .equalTo("monitorResponseId", monitorEntityId)
                    .count();

            return count > 0;
        } catch (Exception e) {
            // Any exception during the count is reported as false, meaning the monitor entity is
            // treated as not belonging to another response.
            return false;
        }
    }
}
