/*
 * Serializes a ResponseValidationError into a JSON object in which every key is optional and is
 * added only when its value passes a presence check. Nested revision and app-version objects,
 * along with the message and rule-log lists, go through the context. The stored form text is
 * parsed again so that it appears as nested JSON.
 */
package com.evrilix.collect.plus.data.serializer;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.JsonSyntaxException;
import com.evrilix.collect.plus.data.model.AppVersion;
import com.evrilix.collect.plus.data.model.FormRevision;
import com.evrilix.collect.plus.data.model.ResponseValidationError;
import com.evrilix.collect.plus.data.model.Value;
import com.evrilix.collect.plus.questionnaire.rules.dao.RuleComputationLog;
import com.evrilix.collect.plus.util.LogUtils;

import java.lang.reflect.Type;

import static com.evrilix.collect.plus.data.DataUtils.checkIfAppVersionHasValue;
import static com.evrilix.collect.plus.data.DataUtils.checkIfFormRevisionHasValue;
import static com.evrilix.collect.plus.data.DataUtils.checkIfKeyHasValue;

public class ResponseValidationErrorSerializer implements JsonSerializer<ResponseValidationError> {

    @Override
    public JsonElement serialize(ResponseValidationError src, Type type, JsonSerializationContext context) {

        JsonObject jsonObject = new JsonObject();

        if(checkIfKeyHasValue(src.getResponseId())){
            jsonObject.addProperty("responseId", src.getResponseId());
        }
        if(checkIfKeyHasValue(src.getFormId())){
            jsonObject.addProperty("formId", src.getFormId());
        }
        if(checkIfKeyHasValue(src.getRevisionId())){
            jsonObject.addProperty("revisionId", src.getRevisionId());
        }
        if(checkIfKeyHasValue(src.getUserId())){
            jsonObject.addProperty("userId", src.getUserId());
        }
        if(checkIfKeyHasValue(src.getState())){
            jsonObject.addProperty("state", src.getState());
        }
        if(checkIfKeyHasValue(src.getDeviceId())){
            jsonObject.addProperty("deviceId", src.getDeviceId());
        }
        if(checkIfKeyHasValue(src.getSource())){
            jsonObject.addProperty("source", src.getSource());
        }
        if(checkIfFormRevisionHasValue(src.getFormRevision())){
            jsonObject.add("formRevision", context.serialize(src.getFormRevision(), FormRevision.class));
        }
        if(checkIfAppVersionHasValue(src.getAppVersion())){
            jsonObject.add("appVersion", context.serialize(src.getAppVersion(), AppVersion.class));
        }
        // Messages are sent as a Value[] array, and a null or empty list omits the key.
        if(src.getMessages()!=null && !src.getMessages().isEmpty()){
            jsonObject.add("messages", context.serialize(src.getMessages().toArray(), Value[].class));
        }
        // Unlike the form, the response text is added as a plain string property and is not
        // parsed.
        if(src.getResponse()!=null && !src.getResponse().isEmpty()){
            jsonObject.addProperty("response", src.getResponse());
        }
        // The form is held as raw JSON text. Parsing it with a fresh Gson into a JsonElement
        // embeds it as structure, so a stored form of {"a":1} becomes a nested object rather than
        // the escaped string "{\"a\":1}".
        if(checkIfKeyHasValue(src.getForm())){
            String formString = src.getForm();
            Gson gson = new Gson();
            try {
                JsonElement jsonElement = gson.fromJson(formString,JsonElement.class);
                jsonObject.add("form", jsonElement);
            }catch (JsonSyntaxException e){
                LogUtils.sendCrashlyticsLogError(e);
            }
        }
        // Rule logs follow the same array pattern, typed as RuleComputationLog[]; the size()>0
        // test has the same effect as the isEmpty checks above.
        if(src.getRuleComputationLogs() !=null && src.getRuleComputationLogs().size()>0){
            jsonObject.add("ruleComputationLogs", context.serialize(src.getRuleComputationLogs().toArray(), RuleComputationLog[].class));
        }
        return jsonObject;
    }
}
