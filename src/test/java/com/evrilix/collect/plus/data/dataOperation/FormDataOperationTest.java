package com.evrilix.collect.plus.data.dataOperation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;

import com.evrilix.collect.plus.configuration.BootstrapApplication;
import com.evrilix.collect.plus.data.model.Form;
import com.evrilix.collect.plus.data.model.Question;
import com.evrilix.collect.plus.data.model.Response;
import com.evrilix.collect.plus.util.PreferenceUtils;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Downloaded forms with their questions, as the form list and the questionnaire read them. */
@RunWith(RobolectricTestRunner.class)
public class FormDataOperationTest {

  private Realm realm;
  private FormDataOperation forms;

  @Before
  public void open() throws Exception {
    PreferenceUtils.setSharedPreferences(BootstrapApplication.getContext(), "userId", "u1");
    JSONArray downloaded = new JSONArray("["
        + "{objectId:'o1', formId:'F1', userId:'u1', isActive:true, isPublished:true, updatedAt:'2024-01-05',"
        + " formSettings:{isResponseDeleteEnabled:true}, questionObjects:["
        + "  {objectId:'q1', formId:'F1', isActive:true, settings:{isRepeatChild:false}},"
        + "  {objectId:'q2', formId:'F1', isActive:true, settings:{isRepeatChild:true}},"
        + "  {objectId:'q3', formId:'F1', isActive:true, isGroupChild:true, settings:{isRepeatChild:false}}]},"
        + "{objectId:'o2', formId:'F2', userId:'u1', isActive:true, isPublished:true, updatedAt:'2024-03-01',"
        + " formSettings:{isResponseDeleteEnabled:false}},"
        + "{objectId:'o3', formId:'F3', userId:'u2', isActive:true, isPublished:true, updatedAt:'2024-04-01'}]");
    JSONArray responses = new JSONArray("["
        + "{responseId:'r1', formId:'F1', state:'INCOMPLETED', formRevision:{lastRecomputedIn:'rev1'}},"
        + "{responseId:'r2', formId:'F1', state:'COMPLETED', formRevision:{lastRecomputedIn:'rev1'}}]");
    realm = Realm.getDefaultInstance();
    realm.executeTransaction(r -> {
      r.deleteAll();
      r.createOrUpdateAllFromJson(Form.class, downloaded);
      r.createOrUpdateAllFromJson(Response.class, responses);
    });
    forms = new FormDataOperation(realm);
  }

  @After
  public void close() {
    realm.close();
  }

  private static List<String> formIds(List<Form> list) {
    List<String> ids = new ArrayList<>();
    for (Form form : list) {
      ids.add(form.getFormId());
    }
    return ids;
  }

  @Test
  public void liveFormsAreTheUsersPublishedOnesNewestFirst() {
    assertEquals(Arrays.asList("F2", "F1"), formIds(forms.getLiveForms()));
    assertEquals(Arrays.asList("F1"), formIds(forms.getLiveFormsWhereDeleteDataIsTrue()));
    assertEquals(Arrays.asList("F2"), formIds(forms.getPublishedFormsByFormIds(new String[]{"F2", "F3"})));
  }

  @Test
  public void parentQuestionsLeaveOutRepeatChildrenAndTheCountAlsoGroupChildren() {
    Form form = forms.getFormByFormId("F1");
    List<String> ids = new ArrayList<>();
    for (Question question : forms.getParentQuestions(form)) {
      ids.add(question.getObjectId());
    }

    assertEquals(Arrays.asList("q1", "q3"), ids);
    assertEquals(1, forms.getQuestionCount(form));
  }

  @Test
  public void dumpCopyIsDetachedFromTheStoredForm() {
    Form stored = forms.getFormByFormId("F1");

    Form copy = forms.getUnManagedFormForDump(stored);
    copy.getQuestionObjects().get(0).setTitle("changed");

    assertNotSame(stored, copy);
    assertEquals(3, copy.getQuestionObjects().size());
    assertNull(forms.getQuestionById("q1").getTitle());
  }

  @Test
  public void deletingAllFormsClearsQuestionsAndTheRecomputeMarkOfOpenResponses() {
    forms.deleteAllFormsFromDevice();

    assertEquals(0, realm.where(Form.class).count());
    assertEquals(0, realm.where(Question.class).count());
    assertNull(realm.where(Response.class).equalTo("responseId", "r1").findFirst()
        .getFormRevision().getLastRecomputedIn());
    assertEquals("rev1", realm.where(Response.class).equalTo("responseId", "r2").findFirst()
        .getFormRevision().getLastRecomputedIn());
  }
}
