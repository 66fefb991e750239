package com.evrilix.collect.plus.util.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The verification screen checks the code when the PinView reports it: typed by the user, or
 * filled in from the SMS.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PinViewTest {

    private final List<Boolean> reports = new ArrayList<>();

    private PinView pinView() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PinView pinView = new PinView(activity);
        activity.setContentView(pinView);
        shadowOf(Looper.getMainLooper()).idle();
        pinView.setPinViewEventListener((view, fromUser) -> reports.add(fromUser));
        pinView.showCursor();
        return pinView;
    }

    @Test
    public void codeFromTheSmsIsReportedOnce() {
        PinView pinView = pinView();
        pinView.setValue("4821");
        assertEquals("4821", pinView.getValue());
        assertEquals(1, reports.size());
        assertEquals(false, reports.get(0));
    }

    @Test
    public void clearingEmptiesTheBoxesForANewCode() {
        PinView pinView = pinView();
        pinView.setValue("4821");
        pinView.clearPinView();
        assertEquals("", pinView.getValue());
        pinView.setValue("1357");
        assertEquals("1357", pinView.getValue());
    }
}
