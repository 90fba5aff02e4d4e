/*
 * Main screen: after storing the device id, it fills the whole content area with an AgentWeb
 * WebView that shows the web_url page with a progress indicator, and it exposes an
 * AndroidInterface to the page's JavaScript under the name "android".
 */
package com.fenvilia.zzzn.page;

import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.fenvilia.zzzn.R;
import com.fenvilia.zzzn.base.BaseActivity;
import com.fenvilia.zzzn.base.SharePerfenceUtils;
import com.fenvilia.zzzn.jsbridge.AndroidInterface;
import com.just.agentweb.AgentWeb;

public class MainActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The page's reports are sent under this device's id, stored once under "IMEI".
        SharePerfenceUtils sp = SharePerfenceUtils.getInstance(this);
        // TextUtils.isEmpty is true both for a key never written (getKV gives "") and for a stored
        // empty value, so ANDROID_ID is looked up and written only then, and an id already stored
        // is kept across launches.
        if (TextUtils.isEmpty(sp.getKV("IMEI"))) {
            sp.setKV("IMEI", Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
        }
        AgentWeb agentWeb = AgentWeb.with(this)
                .setAgentWebParent(findViewById(android.R.id.content),
                        new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .createAgentWeb()
                .ready()
                .go(getString(R.string.web_url));
        agentWeb.getJsInterfaceHolder().addJavaObject("android", new AndroidInterface(agentWeb, this));
    }
}
