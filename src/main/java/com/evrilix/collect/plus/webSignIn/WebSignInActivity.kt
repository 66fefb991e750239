/*
 * Drives a sign-in and onboarding screen. It shows one of five stacked layouts, runs Google
 * sign-in, collects organization details, and tracks a three-step setup flow reported by the
 * presenter. At the end it counts down and opens the web dashboard in a custom tab. The presenter
 * is built and attached in init, answers through onAuthComplete, onFlowStateChange and onError,
 * and asks this activity for the phone number, the response JSON and the auth token. `state` holds
 * the id of the visible layout, and the Google result model set in onActivityResult is read by
 * every later callback.
 */
package com.evrilix.collect.plus.webSignIn

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.AdapterView
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Spinner
import android.widget.TextView
import android.support.v7.widget.RecyclerView
import com.crashlytics.android.answers.Answers
import com.crashlytics.android.answers.CustomEvent
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.SignInButton
import com.google.android.gms.common.api.ApiException
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.evrilix.collect.plus.R
import com.evrilix.collect.plus.base.BaseActivity
import com.evrilix.collect.plus.data.dataOperation.AnswerDataOperation
import com.evrilix.collect.plus.data.dataOperation.ResponseDataOperation
import com.evrilix.collect.plus.data.dataOperation.RuleDataOperation
import com.evrilix.collect.plus.data.dataOperation.UserDataOperation
import com.evrilix.collect.plus.data.restService.RestClient
import com.evrilix.collect.plus.util.AppUtils
import com.evrilix.collect.plus.util.CustomTabUtils
import com.evrilix.collect.plus.util.LogUtils
import com.evrilix.collect.plus.util.ParseUtils
import com.evrilix.collect.plus.util.PreferenceUtils
import com.evrilix.collect.plus.util.event.EventUtils
import com.evrilix.collect.plus.util.rx.AppSchedulerProvider
import com.evrilix.collect.plus.webSignIn.custom.HintSpinnerAdapter
import com.evrilix.collect.plus.webSignIn.flowStep.StepData
import com.evrilix.collect.plus.webSignIn.flowStep.StepState
import com.evrilix.collect.plus.webSignIn.flowStep.StepsAdapter
import com.evrilix.collect.plus.webSignIn.model.EventType
import com.evrilix.collect.plus.webSignIn.model.GoogleSignInResponseModel
import com.evrilix.collect.plus.webSignIn.model.OrganizationMeta
import com.evrilix.collect.plus.webSignIn.model.SetupEvent
import com.evrilix.collect.plus.webSignIn.model.changeFlow
import com.squareup.picasso.Picasso
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.realm.Realm
import java.util.concurrent.TimeUnit

class WebSignInActivity : BaseActivity(), IWebSignInView {

  companion object {
    const val TAG = "WebSignInActivity"
    /**
     * Matched in onActivityResult to pick out the Google sign-in result from other activity
     * results.
     */
    const val GOOGLE_SIGN_IN_REQUEST_CODE = 499
    /**
     * Initial state; it matches no layout id, so until the first setViewState the layouts keep the
     * visibility set in the XML.
     */
    const val STATE_UNDEFINED = -1
    /**
     * Each real state is the id of its container view, so renderParentLayout can find the layout
     * to show with findViewById(state).
     */
    const val STATE_EMPTY = R.id.emptyStateRl
    const val STATE_LOADING = R.id.loadingRl
    const val STATE_FLOW = R.id.flowRl
    const val STATE_SIGN_IN = R.id.signInRl
    const val STATE_SIGN_IN_CREATE = R.id.accountCreationRl
    /**
     * Built once, from the base URL RestClient returns when the companion is first used;
     * onSetupComplete appends the token and form id as query parameters.
     */
    val WEB_SIGN_IN_URL = "${RestClient.getBaseUrl()}onboarding/mobile"
  }

