/*
 * Decides how one option row of a multiple-choice question looks, and how a tap changes the list
 * of selected options held by the view's adapter. createView reads that list to label and colour a
 * row. onOptionClick picks a path: deselect, replace the whole selection for single-select
 * questions, or for multi-select check the max limit and then handle the special "nota" or "aota"
 * option or add a plain option. Each path edits the adapter's selected list in place before asking
 * the view to refresh rows, so the refresh sees the new state.
 */
package com.evrilix.collect.plus.questionnaire.holder.multipleChoiceHolder;

import android.text.TextUtils;

import com.evrilix.collect.plus.data.model.MultipleChoiceOptionCode;
import com.evrilix.collect.plus.data.model.Question;
import com.evrilix.collect.plus.util.LogUtils;

import io.reactivex.Observable;

import java.util.List;

class MultipleChoiceOptionItemHolderPresenter implements IMultipleChoiceOptionItemHolderPresenter {
  private static final String TAG = "MultipleChoiceOptionItemHolderPresenter";
  /**
   * All state is read through this view: the option list and the selected list both come from its
   * adapter, so the presenter keeps nothing of its own between calls.
   */
  private final IMultipleChoiceOptionItemHolderView mMultipleChoiceOptionItemHolderView;

  MultipleChoiceOptionItemHolderPresenter(IMultipleChoiceOptionItemHolderView multipleChoiceOptionItemHolderView) {
    mMultipleChoiceOptionItemHolderView = multipleChoiceOptionItemHolderView;
  }

  @Override
  public void createView(int position, MultipleChoiceOptionCode optionCode, Question question) {
    // The plain label is set first so that an unselected row, or a selected row without an extra
    // label, still shows it; the branch below may overwrite it.
    mMultipleChoiceOptionItemHolderView.setOptionText(optionCode.getLabel());
    if (isOptionSelected(position)) {
      // If the option is the "Others" option and a label was specified,
      // append the specified label to the printed string.
      if (optionCode.getId().equalsIgnoreCase("2ff352f2-f368-4898-b95f-113eda2fb393")) {
        // The option id is matched case-insensitively against a fixed id, and the extra label is
        // appended only when non-null and non-empty, so label "X" with extra label "Y" shows "X -
        // Y".
        if (mMultipleChoiceOptionItemHolderView.getMultipleOptionAdapter().getOthersOptionLabel()
                != null && !mMultipleChoiceOptionItemHolderView.getMultipleOptionAdapter().getOthersOptionLabel().isEmpty()) {
          mMultipleChoiceOptionItemHolderView.setOptionText(optionCode.getLabel() + " - " + mMultipleChoiceOptionItemHolderView.getMultipleOptionAdapter().getOthersOptionLabel());
        }
      }

      mMultipleChoiceOptionItemHolderView.changeBackgroundColorToSC();
    }
    else {
      mMultipleChoiceOptionItemHolderView.changeBackgroundColorToWhite();
    }
  }

  /**
   * Takes the option at position from the adapter's option list and reports whether any selected
   * option has the same id, ignoring case; an empty selected list gives false, and null entries on
   * either side never match.
   */
  private boolean isOptionSelected(int position) {
    List<MultipleChoiceOptionCode> selectedOptions = Observable
            .fromIterable(mMultipleChoiceOptionItemHolderView.getMultipleOptionAdapter().getSelectedOptions())
            .filter(selectedOption -> {
              MultipleChoiceOptionCode singleOption = mMultipleChoiceOptionItemHolderView.getMultipleOptionAdapter().getOptions().get(position);
              return selectedOption != null && singleOption != null &&
                      selectedOption.getId().equalsIgnoreCase(singleOption.getId());
            })
            .toList()
            .blockingGet();
    return selectedOptions.size() > 0;
  }


