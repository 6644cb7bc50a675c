package com.torvetor.yunxuebao;

import com.torvetor.yunxuebao.server.ApiServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Each test class gets its own backend stand-in, fresh from the seed, and the app is pointed at it. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static ApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new ApiServer(0).start();
        System.setProperty("yunxuebao.api", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }
}
