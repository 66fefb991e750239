/*
 * Recomputes, off the UI thread, which questions that depend on one just-answered question should
 * be shown, and stores the outcome through the dependency data operations. onPreExecute blocks the
 * screen with a non-cancelable progress dialog. doInBackground walks the answered question's child
 * conditions, and onPostExecute dismisses the dialog and hands the collected QuestionVisibility
 * list to the listener. For each child, the condition rows tied to this parent are re-evaluated
 * one by one, then all of the child's rows are combined with its and/or connector. A child that
 * comes out hidden has its own children evaluated again as if it were unanswered, and every level
 * appends to the one list the task holds.
 */
package com.evrilix.collect.plus.questionnaire.conditionality;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import com.evrilix.collect.plus.R;
import com.evrilix.collect.plus.data.dataOperation.DependencyDataOperation;
import com.evrilix.collect.plus.data.dataOperation.FormDataOperation;
import com.evrilix.collect.plus.data.dataOperation.interfaces.IDependencyDataOperation;
import com.evrilix.collect.plus.data.dataOperation.interfaces.IFormDataOperation;
import com.evrilix.collect.plus.data.model.ChildCondition;
import com.evrilix.collect.plus.data.model.Dependency;
import com.evrilix.collect.plus.data.model.DependencyRequiredValue;
import com.evrilix.collect.plus.data.model.Question;
import com.evrilix.collect.plus.data.model.QuestionDependency;
import com.evrilix.collect.plus.data.model.QuestionVisibility;
import com.evrilix.collect.plus.util.AppUtils;
import com.evrilix.collect.plus.util.LogUtils;
import com.evrilix.collect.plus.util.listener.IListener;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;

import java.util.ArrayList;

/**
 * Holds the answer state of one question for one response. An AsyncTask instance may be executed
 * only once, so this state and the result list belong to a single run.
 */
public class ConditionalityComputation extends AsyncTask<Void, Void, ArrayList<QuestionVisibility>>
{
    private final String TAG = ConditionalityComputation.class.getSimpleName();
    /**
     * Receives the final list in onPostExecute on the UI thread, and receives onFailure with the
     * exception text if onSuccess throws.
     */
    IListener<ArrayList<QuestionVisibility>> mDependencyListListener;
    /**
     * Shared accumulator: the top call and every recursive call append to it. It holds entries for
     * direct children and for the descendants of hidden children, in visit order, and nothing is
     * de-duplicated.
     */
    ArrayList<QuestionVisibility> mQuestionVisibilityList;
    private ProgressDialog loading;
    private String mQuestionId;
    /**
     * Forwarded unchanged to getOrCreateDependency and updateDependency at every recursion level.
     */
    private String mColumnId;
    /**
     * Answer state for the first question only; recursive calls pass blank values as parameters
     * instead of reading these fields.
     */
    private final boolean mIsAnswered;
    private final String mAnswerText;
    /**
     * Also read directly by the recursive calls, so every level writes the same version number.
     */
    private final int mResponseVersionNumber;
    private final ArrayList<String> mOptionCodeIdArray;
    private String mResponseId;
    Context mContext;
    /**
     * Created in onPreExecute and dismissed in onPostExecute; because it is non-cancelable, the
     * user waits until the result is delivered.
     */
    private ProgressDialog progressDialog;

    /**
     * Only stores the inputs and creates an empty result list; no database work happens until
     * execute runs doInBackground.
     */
    public ConditionalityComputation(
            Context context,
            String mQuestionId,
            String mResponseId,
            String mAnswerText,
            ArrayList<String> mOptionCodeIdArray,
            boolean mIsAnswered,
            int mResponseVersionNumber,
            String mColumnId, IListener<ArrayList<QuestionVisibility>> dependencyListListener)
    {
        this.mContext = context;
        this.mDependencyListListener = dependencyListListener;
        mQuestionVisibilityList = new ArrayList<>();
        this.mQuestionId = mQuestionId;
        this.mColumnId = mColumnId;
        this.mIsAnswered = mIsAnswered;
        this.mAnswerText = mAnswerText;
        this.mResponseVersionNumber = mResponseVersionNumber;
        this.mOptionCodeIdArray = mOptionCodeIdArray;
        this.mResponseId = mResponseId;
    }

