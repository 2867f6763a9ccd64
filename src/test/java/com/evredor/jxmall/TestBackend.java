package com.evredor.jxmall;

import com.evredor.backend.MallBackend;

/**
 * Starts the backend stand-in (stubs/backend) once per test JVM and sets mall.base.url to it. Call
 * url() before anything reads ApiOperations (e.g. in @BeforeClass), since BASE_URL is read once.
 */
public final class TestBackend {

    public static String url() {
        return MallBackend.start();
    }
}