  @Override
  public void onOptionClick(int position, Question question) {
    // Positions past the end of the option list, or a null option there, are ignored and nothing
    // changes.
    if (position >= mMultipleChoiceOptionItemHolderView.getOptions().size()) return;
    MultipleChoiceOptionCode optionCode = mMultipleChoiceOptionItemHolderView.getOptions().get(position);
    if (optionCode == null) return;

    // A tap on a selected option always deselects it; only unselected options go through the limit
    // and selection rules below.
    if (isOptionSelected(position)) {
      removeOption(optionCode);
    } else {
      boolean isSingleSelectQuestion = isFunctionallySingleSelect(question);
      if (getLimitValidation(optionCode, question) || isSingleSelectQuestion) {
        if (!isSingleSelectQuestion){
          if (checkIfOptionIsNoneOfTheAbove(position)) {
            selectNoneOfTheAbove(optionCode);
          } else if (checkIfOptionIsAllOfTheAbove(position)) {
            selectAllOfTheAbove(optionCode);
          } else {
            addOption(optionCode, position);
          }
        } else {
          addOptionAndRemoveOtherOption(optionCode);
        }
      } else {
        // Reached only for multi-select questions when a plain option would exceed the max limit.
        mMultipleChoiceOptionItemHolderView.showErrorLimitReachedForQuestion();
      }
    }
  }

  /**
   * Same test as the position-based overload, but on any list; addOption uses it to inspect the
   * selected options rather than the displayed ones, and unlike that overload it does not check
   * the element for null.
   */
  private boolean checkIfOptionIsNoneOfTheAbove(List<MultipleChoiceOptionCode> optionCodes, int position) {
    MultipleChoiceOptionCode optionCode = optionCodes.get(position);
    return optionCode.getType() != null && optionCode.getSystemCode() != null &&
            (optionCode.getType().equalsIgnoreCase("special") &&
                    optionCode.getSystemCode().equalsIgnoreCase("nota"));
  }

  /**
   * An option counts as "all of the above" only when its type is "special" and its system code is
   * "aota", both ignoring case; a null type or code gives false.
   */
  private boolean checkIfOptionIsAllOfTheAbove(int position) {
    MultipleChoiceOptionCode optionCode = mMultipleChoiceOptionItemHolderView.getMultipleOptionAdapter().getOptions().get(position);
    return optionCode != null && optionCode.getType() != null && optionCode.getSystemCode() != null &&
            (optionCode.getType().equalsIgnoreCase("special") &&
                    optionCode.getSystemCode().equalsIgnoreCase("aota"));
  }

  private boolean checkIfOptionIsNoneOfTheAbove(int position) {
    MultipleChoiceOptionCode optionCode = mMultipleChoiceOptionItemHolderView.getMultipleOptionAdapter().getOptions().get(position);
    return optionCode != null && optionCode.getType() != null && optionCode.getSystemCode() != null &&
            (optionCode.getType().equalsIgnoreCase("special") &&
                    optionCode.getSystemCode().equalsIgnoreCase("nota"));
  }

  /**
   * Min and max limit both "1" make a question behave as single-select even if not flagged so;
   * isSingleSelect runs first, so null settings return true before getSettings() is dereferenced.
   */
  private boolean isFunctionallySingleSelect(Question question) {
    return isSingleSelect(question) ||
            (TextUtils.equals(question.getSettings().getMinLimit(), "1") &&
                    TextUtils.equals(question.getSettings().getMaxLimit(), "1"));
  }

  @Override
  public boolean isSingleSelect(Question question) {
    return question.getSettings() == null || question.getSettings().isSingleChoice();
  }

