/*
 * Shows a splash screen with one inflated layout and a countdown bar. When the bar's finish
 * callback fires, it opens MainActivity and closes, unless a tap on the bar already did so. The
 * static flag stops both paths from launching twice.
 */
package com.fenvilia.zzzn.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.fenvilia.zzzn.R;
import com.fenvilia.zzzn.base.BaseActivity;
import com.fenvilia.zzzn.page.MainActivity;

public class GuideActivity extends BaseActivity {

    private int[] picsLayout=new int[]{R.layout.layout_guide};
    private LinearLayout linearLayout;
    private int picIndex;
    private CountDownProgressBar cpb_countdown;
    private static boolean CLICK_ENTER_APP=false;
    private int count=3;//倒计时

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTranslucent(this);
        setTitleHide(this);
        setContentView(R.layout.activity_adv);

        // The flag is static, so it outlives one instance; resetting it here stops a tap from an
        // earlier launch blocking this launch's timer callback.
        CLICK_ENTER_APP=false;

        initView();
    }


    private void initView() {

        linearLayout = findViewById(R.id.advLine);
            // picIndex is never assigned, so it stays 0 and the only entry of picsLayout is
            // inflated.
            linearLayout.addView(View.inflate(this, picsLayout[picIndex], null));

        cpb_countdown = findViewById(R.id.cpb_countdown);
        cpb_countdown.setDuration(3000, new CountDownProgressBar.OnFinishListener() {
            @Override
            public void onFinish() {
                // Skips launching when a tap already started MainActivity.
                if(!CLICK_ENTER_APP) {
                    startActivity(new Intent(GuideActivity.this, MainActivity.class));
                    finish();
                }
            }
        });
        cpb_countdown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set before starting, so a later finish callback sees it.
                CLICK_ENTER_APP=true;
                startActivity(new Intent(GuideActivity.this, MainActivity.class));
                finish();
            }
        });
    }


    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Consuming both down and up back events keeps the user here until the countdown or a tap
        // moves on.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.dispatchKeyEvent(event);

    }

    @Override
    public void startActivity(Intent intent, Bundle options) {
        super.startActivity(intent, options);
        // Called right after starting, so the fade replaces the default transition.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);//退出渐退，进入新的渐进
    }

}
