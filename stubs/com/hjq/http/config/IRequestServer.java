// Stand-in for EasyHttp's IRequestServer: the host that request paths are appended to.
package com.hjq.http.config;

import com.hjq.http.model.BodyType;
import com.hjq.http.model.CacheMode;

public interface IRequestServer {
    String getHost();

    BodyType getBodyType();

    CacheMode getCacheMode();

    long getCacheTime();
}
