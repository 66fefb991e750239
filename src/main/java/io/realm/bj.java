package io.realm;

import com.evrilix.collect.plus.data.model.AppVersion;
import com.evrilix.collect.plus.data.model.CommunicationEventSettings;
import com.evrilix.collect.plus.data.model.Pointer;
import com.evrilix.collect.plus.data.model.ResponseMeta;
import com.evrilix.collect.plus.data.model.TimeZone;
import java.util.Date;

/**
 * Field accessors of CommunicationEventLog, which the model implements.
 */
public interface bj {

    public Date realmGet$createdAt();
    public void realmSet$createdAt(Date value);
    public Date realmGet$updatedAt();
    public void realmSet$updatedAt(Date value);
    public String realmGet$eventId();
    public void realmSet$eventId(String value);
    public String realmGet$responseId();
    public void realmSet$responseId(String value);
    public String realmGet$state();
    public void realmSet$state(String value);
    public String realmGet$formId();
    public void realmSet$formId(String value);
    public Pointer realmGet$organization();
    public void realmSet$organization(Pointer value);
    public boolean realmGet$isActive();
    public void realmSet$isActive(boolean value);
    public String realmGet$deviceId();
    public void realmSet$deviceId(String value);
    public String realmGet$objectId();
    public void realmSet$objectId(String value);
    public Pointer realmGet$createdBy();
    public void realmSet$createdBy(Pointer value);
    public TimeZone realmGet$timeZone();
    public void realmSet$timeZone(TimeZone value);
    public String realmGet$ip();
    public void realmSet$ip(String value);
    public String realmGet$client();
    public void realmSet$client(String value);
    public ResponseMeta realmGet$meta();
    public void realmSet$meta(ResponseMeta value);
    public boolean realmGet$isTried();
    public void realmSet$isTried(boolean value);
    public AppVersion realmGet$appVersion();
    public void realmSet$appVersion(AppVersion value);
    public String realmGet$error();
    public void realmSet$error(String value);
    public CommunicationEventSettings realmGet$settings();
    public void realmSet$settings(CommunicationEventSettings value);
    public String realmGet$type();
    public void realmSet$type(String value);
}
