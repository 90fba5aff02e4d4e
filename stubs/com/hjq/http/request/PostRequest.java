// Stand-in for EasyHttp's PostRequest.
package com.hjq.http.request;

public final class PostRequest extends HttpRequest<PostRequest> {

    public PostRequest() {
        super("POST");
    }
}
