/*
 * Shows a searchable list of countries in an AlertDialog and reports the tapped country through a
 * listener. A caller chains with, then optionally current and setOnCountrySelectListener, then
 * build. build inflates and binds the layout, loads the countries, moves the current country to
 * the top and shows the dialog. Each edit in the search box filters the full list into a new list,
 * which the adapter copies in, or shows an empty-result message when nothing matches. The adapter
 * and its row holders are inner classes, so they use the dialog's context and call its
 * dismissDialog when a row is tapped.
 */
package com.evrilix.collect.plus.util.view;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrilix.collect.plus.R;
import com.evrilix.collect.plus.data.model.Country;
import com.evrilix.collect.plus.util.AppUtils;
import com.evrilix.collect.plus.util.CountryUtils;
import com.evrilix.collect.plus.util.LogUtils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Description : Country picker dialog
 */
public class CountryPickerDialog {
  private static final String TAG = "CountryPickerDialog";
  @BindView(R.id.country_list_recyclerView)
  RecyclerView mCountryPickerRecyclerView;
  @BindView(R.id.empty_result_textView)
  TextView mEmptyResultTextView;
  @BindView(R.id.close_textView)
  TextView mCloseDialogTextView;
  @BindView(R.id.country_search_editText)
  EditText mCountrySearchEditText;
  @BindView(R.id.space)
  View spaceView;
  private CountrySelectorAdapter mAdapter;
  private AlertDialog mAlertDialog;
  /**
   * The full list loaded in build, with the current country at index 0. Every search filters this
   * list, and it is never filtered itself.
   */
  private List<Country> mCountries;
  /**
   * The rows now shown. build hands this list object to the adapter, but each search replaces the
   * field with a new list that the adapter copies into its own.
   */
  private List<Country> mFilterCountries;
  private OnCountrySelectListener mOnCountrySelectListener;
  private Country mSelectedCountry;
  private Context mContext;

  /**
   * Must be called before build, which uses mContext for the theme, the inflater, the country list
   * and the layout manager.
   */
  public CountryPickerDialog with(Context context) {
    mContext = context;
    return this;
  }

  /**
   * Sets the current country which will be highlighted in the list.
   *
   * @param currentCountry the country to mark as checked and show first.
   */
  public CountryPickerDialog current(Country currentCountry) {
    // Marks the passed object itself as checked. build then puts this same object at the head of
    // the list, so its row is drawn with the check mark.
    currentCountry.setChecked(true);
    mSelectedCountry = currentCountry;
    return this;
  }

  /**
   * Set this before build, because build hands the listener to the adapter. The close button also
   * calls it.
   */
  public CountryPickerDialog setOnCountrySelectListener(OnCountrySelectListener onCountrySelectListener) {
    mOnCountrySelectListener = onCountrySelectListener;
    return this;
  }

  /**
   * Creates an {@link AlertDialog} with specified options and shows it.
   */
  public CountryPickerDialog build() {
    // On API 24 and above the dialog uses AppTheme and hides the spacer view; on older versions it
    // uses CountryDialogTheme and shows the spacer.
    boolean nougatAndAbove = Build.VERSION.SDK_INT >= 24;
    AlertDialog.Builder builder = new AlertDialog.Builder(mContext, nougatAndAbove ? R.style.AppTheme : R.style.CountryDialogTheme);

    View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_country_picker, null, false);
    // Fills the @BindView fields from the inflated view; the lines below use them, so they must
    // come after this call.
    ButterKnife.bind(this, view);
    mCloseDialogTextView.setOnClickListener(view1 -> {
      dismissDialog();
      mOnCountrySelectListener.dismiss();
    });

    setListener();
    mCountries = CountryUtils.getCountryList(mContext);

    if (mSelectedCountry != null) {
      // When the current country is found, it is removed from its slot and inserted first. For
      // example, at index 40 it moves to index 0 and rows 0 to 39 shift down by one. When it is
      // not found, the list stays as loaded.
      int indexSelectedCountry = CountryUtils.getIndexOf(mCountries, mSelectedCountry);
      if (indexSelectedCountry != -1) {
        mCountries.remove(indexSelectedCountry);
        mCountries.add(0, mSelectedCountry);
      }
    }

    // A separate list, so the adapter can clear and refill it without touching mCountries.
    mFilterCountries = new ArrayList<>();
    mFilterCountries.addAll(mCountries);
    LogUtils.d(TAG, "*** FunctionName: build: Countries size : " + mFilterCountries.size());
    mAdapter = new CountrySelectorAdapter(mFilterCountries, mOnCountrySelectListener);
    mCountryPickerRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
    mCountryPickerRecyclerView.setAdapter(mAdapter);

    builder.setView(view);

    mAlertDialog = builder.create();
    // Requested before show, because a window feature has to be set before the dialog creates its
    // content.
    mAlertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

    if (mAlertDialog.getWindow() != null) {
      mAlertDialog.getWindow().getAttributes().windowAnimations = R.style.SCSlideAlertDialog;
    }
    mAlertDialog.show();

