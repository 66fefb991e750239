/*
 * Produces the JSON object for one TabularColumn using snake_case keys, adding each string id or
 * label only when checkIfKeyHasValue accepts it.
 */
package com.evrilix.collect.plus.data.serializer;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.evrilix.collect.plus.data.model.TabularColumn;

import java.lang.reflect.Type;

import static com.evrilix.collect.plus.data.DataUtils.checkIfKeyHasValue;

public class TabularColumnSerializer implements JsonSerializer<TabularColumn> {
    @Override
    public JsonElement serialize(TabularColumn tabularColumn, Type type, JsonSerializationContext context) {

        JsonObject tabularColumnSerializer = new JsonObject();

        // The JSON keys are literal strings independent of the getter names. Renaming a model
        // getter leaves the output unchanged, while editing a string here changes the key that is
        // written.
        if(checkIfKeyHasValue(tabularColumn.get_id())){
            tabularColumnSerializer.addProperty( "_id", tabularColumn.get_id() );
        }

        if(checkIfKeyHasValue(tabularColumn.getLabel())){
            tabularColumnSerializer.addProperty( "label", tabularColumn.getLabel() );
        }

        if(checkIfKeyHasValue( tabularColumn.getColumn_id() )){
            tabularColumnSerializer.addProperty("column_id", tabularColumn.getColumn_id() );
        }

        if(checkIfKeyHasValue( tabularColumn.getResponse_id() )){
            tabularColumnSerializer.addProperty("response_id", tabularColumn.getResponse_id() );
        }

        // The answered flag, the column number and the creation timestamp are always written, so
        // an unanswered column still carries tabular_answered as false.
        tabularColumnSerializer.addProperty("tabular_answered", tabularColumn.isTabular_answered() );
        tabularColumnSerializer.addProperty("column_number", tabularColumn.getColumn_number() );
        tabularColumnSerializer.addProperty("created_timestamp", tabularColumn.getCreated_timestamp() );

        // question_id and tabular_id are gated like the ids above; when every check fails, the
        // object holds only the three unconditional keys.
        if(checkIfKeyHasValue( tabularColumn.getQuestion_id() )){
            tabularColumnSerializer.addProperty("question_id", tabularColumn.getQuestion_id() );
        }

        if(checkIfKeyHasValue( tabularColumn.getTabular_id() )){
            tabularColumnSerializer.addProperty("tabular_id", tabularColumn.getTabular_id() );
        }

        return tabularColumnSerializer;
    }
}
