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

    /** The backend started, with its state as seeded again (AppTest does this at the start of each test class). */
    public static String reset() {
        String url = url();
        MallBackend.reset();
        return url;
    }
}
