// Stand-in for EasyHttp's HttpRequest: sends the api object's non-null fields as form fields to
// the configured host + path with OkHttp, and delivers the handler's outcome on the main thread.
package com.hjq.http.request;

import android.os.Handler;
import android.os.Looper;

import com.hjq.http.config.EasyConfig;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestHandler;
import com.hjq.http.listener.OnHttpListener;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;

@SuppressWarnings({"rawtypes", "unchecked"})
public abstract class HttpRequest<T extends HttpRequest<?>> {

    private final String method;
    private IRequestApi api;

    protected HttpRequest(String method) {
        this.method = method;
    }

    public T api(IRequestApi api) {
        this.api = api;
        return (T) this;
    }

    public void request(OnHttpListener listener) {
        EasyConfig config = EasyConfig.getInstance();
        IRequestHandler handler = config.getHandler();
        Handler main = new Handler(Looper.getMainLooper());
        Type type = ((ParameterizedType) listener.getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        FormBody.Builder form = new FormBody.Builder();
        try {
            // Every non-static field is sent under its own name whatever its annotations, whereas
            // EasyHttp's HttpRequest skips fields marked @HttpIgnore and sends fields marked
            // @HttpRename under the given name.
            for (Field field : api.getClass().getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers())) {
                    continue;
                }
                field.setAccessible(true);
                Object value = field.get(api);
                if (value != null) {
                    form.add(field.getName(), String.valueOf(value));
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        Request request = new Request.Builder()
                .url(config.getServer().getHost() + api.getApi())
                .method(method, form.build())
                .build();
        config.getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (response) {
                    Object result = handler.requestSucceed(HttpRequest.this, response, type);
                    main.post(() -> listener.onSucceed(result));
                } catch (Exception e) {
                    fail(e);
                }
            }

            private void fail(Exception e) {
                Exception failure = handler.requestFail(HttpRequest.this, e);
                main.post(() -> listener.onFail(failure));
            }
        });
    }
}
