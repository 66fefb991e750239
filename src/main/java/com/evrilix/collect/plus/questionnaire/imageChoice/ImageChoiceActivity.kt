/*
 * Shows a question's image options as a list, lets the user pick one or several, and saves the
 * picks through a presenter. onCreate runs initialize, which builds the presenter, opens Realm and
 * loads the question. It then asks the presenter to build the option list, which comes back
 * through initAndSetAdapter. Option clicks go from the adapter's click subject to the presenter,
 * which answers through updateOptions. The save button runs performSave, and saveSuccess or
 * ruleCompuatationFailed then finishes with RESULT_OK. The Realm opened in initialize backs every
 * data operation handed out by the getters and is closed in onDestroy.
 */
package com.evrilix.collect.plus.questionnaire.imageChoice

import android.annotation.SuppressLint
import android.app.Activity
import android.app.ProgressDialog
import android.app.SearchManager
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.support.design.widget.Snackbar
import android.support.v4.content.ContextCompat
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.SearchView
import android.support.v7.widget.Toolbar
import android.text.Html
import android.text.Spanned
import android.util.Log
import android.view.Menu
import android.view.View
import com.evrilix.collect.plus.R
import com.evrilix.collect.plus.base.BaseActivity
import com.evrilix.collect.plus.data.dataOperation.AnswerDataOperation
import com.evrilix.collect.plus.data.dataOperation.FormDataOperation
import com.evrilix.collect.plus.data.dataOperation.RuleDataOperation
import com.evrilix.collect.plus.data.dataOperation.interfaces.IRuleDataOperation
import com.evrilix.collect.plus.data.model.Question
import com.evrilix.collect.plus.questionnaire.imageChoice.model.OptionState
import com.evrilix.collect.plus.questionnaire.imageChoice.model.toSelectedOptionsList
import com.evrilix.collect.plus.questionnaire.imageChoice.model.validate
import com.evrilix.collect.plus.util.DividerItemDecoration
import com.evrilix.collect.plus.util.LogUtils
import com.evrilix.collect.plus.util.PreferenceUtils
import com.evrilix.collect.plus.util.rx.AppSchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import io.realm.Realm
import android.widget.TextView

class ImageChoiceActivity : BaseActivity(), IImageChoiceView {

    //**************************************************
    //          Variable initialization
    //**************************************************

    val formId by lazy {
        // Casting a missing (null) extra to String throws, so an absent or non-String "formId"
        // falls back to an empty string; the other String extras below follow the same pattern.
        try {
            intent?.extras?.get("formId") as String
        } catch (e: Exception) {
           ""
        }
    }

    val questionId by lazy {
        try {
            intent?.extras?.get("objectId") as String
        } catch (e: Exception) {
           ""
        }
    }

    val responseId by lazy {
        try {
            intent?.extras?.get("responseId") as String
        } catch (e: Exception) {
           ""
        }
    }

    val sessionId by lazy {
        try {
            intent?.extras?.get("sessionId") as String
        } catch (e: Exception) {
           ""
        }
    }

    val questionTypeCode by lazy {
        try {
            intent?.extras?.get("questionTypeCode") as String
        } catch (e: Exception) {
           ""
        }
    }

    val groupId: String by lazy {
        try {
            intent?.extras?.get("groupId") as String
        } catch (e: Exception) {
            ""
        }
    }

    val groupLabelId: String by lazy {
        try {
            intent?.extras?.get("groupLabelId") as String
        } catch (e: Exception) {
            ""
        }
    }

