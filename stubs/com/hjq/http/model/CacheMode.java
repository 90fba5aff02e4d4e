// Stand-in for EasyHttp's CacheMode: no caching is done, so it names no mode.
package com.hjq.http.model;

public enum CacheMode {
}
