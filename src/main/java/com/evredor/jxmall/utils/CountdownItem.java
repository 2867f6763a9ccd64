package com.evredor.jxmall.utils;

/**
 * One row's countdown: milliseconds left and the tick interval in seconds.
 */
public class CountdownItem {
    public long millisLeft;
    public int interval;
    public long remainingTime;
}
