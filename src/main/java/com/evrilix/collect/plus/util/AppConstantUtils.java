/*
 * Holds app-wide constants in one static class: build flavor names, preference and extra keys,
 * work and service tags, request codes, notification ids, media extensions, option values and map
 * settings. Most string keys only need to match between the code that writes a value and the code
 * that reads it. Service tags come from class simple names, so they follow a class rename. Request
 * codes sit in separate numeric ranges so that result and permission callbacks can tell them
 * apart.
 */
package com.evrilix.collect.plus.util;

import com.evrilix.collect.plus.data.service.BackupUploadService;
import com.evrilix.collect.plus.data.service.CheckDeviceTimeService;
import com.evrilix.collect.plus.data.service.ResponseBackupService;
import com.evrilix.collect.plus.data.service.ResponseRestoreService;
import com.evrilix.collect.plus.data.service.responseUpload.ResponseUploadService;

public class AppConstantUtils {

  /**
   * Flavor names are compared as exact strings, so changing the spelling makes a check for that
   * flavor fail.
   */
  public static final String FLAVOR_PROD = "prod";
  public static final String FLAVOR_STAGING = "staging";
  public static final String FLAVOR_DEV = "dev";
  public static final String FLAVOR_DEV2 = "dev2";
  public static final String FLAVOR_LOCAL = "local";

  public static final String APP_LANGUAGE = "appLanguage";
  public static final String ENGLISH_LANGUAGE = "en";
  public static final String IS_LANGUAGE_SHOWN = "isLanguageShown";
  /**
   * getSimpleName drops the package, so this holds just the class name, for example
   * "ResponseUploadService".
   */
  public static final String RESPONSE_UPLOAD_SERVICE =
      ResponseUploadService.class.getSimpleName();
  public static final String RESPONSE_BACKUP_SERVICE =
      ResponseBackupService.class.getSimpleName();
  public static final String RESPONSE_RESTORE_SERVICE =
      ResponseRestoreService.class.getSimpleName();
  public static final String BACKUP_UPLOAD_SERVICE =
      BackupUploadService.class.getSimpleName();
  public static final String CHECK_DATE_TIME =
      CheckDeviceTimeService.class.getSimpleName();
  /**
   * A fully qualified class reference instead of an import gives the same simple name.
   */
  public static final String CHECK_DEVICE_TOKEN =
      com.evrilix.collect.plus.data.service.CheckDeviceTokenService.class.getSimpleName();

  /**
   * This literal full name, unlike the simple names above, does not follow a move or rename of the
   * class.
   */
  public static final String RESPONSE_UPLOAD_SERVICE_PACKAGE =
      "com.evrilix.collect.plus.data.service.responseUpload.ResponseUploadService";
  /**
   * These status values are used as plain strings, so a sender and a receiver must use the same
   * constant.
   */
  public static final String BASELINE_DOWNLOAD_SERVICE_IN_PROGRESS =
      "BaselineDownloadServiceInProgress";
  public static final String BASELINE_DOWNLOAD_SERVICE_START =
      "BaselineDownloadServiceStart";
  public static final String BASELINE_DOWNLOAD_SERVICE_STOP =
      "BaselineDownloadServiceStop";
  public static final String RESPONSE_UPLOAD_SERVICE_START =
      "ResponseUploadServiceStart";
  public static final String RESPONSE_UPLOAD_SERVICE_STOP =
      "ResponseUploadServiceStop";
  public static final String TEAM_DATA_DOWNLOAD_SERVICE =
      "TeamDataDownloadService";
  public static final String TEAM_RESPONSE_COUNT_DOWNLOAD_SERVICE =
      "FetchTeamResponseCountService";
  public static final String TEAM_ID_ARRAY = "teamIDArray";

  public static final String CHANNEL_VOICE_CALL = "voiceCall";
  public static final String TYPE = "type";
  public static final String CHANNEL = "channel";

