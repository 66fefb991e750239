/*
 * Maps a question's type code and settings to an integer type id for branching and to a display
 * label, and converts server date-format tokens and numbers for presentation. getQuestionType and
 * getQuestionTypeText resolve the code the same way: from the attached QuestionType if present,
 * otherwise from the question's plain type string. After that, one settings flag can split a code
 * into two ids or labels. The class holds no state; every method is static and depends only on its
 * arguments and the constants declared here.
 */
package com.evrilix.collect.plus.questionnaire;

import com.evrilix.collect.plus.data.dataOperation.interfaces.IFormDataOperation;
import com.evrilix.collect.plus.data.model.Question;
import com.evrilix.collect.plus.data.model.QuestionType;

import io.realm.RealmList;

public class QuestionnaireUtils {

    /**
     * Integer ids that getQuestionType returns, each paired with a lowercase code string matched
     * against QuestionType codes; the ids are not consecutive, so branch on the named constants
     * rather than on ranges.
     */
    public static final int UNSUPPORTED = -1;
    public static final int SUBJECTIVE = 0;
    public static final String SUBJECTIVE_CODE = "txt";
    public static final int MULTIPLE_CHOICE = 1;
    public static final String MULTIPLE_CHOICE_CODE = "mcq";
    public static final int LOCATION = 10;
    public static final String LOCATION_CODE = "loc";
    /**
     * Has no code of its own: getQuestionType returns it for LOCATION_CODE when the question's
     * settings report a map.
     */
    public static final int LOCATION_WITH_MAP = 13;
    public static final int NOTE = 14;
    public static final String NOTE_CODE = "not";
    public static final int BARCODE = 15;
    public static final String BARCODE_CODE = "bar";
    public static final int PHONE = 16;
    public static final String PHONE_CODE = "phn";
    public static final int SCALE = 17;
    public static final String SCALE_CODE = "sca";
    public static final int VIDEO = 28;
    public static final String VIDEO_CODE = "vid";
    public static final int SECTION = 2;
    public static final String SECTION_CODE = "sec";
    public static final int TABULAR = 3;
    public static final String TABULAR_CODE = "mat";
    public static final int FEEDBACK = 30;
    public static final String FEEDBACK_CODE = "fdb";
    public static final int NUMERICAL = 4;
    public static final String NUMERICAL_CODE = "num";
    public static final int DATE = 5;
    public static final String DATE_CODE = "dte";
    public static final int TIME = 6;
    public static final String TIME_CODE = "tme";
    public static final int MEDIA_IMAGE = 7;
    public static final String MEDIA_IMAGE_CODE = "img";
    public static final int SIGNATURE = 8;
    public static final String SIGNATURE_CODE = "sig";
    public static final int AUDIO = 22;
    public static final String AUDIO_CODE = "aud";
    public static final int FILTER = 23;
    public static final String FILTER_CODE = "fil";
    public static final int EMAIL = 18;
    public static final String EMAIL_CODE = "ema";
    /**
     * Pairs with DATE_TIME at the id list's end; the id is declared separately from the code.
     */
    public static final String DATE_TIME_CODE = "date_time";
    public static final int GROUP_LABEL = 26;
    /**
     * Still matched by getQuestionType and getQuestionTypeText, so questions carrying this code
     * resolve to GROUP_LABEL just like those with a plain LABEL_CODE type.
     */
    @Deprecated
    public static final String GROUP_LABEL_CODE = "grpl";
    public static final int MONITOR = 27;
    public static final String MONITOR_CODE = "mon";
    public static final int GROUP = 25;
    public static final String GROUP_CODE = "grp";
    public static final int DROPDOWN = 24;
    public static final String DROPDOWN_CODE = "fdp";
    public static final int PLUGIN = 32;
    public static final String PLUGIN_CODE = "plugin";
    public static final int FILE_UPLOAD = 33;
    public static final String FILE_UPLOAD_CODE = "file";
    public static final int RATING = 29;
    public static final String RATING_CODE = "rat";
    public static final int GEO_POLY = 34;
    public static final String GEO_POLYGON_CODE = "geopoly";
    public static final int GEO_DISTANCE = 35;
    public static final String GEO_DISTANCE_CODE = "geodistance";
    /**
     * Has no switch case of its own for IMAGE_CHOICE_CODE; getQuestionType returns this id for
     * MULTIPLE_CHOICE_CODE when the settings report image choice.
     */
    public static final int IMAGE_CHOICE = 36;
    public static final String IMAGE_CHOICE_CODE = "imagechoice";
    public static final int CALCULATION = 31;
    public static final String CALCULATION_CODE = "cal";
    public static final int GEO_TAG = 21;
    public static final String GEO_TAG_CODE = "geo";
    /**
     * Compared against question.getType(), not against QuestionType codes, and only when the
     * question has no QuestionType attached.
     */
    public static final String LABEL_CODE = "LABEL";
    public static final String UNSUPPORTED_CODE = "undef";
    /**
     * Reached only through NUMERICAL_CODE with a decimal setting; there is no separate decimal
     * code.
     */
    public static final int DECIMAL = 20;
    public static final int DATE_TIME = 19;
    public static final String CLASSNAME = "className";
    public static final String USER = "user";
    public static final String DEVICE_TOKEN = "deviceToken";
    public static final String DEVICE_ID = "deviceId";
    public static final String CHANNELS = "channels";
    public static final String GCM = "gcm";
    public static final String DEVICE_TYPE = "deviceType";
    public static final String APP_NAME = "appName";
    public static final String APP_VERSION = "appVersion";
    public static final String PUSH_TYPE = "pushType";
    public static final String TYPE = "__type";
    public static final String CLIENT = "client";
    public static final String USERCLASS = "_User";
    public static final String POINTER = "Pointer";
    public static final String SETTINGS_ISREPEATCHILD = "settings.isRepeatChild";
    public static final String DYNAMIC = "dynamic";
    public static final String QUESTIONTYPE_OBJECTID = "questionType.objectId";
    public static final String OPERANDS_SOURCEID = "operands.sourceId";
    public static final String QUESTIONTYPE_CODE = "questionType.code";
    public static final String GROUP_GROUPID = "group.groupId";
    public static final String COMPLETED_RESPONSE = "completed_response";
    public static final String DRAFT_RESPONSE = "draft_response";
    public static final String NEW_RESPONSE = "new_response";
    public static final String SAVE_DRAFT = "save_draft";
    public static final String SUBMIT_RESPONSE = "submit_response";
    public static final String ADD_ALIAS = "add_alias";
    public static final String REPEAT_GROUP = "tabular_response";
    public static final String RESURVEY = "RESURVEY";
    public static final String DATA_TYPE_NUMBER = "number";
    public static final String DATA_TYPE_DURATION = "duration";
    public static final String CLIENT_TYPE = "clientType";
    public static final int ERROR_VIEW_HOLDER = 503;
    public static final String DEVICE_TIMEZONE = "deviceTimeZone";
    public static final String INSTALLATION_ID = "installationId";
    public static final String IP = "ip";
    public static final String ANDROID = "android";

