/*
 * Shows a saved response's questions and answers read-only, with a button that switches to the
 * editable screen. onCreate binds views, opens a default Realm and calls initialize. initialize
 * fixes the orientation, builds the five data operations on that Realm, reads ids and flags from
 * the launching intent, and then asks the presenter to build the question list. The presenter
 * drives the screen through the IQuestionAnswerViewWithoutEdit methods here, filling the question
 * list and the recycler view. The adapter and its holders share this activity's Realm, which is
 * closed in onDestroy.
 */
package com.evrilix.collect.plus.questionnaire.questionAnswer.questionView;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evrilix.collect.plus.R;
import com.evrilix.collect.plus.data.dataOperation.AnswerDataOperation;
import com.evrilix.collect.plus.data.dataOperation.DependencyDataOperation;
import com.evrilix.collect.plus.data.dataOperation.FormDataOperation;
import com.evrilix.collect.plus.data.dataOperation.ResponseDataOperation;
import com.evrilix.collect.plus.data.dataOperation.RuleDataOperation;
import com.evrilix.collect.plus.data.dataOperation.interfaces.IAnswerDataOperation;
import com.evrilix.collect.plus.data.dataOperation.interfaces.IDependencyDataOperation;
import com.evrilix.collect.plus.data.dataOperation.interfaces.IFormDataOperation;
import com.evrilix.collect.plus.data.dataOperation.interfaces.IResponseDataOperation;
import com.evrilix.collect.plus.data.dataOperation.interfaces.IRuleDataOperation;
import com.evrilix.collect.plus.data.model.Form;
import com.evrilix.collect.plus.data.model.Question;
import com.evrilix.collect.plus.start.SuperActivity;
import com.evrilix.collect.plus.util.ActivityUtils;
import com.evrilix.collect.plus.util.LinearLayoutManagerWithSmoothScroller;
import com.evrilix.collect.plus.util.PreferenceUtils;

import io.realm.Realm;
import io.realm.RealmList;

/**
 * Question Answer Screen.
 */