    val groupLabelQuestionId: String by lazy {
        try {
            intent?.extras?.get("groupLabelQuestionId") as String
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * A missing or non-Boolean "isParent" extra yields false.
     */
    val isParentList by lazy {
        try {
            intent?.extras?.get("isParent") as Boolean
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Unlike the other extras, a missing value throws, and only when first read; performSave is
     * the only reader, so the failure appears at save time rather than on start.
     */
    val responseVersionNumber: Int by lazy {
        try {
            intent?.extras?.get("responseVersionNumber") as Int
        } catch (e: Exception) {
            throw IllegalArgumentException("responseVersionNumber")
        }
    }

    /**
     * Falls back to the fixed seed 5005 when "mRandomSeed" is absent; getRandomSeed hands this
     * value to the presenter.
     */
    val randomizeSeed by lazy {
        try {
            intent?.extras?.get("mRandomSeed") as Int
        } catch (e: Exception) {
            5005
        }
    }

    /**
     * These views resolve lazily on first access, so they must not be touched before
     * setContentView in onCreate; the !! throws if the layout lacks the id.
     */
    private val main_content by lazy { findViewById<View>(R.id.main_content)!! }
    private val singleChoiceBanner by lazy { findViewById<View>(R.id.singleChoiceBanner)!! }
    private val singleChoiceBannerText by lazy { findViewById<TextView>(R.id.singleChoiceBannerText)!! }
    private val multiChoiceBanner by lazy { findViewById<View>(R.id.multiChoiceBanner)!! }
    private val rvImageChoice by lazy { findViewById<EmptySupportRecyclerView>(R.id.rvImageChoice)!! }
    private val emptyScreenLayout by lazy { findViewById<View>(R.id.emptyScreenLayout)!! }
    private val emptyScreenText by lazy { findViewById<TextView>(R.id.emptyScreenText)!! }
    private val fabScrollToBottom by lazy { findViewById<View>(R.id.fabScrollToBottom)!! }
    private val tv_num_minimum by lazy { findViewById<TextView>(R.id.tv_num_minimum)!! }
    private val tv_num_maximum by lazy { findViewById<TextView>(R.id.tv_num_maximum)!! }
    private val tv_num_selected by lazy { findViewById<TextView>(R.id.tv_num_selected)!! }

    /**
     * Holds only the adapter click subscription made in initAndSetAdapter and is disposed in
     * onDestroy; the presenter gets its own CompositeDisposable.
     */
    val disposable = CompositeDisposable()
    var isSingleChoice: Boolean = false

    var mQuestion: Question? = null
    private lateinit var mRealm: Realm
    lateinit var mRuleDataOperation: IRuleDataOperation
    lateinit var mAnswerDataOperation: AnswerDataOperation
    lateinit var formDataOperation: FormDataOperation
    lateinit var progressDialog: ProgressDialog
    lateinit var mImageChoiceAdapter: ImageChoiceAdapter

    /**
     * Options without the trailing save row; updateOptions replaces it with the presenter's list
     * and performSave reads it.
     */
    var optionsList = arrayListOf<OptionState>()

    private lateinit var mImageChoicePresenter: ImageChoicePresenter<IImageChoiceView, IImageChoiceInteractor>

    lateinit var visibleQuestions: List<Question>

    /**
     * Cleared by renderEmptyScreen and read in onCreateOptionsMenu to hide the search item.
     */
    private var shouldShowSearch = true

    companion object {
        const val TAG = "ImageChoiceActivity"
    }

    //**************************************************
    //          Lifecycle methods
    //**************************************************
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_image_choice)
        initialize()
    }

    fun initialize() {
        // The presenter is attached first because setupVisibleQuestions, a few lines later,
        // already calls into it.
        mImageChoicePresenter = ImageChoicePresenter(
                ImageChoiceInteractor(),
                AppSchedulerProvider(),
                CompositeDisposable())
        mImageChoicePresenter.onAttach(this)

        // This single Realm instance backs all three data operations and the copyFromRealm in
        // getVisibleQuestionsList.
        mRealm = Realm.getDefaultInstance()

        mRuleDataOperation = RuleDataOperation(mRealm)
        mAnswerDataOperation = AnswerDataOperation(mRealm)
        formDataOperation = FormDataOperation(mRealm)
        mImageChoiceAdapter = ImageChoiceAdapter()
        // Null when the question is missing or inactive, which makes checkValidIntent finish the
        // activity.
        mQuestion = formDataOperation.getQuestionByIdIfActive(questionId)

        // Runs before checkValidIntent, so visible questions are loaded even when the activity is
        // about to finish.
        setupVisibleQuestions()
        setToolbar()
        setOrientation()
        // checkValidIntent must run first: it sets isSingleChoice, which picks the banner here and
        // is used later by the adapter and the save logic.
        if (checkValidIntent()) {
            if (isSingleChoice) {
                singleChoiceBanner.visibility = View.VISIBLE
                singleChoiceBannerText.setText(htmlFormatted(getString(R.string.select_any_one)))
            } else {
                multiChoiceBanner.visibility = View.VISIBLE
            }
            // Previously saved answers for this response, question, group and group label are read
            // from Realm and passed in with the question id.
            mImageChoicePresenter.initAdapter(questionId, formDataOperation,
                    mImageChoicePresenter.getAnsweredList(mAnswerDataOperation, mRealm, responseId, questionId, groupId.nullSafeString(), groupLabelId))
        }
    }

    //**************************************************
    //          Interface methods
    //**************************************************
    private fun setupVisibleQuestions() {
        visibleQuestions = mImageChoicePresenter.getVisibleQuestions(formId, groupId.nullSafeString(), groupLabelId.nullSafeString(), responseId)
    }

    override fun getVisibleQuestionsList(): List<Question> {
        // Returns unmanaged copies, so callers can use them without touching the managed Realm
        // objects.
        return mRealm.copyFromRealm(visibleQuestions)
    }

    private fun checkValidIntent(): Boolean {
        // A missing responseId extra also lands here, because it falls back to an empty string.
        if (responseId.isEmpty()) {
            finish()
            return false
        } else {
            if (mQuestion != null) {
                isSingleChoice = isSingleChoice(mQuestion as Question)
            } else {
                finish()
                return false
            }
        }
        return true
    }

    private fun setToolbar() {
        val toolbar = findViewById<View>(R.id.toolbar) as Toolbar
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        // The title is null if the question was not found; checkValidIntent then finishes the
        // activity anyway.
        toolbar.title = mQuestion?.title
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white)
        toolbar.setNavigationOnClickListener { onBackPressed() }
    }

    @SuppressLint("RestrictedApi")
    override fun renderEmptyScreen() {
        multiChoiceBanner.visibility = View.GONE
        singleChoiceBanner.visibility = View.GONE
        rvImageChoice.visibility = View.GONE
        emptyScreenLayout.visibility = View.VISIBLE
        emptyScreenText.text = getString(R.string.no_options_available)
        // Only affects the search item when onCreateOptionsMenu reads this flag.
        shouldShowSearch = false
        fabScrollToBottom.visibility = View.GONE
    }

    override fun showLoading() {
        if (!isFinishing) {
            // progressDialog is assigned only here, so hideLoading depends on showLoading having
            // run first.
            progressDialog = ProgressDialog.show(this, "", getString(R.string.please_wait), true)
            progressDialog.setCancelable(false)
            progressDialog.show()
        }
    }

    override fun hideLoading() {
        if (progressDialog.isShowing) {
            progressDialog.dismiss()
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initAndSetAdapter(adapterItems: ArrayList<OptionState>) {
        // Captions default to enabled when the question or its settings are absent.
        val captionsEnabled = mQuestion?.settings?.isCaptionsEnabled ?: true

        // Copied before the save row is appended below, so optionsList never holds that row while
        // adapterItems, the list given to the adapter, does.
        optionsList.addAll(adapterItems)

        val minLimit = getMinLimit(mQuestion)
        val maxLimit = getMaxLimit(mQuestion)

        // Item type 201 is the save button row at the end of the list
        adapterItems.add(OptionState(null, false, false, 201))

        // Int.MIN_VALUE is the "no minimum" sentinel produced by getMinLimit for an absent or
        // unparsable setting.
        if (minLimit == Int.MIN_VALUE) {
            tv_num_minimum.visibility = View.GONE
        } else {
            tv_num_minimum.text = getString(R.string.minimum_choices) + ": $minLimit"
        }

        if (maxLimit == Int.MAX_VALUE) {
            // With no maximum, the label shows the number of non-null options; for example, 6
            // options display as ": 6".
            val tempSize = optionsList.filterNotNull().size.toString()
            tv_num_maximum.text = getString(R.string.maximum_choices) + ": $tempSize"
        } else {
            tv_num_maximum.text = getString(R.string.maximum_choices) + ": $maxLimit"
        }

        mImageChoiceAdapter.setChoiceOptionsList(adapterItems, true, false, 0, -1, -1)
        // Runs after the list is set so the count includes answers restored from earlier saves.
        setNumSelected()
        mImageChoiceAdapter.setHasStableIds(true)
        mImageChoiceAdapter.setCaptionsEnabled(captionsEnabled)
        mImageChoiceAdapter.setIsSingleChoice(isSingleChoice)

        val layoutManager = LinearLayoutManager(this)
        rvImageChoice.setEmptyView(emptyScreenLayout)
        rvImageChoice.layoutManager = layoutManager
        rvImageChoice.adapter = mImageChoiceAdapter
        val dividerItemDecoration = DividerItemDecoration(this, 1, null)
        rvImageChoice.addItemDecoration(dividerItemDecoration)
        rvImageChoice.itemAnimator?.changeDuration = 0L

        // Each emission is a pair: the first value is the item type and the second is the option
        // position for option rows or the clicked view id for buttons.
        disposable.add(mImageChoiceAdapter.getItemClickSubject().subscribe({
            // Item type 200 is an option row; anything else is a button
            if (it.first == 200) {
                mImageChoicePresenter.handleOptionClick(it.second, isSingleChoice)
            } else {
                // Any button other than save cancels and closes without saving.
                if (it.second == R.id.btn_save) {
                    performSave()
                } else {
                    setResult(Activity.RESULT_CANCELED)
                    finish()
                }
            }
        }, { e ->
            LogUtils.sendCrashlyticsLogError(e)
            Log.d(TAG, "Error: $e", e)
        }))

        fabScrollToBottom.setOnClickListener {
            // The last index is the save row appended above.
            rvImageChoice.smoothScrollToPosition(adapterItems.size - 1)
        }

        rvImageChoice.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            @SuppressLint("RestrictedApi")
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // The FAB hides once the last row, the save row, is visible.
                if (layoutManager.findLastVisibleItemPosition() == layoutManager.itemCount - 1) {
                    fabScrollToBottom.visibility = View.GONE
                } else
                    fabScrollToBottom.visibility = View.VISIBLE

                super.onScrolled(recyclerView, dx, dy)
            }
        })
    }