  // The views of activity_web_sign_in, looked up by their ids
  private val emptyStateRl get() = findViewById<RelativeLayout>(R.id.emptyStateRl)!!
  /**
   * Each access calls findViewById again, and `!!` throws if the id is absent, so these getters
   * work only after setContentView in onCreate.
   */
  private val loadingRl get() = findViewById<RelativeLayout>(R.id.loadingRl)!!
  private val signInRl get() = findViewById<RelativeLayout>(R.id.signInRl)!!
  private val accountCreationRl get() = findViewById<RelativeLayout>(R.id.accountCreationRl)!!
  private val flowRl get() = findViewById<RelativeLayout>(R.id.flowRl)!!
  private val signInButton get() = findViewById<SignInButton>(R.id.signInButton)!!
  private val skipBtn get() = findViewById<View>(R.id.skipBtn)!!
  private val createAccountBtn get() = findViewById<View>(R.id.createAccountBtn)!!
  private val organizationNameEt get() = findViewById<EditText>(R.id.organizationNameEt)!!
  private val industrySp get() = findViewById<Spinner>(R.id.industrySp)!!
  private val jobRoleSp get() = findViewById<Spinner>(R.id.jobRoleSp)!!
  private val organizationNameErrorTv get() = findViewById<TextView>(R.id.organizationNameErrorTv)!!
  private val industryErrorTv get() = findViewById<TextView>(R.id.industryErrorTv)!!
  private val jobRoleErrorTv get() = findViewById<TextView>(R.id.jobRoleErrorTv)!!
  private val flowHeadingTv get() = findViewById<TextView>(R.id.flowHeadingTv)!!
  private val redirectTv get() = findViewById<TextView>(R.id.redirectTv)!!
  private val accountUsernameTv get() = findViewById<TextView>(R.id.accountUsernameTv)!!
  private val accountUserEmailTv get() = findViewById<TextView>(R.id.accountUserEmailTv)!!
  private val stepsRv get() = findViewById<RecyclerView>(R.id.stepsRv)!!
  private val accountImageLinkIv get() = findViewById<ImageView>(R.id.accountImageLinkIv)!!

  /**
   * The containers renderParentLayout may hide; a layout missing from this list is never hidden
   * when the state changes.
   */
  private lateinit var parentViewLists: List<RelativeLayout>

  /**
   * Created and attached in init, detached in onDestroy.
   */
  private lateinit var mvpPresenter: IWebSignInPresenter<IWebSignInView, IWebSignInInteractor>

  /**
   * Opened in onCreate before init and closed in onDestroy; getPhoneNumber and getResponseString
   * query it.
   */
  lateinit var realm: Realm

  private lateinit var mGoogleSignInClient: GoogleSignInClient

  /**
   * Set only by a successful sign-in in onActivityResult; initFlow, onAuthComplete and
   * onSetupComplete read it unchecked, so they throw if reached before that, while onError checks
   * isInitialized first.
   */
  private lateinit var googleSignInResponseModel: GoogleSignInResponseModel

  /**
   * Stays null until the user picks an industry; validateAndSetupOrganization stops on null. It
   * holds the picked item's title and code.
   */
  private var industry: JsonObject? = null

  private var jobRole: JsonObject? = null

  /**
   * Holds the session token with its prefix removed by setCallbackData, then sent as access_token
   * in the dashboard URL.
   */
  private var webSessionToken = ""

  private var webClonedFormId = ""

  /**
   * Disposed in onDestroy so a running countdown cannot open the dashboard after the screen is
   * gone.
   */
  private var redirectDisposable: Disposable? = null

  var state = STATE_UNDEFINED

  /**
   * The same list instance is handed to StepsAdapter, so in-place state changes show after
   * notifyDataSetChanged.
   */
  private val steps = mutableListOf<StepData>()


  // String extra from the launching intent, or an empty string when it is missing
  val formId: String by lazy {
    val value = intent?.extras?.get("formId")
    requireNotNull(if (value is String) value else "") { "formId" }
  }

  /**
   * Read lazily on first access; a missing or non-String extra gives an empty string, as with
   * formId.
   */
  val responseId: String by lazy {
    val value = intent?.extras?.get("responseId")
    requireNotNull(if (value is String) value else "") { "responseId" }
  }