    @Deprecated
    public static final String GROUP_LABEL_TITLE = "Group Label";
    @Deprecated
    public static final String TIMEZONE = "timeZone";
    @Deprecated
    public static final String FORGOT_PASSWORD = "forgotPassword";
    @Deprecated
    public static final String CURRENT_PASSWORD = "currentPassword";
    @Deprecated
    public static final String NEW_PASSWORD = "newPassword";
    @Deprecated
    public static final String DDMMYYYY_FORMAT = "dd/mm/yyyy";
    @Deprecated
    public static final String MMDDYYYY_FORMAT = "mm/dd/yyyy";
    @Deprecated
    public static final String NONE_OF_THE_ABOVE = "ae9642dc-cda4-4b51-8b71-7169fd1c90a8";
    @Deprecated
    public static final String ALL_OF_THE_ABOVE = "6a8196dc-7e8e-4b4d-b80e-eafd4cf3e15f";
    @Deprecated
    public static final String OTHERS = "2ff352f2-f368-4898-b95f-113eda2fb393";
    @Deprecated
    public static final String NOT_APPLICABLE = "0c3931e9-c940-4d06-9d80-87c7e6ad5f43";
    @Deprecated
    public static final String TABULAR_STATIC_COLUMN = "static_headers";
    @Deprecated
    public static final String CAMERA = "camera";
    @Deprecated
    public static final String GALLERY = "gallery";
    @Deprecated
    public static final int DATE_WITHOUT_CALENDAR = 11;
    @Deprecated
    public static final String REPEAT_GROUP_NUMERICAL_BASED = "numerical_based";
    @Deprecated
    public static final String REPEAT_GROUP_MULTIPLE_CHOICE_SELECTED_BASED = "mcq_choices_selected";
    @Deprecated
    public static final String REPEAT_GROUP_MULTIPLE_CHOICE_NOT_SELECTED_BASED = "mcq_choices_not_selected";
    public static final String FORMAT_24H = "24";
    public static final String FORMAT_12H = "12";
    @Deprecated
    private static final String TAG = "QuestionnaireUtils";


