/*
 * Shows the questions of one questionnaire response in a RecyclerView. It picks a holder class and
 * layout for each question type, and binds every question with a flag saying whether it matches a
 * stored resurvey entry. The IQuestionAnswerView given to the constructor owns the question list,
 * the data-operation objects, the response id and the screen actions, and the adapter reads the
 * list through it on every call. Every holder except SectionHolder is built with a reference to
 * this adapter, which exposes a few shared slots and many methods that simply forward to the view.
 * The list-changing methods follow one order: change the view's list, notify RecyclerView, then
 * call onAnswerChange on the view.
 */
package com.evrilix.collect.plus.questionnaire.questionAnswer;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import com.evrilix.collect.plus.R;
import com.evrilix.collect.plus.data.dataOperation.interfaces.IDependencyDataOperation;
import com.evrilix.collect.plus.data.dataOperation.interfaces.IFormDataOperation;
import com.evrilix.collect.plus.data.dataOperation.interfaces.IGroupDataOperation;
import com.evrilix.collect.plus.data.dataOperation.interfaces.IRuleDataOperation;
import com.evrilix.collect.plus.data.model.Question;
import com.evrilix.collect.plus.data.model.ResurveyQuestions;
import com.evrilix.collect.plus.questionnaire.QuestionnaireUtils;
import com.evrilix.collect.plus.questionnaire.holder.audioHolder.AudioHolder;
import com.evrilix.collect.plus.questionnaire.holder.barcodeHolder.BarcodeHolder;
import com.evrilix.collect.plus.questionnaire.holder.calculationHolder.CalculationHolder;
import com.evrilix.collect.plus.questionnaire.holder.dateHolder.DateHolder;
import com.evrilix.collect.plus.questionnaire.holder.email.EmailTextHolder;
import com.evrilix.collect.plus.questionnaire.holder.feedbackHolder.FeedbackHolder;
import com.evrilix.collect.plus.questionnaire.holder.fileUploadHolder.FileUploadHolder;
import com.evrilix.collect.plus.questionnaire.holder.filterHolder.FilterHolder;
import com.evrilix.collect.plus.questionnaire.holder.geopolyHolder.GeoPolyHolder;
import com.evrilix.collect.plus.questionnaire.holder.groupLabelHolder.GroupLabelHolder;
import com.evrilix.collect.plus.questionnaire.holder.imageChoiceHolder.ImageChoiceHolder;
import com.evrilix.collect.plus.questionnaire.holder.imageGeotagHolder.ImageGeotagHolder;
import com.evrilix.collect.plus.questionnaire.holder.imageHolder.ImageHolder;
import com.evrilix.collect.plus.questionnaire.holder.locationHolder.LocationHolder;
import com.evrilix.collect.plus.questionnaire.holder.locationHolderWithMap.LocationWithMapHolder;
import com.evrilix.collect.plus.questionnaire.holder.monitorHolder.MonitorHolder;
import com.evrilix.collect.plus.questionnaire.holder.multipleChoiceHolder.MultipleChoiceHolder;
import com.evrilix.collect.plus.questionnaire.holder.numericalHolder.NumericalHolder;
import com.evrilix.collect.plus.questionnaire.holder.phoneHolder.PhoneHolder;
import com.evrilix.collect.plus.questionnaire.holder.pluginHolder.PluginHolder;
import com.evrilix.collect.plus.questionnaire.holder.ratingHolder.RatingHolder;
import com.evrilix.collect.plus.questionnaire.holder.scaleHolder.ScaleHolder;
import com.evrilix.collect.plus.questionnaire.holder.sectionHolder.SectionHolder;
import com.evrilix.collect.plus.questionnaire.holder.signatureHolder.SignatureHolder;
import com.evrilix.collect.plus.questionnaire.holder.subjectiveHolder.SubjectiveHolder;
import com.evrilix.collect.plus.questionnaire.holder.textHolder.TextHolder;
import com.evrilix.collect.plus.questionnaire.holder.timeHolder.TimeHolder;
import com.evrilix.collect.plus.questionnaire.holder.unsupportedHolder.UnsupportedQuestionHolder;
import com.evrilix.collect.plus.questionnaire.holder.videoHolder.VideoHolder;
import com.evrilix.collect.plus.util.QuestionComparator;

