// Stand-in for EasyHttp's IRequestApi: the path of a request; its fields are the parameters.
package com.hjq.http.config;

public interface IRequestApi {
    String getApi();
}
