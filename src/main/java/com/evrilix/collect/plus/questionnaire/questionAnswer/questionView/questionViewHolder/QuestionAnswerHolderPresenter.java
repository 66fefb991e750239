/*
 * Fills one question row in a review list of answers. It looks up the stored answer for the
 * question within the view's current response, group and group label, sets the title, number and
 * answered/unanswered marker, then picks a rendering branch by the integer code from
 * QuestionnaireUtils.getQuestionType. Each branch turns the answer into text, an image, audio,
 * video, a map polyline or a section header and pushes it through the IQuestionAnswerHolderView
 * callbacks. The private helpers return an empty string, an empty list or null when the answer is
 * missing or its state rules it out, and the branches turn that into blank text or a "not
 * available" message. All data access goes through one AnswerDataOperation built on the Realm
 * passed to the constructor.
 */
package com.evrilix.collect.plus.questionnaire.questionAnswer.questionView.questionViewHolder;

import android.content.Context;
import android.text.TextUtils;

import com.evrilix.collect.plus.R;
import com.evrilix.collect.plus.configuration.BootstrapApplication;
import com.evrilix.collect.plus.data.dataOperation.AnswerDataOperation;
import com.evrilix.collect.plus.data.dataOperation.interfaces.IAnswerDataOperation;
import com.evrilix.collect.plus.data.model.Answer;
import com.evrilix.collect.plus.data.model.Area;
import com.evrilix.collect.plus.data.model.Distance;
import com.evrilix.collect.plus.data.model.Location;
import com.evrilix.collect.plus.data.model.MultipleChoiceOptionCode;
import com.evrilix.collect.plus.data.model.Question;
import com.evrilix.collect.plus.data.model.Settings;
import com.evrilix.collect.plus.questionnaire.QuestionnaireUtils;
import com.evrilix.collect.plus.questionnaire.geoPoly.Utils.PolyUtil;
import com.evrilix.collect.plus.util.AppUtils;
import com.evrilix.collect.plus.util.ImageUtil;
import com.evrilix.collect.plus.util.LatLngUtils;
import com.evrilix.collect.plus.util.UnitConversionUtils;

import io.realm.Realm;
import io.realm.RealmList;

import java.io.File;

public class QuestionAnswerHolderPresenter implements IQuestionAnswerHolderPresenter {

  final String TAG = QuestionAnswerHolderPresenter.class.getSimpleName();
  /**
   * The view is both the output target and the source of the response, group and group-label ids
   * used in every answer lookup.
   */
  IQuestionAnswerHolderView mQuestionAnswerHolderView;
  private IAnswerDataOperation iAnswerDataOperation;

  /**
   * The Realm is handed straight to the AnswerDataOperation; the presenter keeps no other
   * reference to it.
   */
  public QuestionAnswerHolderPresenter(IQuestionAnswerHolderView questionAnswerHolderView,
                                       Realm realm) {

    mQuestionAnswerHolderView = questionAnswerHolderView;
    iAnswerDataOperation = new AnswerDataOperation(realm);
  }


