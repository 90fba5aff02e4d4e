package com.fenvilia.zzzn.http.model;

import android.app.Application;

import com.hjq.http.config.IRequestHandler;
import com.hjq.http.request.HttpRequest;

import java.lang.reflect.Type;

import okhttp3.Response;

/**
 * EasyHttp hands each raw response and failure here; both callbacks return null for any input.
 */
public final class RequestHandler implements IRequestHandler {

    private final Application mApplication;

    public RequestHandler(Application application) {
        mApplication = application;
    }

    @Override
    public Object requestSucceed(HttpRequest<?> httpRequest, Response response, Type type) throws Exception {
        return null;
    }

    @Override
    public Exception requestFail(HttpRequest<?> httpRequest, Exception e) {
        return null;
    }

}