    spaceView.setVisibility(nougatAndAbove ? View.GONE : View.VISIBLE);
    return this;
  }

  private void setListener() {
    mCountrySearchEditText.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

        LogUtils.d(TAG, "*** FunctionName: onTextChanged: New Text : " + s);
        // Keeps a country when the query is a case-insensitive substring of its name, code or dial
        // code. For example, "ne" keeps any name containing "ne", and an empty query keeps every
        // country. blockingGet makes the filter run synchronously on the calling thread.
        String query = s.toString();
        mFilterCountries = Observable
            .fromIterable(mCountries)
            .filter(country ->
                country.getName().toLowerCase().contains(query.toLowerCase()) ||
                    country.getCode().toLowerCase().contains(query.toLowerCase()) ||
                    country.getDialCode().toLowerCase().contains(query.toLowerCase()))
            .toList()
            .blockingGet();
        // With no match, the adapter keeps its previous rows hidden behind the empty-result text
        // until the next search that finds something.
        if (mFilterCountries.size() == 0) {
          mCountryPickerRecyclerView.setVisibility(View.GONE);
          mEmptyResultTextView.setVisibility(View.VISIBLE);
        } else {
          mCountryPickerRecyclerView.setVisibility(View.VISIBLE);
          mEmptyResultTextView.setVisibility(View.GONE);
          mAdapter.updateList(mFilterCountries);
        }
      }

      @Override
      public void afterTextChanged(Editable s) {

      }
    });
  }

  /**
   * Does nothing until build has created the dialog.
   */
  private void dismissDialog() {
    if (mAlertDialog != null) {
      mAlertDialog.dismiss();
    }
  }

  public interface OnCountrySelectListener {
    /**
     * Called when a country is selected from the list.
     */
    void selectedCountry(String name, String code, String dialCode);

    void dismiss();
  }

  /**
   * An inner class, so it and its holders can use the dialog's mContext and dismissDialog.
   */
  class CountrySelectorAdapter extends RecyclerView.Adapter<CountrySelectorAdapter.CountryHolder> {
    private List<Country> mCountries;
    private OnCountrySelectListener mListener;

    CountrySelectorAdapter(List<Country> countries, OnCountrySelectListener listener) {
      mCountries = countries;
      mListener = listener;
    }

    /**
     * Copies the entries into the list it already holds instead of keeping the caller's reference.
     */
    void updateList(List<Country> countries) {
      mCountries.clear();
      mCountries.addAll(countries);
      notifyDataSetChanged();
    }

    @Override
    public CountryHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.country_picker_item, parent, false);
      return new CountryHolder(view);
    }

    @Override
    public void onBindViewHolder(CountryHolder holder, int position) {
      // Holders are reused, so the label, check mark and background left over from an earlier row
      // are reset before the new row is bound.
      holder.unbind();
      // Row 0 always carries the "Popular Countries" header. A later row gets "All Countries" only
      // when it is not popular and the row before it is popular. For example, the sequence
      // popular, popular, other gets headers on rows 0 and 2.
      if (position == 0) {
        holder.bind(mCountries.get(position), true, "Popular Countries");
      } else if (!mCountries.get(position).isPopular() && mCountries.get(position - 1).isPopular()) {
        holder.bind(mCountries.get(position), true, "All Countries");
      } else {
        holder.bind(mCountries.get(position), false, null);
      }
    }

    @Override
    public int getItemCount() {
      return mCountries.size();
    }

    class CountryHolder extends RecyclerView.ViewHolder {
      @BindView(R.id.country_row_icon)
      ImageView mCountryIcon;
      @BindView(R.id.country_row_title)
      TextView mCountryName;
      @BindView(R.id.country_row_label)
      TextView mCountryRowLabel;
      @BindView(R.id.check_mark_imageView)
      ImageView mCountryChecked;
      @BindView(R.id.seperator)
      View underline;
      @BindView(R.id.country_row_parent)
      RelativeLayout mCountryParentRelativeLayout;
      private Country mCountry;

      CountryHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        // Reports the country most recently bound to this holder, then closes the dialog.
        itemView.setOnClickListener(v -> {
          mListener.selectedCountry(mCountry.getName(), mCountry.getCode(), mCountry.getDialCode());
          dismissDialog();
        });
      }

      void unbind() {
        mCountryRowLabel.setVisibility(View.GONE);
        mCountryChecked.setVisibility(View.GONE);
        mCountryParentRelativeLayout.setBackgroundResource(R.color.white);
        mCountryParentRelativeLayout.setBackgroundResource(R.color.white);
      }

      @SuppressLint("SetTextI18n")
      void bind(Country country, boolean shouldShowLabel, String labelName) {
        mCountry = country;
        mCountryName.setText(country.getName() + "  (" + country.getDialCode() + ")");
        // The flag drawable is found by name, so code "FR" gives "flag_fr". Locale.ENGLISH keeps
        // the lowercasing the same whatever the device locale is.
        String iconName = "flag_" + country.getCode().toLowerCase(Locale.ENGLISH);
        mCountryIcon.setImageResource(AppUtils.getResIdByDrawableName(mContext, iconName));
        check();

        if (shouldShowLabel) {
          mCountryRowLabel.setVisibility(View.VISIBLE);
          mCountryRowLabel.setText(labelName);
        }
      }

      /**
       * The checked state comes from the Country object, so the country marked by current gets the
       * check mark and the tinted background.
       */
      private void check() {
        mCountryChecked.setVisibility(mCountry.isChecked() ? View.VISIBLE : View.GONE);
        mCountryParentRelativeLayout
            .setBackgroundResource(mCountry.isChecked() ? R.color.green_dark_translucent : R.color.white);
      }
    }
  }
}
