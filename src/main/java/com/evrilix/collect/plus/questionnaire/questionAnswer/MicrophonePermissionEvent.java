package com.evrilix.collect.plus.questionnaire.questionAnswer;

import com.evrilix.collect.plus.data.model.Question;

/**
 * Posted on the EventBus when the microphone permission is granted, for the audio question that
 * asked for it.
 */
public class MicrophonePermissionEvent {

    private final Question currentQuestion;

    public MicrophonePermissionEvent(Question currentQuestion) {
        this.currentQuestion = currentQuestion;
    }

    public Question getCurrentQuestion() {
        return currentQuestion;
    }
}