    @Override
    protected void onPreExecute()
    {
        super.onPreExecute();
        // Showing progress dialog.
        progressDialog = new ProgressDialog(mContext);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage(AppUtils.getString(R.string.updating_form));
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    @Override
    protected ArrayList<QuestionVisibility> doInBackground(Void... params)
    {
        // Runs on the worker thread. Realm instances are confined to the thread that opens them,
        // and each one opened here is closed before this returns.
        return evaluateDependentQuestionTable(
                mQuestionId,
                mAnswerText,
                mOptionCodeIdArray,
                mIsAnswered,
                mResponseVersionNumber,
                mResponseId);
    }

    @Override
    protected void onPostExecute(ArrayList<QuestionVisibility> questionVisibilityList)
    {
        super.onPostExecute(questionVisibilityList);
        // Dismissed before the listener runs, so the dialog is gone whether onSuccess succeeds or
        // throws.
        progressDialog.dismiss();
        try
        {
            // Exceptions thrown by the listener itself are routed to onFailure; exceptions raised
            // inside doInBackground are not caught by this block.
            mDependencyListListener.onSuccess(questionVisibilityList);
        } catch (Exception e)
        {
            mDependencyListListener.onFailure(e.toString());
        }
    }

    /**
     * Takes the parent's state as parameters rather than fields so it can re-enter for a hidden
     * child with blank values. Returns the shared mQuestionVisibilityList, which inner calls
     * ignore because their entries are already in it.
     */
    private ArrayList<QuestionVisibility> evaluateDependentQuestionTable(
            String questionId,
            String answer,
            ArrayList<String> optionCodeIdArray,
            boolean isAnswered,
            int responseVersionNumber,
            String responseId)
    {
        // Each level opens its own default Realm on the worker thread and closes it before
        // returning. Realm counts open instances per thread, so an inner close leaves the outer
        // instance usable.
        final Realm realm = Realm.getDefaultInstance();
        final IFormDataOperation formDataOperation = new FormDataOperation(realm);
        final IDependencyDataOperation dependencyDataOperation = new DependencyDataOperation(realm);
        final Question question = formDataOperation.getQuestionById(questionId);
        // A question without conditionality drives no children, so the realm is closed and the
        // list is returned unchanged.
        if (question.getConditionality() == null)
        {
            realm.close();
            return mQuestionVisibilityList;
        }
        // Each ChildCondition names one question whose visibility depends on this one; a null or
        // empty list skips straight to closing the realm.
        RealmList<ChildCondition> childList = question.getConditionality().getConditionIds();
        if (childList != null && childList.size() > 0)
        {
            LogUtils.d(TAG, "*** FunctionName: evaluateDependentTable(): " + "Child List Size :  " + childList.size());
            for (ChildCondition childCondition : childList)
            {
                LogUtils.d(TAG, "*** FunctionName: evaluateDependentTable(): " + "User entered value :  " + answer);
                if (childCondition != null)
                {
                    // The child question must exist and carry conditionality, since its dependency
                    // definition is read below.
                    final Question childQuestion = formDataOperation.getQuestionById(childCondition.getChildQuestionId());
                    LogUtils.d(TAG, "*** FunctionName: evaluateDependentTable(): " + "Child Question Id :  " + childCondition.getChildQuestionId() + " Response Id : " + responseId);
                    // Fetches the child's stored dependency record for this response and column,
                    // or creates it from the child's own conditionality dependency.
                    Dependency dependency = dependencyDataOperation.getOrCreateDependency(childCondition.getChildQuestionId(),
                            responseId,
                            false,
                            responseVersionNumber,
                            mColumnId,
                            childQuestion.getConditionality().getDependency());

                    LogUtils.d(TAG, "*** FunctionName: evaluateDependentTable(): " + "Dependency list length after updation " + dependency.getQuestionDependency().size());
                    // Only rows whose parentQuestionId equals the answered question are
                    // re-evaluated; rows tied to other parents keep their stored result. The
                    // string must match the QuestionDependency field name used by Realm queries.
                    final RealmResults<QuestionDependency> parentDependencyResults = dependency.getQuestionDependency().where().equalTo("parentQuestionId", questionId).findAll();
                    for (int i = 0; i < parentDependencyResults.size(); i++)
                    {
                        if (parentDependencyResults.get(i) != null)
                        {
                            // Each row holds a query type and its required values. The current
                            // answer, the chosen option codes and the answered flag decide the
                            // row's boolean, which is written back before the total is computed.
                            boolean parentEvaluationRow = calculateSingleRowResultBoolean(
                                    question,
                                    parentDependencyResults.get(i).getQueryType(),
                                    parentDependencyResults.get(i).getMatchValue(),
                                    answer,
                                    optionCodeIdArray,
                                    isAnswered);
                            LogUtils.d(TAG, "*** FunctionName: evaluateDependentTable(): " + "Single row evaluation result : " + parentEvaluationRow);
                            dependencyDataOperation.updateQuestionDependency(parentDependencyResults.get(i), parentEvaluationRow);
                        }
                    }

                    // Combines every row of the child's dependency, including rows from other
                    // parents, using the child's connector, so the update loop above must run
                    // first.
                    boolean questionResult = getTotalResultForQuestionVisibility(dependency, childQuestion);
                    LogUtils.d(TAG, "*** FunctionName: evaluateDependentTable(): " + "Total question evaluation result : " + questionResult + "   Dependency id : " + dependency.get_id() + "  Question id : " + dependency.getQuestionId());
                    // Stores the combined visibility on the dependency record for this version and
                    // column.
                    dependencyDataOperation.updateDependency(dependency.get_id(), responseVersionNumber, mColumnId, questionResult);
                    // One entry per evaluated child, holding the child id and its new visibility.
                    QuestionVisibility questionVisibility = new QuestionVisibility();
                    questionVisibility.setQuestionId(dependency.getQuestionId());
                    questionVisibility.setVisible(questionResult);
                    mQuestionVisibilityList.add(questionVisibility);
                    // A hidden child counts as unanswered, so its own children are evaluated with
                    // empty text, no options and isAnswered false. With those inputs every row
                    // tied to the hidden child evaluates false, whatever its operator. A
                    // grandchild joined by AND is therefore hidden too, cascading down; one joined
                    // by OR depends on its other parents' stored rows. Visible children are not
                    // descended into.
                    if (!questionResult)
                    {
                        evaluateDependentQuestionTable(
                                childQuestion.getObjectId(),
                                "",
                                new ArrayList<String>(),
                                false,
                                mResponseVersionNumber,
                                responseId);
                    }
                }
            }
        }
        realm.close();
        return mQuestionVisibilityList;
    }

    /**
     * Evaluates one condition row. ConditionalityUtils.getOperatorType maps queryType to an
     * operator code, and codes without a case fall through to false. A null or empty answer,
     * missing required values, or text that does not parse as a number makes the row false, even
     * for the negative operators. Parse errors are logged and reported, never thrown.
     */
    public boolean calculateSingleRowResultBoolean(
            Question question,
            String queryType,
            RealmList<DependencyRequiredValue> mRequiredValues,
            String localAnswer,
            ArrayList<String> optionCodeIdArray,
            boolean isAnswered)
    {
        String userAnswer;
        int queryTypeInt = ConditionalityUtils.getOperatorType(queryType);
        switch (queryTypeInt)
        {
            // Numeric greater than
            case 0:
                // Stays null when the answer is empty or not numeric, which makes the result
                // false. Example: answer "12.5" against required "10" gives 12.5 > 10, true;
                // answer "abc" gives false.
                Double userAnswerDouble = null;
                Double requiredValueDouble = null;
                if (localAnswer != null && !localAnswer.isEmpty())
                {
                    try
                    {
                        userAnswerDouble = Double.parseDouble(localAnswer);
                    } catch (Exception e)
                    {
                        LogUtils.e(TAG, "*** FunctionName: calculateSingleRowResultBoolean():" + e.toString());
                        LogUtils.sendCrashlyticsLogError(e);
                    }
                }

                // Only the first required value serves as the threshold; any further entries are
                // ignored.
                if (mRequiredValues != null && mRequiredValues.size() > 0)
                {
                    if (mRequiredValues.get(0).getText() != null && !mRequiredValues.get(0).getText().isEmpty())
                    {
                        try
                        {
                            requiredValueDouble = Double.parseDouble(mRequiredValues.get(0).getText());
                        } catch (Exception e)
                        {
                            LogUtils.e(TAG, "*** FunctionName: calculateSingleRowResultBoolean():" + e.toString());
                            LogUtils.sendCrashlyticsLogError(e);
                        }
                    }
                }
                // Double.compareTo ranks NaN above every other value, so an answer of "NaN" counts
                // as greater than any threshold.
                return userAnswerDouble != null
                        && requiredValueDouble != null
                        && userAnswerDouble.compareTo(requiredValueDouble) > 0;

            // Numeric less than
            case 1:
                // Mirrors the greater-than case with the comparison reversed: answer "3" against
                // "10" is true, and an equal value is false.
                Double userAnswerDouble1 = null;
                Double requiredValueDouble1 = null;
                if (localAnswer != null && !localAnswer.isEmpty())
                {
                    try
                    {
                        userAnswerDouble1 = Double.parseDouble(localAnswer);
                    } catch (Exception e)
                    {
                        LogUtils.e(TAG, "*** FunctionName: calculateSingleRowResultBoolean():" + e.toString());
                        LogUtils.sendCrashlyticsLogError(e);
                    }
                }

                if (mRequiredValues != null && mRequiredValues.size() > 0)
                {
                    if (mRequiredValues.get(0).getText() != null && !mRequiredValues.get(0).getText().isEmpty())
                    {
                        try
                        {
                            requiredValueDouble1 = Double.parseDouble(mRequiredValues.get(0).getText());
                        } catch (Exception e)
                        {
                            LogUtils.e(TAG, "*** FunctionName: calculateSingleRowResultBoolean():" + e.toString());
                            LogUtils.sendCrashlyticsLogError(e);
                        }
                    }
                }

                return userAnswerDouble1 != null
                        && requiredValueDouble1 != null
                        && userAnswerDouble1.compareTo(requiredValueDouble1) < 0;

            // Text equals, ignoring case
            case 2:
                // Equality ignores case, so "Yes" matches "yes". An empty answer never matches,
                // even when the required text is also empty.
                userAnswer = null;
                String requiredValue = null;

                if (localAnswer != null && !localAnswer.isEmpty())
                {
                    userAnswer = localAnswer;
                }

                if (mRequiredValues != null && mRequiredValues.size() > 0)
                {
                    requiredValue = mRequiredValues.get(0).getText();
                }

                return userAnswer != null
                        && requiredValue != null
                        && userAnswer.equalsIgnoreCase(requiredValue);

            // Numeric equals
            case 3:
                Double userAnswerDouble2 = null;
                Double requiredValueDouble2 = null;
                if (localAnswer != null && !localAnswer.isEmpty())
                {
                    try
                    {
                        userAnswerDouble2 = Double.parseDouble(localAnswer);
                    } catch (Exception e)
                    {
                        LogUtils.e(TAG, "*** FunctionName: calculateSingleRowResultBoolean():" + e.toString());
                        LogUtils.sendCrashlyticsLogError(e);
                    }
                }

                // The required text is parsed here without a null or empty check. parseDouble
                // throws on null or blank input, the catch leaves the value null, and the row
                // evaluates false.
                if (mRequiredValues != null && mRequiredValues.size() > 0)
                {
                    try
                    {
                        requiredValueDouble2 = Double.parseDouble(mRequiredValues.get(0).getText());
                    } catch (Exception e)
                    {
                        LogUtils.e(TAG, "*** FunctionName: calculateSingleRowResultBoolean():" + e.toString());
                        LogUtils.sendCrashlyticsLogError(e);
                    }
                }
                // Double.compareTo ranks -0.0 below 0.0, so "-0" does not equal "0" here, while
                // "5" equals "5.0".
                return userAnswerDouble2 != null
                        && requiredValueDouble2 != null
                        && userAnswerDouble2.compareTo(requiredValueDouble2) == 0;

            // Numeric not equals
            case 4:
                Double userAnswerDouble3 = null;
                Double requiredValueDouble3 = null;
                if (localAnswer != null && !localAnswer.isEmpty())
                {
                    try
                    {
                        userAnswerDouble3 = Double.parseDouble(localAnswer);
                    } catch (Exception e)
                    {
                        LogUtils.e(TAG, "*** FunctionName: calculateSingleRowResultBoolean():" + e.toString());
                        LogUtils.sendCrashlyticsLogError(e);
                    }
                }

                if (mRequiredValues != null && mRequiredValues.size() > 0)
                {
                    try
                    {
                        requiredValueDouble3 = Double.parseDouble(mRequiredValues.get(0).getText());
                    } catch (Exception e)
                    {
                        LogUtils.e(TAG, "*** FunctionName: calculateSingleRowResultBoolean():" + e.toString());
                        LogUtils.sendCrashlyticsLogError(e);
                    }
                }

                // Both sides must parse before inequality is tested. "5" against "6" is true, but
                // an empty or non-numeric answer gives false, not true.
                return userAnswerDouble3 != null
                        && requiredValueDouble3 != null
                        && userAnswerDouble3.compareTo(requiredValueDouble3) != 0;

            // Text not equals, ignoring case
            case 16:
                // Case-insensitive inequality that still needs a non-empty answer and a non-null
                // required text: "No" against "yes" is true, and "YES" against "yes" is false.
                userAnswer = null;
                String requiredValue1 = null;

                if (localAnswer != null && !localAnswer.isEmpty())
                {
                    userAnswer = localAnswer;
                }

                if (mRequiredValues != null && mRequiredValues.size() > 0)
                {
                    requiredValue1 = mRequiredValues.get(0).getText();
                }

                return userAnswer != null
                        && requiredValue1 != null
                        && !userAnswer.equalsIgnoreCase(requiredValue1);

            // Text contains
            case 5:
                userAnswer = null;
                String requiredValue3 = null;
                if (localAnswer != null && !localAnswer.isEmpty())
                {
                    userAnswer = localAnswer;
                }

                if (mRequiredValues != null && mRequiredValues.size() > 0)
                {
                    requiredValue3 = mRequiredValues.get(0).getText();
                    LogUtils.d(TAG, "*** FunctionName: evaluateSingleRowFunction(): Required value " + requiredValue3);
                }
                // Case-sensitive substring test: "Blue sky" contains "sky" but not "Sky". An empty
                // required text matches every non-empty answer.
                return userAnswer != null
                        && requiredValue3 != null
                        && userAnswer.contains(requiredValue3);

            // Text does not contain
            case 6:
                userAnswer = null;
                String requiredValue4 = null;
                if (localAnswer != null && !localAnswer.isEmpty())
                {
                    userAnswer = localAnswer;
                }

                if (mRequiredValues != null && mRequiredValues.size() > 0)
                {
                    requiredValue4 = mRequiredValues.get(0).getText();
                }

                // Negated substring test. An empty required text makes every non-empty answer
                // fail, since every string contains the empty string.
                return userAnswer != null
                        && requiredValue4 != null
                        && !userAnswer.contains(requiredValue4);

            // Text starts with
            case 7:
                userAnswer = null;
                String requiredValue5 = null;
                if (localAnswer != null && !localAnswer.isEmpty())
                {
                    userAnswer = localAnswer;
                }

                if (mRequiredValues != null && mRequiredValues.size() > 0)
                {
                    requiredValue5 = mRequiredValues.get(0).getText();
                }

                // Case-sensitive prefix test; an empty required text matches any non-empty answer.
                return userAnswer != null
                        && requiredValue5 != null
                        && userAnswer.startsWith(requiredValue5);

            // Text ends with
            case 8:
                userAnswer = null;
                String requiredValue6 = null;
                if (localAnswer != null && !localAnswer.isEmpty())
                {
                    userAnswer = localAnswer;
                }

                // Unlike the prefix case, an empty required text is rejected here, which leaves
                // the value null and the row false.
                if (mRequiredValues != null && mRequiredValues.size() > 0 && mRequiredValues.get(0).getText() != null && !mRequiredValues.get(0).getText().isEmpty())
                {
                    requiredValue6 = mRequiredValues.get(0).getText();
                }

                return userAnswer != null
                        && requiredValue6 != null
                        && userAnswer.endsWith(requiredValue6);

            // Any selected option matches a required value
            case 9:
                LogUtils.d(TAG, "*** FunctionName: singleRow(): " + "Reaching at matches one");
                // Each selected option code is compared exactly with every non-empty required
                // value, and the first equal pair returns true. Example: selected ["b", "d"] with
                // required ["a", "d"] returns true on the d match.
                if (optionCodeIdArray != null && optionCodeIdArray.size() > 0 && mRequiredValues != null && mRequiredValues.size() > 0)
                {
                    for (int i = 0; i < optionCodeIdArray.size(); i++)
                    {
                        for (int j = 0; j < mRequiredValues.size(); j++)
                        {
                            if (mRequiredValues.get(j).getText() != null && !mRequiredValues.get(j).getText().isEmpty())
                            {
                                if (mRequiredValues.get(j).getText().equals(optionCodeIdArray.get(i)))
                                {
                                    return true;
                                }
                            }
                        }
                    }
                }
                return false;

            // No selected option matches a required value
            case 10:
                LogUtils.d(TAG, "singleRowEvaluation(): " + "Does not match either option");
                // An empty selection returns false. A non-empty selection with no required values
                // returns true, since nothing can match. Example: selected ["b"] with required
                // ["a", "c"] gives true; selected ["c"] gives false.
                if (optionCodeIdArray != null && optionCodeIdArray.size() > 0)
                {
                    if (mRequiredValues != null && mRequiredValues.size() > 0)
                    {
                        for (int i = 0; i < optionCodeIdArray.size(); i++)
                        {
                            for (int j = 0; j < mRequiredValues.size(); j++)
                            {
                                if (mRequiredValues.get(j).getText() != null && !mRequiredValues.get(j).getText().isEmpty())
                                {
                                    if (mRequiredValues.get(j).getText().equals(optionCodeIdArray.get(i)))
                                    {
                                        return false;
                                    }
                                }
                            }
                        }
                    }
                    return true;
                }
                return false;

            // Selected options are exactly the required values
            case 11:
                if (optionCodeIdArray != null && optionCodeIdArray.size() > 0 && mRequiredValues != null && mRequiredValues.size() > 0)
                {
                    // Empty required texts are dropped before the size check, so required ["a",
                    // "", "b"] is compared as ["a", "b"].
                    ArrayList<String> requiredArrayList = new ArrayList<>();
                    for (int i = 0; i < mRequiredValues.size(); i++)
                    {
                        if (mRequiredValues.get(i).getText() != null && !mRequiredValues.get(i).getText().isEmpty())
                        {
                            requiredArrayList.add(mRequiredValues.get(i).getText());
                        }
                    }

                    if (optionCodeIdArray.size() == requiredArrayList.size())
                    {
                        // Needs equal sizes plus containment both ways. Order does not matter, so
                        // ["b", "a"] matches ["a", "b"]. Multiplicities are not compared, so
                        // selected ["a", "b", "b"] matches required ["a", "a", "b"].
                        return optionCodeIdArray.containsAll(requiredArrayList) && requiredArrayList.containsAll(optionCodeIdArray);
                    }
                }
                return false;

            // Numeric value within the two required bounds, inclusive
            case 12:
                Double userAnswerDouble7 = null;
                Double requiredValueDouble11 = null;
                Double requiredValueDouble12 = null;
                if (localAnswer != null && !localAnswer.isEmpty())
                {
                    try
                    {
                        userAnswerDouble7 = Double.parseDouble(localAnswer);
                    } catch (Exception e)
                    {
                        LogUtils.e(TAG, "*** FunctionName: calculateSingleRowResultBoolean():" + e.toString());
                        LogUtils.sendCrashlyticsLogError(e);
                    }
                }

                // Needs at least two required values: index 0 is the lower bound and index 1 the
                // upper bound. With fewer, both stay null and the row is false.
                if (mRequiredValues != null && mRequiredValues.size() > 1)
                {
                    if (mRequiredValues.get(0).getText() != null && !mRequiredValues.get(0).getText().isEmpty())
                    {
                        try
                        {
                            requiredValueDouble11 = Double.parseDouble(mRequiredValues.get(0).getText());
                        } catch (Exception e)
                        {
                            LogUtils.e(TAG, "*** FunctionName: calculateSingleRowResultBoolean():" + e.toString());
                            LogUtils.sendCrashlyticsLogError(e);
                        }
                    }

                    if (mRequiredValues.get(1).getText() != null && !mRequiredValues.get(1).getText().isEmpty())
                    {
                        try
                        {
                            requiredValueDouble12 = Double.parseDouble(mRequiredValues.get(1).getText());
                        } catch (Exception e)
                        {
                            LogUtils.e(TAG, "*** FunctionName: calculateSingleRowResultBoolean():" + e.toString());
                            LogUtils.sendCrashlyticsLogError(e);
                        }
                    }
                }

                // Both ends are inclusive: with bounds 1 and 10, answers 1, 5 and 10 are true and
                // 10.5 is false. Bounds given high first make the range empty.
                return requiredValueDouble11 != null
                        && requiredValueDouble12 != null
                        && userAnswerDouble7 != null
                        && requiredValueDouble11 <= userAnswerDouble7
                        && userAnswerDouble7 <= requiredValueDouble12;

            // Numeric value not strictly between the two required bounds
            case 13:
                Double userAnswerDouble8 = null;
                Double requiredValueDouble13 = null;
                Double requiredValueDouble14 = null;
                if (localAnswer != null && !localAnswer.isEmpty())
                {
                    try
                    {
                        userAnswerDouble8 = Double.parseDouble(localAnswer);
                    } catch (Exception e)
                    {
                        LogUtils.e(TAG, "*** FunctionName: calculateSingleRowResultBoolean():" + e.toString());
                        LogUtils.sendCrashlyticsLogError(e);
                    }
                }

                if (mRequiredValues != null && mRequiredValues.size() > 1)
                {
                    if (mRequiredValues.get(0).getText() != null && !mRequiredValues.get(0).getText().isEmpty())
                    {
                        try
                        {
                            requiredValueDouble13 = Double.parseDouble(mRequiredValues.get(0).getText());
                        } catch (Exception e)
                        {
                            LogUtils.e(TAG, "*** FunctionName: calculateSingleRowResultBoolean():" + e.toString());
                            LogUtils.sendCrashlyticsLogError(e);
                        }
                    }

                    if (mRequiredValues.get(1).getText() != null && !mRequiredValues.get(1).getText().isEmpty())
                    {
                        try
                        {
                            requiredValueDouble14 = Double.parseDouble(mRequiredValues.get(1).getText());
                        } catch (Exception e)
                        {
                            LogUtils.e(TAG, "*** FunctionName: calculateSingleRowResultBoolean():" + e.toString());
                            LogUtils.sendCrashlyticsLogError(e);
                        }
                    }
                }

                // True when the answer is at or below the first bound or at or above the second.
                // With bounds 1 and 10, answers 1, 10 and 12 are true and 5 is false. The Double
                // values are unboxed for the < comparisons.
                return requiredValueDouble13 != null
                        && requiredValueDouble14 != null
                        && userAnswerDouble8 != null
                        && (!(requiredValueDouble13 < userAnswerDouble8)
                        || !(userAnswerDouble8 < requiredValueDouble14));

            // Question has been answered
            case 14:
                LogUtils.d(TAG, "singleRowEvaluation(): " + "Is answered: " + isAnswered);
                // Ignores the answer text and required values; only the caller's answered flag
                // counts, and it is false for every recursive call.
                return isAnswered;
        }

        // Reached only for operator codes with no case above.
        return false;
    }

    /**
     * Combines every stored row result of a dependency using the connector from the question's
     * conditionality. The question passed in is the child, not the answered parent.
     */
    private boolean getTotalResultForQuestionVisibility(Dependency dependency, Question question)
    {
        String connector = question.getConditionality().getConnector();
        // A missing or empty connector falls back to AND.
        if (connector == null || connector.isEmpty())
        {
            connector = "and";
        }
        RealmList<QuestionDependency> queryList = dependency.getQuestionDependency();
        boolean visibility;
        // The string switch is case-sensitive, so a connector such as "AND" or "Or" reaches the
        // default branch and hides the question.
        switch (connector)
        {
            case "and":
                // AND starts true and returns false at the first false row, so an empty row list
                // leaves the question visible. Example: results true, false, true return false at
                // the second row.
                visibility = true;
                for (QuestionDependency queryDependency : queryList)
                {
                    if (!queryDependency.isResult())
                    {
                        return false;
                    }
                    visibility = (visibility & queryDependency.isResult());
                }
                break;

            case "or":
                // OR starts false and returns true at the first true row, so an empty row list
                // keeps the question hidden.
                visibility = false;
                for (QuestionDependency queryDependency : queryList)
                {
                    if (queryDependency.isResult())
                    {
                        return true;
                    }
                    visibility = (visibility | queryDependency.isResult());
                }
                break;

            default:
                return false;
        }

        // Reached only when the loop ends without an early return, so this is true for AND and
        // false for OR.
        return visibility;
    }
}
