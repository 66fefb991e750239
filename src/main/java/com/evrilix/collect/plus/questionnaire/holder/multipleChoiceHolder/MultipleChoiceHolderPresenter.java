/*
 * Presents a multiple-choice question inside a questionnaire holder. It builds the list of active
 * options: plain options come first, shuffled with a seed from the view when the settings ask for
 * it, followed by the other-typed options sorted by a comparator. It pushes that list into the
 * view and picks a layout from the question's settings and option count. Each bind reloads the
 * stored answer into mAnswer, and mAnswer decides which options show as chosen. A single tap saves
 * one option in place of any others, while the dialog path checks a whole list against the active
 * set and the min/max limits first. Both save routes share one callback that re-enables the
 * holder, notifies the view, evaluates rules and clears dependant plugin answers.
 */
package com.evrilix.collect.plus.questionnaire.holder.multipleChoiceHolder;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.evrilix.collect.plus.R;
import com.evrilix.collect.plus.data.model.Answer;
import com.evrilix.collect.plus.data.model.MultipleChoiceOptionCode;
import com.evrilix.collect.plus.data.model.Question;
import com.evrilix.collect.plus.questionnaire.holder.questionHolder.QuestionHolderPresenter;
import com.evrilix.collect.plus.util.AppUtils;
import com.evrilix.collect.plus.util.LogUtils;
import com.evrilix.collect.plus.util.listener.IListener;

import io.reactivex.Observable;
import io.realm.RealmList;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

