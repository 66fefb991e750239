/*
 * Declares a realmGet$ and realmSet$ pair for each persisted field of one model. The fields cover
 * strings, booleans, ints, a boxed Double, single linked model objects and RealmList collections.
 * The interface holds no state and imposes no call order; it lets code read and write every field
 * by name, the way au and ay move values through av and az.
 */
package io.realm;

import com.evrilix.collect.plus.data.model.AppVersion;
import com.evrilix.collect.plus.data.model.Area;
import com.evrilix.collect.plus.data.model.DateDifference;
import com.evrilix.collect.plus.data.model.Distance;
import com.evrilix.collect.plus.data.model.FilterEntity;
import com.evrilix.collect.plus.data.model.KeyValuePair;
import com.evrilix.collect.plus.data.model.Location;
import com.evrilix.collect.plus.data.model.MediaAnswer;
import com.evrilix.collect.plus.data.model.MultipleChoiceOptionCode;
import com.evrilix.collect.plus.data.model.PolygonCoordinate;
import com.evrilix.collect.plus.data.model.TabularColumn;

/**
 * Each pair shares its field's type, so a getter's result can be handed straight to the matching
 * setter, as the copy helpers in au and ay do with their own interfaces.
 */
public interface ax {
    /**
     * String fields are object references, so their getters may return null and their setters
     * accept it; nothing here checks format, including the date and time strings.
     */
    public String realmGet$_id();
    public void realmSet$_id(String value);
    public String realmGet$answerParentId();
    public void realmSet$answerParentId(String value);
    /**
     * Linked single objects such as AppVersion, Area, Distance, DateDifference and Location are
     * passed as whole model instances; AppVersion's own fields are declared by az.
     */
    public AppVersion realmGet$appVersion();
    public void realmSet$appVersion(AppVersion value);
    public Area realmGet$area();
    public void realmSet$area(Area value);
    public String realmGet$createdBy();
    public void realmSet$createdBy(String value);
    public String realmGet$createdOnDeviceAt();
    public void realmSet$createdOnDeviceAt(String value);
    public String realmGet$dataType();
    public void realmSet$dataType(String value);
    public String realmGet$date();
    public void realmSet$date(String value);
    public Distance realmGet$distance();
    public void realmSet$distance(Distance value);
    public DateDifference realmGet$duration();
    public void realmSet$duration(DateDifference value);
    /**
     * List-valued fields use RealmList<...> of the element model, and the setter takes a whole RealmList<...>
     * value rather than one element.
     */
    public RealmList<FilterEntity> realmGet$filterEntity();
    public void realmSet$filterEntity(RealmList<FilterEntity> value);
    public String realmGet$flagNote();
    public void realmSet$flagNote(String value);
    public String realmGet$groupId();
    public void realmSet$groupId(String value);
    public String realmGet$groupLabelId();
    public void realmSet$groupLabelId(String value);
    public String realmGet$groupLabelQuestionId();
    public void realmSet$groupLabelQuestionId(String value);
    /**
     * The boolean fields are primitives, so their getters cannot return null and each setter needs
     * a definite true or false.
     */
    public boolean realmGet$hasMathError();
    public void realmSet$hasMathError(boolean value);
    public boolean realmGet$isFlagged();
    public void realmSet$isFlagged(boolean value);
    public boolean realmGet$isIdentifier();
    public void realmSet$isIdentifier(boolean value);
    public boolean realmGet$isMediaSynced();
    public void realmSet$isMediaSynced(boolean value);
    public boolean realmGet$isParent();
    public void realmSet$isParent(boolean value);
    public String realmGet$lastModifiedOnDeviceAt();
    public void realmSet$lastModifiedOnDeviceAt(String value);
    public Location realmGet$location();
    public void realmSet$location(Location value);
    public RealmList<MediaAnswer> realmGet$media();
    public void realmSet$media(RealmList<MediaAnswer> value);
    public boolean realmGet$mediaSyncing();
    public void realmSet$mediaSyncing(boolean value);
    public String realmGet$monitorObjectId();
    public void realmSet$monitorObjectId(String value);
    public String realmGet$monitorResponseId();
    public void realmSet$monitorResponseId(String value);
    public RealmList<KeyValuePair> realmGet$monitoringFilters();
    public void realmSet$monitoringFilters(RealmList<KeyValuePair> value);
    /**
     * number is a boxed Double, so unlike the int and boolean fields it can be set to or read back
     * as null; unboxing a null result into a double throws NullPointerException.
     */
    public Double realmGet$number();
    public void realmSet$number(Double value);
    public RealmList<MultipleChoiceOptionCode> realmGet$options();
    public void realmSet$options(RealmList<MultipleChoiceOptionCode> value);
    public String realmGet$phone();
    public void realmSet$phone(String value);
    public String realmGet$pluginAnswer();
    public void realmSet$pluginAnswer(String value);
    public String realmGet$pluginTypeCode();
    public void realmSet$pluginTypeCode(String value);
    public RealmList<PolygonCoordinate> realmGet$polygonCoordinates();
    public void realmSet$polygonCoordinates(RealmList<PolygonCoordinate> value);
    public String realmGet$questionId();
    public void realmSet$questionId(String value);
    public String realmGet$questionTypeCode();
    public void realmSet$questionTypeCode(String value);
    public String realmGet$responseId();
    public void realmSet$responseId(String value);
    /**
     * responseVersionNumber and versionNumber are primitive int, so they cannot carry null.
     */
    public int realmGet$responseVersionNumber();
    public void realmSet$responseVersionNumber(int value);
    public String realmGet$sessionId();
    public void realmSet$sessionId(String value);
    public String realmGet$state();
    public void realmSet$state(String value);
    public RealmList<TabularColumn> realmGet$tabularColumns();
    public void realmSet$tabularColumns(RealmList<TabularColumn> value);
    public String realmGet$text();
    public void realmSet$text(String value);
    public String realmGet$time();
    public void realmSet$time(String value);
    public int realmGet$versionNumber();
    public void realmSet$versionNumber(int value);
}
