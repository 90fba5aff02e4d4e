/*
 * Tests MainActivity together with the AndroidInterface it registers, calling the bridge's
 * JumpAndroid and ReportAndroid methods straight from Java. Before each test, ANDROID_ID is fixed
 * to "device-1" and the shared EasyHttp configuration is pointed at a local MockWebServer, so
 * reports reach it. The tests check which page each jump code opens, the exact form a report
 * posts, that BaseActivity.status = true stops reports, and that a failed or unreadable answer
 * shows no toast.
 */
package com.fenvilia.zzzn.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.fenvilia.zzzn.R;
import com.fenvilia.zzzn.base.BaseActivity;
import com.fenvilia.zzzn.http.server.ReleaseServer;
import com.fenvilia.zzzn.jsbridge.AndroidInterface;
import com.hjq.http.config.EasyConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final MockWebServer server = new MockWebServer();

    @Before
    public void pointHostAtLocalServer() {
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
        String host = server.url("/").toString();
        // Only getHost is overridden, so ReleaseServer still supplies the body type and cache
        // settings. HttpRequest builds the URL as host + api path, and this host ends with "/", so
        // the asserted request path means the report's api path has no leading slash.
        EasyConfig.getInstance().setServer(new ReleaseServer() {
            @Override
            public String getHost() {
                return host;
            }
        });
    }

    @After
    public void tearDown() throws Exception {
        // status is static, so without this reset a value set by one test would carry into later
        // tests in the same JVM.
        BaseActivity.status = false;
        server.shutdown();
    }

    private static WebView webView(MainActivity main) {
        return (WebView) ((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0);
    }

    private static AndroidInterface bridge(MainActivity main) {
        // ShadowWebView keeps each object passed to addJavascriptInterface, so the bridge can be
        // fetched by the name "android" and called directly from the test.
        return (AndroidInterface) shadowOf(webView(main)).getJavascriptInterface("android");
    }

    private MainActivity launch() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Runs the main looper until the page's report has been answered, or about 2 s have passed. */
    private static void awaitAnswer() throws InterruptedException {
        // The first toast is taken as the sign of an answer. HttpRequest delivers the outcome by
        // posting to the main looper, which Robolectric runs only when told, so each round idles
        // the looper and then sleeps to give OkHttp's thread time to answer.
        for (int i = 0; i < 100 && ShadowToast.getLatestToast() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void jumpOpensDocumentsByCode() {
        MainActivity main = launch();
        Class<?>[] expected = {UserAgreementActivity.class, PrivacyPolicyActivity.class};
        int[] codes = {100, 200};
        for (int i = 0; i < codes.length; i++) {
            bridge(main).JumpAndroid(codes[i]);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(expected[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
        bridge(main).JumpAndroid(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void reportFromLauncherReachesServerAndShowsMessage() throws Exception {
        shadowOf(app).grantPermissions(StartPageActivityTest.PERMISSIONS);
        // Building MainActivity from the Intent the start page sent after Agree covers the whole
        // path from launcher to main page. Permissions are granted first because a refusal toast
        // would end awaitAnswer before the server's message is shown.
        Intent intent = StartPageActivityTest.agree(StartPageActivityTest.launch());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        assertEquals(app.getString(R.string.web_url), shadowOf(webView(main)).getLastLoadedUrl());
        assertTrue(webView(main).getSettings().getJavaScriptEnabled());
        server.enqueue(new MockResponse().setBody("{\"message\":\"上报成功\",\"data\":{\"code\":0}}"));

        bridge(main).ReportAndroid("register");
        awaitAnswer();

        RecordedRequest request = server.takeRequest(1, TimeUnit.SECONDS);
        assertEquals("POST", request.getMethod());
        assertEquals("/603462f1ec9f2", request.getPath());
        String body = request.getBody().readUtf8();
        assertTrue(body, body.matches("uid=device-1&conv_type=register&t=\\d+"));
        assertEquals("上报成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void noReportWhileStatusIsSet() throws Exception {
        BaseActivity.status = true;
        bridge(launch()).ReportAndroid("register");
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(server.takeRequest(300, TimeUnit.MILLISECONDS));
    }

    @Test
    public void failedAnswersShowNothing() throws Exception {
        AndroidInterface bridge = bridge(launch());
        for (MockResponse answer : new MockResponse[] {
                new MockResponse().setResponseCode(500).setBody("{\"message\":\"error\"}"),
                new MockResponse().setBody("not json")}) {
            server.enqueue(answer);
            bridge.ReportAndroid("register");
            awaitAnswer();
            assertEquals(0, ShadowToast.shownToastCount());
        }
        assertEquals(2, server.getRequestCount());
    }
}
