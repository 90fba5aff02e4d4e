/*
 * Shows the guide screen and moves on to MainActivity either when the countdown bar finishes its
 * run or when it is tapped, whichever comes first. CLICK_ENTER_APP records a tap so that the later
 * countdown callback does not open MainActivity a second time. The back key is swallowed so the
 * screen cannot be left any other way.
 */
package com.fenvilia.zzzn.page;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.fenvilia.zzzn.R;
import com.fenvilia.zzzn.base.BaseActivity;
import com.fenvilia.zzzn.ui.CountDownProgressBar;

public class GuideActivity extends BaseActivity {
    private LinearLayout linearLayout;

    /**
     * Never changes from 0, so the single entry in picsLayout is the layout that gets inflated.
     */
    private int picIndex;
    private final int[] picsLayout = {
            R.layout.layout_guide
    };


    private CountDownProgressBar cpb_countdown;
    private static boolean CLICK_ENTER_APP = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTranslucent(this);
        setTitleHide(this);
        setContentView(R.layout.activity_adv);
        // The flag is static and keeps its value from any earlier instance, so it must be reset
        // here; otherwise a stale true would block the countdown from ever leaving the screen.
        CLICK_ENTER_APP = false;
        initView();
    }

    private void initView() {
        linearLayout = findViewById(R.id.advLine);
        linearLayout.addView(View.inflate(GuideActivity.this, picsLayout[picIndex], null));
        cpb_countdown = findViewById(R.id.cpb_countdown);
        cpb_countdown.setDuration(3000, () -> {
            // This callback runs after the countdown; if a tap already started MainActivity, it
            // does nothing.
            if (!CLICK_ENTER_APP) {
                startActivity(new Intent(GuideActivity.this, MainActivity.class));
                finish();
            }
        });
        cpb_countdown.setOnClickListener(view -> {
            CLICK_ENTER_APP = true;
            startActivity(new Intent(GuideActivity.this, MainActivity.class));
            finish();
        });
    }


    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Returning true consumes both the down and up back-key events, so the activity never
        // receives onBackPressed.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.dispatchKeyEvent(event);
    }


    @Override
    public void startActivity(Intent intent, Bundle options) {
        super.startActivity(intent, options);
        // 透明度动画: every activity started from here fades in and out instead of using the
        // default transition.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
