/*
 * Declares paired realmGet$ and realmSet$ accessors for the fields of a question record: text
 * values, boolean flags, three int ordering values, single links to related model objects such as
 * Group, Settings, Filter, Conditionality, Monitor, QuestionType and PluginType, and lists of
 * choice options and of other questions. Code that holds an object through this interface reads
 * and writes those fields without depending on its concrete class.
 */
package io.realm;

import com.evrilix.collect.plus.data.model.Conditionality;
import com.evrilix.collect.plus.data.model.Filter;
import com.evrilix.collect.plus.data.model.Group;
import com.evrilix.collect.plus.data.model.Monitor;
import com.evrilix.collect.plus.data.model.MultipleChoiceOptionCode;
import com.evrilix.collect.plus.data.model.PluginType;
import com.evrilix.collect.plus.data.model.Question;
import com.evrilix.collect.plus.data.model.QuestionType;
import com.evrilix.collect.plus.data.model.Settings;

/**
 * Every field has both a getter and a setter, so an implementing class must supply the pair for
 * each one, 60 methods in all.
 */
public interface fp {

    /**
     * List-valued fields are exchanged whole as RealmList instances, and their setters replace the
     * list as a whole.
     */
    RealmList<MultipleChoiceOptionCode> realmGet$choiceOptions();

    void realmSet$choiceOptions(RealmList<MultipleChoiceOptionCode> choiceOptions);

    /**
     * groupQuestions and groupLabels both hold Question elements, so a question can refer to other
     * questions through either list.
     */
    RealmList<Question> realmGet$groupQuestions();

    void realmSet$groupQuestions(RealmList<Question> groupQuestions);

    boolean realmGet$isGroupChild();

    void realmSet$isGroupChild(boolean isGroupChild);

    String realmGet$groupLabelId();

    void realmSet$groupLabelId(String groupLabelId);

    RealmList<Question> realmGet$groupLabels();

    void realmSet$groupLabels(RealmList<Question> groupLabels);

    QuestionType realmGet$questionType();

    void realmSet$questionType(QuestionType questionType);

    Group realmGet$group();

    void realmSet$group(Group group);

    Settings realmGet$settings();

    void realmSet$settings(Settings settings);

    String realmGet$groupId();

    void realmSet$groupId(String groupId);

    Filter realmGet$filter();

    void realmSet$filter(Filter filter);

    Conditionality realmGet$conditionality();

    void realmSet$conditionality(Conditionality conditionality);

    boolean realmGet$isDependent();

    void realmSet$isDependent(boolean isDependent);

    String realmGet$title();

    void realmSet$title(String title);

    /**
     * order, displayOrder and subOrder are three separate primitive int values, so their getters
     * can never return null and an unset value reads as whatever the implementation holds by
     * default.
     */
    int realmGet$order();

    void realmSet$order(int order);

    PluginType realmGet$pluginType();

    void realmSet$pluginType(PluginType pluginType);

    String realmGet$description();

    void realmSet$description(String description);

    int realmGet$displayOrder();

    void realmSet$displayOrder(int displayOrder);

    boolean realmGet$isMandatory();

    void realmSet$isMandatory(boolean isMandatory);

    Monitor realmGet$monitor();

    void realmSet$monitor(Monitor monitor);

    boolean realmGet$isDynamicLabel();

    void realmSet$isDynamicLabel(boolean isDynamicLabel);

    String realmGet$alias();

    void realmSet$alias(String alias);

    /**
     * help_image_url keeps its underscores, and its accessor names must be written exactly that
     * way.
     */
    String realmGet$help_image_url();

    void realmSet$help_image_url(String help_image_url);

    boolean realmGet$isActive();

    void realmSet$isActive(boolean isActive);

    String realmGet$lastPublishedId();

    void realmSet$lastPublishedId(String lastPublishedId);

    String realmGet$type();

    void realmSet$type(String type);

    String realmGet$formId();

    void realmSet$formId(String formId);

    String realmGet$objectId();

    void realmSet$objectId(String objectId);

    int realmGet$subOrder();

    void realmSet$subOrder(int subOrder);
}
