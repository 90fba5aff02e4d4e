package com.fenvilia.zzzn.http.server;

/**
 * Overrides only the host; body type and cache settings are inherited from ReleaseServer.
 */
public class TestServer extends ReleaseServer {
    @Override
    public String getHost() {
        return "https://api.sample.example/";
    }
}