  /**
   * Returns true when the option may be added: special "nota" and "aota" options always pass, and
   * with no max limit set anything passes.
   */
  private boolean getLimitValidation(MultipleChoiceOptionCode optionCode, Question question) {
    // check if the optionCode marks their selection as 'None of The Above'
    // no limit ignore while selected
    // check if the optionCode marks their selection as 'All of The Above'
    // no limit ignore while selected
    if (optionCode.getType() != null && optionCode.getType().equalsIgnoreCase("special") &&
            optionCode.getSystemCode() != null && (optionCode.getSystemCode().equalsIgnoreCase("nota") ||
            optionCode.getSystemCode().equalsIgnoreCase("aota"))) {
      return true;
    }

    if (question.getSettings() != null && question.getSettings().getMaxLimit() != null &&
            !question.getSettings().getMaxLimit().isEmpty()) {
      // Only selected options with a null or "simple" type count towards the limit, so special
      // options already selected do not use up a slot.
      List<MultipleChoiceOptionCode> currentOptionCodes = Observable
              .fromIterable(mMultipleChoiceOptionItemHolderView.getMultipleOptionAdapter().getSelectedOptions())
              .filter(mcQues -> mcQues.getType() == null ||
                      mcQues.getType().equalsIgnoreCase("simple"))
              .toList()
              .blockingGet();
      int currentOptionCodesCount = currentOptionCodes.size();
      double limitOfOptions = Double.parseDouble(question.getSettings().getMaxLimit());
      // The limit is parsed as a double: with max "3", two plain selections give 2 < 3.0 and the
      // tap is allowed, while three are refused.
      return currentOptionCodesCount < limitOfOptions;
    }
    return true;
  }

  private void removeOption(MultipleChoiceOptionCode optionCode) {
    // NOTE: Special case for the AOTA option: deselecting it clears all selected options.
    if (optionCode.getType() != null && optionCode.getSystemCode() != null &&
            (optionCode.getType().equalsIgnoreCase("special") &&
                    optionCode.getSystemCode().equalsIgnoreCase("aota"))) {
      // Deselecting "all of the above" empties the whole selection, then every row is refreshed.
      mMultipleChoiceOptionItemHolderView.getMultipleOptionAdapter().getSelectedOptions().clear();
      mMultipleChoiceOptionItemHolderView.notifyItemRangeChanged(mMultipleChoiceOptionItemHolderView.
              getOptions().size());
    } else {
      // Every selected entry whose id matches, ignoring case, is removed, so duplicates with the
      // same id all go.
      List<MultipleChoiceOptionCode> selectedOptionCodes = Observable.fromIterable(mMultipleChoiceOptionItemHolderView.getMultipleOptionAdapter().getSelectedOptions())
                                                            .filter(optionCode1 -> optionCode1.getId().equalsIgnoreCase(optionCode.getId()))
                                                            .toList()
                                                            .blockingGet();
      mMultipleChoiceOptionItemHolderView.getMultipleOptionAdapter().getSelectedOptions().removeAll(selectedOptionCodes);

      // Special Case: In case user removes a selected option, remove the 'All of the Above' option.
      List<MultipleChoiceOptionCode> selectedAOTAOptionCode = Observable.fromIterable(mMultipleChoiceOptionItemHolderView.getMultipleOptionAdapter().getSelectedOptions())
      .filter(question -> question.getType() != null && question.getType().equalsIgnoreCase("special") && question.getSystemCode() != null && question.getSystemCode().equalsIgnoreCase("aota"))
      .toList()
      .blockingGet();
      // Once any option is removed not everything is selected, so a selected "aota" option is
      // dropped as well.
      if (selectedAOTAOptionCode != null && selectedAOTAOptionCode.size() > 0) {
        LogUtils.d(TAG, "removeOption: came here to remove aota");
        mMultipleChoiceOptionItemHolderView.getMultipleOptionAdapter().getSelectedOptions().removeAll(selectedAOTAOptionCode);
      }

      mMultipleChoiceOptionItemHolderView.notifyItemRangeChanged(mMultipleChoiceOptionItemHolderView.
              getOptions().size());
    }
  }