  @Override
  public void createQuestionAnswerItemView(Question question, Context context) {
    String optionText;
    // Scoped by response, group and group label, so the same question in another group instance
    // gets its own answer; the result may be null.
    Answer answer = iAnswerDataOperation.getActiveAnswerByQuery(mQuestionAnswerHolderView.getResponseId(),
        question.getObjectId(),
        mQuestionAnswerHolderView.getGroupId(),
        mQuestionAnswerHolderView.getGroupLabelId());

    mQuestionAnswerHolderView.showQuestionTitle(question.getTitle());
    // The plain display order is set first and then replaced by convertIntegerToRomanNumeral's
    // result only for group children whose settings exist and are not repeat children.
    mQuestionAnswerHolderView.showQuestionNumber(String.valueOf(question.getDisplayOrder()));
    if (question.isGroupChild() && question.getSettings() != null && !question.getSettings().isRepeatChild()) {
      mQuestionAnswerHolderView.showQuestionNumber(
          QuestionnaireUtils.convertIntegerToRomanNumeral(question.getDisplayOrder()));
    }
    // Hidden up front so that only the code-26 branch ends with the go-to arrow visible.
    mQuestionAnswerHolderView.hideGoToImageView();
    // A state of "active" (any case) marks the number as answered, any other non-null state as
    // unanswered; a null answer or null state leaves the background as it was.
    if (answer != null && answer.getState() != null) {
      if (answer.getState().equalsIgnoreCase("active")) {
        mQuestionAnswerHolderView.changeQuestionNumberBackgroundIfAnswered();
      } else {
        mQuestionAnswerHolderView.changeQuestionNumberBackgroundIfUnanswered();
      }
    }
    File answerImage;
    // Question type codes as returned by QuestionnaireUtils.getQuestionType
    int questionType = QuestionnaireUtils.getQuestionType(question);
    switch (questionType) {
      case 0:
      case 14:
      case 18:
      case 32:
        mQuestionAnswerHolderView.showQuestionAnswerViewAndHideSection();
        // getAnswerText ignores the answer state, so these codes still show the text of an
        // inactive answer, unlike the codes that use getAnswerTextState.
        mQuestionAnswerHolderView.showAnswer(getAnswerText(answer));
        break;
      case 3:
        mQuestionAnswerHolderView.showQuestionAnswerViewAndHideSection();
        // Shows every tabular column label, one per line.
        mQuestionAnswerHolderView.showAnswer(getColumnListAsString(answer));
        break;

      case 1:
        mQuestionAnswerHolderView.showQuestionAnswerViewAndHideSection();

        if (answer != null) {
          // Option labels come only from an active answer; when none are present the free text is
          // shown instead, and if that is empty too the answer line is not set at all.
          optionText = showOptionTextListView(getOptionCodeArray(answer), "");
          if (optionText == null || optionText.isEmpty()) {
            if (answer.getText() != null && !answer.getText().isEmpty()) {
              mQuestionAnswerHolderView.showAnswer(answer.getText());
            }
          } else {
            mQuestionAnswerHolderView.showAnswer(optionText);
          }
        }
        break;
      case 4:
      case 5:
      case 6:
      case 15:
      case 16:
      case 17:
      case 20:
      case 29:
        mQuestionAnswerHolderView.showQuestionAnswerViewAndHideSection();

        mQuestionAnswerHolderView.showAnswer(getAnswerTextState(answer));

        break;

      case 10:
      case 13:
        mQuestionAnswerHolderView.showQuestionAnswerViewAndHideSection();

        Location location = getAnswerLocation(answer);
        if (location != null) {
          // Only the first coordinate is shown, through the latitude_longitude_accuracy format; a
          // location with no usable first coordinate leaves the answer line untouched rather than
          // blank.
          if (location.getCoordinates() != null && !location.getCoordinates().isEmpty() && location.getCoordinates().get(0) != null) {
            mQuestionAnswerHolderView.showAnswer(mQuestionAnswerHolderView.getContext().getString(R.string.latitude_longitude_accuracy,
                location.getCoordinates().get(0).getLatitude(),
                location.getCoordinates().get(0).getLongitude(),
                location.getCoordinates().get(0).getAccuracy()));
          }
        } else {
          mQuestionAnswerHolderView.showAnswer("");
        }
        break;
      case 7:
      case 8:
      case 21:

        mQuestionAnswerHolderView.showQuestionAnswerViewAndHideSection();
        // The File is built from the first media id; a path that does not exist on disk falls
        // through to the "image not available" text.
        answerImage = getAnswerState(answer);
        if (answerImage != null && answerImage.exists()) {
          mQuestionAnswerHolderView.setImageViewIfAnswered(answerImage);
        } else {
          mQuestionAnswerHolderView.showAnswer(context.getString(R.string.image_not_available));
        }
        break;

      case 2:
      case 23:
      case 25:
        // Codes 2, 23 and 25 render as a header instead of an answer: 25 gets the group_head
        // colour, the others the section background. Code 2 shows the bare title, the others
        // prefix the order, so order 3 with title "Household" becomes "3. Household".
        if (questionType == 25) {
          mQuestionAnswerHolderView.hideQuestionAnswerViewAndShowSection(R.color.group_head);
        } else {
          mQuestionAnswerHolderView.hideQuestionAnswerViewAndShowSection(R.color.section_background_color);
        }
        if (questionType == 2) {
          mQuestionAnswerHolderView.setSectionTitle(question.getTitle());
        } else {
          mQuestionAnswerHolderView.setSectionTitle(question.getDisplayOrder() + ". " + question.getTitle());
        }
        if (question.getDescription() != null && !question.getDescription().isEmpty()) {
          mQuestionAnswerHolderView.setSectionHelpTextView(question.getDescription());
        } else {
          mQuestionAnswerHolderView.hideSectionHelpTextView();
        }
        break;
      case 22:
        mQuestionAnswerHolderView.showQuestionAnswerViewAndHideSection();

        File answerAudio = getAnswerState(answer);
        // Unlike the image and video branches, the audio file is not checked for existence before
        // it is handed to the view.
        if (answerAudio != null) {
          mQuestionAnswerHolderView.setAudioFile(answerAudio);
          mQuestionAnswerHolderView.showAnswer(AppUtils.getString(R.string.audio_recorded_tap_to_listen));
        } else {
          mQuestionAnswerHolderView.showAnswer("");
        }

        break;
      case 24:
        // Code 24 shows no answer of its own: it reads the answer of the question named by its
        // filter, using getAnswerByQuery rather than the active-only lookup, and takes the filter
        // entity at this question's level.
        Answer greatParentAnswer = question.getFilter() == null ? null : iAnswerDataOperation.getAnswerByQuery(mQuestionAnswerHolderView.getResponseId(),
            question.getFilter().getFilterQuestionId(),
            mQuestionAnswerHolderView.getGroupId(),
            mQuestionAnswerHolderView.getGroupLabelId());
        int level = getDropdownQuestionLevel(question);
        // The level < size check keeps get(level) in range; for example level 1 with two filter
        // entities shows the second entity's label.
        if (greatParentAnswer != null && greatParentAnswer.getFilterEntity() != null && level < greatParentAnswer.getFilterEntity().size() && greatParentAnswer.getFilterEntity().get(level) != null && !greatParentAnswer.getFilterEntity().get(level).getLabel().isEmpty()) {
          mQuestionAnswerHolderView.showAnswer(greatParentAnswer.getFilterEntity().get(level).getLabel());
          // This marker overrides the one set earlier from this question's own answer; return
          // leaves the method just as break would.
          mQuestionAnswerHolderView.changeQuestionNumberBackgroundIfAnswered();
          return;
        } else {
          mQuestionAnswerHolderView.showAnswer("");
          mQuestionAnswerHolderView.changeQuestionNumberBackgroundIfUnanswered();
        }

        break;

      case 26:
        mQuestionAnswerHolderView.showQuestionAnswerViewAndHideSection();
        // Code 26 shows only the go-to arrow with the answer line hidden.
        mQuestionAnswerHolderView.showGoToImageView();
        mQuestionAnswerHolderView.hideAnswerView();

        break;
      case 27:
        // Nothing is shown or reset when there is no answer; the answer state is not checked.
        if (answer != null) {
          mQuestionAnswerHolderView.showQuestionAnswerViewAndHideSection();
          mQuestionAnswerHolderView.showAnswer(answer.getText());
        }
        break;
      case 28:

        File answerMedia = getAnswerState(answer);
        if (answerMedia != null && answerMedia.exists()) {
          mQuestionAnswerHolderView.setVideoViewIfAnswered(answerMedia);
        } else {
          mQuestionAnswerHolderView.showAnswer(context.getString(R.string.video_not_available));
        }
        break;
      case 30:
        mQuestionAnswerHolderView.showQuestionAnswerViewAndHideSection();
        if (answer != null) {
          optionText = showOptionTextListView(getOptionCodeArray(answer), "");
          if (optionText != null && !optionText.isEmpty()) {
            // The option is found among the question's choice options by the id of the answer's
            // first option. Its display order then picks the emoji when the rating type is
            // "emoji"; otherwise the plain answer text is shown.
            MultipleChoiceOptionCode option = (MultipleChoiceOptionCode) question.getChoiceOptions()
                .where().equalTo("id", answer.getOptions().get(0).getId()).findFirst();
            if (option != null && question.getSettings() != null && question.getSettings()
                .getRatingType() != null && question.getSettings()
                .getRatingType()
                .equalsIgnoreCase("emoji")) {
              mQuestionAnswerHolderView.showFeedbackAnswer(optionText,
                  getSmileyFromDisplayOrder(option.getDisplayOrder()));
            } else {
              mQuestionAnswerHolderView.showAnswer(answer.getText());
            }

          } else {
            if (answer.getText() != null && !answer.getText().isEmpty()) {
              mQuestionAnswerHolderView.showAnswer(answer.getText());
            }
          }

        }
        break;
      case 34:
        mQuestionAnswerHolderView.showQuestionAnswerViewAndHideSection();
        if (answer != null) {
          mQuestionAnswerHolderView.showAnswer("");
          Area area = answer.getArea();
          // The stored area value is converted from its own unit to the unit set in the question's
          // settings, formatted with commas, and that target unit symbol is appended, giving
          // "Area: <value> <symbol>".
          String areaText = "Area: " +
              AppUtils.formatDoubleWithComma(
                  UnitConversionUtils.parseResult(area.getValue(),
                      area.getUnitSymbol(), Settings.getAreaUnitSymbol(question.getSettings()))
              );
          areaText += " " + Settings.getAreaUnitSymbol(question.getSettings());
          mQuestionAnswerHolderView.showAnswer(areaText);
          Location areaLocation = getAnswerLocation(answer);
          if (areaLocation != null && areaLocation.getCoordinates() != null && areaLocation.getCoordinates().size() > 0) {
            // The coordinates are encoded with PolyUtil.encode for the map. true marks the shape
            // as an area; the distance branch passes false.
            String encodedString = PolyUtil.encode(LatLngUtils.getLatLngFromCoordinates(answer.getLocation().getCoordinates()));
            mQuestionAnswerHolderView.setMapIfAnswered(encodedString, true);
          }
        } else {
          mQuestionAnswerHolderView.showAnswer("");
        }
        break;
      case 35:
        mQuestionAnswerHolderView.showQuestionAnswerViewAndHideSection();
        if (answer != null) {
          Distance distance = answer.getDistance();
          // Same conversion as the area branch, using the distance value, its unit and the
          // distance unit from the settings.
          String distanceTextView = "Distance: " +
              AppUtils.formatDoubleWithComma(
                  UnitConversionUtils.parseResult(distance.getValue(),
                      distance.getUnitSymbol(), Settings.getDistanceUnitSymbol(question.getSettings()))
              );

          distanceTextView += " " + Settings.getDistanceUnitSymbol(question.getSettings());
          mQuestionAnswerHolderView.showAnswer(distanceTextView);

          Location areaLocation = getAnswerLocation(answer);
          if (areaLocation != null && areaLocation.getCoordinates() != null && areaLocation.getCoordinates().size() > 0) {
            String encodedString = PolyUtil.encode(LatLngUtils.getLatLngFromCoordinates(answer.getLocation().getCoordinates()));
            mQuestionAnswerHolderView.setMapIfAnswered(encodedString, false);
          }
        } else {
          mQuestionAnswerHolderView.showAnswer("");
        }

        break;
      case 36:

        mQuestionAnswerHolderView.showQuestionAnswerViewAndHideSection();
        if (answer != null) {
          // Captions default to off when the question has no settings.
          boolean isCaptionsEnabled = false;
          if (question.getSettings() != null) {
            isCaptionsEnabled = question.getSettings().isCaptionsEnabled();
          }
          optionText = showOptionTextListView(getOptionCodeArray(answer), "");
          if (optionText == null || optionText.isEmpty()) {
            if (answer.getText() != null && !answer.getText().isEmpty()) {
              // The answer id is passed along with the text so the view can resolve the chosen
              // images for this answer.
              mQuestionAnswerHolderView.showImageChoiceAnswer(answer.getText(), answer.get_id(), isCaptionsEnabled);
            }
          } else {
            mQuestionAnswerHolderView.showImageChoiceAnswer(optionText, answer.get_id(), isCaptionsEnabled);
          }

        }
        break;
      case 33:
        answerImage = getAnswerState(answer);
        // A file answer needs the media file on disk and a non-empty source file name on the first
        // media entry; anything else shows "File not available".
        if (answerImage != null && answerImage.exists() && answer.getMedia() != null && answer.getMedia().get(0) != null &&
            !TextUtils.isEmpty(answer.getMedia().get(0).getSourceFileName())) {
          // The size shown is the on-disk length of the stored file, formatted by
          // humanReadableByteCount.
          String size = AppUtils.humanReadableByteCount(answerImage.length(), true);
          String fileName = answer.getMedia().get(0).getSourceFileName();

          String text = mQuestionAnswerHolderView.getContext().getString(R.string.file_name, fileName) +
              "\n" + mQuestionAnswerHolderView.getContext().getString(R.string.file_size, size);
          mQuestionAnswerHolderView.showAnswer(text);
        } else {
          mQuestionAnswerHolderView.showAnswer("File not available");
        }
        break;
      case 31:
        mQuestionAnswerHolderView.showQuestionAnswerViewAndHideSection();

        // A math error takes precedence over any stored text.
        if (answer != null && answer.hasMathError()) {
          mQuestionAnswerHolderView.showAnswer(mQuestionAnswerHolderView.getContext().getString(R.string.math_error));
        } else {
          mQuestionAnswerHolderView.showAnswer(getAnswerText(answer));
        }
        break;
      default:
        // Unlisted codes get a blank answer line without changing which layout is visible.
        mQuestionAnswerHolderView.showAnswer("");
        break;
    }
  }

