/*
 * Upgrades a stored Realm database, its schema and in a few steps its data, from the version it
 * was saved at to the layout the app now expects. Realm passes the stored version into migrate,
 * and each block matches exactly one version, changes the schema through the shared RealmSchema or
 * the DynamicRealm, then raises oldVersion by one so the following block matches in the same call.
 * A database at version 0 therefore passes through every block in file order, while one at version
 * 30 starts at the block for 30. Later blocks link to classes that earlier blocks create, such as
 * FormSettings, Value or ResurveyQuestions, so the blocks must stay in ascending order.
 */
package com.evrilix.collect.plus.configuration;

import com.evrilix.collect.plus.data.model.DateDifference;
import com.evrilix.collect.plus.util.TimeUtils;

import io.realm.DynamicRealm;
import io.realm.DynamicRealmObject;
import io.realm.FieldAttribute;
import io.realm.RealmMigration;
import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;

import java.util.Date;

/**
 * Implements Realm's migration callback with no instance state; all work happens inside migrate,
 * and each call starts again from the version it is given.
 */
public class Migration implements RealmMigration {

    private final static String TAG = Migration.class.getSimpleName();

    /**
     * newVersion is never read: the chain stops once oldVersion no longer equals any tested value.
     * Up to version 39 the result of schema.get is used directly, so a class missing from the
     * stored schema throws a NullPointerException and aborts the migration; later steps check for
     * null first.
     */
    @Override
    public void migrate(DynamicRealm realm,
                        long oldVersion, long newVersion) {

        // One schema object serves every step, so a class created or changed in one block is
        // visible to every block after it.
        RealmSchema schema = realm.getSchema();

        /*
            case 0:
            Replace user_id in Answer with the required field createdBy
         */

        if(oldVersion == 0) {
            // The order inside this chain matters: transform runs once per stored Answer while
            // user_id still exists, copying its value into createdBy, and only afterwards is
            // user_id removed; removing it first would leave nothing to copy.
            schema.get("Answer").addField("createdBy", String.class, FieldAttribute.REQUIRED).transform(new RealmObjectSchema.Function() {
                @Override
                public void apply(DynamicRealmObject obj) {
                    obj.set("createdBy",obj.getString("user_id"));
                }
            }).removeField("user_id");
            // Raising the counter here is what lets the version-1 block run next in this same
            // call; every later block ends the same way.
            oldVersion++;
        }

        /*
            case 1 :
            Added field lastKnownLocation in DeviceStatus Class
         */

        if(oldVersion == 1) {
            // The new link targets the existing Coordinate class and is not filled for stored
            // DeviceStatus rows, so it starts empty.
            schema.get("DeviceStatus").addRealmObjectField("lastKnownLocation",
                    schema.get("Coordinate"));

            oldVersion++;
        }

        /*
            case 2 :
            Added FormSettings schema and moved the Form flags into it
            Removed tabular fields from Question Class
            Added field code and removed field title in RuleType
         */

        if(oldVersion == 2) {
            // Plain boolean fields are stored non-null, so every FormSettings object starts with
            // all four flags false.
            RealmObjectSchema formSettings = schema.create("FormSettings")
                    .addField("isDraftsDisabled", boolean.class)
                    .addField("isOneTimeSubmit", boolean.class)
                    .addField("isResponseEditable", boolean.class)
                    .addField("isResponseDeleteAllowed", boolean.class);

            // No transform runs in this step, so each stored Form gets an empty formSettings link,
            // and the values of the four removed flags go away with their fields.
            schema.get("Form").addRealmObjectField("formSettings", formSettings)
                    .removeField("isBaselineForm")
                    .removeField("isResponseEditable")
                    .removeField("isResponseUpgradable")
                    .removeField("isOneTimeSubmit");


            // Removing a field also discards every value stored in it; the other Question fields
            // and their data are kept.
            schema.get("Question").removeField("tabular_column_type")
                    .removeField("dependent_tabular_question_ids")
                    .removeField("tabular_columns_dynamic_id")
                    .removeField("tabular_sub_type")
                    .removeField("organization_id")
                    .removeField("revision_last_published_in")
                    .removeField("revision_id")
                    .removeField("tabular_parent_id")
                    .removeField("tabular_columns_static")
                    .removeField("tabular_questions");

            // Existing RuleType rows get a null code, and their title values are removed with the
            // field.
            schema.get("RuleType")
                    .addField("code", String.class)
                    .removeField("title");

            // After this step the version-3 block runs with oldVersion equal to 3.
            oldVersion++;
        }

        /*
            case 3 :
            Added field downloadProgress in Form Class
         */

        if(oldVersion == 3) {
            // Stored as a String, so existing Form rows start with null here.
            schema.get("Form").addField("downloadProgress", String.class);
            oldVersion++;
        }

        /*
            case 4 :
            Added field displayOrder in Question Class
         */

        if(oldVersion == 4) {
            // An int field is non-null, so every stored Question starts with displayOrder 0.
            schema.get("Question").addField("displayOrder", int.class);
            oldVersion++;
        }

        /*
            case 5 :
            No modification in schema
         */

        if(oldVersion == 5) {
            // Version 5 needs no schema change, but the counter must still move on or the
            // version-6 block would never match.
            oldVersion++;
        }

        /*
            case 6 :
            new schema added for organization and invitation
            Team class modified, objectId replaces teamId and is set as primary key

         */

        if(oldVersion == 6) {

            // Both new classes get their String primary key through FieldAttribute at creation;
            // being new, they hold no rows that could clash.
            RealmObjectSchema organizationSchema = schema.create("Organization")
                    .addField("objectId", String.class, FieldAttribute.PRIMARY_KEY)
                    .addField("title", String.class);

            RealmObjectSchema invitationSchema = schema.create("Invitation")
                    .addField("objectId", String.class, FieldAttribute.PRIMARY_KEY)
                    .addField("phone", String.class)
                    .addField("subType", String.class)
                    .addField("isActive", boolean.class);

            // addField returns the same User schema, which is kept as the element type of Team's
            // members and managers lists below.
            RealmObjectSchema userSchema = schema.get("User").addField("isLoggedIn", boolean.class);

            // Steps run left to right: objectId is added, filled from teamId by transform, teamId
            // is removed, and only then is objectId made the primary key. Realm refuses a primary
            // key over duplicate values, so this depends on stored Team rows having distinct
            // teamId values.
            schema.get("Team")
                    .removeField("teamName")
                    .removeField("orgName")
                    .removeField("orgId")
                    .addField("objectId", String.class)
                    .transform(new RealmObjectSchema.Function() {
                        @Override
                        public void apply(DynamicRealmObject obj) {
                            // Called once for each stored Team object while teamId is still
                            // readable.
                            obj.set("objectId", obj.getString("teamId"));
                        }
                    })
                    .removeField("teamId").addPrimaryKey("objectId")
                    .addField("formCount", int.class)
                    .addField("deviceCount", int.class)
                    .addField("managerCount", int.class)
                    .addField("description", String.class)
                    .addRealmListField("members", userSchema)
                    .addRealmListField("managers", userSchema)
                    .addField("isActive", boolean.class)
                    .addField("name", String.class)
                    .addRealmListField("invitations", invitationSchema)
                    .addRealmObjectField("organization", organizationSchema);

            // Replacing rather than renaming means every stored FormSettings starts with
            // isResponseDeleteEnabled false, and the old isResponseDeleteAllowed values are lost.
            schema.get("FormSettings")
                    .addField("isResponseDeleteEnabled", boolean.class)
                    .removeField("isResponseDeleteAllowed");

            // Stored Response rows start with isDeleted false.
            schema.get("Response").addField("isDeleted", boolean.class);

            // Version 7 next converts the date strings of Response and RealmId.
            oldVersion++;
        }
        /*
            case 7 :
            String dates in Response and RealmId converted to Date fields.
         */

        if(oldVersion == 7) {

            // Response
            schema.get("Response")
                    .addField("createdAtTemp", Date.class)
                    .addField("updatedAtTemp", Date.class)
                    .transform(new RealmObjectSchema.Function() {
                        // A field cannot change type in place, so the Date value goes into a
                        // temporary field, the String field is removed, and the temporary field is
                        // renamed back, leaving readers with createdAt and updatedAt under their
                        // old names.
                        @Override
                        public void apply(DynamicRealmObject obj) {

                            // Null or empty strings are skipped, leaving the temporary Date unset;
                            // for example a Response whose createdAt is "" ends with a null
                            // createdAt after the rename. Non-empty strings are parsed by
                            // TimeUtils.convertStringToDate.
                            if(obj.getString("createdAt") != null && !obj.getString("createdAt").isEmpty()) {
                                obj.setDate("createdAtTemp",
                                        TimeUtils.convertStringToDate(obj.getString("createdAt")));
                            }

                            // Handled apart from createdAt, so one Response can end with createdAt
                            // set and updatedAt null, or the other way round.
                            if(obj.getString("updatedAt") != null && !obj.getString("updatedAt").isEmpty()) {
                                obj.setDate("updatedAtTemp",
                                        TimeUtils.convertStringToDate(obj.getString("updatedAt")));
                            }
                        }
                    })
                    .removeField("createdAt")
                    .renameField("createdAtTemp", "createdAt")
                    .removeField("updatedAt")
                    .renameField("updatedAtTemp", "updatedAt");

            // RealmId

            schema.get("RealmId")
                    .addField("createdAtTemp", Date.class)
                    .transform(new RealmObjectSchema.Function() {
                        // Same temporary-field swap as for Response, for the single createdAt
                        // field of RealmId.
                        @Override
                        public void apply(DynamicRealmObject obj) {

                            if(obj.getString("createdAt") != null && !obj.getString("createdAt").isEmpty()) {
                                obj.setDate("createdAtTemp",
                                        TimeUtils.convertStringToDate(obj.getString("createdAt")));
                            }
                        }
                    })
                    .removeField("createdAt")
                    .renameField("createdAtTemp", "createdAt");

            // Version 8 next adds the Team to Form list.
            oldVersion++;
        }

        /*
            case 8 :
            SchemaCheck : Form array in Team
                          managerCount in User
         */

        if (oldVersion == 8) {
            // The Form schema is fetched so that it can be the element type of the new list;
            // stored Team rows start with an empty forms list.
            RealmObjectSchema formSchema = schema.get("Form");
            schema.get("Team")
                    .addRealmListField("forms", formSchema);

            // managerCount starts at 0 on every stored User.
            schema.get("User")
                    .addField("managerCount", int.class);

            oldVersion++;
        }

        /*
            case 9 :
            SchemaCheck : currentLanguage in DeviceStatus
                          monitorObjectId in Answer
         */

        if (oldVersion == 9) {
            // Existing DeviceStatus rows get a null language until the app writes one.
            schema.get("DeviceStatus").addField("currentLanguage", String.class);

            // Stored as a String, not a link, so no Monitor class is required here.
            schema.get("Answer").addField("monitorObjectId", String.class);

            oldVersion++;
        }

        /*
            case 10 :
            SchemaCheck : responseCount, createdAt, updatedAt in Team
                          groupId in Question
         */

        if (oldVersion == 10) {
            // The Date fields are nullable, so stored Teams get null createdAt and updatedAt,
            // while the int responseCount starts at 0.
            schema.get("Team")
                    .addField("responseCount", int.class)
                    .addField("createdAt", Date.class)
                    .addField("updatedAt", Date.class);

            // groupId is a plain String; the group links themselves arrive in version 11.
            schema.get("Question")
                    .addField("groupId", String.class);
            oldVersion++;
        }

        /*
            case 11 :
            SchemaCheck : Nested questions in Question class and
                            delete all old rules.
         */
        if (oldVersion == 11) {

            // Question lists itself: the schema fetched here is both the owner and the element
            // type of groupQuestions and groupLabels.
            RealmObjectSchema questionSchema = schema.get("Question");

            schema.get("Question")
                    .addRealmListField("groupQuestions", questionSchema)
                    .addRealmListField("groupLabels", questionSchema)
                    .addField("isGroupChild", boolean.class);

            // Every stored RuleType, Rule, Action and Criteria object is deleted before the
            // primary keys are added below; with no rows left, adding a key cannot fail on
            // duplicate or null objectId values.
            realm.where("RuleType").findAll().deleteAllFromRealm();
            realm.where("Rule").findAll().deleteAllFromRealm();
            realm.where("Action").findAll().deleteAllFromRealm();
            realm.where("Criteria").findAll().deleteAllFromRealm();

            // These calls only mark the objectId field that each class already has as its key;
            // they do not add it.
            schema.get("Rule").addPrimaryKey("objectId");
            schema.get("RuleType").addPrimaryKey("objectId");
            schema.get("Action").addPrimaryKey("objectId");
            schema.get("Criteria").addPrimaryKey("objectId");

            // Version 12 next adds isActive to the same four rule classes.
            oldVersion++;
        }

        /*
            case 12 :
            SchemaCheck : isActive in Rules, RuleType, Action, Criteria
                            managerId and subTeamCount in Team class
         */

        if (oldVersion == 12) {
            // All four rule classes get the same boolean, starting false on stored rows.
            schema.get("Rule").addField("isActive", boolean.class);
            schema.get("RuleType").addField("isActive", boolean.class);
            schema.get("Action").addField("isActive", boolean.class);
            schema.get("Criteria").addField("isActive", boolean.class);

            // managerId is a plain String, not a link to User; subTeamCount starts at 0.
            schema.get("Team")
                    .addField("managerId", String.class)
                    .addField("subTeamCount", int.class);

            oldVersion++;
        }

        /*
            case 13 :
            SchemaCheck : Team array in Response
                          ResponseTeams class added
         */

        if (oldVersion == 13) {

            // Here the key is set with addPrimaryKey after the field rather than through
            // FieldAttribute, which gives the same result for a new class.
            RealmObjectSchema responseTeams = schema.create("ResponseTeams")
                    .addField("objectId", String.class)
                    .addPrimaryKey("objectId");

            // Existing Response rows start with an empty teams list.
            schema.get("Response").addRealmListField("teams", responseTeams);
            oldVersion++;
        }

        /*
            case 14 :
            SchemaCheck : actionType in ActionEvaluationResult
                          isDigitValidation in Settings
                          question in VisibilityStatus
         */

        if (oldVersion == 14) {

            // The same call both extends Question and returns its schema, which is then used as
            // the link target of VisibilityStatus.question.
            RealmObjectSchema questionSchema = schema.get("Question")
                    .addField("type", String.class)
                    .addField("isDynamicLabel", boolean.class);

            // Stored as a String; existing ActionEvaluationResult rows start with null.
            schema.get("ActionEvaluationResult").addField("actionType", String.class);

            // Starts false on every stored Settings object.
            schema.get("Settings").addField("isDigitValidation", boolean.class);

            // A single link; stored VisibilityStatus rows start with no question set.
            schema.get("VisibilityStatus").addRealmObjectField("question", questionSchema);

            oldVersion++;
        }

        /*
            case 15 :
            SchemaCheck : allowedSubmissions, isNTimeSubmissionAllowed in FormSettings
                          responseCount in Form
         */

        if (oldVersion == 15) {

            // An int count, so every stored Form starts at 0.
            schema.get("Form").addField("responseCount",int.class );

            // allowedSubmissions starts at 0 and isNTimeSubmissionAllowed false on stored
            // FormSettings.
            schema.get("FormSettings")
                    .addField("allowedSubmissions", int.class)
                    .addField("isNTimeSubmissionAllowed", boolean.class);

            oldVersion++;
        }

        /*
            case 16 :
            SchemaCheck : order, subOrder in VisibilityStatus
         */

        if (oldVersion == 16) {
            // Integer.class makes these fields nullable, unlike the int fields elsewhere, so
            // stored VisibilityStatus rows get null instead of 0.
            schema.get("VisibilityStatus")
                    .addField("order", Integer.class)
                    .addField("subOrder", Integer.class);

            oldVersion++;
        }

        /*
            case 17 :
            SchemaCheck : UserTeam and UserDevice Schema added
         */

        if (oldVersion == 17) {
            // userTeamId is the key; userId and teamId are plain strings, not links to User or
            // Team.
            schema.create("UserTeam")
                    .addField("userTeamId", String.class, FieldAttribute.PRIMARY_KEY)
                    .addField("userId", String.class)
                    .addField("teamId", String.class)
                    .addField("lastSubmittedTimestamp", String.class)
                    .addField("responseCount", int.class);

            // userId is the primary key, so at most one UserDevice object can exist per user id.
            schema.create("UserDevice")
                    .addField("userId", String.class, FieldAttribute.PRIMARY_KEY)
                    .addField("androidVersion", String.class)
                    .addField("model", String.class)
                    .addField("brand", String.class)
                    .addField("appVersion", String.class)
                    .addField("sdkVersion", String.class);

            oldVersion++;
        }

        /*
            case 18:
            SchemaCheck : Added isRestored, isBackupSynced and isBackedUp field in the
                          Response class.
         */

        if (oldVersion == 18) {
            // All three booleans start false on stored Response rows.
            schema.get("Response")
                    .addField("isBackedUp", boolean.class)
                    .addField("isBackupSynced", boolean.class)
                    .addField("isRestored", boolean.class);
            oldVersion++;
        }

        /*
            case 19:
            SchemaCheck : isRooted, lastFormDiffUpdatedAt,
                          lastVersionCode, versionCode
                          added in the Device class
         */

        if (oldVersion == 19) {

            // lastFormDiffUpdatedAt is a nullable Date, while the two version codes are ints
            // starting at 0.
            schema.get("Device")
                    .addField("isRooted", boolean.class)
                    .addField("lastFormDiffUpdatedAt", Date.class)
                    .addField("lastVersionCode", int.class)
                    .addField("versionCode", int.class);

            oldVersion++;
        }

        /*
            case 20:
            SchemaCheck : resurvey and flagging support (Text, ResurveyQuestions,
                          ResurveyMeta, ResultResponseArray, flagNote, isFlagged)
         */

        if (oldVersion == 20) {

            // Classes are created in link order: Text and ResurveyQuestions first, then
            // ResurveyMeta which lists ResurveyQuestions, then Response which lists Text and
            // ResurveyMeta, and last ResultResponseArray which lists Response.
            RealmObjectSchema text = schema.create("Text")
                    .addField("text", String.class);

            RealmObjectSchema resurveyQuestions = schema.create("ResurveyQuestions")
                    .addField("questionId", String.class)
                    .addField("groupId", String.class)
                    .addField("groupLabelId", String.class);

            RealmObjectSchema resurveyMeta = schema.create("ResurveyMeta")
                    .addRealmListField("resurveyQuestions", resurveyQuestions);

            // The returned Response schema is kept for the ResultResponseArray list below;
            // flagNote here is a list of Text objects, while Answer gets flagNote as a plain
            // String.
            RealmObjectSchema response = schema.get("Response")
                    .addField("responseParentId", String.class)
                    .addField("responseFamilyId", String.class)
                    .addField("resurveyMetaId", String.class)
                    .addField("isFlagged", boolean.class)
                    .addRealmListField("flagNote", text)
                    .addRealmListField("resurveyMeta", resurveyMeta);

            // isIdentifier and isFlagged start false on every stored Answer.
            schema.get("Answer")
                    .addField("flagNote", String.class)
                    .addField("isIdentifier", boolean.class)
                    .addField("isFlagged", boolean.class);

            // ResultResponseArray has no fields of its own, only the list of Response objects.
            schema.create("ResultResponseArray")
                    .addRealmListField("responses", response);

            // Starts false on stored Form rows.
            schema.get("Form")
                    .addField("isFlaggedAvailable", boolean.class);

            // Starts false on every stored FormSettings object.
            schema.get("FormSettings")
                    .addField("isResurveyEnabled", boolean.class);

            oldVersion++;
        }

        /*
            case 21:
            SchemaCheck : added isCurrentDate, isCurrentTime
                          field in the Settings class
         */

        if (oldVersion == 21) {

            // Both flags start false on stored Settings rows.
            schema.get("Settings")
                    .addField("isCurrentDate", boolean.class)
                    .addField("isCurrentTime", boolean.class);

            oldVersion++;
        }

        /*
            case 22:
            SchemaCheck : added probedump schema
                          added isOptionRandomised field
         */

        if (oldVersion == 22) {

            // ProbeDump has no primary key and links to the Pointer and DeviceStatus classes,
            // which must already be in the schema.
            schema.create("ProbeDump")
                    .addField("content", String.class)
                    .addField("query", String.class)
                    .addRealmObjectField("createdBy", schema.get("Pointer"))
                    .addRealmObjectField("deviceInfo", schema.get("DeviceStatus"));

            // Starts false on stored Settings rows.
            schema.get("Settings")
                    .addField("isOptionRandomised", boolean.class);

            oldVersion++;
        }

        /*
            case 23 :
            SchemaCheck : displayValues and flagNote in ResurveyMeta
                          totalFlaggedCount in Form
                          lastRecomputedIn in FormRevision
         */

        if (oldVersion == 23) {

            // The ResurveyQuestions class from version 20 becomes the element type of
            // displayValues too, so both lists of ResurveyMeta hold the same class.
            RealmObjectSchema resurveyQuestions = schema.get("ResurveyQuestions");
            schema.get("ResurveyMeta")
                    .addRealmListField("displayValues", resurveyQuestions)
                    .addField("flagNote", String.class);

            // An int count starting at 0.
            schema.get("Form")
                    .addField("totalFlaggedCount", int.class);


            // Stored as a String, not a Date.
            schema.get("FormRevision")
                    .addField("lastRecomputedIn", String.class);


            oldVersion++;
        }

        /*
            case 24 :
            SchemaCheck : added isAudioDisabled field in thee Settings class
                          and maxVideoLength
         */

        if (oldVersion == 24) {
            // isAudioDisabled starts false and maxVideoLength 0 on stored Settings.
            schema.get("Settings")
                    .addField("isAudioDisabled", boolean.class)
                    .addField("maxVideoLength", int.class);

            oldVersion++;
        }

        /*
            case 25:
            SchemaCheck : Added information field in Organization class
                          Added a new OrganizationInfo schema.
                          Added picture in the OrganizationInfo schema.
                          Added stepSize field in the Settings class.
         */

        if (oldVersion == 25) {
            // OrganizationInfo must exist before Organization can link to it; picture reuses the
            // MediaAnswer class as its list element.
            RealmObjectSchema organizationInfoSchema = schema.create("OrganizationInfo")
                    .addField("establishDate", String.class)
                    .addField("about", String.class)
                    .addRealmListField("picture", schema.get("MediaAnswer"));

            // Organization rows from version 6 get an empty information link and null dates.
            schema.get("Organization")
                    .addRealmObjectField("information", organizationInfoSchema)
                    .addField("createdAt", Date.class)
                    .addField("updatedAt", Date.class);

            // An int, so stored Settings start with stepSize 0.
            schema.get("Settings")
                    .addField("stepSize", int.class);

            oldVersion++;
        }

        /*
            case 26:
            SchemaCheck : Added audio audit support
                        : Added audio audit settings in FormSettings
                        : Added fields related to Audio media type
         */

        if (oldVersion == 26) {
            // Starts false on every stored Form.
            schema.get("Form")
                    .addField("isForcedFormUpdateRequired", boolean.class);

            // Stored as a plain String.
            schema.get("Response")
                    .addField("audioAudit",String.class);

            // The interval, length and count fields are ints starting at 0; audioAuditType is a
            // nullable String.
            schema.get("FormSettings")
                    .addField("isAudioAuditEnabled", boolean.class)
                    .addField("audioAuditInterval", int.class)
                    .addField("audioAuditLength", int.class)
                    .addField("maxAudits", int.class)
                    .addField("audioAuditType", String.class)
                    .addField("isAudioAuditMandatory", boolean.class);

            // createdOnDeviceAt is kept as a String rather than a Date, unlike the converted
            // fields of version 7.
            schema.get("MediaAnswer")
                    .addField("createdOnDeviceAt",String.class)
                    .addField("state", String.class)
                    .addField("sessionId", String.class)
                    .addField("isSynced", boolean.class);

            oldVersion++;
        }

        /*
            case 27 :
            SchemaCheck : Added a new Query schema with its conditions
         */

        if (oldVersion == 27) {
            // Built innermost first: Value, then Condition listing Value under the name text, then
            // QueryCondition listing Condition, then Query listing QueryCondition; each link needs
            // its target class to exist already.
            RealmObjectSchema value = schema.create("Value")
                    .addField("value", String.class);

            RealmObjectSchema condition = schema.create("Condition")
                    .addField("operator", String.class)
                    .addField("questionId", String.class)
                    .addRealmListField("text", value);

            RealmObjectSchema queryCondition = schema.create("QueryCondition")
                    .addRealmListField("answers", condition);


            // objectId is added as a plain field and then made the key; the class is new, so no
            // rows exist that could clash.
            schema.create("Query")
                    .addField("objectId", String.class)
                    .addField("formId", String.class)
                    .addField("monitoringFormId", String.class)
                    .addField("isActive", boolean.class)
                    .addField("updatedAt", Date.class)
                    .addField("createdAt", Date.class)
                    .addField("operator", String.class)
                    .addRealmListField("queryConditions", queryCondition)
                    .addPrimaryKey("objectId");

            // lastResponseTimeStamp is a nullable Date and isShowAllData starts false.
            schema.get("Monitor")
                    .addField("lastResponseTimeStamp", Date.class)
                    .addField("isShowAllData", boolean.class);

            oldVersion++;
        }

        /*
            case 28 :
            SchemaCheck : Added displayOrder, formId and questionId in MultipleChoiceOptionCode.
                          Added ratingType field in the Settings class.
         */

        if (oldVersion == 28) {
            // displayOrder starts at 0; formId and questionId are plain strings, not links.
            schema.get("MultipleChoiceOptionCode")
                    .addField("displayOrder", int.class)
                    .addField("formId", String.class)
                    .addField("questionId",String.class);

            // Stored Settings start with a null ratingType.
            schema.get("Settings")
                    .addField("ratingType", String.class);
            oldVersion++;
        }

        /*
            case 29 :
            SchemaCheck : Added a new SoftLimitSettings schema and the soft limit
                          fields in the Settings class, unless the schema already exists
         */
        if (oldVersion == 29) {
            // If SoftLimitSettings already exists, the whole step including the two Settings
            // fields is skipped, yet the version still advances; creating a class whose name is
            // already in the schema would throw.
            if(!schema.contains("SoftLimitSettings")) {
                RealmObjectSchema softLimit = schema.create("SoftLimitSettings")
                        .addField("maxLimit", String.class)
                        .addField("minLimit", String.class)
                        .addField("title", String.class)
                        .addField("message", String.class);

                schema.get("Settings")
                        .addField("isSoftLimitEnabled", boolean.class)
                        .addRealmObjectField("softLimit", softLimit);
            }
            // Runs whether or not the branch above ran.
            oldVersion++;
        }

        /*
            case 30 :
            SchemaCheck : Added Organization Object inside the Form schema.
         */

        if (oldVersion == 30) {
            // Links Form to the Organization class created at version 6; stored Forms start with
            // no organization.
            schema.get("Form")
                    .addRealmObjectField("organization", schema.get("Organization"));

            oldVersion++;
        }

        /*
            case 31 :
            SchemaCheck : Added CellularInfo, ResponseMeta and ResponseValidationError schemas.
        */

        if (oldVersion == 31) {

            // CellularInfo is created first because ResponseMeta links to it as well as to the
            // existing Coordinate class.
            RealmObjectSchema cellularInfo = schema.create("CellularInfo")
                    .addField("area", int.class)
                    .addField("cell", int.class)
                    .addField("mcc", int.class)
                    .addField("net", int.class)
                    .addField("radio", String.class)
                    .addField("signal", double.class);

            RealmObjectSchema responseMeta = schema.create("ResponseMeta")
                    .addRealmObjectField("lastKnownLocation", schema.get("Coordinate"))
                    .addField("carrierAvailable",String.class)
                    .addRealmObjectField("cellularInfo",cellularInfo)
                    .addField("networkConnected", String.class);

            // meta is a list, so one Response can hold several ResponseMeta entries; organization
            // is a single link to Pointer.
            schema.get("Response")
                    .addRealmObjectField("organization", schema.get("Pointer"))
                    .addRealmListField("meta", responseMeta);

            // responseId rather than objectId is the primary key, so at most one validation error
            // record exists per response id; messages reuse the Value class created at version 27.
            schema.create("ResponseValidationError")
                    .addField("objectId", String.class)
                    .addField("responseId", String.class)
                    .addPrimaryKey("responseId")
                    .addField("formId", String.class)
                    .addField("revisionId", String.class)
                    .addField("state", String.class)
                    .addField("userId", String.class)
                    .addField("source", String.class)
                    .addField("deviceId", String.class)
                    .addRealmObjectField("appVersion", schema.get("AppVersion"))
                    .addRealmObjectField("formRevision", schema.get("FormRevision"))
                    .addRealmListField("messages",schema.get("Value"));

            // Version 32 next extends the class just created.
            oldVersion++;
        }

        /*
            case 32 :
            SchemaCheck : Added a response field in the ResponseValidationError schema.
        */
        if (oldVersion == 32) {

            // The response field is a plain String, not a link to Response.
            schema.get("ResponseValidationError")
                    .addField("response", String.class);

            oldVersion++;
        }

        /*
            case 33 :
            SchemaCheck : Added a systemCode field in the MultipleChoiceOptionCode schema.
        */
        if (oldVersion == 33) {
            // Stored option codes start with a null systemCode.
            schema.get("MultipleChoiceOptionCode")
                    .addField("systemCode",String.class);

            oldVersion++;
        }

        /*
            case 34 :
            SchemaCheck : Added order and operandType in Operand, a new DateDifference schema
                          and hasMathError, dataType, duration in Answer.
        */
        if (oldVersion == 34) {
            // order starts at 0 on stored Operand rows.
            schema.get("Operand").addField("order", int.class)
                    .addField("operandType", String.class);

            // The field names come from constants on the DateDifference model class, so this
            // schema and the model share one spelling; each field is a non-null long starting at
            // 0.
            RealmObjectSchema dateDifferenc =  schema.create("DateDifference")
                    .addField(DateDifference.DAYS,long.class)
                    .addField(DateDifference.MONTHS,long.class)
                    .addField(DateDifference.YEARS,long.class);

            // duration links to the DateDifference class created just above, so the create must
            // come first.
            schema.get("Answer").addField("hasMathError",boolean.class)
                    .addField("dataType",String.class)
                    .addRealmObjectField("duration",dateDifferenc);

            oldVersion++;
        }

        /*
            case 35 :
            SchemaCheck : Added isDynamicLimit in Settings and answerParentId in Answer.
        */
        if (oldVersion == 35) {
            // Starts false on stored Settings rows.
            schema.get("Settings").addField("isDynamicLimit",boolean.class);
            // A plain String, not a link to another Answer.
            schema.get("Answer").addField("answerParentId",String.class);
            oldVersion++;
        }

        /*
            case 36 :
            SchemaCheck : Added a new PluginType schema and plugin fields in
                          Question, Answer, Operand and RuleType.
        */
        if (oldVersion == 36) {

            // All ten fields are added first and objectId is then made the key; versionCode is an
            // int starting at 0.
            RealmObjectSchema pluginType = schema.create("PluginType").addField("actionName",String.class)
                    .addField("isActive",boolean.class)
                    .addField("packageName",String.class)
                    .addField("versionName",String.class)
                    .addField("versionCode",int.class)
                    .addField("code",String.class)
                    .addField("description",String.class)
                    .addField("objectId",String.class)
                    .addField("title",String.class)
                    .addField("url",String.class)
                    .addPrimaryKey("objectId");


            // A single link to the new PluginType class; stored Questions start with none.
            schema.get("Question").addRealmObjectField("pluginType",pluginType);
            // Both plugin fields are plain strings.
            schema.get("Answer").addField("pluginAnswer",String.class)
                    .addField("pluginTypeCode",String.class);
            schema.get("Operand").addField("label",String.class);
            // Starts false on every stored RuleType.
            schema.get("RuleType").addField("isPlugin",boolean.class);

            oldVersion++;
        }

        /*
            case 37 :
            SchemaCheck : Added FeatureCompatibility and FeatureMap schemas,
                          featureMaps in Form.
        */
        if (oldVersion == 37) {
            // featureCode is the key, so each feature code appears at most once in
            // FeatureCompatibility, while FeatureMap has no key and may repeat codes.
            schema.create("FeatureCompatibility")
                    .addField("featureSupported",boolean.class)
                    .addField("featureCode",String.class)
                    .addPrimaryKey("featureCode");

            RealmObjectSchema featureMapSchema = schema.create("FeatureMap")
                    .addField("isUsed",boolean.class)
                    .addField("featureCode", String.class);

            // Stored Forms start with an empty featureMaps list.
            schema.get("Form").addRealmListField("featureMaps",featureMapSchema);
            oldVersion++;
        }

        /*
            case 38 :
            SchemaCheck : Added a phone field in the Answer schema.
        */
        if (oldVersion == 38) {
            // Stored as a plain String.
            schema.get("Answer").addField("phone",String.class);
            oldVersion++;
        }


		/*
            case 39 :
            SchemaCheck : Added a isOptional field in the Rule schema,
                          ActionSettings, CommunicationEventSettings and CommunicationEventLog schemas.
         */
        if (oldVersion == 39) {
            // Starts false on every stored Rule.
            schema.get("Rule")
                    .addField("isOptional",boolean.class);

            // This class and the two created below are emptied of all objects again at version 47.
            RealmObjectSchema actionSettings = schema.create("ActionSettings")
                    .addField("source",String.class)
                    .addField("trigger",String.class);

            // A single link; stored Action rows start with no settings.
            schema.get("Action").addRealmObjectField("settings",actionSettings);

            RealmObjectSchema eventSettings = schema.create("CommunicationEventSettings")
                    .addField("destinationAddress",String.class)
                    .addField("content",String.class);

            // These four existing classes are fetched once and reused as link targets of the new
            // log class.
            RealmObjectSchema meta = schema.get("ResponseMeta");
            RealmObjectSchema appVersion = schema.get("AppVersion");
            RealmObjectSchema pointer = schema.get("Pointer");
            RealmObjectSchema timeZone = schema.get("TimeZone");

            // Each setRequired follows its addField so those strings become non-null; because the
            // class is new, no stored row needs a value. eventId is the key, while objectId here
            // is only a plain field.
            schema.create("CommunicationEventLog")
                    .addField("eventId", String.class).addPrimaryKey("eventId")
                    .addField("responseId", String.class).setRequired("responseId", true)
                    .addField("state", String.class).setRequired("state", true)
                    .addField("formId", String.class).setRequired("formId", true)
                    .addRealmObjectField("organization", pointer)
                    .addField("isActive", boolean.class)
                    .addField("deviceId", String.class)
                    .addField("objectId", String.class)
                    .addRealmObjectField("createdBy", pointer)
                    .addRealmObjectField("timeZone", timeZone)
                    .addField("ip", String.class)
                    .addField("client", String.class).setRequired("client", true)
                    .addRealmObjectField("meta", meta)
                    .addRealmObjectField("settings", eventSettings)
                    .addField("isTried", boolean.class)
                    .addRealmObjectField("appVersion", appVersion)
                    .addField("createdAt", Date.class)
                    .addField("updatedAt", Date.class)
                    .addField("error", String.class)
                    .addField("type", String.class);

            oldVersion++;
        }

        /*
            case 40 :
            SchemaCheck: Added Unit support
         */
        if (oldVersion == 40) {

            // From this step on, each schema.get result is checked: a missing class makes the step
            // skip that change instead of throwing, and the version still advances.
            RealmObjectSchema settingsSchema = schema.get("Settings");
            if(settingsSchema != null) {
                settingsSchema.addField("unit",String.class);
            }

            oldVersion++;
        }

        /*
            case 41 :
            SchemaCheck : Added FileFormat schema, supported mime types and max file size
                          in Settings, sourceFileName in MediaAnswer
         */

        if (oldVersion == 41) {

           // The three strings are made required after being added, so no FileFormat object can
           // hold a null in them.
           RealmObjectSchema fileFormat =  schema.create("FileFormat")
                    .addField("fileFormatType", String.class)
                    .addField("mimeType", String.class)
                    .addField("displayName", String.class)
                    .setRequired("fileFormatType", true)
                    .setRequired("mimeType", true)
                    .setRequired("displayName", true);

            // Both Settings fields are guarded by the same null check.
            RealmObjectSchema settingsSchema = schema.get("Settings");
            if(settingsSchema != null) {
                settingsSchema.addRealmListField("supportedMimeTypes", fileFormat);
                // An int, so stored Settings start with maxFileSize 0.
                settingsSchema.addField("maxFileSize", int.class);
            }

            RealmObjectSchema mediaAnswerSchema = schema.get("MediaAnswer");
            if(mediaAnswerSchema != null) {
                // Stored MediaAnswer rows start with a null file name.
                mediaAnswerSchema.addField("sourceFileName", String.class);
            }

            oldVersion++;
        }

        /*
            case 42 :
            SchemaCheck : Added form field in ResponseValidationError
         */

        if (oldVersion == 42) {
            RealmObjectSchema validationErrorSchema = schema.get("ResponseValidationError");
            if(validationErrorSchema != null) {
                // A plain String field, not a link to Form.
                validationErrorSchema.addField("form", String.class);
            }
            oldVersion++;
        }


        /*
            case 43 :
            SchemaCheck : Added RuleComputationLog schema and its list in ResponseValidationError
         */

        if (oldVersion == 43) {
            // logId is the key; responseId and the other ids are plain strings, not links.
            RealmObjectSchema ruleComputation =   schema.create("RuleComputationLog")
                    .addField("logId", String.class).addPrimaryKey("logId")
                    .addField("responseId", String.class)
                    .addField("sourceId", String.class)
                    .addField("groupId", String.class)
                    .addField("groupLabelId", String.class)
                    .addField("state", String.class);

            RealmObjectSchema validationErrorSchema = schema.get("ResponseValidationError");
            if(validationErrorSchema != null) {
                // Stored validation errors start with an empty list of logs.
                validationErrorSchema.addRealmListField("ruleComputationLogs", ruleComputation);
            }
            oldVersion++;
        }

        /*
            case 44 :
            SchemaCheck: Added Organization Email,
            Also added versionNumber and showOrganizationDetails
        */
        if (oldVersion == 44) {

            RealmObjectSchema organizationSchema = schema.get("Organization");
            if(organizationSchema != null) {
                // Each of the three classes here is checked on its own, so a missing one does not
                // stop the others from being changed.
                organizationSchema.addField("email", String.class);
            }

            RealmObjectSchema formSchema = schema.get("Form");
            if(formSchema != null) {
                // An int, so stored Forms start with versionNumber 0.
                formSchema.addField("versionNumber", int.class);
            }

            RealmObjectSchema formSettingsSchema = schema.get("FormSettings");
            if(formSettingsSchema != null) {
                formSettingsSchema.addField("showOrganizationDetails", boolean.class);
            }

            oldVersion++;
        }

        /*
            case 45 :
            SchemaCheck: Added Monitor filters in moitor schema
         */
        if (oldVersion == 45) {
            // The list is added only when both Monitor and KeyValuePair exist; otherwise the step
            // changes nothing but still counts as done.
            RealmObjectSchema monitorSchema = schema.get("Monitor");
            RealmObjectSchema keyValuePairSchema = schema.get("KeyValuePair");
            if( monitorSchema != null &&  keyValuePairSchema != null) {
                monitorSchema.addRealmListField("monitoringFilters",keyValuePairSchema);
            }
            oldVersion++;
        }

        /*
            case 46 :
            SchemaCheck: Added decimalPrecision and defaultValue in Settings
         */
        if (oldVersion == 46) {
            // decimalPrecision starts at 0 and defaultValue null on stored Settings.
            RealmObjectSchema settingsSchema = schema.get("Settings");
            if(settingsSchema != null) {
                settingsSchema.addField("decimalPrecision",int.class);
                settingsSchema.addField("defaultValue",String.class);
            }
            oldVersion++;
        }

        /*
            case 47 :
            SchemaCheck: Removed ActionSettings, CommunicationEventSettings and CommunicationEventLog
         */
        if (oldVersion == 47) {
            // DynamicRealm.delete with a class name removes every stored object of that class;
            // these calls change data, not the schema.
            realm.delete("ActionSettings");
            realm.delete("CommunicationEventSettings");
            realm.delete("CommunicationEventLog");
            oldVersion++;
        }

        /*
            case 48 :
            SchemaCheck: Added Distance and Area schemas, used in Settings and Answer
         */
        if (oldVersion == 48) {

            // Both schemas are looked up first; Distance and Area are created either way and
            // linked only where a target class was found.
            RealmObjectSchema settingsSchema = schema.get("Settings");
            RealmObjectSchema answerSchema = schema.get("Answer");

            // Distance and Area have the same three fields but stay separate classes, so a link
            // typed for one cannot hold the other.
            RealmObjectSchema distanceSchema = schema.create("Distance")
                    .addField("value", double.class)
                    .addField("unit", String.class)
                    .addField("unitSymbol", String.class);

            RealmObjectSchema areaSchema = schema.create("Area")
                    .addField("value", double.class)
                    .addField("unit", String.class)
                    .addField("unitSymbol", String.class);

            // maxCoordinates starts at 0, and both unit links start empty on stored Settings.
            if(settingsSchema != null) {
                settingsSchema.addField("maxCoordinates", int.class);
                settingsSchema.addRealmObjectField("areaUnit", areaSchema);
                settingsSchema.addRealmObjectField("distanceUnit", distanceSchema);
            }

            if(answerSchema != null) {
                // Answer links to the same two classes that Settings uses, under the names
                // distance and area.
                answerSchema.addRealmObjectField("distance", distanceSchema);
                answerSchema.addRealmObjectField("area", areaSchema);
            }

            oldVersion++;
        }

        /*
            case 49 :
            SchemaCheck: IMAGE QUESTION SUPPORT
         */
        if (oldVersion == 49) {

            // The three new booleans start false on every stored Settings object.
            schema.get("Settings")
                    .addField("isImageChoice",boolean.class)
                    .addField("captionsEnabled",boolean.class)
                    .addField("choiceImagesMandatory",boolean.class);

            // Every Image field is made required after being added, so none of the five can be
            // null.
            RealmObjectSchema image = schema.create("Image")
                    .addField("url",String.class)
                    .addField("name",String.class)
                    .addField("path",String.class)
                    .addField("formId",String.class)
                    .addField("formLabel",String.class)
                    .setRequired("url",true)
                    .setRequired("name",true)
                    .setRequired("path",true)
                    .setRequired("formId",true)
                    .setRequired("formLabel",true);

            // Stored option codes start with an empty images list.
            schema.get("MultipleChoiceOptionCode")
                    .addRealmListField("images",image);

            oldVersion++;
        }

        /*
            case 50 :
            SchemaCheck: Sample form and sample response support
         */

        if (oldVersion == 50) {

            // The FormSettings and Response changes are guarded separately, so one missing class
            // does not block the other.
            RealmObjectSchema formSettings = schema.get("FormSettings");
            if(formSettings != null) {
                formSettings.addField("isSampleForm", boolean.class);
            }
            RealmObjectSchema Response = schema.get("Response");
            if(Response != null){
                // isSampleResponse starts false; phone is a plain String, as in Answer at version
                // 38.
                Response.addField("isSampleResponse",boolean.class);
                Response.addField("phone",String.class);
            }

        }
    }
}
