/*
 * Checks that the plan switch starts selected with its matching description, and that a click
 * flips both the switch and the text. It then checks that the off state and its text are still
 * shown after the activity is recreated.
 */
package com.brasadex.took.sdiw1.activity;

import static org.junit.Assert.*;

import acnt.flashlight.brightest.stu.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ExperiencePlanActivityTest {
    @Test
    public void switchIsKeptAcrossRecreate() {
        ActivityController<ExperiencePlanActivity_wsa12j> c =
                Robolectric.buildActivity(ExperiencePlanActivity_wsa12j.class).setup();
        ExperiencePlanActivity_wsa12j a = c.get();
        assertTrue(a.switchView.isSelected());
        assertEquals(a.getString(R.string.tip_user_plans_desc), a.descText.getText().toString());

        a.switchView.performClick();
        assertFalse(a.switchView.isSelected());
        assertEquals(a.getString(R.string.tip_user_plans_close_desc), a.descText.getText().toString());

        // recreate() yields a new activity instance, so the variable is reassigned before the
        // restored state is checked.
        a = c.recreate().get();
        assertFalse(a.switchView.isSelected());
        assertEquals(a.getString(R.string.tip_user_plans_close_desc), a.descText.getText().toString());
    }
}
