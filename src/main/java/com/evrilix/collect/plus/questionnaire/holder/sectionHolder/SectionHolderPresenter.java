/*
 * Decides what a section row shows for a given question and drives it through ISectionHolderView.
 * Help text appears only when the description is non-empty. A question with type code 25 gets a
 * numbered title and a check over four counts: true actions for the group, visibility statuses
 * from the rule data, active non-repeat child questions and active group labels. The "no labels"
 * message shows only when all four are zero. Other questions get a plain title and no message, and
 * both branches end by passing the help image URL, which the view clears when it is empty.
 */
package com.evrilix.collect.plus.questionnaire.holder.sectionHolder;

import com.evrilix.collect.plus.R;
import com.evrilix.collect.plus.data.model.ActionEvaluationResult;
import com.evrilix.collect.plus.data.model.Question;
import com.evrilix.collect.plus.data.model.VisibilityStatus;
import com.evrilix.collect.plus.questionnaire.QuestionnaireUtils;

import io.realm.RealmResults;

public class SectionHolderPresenter implements ISectionHolderPresenter {

  ISectionHolderView mSectionHolderView;

  public SectionHolderPresenter(ISectionHolderView sectionHolderView) {
    mSectionHolderView = sectionHolderView;
  }

  @Override
  public void populateSectionViews(Question question) {

    // Null and empty descriptions both hide the help text, so a rebound row never keeps old text.
    if (question.getDescription() != null && !question.getDescription().isEmpty()) {
      mSectionHolderView.showSectionHelpText(question.getDescription());
    } else {
      mSectionHolderView.hideSectionHelpText();
    }

    //make the view pretty for group question
    if (QuestionnaireUtils.getQuestionType(question) == 25) {
      mSectionHolderView.changeLayoutColor(R.color.group_head);
      //show group repeated title
      mSectionHolderView.showSectionTitle(question.getDisplayOrder() + ". " + question.getTitle());

      // Both queries take the same group object id and response id. Only the sizes of their
      // results are used below.
      RealmResults<ActionEvaluationResult> actionEvaluationResults = mSectionHolderView.getGroupDataOperation()
          .getActionsByGroupIdWhichAreTrue(question.getObjectId(),
              mSectionHolderView.getResponseId());
      RealmResults<VisibilityStatus> hideQuestionsVisibilityStatus = mSectionHolderView.getRuleDataOperation()
          .getQuestionVisibilityStatusByGroupIdWhichAreTrueForParentList(
              mSectionHolderView.getResponseId(), question.getObjectId());
      // Counts child questions with isActive true and settings.isRepeatChild false. A repeat child
      // or an inactive question adds nothing.
      int admin_add_child = question.getGroupQuestions().where()
          .equalTo("settings.isRepeatChild", false)
          .equalTo("isActive", true).findAll().size();
      int menu_item_size = question.getGroupLabels().where()
          .equalTo("isActive", true).findAll().size();
      // The message appears only when every count is zero. For example, with no true actions, no
      // child questions and no labels, a single visibility status is enough to hide it.
      if (actionEvaluationResults.size() == 0 && admin_add_child == 0 && menu_item_size == 0
          && hideQuestionsVisibilityStatus.size() == 0) {
        mSectionHolderView.showSectionMessage(R.string.no_labels_available);
      } else {
        mSectionHolderView.hideSectionMessage();
      }
      mSectionHolderView.setSectionHelpImage(question.getHelp_image_url());
    } else {
      // This branch always hides the message, since the same row may have shown it while bound to
      // a type-25 question.
      mSectionHolderView.changeLayoutColor(R.color.section_background_color);
      mSectionHolderView.hideSectionMessage();
      mSectionHolderView.showSectionTitle(question.getTitle());
      mSectionHolderView.setSectionHelpImage(question.getHelp_image_url());
    }
  }
}