  /**
   * Adding a plain option cancels "none of the above": each selected "nota" entry is removed and
   * its row refreshed before the new option is appended.
   */
  private void addOption(MultipleChoiceOptionCode optionCode, int position) {
    for (int i = 0; i < mMultipleChoiceOptionItemHolderView.getMultipleOptionAdapter().getSelectedOptions().size(); i++) {
      if (checkIfOptionIsNoneOfTheAbove(mMultipleChoiceOptionItemHolderView.getMultipleOptionAdapter()
              .getSelectedOptions(), i)) {

        // The row index is looked up before removal, since the entry is gone afterwards;
        // getPosition gives -1 if it is not in the option list.
        int noneOfTheAbovePosition = getPosition(mMultipleChoiceOptionItemHolderView.getMultipleOptionAdapter()
                .getSelectedOptions().get(i));

        mMultipleChoiceOptionItemHolderView.getMultipleOptionAdapter().getSelectedOptions().remove(i);
        mMultipleChoiceOptionItemHolderView.notifyChange(noneOfTheAbovePosition);
      }
    }
    mMultipleChoiceOptionItemHolderView.getMultipleOptionAdapter().getSelectedOptions().add(optionCode);

    LogUtils.d(TAG, "*** FunctionName: addOption():: " + optionCode.getLabel());

    // Only the tapped row and any "nota" row change here, so single-row refreshes are used instead
    // of a range refresh.
    mMultipleChoiceOptionItemHolderView.notifyChange(position);
  }

  /**
   * For single-select, the new option replaces whatever was selected, and all rows are refreshed
   * so the old one loses its highlight.
   */
  private void addOptionAndRemoveOtherOption(MultipleChoiceOptionCode optionCode) {
    mMultipleChoiceOptionItemHolderView.getMultipleOptionAdapter().getSelectedOptions().clear();
    mMultipleChoiceOptionItemHolderView.getMultipleOptionAdapter().getSelectedOptions().add(optionCode);

    mMultipleChoiceOptionItemHolderView.notifyItemRangeChanged(mMultipleChoiceOptionItemHolderView.
            getOptions().size());
  }

  /**
   * "None of the above" excludes every other answer, so it becomes the sole selection; the limit
   * check let it through earlier.
   */
  private void selectNoneOfTheAbove(MultipleChoiceOptionCode optionCode) {
    mMultipleChoiceOptionItemHolderView.getMultipleOptionAdapter().getSelectedOptions().clear();
    mMultipleChoiceOptionItemHolderView.getMultipleOptionAdapter().getSelectedOptions().add(optionCode);

    mMultipleChoiceOptionItemHolderView.notifyItemRangeChanged(mMultipleChoiceOptionItemHolderView.
            getMultipleOptionAdapter().getOptions().size());
  }

  private void selectAllOfTheAbove(MultipleChoiceOptionCode optionCode) {
    mMultipleChoiceOptionItemHolderView.getMultipleOptionAdapter().getSelectedOptions().clear();

    // Takes options from the adapter's original list rather than the displayed one, and only those
    // with a null or "simple" type, so for A, B, nota, aota the selection becomes A, B, aota.
    List<MultipleChoiceOptionCode> selectedOptions = Observable.fromIterable(mMultipleChoiceOptionItemHolderView.getMultipleOptionAdapter()
            .getOriginalList())
            .filter(question -> question.getType() == null ||
                    question.getType().equalsIgnoreCase("simple"))
            .toList()
            .blockingGet();

    // Add the AOTA option object into the selected options.
    selectedOptions.add(optionCode);
    mMultipleChoiceOptionItemHolderView.getMultipleOptionAdapter().getSelectedOptions().addAll(selectedOptions);

    mMultipleChoiceOptionItemHolderView.notifyItemRangeChanged(mMultipleChoiceOptionItemHolderView.
            getMultipleOptionAdapter().getOptions().size());
  }

  /*
  Gives the position of a given optionCode in the list of options in MultipleChoiceOptionAdapter
   */
  private int getPosition(MultipleChoiceOptionCode singleOption) {
    if (singleOption != null) {
      for (int i = 0; i < mMultipleChoiceOptionItemHolderView.getMultipleOptionAdapter().getOptions().size(); i++) {
        if (mMultipleChoiceOptionItemHolderView.getMultipleOptionAdapter().getOptions().get(i).getId().equalsIgnoreCase(singleOption.getId()))
          return i;
      }
    }
    // A null option, or an id not found in the option list, yields -1.
    return -1;
  }
}
