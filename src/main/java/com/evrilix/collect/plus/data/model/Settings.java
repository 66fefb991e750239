/*
 * Stores configuration flags, limits, formats and unit choices as a Realm model object, with links
 * to DefaultCountry, SoftLimitSettings, Distance, Area and a list of FileFormat. Every public
 * getter and setter delegates to a matching realmGet$ or realmSet$ method. On a plain instance
 * those methods just read or write the field, so a RealmObjectProxy subclass that overrides them
 * changes where values live without changing any caller. The constructor injects the proxy context
 * and then sets two defaults. Four static helpers turn a possibly null Settings into unit labels,
 * falling back to metre units.
 */
package com.evrilix.collect.plus.data.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.gz;
import io.realm.internal.RealmObjectProxy;

public class Settings extends RealmObject implements gz {

  /**
   * Most of these key strings equal a field name below; for example, IS_IMAGE_CHOICE is the
   * isImageChoice field. Code that names a field by string can use the constant, so keep each pair
   * in step when renaming a field.
   */
  public static final String IS_IMAGE_CHOICE = "isImageChoice";
  public static final String IS_CHOICE_IMAGE_MANDATORY = "choiceImagesMandatory";
  public static final String MAX_COORDINATES = "maxCoordinates";
  public static final String IS_SINGLE_CHOICE = "isSingleChoice";
  public static final String IS_GALLERY_ALLOWED = "isGalleryAllowed";
  public static final String IS_CAPTION_ALLOWED = "isCaptionAllowed";
  public static final String IS_DECIMAL = "isDecimal";
  public static final String IS_MAP = "isMap";
  public static final String CAPTIONS_ENABLED = "captionsEnabled";
  public static final String FORMAT = "format";
  public static final String ACCURACY = "accuracy";
  public static final String SUPPORTED_MIME_TYPES = "supportedMimeTypes";
  public static final String MAX_FILE_SIZE = "maxFileSize";
  public static final String DECIMAL_PRECISION = "decimalPrecision";
  public static final String DEFAULT_COUNTRY = "defaultCountry";
  public static final String IS_CURRENT_DATE = "isCurrentDate";
  public static final String IS_CURRENT_TIME = "isCurrentTime";
  public static final String IS_DIGIT_VALIDATION = "isDigitValidation";
  public static final String IS_REPEAT_CHILD = "isRepeatChild";
  public static final String IS_OPTION_RANDOMISED = "isOptionRandomised";
  public static final String MAX_VIDEO_LENGTH = "maxVideoLength";
  public static final String IS_AUDIO_DISABLED = "isAudioDisabled";
  public static final String RESOLUTION = "resolution";
  /**
   * Unlike RESOLUTION, these four strings match no field name, so they are plain values rather
   * than field keys.
   */
  public static final String RESOLUTION_HIGH = "high";
  public static final String RESOLUTION_MEDIUM = "medium";
  public static final String RESOLUTION_LOW = "low";
  public static final String RESOLUTION_FULL = "full";
  public static final String SCALE_STEP_SIZE = "stepSize";
  public static final String IS_DYNAMIC_LIMIT = "isDynamicLimit";
  public static final String IS_SOFT_LIMIT_ENABLED = "isSoftLimitEnabled";
  public static final String SOFT_LIMIT = "softLimit";
  public static final String DEFAULT_VALUE = "defaultValue";
  public static final String RATING_TYPE = "ratingType";
  /**
   * The IS_DYNAMIC_LIMIT key with a "settings." prefix. This is the dotted form Realm uses to
   * reach a field through a link, here a link named settings on another model.
   */
  public static final String QUESTION_SETTINGS_IS_DYNAMIC_LIMIT = "settings.isDynamicLimit";
  public static final String UNIT = "unit";
  public static final String DISTANCE_UNIT = "distanceUnit";
  public static final String AREA_UNIT = "areaUnit";

