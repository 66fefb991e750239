/*
 * Shows a filter question in the questionnaire list and lets the user pick one entity for it from
 * a searchable dialog. Binding stores the question and asks the presenter to draw its default
 * state, and the presenter answers through applyChangesIfAnswered or applyChangesIfNotAnswered. A
 * row tap asks the presenter whether the question is enabled and, if so, has it create the
 * available entities. setupEntitySelectionDialog is not called inside this class. The dialog's
 * adapter and item holders read the entity list and the selection back through this holder, so
 * filterEntityList and mFilterEntity are state shared among them.
 */
package com.evrilix.collect.plus.questionnaire.holder.filterHolder;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AppCompatDialog;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evrilix.collect.plus.R;
import com.evrilix.collect.plus.data.dataOperation.interfaces.IAnswerDataOperation;
import com.evrilix.collect.plus.data.model.FilterEntity;
import com.evrilix.collect.plus.data.model.Question;
import com.evrilix.collect.plus.questionnaire.holder.questionHolder.QuestionHolder;
import com.evrilix.collect.plus.questionnaire.questionAnswer.QuestionAnswerAdapter;
import com.evrilix.collect.plus.util.AppUtils;
import com.evrilix.collect.plus.util.LogUtils;

import io.realm.RealmList;

public class FilterHolder extends QuestionHolder implements IFilterHolderView
{
    @BindView(R.id.textView_filter_question_input)
    TextView filterInputTextView;
    /**
     * Kept across opens so that a tap while the dialog is showing can be ignored. Each new open
     * replaces it.
     */
    private AppCompatDialog appCompatDialog;
    private FilterEntitiesAdapter mFilterEntitiesAdapter;
    /**
     * The current pick. Item holders set it through setSelectedEntity, the OK button saves it, and
     * every dismissal resets it from the presenter.
     */
    private FilterEntity mFilterEntity;
    private IFilterHolderPresenter mFilterHolderPresenter;
    private int mPosition;
    private Question mQuestion;
    private Context mContext;
    private InputMethodManager mInputMethodManager;
    /**
     * One list instance for the holder's lifetime. setFilterEntityList refills it in place, so an
     * adapter that got it from getFilterEntitiesList sees the new contents as its full set.
     */
    private RealmList<FilterEntity> filterEntityList;




    public FilterHolder(Context context, View itemView, String parentQuestionOrder, QuestionAnswerAdapter questionAnswerAdapter, IAnswerDataOperation answerRecycler, InputMethodManager inputMethodManager, boolean isQuestionFlagged)
    {
        super(context, itemView, parentQuestionOrder, questionAnswerAdapter, answerRecycler, isQuestionFlagged);
        mContext = context;
        mFilterHolderPresenter = new FilterHolderPresenter(this);
        mInputMethodManager = inputMethodManager;
        filterEntityList = new RealmList<>();
        // filterInputTextView must already be bound when super returns, or setHint would throw a
        // NullPointerException.
        setFilterTextViewHint(R.string.filter_answer_hint);
    }


    public void bindFilterQuestionView(Question question, int position, boolean isQuestionFlagged)
    {
        // Set on each bind because a recycled holder may now show a different question.
        setFlagged(isQuestionFlagged);
        mQuestion = question;
        mPosition = position;
        // The presenter decides whether the question is answered and calls back into one of the
        // two apply methods below.
        mFilterHolderPresenter.bindQuestionDefaultView(mQuestion);
    }

    @Override
    public void applyChangesIfNotAnswered(boolean makeVisible)
    {
        changeBackgroundOfQuestionNumberIfNotAnswered(makeVisible);
        clearAnswerTextView();
    }

    @Override
    public void applyChangesIfAnswered(String optionIds)
    {
        setTextToAnswerTextView(optionIds);
        changeBackgroundOfQuestionNumberIfAnswered();
    }


    @Override
    public RealmList<FilterEntity> getFilterEntitiesList()
    {
        return filterEntityList;
    }

    @Override
    public void setFilterEntityList(RealmList<FilterEntity> filterEntities)
    {
        // Clearing and refilling keeps the object identity that adapters rely on. If
        // filterEntities is this same list, the clear empties it first and the copy adds nothing.
        filterEntityList.clear();
        filterEntityList.addAll(filterEntities);
    }

    @Override
    public FilterEntity getSelectedEntity()
    {
        return mFilterEntity;
    }

    @Override
    public void setSelectedEntity(FilterEntity filterEntity)
    {
        mFilterEntity = filterEntity;
    }

    private void setTextToAnswerTextView(String optionIds)
    {
        filterInputTextView.setText(optionIds);
    }

    private void clearAnswerTextView()
    {
        filterInputTextView.setText("");
    }

    private void setFilterTextViewHint(int resId)
    {
        filterInputTextView.setHint(resId);
    }


    @OnClick(R.id.question_holder_parent_layout)
    public void onParentLayoutClicked()
    {
        // A disabled question only gets a toast, and no entity list is built.
        if (mFilterHolderPresenter.isQuestionEnabled(mQuestion))
        {
            mFilterHolderPresenter.createAvailableEntities(mQuestion);
        }
        else
        {
            showToastMessage(R.string.answer_previous_dropdown_questions);
        }
    }

