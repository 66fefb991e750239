package com.evrilix.collect.plus.util;

import com.evrilix.collect.plus.data.model.Question;

import java.util.Comparator;

/**
 * Puts questions in form order: by order, then sub-order (Question.compareTo).
 */
public class QuestionComparator implements Comparator<Question> {

    @Override
    public int compare(Question first, Question second) {
        return first.compareTo(second);
    }
}
