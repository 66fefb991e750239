/*
 * Persists a form question as a Realm row, with its text, type, plugin, filter, settings,
 * conditionality and choice options. Nested questions link through groupQuestions and groupLabels,
 * so one group forms a tree of Question rows. The string constants name persisted fields for Realm
 * queries, and the dotted MONITOR_FORMID and MONITOR_IS_ONE_TIME paths filter questions by fields
 * of their linked Monitor. Sorting through Comparable uses compareTo, which orders by order and
 * then by subOrder. Setters on a managed instance must run inside a write transaction.
 */
package com.evrilix.collect.plus.data.model;

import io.realm.RealmList;
import io.realm.RealmObject;

/**
 * Question model object
 */
public class Question extends RealmObject implements Comparable<Question>{

    public static final String DEPENDENT_TABULAR_QUESTION_IDS = "dependent_tabular_question_ids";
    /**
     * Realm matches the string value, not the constant name, so UNIQUE_ID selects the objectId
     * field.
     */
    public static final String UNIQUE_ID = "objectId";
    public static final String TITLE = "title";
    /**
     * Sorting or filtering on SERIAL_NUMBER works on the order field, the same primary key that
     * compareTo uses.
     */
    public static final String SERIAL_NUMBER = "order";
    public static final String DESCRIPTION = "description";
    public static final String SETTINGS = "settings";
    public static final String FILTER = "filter";
    public static final String ALIAS = "alias";
    public static final String CONDITIONALITY = "conditionality";
    public static final String QUESTIONTYPE = "questionType";
    public static final String OPTIONS = "choiceOptions";
    public static final String GROUP_LABELS = "groupLabels";
    public static final String GROUP_QUESTIONS = "groupQuestions";
    public static final String CHOICE_TYPE = "choice_type";
    public static final String DISPLAY_ORDER = "displayOrder";
    public static final String IS_DEPENDENT_QUESTION = "isDependent";
    public static final String IS_DYNAMIC_LABEL = "isDynamicLabel";
    public static final String GROUP_ID = "groupId";
    public static final String GROUP_LABEL_ID = "groupLabelId";
    public static final String GROUP = "group";
    public static final String PLUGINTYPE = "pluginType";
    public static final String MANDATORY = "isMandatory";
    public static final String HELP_IMAGE_URL = "help_image_url";
    public static final String FORMID = "formId";
    public static final String IS_ACTIVE = "isActive";
    public static final String LAST_PUBLISHED_ID = "lastPublishedId";
    public static final String IS_GROUP_CHILD = "isGroupChild";
    public static final String ORGANIZATION_ID = "organization_id";
    public static final String LIMITS = "limits";
    public static final String REVISION_ID = "revision_id";
    public static final String REVISION_LAST_PUBLISHED_IN = "revision_last_published_in";
    /**
     * Dotted path that Realm resolves through the monitor link to the formId field of the linked
     * Monitor row.
     */
    public static final String MONITOR_FORMID = "monitor.formId";
    public static final String MONITOR_IS_ONE_TIME = "monitor.isOneTime";
    public static final String TYPE = "type";
    public static final String TABULAR_HEADERS = "tabular_headers";
    public static final String TABULAR_SUB_TYPE = "tabular_sub_type";
    public static final String TABULAR_PARENT_ID = "tabular_parent_id";
    public static final String TABULAR_QUESTIONS = "tabular_questions";
    public static final String TABULAR_ROWS = "tabular_rows";
    public static final String TABULAR_COLUMN_TYPE = "tabular_column_type";
    public static final String TABULAR_COLUMNS_DEPENDENT_ON = "tabular_columns_dependent_on";
    public static final String TABULAR_COLUMNS_STATIC = "tabular_columns_static";
    public static final String TABULAR_COLUMNS_DYNAMIC_ID = "tabular_columns_dynamic_id";

    private String objectId;

    private String formId;

    private String groupId;

    private String title;

    private String description;

    private String alias;

    private boolean isActive;

    private String lastPublishedId;

    private Settings settings;

