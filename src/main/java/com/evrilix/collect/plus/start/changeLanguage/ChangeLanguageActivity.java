/*
 * Shows the language picker screen: it binds its views, fills a vertical list from the language
 * string array, and hands each decision to a ChangeLanguagePresenter. The presenter calls back
 * through IChangeLanguageView to toggle the back and skip controls, mark the saved language and
 * leave the screen. The list is shared by reference with LanguageAdapter, and the adapter's
 * selected index is what the select button sends to the presenter. Leaving by back or skip opens
 * the main activity and finishes this one.
 */
package com.evrilix.collect.plus.start.changeLanguage;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evrilix.collect.plus.R;
import com.evrilix.collect.plus.start.SuperActivity;
import com.evrilix.collect.plus.util.ActivityUtils;
import com.evrilix.collect.plus.util.PreferenceUtils;
import com.evrilix.collect.plus.util.ProcessPhoenix;

import java.util.ArrayList;
import java.util.Collections;

public class ChangeLanguageActivity extends SuperActivity implements IChangeLanguageView {


    @BindView(R.id.back_image_button)
    ImageButton back;
    @BindView(R.id.skip_language)
    TextView skip;
    @BindView(R.id.language_recyclerView)
    RecyclerView languageRecyclerView;

    @BindView(R.id.language_header)
    TextView languageHeader;

    private IChangeLanguagePresenter iChangeLanguagePresenter;
    private ActivityUtils mActivityUtils;
    private String[] languages;
    private ArrayList<String> languageArrayList;


    private String TAG = ChangeLanguageActivity.class.getSimpleName();
    private Context mContext;
    private LanguageAdapter mLanguageAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_language);
        // Binding must follow setContentView and precede initialize, since initialize touches the
        // bound back, skip and list views.
        ButterKnife.bind(this);

        initialize();
    }

    private void initialize() {
        mContext = this;
        mActivityUtils = new ActivityUtils(this);
        iChangeLanguagePresenter = new ChangeLanguagePresenter(this);
        // The order of R.array.language must match the index-to-code switches in
        // ChangeLanguagePresenter; for example entry 2 is saved as "es" and "es" is marked again
        // as entry 2.
        languages = getResources().getStringArray(R.array.language);


        languageArrayList = new ArrayList<>();
        Collections.addAll(languageArrayList, languages);

        setOrientation();
        getValuesFromIntent();
        // The adapter must be built after languageArrayList is filled, because it keeps that list,
        // and before setCurrentSelectedLanguage, because setCurrentIndexInAdapter does nothing
        // while the adapter is null.
        setLanguageRecyclerViewAdapter();
        iChangeLanguagePresenter.setCurrentSelectedLanguage();
        // Marks isLanguageShown as true every time this screen is created.
        iChangeLanguagePresenter.initializeSharedPreference();
    }

    @Override
    public void setOrientation() {

        // Only a stored value equal to "Landscape" ignoring case, so "landscape" too, picks sensor
        // landscape; any other value gives sensor portrait.
        String orientation = PreferenceUtils.getSharedPreferences(this, "orientation");
        if (orientation.equalsIgnoreCase("Landscape")) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        }

    }

    @Override
    public Context getContext() {
        return mContext;
    }

    @Override
    public void triggerRebirth() {
        ProcessPhoenix.triggerRebirth(ChangeLanguageActivity.this);
    }

    private void setLanguageRecyclerViewAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        languageRecyclerView.setLayoutManager(linearLayoutManager);

        mLanguageAdapter = new LanguageAdapter(this);
        languageRecyclerView.setAdapter(mLanguageAdapter);

    }

    @Override
    public void setCurrentIndexInAdapter(int index) {
        // Guards calls made before the adapter exists; notifyDataSetChanged rebinds every row so
        // each one is drawn with the new index available.
        if (mLanguageAdapter != null) {
            mLanguageAdapter.setSelectedLanguageIndex(index);
            mLanguageAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public ArrayList<String> getLanguageArrayList() {
        return languageArrayList;
    }


    private void getValuesFromIntent() {
        Intent previousIntent = getIntent();
        // The presenter acts on "showBack" or "showSkip"; any other string leaves both controls as
        // the layout declares them.
        String passedArg = previousIntent.getStringExtra("viewStatus");
        iChangeLanguagePresenter.displayView(passedArg);
    }


    /**
     * This click is wired to select_language_button, as in ChangeLanguageActivity_ViewBinding.
     */
    @OnClick(R.id.select_language_button)
    public void onSelectLanguageClick() {
        iChangeLanguagePresenter.onSelectLanguageClick(mLanguageAdapter.getSelectedIndex());

    }

    @OnClick(R.id.back_image_button)
    public void onBackClick() {
        // Routes the back button through onBackPressed, so the button and the system back key take
        // the same path to the main activity.
        onBackPressed();
    }

    @OnClick(R.id.skip_language)
    public void onSkipClick() {
        iChangeLanguagePresenter.skipClicked();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Back uses the overload with false, while skip uses navigateToMainActivity(TAG) without
        // it; finish removes this screen in both cases.
        mActivityUtils.navigateToMainActivity(TAG, false);
        finish();
    }

    @Override
    public void navigateToMainActivity() {
        mActivityUtils.navigateToMainActivity(TAG);
        finish();
    }

    @Override
    public void hideBackOption() {
        back.setVisibility(View.GONE);
    }

    @Override
    public void showBackOption() {
        back.setVisibility(View.VISIBLE);
    }

    @Override
    public void showSkipOption() {
        skip.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideSkipOption() {
        skip.setVisibility(View.GONE);
    }

}
