/*
 * Declares what the image choice presenter can ask of its screen. It can request the visible
 * questions, the group and label ids, a random seed, and the form, answer and rule data
 * operations. It can also call back to fill or update the option list, report a save or a failed
 * rule computation, show an empty screen, and show or hide loading.
 */
package com.evrilix.collect.plus.questionnaire.imageChoice;

import com.evrilix.collect.plus.base.MvpView;
import com.evrilix.collect.plus.data.dataOperation.AnswerDataOperation;
import com.evrilix.collect.plus.data.dataOperation.FormDataOperation;
import com.evrilix.collect.plus.data.dataOperation.interfaces.IRuleDataOperation;
import com.evrilix.collect.plus.data.model.Question;
import com.evrilix.collect.plus.questionnaire.imageChoice.model.OptionState;

import java.util.ArrayList;
import java.util.List;

/**
 * View contract for the image choice screen, used by its presenter.
 */
public interface IImageChoiceView extends MvpView {


    public List<Question> getVisibleQuestionsList();

    public void initAndSetAdapter(ArrayList<OptionState> optionLabelList);

    /**
     * Passes the answer count with the minimum and maximum, so the screen can show the selection
     * against its limits.
     */
    public void updateOptions(ArrayList<OptionState> optionStateList,boolean isChecked,int answerCount,int minimum,int maximum);

    public String getQuestionGroupId();

    public String getQuestionGroupLabelId();

    public void saveSuccess(String str);

    public void ruleCompuatationFailed(String str);

    public void renderEmptyScreen();

    public FormDataOperation getFormDao();

    public AnswerDataOperation getAnswerDataOperation();

    public int getRandomSeed();

    public IRuleDataOperation getRuleDao();

    public void showLoading();

    public void hideLoading();
}
