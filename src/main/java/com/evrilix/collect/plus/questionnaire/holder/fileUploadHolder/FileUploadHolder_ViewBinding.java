/*
 * Attaches the file-upload question's select button, separator and name and size text views to a
 * FileUploadHolder, after the base question binding has run, and nulls them in unbind. No click
 * listeners are set here, so unbind only clears fields and then hands off to the base class. A
 * second unbind throws because target is already null by then.
 */
package com.evrilix.collect.plus.questionnaire.holder.fileUploadHolder;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.evrilix.collect.plus.R;
import com.evrilix.collect.plus.questionnaire.holder.questionHolder.QuestionHolder_ViewBinding;

public final class FileUploadHolder_ViewBinding extends QuestionHolder_ViewBinding
{
    private FileUploadHolder target;

    public FileUploadHolder_ViewBinding(FileUploadHolder target, View source)
    {
        super(target, source);

        this.target = target;

        target.fileSelectionButton = Utils.findRequiredViewAsType(source, R.id.select_file_button, "field 'fileSelectionButton'", Button.class);
        // The separator is bound as a plain View with no type check, because only its View
        // features are needed.
        target.fileDetailSeparator = Utils.findRequiredView(source, R.id.file_details_separator, "field 'fileDetailSeparator'");
        target.fileSizeTextView = Utils.findRequiredViewAsType(source, R.id.file_size_textView, "field 'fileSizeTextView'", TextView.class);
        target.fileNameTextView = Utils.findRequiredViewAsType(source, R.id.file_name_textView, "field 'fileNameTextView'", TextView.class);
    }

    @Override
    public void unbind()
    {
        FileUploadHolder target = this.target;
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target first makes any later unbind call fail at the check above.
        this.target = null;

        target.fileSelectionButton = null;
        target.fileDetailSeparator = null;
        target.fileSizeTextView = null;
        target.fileNameTextView = null;

        super.unbind();
    }
}
