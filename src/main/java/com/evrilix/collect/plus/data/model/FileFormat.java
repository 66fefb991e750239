package com.evrilix.collect.plus.data.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.ct;
import io.realm.internal.RealmObjectProxy;

/**
 * A file type a file-upload question accepts: its MIME types and the name shown for it.
 */
public class FileFormat extends RealmObject implements ct {

    private String fileFormatType;
    private RealmList<String> mimeType;
    private String displayName;

    public FileFormat() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getFileFormatType() {
        return realmGet$fileFormatType();
    }

    public void setFileFormatType(String fileFormatType) {
        realmSet$fileFormatType(fileFormatType);
    }

    public RealmList<String> getMimeType() {
        return realmGet$mimeType();
    }

    public void setMimeType(RealmList<String> mimeType) {
        realmSet$mimeType(mimeType);
    }

    public String getDisplayName() {
        return realmGet$displayName();
    }

    public void setDisplayName(String displayName) {
        realmSet$displayName(displayName);
    }

    /**
     * Whether one of the formats lists this MIME type.
     */
    public static boolean isMimeTypeSupported(RealmList<FileFormat> formats, String mimeType) {
        if (formats == null || mimeType == null) {
            return false;
        }
        for (FileFormat format : formats) {
            if (format.getMimeType() != null && format.getMimeType().contains(mimeType)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public String realmGet$fileFormatType() {
        return fileFormatType;
    }

    @Override
    public void realmSet$fileFormatType(String value) {
        this.fileFormatType = value;
    }

    @Override
    public RealmList<String> realmGet$mimeType() {
        return mimeType;
    }

    @Override
    public void realmSet$mimeType(RealmList<String> value) {
        this.mimeType = value;
    }

    @Override
    public String realmGet$displayName() {
        return displayName;
    }

    @Override
    public void realmSet$displayName(String value) {
        this.displayName = value;
    }

}
