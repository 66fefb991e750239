/*
 * Adds one call to the subjective view contract: showing a string-resource error on the question.
 */
package com.evrilix.collect.plus.questionnaire.holder.email;

import com.evrilix.collect.plus.questionnaire.holder.subjectiveHolder.ISubjectiveHolderView;

public interface IEmailTextHolderView extends ISubjectiveHolderView {

     void showErrorMessage(int resource);

}