  /**
   * The action string and the plugin keys form the contract with add-on apps, so changing a value
   * breaks the exchange with them.
   */
  public static final String PACKAGE_INTENT_ACTION = "com.evrilix.collect.addon";
  public static final String PLUGIN_RESPONSE_ANSWERS = "PLUGIN_ANSWER";
  public static final String PLUGIN_RESPONSE_TEXT = "TEXT";
  public static final String PLUGIN_INPUTS = "INPUTS";
  public static final String PLUGIN_RESPONSE_CODE = "RESPONSE_CODE";
  public static final String UPLOAD_MEDIA = "upload_media";

  /**
   * The activity request codes 100 to 115 are all distinct, and the image-source choices use 1 to
   * 3, so no two requests share a result code.
   */
  public final static int LOCATION_WITH_MAP_REQUEST = 104;
  public final static int PICK_FROM_CAMERA = 1;
  public final static int PICK_FROM_FILE = 2;
  public final static int PICK_FROM_SYSTEM_CAMERA = 3;
  public final static int SIGNATURE_REQUEST_CODE = 103;
  public final static int BARCODE_REQUEST = 105;
  public final static int CAMERA_REQUEST = 102;
  public final static int REPEAT_GROUP_ACTIVITY_CODE = 106;
  public final static int GALLERY_FILE_PICKER_REQUEST = 101;
  public final static int MONITOR_REQUEST_CODE = 109;
  public final static int FILTER_REQUEST_CODE = 110;
  public final static int FILTER_SUGGESTION_REQUEST_CODE = 111;
  public final static int VIDEO_CAMERA_REQUEST = 112;
  public final static int PLUGIN_REQUEST_COMPUTE = 113;
  public final static int PLUGIN_REQUEST_VIEW = 114;
  public final static int FILE_STORAGE_REQUEST = 115;
  public static final int PLACE_PICKER_REQUEST = 108;
  public static final int SPEECH_INPUT_REQUEST = 107;

  /**
   * This notification id and the channel id below belong together, one identifying the
   * notification and one its channel.
   */
  public static final int PLACEHOLDER_NOTIFICATION_ID = 2019;
  public static final String PLACEHOLDER_NOTIFICATION_CHANNEL_ID =
      "placeholder_notification";

  public static final String IMAGE_DOWNLOAD_NOTIFICATION_CHANNEL = "sc";

  public static final int MAX_SIZE_10_MB = 10;
  /**
   * The product is computed in int and then widened, giving 1024 * 1024 * 10 = 10485760 bytes. It
   * stays exact only while MAX_SIZE_10_MB is at most 2047.
   */
  public final static long MAX_FILE_SIZE_10_MB = (long) (1024 * 1024 * MAX_SIZE_10_MB);
  /**
   * Permission request codes 200 to 207 are all distinct and lie outside the activity request
   * range.
   */
  public static final int PHONE_STATE_LOCATION_REQUEST_CODE = 204;
  public static final int SMS_PERMISSION_REQUEST_CODE = 205;
  public static final int STORAGE_LOCATION_CAMERA_PERMISSION_REQUEST_CODE = 206;
  public static final int IMAGE_CHOICE_REQUEST_CODE = 207;
  public static final int MICROPHONE_PERMISSION_REQUEST_CODE = 202;
  public static final int EXTERNAL_STORAGE_PERMISSION_REQUEST_CODE = 203;
  public static final int CAMERA_PERMISSION_REQUEST_CODE = 201;
  public static final int LOCATION_PERMISSION_REQUEST_CODE = 200;

  public static final int GEO_POLYGON_REQUEST_CODE = 100;
  public static final String GEO_POLY_MAP_DATA = "geoPolyData";
  /**
   * The polygon stroke width is a plain number, with no unit stated here.
   */
  public static final int POLYGON_STROKE_WIDTH = 8;

  /**
   * These form a key and value pair, "_method" mapped to "get".
   */
  public static final String METHOD = "_method";
  public static final String GET = "get";

  public static final String DEVICE_ORIENTATION_CHANGE = "DeviceOrientationChange";
  public static final String ORIENTATION = "orientation";
  public static final String PORTRAIT_ORIENTATION = "Portrait";
  public static final String LANDSCAPE_ORIENTATION = "Landscape";

