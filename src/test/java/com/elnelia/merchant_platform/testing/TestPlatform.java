package com.elnelia.merchant_platform.testing;

import stub.platform.PlatformServer;

/**
 * One API stand-in for the whole test JVM, on this machine; the app is pointed at it through its
 * settings before any Application starts.
 */
public final class TestPlatform {
    private static PlatformServer server;

    private TestPlatform() {
    }

    public static synchronized PlatformServer server() {
        if (server == null) {
            server = new PlatformServer();
            try {
                server.start();
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("merchant.baseUrl", server.baseUrl());
            System.setProperty("merchant.crashReportUrl", server.baseUrl() + "/crash");
        }
        return server;
    }
}
