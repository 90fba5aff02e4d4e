/*
 * Sets up the app once at start: toasts are initialised, then one OkHttp client, a server and a
 * RequestHandler are installed as the shared EasyHttp configuration that later requests read.
 */
package com.fenvilia.zzzn;

import android.app.Application;
import android.content.pm.ApplicationInfo;

import com.fenvilia.zzzn.http.model.RequestHandler;
import com.fenvilia.zzzn.http.server.ReleaseServer;
import com.fenvilia.zzzn.http.server.TestServer;
import com.hjq.http.config.EasyConfig;
import com.hjq.toast.ToastUtils;

import okhttp3.OkHttpClient;

public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        ToastUtils.init(this);
        // A build with FLAG_DEBUGGABLE set sends its requests to TestServer, and any other build
        // sends them to ReleaseServer.
        boolean debug = (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        EasyConfig.with(new OkHttpClient())
                .setServer(debug ? new TestServer() : new ReleaseServer())
                .setHandler(new RequestHandler(this))
                .into();
    }
}