  /**
   * Index into the filter answer's entity list; 0 when the question has no filter.
   */
  private int getDropdownQuestionLevel(Question question) {
    if (question != null && question.getFilter() != null) {
      return question.getFilter().getLevel();
    }
    return 0;
  }

  /**
   * Returns the stored file for the first media entry, resolved with the application context. Any
   * state other than "inactive" (case-insensitive) passes; null is returned when the answer is
   * missing or inactive, or when the media list or first id is missing.
   */
  private File getAnswerState(Answer answer) {
    if (answer != null && !answer.getState()
        .equalsIgnoreCase("inactive")) {
      if (answer.getMedia() != null &&
          !answer.getMedia().isEmpty() && answer.getMedia()
          .get(0) != null && answer.getMedia()
          .get(0)
          .get_id() != null) {
        return ImageUtil.loadMediaFileFromStorage(BootstrapApplication.getContext(),
            answer.getMedia()
                .get(0)
                .get_id());
      }
    }
    return null;
  }

  /**
   * No state check, so inactive answers still yield their text; null text becomes "".
   */
  private String getAnswerText(Answer answer) {
    if (answer != null) {
      if (answer.getText() != null) {
        return answer.getText();
      }
    }
    return "";
  }

  /**
   * State-aware form of getAnswerText: an inactive answer yields "".
   */
  private String getAnswerTextState(Answer answer) {
    if (answer != null && !answer.getState()
        .equalsIgnoreCase("inactive")) {
      if (answer.getText() != null) {
        return answer.getText();
      }
    }
    return "";
  }

