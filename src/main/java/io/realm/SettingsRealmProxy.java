/*
 * Maps the fields of a Settings model onto the columns of a "Settings" table and back, with each
 * proxy instance bound to one row. SettingsColumnInfo holds one column index per field. c() fills
 * columnInfo and proxyState from the current BaseRealm object context, and every
 * realmGet$/realmSet$ accessor then reads or writes that row, so c() has to run before any
 * accessor. The scalar columns are booleans, ints and nullable strings; four fields link to single
 * objects of other classes, and one holds a list of FileFormat objects whose RealmList is cached
 * in supportedMimeTypesList. The static helpers describe the expected schema, build an object from
 * a JSONObject, copy a Settings graph into a Realm while a cache maps each source object to its
 * copy, and make an unmanaged copy down to a maximum depth. The last three of these hand linked
 * objects to the matching helper of the linked class.
 */
package io.realm;

import com.evrilix.collect.plus.data.model.Area;
import com.evrilix.collect.plus.data.model.DefaultCountry;
import com.evrilix.collect.plus.data.model.Distance;
import com.evrilix.collect.plus.data.model.FileFormat;
import com.evrilix.collect.plus.data.model.Settings;
import com.evrilix.collect.plus.data.model.SoftLimitSettings;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each instance stands for one row of the "Settings" table, and every realmGet$/realmSet$ method
 * here redirects a Settings field to a column of that row. hashCode and equals identify the
 * instance by the realm string, the table name and the row value. The static helpers further down
 * never touch Java fields; they read and write only through SettingsRealmProxyInterface casts.
 */
