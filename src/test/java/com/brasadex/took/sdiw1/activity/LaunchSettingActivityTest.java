/*
 * Walks the launch settings screen through one chain of clicks. After each click it checks the
 * switch states, which drawable each mode icon shows, the boolean saved in the shared cache and
 * the newest event logged under the logger's tag. Each step starts from the state the previous one
 * left, so the order matters.
 */
package com.brasadex.took.sdiw1.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import acnt.flashlight.brightest.stu.R;
import com.brasadex.took.ads.EventLogger;
import com.brasadex.took.ads.SpCache;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class LaunchSettingActivityTest {
    LaunchSettingActivity_wsa12j a;

    void icons(int led, int screen) {
        assertEquals(led, shadowOf(a.ledSwitch.getDrawable()).getCreatedFromResId());
        assertEquals(screen, shadowOf(a.screenSwitch.getDrawable()).getCreatedFromResId());
    }

    static List<ShadowLog.LogItem> logs() {
        return ShadowLog.getLogsForTag(EventLogger.TAG);
    }

    static void lastLogged(String type) {
        // Only the newest log entry is read, so each call checks the event from the click just
        // made.
        assertTrue(logs().get(logs().size() - 1).msg.contains("Param_Light_Type_" + type));
    }

    boolean stored(String key) {
        // The read defaults to true, so a key that was never written counts as on.
        return SpCache.getInstance(a).getBoolean(key, true);
    }

    @Test
    public void launchSettingScreen() {
        a = Robolectric.setupActivity(LaunchSettingActivity_wsa12j.class);
        assertTrue(a.lightSwitch.isSelected() && a.launchSwitch.isSelected());
        icons(R.drawable.kytnt, R.drawable.grbnf);

        int logged = logs().size();
        // Opening the screen must log no events under this tag.
        assertEquals(0, logged);
        a.findViewById(R.id.fl_bg_light).performClick();
        // Turning the light off saves false and logs nothing, while turning it back on logs type
        // 004.
        assertFalse(a.lightSwitch.isSelected() || stored("flag_back_light_off"));
        assertEquals(logged, logs().size());
        a.findViewById(R.id.fl_bg_light).performClick();
        assertTrue(a.lightSwitch.isSelected() && stored("flag_back_light_off"));
        lastLogged("004");

        a.screenLayout.performClick();
        icons(R.drawable.grbnf, R.drawable.kytnt);
        assertFalse(stored("flag_led_or_screen"));
        lastLogged("007");
        a.ledLayout.performClick();
        icons(R.drawable.kytnt, R.drawable.grbnf);
        assertTrue(stored("flag_led_or_screen"));
        lastLogged("006");

        a.findViewById(R.id.fl_launch).performClick();
        assertFalse(a.launchSwitch.isSelected() || stored("flag_launch_off"));
        // With launch off, the LED icon shows a third drawable and both mode rows and their labels
        // are disabled.
        icons(R.drawable.ghrjjy, R.drawable.grbnf);
        assertFalse(a.ledLayout.isEnabled() || a.screenLayout.isEnabled());
        assertFalse(a.ledText.isEnabled() || a.screenText.isEnabled());
        a.findViewById(R.id.fl_launch).performClick();
        lastLogged("005");

        a.findViewById(R.id.iconBack).performClick();
        assertTrue(a.isFinishing());
    }
}