    @Override
    public void setupEntitySelectionDialog()
    {
        // Returning here stops a second tap from stacking another dialog over the one already
        // showing.
        if (appCompatDialog != null && appCompatDialog.isShowing())
        {
            return;
        }
        appCompatDialog = new AppCompatDialog(mContext);
        // The window feature has to be requested before setContentView, as Android does not accept
        // it after content is set.
        appCompatDialog.supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        // The keyboard stays hidden when the dialog opens and appears only when the title is
        // tapped to start a search.
        appCompatDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        appCompatDialog.setContentView(R.layout.multiple_choice_option_list_view);

        // findViewById returns null for an id the layout lacks, which is why each view below is
        // null-checked before use.
        RecyclerView recyclerView = (RecyclerView) appCompatDialog.findViewById(R.id.recyclerview_option_list);
        final LinearLayout okCancelLayout = (LinearLayout) appCompatDialog.findViewById(R.id.layout_ok_cancel);
        final TextView okButton = (TextView) appCompatDialog.findViewById(R.id.button_ok_question);
        final RelativeLayout questionTitleRelativeLayout = (RelativeLayout) appCompatDialog.findViewById(R.id.question_title_relative_layout);
        TextView questionTitleTextView = (TextView) appCompatDialog.findViewById(R.id.question_title_textView);
        TextView questionNumberTextView = (TextView) appCompatDialog.findViewById(R.id.question_number_textView);
        TextView cancelButton = (TextView) appCompatDialog.findViewById(R.id.button_cancel_question);
        ImageView closeImageView = (ImageView) appCompatDialog.findViewById(R.id.close_imageView);
        final EditText searchEditText = (EditText) appCompatDialog.findViewById(R.id.edittext_search);
        final CardView searchLayout = (CardView) appCompatDialog.findViewById(R.id.search_layout);


        if (null != questionTitleTextView)
        {
            questionTitleTextView.setText(mQuestion.getTitle());
            questionTitleTextView.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // Tapping the title swaps the title bar for the search box, focuses the search
                    // field and forces the keyboard open.
                    mInputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
                    if (searchEditText != null)
                    {
                        searchEditText.requestFocus();
                    }
                    if (questionTitleRelativeLayout != null)
                    {
                        questionTitleRelativeLayout.setVisibility(View.GONE);
                    }
                    if (searchLayout != null)
                    {
                        searchLayout.setVisibility(View.VISIBLE);
                    }
                }
            });
        }

        if (null != closeImageView)
        {
            closeImageView.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // The keyboard is hidden using the focused view's window token, and with no
                    // focused view that step is skipped.
                    View currentFocus = appCompatDialog.getCurrentFocus();
                    if (currentFocus != null)
                    {
                        mInputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
                    }
                    if (questionTitleRelativeLayout != null)
                    {
                        questionTitleRelativeLayout.setVisibility(View.VISIBLE);
                    }
                    if (searchLayout != null)
                    {
                        searchLayout.setVisibility(View.GONE);
                    }
                    if (mFilterEntitiesAdapter != null)
                    {
                        // Filtering with an empty string puts the full entity list back after the
                        // search box is closed.
                        mFilterEntitiesAdapter.getFilter().performFiltering("");
                    }
                }
            });
        }

        if (null != questionNumberTextView)
        {
            questionNumberTextView.setText(String.valueOf(mQuestion.getDisplayOrder()));
        }

        // A new adapter per dialog, reading filterEntityList and the selection through this
        // holder.
        mFilterEntitiesAdapter = new FilterEntitiesAdapter(mContext, mQuestion, this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        if (null != recyclerView)
        {
            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(linearLayoutManager);
            recyclerView.setAdapter(mFilterEntitiesAdapter);
        }

        if (null != okCancelLayout)
        {
            okCancelLayout.setVisibility(View.VISIBLE);
        }
        if (null != okButton)
        {
            okButton.setVisibility(View.VISIBLE);
            okButton.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // The selection is saved before dismiss, because the dismiss listener then
                    // overwrites mFilterEntity with the presenter's current value.
                    mFilterHolderPresenter.onSaveButtonClick(mFilterEntity, mQuestion);
                    appCompatDialog.dismiss();
                }
            });
        }
        if (null != cancelButton)
        {
            cancelButton.setVisibility(View.VISIBLE);
            cancelButton.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    appCompatDialog.dismiss();
                }
            });
        }
        if (null != searchEditText && searchLayout != null)
        {
            // Make this layout invisible initially.
            searchLayout.setVisibility(View.GONE);

            // Set search box hint with number of options.
            searchEditText.setHint(mContext.getString(R.string.search_box)
                                   .concat(" " + filterEntityList.size() + " " + mContext.getString(
                                           R.string.options)));
            searchEditText.addTextChangedListener(new TextWatcher()
            {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after)
                {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count)
                {
                    if (mFilterEntitiesAdapter != null)
                    {
                        // Every keystroke filters the full list again from the start of the
                        // current text.
                        mFilterEntitiesAdapter.getFilter().performFiltering(s.toString());
                    }
                }

                @Override
                public void afterTextChanged(Editable s)
                {

                }
            });
        }
        // A cancel also dismisses the dialog, so after a cancel both listeners run. Each resets
        // the selection to what the presenter reports for the question, which drops any unsaved
        // pick.
        appCompatDialog.setOnCancelListener(new DialogInterface.OnCancelListener()
        {
            @Override
            public void onCancel(DialogInterface dialog)
            {
                setSelectedEntity(mFilterHolderPresenter.setCurrentFilterEntity(mQuestion));
            }
        });
        appCompatDialog.setOnDismissListener(new DialogInterface.OnDismissListener()
        {
            @Override
            public void onDismiss(DialogInterface dialog)
            {
                setSelectedEntity(mFilterHolderPresenter.setCurrentFilterEntity(mQuestion));
            }
        });
        appCompatDialog.show();
    }


    @Override
    public void showToastMessage(int resId)
    {
        // Resolves the string resource and shows it as a toast centred on screen.
        LogUtils.showCenteredToast(mContext, AppUtils.getString(resId));
    }


}
