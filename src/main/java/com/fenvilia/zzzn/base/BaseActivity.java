package com.fenvilia.zzzn.base;

import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;

public class BaseActivity extends Activity {

    /**
     * While false, the start page runs the permission check and the page's reports are sent.
     */
    public static boolean status;

    /**
     * 透明状态栏
     */
    public static void setTranslucent(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }

    /**
     * 隐藏标题栏，须在 setContentView 之前调用
     */
    public static void setTitleHide(Activity activity) {
        activity.requestWindowFeature(Window.FEATURE_NO_TITLE);
    }
}
