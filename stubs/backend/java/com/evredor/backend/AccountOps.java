// Stand-in for the shop server's session and account operations (part of MallBackend, which see):
// token and session, sign-in, SMS codes (printed to the server's log), registration, passwords,
// the customer's summary and profile, the app's version, and the install-signature check (always
// refused). Passwords are kept as the app sends them at sign-in (EncryptUtil's digest).
package com.evredor.backend;

import static com.evredor.backend.MallBackend.*;

import com.evredor.sdk.util.EncryptUtil;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.Random;

final class AccountOps {

    static final Random RANDOM = new Random();

    static void register(Map<String, Op> ops) {
        ops.put("getTokenAndSessionId", c -> {
            JsonObject s = newSession(null);
            return ok("token", str(s, "token"), "sessionId", str(s, "sessionId"));
        });
        ops.put("customerToLogin", AccountOps::login);
        ops.put("getMobileCode", c -> sendCode(c, false));
        ops.put("getMobileCodeForFindPwd", c -> sendCode(c, true));
        ops.put("getMobileCodeForPayPwd", c -> sendCode(c, true));
        ops.put("validateCode", c -> codeOk(c) ? ok() : err("1", "wrong verification code"));
        ops.put("customerRegister", c -> {
            String mobile = c.p("mobile");
            if (!codeOk(c)) {
                return err("1", "wrong verification code");
            }
            if (find("users", "mobile", mobile) != null) {
                return err("1", "this mobile number is already registered");
            }
            if (c.p("password") == null || c.p("password").isEmpty()) {
                return err("1", "please enter a password");
            }
            SMS.remove(mobile);
            arr("users").add(obj("uuid", newId("u"), "customerName", mobile, "mobile", mobile,
                    "password", EncryptUtil.encryptPassword(c.p("password")), "nickName", mobile, "sex", "3",
                    "birthday", "", "image", "", "jf", "0", "invitationCode", c.p("invitationCode")));
            return ok();
        });
        ops.put("resetCustomerPwd", c -> {
            JsonObject user = find("users", "mobile", c.p("mobile"));
            if (!codeOk(c) || user == null) {
                return err("1", "wrong verification code");
            }
            SMS.remove(c.p("mobile"));
            user.addProperty("password", EncryptUtil.encryptPassword(c.p("password")));
            return ok();
        });
        // the old password comes as password and the new one as captcha, as UserApi.updatePassword sends them
        ops.put("updateCustomerPwd", auth((c, user) -> {
            if (!EncryptUtil.encryptPassword(String.valueOf(c.p("password"))).equals(str(user, "password"))) {
                return err("1", "the old password is wrong");
            }
            user.addProperty("password", EncryptUtil.encryptPassword(c.p("captcha")));
            return ok();
        }));
        ops.put("customerCenter", auth((c, user) -> ok("customerIndexInfo", center(user))));
        ops.put("getCustomerInfo", auth((c, user) -> ok("customerInfo", profile(user))));
        ops.put("updateCustomerInfo", auth((c, user) -> {
            for (String[] f : new String[][] {{"nickName", "nickName"}, {"gender", "sex"}, {"birthday", "birthday"}}) {
                if (c.p(f[0]) != null) {
                    user.addProperty(f[1], c.p(f[0]));
                }
            }
            return ok();
        }));
        ops.put("uploadHeadImage", auth((c, user) -> {
            if (c.p("image") == null || !java.nio.file.Files.isRegularFile(uploads.resolve(c.p("image")))) {
                return err("1", "no such uploaded picture");
            }
            user.addProperty("image", "{base}/upload/" + c.p("image"));
            return ok();
        }));
        ops.put("appinfo", c -> {
            JsonObject v = find("appVersions", "appType", c.p("appType"));
            return v == null ? err("1", "no version for this app") : ok("data", v);
        });
        ops.put("verifySign", c -> err("1", "the install signature is not recognised"));
    }

