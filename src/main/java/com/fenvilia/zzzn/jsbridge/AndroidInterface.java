/*
 * Bridges JavaScript in an AgentWeb page to native code, and every bridge method posts its work to
 * the main thread through deliver, because the WebView calls these methods on a thread other than
 * the UI thread. ReportAndroid sends a report request built from the stored "IMEI" value, the
 * current time and the conversion type supplied by the page. It does this only while
 * BaseActivity.status is false, and it shows the server's message as a toast on success.
 * JumpAndroid opens the user agreement screen or the privacy policy screen, chosen by a numeric
 * code.
 */
package com.fenvilia.zzzn.jsbridge;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;

import com.fenvilia.zzzn.base.BaseActivity;
import com.fenvilia.zzzn.base.SharePerfenceUtils;
import com.fenvilia.zzzn.http.model.HttpData;
import com.fenvilia.zzzn.http.request.ReportApi;
import com.fenvilia.zzzn.http.response.ReportBean;
import com.fenvilia.zzzn.page.PrivacyPolicyActivity;
import com.fenvilia.zzzn.page.UserAgreementActivity;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.toast.ToastUtils;
import com.just.agentweb.AgentWeb;

public class AndroidInterface extends BaseActivity implements OnHttpListener {

    private Context context;
    /**
     * Bound to the main looper, so any Runnable posted from a bridge method runs on the UI thread,
     * where starting activities and requests can happen.
     */
    private Handler deliver;
    private AgentWeb agent;

    public AndroidInterface(AgentWeb agent, Context context) {
        this.deliver = new Handler(Looper.getMainLooper());
        this.agent = agent;
        this.context = context;
    }


    /**
     * Reached only through deliver, so it runs on the main thread; this object is both the request
     * owner and the listener passed to HttpCallback.
     */
    public void ReportApi(String conv_type) {
        // t is in milliseconds from System.currentTimeMillis(), unlike the seconds that
        // StartPageActivity stores for its own timestamp.
        ReportApi api = new ReportApi()
                .setUid(SharePerfenceUtils.getInstance(context).getKV("IMEI"))
                .setT(System.currentTimeMillis())
                .setConvType(conv_type);
        //接口上报
        EasyHttp.post(this)
                .api(api).request(new HttpCallback<HttpData<ReportBean>>(this) {
            @Override
            public void onSucceed(HttpData<ReportBean> result) {
                //接口返回值
                ToastUtils.show(result.getMessage());
            }
        });
    }

    /**
     * Page JavaScript calls this method, and it returns nothing to the page; the actual work
     * happens later on the main thread.
     */
    @JavascriptInterface
    public void ReportAndroid(String conv_type) {
        deliver.post(new Runnable() {
            @Override
            public void run() {
                // status is a static flag shared through BaseActivity, and when it is true no
                // request is sent at all.
                if (!BaseActivity.status) {
                    ReportApi(conv_type);
                }
            }
        });

    }

    @JavascriptInterface
    public void JumpAndroid(int i) {
        deliver.post(new Runnable() {
            @Override
            public void run() {
                // Only 100 and 200 map to screens, and any other code is ignored.
                if (i == 100) {
                    context.startActivity(new Intent(context, UserAgreementActivity.class));
                } else if (i == 200) {
                    context.startActivity(new Intent(context, PrivacyPolicyActivity.class));
                }
            }
        });
    }

    @JavascriptInterface
    public void RegisterAndroid(String conv_type, boolean report) {
        deliver.post(new Runnable() {
            @Override
            public void run() {
                if (status) {

                } else {

                }

            }
        });
    }

    @JavascriptInterface
    public void CheckoutAndroid(String price,
                                String name, String mobile, int type,
                                boolean hiuser, String activity_title,
                                String amount, boolean flag) {

        deliver.post(new Runnable() {
            @Override
            public void run() {
                if (status) {

                } else {
                }
            }
        });
    }

    @Override
    public void onSucceed(Object result) {

    }

    @Override
    public void onFail(Exception e) {

    }
}