  /**
   * Null for a missing or inactive answer, so callers can show a location only for answers that
   * are still in use.
   */
  private Location getAnswerLocation(Answer answer) {
    if (answer != null && !answer.getState()
        .equalsIgnoreCase("inactive")) {
      if (answer.getLocation() != null) {
        return answer.getLocation();
      }
    }
    return null;
  }


  /**
   * Joins option labels with newlines. An option whose id equals the fixed id gets " - " plus
   * otherOptionText appended: options A and then that fixed one labelled B, with "", give "A\nB -
   * ". An empty list gives "".
   */
  private String showOptionTextListView(RealmList<MultipleChoiceOptionCode> list, String otherOptionText) {
    String texts = "";
    for (int i = 0; i < list.size(); i++) {
      if (i == 0) {
        if (list.get(i)
            .getId()
            .equalsIgnoreCase("2ff352f2-f368-4898-b95f-113eda2fb393")) {
          texts = list.get(i)
              .getLabel() + " - " + otherOptionText;
        } else {
          texts = list.get(i)
              .getLabel();
        }
      } else {
        if (list.get(i)
            .getId()
            .equalsIgnoreCase("2ff352f2-f368-4898-b95f-113eda2fb393")) {
          texts = texts + "\n" + list.get(i)
              .getLabel() + " - " + otherOptionText;
        } else {
          texts = texts + "\n" + list.get(i)
              .getLabel();
        }
      }
    }
    return texts;
  }

