/*
 * Declares the taps a plugin question row passes to its presenter, on top of the shared
 * question-row presenter contract.
 */
package com.evrilix.collect.plus.questionnaire.holder.pluginHolder;

import com.evrilix.collect.plus.questionnaire.holder.questionHolder.IQuestionHolderPresenter;

public interface IPluginHolderPresenter extends IQuestionHolderPresenter {

  void onDownloadPluginClick();

  void onViewPluginDataClick(String packageName);

  void onPluginRecalculateClick();
}