    /**
     * Resolves the code, then switches on it. With a QuestionType attached its code is used;
     * without one, a type string equal to LABEL_CODE returns GROUP_LABEL at once, and any other
     * type string leaves the default SUBJECTIVE_CODE, giving SUBJECTIVE. The question itself must
     * not be null.
     */
    public static int getQuestionType(Question question) {
        String questionType_code = SUBJECTIVE_CODE;

        // The inner null check repeats this one, so with a QuestionType present the code comes
        // from getCode() and may itself be null.
        if (question.getQuestionType() != null) {
            QuestionType type = question.getQuestionType();
            if (type != null) {
                questionType_code = type.getCode();
            }
        } else {
            String questiontype = question.getType();
            if (questiontype != null) {
                switch (questiontype) {
                    case (LABEL_CODE):
                        return GROUP_LABEL;
                }
            }
        }

        // A QuestionType with a null code yields -1, the same value as UNSUPPORTED; a Java switch
        // on a null String would throw NullPointerException, so this guard must stay before it.
        if (questionType_code == null) {
            return -1;
        }

        switch (questionType_code) {
            case (TIME_CODE):
                return TIME;
            case (DATE_CODE):
                return DATE;
            case (NUMERICAL_CODE):
                // Null settings count as not decimal. Example: code "num" with settings whose
                // isDecimal() is true returns DECIMAL (20); with null settings it returns
                // NUMERICAL (4).
                return (question.getSettings() == null ? false : question.getSettings().isDecimal()) ?
                        DECIMAL :
                        NUMERICAL;
            case (GEO_TAG_CODE):
                return GEO_TAG;
            case (SECTION_CODE):
                return SECTION;
            case (TABULAR_CODE):
                return TABULAR;
            case (SUBJECTIVE_CODE):
                return SUBJECTIVE;
            case (MULTIPLE_CHOICE_CODE):
                // Null settings give MULTIPLE_CHOICE without calling isImageChoice(). Example:
                // "mcq" with image choice set returns IMAGE_CHOICE (36).
                return question.getSettings() == null ?
                        MULTIPLE_CHOICE :
                        question.getSettings().isImageChoice() ?
                                IMAGE_CHOICE :
                                MULTIPLE_CHOICE;

            case (LOCATION_CODE):
                // Same null-safe pattern: "loc" returns LOCATION_WITH_MAP (13) only when settings
                // exist and isMap() is true, otherwise LOCATION (10).
                return (question.getSettings() == null ? false : question.getSettings().isMap()) ?
                        LOCATION_WITH_MAP :
                        LOCATION;
            case (NOTE_CODE):
                return NOTE;
            case (BARCODE_CODE):
                return BARCODE;
            case (PHONE_CODE):
                return PHONE;
            case (SCALE_CODE):
                return SCALE;
            case (VIDEO_CODE):
                return VIDEO;
            case (MEDIA_IMAGE_CODE):
                return MEDIA_IMAGE;
            case (SIGNATURE_CODE):
                return SIGNATURE;
            case (AUDIO_CODE):
                return AUDIO;
            case (FEEDBACK_CODE):
                return FEEDBACK;
            case (EMAIL_CODE):
                return EMAIL;
            case (FILTER_CODE):
                return FILTER;
            case (DROPDOWN_CODE):
                return DROPDOWN;
            case (MONITOR_CODE):
                return MONITOR;
            case (RATING_CODE):
                return RATING;
            case (PLUGIN_CODE):
                return PLUGIN;
            case (DATE_TIME_CODE):
                return DATE_TIME;
            case (GROUP_LABEL_CODE):
                return GROUP_LABEL;
            case (GROUP_CODE):
                return GROUP;
            case (CALCULATION_CODE):
                return CALCULATION;
            case (GEO_POLYGON_CODE):
                return GEO_POLY;
            case (GEO_DISTANCE_CODE):
                return GEO_DISTANCE;
            case (FILE_UPLOAD_CODE):
                return FILE_UPLOAD;

        }

        // Any code without a case, including a non-null code no constant here matches, ends here
        // as UNSUPPORTED (-1).
        return UNSUPPORTED;
    }

