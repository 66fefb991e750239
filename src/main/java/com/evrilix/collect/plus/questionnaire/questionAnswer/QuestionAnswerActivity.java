/*
 * Runs one questionnaire response on screen: it reads the response and form parameters from the
 * launching intent or from saved state, opens a Realm, and builds the data operation objects.
 * QuestionAnswerPresenter then drives fetching, answering, drafts, validation and submission, and
 * this activity serves as its view (IQuestionAnswerView). The presenter and adapters read shared
 * state through getters and setters: mQuestions, mAnswers, the search and unanswered lists,
 * mState, autoSubmit and the seed. Realm answer changes, Google API client locations, a bound
 * audio audit service, permission results and results from child screens all feed back into the
 * presenter. onCreate must open the Realm before the presenter or any data operation is built, and
 * onDestroy closes it last.
 */
package com.evrilix.collect.plus.questionnaire.questionAnswer;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.location.Location;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.NavigationView;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatDialog;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.ContentViewEvent;
import com.crashlytics.android.answers.CustomEvent;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.location.places.ui.PlacePicker;
import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.evrilix.collect.plus.R;
import com.evrilix.collect.plus.data.dataOperation.AnswerDataOperation;
import com.evrilix.collect.plus.data.dataOperation.DependencyDataOperation;
import com.evrilix.collect.plus.data.dataOperation.FormDataOperation;
import com.evrilix.collect.plus.data.dataOperation.GroupDataOperation;
import com.evrilix.collect.plus.data.dataOperation.ResponseDataOperation;
import com.evrilix.collect.plus.data.dataOperation.RuleDataOperation;
import com.evrilix.collect.plus.data.dataOperation.interfaces.IAnswerDataOperation;
import com.evrilix.collect.plus.data.dataOperation.interfaces.IDependencyDataOperation;
import com.evrilix.collect.plus.data.dataOperation.interfaces.IFormDataOperation;
import com.evrilix.collect.plus.data.dataOperation.interfaces.IGroupDataOperation;
import com.evrilix.collect.plus.data.dataOperation.interfaces.IResponseDataOperation;
import com.evrilix.collect.plus.data.dataOperation.interfaces.IRuleDataOperation;
import com.evrilix.collect.plus.data.model.Answer;
import com.evrilix.collect.plus.data.model.Coordinate;
import com.evrilix.collect.plus.data.model.Form;
import com.evrilix.collect.plus.data.model.Question;
import com.evrilix.collect.plus.data.model.ResponseMeta;
import com.evrilix.collect.plus.data.model.ResurveyQuestions;
import com.evrilix.collect.plus.questionnaire.QuestionnaireUtils;
import com.evrilix.collect.plus.questionnaire.audioAudit.AudioAuditService;
import com.evrilix.collect.plus.questionnaire.geoPoly.mapDrawing.GeoPolyDataModel;
import com.evrilix.collect.plus.questionnaire.questionAnswer.questionSearch.QuestionSearchRecyclerViewAdapter;
import com.evrilix.collect.plus.questionnaire.questionAnswer.unansweredQuestionSearch.UnansweredQuestionSearchAdapter;
import com.evrilix.collect.plus.start.SuperActivity;
import com.evrilix.collect.plus.util.ActivityUtils;
import com.evrilix.collect.plus.util.AppUtils;
import com.evrilix.collect.plus.util.CellUtils;
import com.evrilix.collect.plus.util.DividerItemDecoration;
import com.evrilix.collect.plus.util.LinearLayoutManagerWithSmoothScroller;
import com.evrilix.collect.plus.util.LogUtils;
import com.evrilix.collect.plus.util.NetworkUtils;
import com.evrilix.collect.plus.util.PreferenceUtils;
import com.evrilix.collect.plus.util.event.EventUtils;
import com.evrilix.collect.plus.util.listener.IListener;
import com.evrilix.collect.plus.util.view.ParseConfigUtils;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmList;
import io.realm.RealmResults;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.TimeUnit;

/**
 * Implements RealmChangeListener so that changes to the answer results registered in setAnswers
 * reach onChange, which hands them to the presenter. The Google API client callbacks are used only
 * to cache the last known location.
 */
