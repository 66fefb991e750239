/*
 * Realm model for one rule computation log row, identified by logId and holding a response,
 * source, group, group label and state. Field name constants let queries refer to the fields. The
 * public getters and setters pass through the realmGet$ and realmSet$ accessors. Both the
 * no-argument constructor and RuleComputationDao call the masked constructor with every default,
 * so a new row starts with a random logId, empty group ids and INIT state.
 */
package com.evrilix.collect.plus.questionnaire.rules.dao;

import kotlin.jvm.internal.DefaultConstructorMarker;

import com.evrilix.collect.plus.util.AppUtils;

import io.realm.RealmObject;
import io.realm.ib;

/**
 * Responsible for keeping log of the state(INIT or DONE) of computing rules
 * on given source ids and group ids
 */

public class RuleComputationLog extends RealmObject implements ib {

    /**
     * Field name strings used in Realm queries. They must stay equal to the field names below, or
     * the queries in RuleComputationDao break.
     */
    public static final String LOG_ID = "logId";
    public static final String RESPONSE_ID = "responseId";
    public static final String SOURCE_ID = "sourceId";
    public static final String GROUP_ID = "groupId";
    public static final String GROUP_LABEL_ID = "groupLabelId";
    public static final String STATE = "state";

    /**
     * logId is the primary key, so insertOrUpdate with an existing logId overwrites that row
     * instead of adding one.
     */
    @io.realm.annotations.PrimaryKey
    private String logId;
    private String responseId;
    private String sourceId;
    private String groupId;
    private String groupLabelId;
    private String state;

    /**
     * States a log can hold. The masked constructor's default state is the same INIT string.
     */
    public static final String STATE_INIT = "INIT";
    public static final String STATE_DONE = "DONE";

    /* Constructors */

    public RuleComputationLog(String logId, String responseId, String sourceId, String groupId, String groupLabelId, String state) {
        realmSet$logId(logId);
        realmSet$responseId(responseId);
        realmSet$sourceId(sourceId);
        realmSet$groupId(groupId);
        realmSet$groupLabelId(groupLabelId);
        realmSet$state(state);
    }

    /**
     * Mask 63 applies every default, the same set that RuleComputationDao.createLog uses.
     */
    public RuleComputationLog() {
        this(null, null, null, null, null, null, 63, null);
    }

    public final String getLogId() {
        return realmGet$logId();
    }

    public final void setLogId(String logId) {
        realmSet$logId(logId);
    }

    public final String getResponseId() {
        return realmGet$responseId();
    }

    public final void setResponseId(String responseId) {
        realmSet$responseId(responseId);
    }

    public final String getSourceId() {
        return realmGet$sourceId();
    }

    public final void setSourceId(String sourceId) {
        realmSet$sourceId(sourceId);
    }

    public final String getGroupId() {
        return realmGet$groupId();
    }

    public final void setGroupId(String groupId) {
        realmSet$groupId(groupId);
    }

    public final String getGroupLabelId() {
        return realmGet$groupLabelId();
    }

    public final void setGroupLabelId(String groupLabelId) {
        realmSet$groupLabelId(groupLabelId);
    }

    public final String getState() {
        return realmGet$state();
    }

    public final void setState(String state) {
        realmSet$state(state);
    }

    /**
     * Companion has no members and is created once as a static instance. The
     * DefaultConstructorMarker parameter only makes its public constructor distinct from the
     * private one.
     */
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }


    // Each set bit of mask replaces the matching argument with its default value
    public RuleComputationLog(String logId, String responseId, String sourceId, String groupId, String groupLabelId, String state, int mask, DefaultConstructorMarker marker) {
        // Bits map to arguments in order: 1 logId, 2 responseId, 4 sourceId, 8 groupId, 16
        // groupLabelId, 32 state. Example: mask 40 is 8 plus 32, so groupId becomes empty and
        // state becomes INIT, while the other four arguments are kept. The marker argument is
        // never read.
        this((mask & 1) != 0 ? AppUtils.getRandomUniqueId() : logId, (mask & 2) != 0 ? (String) null : responseId, (mask & 4) != 0 ? (String) null : sourceId, (mask & 8) != 0 ? "" : groupId, (mask & 16) != 0 ? "" : groupLabelId, (mask & 32) != 0 ? "INIT" : state);
    }

    /**
     * These accessors read and write the fields directly. The public getters and setters and the
     * six-argument constructor all go through them.
     */
    @Override
    public String realmGet$groupId() {
        return this.groupId;
    }

    @Override
    public String realmGet$groupLabelId() {
        return this.groupLabelId;
    }

    @Override
    public String realmGet$logId() {
        return this.logId;
    }

    @Override
    public String realmGet$responseId() {
        return this.responseId;
    }

    @Override
    public String realmGet$sourceId() {
        return this.sourceId;
    }

    @Override
    public String realmGet$state() {
        return this.state;
    }

    @Override
    public void realmSet$groupId(String groupId) {
        this.groupId = groupId;
    }

    @Override
    public void realmSet$groupLabelId(String groupLabelId) {
        this.groupLabelId = groupLabelId;
    }

    @Override
    public void realmSet$logId(String logId) {
        this.logId = logId;
    }

    @Override
    public void realmSet$responseId(String responseId) {
        this.responseId = responseId;
    }

    @Override
    public void realmSet$sourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    @Override
    public void realmSet$state(String state) {
        this.state = state;
    }
}
