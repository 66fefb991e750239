/*
 * Declares the realmGet$/realmSet$ accessor pairs a Realm proxy implements for a record holding
 * string identifiers, source and state strings, nested AppVersion and FormRevision objects, and
 * two RealmList collections: messages of Value and ruleComputationLogs of RuleComputationLog. The
 * interface holds no state; storage comes from the implementing proxy.
 */
package io.realm;

import com.evrilix.collect.plus.data.model.AppVersion;
import com.evrilix.collect.plus.data.model.FormRevision;
import com.evrilix.collect.plus.data.model.Value;
import com.evrilix.collect.plus.questionnaire.rules.dao.RuleComputationLog;

public interface gb {
    String realmGet$userId();

    String realmGet$responseId();

    String realmGet$deviceId();

    String realmGet$revisionId();

    AppVersion realmGet$appVersion();

    void realmSet$source(String str);

    void realmSet$deviceId(String str);

    void realmSet$response(String str);

    void realmSet$messages(RealmList<Value> realmList);

    FormRevision realmGet$formRevision();

    RealmList<Value> realmGet$messages();

    String realmGet$state();

    void realmSet$userId(String str);

    void realmSet$objectId(String str);

    String realmGet$objectId();

    void realmSet$formRevision(FormRevision formRevision);

    void realmSet$formId(String str);

    void realmSet$ruleComputationLogs(RealmList<RuleComputationLog> realmList);

    void realmSet$responseId(String str);

    String realmGet$source();

    /**
     * form and formId are separate String fields, as are response and responseId; nothing here
     * keeps each pair in step.
     */
    String realmGet$form();

    String realmGet$formId();

    void realmSet$state(String str);

    String realmGet$response();

    void realmSet$revisionId(String str);

    void realmSet$appVersion(AppVersion appVersion);

    void realmSet$form(String str);

    RealmList<RuleComputationLog> realmGet$ruleComputationLogs();
}
