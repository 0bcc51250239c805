package com.dalberex.ssds.p;

import org.junit.rules.ExternalResource;

import stubserver.StubServer;

/**
 * For a test class (@ClassRule): starts the server stand-in on this machine and points the app's
 * server setting (the system property ssds.server, which AppNavigator reads) at it.
 */
public class ServerRule extends ExternalResource {
    private StubServer server;

    @Override
    protected void before() throws Exception {
        server = StubServer.start();
        System.setProperty("ssds.server", server.baseUrl());
    }

    @Override
    protected void after() {
        System.clearProperty("ssds.server");
        server.stop();
    }
}
