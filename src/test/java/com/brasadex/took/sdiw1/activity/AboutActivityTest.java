/*
 * Drives the about screen in one test: it checks the title and the underlined plans link, clicks
 * each card or link, and inspects the intent started or the dialog opened. It ends with the back
 * icon, which must finish the activity. Started intents are taken from the shadow's queue, one per
 * click, in click order.
 */
package com.brasadex.took.sdiw1.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import acnt.flashlight.brightest.stu.R;
import android.content.Intent;
import android.graphics.Paint;
import android.widget.TextView;
import com.brasadex.took.ads.RateDialog;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {
    static final String STORE = "https://play.google.com/store/apps/details?id=acnt.flashlight.brightest.stu";

    @Test
    public void aboutScreen() {
        AboutActivity_wsa12j a = Robolectric.setupActivity(AboutActivity_wsa12j.class);
        assertEquals("About", ((TextView) a.findViewById(R.id.title)).getText().toString());
        assertTrue((a.userPlansText.getPaintFlags() & Paint.UNDERLINE_TEXT_FLAG) != 0);

        a.findViewById(R.id.cardShare).performClick();
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The store link travels inside the chooser's EXTRA_INTENT, not on the chooser intent
        // itself.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(STORE, share.getStringExtra(Intent.EXTRA_TEXT));

        a.findViewById(R.id.cardRate).performClick();
        RateDialog dialog = (RateDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // One tap on the rate button must both open the store page and dismiss the dialog, as the
        // last check here confirms.
        dialog.findViewById(R.id.btn_rate).performClick();
        Intent view = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(STORE, view.getDataString());
        assertFalse(dialog.isShowing());

        // The underlined plans text opens the experience plan screen through an explicit
        // component.
        a.userPlansText.performClick();
        assertEquals(ExperiencePlanActivity_wsa12j.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        a.findViewById(R.id.iconBack).performClick();
        assertTrue(a.isFinishing());
    }
}