    /**
     * Follows the same resolution path as getQuestionType but returns an English label. The
     * LABEL_CODE shortcut gives GROUP_LABEL_TITLE, and a null code or unmatched code gives
     * "Unsupported". The labels are literals here, so changing one does not affect the integer
     * ids.
     */
    public static String getQuestionTypeText(Question question, IFormDataOperation formDataOperation) {
        String questionType_code = SUBJECTIVE_CODE;

        if (question.getQuestionType() != null) {
            QuestionType type = question.getQuestionType();
            if (type != null) {
                questionType_code = type.getCode();
            }
        } else {
            String questiontype = question.getType();
            if (questiontype != null) {
                switch (questiontype) {
                    case (LABEL_CODE):
                        return GROUP_LABEL_TITLE;
                }
            }
        }

        // Guards the switch below against a null code, which would otherwise throw
        // NullPointerException.
        if (questionType_code == null) {
            return "Unsupported";
        }
        switch (questionType_code) {
            case (TIME_CODE):
                return "Time";
            case (DATE_CODE):
                return "Date";
            case (GEO_TAG_CODE):
                return "Geo-Tag Image";
            case (SECTION_CODE):
                return "Section";
            case (TABULAR_CODE):
                return "Tabular";
            case (FEEDBACK_CODE):
                return "Feedback";
            case (VIDEO_CODE):
                return "Video";
            // Unlike getQuestionType, the decimal setting is not consulted, so decimal and
            // whole-number questions both read "Numerical".
            case (NUMERICAL_CODE):
                return "Numerical";
            case (SUBJECTIVE_CODE):
                return "Text";
            case (MULTIPLE_CHOICE_CODE):
                // Null settings read as false, so the label is "Multiple Choice" unless settings
                // exist and report image choice.
                return (question.getSettings() == null ? false : question.getSettings().isImageChoice()) ? "Image Choice" : "Multiple Choice";
            case (LOCATION_CODE):
                // Mirrors the LOCATION and LOCATION_WITH_MAP split in getQuestionType, using the
                // same null-settings rule.
                return (question.getSettings() == null ? false : question.getSettings().isMap()) ? "Location with Map" : "Location";
            case (NOTE_CODE):
                return "Note";
            case (BARCODE_CODE):
                return "Barcode";
            case (PHONE_CODE):
                return "Phone";
            case (SCALE_CODE):
                return "Scale";
            case (MEDIA_IMAGE_CODE):
                return "Image";
            case (AUDIO_CODE):
                return "Audio";
            case (SIGNATURE_CODE):
                return "Signature";
            case (FILTER_CODE):
                return "Filter";
            case (EMAIL_CODE):
                return "Email";
            case (MONITOR_CODE):
                return "Monitoring";
            case (GROUP_CODE):
                return "Group";
            case (DATE_TIME_CODE):
                return "Date-Time";
            case (GROUP_LABEL_CODE):
                return "Group Label";
            case (DROPDOWN_CODE):
                return "Dropdown";
            case (RATING_CODE):
                return "Rating";
            case (PLUGIN_CODE):
                return "Plugin";
            case (FILE_UPLOAD_CODE):
                return "File Upload";
            case (CALCULATION_CODE):
                return "Calculation";
            case (GEO_POLYGON_CODE):
                return "Area on Map";
            case (GEO_DISTANCE_CODE):
                return "Distance on Map";
        }
        return "Unsupported";
    }

