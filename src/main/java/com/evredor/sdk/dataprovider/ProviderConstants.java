/*
 * Holds the provider authority that serves as the host of every contract URI, and the name of the
 * notify query parameter.
 */
package com.evredor.sdk.dataprovider;

/**
 * Provider常量
 */
public class ProviderConstants {
    public static final String AUTHORITY = "com.aebiz.wireless.golbalbuy.authority";
    public static final String ROW_TYPE ="rowtype";
    public static final String NOTIFY_PARAM ="notify";
}
