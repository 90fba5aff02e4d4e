package com.fenvilia.zzzn.http.model;

import android.app.Application;

import com.google.gson.Gson;
import com.hjq.http.config.IRequestHandler;
import com.hjq.http.request.HttpRequest;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.Response;

/**
 * EasyHttp hands each raw response and failure here: a successful body is parsed into the listener's
 * type, and a failure is handed on to the listener.
 */
public final class RequestHandler implements IRequestHandler {

    private final Application mApplication;

    public RequestHandler(Application application) {
        mApplication = application;
    }

    @Override
    public Object requestSucceed(HttpRequest<?> httpRequest, Response response, Type type) throws Exception {
        if (!response.isSuccessful()) {
            throw new IOException("HTTP " + response.code());
        }
        return new Gson().fromJson(response.body().string(), type);
    }

    @Override
    public Exception requestFail(HttpRequest<?> httpRequest, Exception e) {
        return e;
    }

}