  public static final String NUMBER = "number";
  /**
   * The leading group matches either nothing or the start of the input, so any run of four digits
   * matches. For example, "Code 1234" gives "1234", and a five-digit code still matches its first
   * four digits.
   */
  public static final String MESSAGE_OTP_PATTERN = "(|^)\\d{4}";
  public static final String PROFILE_PICTURE = "profilePicture";

  //Constants for authentication
  public static final String STATE_OTP = "state_otp";

  /**
   * These are sort and mode option values. Each sort choice is stored under its own key for all,
   * draft or flagged lists.
   */
  public static final String NORMAL= "normal";
  public static final String	PROBE= "probe";
  public static final String LATEST= "latest";
  public static final String	OLDEST= "oldest";
  public static final String TIME_SORT= "time_sort";
  public static final String TIME_SORT_DRAFT= "time_sort_draft";
  public static final String TIME_SORT_FLAGGED= "time_sort_flagged";

  /**
   * The leading and trailing newlines put the link on its own line when it is appended to share
   * text.
   */
  public static final String SHARABLE_LINK =
      "\nhttp://short.vendor.example/DownloadCollectApp\n";

  public static final String SWITCH_OFFLINE_MODE = "switch_offline_mode";

  /**
   * These option strings are compared exactly, so they must match any stored or server-side value.
   */
  public static final String ONLY_ONLINE = "onlyOnline";
  public static final String HIGH = "high";
  public static final String LOW = "low";
  public static final String MEDIUM = "medium";

  public static final String ANSWER = "answer";
  public static final String PUSH_NOTIFICATION = "pushNotification";

  //Registration Token for pushNotifications
  public static final String REGISTRATION_TOKEN = "registration_token";

  //sync strategy variables
  public static final String ON_DEMAND = "onDemand";
  public static final String ONLINE_OFFLINE = "onlineOffline";

  //Update Status variables
  public static final String AUTO_UPDATE = "autoUpdate";
  public static final String NO_UPDATE = "noUpdate";
  public static final String APP_UPDATE = "appUpdate";

  public static final String MANAGER = "manager";
  public static final String MEMBER = "member";

  //Resolution should be required to get user location.
  public final static String RESOLUTION_REQUIRED = "RESOLUTION_REQUIRED";

  //Request code for checking system location settings
  public final static int REQUEST_CHECK_LOCATION_SETTINGS = 300;

  //Default zoom level for GPS.
  public final static float GPS_DEFAULT_ZOOM = 17f;

  //Static Map get request parameters
  public final static String GPS_STATIC_MAP_SIZE = "600x400"; //dimension of the image in pixels
  /**
   * Static-map requests are built from this base URL plus the size, stroke colour and fill colour
   * values.
   */
  public final static String GPS_STATIC_MAP_BASE_URL =
      "https://maps.googleapis.com/maps/api/staticmap";

  public static final String GPS_STATIC_MAP_STROKE_COLOR = "red";
  /**
   * The fill colour is written in hex with a 0x prefix, while the stroke colour uses a colour
   * name.
   */
  public static final String GPS_STATIC_MAP_FILL_COLOR = "0x0000FF";

  //Navigation wait time
  public static final int NAVIGATION_DELAY = 250;

  //Constants for Disabling multiple clicks on Button
  public static final int DEBOUNCE_CLICK_DELAY = 500;

  /**
   * These event names label authentication steps. NO_INTERNET_CONNECTION is readable text rather
   * than a camelCase key.
   */
  public static final String LOGIN = "login";
  public static final String LOGOUT = "logout";
  public static final String SIGNUP = "signup";
  public static final String VERIFY_USER = "verifyUser";
  public static final String UPDATE_PROFILE = "updateProfile";
  public static final String VERIFY_LATER = "verifyLater";
  public static final String FORGOT_PASSWORD = "forgotPassword";
  public static final String RESET_PASSWORD = "resetPassword";
  public static final String NO_INTERNET_CONNECTION = "No internet connection";
  public static final String SESSION_TOKEN_NOT_VALID = "sessionTokenNotValid";

