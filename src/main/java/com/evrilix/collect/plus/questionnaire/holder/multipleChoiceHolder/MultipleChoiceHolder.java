/*
 * Renders one multiple-choice question in a list row, either as up to four tappable inline option
 * rows or as a summary text field that opens a searchable option-list dialog. Binding builds a
 * fresh presenter that gets this holder as its view, and the show methods, selection helpers and
 * dialog methods are the callbacks it can drive. Taps on the option rows and the parent layout are
 * passed to the presenter only after checks on the questionnaire's submit dialog and the
 * question's editability. The dialog lists options through a filterable adapter, shows min and max
 * choice limits, and sends the chosen options to the presenter on OK. Three flags control which
 * taps take effect: shouldDialogBeShown, isHolderEnabled and the dialog-open flag held by the
 * question answer view.
 */
package com.evrilix.collect.plus.questionnaire.holder.multipleChoiceHolder;

import android.content.Context;
import android.support.v7.app.AppCompatDialog;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evrilix.collect.plus.R;
import com.evrilix.collect.plus.data.dataOperation.interfaces.IAnswerDataOperation;
import com.evrilix.collect.plus.data.model.MultipleChoiceOptionCode;
import com.evrilix.collect.plus.data.model.Question;
import com.evrilix.collect.plus.questionnaire.QuestionnaireUtils;
import com.evrilix.collect.plus.questionnaire.holder.questionHolder.QuestionHolder;
import com.evrilix.collect.plus.questionnaire.questionAnswer.IQuestionAnswerView;
import com.evrilix.collect.plus.questionnaire.questionAnswer.QuestionAnswerAdapter;
import com.evrilix.collect.plus.util.LogUtils;

import io.reactivex.Observable;
import io.realm.RealmList;

import java.util.NoSuchElementException;

