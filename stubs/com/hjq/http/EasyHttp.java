// Stand-in for EasyHttp's entry point: starts a request.
package com.hjq.http;

import com.hjq.http.request.PostRequest;

public final class EasyHttp {

    public static PostRequest post(Object owner) {
        return new PostRequest();
    }
}