public class SettingsRealmProxy extends Settings
    implements RealmObjectProxy, SettingsRealmProxyInterface {

  // Column indices of the "Settings" table.
  static final class SettingsColumnInfo extends ColumnInfo {
    /**
     * Each index field below is assigned once in the constructor from a lookup by its column name.
     * The getters and setters of the enclosing proxy pass it to the row as the column argument, so
     * each field must stay paired with the column of the same name.
     */
    long isSingleChoiceIndex;

    long isGalleryAllowedIndex;

    long isCaptionAllowedIndex;

    long isDecimalIndex;

    long isMapIndex;

    long dateFormatIndex;

    long timeFormatIndex;

    long accuracyIndex;

    long resolutionIndex;

    long maxLimitIndex;

    long minLimitIndex;

    long defaultCountryIndex;

    long isRepeatChildIndex;

    long isDigitValidationIndex;

    long isCurrentDateIndex;

    long isCurrentTimeIndex;

    long isOptionRandomisedIndex;

    long isAudioDisabledIndex;

    long maxVideoLengthIndex;

    long stepSizeIndex;

    long ratingTypeIndex;

    long isSoftLimitEnabledIndex;

    long softLimitIndex;

    long isDynamicLimitIndex;

    long decimalPrecisionIndex;

    long defaultValueIndex;

    long maxCoordinatesIndex;

    long unitIndex;

    long areaUnitIndex;

    long distanceUnitIndex;

    long isImageChoiceIndex;

    long choiceImagesMandatoryIndex;

    long captionsEnabledIndex;

    long maxFileSizeIndex;

    long supportedMimeTypesIndex;

    /**
     * The 35 given to super equals the number of index fields declared above and the number of
     * properties declared in createExpectedObjectSchemaInfo, so adding or removing a column means
     * changing all three together. Every lookup below uses the one objectSchemaInfo fetched for
     * "Settings", and each passes the field's name twice.
     */
    SettingsColumnInfo(OsSchemaInfo schemaInfo) {
      super(35);
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("Settings");
      this.isSingleChoiceIndex = a("isSingleChoice", "isSingleChoice", objectSchemaInfo);
      this.isGalleryAllowedIndex = a("isGalleryAllowed", "isGalleryAllowed", objectSchemaInfo);
      this.isCaptionAllowedIndex = a("isCaptionAllowed", "isCaptionAllowed", objectSchemaInfo);
      this.isDecimalIndex = a("isDecimal", "isDecimal", objectSchemaInfo);
      this.isMapIndex = a("isMap", "isMap", objectSchemaInfo);
      this.dateFormatIndex = a("dateFormat", "dateFormat", objectSchemaInfo);
      this.timeFormatIndex = a("timeFormat", "timeFormat", objectSchemaInfo);
      this.accuracyIndex = a("accuracy", "accuracy", objectSchemaInfo);
      this.resolutionIndex = a("resolution", "resolution", objectSchemaInfo);
      this.maxLimitIndex = a("maxLimit", "maxLimit", objectSchemaInfo);
      this.minLimitIndex = a("minLimit", "minLimit", objectSchemaInfo);
      this.defaultCountryIndex = a("defaultCountry", "defaultCountry", objectSchemaInfo);
      this.isRepeatChildIndex = a("isRepeatChild", "isRepeatChild", objectSchemaInfo);
      this.isDigitValidationIndex = a("isDigitValidation", "isDigitValidation", objectSchemaInfo);
      this.isCurrentDateIndex = a("isCurrentDate", "isCurrentDate", objectSchemaInfo);
      this.isCurrentTimeIndex = a("isCurrentTime", "isCurrentTime", objectSchemaInfo);
      this.isOptionRandomisedIndex = a("isOptionRandomised", "isOptionRandomised", objectSchemaInfo);
      this.isAudioDisabledIndex = a("isAudioDisabled", "isAudioDisabled", objectSchemaInfo);
      this.maxVideoLengthIndex = a("maxVideoLength", "maxVideoLength", objectSchemaInfo);
      this.stepSizeIndex = a("stepSize", "stepSize", objectSchemaInfo);
      this.ratingTypeIndex = a("ratingType", "ratingType", objectSchemaInfo);
      this.isSoftLimitEnabledIndex = a("isSoftLimitEnabled", "isSoftLimitEnabled", objectSchemaInfo);
      this.softLimitIndex = a("softLimit", "softLimit", objectSchemaInfo);
      this.isDynamicLimitIndex = a("isDynamicLimit", "isDynamicLimit", objectSchemaInfo);
      this.decimalPrecisionIndex = a("decimalPrecision", "decimalPrecision", objectSchemaInfo);
      this.defaultValueIndex = a("defaultValue", "defaultValue", objectSchemaInfo);
      this.maxCoordinatesIndex = a("maxCoordinates", "maxCoordinates", objectSchemaInfo);
      this.unitIndex = a("unit", "unit", objectSchemaInfo);
      this.areaUnitIndex = a("areaUnit", "areaUnit", objectSchemaInfo);
      this.distanceUnitIndex = a("distanceUnit", "distanceUnit", objectSchemaInfo);
      this.isImageChoiceIndex = a("isImageChoice", "isImageChoice", objectSchemaInfo);
      this.choiceImagesMandatoryIndex = a("choiceImagesMandatory", "choiceImagesMandatory", objectSchemaInfo);
      this.captionsEnabledIndex = a("captionsEnabled", "captionsEnabled", objectSchemaInfo);
      this.maxFileSizeIndex = a("maxFileSize", "maxFileSize", objectSchemaInfo);
      this.supportedMimeTypesIndex = a("supportedMimeTypes", "supportedMimeTypes", objectSchemaInfo);
    }

    /**
     * Copies all 35 index fields from src to dst and leaves src unchanged. Both arguments are cast
     * to SettingsColumnInfo, so column info of any other class throws ClassCastException before
     * anything is written.
     */
    @Override
    protected final void a(ColumnInfo src, ColumnInfo dst) {
      SettingsColumnInfo srcInfo = (SettingsColumnInfo) src;
      SettingsColumnInfo dstInfo = (SettingsColumnInfo) dst;
      dstInfo.isSingleChoiceIndex = srcInfo.isSingleChoiceIndex;
      dstInfo.isGalleryAllowedIndex = srcInfo.isGalleryAllowedIndex;
      dstInfo.isCaptionAllowedIndex = srcInfo.isCaptionAllowedIndex;
      dstInfo.isDecimalIndex = srcInfo.isDecimalIndex;
      dstInfo.isMapIndex = srcInfo.isMapIndex;
      dstInfo.dateFormatIndex = srcInfo.dateFormatIndex;
      dstInfo.timeFormatIndex = srcInfo.timeFormatIndex;
      dstInfo.accuracyIndex = srcInfo.accuracyIndex;
      dstInfo.resolutionIndex = srcInfo.resolutionIndex;
      dstInfo.maxLimitIndex = srcInfo.maxLimitIndex;
      dstInfo.minLimitIndex = srcInfo.minLimitIndex;
      dstInfo.defaultCountryIndex = srcInfo.defaultCountryIndex;
      dstInfo.isRepeatChildIndex = srcInfo.isRepeatChildIndex;
      dstInfo.isDigitValidationIndex = srcInfo.isDigitValidationIndex;
      dstInfo.isCurrentDateIndex = srcInfo.isCurrentDateIndex;
      dstInfo.isCurrentTimeIndex = srcInfo.isCurrentTimeIndex;
      dstInfo.isOptionRandomisedIndex = srcInfo.isOptionRandomisedIndex;
      dstInfo.isAudioDisabledIndex = srcInfo.isAudioDisabledIndex;
      dstInfo.maxVideoLengthIndex = srcInfo.maxVideoLengthIndex;
      dstInfo.stepSizeIndex = srcInfo.stepSizeIndex;
      dstInfo.ratingTypeIndex = srcInfo.ratingTypeIndex;
      dstInfo.isSoftLimitEnabledIndex = srcInfo.isSoftLimitEnabledIndex;
      dstInfo.softLimitIndex = srcInfo.softLimitIndex;
      dstInfo.isDynamicLimitIndex = srcInfo.isDynamicLimitIndex;
      dstInfo.decimalPrecisionIndex = srcInfo.decimalPrecisionIndex;
      dstInfo.defaultValueIndex = srcInfo.defaultValueIndex;
      dstInfo.maxCoordinatesIndex = srcInfo.maxCoordinatesIndex;
      dstInfo.unitIndex = srcInfo.unitIndex;
      dstInfo.areaUnitIndex = srcInfo.areaUnitIndex;
      dstInfo.distanceUnitIndex = srcInfo.distanceUnitIndex;
      dstInfo.isImageChoiceIndex = srcInfo.isImageChoiceIndex;
      dstInfo.choiceImagesMandatoryIndex = srcInfo.choiceImagesMandatoryIndex;
      dstInfo.captionsEnabledIndex = srcInfo.captionsEnabledIndex;
      dstInfo.maxFileSizeIndex = srcInfo.maxFileSizeIndex;
      dstInfo.supportedMimeTypesIndex = srcInfo.supportedMimeTypesIndex;
    }
  }

  /**
   * Assigned only in c(), from the object context. Until then it is null, and any accessor that
   * reads an index from it would throw NullPointerException.
   */
  private SettingsColumnInfo columnInfo;

  /**
   * Also null until c() runs. c() uses that null as its test for an unbound proxy, so the field is
   * assigned at most once per instance, and d() hands out this same object to other code.
   */
  private ProxyState<Settings> proxyState;

  /**
   * Cache for the list getter. It is built on the first realmGet$supportedMimeTypes call and
   * returned unchanged afterwards, so all callers share one RealmList instance; the list setter
   * writes through the row's OsList and never replaces this field.
   */
  private RealmList<FileFormat> supportedMimeTypesList;

  /**
   * Built once when the class is initialised, and returned as the same object by every call to
   * getExpectedObjectSchemaInfo.
   */
  private static final OsObjectSchemaInfo schemaInfo = createExpectedObjectSchemaInfo();

  SettingsRealmProxy() {
    proxyState.g();
  }

  // Binds this proxy to the realm, row and column info of the current object context.
  @Override
  public void c() {
    // Returning here keeps the first binding. A second call, even while a different context is
    // current, leaves columnInfo and proxyState as they were.
    if (proxyState != null) {
      return;
    }
    // All binding data comes from the context current on BaseRealm.objectContext at the moment of
    // the call, so c() must run while that context is set up for this object; the constructor
    // receives none of it.
    final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
    // The cast requires the context to carry a SettingsColumnInfo; column info for any other class
    // fails here with ClassCastException.
    columnInfo = (SettingsColumnInfo) context.c();
    // proxyState wraps this proxy and then receives four values from the context, in the order a,
    // b, d, e. The accessors later fetch the Row through proxyState.b() and the BaseRealm through
    // proxyState.a().
    proxyState = new ProxyState<Settings>(this);
    proxyState.a(context.a());
    proxyState.a(context.b());
    proxyState.a(context.d());
    proxyState.a(context.e());
  }

  /**
   * Boolean getters read the column with h(...) on the bound Row. Like every accessor in this
   * class, they call proxyState.a().f() before touching the row. Booleans are declared with the
   * last builder flag true, and the JSON reader rejects null for them, so no null case arises
   * here.
   */
  @SuppressWarnings("cast")
  public boolean realmGet$isSingleChoice() {
    proxyState.a().f();
    return proxyState.b().h(columnInfo.isSingleChoiceIndex);
  }

  /**
   * Every scalar setter has this two-way shape. When proxyState.f() is true, the value goes
   * through the row's table as row.b().a(index, row.c(), value, true), and nothing at all is
   * written if proxyState.c() is false. Otherwise proxyState.a().f() is called first and the value
   * is written directly on the Row with a(index, value).
   */
  @SuppressWarnings("cast")
  public void realmSet$isSingleChoice(boolean value) {
    if (proxyState.f()) {
      if (proxyState.c()) {
        Row row = proxyState.b();
        row.b().a(columnInfo.isSingleChoiceIndex, row.c(), value, true);
      }
    } else {
      proxyState.a().f();
      proxyState.b().a(columnInfo.isSingleChoiceIndex, value);
    }
  }

  /**
   * copy and createDetachedCopy both move this flag by calling this getter on the source and the
   * matching setter on the target, so any change to how it is read affects both copy paths.
   */
  @SuppressWarnings("cast")
  public boolean realmGet$isGalleryAllowed() {
    proxyState.a().f();
    return proxyState.b().h(columnInfo.isGalleryAllowedIndex);
  }

  @SuppressWarnings("cast")
  public void realmSet$isGalleryAllowed(boolean value) {
    if (proxyState.f()) {
      if (proxyState.c()) {
        Row row = proxyState.b();
        row.b().a(columnInfo.isGalleryAllowedIndex, row.c(), value, true);
      }
    } else {
      proxyState.a().f();
      proxyState.b().a(columnInfo.isGalleryAllowedIndex, value);
    }
  }

  @SuppressWarnings("cast")
  public boolean realmGet$isCaptionAllowed() {
    proxyState.a().f();
    return proxyState.b().h(columnInfo.isCaptionAllowedIndex);
  }

  @SuppressWarnings("cast")
  public void realmSet$isCaptionAllowed(boolean value) {
    if (proxyState.f()) {
      if (proxyState.c()) {
        Row row = proxyState.b();
        row.b().a(columnInfo.isCaptionAllowedIndex, row.c(), value, true);
      }
    } else {
      proxyState.a().f();
      proxyState.b().a(columnInfo.isCaptionAllowedIndex, value);
    }
  }

  @SuppressWarnings("cast")
  public boolean realmGet$isDecimal() {
    proxyState.a().f();
    return proxyState.b().h(columnInfo.isDecimalIndex);
  }

  @SuppressWarnings("cast")
  public void realmSet$isDecimal(boolean value) {
    if (proxyState.f()) {
      if (proxyState.c()) {
        Row row = proxyState.b();
        row.b().a(columnInfo.isDecimalIndex, row.c(), value, true);
      }
    } else {
      proxyState.a().f();
      proxyState.b().a(columnInfo.isDecimalIndex, value);
    }
  }

  @SuppressWarnings("cast")
  public boolean realmGet$isMap() {
    proxyState.a().f();
    return proxyState.b().h(columnInfo.isMapIndex);
  }

  @SuppressWarnings("cast")
  public void realmSet$isMap(boolean value) {
    if (proxyState.f()) {
      if (proxyState.c()) {
        Row row = proxyState.b();
        row.b().a(columnInfo.isMapIndex, row.c(), value, true);
      }
    } else {
      proxyState.a().f();
      proxyState.b().a(columnInfo.isMapIndex, value);
    }
  }

  /**
   * String columns are read with l(...). The result may be null, because both the setter and the
   * JSON reader can store null in this column.
   */
  @SuppressWarnings("cast")
  public String realmGet$dateFormat() {
    proxyState.a().f();
    return proxyState.b().l(columnInfo.dateFormatIndex);
  }

  /**
   * String setters never pass null on as a value; they route it to a separate call. In the first
   * branch that call is row.b().a(index, row.c(), true) without a value, and in the second it is
   * proxyState.b().c(index). Every non-null string takes the call that carries the value.
   */
  @SuppressWarnings("cast")
  public void realmSet$dateFormat(String value) {
    if (proxyState.f()) {
      if (proxyState.c()) {
        Row row = proxyState.b();
        if (value == null) {
          row.b().a(columnInfo.dateFormatIndex, row.c(), true);
        } else {
          row.b().a(columnInfo.dateFormatIndex, row.c(), value, true);
        }
      }
    } else {
      proxyState.a().f();
      if (value == null) {
        proxyState.b().c(columnInfo.dateFormatIndex);
      } else {
        proxyState.b().a(columnInfo.dateFormatIndex, value);
      }
    }
  }

  @SuppressWarnings("cast")
  public String realmGet$timeFormat() {
    proxyState.a().f();
    return proxyState.b().l(columnInfo.timeFormatIndex);
  }

  /**
   * Same null routing as dateFormat; a JSON null for "timeFormat" arrives here as a null argument.
   */
  @SuppressWarnings("cast")
  public void realmSet$timeFormat(String value) {
    if (proxyState.f()) {
      if (proxyState.c()) {
        Row row = proxyState.b();
        if (value == null) {
          row.b().a(columnInfo.timeFormatIndex, row.c(), true);
        } else {
          row.b().a(columnInfo.timeFormatIndex, row.c(), value, true);
        }
      }
    } else {
      proxyState.a().f();
      if (value == null) {
        proxyState.b().c(columnInfo.timeFormatIndex);
      } else {
        proxyState.b().a(columnInfo.timeFormatIndex, value);
      }
    }
  }

  @SuppressWarnings("cast")
  public String realmGet$accuracy() {
    proxyState.a().f();
    return proxyState.b().l(columnInfo.accuracyIndex);
  }

  @SuppressWarnings("cast")
  public void realmSet$accuracy(String value) {
    if (proxyState.f()) {
      if (proxyState.c()) {
        Row row = proxyState.b();
        if (value == null) {
          row.b().a(columnInfo.accuracyIndex, row.c(), true);
        } else {
          row.b().a(columnInfo.accuracyIndex, row.c(), value, true);
        }
      }
    } else {
      proxyState.a().f();
      if (value == null) {
        proxyState.b().c(columnInfo.accuracyIndex);
      } else {
        proxyState.b().a(columnInfo.accuracyIndex, value);
      }
    }
  }

  @SuppressWarnings("cast")
  public String realmGet$resolution() {
    proxyState.a().f();
    return proxyState.b().l(columnInfo.resolutionIndex);
  }

  @SuppressWarnings("cast")
  public void realmSet$resolution(String value) {
    if (proxyState.f()) {
      if (proxyState.c()) {
        Row row = proxyState.b();
        if (value == null) {
          row.b().a(columnInfo.resolutionIndex, row.c(), true);
        } else {
          row.b().a(columnInfo.resolutionIndex, row.c(), value, true);
        }
      }
    } else {
      proxyState.a().f();
      if (value == null) {
        proxyState.b().c(columnInfo.resolutionIndex);
      } else {
        proxyState.b().a(columnInfo.resolutionIndex, value);
      }
    }
  }

  /**
   * maxLimit and minLimit are stored as strings, not as INTEGER columns, so no numeric range is
   * checked on the way in.
   */
  @SuppressWarnings("cast")
  public String realmGet$maxLimit() {
    proxyState.a().f();
    return proxyState.b().l(columnInfo.maxLimitIndex);
  }

  @SuppressWarnings("cast")
  public void realmSet$maxLimit(String value) {
    if (proxyState.f()) {
      if (proxyState.c()) {
        Row row = proxyState.b();
        if (value == null) {
          row.b().a(columnInfo.maxLimitIndex, row.c(), true);
        } else {
          row.b().a(columnInfo.maxLimitIndex, row.c(), value, true);
        }
      }
    } else {
      proxyState.a().f();
      if (value == null) {
        proxyState.b().c(columnInfo.maxLimitIndex);
      } else {
        proxyState.b().a(columnInfo.maxLimitIndex, value);
      }
    }
  }

  @SuppressWarnings("cast")
  public String realmGet$minLimit() {
    proxyState.a().f();
    return proxyState.b().l(columnInfo.minLimitIndex);
  }

  @SuppressWarnings("cast")
  public void realmSet$minLimit(String value) {
    if (proxyState.f()) {
      if (proxyState.c()) {
        Row row = proxyState.b();
        if (value == null) {
          row.b().a(columnInfo.minLimitIndex, row.c(), true);
        } else {
          row.b().a(columnInfo.minLimitIndex, row.c(), value, true);
        }
      }
    } else {
      proxyState.a().f();
      if (value == null) {
        proxyState.b().c(columnInfo.minLimitIndex);
      } else {
        proxyState.b().a(columnInfo.minLimitIndex, value);
      }
    }
  }

  /**
   * A link getter first asks the row, through a(index), whether the column's link is empty, and
   * returns null if so. Only otherwise is n(index) read and resolved into a DefaultCountry through
   * the realm, with false and an empty exclusion list as the last two arguments.
   */
  @SuppressWarnings("cast")
  public DefaultCountry realmGet$defaultCountry() {
    proxyState.a().f();
    if (proxyState.b().a(columnInfo.defaultCountryIndex)) {
      return null;
    }
    return proxyState.a().a(DefaultCountry.class, proxyState.b().n(columnInfo.defaultCountryIndex), false, Collections.<String>emptyList());
  }

  /**
   * Link setters share the two-way shape of the scalar setters. The first branch adds an exclusion
   * check and converts unmanaged values, while the second branch expects an already managed value.
   * Passing null removes the link with o(index) in both branches instead of storing a row value.
   */
  @SuppressWarnings("cast")
  public void realmSet$defaultCountry(DefaultCountry value) {
    if (proxyState.f()) {
      if (proxyState.c()) {
        // In this branch, a field name found in proxyState.d() makes the setter return with
        // nothing written, before any copy of the value is made. createOrUpdateUsingJsonObject
        // puts this same string into its excludeFields list when its JSON has the key.
        if (proxyState.d().contains("defaultCountry")) {
          return;
        }
        // A value that RealmObject.isManaged reports as unmanaged is replaced by what the realm's
        // a(...) returns for it, so only managed objects get linked; a managed value is linked as
        // it is.
        if (value != null && !RealmObject.isManaged(value)) {
          value = ((Realm) proxyState.a()).a(value);
        }
        Row row = proxyState.b();
        if (value == null) {
          row.o(columnInfo.defaultCountryIndex);
        } else {
          // proxyState.a(value) is called on the value before its row value, ((RealmObjectProxy)
          // value).d().b().c(), is stored as the link. The other branch repeats the same two
          // steps.
          proxyState.a(value);
          row.b().b(columnInfo.defaultCountryIndex, row.c(), ((RealmObjectProxy) value).d().b().c(), true);
        }
      }
    } else {
      // This branch does no conversion, so the value must already be a RealmObjectProxy. A plain
      // object fails at the cast with ClassCastException unless proxyState.a(value) stops it
      // first.
      proxyState.a().f();
      if (value == null) {
        proxyState.b().o(columnInfo.defaultCountryIndex);
      } else {
        proxyState.a(value);
        proxyState.b().b(columnInfo.defaultCountryIndex, ((RealmObjectProxy) value).d().b().c());
      }
    }
  }

  @SuppressWarnings("cast")
  public boolean realmGet$isRepeatChild() {
    proxyState.a().f();
    return proxyState.b().h(columnInfo.isRepeatChildIndex);
  }

  @SuppressWarnings("cast")
  public void realmSet$isRepeatChild(boolean value) {
    if (proxyState.f()) {
      if (proxyState.c()) {
        Row row = proxyState.b();
        row.b().a(columnInfo.isRepeatChildIndex, row.c(), value, true);
      }
    } else {
      proxyState.a().f();
      proxyState.b().a(columnInfo.isRepeatChildIndex, value);
    }
  }

  @SuppressWarnings("cast")
  public boolean realmGet$isDigitValidation() {
    proxyState.a().f();
    return proxyState.b().h(columnInfo.isDigitValidationIndex);
  }

  @SuppressWarnings("cast")
  public void realmSet$isDigitValidation(boolean value) {
    if (proxyState.f()) {
      if (proxyState.c()) {
        Row row = proxyState.b();
        row.b().a(columnInfo.isDigitValidationIndex, row.c(), value, true);
      }
    } else {
      proxyState.a().f();
      proxyState.b().a(columnInfo.isDigitValidationIndex, value);
    }
  }

  @SuppressWarnings("cast")
  public boolean realmGet$isCurrentDate() {
    proxyState.a().f();
    return proxyState.b().h(columnInfo.isCurrentDateIndex);
  }

  @SuppressWarnings("cast")
  public void realmSet$isCurrentDate(boolean value) {
    if (proxyState.f()) {
      if (proxyState.c()) {
        Row row = proxyState.b();
        row.b().a(columnInfo.isCurrentDateIndex, row.c(), value, true);
      }
    } else {
      proxyState.a().f();
      proxyState.b().a(columnInfo.isCurrentDateIndex, value);
    }
  }

  @SuppressWarnings("cast")
  public boolean realmGet$isCurrentTime() {
    proxyState.a().f();
    return proxyState.b().h(columnInfo.isCurrentTimeIndex);
  }

  @SuppressWarnings("cast")
  public void realmSet$isCurrentTime(boolean value) {
    if (proxyState.f()) {
      if (proxyState.c()) {
        Row row = proxyState.b();
        row.b().a(columnInfo.isCurrentTimeIndex, row.c(), value, true);
      }
    } else {
      proxyState.a().f();
      proxyState.b().a(columnInfo.isCurrentTimeIndex, value);
    }
  }

  @SuppressWarnings("cast")
  public boolean realmGet$isOptionRandomised() {
    proxyState.a().f();
    return proxyState.b().h(columnInfo.isOptionRandomisedIndex);
  }

  @SuppressWarnings("cast")
  public void realmSet$isOptionRandomised(boolean value) {
    if (proxyState.f()) {
      if (proxyState.c()) {
        Row row = proxyState.b();
        row.b().a(columnInfo.isOptionRandomisedIndex, row.c(), value, true);
      }
    } else {
      proxyState.a().f();
      proxyState.b().a(columnInfo.isOptionRandomisedIndex, value);
    }
  }

  @SuppressWarnings("cast")
  public boolean realmGet$isAudioDisabled() {
    proxyState.a().f();
    return proxyState.b().h(columnInfo.isAudioDisabledIndex);
  }

  @SuppressWarnings("cast")
  public void realmSet$isAudioDisabled(boolean value) {
    if (proxyState.f()) {
      if (proxyState.c()) {
        Row row = proxyState.b();
        row.b().a(columnInfo.isAudioDisabledIndex, row.c(), value, true);
      }
    } else {
      proxyState.a().f();
      proxyState.b().a(columnInfo.isAudioDisabledIndex, value);
    }
  }

  /**
   * Int getters narrow the row's g(...) result with an (int) cast, which keeps only the low 32
   * bits. A stored 4294967297 would come back as 1, while values written through the int setter
   * are already in int range.
   */
  @SuppressWarnings("cast")
  public int realmGet$maxVideoLength() {
    proxyState.a().f();
    return (int) proxyState.b().g(columnInfo.maxVideoLengthIndex);
  }

  /**
   * On the JSON path, this setter is fed through json.getInt, which throws JSONException when the
   * value cannot be read as an int.
   */
  @SuppressWarnings("cast")
  public void realmSet$maxVideoLength(int value) {
    if (proxyState.f()) {
      if (proxyState.c()) {
        Row row = proxyState.b();
        row.b().a(columnInfo.maxVideoLengthIndex, row.c(), value, true);
      }
    } else {
      proxyState.a().f();
      proxyState.b().a(columnInfo.maxVideoLengthIndex, value);
    }
  }

  @SuppressWarnings("cast")
  public int realmGet$stepSize() {
    proxyState.a().f();
    return (int) proxyState.b().g(columnInfo.stepSizeIndex);
  }

  @SuppressWarnings("cast")
  public void realmSet$stepSize(int value) {
    if (proxyState.f()) {
      if (proxyState.c()) {
        Row row = proxyState.b();
        row.b().a(columnInfo.stepSizeIndex, row.c(), value, true);
      }
    } else {
      proxyState.a().f();
      proxyState.b().a(columnInfo.stepSizeIndex, value);
    }
  }

  /**
   * ratingType is a free string with no check against a fixed set of values; the JSON reader
   * passes any string or null straight through.
   */
  @SuppressWarnings("cast")
  public String realmGet$ratingType() {
    proxyState.a().f();
    return proxyState.b().l(columnInfo.ratingTypeIndex);
  }

  @SuppressWarnings("cast")
  public void realmSet$ratingType(String value) {
    if (proxyState.f()) {
      if (proxyState.c()) {
        Row row = proxyState.b();
        if (value == null) {
          row.b().a(columnInfo.ratingTypeIndex, row.c(), true);
        } else {
          row.b().a(columnInfo.ratingTypeIndex, row.c(), value, true);
        }
      }
    } else {
      proxyState.a().f();
      if (value == null) {
        proxyState.b().c(columnInfo.ratingTypeIndex);
      } else {
        proxyState.b().a(columnInfo.ratingTypeIndex, value);
      }
    }
  }

  @SuppressWarnings("cast")
  public boolean realmGet$isSoftLimitEnabled() {
    proxyState.a().f();
    return proxyState.b().h(columnInfo.isSoftLimitEnabledIndex);
  }

  @SuppressWarnings("cast")
  public void realmSet$isSoftLimitEnabled(boolean value) {
    if (proxyState.f()) {
      if (proxyState.c()) {
        Row row = proxyState.b();
        row.b().a(columnInfo.isSoftLimitEnabledIndex, row.c(), value, true);
      }
    } else {
      proxyState.a().f();
      proxyState.b().a(columnInfo.isSoftLimitEnabledIndex, value);
    }
  }

  /**
   * Same two-step read as the defaultCountry getter, resolving to SoftLimitSettings. The column is
   * separate from isSoftLimitEnabled, and neither accessor consults the other.
   */
  @SuppressWarnings("cast")
  public SoftLimitSettings realmGet$softLimit() {
    proxyState.a().f();
    if (proxyState.b().a(columnInfo.softLimitIndex)) {
      return null;
    }
    return proxyState.a().a(SoftLimitSettings.class, proxyState.b().n(columnInfo.softLimitIndex), false, Collections.<String>emptyList());
  }

  /**
   * Same steps as the defaultCountry setter, with "softLimit" as the name checked against
   * proxyState.d().
   */
  @SuppressWarnings("cast")
  public void realmSet$softLimit(SoftLimitSettings value) {
    if (proxyState.f()) {
      if (proxyState.c()) {
        if (proxyState.d().contains("softLimit")) {
          return;
        }
        if (value != null && !RealmObject.isManaged(value)) {
          value = ((Realm) proxyState.a()).a(value);
        }
        Row row = proxyState.b();
        if (value == null) {
          row.o(columnInfo.softLimitIndex);
        } else {
          proxyState.a(value);
          row.b().b(columnInfo.softLimitIndex, row.c(), ((RealmObjectProxy) value).d().b().c(), true);
        }
      }
    } else {
      proxyState.a().f();
      if (value == null) {
        proxyState.b().o(columnInfo.softLimitIndex);
      } else {
        proxyState.a(value);
        proxyState.b().b(columnInfo.softLimitIndex, ((RealmObjectProxy) value).d().b().c());
      }
    }
  }

  @SuppressWarnings("cast")
  public boolean realmGet$isDynamicLimit() {
    proxyState.a().f();
    return proxyState.b().h(columnInfo.isDynamicLimitIndex);
  }

  @SuppressWarnings("cast")
  public void realmSet$isDynamicLimit(boolean value) {
    if (proxyState.f()) {
      if (proxyState.c()) {
        Row row = proxyState.b();
        row.b().a(columnInfo.isDynamicLimitIndex, row.c(), value, true);
      }
    } else {
      proxyState.a().f();
      proxyState.b().a(columnInfo.isDynamicLimitIndex, value);
    }
  }

  @SuppressWarnings("cast")
  public int realmGet$decimalPrecision() {
    proxyState.a().f();
    return (int) proxyState.b().g(columnInfo.decimalPrecisionIndex);
  }

  @SuppressWarnings("cast")
  public void realmSet$decimalPrecision(int value) {
    if (proxyState.f()) {
      if (proxyState.c()) {
        Row row = proxyState.b();
        row.b().a(columnInfo.decimalPrecisionIndex, row.c(), value, true);
      }
    } else {
      proxyState.a().f();
      proxyState.b().a(columnInfo.decimalPrecisionIndex, value);
    }
  }

  @SuppressWarnings("cast")
  public String realmGet$defaultValue() {
    proxyState.a().f();
    return proxyState.b().l(columnInfo.defaultValueIndex);
  }

  @SuppressWarnings("cast")
  public void realmSet$defaultValue(String value) {
    if (proxyState.f()) {
      if (proxyState.c()) {
        Row row = proxyState.b();
        if (value == null) {
          row.b().a(columnInfo.defaultValueIndex, row.c(), true);
        } else {
          row.b().a(columnInfo.defaultValueIndex, row.c(), value, true);
        }
      }
    } else {
      proxyState.a().f();
      if (value == null) {
        proxyState.b().c(columnInfo.defaultValueIndex);
      } else {
        proxyState.b().a(columnInfo.defaultValueIndex, value);
      }
    }
  }

  @SuppressWarnings("cast")
  public int realmGet$maxCoordinates() {
    proxyState.a().f();
    return (int) proxyState.b().g(columnInfo.maxCoordinatesIndex);
  }

  @SuppressWarnings("cast")
  public void realmSet$maxCoordinates(int value) {
    if (proxyState.f()) {
      if (proxyState.c()) {
        Row row = proxyState.b();
        row.b().a(columnInfo.maxCoordinatesIndex, row.c(), value, true);
      }
    } else {
      proxyState.a().f();
      proxyState.b().a(columnInfo.maxCoordinatesIndex, value);
    }
  }

  @SuppressWarnings("cast")
  public String realmGet$unit() {
    proxyState.a().f();
    return proxyState.b().l(columnInfo.unitIndex);
  }

  @SuppressWarnings("cast")
  public void realmSet$unit(String value) {
    if (proxyState.f()) {
      if (proxyState.c()) {
        Row row = proxyState.b();
        if (value == null) {
          row.b().a(columnInfo.unitIndex, row.c(), true);
        } else {
          row.b().a(columnInfo.unitIndex, row.c(), value, true);
        }
      }
    } else {
      proxyState.a().f();
      if (value == null) {
        proxyState.b().c(columnInfo.unitIndex);
      } else {
        proxyState.b().a(columnInfo.unitIndex, value);
      }
    }
  }

  /**
   * Resolves the link to an Area object, or returns null when a(index) reports the column empty.
   */
  @SuppressWarnings("cast")
  public Area realmGet$areaUnit() {
    proxyState.a().f();
    if (proxyState.b().a(columnInfo.areaUnitIndex)) {
      return null;
    }
    return proxyState.a().a(Area.class, proxyState.b().n(columnInfo.areaUnitIndex), false, Collections.<String>emptyList());
  }

  /**
   * Same steps as the other link setters; "areaUnit" is the name checked against proxyState.d(),
   * and the unit string in the unit column is independent of this link.
   */
  @SuppressWarnings("cast")
  public void realmSet$areaUnit(Area value) {
    if (proxyState.f()) {
      if (proxyState.c()) {
        if (proxyState.d().contains("areaUnit")) {
          return;
        }
        if (value != null && !RealmObject.isManaged(value)) {
          value = ((Realm) proxyState.a()).a(value);
        }
        Row row = proxyState.b();
        if (value == null) {
          row.o(columnInfo.areaUnitIndex);
        } else {
          proxyState.a(value);
          row.b().b(columnInfo.areaUnitIndex, row.c(), ((RealmObjectProxy) value).d().b().c(), true);
        }
      }
    } else {
      proxyState.a().f();
      if (value == null) {
        proxyState.b().o(columnInfo.areaUnitIndex);
      } else {
        proxyState.a(value);
        proxyState.b().b(columnInfo.areaUnitIndex, ((RealmObjectProxy) value).d().b().c());
      }
    }
  }

  @SuppressWarnings("cast")
  public Distance realmGet$distanceUnit() {
    proxyState.a().f();
    if (proxyState.b().a(columnInfo.distanceUnitIndex)) {
      return null;
    }
    return proxyState.a().a(Distance.class, proxyState.b().n(columnInfo.distanceUnitIndex), false, Collections.<String>emptyList());
  }

  /**
   * Same steps as the other link setters, for the Distance link, with "distanceUnit" as the
   * excluded name.
   */
  @SuppressWarnings("cast")
  public void realmSet$distanceUnit(Distance value) {
    if (proxyState.f()) {
      if (proxyState.c()) {
        if (proxyState.d().contains("distanceUnit")) {
          return;
        }
        if (value != null && !RealmObject.isManaged(value)) {
          value = ((Realm) proxyState.a()).a(value);
        }
        Row row = proxyState.b();
        if (value == null) {
          row.o(columnInfo.distanceUnitIndex);
        } else {
          proxyState.a(value);
          row.b().b(columnInfo.distanceUnitIndex, row.c(), ((RealmObjectProxy) value).d().b().c(), true);
        }
      }
    } else {
      proxyState.a().f();
      if (value == null) {
        proxyState.b().o(columnInfo.distanceUnitIndex);
      } else {
        proxyState.a(value);
        proxyState.b().b(columnInfo.distanceUnitIndex, ((RealmObjectProxy) value).d().b().c());
      }
    }
  }

  @SuppressWarnings("cast")
  public boolean realmGet$isImageChoice() {
    proxyState.a().f();
    return proxyState.b().h(columnInfo.isImageChoiceIndex);
  }

  @SuppressWarnings("cast")
  public void realmSet$isImageChoice(boolean value) {
    if (proxyState.f()) {
      if (proxyState.c()) {
        Row row = proxyState.b();
        row.b().a(columnInfo.isImageChoiceIndex, row.c(), value, true);
      }
    } else {
      proxyState.a().f();
      proxyState.b().a(columnInfo.isImageChoiceIndex, value);
    }
  }

  @SuppressWarnings("cast")
  public boolean realmGet$choiceImagesMandatory() {
    proxyState.a().f();
    return proxyState.b().h(columnInfo.choiceImagesMandatoryIndex);
  }

  @SuppressWarnings("cast")
  public void realmSet$choiceImagesMandatory(boolean value) {
    if (proxyState.f()) {
      if (proxyState.c()) {
        Row row = proxyState.b();
        row.b().a(columnInfo.choiceImagesMandatoryIndex, row.c(), value, true);
      }
    } else {
      proxyState.a().f();
      proxyState.b().a(columnInfo.choiceImagesMandatoryIndex, value);
    }
  }

  @SuppressWarnings("cast")
  public boolean realmGet$captionsEnabled() {
    proxyState.a().f();
    return proxyState.b().h(columnInfo.captionsEnabledIndex);
  }

  @SuppressWarnings("cast")
  public void realmSet$captionsEnabled(boolean value) {
    if (proxyState.f()) {
      if (proxyState.c()) {
        Row row = proxyState.b();
        row.b().a(columnInfo.captionsEnabledIndex, row.c(), value, true);
      }
    } else {
      proxyState.a().f();
      proxyState.b().a(columnInfo.captionsEnabledIndex, value);
    }
  }

  /**
   * Same narrowing cast as the other int getters; the value is stored as a plain int, and no size
   * unit is applied here.
   */
  @SuppressWarnings("cast")
  public int realmGet$maxFileSize() {
    proxyState.a().f();
    return (int) proxyState.b().g(columnInfo.maxFileSizeIndex);
  }

  @SuppressWarnings("cast")
  public void realmSet$maxFileSize(int value) {
    if (proxyState.f()) {
      if (proxyState.c()) {
        Row row = proxyState.b();
        row.b().a(columnInfo.maxFileSizeIndex, row.c(), value, true);
      }
    } else {
      proxyState.a().f();
      proxyState.b().a(columnInfo.maxFileSizeIndex, value);
    }
  }

  /**
   * The first call builds the list and stores it in supportedMimeTypesList. Every later call
   * returns that same instance, which is why the JSON reader can call this getter once per array
   * element and keep adding to one list.
   */
  @SuppressWarnings("cast")
  public RealmList<FileFormat> realmGet$supportedMimeTypes() {
    proxyState.a().f();
    if (supportedMimeTypesList != null) {
      return supportedMimeTypesList;
    }
    // d(index) on the row gives the OsList backing the column, and the RealmList is built around
    // it together with the realm rather than as a detached Java copy.
    OsList osList = proxyState.b().d(columnInfo.supportedMimeTypesIndex);
    supportedMimeTypesList = new RealmList<FileFormat>(FileFormat.class, osList, proxyState.a());
    return supportedMimeTypesList;
  }

  @SuppressWarnings("cast")
  public void realmSet$supportedMimeTypes(RealmList<FileFormat> value) {
    // Unlike the scalar setters, this branch does not write anything itself. After its early
    // returns and the optional rebuild of the list, control falls through to the shared write code
    // below, which both branches run.
    if (proxyState.f()) {
      if (!proxyState.c()) {
        return;
      }
      // The name checked is the field's own, the same string the JSON reader adds to excludeFields
      // when its input has that key.
      if (proxyState.d().contains("supportedMimeTypes")) {
        return;
      }
      // Unmanaged items are copied into the realm before they are linked.
      if (value != null && !value.d()) {
        // original is walked in order, so the rebuilt list keeps every position. Null entries and
        // managed entries are kept as they are, and each unmanaged entry is replaced at its
        // position by realm.a(item).
        Realm realm = (Realm) proxyState.a();
        RealmList<FileFormat> original = value;
        value = new RealmList<FileFormat>();
        for (FileFormat item : original) {
          if (item == null || RealmObject.isManaged(item)) {
            value.add(item);
          } else {
            value.add(realm.a(item));
          }
        }
      }
    }

    // The write path fetches the OsList fresh from the row instead of using the cached
    // supportedMimeTypesList.
    proxyState.a().f();
    OsList osList = proxyState.b().d(columnInfo.supportedMimeTypesIndex);
    // When the new size equals osList.c(), each position i is overwritten in place with
    // osList.b(i, key): three stored and three given means three positional writes. Any other
    // size, or a null value, goes to the else branch.
    if (value != null && value.size() == osList.c()) {
      int objects = value.size();
      for (int i = 0; i < objects; i++) {
        FileFormat linkedObject = value.get(i);
        proxyState.a(linkedObject);
        osList.b(i, ((RealmObjectProxy) linkedObject).d().b().c());
      }
    } else {
      // osList.b() runs before the null check, so a null value still passes through it and then
      // returns with nothing appended. Otherwise each element is appended in order: three stored
      // and two given ends with osList.b() followed by two appends.
      osList.b();
      if (value == null) {
        return;
      }
      int objects = value.size();
      for (int i = 0; i < objects; i++) {
        FileFormat linkedObject = value.get(i);
        proxyState.a(linkedObject);
        osList.b(((RealmObjectProxy) linkedObject).d().b().c());
      }
    }
  }

  /**
   * Declares the 35 properties in the same order as the index fields of SettingsColumnInfo, with
   * type and flags for scalars and a target class name for links and the list.
   */
  private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
    // 35 is the number of a(...) calls below and must change with them.
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Settings", 35, 0);
    // The last flag is true for every BOOLEAN and INTEGER property and false for every STRING one.
    // This matches which keys createOrUpdateUsingJsonObject allows to be null.
    builder.a("isSingleChoice", RealmFieldType.BOOLEAN, false, false, true);
    builder.a("isGalleryAllowed", RealmFieldType.BOOLEAN, false, false, true);
    builder.a("isCaptionAllowed", RealmFieldType.BOOLEAN, false, false, true);
    builder.a("isDecimal", RealmFieldType.BOOLEAN, false, false, true);
    builder.a("isMap", RealmFieldType.BOOLEAN, false, false, true);
    builder.a("dateFormat", RealmFieldType.STRING, false, false, false);
    builder.a("timeFormat", RealmFieldType.STRING, false, false, false);
    builder.a("accuracy", RealmFieldType.STRING, false, false, false);
    builder.a("resolution", RealmFieldType.STRING, false, false, false);
    builder.a("maxLimit", RealmFieldType.STRING, false, false, false);
    builder.a("minLimit", RealmFieldType.STRING, false, false, false);
    // The four OBJECT properties name their target class, and the LIST at the end names
    // FileFormat. These five are exactly the keys that createOrUpdateUsingJsonObject may collect
    // into excludeFields.
    builder.a("defaultCountry", RealmFieldType.OBJECT, "DefaultCountry");
    builder.a("isRepeatChild", RealmFieldType.BOOLEAN, false, false, true);
    builder.a("isDigitValidation", RealmFieldType.BOOLEAN, false, false, true);
    builder.a("isCurrentDate", RealmFieldType.BOOLEAN, false, false, true);
    builder.a("isCurrentTime", RealmFieldType.BOOLEAN, false, false, true);
    builder.a("isOptionRandomised", RealmFieldType.BOOLEAN, false, false, true);
    builder.a("isAudioDisabled", RealmFieldType.BOOLEAN, false, false, true);
    builder.a("maxVideoLength", RealmFieldType.INTEGER, false, false, true);
    builder.a("stepSize", RealmFieldType.INTEGER, false, false, true);
    builder.a("ratingType", RealmFieldType.STRING, false, false, false);
    builder.a("isSoftLimitEnabled", RealmFieldType.BOOLEAN, false, false, true);
    builder.a("softLimit", RealmFieldType.OBJECT, "SoftLimitSettings");
    builder.a("isDynamicLimit", RealmFieldType.BOOLEAN, false, false, true);
    builder.a("decimalPrecision", RealmFieldType.INTEGER, false, false, true);
    builder.a("defaultValue", RealmFieldType.STRING, false, false, false);
    builder.a("maxCoordinates", RealmFieldType.INTEGER, false, false, true);
    builder.a("unit", RealmFieldType.STRING, false, false, false);
    builder.a("areaUnit", RealmFieldType.OBJECT, "Area");
    builder.a("distanceUnit", RealmFieldType.OBJECT, "Distance");
    builder.a("isImageChoice", RealmFieldType.BOOLEAN, false, false, true);
    builder.a("choiceImagesMandatory", RealmFieldType.BOOLEAN, false, false, true);
    builder.a("captionsEnabled", RealmFieldType.BOOLEAN, false, false, true);
    builder.a("maxFileSize", RealmFieldType.INTEGER, false, false, true);
    builder.a("supportedMimeTypes", RealmFieldType.LIST, "FileFormat");
    return builder.a();
  }

  public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
    return schemaInfo;
  }

  /**
   * Returns a new SettingsColumnInfo on each call, with all 35 lookups done against the given
   * schema.
   */
  public static SettingsColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
    return new SettingsColumnInfo(schemaInfo);
  }

  /**
   * Creates one Settings through the realm, then applies each key present in json in a fixed
   * order. Links and list items are built recursively by the linked classes' JSON helpers with the
   * same realm and update flag. Keys missing from json are left untouched, and an unknown key is
   * ignored.
   */
  public static Settings createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
      boolean update) throws JSONException {
    // A capacity of 5 covers the most names that can be added: the four links and the list. A name
    // is added whenever the key is present, whether its value is null or not, since json.has only
    // tests for the key.
    final List<String> excludeFields = new ArrayList<String>(5);
    if (json.has("defaultCountry")) {
      excludeFields.add("defaultCountry");
    }
    if (json.has("softLimit")) {
      excludeFields.add("softLimit");
    }
    if (json.has("areaUnit")) {
      excludeFields.add("areaUnit");
    }
    if (json.has("distanceUnit")) {
      excludeFields.add("distanceUnit");
    }
    if (json.has("supportedMimeTypes")) {
      excludeFields.add("supportedMimeTypes");
    }
    // The new object is made through the realm with true and the collected names. update plays no
    // part in creating this object and is only forwarded to the nested helpers below.
    Settings obj = realm.a(Settings.class, true, excludeFields);
    final SettingsRealmProxyInterface objProxy = (SettingsRealmProxyInterface) obj;
    // For BOOLEAN and INTEGER keys, a JSON null throws IllegalArgumentException. Fields applied
    // before that point stay set on obj: a null isDecimal throws only after isSingleChoice,
    // isGalleryAllowed and isCaptionAllowed were written.
    if (json.has("isSingleChoice")) {
      if (json.isNull("isSingleChoice")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'isSingleChoice' to null.");
      } else {
        // getBoolean accepts a JSON boolean or the strings "true" and "false" in any case, and
        // throws JSONException for anything else.
        objProxy.realmSet$isSingleChoice((boolean) json.getBoolean("isSingleChoice"));
      }
    }
    if (json.has("isGalleryAllowed")) {
      if (json.isNull("isGalleryAllowed")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'isGalleryAllowed' to null.");
      } else {
        objProxy.realmSet$isGalleryAllowed((boolean) json.getBoolean("isGalleryAllowed"));
      }
    }
    if (json.has("isCaptionAllowed")) {
      if (json.isNull("isCaptionAllowed")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'isCaptionAllowed' to null.");
      } else {
        objProxy.realmSet$isCaptionAllowed((boolean) json.getBoolean("isCaptionAllowed"));
      }
    }
    if (json.has("isDecimal")) {
      if (json.isNull("isDecimal")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'isDecimal' to null.");
      } else {
        objProxy.realmSet$isDecimal((boolean) json.getBoolean("isDecimal"));
      }
    }
    if (json.has("isMap")) {
      if (json.isNull("isMap")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'isMap' to null.");
      } else {
        objProxy.realmSet$isMap((boolean) json.getBoolean("isMap"));
      }
    }
    // String keys accept a JSON null and store null through the setter, unlike the boolean keys
    // above.
    if (json.has("dateFormat")) {
      if (json.isNull("dateFormat")) {
        objProxy.realmSet$dateFormat(null);
      } else {
        objProxy.realmSet$dateFormat((String) json.getString("dateFormat"));
      }
    }
    if (json.has("timeFormat")) {
      if (json.isNull("timeFormat")) {
        objProxy.realmSet$timeFormat(null);
      } else {
        objProxy.realmSet$timeFormat((String) json.getString("timeFormat"));
      }
    }
    if (json.has("accuracy")) {
      if (json.isNull("accuracy")) {
        objProxy.realmSet$accuracy(null);
      } else {
        objProxy.realmSet$accuracy((String) json.getString("accuracy"));
      }
    }
    if (json.has("resolution")) {
      if (json.isNull("resolution")) {
        objProxy.realmSet$resolution(null);
      } else {
        objProxy.realmSet$resolution((String) json.getString("resolution"));
      }
    }
    if (json.has("maxLimit")) {
      if (json.isNull("maxLimit")) {
        objProxy.realmSet$maxLimit(null);
      } else {
        objProxy.realmSet$maxLimit((String) json.getString("maxLimit"));
      }
    }
    if (json.has("minLimit")) {
      if (json.isNull("minLimit")) {
        objProxy.realmSet$minLimit(null);
      } else {
        objProxy.realmSet$minLimit((String) json.getString("minLimit"));
      }
    }
    if (json.has("defaultCountry")) {
      if (json.isNull("defaultCountry")) {
        objProxy.realmSet$defaultCountry(null);
      } else {
        // A non-null value must be a JSON object, since getJSONObject throws otherwise. The nested
        // object is built before realmSet$defaultCountry runs, so a failure inside it leaves this
        // field unwritten by this method.
        DefaultCountry defaultCountryObj = DefaultCountryProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("defaultCountry"), update);
        objProxy.realmSet$defaultCountry(defaultCountryObj);
      }
    }
    if (json.has("isRepeatChild")) {
      if (json.isNull("isRepeatChild")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'isRepeatChild' to null.");
      } else {
        objProxy.realmSet$isRepeatChild((boolean) json.getBoolean("isRepeatChild"));
      }
    }
    if (json.has("isDigitValidation")) {
      if (json.isNull("isDigitValidation")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'isDigitValidation' to null.");
      } else {
        objProxy.realmSet$isDigitValidation((boolean) json.getBoolean("isDigitValidation"));
      }
    }
    if (json.has("isCurrentDate")) {
      if (json.isNull("isCurrentDate")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'isCurrentDate' to null.");
      } else {
        objProxy.realmSet$isCurrentDate((boolean) json.getBoolean("isCurrentDate"));
      }
    }
    if (json.has("isCurrentTime")) {
      if (json.isNull("isCurrentTime")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'isCurrentTime' to null.");
      } else {
        objProxy.realmSet$isCurrentTime((boolean) json.getBoolean("isCurrentTime"));
      }
    }
    if (json.has("isOptionRandomised")) {
      if (json.isNull("isOptionRandomised")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'isOptionRandomised' to null.");
      } else {
        objProxy.realmSet$isOptionRandomised((boolean) json.getBoolean("isOptionRandomised"));
      }
    }
    if (json.has("isAudioDisabled")) {
      if (json.isNull("isAudioDisabled")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'isAudioDisabled' to null.");
      } else {
        objProxy.realmSet$isAudioDisabled((boolean) json.getBoolean("isAudioDisabled"));
      }
    }
    if (json.has("maxVideoLength")) {
      if (json.isNull("maxVideoLength")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'maxVideoLength' to null.");
      } else {
        // getInt throws JSONException for a value that cannot be read as an int.
        objProxy.realmSet$maxVideoLength((int) json.getInt("maxVideoLength"));
      }
    }
    if (json.has("stepSize")) {
      if (json.isNull("stepSize")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'stepSize' to null.");
      } else {
        objProxy.realmSet$stepSize((int) json.getInt("stepSize"));
      }
    }
    if (json.has("ratingType")) {
      if (json.isNull("ratingType")) {
        objProxy.realmSet$ratingType(null);
      } else {
        objProxy.realmSet$ratingType((String) json.getString("ratingType"));
      }
    }
    if (json.has("isSoftLimitEnabled")) {
      if (json.isNull("isSoftLimitEnabled")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'isSoftLimitEnabled' to null.");
      } else {
        objProxy.realmSet$isSoftLimitEnabled((boolean) json.getBoolean("isSoftLimitEnabled"));
      }
    }
    if (json.has("softLimit")) {
      if (json.isNull("softLimit")) {
        objProxy.realmSet$softLimit(null);
      } else {
        // Same pattern as defaultCountry: the nested object is built by SoftLimitSettingsProxy
        // with the same realm and update flag, then linked.
        SoftLimitSettings softLimitObj = SoftLimitSettingsProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("softLimit"), update);
        objProxy.realmSet$softLimit(softLimitObj);
      }
    }
    if (json.has("isDynamicLimit")) {
      if (json.isNull("isDynamicLimit")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'isDynamicLimit' to null.");
      } else {
        objProxy.realmSet$isDynamicLimit((boolean) json.getBoolean("isDynamicLimit"));
      }
    }
    if (json.has("decimalPrecision")) {
      if (json.isNull("decimalPrecision")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'decimalPrecision' to null.");
      } else {
        objProxy.realmSet$decimalPrecision((int) json.getInt("decimalPrecision"));
      }
    }
    if (json.has("defaultValue")) {
      if (json.isNull("defaultValue")) {
        objProxy.realmSet$defaultValue(null);
      } else {
        objProxy.realmSet$defaultValue((String) json.getString("defaultValue"));
      }
    }
    if (json.has("maxCoordinates")) {
      if (json.isNull("maxCoordinates")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'maxCoordinates' to null.");
      } else {
        objProxy.realmSet$maxCoordinates((int) json.getInt("maxCoordinates"));
      }
    }
    if (json.has("unit")) {
      if (json.isNull("unit")) {
        objProxy.realmSet$unit(null);
      } else {
        objProxy.realmSet$unit((String) json.getString("unit"));
      }
    }
    if (json.has("areaUnit")) {
      if (json.isNull("areaUnit")) {
        objProxy.realmSet$areaUnit(null);
      } else {
        // Area and Distance objects are each built from their own JSON object before the link is
        // set; a null for either key clears that link instead.
        Area areaUnitObj = AreaRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("areaUnit"), update);
        objProxy.realmSet$areaUnit(areaUnitObj);
      }
    }
    if (json.has("distanceUnit")) {
      if (json.isNull("distanceUnit")) {
        objProxy.realmSet$distanceUnit(null);
      } else {
        Distance distanceUnitObj = DistanceRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("distanceUnit"), update);
        objProxy.realmSet$distanceUnit(distanceUnitObj);
      }
    }
    if (json.has("isImageChoice")) {
      if (json.isNull("isImageChoice")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'isImageChoice' to null.");
      } else {
        objProxy.realmSet$isImageChoice((boolean) json.getBoolean("isImageChoice"));
      }
    }
    if (json.has("choiceImagesMandatory")) {
      if (json.isNull("choiceImagesMandatory")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'choiceImagesMandatory' to null.");
      } else {
        objProxy.realmSet$choiceImagesMandatory((boolean) json.getBoolean("choiceImagesMandatory"));
      }
    }
    if (json.has("captionsEnabled")) {
      if (json.isNull("captionsEnabled")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'captionsEnabled' to null.");
      } else {
        objProxy.realmSet$captionsEnabled((boolean) json.getBoolean("captionsEnabled"));
      }
    }
    if (json.has("maxFileSize")) {
      if (json.isNull("maxFileSize")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'maxFileSize' to null.");
      } else {
        objProxy.realmSet$maxFileSize((int) json.getInt("maxFileSize"));
      }
    }
    if (json.has("supportedMimeTypes")) {
      if (json.isNull("supportedMimeTypes")) {
        objProxy.realmSet$supportedMimeTypes(null);
      } else {
        // A non-null array replaces the list contents. The list is cleared first and each element
        // is appended in array order, so an empty array leaves the list empty.
        objProxy.realmGet$supportedMimeTypes().clear();
        JSONArray array = json.getJSONArray("supportedMimeTypes");
        for (int i = 0; i < array.length(); i++) {
          // Each array element must be a JSON object; getJSONObject throws JSONException for any
          // other value after the earlier elements were already added.
          FileFormat item = FileFormatRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
          objProxy.realmGet$supportedMimeTypes().add(item);
        }
      }
    }
    // obj is returned even when json had none of the keys, in which case only the creation call
    // has run.
    return obj;
  }

  public static Settings copyOrUpdate(Realm realm, Settings object, boolean update,
      Map<RealmModel, RealmObjectProxy> cache) {
    // A proxy already bound to a realm gets two checks before anything is copied. A different
    // threadId throws IllegalArgumentException, and an equal i() string on both realms returns the
    // object itself without copying. An unbound proxy or a plain object falls through to the
    // cache.
    if (object instanceof RealmObjectProxy) {
      RealmObjectProxy proxy = (RealmObjectProxy) object;
      if (proxy.d().a() != null) {
        BaseRealm otherRealm = proxy.d().a();
        if (otherRealm.threadId != realm.threadId) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        if (otherRealm.i().equals(realm.i())) {
          return object;
        }
      }
    }
    BaseRealm.RealmObjectContext threadContext = BaseRealm.objectContext.get();
    // A source already copied in this operation is answered from the cache, so a shared object
    // reached twice becomes one managed object.
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (Settings) cachedRealmObject;
    } else {
      return copy(realm, object, update, cache);
    }
  }

  public static Settings copy(Realm realm, Settings newObject, boolean update,
      Map<RealmModel, RealmObjectProxy> cache) {
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (Settings) cachedRealmObject;
    } else {
      // Created with false and no excluded fields, unlike the JSON path; update is only handed on
      // to the nested copyOrUpdate calls.
      Settings realmObject = realm.a(Settings.class, false, Collections.<String>emptyList());
      // The new object is put into the cache before any field is copied. A link that leads back to
      // newObject then finds this object in the cache instead of starting another copy, which
      // keeps cycles finite.
      cache.put(newObject, (RealmObjectProxy) realmObject);

      SettingsRealmProxyInterface target = (SettingsRealmProxyInterface)realmObject;
      SettingsRealmProxyInterface source = (SettingsRealmProxyInterface)newObject;
          target.realmSet$isSingleChoice(source.realmGet$isSingleChoice());
          target.realmSet$isGalleryAllowed(source.realmGet$isGalleryAllowed());
          target.realmSet$isCaptionAllowed(source.realmGet$isCaptionAllowed());
          target.realmSet$isDecimal(source.realmGet$isDecimal());
          target.realmSet$isMap(source.realmGet$isMap());
          target.realmSet$dateFormat(source.realmGet$dateFormat());
          target.realmSet$timeFormat(source.realmGet$timeFormat());
          target.realmSet$accuracy(source.realmGet$accuracy());
          target.realmSet$resolution(source.realmGet$resolution());
          target.realmSet$maxLimit(source.realmGet$maxLimit());
          target.realmSet$minLimit(source.realmGet$minLimit());

          // Every link is copied the same way: null stays null, an object already in the cache is
          // reused, and anything else goes through the linked class's own copyOrUpdate with the
          // same realm, update flag and cache.
          DefaultCountry defaultCountryObj3 = source.realmGet$defaultCountry();
          if(defaultCountryObj3 == null) {
            target.realmSet$defaultCountry(null);
          } else {
            DefaultCountry cachedDefaultCountry13 = (DefaultCountry) cache.get(defaultCountryObj3);
            if(cachedDefaultCountry13 != null) {
              target.realmSet$defaultCountry(cachedDefaultCountry13);
            }
            else {
              target.realmSet$defaultCountry(DefaultCountryProxy.copyOrUpdate(realm, defaultCountryObj3, update, cache));
            }
          }
          target.realmSet$isRepeatChild(source.realmGet$isRepeatChild());
          target.realmSet$isDigitValidation(source.realmGet$isDigitValidation());
          target.realmSet$isCurrentDate(source.realmGet$isCurrentDate());
          target.realmSet$isCurrentTime(source.realmGet$isCurrentTime());
          target.realmSet$isOptionRandomised(source.realmGet$isOptionRandomised());
          target.realmSet$isAudioDisabled(source.realmGet$isAudioDisabled());
          target.realmSet$maxVideoLength(source.realmGet$maxVideoLength());
          target.realmSet$stepSize(source.realmGet$stepSize());
          target.realmSet$ratingType(source.realmGet$ratingType());
          target.realmSet$isSoftLimitEnabled(source.realmGet$isSoftLimitEnabled());

          SoftLimitSettings softLimitObj15 = source.realmGet$softLimit();
          if(softLimitObj15 == null) {
            target.realmSet$softLimit(null);
          } else {
            SoftLimitSettings cachedSoftLimit15 = (SoftLimitSettings) cache.get(softLimitObj15);
            if(cachedSoftLimit15 != null) {
              target.realmSet$softLimit(cachedSoftLimit15);
            }
            else {
              target.realmSet$softLimit(SoftLimitSettingsProxy.copyOrUpdate(realm, softLimitObj15, update, cache));
            }
          }
          target.realmSet$isDynamicLimit(source.realmGet$isDynamicLimit());
          target.realmSet$decimalPrecision(source.realmGet$decimalPrecision());
          target.realmSet$defaultValue(source.realmGet$defaultValue());
          target.realmSet$maxCoordinates(source.realmGet$maxCoordinates());
          target.realmSet$unit(source.realmGet$unit());

          Area areaUnitObj17 = source.realmGet$areaUnit();
          if(areaUnitObj17 == null) {
            target.realmSet$areaUnit(null);
          } else {
            Area cachedAreaUnit17 = (Area) cache.get(areaUnitObj17);
            if(cachedAreaUnit17 != null) {
              target.realmSet$areaUnit(cachedAreaUnit17);
            }
            else {
              target.realmSet$areaUnit(AreaRealmProxy.copyOrUpdate(realm, areaUnitObj17, update, cache));
            }
          }

          Distance distanceUnitObj18 = source.realmGet$distanceUnit();
          if(distanceUnitObj18 == null) {
            target.realmSet$distanceUnit(null);
          } else {
            Distance cachedDistanceUnit18 = (Distance) cache.get(distanceUnitObj18);
            if(cachedDistanceUnit18 != null) {
              target.realmSet$distanceUnit(cachedDistanceUnit18);
            }
            else {
              target.realmSet$distanceUnit(DistanceRealmProxy.copyOrUpdate(realm, distanceUnitObj18, update, cache));
            }
          }
          target.realmSet$isImageChoice(source.realmGet$isImageChoice());
          target.realmSet$choiceImagesMandatory(source.realmGet$choiceImagesMandatory());
          target.realmSet$captionsEnabled(source.realmGet$captionsEnabled());
          target.realmSet$maxFileSize(source.realmGet$maxFileSize());

      // The list is only touched when the source list is non-null. The target list is then emptied
      // with clear() and refilled in source order, each item reused from the cache or copied by
      // FileFormatRealmProxy.copyOrUpdate.
      RealmList<FileFormat> supportedMimeTypesList20 = source.realmGet$supportedMimeTypes();
      if(supportedMimeTypesList20 != null) {
        RealmList<FileFormat> supportedMimeTypesRealmList21 = target.realmGet$supportedMimeTypes();
        supportedMimeTypesRealmList21.clear();
        for(int i = 0; i < supportedMimeTypesList20.size(); i++) {
          FileFormat supportedMimeTypesItem = supportedMimeTypesList20.get(i);
          FileFormat cachesupportedMimeTypes =  (FileFormat) cache.get(supportedMimeTypesItem);
          if (cachesupportedMimeTypes != null) {
            supportedMimeTypesRealmList21.add(cachesupportedMimeTypes);
          } else {
            supportedMimeTypesRealmList21.add(FileFormatRealmProxy.copyOrUpdate(realm, supportedMimeTypesItem, update, cache));
          }
        }
      }

      // This is the object put into the cache at the start, so later lookups of newObject during
      // the same operation return this same instance.
      return realmObject;

    }
  }

  /**
   * Builds an unmanaged Settings from a managed one, following links and the list only while the
   * depth stays within maxDepth. The cache records, for each source, the copy and the smallest
   * depth at which it was filled.
   */
  public static Settings createDetachedCopy(Settings realmObject, int currentDepth, int maxDepth,
      Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
    // Null input and depths past maxDepth both yield null, which is how links beyond the limit end
    // up empty; a Settings reached at depth 3 with maxDepth 2 returns null here.
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    RealmObjectProxy.CacheData cachedObject = cache.get(realmObject);
    Settings unmanagedObject;
    if (cachedObject == null) {
      unmanagedObject = new Settings();
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
    } else {
      // A cached copy is reused as it is when it was filled at the same or a shallower depth. When
      // it is reached again at a shallower depth, the same object is refilled and minDepth is
      // lowered. With maxDepth 2, an object first filled at depth 2 gets null links. Reached later
      // at depth 1, it is refilled with links copied at depth 2.
      if (currentDepth >= cachedObject.minDepth) {
        return (Settings) cachedObject.object;
      }
      unmanagedObject = (Settings) cachedObject.object;
      cachedObject.minDepth = currentDepth;
    }

      SettingsRealmProxyInterface target = (SettingsRealmProxyInterface)unmanagedObject;
      SettingsRealmProxyInterface source = (SettingsRealmProxyInterface)realmObject;
          target.realmSet$isSingleChoice(source.realmGet$isSingleChoice());
          target.realmSet$isGalleryAllowed(source.realmGet$isGalleryAllowed());
          target.realmSet$isCaptionAllowed(source.realmGet$isCaptionAllowed());
          target.realmSet$isDecimal(source.realmGet$isDecimal());
          target.realmSet$isMap(source.realmGet$isMap());
          target.realmSet$dateFormat(source.realmGet$dateFormat());
          target.realmSet$timeFormat(source.realmGet$timeFormat());
          target.realmSet$accuracy(source.realmGet$accuracy());
          target.realmSet$resolution(source.realmGet$resolution());
          target.realmSet$maxLimit(source.realmGet$maxLimit());
          target.realmSet$minLimit(source.realmGet$minLimit());

          // Each link goes to the linked class's own createDetachedCopy at currentDepth + 1,
          // sharing this cache, so an object reached on several paths is copied once.
          target.realmSet$defaultCountry(DefaultCountryProxy.createDetachedCopy(source.realmGet$defaultCountry(), currentDepth + 1, maxDepth, cache));
          target.realmSet$isRepeatChild(source.realmGet$isRepeatChild());
          target.realmSet$isDigitValidation(source.realmGet$isDigitValidation());
          target.realmSet$isCurrentDate(source.realmGet$isCurrentDate());
          target.realmSet$isCurrentTime(source.realmGet$isCurrentTime());
          target.realmSet$isOptionRandomised(source.realmGet$isOptionRandomised());
          target.realmSet$isAudioDisabled(source.realmGet$isAudioDisabled());
          target.realmSet$maxVideoLength(source.realmGet$maxVideoLength());
          target.realmSet$stepSize(source.realmGet$stepSize());
          target.realmSet$ratingType(source.realmGet$ratingType());
          target.realmSet$isSoftLimitEnabled(source.realmGet$isSoftLimitEnabled());
          target.realmSet$softLimit(SoftLimitSettingsProxy.createDetachedCopy(source.realmGet$softLimit(), currentDepth + 1, maxDepth, cache));
          target.realmSet$isDynamicLimit(source.realmGet$isDynamicLimit());
          target.realmSet$decimalPrecision(source.realmGet$decimalPrecision());
          target.realmSet$defaultValue(source.realmGet$defaultValue());
          target.realmSet$maxCoordinates(source.realmGet$maxCoordinates());
          target.realmSet$unit(source.realmGet$unit());
          target.realmSet$areaUnit(AreaRealmProxy.createDetachedCopy(source.realmGet$areaUnit(), currentDepth + 1, maxDepth, cache));
          target.realmSet$distanceUnit(DistanceRealmProxy.createDetachedCopy(source.realmGet$distanceUnit(), currentDepth + 1, maxDepth, cache));
          target.realmSet$isImageChoice(source.realmGet$isImageChoice());
          target.realmSet$choiceImagesMandatory(source.realmGet$choiceImagesMandatory());
          target.realmSet$captionsEnabled(source.realmGet$captionsEnabled());
          target.realmSet$maxFileSize(source.realmGet$maxFileSize());

      // The list is not followed once the maximum depth is reached.
      if (currentDepth == maxDepth) {
        target.realmSet$supportedMimeTypes(null);
      } else {
        RealmList<FileFormat> managedsupportedMimeTypesList = source.realmGet$supportedMimeTypes();
        RealmList<FileFormat> unmanagedsupportedMimeTypesList = new RealmList<FileFormat>();
        // The unmanaged list is attached to target before it is filled. Items are copied at
        // nextDepth, which is at most maxDepth because the equal case was taken above.
        target.realmSet$supportedMimeTypes(unmanagedsupportedMimeTypesList);
        int nextDepth = currentDepth + 1;
        // The size is read once from the managed source list, and items are fetched by index in
        // order, so the copy keeps the source order.
        int size = managedsupportedMimeTypesList.size();
        for (int i = 0; i < size; i++) {
          FileFormat item = FileFormatRealmProxy.createDetachedCopy(managedsupportedMimeTypesList.get(i), nextDepth, maxDepth, cache);
          unmanagedsupportedMimeTypesList.add(item);
        }
      }

    return unmanagedObject;
  }

  /**
   * Returns the proxyState bound by c(), or null before then. copyOrUpdate and the link and list
   * setters read other objects' realm and row through this method.
   */
  @Override
  public ProxyState<?> d() {
    return proxyState;
  }

  /**
   * Combines the same three values that equals compares: the bound realm's i() string, the table
   * name from h(), and the row value from c(). Starting from 17, each step multiplies by 31 and
   * adds the next part. With both strings null and row 5 the steps are 527, 16337 and 506452.
   */
  @Override
  public int hashCode() {
    String realmName = proxyState.a().i();
    String tableName = proxyState.b().b().h();
    long rowIndex = proxyState.b().c();

    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    // The long row value is folded into an int by xoring its high 32 bits into its low 32 bits;
    // for row 5 that is 5 ^ 0 = 5.
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  /**
   * Two proxies are equal when their realms' i() strings, their table names and their row values
   * all match, even if they are different instances.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null) return false;
    // An exact class match is required, so a plain Settings never equals a proxy, even with the
    // same field values.
    if (getClass() != o.getClass()) return false;

    SettingsRealmProxy aSettings = (SettingsRealmProxy)o;

    String path = proxyState.a().i();
    String otherPath = aSettings.proxyState.a().i();
    // Null strings compare equal only to null, and the same null-aware test is used for the table
    // names below.
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

    String tableName = proxyState.b().b().h();
    String otherTableName = aSettings.proxyState.b().b().h();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    // Row values are compared last, after the cheaper checks; this matches the parts hashCode
    // mixes, so equal proxies also hash alike.
    if (proxyState.b().c() != aSettings.proxyState.b().c()) return false;

    return true;
  }

}
