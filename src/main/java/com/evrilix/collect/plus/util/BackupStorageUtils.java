package com.evrilix.collect.plus.util;

import android.content.Context;
import android.os.Environment;
import android.util.Base64;

import com.evrilix.collect.plus.BuildConfig;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class BackupStorageUtils {

    /**
     * Returns true if the external storage is mounted and is available for read and write
     *
     * @return true if storage is available and has read/write access
     */
    public static boolean isStorageMountedRW() {
        // MEDIA_MOUNTED means read-write. A read-only mount reports MEDIA_MOUNTED_READ_ONLY and
        // fails this check.
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    /**
     * Returns base directory path in the app's files directory where backups will be stored
     * given a context
     *
     * @param context to get the app's files directory
     * @return base directory path where backups will be stored
     */
    public static String getBaseStoragePath(Context context) {
        String absPath = context.getFilesDir().getAbsolutePath()
                + "/Collect/backups";

        // Non-prod builds get a suffix so their backups stay apart. A build named "dev" uses
        // ".../Collect/backups_dev".
        if (BuildConfig.NAME.equals("prod")) {
            return absPath;
        }

        return absPath + "_" + BuildConfig.NAME;
    }

    /**
     * Write bytes to file as a Base64 encoded string
     *
     * @param bytes to be written
     * @param file  to write bytes to
     * @throws IOException
     */
    public static void writeToFileB64(byte[] bytes, File file)
            throws IOException {
        if (!file.exists()) {
            file.getParentFile().mkdirs();
            file.createNewFile();
        }

        // An existing file is overwritten, not appended to.
        FileOutputStream fos = new FileOutputStream(file);
        try {
            fos.write(Base64.encode(bytes, Base64.DEFAULT));
        } finally {
            fos.close();
        }
    }

    /**
     * Read bytes from a Base64 encoded file
     *
     * @param file to read
     * @return Base64 decoded byte array
     * @throws IOException
     */
    public static byte[] readFromFileB64(File file)
            throws IOException {
        FileInputStream fin = new FileInputStream(file);
        int fileSize = (int) file.length();
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        // A zero-length buffer would make read() return 0 forever
        byte[] buffer = new byte[Math.max(fileSize, 1)];
        int len;

        try {
            while ((len = fin.read(buffer)) != -1) {
                os.write(buffer, 0, len);
            }
        } finally {
            fin.close();
        }

        return Base64.decode(os.toByteArray(), Base64.DEFAULT);
    }

    /**
     * This method takes the context as parameter and fetch files by responseFileName having current
     * user id from backup folder and return file
     */
    public static File loadResponseFileFromBackup (Context context, String responseFileName) {
        String backupBaseDirPath = getBaseStoragePath(context);
        // Backups are kept in a folder per user. The returned file is not checked for existence.
        File userFolder = new File(backupBaseDirPath, AppUtils.getCurrentUserId(context));
        return new File(userFolder, responseFileName);
    }

    /**
     * This method takes source file and destination file as parameter and copies contents of
     * source file to destination file.
     * */
    public static void backupMediaFile(File source, File destination) throws IOException {
        InputStream in = new FileInputStream(source);
        try {
            // The destination is overwritten. Its parent folder must already exist.
            OutputStream out = new FileOutputStream(destination);
            try {
                // Copy the bits from instream to outstream
                byte[] buf = new byte[1024];
                int len;
                while ((len = in.read(buf)) > 0) {
                    out.write(buf, 0, len);
                }
            } finally {
                out.close();
            }
        } finally {
            in.close();
        }
    }
}
