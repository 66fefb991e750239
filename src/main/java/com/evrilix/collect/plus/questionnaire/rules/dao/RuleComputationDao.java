/*
 * Keeps one log row per response, source, group and group label in the default Realm. The row is
 * created on the first write, and later writes overwrite only its state. Each public method opens
 * its own default Realm instance and closes it before returning, so callers need no Realm of their
 * own. Reads return detached copies, which stay usable after that instance is closed.
 */
package com.evrilix.collect.plus.questionnaire.rules.dao;

import kotlin.jvm.internal.Intrinsics;

import io.realm.Realm;
import io.realm.RealmModel;
import io.realm.RealmResults;

import java.util.List;

/**
 * Responsible for making a log of the source id and group id for which rule id in resolved
 */

public class RuleComputationDao implements IRuleComputationDao {

    @Override
    public void createOrUpdateLog(String responseId, String sourceId, String groupId, String groupLabelId, String state) {
        // Every argument is checked for null first, and a null one makes the call fail with an
        // exception before any Realm is opened.
        Intrinsics.checkParameterIsNotNull(responseId, "responseId");
        Intrinsics.checkParameterIsNotNull(sourceId, "sourceId");
        Intrinsics.checkParameterIsNotNull(groupId, "groupId");
        Intrinsics.checkParameterIsNotNull(groupLabelId, "groupLabelId");
        Intrinsics.checkParameterIsNotNull(state, "state");

        Realm realm = Realm.getDefaultInstance();
        Intrinsics.checkExpressionValueIsNotNull(realm, "realm");
        // The lookup and the create or update run on the same Realm instance, which is why
        // realm.close() comes only after both.
        RuleComputationLog log = getRuleComputationLog(realm, responseId, sourceId, groupId, groupLabelId);

        if (log == null) {
            createLog(realm, responseId, sourceId, groupId, groupLabelId, state);
        } else {
            updateLog(realm, log, state);
        }
        realm.close();
    }

    /**
     * Matches all four keys exactly and returns null when no row matches. State is not part of the
     * match, so createOrUpdateLog keeps a single row per key combination and only rewrites its
     * state.
     */
    private RuleComputationLog getRuleComputationLog(Realm realm, String responseId, String sourceId, String groupId, String groupLabelId) {
        return realm.where(RuleComputationLog.class)
                .equalTo(RuleComputationLog.RESPONSE_ID, responseId)
                .equalTo(RuleComputationLog.SOURCE_ID, sourceId)
                .equalTo(RuleComputationLog.GROUP_ID, groupId)
                .equalTo(RuleComputationLog.GROUP_LABEL_ID, groupLabelId).findFirst();
    }

    private void createLog(Realm realm, final String responseId, final String sourceId, final String groupId, final String groupLabelId, final String state) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public final void execute(Realm realm) {
                // Mask 63 sets every bit from 1 to 32, so every argument takes its default: a
                // fresh random logId, a null response and source, empty group ids and INIT state.
                // The setters below then replace every field except logId.
                RuleComputationLog log = new RuleComputationLog(null, null, null, null, null, null, 63, null);
                log.setResponseId(responseId);
                log.setSourceId(sourceId);
                log.setGroupId(groupId);
                log.setGroupLabelId(groupLabelId);
                log.setState(state);
                realm.insertOrUpdate((RealmModel) log);
            }
        });
    }

    /**
     * log was read from this same Realm, so setting its state inside the transaction writes
     * straight to the stored row.
     */
    private void updateLog(Realm realm, final RuleComputationLog log, final String state) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public final void execute(Realm realm) {
                log.setState(state);
            }
        });
    }

    private RealmResults<RuleComputationLog> getRealmLogs(Realm realm, String responseId) {
        RealmResults realmLogs = realm.where(RuleComputationLog.class)
                .equalTo(RuleComputationLog.RESPONSE_ID, responseId)
                .findAll();

        Intrinsics.checkExpressionValueIsNotNull(realmLogs, "realm.where(RuleComputat\u2026               .findAll()");
        return realmLogs;
    }

    @Override
    public List<RuleComputationLog> getResolvedLogs(String responseId) {
        Intrinsics.checkParameterIsNotNull(responseId, "responseId");
        Realm realm = Realm.getDefaultInstance();
        Intrinsics.checkExpressionValueIsNotNull(realm, "realm");

        // copyFromRealm detaches the rows into plain objects, because the live results become
        // unusable once realm.close() runs below.
        List logs = realm.copyFromRealm((Iterable) getRealmLogs(realm, responseId));
        Intrinsics.checkExpressionValueIsNotNull(logs, "realm.copyFromRealm(realmLogs)");
        realm.close();
        return logs;
    }
}
