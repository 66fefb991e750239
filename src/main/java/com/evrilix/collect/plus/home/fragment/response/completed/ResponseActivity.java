/*
 * Screen listing the completed responses of one form, chosen by the "formId", "formTitle" and
 * "mode" intent extras. onCreate binds the views and opens a Realm, then builds data operations
 * over it and a ResponseActivityPresenter, which loads the first results and the online or offline
 * count. Search text is debounced and passed to the presenter, and onResume rebuilds filters from
 * preferences and fetches again. The activity keeps three RealmResults with change listeners: the
 * main list refreshes the adapter, and the online and offline sets refresh the count text.
 * onDestroy detaches all listeners and the search subscription before closing the Realm.
 */
package com.evrilix.collect.plus.home.fragment.response.completed;

import android.content.Context;
import android.content.Intent;
import com.evrilix.collect.plus.filter.response.ResponseFilterActivity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jakewharton.rxbinding2.widget.RxTextView;
import com.evrilix.collect.plus.R;
import com.evrilix.collect.plus.configuration.BootstrapApplication;
import com.evrilix.collect.plus.data.dataOperation.FormDataOperation;
import com.evrilix.collect.plus.data.dataOperation.ResponseDataOperation;
import com.evrilix.collect.plus.data.dataOperation.interfaces.IFormDataOperation;
import com.evrilix.collect.plus.data.dataOperation.interfaces.IResponseDataOperation;
import com.evrilix.collect.plus.data.model.Response;
import com.evrilix.collect.plus.start.SuperActivity;
import com.evrilix.collect.plus.util.ActivityUtils;
import com.evrilix.collect.plus.util.LogUtils;
import com.evrilix.collect.plus.util.PreferenceUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.realm.RealmChangeListener;
import io.realm.RealmResults;
import io.realm.Realm;

import java.util.concurrent.TimeUnit;

/**
 * Shows all the completed responses
 */
public class ResponseActivity extends SuperActivity implements IResponseView, RealmChangeListener {