  /**
   * setContentView must run before init, because the view getters used there look up ids in this
   * layout.
   */
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_web_sign_in)
    EventUtils.logEvent(this, 0, "Web Sign In Screen")
    Answers.getInstance()
      .logCustom(
        CustomEvent("Web Sign In Screen")
          .putCustomAttribute("userId", AppUtils.getCurrentUserId(this))
      )
    realm = Realm.getDefaultInstance()
    init()
  }

  /**
   * The order matters: parentViewLists and all listeners need the content view, and
   * mGoogleSignInClient must exist before the sign-in button can be tapped.
   */
  private fun init() {
    val webSignInInteractor: IWebSignInInteractor = WebSignInInteractor()
    mvpPresenter = WebSignInPresenter(
      webSignInInteractor,
      AppSchedulerProvider(),
      CompositeDisposable()
    )
    mvpPresenter.onAttach(this)

    parentViewLists = listOf(
      emptyStateRl,
      loadingRl,
      signInRl,
      accountCreationRl,
      flowRl
    )

    initView()

    setClickListeners()

    initSpinner()

    initGoogleSignInClient()

    signInButton.setSize(SignInButton.SIZE_WIDE)
    signInButton.setColorScheme(SignInButton.COLOR_DARK)
  }

  private fun initView() {
    // Both ids must be non-blank; for example, formId "a" with responseId "" leaves the state at
    // STATE_UNDEFINED and nothing is re-rendered.
    if (!formId.isBlank() && !responseId.isBlank()) {
      setViewState(STATE_SIGN_IN)
    }
  }

  /**
   * Re-renders the layouts, and on entering STATE_FLOW it also builds the step list.
   */
  private fun updateState() {
    renderParentLayout()
    when(state) {
      STATE_FLOW -> initFlow()
    }
  }

  /**
   * Reads an asset JSON whose "industries" and "jobRoles" arrays hold objects with "title" and
   * "code"; if a key is missing, the get or asString call throws.
   */
  private fun initSpinner() {
    val reader = AppUtils.loadJSONFromAssetFile(this@WebSignInActivity, "organization_type_meta.json")
    val jsonResponse = JsonParser().parse(reader).asJsonObject

    val industries = jsonResponse.get("industries").asJsonArray
    val jobRoles = jsonResponse.get("jobRoles").asJsonArray

    val industryTypes = industries.map { OrganizationMeta(title = it.asJsonObject.get("title").asString, code = it.asJsonObject.get("code").asString) }
    val jobRoleTypes = jobRoles.map { OrganizationMeta(title = it.asJsonObject.get("title").asString, code = it.asJsonObject.get("code").asString) }

    organizationNameEt.addTextChangedListener(setupOrganizationTextWatcher)

    // The adapter shows the given hint text, and each item is labelled by its title, or "Untitled"
    // when the item is null.
    industrySp.adapter = object : HintSpinnerAdapter<OrganizationMeta>(this, industryTypes, getString(R.string.web_sign_in_select_industry)) {
      override fun getLabelFor(item: OrganizationMeta?): String {
        return item?.title ?: "Untitled"
      }
    }

    jobRoleSp.adapter = object : HintSpinnerAdapter<OrganizationMeta>(this, jobRoleTypes, getString(R.string.web_sign_in_select_job_role)) {
      override fun getLabelFor(item: OrganizationMeta?): String {
        return item?.title ?: "Untitled"
      }
    }


    industrySp.onItemSelectedListener = object : AdapterView.OnItemSelectedListener{
        override fun onNothingSelected(parent: AdapterView<*>?) {
        }


      // The selected position indexes industryTypes directly, and a fresh JsonObject with title
      // and code replaces the previous choice; it also clears any shown validation errors.
      override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        removeErrorViews()
        industry = JsonObject().apply {
          addProperty("title", industryTypes[position].title)
          addProperty("code", industryTypes[position].code)
        }
      }

     }

    jobRoleSp.onItemSelectedListener = object : AdapterView.OnItemSelectedListener{
        override fun onNothingSelected(parent: AdapterView<*>?) {
        }

        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
          removeErrorViews()
          // Same as the industry listener; the order of the two properties does not change the
          // object's content.
          jobRole = JsonObject().apply {
            addProperty("code", jobRoleTypes[position].code)
            addProperty("title", jobRoleTypes[position].title)
          }
        }
     }


  }


  /**
   * Appends three steps to the shared list, the first ACTIVE and the rest INACTIVE; each step's
   * eventType is what onFlowStateChange matches incoming events against.
   */
  private fun initFlow() {
    val title = getString(R.string.web_sign_in_step_creation)
    val eventType: EventType = EventType.CREATE_UPDATE_USER
    flowHeadingTv.text = getString(R.string.web_sign_in_flow_heading, googleSignInResponseModel.fullName)
    steps.add(StepData(1, title, state = StepState.ACTIVE, eventType = eventType))


    val secondTitle = getString(R.string.web_sign_in_step_sync)
    val eventTypeSecond: EventType = EventType.PUBLISH_FORM
    steps.add(StepData(2, secondTitle, state = StepState.INACTIVE, eventType = eventTypeSecond))

    val thirdTitle = getString(R.string.web_sign_in_flow_finish)
    val eventTypeThird: EventType = EventType.SYNC_RESPONSE
    steps.add(StepData(3, thirdTitle, state = StepState.INACTIVE, eventType = eventTypeThird))


    val adapter = StepsAdapter(steps)

    stepsRv.adapter = adapter
  }

  /**
   * Disposal comes first so the countdown stops before the Realm is closed and the presenter
   * detaches.
   */
  override fun onDestroy() {
    redirectDisposable?.dispose()
    super.onDestroy()
    if (!realm.isClosed) {
      realm.close()
    }
    mvpPresenter.onDetach()
  }

  /**
   * Shows the layout whose id equals state, then sets every other visible container to GONE. For
   * example, with STATE_FLOW, flowRl becomes VISIBLE and a visible signInRl or loadingRl is
   * hidden.
   */
  private fun renderParentLayout() {
    findViewById<RelativeLayout>(state)?.apply {
      if (visibility == View.GONE) {
        visibility = View.VISIBLE
      }
    }
    parentViewLists.forEach {
      if (it.id != state && it.visibility == View.VISIBLE) {
        it.visibility = View.GONE
      }
    }
  }

  private fun setClickListeners() {

    // Launches Google's sign-in UI; the outcome comes back to onActivityResult under
    // GOOGLE_SIGN_IN_REQUEST_CODE.
    signInButton.setOnClickListener {
      val signInIntent = mGoogleSignInClient.signInIntent
      startActivityForResult(signInIntent, GOOGLE_SIGN_IN_REQUEST_CODE)
      EventUtils.logEvent(this, 1, "Google Sign In Clicked")
      Answers.getInstance()
        .logCustom(
          CustomEvent("Google Sign In Clicked")
            .putCustomAttribute("userId", AppUtils.getCurrentUserId(this))
        )
    }


    skipBtn.setOnClickListener {
      finish()
    }

    createAccountBtn.setOnClickListener {
      validateAndSetupOrganization()
    }

  }

  /**
   * Checks the name, then the industry, then the job role, and stops at the first failure with
   * only that error shown. Typing or any spinner selection hides the errors again.
   */
  private fun validateAndSetupOrganization() {
    val organizationName = organizationNameEt.text.toString()
    if (organizationName.isEmpty()) {
      organizationNameErrorTv.visibility = View.VISIBLE
      return
    }
    if (industry == null) {
      industryErrorTv.visibility = View.VISIBLE
      return
    }
    if (jobRole == null) {
        jobRoleErrorTv.visibility = View.VISIBLE
        return
    }

    setViewState(STATE_FLOW)
    // The null checks above make the `!!` hold; the true flag here contrasts with the false passed
    // by the automatic path in onAuthComplete.
    mvpPresenter.onOrganizationDetailsFilled(googleSignInResponseModel,
      true,
      organizationName,
      industry!!,
      jobRole!!,
      formId,
      responseId)
  }

  /**
   * Asks for an ID token for the server client id and for the email; onActivityResult dereferences
   * both with `!!`.
   */
  private fun initGoogleSignInClient() {
    val googleSignInOptions = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
      .requestIdToken(getString(R.string.server_client_id))
      .requestEmail()
      .build()
     mGoogleSignInClient = GoogleSignIn.getClient(this, googleSignInOptions)
  }


  /**
   * A non-null account is turned into the response model, the loading layout is shown and the
   * presenter authenticates. A null account or an ApiException both end in onError.
   */
  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    if (requestCode == GOOGLE_SIGN_IN_REQUEST_CODE) {
      val task = GoogleSignIn.getSignedInAccountFromIntent(data)
      try {
        val signInAccount: GoogleSignInAccount? = task.getResult(ApiException::class.java)
        if ((signInAccount != null)) {
          googleSignInResponseModel = GoogleSignInResponseModel(signInAccount.id!!,
            signInAccount.idToken!!,
            signInAccount.email!!,
            signInAccount.displayName,
            "${signInAccount.photoUrl}")
          // Loading stays visible until the presenter answers through onAuthComplete or onError.
          setViewState(STATE_LOADING)

          mvpPresenter.onGoogleSignIn(googleSignInResponseModel, formId, responseId)
          EventUtils.logEvent(this, 0, "Google Sign In Successful")
          Answers.getInstance()
            .logCustom(CustomEvent("Google Sign In Successful")
              .putCustomAttribute("userId", AppUtils.getCurrentUserId(this))
              .putCustomAttribute("email", googleSignInResponseModel.email)
            )
        } else {
          onError("google sign in failed")
        }
      } catch (e: ApiException) {
        LogUtils.e(TAG, "*** FunctionName: signInResult:failed code=${e.statusCode}", e)
        LogUtils.sendCrashlyticsLogError(e)
        EventUtils.logEvent(this@WebSignInActivity, 1, "Google Sign In Failed")
        Answers.getInstance()
          .logCustom(
            CustomEvent("Google Sign In Failed")
              .putCustomAttribute("userId", AppUtils.getCurrentUserId(this@WebSignInActivity))
              .putCustomAttribute("error", e.message ?: "Unknown")
          )
        onError(e.message ?: "Unknown")
      }
    }
  }

  /**
   * The stored values are read only when the countdown completes, to build the dashboard URL.
   */
  override fun setCallbackData(sessionToken: String, clonedFormId: String) {
    this.webSessionToken = AppUtils.getAuthTokenWithoutPrefix(sessionToken)
    this.webClonedFormId = clonedFormId
  }

  @SuppressLint("CheckResult", "SetTextI18n")
  override fun onSetupComplete() {
    redirectTv.text = getString(R.string.please_wait)
    redirectTv.visibility = View.VISIBLE
    // range(0, 3) mapped by 3 - it gives 3, 2, 1, and zip pairs each with one interval tick, so
    // "3", "2" and "1" seconds show at about one, two and three seconds. When range is exhausted,
    // zip completes and the completion block opens the dashboard.
    redirectDisposable = Observable
      .zip(Observable
        .range(0, 3)
        .map { 3 - it},
        Observable
          .interval(1, TimeUnit.SECONDS),
        BiFunction { offset: Int, _: Long -> offset }
      )
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe({
          if (it < 0) {
            redirectTv.text = ""
            return@subscribe
          }
          redirectTv.text = "Redirecting to web dashboard in $it seconds"
      },{
        it.printStackTrace()
      }, {
        redirectTv.text = ""
        // For example, token "t" and form id "f" give the base URL plus
        // "onboarding/mobile?access_token=t&formId=f".
        val url = "$WEB_SIGN_IN_URL?access_token=$webSessionToken&formId=$webClonedFormId"
        PreferenceUtils.setSharedPreferencesBoolean(this, "refresh_forms_on_demand", true)
        openWebDashboard(url)
      })
    EventUtils.logEvent(this, 1, "Redirecting to web dashboard")
    Answers.getInstance()
      .logCustom(
        CustomEvent("Redirecting to web dashboard")
          .putCustomAttribute("userId", AppUtils.getCurrentUserId(this))
          .putCustomAttribute("email", googleSignInResponseModel.email)
      )
  }

  /**
   * With no argument it opens the bare base URL, as onError does; finish closes this screen right
   * after launching the tab.
   */
  private fun openWebDashboard(url: String = RestClient.getBaseUrl()) {
    CustomTabUtils.openUrl(this@WebSignInActivity, url)
    finish()
  }

  /**
   * For a type where changeFlow() is true, the matching step becomes SUCCESS and the first
   * INACTIVE step becomes ACTIVE. For example, CREATE_UPDATE_USER marks step 1 SUCCESS and
   * activates step 2. SYNC_RESPONSE is handled by its own check, so one event can do both.
   */
  override fun onFlowStateChange(event: SetupEvent) {
    LogUtils.d(TAG, "*** FunctionName:  event: ${event.type}")
    // On Change Flow
    if (event.type.changeFlow()) {
      LogUtils.d(TAG, "*** FunctionName:  event change flow: ${event.type}")
      // `first` throws NoSuchElementException when no step has this type, so initFlow must have
      // built the steps before such an event arrives.
      steps.first { it.eventType == event.type }.apply {
        state = StepState.SUCCESS
      }
      steps.firstOrNull { it.eventType != event.type && it.state == StepState.INACTIVE}?.apply {
        state = StepState.ACTIVE
      }
      stepsRv.adapter?.notifyDataSetChanged()
    }


    if (event.type == EventType.SYNC_RESPONSE) {
      // The event data must hold string fields "sessionToken" and "clonedFormId".
      val sessionToken: String = event.data["sessionToken"].asString
      val clonedFormId: String = event.data["clonedFormId"].asString
      setCallbackData(sessionToken, clonedFormId)
      onSetupComplete()
    }
  }

  override fun getPhoneNumber(): String {
    // Empty when there is no current user or the user has no phone.
    return UserDataOperation(realm).getCurrentUser()?.phone ?: ""
  }

  /**
   * The number is parsed with "IN" as the default region for numbers without a leading "+", and
   * the numeric country code is looked up as "+code". For example, a parsed code 44 returns the
   * looked-up country's code and "44". Any exception falls back to the fixed pair below.
   */
  override fun getCountryDetailsFromPhoneNumber(phoneNumber: String): Pair<String, String> {
    val phoneUtil = PhoneNumberUtil.getInstance()
    return try {
      val phone = phoneUtil.parse(phoneNumber, "IN")
      val code = phone.countryCode
      val country = AppUtils.getCountryFromDialCode(this, "+$code")
      country.code to code.toString()
    } catch (e: Exception) {
      "in" to "91"
    }
  }

  /**
   * Builds a dump copy of the stored response with its answers and question visibility, clears
   * isSampleResponse on it, and serializes it with the Gson instance from ParseUtils.gsonRealm().
   */
  override fun getResponseString(): String {
    val answerDataOperation = AnswerDataOperation(realm)
    val ruleDataOperation = RuleDataOperation(realm)
    val responseDataOperation = ResponseDataOperation(realm)
    val answers = answerDataOperation.getAllAnswerByResponseId(responseId)
    val questions = ruleDataOperation.getQuestionVisibilityStatusByResponseId(responseId)
    val response = responseDataOperation.getUnmanagedResponseForDump(responseDataOperation.getResponseByResponseId(responseId), answers, questions)
    response.isSampleResponse = false
    return ParseUtils.gsonRealm().toJson(response)
  }

  override fun getMobileAuthToken(): String {
    return AppUtils.getUserAuthToken(this)
  }


  /**
   * Every layout change in this class goes through here, so state and the shown layout stay in
   * step.
   */
  private fun setViewState(state: Int) {
    this.state = state
    updateState()
  }


  // Presenter callbacks
  override fun onAuthComplete(loginSuccessful: Boolean) {
    // On success, shows the account card and moves to organization creation. Otherwise it skips
    // the form, goes straight to the flow and lets the presenter set up with a generated name and
    // no industry or job role.
    if (loginSuccessful) {
      accountUsernameTv.text = googleSignInResponseModel.fullName ?: "Untitled"
      accountUserEmailTv.text = googleSignInResponseModel.email
      val profileImage: String? = googleSignInResponseModel.imageLink
      // Loaded only for a non-empty link; the profile drawable shows while loading and when
      // loading fails.
      if (profileImage != null && profileImage.isNotEmpty()) {
        Picasso.with(this)
          .load(profileImage)
          .fit()
          .centerCrop()
          .placeholder(R.drawable.ic_user_profile)
          .error(R.drawable.ic_user_profile)
          .into(accountImageLinkIv)
      }
      setViewState(STATE_SIGN_IN_CREATE)
    } else {
        setViewState(STATE_FLOW)
        // Falls back to the email if the Google account has no display name.
        val organizationName = "${googleSignInResponseModel.fullName ?: googleSignInResponseModel.email}'s Organization"
        mvpPresenter.onOrganizationDetailsFilled(
            googleSignInResponseModel,
            false,
            organizationName,
            formId = formId,
            responseId = responseId
        )
    }
  }

  /**
   * Reports the error with the email when known, then shows the empty state and opens the base
   * dashboard URL, so any error ends this screen.
   */
  override fun onError(e: String?) {
    LogUtils.d(TAG, "*** FunctionName:  $e")
    // The isInitialized check lets an error before sign-in report "Unknown" instead of throwing on
    // the lateinit model.
    val email = try {
      if (::googleSignInResponseModel.isInitialized) googleSignInResponseModel.email else "Unknown"
    } catch (exception: Exception) {
      "Unknown"
    }
    EventUtils.logEvent(this, 1, "Web Sign in Error")
    Answers.getInstance().logCustom(
        CustomEvent("Web Sign in Error")
            .putCustomAttribute("userId", AppUtils.getCurrentUserId(this))
            .putCustomAttribute("email", email)
            .putCustomAttribute("error", e ?: "Unknown")
    )
    setViewState(STATE_EMPTY)
    openWebDashboard()
  }

  /**
   * Hides all three validation messages at once, whichever field caused them.
   */
  private fun removeErrorViews() {
    organizationNameErrorTv.visibility = View.GONE
    jobRoleErrorTv.visibility = View.GONE
    industryErrorTv.visibility = View.GONE
  }

  /**
   * Only onTextChanged acts; any edit of the organization name clears the validation messages.
   */
  private val setupOrganizationTextWatcher = object : TextWatcher {
    override fun afterTextChanged(s: Editable?) {

    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
      removeErrorViews()
    }
  }
}
