package com.evrilix.collect.plus.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

/**
 * Builds the audio-audit zip of a response: each audio file is one deflated entry, under its
 * file name.
 */
public class DeflateUtils {

    /**
     * @return false when a file could not be read or the zip not written
     */
    public static boolean zip(List<String> files, String zipPath) {
        return zip(files, zipPath, null);
    }

    private static boolean zip(List<String> files, String zipPath, String comment) {
        byte[] buffer = new byte[8192];
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zipPath))) {
            out.setLevel(java.util.zip.Deflater.BEST_COMPRESSION);
            if (comment != null) {
                out.setComment(comment);
            }
            for (String path : files) {
                File file = new File(path);
                out.putNextEntry(new ZipEntry(file.getName()));
                try (InputStream in = new FileInputStream(file)) {
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                    }
                }
                out.closeEntry();
            }
            return true;
        } catch (Exception e) {
            LogUtils.sendCrashlyticsLogError(e);
            return false;
        }
    }

    /**
     * Zips the audits and, when given and present, the response's own recording, off the main
     * thread. The zip's comment names the user.
     */
    public static Single<Boolean> mergeAudioFilesAndZipAsync(String userId, List<String> audits,
            String audioPath, String zipPath) {
        return Single.fromCallable(() -> {
            List<String> files = new ArrayList<>(audits);
            if (audioPath != null && new File(audioPath).exists()) {
                files.add(audioPath);
            }
            return zip(files, zipPath, userId);
        }).subscribeOn(Schedulers.io());
    }
}
