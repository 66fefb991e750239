package com.evrilix.collect.plus.util;

import static org.junit.Assert.assertEquals;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class TemplateUtilsTest {

    @Test
    public void fillsEachQuestionPlaceholder() {
        Map<String, String> values = new HashMap<>();
        values.put("q1", "(2 + 3)");
        values.put("q2", "4");
        assertEquals("(2 + 3) * 4 / 4", TemplateUtils.renderedText("{{q1}} * {{ q2 }} / {{q2}}", values));
    }

    /** CalculationComputation turns this into a CalculationException when an operand is unanswered. */
    @Test(expected = NullPointerException.class)
    public void missingValueThrows() {
        TemplateUtils.renderedText("{{q1}} + 1", new HashMap<>());
    }
}
