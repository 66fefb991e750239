/*
 * Presents an image-choice question's saved answer through an IImageChoiceHolderView.
 * bindQuestionDefaultView runs the base binding first, then showAllViewsDependingUponViewState
 * reads the answer state. An answered question sends the answer text, an image location, the
 * captions flag and a count suffix to applyChangesIfAnswered; an unanswered one sends the warning
 * flag to applyChangesIfAnswerTextIsEmpty. Each helper looks the answer up again through
 * getAnswerByQuery. Missing values come back as "inactive" or an empty string, so the branching
 * never compares null strings.
 */
package com.evrilix.collect.plus.questionnaire.holder.imageChoiceHolder;

import com.evrilix.collect.plus.data.model.Answer;
import com.evrilix.collect.plus.data.model.Image;
import com.evrilix.collect.plus.data.model.MultipleChoiceOptionCode;
import com.evrilix.collect.plus.data.model.Question;
import com.evrilix.collect.plus.questionnaire.holder.questionHolder.QuestionHolderPresenter;
import com.evrilix.collect.plus.util.ImageDownloadUtils;
import com.evrilix.collect.plus.util.ImageUtil;

import io.realm.RealmList;

public final class ImageChoiceHolderPresenter extends QuestionHolderPresenter implements IImageChoiceHolderPresenter {

  private IImageChoiceHolderView imageChoiceHolderView;

  public ImageChoiceHolderPresenter(IImageChoiceHolderView view) {
    super(view);
    imageChoiceHolderView = view;
  }

  @Override
  public void bindQuestionDefaultView(Question question) {
    super.bindQuestionDefaultView(question);
    showAllViewsDependingUponViewState(question);
  }

  /**
   * Only a state of exactly "active" counts as answered. A null answer, a null state or any other
   * state shows the unanswered view. When the question has no settings, captions default to
   * enabled.
   */
  public final void showAllViewsDependingUponViewState(Question question) {
    String answerState = getAnswerState(question);
    Answer answer = getAnswerByQuery(question);
    if (answer != null && answerState.equals("active")) {
      MultipleChoiceOptionCode multipleChoiceOptionCode = null;

      if (answer.getOptions() != null) {
        RealmList<MultipleChoiceOptionCode> options = answer.getOptions();
        // Only the first option whose type is "image" supplies the preview. If no option matches,
        // the uri passed on stays empty.
        multipleChoiceOptionCode = options.stream()
            .filter(option -> "image".equals(option.getType()))
            .findFirst().orElse(null);
      }

      String uri = multipleChoiceOptionCode != null ? getImageUri(multipleChoiceOptionCode) : "";
      boolean isCaptionsEnabled =
          question.getSettings() != null ? question.getSettings().isCaptionsEnabled() : true;
      imageChoiceHolderView.applyChangesIfAnswered(getAnswerText(question), uri, isCaptionsEnabled,
          findIfContainsSpecialOption(answer));
    } else if (answerState.equals("active")) {

      // There is no answer object in this branch, so there is no option to take an image from.
      String uri = "";

      boolean isCaptionsEnabled =
          question.getSettings() != null ? question.getSettings().isCaptionsEnabled() : true;

      imageChoiceHolderView.applyChangesIfAnswered(getAnswerText(question), uri, isCaptionsEnabled,
          findIfContainsSpecialOption(answer));
    } else {
      imageChoiceHolderView.applyChangesIfAnswerTextIsEmpty(
          showUnansweredWarning(question, answer));
    }
  }

  /**
   * The result is never null: a missing answer or missing state both give "inactive", so callers
   * can call equals on it directly.
   */
  public final String getAnswerState(Question question) {
    Answer answer = getAnswerByQuery(question);
    if (answer == null) return "inactive";
    else {
      return answer.getState() != null ? answer.getState() : "inactive";
    }
  }

  /**
   * A missing answer or missing text gives an empty string rather than null.
   */
  public final String getAnswerText(Question question) {
    Answer answer = getAnswerByQuery(question);
    if (answer == null) return "";
    else {
      return answer.getText() != null ? answer.getText() : "";
    }
  }

  /**
   * The locally stored copy of the first image is preferred. When ImageDownloadUtils reports it
   * present (the first element of the returned pair), the path from ImageUtil is returned.
   * Otherwise the first image's URL is used. An empty string is returned when the image list is
   * null or empty, or when its first entry or that entry's URL is null.
   */
  public final String getImageUri(MultipleChoiceOptionCode multipleChoiceOptionCode) {
    boolean isImageExists =
        ImageDownloadUtils.INSTANCE.checkIfImageExists(multipleChoiceOptionCode,
            imageChoiceHolderView.getContext()).getFirst();
    if (isImageExists) {
      Image image = multipleChoiceOptionCode.getImages().get(0);
      String storagePath =
          ImageUtil.getChoiceOptionImagesStoragePath(imageChoiceHolderView.getContext(),
              multipleChoiceOptionCode, image);
      return storagePath;
    } else if (multipleChoiceOptionCode.getImages() != null &&
        !multipleChoiceOptionCode.getImages().isEmpty() &&
        multipleChoiceOptionCode.getImages().get(0) != null &&
        multipleChoiceOptionCode.getImages().get(0).getUrl() != null) {
      return multipleChoiceOptionCode.getImages().get(0).getUrl();
    } else return "";
  }

  // Suffix telling how many more options were chosen, adjusted for the special options.
  private final String findIfContainsSpecialOption(Answer answer) {
    if (answer == null) {
      return "";
    }
    // length counts every chosen option, special ones included. Example: four options including
    // one "aota" special give "and 2 more...", and three ordinary options also give "and 2
    // more...". Any "nota" option, or fewer than two options without "aota", gives an empty
    // suffix. "aota" is checked before "nota".
    int length = answer.getOptions().size();
    MultipleChoiceOptionCode aota =
        answer.getOptions().stream().filter(it -> "special".equals(it.getType())
            && "aota".equals(it.getSystemCode()))
            .findFirst().orElse(null);
    MultipleChoiceOptionCode nota =
        answer.getOptions().stream().filter(it -> "special".equals(it.getType())
            && "nota".equals(it.getSystemCode()))
            .findFirst().orElse(null);
    if (aota != null) {
      return "and " + (length - 2) + " more...";
    } else if (nota != null) {
      return "";
    } else if (length < 2) {
      return "";
    } else {
      return "and " + (length - 1) + " more...";
    }
  }

  public final IImageChoiceHolderView getImageChoiceHolderView() {
    return imageChoiceHolderView;
  }

  public final void setImageChoiceHolderView(IImageChoiceHolderView imageChoiceHolderView) {
    this.imageChoiceHolderView = imageChoiceHolderView;
  }
}
