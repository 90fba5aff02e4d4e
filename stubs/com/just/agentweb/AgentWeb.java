// Stand-in for AgentWeb: its builder puts a plain android.webkit.WebView, JavaScript on, into the
// given parent and loads the address; JavaScript objects are added to that WebView.
package com.just.agentweb;

import android.app.Activity;
import android.view.ViewGroup;
import android.webkit.WebView;

public final class AgentWeb {

    public interface JsInterfaceHolder {
        void addJavaObject(String name, Object object);
    }

    private final WebView webView;

    private AgentWeb(WebView webView) {
        this.webView = webView;
    }

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    public JsInterfaceHolder getJsInterfaceHolder() {
        return (name, object) -> webView.addJavascriptInterface(object, name);
    }

    public static final class Builder {

        private final Activity activity;
        private ViewGroup parent;
        private ViewGroup.LayoutParams params;

        private Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams params) {
            this.parent = parent;
            this.params = params;
            return this;
        }

        /**
         * Does nothing in this stub, whereas AgentWeb's default indicator draws a progress bar
         * while the page loads.
         */
        public Builder useDefaultIndicator() {
            return this;
        }

        /**
         * AgentWeb builds its web view at this step; here nothing happens until go.
         */
        public Builder createAgentWeb() {
            return this;
        }

        public Builder ready() {
            return this;
        }

        public AgentWeb go(String url) {
            WebView webView = new WebView(activity);
            webView.getSettings().setJavaScriptEnabled(true);
            parent.addView(webView, params);
            webView.loadUrl(url);
            return new AgentWeb(webView);
        }
    }
}