public class QuestionAnswerActivity extends SuperActivity
    implements IQuestionAnswerView, RealmChangeListener<RealmResults<Answer>>,
    GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {
  /**
   * Delay before the unanswered-question highlight is cleared, in milliseconds: 10000 ms, or ten
   * seconds.
   */
  private static final long TEN_SECOND_DELAY = 10000;
  /**
   * These public keys are shared by intent extras and the saved-state bundle, so a caller can set
   * any of them on the launch intent and the same names survive activity recreation.
   */
  public static final String OPTION_RANDOMISATION_SEED = "mRandomSeed";
  public static final String AUTO_SUBMIT = "autoSubmit";
  public static final String IS_AUDIO_AUDIT_ENABLED = "isAudioAuditEnabled";
  public static final String CURRENT_QUESTION_ID = "currentQuestionId";
  public static final String VIDEO_QUESTION_ID = "videoQuestionId";
  /**
   * Base delay in milliseconds. Search and submit clicks are debounced by the full 500 ms.
   * Presenter work is posted after DELAY / 2 (250 ms) once the loading layout is shown. Finishing
   * after a successful submission waits DELAY * 4 (2000 ms).
   */
  private final long DELAY = 500;
  private String TAG = QuestionAnswerActivity.class.getSimpleName();
  /**
   * These strings come from the intent or the saved bundle. mState holds one of the literal states
   * compared throughout the class: "new_response", "draft_response", "tabular_response" or
   * "completed_response". Any other value takes the last else branches in onSaveInstanceState and
   * onCreateOptionsMenu.
   */
  private String mResponseId, formRevisionId, mState, mSessionId, mGroupLabelQuestionId, mGroupId,
      mGroupLabelId,
      mGroupLabel, formId, savedCurrentQuestionId, videoQuestionId;
  /**
   * isAnswerSubmitted turns onBackPressed into a no-op once the success layout is showing.
   * instructionDisplayOnStartup stays true until the instructions are opened from the menu, which
   * switches the button text and the back behaviour. mFetchLocation allows only one location fetch
   * at a time.
   */
  private boolean isFlagged, isAnswerSubmitted = false, isParentList,
      mShowUnAnsweredQuestions, mSyncState, instructionDisplayOnStartup = true,
      isResponseUpdatedToNewRevision = false, mFetchLocation;
  private boolean autoSubmit = false;
  private boolean isDividerAdded = false;
  private int mVersionNumber;
  /**
   * The options randomiser seed, in the range 1 to 5000 when generated here. It is written to the
   * saved bundle, so getOptionsRandomizerSeed returns the same value after recreation.
   */
  private int mRandomSeed;

  private Form mForm;
  /**
   * mQuestions is replaced wholesale by addQuestions. The unanswered and search lists are created
   * once in initializeVariables and then refilled in place with clear and addAll, so anything that
   * obtained them through the getters keeps seeing current content.
   */
  private RealmList<Question> mQuestions, mUnansweredQuestionList;
  private RealmList<Question> mQuestionSearchList;
  private LinearLayoutManagerWithSmoothScroller mLinearLayoutManager;

  /**
   * Created in onCreate, so its posted runnables run on the main thread, where every view change
   * in this class happens.
   */
  private Handler handler;
  private Context mContext;
  private Realm realm;
  /**
   * Set by setAnswers, which also registers this activity as a change listener. The listeners are
   * removed in onDestroy before the Realm is closed.
   */
  private RealmResults<Answer> mAnswers;
  private IResponseDataOperation mResponseDataOperation;
  private IGroupDataOperation mGroupDataOperation;
  private IFormDataOperation mFormDataOperation;
  private IAnswerDataOperation mAnswerDataOperation;
  private IDependencyDataOperation mDependencyDataOperation;
  private IRuleDataOperation mRuleDataOperation;
  private ActivityUtils mActivityUtils;
  private IQuestionAnswerPresenter mQuestionAnswerPresenter;
  private QuestionAnswerAdapter mQuestionAnswerAdapter;
  private QuestionSearchRecyclerViewAdapter mQuestionSearchRecyclerViewAdapter;

  /**
   * Stays null until onCreateOptionsMenu runs, which is why updateMenuItemTitle checks it first.
   */
  private Menu mMenu;
  /**
   * Cached fused location. It is filled in onConnected or lazily in getLastLocation, and is used
   * only for response metadata.
   */
  private Location mLastLocation;
  private GoogleApiClient mGoogleApiClient;
  private MediaPlayer mediaPlayer;
  private boolean isDialogOpen = false;
  private Activity mActivity;

  @BindView(R.id.toolbar)
  Toolbar toolbar;
  @BindView(R.id.notification_textview)
  TextView notificationTextView;
  @BindView(R.id.bottom_notification)
  CardView bottomNotification;
  @BindView(R.id.drawer_layout)
  DrawerLayout drawer;
  @BindView(R.id.question_search_recyclerView)
  RecyclerView questionSearchRecyclerView;
  @BindView(R.id.nav_progress_bar)
  ProgressBar navProgressBar;
  @BindView(R.id.notification_bar_textView)
  TextView notificationBarTextView;
  @BindView(R.id.textview_no_question_present)
  TextView noQuestionsPresent;
  @BindView(R.id.animation_view)
  LottieAnimationView animationView;
  @BindView(R.id.loading_textview)
  TextView loadingTextView;
  @BindView(R.id.submit_survey_button)
  Button submitSurveyButton;
  @BindView(R.id.layout_frame)
  FrameLayout frameLayout;
  @BindView(R.id.unanswered_question_checkBox)
  CheckBox unansweredQuestionsCheckBox;
  @BindView(R.id.question_answer_recycler_view)
  RecyclerView questionAnswerRecyclerView;
  @BindView(R.id.question_answer_relative_layout)
  RelativeLayout questionAnswerLayout;
  @BindView(R.id.nav_view)
  NavigationView navigationView;
  @BindView(R.id.title_toolbar)
  TextView surveyTitle;
  @BindView(R.id.successful_submission_layout)
  RelativeLayout successfulSubmissionLayout;
  @BindView(R.id.search_image_view_group)
  View groupSearchImageView;
  @BindView(R.id.tabular_header_relative_layout)
  RelativeLayout tabularHeaderRelativeLayout;
  @BindView(R.id.tabular_header_text_view)
  TextView tabularHeaderTextView;
  @BindView(R.id.back_image_view_tabular)
  ImageView backImageViewTabular;
  @BindView(R.id.form_status_textView)
  TextView formStatusTextView;
  @BindView(R.id.textview_survey_completed)
  TextView surveyCompletedTextView;
  @BindView(R.id.submission_backdrop)
  View submissionBackdrop;
  @BindView(R.id.flagged_question_checkbox)
  CheckBox flaggedQuestionCheckBox;
  @BindView(R.id.question_count_textView)
  TextView questionCountTextView;
  @BindView(R.id.form_title_textView)
  TextView formTitleTextView;
  @BindView(R.id.form_description_textView)
  TextView formDescriptionTextView;
  @BindView(R.id.form_information_layout)
  FrameLayout formInformationLayout;
  @BindView(R.id.information_layout_back_imageView)
  ImageView informationLayoutBackImageView;
  @BindView(R.id.description_checkbox)
  CheckBox descriptionCheckBox;
  @BindView(R.id.continue_form_button)
  Button continueFormButton;
  @BindView(R.id.organization_title)
  TextView organizationTitleTv;
  @BindView(R.id.organization_email)
  TextView organizationEmailTv;
  @BindView(R.id.notification_progress_bar)
  ProgressBar notificationProgressBar;

  /**
   * True only between onServiceConnected and an unbind or disconnect. startAudit and stopAudit do
   * nothing while it is false, so audit calls before binding completes are ignored.
   */
  private boolean isBound;
  private AudioAuditService audioAuditService;

  /**
   * These views belong to the unanswered-question dialog. They are looked up again each time the
   * dialog is built and stay null until it is shown for the first time, hence the null checks in
   * the helpers that touch them.
   */
  private LinearLayout noUnansweredQuestionsLayout;
  private TextView noteTextView;
  private RecyclerView unansweredQuestionRecyclerView;
  private ProgressBar unansweredProgressBar;
  /**
   * Holds the Rx subscriptions created here, and those the presenter obtains through
   * getCompositeDisposable. It is disposed in onDestroy, which cancels pending delayed
   * completables.
   */
  private CompositeDisposable compositeDisposable;
  private ProgressDialog progressDialog;
  private boolean isGroupInstanceAudioAuditEnabled;
  /**
   * Kept as fields so that isSubmitDialogVisible, dismissSubmitConfirmationDialog and
   * closeUnansweredQuestionDialog can reach the instance shown last.
   */
  private AppCompatDialog unansweredQuestionDialog, submitConfirmationDialog;
  private UnansweredQuestionSearchAdapter unansweredQuestionSearchAdapter;

  @BindView(R.id.question_search_editText)
  EditText searchQuestionEditText;

  /**
   * Order matters. Parameters are read first, then the Realm is opened, then the Google client and
   * handler are created, and only then is the presenter built. initQuestionAnswerPresenter passes
   * the Realm into the data operations, and the presenter may call back into view methods that use
   * the handler.
   */
  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_question_answer);
    ButterKnife.bind(this);
    LogUtils.d(TAG, "*** FunctionName: onCreate : savedInstanceState : " + savedInstanceState);

    // On recreation every parameter comes from the bundle, including the current question id, the
    // video question id, the seed and autoSubmit. The intent is ignored in this branch, so the
    // state saved as "draft_response" replaces an original "new_response".
    if (savedInstanceState != null) {
      formRevisionId = savedInstanceState.getString("revision_id");
      mResponseId = savedInstanceState.getString("responseId");
      mState = savedInstanceState.getString("state");
      isFlagged = savedInstanceState.getBoolean("isFlagged");
      mSessionId = savedInstanceState.getString("sessionId");
      mGroupId = savedInstanceState.getString("groupId");
      mGroupLabelQuestionId = savedInstanceState.getString("groupLabelQuestionId");
      mGroupLabelId = savedInstanceState.getString("groupLabelId");
      mGroupLabel = savedInstanceState.getString("groupLabel");
      isParentList = savedInstanceState.getBoolean("isParent");
      isResponseUpdatedToNewRevision =
          savedInstanceState.getBoolean("isResponseUpdatedToNewVersion");
      formId = savedInstanceState.getString("formId");
      mVersionNumber = savedInstanceState.getInt("versionNumber");
      mSyncState = savedInstanceState.getBoolean("syncState");
      savedCurrentQuestionId = savedInstanceState.getString(CURRENT_QUESTION_ID);
      videoQuestionId = savedInstanceState.getString(VIDEO_QUESTION_ID);
      isGroupInstanceAudioAuditEnabled =
          savedInstanceState.getBoolean(IS_AUDIO_AUDIT_ENABLED, false);
      mRandomSeed = savedInstanceState.getInt(OPTION_RANDOMISATION_SEED);
      autoSubmit = savedInstanceState.getBoolean(AUTO_SUBMIT, false);
    } else {
      setIntentValues();
    }

    // Logs a content view to Answers only when a form id is known.
    if (formId != null) {
      Answers.getInstance().logContentView(
          new ContentViewEvent().putContentType("Form").putContentId(formId));
    }
    // One Realm instance is shared by every data operation and by getRealm. onDestroy closes it.
    realm = Realm.getDefaultInstance();
    // The client is built once per activity instance. It connects in onStart and disconnects in
    // onStop, and onConnected then caches the last location.
    if (mGoogleApiClient == null) {
      mGoogleApiClient = new GoogleApiClient.Builder(this).addConnectionCallbacks(this)
          .addOnConnectionFailedListener(this)
          .addApi(LocationServices.API)
          .build();
    }
    handler = new Handler();
    // initializeSuccessMessage can run here because ButterKnife has already bound
    // surveyCompletedTextView above.
    initQuestionAnswerPresenter();
    initializeSuccessMessage();
  }

  /**
   * BIND_AUTO_CREATE creates the service if needed. Recording starts only from
   * serviceConnection.onServiceConnected, not here.
   */
  private void bindAudioAuditService() {
    Intent intent = new Intent(this, AudioAuditService.class);
    bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
  }

  /**
   * stopAudit runs before unbinding because it checks isBound. Once isBound is cleared, recording
   * could no longer be stopped from this class.
   */
  private void unbindAudioAuditService() {
    stopAudit();
    if (isBound) {
      unbindService(serviceConnection);
      isBound = false;
    }
  }

  /**
   * Audit is on if the group instance flag from the intent or bundle is set, or if the loaded
   * form's settings enable it. While mForm has not been set, only the group flag counts, which
   * matters for the onStart binding check.
   */
  @Override public boolean isAudioAuditEnabled() {
    return isGroupInstanceAudioAuditEnabled || (mForm != null
        && mForm.getFormSettings() != null
        && mForm.getFormSettings().isAudioAuditEnabled());
  }

  /**
   * Creates the disposable container before the presenter so that getCompositeDisposable is
   * non-null for it. Form, group and rule operations are created here, and response, answer and
   * dependency operations in initializeVariables. All of them wrap the Realm opened in onCreate.
   */
  private void initQuestionAnswerPresenter() {
    mContext = this;
    mActivity = this;

    compositeDisposable = new CompositeDisposable();
    mQuestionAnswerPresenter = new QuestionAnswerPresenter(this);

    mFormDataOperation = new FormDataOperation(realm);
    mGroupDataOperation = new GroupDataOperation(realm);
    mRuleDataOperation = new RuleDataOperation(realm);

    mQuestionAnswerPresenter.onCreateView();
  }

  /**
   * Setup steps that read view state: setGroupLayout and setFormStatus depend on mState and
   * isFlagged already being populated from the intent or bundle. initializeVariables must run
   * first so the lists and data operations exist before any listener fires.
   */
  @Override public void initialize() {
    initializeVariables();
    setOrientation();
    setNavigationDrawer();
    setToolbar();
    setFormStatus();
    setGroupLayout();
    setSubmitListener();
    initialiseUnansweredQuestionCheckBoxListener();
    initialiseFormDescriptionCheckBox();
    initSearchTextChangeListener();
  }

  /**
   * Typing is debounced by 500 ms, so only the text present after half a second of no changes is
   * filtered. The isFinishing check stops filtering after the activity starts closing. The
   * subscription is added to compositeDisposable and ends in onDestroy.
   */
  private void initSearchTextChangeListener() {
    compositeDisposable.add(RxTextView.textChanges(searchQuestionEditText)
        .debounce(DELAY, java.util.concurrent.TimeUnit.MILLISECONDS)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(sequence -> {
          if (!isFinishing()) {
            if (mQuestionSearchRecyclerViewAdapter != null) {
              mQuestionSearchRecyclerViewAdapter.getFilter().performFiltering(sequence.toString());
            }
          }
        }));
  }

  /**
   * Shows the loading layout first. With autoSubmit the presenter fetch waits 2000 ms on the main
   * thread; otherwise it runs at once. The delayed completable lives in compositeDisposable, so
   * destroying the activity before the two seconds pass cancels the fetch.
   */
  @Override public void fetchQuestions(int resId) {
    showLoadingLayout(resId);
    if (autoSubmit) {
      compositeDisposable.add(Completable.complete()
          .delay(2000, TimeUnit.MILLISECONDS)
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(() -> {
            mQuestionAnswerPresenter.fetchQuestions();
          }));
    } else {
      mQuestionAnswerPresenter.fetchQuestions();
    }
  }

  /**
   * The two RealmLists created here are unmanaged and keep their identity for the activity's
   * lifetime. setupQuestionSearchList and setUnansweredQuestionList only clear and refill them.
   */
  @Override public void initializeVariables() {
    mResponseDataOperation = new ResponseDataOperation(realm);
    mAnswerDataOperation = new AnswerDataOperation(realm);
    mDependencyDataOperation = new DependencyDataOperation(realm);
    mActivityUtils = new ActivityUtils(QuestionAnswerActivity.this);

    mUnansweredQuestionList = new RealmList<>();
    mQuestionSearchList = new RealmList<>();

    // This sound is played once in showSuccessfulSubmissionLayout and released in onDestroy.
    mediaPlayer = MediaPlayer.create(this, R.raw.chord);
  }

  /**
   * The loading layout is made visible first, and the presenter saveDraft runs 250 ms later
   * through the handler.
   */
  @Override public void saveDraft(int messageResId) {
    showLoadingLayout(messageResId);
    handler.postDelayed(() -> {
      mQuestionAnswerPresenter.saveDraft();
    }, DELAY / 2);
  }

  /**
   * When the drawer opens, the search list is rebuilt from all questions and the adapter
   * refreshed. When it closes, both filter checkboxes are cleared, and their listeners then reset
   * the search list to mQuestions. Each open therefore starts unfiltered.
   */
  private void setNavigationDrawer() {
    ActionBarDrawerToggle drawerToggle =
        new ActionBarDrawerToggle(this, drawer, R.string.navigation_drawer_open,
            R.string.navigation_drawer_close) {
          @Override public void onDrawerOpened(View drawerView) {
            super.onDrawerOpened(drawerView);
            setupQuestionSearchList(mQuestions);
            if (mQuestionSearchRecyclerViewAdapter != null) {
              mQuestionSearchRecyclerViewAdapter.notifyDataSetChanged();
            }
          }

          @Override public void onDrawerClosed(View drawerView) {
            super.onDrawerClosed(drawerView);
            unansweredQuestionsCheckBox.setChecked(false);
            flaggedQuestionCheckBox.setChecked(false);
          }
        };
    drawer.addDrawerListener(drawerToggle);
    drawerToggle.syncState();
  }

  /**
   * The title display is disabled because surveyTitle in the layout shows the form title. The
   * navigation arrow routes to onBackPressed, so the arrow and the hardware back button go through
   * the same logic.
   */
  private void setToolbar() {
    setSupportActionBar(toolbar);
    if (getSupportActionBar() != null) {
      getSupportActionBar().setDisplayShowTitleEnabled(false);
    }
    toolbar.setNavigationIcon(
        ContextCompat.getDrawable(QuestionAnswerActivity.this, R.drawable.ic_arrow_back_white));
    toolbar.setNavigationOnClickListener(view -> onBackPressed());
    toolbar.inflateMenu(R.menu.menu_question_answer);
  }

  /**
   * A tabular (group) response hides the regular toolbar and shows the tabular header instead. Its
   * back arrow is wired to onTabularBackPressed.
   */
  private void setGroupLayout() {
    if (mState.equalsIgnoreCase("tabular_response")) {
      loadingTextView.setText(R.string.setting_up_group_question);
      tabularHeaderRelativeLayout.setVisibility(View.VISIBLE);
      toolbar.setVisibility(View.GONE);
    }
  }

  /**
   * Flagged responses show the resurvey label in the status view; all other responses hide it.
   */
  private void setFormStatus() {
    if (isFlagged) {
      formStatusTextView.setVisibility(View.VISIBLE);
      formStatusTextView.setText(R.string.resurvey_caps);
    } else {
      formStatusTextView.setVisibility(View.GONE);
    }
  }

  /**
   * Defaults when extras are absent: isParent is true, versionNumber is 1 and syncState is true.
   * The seed is random: nextInt(5000) yields 0 to 4999, and +1 shifts the range to 1 to 5000. With
   * no intent at all, only the seed is set and the other fields keep their Java defaults.
   */
  @Override public void setIntentValues() {
    Intent intent = getIntent();
    if (intent != null) {
      formRevisionId = intent.getStringExtra("revision_id");
      mResponseId = intent.getStringExtra("responseId");
      mState = intent.getStringExtra("state");
      isFlagged = intent.getBooleanExtra("isFlagged", false);
      mSessionId = intent.getStringExtra("sessionId");
      mGroupId = intent.getStringExtra("groupId");
      mGroupLabelQuestionId = intent.getStringExtra("groupLabelQuestionId");
      mGroupLabelId = intent.getStringExtra("groupLabelId");
      mGroupLabel = intent.getStringExtra("groupLabel");
      isParentList = intent.getBooleanExtra("isParent", true);
      isResponseUpdatedToNewRevision =
          intent.getBooleanExtra("isResponseUpdatedToNewVersion", false);
      formId = intent.getStringExtra("formId");
      mVersionNumber = intent.getIntExtra("versionNumber", 1);
      mSyncState = intent.getBooleanExtra("syncState", true);
      mRandomSeed = intent.getIntExtra(OPTION_RANDOMISATION_SEED,
          new Random().nextInt(5000) + 1);
      isGroupInstanceAudioAuditEnabled = intent.getBooleanExtra(IS_AUDIO_AUDIT_ENABLED, false);
      autoSubmit = intent.getBooleanExtra(AUTO_SUBMIT, false);
    } else {
      mRandomSeed = new Random().nextInt(5000) + 1;
    }
  }

  /**
   * A "new_response" is saved as "draft_response", so a recreated activity treats the response as
   * a draft. Other states are stored unchanged (the tabular branch writes the same value). The
   * current question id is saved only when the adapter has one, and setQuestionAnswerAdapter
   * restores it once.
   */
  @Override public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);

    LogUtils.d(TAG, "*** FunctionName: onSave instance state called");
    outState.putString("revision_id", formRevisionId);
    outState.putString("responseId", mResponseId);
    if (mState.equalsIgnoreCase("new_response")) {
      outState.putString("state", "draft_response");
    } else if (mState.equalsIgnoreCase("tabular_response")) {
      outState.putString("state", "tabular_response");
    } else {
      outState.putString("state", mState);
    }
    outState.putBoolean("isFlagged", isFlagged);
    outState.putString("sessionId", mSessionId);
    outState.putString("groupId", mGroupId);
    outState.putString("groupLabelQuestionId", mGroupLabelQuestionId);
    outState.putString("groupLabelId", mGroupLabelId);
    outState.putString("groupLabel", mGroupLabel);
    outState.putBoolean("isParent", isParentList);
    outState.putBoolean("isResponseUpdatedToNewVersion",
        isResponseUpdatedToNewRevision);
    outState.putString("formId", formId);
    outState.putInt("versionNumber", mVersionNumber);
    outState.putBoolean("syncState", mSyncState);

    if (getQuestionAnswerAdapter() != null && getQuestionAnswerAdapter().getCurrentQuestion() != null) {
      outState.putString(CURRENT_QUESTION_ID,
          getQuestionAnswerAdapter().getCurrentQuestion().getObjectId());
    }
    outState.putString(VIDEO_QUESTION_ID, videoQuestionId);
    outState.putBoolean(IS_AUDIO_AUDIT_ENABLED, isGroupInstanceAudioAuditEnabled);
    outState.putInt(OPTION_RANDOMISATION_SEED, mRandomSeed);
    outState.putBoolean(AUTO_SUBMIT, autoSubmit);
  }

  /**
   * Runs after onStart on recreation and reassigns the core parameters from the same bundle keys
   * onCreate already read. The current question, video id, audio flag, seed and autoSubmit are
   * read only in onCreate.
   */
  @Override public void onRestoreInstanceState(Bundle savedInstanceState) {
    super.onRestoreInstanceState(savedInstanceState);
    LogUtils.d(TAG, "*** FunctionName: onRestore instance state called");

    if (savedInstanceState != null) {
      formRevisionId = savedInstanceState.getString("revision_id");
      mResponseId = savedInstanceState.getString("responseId");
      mState = savedInstanceState.getString("state");
      isFlagged = savedInstanceState.getBoolean("isFlagged");
      mSessionId = savedInstanceState.getString("sessionId");
      mGroupId = savedInstanceState.getString("groupId");
      mGroupLabelQuestionId = savedInstanceState.getString("groupLabelQuestionId");
      mGroupLabelId = savedInstanceState.getString("groupLabelId");
      mGroupLabel = savedInstanceState.getString("groupLabel");
      isParentList = savedInstanceState.getBoolean("isParent");
      isResponseUpdatedToNewRevision =
          savedInstanceState.getBoolean("isResponseUpdatedToNewVersion");
      formId = savedInstanceState.getString("formId");
      mVersionNumber = savedInstanceState.getInt("versionNumber");
      mSyncState = savedInstanceState.getBoolean("syncState");
    }
  }

  @Override public boolean unansweredQuestionCheckBoxStatus() {
    return unansweredQuestionsCheckBox.isChecked();
  }

  /**
   * The two checkboxes are mutually exclusive. Checking one unchecks the other, which fires the
   * other listener with false and briefly resets the list to mQuestions. The unanswered list then
   * arrives asynchronously through unansweredListCallback and replaces it. Unchecking either box
   * restores the full question list.
   */
  private void initialiseUnansweredQuestionCheckBoxListener() {
    unansweredQuestionsCheckBox.setOnCheckedChangeListener((compoundButton, b) -> {
      LogUtils.d(TAG, "*** FunctionName: checkBoxListener()" + b);
      if (b) {
        flaggedQuestionCheckBox.setChecked(false);
        mQuestionAnswerPresenter.getUnansweredMandatoryQuestionList(
            unansweredListCallback());
      } else {
        setupQuestionSearchList(mQuestions);
      }
      setQuestionSearchEditTextHint();
    });

    flaggedQuestionCheckBox.setOnCheckedChangeListener((compoundButton, b) -> {
      if (b) {
        unansweredQuestionsCheckBox.setChecked(false);
        setupQuestionSearchList(mQuestionAnswerPresenter.getVisibleFlaggedQuestionList());
      } else {
        setupQuestionSearchList(mQuestions);
      }
      setQuestionSearchEditTextHint();
    });
  }

  /**
   * Refills the shared search list in place, then reapplies whatever text is in the search box
   * through notifyQuestionSearchListChanged. A new list is therefore shown already filtered by the
   * current query.
   */
  @Override public void setupQuestionSearchList(RealmList<Question> questionList) {
    mQuestionSearchList.clear();
    mQuestionSearchList.addAll(questionList);
    notifyQuestionSearchListChanged();
  }

  @Override public RealmList<Question> getQuestionSearchList() {
    return mQuestionSearchList;
  }

  /**
   * A string failure shows an empty search list. An int failure leaves the list as it was.
   */
  private IListener<RealmList<Question>> unansweredListCallback() {
    return new IListener<RealmList<Question>>() {
      @Override public void onSuccess(RealmList<Question> list) {
        setupQuestionSearchList(list);
      }

      @Override public void onFailure(String error) {
        setupQuestionSearchList(new RealmList<>());
      }

      @Override public void onFailure(int message) {

      }
    };
  }

  /**
   * A fresh layout manager is attached on each call, but the adapter is created only once and
   * later calls just refresh it. The list becomes visible and the drawer progress bar hides 250 ms
   * later.
   */
  @Override public void setQuestionSearchRecyclerViewAdapter() {
    // set the linear layout manager
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
    linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    questionSearchRecyclerView.setLayoutManager(linearLayoutManager);

    // set the recycler view adapter
    if (mQuestionSearchRecyclerViewAdapter == null) {
      mQuestionSearchRecyclerViewAdapter = new QuestionSearchRecyclerViewAdapter(this);
      questionSearchRecyclerView.setAdapter(mQuestionSearchRecyclerViewAdapter);
    } else {
      mQuestionSearchRecyclerViewAdapter.notifyDataSetChanged();
    }

    handler.postDelayed(() -> {
      questionSearchRecyclerView.setVisibility(View.VISIBLE);
      navProgressBar.setVisibility(View.GONE);
    }, DELAY / 2);
  }

  /**
   * Hides the empty-state text before showing the list, so the two never appear together after a
   * refetch.
   */
  @Override public void setQuestionRecyclerView() {
    hideNoQuestionsPresentTextView();
    showQuestionAnswerRecyclerViewAndSetAdapter();
  }

  @Override public void showNoQuestionsPresentTextView() {
    noQuestionsPresent.setVisibility(View.VISIBLE);
  }

  @Override public void hideQuestionAnswerRecyclerView() {
    questionAnswerRecyclerView.setVisibility(View.GONE);
  }

  @Override public void addQuestions(RealmList<Question> questionList) {
    mQuestions = questionList;
  }

  /**
   * addItemDecoration stacks a new decoration on every call. The flag keeps a single divider even
   * though this method can run on every refetch.
   */
  @Override public void showQuestionAnswerRecyclerViewAndSetAdapter() {

    if (!isDividerAdded) {
      questionAnswerRecyclerView.addItemDecoration(
          new DividerItemDecoration(this, 1,
              ContextCompat.getDrawable(this, R.drawable.line)));
      isDividerAdded = true;
    }
    setQuestionAnswerAdapter();
  }

  /**
   * The adapter is created once, and the saved current question is applied only at creation, then
   * cleared so later refreshes do not jump back to it. The loading layout hides after about 500
   * ms: 250 ms here, then another 250 ms inside hideProgressBar. Search list setup and
   * checkAutoSubmit run 250 ms later. The description check runs only when the form has a
   * non-empty description.
   */
  private void setQuestionAnswerAdapter() {
    mLinearLayoutManager = new LinearLayoutManagerWithSmoothScroller(this);
    mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    questionAnswerRecyclerView.setLayoutManager(mLinearLayoutManager);

    if (mQuestionAnswerAdapter == null) {
      mQuestionAnswerAdapter = new QuestionAnswerAdapter(this);
      questionAnswerRecyclerView.setAdapter(mQuestionAnswerAdapter);

      if (savedCurrentQuestionId != null) {
        Question currentQuestion = getFormDataOperation().getQuestionById(savedCurrentQuestionId);
        mQuestionAnswerAdapter.setCurrentQuestion(currentQuestion);
        savedCurrentQuestionId = null;
      }
    } else {
      mQuestionAnswerAdapter.notifyDataSetChanged();
    }
    questionAnswerRecyclerView.setVisibility(View.VISIBLE);
    handler.postDelayed(() -> {
      hideProgressBar();
    }, DELAY / 2);
    navProgressBar.setVisibility(View.VISIBLE);
    handler.postDelayed(() -> {
      setupQuestionSearchList(mQuestions);
      setQuestionSearchRecyclerViewAdapter();
      setQuestionSearchEditTextHint();
      checkAutoSubmit();
    }, DELAY / 2);

    if (mForm != null && mForm.getDescription() != null && !mForm.getDescription().isEmpty()) {
      mQuestionAnswerPresenter.checkIfDescriptionIsRequired();
    }
  }

  /**
   * Stores the checkbox state under the preference key formId + "_description".
   * setupFormDescriptionLayout reads the same key.
   */
  private void initialiseFormDescriptionCheckBox() {
    descriptionCheckBox.setOnCheckedChangeListener((compoundButton, checked) -> {
      if (checked) {
        PreferenceUtils.setSharedPreferencesBoolean(QuestionAnswerActivity.this,
            formId + "_description",
            true);
      } else {
        PreferenceUtils.setSharedPreferencesBoolean(QuestionAnswerActivity.this,
            formId + "_description",
            false);
      }
    });
  }

  /**
   * Fills the instructions overlay. The question count comes from
   * mFormDataOperation.getAllQuestions(mForm).size(), followed by the questions label.
   * Organization title and email appear only when both the form settings allow it and the value is
   * non-empty. Each value goes through AppUtils.truncate with 30; the email is wrapped in
   * parentheses first, so the two parentheses count toward that limit.
   */
  @Override public void setupFormDescriptionLayout() {
    formInformationLayout.setVisibility(View.VISIBLE);
    formDescriptionTextView.setText(mForm.getDescription());
    formTitleTextView.setText(mForm.getTitle());
    questionCountTextView.setText(String.valueOf(
        mFormDataOperation.getAllQuestions(mForm).size()).concat(" " + getString(R.string.questions)));
    boolean isChecked = PreferenceUtils.getSharedPreferencesBoolean(this,
        getFormId() + "_description");
    // The checkbox is only ever set to true here, never cleared, so its current state stays when
    // the preference is false.
    if (isChecked) {
      descriptionCheckBox.setChecked(true);
    }

    // "Start" labels the overlay shown at launch, and "Continue" the overlay reopened from the
    // menu.
    if (instructionDisplayOnStartup) {
      continueFormButton.setText(R.string.start);
    } else {
      continueFormButton.setText(R.string.continue_form);
    }

    String organizationEmail = null;
    String organizationTitle = null;
    boolean isShowOrganization = false;

    if (mForm.getOrganization() != null && !TextUtils.isEmpty(mForm.getOrganization().getEmail())) {
      organizationEmail = mForm.getOrganization().getEmail();
    }
    if (mForm.getOrganization() != null && !TextUtils.isEmpty(mForm.getOrganization().getTitle())) {
      organizationTitle = mForm.getOrganization().getTitle();
    }
    if (mForm.getFormSettings() != null
        && mForm.getFormSettings().showOrganizationDetails()) {
      isShowOrganization = true;
    }

    organizationTitleTv.setVisibility(
        (organizationTitle != null && isShowOrganization) ? View.VISIBLE : View.GONE);
    organizationEmailTv.setVisibility(
        (organizationEmail != null && isShowOrganization) ? View.VISIBLE : View.GONE);

    organizationTitleTv.setText(AppUtils.truncate(organizationTitle, 30));
    organizationEmailTv.setText(
        AppUtils.truncate("(" + organizationEmail + ")", 30));
  }

  @OnClick(R.id.continue_form_button) @Override public void hideFormInformationLayout() {
    formInformationLayout.setVisibility(View.GONE);
  }

  @Override public LinearLayoutManagerWithSmoothScroller getLinearLayoutManager() {
    return mLinearLayoutManager;
  }

  @Override public void hideNoQuestionsPresentTextView() {
    noQuestionsPresent.setVisibility(View.GONE);
  }

  @Override public RealmList<Question> getQuestions() {
    return mQuestions;
  }

  /**
   * A stored orientation of "Landscape", compared without regard to case, locks sensor landscape.
   * Any other stored value locks sensor portrait.
   */
  @Override public void setOrientation() {
    if (PreferenceUtils.getSharedPreferences(mContext, "orientation")
        .equalsIgnoreCase("Landscape")) {
      setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
    } else {
      setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
    }
  }

  @Override public Handler getHandler() {
    return handler;
  }

  @Override public void disableSubmitButton() {
    submitSurveyButton.setEnabled(false);
  }

  @Override public void enableSubmitButton() {
    submitSurveyButton.setEnabled(true);
  }

  /**
   * Returns an inflater from this activity's context, so inflated views pick up the activity
   * theme.
   */
  @Override public LayoutInflater getLayoutInflater() {
    return LayoutInflater.from(QuestionAnswerActivity.this);
  }

  @Override public InputMethodManager getInputMethodManager() {
    return (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
  }

  @Override public Context getContext() {
    return mContext;
  }

  @Override public void showSubmitButton(int messageResId) {
    submitSurveyButton.setVisibility(View.VISIBLE);
    submitSurveyButton.setText(messageResId);
  }

  @Override public void setQuestionSearchEditTextHint() {
    searchQuestionEditText.setHint(getString(R.string.search_box));
  }

  @Override public void hideSubmitButton() {
    submitSurveyButton.setVisibility(View.GONE);
  }

  /**
   * Clicks are debounced by 500 ms: a burst of taps produces one onSubmitButtonClick, 500 ms after
   * the last tap.
   */
  @SuppressLint("CheckResult") public void setSubmitListener() {
    RxView.clicks(submitSurveyButton)
        .debounce(DELAY, java.util.concurrent.TimeUnit.MILLISECONDS)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(clicked -> {
          mQuestionAnswerPresenter.onSubmitButtonClick();
        });
  }

  @Override public IResponseDataOperation getResponseDataOperation() {
    return mResponseDataOperation;
  }

  @Override public IAnswerDataOperation getAnswerDataOperation() {
    return mAnswerDataOperation;
  }

  /**
   * Logs an Answers event when the submission is automatic or the response already had a recorded
   * validation error, with the form, response and autoSubmit flag as attributes. In both cases the
   * confirmation sheet opens afterwards.
   */
  @Override public void showSubmitConfirmationDialog(int messageResId) {
    boolean featureFlag =
        mResponseDataOperation.responseValidationErrorExist(mResponseId);
    if (autoSubmit || featureFlag) {
      Answers.getInstance().logCustom(new CustomEvent("Response Validation Fix Event")
          .putCustomAttribute("formId", mForm.getFormId())
          .putCustomAttribute("responseId", mResponseId)
          .putCustomAttribute("success", String.valueOf(true))
          .putCustomAttribute(AUTO_SUBMIT, String.valueOf(autoSubmit)));
    }
    LogUtils.d(TAG, "*** FunctionName:  response successfully submitted");
    openSubmissionConfirmationBottomSheet(messageResId);
  }

  /**
   * The backdrop is shown behind the sheet, and the sheet cannot be cancelled by touching outside
   * it, so only its buttons close it. Tapping confirm disables that button and the question list
   * before asking the presenter to update the response, so it cannot be sent a second time from
   * this sheet. Cancel dismisses the sheet and hides the backdrop.
   */
  private void openSubmissionConfirmationBottomSheet(int messageResId) {
    submissionBackdrop.setVisibility(View.VISIBLE);
    submitConfirmationDialog =
        new AppCompatDialog(QuestionAnswerActivity.this, R.style.AppCompatDialogTheme);
    submitConfirmationDialog.supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
    submitConfirmationDialog.setCancelable(false);
    submitConfirmationDialog.setContentView(R.layout.confirm_submission_layout);
    if (submitConfirmationDialog.getWindow() != null) {
      submitConfirmationDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
          WindowManager.LayoutParams.WRAP_CONTENT);
    }
    TextView titleTextView = ButterKnife.findById(submitConfirmationDialog, R.id.dialog_title_textView);
    TextView positiveTextView = ButterKnife.findById(submitConfirmationDialog, R.id.positive_textView);
    TextView negativeTextView = ButterKnife.findById(submitConfirmationDialog, R.id.negative_textView);

    if (titleTextView != null) {
      titleTextView.setText(messageResId);
    }
    submitConfirmationDialog.show();

    if (positiveTextView != null) {
      positiveTextView.setOnClickListener(clicked -> {
        positiveTextView.setEnabled(false);
        getRecyclerView().setEnabled(false);
        mQuestionAnswerPresenter.updateResponseOnSubmission();
      });
    }

    if (negativeTextView != null) {
      negativeTextView.setOnClickListener(clicked -> {
        submitConfirmationDialog.dismiss();
        submissionBackdrop.setVisibility(View.GONE);
      });
    }
  }

  @Override public boolean isSubmitDialogVisible() {
    return submitConfirmationDialog != null && submitConfirmationDialog.isShowing();
  }

  @Override public void dismissSubmitConfirmationDialog() {
    if (isSubmitDialogVisible()) {
      submitConfirmationDialog.dismiss();
    }
  }

  /**
   * Setting isAnswerSubmitted makes onBackPressed do nothing while the success animation plays.
   * Media player errors are only reported. The activity finishes 2000 ms later unless
   * checkIfSampleFormResponse has already scheduled its own finish and navigation.
   */
  @Override public void showSuccessfulSubmissionLayout() {
    isAnswerSubmitted = true;
    successfulSubmissionLayout.setVisibility(View.VISIBLE);
    animationView.playAnimation();
    try {
      if (mediaPlayer != null && !mediaPlayer.isPlaying()) {
        mediaPlayer.start();
      }
    } catch (Exception e) {
      LogUtils.sendCrashlyticsLogError(e);
    }

    if (!checkIfSampleFormResponse()) {
      handler.postDelayed(() -> {
        QuestionAnswerActivity.this.finish();
      }, DELAY * 4);
    }
  }

  /**
   * Returns true, after scheduling a finish followed by the web sign-up flow 2000 ms later, only
   * when every check passes. The app id list must hold an entry that is a substring of the app's
   * id; with the default single-entry list this holds. The phone's country code must not be in the
   * disabled list, both remote flags (default true) must be on, and the form settings must mark it
   * a sample form.
   */
  private boolean checkIfSampleFormResponse() {
    boolean isSampleFormFlowEnabled = ParseConfigUtils.getBoolean(getContext(),
        "isSampleFormFlowEnabled", true);
    boolean isWebOnboarding = ParseConfigUtils.getBoolean(getContext(),
        "isWebOnboardingEnabled", true);
    List<String> appIds = ParseConfigUtils.getStringArray(getContext(),
        "enabledWebOnboardingAppIds", "[\"com.evrilix.collect.plus\"]");
    // The list is small, and blockingGet returns at once because fromIterable emits synchronously.
    boolean isAppIdEnabled = Observable.fromIterable(appIds)
        .filter(appId -> "com.evrilix.collect.plus".contains(appId))
        .toList()
        .blockingGet()
        .size() > 0;

    List<String> disabledCountries = ParseConfigUtils.getStringArray(getContext(),
        "disabledWebOnboardingCountries", "[]");
    String phone = AppUtils.getUserPhoneNumber(getContext());
    String countryCode = AppUtils.getCountryCodeFromPhone(getContext(), phone);
    boolean iso = disabledCountries.contains(countryCode);

    if (isAppIdEnabled && !iso) {
      if (isSampleFormFlowEnabled && isWebOnboarding) {
        if (mForm != null
            && mForm.getFormSettings() != null
            && mForm.getFormSettings().isSampleForm()) {
          EventUtils.logEvent(this, 1, "Sample Form Response " +
                  "Submitted");
          Answers.getInstance().logCustom(new CustomEvent("Sample Form Response Submitted").putCustomAttribute(
              "userId", AppUtils.getCurrentUserId(mContext)));
          handler.postDelayed(() -> {
            finish();
            mActivityUtils.navigateToWebSignUpFlow(getFormId(), getResponseId());
          }, DELAY * 4);
          return true;
        }
      }
    }
    return false;
  }

  /**
   * Picks a message by wall-clock time. The millis are cast to int, which may be negative, and
   * Java's remainder keeps the dividend's sign, so abs is applied after the modulo. For example,
   * with a cast value of -7 and three messages, -7 % 3 is -1 and abs gives index 1.
   */
  private void initializeSuccessMessage() {
    String[] successMessageArray = getResources().getStringArray(R.array.success_message);
    int index = Math.abs((int) System.currentTimeMillis() % successMessageArray.length);
    surveyCompletedTextView.setText(successMessageArray[index]);
  }

  @Override public void scrollToPosition(int position) {
    mQuestionAnswerAdapter.scrollItemToTop(position);
  }

  /**
   * Shows the updating message, then lets the presenter update the response 250 ms later.
   */
  @Override public void updateResponseOnBackOrUpdateButtonPressInEditCase() {
    showLoadingLayout(R.string.updating_response);
    handler.postDelayed(
        () -> mQuestionAnswerPresenter.updateResponseOnBackOrUpdateButtonPressInEditCase(),
        DELAY / 2);
  }

  /**
   * Used when leaving an edited response. Cancel opens the unanswered-question dialog before
   * dismissing this one. Exit shows the closing message and calls finishActivity 250 ms later, so
   * a tabular caller still receives its result.
   */
  @Override public void showWarningDialogOnBackPressedInEditCase() {
    String title = getString(R.string.response_incomplete);
    String description = getString(R.string.response_incomplete_description);
    String positiveTitle = getString(R.string.exit_form);
    String negativeTitle = getString(R.string.cancel);

    AppCompatDialog
        dialog = new AppCompatDialog(mContext, R.style.AppCompatDialogTheme);
    dialog.supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
    dialog.setContentView(R.layout.bottom_dialog_layout);
    if (dialog.getWindow() != null) {
      dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
          WindowManager.LayoutParams.WRAP_CONTENT);
      dialog.getWindow().setGravity(Gravity.BOTTOM);
      dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
    }
    TextView titleTextView = ButterKnife.findById(dialog, R.id.title_textView);
    TextView descriptionTextView = ButterKnife.findById(dialog, R.id.description_textView);
    TextView positiveTextView = ButterKnife.findById(dialog, R.id.positive_textView);
    TextView negativeTextView = ButterKnife.findById(dialog, R.id.negative_textView);

    titleTextView.setCompoundDrawablesWithIntrinsicBounds(
        ContextCompat.getDrawable(QuestionAnswerActivity.this, R.drawable.ic_error_black), null,
        null, null);
    titleTextView.setText(title);
    descriptionTextView.setText(description);
    positiveTextView.setText(positiveTitle);
    negativeTextView.setText(negativeTitle);
    dialog.show();

    negativeTextView.setOnClickListener(view -> {
      showUnansweredQuestions();
      dialog.dismiss();
    });

    positiveTextView.setOnClickListener(view -> {
      dialog.dismiss();
      showLoadingLayout(R.string.closing_response);
      handler.postDelayed(this::finishActivity, DELAY / 2);
    });
  }

  /**
   * The dialog cannot be cancelled, so the user must pick. Continue hands control back to the
   * presenter through continueToFormFetch, and exit shows the closing message and finishes.
   */
  @Override public void showEditWarningDialog(IListener<Form> listener) {
    String title = getString(R.string.edit_response_warning);
    String description = getString(R.string.edit_response_description);
    String positiveTitle = getString(R.string.continue_form);
    String negativeTitle = getString(R.string.exit_form);

    AppCompatDialog
        dialog = new AppCompatDialog(mContext, R.style.AppCompatDialogTheme);
    dialog.supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
    dialog.setContentView(R.layout.bottom_dialog_layout);
    if (dialog.getWindow() != null) {
      dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
          WindowManager.LayoutParams.WRAP_CONTENT);
      dialog.getWindow().setGravity(Gravity.CENTER);
    }
    dialog.setCancelable(false);
    dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);

    TextView titleTextView = ButterKnife.findById(dialog, R.id.title_textView);
    TextView descriptionTextView = ButterKnife.findById(dialog, R.id.description_textView);
    TextView positiveTextView = ButterKnife.findById(dialog, R.id.positive_textView);
    TextView negativeTextView = ButterKnife.findById(dialog, R.id.negative_textView);

    titleTextView.setCompoundDrawablesWithIntrinsicBounds(
        ContextCompat.getDrawable(QuestionAnswerActivity.this, R.drawable.ic_error_black), null,
        null, null);
    titleTextView.setText(title);
    descriptionTextView.setText(description);
    positiveTextView.setText(positiveTitle);
    negativeTextView.setText(negativeTitle);
    dialog.show();

    negativeTextView.setOnClickListener(view -> {
      showLoadingLayout(R.string.closing_response);
      dialog.dismiss();
      finish();
    });

    positiveTextView.setOnClickListener(view -> {
      mQuestionAnswerPresenter.continueToFormFetch();
      dialog.dismiss();
    });
  }

  @Override public String getResponseId() {
    return mResponseId;
  }

  @Override public void setResponseId(String responseId) {
    mResponseId = responseId;
  }

  @Override public boolean isFlagged() {
    return isFlagged;
  }

  @Override public Activity getActivity() {
    return mActivity;
  }

  /**
   * For tabular responses the caller receives RESULT_OK with isSaveSuccessful set to true. This
   * activity reads that extra itself for request codes 102 to 109. The keyboard is hidden before
   * finishing.
   */
  @Override public void finishActivity() {
    if (mState.equalsIgnoreCase("tabular_response")) {
      Intent intent = new Intent();
      intent.putExtra("isSaveSuccessful", true);
      setResult(RESULT_OK, intent);
    }
    hideKeyboard();
    finish();
  }

  @Override public void setDialogOpen(boolean isDialogOpen) {
    this.isDialogOpen = isDialogOpen;
  }

  @Override public boolean isDialogOpen() {
    return isDialogOpen;
  }

  @Override public void hideKeyboard() {
    if (getCurrentFocus() != null) {
      getInputMethodManager().hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
    }
  }

  /**
   * Hides the loading overlay 250 ms after the call, so callers that post this after another delay
   * add up their delays.
   */
  @Override public void hideProgressBar() {
    handler.postDelayed(() -> frameLayout.setVisibility(View.GONE), DELAY / 2);
  }

  @Override public void showEmptyFormView() {
    showNoQuestionsPresentTextView();
    hideQuestionAnswerRecyclerView();
    hideProgressBar();
  }

  @Override public void setVideoQuestionId(String videoQuestionId) {
    this.videoQuestionId = videoQuestionId;
  }

  /**
   * Results are routed by request code. Most codes are handled only on RESULT_OK; for codes 112,
   * 115 and 300 a non-OK result runs the error branches below. Most branches read the adapter's
   * current question, so they assume the adapter exists.
   */
  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    if (resultCode == Activity.RESULT_OK) {
      switch (requestCode) {
        // After code 300 returns OK, a location fetch starts if the current location question has
        // type 10. Separately, a current question of type 21 gets a location fetch followed by the
        // camera for the geotag.
        case 300:
          if (mQuestionAnswerAdapter.getCurrentLocationQuestion() != null
              && QuestionnaireUtils.getQuestionType(mQuestionAnswerAdapter.getCurrentLocationQuestion())
              == 10) {
            getLocation();
          }
          if (mQuestionAnswerAdapter.getCurrentQuestion() != null
              && QuestionnaireUtils.getQuestionType(mQuestionAnswerAdapter.getCurrentQuestion())
              == 21) {
            mQuestionAnswerPresenter.fetchLocationAndOpenCameraForImageGeotag();
          }
          break;
        // Child screens for these codes report isSaveSuccessful. The adapter decides from that
        // flag whether its data set should change.
        case 102:
        case 103:
        case 104:
        case 105:
        case 106:
        case 109:
          if (data != null) {
            boolean dataSetChanged = data.getBooleanExtra("isSaveSuccessful", false);
            if (mQuestionAnswerAdapter != null) {
              mQuestionAnswerAdapter.shouldDataSetBeChanged(dataSetChanged);
            }
          }
          break;
        case 207:
          if (data != null) {
            Question question = mQuestionAnswerAdapter.getCurrentQuestion();
            mQuestionAnswerPresenter.onImageChoiceAnswerFetched(question);
          }
          break;
        // On OK the picked file's URI goes to the presenter with the current question; without a
        // URI a snackbar reports that the file was not loaded.
        case 115:
          Question question = mQuestionAnswerAdapter.getCurrentQuestion();
          if (data.getData() != null) {
            mQuestionAnswerPresenter.onFileUriReceived(data.getData(), question);
          } else {
            showSnackbar(R.string.file_not_loaded);
          }
          break;
        // Converts the picked place's latitude and longitude into an android.location.Location for
        // the presenter. A null place shows an error snackbar instead.
        case 108:
          if (mQuestionAnswerAdapter != null) {
            Place place = PlacePicker.getPlace(this, data);
            if (place != null) {
              Location location = new Location("");
              location.setLongitude(place.getLatLng().longitude);
              location.setLatitude(place.getLatLng().latitude);
              mQuestionAnswerPresenter.onLocationFetchWithMaps(location,
                  mQuestionAnswerAdapter.getCurrentQuestion());
            } else {
              showSnackbar(R.string.error_loading_place);
            }
          }
          break;
        // A gallery image URI is saved as the answer to the current question. A missing URI is
        // ignored silently.
        case 101:
          LogUtils.d(TAG, "*** FunctionName: onActivityResult() called with requestCode = "
              + "FILE_PICKER_REQUEST");
          if (mQuestionAnswerAdapter != null && data != null) {
            Uri galleryImageUri = data.getData();
            if (galleryImageUri != null) {
              mQuestionAnswerPresenter.saveImageAnswerToDatabase(galleryImageUri,
                  mQuestionAnswerAdapter.getCurrentQuestion());
            }
          }
          break;
        // The result's data string is the recorded video location, saved against videoQuestionId.
        // That id is written to the saved bundle, so it is still known if this activity was
        // recreated while the camera screen was open. An empty result is logged to Answers and
        // reported with a snackbar.
        case 112:
          LogUtils.d(TAG, "*** FunctionName: onActivityResult: Saved File To : " + data.getDataString());
          if (data.getDataString() != null && !data.getDataString().isEmpty()) {
            mQuestionAnswerPresenter.updateVideoAnswer(videoQuestionId, data.getDataString());
          } else {
            Answers.getInstance().logCustom(new CustomEvent("Video Capture Failed Event").putCustomAttribute("Error", "result_ok")
                .putCustomAttribute("message", "file not created")
                .putCustomAttribute("userId", AppUtils.getCurrentUserId(mContext)));
            showSnackbar(R.string.video_record_error);
          }
          break;
        // Only a plugin RESPONSE_CODE of 200 is accepted. Both the TEXT and PLUGIN_ANSWER extras
        // then go to the presenter with the current question.
        case 113:
          int responseCode = data.getIntExtra("RESPONSE_CODE", 0);
          if (responseCode == 200) {
            String pluginResponse = data.getStringExtra("TEXT");
            String pluginAnswer = data.getStringExtra("PLUGIN_ANSWER");
            Question questionObject = mQuestionAnswerAdapter.getCurrentQuestion();
            mQuestionAnswerPresenter.onDataFetchedWithPlugin(pluginAnswer, pluginResponse, questionObject);
          }
          break;
        // The geo polygon arrives as a parcelable extra named geoPolyData.
        case 100:
          if (data != null) {
            Question geoPolyQuestion = mQuestionAnswerAdapter.getCurrentQuestion();
            GeoPolyDataModel geoPolyDataModel = data.getParcelableExtra("geoPolyData");
            mQuestionAnswerPresenter.onGeoPolyAnswerFetched(geoPolyDataModel, geoPolyQuestion);
          } else {
            showSnackbar(R.string.geopoly_error_message);
          }
          break;
        default:
          break;
      }
    } else if (requestCode == 112) {
      // A failed video capture may carry an mcam_error exception. If it does, its message (or a
      // fallback text) is logged to Answers and the exception goes to crash logging. The snackbar
      // appears only when that extra is present.
      if (data != null && data.getSerializableExtra("mcam_error") != null) {
        Exception exception = (Exception) data.getSerializableExtra("mcam_error");
        if (exception != null) {
          Answers.getInstance().logCustom(new CustomEvent("Video Capture Failed Event").putCustomAttribute("Error", "result_failed")
              .putCustomAttribute("message", exception.getMessage() != null ? exception.getMessage() : "Unable" +
                  " " +
                  "to find error")
              .putCustomAttribute("userId", AppUtils.getCurrentUserId(mContext)));
          LogUtils.sendCrashlyticsLogError(exception);
          LogUtils.e(TAG, "*** FunctionName: onActivityResult: video recording error : ", exception);
        }
        showSnackbar(R.string.video_record_error);
      }
    } else if (requestCode == 115) {
      // Code 115 returning without OK means no file was picked.
      showSnackbar(R.string.file_not_selected);
    } else if (requestCode == 300) {
      // When code 300 does not return OK, a type-10 location question is resolved with a null
      // location by gpsPermissionDenied, and a type-21 question only gets a snackbar.
      if (mQuestionAnswerAdapter.getCurrentLocationQuestion() != null
          && QuestionnaireUtils.getQuestionType(mQuestionAnswerAdapter.getCurrentLocationQuestion())
          == 10) {
        gpsPermissionDenied();
      }
      if (mQuestionAnswerAdapter.getCurrentQuestion() != null
          && QuestionnaireUtils.getQuestionType(mQuestionAnswerAdapter.getCurrentQuestion())
          == 21) {
        showSnackbar(R.string.gps_denied);
      }
    }
  }

  /**
   * One dialog is reused while it exists. hideProgressDialog sets the field to null, so the next
   * call after a hide builds a new dialog.
   */
  @Override public void showProgressDialog(int messageResId) {
    if (progressDialog == null) {
      progressDialog = new ProgressDialog(this);
    }
    progressDialog.setMessage(mContext.getString(messageResId));
    progressDialog.setIndeterminate(true);
    progressDialog.setCancelable(false);
    progressDialog.show();
  }

  @Override public void hideProgressDialog() {
    if (progressDialog != null && progressDialog.isShowing()) {
      progressDialog.dismiss();
      progressDialog = null;
    }
  }

  @Deprecated @Override public void showProgressDialogMessage(String message) {
    if (progressDialog != null && progressDialog.isShowing()) {
      progressDialog.setMessage(message);
    }
  }

  /**
   * Only the first grant result is checked for codes 200 to 203. Those cases return early, so only
   * code 206 and unknown codes reach the super call at the end.
   */
  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
      @NonNull int[] grantResults) {
    switch (requestCode) {
      // On grant, a type-10 location question starts fetching, and a current question of type 34
      // or 35 opens the geo polygon map. On denial, a pending type-10 question is resolved with a
      // null location.
      case 200:
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
          showSnackbar(R.string.location_permission_granted);
          if (mQuestionAnswerAdapter.getCurrentLocationQuestion() != null
              && QuestionnaireUtils.getQuestionType(mQuestionAnswerAdapter.getCurrentLocationQuestion())
              == 10) {
            getLocation();
          }

          if (mQuestionAnswerAdapter.getCurrentQuestion() != null) {
            Question currentQuestion = mQuestionAnswerAdapter.getCurrentQuestion();
            if (QuestionnaireUtils.getQuestionType(currentQuestion) == 34
                || QuestionnaireUtils.getQuestionType(currentQuestion) == 35) {
              mActivityUtils.navigateToGeoPolyMap(mContext, currentQuestion, null);
            }
          }
        } else {
          if (mQuestionAnswerAdapter.getCurrentLocationQuestion() != null
              && QuestionnaireUtils.getQuestionType(mQuestionAnswerAdapter.getCurrentLocationQuestion())
              == 10) {
            locationPermissionDenied();
          }

          showSnackbar(R.string.location_permission_rejected);
        }
        return;
      // With camera permission, type 15 opens the barcode screen. For type 7 the adapter's media
      // status chooses the destination: "cameraClick" opens the camera and "galleryClick" opens
      // the file picker.
      case 201:
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
          showSnackbar(R.string.camera_permission_granted);
          if (mQuestionAnswerAdapter.getCurrentQuestion() != null) {
            if (QuestionnaireUtils.getQuestionType(mQuestionAnswerAdapter.getCurrentQuestion())
                == 15) {
              navigateToBarcodeActivity();
            } else {
              LogUtils.d(TAG, "*** FunctionName: onRequestPermissionsResult:  question " +
                  "type: "
                  + QuestionnaireUtils.getQuestionType(mQuestionAnswerAdapter.getCurrentQuestion())
                  + "media status: " + mQuestionAnswerAdapter.getmMediaStatus());
              if (QuestionnaireUtils.getQuestionType(mQuestionAnswerAdapter.getCurrentQuestion())
                  == 7) {
                if (mQuestionAnswerAdapter.getmMediaStatus()
                    .equalsIgnoreCase("cameraClick")) {
                  navigateToCameraActivity();
                } else if (mQuestionAnswerAdapter.getmMediaStatus()
                    .equalsIgnoreCase("galleryClick")) {
                  navigateToGallery();
                }
              }
            }
          }
        } else {
          showSnackbar(R.string.camera_permission_rejected);
        }
        return;
      case 202:
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
          showSnackbar(R.string.microphone_permission_granted);
          // The grant is posted on EventBus with the adapter's current audio question, so the
          // component waiting for the microphone can continue.
          EventBus.getDefault()
              .post(new MicrophonePermissionEvent(getQuestionAnswerAdapter().getCurrentAudioQuestion()));
        } else {
          showSnackbar(R.string.microphone_permission_rejected);
        }
        return;
      case 203:
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
          showSnackbar(R.string.external_storage_permission_granted);
          if (mQuestionAnswerAdapter.getmMediaStatus() != null
              && mQuestionAnswerAdapter.getmMediaStatus()
              .equalsIgnoreCase("galleryClick")) {
            navigateToGallery();
          }
        } else {
          showSnackbar(R.string.external_storage_permission_rejected);
        }
        return;
      // Results are keyed by permission name, so the check does not depend on the order of the
      // arrays. Both fine location and camera must be granted before the geotag flow starts;
      // otherwise a denial snackbar appears.
      case 206:
        if (grantResults.length > 0) {
          Map<String, Integer> results = new HashMap<>();
          for (int i = 0, len = grantResults.length; i < len; i++) {
            results.put(permissions[i], grantResults[i]);
          }
          if ((results.containsKey(Manifest.permission.ACCESS_FINE_LOCATION)
              && results.get(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED)
              &&
              (results.containsKey(Manifest.permission.CAMERA)
                  && results.get(Manifest.permission.CAMERA)
                  == PackageManager.PERMISSION_GRANTED)) {
            fetchLocationForGeoTag();
          } else {
            showSnackbar(R.string.geotag_question_permission_denied);
          }
        }
        break;
    }
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
  }

  private void navigateToGallery() {
    mActivityUtils.navigateToFilePicker();
  }

  /**
   * The media player is stopped and released, and the answer listeners are removed while their
   * Realm is still open. The Realm is closed only if it is not already closed, and disposing the
   * subscriptions cancels delayed completables such as the auto-submit fetch and the validation
   * restart.
   */
  @Override protected void onDestroy() {
    if (mediaPlayer != null) {
      mediaPlayer.stop();
      mediaPlayer.release();
    }
    if (mAnswers != null && mAnswers.isValid()) {
      mAnswers.removeAllChangeListeners();
    }
    if (realm != null && !realm.isClosed()) {
      realm.close();
    }
    if (compositeDisposable != null && !compositeDisposable.isDisposed()) {
      compositeDisposable.dispose();
    }
    super.onDestroy();
  }

  /**
   * Refreshes the question list on every return to the foreground, for example after a camera or
   * picker screen, and drops any progress dialog left showing.
   */
  @Override protected void onResume() {
    super.onResume();
    if (mQuestionAnswerAdapter != null) {
      mQuestionAnswerAdapter.notifyDataSetChanged();
    }
    hideProgressDialog();
  }

  @Override protected void onPause() {
    super.onPause();
  }

  /**
   * Binding the audit service here, paired with the unbind in onStop, means recording runs only
   * while the activity is started.
   */
  @Override protected void onStart() {
    super.onStart();
    if (mGoogleApiClient != null) {
      mGoogleApiClient.connect();
    }
    if (isAudioAuditEnabled()) {
      bindAudioAuditService();
    }
  }

  /**
   * Disconnects the client only while it is connecting or connected, then unbinds the audit
   * service, which stops any recording first.
   */
  @Override protected void onStop() {
    super.onStop();
    hideProgressDialog();
    if (mGoogleApiClient != null && (mGoogleApiClient.isConnecting()
        || mGoogleApiClient.isConnected())) {
      mGoogleApiClient.disconnect();
    }
    unbindAudioAuditService();
  }

  /**
   * Group-related arguments come from the getters, which return an empty string rather than null.
   */
  private void navigateToBarcodeActivity() {
    mActivityUtils.navigateToBarcodeActivity(getSessionId(),
        mQuestionAnswerAdapter.getCurrentQuestion().getObjectId(),
        getResponseId(), getGroupLabelQuestionId(), getGroupLabelId(),
        getGroupId(),
        mQuestionAnswerAdapter.getCurrentQuestion().getQuestionType().getCode(),
        getVersionNumber(), isParentList());
  }

  /**
   * The camera resolution falls back to "low" when the question has no settings or an empty
   * resolution string.
   */
  private void navigateToCameraActivity() {
    String resolution =
        mQuestionAnswerAdapter.getCurrentQuestion().getSettings() != null
            && mQuestionAnswerAdapter.getCurrentQuestion().getSettings().getResolution() != null
            && !mQuestionAnswerAdapter.getCurrentQuestion().getSettings().getResolution().isEmpty()
                ? mQuestionAnswerAdapter.getCurrentQuestion().getSettings().getResolution()
                : "low";
    mActivityUtils.navigateToCameraActivity("imageQuestion",
        getSessionId(), mQuestionAnswerAdapter.getCurrentQuestion().getObjectId(),
        getResponseId(), getGroupLabelQuestionId(), getGroupLabelId(),
        getGroupId(),
        mQuestionAnswerAdapter.getCurrentQuestion().getQuestionType().getCode(),
        getVersionNumber(), isParentList(), resolution,
        mQuestionAnswerAdapter.getCurrentQuestion().getDescription());
  }

  private void openDrawer() {
    if (drawer == null) return;

    if (!drawer.isDrawerOpen(GravityCompat.END)) {
      drawer.openDrawer(GravityCompat.END);
    }
  }

  @OnClick(R.id.notification_bar_textView) public void onNotificationBarClicked() {
    showUnansweredQuestionDialog();
  }

  /**
   * A new dialog is built on every call. Its search subscription is added to compositeDisposable
   * and removed again on dismiss; CompositeDisposable.remove also disposes it. The list request
   * goes out before the liveness checks, and the dialog is shown only when the activity is neither
   * finishing nor, on API 17 and above where isDestroyed exists, destroyed.
   */
  private void showUnansweredQuestionDialog() {
    unansweredQuestionDialog =
        new AppCompatDialog(mContext, R.style.AppCompatDialogTheme);
    unansweredQuestionDialog.supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
    unansweredQuestionDialog.setContentView(R.layout.unanswered_question_dialog);

    EditText unansweredQuestionSearchEditText = (EditText) unansweredQuestionDialog.getDelegate()
        .findViewById(R.id.unanswered_question_search_editText);
    TextView closeTextView =
        (TextView) unansweredQuestionDialog.getDelegate().findViewById(R.id.close_textView);
    noteTextView = (TextView) unansweredQuestionDialog.getDelegate().findViewById(R.id.note_textView);
    noUnansweredQuestionsLayout = (LinearLayout) unansweredQuestionDialog.getDelegate()
        .findViewById(R.id.no_unanswered_questions_layout);
    unansweredProgressBar =
        (ProgressBar) unansweredQuestionDialog.getDelegate().findViewById(R.id.unanswered_progress_bar);
    unansweredQuestionRecyclerView =
        (RecyclerView) unansweredQuestionDialog.getDelegate().findViewById(R.id.unanswered_question_recyclerView);
    if (unansweredProgressBar != null) {
      unansweredProgressBar.setVisibility(View.VISIBLE);
    }

    if (closeTextView != null) {
      closeTextView.setOnClickListener(clicked -> {
        unansweredQuestionDialog.dismiss();
      });
    }

    if (unansweredQuestionSearchEditText != null) {
      Disposable searchDisposable = RxTextView.textChanges(unansweredQuestionSearchEditText)
          .debounce(DELAY, java.util.concurrent.TimeUnit.MILLISECONDS)
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(sequence -> {
            if (unansweredQuestionSearchAdapter != null) {
              unansweredQuestionSearchAdapter.getFilter().performFiltering(sequence.toString());
            }
          });
      compositeDisposable.add(searchDisposable);
      unansweredQuestionDialog.setOnDismissListener(
          dialog -> compositeDisposable.remove(searchDisposable));
    }
    mQuestionAnswerPresenter.getUnansweredMandatoryQuestionList(
        setUnansweredQuestionRecyclerView());
    if (getActivity() == null || isFinishing()) {
      return;
    }
    if (android.os.Build.VERSION.SDK_INT >= 17) {
      if (isDestroyed()) {
        return;
      }
    }
    unansweredQuestionDialog.show();
  }

  /**
   * On success the list is copied into mUnansweredQuestionList before the dialog list is built,
   * because setupUnansweredQuestionList reads the count through getUnansweredQuestions. A string
   * failure shows the empty-state layout, and an int failure is ignored.
   */
  private IListener<RealmList<Question>> setUnansweredQuestionRecyclerView() {
    return new IListener<RealmList<Question>>() {
      @Override public void onSuccess(RealmList<Question> list) {
        LogUtils.d(TAG,
            "*** FunctionName: setUnansweredQuestionRecyclerView(): Unanswered question size : "
                + list.size());
        setUnansweredQuestionList(list);
        setupUnansweredQuestionList();
      }

      @Override public void onFailure(String error) {
        hideUnansweredQuestionRecyclerView();
      }

      @Override public void onFailure(int message) {

      }
    };
  }

  /**
   * Acts only when all three dialog views exist, which is the case once the dialog has been built
   * at least once.
   */
  private void hideUnansweredQuestionRecyclerView() {
    if (unansweredQuestionRecyclerView != null
        && noUnansweredQuestionsLayout != null
        && unansweredProgressBar != null) {
      unansweredProgressBar.setVisibility(View.GONE);
      unansweredQuestionRecyclerView.setVisibility(View.GONE);
      noUnansweredQuestionsLayout.setVisibility(View.VISIBLE);
    }
  }

  /**
   * The note uses a plural resource with the count passed twice: once to choose the plural form
   * and once as the format argument. A reused adapter is first filtered with an empty query so
   * that an old search does not hide the new list.
   */
  private void setupUnansweredQuestionList() {
    if (unansweredProgressBar != null) {
      unansweredProgressBar.setVisibility(View.GONE);
    }

    if (noUnansweredQuestionsLayout != null) {
      noUnansweredQuestionsLayout.setVisibility(View.GONE);
    }

    if (noteTextView != null) {
      int count = getUnansweredQuestions().size();
      noteTextView.setText(getResources().getQuantityString(R.plurals.unanswered_mandatory_questions,
          count,
          count));
    }

    // set the linear layout
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
    linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    if (unansweredQuestionRecyclerView != null) {
      // set the recycler view adapter
      if (unansweredQuestionSearchAdapter == null) {
        unansweredQuestionSearchAdapter = new UnansweredQuestionSearchAdapter(this);
      } else {
        unansweredQuestionSearchAdapter.getFilter().performFiltering("");
        unansweredQuestionSearchAdapter.notifyDataSetChanged();
      }
      unansweredQuestionRecyclerView.setVisibility(View.VISIBLE);
      unansweredQuestionRecyclerView.setLayoutManager(linearLayoutManager);
      unansweredQuestionRecyclerView.setAdapter(unansweredQuestionSearchAdapter);
    }
  }

  @Override public void setUnansweredQuestionList(RealmList<Question> list) {
    mUnansweredQuestionList.clear();
    mUnansweredQuestionList.addAll(list);
  }

  @Override public RealmList<Question> getUnansweredQuestions() {
    return mUnansweredQuestionList;
  }

  @Override public void closeUnansweredQuestionDialog() {
    if (unansweredQuestionDialog != null && unansweredQuestionDialog.isShowing()) {
      unansweredQuestionDialog.dismiss();
    }
  }

  /**
   * Confirming shows the deleting message and asks the presenter to delete the draft 250 ms later.
   * Cancel and a tap on the title only dismiss the dialog.
   */
  private void showDialogForDeleteDraft(String title, String description, String positiveTitle,
      String negativeTitle) {
    AppCompatDialog
        dialog = new AppCompatDialog(mContext, R.style.AppCompatDialogTheme);
    dialog.supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
    dialog.setContentView(R.layout.bottom_dialog_layout);
    if (dialog.getWindow() != null) {
      dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
          WindowManager.LayoutParams.WRAP_CONTENT);
      dialog.getWindow().setGravity(Gravity.BOTTOM);
      dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
    }
    TextView titleTextView = ButterKnife.findById(dialog, R.id.title_textView);
    TextView descriptionTextView = ButterKnife.findById(dialog, R.id.description_textView);
    TextView positiveTextView = ButterKnife.findById(dialog, R.id.positive_textView);
    TextView negativeTextView = ButterKnife.findById(dialog, R.id.negative_textView);

    titleTextView.setOnClickListener(view -> dialog.dismiss());
    titleTextView.setText(title);
    titleTextView.setCompoundDrawablesWithIntrinsicBounds(
        ContextCompat.getDrawable(QuestionAnswerActivity.this, R.drawable.ic_error_black), null,
        null, null);
    descriptionTextView.setText(description);
    positiveTextView.setText(positiveTitle);
    negativeTextView.setText(negativeTitle);
    dialog.show();

    negativeTextView.setOnClickListener(view -> {
      dialog.dismiss();
    });

    positiveTextView.setOnClickListener(view -> {
      showLoadingLayout(R.string.deleting_draft);
      handler.postDelayed(() -> mQuestionAnswerPresenter.onDeleteDraftClick(), DELAY / 2);
      dialog.dismiss();
    });
  }

  /**
   * The alias field is prefilled with the current alias. Save trims the text, stores it as the
   * alias, then saves the draft and logs the event. Discard shows the closing message and deletes
   * the response 250 ms later.
   */
  @Override public void showDialogOnBackPressed(String alias) {
    String title = getString(R.string.leave_survey_title);
    String description = getString(R.string.leave_survey_message);
    String positiveTitle = getString(R.string.save_draft_uppercase);
    String negativeTitle = getString(R.string.discard);

    AppCompatDialog
        dialog = new AppCompatDialog(mContext, R.style.AppCompatDialogTheme);
    dialog.supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
    dialog.setContentView(R.layout.bottom_dialog_layout);
    if (dialog.getWindow() != null) {
      dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
          WindowManager.LayoutParams.WRAP_CONTENT);
      dialog.getWindow().setGravity(Gravity.BOTTOM);
      dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
    }
    TextView titleTextView = ButterKnife.findById(dialog, R.id.title_textView);
    TextView descriptionTextView = ButterKnife.findById(dialog, R.id.description_textView);
    TextView positiveTextView = ButterKnife.findById(dialog, R.id.positive_textView);
    TextView negativeTextView = ButterKnife.findById(dialog, R.id.negative_textView);
    CardView noteCardView = ButterKnife.findById(dialog, R.id.note_cardview);
    EditText aliasEditText = ButterKnife.findById(dialog, R.id.alias_editText);
    aliasEditText.setText(alias);
    noteCardView.setVisibility(View.VISIBLE);

    titleTextView.setOnClickListener(view -> dialog.dismiss());
    titleTextView.setText(title);
    descriptionTextView.setText(description);
    positiveTextView.setText(positiveTitle);
    negativeTextView.setText(negativeTitle);
    dialog.show();

    negativeTextView.setOnClickListener(view -> {
      showLoadingLayout(R.string.closing_response);
      handler.postDelayed(() -> mQuestionAnswerPresenter.deleteResponse(), DELAY / 2);
      dialog.dismiss();
    });

    titleTextView.setOnClickListener(view -> dialog.dismiss());

    positiveTextView.setOnClickListener(view -> {
      mQuestionAnswerPresenter.addAliasToResponse(aliasEditText.getText().toString().trim());
      saveDraft(R.string.saving_draft);
      Answers.getInstance()
          .logCustom(new CustomEvent("SaveDraft").putCustomAttribute("method", "onBackPressed"));
      dialog.dismiss();
    });
  }

  /**
   * Confirming asks the presenter to delete the response directly, without a loading layout or
   * delay.
   */
  @Override public void showExitResponseConfirmationDialog() {
    final AppCompatDialog dialog =
        new AppCompatDialog(QuestionAnswerActivity.this, R.style.AppCompatDialogTheme);
    dialog.supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
    dialog.setContentView(R.layout.confirm_submission_layout);
    if (dialog.getWindow() != null) {
      dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
          WindowManager.LayoutParams.WRAP_CONTENT);
    }
    TextView titleTextView = dialog.getDelegate().findViewById(R.id.dialog_title_textView);
    TextView positiveTextView = dialog.getDelegate().findViewById(R.id.positive_textView);
    TextView negativeTextView = dialog.getDelegate().findViewById(R.id.negative_textView);

    if (titleTextView != null) {
      titleTextView.setText(R.string.leave_survey_title);
    }

    if (positiveTextView != null) {
      positiveTextView.setOnClickListener(clicked -> {
        mQuestionAnswerPresenter.deleteResponse();
        dialog.dismiss();
      });
    }

    if (negativeTextView != null) {
      negativeTextView.setOnClickListener(clicked -> {
        dialog.dismiss();
      });
    }

    dialog.show();
  }

  /**
   * The full-screen loading frame also covers the form, so input stays blocked until
   * hideProgressBar hides it.
   */
  @Override public void showLoadingLayout(int resId) {
    loadingTextView.setText(resId);
    frameLayout.setVisibility(View.VISIBLE);
  }

  @OnClick(R.id.back_image_view_tabular) public void onTabularBackPressed() {
    onBackPressed();
  }

  /**
   * At startup, back from the instructions leaves the form through onBackPressed; when opened from
   * the menu, it only closes the overlay.
   */
  @OnClick(R.id.information_layout_back_imageView) public void onInstructionsBackClicked() {
    if (instructionDisplayOnStartup) {
      onBackPressed();
    } else {
      hideFormInformationLayout();
    }
  }

  /**
   * Priority order: an open drawer closes first, then instructions opened from the menu close.
   * Otherwise, if nothing has been submitted, the presenter handles back. Back is refused with a
   * snackbar while a location fetch is running, so leaving cannot interrupt that fetch.
   */
  @Override public void onBackPressed() {
    LogUtils.d(TAG, "*** FunctionName: onBackPressed()");
    if (drawer != null && drawer.isDrawerOpen(GravityCompat.END)) {
      drawer.closeDrawer(GravityCompat.END);
    } else {
      if (formInformationLayout.getVisibility() == View.VISIBLE && !instructionDisplayOnStartup) {
        hideFormInformationLayout();
      } else {
        if (!isAnswerSubmitted) {
          if (!getFetchLocation()) {
            mQuestionAnswerPresenter.onBackPressed();
          } else {
            showSnackbar(R.string.already_fetching_location);
          }
        }
      }
    }
  }

  @Override public void startResponseSyncService() {
    mActivityUtils.startResponseSyncService();
  }

  @Override public void startResponseBackupService() {
    mActivityUtils.startResponseBackupService();
  }

  @Override public String getQuestionnaireState() {
    return mState;
  }

  @Override public void setQuestionnaireState(String questionnaireState) {
    mState = questionnaireState;
  }

  @Override public boolean isResponseUpdatedToNewRevision() {
    return isResponseUpdatedToNewRevision;
  }

  @Override public void setResponseUpdatedToNewRevision(boolean responseUpdatedToNewRevision) {
    isResponseUpdatedToNewRevision = responseUpdatedToNewRevision;
  }

  @Override public QuestionAnswerAdapter getQuestionAnswerAdapter() {
    return mQuestionAnswerAdapter;
  }

  /**
   * Reapplies the current search text to the refreshed list. This does nothing until the search
   * adapter exists.
   */
  @Override public void notifyQuestionSearchListChanged() {
    if (mQuestionSearchRecyclerViewAdapter != null) {
      mQuestionSearchRecyclerViewAdapter.getFilter().performFiltering(searchQuestionEditText.getText().toString());
    }
  }

  @Override public void hideNotificationBar() {
    notificationBarTextView.setVisibility(View.GONE);
  }

  @Override public void showNotificationBar(String message) {
    notificationBarTextView.setText(Html.fromHtml(message));
  }

  /**
   * Registers this activity on the given results; each change then reaches onChange.
   */
  @Override public void setAnswers(RealmResults<Answer> answers) {
    mAnswers = answers;
    mAnswers.addChangeListener(this);
  }

  @Override public void onChange(RealmResults<Answer> answers) {
    LogUtils.d(TAG, "*** FunctionName: onChange(): onChangeAnswers called:" + mAnswers.size());
    mQuestionAnswerPresenter.onAnswerChangeListener(answers);
  }

  @Override public void onAnswerChange() {
    mQuestionAnswerPresenter.onAnswerChangeListener(mAnswers);
  }

  /**
   * Opens the unanswered dialog and sets the flag before refreshing the question list, so the
   * adapter can read ismShowUnAnsweredQuestions during the rebind.
   */
  @Override public void showUnansweredQuestions() {
    showUnansweredQuestionDialog();
    mShowUnAnsweredQuestions = true;
    mQuestionAnswerAdapter.notifyDataSetChanged();
    showSnackbar(R.string.all_questions_not_answered);
  }

  @Override public void removeUnansweredNotification() {
    mShowUnAnsweredQuestions = false;
    mQuestionAnswerAdapter.notifyDataSetChanged();
  }

  /**
   * Clears the unanswered highlight after ten seconds via the handler. The runnable is not
   * cancelled if another call happens first.
   */
  @Override public void removeUnansweredNotificationAfterTenSeconds() {
    handler.postDelayed(this::removeUnansweredNotification, TEN_SECOND_DELAY);
  }

  @Override public Realm getRealm() {
    return realm;
  }

  /**
   * Refreshes the rows, then reruns the presenter's answer-change handling on the current results,
   * as if Realm had reported a change.
   */
  @Override public void notifyAdapterDataSetChanged() {
    mQuestionAnswerAdapter.notifyDataSetChanged();
    mQuestionAnswerPresenter.onAnswerChangeListener(mAnswers);
  }

  @Override public IDependencyDataOperation getDependencyDataOperation() {
    return mDependencyDataOperation;
  }

  @Override public String getSessionId() {
    return mSessionId;
  }

  @Override public void setSessionId(String sessionId) {
    mSessionId = sessionId;
  }

  @Override public boolean ismShowUnAnsweredQuestions() {
    return mShowUnAnsweredQuestions;
  }

  @Override public void setShowUnAnsweredQuestions(boolean showUnAnsweredQuestions) {
    mShowUnAnsweredQuestions = showUnAnsweredQuestions;
  }

  @Override public RecyclerView getRecyclerView() {
    return questionAnswerRecyclerView;
  }

  @Override public String getFormRevisionId() {
    return formRevisionId;
  }

  @Override public void setFormRevisionId(String formRevisionId) {
    LogUtils.d(TAG, "*** FunctionName:  setFormRevisionId(): " + formRevisionId);
    this.formRevisionId = formRevisionId;
  }

  @Override public Form getForm() {
    return mForm;
  }

  @Override public void setForm(Form form) {
    LogUtils.d(TAG, "*** FunctionName:  setForm(): " + form.getRevisionId());
    mForm = form;
  }

  /**
   * The tabular header shows the title through a placeholder string. In the tabular state, the
   * flagged filter checkbox appears only for flagged responses.
   */
  @Override public void setFormTitle(String formTitle) {
    surveyTitle.setText(formTitle);
    tabularHeaderTextView.setText(getString(R.string.group_title_placeholder, formTitle));
    groupSearchImageView.setOnClickListener(view -> openDrawer());

    // Tabular Response
    if (mState.equalsIgnoreCase("tabular_response")) {
      setFlaggedCheckBoxVisible(isFlagged);
    }
  }

  @Override public RealmResults<Answer> getAnswers() {
    return mAnswers;
  }

  /**
   * These group getters return an empty string instead of null, because their values are passed
   * straight into navigation calls.
   */
  @Override public String getGroupId() {
    return mGroupId != null ? mGroupId : "";
  }

  @Override public String getGroupLabelQuestionId() {
    return mGroupLabelQuestionId != null ? mGroupLabelQuestionId : "";
  }

  @Override public String getGroupLabelId() {
    return mGroupLabelId != null ? mGroupLabelId : "";
  }

  @Override public String getGroupLabel() {
    return mGroupLabel != null ? mGroupLabel : "";
  }

  @Override public boolean isParentList() {
    return isParentList;
  }

  @Override public IFormDataOperation getFormDataOperation() {
    return mFormDataOperation;
  }

  @Override public IRuleDataOperation getRuleDataOperation() {
    return mRuleDataOperation;
  }

  @Override public IGroupDataOperation getGroupDataOperation() {
    return mGroupDataOperation;
  }

  @Override public boolean getSyncState() {
    return mSyncState;
  }

  @Override public void setSyncState(boolean syncState) {
    mSyncState = syncState;
  }

  /**
   * The OK action has an empty handler; tapping it only dismisses the snackbar.
   */
  @Override public void showSnackbar(String message) {
    Snackbar snackbar = Snackbar.make(questionAnswerLayout, message,
        Snackbar.LENGTH_LONG).setAction(R.string.button_ok, v -> {
    });
    snackbar.setActionTextColor(ContextCompat.getColor(QuestionAnswerActivity.this, R.color.SC));
    snackbar.show();
  }

  @Override public void showSnackbar(int messageResId) {
    Snackbar snackbar = Snackbar.make(questionAnswerLayout, messageResId,
        Snackbar.LENGTH_LONG).setAction(R.string.button_ok, v -> {
    });
    snackbar.setActionTextColor(ContextCompat.getColor(QuestionAnswerActivity.this, R.color.SC));
    snackbar.show();
  }

  @Override public void showProgressBar() {

  }

  @Override public void fetchLocationForGeoTag() {
    mQuestionAnswerPresenter.fetchLocationAndOpenCameraForImageGeotag();
  }

  /**
   * Passes null for the response's last recompute value. With auto-fix enabled in remote config
   * (default true) and this not an auto-submit run, a progress dialog shows for 1000 ms and then
   * the activity restarts. Otherwise only the message is shown.
   */
  @Override public void showResponseValidationError(int message) {
    hideKeyboard();

    mResponseDataOperation.updateLastRecomputedIn(mResponseId, null);

    boolean isAutoFixResponseValidationEnabled = ParseConfigUtils.getBoolean(this,
        "responseValidationAutoFix", true);
    if (isAutoFixResponseValidationEnabled && !autoSubmit) {
      showProgressDialog(R.string.response_validation_failed_message);
      compositeDisposable.add(Completable.complete()
          .delay(1000, TimeUnit.MILLISECONDS)
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(() -> {
            hideProgressDialog();
            restartActivity();
          }));
    } else {
      hideProgressDialog();
      showSnackbar(message);
    }
  }

  /**
   * Relaunches this screen for the same revision, response and form in the "draft_response" state,
   * with false and the negation of autoSubmit as the last two flags, then finishes this instance.
   */
  private void restartActivity() {
    mActivityUtils.navigateToQuestionAnswerActivity(
        formRevisionId,
        mResponseId, "draft_response",
        formId,
        false,
        !autoSubmit);
    finish();
  }

  /**
   * Called at the end of the delayed search-list setup in setQuestionAnswerAdapter, so an
   * auto-submit run presses submit only after the questions are on screen.
   */
  @Override public void checkAutoSubmit() {
    if (autoSubmit) {
      mQuestionAnswerPresenter.onSubmitButtonClick();
    }
  }

  /**
   * Only one fetch runs at a time. The flag is cleared by locationFetched, gpsPermissionDenied or
   * locationPermissionDenied; until then, a second request only shows a snackbar.
   */
  @Override public void getLocation() {
    if (!mFetchLocation) {
      mFetchLocation = true;
      this.mQuestionAnswerPresenter.fetchAndSaveLocation();
      this.mQuestionAnswerAdapter.notifyDataSetChanged();
    } else {
      showSnackbar(R.string.already_fetching_location);
    }
  }

  /**
   * Clears the fetch flag and resolves the current location question with a null location, so it
   * does not wait for a fix.
   */
  @Override public void gpsPermissionDenied() {
    mFetchLocation = false;
    mQuestionAnswerPresenter.onLocationFetched(null,
        mQuestionAnswerAdapter.getCurrentLocationQuestion());
    showSnackbar(R.string.gps_denied);
  }

  private void locationPermissionDenied() {
    mFetchLocation = false;
    mQuestionAnswerPresenter.onLocationFetched(null,
        mQuestionAnswerAdapter.getCurrentLocationQuestion());
  }

  @Override public int getVersionNumber() {
    return mVersionNumber;
  }

  @Override public void setVersionNumber(int versionNumber) {
    mVersionNumber = versionNumber;
  }

  @OnClick(R.id.successful_submission_layout) public void onSuccessfulSubmissionLayoutClicked() {
    //prevent click
  }

  @OnClick(R.id.bottom_notification) public void onBottomNotificationClicked() {
    //prevent click
  }

  /**
   * Skips the dialog once the activity is finishing or destroyed. Retry starts a new fetch. The
   * negative button is labelled save when saveOption is true; either way it clears the fetch flag,
   * but only the cancel variant resolves the question with a null location.
   */
  @Override
  public void showLocationFailedDialog(int titleResId, int messageResId, boolean saveOption) {
    if (isFinishing()) return;
    if (android.os.Build.VERSION.SDK_INT >= 17) {
      if (isDestroyed()) {
        return;
      }
    }

    AlertDialog.Builder builder =
        new AlertDialog.Builder(mContext, R.style.AppCompatAlertDialogStyle);
    builder.setTitle(titleResId);
    builder.setIcon(ContextCompat.getDrawable(this, R.drawable.ic_error_black));
    builder.setMessage(getString(messageResId));
    builder.setPositiveButton(R.string.retry_uppercase, (dialog, id) -> {
      getLocation();
      dialog.dismiss();
    });
    builder.setNegativeButton(
        (saveOption) ? R.string.save_uppercase : R.string.cancel, (dialog, which) -> {
          dialog.dismiss();
          locationFetched();
          if (!saveOption) {
            mQuestionAnswerPresenter.onLocationFetched(null,
                QuestionAnswerActivity.this.mQuestionAnswerAdapter.getCurrentLocationQuestion());
          }
        });
    builder.show();
  }

  /**
   * The type chooses the texts: "save_draft" or "add_alias". Any other type keeps the layout's
   * default texts. The entered alias goes to the presenter untrimmed, together with the type.
   */
  @Override public void showAliasDialog(String previousAlias, String type) {
    AppCompatDialog
        dialog = new AppCompatDialog(mContext, R.style.AppCompatDialogTheme);
    dialog.supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
    dialog.setContentView(R.layout.alias_dialog_layout);
    if (dialog.getWindow() != null) {
      dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
          WindowManager.LayoutParams.WRAP_CONTENT);
      dialog.getWindow().setGravity(Gravity.BOTTOM);
      dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
    }

    TextView titleTextView = ButterKnife.findById(dialog, R.id.alias_title_textView);
    TextView descriptionTextView = ButterKnife.findById(dialog, R.id.alias_description_textView);
    TextView positiveTextView = ButterKnife.findById(dialog, R.id.add_alias_button);
    TextView negativeTextView = ButterKnife.findById(dialog, R.id.cancel_button);
    EditText aliasEditText = ButterKnife.findById(dialog, R.id.alias_editText);

    if (type.equalsIgnoreCase("save_draft")) {
      titleTextView.setText(R.string.save_draft);
      descriptionTextView.setText(R.string.form_response_note_description);
      positiveTextView.setText(R.string.save_draft_uppercase);
    } else if (type.equalsIgnoreCase("add_alias")) {
      titleTextView.setText(R.string.add_note);
      descriptionTextView.setText(R.string.form_response_note_description);
      positiveTextView.setText(R.string.add_note_uppercase);
    }

    if (negativeTextView != null) {
      negativeTextView.setOnClickListener(clicked -> {
        dialog.dismiss();
      });
    }
    if (positiveTextView != null && aliasEditText != null) {
      aliasEditText.setText(previousAlias);
      positiveTextView.setOnClickListener(clicked -> {
        mQuestionAnswerPresenter.addAliasToResponse(type, aliasEditText.getText().toString());
        dialog.dismiss();
      });
    }
    dialog.show();
  }

  @Override public String getFormId() {
    return formId;
  }

  public void setFormId(String formId) {
    this.formId = formId;
  }

  /**
   * Does nothing before the options menu exists.
   */
  @Override public void updateMenuItemTitle(int itemId, int resId) {
    if (mMenu != null) {
      mMenu.findItem(itemId).setTitle(getString(resId));
    }
  }

  @Override public void showProgressBar(int progress) {
    notificationProgressBar.setVisibility(View.VISIBLE);
    notificationProgressBar.setProgress(progress);
  }

  @Override public void showProgressTextView(String message) {
    notificationTextView.setText(message);
    notificationTextView.setVisibility(View.VISIBLE);
    bottomNotification.setVisibility(View.VISIBLE);
  }

  @Override public void hideBottomNotification() {
    bottomNotification.setVisibility(View.GONE);
  }

  @Override public void locationFetched() {
    mFetchLocation = false;
  }

  @Override public boolean getFetchLocation() {
    return mFetchLocation;
  }

  /**
   * Item visibility follows the state in the launch intent, not mState. New responses hide delete
   * and hide instructions when there is no description; they hide save draft when drafts are
   * disabled. Completed responses hide save, delete and instructions, drafts hide instructions,
   * and any other state hides all four editable items.
   */
  @Override public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.menu_question_answer, menu);
    mMenu = menu;

    Intent intent = getIntent();
    if (intent != null) {
      mQuestionAnswerPresenter.setUpResponseAlias(intent.getStringExtra("responseId"));

      if (intent.getStringExtra("state").equalsIgnoreCase("new_response")) {
        hideMenuItem(R.id.delete_draft);

        if (mForm != null && mForm.isValid()) {
          if (mForm.getDescription() == null || mForm.getDescription().isEmpty()) {
            hideMenuItem(R.id.form_instructions);
          }
          if (mForm.getFormSettings() != null && mForm.getFormSettings().isDraftsDisabled()) {
            hideMenuItem(R.id.save_draft);
          }
        }
      } else if (intent.getStringExtra("state")
          .equalsIgnoreCase("completed_response")) {
        hideMenuItem(R.id.save_draft);
        hideMenuItem(R.id.delete_draft);
        hideMenuItem(R.id.form_instructions);
      } else if (intent.getStringExtra("state")
          .equalsIgnoreCase("draft_response")) {
        hideMenuItem(R.id.form_instructions);
      } else {
        hideMenuItem(R.id.add_alias);
        hideMenuItem(R.id.save_draft);
        hideMenuItem(R.id.delete_draft);
        hideMenuItem(R.id.form_instructions);
      }
    }
    return true;
  }

  private void hideMenuItem(int itemId) {
    mMenu.findItem(itemId).setVisible(false);
  }

  @Override public void closeQuestionSearchDrawer() {
    if (drawer.isDrawerOpen(GravityCompat.END)) {
      drawer.closeDrawer(GravityCompat.END);
    }
  }

  /**
   * The instructions item clears instructionDisplayOnStartup before building the overlay, so its
   * button reads "Continue" and back only closes it. Save draft is refused while a location fetch
   * is in progress.
   */
  @Override public boolean onOptionsItemSelected(MenuItem item) {
    int id = item.getItemId();

    if (id == R.id.search) {
      openDrawer();
    } else if (id == R.id.add_alias) {
      mQuestionAnswerPresenter.showAliasDialog("add_alias");
    } else if (id == R.id.save_draft) {
      if (!getFetchLocation()) {
        mQuestionAnswerPresenter.onSaveDraftClick();
      } else {
        showSnackbar(R.string.already_fetching_location);
      }
    } else if (id == R.id.delete_draft) {
      showDialogForDeleteDraft(getString(R.string.delete_draft_title),
          getString(R.string.delete_draft_message),
          getString(R.string.text_ok),
          getString(R.string.cancel));
    } else if (id == R.id.form_instructions) {
      instructionDisplayOnStartup = false;
      setupFormDescriptionLayout();
    } else if (id == R.id.satellite_information) {
      mActivityUtils.navigateToSatelliteInformationActivity();
    }
    return super.onOptionsItemSelected(item);
  }

  @Override public int getColumnNumber() {
    return 0;
  }

  @Override public int getOptionsRandomizerSeed() {
    return mRandomSeed;
  }

  /**
   * Delegates to the presenter with the current response id on every call; nothing is cached here.
   */
  @Override public RealmList<ResurveyQuestions> getResurveyQuestions() {
    return mQuestionAnswerPresenter.fetchResurveyQuestions(getResponseId());
  }

  @Override public void setFlaggedCheckBoxVisible(boolean isFlagged) {
    flaggedQuestionCheckBox.setVisibility(isFlagged ? View.VISIBLE : View.GONE);
  }

  /*
    Audio Audit functions
  * */

  @Override public void startAudit() {
    // The service needs the response and session ids before recording starts. Both are set on
    // every start, so a rebound service uses the current values.
    if (isBound) {
      audioAuditService.setInstanceParameters(getResponseId(), getSessionId());
      audioAuditService.startRecording();
    }
  }

  /**
   * Stops the service's recording only while a binding is held.
   */
  @Override public void stopAudit() {
    if (isBound) {
      audioAuditService.stopRecording();
    }
  }

  /**
   * Defines callbacks for service binding, passed to bindService()
   */
  private ServiceConnection serviceConnection = new ServiceConnection() {
    final private static String TAG = "serviceConnection";

    // Recording starts as soon as the binding completes, which follows the bind in onStart when
    // audit is enabled.
    @Override public void onServiceConnected(ComponentName className, IBinder service) {
      AudioAuditService.AudioAuditBinder binder = (AudioAuditService.AudioAuditBinder) service;
      audioAuditService = binder.getService();
      isBound = true;
      LogUtils.d(TAG, "*** FunctionName: AudioAuditService onServiceConnected() called with: " +
          "className = [" + className + "], service = [" + service + "]");

      startAudit();
    }

    // Android calls this when the service connection is lost unexpectedly. Only the bound flag is
    // cleared, so later audit calls become no-ops.
    @Override public void onServiceDisconnected(ComponentName className) {
      isBound = false;
      LogUtils.d(TAG, "*** FunctionName: AudioAuditService onServiceDisconnected() called with: " +
          "className = [" + className + "]");
    }
  };

  /*
    Google API client functions
  * */

  @Override public void onConnected(@Nullable Bundle bundle) {
    // Without fine location permission nothing is cached. getLastLocation tries again later once
    // permission exists.
    if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
        != PackageManager.PERMISSION_GRANTED) {
      return;
    }
    mLastLocation = LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient);
  }

  @Override public void onConnectionSuspended(int i) {
    LogUtils.d(TAG, "*** FunctionName: onConnectionSuspended() called with: i = [" + i + "]");
  }

  @Override public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
    LogUtils.d(TAG, "*** FunctionName: onConnectionFailed() called with: connectionResult = ["
        + connectionResult
        + "]");
  }

  /**
   * Queries the fused provider lazily when nothing is cached, permission is granted and the client
   * is connected. It returns null when no location is known, and otherwise copies latitude,
   * longitude, accuracy and provider into a Coordinate.
   */
  @Override public Coordinate getLastLocation() {
    if (mLastLocation == null && ActivityCompat.checkSelfPermission(this,
        Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
      if (mGoogleApiClient != null && mGoogleApiClient.isConnected()) {
        mLastLocation = LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient);
      }
    }
    if (mLastLocation == null) {
      return null;
    }

    Coordinate coordinate = new Coordinate();
    coordinate.setLatitude(mLastLocation.getLatitude());
    coordinate.setLongitude(mLastLocation.getLongitude());
    coordinate.setAccuracy(mLastLocation.getAccuracy());
    coordinate.setProvider(mLastLocation.getProvider());
    return coordinate;
  }

  /**
   * Cellular info is added only with coarse location and phone-state permissions on API 17 or
   * higher. A failure is logged and the field stays unset. The last location, carrier and
   * connectivity are always filled, and the location may be null.
   */
  @SuppressLint("MissingPermission") @Override public ResponseMeta createMetaDataObject() {
    ResponseMeta meta = new ResponseMeta();

    if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
        == PackageManager.PERMISSION_GRANTED
        && ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE)
        == PackageManager.PERMISSION_GRANTED
        && android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
      try {
        meta.setCellularInfo(CellUtils.fetchCellularInfo(this));
      } catch (Exception e) {
        LogUtils.e(TAG, "*** FunctionName: createMetaDataObject: ", e);
      }
    }

    meta.setLastKnownLocation(getLastLocation());
    meta.setCarrierAvailable(NetworkUtils.getNetworkOperator(this));
    meta.setNetworkConnected(NetworkUtils.getNetworkConnectedInfo(this));

    return meta;
  }

  /**
   * Returns an empty string when the form, its organization or the organization id is missing.
   */
  @Override public String getOrganizationId() {
    return mForm != null && mForm.getOrganization() != null
        && mForm.getOrganization().getObjectId() != null
        ? mForm.getOrganization().getObjectId() : "";
  }

  @Override public CompositeDisposable getCompositeDisposable() {
    return compositeDisposable;
  }

  @Override public boolean isAutoSubmit() {
    return autoSubmit;
  }
}
