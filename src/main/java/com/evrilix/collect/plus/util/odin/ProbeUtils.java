/*
 * Builds JSON text dumps of stored responses and forms for a probe query, and wraps a query with
 * its result into a ProbeDump that carries device status. dumpResponses picks active responses,
 * optionally narrowed by state and form, turns up to limit of them into unmanaged copies holding
 * their answers and question visibility, and serializes them with Gson. dumpForms does the same
 * for one form or for every live form, using ParseUtils.gsonRealm(). Problems are returned as
 * strings that start with "Error:" rather than thrown, so callers get text either way.
 */
package com.evrilix.collect.plus.util.odin;

import android.content.Context;

import com.google.gson.Gson;
import com.evrilix.collect.plus.data.dataOperation.interfaces.IAnswerDataOperation;
import com.evrilix.collect.plus.data.dataOperation.interfaces.IFormDataOperation;
import com.evrilix.collect.plus.data.dataOperation.interfaces.IResponseDataOperation;
import com.evrilix.collect.plus.data.dataOperation.interfaces.IRuleDataOperation;
import com.evrilix.collect.plus.data.model.DeviceStatus;
import com.evrilix.collect.plus.data.model.Form;
import com.evrilix.collect.plus.data.model.ProbeDump;
import com.evrilix.collect.plus.data.model.Response;
import com.evrilix.collect.plus.util.AppUtils;
import com.evrilix.collect.plus.util.DeviceUtils;
import com.evrilix.collect.plus.util.LogUtils;
import com.evrilix.collect.plus.util.ParseUtils;

import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;

public class ProbeUtils {

  private static final String TAG = "ProbeUtils";
  /**
   * 4*1024*1024 is 4,194,304 bytes, compared against the byte length of the serialized response
   * JSON.
   */
  private static final int SIZE_THRESHOLD = 4*1024*1024; // 4MB limit for each query

  public static String dumpResponses(String state, int limit, String formId,
                              IResponseDataOperation responseDataOperation,
                              IAnswerDataOperation answerDataOperation,
                              IRuleDataOperation ruleDataOperation) {

    String responsesString = null;

    // A limit of zero or below returns an error string before any query runs.
    if ( limit > 0 ) {

      RealmResults<Response> responses = null;
      List<Response> responsesForDump = new ArrayList<>();

      // Fetch responses based on parameters
      if ( state == null || state.isEmpty() )
        responses = responseDataOperation.getAllActiveResponses();
      else
        responses = responseDataOperation.getAllActiveResponses(state);

      // Narrowing by form re-queries the already filtered results and sorts them by createdAt
      // ascending, so the first limit entries are the oldest ones for that form.
      if (formId != null && !formId.isEmpty()) {
        responses = responses.where().equalTo("formId", formId).sort("createdAt", Sort.ASCENDING).findAll();
      }

      // The error text names limit and state but not formId, even when a form filter produced the
      // empty result.
      if (  responses == null || responses.isEmpty() )
        return "Error: no responses found with specified parameters: limit="+limit+" state="+state;

      int totalResponses = responses.size();
      // With 12 matching responses and limit 5, five are dumped; with 3 matches and limit 5, all
      // three are.
      int responsesToDump = (totalResponses < limit) ? totalResponses : limit;

      // Prune responses, create unmanaged objects (with answers and visibility status) for JSON conversion
      for (int idx = 0; idx < responsesToDump; idx++) {
        Response response = responses.get(idx);

        // Each copy is detached from Realm and filled with the response's answers and rule-based
        // visibility status, so Gson can serialize it outside Realm.
        Response rawResponse = responseDataOperation.getUnmanagedResponseForDump(response,
            answerDataOperation.getAnswerByResponseIdWithoutGroupLabels(response.getResponseId()),
            ruleDataOperation.getQuestionVisibilityStatusByResponseId(response.getResponseId()));
        responsesForDump.add(rawResponse);
      }

      responsesString = new Gson().toJson(responsesForDump);
      // The check runs after the whole list has been serialized, and getBytes uses the platform
      // default charset, so the full string is built even when it ends up rejected.
      if(responsesString.getBytes().length > SIZE_THRESHOLD)
        return "Error: payload too large. Use Probe responsibly";

      LogUtils.d(TAG, "*** FunctionName: dumpResponses: " + responsesString);
    } else {

      return "Error: limit not specified";
    }

    return responsesString;
  }

  public static String dumpForms(String formId, IFormDataOperation IFormDataOperation) {

    // A non-empty formId yields one JSON object for that form; otherwise a JSON array of all live
    // forms is returned, with no size limit on either.
    if (formId != null && !formId.isEmpty()) {
      // Dump specified form
      // Add questions associated with the form

      Form form = IFormDataOperation.getFormByFormId(formId);
      if (form == null)
        return "Error: no form found for formId=" + formId;

      Form formWithQuestions = IFormDataOperation.getUnManagedFormForDump(form);

      String formString = ParseUtils.gsonRealm().toJson(formWithQuestions);
      LogUtils.d(TAG, "*** FunctionName: dumpForms: " + formString);
      return formString;

    } else {
      // Dump all active forms
      // Add questions associated with the forms

      RealmResults<Form> forms = IFormDataOperation.getLiveForms();
      List<Form> formsList = new ArrayList<>();

      // With no live forms the loop adds nothing and the result is an empty JSON array.
      for (Form f : forms) {
        Form unmanagedForm = IFormDataOperation.getUnManagedFormForDump(f);
        formsList.add(unmanagedForm);
      }

      String formsString = ParseUtils.gsonRealm().toJson(formsList);
      LogUtils.d(TAG, "*** FunctionName: dumpForms: " + formsString);
      return formsString;
    }

  }

  /**
   * The dump records the query text, its result content, the current user pointer and a device
   * status whose status is "Probe".
   */
  public static ProbeDump createProbeDump(String query, String content, Context context) {

    createDevice("Probe", context);

    ProbeDump probeDump = new ProbeDump();
    probeDump.setQuery(query);
    probeDump.setContent(content);
    probeDump.setCreatedBy(AppUtils.getUserPointer());

    probeDump.setDeviceInfo(createDevice("Probe", context));
    return probeDump;
  }

  /**
   * Method to create device status with current user and status
   * @param key status to set
   * @param context context used to read device details
   * @return device status
   */
  private static DeviceStatus createDevice(String key, Context context) {
    // Device details come from DeviceUtils, then the creator and status are overwritten on that
    // returned object.
    DeviceUtils deviceUtils = new DeviceUtils();
    DeviceStatus deviceStatus = deviceUtils.getDeviceStatus(context);
    deviceStatus.setCreatedBy(AppUtils.getUserPointer());
    deviceStatus.setStatus(key);
    return deviceStatus;
  }
}
