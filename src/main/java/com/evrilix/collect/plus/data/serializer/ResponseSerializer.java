/*
 * Turns a Response into a JSON object and hands nested objects and lists to the serialization
 * context. The creator, the four device timestamps, client, ip and time zone are written on every
 * call. Most other keys appear only when their DataUtils check passes, so a missing key stands for
 * no value. Lists are converted to typed arrays before serialization, and a sample response also
 * gets a fixed status and a phone number.
 */
package com.evrilix.collect.plus.data.serializer;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.evrilix.collect.plus.data.model.Answer;
import com.evrilix.collect.plus.data.model.AppVersion;
import com.evrilix.collect.plus.data.model.FormRevision;
import com.evrilix.collect.plus.data.model.Pointer;
import com.evrilix.collect.plus.data.model.Response;
import com.evrilix.collect.plus.data.model.ResponseMeta;
import com.evrilix.collect.plus.data.model.TimeZone;
import com.evrilix.collect.plus.data.model.VisibilityStatus;

import java.lang.reflect.Type;

import static com.evrilix.collect.plus.data.DataUtils.checkIfAnswerListHasValue;
import static com.evrilix.collect.plus.data.DataUtils.checkIfAppVersionHasValue;
import static com.evrilix.collect.plus.data.DataUtils.checkIfFormRevisionHasValue;
import static com.evrilix.collect.plus.data.DataUtils.checkIfKeyHasValue;
import static com.evrilix.collect.plus.data.DataUtils.checkIfPointerHasValue;
import static com.evrilix.collect.plus.data.DataUtils.checkIfQuestionVisbilityListHasValue;

public class ResponseSerializer implements JsonSerializer<Response> {

    @Override
    public JsonElement serialize(Response response, Type type, JsonSerializationContext context) {

        JsonObject responseJsonObject = new JsonObject();

        // The creator and the time zone go through the context with explicit classes, so any
        // adapter registered for Pointer or TimeZone applies. Unlike most keys below, they are
        // written whether or not they hold a value.
        responseJsonObject.add("createdBy", context.serialize(response.getCreatedBy(), Pointer.class));
        responseJsonObject.addProperty("lastModifiedOnDeviceAt", response.getLastModifiedOnDeviceAt());
        responseJsonObject.addProperty("submittedOnDeviceAt", response.getSubmittedOnDeviceAt());
        responseJsonObject.addProperty("createdOnDeviceAt", response.getCreatedOnDeviceAt());
        responseJsonObject.addProperty("syncedFromDeviceAt", response.getSyncedFromDeviceAt());
        responseJsonObject.addProperty("client", response.getClient());
        responseJsonObject.addProperty("ip", response.getIp());
        responseJsonObject.add("timeZone", context.serialize(response.getTimeZone(), TimeZone.class));

        if (checkIfKeyHasValue(response.getDeviceId())) {
            responseJsonObject.addProperty("deviceId", response.getDeviceId());
        }

        // The list is turned into an array and serialized as Answer[] so that Gson knows the
        // element type, because toArray returns Object[]. The visibility status and meta lists
        // below follow the same pattern with VisibilityStatus[] and ResponseMeta[].
        if (checkIfAnswerListHasValue(response.getAnswers())) {
            responseJsonObject.add("answers", context.serialize(response.getAnswers().toArray(), Answer[].class));
        }

        if (checkIfQuestionVisbilityListHasValue(response.getVisibilityStatus())) {
            responseJsonObject.add("visibilityStatus", context.serialize(response.getVisibilityStatus().toArray(), VisibilityStatus[].class));
        }

        if (checkIfAppVersionHasValue(response.getAppVersion())) {
            responseJsonObject.add("appVersion", context.serialize(response.getAppVersion(), AppVersion.class));
        }

        if (checkIfFormRevisionHasValue(response.getFormRevision())) {
            responseJsonObject.add("formRevision", context.serialize(response.getFormRevision(), FormRevision.class));
        }

        // formId through resurveyMetaId, and audioAudit below, are plain strings gated by the same
        // key check, so an unset id never appears as a key.
        if (checkIfKeyHasValue(response.getFormId())) {
            responseJsonObject.addProperty("formId", response.getFormId());
        }

        if (checkIfKeyHasValue(response.getNote())) {
            responseJsonObject.addProperty("note", response.getNote());
        }

        if (checkIfKeyHasValue(response.getResponseId())) {
            responseJsonObject.addProperty("responseId", response.getResponseId());
        }

        if (checkIfKeyHasValue(response.getResponseFamilyId())) {
            responseJsonObject.addProperty("responseFamilyId", response.getResponseFamilyId());
        }

        if (checkIfKeyHasValue(response.getResponseParentId())) {
            responseJsonObject.addProperty("responseParentId", response.getResponseParentId());
        }

        if (checkIfKeyHasValue(response.getResurveyMetaId())) {
            responseJsonObject.addProperty("resurveyMetaId", response.getResurveyMetaId());
        }

        // isRestored appears only when it is true; a false value is omitted, so a reader must
        // default a missing key to false.
        if(response.isRestored()){
            responseJsonObject.addProperty("isRestored",response.isRestored());
        }

        if (checkIfKeyHasValue(response.getAudioAudit())) {
            responseJsonObject.addProperty("audioAudit",response.getAudioAudit());
        }

        if (checkIfPointerHasValue(response.getOrganization())) {
            responseJsonObject.add("organization", context.serialize(response.getOrganization(), Pointer.class));
        }

        // Meta is checked inline instead of through DataUtils, and a null or empty list leaves the
        // key out.
        if (response.getMeta()!=null && !response.getMeta().isEmpty()) {
            responseJsonObject.add("meta",context.serialize(response.getMeta().toArray(), ResponseMeta[].class));
        }

        // Sample responses get the literal status INIT plus the phone number; other responses
        // carry neither key.
        if (response.isSampleResponse()) {
            responseJsonObject.addProperty("status", "INIT");
            responseJsonObject.addProperty("phone", response.getPhone());
        }

        return responseJsonObject;
    }
}
