/*
 * Nothing is asserted, so the test fails only on an exception, such as a missing launch intent or
 * a showing dialog that lacks these views. Its printed output is meant to be read.
 */
package com.fenvilia.zzzn;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the app as Android does, from the manifest's launcher activity, and prints its screen:
 * mvn -B test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() runs create, start, resume and the first layout, so any dialog shown or activity
        // started during them is already visible to the checks below.
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        System.out.println("Started " + launcher.getName());
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            // These are the start page's privacy-dialog views; for any other dialog without them,
            // findViewById gives null and the print line throws.
            for (int id : new int[] {R.id.tv_content, R.id.tv_cancel, R.id.tv_agree}) {
                System.out.println("  " + ((TextView) dialog.findViewById(id)).getText());
            }
        }
        Intent next = shadowOf(activity).getNextStartedActivity();
        if (next != null) {
            System.out.println("Went on to " + next.getComponent().getClassName());
        }
    }
}
