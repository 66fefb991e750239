/*
 * Defines a Realm-persisted settings object with a source string and a trigger string. Constants
 * give their field names and one known value for each. toString renders both fields inside braces.
 */
package com.evrilix.collect.plus.data.model;

import io.realm.RealmObject;

/**
 * ActionSettings Realm Model
 */
public class ActionSettings extends RealmObject {

    /**
     * Field Names
     */
    public static final String ACTION_SETTINGS_SOURCE = "settings.source";
    public static final String SOURCE = "source";
    public static final String TRIGGER = "trigger";

    /** Fields values  */
    public static final String SOURCE_MOBILE = "mobile";
    public static final String TRIGGER_SUBMIT_RESPONSE = "submitResponse";

    private String source;
    private String trigger;

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getTrigger() {
        return trigger;
    }

    public void setTrigger(String trigger) {
        this.trigger = trigger;
    }

    @Override public String toString() {
        String toString = "";

        toString += "ActionSettings{";
        toString += "source='" + source + '\'';
        toString += ", trigger='" + trigger + '\'';
        toString += "}";

        return toString;
    }
}