    private fun setNumSelected() {
        val numSelected = mImageChoiceAdapter.getNumSelected().toInt()

        if (numSelected < 1) {
            tv_num_selected.text = getString(R.string.no_option_selected)
        } else {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N)
                // Picks the plural form for the count and formats it in; for example, 3 uses the
                // quantity matching 3 with 3 substituted, and the result is parsed as HTML.
                tv_num_selected.text = Html.fromHtml(resources.getQuantityString(R.plurals.images_selected, numSelected, numSelected), Html.FROM_HTML_MODE_LEGACY)
            else
                @Suppress("DEPRECATION")
                tv_num_selected.text = Html.fromHtml(resources.getQuantityString(R.plurals.images_selected, numSelected, numSelected))
        }
    }

    private fun getMaxLimit(question: Question?): Int {
        // An absent or unparsable maximum becomes Int.MAX_VALUE; for example, "abc" gives no upper
        // limit.
        return question?.settings?.maxLimit?.safeInt() ?: Int.MAX_VALUE
    }

    private fun getMinLimit(question: Question?): Int {
        // safeInt(true) maps a parse failure to Int.MIN_VALUE, the same as an absent minimum.
        return question?.settings?.minLimit?.safeInt(true) ?: Int.MIN_VALUE
    }

    private fun String.safeInt(isMinimum: Boolean = false): Int {
        return try {
            Integer.parseInt(this)
        } catch (e: NumberFormatException) {
            if (isMinimum) return Int.MIN_VALUE
            Int.MAX_VALUE
        }
    }

    private fun isSingleChoice(question: Question): Boolean {
        // True when settings exist and either the flag is set or maxLimit parses to exactly 1; for
        // example, maxLimit "1" with the flag false still counts as single choice.
        return question?.settings.isNotNull() &&
                (question?.settings?.isSingleChoice == true || question?.settings?.maxLimit?.safeInt() == 1)
    }

    override fun updateOptions(optionsWithState: ArrayList<OptionState>, isChecked: Boolean, position: Int, previousPosition: Int, selectedPosition: Int) {
        // Keeps the presenter's latest selection state so performSave saves what the user sees.
        optionsList = optionsWithState

        if (mQuestion.isNotNull() && isSingleChoice(mQuestion as Question)) {
            // In single choice the checked state is always passed as true, regardless of
            // isChecked.
            mImageChoiceAdapter.setChoiceOptionsList(optionsWithState, false, true, position, previousPosition, selectedPosition)
        } else {
            mImageChoiceAdapter.setChoiceOptionsList(optionsWithState, false, isChecked, position, previousPosition, selectedPosition)
        }

        setNumSelected()
    }

    private fun performSave() {
        val minLimit = getMinLimit(mQuestion)
        val maxLimit = getMaxLimit(mQuestion)
        // The first pair value is the pass flag and the second is the error that is passed to
        // onError.
        val isWithinLimit = mImageChoicePresenter.isWithinLimits(minLimit, maxLimit)

        // Single-choice questions skip this presenter check but still go through validate below.
        if (!isSingleChoice && !isWithinLimit.component1()) {
            onError(isWithinLimit.component2())
            return
        }
        val options = optionsList.toSelectedOptionsList()

        if (options.validate(minLimit, maxLimit, mQuestion)) {
            // mQuestion is non-null here: the save button exists only after checkValidIntent
            // confirmed the question and initAdapter ran.
            mImageChoicePresenter.saveChoiceOptions(options,
                    responseId, questionId, questionTypeCode, sessionId, groupLabelQuestionId,
                    groupLabelId.nullSafeString(), groupId.nullSafeString(), responseVersionNumber, isParentList, mQuestion!!.isMandatory)
        } else {
            onError(getString(R.string.save_error))
        }
    }

    override fun saveSuccess(answerText: String) {
        setResult(Activity.RESULT_OK, Intent())
        finish()
    }

    /**
     * A rule computation failure also returns RESULT_OK with an empty Intent, so the caller cannot
     * tell it apart from a success by result code.
     */
    override fun ruleCompuatationFailed(answerText: String) {
        setResult(Activity.RESULT_OK, Intent())
        finish()
    }

    override fun onError(messageResId: Int) {
        super.onError(messageResId)
    }

    override fun onError(s: String?) {
        // A null message shows an empty snackbar.
        showSnackbar(s ?: "")
    }

    //**************************************************
    //          Utility methods
    //**************************************************

    private fun showSnackbar(message: String) {
        // The action's empty handler only gives the user an OK button; tapping an action dismisses
        // the snackbar.
        val snack = Snackbar.make(main_content, message, Snackbar.LENGTH_LONG).setAction(R.string.button_ok) {}
        snack.setActionTextColor(ContextCompat.getColor(this, R.color.SC))
        snack.show()
    }

    //**************************************************
    //          Lifecycle methods
    //**************************************************

    override fun onDestroy() {
        super.onDestroy()
        // After the Realm is closed, the data operations and visibleQuestions can no longer be
        // used.
        if (!disposable.isDisposed) disposable.dispose()
        if (!mRealm.isClosed) mRealm.close()
    }

    fun setOrientation() {
        // "Landscape" is matched ignoring case; any other stored value, or none, gives sensor
        // portrait.
        requestedOrientation = if (PreferenceUtils.getSharedPreferences(this, "orientation").equals("Landscape", true))
            ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE else ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
    }

    //****************************************************
    //              Option menu methods
    //****************************************************

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_search, menu)

        val item = menu?.findItem(R.id.action_search)
        // Hidden after renderEmptyScreen has cleared shouldShowSearch.
        item?.setVisible(shouldShowSearch)

        val manager = getSystemService(Context.SEARCH_SERVICE) as SearchManager
        val searchView = item?.actionView as SearchView

        searchView.setSearchableInfo(manager.getSearchableInfo(componentName))
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextChange(query: String?): Boolean {
                // The empty-view text is updated with the query before filtering, so an empty
                // result names what was searched.
                rvImageChoice.setEmptyViewText(emptyScreenText, getString(R.string.no_match_found_query, query))
                // A null query filters with an empty string.
                mImageChoiceAdapter.filter(query ?: "")
                return true
            }

            override fun onQueryTextSubmit(query: String?): Boolean {
                // Submitting does not filter again; filtering already happened on each text
                // change.
                rvImageChoice.setEmptyViewText(emptyScreenText, getString(R.string.no_match_found_query, query))
                return true
            }
        })

        return super.onCreateOptionsMenu(menu)
    }

    private fun <T> T?.isNotNull(): Boolean {
        return this != null
    }

    override fun getFormDao(): FormDataOperation {
        return formDataOperation
    }

    override fun getRuleDao(): IRuleDataOperation {
        return mRuleDataOperation
    }

    override fun getRandomSeed(): Int {
        return randomizeSeed
    }

    override fun getQuestionGroupId(): String {
        // groupId is a non-null String, so nullSafeString returns it unchanged, including when it
        // is empty.
        return groupId.nullSafeString()
    }

    override fun getQuestionGroupLabelId(): String {
        return groupLabelId.nullSafeString()
    }

    override fun getAnswerDataOperation(): AnswerDataOperation {
        return mAnswerDataOperation
    }

    private fun String?.nullSafeString(): String {
        // Maps null to an empty string and returns any other value unchanged, since an empty input
        // already is "".
        return if (this == null || this.isEmpty()) "" else this
    }

    private fun htmlFormatted(str: String): Spanned {
        // FROM_HTML_MODE_LEGACY needs API 24 (N); older devices use the one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(str, Html.FROM_HTML_MODE_LEGACY)
        } else {
            @Suppress("DEPRECATION") // for lower version of API
            return Html.fromHtml(str)
        }
    }

}
