// Stand-in for EasyHttp's OnHttpListener: told the result or the failure, on the main thread.
package com.hjq.http.listener;

public interface OnHttpListener<T> {
    void onSucceed(T result);

    void onFail(Exception e);
}
