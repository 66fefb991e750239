package com.evrilix.collect.plus.util;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.location.Location;
import android.media.ExifInterface;
import android.net.Uri;

import com.evrilix.collect.plus.configuration.BootstrapApplication;
import com.evrilix.collect.plus.data.dataOperation.interfaces.IFormDataOperation;
import com.evrilix.collect.plus.data.model.Form;
import com.evrilix.collect.plus.data.model.Image;
import com.evrilix.collect.plus.data.model.MultipleChoiceOptionCode;
import com.evrilix.collect.plus.data.model.Question;
import com.squareup.picasso.Callback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The app's media files: answers' photos, audio, video and files live in filesDir/media under
 * their media id, the temporary recordings in filesDir/temp, and the choice-option images in
 * filesDir/temp/formId/questionId/optionId. Photos are scaled to the question's resolution.
 */
public class ImageUtil {

    private static final String MEDIA_DIRECTORY = "media";
    private static final String TEMP_DIRECTORY = "temp";

    private static File directory(Context context, String name) {
        File directory = new File(context.getFilesDir(), name);
        directory.mkdirs();
        return directory;
    }

    /** The media file's place, whether or not it exists yet. */
    public static File loadMediaFileFromStorage(Context context, String fileName) {
        if (context == null || fileName == null) {
            return null;
        }
        // a name is never a path: one made of a date keeps its slashes out of the folder structure
        return new File(directory(context, MEDIA_DIRECTORY), fileName.replace('/', '-'));
    }

    /** The media file, null when it does not exist. */
    public static File loadMediaFromStorage(Context context, String fileName) {
        File file = loadMediaFileFromStorage(context, fileName);
        return file != null && file.exists() ? file : null;
    }

    public static File loadMediaFileFromTempStorage(Context context, String fileName) {
        File file = new File(directory(context, TEMP_DIRECTORY), fileName);
        return file.exists() ? file : null;
    }

    public static Bitmap loadImageFromStorage(Context context, String fileName) {
        File file = loadMediaFromStorage(context, fileName);
        return file != null ? BitmapFactory.decodeFile(file.getAbsolutePath()) : null;
    }

    public static void deleteMediaFromStorage(Context context, String fileName) {
        File file = loadMediaFromStorage(context, fileName);
        if (file != null) {
            file.delete();
        }
    }

    public static void deleteAllMedia(Context context) {
        File[] files = directory(context, MEDIA_DIRECTORY).listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }

    // ---------------------------------------------------------------- saving photos

    /** Longest side in pixels for a resolution; 0 keeps the photo's size. */
    private static int maxSide(String resolution) {
        if (AppConstantUtils.LOW.equalsIgnoreCase(resolution)) {
            return 640;
        } else if (AppConstantUtils.MEDIUM.equalsIgnoreCase(resolution)) {
            return 1024;
        } else if (AppConstantUtils.HIGH.equalsIgnoreCase(resolution)) {
            return 1600;
        }
        return 0;
    }