import io.reactivex.disposables.CompositeDisposable;
import io.realm.RealmList;
import io.realm.RealmQuery;
import io.realm.Realm;

import java.util.Collections;

/**
 * The generic holder type is needed because each question type gets its own holder class;
 * onBindViewHolder casts back to the class that onCreateViewHolder chose for the same type.
 */
public class QuestionAnswerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = "QuestionAnswerAdapter";
    /**
     * The inflater, context and input method manager are fetched once in the constructor and
     * reused for every holder created later.
     */
    private final LayoutInflater mLayoutInflater;
    private final IQuestionAnswerView mQuestionAnswerView;
    private Context mContext;
    private InputMethodManager mInputMethodManager;
    /**
     * Copied once as a primitive in the constructor, so a later change to the view's sync state is
     * not seen here. It is handed to every holder except SectionHolder.
     */
    private boolean mSyncState;
    /**
     * Plain slot with no logic; the adapter only stores and returns it through its accessors, and
     * never reads or clears it itself.
     */
    private Question currentQuestion;
    private Question currentLocationQuestion;
    private Question currentAudioQuestion;
    /**
     * Written and read only through setmMediaStatus and getmMediaStatus; nothing in the adapter
     * inspects its value.
     */
    private String mMediaStatus;
    /**
     * Read once at construction and queried on each bind by isResurveyQuestion; a null or empty
     * list means no question is flagged.
     */
    private final RealmList<ResurveyQuestions> resurveyQuestions;

    /**
     * The view must already supply its inflater, context, input method manager, sync state and
     * resurvey list when the adapter is built, because these are read only here.
     */
    public QuestionAnswerAdapter(IQuestionAnswerView questionAnswerView) {
        mQuestionAnswerView = questionAnswerView;
        mLayoutInflater = mQuestionAnswerView.getLayoutInflater();
        mContext = mQuestionAnswerView.getContext();
        mInputMethodManager = mQuestionAnswerView.getInputMethodManager();
        mSyncState = mQuestionAnswerView.getSyncState();
        resurveyQuestions = mQuestionAnswerView.getResurveyQuestions();
    }

    /**
     * This method returns question type from question model.
     *
     * @param position adapter position of the question.
     * @return questionType
     */
    @Override
    public int getItemViewType(int position) {
        // Reads the question at this position straight from the view's list. onBindViewHolder
        // applies the same QuestionnaireUtils mapping, so a holder created for one type is bound
        // by the matching branch. If the list changes without a notify call in between, the two
        // can disagree and the cast in onBindViewHolder can fail.
        Question question = mQuestionAnswerView.getQuestions().get(position);
        return QuestionnaireUtils.getQuestionType(question);
    }

    /**
     * Maps each view type to a layout and a holder, and several types share a path: 2, 23 and 25
     * all become a SectionHolder, 4 and 20 a NumericalHolder, and 34 and 35 a GeoPolyHolder. Types
     * not listed, such as 3, 9, 11, 12 and 19, fall to the default branch. The answer data
     * operation and response id are taken from the view when each holder is created.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            // Type 0 and type 14 build the same TextHolder class with identical arguments; only
            // the inflated layout differs, subjective versus note.
            case 0:
                View view = mLayoutInflater.inflate(R.layout.subjective_question_view, parent, false);
                return new TextHolder(mContext, view, mInputMethodManager, mQuestionAnswerView.getFormDataOperation(), mQuestionAnswerView.getAnswerDataOperation(), mQuestionAnswerView.getResponseId(), mSyncState, this);
            case 1:
                // This holder and ImageChoiceHolder (type 36) are the only ones given the view's
                // options randomizer seed.
                view = mLayoutInflater.inflate(R.layout.multiple_choice_question_view, parent, false);
                return new MultipleChoiceHolder(mContext, view, mQuestionAnswerView.getAnswerDataOperation(), mInputMethodManager, mQuestionAnswerView.getResponseId(), mSyncState, mLayoutInflater, this, mQuestionAnswerView.getOptionsRandomizerSeed(), mQuestionAnswerView);
            case 2:
            case 23:
            case 25:
                // Section types get group and rule data operations instead of the answer data
                // operation, and receive neither this adapter nor the sync state.
                view = mLayoutInflater.inflate(R.layout.section_layout_view, parent, false);
                return new SectionHolder(view, mContext, mQuestionAnswerView.getGroupDataOperation(), mQuestionAnswerView.getRuleDataOperation(), mQuestionAnswerView.getResponseId());
            case 4:
                view = mLayoutInflater.inflate(R.layout.numerical_question_view, parent, false);
                return new NumericalHolder(mContext, view, mQuestionAnswerView.getAnswerDataOperation(), mQuestionAnswerView.getResponseId(), mSyncState, this,mQuestionAnswerView);
            case 5:
                view = mLayoutInflater.inflate(R.layout.date_question_view, parent, false);
                return new DateHolder(mContext, view, mQuestionAnswerView.getAnswerDataOperation(), mQuestionAnswerView.getResponseId(), this, mSyncState);
            case 6:
                view = mLayoutInflater.inflate(R.layout.time_question_view, parent, false);
                return new TimeHolder(mContext, view, mQuestionAnswerView.getAnswerDataOperation(), mQuestionAnswerView.getResponseId(), this, mSyncState);
            case 7:
                view = mLayoutInflater.inflate(R.layout.image_question_view, parent, false);
                return new ImageHolder(mContext, view, mQuestionAnswerView.getAnswerDataOperation(), mQuestionAnswerView.getResponseId(), mSyncState, this);
            case 8:
                view = mLayoutInflater.inflate(R.layout.media_question_view, parent, false);
                return new SignatureHolder(mContext, view, mQuestionAnswerView.getAnswerDataOperation(), mQuestionAnswerView.getResponseId(), mSyncState, this);

            case 10:
                view = mLayoutInflater.inflate(R.layout.location_question_view, parent, false);
                return new LocationHolder(mContext, mQuestionAnswerView, view, mQuestionAnswerView.getAnswerDataOperation(), mQuestionAnswerView.getResponseId(), this, mSyncState);
            case 14:
                view = mLayoutInflater.inflate(R.layout.note_question_view, parent, false);
                return new TextHolder(mContext, view, mInputMethodManager, mQuestionAnswerView.getFormDataOperation(), mQuestionAnswerView.getAnswerDataOperation(), mQuestionAnswerView.getResponseId(), mSyncState, this);
            // The barcode holder reuses the date question layout.
            case 15:
                view = mLayoutInflater.inflate(R.layout.date_question_view, parent, false);
                return new BarcodeHolder(mContext, view, mQuestionAnswerView.getAnswerDataOperation(), mQuestionAnswerView.getResponseId(), this, mSyncState);
            case 17:
                view = mLayoutInflater.inflate(R.layout.scale_input_question_view, parent, false);
                return new ScaleHolder(mContext, view, mQuestionAnswerView.getAnswerDataOperation(), mQuestionAnswerView.getResponseId(), mSyncState, this);
            case 18:
                view = mLayoutInflater.inflate(R.layout.email_question_view, parent, false);
                return new EmailTextHolder(mContext, view, mInputMethodManager, mQuestionAnswerView.getFormDataOperation(), mQuestionAnswerView.getAnswerDataOperation(), mQuestionAnswerView.getResponseId(), mSyncState, this);
            case 16:
                view = mLayoutInflater.inflate(R.layout.phone_number_question_view, parent, false);
                return new PhoneHolder(mContext, view, mQuestionAnswerView.getFormDataOperation(), mQuestionAnswerView.getAnswerDataOperation(), mQuestionAnswerView.getResponseId(), this, mSyncState);
            // Type 20 builds exactly the same holder on the same layout as type 4.
            case 20:
                view = mLayoutInflater.inflate(R.layout.numerical_question_view, parent, false);
                return new NumericalHolder(mContext, view, mQuestionAnswerView.getAnswerDataOperation(), mQuestionAnswerView.getResponseId(), mSyncState, this,mQuestionAnswerView);
            case 22:
                view = mLayoutInflater.inflate(R.layout.audio_question_view, parent, false);
                return new AudioHolder(mContext, view, mQuestionAnswerView.getResponseId(), this,mQuestionAnswerView.getAnswerDataOperation(),mSyncState,mQuestionAnswerView);
            case 21:
                view = mLayoutInflater.inflate(R.layout.geo_tag_question_view, parent, false);
                return new ImageGeotagHolder(mContext, view, mQuestionAnswerView.getAnswerDataOperation(), mQuestionAnswerView.getResponseId(), mSyncState, this,mQuestionAnswerView);
            case 36:
                view = mLayoutInflater.inflate(R.layout.image_choice_question_view, parent, false);
                return new ImageChoiceHolder(mContext, view, mQuestionAnswerView.getAnswerDataOperation(), mInputMethodManager, mQuestionAnswerView.getResponseId(), mSyncState, mLayoutInflater, this, mQuestionAnswerView.getOptionsRandomizerSeed(),mQuestionAnswerView);
            case 24:
                view = mLayoutInflater.inflate(R.layout.dropdown_question_view, parent, false);
                return new FilterHolder(mContext, view, mQuestionAnswerView.getResponseId(), this, mQuestionAnswerView.getAnswerDataOperation(),mInputMethodManager, mSyncState);
            case 26:
                view = mLayoutInflater.inflate(R.layout.group_child_question_view, parent, false);
                return new GroupLabelHolder(mContext,view,mQuestionAnswerView.getAnswerDataOperation(),mQuestionAnswerView.getResponseId(),mSyncState,this,mQuestionAnswerView);
            case 27:
                view = mLayoutInflater.inflate(R.layout.monitor_question_view, parent, false);
                return new MonitorHolder(mContext,view,mQuestionAnswerView.getAnswerDataOperation(),mQuestionAnswerView.getResponseId(),this,mQuestionAnswerView,mSyncState);
            case 28:
                view = mLayoutInflater.inflate(R.layout.video_question_view, parent, false);
                return new VideoHolder(mContext, view, mQuestionAnswerView.getAnswerDataOperation(),mQuestionAnswerView.getResponseId(),mSyncState,this);
            case 29:
                view = mLayoutInflater.inflate(R.layout.rating_question_view, parent, false);
                return new RatingHolder(mContext, view, mQuestionAnswerView.getAnswerDataOperation(),mQuestionAnswerView.getResponseId(),mSyncState,this);
            case 30:
                view = mLayoutInflater.inflate(R.layout.feedback_question_view, parent, false);
                return new FeedbackHolder(mContext, view,mQuestionAnswerView.getAnswerDataOperation(),mQuestionAnswerView.getResponseId(),mSyncState,this);
            // The calculation holder is inflated from the numerical question layout.
            case 31:
                view = mLayoutInflater.inflate(R.layout.numerical_question_view, parent, false);
                return new CalculationHolder(mContext, view, mQuestionAnswerView.getAnswerDataOperation(), mQuestionAnswerView.getResponseId(), mSyncState, this, mQuestionAnswerView);
            case 32:
                view = mLayoutInflater.inflate(R.layout.plugin_question_view, parent, false);
                return new PluginHolder(mContext,view,mQuestionAnswerView.getAnswerDataOperation(),mQuestionAnswerView.getResponseId(),this,mQuestionAnswerView,mSyncState);
            case 33:
                view = mLayoutInflater.inflate(R.layout.file_upload_question_view, parent, false);
                return new FileUploadHolder(mContext,view,mQuestionAnswerView.getAnswerDataOperation(),mQuestionAnswerView.getResponseId(),mSyncState,this);
            case 34:
                view = mLayoutInflater.inflate(R.layout.geopoly_question_view, parent, false);
                return new GeoPolyHolder(mContext, view, mQuestionAnswerView,mQuestionAnswerView.getAnswerDataOperation(), mQuestionAnswerView.getResponseId(), this, mSyncState);
            // Type 35 is built identically to type 34, same layout and same holder class.
            case 35:
                view = mLayoutInflater.inflate(R.layout.geopoly_question_view, parent, false);
                return new GeoPolyHolder(mContext, view, mQuestionAnswerView,mQuestionAnswerView.getAnswerDataOperation(), mQuestionAnswerView.getResponseId(), this, mSyncState);
            case 13:
                view = mLayoutInflater.inflate(R.layout.location_with_map_question_view, parent, false);
                return new LocationWithMapHolder(mContext, view,mQuestionAnswerView, mQuestionAnswerView.getAnswerDataOperation(), mQuestionAnswerView.getResponseId(), this, mSyncState);

            // Any type without its own case, including 19, gets the unsupported layout and holder.
            default:
                view = mLayoutInflater.inflate(R.layout.unsupported_question_view, parent, false);
                return new UnsupportedQuestionHolder(mContext, view, mQuestionAnswerView.getAnswerDataOperation(), mQuestionAnswerView.getResponseId(), mSyncState, this);
        }
    }

    /**
     * This method binds data with the ViewHolder
     *
     * @param holder   viewholder
     * @param position adapter position of the question
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type is derived again from the question rather than taken from the holder. Every
        // branch except sections and type 19 passes isResurveyQuestion, so each such bind runs one
        // Realm query over the resurvey list.
        Question question = mQuestionAnswerView.getQuestions().get(position);
        switch (QuestionnaireUtils.getQuestionType(question)) {
            case 0:
                SubjectiveHolder subjectiveHolder = (SubjectiveHolder) holder;
                subjectiveHolder.bindSubjectiveQuestionView(question, position, isResurveyQuestion(question));
                break;
            case 1:
                MultipleChoiceHolder multipleChoiceHolder = (MultipleChoiceHolder) holder;
                multipleChoiceHolder.bindMultipleChoiceQuestionView(question, position, isResurveyQuestion(question));
                break;

            // Section rows are bound without a resurvey flag, matching their holder having no
            // answer data operation.
            case 2:
            case 23:
            case 25:
                SectionHolder sectionHolder = (SectionHolder) holder;
                sectionHolder.bindSectionView(question, position);
                break;
            // Types 4 and 20 share a branch because onCreateViewHolder gives both a
            // NumericalHolder.
            case 4:
            case 20:
                NumericalHolder numericalHolder = (NumericalHolder) holder;
                numericalHolder.bindSubjectiveQuestionView(question, position, isResurveyQuestion(question));
                break;
            case 5:
                DateHolder dateHolder = (DateHolder) holder;
                dateHolder.bindDateQuestionView(question, position, isResurveyQuestion(question));
                break;
            case 6:
                TimeHolder timeHolder = (TimeHolder) holder;
                timeHolder.bindTimeQuestionView(question, position, isResurveyQuestion(question));
                break;
            case 7:
                ImageHolder imageHolder = (ImageHolder) holder;
                imageHolder.bindImageQuestionView(question, position, isResurveyQuestion(question));
                break;
            case 8:
                SignatureHolder signatureHolder = (SignatureHolder) holder;
                signatureHolder.bindMediaQuestionView(question, position, isResurveyQuestion(question));
                break;
            case 10:
                LocationHolder locationHolder = (LocationHolder) holder;
                locationHolder.bindLocationView(question, position, isResurveyQuestion(question));
                break;
            case 14:
                TextHolder textHolder = (TextHolder) holder;
                textHolder.bindSubjectiveQuestionView(question, position, isResurveyQuestion(question));
                break;
            // The barcode holder is bound through a method named for date questions, mirroring its
            // reuse of the date layout.
            case 15:
                BarcodeHolder barcodeHolder = (BarcodeHolder) holder;
                barcodeHolder.bindDateQuestionView(question, position, isResurveyQuestion(question));
                break;
            case 17:
                ScaleHolder scaleHolder = (ScaleHolder) holder;
                scaleHolder.bindSubjectiveQuestionView(question, position, isResurveyQuestion(question));
                break;
            case 18:
                EmailTextHolder emailTextHolder = (EmailTextHolder) holder;
                emailTextHolder.bindSubjectiveQuestionView(question, position, isResurveyQuestion(question));
                break;
            case 16:
                PhoneHolder phoneHolder = (PhoneHolder) holder;
                phoneHolder.bindSubjectiveQuestionView(question, position, isResurveyQuestion(question));
                break;
            case 36:
                ImageChoiceHolder imageChoiceHolder = (ImageChoiceHolder) holder;
                imageChoiceHolder.bindImageChoiceView(question, position, isResurveyQuestion(question));
                break;
            case 22:
                AudioHolder audioHolder = (AudioHolder) holder;
                audioHolder.bindAudioQuestionView(question,position, isResurveyQuestion(question));
                break;
            case 21:
                ImageGeotagHolder imageGeotagHolder = (ImageGeotagHolder)holder;
                imageGeotagHolder.bindMediaQuestionView(question, position, isResurveyQuestion(question));
                break;
            case 24:
                FilterHolder filterHolder = (FilterHolder) holder;
                filterHolder.bindFilterQuestionView(question, position, isResurveyQuestion(question));
                break;
            case 26:
                GroupLabelHolder groupLabelHolder = (GroupLabelHolder) holder;
                groupLabelHolder.bindGroupChildQuestionView(question,position, isResurveyQuestion(question));
                break;
            case 27:
                MonitorHolder monitorHolder = (MonitorHolder) holder;
                monitorHolder.bindMonitorQuestionView(question,position, isResurveyQuestion(question));
                break;
            case 28:
                VideoHolder videoHolder = (VideoHolder) holder;
                // Reads the element at this position from the view's list again instead of using
                // the local question variable.
                videoHolder.bindVideoQuestionView(mQuestionAnswerView.getQuestions().get(position),position, isResurveyQuestion(question));
                break;
            case 29:
                RatingHolder ratingHolder = (RatingHolder)holder;
                ratingHolder.bindSubjectiveQuestionView(question,position,isResurveyQuestion(question));
                break;
            case 30:
                FeedbackHolder feedbackHolder = (FeedbackHolder)holder;
                feedbackHolder.bindSubjectiveQuestionView(question,position,isResurveyQuestion(question));
                break;
            case 31:
                CalculationHolder calculationHolder = (CalculationHolder) holder;
                calculationHolder.bindSubjectiveQuestionView(question, position, isResurveyQuestion(question));
                break;
            case 32:
                PluginHolder pluginHolder = (PluginHolder)holder;
                pluginHolder.bindPluginQuestionView(question,position,isResurveyQuestion(question));
                break;
            case 33:
                FileUploadHolder fileUploadHolder = (FileUploadHolder)holder;
                fileUploadHolder.bindFileUploadView(question,position,isResurveyQuestion(question));
                break;
            case 34:
                GeoPolyHolder geoPolyHolder = (GeoPolyHolder)holder;
                geoPolyHolder.bindLocationWithMapView(question,position,isResurveyQuestion(question));
                break;
            // Type 35 binds exactly like type 34, using the same holder class and bind method.
            case 35:
                GeoPolyHolder geoTraceHolder = (GeoPolyHolder)holder;
                geoTraceHolder.bindLocationWithMapView(question,position,isResurveyQuestion(question));
                break;
            case 13:
                LocationWithMapHolder locationWithMapHolder = (LocationWithMapHolder)holder;
                locationWithMapHolder.bindLocationWithMapView(question,position,isResurveyQuestion(question));
                break;

            // Type 19 receives an UnsupportedQuestionHolder from the default branch of
            // onCreateViewHolder but gets no bind call. Its view keeps whatever state it was
            // inflated with.
            case 19:
                break;
            // Reaches exactly the types that onCreateViewHolder sent to its default branch, minus
            // 19, so the cast to UnsupportedQuestionHolder matches the holder that was created.
            default:
                UnsupportedQuestionHolder unsupportedQuestionHolder = (UnsupportedQuestionHolder) holder;
                unsupportedQuestionHolder.bindSubjectiveQuestionView(question, position, isResurveyQuestion(question));
                break;
        }
    }

    /**
     * This method returns the total count of questions
     *
     * @return question count
     */
    @Override
    public int getItemCount() {
        // Counted live from the view's list, so it only matches what RecyclerView expects if every
        // change to that list was followed by a notify call.
        return mQuestionAnswerView.getQuestions().size();
    }

    /**
     * This method returns list of questions
     *
     * @return list of questions
     */
    public RealmList<Question> getQuestions() {
        // Returns whatever list the view returns, without copying. Changing it directly bypasses
        // the notify and onAnswerChange calls that addQuestion and removeQuestion make.
        return mQuestionAnswerView.getQuestions();
    }

    /**
     * This method returns the current question that is going to be answered.
     *
     * @return currentQuestion i.e object of question.
     */
    public Question getCurrentQuestion() {
        return currentQuestion;
    }

    /**
     * This method sets the current question that is going to be answered.
     *
     * @param question is the current question which is going to be answered.
     */
    public void setCurrentQuestion(Question question) {
        // Accepts null and overwrites any earlier value; no other member of the adapter touches
        // this slot.
        currentQuestion = question;
    }

    /**
     * This method notifies changes to adapter
     *
     * @param hasNewQuestions whether the whole data set should be refreshed
     */
    void shouldDataSetBeChanged(boolean hasNewQuestions) {
        // Only a true flag triggers a full rebind. onAnswerChange runs either way, so passing
        // false still signals an answer change without refreshing any row.
        if (hasNewQuestions)
            notifyDataSetChanged();
        mQuestionAnswerView.onAnswerChange();
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        // Audio holders register with the event bus on attach and unregister on detach, so a
        // registration lasts only while the row is on screen. Other holder types pass straight to
        // the superclass.
        if(holder instanceof AudioHolder) {
            AudioHolder itemViewHolder = (AudioHolder) holder;
            itemViewHolder.registerEventBus();
        }
        super.onViewAttachedToWindow(holder);
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        // Mirrors the registration made in onViewAttachedToWindow for the same AudioHolder
        // instance.
        if(holder instanceof AudioHolder) {
            AudioHolder itemViewHolder = (AudioHolder) holder;
            itemViewHolder.unRegisterEventBus();
        }
        super.onViewDetachedFromWindow(holder);
    }

    public String getGroupId(){
        return mQuestionAnswerView.getGroupId();
    }


    public boolean isParentList(){
        return mQuestionAnswerView.isParentList();
    }

    /**
     * Forwards to the view's isResponseUpdatedToNewRevision under a different name.
     */
    public boolean getIsResponseUpdatedToNewVersion() {
        return mQuestionAnswerView.isResponseUpdatedToNewRevision();
    }

    /**
     * After appending, the whole list is sorted with QuestionComparator, so the new question lands
     * wherever that order places it. A full refresh is used because sorting can move any row,
     * which a single insert notification cannot describe.
     */
    public void addQuestion(Question newQuestion) {
        mQuestionAnswerView.getQuestions().add(newQuestion);
        Collections.sort(mQuestionAnswerView.getQuestions(), new QuestionComparator());
        notifyDataSetChanged();
        mQuestionAnswerView.onAnswerChange();
    }

    /**
     * Appends the new questions in the order given and does not sort them, unlike addQuestion; the
     * whole list is then refreshed.
     */
    public void addQuestions(RealmList<Question> newQuestions) {
        mQuestionAnswerView.getQuestions().addAll(newQuestions);
        notifyDataSetChanged();
        mQuestionAnswerView.onAnswerChange();
    }

    /**
     * Removes by object but notifies by index, so indexToDelete must be the position
     * questionToDelete held. For example, removing the question at index 3 makes RecyclerView
     * shift rows 4 and up by one. A mismatched index leaves the displayed rows out of step with
     * the list.
     */
    public void removeQuestion(int indexToDelete, Question questionToDelete) {
        mQuestionAnswerView.getQuestions().remove(questionToDelete);
        notifyItemRemoved(indexToDelete);
        mQuestionAnswerView.onAnswerChange();
    }

    public IDependencyDataOperation getDependencyDataOperation() {
        return mQuestionAnswerView.getDependencyDataOperation();
    }

    /**
     * Returns the view's group data operation under the name repeat group, the same object that
     * section holders receive at creation.
     */
    public IGroupDataOperation getRepeatGroupDataOperation() {
        return mQuestionAnswerView.getGroupDataOperation();
    }

    public IFormDataOperation getFormDataOperation() {
        return mQuestionAnswerView.getFormDataOperation();
    }

    public IRuleDataOperation getRuleDataOperation(){
        return mQuestionAnswerView.getRuleDataOperation();
    }

    /**
     * Submit button state is held by the view; these two methods only forward the request.
     */
    public void enableSubmitButton(){
        mQuestionAnswerView.enableSubmitButton();
    }

    public void disableSubmitButton(){
        mQuestionAnswerView.disableSubmitButton();
    }

    /**
     * The layout id is passed to the view unchanged.
     */
    public void showProgressDialog(int layoutId){
        mQuestionAnswerView.showProgressDialog(layoutId);
    }

    public void hideProgressDialog(){
        mQuestionAnswerView.hideProgressDialog();
    }

    public String getSessionId() {
        return mQuestionAnswerView.getSessionId();
    }

    /**
     * Positions at or beyond the list size are ignored; with 5 questions, position 5 does nothing
     * and position 4 scrolls. The call passes the view's RecyclerView and a null
     * RecyclerView.State to the view's LinearLayoutManager.
     */
    public void scrollItemToTop(int position){
        if (position < mQuestionAnswerView.getQuestions().size())
            mQuestionAnswerView.getLinearLayoutManager().smoothScrollToPosition(mQuestionAnswerView.getRecyclerView(), null, position);
    }

    public boolean isShowUnAnsweredQuestion() {
        // Forwards to the view's ismShowUnAnsweredQuestions.
        return mQuestionAnswerView.ismShowUnAnsweredQuestions();
    }

    /**
     * Performs the same final step as the list-changing methods, without notifying RecyclerView.
     */
    public void onQuestionAnswerChange() {
          mQuestionAnswerView.onAnswerChange();
    }

    public int getVersionNumber(){
        return mQuestionAnswerView.getVersionNumber();
    }

    public boolean getFetchLocation(){
        return mQuestionAnswerView.getFetchLocation();
    }

    /**
     * The getter is package-private while the setter is public, so only classes in this package
     * can read the stored location question.
     */
    Question getCurrentLocationQuestion() {
        return currentLocationQuestion;
    }

    public void setCurrentLocationQuestion(Question question) {
        currentLocationQuestion = question;
    }

    public Realm getRealm(){
        return mQuestionAnswerView.getRealm();
    }

    public String getGroupLabelQuestionId(){
        return mQuestionAnswerView.getGroupLabelQuestionId();
    }

    public String getGroupLabelId(){
        return mQuestionAnswerView.getGroupLabelId();
    }

    /**
     * Stores any string, including null, and overwrites the previous value without checks.
     */
    public void setmMediaStatus(String mediaStatus){
        mMediaStatus = mediaStatus;
    }

    String getmMediaStatus(){
        return mMediaStatus;
    }
    public void setCurrentAudioQuestion(Question question) {
        currentAudioQuestion = question;
    }

    /**
     * Package-private like getCurrentLocationQuestion; it returns whatever setCurrentAudioQuestion
     * last stored, or null if it was never called.
     */
    Question getCurrentAudioQuestion() {
        return currentAudioQuestion;
    }

    /**
     * A question counts as resurveyed when at least one stored entry has its question id and,
     * where they are set, the same group id and group label id.
     */
    boolean isResurveyQuestion(Question question) {
        // A null question, a null list or an empty list returns false before any query is built.
        if (question == null || resurveyQuestions == null || resurveyQuestions.isEmpty()) return false;
        // Matches the entry's questionId field against the question's object id.
        RealmQuery<ResurveyQuestions> realmQuery  = resurveyQuestions.where().equalTo("questionId", question.getObjectId());
        // The group filter is added only when the question has a non-empty group id. A question
        // without a group therefore matches an entry with its id under any groupId.
        if (question.getGroupId() != null && !question.getGroupId().isEmpty()) {
            realmQuery.equalTo("groupId", question.getGroupId());
        }
        // The group label id comes from the view rather than the question, and getGroupLabelId is
        // called twice, each call forwarding to the view.
        if(getGroupLabelId() != null && !getGroupLabelId().isEmpty()) {
            realmQuery.equalTo("groupLabelId", getGroupLabelId());
        }
        // Example: with entries for (q1, groupId g1) and (q2, no group), a question q1 in group g1
        // finds one row and gets true. The same q1 in group g2 finds none and gets false.
        return !realmQuery.findAll().isEmpty();
    }

    /**
     * This overload passes a string resource id; the next passes literal text. Both only forward
     * to the view.
     */
    public void showSnackbar(int resId){
        mQuestionAnswerView.showSnackbar(resId);
    }

    public void showSnackbar(String message){
        mQuestionAnswerView.showSnackbar(message);
    }


    /**
     * Forwards to the view's stopAudit, which holds any audit state.
     */
    public void stopAudit(){
        mQuestionAnswerView.stopAudit();
    }


    /**
     * Returns the view's CompositeDisposable, which is not stored in the adapter.
     */
    public CompositeDisposable getCompositeDisposable() {
        return mQuestionAnswerView.getCompositeDisposable();
    }
}