    /**
     * Turns a server token into a Java date pattern. In java.text patterns lowercase mm means
     * minutes, so the month is rewritten as uppercase MM: "mm/dd/yyyy" becomes "MM/dd/yyyy".
     * Unknown tokens default to day-first. The argument must not be null, because a switch on a
     * null String throws NullPointerException.
     */
    public static String getDateFormat(String dateFromServer) {
        switch (dateFromServer) {
            case (DDMMYYYY_FORMAT):
                return "dd/MM/yyyy";
            case (MMDDYYYY_FORMAT):
                return "MM/dd/yyyy";
            default:
                return "dd/MM/yyyy";
        }
    }

    @Deprecated
    public static String getDateFormatForTextWatcher(String dateFromServer) {
        switch (dateFromServer) {
            case (DDMMYYYY_FORMAT):
                return "DDMMYYYY";
            case (MMDDYYYY_FORMAT):
                return "MMDDYYYY";
            default:
                return "DDMMYYYY";
        }
    }

    /**
     * Produces the human-readable placeholder text for the token, e.g. "mm/dd/yyyy" gives
     * "MM/DD/YYYY"; unknown tokens give day-first, and null throws as in getDateFormat.
     */
    public static String getDateFormatForHint(String dateFromServer) {
        switch (dateFromServer) {
            case (DDMMYYYY_FORMAT):
                return "DD/MM/YYYY";
            case (MMDDYYYY_FORMAT):
                return "MM/DD/YYYY";
            default:
                return "DD/MM/YYYY";
        }
    }

    @Deprecated
    public static int getRemovePosition(RealmList<Question> realmQuestionList, Question question) {
        // Uses the List contract: returns the first index whose element equals question, or -1
        // when absent.
        return realmQuestionList.indexOf(question);
    }


    /**
     * Builds the numeral greedily, subtracting the largest value that still fits and appending its
     * symbol. The subtractive pairs CM, CD, XC, XL, IX and IV sit between their neighbours, so
     * each pair is added at most once. Example: 1994 gives M (994 left), CM (94), XC (4), IV (0),
     * yielding "MCMXCIV".
     */
    public static String convertIntegerToRomanNumeral(int intnum) {
        // Only 1 to 3999 is converted; zero, negatives and larger values all return the string "0"
        // instead.
        if ((intnum >= 1) && (intnum <= 3999)) {
            String res = ""; // empty string
            // At most three M's are appended, since the input is capped at 3999.
            while (intnum >= 1000) {
                res += "M";
                intnum -= 1000;
            }
            while (intnum >= 900) {
                res += "CM";
                intnum -= 900;
            }
            while (intnum >= 500) {
                res += "D";
                intnum -= 500;
            }
            while (intnum >= 400) {
                res += "CD";
                intnum -= 400;
            }
            while (intnum >= 100) {
                res += "C";
                intnum -= 100;
            }
            while (intnum >= 90) {
                res += "XC";
                intnum -= 90;
            }
            while (intnum >= 50) {
                res += "L";
                intnum -= 50;
            }
            while (intnum >= 40) {
                res += "XL";
                intnum -= 40;
            }
            while (intnum >= 10) {
                res += "X";
                intnum -= 10;
            }
            while (intnum >= 9) {
                res += "IX";
                intnum -= 9;
            }
            while (intnum >= 5) {
                res += "V";
                intnum -= 5;
            }
            while (intnum >= 4) {
                res += "IV";
                intnum -= 4;
            }
            // Leaves 0 to 3 at this point, because the loops above have already consumed every
            // larger value.
            while (intnum >= 1) {
                res += "I";
                intnum -= 1;
            }
            return res;
        } else
            return "0";
    }


}
