/*
 * Server return_code values as strings; the login callbacks compare responses against
 * CODE_RELOGIN_REQUIRED.
 */
package com.evredor.sdk.Business;

public class ReturnCodes {

    public static String CODE_OK = "0";
    public static String CODE_RELOGIN_REQUIRED = "51";
    public static String CODE_TOKEN_EXPIRED = "50004";
	public static String CODE_ACCOUNT_LOCKED = "50006";
}
