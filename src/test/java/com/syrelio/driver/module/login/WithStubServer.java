package com.syrelio.driver.module.login;

import java.io.IOException;

import org.junit.AfterClass;
import org.junit.BeforeClass;

import stubserver.StubServer;

/** A test class that extends this runs against its own stub server, started before its tests. */
public abstract class WithStubServer {
    protected static StubServer server;

    @BeforeClass
    public static void startServer() throws IOException {
        server = LoginTestKit.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }
}
