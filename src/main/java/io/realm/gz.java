/*
 * Declares a realmGet$/realmSet$ pair for each field of a settings-heavy model. The fields are
 * string formats and limits, boolean switches, int sizes and counts, Distance and Area units, a
 * DefaultCountry and a SoftLimitSettings object, and a RealmList of FileFormat. Its shape matches
 * gx, the interface gw casts objects to for field access.
 */
package io.realm;

import com.evrilix.collect.plus.data.model.Area;
import com.evrilix.collect.plus.data.model.Distance;
import com.evrilix.collect.plus.data.model.FileFormat;
import com.evrilix.collect.plus.data.model.SoftLimitSettings;

public interface gz {
    String realmGet$dateFormat();
    void realmSet$dateFormat(String value);

    /**
     * maxLimit and minLimit are Strings, while maxFileSize, decimalPrecision, stepSize,
     * maxCoordinates and maxVideoLength below are ints.
     */
    String realmGet$maxLimit();
    void realmSet$maxLimit(String value);

    String realmGet$minLimit();
    void realmSet$minLimit(String value);

    boolean realmGet$isCaptionAllowed();
    void realmSet$isCaptionAllowed(boolean value);

    boolean realmGet$isDecimal();
    void realmSet$isDecimal(boolean value);

    com.evrilix.collect.plus.data.model.DefaultCountry realmGet$defaultCountry();
    void realmSet$defaultCountry(com.evrilix.collect.plus.data.model.DefaultCountry value);

    boolean realmGet$isGalleryAllowed();
    void realmSet$isGalleryAllowed(boolean value);

    boolean realmGet$isSingleChoice();
    void realmSet$isSingleChoice(boolean value);

    boolean realmGet$choiceImagesMandatory();
    void realmSet$choiceImagesMandatory(boolean value);

    boolean realmGet$isCurrentDate();
    void realmSet$isCurrentDate(boolean value);

    boolean realmGet$isCurrentTime();
    void realmSet$isCurrentTime(boolean value);

    boolean realmGet$isDigitValidation();
    void realmSet$isDigitValidation(boolean value);

    int realmGet$maxFileSize();
    void realmSet$maxFileSize(int value);

    String realmGet$timeFormat();
    void realmSet$timeFormat(String value);

    int realmGet$decimalPrecision();
    void realmSet$decimalPrecision(int value);

    int realmGet$stepSize();
    void realmSet$stepSize(int value);

    boolean realmGet$captionsEnabled();
    void realmSet$captionsEnabled(boolean value);

    Distance realmGet$distanceUnit();
    void realmSet$distanceUnit(Distance value);

    Area realmGet$areaUnit();
    void realmSet$areaUnit(Area value);

    boolean realmGet$isSoftLimitEnabled();
    void realmSet$isSoftLimitEnabled(boolean value);

    boolean realmGet$isAudioDisabled();
    void realmSet$isAudioDisabled(boolean value);

    boolean realmGet$isOptionRandomised();
    void realmSet$isOptionRandomised(boolean value);

    boolean realmGet$isDynamicLimit();
    void realmSet$isDynamicLimit(boolean value);

    /**
     * supportedMimeTypes is the only list field, and its elements are FileFormat model objects
     * rather than strings.
     */
    io.realm.RealmList<FileFormat> realmGet$supportedMimeTypes();
    void realmSet$supportedMimeTypes(io.realm.RealmList<FileFormat> value);

    boolean realmGet$isRepeatChild();
    void realmSet$isRepeatChild(boolean value);

    String realmGet$accuracy();
    void realmSet$accuracy(String value);

    int realmGet$maxCoordinates();
    void realmSet$maxCoordinates(int value);

    int realmGet$maxVideoLength();
    void realmSet$maxVideoLength(int value);

    boolean realmGet$isMap();
    void realmSet$isMap(boolean value);

    String realmGet$resolution();
    void realmSet$resolution(String value);

    String realmGet$unit();
    void realmSet$unit(String value);

    String realmGet$ratingType();
    void realmSet$ratingType(String value);

    /**
     * softLimit holds a whole SoftLimitSettings object, kept apart from the isSoftLimitEnabled
     * flag above.
     */
    SoftLimitSettings realmGet$softLimit();
    void realmSet$softLimit(SoftLimitSettings value);

    boolean realmGet$isImageChoice();
    void realmSet$isImageChoice(boolean value);

    String realmGet$defaultValue();
    void realmSet$defaultValue(String value);
}