public class MultipleChoiceHolder extends QuestionHolder
                      implements IMultipleChoiceHolderView {

  private final String TAG = MultipleChoiceHolder.class.getSimpleName();
  /**
   * Kept only to be handed out through getLayoutInflater, which the option-list adapter is given
   * when the dialog is built.
   */
  private final LayoutInflater mLayoutInflater;
  @BindView(R.id.option_item_textview_first) TextView optionFirstTextView;
  @BindView(R.id.option_item_textview_second) TextView optionSecondTextView;
  @BindView(R.id.option_item_textview_third) TextView optionThirdTextView;
  @BindView(R.id.option_item_textview_fourth) TextView optionFourthTextView;
  @BindView(R.id.view_option_first) View viewOptionFirst;
  @BindView(R.id.view_option_second) View viewOptionSecond;
  @BindView(R.id.view_option_third) View viewOptionThird;
  @BindView(R.id.option_item_order_textview_first) TextView optionFirstOrderTextView;
  @BindView(R.id.option_item_order_textview_second) TextView optionSecondOrderTextView;
  @BindView(R.id.option_item_order_textview_third) TextView optionThirdOrderTextView;
  @BindView(R.id.option_item_order_textview_fourth) TextView optionFourthOrderTextView;
  @BindView(R.id.option_item_layout_second) LinearLayout optionSecondView;
  @BindView(R.id.option_item_layout_third) LinearLayout optionThirdView;
  @BindView(R.id.option_item_layout_fourth) LinearLayout optionFourthView;
  @BindView(R.id.option_item_layout_first) LinearLayout optionFirstView;
  /**
   * Summary field used instead of the inline rows; it lists the labels of the selected options,
   * one per line.
   */
  @BindView(R.id.textview_multiple_choice_question_input) TextView selectOptionAnswerListTextView;
  public Context mContext;
  /**
   * Created anew each time the dialog is built; until the first dialog it is null, so the
   * OK-button text update and the search listeners check it before use.
   */
  private MultipleChoiceOptionAdapter multipleChoiceOptionAdapter;
  /**
   * Replaced on every bind, so a recycled holder never keeps the presenter of its previous
   * question.
   */
  private IMultipleChoiceHolderPresenter mMultipleChoiceHolderPresenter;
  private Question question;
  private int position;
  /**
   * Not read in this class; it is only stored and returned through the setter and getter pair in
   * the view interface.
   */
  private RealmList<MultipleChoiceOptionCode> multipleChoiceOptionCodes;
  /**
   * True only after showSelectOptionAndHideAllOtherOption; every inline show method resets it to
   * false, so a tap on the parent layout opens the dialog only in summary mode.
   */
  private boolean shouldDialogBeShown;
  private InputMethodManager inputMethodManager;
  /**
   * Passed in by the constructor and only returned through getRandomOptionsSeed.
   */
  private int randomOptionsSeed;
  /**
   * Assigned each time the dialog is built, because updateOkButtonTextInMCQDialog rewrites its
   * text while the dialog is open.
   */
  private TextView okButton;
  /**
   * Cleared before each option-row tap is forwarded, so further taps are ignored until
   * enableHolder sets it back.
   */
  private boolean isHolderEnabled = true;
  /**
   * Kept so a second build while the dialog is still showing can be skipped, and so cancelDialog
   * can dismiss it.
   */
  private AppCompatDialog appCompatDialog;
  /**
   * Shared questionnaire view that provides the submit-dialog check and the dialog-open flag
   * checked before a new option dialog is built.
   */
  private IQuestionAnswerView questionAnswerView;

  /**
   * This constructor is used to initialize all variable and to create a view for item.
   *
   * @param context context of the holder
   * @param itemView it reference to view for holder
   * @param inputMethodManager inputMethod for show keyboard
   * @param mLayoutInflater layout to use for inflater
   * @param dataAdapter data operation for answers
   * @param label label of question
   */
  public MultipleChoiceHolder(Context context, View itemView, IAnswerDataOperation dataAdapter,
                              InputMethodManager inputMethodManager, String label,
                              boolean isFlaggable,
                              LayoutInflater mLayoutInflater,
                              QuestionAnswerAdapter adapter, int randomOptionsSeed,
                              IQuestionAnswerView questionAnswerView) {

    super(context, itemView, label, adapter, dataAdapter, isFlaggable);

    // Binding must happen before the hint is set on the next lines, since setMultipleChoiceHint
    // writes to a view that ButterKnife injects.
    ButterKnife.bind(this, itemView);
    mContext = context;
    this.inputMethodManager = inputMethodManager;
    this.mLayoutInflater = mLayoutInflater;
    this.randomOptionsSeed = randomOptionsSeed;
    this.questionAnswerView = questionAnswerView;
    setMultipleChoiceHint(mContext.getString(R.string.multiple_choice_answer_hint));
  }

  /**
   * Bind {@link Question} to {@link QuestionHolder} view
   */
  public void bindMultipleChoiceQuestionView(final Question question, int position,
                                             boolean isFlaggedCurrently) {

    // Flag state is applied first, then position and question are stored before the presenter
    // exists, so getCurrentPosition and getCurrentQuestion already report this question if the
    // presenter reads them while binding.
    setFlagged(isFlaggedCurrently);
    this.position = position;
    this.question = question;
    this.mMultipleChoiceHolderPresenter = new MultipleChoiceHolderPresenter(this);
    // Hands the question to the presenter, which then decides which of this holder's show methods
    // fits the question's options.
    mMultipleChoiceHolderPresenter.bindQuestionDefaultView(question);
  }

  @Override
  public Question getCurrentQuestion() {
    return question;
  }

  @Override
  public void setMultipleChoiceHint(String mutipleChoiceHint) {
    selectOptionAnswerListTextView.setHint(mutipleChoiceHint);
  }

  @Override
  public void showNoOptionAvailableAndHideAllOptionTextView() {
    // With no options the summary field is hidden as well, and taps on the parent layout do
    // nothing because the flag is false.
    shouldDialogBeShown = false;
    selectOptionAnswerListTextView.setVisibility(View.GONE);
    showAndHideStateForAllOptions(View.GONE, View.GONE, View.GONE, View.GONE);
  }

  @Override
  public void showFirstOption(String name, boolean isFirstSelected) {

    optionFirstTextView.setText(name);
    // A single option marks the question number as answered only when that option is selected.
    changeFirstOptionBackground(isFirstSelected);

    if (isFirstSelected) {
      changeBackgroundOfQuestionNumberIfAnswered();
    } else {
      changeBackgroundOfQuestionNumberIfNotAnswered(true);
    }

    selectOptionAnswerListTextView.setVisibility(View.GONE);
    // Inline mode: the summary field is hidden and the parent-layout tap will not open the dialog.
    shouldDialogBeShown = false;
    showAndHideStateForAllOptions(View.VISIBLE, View.GONE, View.GONE, View.GONE);
  }

  @Override
  public void showTwoOptions(String firstName, String secondName, boolean isFirstSelected,
                             boolean isSecondSelected) {

    optionFirstTextView.setText(firstName);
    optionSecondTextView.setText(secondName);
    changeFirstOptionBackground(isFirstSelected);
    changeSecondOptionBackground(isSecondSelected);

    // The question counts as answered if either option is selected; for example first false and
    // second true takes the else branch.
    if (!isFirstSelected && !isSecondSelected) {
      changeBackgroundOfQuestionNumberIfNotAnswered(true);
    } else {
      changeBackgroundOfQuestionNumberIfAnswered();
    }

    selectOptionAnswerListTextView.setVisibility(View.GONE);
    shouldDialogBeShown = false;
    showAndHideStateForAllOptions(View.VISIBLE, View.VISIBLE, View.GONE, View.GONE);
  }

  /**
   * Selected means a green check circle behind the order number and the focused colour on the row;
   * unselected means a plain circle and the pressed-state drawable.
   */
  private void changeSecondOptionBackground(boolean isSecondSelected) {
    if (isSecondSelected) {
      changeBackgroundColorOfTextViewToSelected(optionSecondOrderTextView);
      changeBackgroundOfLinearLayoutToSelected(optionSecondView);
    } else {
      changeBackgroundColorOfTextViewToUnSelected(optionSecondOrderTextView);
      changeBackgroundOfLinearLayoutToUnSelected(optionSecondView);
    }
  }

  @Override
  public void showThreeOptions(String firstName, String secondName, String thirdName,
                               boolean isFirstSelected, boolean isSecondSelected,
                               boolean isThirdSelected) {
    optionFirstTextView.setText(firstName);
    optionSecondTextView.setText(secondName);
    optionThirdTextView.setText(thirdName);

    // Answered state is derived from any of the three flags being true, the same rule the other
    // show methods use.
    if (!isFirstSelected && !isSecondSelected && !isThirdSelected) {
      changeBackgroundOfQuestionNumberIfNotAnswered(true);
    } else {
      changeBackgroundOfQuestionNumberIfAnswered();
    }

    selectOptionAnswerListTextView.setVisibility(View.GONE);
    shouldDialogBeShown = false;
    changeFirstOptionBackground(isFirstSelected);
    changeSecondOptionBackground(isSecondSelected);
    changeThirdOptionBackground(isThirdSelected);
    // The fourth row is hidden along with the divider above it, since the divider visibility
    // follows the option below it.
    showAndHideStateForAllOptions(View.VISIBLE, View.VISIBLE, View.VISIBLE, View.GONE);
  }

  private void changeThirdOptionBackground(boolean isThirdSelected) {
    if (isThirdSelected) {
      changeBackgroundColorOfTextViewToSelected(optionThirdOrderTextView);
      changeBackgroundOfLinearLayoutToSelected(optionThirdView);
    } else {
      changeBackgroundColorOfTextViewToUnSelected(optionThirdOrderTextView);
      changeBackgroundOfLinearLayoutToUnSelected(optionThirdView);
    }
  }

  @Override
  public void showAllOptionTextView(String firstName, String secondName, String thirdName,
                                    String fourthName, boolean isFirstSelected,
                                    boolean isSecondSelected, boolean isThirdSelected,
                                    boolean isFourthSelected) {

    optionFirstTextView.setText(firstName);
    optionSecondTextView.setText(secondName);
    optionThirdTextView.setText(thirdName);
    optionFourthTextView.setText(fourthName);
    LogUtils.d(TAG, "*** FunctionName: " + " showAllOptionTextView: " + isSecondSelected);
    changeFirstOptionBackground(isFirstSelected);
    changeSecondOptionBackground(isSecondSelected);
    changeThirdOptionBackground(isThirdSelected);
    changeFourthOptionBackground(isFourthSelected);

    // Only when all four flags are false is the number shown as not answered.
    if (!isFirstSelected && !isSecondSelected && !isThirdSelected && !isFourthSelected) {
      changeBackgroundOfQuestionNumberIfNotAnswered(true);
    } else {
      changeBackgroundOfQuestionNumberIfAnswered();
    }

    selectOptionAnswerListTextView.setVisibility(View.GONE);
    shouldDialogBeShown = false;
    showAndHideStateForAllOptions(View.VISIBLE, View.VISIBLE, View.VISIBLE, View.VISIBLE);
  }

  private void changeFourthOptionBackground(boolean isFourthSelected) {
    if (isFourthSelected) {
      changeBackgroundColorOfTextViewToSelected(optionFourthOrderTextView);
      changeBackgroundOfLinearLayoutToSelected(optionFourthView);
    } else {
      changeBackgroundColorOfTextViewToUnSelected(optionFourthOrderTextView);
      changeBackgroundOfLinearLayoutToUnSelected(optionFourthView);
    }
  }

  private void changeFirstOptionBackground(boolean isFirstSelected) {
    if (isFirstSelected) {
      changeBackgroundColorOfTextViewToSelected(optionFirstOrderTextView);
      changeBackgroundOfLinearLayoutToSelected(optionFirstView);
    } else {
      changeBackgroundColorOfTextViewToUnSelected(optionFirstOrderTextView);
      changeBackgroundOfLinearLayoutToUnSelected(optionFirstView);
    }
  }

  /**
   * Sets the circle behind an order number to the green check drawable used for a selected option.
   */
  private void changeBackgroundColorOfTextViewToSelected(TextView selectedOrderTextView) {
    selectedOrderTextView.setBackgroundDrawable(
        mContext.getResources().getDrawable(R.drawable.ic_check_circle_green));
  }

  /**
   * Puts back the plain circle drawable for an unselected option's order number.
   */
  private void changeBackgroundColorOfTextViewToUnSelected(TextView selectedOrderTextView) {
    selectedOrderTextView.setBackgroundDrawable(
        mContext.getResources().getDrawable(R.drawable.circle));
  }

  /**
   * Row background for a selected option is a colour resource rather than the drawable used when
   * unselected.
   */
  private void changeBackgroundOfLinearLayoutToSelected(LinearLayout selectedLayout) {
    selectedLayout.setBackgroundResource(R.color.button_focused);
  }

  private void changeBackgroundOfLinearLayoutToUnSelected(LinearLayout selectedLayout) {
    selectedLayout.setBackgroundResource(R.drawable.button_pressed_drawable);
  }

  @Override
  public void showSelectOptionAndHideAllOtherOption(boolean isEditable, RealmList<MultipleChoiceOptionCode> selectedOptionLists) {
    // Summary mode: taps on the parent layout may now open the option dialog.
    shouldDialogBeShown = true;
    // When the flag is false the number is marked unanswered and the summary text is cleared;
    // otherwise the number is marked answered and the selected labels are listed.
    if (!isEditable) {
      changeBackgroundOfQuestionNumberIfNotAnswered(true);
      selectOptionAnswerListTextView.setText("");
    } else {
      changeBackgroundOfQuestionNumberIfAnswered();
      showOptionTextListView(selectedOptionLists);
    }
    selectOptionAnswerListTextView.setVisibility(View.VISIBLE);
    // All four inline rows and their dividers are hidden in this mode, leaving only the summary
    // field.
    showAndHideStateForAllOptions(View.GONE, View.GONE, View.GONE, View.GONE);
  }

  @Override
  public LayoutInflater getLayoutInflater() {
    return mLayoutInflater;
  }

  @Override
  public IMultipleChoiceHolderPresenter getPresenter() {
    return mMultipleChoiceHolderPresenter;
  }

  private void createDialogForOptionList() {
    // Guards against building a second dialog over one that is still showing.
    if (appCompatDialog != null && appCompatDialog.isShowing()) {
      return;
    }
    appCompatDialog = new AppCompatDialog(mContext);
    appCompatDialog.supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
    if (appCompatDialog.getWindow() != null) {
      // Keeps the keyboard closed when the dialog opens; it appears only when the title is tapped.
      appCompatDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }
    appCompatDialog.setContentView(R.layout.multiple_choice_option_list_view);
    RecyclerView recyclerView =
        (RecyclerView) appCompatDialog.findViewById(R.id.recyclerview_option_list);
    LinearLayout bottomLayout = (LinearLayout) appCompatDialog.findViewById(R.id.layout_ok_cancel);
    okButton = (TextView) appCompatDialog.findViewById(R.id.button_ok_question);
    RelativeLayout layoutQuestionTitle = (RelativeLayout) appCompatDialog.findViewById(R.id.question_title_relative_layout);
    TextView textViewQuestionTitle = (TextView) appCompatDialog.findViewById(R.id.question_title_textView);
    final TextView textViewQuestionNumber =
        (TextView) appCompatDialog.findViewById(R.id.question_number_textView);
    TextView textViewCancel = (TextView) appCompatDialog.findViewById(R.id.button_cancel_question);
    final EditText searchText = (EditText) appCompatDialog.findViewById(R.id.edittext_search);
    final CardView searchLayout = (CardView) appCompatDialog.findViewById(R.id.search_layout);
    ImageView cross = (ImageView) appCompatDialog.findViewById(R.id.close_imageView);
    final TextView minimumChoices = (TextView) appCompatDialog.findViewById(R.id.minimum_choice_limit_textView);
    final TextView maximumChoices = (TextView) appCompatDialog.findViewById(R.id.maximum_choice_limit_textView);
    if (textViewQuestionTitle != null) {
      textViewQuestionTitle.setText(question.getTitle());
      // Tapping the title forces the keyboard open, focuses the search box, and swaps the title
      // bar for the search bar.
      textViewQuestionTitle.setOnClickListener((v) -> {
        inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        if (searchText != null) {
          searchText.requestFocus();
        }
        if (layoutQuestionTitle != null) {
          layoutQuestionTitle.setVisibility(View.GONE);
        }
        if (searchLayout != null) {
          searchLayout.setVisibility(View.VISIBLE);
        }
      });
    }
    if (textViewQuestionNumber != null) {
      textViewQuestionNumber.setText(String.valueOf(
          question.getDisplayOrder()));
      // Group children that are not repeat children show their display order as a Roman numeral,
      // for example 4 becomes IV; any other question keeps the plain number set just above.
      if (question.isGroupChild()
          && question.getSettings() != null
          && !question.getSettings().isRepeatChild()) {
        textViewQuestionNumber.setText(QuestionnaireUtils
            .convertIntegerToRomanNumeral(question.getDisplayOrder()));
      }
    }

    // Search bar starts hidden, and its hint includes the count of active options, for example 12
    // active options gives the search text followed by 12 and the options text.
    if (searchText != null && searchLayout != null) {
      searchLayout.setVisibility(View.GONE);
      searchText.setHint(mContext.getString(R.string.search_box).concat(
          " " + mMultipleChoiceHolderPresenter.getActiveOptions(question).size() + " " +
              mContext.getString(R.string.options)));
    }
    // Minimum limit text uses the settings' min limit when it is a non-empty string; a null or
    // empty limit, or no settings at all, shows 1.
    if (minimumChoices != null) {
      if (question.getSettings() != null) {
        if (question.getSettings().getMinLimit() != null) {
          if (!question.getSettings().getMinLimit().isEmpty()) {
            minimumChoices.setVisibility(View.VISIBLE);
            minimumChoices.setText(mContext.getString(R.string.minimum_choices).concat(
                ": " + question.getSettings().getMinLimit()));
          } else {
            minimumChoices.setVisibility(View.VISIBLE);
            minimumChoices
                .setText(mContext.getString(R.string.minimum_choices).concat(": 1"));
          }
        } else {
          minimumChoices.setVisibility(View.VISIBLE);
          minimumChoices.setText(mContext.getString(R.string.minimum_choices).concat(": 1"));
        }
      } else {
        minimumChoices.setVisibility(View.VISIBLE);
        minimumChoices.setText(mContext.getString(R.string.minimum_choices).concat(": 1"));
      }
    }
    // Active option count is the fallback shown as the maximum when a multiple-answer question
    // sets no usable max limit.
    int activeOptionsSize =
        mMultipleChoiceHolderPresenter.getActiveOptions(question).size();
    // Maximum text resolves like this: a single-choice question shows 1, a non-empty max limit is
    // shown as written, an empty or null limit shows the active option count, and a question with
    // no settings shows 1.
    if (maximumChoices != null) {
      if (question.getSettings() != null) {
        if (question.getSettings().isSingleChoice()) {
            maximumChoices.setVisibility(View.VISIBLE);
            maximumChoices.setText(mContext.getString(R.string.maximum_choices).concat(": 1"));
        } else if (question.getSettings() != null) {
          if (question.getSettings().getMaxLimit() != null) {
            if (!question.getSettings().getMaxLimit().isEmpty()) {
              maximumChoices.setVisibility(View.VISIBLE);
              maximumChoices.setText(mContext.getString(R.string.maximum_choices).concat(
                  ": " + question.getSettings().getMaxLimit()));
            } else {
              maximumChoices.setVisibility(View.VISIBLE);
              maximumChoices.setText(
                  mContext.getString(R.string.maximum_choices).concat(": " + activeOptionsSize));
            }
          } else {
            maximumChoices.setVisibility(View.VISIBLE);
            maximumChoices.setText(
                mContext.getString(R.string.maximum_choices).concat(": " + activeOptionsSize));
          }
        } else {
          maximumChoices.setVisibility(View.VISIBLE);
          maximumChoices.setText(mContext.getString(R.string.maximum_choices).concat(": " + activeOptionsSize));
        }
      } else if (question.getSettings() != null) {
        if (question.getSettings().getMaxLimit() != null) {
          if (!question.getSettings().getMaxLimit().isEmpty()) {
            maximumChoices.setVisibility(View.VISIBLE);
            maximumChoices.setText(mContext.getString(R.string.maximum_choices).concat(
                ": " + question.getSettings().getMaxLimit()));
          } else {
            maximumChoices.setVisibility(View.VISIBLE);
            maximumChoices
                .setText(mContext.getString(R.string.maximum_choices).concat(": " + activeOptionsSize));
          }
        } else {
          maximumChoices.setVisibility(View.VISIBLE);
          maximumChoices.setText(mContext.getString(R.string.maximum_choices).concat(": " + activeOptionsSize));
        }
      } else {
        maximumChoices.setVisibility(View.VISIBLE);
        maximumChoices.setText(mContext.getString(R.string.maximum_choices).concat(": 1"));
      }
    }
    // A new adapter for every dialog means selections made in an earlier, cancelled dialog are not
    // carried over by this class.
    multipleChoiceOptionAdapter =
        new MultipleChoiceOptionAdapter(mContext,
            question, getLayoutInflater(), "", this);
    RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(mContext);
    ((LinearLayoutManager) mLayoutManager)
        .setOrientation(LinearLayoutManager.VERTICAL);
    if (recyclerView != null) {
      // Each dialog gets a vertical list bound to the new adapter; the layout manager is created
      // even if the list view is missing.
      recyclerView.setHasFixedSize(true);
      recyclerView.setLayoutManager(mLayoutManager);
      recyclerView.setAdapter(multipleChoiceOptionAdapter);
    }
    if (bottomLayout != null) {
      bottomLayout.setVisibility(View.VISIBLE);
    }

    if (searchText != null) {
      // Each text change reruns the adapter's filter with the current query, so the list narrows
      // as the user types.
      searchText.addTextChangedListener(new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
          if (multipleChoiceOptionAdapter != null) {
            multipleChoiceOptionAdapter.getFilter().performFiltering(s);
          }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
      });
    }
      if (cross != null) {
        // Closing the search hides the keyboard if a view in the dialog has focus, restores the
        // title bar, and clears the filter with an empty query so all options show again.
        cross.setOnClickListener((v)-> {
            View current = appCompatDialog.getCurrentFocus();
            if (current != null) {
              inputMethodManager.hideSoftInputFromWindow(current.getWindowToken(), 0);
            }
            if (layoutQuestionTitle != null) {
              layoutQuestionTitle.setVisibility(View.VISIBLE);
            }
            if (searchLayout != null) {
              searchLayout.setVisibility(View.GONE);
            }

            if (multipleChoiceOptionAdapter != null) {
              multipleChoiceOptionAdapter.getFilter().performFiltering("");
            }
        });
      }
    if (okButton != null) {
      okButton.setVisibility(View.VISIBLE);
      // OK hands the adapter's selected options, the label entered for the others option, and the
      // question to the presenter; the dialog is not dismissed here, so closing it or reporting an
      // error is left to that call.
      okButton.setOnClickListener((v)-> {
          mMultipleChoiceHolderPresenter.onSaveButtonClick(
              multipleChoiceOptionAdapter.getSelectedOptions(),
              multipleChoiceOptionAdapter.getOthersOptionLabel(),
              question);
      });
    }
    if (textViewCancel != null) {
      textViewCancel.setVisibility(View.VISIBLE);

      // Cancel and the back button both go through cancelDialog, so the shared dialog-open flag is
      // cleared on every way out.
      textViewCancel.setOnClickListener((v)->{
          cancelDialog();
      });
    }
    appCompatDialog.setOnCancelListener((v)-> {
        cancelDialog();
    });
    appCompatDialog.show();
  }

  @Override
  public void updateOkButtonTextInMCQDialog() {
    // Button text shows the selected count when there is at least one, for example three
    // selections gives the save-choices string formatted with 3; with none it reverts to the plain
    // save label.
    if (multipleChoiceOptionAdapter != null) {
      if (multipleChoiceOptionAdapter.getSelectedOptions().size() > 0) {
        okButton.setText(mContext.getString(R.string.save_choices,
            multipleChoiceOptionAdapter.getSelectedOptions().size()));
      } else {
        okButton.setText(mContext.getString(R.string.save_uppercase));
      }
    }
  }

  /**
   * Each selected option is matched by id against the active options; a match adds its label and
   * counts as answered, while a selection no longer active adds an empty label.
   */
  private void showOptionTextListView(
              RealmList<MultipleChoiceOptionCode> selectedLabelList) {
    int noOfSelectedAnswer = 0;
    selectOptionAnswerListTextView.setVisibility(View.VISIBLE);
    StringBuilder stringBuilder = new StringBuilder();
    RealmList<MultipleChoiceOptionCode> optionCodes =
        mMultipleChoiceHolderPresenter.getActiveOptions(question);
    // Labels are joined with newlines, so selections A, a missing option and B give A, an empty
    // line, then B.
    int selectedCount = selectedLabelList.size();
    for (int selectedIndex = 0; selectedIndex < selectedCount; selectedIndex++) {

      MultipleChoiceOptionCode temp =
          selectedLabelList.get(selectedIndex);
      String seletedOptionLabel = "";
      MultipleChoiceOptionCode currentOption = null;
      try {
        // blockingFirst throws NoSuchElementException when nothing passes the filter, which is
        // caught below and leaves the option as unmatched.
        currentOption =  Observable.fromIterable(optionCodes)
                .filter((optionCode) -> optionCode != null
                        && optionCode.getId() != null
                        &&  temp != null
                        && optionCode.getId().equals(temp.getId()))
                .blockingFirst();
      } catch (NoSuchElementException e) {
        // selected option is no longer among the active options
      }
      if (currentOption != null) {
        seletedOptionLabel = currentOption.getLabel();
        noOfSelectedAnswer++;
      }

      // The first selection starts a new builder, so the text never begins with a newline.
      if (selectedIndex == 0) {
        stringBuilder = new StringBuilder(seletedOptionLabel);
      } else {
        stringBuilder.append("\n");
        stringBuilder.append(seletedOptionLabel);
      }
    }
    // If not one selected option is still active, the stored answer is cleared through the
    // presenter and the summary text is left as it was.
    if (noOfSelectedAnswer > 0) {
      selectOptionAnswerListTextView.setText(stringBuilder.toString());
    } else {
      mMultipleChoiceHolderPresenter.clearCurrentAnswer();
    }
  }

  /**
   * Each divider takes the visibility of the option below it, so with three options (VISIBLE,
   * VISIBLE, VISIBLE, GONE) the third divider and the fourth row are both hidden.
   */
  private void showAndHideStateForAllOptions(int firstOption, int secondNoOption,
                                             int thirdNoOption, int fourthNoOption) {
    optionFirstView.setVisibility(firstOption);
    viewOptionFirst.setVisibility(secondNoOption);
    viewOptionSecond.setVisibility(thirdNoOption);
    viewOptionThird.setVisibility(fourthNoOption);
    optionSecondView.setVisibility(secondNoOption);
    optionThirdView.setVisibility(thirdNoOption);
    optionFourthView.setVisibility(fourthNoOption);
  }

  @Override
  public void enableHolder() {
    isHolderEnabled = true;
  }

  @Override
  public void disableHolder() {
    isHolderEnabled = false;
  }

  /**
   * Every option tap is ignored while the submit dialog is visible, shows a snackbar when the
   * question is not editable, and otherwise disables the holder before passing the tap on, so a
   * quick second tap is dropped.
   */
  @OnClick(R.id.option_item_layout_first)
  void onOptionFirstClick() {
    if (questionAnswerView.isSubmitDialogVisible()) {
      return;
    }
    if (!mMultipleChoiceHolderPresenter.checkEditable(question)) {
      getQuestionAnswerAdapter().showSnackbar(R.string.not_editable_not_flagged);
    } else if (isHolderEnabled) {
      disableHolder();
      mMultipleChoiceHolderPresenter.onOptionFirstClick(question);
    }
  }

  @OnClick(R.id.option_item_layout_second)
  void onOptionSecondClick() {
    if (questionAnswerView.isSubmitDialogVisible()) {
      return;
    }
    if (!mMultipleChoiceHolderPresenter.checkEditable(question)) {
      getQuestionAnswerAdapter().showSnackbar(R.string.not_editable_not_flagged);
    } else if (isHolderEnabled) {
      disableHolder();
      mMultipleChoiceHolderPresenter.onOptionSecondClick(question);
    }
  }

  @OnClick(R.id.option_item_layout_third)
  void onOptionThirdClick() {
    if (questionAnswerView.isSubmitDialogVisible()) {
      return;
    }
    if (!mMultipleChoiceHolderPresenter.checkEditable(question)) {
      getQuestionAnswerAdapter().showSnackbar(R.string.not_editable_not_flagged);
    } else if (isHolderEnabled) {
      disableHolder();
      mMultipleChoiceHolderPresenter.onOptionThirdClick(question);
    }
  }

  @OnClick(R.id.option_item_layout_fourth)
  void onOptionFourthClick() {
    if (questionAnswerView.isSubmitDialogVisible()) {
      return;
    }
    if (!mMultipleChoiceHolderPresenter.checkEditable(question)) {
      getQuestionAnswerAdapter().showSnackbar(R.string.not_editable_not_flagged);
    } else if (isHolderEnabled) {
      disableHolder();
      mMultipleChoiceHolderPresenter.onOptionFourthClick(question);
    }
  }

  /**
   * Dialog opens only in summary mode and only when the shared dialog-open flag is clear; the flag
   * is set before building so another tap cannot start a second dialog.
   */
  @OnClick(R.id.multiple_choice_parent_layout)
  void onMultipleChoiceParentLayout() {
    if (questionAnswerView.isSubmitDialogVisible()) {
      return;
    }
    if (!mMultipleChoiceHolderPresenter.checkEditable(question)) {
      getQuestionAnswerAdapter().showSnackbar(R.string.not_editable_not_flagged);
    } else if (shouldDialogBeShown){
      if (!questionAnswerView.isDialogOpen()) {
        questionAnswerView.setDialogOpen(true);
        createDialogForOptionList();
      }
    }
  }

  @Override
  public RealmList<MultipleChoiceOptionCode> getMultipleChoiceOptionCodes() {
    return multipleChoiceOptionCodes;
  }

  @Override
  public void setMultipleChoiceOptionCodes
      (RealmList<MultipleChoiceOptionCode> multipleChoiceOptionCodes) {
    this.multipleChoiceOptionCodes = multipleChoiceOptionCodes;
  }

  @Override
  public void cancelDialog() {
    questionAnswerView.setDialogOpen(false);
    if (appCompatDialog != null) {
      appCompatDialog.dismiss();
    }
  }

  @Override
  public void showErrorInTheDialog(){
    LogUtils.showCenteredToast(mContext, mContext.getString(R.string.error_mcq_limit));
  }

  @Override
  public int getCurrentPosition() {
    return position;
  }

  @Override
  public int getRandomOptionsSeed() {
    return randomOptionsSeed;
  }

}
