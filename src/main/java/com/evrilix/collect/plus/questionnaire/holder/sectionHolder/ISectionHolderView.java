/*
 * Display operations and data accessors that a section row exposes to its presenter: showing or
 * hiding the title, help text, message and image, plus the group and rule data sources and the
 * response id used for its queries.
 */
package com.evrilix.collect.plus.questionnaire.holder.sectionHolder;

import com.evrilix.collect.plus.data.dataOperation.interfaces.IGroupDataOperation;
import com.evrilix.collect.plus.data.dataOperation.interfaces.IRuleDataOperation;

public interface ISectionHolderView {
  void showSectionTitle(String title);

  void showSectionHelpText(String helpText);

  void hideSectionHelpText();

  void showSectionMessage(int messageId);

  void setSectionHelpImage(String imageURL);

  void hideSectionMessage();

  IGroupDataOperation getGroupDataOperation();

  IRuleDataOperation getRuleDataOperation();

  String getResponseId();

  void changeLayoutColor(int colorId);
}
