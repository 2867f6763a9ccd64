package com.evredor.jxmall.account;

import com.evredor.backend.MallBackend;
import com.evredor.sdk.util.EncryptUtil;

/** What the account tests share: the customer, typing, the backend's record. */
final class Account {

    static final String MOBILE = "13800000001";
    static final String PASSWORD = "abc12345";

    static String customer(String mobile, String field) {
        return MallBackend.str(MallBackend.find("users", "mobile", mobile), field);
    }

    /** Puts the seeded customer's password back after a test changed it. */
    static void restorePassword() {
        MallBackend.find("users", "mobile", MOBILE).addProperty("password", EncryptUtil.encryptPassword(PASSWORD));
    }
}