  /**
   * Joins tabular column labels with newlines; "" when the answer or its columns are null or
   * empty.
   */
  private String getColumnListAsString(Answer answer) {
    String tabularListString = "";
    if (answer != null && answer.getTabularColumns() != null && answer.getTabularColumns()
        .size() > 0) {
      for (int i = 0; i < answer.getTabularColumns()
          .size(); i++) {
        if (i == 0) {
          tabularListString = answer.getTabularColumns()
              .get(i)
              .getLabel();
        } else {
          tabularListString = tabularListString + "\n" + answer.getTabularColumns()
              .get(i)
              .getLabel();
        }
      }
    }
    return tabularListString;
  }


  /**
   * Stricter than the other helpers: only an "active" state returns the options; anything else
   * gets a new empty list, so showOptionTextListView returns "".
   */
  private RealmList<MultipleChoiceOptionCode> getOptionCodeArray(Answer answer) {
    if (answer != null && answer.getState()
        .equalsIgnoreCase("active")) {
      return answer.getOptions();
    } else {
      return new RealmList<>();
    }
  }

  /**
   * Display orders 0 to 4 map to five faces from very sad to very happy; any other order returns
   * 0, which is not a drawable id.
   */
  private int getSmileyFromDisplayOrder(int displayOrder) {
    switch (displayOrder) {
      case 0:
        return R.drawable.ic_very_sad;
      case 1:
        return R.drawable.ic_sad;
      case 2:
        return R.drawable.ic_neutral;
      case 3:
        return R.drawable.ic_happy;
      case 4:
        return R.drawable.ic_very_happy;
    }
    return 0;
  }
}
