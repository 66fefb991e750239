/*
 * Tracks one media item linked to a response and a session: its url, media type, state, source
 * file name, creation timestamp and a sync flag. Accessors delegate to realmGet$/realmSet$ so a
 * Realm-generated subclass can replace field storage. The public pair for the flag is
 * isSynced/setSynced, while the field and its accessors keep the name isSynced.
 */
package com.evrilix.collect.plus.data.model;

import io.realm.RealmObject;
import io.realm.ef;
import io.realm.internal.RealmObjectProxy;

public class MediaAnswer extends RealmObject implements ef{

    /**
     * BASE_URL holds "url" and UNIQUE_ID holds "_id", the actual field names. Because the constant
     * names differ from the fields, search by string value when renaming a field.
     */
    public static final String BASE_URL = "url";
    public static final String CREATED_AT = "createdOnDeviceAt";
    public static final String STATE = "state";
    public static final String RESPONSE_ID = "responseId";
    public static final String MEDIA_TYPE = "mediaType";
    /**
     * AUDIT, MIME_TYPE and FILENAME have no matching field in this class, unlike every other
     * constant here.
     */
    public static final String AUDIT = "audit";
    public static final String MIME_TYPE = "mimeType";
    public static final String FILENAME = "filename";
    public static final String UNIQUE_ID = "_id";
    public static final String SESSION_ID = "sessionId";
    public static final String SOURCE_FILE_NAME = "sourceFileName";
    public static final String IS_SYNCED = "isSynced";


    /**
     * String key for this item; its getter and setter keep the underscore (get_id, set_id) so they
     * line up with realmGet$_id and realmSet$_id.
     */
    private String _id;
    private String url;
    /**
     * Creation time is kept as text, as in Location, so its meaning depends on the format callers
     * choose.
     */
    private String createdOnDeviceAt;
    private String mediaType;
    private String responseId;
    /**
     * Free-form string; no set of allowed states is enforced in this class.
     */
    private String state;
    private String sessionId;
    private String sourceFileName;
    /**
     * Primitive boolean, so a new unmanaged instance starts as false rather than null, with no
     * separate unknown state.
     */
    private boolean isSynced;

    public MediaAnswer(){
        // Managed proxies bind themselves to their Realm context
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getUrl() {
        return realmGet$url();
    }

    public void setUrl(String url) {
        realmSet$url(url);
    }

    public String get_id() {
        return realmGet$_id();
    }

    public void set_id(String _id) {
        realmSet$_id(_id);
    }

    public String getResponseId() {
        return realmGet$responseId();
    }

    public void setResponseId(String responseId) {
        realmSet$responseId(responseId);
    }

    public String getMediaType() {
        return realmGet$mediaType();
    }

    public void setMediaType(String mediaType) {
        realmSet$mediaType(mediaType);
    }

    public String getCreatedOnDeviceAt() {
        return realmGet$createdOnDeviceAt();
    }

    public void setCreatedOnDeviceAt(String createdOnDeviceAt) {
        realmSet$createdOnDeviceAt(createdOnDeviceAt);
    }

    public String getState() {
        return realmGet$state();
    }

    public void setState(String state) {
        realmSet$state(state);
    }

    public String getSessionId() {
        return realmGet$sessionId();
    }

    public void setSessionId(String sessionId) {
        realmSet$sessionId(sessionId);
    }

    /**
     * Reads through realmGet$isSynced. Callers use isSynced() and setSynced(boolean), while the
     * constant IS_SYNCED still names the field "isSynced".
     */
    public boolean isSynced() {
        return realmGet$isSynced();
    }

    public void setSynced(boolean synced) {
        realmSet$isSynced(synced);
    }

    public String getSourceFileName() {
        return realmGet$sourceFileName();
    }

    public void setSourceFileName(String sourceFileName) {
        realmSet$sourceFileName(sourceFileName);
    }

    @Override
    public String realmGet$_id() {
        return _id;
    }

    @Override
    public String realmGet$createdOnDeviceAt() {
        return createdOnDeviceAt;
    }

    @Override
    public boolean realmGet$isSynced() {
        return isSynced;
    }

    @Override
    public String realmGet$mediaType() {
        return mediaType;
    }

    @Override
    public String realmGet$responseId() {
        return responseId;
    }

    @Override
    public String realmGet$sessionId() {
        return sessionId;
    }

    @Override
    public String realmGet$sourceFileName() {
        return sourceFileName;
    }

    @Override
    public String realmGet$state() {
        return state;
    }

    @Override
    public String realmGet$url() {
        return url;
    }

    /**
     * The parameter is named id but the method writes _id; this class has no separate id field.
     */
    @Override
    public void realmSet$_id(String id) {
        this._id = id;
    }

    @Override
    public void realmSet$createdOnDeviceAt(String createdOnDeviceAt) {
        this.createdOnDeviceAt = createdOnDeviceAt;
    }

    @Override
    public void realmSet$isSynced(boolean isSynced) {
        this.isSynced = isSynced;
    }

    @Override
    public void realmSet$mediaType(String mediaType) {
        this.mediaType = mediaType;
    }

    @Override
    public void realmSet$responseId(String responseId) {
        this.responseId = responseId;
    }

    @Override
    public void realmSet$sessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    @Override
    public void realmSet$sourceFileName(String sourceFileName) {
        this.sourceFileName = sourceFileName;
    }

    @Override
    public void realmSet$state(String state) {
        this.state = state;
    }

    @Override
    public void realmSet$url(String url) {
        this.url = url;
    }
}
