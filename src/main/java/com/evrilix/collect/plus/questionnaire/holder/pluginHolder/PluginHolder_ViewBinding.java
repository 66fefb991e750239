/*
 * Connects PluginHolder's five widget fields to the views in its row layout, and releases them
 * again. The constructor looks up each view by id through ButterKnife's required-view helper. That
 * helper fails with the quoted field name if the id is missing or has the wrong type. unbind
 * clears these fields first and then the parent's.
 */
package com.evrilix.collect.plus.questionnaire.holder.pluginHolder;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.evrilix.collect.plus.R;
import com.evrilix.collect.plus.questionnaire.holder.questionHolder.QuestionHolder_ViewBinding;

public class PluginHolder_ViewBinding extends QuestionHolder_ViewBinding {
  private PluginHolder target;

  public PluginHolder_ViewBinding(PluginHolder target, View source) {
    // The parent's bindings are made first, then this class's; unbind reverses that order.
    super(target, source);
    this.target = target;

    target.questionInputTextView = Utils.findRequiredViewAsType(source, R.id.textview_numerical_question_input,
        "field 'questionInputTextView'", TextView.class);
    target.pluginDownloadButton =
        Utils.findRequiredViewAsType(source, R.id.plugin_download_button, "field 'pluginDownloadButton'", Button.class);
    target.intentActionButton = Utils.findRequiredViewAsType(source, R.id.intent_plugin_button, "field 'intentActionButton'", Button.class);
    target.intentViewButton = Utils.findRequiredViewAsType(source, R.id.view_plugin_result_button, "field 'intentViewButton'", Button.class);
    target.intentPluginLayout = Utils.findRequiredViewAsType(source, R.id.intent_plugin_layout, "field 'intentPluginLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PluginHolder target = this.target;
    // target is nulled before the fields are cleared, so a second unbind throws instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.questionInputTextView = null;
    target.pluginDownloadButton = null;
    target.intentActionButton = null;
    target.intentViewButton = null;
    target.intentPluginLayout = null;

    // The parent's fields are cleared last, after this class's own.
    super.unbind();
  }
}
