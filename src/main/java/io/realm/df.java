/*
 * Declares a getter and setter pair for each field of a record: string identifiers, title,
 * description and timestamps, int counts and codes, boolean state flags, one FormSettings and one
 * Organization reference, and RealmList collections of Question, Rule and FeatureMap. Each
 * realmGet$name returns the same type that the matching realmSet$name accepts. Any implementing
 * class must supply all of these pairs.
 */
package io.realm;

import com.evrilix.collect.plus.data.model.FeatureMap;
import com.evrilix.collect.plus.data.model.FormSettings;
import com.evrilix.collect.plus.data.model.Organization;
import com.evrilix.collect.plus.data.model.Question;
import com.evrilix.collect.plus.data.model.Rule;

public interface df {
    public String realmGet$userId();
    public void realmSet$userId(String value);
    public String realmGet$objectId();
    public void realmSet$objectId(String value);
    public String realmGet$formId();
    public void realmSet$formId(String value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public String realmGet$description();
    public void realmSet$description(String value);
    public int realmGet$responseCount();
    public void realmSet$responseCount(int value);
    /**
     * Questions are held in a RealmList, Realm's list type, and so are the rules and feature maps
     * declared below.
     */
    public RealmList<Question> realmGet$questionObjects();
    public void realmSet$questionObjects(RealmList<Question> value);
    public FormSettings realmGet$formSettings();
    public void realmSet$formSettings(FormSettings value);
    public boolean realmGet$isActive();
    public void realmSet$isActive(boolean value);
    public boolean realmGet$isPublished();
    public void realmSet$isPublished(boolean value);
    public int realmGet$versionNumber();
    public void realmSet$versionNumber(int value);
    public String realmGet$revisionId();
    public void realmSet$revisionId(String value);
    /**
     * questionCount is a separate int with its own setter, so nothing in this interface ties it to
     * the size of the question list.
     */
    public int realmGet$questionCount();
    public void realmSet$questionCount(int value);
    public String realmGet$createdAt();
    public void realmSet$createdAt(String value);
    public String realmGet$updatedAt();
    public void realmSet$updatedAt(String value);
    /**
     * The organization reference and the organization_id string further down have separate
     * setters, so a caller that changes one must set the other itself.
     */
    public Organization realmGet$organization();
    public void realmSet$organization(Organization value);
    public int realmGet$sector();
    public void realmSet$sector(int value);
    public RealmList<Rule> realmGet$ruleObjects();
    public void realmSet$ruleObjects(RealmList<Rule> value);
    public RealmList<FeatureMap> realmGet$featureMaps();
    public void realmSet$featureMaps(RealmList<FeatureMap> value);
    public String realmGet$organization_id();
    public void realmSet$organization_id(String value);
    public int realmGet$type();
    public void realmSet$type(int value);
    public int realmGet$totalFlaggedCount();
    public void realmSet$totalFlaggedCount(int value);
    public boolean realmGet$isFlaggedAvailable();
    public void realmSet$isFlaggedAvailable(boolean value);
    public boolean realmGet$isMonitorEntityDownloading();
    public void realmSet$isMonitorEntityDownloading(boolean value);
    public boolean realmGet$isMonitorEntityChecking();
    public void realmSet$isMonitorEntityChecking(boolean value);
    public boolean realmGet$isFilterEntityDownloading();
    public void realmSet$isFilterEntityDownloading(boolean value);
    /**
     * downloadProgress is typed as a String, unlike the int counters around it.
     */
    public String realmGet$downloadProgress();
    public void realmSet$downloadProgress(String value);
    public boolean realmGet$isForcedFormUpdateRequired();
    public void realmSet$isForcedFormUpdateRequired(boolean value);
}