class MultipleChoiceHolderPresenter extends QuestionHolderPresenter
    implements IMultipleChoiceHolderPresenter {

  /**
   * Log tag used by every LogUtils call in this presenter.
   */
  private static final String TAG = "MultipleChoiceHolderPresenter";
  /**
   * View that this presenter both reads from and drives; its option list, set during binding, is
   * what the click handlers and optionExists index into.
   */
  private final IMultipleChoiceHolderView mMultipleChoiceHolderView;
  /**
   * Answer loaded for the bound question on each bind; when it is null, getOptionCodeArray yields
   * an empty list and no option shows as chosen.
   */
  private Answer mAnswer;

  MultipleChoiceHolderPresenter(IMultipleChoiceHolderView multipleChoiceHolderView) {
    super(multipleChoiceHolderView);
    this.mMultipleChoiceHolderView = multipleChoiceHolderView;
  }

  @Override public void bindQuestionDefaultView(Question question) {
    // Init default for Base QuestionHolder
    super.bindQuestionDefaultView(question);
    // Each rebind refreshes both the option list and the stored answer, so the layout always
    // reflects the latest saved state.
    showAllViewsDependingUponViewState(question);
  }

  /**
   * This method is called to show all the present options, and to toggle, their Selected States
   *
   * @param question Question
   */
  private void showAllViewsDependingUponViewState(final Question question) {
    // The list has to be set on the view before anything below, because the switch and
    // optionExists read it back through getMultipleChoiceOptionCodes.
    mMultipleChoiceHolderView.setMultipleChoiceOptionCodes(getActiveOptions(question));

    // Must be refreshed before getOptionCodeArray and optionExists run, since both read mAnswer.
    mAnswer = getAnswerByQuery(question);
    RealmList<MultipleChoiceOptionCode> answeredOptionCodes = getOptionCodeArray();
    int size = answeredOptionCodes.size();
    LogUtils.d(TAG, "*** FunctionName: showAllViewsDependingUponViewState: "
        + "Option code array size : " + size);
    final RealmList<MultipleChoiceOptionCode> optionCodeArray = answeredOptionCodes;
    // Missing settings are handled the same as single choice. With one to four options, each
    // option gets its own text view plus a chosen flag from optionExists; for example, three
    // options show the labels at positions 0, 1 and 2 and a limit line of the maximum_choices text
    // followed by ": 1".
    if (question.getSettings() == null || question.getSettings().isSingleChoice()) {
      switch (mMultipleChoiceHolderView.getMultipleChoiceOptionCodes().size()) {
        // No active options: show the empty message and leave the limit line blank.
        case 0:
          mMultipleChoiceHolderView.showNoOptionAvailableAndHideAllOptionTextView();
          mMultipleChoiceHolderView.showQuestionLimit("");
          break;
        case 1:
          mMultipleChoiceHolderView.showFirstOption(
              mMultipleChoiceHolderView.getMultipleChoiceOptionCodes().get(0).getLabel(),
              optionExists(0));
          mMultipleChoiceHolderView.showQuestionLimit(AppUtils.getString(
              R.string.maximum_choices).concat(": 1"));
          break;
        case 2:
          mMultipleChoiceHolderView.showTwoOptions(
              mMultipleChoiceHolderView.getMultipleChoiceOptionCodes().get(0).getLabel(),
              mMultipleChoiceHolderView.getMultipleChoiceOptionCodes().get(1).getLabel(),
              optionExists(0), optionExists(1));
          mMultipleChoiceHolderView.showQuestionLimit(AppUtils.getString(
              R.string.maximum_choices).concat(": 1"));
          break;
        case 3:
          mMultipleChoiceHolderView.showThreeOptions(
              mMultipleChoiceHolderView.getMultipleChoiceOptionCodes().get(0).getLabel(),
              mMultipleChoiceHolderView.getMultipleChoiceOptionCodes().get(1).getLabel(),
              mMultipleChoiceHolderView.getMultipleChoiceOptionCodes().get(2).getLabel(),
              optionExists(0), optionExists(1), optionExists(2));
          mMultipleChoiceHolderView.showQuestionLimit(AppUtils.getString(
              R.string.maximum_choices).concat(": 1"));
          break;
        case 4:
          mMultipleChoiceHolderView.showAllOptionTextView(
              mMultipleChoiceHolderView.getMultipleChoiceOptionCodes().get(0).getLabel(),
              mMultipleChoiceHolderView.getMultipleChoiceOptionCodes().get(1).getLabel(),
              mMultipleChoiceHolderView.getMultipleChoiceOptionCodes().get(2).getLabel(),
              mMultipleChoiceHolderView.getMultipleChoiceOptionCodes().get(3).getLabel(),
              optionExists(0), optionExists(1), optionExists(2), optionExists(3));
          mMultipleChoiceHolderView.showQuestionLimit(AppUtils.getString(
              R.string.maximum_choices).concat(": 1"));
          break;
        // Five or more options fall back to the selector view, which receives a flag for whether
        // anything is answered plus the answered list itself.
        default:
          LogUtils.d(TAG, "*** FunctionName: showAllViewsDependingUponViewState(): option code size: "
              + mMultipleChoiceHolderView.getMultipleChoiceOptionCodes().size());
          mMultipleChoiceHolderView.showSelectOptionAndHideAllOtherOption(optionCodeArray.size() > 0,
              optionCodeArray);
          mMultipleChoiceHolderView.showQuestionLimit("");
          break;
      }
    } else {
      // Whichever branch of this chain matches, the view gets the selector with the answered list
      // and a blank limit line; the final condition always holds here, because this else is
      // reached only with non-null settings that are not single choice.
      if (question.getSettings().getMaxLimit() == null) {

        mMultipleChoiceHolderView.showSelectOptionAndHideAllOtherOption(optionCodeArray.size() > 0,
            optionCodeArray);
        mMultipleChoiceHolderView.showQuestionLimit("");

      } else if (question.getSettings().getMaxLimit().isEmpty()) {

        mMultipleChoiceHolderView.showSelectOptionAndHideAllOtherOption(optionCodeArray.size() > 0,
            optionCodeArray);
        mMultipleChoiceHolderView.showQuestionLimit("");

      } else if (Double.parseDouble(question.getSettings().getMaxLimit()) > 1) {

        mMultipleChoiceHolderView.showSelectOptionAndHideAllOtherOption(optionCodeArray.size() > 0,
            optionCodeArray);
        mMultipleChoiceHolderView.showQuestionLimit("");

      } else if (question.getSettings().getMinLimit() == null) {

        mMultipleChoiceHolderView.showSelectOptionAndHideAllOtherOption(optionCodeArray.size() > 0,
            optionCodeArray);
        mMultipleChoiceHolderView.showQuestionLimit("");

      } else if (question.getSettings().getMinLimit().isEmpty()) {

        mMultipleChoiceHolderView.showSelectOptionAndHideAllOtherOption(optionCodeArray.size() > 0,
            optionCodeArray);
        mMultipleChoiceHolderView.showQuestionLimit("");

      } else if (Double.parseDouble(question.getSettings().getMinLimit()) > 1) {

        mMultipleChoiceHolderView.showSelectOptionAndHideAllOtherOption(optionCodeArray.size() > 0,
            optionCodeArray);
        mMultipleChoiceHolderView.showQuestionLimit("");

      } else if (question.getSettings() != null && !question.getSettings().isSingleChoice()) {

        mMultipleChoiceHolderView.showSelectOptionAndHideAllOtherOption(optionCodeArray.size() > 0,
            optionCodeArray);
        mMultipleChoiceHolderView.showQuestionLimit("");

      }
    }
  }


  /**
   * Keeps active options whose type is null or "simple"; these plain options head the returned
   * list, and the active typed options follow them.
   */
  @Override
  public RealmList<MultipleChoiceOptionCode> getActiveOptions(Question question) {

    // return simple type option which are active
    RealmResults<MultipleChoiceOptionCode> simpleActiveOptions = question.getChoiceOptions()
        .where().equalTo("isActive", true).beginGroup()
        .isNull("type").or()
        .equalTo("type", "simple")
        .endGroup().findAll();

    // Copied into a new list so that the shuffle and the appended special options act on this list
    // rather than on the query results.
    RealmList<MultipleChoiceOptionCode> selectedActiveOptions = new RealmList<>();

    selectedActiveOptions.addAll(
        simpleActiveOptions.subList(0, simpleActiveOptions.size()));

    // Shuffle if option shuffle enabled
    if (question.getSettings() != null && question.getSettings().isOptionRandomised()) {
      LogUtils.e(TAG, "*** FunctionName: getActiveOptions: options to be random");
      // A seeded Random gives the same permutation each time for the same seed and the same input
      // order, so the positions used by the click handlers and optionExists keep matching what was
      // displayed.
      Collections.shuffle(selectedActiveOptions,
          new Random(mMultipleChoiceHolderView.getRandomOptionsSeed()));
    }

    // Active options whose type is set to anything other than "simple"; these are never shuffled.
    RealmResults<MultipleChoiceOptionCode> specialActiveOptions = question.getChoiceOptions()
        .where().isNotNull("type").notEqualTo("type", "simple").equalTo("isActive", true)
        .findAll();

    // append special options only if there are any
    if (specialActiveOptions.size() > 0) {

      List<MultipleChoiceOptionCode> options = new RealmList<>();
      options.addAll(specialActiveOptions.subList(0, specialActiveOptions.size()));

      // sort special options according to order list
      Observable<MultipleChoiceOptionCode> multipleChoiceOptionCodeStream = Observable.fromIterable(options);

      // blockingGet returns at once here because fromIterable emits synchronously; the order comes
      // from getOrderedListComparable.
      List<MultipleChoiceOptionCode> sortedActiveOptions = multipleChoiceOptionCodeStream
          .toSortedList(MultipleChoiceOptionCode.getOrderedListComparable).blockingGet();

      // simple selected active options will be at the top and then all special type options
      selectedActiveOptions.addAll(sortedActiveOptions);
    }

    return selectedActiveOptions;
  }

  /**
   * Each tap handler takes the option at its fixed position in the view's current list; get throws
   * if the list is shorter, so the fourth handler needs at least four options.
   */
  @Override
  public void onOptionFirstClick(Question question) {
    addOptionCodeAndRemoveOther(question,
        mMultipleChoiceHolderView.getMultipleChoiceOptionCodes().get(0), "");
  }

  @Override
  public void onOptionSecondClick(Question question) {
    addOptionCodeAndRemoveOther(question,
        mMultipleChoiceHolderView.getMultipleChoiceOptionCodes().get(1), "");
  }

  @Override
  public void onOptionThirdClick(Question question) {
    addOptionCodeAndRemoveOther(question,
        mMultipleChoiceHolderView.getMultipleChoiceOptionCodes().get(2), "");
  }

  @Override
  public void onOptionFourthClick(Question question) {
    addOptionCodeAndRemoveOther(question,
        mMultipleChoiceHolderView.getMultipleChoiceOptionCodes().get(3), "");
  }

  /**
   * Returns the answered options only when the answer's state equals "active", ignoring case;
   * otherwise it returns an empty list, so callers treat the question as unanswered.
   */
  private RealmList<MultipleChoiceOptionCode> getOptionCodeArray() {
    return mAnswer != null
        && mAnswer.getState().equalsIgnoreCase("active")
        ? mAnswer.getOptions() : new RealmList<>();
  }

  /**
   * True when any answered option's id matches, ignoring case, the id of the option at this
   * position in the view's list; for example, answered ids [a7] and position 1 holding "A7" give
   * true.
   */
  private boolean optionExists(int position) {
    RealmList<MultipleChoiceOptionCode> optionCodeArray = getOptionCodeArray();
    MultipleChoiceOptionCode option = mMultipleChoiceHolderView.getMultipleChoiceOptionCodes().get(position);
    for (MultipleChoiceOptionCode code : optionCodeArray) {
      if (option != null && code.getId().equalsIgnoreCase(option.getId())) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void addOptionCodeAndRemoveOther(Question question,
      MultipleChoiceOptionCode multipleChoiceOptionCode, String placeholder) {

    // A null option or a null id does nothing: there is no save and no event.
    if (multipleChoiceOptionCode != null && multipleChoiceOptionCode.getId() != null) {

      // The option must be one of the currently active options
      boolean isCurrentOptionSafeToSave = Observable.fromIterable(getActiveOptions(question))
          .filter(code -> code != null && code.getId() != null)
          .filter(code -> code.getId().equals(multipleChoiceOptionCode.getId()))
          .toList().blockingGet().size() > 0;

      if (isCurrentOptionSafeToSave) {

        // Option is safe to save
        mMultipleChoiceHolderView.getAnswerDataOperation()
            .updateMultipleChoiceEntityIfExistsOrCreateIfNotAndRemoveAllOther(
                mMultipleChoiceHolderView.getResponseId(),
                question.getObjectId(),
                question.getQuestionType().getCode(),
                mMultipleChoiceHolderView.getSessionId(),
                mMultipleChoiceHolderView.getGroupLabelQuestionId(),
                mMultipleChoiceHolderView.getGroupLabelId(),
                mMultipleChoiceHolderView.getGroupId(),
                mMultipleChoiceHolderView.getResponseVersionNumber(),
                mMultipleChoiceHolderView.isParentList(),
                multipleChoiceOptionCode.getLabel(),
                multipleChoiceOptionCode, saveCallback());
      } else {
        // When the option id is not among the active ones, nothing is saved and an "MCQ Save
        // Failed" event records the user, form, question and option ids.
        Answers.getInstance().logCustom(new CustomEvent("MCQ Save Failed")
            .putCustomAttribute("userId",
                AppUtils.getCurrentUserId(mMultipleChoiceHolderView.getContext()))
            .putCustomAttribute("formId",
                mMultipleChoiceHolderView.getCurrentQuestion().getFormId())
            .putCustomAttribute("questionId",
                mMultipleChoiceHolderView.getCurrentQuestion().getObjectId())
            .putCustomAttribute("optionId", multipleChoiceOptionCode.getId())
        );
      }
    }
  }

  /**
   * Validation for the dialog save happens in two stages: membership first, then limits.
   */
  @Override
  public void onSaveButtonClick(ArrayList<MultipleChoiceOptionCode> multipleChoiceOptionCode,
      String placeholder, Question question) {

    List<MultipleChoiceOptionCode> options = getActiveOptions(question);

    // Get valid Single Choice Ids
    List<String> singleChoiceIds =
        Observable.fromIterable(options).filter(code -> (code == null || code.getId() == null) == false)
            .map(MultipleChoiceOptionCode::getId).toList().blockingGet();

    // Passes only if every submitted entry is non-null and has an id found among the active ids.
    // For example, three entries where one id is unknown give 2 ≠ 3 and fail. An empty list gives
    // 0 == 0 and passes.
    boolean result = Observable.fromIterable(multipleChoiceOptionCode)
        .filter(value -> value != null && value.getId() != null)
        .filter(value -> singleChoiceIds.contains(value.getId())).toList().blockingGet().size() == multipleChoiceOptionCode.size();

    if (result == false) {
      // The id in the event comes from the first entry, or is "" when the list is empty or its
      // first entry is null.
      String optionId = multipleChoiceOptionCode.size() > 0 && multipleChoiceOptionCode.get(0) != null
          ? multipleChoiceOptionCode.get(0).getId() : "";
      Answers.getInstance().logCustom((CustomEvent) new CustomEvent("MCQ Save Failed")
          .putCustomAttribute("userId",
              AppUtils.getCurrentUserId(mMultipleChoiceHolderView.getContext()))
          .putCustomAttribute("formId",
              mMultipleChoiceHolderView.getCurrentQuestion().getFormId())
          .putCustomAttribute("questionId",
              mMultipleChoiceHolderView.getCurrentQuestion().getObjectId())
          .putCustomAttribute("optionId", optionId)
          .putCustomAttribute("optionSize",
              String.valueOf(multipleChoiceOptionCode.size())));

      // close dialog holder as it fails
      mMultipleChoiceHolderView.cancelDialog();

    } else if (checkForLimits(multipleChoiceOptionCode,question)) {
      // Saves the whole list; the answer text is the labels joined with ", ", for example "Red,
      // Blue".
      mMultipleChoiceHolderView.getAnswerDataOperation()
          .updateOrCreateMultipleChoiceEntity(
              mMultipleChoiceHolderView.getResponseId(),
              question.getObjectId(),
              question.getQuestionType().getCode(),
              mMultipleChoiceHolderView.getSessionId(),
              mMultipleChoiceHolderView.getGroupLabelQuestionId(),
              mMultipleChoiceHolderView.getGroupLabelId(),
              mMultipleChoiceHolderView.getGroupId(),
              mMultipleChoiceHolderView.getResponseVersionNumber(),
              mMultipleChoiceHolderView.isParentList(),
              getRealmList(multipleChoiceOptionCode),
              getCommaSeparatedOptionText(getRealmList(multipleChoiceOptionCode)), saveCallback());

      mMultipleChoiceHolderView.cancelDialog();

    } else {
      mMultipleChoiceHolderView.showErrorInTheDialog();
    }
  }

  @Override
  public void clearCurrentAnswer() {
    // Relies on mAnswer having been set by a bind, and clears the answer keyed by its question,
    // response, group and group label ids.
    mMultipleChoiceHolderView.getAnswerDataOperation().clearAnswer(
        mAnswer.getQuestionId(), mAnswer.getResponseId(), mAnswer.getGroupId(),
        mAnswer.getGroupLabelId(), new IListener<Answer>() {

          @Override public void onSuccess(Answer answer) {
            // On success, the view is told the question is no longer answered, passing false.
            mMultipleChoiceHolderView.changeBackgroundOfQuestionNumberIfNotAnswered(false);
          }

          @Override public void onFailure(String error) {
            LogUtils.e(TAG, error);
          }

          @Override public void onFailure(int error) {
          }
        });
  }

  /**
   * Joins labels with ", " in list order; an empty list gives "". For example, [Red, Blue, Green]
   * becomes "Red, Blue, Green".
   */
  private String getCommaSeparatedOptionText(RealmList<MultipleChoiceOptionCode> multipleChoiceOptionCodes) {
    StringBuilder answer = new StringBuilder();
    for (int loopVariable = 0; loopVariable < multipleChoiceOptionCodes.size(); loopVariable++) {
      MultipleChoiceOptionCode code = multipleChoiceOptionCodes.get(loopVariable);
      if (loopVariable == 0) {
        answer = new StringBuilder(code.getLabel());
      } else {
        answer.append(", ").append(code.getLabel());
      }
    }
    return answer.toString();
  }

  /**
   * Wraps the dialog's ArrayList in a RealmList, which is the type the data operation takes.
   */
  private RealmList<MultipleChoiceOptionCode> getRealmList(ArrayList<MultipleChoiceOptionCode> multipleChoiceOptionCode) {
    RealmList<MultipleChoiceOptionCode> realmList = new RealmList<>();
    realmList.addAll(multipleChoiceOptionCode);
    return realmList;
  }

  private boolean checkForLimits(ArrayList<MultipleChoiceOptionCode> multipleChoiceOptionCodes, Question question) {

    boolean isWithinLimits;

    // A null or empty selection counts as within limits, so an empty dialog save is stored.
    if (multipleChoiceOptionCodes == null || multipleChoiceOptionCodes.size() <= 0) {
      // nothing selected is treated as within limits
      isWithinLimits = true;
      return isWithinLimits;
    }

    // Filter all special Options
    List<MultipleChoiceOptionCode> valueList =
        Observable.fromIterable(multipleChoiceOptionCodes).filter(
            value1 -> value1.getType() != null && value1.getType().equalsIgnoreCase("simple"))
            .toList().blockingGet();

    // If special answers are selected, they shall be validated out
    if (valueList.size() > 0) {
      multipleChoiceOptionCodes = new ArrayList<>(valueList);
    }

    // Missing settings or single choice require exactly one counted option.
    if (question.getSettings() == null) {
      return defaultLimit(multipleChoiceOptionCodes);
    }

    if (question.getSettings() != null && question.getSettings().isSingleChoice()) {
      return defaultLimit(multipleChoiceOptionCodes);
    }

    double min;
    double max;

    if (question.getSettings() == null) {

      min = 1;
      max = question.getChoiceOptions().size();

    } else {

      // A blank max falls back to the total number of choice options on the question, inactive
      // ones included, and a blank min falls back to 1. For example, min "2" and max "3" accept
      // two or three counted options but reject four.
      if (question.getSettings().getMaxLimit() == null) {
        max = question.getChoiceOptions().size();
      } else {
        if (question.getSettings().getMaxLimit().isEmpty()) {
          max = question.getChoiceOptions().size();
        } else {
          max = Double.parseDouble(question.getSettings().getMaxLimit());
        }
      }

      if (question.getSettings().getMinLimit() == null) {
        min = 1;
      } else if (question.getSettings().getMinLimit().isEmpty()) {
        min = 1;
      } else {
        min = Double.parseDouble(question.getSettings().getMinLimit());
      }
    }
    isWithinLimits = min <= multipleChoiceOptionCodes.size() && multipleChoiceOptionCodes.size() <= max;
    return isWithinLimits;
  }

  /**
   * Both bounds are 1, so this is true only for exactly one option.
   */
  private boolean defaultLimit(ArrayList<MultipleChoiceOptionCode> multipleChoiceOptionCodes) {
    double min = 1;
    double max = 1;

    return min <= multipleChoiceOptionCodes.size() && multipleChoiceOptionCodes.size() <= max;
  }

  @Override
  public ArrayList<MultipleChoiceOptionCode> getArray() {
    ArrayList<MultipleChoiceOptionCode> arrayList = new ArrayList<>();
    // Copies the answered options into a new ArrayList; getOptionCodeArray is called on every
    // pass, so mAnswer is reread each time.
    for (int loopVariable = 0; loopVariable < getOptionCodeArray().size(); loopVariable++) {
      arrayList.add(getOptionCodeArray().get(loopVariable));
    }
    return arrayList;
  }

  /**
   * Shared by both save routes; every outcome re-enables the holder.
   */
  private IListener<Answer> saveCallback() {
    return new IListener<Answer>() {
      @Override public void onSuccess(Answer answer) {
        mMultipleChoiceHolderView.enableHolder();
        LogUtils.d(TAG, "*** FunctionName: saveCallback():\t"
            + answer.get_id() + " answer option size: " + answer.getOptions().size());
        mMultipleChoiceHolderView.notifyAnswerSaved();

        //check if criteria exist for the question in which answer is updated
        if (mMultipleChoiceHolderView.getRuleDataOperation().getCriteriaByQuestionId(
            mMultipleChoiceHolderView.getCurrentQuestion().getObjectId()).size() > 0) {

          //get rules associated with the question id and check if they are true or false
          evaluateRule(mMultipleChoiceHolderView.getCurrentQuestion().getObjectId(),
              mMultipleChoiceHolderView.getCurrentQuestion().getFormId(), answer);
        }

        // Clear plugin answers
        clearDependantPluginAnswer(mMultipleChoiceHolderView.getCurrentQuestion().getFormId(),
            mMultipleChoiceHolderView.getCurrentQuestion().getObjectId());

      }

      // Failures only re-enable the holder; there is no retry and nothing is shown to the user.
      @Override public void onFailure(String error) {
        mMultipleChoiceHolderView.enableHolder();
      }

      @Override public void onFailure(int error) {
        mMultipleChoiceHolderView.enableHolder();
      }
    };
  }
}