  public static final String GALLERY_CLICK= "galleryClick";
  public static final String CAMERA_CLICK= "cameraClick";
  public static final String VIDEO_CLICK= "videoClick";

  public static final String TIME_VALIDATION = "timeValidation";
  public static final String TIME_VALID = "timeValid";
  public static final String TIME_NOT_VALID = "timeNotValid";

  /**
   * These are work and backup tags, and a tag must stay the same to find work that was queued
   * earlier.
   */
  public static final String UPLOAD_BACKUPS= "uploadAllBackups";
  public static final String BACKUP_CLEANUP_WORK= "backup_cleanup_work";
  public static final String BACKUP_MEDIA= "backup_media";
  public static final String BACKUP= "backup";
  public static final String ERROR= "error";
  public static final String SUBMIT_ANSWER= "submit_answer";

  /**
   * These are the input-data key and the tag for the image download work.
   */
  public static final String IMAGE_CHOICE_WORK_INPUT_DATA= "imagechoiceurls";
  public static final String IMAGE_DOWNLOADER_WORK_TAG= "imagesdownloading";
  public static final String SYNC_RESPONSE= "syncResponse";

  public static final String UPDATE_STRATEGY= "updateStrategy";
  public static final String UPDATE= "update";
  public static final String DELETE_ALL_FORMS= "deleteAllForms";
  public static final String SYNC_DEVICE_STATUS= "syncDeviceStatus";

  public static final String BASELINE_RESPONSE_UPDATE= "baselineResponseUpdate";

  public static final String FORM_UPDATE= "formUpdate";
  public static final String FORM_UPDATE_ALERT= "formUpdateAlert";
  public static final String UPDATE_FORM= "updateForm";
  /**
   * The help URL carries its query parameters inline, so it is used exactly as written.
   */
  public static final String HELP_PAGE_URL=
      "https://support.vendor.example/knowledge/?utm_campaign=product_onboarding&utm_source=app&utm_medium=referral";
  public static final String RELEASE_NOTES_URL=
      "https://releasenotes.vendor.example/";

  /**
   * These keys read notification and team data. SOURCE_DEFAULT and SOURCE_RESPONSE_FLAG are the
   * two source values defined here.
   */
  public static final String LAST_FORM_UPDATE_TIME = "lastFormUpdateTime";
  public static final String ORG_ID = "orgId";
  public static final String NOTIFICATION_SOURCE = "source";
  public static final String SOURCE_DEFAULT = "default";
  public static final String SOURCE_RESPONSE_FLAG = "responseFlag";

  public static final String TEAM_ID = "teamId";
  public static final String PHONE_NUMBERS = "phoneNumbers";
  public static final String PHONE_NUMBER = "phoneNumber";

  public static final String ALERT = "alert";
  public static final String STATUS = "status";

  public static final String IMAGE_QUESTION = "imageQuestion";
  /**
   * Each extension includes its leading dot, so it can be appended straight to a base file name.
   */
  public static final String AUDIO_EXTENSION = ".3gpp";
  public static final String VIDEO_EXTENSION = ".mp4";
  public static final String IMAGE_EXTENSION = ".jpeg";

  public static final String VERSION_CODE = "version_code";

  public static final String SUPPORT = "support";
  public static final String COUNTRY = "country";

  /**
   * ISO2 and IP are lookup keys next to COUNTRY, used when working out location data.
   */
  public static final String ISO2 = "iso2";
  public static final String IP = "ip";

  public static final String PATH = "path";

  public static final String ID = "id";

  /**
   * These class-name strings are compared exactly and are case-sensitive.
   */
  public static final String FORM_CLASS = "Form";
  public static final String QUESTION_CLASS = "Question";

  /**
   * This is a fixed prefix for labelling the function name in a log line.
   */
  public static final String FUNCTION_NAME_LABEL = "*** FunctionName: ";

  /**
   * The manufacturer value keeps its exact capitalisation for comparison.
   */
  public static final String MANUFACTURER_XIAOMI = "Xiaomi";
}
