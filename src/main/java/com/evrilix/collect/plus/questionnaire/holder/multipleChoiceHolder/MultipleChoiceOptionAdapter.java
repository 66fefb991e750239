/*
 * A RecyclerView adapter that shows a question's multiple-choice options and filters them by text.
 * The rows come from the holder view's live option list, which both getItemCount and
 * onBindViewHolder read on every call. originalList holds the presenter's active options for the
 * question and is the unfiltered source that ArrayFilter copies from. ArrayFilter rewrites that
 * live list in place and then refreshes every row.
 */
package com.evrilix.collect.plus.questionnaire.holder.multipleChoiceHolder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evrilix.collect.plus.R;
import com.evrilix.collect.plus.data.model.MultipleChoiceOptionCode;
import com.evrilix.collect.plus.data.model.Question;

import io.realm.RealmList;

import java.util.ArrayList;

public class MultipleChoiceOptionAdapter extends RecyclerView.Adapter<MultipleChoiceOptionItemHolder> {
  /**
   * Created only on the first getFilter call and reused after that.
   */
  private ArrayFilter filter;
  private Context context;
  private final LayoutInflater layoutInflater;
  private final Question question;
  private final IMultipleChoiceHolderView multipleChoiceHolderView;
  /**
   * List taken from the presenter's getArray when the adapter is built and passed out unchanged by
   * getSelectedOptions.
   */
  private ArrayList<MultipleChoiceOptionCode> selectedOptions;
  private final RealmList<MultipleChoiceOptionCode> originalList;
  private String othersLabel;

  MultipleChoiceOptionAdapter(Context context,
                              Question question,
                              LayoutInflater layoutInflater,
                              String othersLabel,
                              IMultipleChoiceHolderView multipleChoiceHolderView) {
    this.context = context;
    this.layoutInflater = layoutInflater;
    this.question = question;
    this.othersLabel = othersLabel;
    this.multipleChoiceHolderView = multipleChoiceHolderView;

    selectedOptions = this.multipleChoiceHolderView.getPresenter().getArray();

    // Fixed when the adapter is built, so later filtering always works from this same set of
    // options.
    originalList = multipleChoiceHolderView.getPresenter().getActiveOptions(question);
  }

  @Override
  public MultipleChoiceOptionItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // attachToRoot is false because the RecyclerView adds the row to the parent itself.
    View optionItemView = layoutInflater.inflate(R.layout.option_view, parent, false);
    return new MultipleChoiceOptionItemHolder(context, optionItemView, question,
        MultipleChoiceOptionAdapter.this, multipleChoiceHolderView);
  }

  @Override
  public void onBindViewHolder(final MultipleChoiceOptionItemHolder holder, final int position) {
    // The position indexes the same list that getItemCount measures, so positions stay in range
    // after filtering shrinks it.
    holder.createView(position, multipleChoiceHolderView.getMultipleChoiceOptionCodes().get(position));
  }

  @Override
  public int getItemCount() {
    return multipleChoiceHolderView.getMultipleChoiceOptionCodes().size();
  }

  protected ArrayFilter getFilter() {
    if (filter == null) {
      filter = new ArrayFilter();
    }
    return filter;
  }

  public RealmList<MultipleChoiceOptionCode> getOptions() {
    return multipleChoiceHolderView.getMultipleChoiceOptionCodes();
  }

  public RealmList<MultipleChoiceOptionCode> getOriginalList() {
    return originalList;
  }

  public ArrayList<MultipleChoiceOptionCode> getSelectedOptions() {
    return selectedOptions;
  }

  public String getOthersOptionLabel() {
    return othersLabel;
  }

  public class ArrayFilter {
    public void performFiltering(CharSequence prefix) {
      // A null or empty text restores every active option.
      if (prefix != null && prefix.length() > 0) {
        RealmList<MultipleChoiceOptionCode> newValues = new RealmList<>();
        for (MultipleChoiceOptionCode value : originalList) {
          // The match is a case-insensitive substring check anywhere in the label. For example,
          // the text "app" keeps both "Apple" and "Pineapple".
          if (value.getLabel().toLowerCase().contains(prefix.toString().toLowerCase())) {
            newValues.add(value);
          }
        }
        // The list is cleared and refilled rather than replaced because the adapter reads it
        // through the holder view each time.
        multipleChoiceHolderView.getMultipleChoiceOptionCodes().clear();
        multipleChoiceHolderView.getMultipleChoiceOptionCodes().addAll(newValues);
      } else {
        multipleChoiceHolderView.getMultipleChoiceOptionCodes().clear();
        multipleChoiceHolderView.getMultipleChoiceOptionCodes().addAll(originalList);
      }
      // Positions can shift by any amount, so every row is refreshed instead of just the changed
      // ones.
      MultipleChoiceOptionAdapter.this.notifyDataSetChanged();
    }
  }
}
