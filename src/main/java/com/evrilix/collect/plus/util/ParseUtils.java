package com.evrilix.collect.plus.util;

import com.evrilix.collect.plus.data.model.Answer;
import com.evrilix.collect.plus.data.model.AppVersion;
import com.evrilix.collect.plus.data.model.Area;
import com.evrilix.collect.plus.data.model.Coordinate;
import com.evrilix.collect.plus.data.model.DateDifference;
import com.evrilix.collect.plus.data.model.Device;
import com.evrilix.collect.plus.data.model.DeviceStatus;
import com.evrilix.collect.plus.data.model.Distance;
import com.evrilix.collect.plus.data.model.ErrorBody;
import com.evrilix.collect.plus.data.model.FilterEntity;
import com.evrilix.collect.plus.data.model.FormRevision;
import com.evrilix.collect.plus.data.model.Location;
import com.evrilix.collect.plus.data.model.MediaAnswer;
import com.evrilix.collect.plus.data.model.MultipleChoiceOptionCode;
import com.evrilix.collect.plus.data.model.Pointer;
import com.evrilix.collect.plus.data.model.PolygonCoordinate;
import com.evrilix.collect.plus.data.model.Response;
import com.evrilix.collect.plus.data.model.ResponseValidationError;
import com.evrilix.collect.plus.data.model.TabularColumn;
import com.evrilix.collect.plus.data.model.TimeZone;
import com.evrilix.collect.plus.data.model.User;
import com.evrilix.collect.plus.data.model.UserTeam;
import com.evrilix.collect.plus.data.model.VisibilityStatus;
import com.evrilix.collect.plus.data.serializer.AnswerSerializer;
import com.evrilix.collect.plus.data.serializer.AppVersionSerializer;
import com.evrilix.collect.plus.data.serializer.AreaSerializer;
import com.evrilix.collect.plus.data.serializer.CoordinateSerializer;
import com.evrilix.collect.plus.data.serializer.DateDifferenceSerializer;
import com.evrilix.collect.plus.data.serializer.DeviceSerializer;
import com.evrilix.collect.plus.data.serializer.DeviceStatusSerializer;
import com.evrilix.collect.plus.data.serializer.DistanceSerializer;
import com.evrilix.collect.plus.data.serializer.ErrorBodySerializer;
import com.evrilix.collect.plus.data.serializer.FilterEntitySerializer;
import com.evrilix.collect.plus.data.serializer.FormRevisionSerializer;
import com.evrilix.collect.plus.data.serializer.LocationSerializer;
import com.evrilix.collect.plus.data.serializer.MediaAnswerSerializer;
import com.evrilix.collect.plus.data.serializer.MultipleChoiceOptionCodeSerializer;
import com.evrilix.collect.plus.data.serializer.PointerSerializer;
import com.evrilix.collect.plus.data.serializer.PolygonCoordinateSerializer;
import com.evrilix.collect.plus.data.serializer.QuestionVisibilityStatusSerializer;
import com.evrilix.collect.plus.data.serializer.ResponseSerializer;
import com.evrilix.collect.plus.data.serializer.ResponseValidationErrorSerializer;
import com.evrilix.collect.plus.data.serializer.TabularColumnSerializer;
import com.evrilix.collect.plus.data.serializer.TimeZoneSerializer;
import com.evrilix.collect.plus.data.serializer.UserSerializer;
import com.evrilix.collect.plus.data.serializer.UserTeamDeserializer;
import com.evrilix.collect.plus.data.serializer.UserTeamSerializer;
import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializer;
import com.google.gson.internal.bind.util.ISO8601Utils;

import java.text.ParseException;
import java.text.ParsePosition;
import java.util.Date;

/**
 * The app's Gson: the models' serializers from data/serializer, Realm's own fields left out, and
 * Parse dates (ISO 8601 text, a {"__type": "Date", "iso": ...} object, or milliseconds).
 */
public class ParseUtils {

    private static final Gson GSON = new GsonBuilder()
            .setExclusionStrategies(new ExclusionStrategy() {
                @Override
                public boolean shouldSkipField(FieldAttributes f) {
                    return f.getDeclaringClass().getName().startsWith("io.realm.");
                }

                @Override
                public boolean shouldSkipClass(Class<?> clazz) {
                    return false;
                }
            })
            .registerTypeAdapter(Date.class, (JsonSerializer<Date>) (date, type, context) ->
                    new JsonPrimitive(ISO8601Utils.format(date, true)))
            .registerTypeAdapter(Date.class, (JsonDeserializer<Date>) (json, type, context) ->
                    parseDate(json))
            .registerTypeAdapter(Answer.class, new AnswerSerializer())
            .registerTypeAdapter(AppVersion.class, new AppVersionSerializer())
            .registerTypeAdapter(Area.class, new AreaSerializer())
            .registerTypeAdapter(Coordinate.class, new CoordinateSerializer())
            .registerTypeAdapter(DateDifference.class, new DateDifferenceSerializer())
            .registerTypeAdapter(Device.class, new DeviceSerializer())
            .registerTypeAdapter(DeviceStatus.class, new DeviceStatusSerializer())
            .registerTypeAdapter(Distance.class, new DistanceSerializer())
            .registerTypeAdapter(ErrorBody.class, new ErrorBodySerializer())
            .registerTypeAdapter(FilterEntity.class, new FilterEntitySerializer())
            .registerTypeAdapter(FormRevision.class, new FormRevisionSerializer())
            .registerTypeAdapter(Location.class, new LocationSerializer())
            .registerTypeAdapter(MediaAnswer.class, new MediaAnswerSerializer())
            .registerTypeAdapter(MultipleChoiceOptionCode.class, new MultipleChoiceOptionCodeSerializer())
            .registerTypeAdapter(Pointer.class, new PointerSerializer())
            .registerTypeAdapter(PolygonCoordinate.class, new PolygonCoordinateSerializer())
            .registerTypeAdapter(VisibilityStatus.class, new QuestionVisibilityStatusSerializer())
            .registerTypeAdapter(Response.class, new ResponseSerializer())
            .registerTypeAdapter(ResponseValidationError.class, new ResponseValidationErrorSerializer())
            .registerTypeAdapter(TabularColumn.class, new TabularColumnSerializer())
            .registerTypeAdapter(TimeZone.class, new TimeZoneSerializer())
            .registerTypeAdapter(User.class, new UserSerializer())
            .registerTypeAdapter(UserTeam.class, new UserTeamSerializer())
            .registerTypeAdapter(UserTeam.class, new UserTeamDeserializer())
            .create();

    public static Gson gsonRealm() {
        return GSON;
    }

    private static Date parseDate(JsonElement json) {
        if (json.isJsonObject()) {
            json = json.getAsJsonObject().get("iso");
            if (json == null) {
                return null;
            }
        }
        JsonPrimitive value = json.getAsJsonPrimitive();
        if (value.isNumber()) {
            return new Date(value.getAsLong());
        }
        try {
            return ISO8601Utils.parse(value.getAsString(), new ParsePosition(0));
        } catch (ParseException e) {
            throw new JsonParseException(e);
        }
    }
}