  /**
   * Persisted state. The public accessors and toString never touch these fields directly; they
   * always go through the realmGet$/realmSet$ pair.
   */
  private boolean isImageChoice;
  private boolean choiceImagesMandatory;
  private int maxCoordinates;
  private boolean isSingleChoice;
  private boolean isGalleryAllowed;
  private boolean isCaptionAllowed;
  private boolean isDecimal;
  private boolean isMap;
  private boolean captionsEnabled;
  /**
   * Free-form strings with no parsing here; they are null until set.
   */
  private String dateFormat;
  private String timeFormat;
  private String accuracy;
  private String resolution;
  /**
   * Limits are kept as strings, not numbers. Parsing them, and handling a null or non-numeric
   * value, is left to the caller.
   */
  private String maxLimit;
  private String minLimit;
  /**
   * Linked object; null on a new instance.
   */
  private DefaultCountry defaultCountry;
  private boolean isRepeatChild;
  private boolean isDigitValidation;
  private boolean isCurrentDate;
  private boolean isCurrentTime;
  private boolean isOptionRandomised;
  private boolean isAudioDisabled;
  private int maxVideoLength;
  /**
   * Not created by the constructor, so getSupportedMimeTypes returns null on a new plain instance
   * until a list is set.
   */
  private RealmList<FileFormat> supportedMimeTypes;
  private int maxFileSize;
  private int decimalPrecision;
  private int stepSize;
  private String ratingType;
  private boolean isDynamicLimit;
  private boolean isSoftLimitEnabled;
  /**
   * Nested limits object, separate from this class's own minLimit and maxLimit. Its presence is
   * not tied to isSoftLimitEnabled.
   */
  private SoftLimitSettings softLimit;
  private String defaultValue;
  private String unit;
  /**
   * When either unit link is null, the static helpers below fall back to metre-based labels.
   */
  private Distance distanceUnit;
  private Area areaUnit;

  /**
   * Distinct from isCaptionAllowed. This flag starts true from the constructor, while
   * isCaptionAllowed starts false.
   */
  public boolean isCaptionsEnabled() {
    return realmGet$captionsEnabled();
  }

  public void setCaptionsEnabled(boolean captionsEnabled) {
    realmSet$captionsEnabled(captionsEnabled);
  }

