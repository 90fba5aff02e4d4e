/*
 * Supplies the server settings for requests: the base host URL, form-encoded bodies, a null cache
 * mode and a cache time of zero.
 */
package com.fenvilia.zzzn.http.server;

import com.hjq.http.config.IRequestServer;
import com.hjq.http.model.BodyType;
import com.hjq.http.model.CacheMode;

public class ReleaseServer implements IRequestServer {
    @Override
    public String getHost() {
        return "https://api.sample.example/";
    }

    @Override
    public BodyType getBodyType() {
        // Request fields are sent as a form body rather than JSON.
        return BodyType.FORM;
    }
    @Override
    public CacheMode getCacheMode() { return null; }
    @Override
    public long getCacheTime() { return 0; }
}