public class QuestionAnswerViewWithoutEditActivity extends SuperActivity
        implements IQuestionAnswerViewWithoutEdit {
    @BindView(R.id.layout_frame)
    FrameLayout loadingScreen;
    @BindView(R.id.question_answer_relative_layout)
    RelativeLayout questionAnswerRelativeLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title_toolbar)
    TextView toolbarTitleTextView;
    @BindView(R.id.question_answer_recycler_view)
    RecyclerView questionAnswerRecyclerView;
    @BindView(R.id.edit_form_button)
    Button editFormButton;
    /**
     * Opened in onCreate and closed in onDestroy; it is passed to every data operation and,
     * through getRealmInstance, to each row holder, so it must stay open while the list is shown.
     */
    private Realm realm;
    private Form mForm;
    /**
     * Created empty in initialize and never reassigned, only refilled by addQuestions, because the
     * adapter keeps a reference to this exact instance.
     */
    private RealmList<Question> mQuestions;
    private QuestionAnswerViewAdapter questionAnswerViewAdapter;
    private Context mContext;
    private IDependencyDataOperation mDependencyDataOperation;
    private IResponseDataOperation mResponseDataOperation;
    private IAnswerDataOperation mAnswerDataOperation;
    private IFormDataOperation mFormDataOperation;
    private IRuleDataOperation mRuleDataOperation;
    private String state;
    private String responseId;
    private String formId;
    private String revisionLastPublishedIn;
    private String mGroupId;
    private String mGroupLabelId;
    private String mGroupLabelQuestionId;
    private String mGroupLabel;
    private boolean isFlagged;
    /**
     * Defaults to true when the intent carries no syncState extra; setmSyncState can overwrite it
     * later.
     */
    private boolean mSyncState;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question_answer_view);
        ButterKnife.bind(this);
        // Opened before initialize because the data operations are constructed with it.
        realm = Realm.getDefaultInstance();
        initialize();
    }

    private void initialize() {
        // Set first because setOrientation reads preferences through mContext.
        mContext = this;

        setOrientation();
        IQuestionAnswerViewWithoutEditPresenter questionAnswerViewPresenter = new QuestionAnswerViewWithoutEditPresenter(this);

        mAnswerDataOperation = new AnswerDataOperation(realm);
        mResponseDataOperation = new ResponseDataOperation(realm);
        mFormDataOperation = new FormDataOperation(realm);
        mDependencyDataOperation = new DependencyDataOperation(realm);
        mRuleDataOperation = new RuleDataOperation(realm);

        // Created before createQuestionList so that addQuestions has a list to clear and fill.
        mQuestions = new RealmList<>();
        setIntentValues();
        // Called after intent values and data operations are set, so by the time the presenter
        // runs, the getters return them rather than null.
        questionAnswerViewPresenter.createQuestionList();
        setupToolbar();
    }

    private void setIntentValues() {
        Intent intent = getIntent();

        // Without an intent, every id stays null and both flags keep their field default of false.
        if (intent != null) {
            revisionLastPublishedIn = intent.getStringExtra("revision_id");
            mGroupId = intent.getStringExtra("groupId");
            mGroupLabelQuestionId = intent.getStringExtra("groupLabelQuestionId");
            mGroupLabelId = intent.getStringExtra("groupLabelId");
            mGroupLabel = intent.getStringExtra("groupLabel");
            isFlagged = intent.getBooleanExtra("isFlagged", false);
            responseId = intent.getStringExtra("responseId");
            state = intent.getStringExtra("state");
            formId = intent.getStringExtra("formId");
            mSyncState = intent.getBooleanExtra("syncState", true);
            intent.getIntExtra("versionNumber", 1);
        }
    }

    @Override
    public void setOrientation() {
        String orientation = PreferenceUtils.getSharedPreferences(mContext, "orientation");
        // Any stored value other than Landscape, in any letter case, gives portrait; both choices
        // still rotate with the sensor within that orientation.
        if (orientation.equalsIgnoreCase("Landscape"))
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        else
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
    }

    private void setupToolbar() {

        setSupportActionBar(toolbar);

        // The built-in title is turned off so the only title shown is toolbarTitleTextView, filled
        // by setToolbarTitle.
        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayShowTitleEnabled(false);

        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white);
        // The back arrow behaves exactly like the system back action.
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
    }

    @Override
    public void setToolbarTitle(String toolbarTitle) {
        toolbarTitleTextView.setText(toolbarTitle);
    }

    @Override
    public String getFormId() {
        return formId;
    }

    @Override
    public String getQuestionnaireState() {
        return state;

    }

    @Override
    public String getResponseId() {
        return responseId;
    }

    @Override
    public String getRevisionLastPublishedIn() {
        return revisionLastPublishedIn;
    }

    @Override
    public boolean getFlagged() {
        return isFlagged;
    }

    @Override
    public Realm getRealmInstance() {
        return realm;
    }

    @Override
    public IAnswerDataOperation getAnswerDataOperation() {
        return mAnswerDataOperation;
    }

    @Override
    public IFormDataOperation getFormDataOperation() {
        return mFormDataOperation;
    }

    @Override
    public IResponseDataOperation getResponseDataOperation() {
        return mResponseDataOperation;
    }

    @Override
    public IDependencyDataOperation getDependencyDataOperation() {
        return mDependencyDataOperation;
    }

    @Override
    public String getGroupId() {
        // Null intent values become empty strings, so the adapter and holders always receive a
        // non-null group value.
        return mGroupId != null ? mGroupId : "";
    }

    @Override
    public String getGroupLabelQuestionId() {
        return mGroupLabelQuestionId != null ? mGroupLabelQuestionId : "";
    }

    @Override
    public String getGroupLabelId() {
        return mGroupLabelId != null ? mGroupLabelId : "";
    }

    @Override
    public String getGroupChildLabel() {
        return mGroupLabel != null ? mGroupLabel : "";
    }

    @Override
    public void addQuestions(RealmList<Question> questions) {

        // Clears and refills instead of reassigning, keeping the instance the adapter captured;
        // passing mQuestions itself here would empty it before the copy and leave it empty.
        mQuestions.clear();
        mQuestions.addAll(questions);
    }

    @Override
    public RealmList<Question> getQuestions() {
        return mQuestions;
    }

    /**
     * Sets the questionnaire as per questions selected and display it in recyclerView
     */

    @Override
    public void setQuestionRecyclerView() {
        // The layout manager is replaced on every call, while the adapter is created only on the
        // first call; later calls just tell it the data changed.
        LinearLayoutManagerWithSmoothScroller linearLayoutManagerWithSmoothScroller = new LinearLayoutManagerWithSmoothScroller(this);
        linearLayoutManagerWithSmoothScroller.setOrientation(LinearLayoutManager.VERTICAL);
        questionAnswerRecyclerView.setLayoutManager(linearLayoutManagerWithSmoothScroller);
        questionAnswerRecyclerView.setVisibility(View.VISIBLE);
        if (questionAnswerViewAdapter == null) {
            questionAnswerViewAdapter = new QuestionAnswerViewAdapter(this);
            questionAnswerRecyclerView.setAdapter(questionAnswerViewAdapter);
        } else
            questionAnswerViewAdapter.notifyDataSetChanged();
    }

    @Override
    public Context getContext() {
        return mContext;
    }

    @Override
    public Form getForm() {
        return mForm;
    }

    @Override
    public void setForm(Form form) {
        mForm = form;
    }

    @Override
    public void setmSyncState(boolean receivedData) {
        this.mSyncState = receivedData;
    }

    @Override
    public boolean getSyncState() {
        return mSyncState;
    }

    @Override
    public void hideEditButton() {
        editFormButton.setVisibility(View.GONE);
    }

    @Override
    public IRuleDataOperation getRuleDataOperation() {
        return mRuleDataOperation;
    }

    @OnClick(R.id.edit_form_button)
    public void onEditClicked() {
        // Reopens the same response in the editable screen with the state fixed to
        // completed_response, then finishes so back does not return to this read-only view.
        new ActivityUtils(this).navigateToQuestionAnswerActivity(revisionLastPublishedIn, responseId,
                "completed_response", formId, isFlagged);
        finish();
    }

    @Override
    public void onDestroy() {
        // Closed before super.onDestroy; holders and data operations built on this Realm must not
        // use it afterwards.
        realm.close();
        super.onDestroy();
    }
}
