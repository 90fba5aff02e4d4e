/*
 * Each test loops over both guide classes and drives Robolectric's paused main looper by hand, so
 * the three-second countdown can be checked to the millisecond. A guide passes when it opens
 * MainActivity with a fade_in enter animation and finishes, either on a click of
 * R.id.cpb_countdown or when the countdown ends. It must do this only once, and it must consume
 * Back without finishing.
 */
package com.fenvilia.zzzn.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;

import com.fenvilia.zzzn.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;

/** Both guide pages, page.GuideActivity and ui.GuideActivity, behave alike. */
@RunWith(RobolectricTestRunner.class)
public class GuideActivityTest {

    private static final List<Class<? extends Activity>> GUIDES =
            List.of(GuideActivity.class, com.fenvilia.zzzn.ui.GuideActivity.class);

    private static void assertStartedMain(Activity guide) {
        Intent intent = shadowOf(guide).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        // This reads the enter animation given to overridePendingTransition, so the guide must
        // call it with android.R.anim.fade_in.
        assertEquals(android.R.anim.fade_in, shadowOf(guide).getPendingTransitionEnterAnimationResourceId());
        assertTrue(guide.isFinishing());
    }

    private static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void countdownOpensMainOnceAfterThreeSeconds() {
        for (Class<? extends Activity> guide : GUIDES) {
            long created = SystemClock.uptimeMillis();
            Activity activity = Robolectric.buildActivity(guide).setup().get();
            // The wait is counted from before setup, so any time setup took still counts. The
            // clock lands 2999 ms after creation, 1 ms before the countdown is due, and idleFor(1)
            // then reaches exactly 3000 ms.
            idleFor(created + 2999 - SystemClock.uptimeMillis());
            assertNull(shadowOf(activity).getNextStartedActivity());
            idleFor(1);
            assertStartedMain(activity);
            // Three more seconds with no second start show that the countdown fires only once.
            idleFor(3000);
            assertNull(shadowOf(activity).getNextStartedActivity());
        }
    }

    @Test
    public void tapOpensMainAtOnceAndCountdownThenStartsNothing() {
        for (Class<? extends Activity> guide : GUIDES) {
            Activity activity = Robolectric.buildActivity(guide).setup().get();
            assertTrue(activity.findViewById(R.id.cpb_countdown).performClick());
            assertStartedMain(activity);
            // A click must also stop the pending countdown from starting MainActivity again later.
            idleFor(3000);
            assertNull(shadowOf(activity).getNextStartedActivity());
        }
    }

    @Test
    public void backIsConsumed() {
        for (Class<? extends Activity> guide : GUIDES) {
            Activity activity = Robolectric.buildActivity(guide).setup().get();
            assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK)));
            assertFalse(activity.isFinishing());
        }
    }
}
