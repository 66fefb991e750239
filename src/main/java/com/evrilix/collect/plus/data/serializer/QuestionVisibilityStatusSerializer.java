/*
 * Builds the JSON object for one VisibilityStatus. Its five id keys go in only when
 * checkIfKeyHasValue accepts them, while the parent flag, the version number and the visibility
 * flag are always present.
 */
package com.evrilix.collect.plus.data.serializer;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.evrilix.collect.plus.data.model.VisibilityStatus;

import java.lang.reflect.Type;

import static com.evrilix.collect.plus.data.DataUtils.checkIfKeyHasValue;

public class QuestionVisibilityStatusSerializer implements JsonSerializer<VisibilityStatus> {

    @Override
    public JsonElement serialize(VisibilityStatus questionVisibilityStatus, Type type, JsonSerializationContext context) {

        JsonObject questionVisibilityJsonObject = new JsonObject();

        // Each id key is left out rather than sent empty, so a reader must treat a missing
        // questionId, id, responseId, groupLabelId or groupId as unset.
        if (checkIfKeyHasValue(questionVisibilityStatus.getQuestionId())) {
            questionVisibilityJsonObject.addProperty("questionId", questionVisibilityStatus.getQuestionId());
        }

        if (checkIfKeyHasValue(questionVisibilityStatus.getId())) {
            questionVisibilityJsonObject.addProperty("id", questionVisibilityStatus.getId());
        }

        if (checkIfKeyHasValue(questionVisibilityStatus.getResponseId())) {
            questionVisibilityJsonObject.addProperty("responseId", questionVisibilityStatus.getResponseId());
        }

        if (checkIfKeyHasValue(questionVisibilityStatus.getGroupLabelId())) {
            questionVisibilityJsonObject.addProperty("groupLabelId", questionVisibilityStatus.getGroupLabelId());
        }

        if (checkIfKeyHasValue(questionVisibilityStatus.getGroupId())) {
            questionVisibilityJsonObject.addProperty("groupId", questionVisibilityStatus.getGroupId());
        }

        // These three are written on every call, so every output object carries isParent,
        // responseVersionNumber and isVisible, and a false flag still appears as false instead of
        // being dropped.
        questionVisibilityJsonObject.addProperty("isParent", questionVisibilityStatus.isParent());
        questionVisibilityJsonObject.addProperty("responseVersionNumber", questionVisibilityStatus.getResponseVersionNumber());
        questionVisibilityJsonObject.addProperty("isVisible", questionVisibilityStatus.isVisible());

        return questionVisibilityJsonObject;
    }
}