    private Filter filter;

    private Conditionality conditionality;

    private QuestionType questionType;

    private PluginType pluginType;

    /**
     * Read by two getters, isDependentQuestion and isDependent, which both return this same value;
     * setDependent is the only writer shown.
     */
    private boolean isDependent;

    private boolean isDynamicLabel;

    /**
     * Primary sort key in compareTo: a lower order always sorts first, whatever the subOrder is.
     */
    private int order;

    /**
     * compareTo does not read this value, so changing it has no effect on sorting through
     * Comparable.
     */
    private int displayOrder;

    /**
     * Secondary sort key, which compareTo consults only when two questions share the same order;
     * no query-name constant points at it.
     */
    private int subOrder;

    private String groupLabelId;

    private String type;

    private boolean isMandatory;

    private boolean isGroupChild;

    /**
     * To-many link to option rows, named OPTIONS in queries.
     */
    private RealmList<MultipleChoiceOptionCode> choiceOptions; // Choice options

    /**
     * Self-referencing list: each element is a Question that may hold its own groupQuestions, so
     * code that walks it must recurse. toString prints it in full.
     */
    private RealmList<Question> groupQuestions;

    /**
     * Also a list of Question rows rather than plain strings; groupLabelId and isDynamicLabel are
     * separate fields stored beside it.
     */
    private RealmList<Question> groupLabels;

    /**
     * Linked Monitor row that the MONITOR_FORMID and MONITOR_IS_ONE_TIME query paths read through.
     */
    private Monitor monitor;

    /**
     * The snake-case name is the stored field name that HELP_IMAGE_URL matches, so renaming it
     * changes the Realm schema and breaks queries that use that constant.
     */
    private String help_image_url;

    /**
     * Linked Group row, kept apart from the groupId string; neither setter updates the other
     * field.
     */
    private Group group;

    /**
     * Realm needs a public no-argument constructor to build instances when reading results.
     */
    public Question() {
    }