    /**
     * Values of the MODE extra. The presenter maps offline, online and all to which sync states a
     * fetch includes; any other value leaves both flags false.
     */
    public static final String MODE_OFFLINE = "modeOffline";
    public static final String MODE_ONLINE = "modeOnline";
    public static final String MODE_ALL = "modeAll";
    public static final String MODE = "mode";
    private final String TAG = ResponseActivity.class.getSimpleName();
    @BindView(R.id.toolbarTitle)
    TextView toolbarTitleTextView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.registrationRecyclerView)
    RecyclerView responseRecyclerView;
    @BindView(R.id.searchCancelImageView)
    ImageView searchCancelImageView;
    @BindView(R.id.searchEditText)
    EditText searchEditText;
    @BindView(R.id.noResponseLayout)
    LinearLayout noResponseLayout;
    @BindView(R.id.main_layout)
    RelativeLayout mainLayout;
    @BindView(R.id.noResponseExist)
    TextView noResponseExist;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    /**
     * Both count setters write this same view, so whichever ran last is what shows.
     */
    @BindView(R.id.responseCountTextView)
    TextView responseCountTextView;
    @BindView(R.id.syncResponsesTextView)
    TextView syncResponsesTextView;
    /**
     * Opened in onCreate, handed to both data operations and returned by getRealm, and closed in
     * onDestroy after its results lose their listeners.
     */
    private Realm realm;
    private IResponseActivityPresenter mResponseActivityPresenter;
    private ResponseRecyclerViewAdapter mResponseRecyclerViewAdapter;
    private Disposable textWatcherSubscription;
    private InputMethodManager mInputMethodManager;
    private IResponseDataOperation mResponseDataOperation;
    private IFormDataOperation mFormDataOperation;
    private String mFormId;
    private String mFormTitle;
    private String mDisplayMode;
    /**
     * Results of the latest filtered fetch. This activity is their change listener, and
     * setResponseList moves that listener whenever the list is replaced.
     */
    private RealmResults<Response> mResponses;
    /**
     * Online and offline result sets that only drive the count text and the sync button, each
     * refreshed by its own listener.
     */
    private RealmResults<Response> mOnlineResponses;
    private RealmResults<Response> mOfflineResponses;
    private ActivityUtils mActivityUtils;


    /**
     * ButterKnife.bind must run before initialize, which uses the bound toolbar and search box.
     * The Realm must also exist first, because the data operations are built over it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_response);
        ButterKnife.bind(this);
        realm = Realm.getDefaultInstance();
        initialize();
    }

    /**
     * Missing extras leave the matching field null, and a missing intent leaves all three unset.
     */
    private void setIntentValues() {
        Intent intent = getIntent();
        if (null != intent) {
            mFormId = intent.getStringExtra("formId");
            mFormTitle = intent.getStringExtra("formTitle");
            mDisplayMode = intent.getStringExtra(MODE);
        }
    }

    /**
     * Order matters here. Intent values come first because the toolbar title needs mFormTitle.
     * Data operations must exist before createResponseActivity, because the presenter calls
     * getResponseDataOperation at once. The presenter field is set before that call because
     * setOfflineResponses calls back into it.
     */
    public void initialize() {
        setIntentValues();
        mActivityUtils = new ActivityUtils(this);
        setToolbar();
        setOrientation();
        mFormDataOperation = new FormDataOperation(realm);
        mResponseDataOperation = new ResponseDataOperation(realm);
        mResponseActivityPresenter = new ResponseActivityPresenter(this);
        mResponseActivityPresenter.createResponseActivity();
        mInputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        initialiseTextListener();
        searchEditText.setHint(R.string.search_response_notes);
    }

    private void setToolbar() {
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar()
                    .setDisplayShowTitleEnabled(false);
        }
        // The title is a format string with the form title filled into its placeholder.
        toolbarTitleTextView.setText(getString(R.string.response_title_placeholder, mFormTitle));
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white);
        toolbar.setNavigationOnClickListener(view -> {
            onBackPressed();
        });
    }

    /**
     * Each keystroke toggles the cancel icon at once, since map runs before debounce. The fetch
     * waits until typing pauses for 500 ms: typing "abc" quickly shows the icon three times but
     * queries only "abc". RxBinding also emits the current text on subscribe, so this starts with
     * one empty-query fetch. observeOn brings the debounced value back to the main thread before
     * views and the Realm are touched. An error is only logged and ends the stream, after which
     * typing no longer fetches.
     */
    private void initialiseTextListener() {
        textWatcherSubscription = RxTextView.textChanges(searchEditText)
                .map(value -> mResponseActivityPresenter.showHideCancelImageView(value))
                .debounce(500L,
                        TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(value -> {
                            // Reads the box again instead of using the mapped value; after the
                            // pause both hold the same text.
                            mResponseActivityPresenter.fetchResponsesFromDatabase(searchEditText.getText()
                                                                                          .toString());
                        },
                        e -> LogUtils.d(TAG, "*** FunctionName: initialiseTextListener()" + e.toString()));
    }

    /**
     * Emptying the text fires the watcher above: the cancel icon hides and, after the debounce, an
     * empty-query fetch restores the unsearched list.
     */
    @OnClick(R.id.searchCancelImageView)
    public void clearSearchEditText() {
        searchEditText.setText("");
        searchEditText.clearFocus();
        hideKeyboard();
    }

    /**
     * Filters are re-read on every resume, so changes made in ResponseFilterActivity apply on
     * return. On first start this runs after the fetch in createResponseActivity, so the list is
     * fetched twice.
     */
    @Override
    public void onResume() {
        super.onResume();
        mResponseActivityPresenter.fillHashMapWithFilterValuesAndFetch();
    }

    /**
     * Leaving the screen always clears the search box and hides the keyboard.
     */
    @Override
    public void onPause() {
        super.onPause();
        clearSearchEditText();
    }

    /**
     * Listeners are removed and the search stream disposed before realm.close, so no callback runs
     * against results of a closed Realm; super.onDestroy comes last.
     */
    @Override
    public void onDestroy() {
        unSubscribeTextListenerSubscription();
        if (null != mResponses) {
            mResponses.removeAllChangeListeners();
        }
        if (null != mOfflineResponses) {
            mOfflineResponses.removeAllChangeListeners();
        }
        if (null != mOnlineResponses) {
            mOnlineResponses.removeAllChangeListeners();
        }
        realm.close();
        super.onDestroy();
    }

    private void unSubscribeTextListenerSubscription() {
        if (null != textWatcherSubscription) {
            if (!textWatcherSubscription.isDisposed()) {
                textWatcherSubscription.dispose();
            }
        }
    }

    /**
     * Sets the count and sync button now and again on every change to the offline set. For
     * example, when an upload empties the set the count drops to 0 and the presenter hides the
     * button.
     */
    @Override
    public void setOfflineResponses(RealmResults<Response> offlineResponses) {
        mOfflineResponses = offlineResponses;
        setOfflineCountTextView(mOfflineResponses.size());
        mResponseActivityPresenter.setSyncResponseButton(mOfflineResponses.size());
        mOfflineResponses.addChangeListener(responses -> {
            setOfflineCountTextView(mOfflineResponses.size());
            mResponseActivityPresenter.setSyncResponseButton(mOfflineResponses.size());
        });
    }

    /**
     * Online responses only update the count text; the sync button depends on the offline set
     * alone.
     */
    @Override
    public void setOnlineResponses(RealmResults<Response> onlineResponses) {
        mOnlineResponses = onlineResponses;
        setOnlineCountTextView(mOnlineResponses.size());
        mOnlineResponses.addChangeListener(responses -> setOnlineCountTextView(mOnlineResponses.size()));
    }

    /**
     * The presenter decides whether to start: it checks for a running upload, for local responses
     * and for a network connection.
     */
    @OnClick(R.id.syncResponsesTextView)
    public void onSyncResponsesClicked() {
        mResponseActivityPresenter.startResponseUploadService();
    }

    @Override
    public void showSyncResponsesButton(int offlineResponsesCount) {
        syncResponsesTextView.setVisibility(View.VISIBLE);
        // The count is appended in parentheses with spaces around it, so 3 offline responses add "
        // (3) " to the button text.
        syncResponsesTextView.setText(getString(R.string.sync_responses).concat(" (" + offlineResponsesCount + ") "));
    }

    @Override
    public void hideSyncResponsesButton() {
        syncResponsesTextView.setVisibility(View.GONE);
    }

    @Override
    public IResponseDataOperation getResponseDataOperation() {
        return mResponseDataOperation;
    }

    @Override
    public IFormDataOperation getFormDataOperation() {
        return mFormDataOperation;
    }

    @Override
    public void showProgressBar() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgressBar() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void hideCancelSearchImageView() {
        searchCancelImageView.setVisibility(View.GONE);
    }

    @Override
    public void showCancelSearchImageView() {
        searchCancelImageView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideKeyboard() {
        mInputMethodManager.hideSoftInputFromWindow(searchEditText.getWindowToken(), 0);
    }

    /**
     * The old results drop this listener before the new ones take it. Without that, results of an
     * earlier search would keep calling onChange and refreshing the adapter.
     */
    @Override
    public void setResponseList(RealmResults<Response> responses) {
        if (mResponses != null) {
            mResponses.removeChangeListener(this);
        }
        mResponses = responses;
        mResponses.addChangeListener(this);
    }

    @Override
    public void showRecyclerViewAndHideNoResponse() {
        responseRecyclerView.setVisibility(View.VISIBLE);
        noResponseLayout.setVisibility(View.GONE);
    }

    @Override
    public void hideRecyclerViewAndShowNoResponse() {
        responseRecyclerView.setVisibility(View.GONE);
        noResponseLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public RealmResults<Response> getResponses() {
        return mResponses;
    }

    /**
     * Builds a fresh vertical layout manager and adapter on each call. The presenter calls this
     * after every successful fetch, so each fetch replaces the adapter; the adapter receives this
     * activity as both context and IResponseView.
     */
    @Override
    public void setResponseRecyclerViewAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        responseRecyclerView.setLayoutManager(layoutManager);
        mResponseRecyclerViewAdapter = new ResponseRecyclerViewAdapter(this, this);
        responseRecyclerView.setAdapter(mResponseRecyclerViewAdapter);
    }

    /**
     * Realm calls this when mResponses changes. An existing adapter is told to redraw; if none
     * exists yet, one is built.
     */
    @Override
    public void onChange(Object responses) {
        LogUtils.d(TAG, "*** FunctionName: onChange(): Size : " + mResponses.size());
        if (mResponseRecyclerViewAdapter != null) {
            mResponseRecyclerViewAdapter.notifyDataSetChanged();
        } else {
            setResponseRecyclerViewAdapter();
        }
    }

    /**
     * Only the preference value "Landscape", in any letter case, gives sensor landscape; any other
     * value, empty included, gives sensor portrait.
     */
    @Override
    public void setOrientation() {
        if (PreferenceUtils.getSharedPreferences(this, "orientation")
                .equalsIgnoreCase("Landscape")) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        } else {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        }
    }

    @Override
    public void setOnlineCountTextView(int size) {
        // The size is passed twice: once to pick the plural form and once as the number formatted
        // into it. The offline setter below does the same.
        responseCountTextView.setText(getResources().getQuantityString(R.plurals.online_responses, size, size));
    }

    @Override
    public void setOfflineCountTextView(int size) {
        responseCountTextView.setText(getResources().getQuantityString(R.plurals.offline_responses, size, size));
    }

    @Override
    public String getmFormId() {
        return mFormId;
    }

    @Override
    public void setmFormId(String mFormId) {
        this.mFormId = mFormId;
    }


    /**
     * Resolves the string resource and shows it through the String overload.
     */
    @Override
    public void showSnackbar(int msg) {
        showSnackbar(getString(msg));
    }

    /**
     * The OK action has an empty listener; tapping it only dismisses the snackbar, which Snackbar
     * does after any action click.
     */
    @Override
    public void showSnackbar(String msg) {
        Snackbar snackbar = Snackbar.make(mainLayout, msg, Snackbar.LENGTH_LONG)
                .setAction(R.string.button_ok, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // do nothing
                    }
                });
        // Changing color of Snackbar.
        snackbar.setActionTextColor(getResources().getColor(R.color.SC));
        snackbar.show();
    }

    /**
     * Same look as showSnackbar, but the caller's listener runs when OK is tapped.
     */
    @Override
    public void showSnackBarWithActionListener(String message, View.OnClickListener clickListener) {
        Snackbar snackbar = Snackbar.make(mainLayout, message, Snackbar.LENGTH_LONG)
                .setAction(R.string.button_ok, clickListener);
        // Changing color of Snackbar.
        snackbar.setActionTextColor(getResources().getColor(R.color.SC));
        snackbar.show();
    }

    @Override
    public Realm getRealm() {
        return realm;
    }

    /**
     * Starts the sync service without checks; the presenter's startResponseUploadService runs them
     * before calling this.
     */
    @Override
    public void startResponseUploadService() {
        mActivityUtils.startResponseSyncService();
    }

    @Override
    public String getDisplayMode() {
        return mDisplayMode;
    }


    /**
     * The radio button is preselected from the "time_sort" preference: "oldest" in any case checks
     * oldest, and anything else, empty included, checks latest, matching the presenter's default.
     * The listener is attached after the preselection, so that setChecked does not trigger a
     * refetch. Choosing the other option makes the presenter store the order and refetch, then
     * closes the dialog. Tapping the already checked option fires no change, and the dialog stays
     * open.
     */
    private void showSortDialog() {
        final AppCompatDialog dialog = new AppCompatDialog(this, R.style.AppCompatDialogTheme);
        dialog.supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.time_sort_layout);
        if (dialog.getWindow() != null) {
            dialog.getWindow()
                    .setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        RadioButton showLatestRadioButton = (RadioButton) dialog.findViewById(R.id.show_latest_radioButton);
        RadioButton showOldestRadioButton = (RadioButton) dialog.findViewById(R.id.show_oldest_radioButton);
        RadioGroup timeSortRadioGroup = (RadioGroup) dialog.findViewById(R.id.time_sort_radioGroup);

        // findViewById on the dialog returns null for ids missing from the layout. In that case
        // the dialog is shown without texts or a listener.
        if (timeSortRadioGroup != null && showLatestRadioButton != null && showOldestRadioButton != null) {
            showLatestRadioButton.setText(getString(R.string.show_latest_responses));
            showOldestRadioButton.setText(getString(R.string.show_oldest_responses));
            if (PreferenceUtils.getSharedPreferences(BootstrapApplication.getContext(),
                    "time_sort")
                    .equalsIgnoreCase("oldest")) {
                showOldestRadioButton.setChecked(true);
            } else {
                showLatestRadioButton.setChecked(true);
            }
            timeSortRadioGroup.setOnCheckedChangeListener((radioGroup, checkId) -> {
                if (checkId == R.id.show_latest_radioButton) {
                    mResponseActivityPresenter.showLatestFirst();
                    dialog.dismiss();
                } else if (checkId == R.id.show_oldest_radioButton) {
                    mResponseActivityPresenter.showOldestFirst();
                    dialog.dismiss();
                }
            });
        }
        dialog.show();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_activity_response_draft, menu);
        return true;
    }

    /**
     * Sort opens the dialog and filter opens ResponseFilterActivity, whose preferences onResume
     * reads on return. Every item is still passed to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_sort) {
            showSortDialog();
        } else if (id == R.id.action_filter) {
            startActivity(new Intent(this, ResponseFilterActivity.class));
        }

        return super.onOptionsItemSelected(item);
    }
}