  /**
   * The context is injected first so that, on a proxy, the realmSet$ calls that follow already
   * have it to write through.
   */
  public Settings() {
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }
    // Only these two flags default to true. Every other field keeps its Java default: false, 0 or
    // null.
    realmSet$choiceImagesMandatory(true);
    realmSet$captionsEnabled(true);
  }

  /**
   * Returns true on a freshly built instance because of the constructor default.
   */
  public boolean isChoiceImagesMandatory() {
    return realmGet$choiceImagesMandatory();
  }

  public void setChoiceImagesMandatory(boolean choiceImagesMandatory) {
    realmSet$choiceImagesMandatory(choiceImagesMandatory);
  }

  public int getMaxCoordinates() {
    return realmGet$maxCoordinates();
  }

  public void setMaxCoordinates(int maxCoordinates) {
    realmSet$maxCoordinates(maxCoordinates);
  }

  public boolean isImageChoice() {
    return realmGet$isImageChoice();
  }

  public void setImageChoice(boolean imageChoice) {
    realmSet$isImageChoice(imageChoice);
  }

  /**
   * May return null even when isSoftLimitEnabled is true, since nothing here links the two.
   */
  public SoftLimitSettings getSoftLimit() {
    return realmGet$softLimit();
  }

  public void setSoftLimit(SoftLimitSettings softLimit) {
    realmSet$softLimit(softLimit);
  }

  /**
   * The matching getters for this setter and the next two (isCurrentDate, isCurrentTime,
   * isOptionRandomised) appear further down.
   */
  public void setCurrentDate(boolean currentDate) {
    realmSet$isCurrentDate(currentDate);
  }

  public void setCurrentTime(boolean currentTime) {
    realmSet$isCurrentTime(currentTime);
  }

  public void setOptionRandomised(boolean optionRandomised) {
    realmSet$isOptionRandomised(optionRandomised);
  }

  /**
   * Accepts any string, including null; the matching getter is getRatingType.
   */
  public void setRatingType(String ratingType) {
    realmSet$ratingType(ratingType);
  }

  public boolean isSoftLimitEnabled() {
    return realmGet$isSoftLimitEnabled();
  }

  public void setSoftLimitEnabled(boolean softLimitEnabled) {
    realmSet$isSoftLimitEnabled(softLimitEnabled);
  }

  public boolean isSingleChoice() {
    return realmGet$isSingleChoice();
  }

  public void setSingleChoice(boolean singleChoice) {
    realmSet$isSingleChoice(singleChoice);
  }

  public boolean isGalleryAllowed() {
    return realmGet$isGalleryAllowed();
  }

  public void setGalleryAllowed(boolean galleryAllowed) {
    realmSet$isGalleryAllowed(galleryAllowed);
  }

  public boolean isCaptionAllowed() {
    return realmGet$isCaptionAllowed();
  }

  public void setCaptionAllowed(boolean captionAllowed) {
    realmSet$isCaptionAllowed(captionAllowed);
  }

  public boolean isDecimal() {
    return realmGet$isDecimal();
  }

  public void setDecimal(boolean decimal) {
    realmSet$isDecimal(decimal);
  }

  public boolean isMap() {
    return realmGet$isMap();
  }

  public void setMap(boolean map) {
    realmSet$isMap(map);
  }

  /**
   * Returned as stored; no default format is supplied when it is null.
   */
  public String getDateFormat() {
    return realmGet$dateFormat();
  }

  public void setDateFormat(String dateFormat) {
    realmSet$dateFormat(dateFormat);
  }

  public String getTimeFormat() {
    return realmGet$timeFormat();
  }

  public void setTimeFormat(String timeFormat) {
    realmSet$timeFormat(timeFormat);
  }

  public String getAccuracy() {
    return realmGet$accuracy();
  }

  public void setAccuracy(String accuracy) {
    realmSet$accuracy(accuracy);
  }

  public String getResolution() {
    return realmGet$resolution();
  }

  public void setResolution(String resolution) {
    realmSet$resolution(resolution);
  }

  /**
   * Both limit getters return the raw stored string, or null if never set.
   */
  public String getMaxLimit() {
    return realmGet$maxLimit();
  }

  public void setMaxLimit(String maxLimit) {
    realmSet$maxLimit(maxLimit);
  }

  public String getMinLimit() {
    return realmGet$minLimit();
  }

  public void setMinLimit(String minLimit) {
    realmSet$minLimit(minLimit);
  }

  public DefaultCountry getDefaultCountry() {
    return realmGet$defaultCountry();
  }

  public void setDefaultCountry(DefaultCountry defaultCountry) {
    realmSet$defaultCountry(defaultCountry);
  }

  public boolean isRepeatChild() {
    return realmGet$isRepeatChild();
  }

  public void setRepeatChild(boolean repeatChild) {
    realmSet$isRepeatChild(repeatChild);
  }

  public boolean isDigitValidation() {
    return realmGet$isDigitValidation();
  }

  public void setDigitValidation(boolean digitValidation) {
    realmSet$isDigitValidation(digitValidation);
  }

  public boolean isOptionRandomised() {
    return realmGet$isOptionRandomised();
  }

  public boolean isCurrentDate() {
    return realmGet$isCurrentDate();
  }

  public boolean isCurrentTime() {
    return realmGet$isCurrentTime();
  }

  public boolean isAudioDisabled() {
    return realmGet$isAudioDisabled();
  }

  public void setAudioDisabled(boolean audioDisabled) {
    realmSet$isAudioDisabled(audioDisabled);
  }

  /**
   * Stays 0 until set; the unit of the value is not fixed by this class.
   */
  public int getMaxVideoLength() {
    return realmGet$maxVideoLength();
  }

  public void setMaxVideoLength(int maxVideoLength) {
    realmSet$maxVideoLength(maxVideoLength);
  }

  /**
   * Stays 0 on a new instance until setStepSize is called.
   */
  public int getStepSize() {
    return realmGet$stepSize();
  }

  public void setStepSize(int stepSize) {
    realmSet$stepSize(stepSize);
  }

  public String getRatingType() {
    return realmGet$ratingType();
  }

  public boolean isDynamicLimit() {
    return realmGet$isDynamicLimit();
  }

  public void setDynamicLimit(boolean dynamicLimit) {
    realmSet$isDynamicLimit(dynamicLimit);
  }

  public String getUnit() {
    return realmGet$unit();
  }

  public void setUnit(String unit) {
    realmSet$unit(unit);
  }

  /**
   * Stays 0 until set; the unit of the value is not fixed by this class.
   */
  public int getMaxFileSize() {
    return realmGet$maxFileSize();
  }

  public void setMaxFileSize(int maxFileSize) {
    realmSet$maxFileSize(maxFileSize);
  }

  /**
   * Hands back the stored list reference itself, not a copy. On a plain instance, changes the
   * caller makes show up in this object.
   */
  public RealmList<FileFormat> getSupportedMimeTypes() {
    return realmGet$supportedMimeTypes();
  }

  /**
   * Stores the given list reference as is; passing null clears it.
   */
  public void setSupportedMimeTypes(RealmList<FileFormat> supportedMimeTypes) {
    realmSet$supportedMimeTypes(supportedMimeTypes);
  }

  /**
   * Stays 0 until set.
   */
  public int getDecimalPrecision() {
    return realmGet$decimalPrecision();
  }

  public void setDecimalPrecision(int decimalPrecision) {
    realmSet$decimalPrecision(decimalPrecision);
  }

  /**
   * Stored and returned as a string regardless of the kind of value it holds.
   */
  public String getDefaultValue() {
    return realmGet$defaultValue();
  }

  public void setDefaultValue(String defaultValue) {
    realmSet$defaultValue(defaultValue);
  }

  public Area getAreaUnit() {
    return realmGet$areaUnit();
  }

  public void setAreaUnit(Area areaUnit) {
    realmSet$areaUnit(areaUnit);
  }

  public Distance getDistanceUnit() {
    return realmGet$distanceUnit();
  }

  public void setDistanceUnit(Distance distanceUnit) {
    realmSet$distanceUnit(distanceUnit);
  }

  /**
   * Null-safe label lookup. For a null Settings, or one whose areaUnit is null, it returns
   * "Squared meter". With an Area linked it returns that Area's getUnit(), even if that value is
   * null.
   */
  public static String getAreaUnitText(Settings settings) {
    String unitText = "Squared meter";
    if (settings != null && settings.getAreaUnit() != null) {
      unitText = settings.getAreaUnit().getUnit();
    }
    return unitText;
  }

  /**
   * Same fallback shape as getAreaUnitText. For example, a null Settings yields "m^2", and a
   * linked Area yields its getUnitSymbol().
   */
  public static String getAreaUnitSymbol(Settings settings) {
    String unitSymbol = "m^2";
    if (settings != null && settings.getAreaUnit() != null) {
      unitSymbol = settings.getAreaUnit().getUnitSymbol();
    }
    return unitSymbol;
  }

  /**
   * A null Settings or a null distanceUnit yields "meter"; otherwise it returns the linked
   * Distance's getUnit().
   */
  public static String getDistanceUnitText(Settings settings) {
    String unitText = "meter";
    if (settings != null && settings.getDistanceUnit() != null) {
      unitText = settings.getDistanceUnit().getUnit();
    }
    return unitText;
  }

  /**
   * A null Settings or a null distanceUnit yields "m"; otherwise it returns the linked Distance's
   * getUnitSymbol().
   */
  public static String getDistanceUnitSymbol(Settings settings) {
    String unitSymbol = "m";
    if (settings != null && settings.getDistanceUnit() != null) {
      unitSymbol = settings.getDistanceUnit().getUnitSymbol();
    }
    return unitSymbol;
  }

  @Override
  public String toString() {
    // Reads every value through realmGet$, so a proxy prints stored data. Null strings print as
    // 'null', and linked objects and the list rely on their own toString.
    return "Settings{" +
        "isSingleChoice=" + realmGet$isSingleChoice() +
        ", isGalleryAllowed=" + realmGet$isGalleryAllowed() +
        ", isCaptionAllowed=" + realmGet$isCaptionAllowed() +
        ", isDecimal=" + realmGet$isDecimal() +
        ", isMap=" + realmGet$isMap() +
        ", dateFormat='" + realmGet$dateFormat() + '\'' +
        ", timeFormat='" + realmGet$timeFormat() + '\'' +
        ", accuracy='" + realmGet$accuracy() + '\'' +
        ", resolution='" + realmGet$resolution() + '\'' +
        ", maxLimit='" + realmGet$maxLimit() + '\'' +
        ", minLimit='" + realmGet$minLimit() + '\'' +
        ", defaultCountry=" + realmGet$defaultCountry() +
        ", isRepeatChild=" + realmGet$isRepeatChild() +
        ", isDigitValidation=" + realmGet$isDigitValidation() +
        ", isCurrentDate=" + realmGet$isCurrentDate() +
        ", isCurrentTime=" + realmGet$isCurrentTime() +
        ", isOptionRandomised=" + realmGet$isOptionRandomised() +
        ", isAudioDisabled=" + realmGet$isAudioDisabled() +
        ", maxVideoLength=" + realmGet$maxVideoLength() +
        ", stepSize=" + realmGet$stepSize() +
        ", ratingType='" + realmGet$ratingType() + '\'' +
        ", isSoftLimitEnabled=" + realmGet$isSoftLimitEnabled() +
        ", softLimit=" + realmGet$softLimit() +
        ", isDynamicLimit=" + realmGet$isDynamicLimit() +
        ", decimalPrecision=" + realmGet$decimalPrecision() +
        ", defaultValue='" + realmGet$defaultValue() + '\'' +
        ", maxCoordinates=" + realmGet$maxCoordinates() +
        ", unit='" + realmGet$unit() + '\'' +
        ", areaUnit=" + realmGet$areaUnit() +
        ", distanceUnit=" + realmGet$distanceUnit() +
        ", isImageChoice=" + realmGet$isImageChoice() +
        ", choiceImagesMandatory=" + realmGet$choiceImagesMandatory() +
        ", captionsEnabled=" + realmGet$captionsEnabled() +
        ", maxFileSize=" + realmGet$maxFileSize() +
        ", supportedMimeTypes=" + realmGet$supportedMimeTypes() +
        '}';
  }

  /**
   * On a plain instance each realmGet$ simply returns its field. A proxy subclass can override it
   * to read elsewhere, which is why every public getter goes through these methods.
   */
  @Override public String realmGet$accuracy() {
    return accuracy;
  }

  @Override public Area realmGet$areaUnit() {
    return areaUnit;
  }

  @Override public boolean realmGet$captionsEnabled() {
    return captionsEnabled;
  }

  @Override public boolean realmGet$choiceImagesMandatory() {
    return choiceImagesMandatory;
  }

  @Override public String realmGet$dateFormat() {
    return dateFormat;
  }

  @Override public int realmGet$decimalPrecision() {
    return decimalPrecision;
  }

  @Override public DefaultCountry realmGet$defaultCountry() {
    return defaultCountry;
  }

  @Override public String realmGet$defaultValue() {
    return defaultValue;
  }

  @Override public Distance realmGet$distanceUnit() {
    return distanceUnit;
  }

  @Override public boolean realmGet$isAudioDisabled() {
    return isAudioDisabled;
  }

  @Override public boolean realmGet$isCaptionAllowed() {
    return isCaptionAllowed;
  }

  @Override public boolean realmGet$isCurrentDate() {
    return isCurrentDate;
  }

  @Override public boolean realmGet$isCurrentTime() {
    return isCurrentTime;
  }

  @Override public boolean realmGet$isDecimal() {
    return isDecimal;
  }

  @Override public boolean realmGet$isDigitValidation() {
    return isDigitValidation;
  }

  @Override public boolean realmGet$isDynamicLimit() {
    return isDynamicLimit;
  }

  @Override public boolean realmGet$isGalleryAllowed() {
    return isGalleryAllowed;
  }

  @Override public boolean realmGet$isImageChoice() {
    return isImageChoice;
  }

  @Override public boolean realmGet$isMap() {
    return isMap;
  }

  @Override public boolean realmGet$isOptionRandomised() {
    return isOptionRandomised;
  }

  @Override public boolean realmGet$isRepeatChild() {
    return isRepeatChild;
  }

  @Override public boolean realmGet$isSingleChoice() {
    return isSingleChoice;
  }

  @Override public boolean realmGet$isSoftLimitEnabled() {
    return isSoftLimitEnabled;
  }

  @Override public int realmGet$maxCoordinates() {
    return maxCoordinates;
  }

  @Override public int realmGet$maxFileSize() {
    return maxFileSize;
  }

  @Override public String realmGet$maxLimit() {
    return maxLimit;
  }

  @Override public int realmGet$maxVideoLength() {
    return maxVideoLength;
  }

  @Override public String realmGet$minLimit() {
    return minLimit;
  }

  @Override public String realmGet$ratingType() {
    return ratingType;
  }

  @Override public String realmGet$resolution() {
    return resolution;
  }

  @Override public SoftLimitSettings realmGet$softLimit() {
    return softLimit;
  }

  @Override public int realmGet$stepSize() {
    return stepSize;
  }

  /**
   * Declared with the raw RealmList type. getSupportedMimeTypes returns it as
   * RealmList<FileFormat> without any check.
   */
  @Override public RealmList realmGet$supportedMimeTypes() {
    return supportedMimeTypes;
  }

  @Override public String realmGet$timeFormat() {
    return timeFormat;
  }

  @Override public String realmGet$unit() {
    return unit;
  }

  /**
   * On a plain instance each realmSet$ only assigns its field. There is no validation and no null
   * check, so any value, null included, is stored as given.
   */
  @Override public void realmSet$accuracy(String accuracy) {
    this.accuracy = accuracy;
  }

  @Override public void realmSet$areaUnit(Area areaUnit) {
    this.areaUnit = areaUnit;
  }

  @Override public void realmSet$captionsEnabled(boolean captionsEnabled) {
    this.captionsEnabled = captionsEnabled;
  }

  @Override public void realmSet$choiceImagesMandatory(boolean choiceImagesMandatory) {
    this.choiceImagesMandatory = choiceImagesMandatory;
  }

  @Override public void realmSet$dateFormat(String dateFormat) {
    this.dateFormat = dateFormat;
  }

  @Override public void realmSet$decimalPrecision(int decimalPrecision) {
    this.decimalPrecision = decimalPrecision;
  }

  @Override public void realmSet$defaultCountry(DefaultCountry defaultCountry) {
    this.defaultCountry = defaultCountry;
  }

  @Override public void realmSet$defaultValue(String defaultValue) {
    this.defaultValue = defaultValue;
  }

  @Override public void realmSet$distanceUnit(Distance distanceUnit) {
    this.distanceUnit = distanceUnit;
  }

  @Override public void realmSet$isAudioDisabled(boolean isAudioDisabled) {
    this.isAudioDisabled = isAudioDisabled;
  }

  @Override public void realmSet$isCaptionAllowed(boolean isCaptionAllowed) {
    this.isCaptionAllowed = isCaptionAllowed;
  }

  @Override public void realmSet$isCurrentDate(boolean isCurrentDate) {
    this.isCurrentDate = isCurrentDate;
  }

  @Override public void realmSet$isCurrentTime(boolean isCurrentTime) {
    this.isCurrentTime = isCurrentTime;
  }

  @Override public void realmSet$isDecimal(boolean isDecimal) {
    this.isDecimal = isDecimal;
  }

  @Override public void realmSet$isDigitValidation(boolean isDigitValidation) {
    this.isDigitValidation = isDigitValidation;
  }

  @Override public void realmSet$isDynamicLimit(boolean isDynamicLimit) {
    this.isDynamicLimit = isDynamicLimit;
  }

  @Override public void realmSet$isGalleryAllowed(boolean isGalleryAllowed) {
    this.isGalleryAllowed = isGalleryAllowed;
  }

  @Override public void realmSet$isImageChoice(boolean isImageChoice) {
    this.isImageChoice = isImageChoice;
  }

  @Override public void realmSet$isMap(boolean isMap) {
    this.isMap = isMap;
  }

  @Override public void realmSet$isOptionRandomised(boolean isOptionRandomised) {
    this.isOptionRandomised = isOptionRandomised;
  }

  @Override public void realmSet$isRepeatChild(boolean isRepeatChild) {
    this.isRepeatChild = isRepeatChild;
  }

  @Override public void realmSet$isSingleChoice(boolean isSingleChoice) {
    this.isSingleChoice = isSingleChoice;
  }

  @Override public void realmSet$isSoftLimitEnabled(boolean isSoftLimitEnabled) {
    this.isSoftLimitEnabled = isSoftLimitEnabled;
  }

  @Override public void realmSet$maxCoordinates(int maxCoordinates) {
    this.maxCoordinates = maxCoordinates;
  }

  @Override public void realmSet$maxFileSize(int maxFileSize) {
    this.maxFileSize = maxFileSize;
  }

  @Override public void realmSet$maxLimit(String maxLimit) {
    this.maxLimit = maxLimit;
  }

  @Override public void realmSet$maxVideoLength(int maxVideoLength) {
    this.maxVideoLength = maxVideoLength;
  }

  @Override public void realmSet$minLimit(String minLimit) {
    this.minLimit = minLimit;
  }

  @Override public void realmSet$ratingType(String ratingType) {
    this.ratingType = ratingType;
  }

  @Override public void realmSet$resolution(String resolution) {
    this.resolution = resolution;
  }

  @Override public void realmSet$softLimit(SoftLimitSettings softLimit) {
    this.softLimit = softLimit;
  }

  @Override public void realmSet$stepSize(int stepSize) {
    this.stepSize = stepSize;
  }

  /**
   * Stores the raw list reference; the element type is not checked here.
   */
  @Override public void realmSet$supportedMimeTypes(RealmList supportedMimeTypes) {
    this.supportedMimeTypes = supportedMimeTypes;
  }

  @Override public void realmSet$timeFormat(String timeFormat) {
    this.timeFormat = timeFormat;
  }

  @Override public void realmSet$unit(String unit) {
    this.unit = unit;
  }
}