    public String getObjectId() {
        return objectId;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public QuestionType getQuestionType() {
        return questionType;
    }

    public void setQuestionType(QuestionType questionType) {
        this.questionType = questionType;
    }

    public Filter getFilter() {
        return filter;
    }

    public void setFilter(Filter filter) {
        this.filter = filter;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public boolean isMandatory() {
        return isMandatory;
    }

    public void setMandatory(boolean mandatory) {
        isMandatory = mandatory;
    }

    public RealmList<MultipleChoiceOptionCode> getChoiceOptions() {
        return choiceOptions;
    }

    public void setChoiceOptions(RealmList<MultipleChoiceOptionCode> choiceOptions) {
        this.choiceOptions = choiceOptions;
    }

    public String getHelp_image_url() {
        return help_image_url;
    }

    public void setHelp_image_url(String help_image_url) {
        this.help_image_url = help_image_url;
    }

    public String getFormId() {
        return formId;
    }

    public void setFormId(String formId) {
        this.formId = formId;
    }

    /**
     * Gives the same result as isDependent() further down, since both read the isDependent field.
     */
    public boolean isDependentQuestion() {
        return isDependent;
    }

    public void setDependent(boolean dependent) {
        isDependent = dependent;
    }

    public boolean isActive() {
        return isActive;
    }

    public void setActive(boolean active) {
        isActive = active;
    }

    public Settings getSettings() {
        return settings;
    }

    public void setSettings(Settings settings) {
        this.settings = settings;
    }

    public Conditionality getConditionality() {
        return conditionality;
    }

    public void setConditionality(Conditionality conditionality) {
        this.conditionality = conditionality;
    }

    public boolean isDependent() {
        return isDependent;
    }

    public String getLastPublishedId() {
        return lastPublishedId;
    }

    public void setLastPublishedId(String lastPublishedId) {
        this.lastPublishedId = lastPublishedId;
    }

    public int getSubOrder() {
        return subOrder;
    }

    public void setSubOrder(int subOrder) {
        this.subOrder = subOrder;
    }

    public int getDisplayOrder() {
        return displayOrder;
    }

    public void setDisplayOrder(int displayOrder) {
        this.displayOrder = displayOrder;
    }

    public String getGroupLabelId() {
        return groupLabelId;
    }

    public void setGroupLabelId(String groupLabelId) {
        this.groupLabelId = groupLabelId;
    }

    public Group getGroup() {
        return group;
    }

    public void setGroup(Group group) {
        this.group = group;
    }

    public Monitor getMonitor() {
        return monitor;
    }

    public void setMonitor(Monitor monitor) {
        this.monitor = monitor;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public RealmList<Question> getGroupQuestions() {
        return groupQuestions;
    }

    public void setGroupQuestions(RealmList<Question> groupQuestions) {
        this.groupQuestions = groupQuestions;
    }

    public RealmList<Question> getGroupLabels() {
        return groupLabels;
    }

    public void setGroupLabels(RealmList<Question> groupLabels) {
        this.groupLabels = groupLabels;
    }

    public boolean isGroupChild() {
        return isGroupChild;
    }

    public void setGroupChild(boolean groupChild) {
        isGroupChild = groupChild;
    }

    /**
     * Free-text kind stored separately from questionType; TYPE is its query name.
     */
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isDynamicLabel() {
        return isDynamicLabel;
    }

    public void setDynamicLabel(boolean dynamicLabel) {
        isDynamicLabel = dynamicLabel;
    }

    /**
     * Orders ascending by order, then by subOrder. Order 2 sorts before order 5 whatever their
     * subOrders are. Two questions at order 3 with subOrders 1 and 2 give -1 when the first is
     * compared with the second. Equal order and subOrder give 0, so a TreeSet or TreeMap keyed on
     * Question keeps only one of two such questions. A null argument throws NullPointerException
     * at question.getOrder().
     */
    @Override
    public int compareTo(Question question) {
        if(this.order == question.getOrder()){ // Both questions are of same order, compare subOrders
            if(this.subOrder == question.getSubOrder()){ // Check if both subOrders are equal
                return 0;
            }
            if(this.subOrder > question.getSubOrder()){ // Compare subOrders
                return 1;
            }
            if(this.subOrder < question.getSubOrder()){
                return -1;
            }
        }
        // The orders differ here, so the larger order sorts later and subOrder is not looked at.
        if(this.order > question.getOrder()){
            return 1;
        }
        if(this.order < question.getOrder()){
            return -1;
        }
        return -1;
    }

    public PluginType getPluginType() {
        return pluginType;
    }

    public void setPluginType(PluginType pluginType) {
        this.pluginType = pluginType;
    }

    /**
     * Lists every persisted field. Nested values print through their own toString, so
     * groupQuestions and groupLabels expand each child question, and a deep group yields a long
     * string.
     */
    @Override
    public String toString() {
        return "Question{" +
                "objectId='" + objectId + '\'' +
                ", title='" + title + '\'' +
                ", description='" + description + '\'' +
                ", isActive=" + isActive +
                ", questionType=" + questionType +
                ", pluginType=" + pluginType +
                ", filter=" + filter +
                ", group=" + group +
                ", settings=" + settings +
                ", alias='" + alias + '\'' +
                ", lastPublishedId='" + lastPublishedId + '\'' +
                ", conditionality=" + conditionality +
                ", order=" + order +
                ", displayOrder=" + displayOrder +
                ", subOrder=" + subOrder +
                ", groupLabelId='" + groupLabelId + '\'' +
                ", groupId='" + groupId + '\'' +
                ", type='" + type + '\'' +
                ", isMandatory=" + isMandatory +
                ", choiceOptions=" + choiceOptions +
                ", groupQuestions=" + groupQuestions +
                ", groupLabels=" + groupLabels +
                ", monitor=" + monitor +
                ", help_image_url='" + help_image_url + '\'' +
                ", formId='" + formId + '\'' +
                ", isDependent=" + isDependent +
                ", isGroupChild=" + isGroupChild +
                ", isDynamicLabel=" + isDynamicLabel +
                '}';
    }
}
