/*
 * Stores and reads per-response logs of rule computation state, keyed by source, group and group
 * label.
 */
package com.evrilix.collect.plus.questionnaire.rules.dao;

import java.util.List;

public interface IRuleComputationDao {

    void createOrUpdateLog(String responseId, String sourceId, String groupId, String groupLabelId, String state);

    List<RuleComputationLog> getResolvedLogs(String responseId);
}
