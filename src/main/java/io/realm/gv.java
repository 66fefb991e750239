/*
 * Declares realmGet$/realmSet$ accessor pairs for a model holding lists of Criteria, Operand and
 * Action objects, a RuleType reference, an operator string, two boolean flags, and objectId,
 * formId and revisionId strings.
 */
package io.realm;

public interface gv {
    io.realm.RealmList<com.evrilix.collect.plus.data.model.Criteria> realmGet$criteria();
    void realmSet$criteria(io.realm.RealmList<com.evrilix.collect.plus.data.model.Criteria> value);

    boolean realmGet$isActive();
    void realmSet$isActive(boolean value);

    boolean realmGet$isOptional();
    void realmSet$isOptional(boolean value);

    io.realm.RealmList<com.evrilix.collect.plus.data.model.Operand> realmGet$operands();
    void realmSet$operands(io.realm.RealmList<com.evrilix.collect.plus.data.model.Operand> value);

    String realmGet$objectId();
    void realmSet$objectId(String value);

    String realmGet$operator();
    void realmSet$operator(String value);

    /**
     * ruleType refers to the RuleType model, whose proxy gw stores objectId, code, isActive and
     * isPlugin.
     */
    com.evrilix.collect.plus.data.model.RuleType realmGet$ruleType();
    void realmSet$ruleType(com.evrilix.collect.plus.data.model.RuleType value);

    io.realm.RealmList<com.evrilix.collect.plus.data.model.Action> realmGet$actions();
    void realmSet$actions(io.realm.RealmList<com.evrilix.collect.plus.data.model.Action> value);

    String realmGet$formId();
    void realmSet$formId(String value);

    String realmGet$revisionId();
    void realmSet$revisionId(String value);
}
