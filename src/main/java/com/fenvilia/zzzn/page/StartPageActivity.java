/*
 * Decides what the launch screen does next: show the privacy dialog, ask for permissions, or go
 * straight to MainActivity. The dialog appears on first entry when the showPrivacy resource is
 * "true". Agreeing stores the first-entry and agreement flags, then requests permissions unless
 * BaseActivity.status is set. Outside the dialog, permissions are requested only when more than 48
 * hours have passed since SP_TIME was saved, and SP_TIME is saved only when a permission is
 * denied. Both permission outcomes end in EnterApp.
 */
package com.fenvilia.zzzn.page;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.fenvilia.zzzn.PermissionInterceptor;
import com.fenvilia.zzzn.R;
import com.fenvilia.zzzn.base.BaseActivity;
import com.fenvilia.zzzn.base.SharePerfenceUtils;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.ToastUtils;

import java.util.List;

public class StartPageActivity extends BaseActivity {

    /**
     * Set in onCreate; every static helper below reads and writes preferences through it, so none
     * of them should be called before an instance has been created.
     */
    private static Context mContext;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext=StartPageActivity.this;
        setTitleHide(this);
        ToastUtils.init(this.getApplication());
        String showPrivacy = getResources().getString(R.string.showPrivacy);
        // The resource must equal "true" exactly; any other value, or an empty one, skips the
        // dialog even on first entry.
        if (isFirstEnterApp() && !TextUtils.isEmpty(showPrivacy) && showPrivacy.equals("true")) {
            startDialog();//弹出隐私协议
        } else {
            //是否超过48小时
            if (overtime()) {
                checkPermission();//超过时间，检查权限
            } else {
                EnterApp();//未超过时间，进入页面
            }
        }
    }

    /**
     * 是否首次进入App
     */
    public static boolean isFirstEnterApp() {
        return SharePerfenceUtils.getInstance(mContext).getBoolean("SP_IS_FIRST_ENTER_APP",true) ;
    }

    /**
     * 标记已经进入App
     */
    public static void saveFirstEnterApp() {
        SharePerfenceUtils.getInstance(mContext).setBoolean("SP_IS_FIRST_ENTER_APP",false) ;
    }

    /**
     * 清除标记已经进入App
     */
    public static void cleanFirstEnterApp() {
        SharePerfenceUtils.getInstance(mContext).setBoolean("SP_IS_FIRST_ENTER_APP",true) ;
    }

    /**
     * 标记已经同意
     */
    public static void savaAgree() {
        SharePerfenceUtils.getInstance(mContext).setBoolean("SP_IS_AGREE",true) ;
    }

    /**
     * 记录当前时间
     */
    public static void saveTime() {
        //10位，秒
        SharePerfenceUtils.getInstance(mContext).setLong("SP_TIME",(System.currentTimeMillis()/1000)) ;
    }

    /**
     * 距上次记录的时间是否超过48小时
     */
    public static boolean overtime() {
        //10位，秒
        long time = (System.currentTimeMillis()/1000)-SharePerfenceUtils.getInstance(mContext).getLong("SP_TIME",0);
        // 60*60*24*2 is 172800 seconds. For example, a time saved 50 hours ago gives 180000, so
        // this returns true, while one saved 47 hours ago gives 169200 and returns false.
        return time>(60*60*24*2);
    }

    /**
     * Finishing right after starting MainActivity removes this screen from the back stack, so
     * pressing back in MainActivity does not return here.
     */
    public void EnterApp(){
        Intent intent = new Intent(StartPageActivity.this,MainActivity.class);
        startActivity(intent);
        finish(); //结束当前的activity的生命周期
    }

    private void startDialog() {
        AlertDialog dialog = new AlertDialog.Builder(StartPageActivity.this).create();
        // The window is customized after show(); if getWindow() returns null, the dialog keeps no
        // layout, no text and no buttons.
        dialog.show();

        dialog.setCancelable(false);//禁止返回
        Window window = dialog.getWindow();
        if (window != null) {
            //设置dialog布局
            window.setContentView(R.layout.dialog_initmate);
            //设置dialog的位置
            window.setGravity(Gravity.CENTER);
            TextView tv_content=window.findViewById(R.id.tv_content);
            String content = getResources().getString(R.string.privacy_tips);
            SpannableStringBuilder builder = new SpannableStringBuilder();
            builder.append(content);
            //协议一
            int startIndex=content.indexOf("《");
            ClickableSpan clickableSpan =new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(StartPageActivity.this,UserAgreementActivity.class);
                    startActivity(intent);
                }
                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(getResources().getColor(R.color.important));
                    ds.setUnderlineText(false);//取消超链接默认的下划线
                }
            };
            // Each span covers six characters starting at a 《 mark, so each linked title in
            // privacy_tips, brackets included, must be six characters long. If the text has no 《,
            // indexOf gives -1 and setSpan throws.
            builder.setSpan(clickableSpan,startIndex,startIndex+6, 0);

            //协议二
            int startIndex2=content.lastIndexOf("《");
            ClickableSpan clickableSpan2 =new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(StartPageActivity.this,PrivacyPolicyActivity.class);
                    startActivity(intent);
                }
                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(getResources().getColor(R.color.important));
                    ds.setUnderlineText(false);//取消超链接默认的下划线
                }
            };
            // lastIndexOf selects the final 《, so if the text holds only one, both spans land on
            // the same title.
            builder.setSpan(clickableSpan2,startIndex2,startIndex2+6, 0);

            // Without LinkMovementMethod, taps never reach the spans' onClick, and the titles are
            // only recolored.
            tv_content.setMovementMethod(LinkMovementMethod.getInstance());
            tv_content.setText(builder, TextView.BufferType.SPANNABLE);
            TextView tv_cancel=window.findViewById(R.id.tv_cancel);
            // Cancel calls neither saveFirstEnterApp nor savaAgree, so the dialog appears again on
            // the next launch.
            tv_cancel.setOnClickListener((view) -> {
                SharePerfenceUtils.getInstance(mContext).getBoolean("SP_IS_FIRST_ENTER_APP",true) ;
                dialog.cancel();
                finish(); //结束启动页面
            });
            TextView tv_known=window.findViewById(R.id.tv_agree);
            // The flags are stored first, so later launches skip the dialog whichever branch runs
            // next.
            tv_known.setOnClickListener((view) -> {
                //标记已经进入App
                saveFirstEnterApp();
                //标记已经同意
                savaAgree();
                //跳转主页或权限检查页面
                if (!status){
                    checkPermission();
                }else{
                    //直接进入
                    EnterApp();
                }
                // The dialog is cancelled after the next step has started; EnterApp may already
                // have finished this activity by then.
                dialog.cancel();
            });
        }
    }


    /**
     * 检查权限
     */
    public void checkPermission() {
        // Permissions never block entry, because both callbacks call EnterApp; only a denial
        // records the time, which stops onCreate from asking again for the next 48 hours.
        XXPermissions.with(this)
                .permission(Permission.ACCESS_COARSE_LOCATION)
                .permission(Permission.ACCESS_FINE_LOCATION)
                .permission(Permission.MANAGE_EXTERNAL_STORAGE)
                .permission(Permission.READ_PHONE_STATE)
                .interceptor(new PermissionInterceptor()).request(new OnPermissionCallback() {
            // Also called with all set to false when only some permissions were granted; that path
            // enters without saving the time.
            @Override
            public void onGranted(List<String> permissions, boolean all) {
                //跳转主页
                EnterApp();
            }
            @Override
            public void onDenied(List<String> permissions, boolean never) {
                //记录拒绝时间
                saveTime();
                //跳转主页
                EnterApp();
            }
        });
    }
}
