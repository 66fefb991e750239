/*
 * Shows a searchable list of countries in an AppCompatDialog and looks up single countries by
 * code, reading both from the countries.json asset. The constructor loads and sorts the full list
 * once; each invoke builds a fresh dialog but reuses one CountryPickerAdapter across calls,
 * resetting its filter so a reopened dialog shows every country. The class is its own comparator,
 * ordering countries by name.
 */
package com.evrilix.collect.plus.util.view;

import android.content.Context;
import android.support.v7.app.AppCompatDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.crashlytics.android.Crashlytics;
import com.evrilix.collect.plus.R;
import com.evrilix.collect.plus.data.model.Country;
import com.evrilix.collect.plus.questionnaire.holder.phoneHolder.countryList.CountryPickerListener;
import com.evrilix.collect.plus.util.AppUtils;
import com.evrilix.collect.plus.util.LogUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CountryListDialog implements Comparator<Country> {

  private static final String TAG = "CountryListDialog";
  private Context mContext;
  private CountryPickerAdapter mCountryListAdapter;
  private RecyclerView mCountryListRecyclerView;
  private ProgressBar mCountryProgressBar;
  private AppCompatDialog mCountryListDialog;
  /**
   * Filled once by the constructor and handed to the adapter, which keeps this same list as its
   * unfiltered source.
   */
  private ArrayList<Country> mAllCountriesList;

  public CountryListDialog(Context context) {
    this.mContext = context;
    // preparing list of all countries
    prepareCountryList();
  }

  /**
   * static method to fetch country data using code
   *
   * @param context context used to read the countries asset
   * @param countryCode Country Code
   * @return matching country, or null if none is found
   */
  public static Country getCountryFromCode(Context context, String countryCode) {

    // The asset is read and parsed again on every call and scanned in order until the first entry
    // whose "code" equals the argument ignoring case. The returned country carries the argument
    // upper-cased, and null comes back when nothing matches, when countryCode is null, or when the
    // JSON cannot be parsed.
    try {
      String loadJSONFromAssetFile = AppUtils.loadJSONFromAssetFile(context, "countries.json");
      JSONArray countryArray = new JSONArray(loadJSONFromAssetFile);
      for (int i = 0; i < countryArray.length(); i++) {
        JSONObject countryDetail = countryArray.getJSONObject(i);
        String dialCode = countryDetail.getString("code");
        if (dialCode.equalsIgnoreCase(countryCode)) {
          /**
           * Fetching country detail now
           */
          String name = countryDetail.getString("name");
          String dialingCode = countryDetail.getString("dial_code");
          Country countryData = new Country();
          countryData.setCode(countryCode.toUpperCase());
          countryData.setName(name);
          countryData.setDialCode(dialingCode);
          return countryData;
        }
      }
    } catch (JSONException jSONException) {
      LogUtils.e(TAG, "*** FunctionName: getCountryFromCode: Error getting country from code", jSONException);
      Crashlytics.log("Unable to get country from code");
    }
    return null;
  }

  /**
   * preparing list of all country and adding to data member
   */
  public void prepareCountryList() {
    // Any exception is caught and only printed, so a bad entry stops loading at that point and
    // leaves the list holding earlier entries, unsorted; an entry missing "name", "dial_code" or
    // "code" throws here.
    try {
      mAllCountriesList = new ArrayList<>();
      String loadJSONFromAssetFile = AppUtils.loadJSONFromAssetFile(mContext, "countries.json");
      JSONArray countryArray = new JSONArray(loadJSONFromAssetFile);
      for (int i = 0; i < countryArray.length(); i++) {
        JSONObject countryDetail = countryArray.getJSONObject(i);

        String name = countryDetail.getString("name");
        String dialCode = countryDetail.getString("dial_code");
        String code = countryDetail.getString("code");

        Country mCurrentCountry = new Country();
        mCurrentCountry.setCode(code);
        mCurrentCountry.setName(name);
        mCurrentCountry.setDialCode(dialCode);

        mAllCountriesList.add(mCurrentCountry);
      }
      // Sorting passes this instance, so the order comes from compare below.
      Collections.sort(mAllCountriesList, this);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Api to invoke dialog box to show data
   *
   * @param countryPickerListener listener to listen item click
   * @return the shown dialog
   */
  public AppCompatDialog invoke(CountryPickerListener countryPickerListener) {
    // A new dialog is created on each call and replaces the stored one, so the close button
    // dismisses the dialog from the latest call.
    mCountryListDialog = new AppCompatDialog(mContext, R.style.AppCompatDialogTheme);
    mCountryListDialog.supportRequestWindowFeature(Window.FEATURE_NO_TITLE);

    mCountryListDialog.setContentView(R.layout.country_list_dialog);
    /**
     * Start by keyboard in hidden mode
     */
    mCountryListDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

    /**
     * Fetching views
     */
    EditText mSearchEditText = (EditText) mCountryListDialog.findViewById(R.id.country_search_editText);
    TextView mCloseTextView = (TextView) mCountryListDialog.findViewById(R.id.close_textView);
    mCountryListRecyclerView = (RecyclerView) mCountryListDialog.findViewById(R.id.country_list_recyclerView);
    mCountryProgressBar = (ProgressBar) mCountryListDialog.findViewById(R.id.country_list_progress_bar);
    /**
     * Perform operation on views
     */
    if (mCountryProgressBar != null)
      mCountryProgressBar.setVisibility(View.VISIBLE);

    if (mCloseTextView != null) { // dismiss dialog Option
      mCloseTextView.setOnClickListener(new View.OnClickListener() {
                                          @Override
                                          public void onClick(View view) {
                                            mCountryListDialog.dismiss();
                                          }
                                        }
      );
    }

    if (mSearchEditText != null) { // listener to text change
      mSearchEditText.addTextChangedListener(new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
          /**
           * on text change of search in list
           */
          if (mCountryListAdapter != null)
            mCountryListAdapter.getFilter().performFiltering(charSequence.toString());
        }

        @Override
        public void afterTextChanged(Editable editable) {
        }
      });
    }

    if (mCountryProgressBar != null) // hiding progress bar from UI
      mCountryProgressBar.setVisibility(View.GONE);

    LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
    mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    if (mCountryListRecyclerView != null) {
      // Only the first call creates the adapter, so the listener passed to later calls is not
      // used; those calls instead clear the filter so the full list shows again after an earlier
      // search.
      if (mCountryListAdapter == null)
        mCountryListAdapter = new CountryPickerAdapter(mContext, mAllCountriesList, countryPickerListener);
      else {
        mCountryListAdapter.getFilter().performFiltering("");
        mCountryListAdapter.notifyDataSetChanged();
      }

      mCountryListRecyclerView.setVisibility(View.VISIBLE);
      mCountryListRecyclerView.setLayoutManager(mLayoutManager);
      mCountryListRecyclerView.setAdapter(mCountryListAdapter);
    }
    // Display dialog box
    mCountryListDialog.show();

    return mCountryListDialog;
  }


  @Override
  public int compare(Country country1, Country country2) {
    // Plain String ordering is case-sensitive, so uppercase letters sort before lowercase ones.
    return country1.getName().compareTo(country2.getName()); // sorting country list according to name
  }
}