    /** Seed passwords are plain in seed.json; kept as the digest the app signs in with. */
    static void seed() {
        for (JsonObject user : all("users")) {
            user.addProperty("password", EncryptUtil.encryptPassword(str(user, "password")));
        }
    }

    static JsonObject login(Call c) {
        JsonObject user = find("users", "mobile", c.p("mobile"));
        if (user == null) {
            user = find("users", "customerName", c.p("mobile"));
        }
        if (user == null || !str(user, "password").equals(c.p("password"))) {
            return err("1", "wrong mobile number or password");
        }
        JsonObject s = newSession(str(user, "uuid"));
        JsonObject customer = obj("uuid", str(user, "uuid"), "customerName", str(user, "customerName"),
                "mobile", str(user, "mobile"), "password", str(user, "password"));
        return ok("token", str(s, "token"), "sessionId", str(s, "sessionId"), "customer", customer,
                "cartCount", String.valueOf(cartUnits(str(user, "uuid"))));
    }

    /** The units in the customer's cart (its lines' quantities added up), as the cart tab counts them. */
    static int cartUnits(String customerUuid) {
        int n = 0;
        for (JsonObject line : all("cart")) {
            n += customerUuid.equals(str(line, "customerUuid")) ? line.get("buyNum").getAsInt() : 0;
        }
        return n;
    }

    /** A code for the mobile, printed to the log; registration wants a new number, the others a known one. */
    static JsonObject sendCode(Call c, boolean known) {
        String mobile = c.p("mobile");
        JsonObject s = c.session() != null ? c.session() : newSession(null);
        JsonObject out;
        if (mobile == null || mobile.isEmpty()) {
            out = err("1", "please enter the mobile number");
        } else if ((find("users", "mobile", mobile) != null) != known) {
            out = err("1", known ? "this mobile number is not registered" : "this mobile number is already registered");
        } else {
            String code = String.format("%06d", RANDOM.nextInt(1000000));
            SMS.put(mobile, code);
            log("SMS to " + mobile + ": verification code " + code);
            out = ok();
        }
        out.addProperty("sessionId", str(s, "sessionId"));
        return out;
    }

    static boolean codeOk(Call c) {
        return c.p("captcha") != null && c.p("captcha").equals(SMS.get(c.p("mobile")));
    }

    static JsonObject profile(JsonObject user) {
        JsonObject p = user.deepCopy();
        p.remove("password");
        return p;
    }

    /** The summary: profile plus counts over the other areas' records of this customer. */
    static JsonObject center(JsonObject user) {
        String id = str(user, "uuid");
        JsonObject p = profile(user);
        int coupons = 0;
        for (JsonObject cc : MineOps.mine("customerCoupons", user)) {
            coupons += MineOps.couponState(cc) == 1 ? 1 : 0;
        }
        p.addProperty("couponCount", String.valueOf(coupons));
        p.addProperty("cartCount", String.valueOf(cartUnits(id)));
        String[][] counts = {{"productFavoriteCount", "productFavorites"}, {"storeFavoriteCount", "storeFavorites"},
                {"appraiseCount", "appraises"}, {"afterserviceOrderCount", "afterSales"}};
        for (String[] n : counts) {
            p.addProperty(n[0], String.valueOf(count(n[1], "customerUuid", id)));
        }
        // orders by state: 1 unpaid, 4 paid (to ship), 6 shipped, 7 received (commentState 1: not yet reviewed)
        p.addProperty("waitPayOrderCount", String.valueOf(count("orders", "customerUuid", id, "state", "1")));
        p.addProperty("waitShipOrderCount", String.valueOf(count("orders", "customerUuid", id, "state", "4")));
        p.addProperty("waitReceiveOrderCount", String.valueOf(count("orders", "customerUuid", id, "state", "6")));
        p.addProperty("waitAppraiseOrderCount", String.valueOf(count("orders", "customerUuid", id, "state", "7", "commentState", "1")));
        return p;
    }
}
