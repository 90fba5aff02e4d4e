/*
 * Tests the start page through its privacy dialog, the "config" preferences it writes and the
 * activities it starts. Agree must clear SP_IS_FIRST_ENTER_APP, set SP_IS_AGREE and open
 * MainActivity whatever the permission outcome. A refused check shows the permission_denied toast
 * and saves the time in seconds as SP_TIME, and a later launch checks again only once more than 48
 * hours have passed since then. launch() and agree() are also used by MainActivityTest.
 */
package com.fenvilia.zzzn.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenvilia.zzzn.R;
import com.fenvilia.zzzn.base.BaseActivity;
import com.fenvilia.zzzn.base.SharePerfenceUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystem;
import org.robolectric.shadows.ShadowToast;

/** The page package is instrumented so that its clock is Robolectric's, which stands still. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.fenvilia.zzzn.page")
public class StartPageActivityTest {

    /**
     * Granting all four makes the permission check succeed with no toast, which MainActivityTest
     * also relies on.
     */
    static final String[] PERMISSIONS = {Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.MANAGE_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE};

    private final Application app = RuntimeEnvironment.getApplication();
    private final SharePerfenceUtils prefs = SharePerfenceUtils.getInstance(app);

    @After
    public void resetStatus() {
        // status is static, so it is reset here; otherwise agreeWithStatusSkipsPermissionCheck
        // would make later tests skip the permission check.
        BaseActivity.status = false;
    }

    static StartPageActivity launch() {
        return Robolectric.buildActivity(StartPageActivity.class).setup().get();
    }

    static Intent agree(Activity start) {
        // Expects the dialog from launch() to be showing; the result is null when Agree started
        // nothing.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_agree).performClick();
        return shadowOf(start).getNextStartedActivity();
    }

    private static String started(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    private long now() {
        // Gives seconds, the unit SP_TIME is stored in. Because the clock stands still, this
        // equals the time the page read when it saved.
        return ShadowSystem.currentTimeMillis() / 1000;
    }

    @Test
    public void privacyTitlesOpenTheirDocuments() throws Exception {
        StartPageActivity start = launch();
        TextView content = ShadowDialog.getLatestDialog().findViewById(R.id.tv_content);
        Spanned text = (Spanned) content.getText();
        ClickableSpan[] spans = text.getSpans(0, text.length(), ClickableSpan.class);
        String[] titles = {"《用户协议》", "《隐私政策》"};
        int[] documents = {R.string.user_agreement_text, R.string.privacy_policy_text};
        // Exactly two clickable titles are expected, and spans[i] is paired with the i-th title,
        // so getSpans must return them in text order.
        assertEquals(2, spans.length);
        for (int i = 0; i < 2; i++) {
            assertEquals(titles[i], text.subSequence(text.getSpanStart(spans[i]), text.getSpanEnd(spans[i])).toString());
            spans[i].onClick(content);
            Intent intent = shadowOf(start).getNextStartedActivity();
            Activity document = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
            // UserAgreementActivity's content is a ScrollView holding one TextView, so the shown
            // text is that TextView, its first child.
            ViewGroup scroll = (ViewGroup) ((ViewGroup) document.findViewById(android.R.id.content)).getChildAt(0);
            assertEquals(app.getString(documents[i]), ((TextView) scroll.getChildAt(0)).getText().toString());
        }
    }

    @Test
    public void cancelFinishesAndKeepsFirstEntry() {
        StartPageActivity start = launch();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).performClick();
        assertTrue(start.isFinishing());
        assertNull(started(start));
        // The first-entry flag is still set after Cancel, unlike after Agree.
        assertTrue(StartPageActivity.isFirstEnterApp());
    }

    @Test
    public void agreeWithPermissionsGrantedEntersMain() {
        shadowOf(app).grantPermissions(PERMISSIONS);
        Intent main = agree(launch());
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertFalse(prefs.getBoolean("SP_IS_FIRST_ENTER_APP", true));
        assertTrue(prefs.getBoolean("SP_IS_AGREE", false));
        assertEquals(0, prefs.getLong("SP_TIME", 0));
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void agreeWithPermissionsRefusedSavesTimeAndEntersMain() {
        Intent main = agree(launch());
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(now(), prefs.getLong("SP_TIME", 0));
        assertEquals(app.getString(R.string.permission_denied), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void agreeWithStatusSkipsPermissionCheck() {
        BaseActivity.status = true;
        Intent main = agree(launch());
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(0, prefs.getLong("SP_TIME", 0));
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void laterLaunchChecksPermissionsOnlyAfterMoreThan48Hours() {
        prefs.setBoolean("SP_IS_FIRST_ENTER_APP", false);
        // 172800 s is exactly 48 hours, which must not trigger the check: MainActivity opens, no
        // dialog appears because this is not the first entry, and no toast is shown. With 172801
        // s, one second over, the check runs and is refused because nothing is granted, so it
        // shows one toast and saves the current time.
        prefs.setLong("SP_TIME", now() - 172800);
        assertEquals(MainActivity.class.getName(), started(launch()));
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(0, ShadowToast.shownToastCount());

        prefs.setLong("SP_TIME", now() - 172801);
        assertEquals(MainActivity.class.getName(), started(launch()));
        // shownToastCount counts over the whole test, so a count of 1 also confirms that the first
        // launch showed no toast.
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals(now(), prefs.getLong("SP_TIME", 0));
    }
}
