/*
 * Formats, parses and compares dates and times as text in several fixed patterns, builds relative
 * "time ago" labels from Android string resources, reports the device time zone as a model object,
 * a Gson object or an org.json object, and computes ages. The static helpers that format or parse
 * each build their own SimpleDateFormat per call, so no formatter instance is shared between
 * calls. Several parsers fall back to the current time or to null on failure instead of throwing,
 * so a caller must know which one it uses. The time-ago and age helpers read the clock at each
 * call.
 */
package com.evrilix.collect.plus.util;

import android.content.Context;

import com.google.gson.JsonObject;
import com.evrilix.collect.plus.R;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class TimeUtils {
    private static String TAG = "TimeUtils";
    /**
     * Equals 365 days of 86,400,000 ms each.
     */
    private static final long MILLIS_IN_YEAR = 31536000000L;

    public TimeUtils() {
    }

    /**
     * Returns a label such as "5 minutes" for how long ago date was, or null for a null date, a
     * date later than now, or an epoch time at or below zero; the Context supplies the localized
     * unit words.
     */
    public static String getTimeAgo(Date date, Context context) {
        if (date == null) {
            return null;
        }

        long time = date.getTime();
        if (time > currentDate().getTime() || time <= 0) {
            return null;
        }

        // Whole minutes elapsed, truncated by TimeUnit, so 150 seconds gives 2.
        final long diff = getTimeDistanceInMinutes(time);

        // Buckets are tested in order, and the divisions are long divisions that truncate before
        // Math.round sees them: 150 minutes gives 150/60 = 2 hours, and 3000 minutes gives
        // 3000/1440 = 2 days. Both the 525600–655199 and 655200–914399 ranges give 1 year; from
        // 1051200 minutes on, the count is diff/525600.
        return (diff == 1 || diff == 0) ? "1 " + context.getString(R.string.date_util_unit_minute) :
                (diff >= 2 && diff <= 44) ? diff + " " + context.getString(R.string.date_util_unit_minutes) :
                        (diff >= 45 && diff <= 89) ? "1 " + context.getString(R.string.date_util_unit_hour) :
                                (diff >= 90 && diff <= 1439) ? Math.round(diff / 60) + " " + context.getString(R.string.date_util_unit_hours) :
                                        (diff >= 1440 && diff <= 2519) ? "1 " + context.getString(R.string.date_util_unit_day) :
                                                (diff >= 2520 && diff <= 43199) ? Math.round(diff / 1440) + " " + context.getString(R.string.date_util_unit_days) :
                                                        (diff >= 43200 && diff <= 86399) ? "1 " + context.getString(R.string.date_util_unit_month) :
                                                                (diff >= 86400 && diff <= 525599) ? Math.round(diff / 43200) + " " + context.getString(R.string.date_util_unit_months) :
                                                                        (diff >= 525600 && diff <= 655199) ? "1 " + context.getString(R.string.date_util_unit_year) :
                                                                                (diff >= 655200 && diff <= 914399) ? "1 " + context.getString(R.string.date_util_unit_year) :
                                                                                        (diff >= 914400 && diff <= 1051199) ? "2 " + context.getString(R.string.date_util_unit_years) : Math.round(diff / 525600) + " " + context.getString(R.string.date_util_unit_years);
    }


    /**
     * Returns true only when both strings parse as dd/MM/yyyy and start is strictly before end;
     * equal dates or any parse failure give false.
     */
    public static boolean compareDates(String start, String end) {
        boolean result = false;
        DateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
        try {
            Date startDate = sdf.parse(start);
            Date endDate = sdf.parse(end);
            result = startDate.before(endDate);
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * Milliseconds from time to now, converted to whole minutes; getTimeAgo only calls this for
     * times not later than now.
     */
    private static long getTimeDistanceInMinutes(long time) {
        final long timeDistance = currentDate().getTime() - time;
        return TimeUnit.MILLISECONDS.toMinutes(timeDistance);
    }

    private static Date currentDate() {
        return Calendar.getInstance().getTime();
    }

    /**
     * Formats the moment one day after now, in the device zone, as dd/MM/yyyy.
     */
    public static String currentDateInLocalFormat() {
        DateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
        final Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DAY_OF_YEAR, 1);
        String date = sdf.format(cal.getTime());
        return date;
    }

    /**
     * Seven days before now, in the same pattern and zone.
     */
    public static String lastWeekDateInLocalFormat() {
        DateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
        final Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DAY_OF_YEAR, -7);
        String date = sdf.format(cal.getTime());
        return date;
    }

    /**
     * Steps back 30 days by DAY_OF_YEAR, so the result does not depend on month lengths.
     */
    public static String lastMonthDateInLocalFormat() {
        DateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
        final Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DAY_OF_YEAR, -30);
        String date = sdf.format(cal.getTime());
        return date;
    }

    /**
     * Parses dd/MM/yyyy as midnight UTC and returns epoch milliseconds; if parsing fails, the
     * stack trace is printed and the current time is returned instead.
     */
    public static long convertDateStringToMilliseconds(String dateString) {
        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        Date date = new Date();
        try {
            date = format.parse(dateString);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date.getTime();
    }

    /**
     * Current instant in UTC as month-first, 12-hour text with an AM/PM marker;
     * convertStringToDate reads this same pattern back.
     */
    public static String currentDateString() {
        SimpleDateFormat format = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss aa", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        String date = format.format(new Date());

        return date;
    }

    /**
     * Unlike currentDateString, the day comes first and the device zone is used.
     */
    public static String currentLocalDateString() {
        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy hh:mm:ss aa", Locale.US);
        format.setTimeZone(TimeZone.getDefault());
        String date = format.format(new Date());

        return date;
    }

    /**
     * Parses the pattern written by currentDateString as UTC; a parse failure yields the current
     * time, not null.
     */
    public static Date convertStringToDate(String dateString) {
        SimpleDateFormat format = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss aa", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        Date mCurrentDate = new Date();
        try {
            mCurrentDate = format.parse(dateString);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return mCurrentDate;
    }

    /**
     * Parses ISO text with milliseconds and a literal Z, taken as UTC; on failure it returns the
     * current time.
     */
    public static Date convertStringToDateUTC(String dateString) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        Date mCurrentDate = new Date();
        try {
            mCurrentDate = format.parse(dateString);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return mCurrentDate;
    }

    /**
     * The input pattern's unquoted Z matches a numeric offset such as +0000, the form
     * getISODateString writes, and the output is in the device zone; on a parse failure the input
     * string is returned unchanged.
     */
    public static String showDateFormat(String isoDate) {
        SimpleDateFormat formatOut = new SimpleDateFormat("dd/MM/yyyy hh:mm aa", Locale.US);
        SimpleDateFormat formatInUTC = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US);
        try {
            String formatted = formatOut.format(formatInUTC.parse(isoDate));
            return formatted;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return isoDate;
    }

    public static String showDateFormatForMonitor(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy hh:mm aa", Locale.US);
        format.setTimeZone(TimeZone.getDefault());
        return format.format(date);
    }

    /**
     * Writes UTC with a literal trailing Z, the form that convertStringToDateUTC and
     * getDateFromISOString parse.
     */
    public static String getISOStringFromDate(Date date) {
        SimpleDateFormat formatOut = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        formatOut.setTimeZone(TimeZone.getTimeZone("UTC"));
        String formatted = formatOut.format(date);

        return formatted;
    }


    /**
     * Throws ParseException instead of falling back; for example "14:05" becomes "02:05 PM".
     */
    public static String convert24hto12h(String time) throws ParseException {
        SimpleDateFormat parseFormat = new SimpleDateFormat("HH:mm", Locale.US);
        SimpleDateFormat displayFormat = new SimpleDateFormat("hh:mm a", Locale.US);
        final Date dateObj = parseFormat.parse(time);
        return String.valueOf(displayFormat.format(dateObj));
    }

    /**
     * Inverse of convert24hto12h: "02:05 PM" becomes "14:05".
     */
    public static String convert12hto24h(String time) throws ParseException {
        SimpleDateFormat displayFormat = new SimpleDateFormat("HH:mm", Locale.US);
        SimpleDateFormat parseFormat = new SimpleDateFormat("hh:mm a", Locale.US);
        final Date dateObj = parseFormat.parse(time);
        return displayFormat.format(dateObj);
    }

    /**
     * 24-hour HH:mm in the device zone.
     */
    public static String getISOTimeAnswer(Date date) {
        SimpleDateFormat formatOut = new SimpleDateFormat("HH:mm", Locale.US);
        String formatted = formatOut.format(date);
        return formatted;
    }

    public static String getISODateAnswer(Date date) {
        SimpleDateFormat formatOut = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        String formatted = formatOut.format(date);
        return formatted;
    }

    public static String getISODate() {
        return getISODateString();
    }

    /**
     * Current UTC instant; the unquoted Z writes a numeric offset such as +0000, unlike the
     * literal Z of getISOStringFromDate, and the value is logged before it is returned.
     */
    public static String getISODateString() {
        TimeZone tz = TimeZone.getTimeZone("UTC");
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US);
        df.setTimeZone(tz);
        String mCurrentUTCDate = df.format(new Date());
        LogUtils.d(TAG, "*** FunctionName:  getISODateString(): " + mCurrentUTCDate);
        return mCurrentUTCDate;
    }

    /**
     * Parses yyyy-MM-dd in the device zone and returns null on failure.
     */
    public static Date getDateFromString(String date) {
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        try {
            Date dateFromString = inputFormat.parse(date);
            return dateFromString;
        } catch (final ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Reads the literal-Z ISO form as UTC and returns null on failure, unlike
     * convertStringToDateUTC.
     */
    public static Date getDateFromISOString(String date) {
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault());
        inputFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            return inputFormat.parse(date);
        } catch (final ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The three time-zone helpers fill the same name and offset values from the device default
     * zone and differ only in the object they return.
     */
    public static com.evrilix.collect.plus.data.model.TimeZone getTimeZone() {
        com.evrilix.collect.plus.data.model.TimeZone timeZone = new com.evrilix.collect.plus.data.model.TimeZone();
        timeZone.setName(TimeZone.getDefault().getDisplayName());
        timeZone.setOffset(getCurrentTimezoneOffset());
        return timeZone;
    }

    public static JsonObject getTimeZoneJson() {
        JsonObject timeZone = new JsonObject();
        timeZone.addProperty("name", TimeZone.getDefault().getDisplayName());
        timeZone.addProperty("offset", getCurrentTimezoneOffset());
        return timeZone;
    }

    /**
     * A JSONException is caught and printed, so a partly filled object can be returned.
     */
    public static org.json.JSONObject getTimeZoneJSON() {
        org.json.JSONObject timezone = new org.json.JSONObject();
        try {
            timezone.put("name", TimeZone.getDefault().getDisplayName());
            timezone.put("offset", getCurrentTimezoneOffset());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return timezone;
    }

    /**
     * Returns the default time zone's current offset from UTC, formatted as "GMT+hh:mm" or "GMT-hh:mm".
     */
    private static String getCurrentTimezoneOffset() {
        final TimeZone tz = TimeZone.getDefault();
        Calendar gc = GregorianCalendar.getInstance(tz);
        int offsetFromUtc = tz.getOffset(gc.getTimeInMillis());

        // Example: an offset of -12,600,000 ms gives -3 hours, and -210 % 60 gives -30 minutes;
        // with abs applied this yields "03:30", and the sign test then makes it "GMT-03:30".
        String offsetStr = String.format(Locale.US, "%02d:%02d", Math.abs(offsetFromUtc / 3600000), Math.abs((offsetFromUtc / 60000) % 60));
        offsetStr = ((offsetFromUtc >= 0) ? "GMT" + "+" : "GMT" + "-") + offsetStr;

        return offsetStr;
    }

    /**
     * Returns 0 for a date after now. Otherwise it takes the year difference and lowers it by one
     * when the birth month is later, when the birth day of year is more than three days ahead, or
     * when the month is the same and the birth day of month is later.
     */
    public static int getAge(Date date) {
        Calendar dob = Calendar.getInstance();
        Calendar today = Calendar.getInstance();
        dob.setTime(date);
        if (dob.after(today)) {
            return 0;
        }
        int todayYear = today.get(Calendar.YEAR);
        int birthYear = dob.get(Calendar.YEAR);
        int todayDayOfYear = today.get(Calendar.DAY_OF_YEAR);
        int birthDayOfYear = dob.get(Calendar.DAY_OF_YEAR);
        int todayMonth = today.get(Calendar.MONTH);
        int birthMonth = dob.get(Calendar.MONTH);
        int todayDayOfMonth = today.get(Calendar.DAY_OF_MONTH);
        int birthDayOfMonth = dob.get(Calendar.DAY_OF_MONTH);
        int age = todayYear - birthYear;

        // Check if birthday is coming soon, since age is floored
        if (birthDayOfYear - todayDayOfYear > 3 || (birthMonth > todayMonth)) {
            // With today 10 March, a 12 March birthday is only 2 days ahead by day of year, so the
            // else branch lowers the age; a 20 March birthday is 11 days ahead and lowers it here;
            // a January birthday lowers nothing.
            age--;
        } else if (birthMonth == todayMonth && birthDayOfMonth > todayDayOfMonth) {
            age--;
        }
        return age;
    }

}