    private static Bitmap scale(Bitmap bitmap, String resolution) {
        int max = maxSide(resolution);
        int longest = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (max == 0 || longest <= max) {
            return bitmap;
        }
        float ratio = (float) max / longest;
        return Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * ratio),
                Math.round(bitmap.getHeight() * ratio), true);
    }

    private static boolean writeJpeg(Bitmap bitmap, File file) {
        if (bitmap == null) {
            return false;
        }
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (Exception e) {
            LogUtils.sendCrashlyticsLogError(e);
            return false;
        }
    }

    private static File mediaFile(String fileName) {
        return loadMediaFileFromStorage(BootstrapApplication.getContext(), fileName);
    }

    public static void saveBitmap(Bitmap bitmap, String fileName) {
        writeJpeg(bitmap, mediaFile(fileName));
    }

    public static void saveBitmap(Bitmap bitmap, String resolution, String fileName) {
        writeJpeg(bitmap != null ? scale(bitmap, resolution) : null, mediaFile(fileName));
    }

    public static void saveBitmap(Bitmap bitmap, String fileName, Location location) {
        saveBitmap(bitmap, null, fileName, location);
    }

    /** Also writes the location into the photo's EXIF GPS tags. */
    public static void saveBitmap(Bitmap bitmap, String resolution, String fileName, Location location) {
        File file = mediaFile(fileName);
        if (writeJpeg(bitmap != null ? scale(bitmap, resolution) : null, file) && location != null) {
            try {
                ExifInterface exif = new ExifInterface(file.getAbsolutePath());
                exif.setAttribute(ExifInterface.TAG_GPS_LATITUDE, GPS.convert(location.getLatitude()));
                exif.setAttribute(ExifInterface.TAG_GPS_LATITUDE_REF, GPS.latitudeRef(location.getLatitude()));
                exif.setAttribute(ExifInterface.TAG_GPS_LONGITUDE, GPS.convert(location.getLongitude()));
                exif.setAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF, GPS.longitudeRef(location.getLongitude()));
                exif.saveAttributes();
            } catch (Exception e) {
                LogUtils.sendCrashlyticsLogError(e);
            }
        }
    }

    /**
     * A downloaded choice-option image, saved as filesDir + path + "/" + name.
     */
    public static void saveBitmap(Bitmap bitmap, String name, String path, Callback callback) {
        File file = new File(BootstrapApplication.getContext().getFilesDir() + path, name);
        if (writeJpeg(bitmap, file)) {
            callback.onSuccess();
        } else {
            callback.onError();
        }
    }

    private static Bitmap decodeRotated(byte[] jpeg, int rotation) {
        Bitmap bitmap = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        if (bitmap == null || rotation == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(rotation);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    public static void rotateAndSaveImageFile(Context context, String fileName, byte[] jpeg,
            int rotation, String resolution) {
        Bitmap bitmap = decodeRotated(jpeg, rotation);
        writeJpeg(bitmap != null ? scale(bitmap, resolution) : null,
                loadMediaFileFromStorage(context, fileName));
    }

    /**
     * Copies a picked image into the media folder at the given resolution.
     *
     * @return the saved file, null when the image could not be read or written
     */
    public static File saveMediaUri(ContentResolver resolver, Uri uri, String resolution, String fileName) {
        try (InputStream in = resolver.openInputStream(uri)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            File file = mediaFile(fileName);
            return bitmap != null && writeJpeg(scale(bitmap, resolution), file) ? file : null;
        } catch (Exception e) {
            LogUtils.sendCrashlyticsLogError(e);
            return null;
        }
    }

    /** Copies a picked file into the media folder as it is. */
    public static File saveMediaUri(ContentResolver resolver, Uri uri, String fileName) {
        File file = mediaFile(fileName);
        try (InputStream in = resolver.openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return file;
        } catch (Exception e) {
            LogUtils.sendCrashlyticsLogError(e);
            return null;
        }
    }

    // ---------------------------------------------------------------- stamped photos

    public static Bitmap drawTextToBitmapData(byte[] jpeg, int rotation, String text) {
        try {
            return drawTextToBitmap(decodeRotated(jpeg, rotation), text);
        } catch (Exception e) {
            return null;
        }
    }

    /** A copy of the photo with the text written along its bottom edge; null on failure. */
    public static Bitmap drawTextToBitmap(Bitmap bitmap, String text) {
        try {
            Bitmap stamped = bitmap.copy(Bitmap.Config.ARGB_8888, true);
            Canvas canvas = new Canvas(stamped);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(Color.WHITE);
            paint.setTextSize(Math.max(12f, stamped.getWidth() / 30f));
            paint.setShadowLayer(2f, 1f, 1f, Color.BLACK);
            float margin = paint.getTextSize() / 2;
            canvas.drawText(text, margin, stamped.getHeight() - margin, paint);
            return stamped;
        } catch (Exception e) {
            return null;
        }
    }

    // ---------------------------------------------------------------- choice-option images

    public static String getChoiceOptionImagesStoragePath(Context context,
            MultipleChoiceOptionCode option, Image image) {
        return context.getFilesDir() + "/" + TEMP_DIRECTORY + "/" + option.getFormId() + "/"
                + option.getQuestionId() + "/" + option.getId();
    }

    /**
     * The active options with an image that is not on the device yet, of the form's active
     * questions (group questions included) whose option images are mandatory, or of all of them.
     */
    public static List<MultipleChoiceOptionCode> getAllImagesToDownloadInForm(Context context,
            Form form, IFormDataOperation formDataOperation, boolean allQuestions) {
        List<MultipleChoiceOptionCode> missing = new ArrayList<>();
        for (Question question : formDataOperation.getAllActiveQuestionsByFormId(form.getFormId())) {
            if (question.getChoiceOptions() == null || (!allQuestions
                    && (question.getSettings() == null || !question.getSettings().isChoiceImagesMandatory()))) {
                continue;
            }
            for (MultipleChoiceOptionCode option : question.getChoiceOptions()) {
                if (!option.isActive() || option.getImages() == null || option.getImages().isEmpty()) {
                    continue;
                }
                File file = new File(getChoiceOptionImagesStoragePath(context, option, null));
                if (!file.exists() || file.isDirectory() || file.length() == 0) {
                    missing.add(option);
                }
            }
        }
        return missing;
    }
}
