// Stand-in for the shop server's "mine" operations (part of MallBackend, which see): the address book
// (getCustomerAddress, addCustomerAddress, modifyCustomerAddress, deleteCustomerAddress), the
// customer's coupons by state (getCouponList), favourite products and stores as lists
// (getProductFavorite, getStoreFavorite; removing several at once, comma-joined, on top of
// ProductOps' single removal) and the points history (getVipclubIntegralDetail).
// Records kept: arr("consignees") {uuid, customerUuid, and ConsigneeModel's fields: consignee, mobile,
// province, provinceName, city, cityName, region, regionName, area, address, isDefault ("1" for the
// one default)}; coupons are CartOps' arr("customerCoupons"); favourites are ProductOps' arrays;
// points are arr("integrals") {customerUuid, intergralType, typeName, intergralCount, opeTime}.
package com.evredor.backend;

import static com.evredor.backend.MallBackend.*;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

final class MineOps {

    static final String[] ADDRESS_FIELDS = {"consignee", "mobile", "province", "provinceName", "city", "cityName",
            "region", "regionName", "area", "address", "isDefault"};

    static void register(Map<String, Op> ops) {
        ops.put("getCustomerAddress", auth((c, user) -> ok("customerAddress", mine("consignees", user))));
        ops.put("addCustomerAddress", auth((c, user) -> {
            JsonObject a = obj("uuid", newId("addr"), "customerUuid", str(user, "uuid"));
            String fault = fill(a, c, user);
            if (fault != null) {
                return err("1", fault);
            }
            arr("consignees").add(a);
            return ok("customerAddress", str(a, "uuid"));
        }));
        ops.put("modifyCustomerAddress", auth((c, user) -> {
            String id = c.p("uuid") != null ? c.p("uuid") : c.p("customerAddress");
            JsonObject a = ProductOps.mine("consignees", user, "uuid", id);
            if (a == null) {
                return err("1", "this address does not exist");
            }
            JsonObject changed = a.deepCopy();
            String fault = fill(changed, c, user);
            if (fault != null) {
                return err("1", fault);
            }
            for (String f : ADDRESS_FIELDS) {
                a.add(f, changed.get(f));
            }
            return ok();
        }));
        ops.put("deleteCustomerAddress", auth((c, user) -> {
            JsonObject a = ProductOps.mine("consignees", user, "uuid", c.p("customerAddress"));
            if (a == null) {
                return err("1", "this address does not exist");
            }
            arr("consignees").remove(a);
            return ok();
        }));
        ops.put("getCouponList", auth((c, user) -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject cc : mine("customerCoupons", user)) {
                if (String.valueOf(couponState(cc)).equals(c.p("state"))) {
                    list.add(obj("uuid", str(cc, "uuid"), "couponTypeName", str(cc, "couponTypeName"),
                            "money", str(cc, "denomination"), "beginTime", str(cc, "startTime"), "endTime", str(cc, "endTime")));
                }
            }
            return page(ok(), "coupons", list, c);
        }));
        ops.put("getProductFavorite", auth((c, user) -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject fav : newestFirst(mine("productFavorites", user))) {
                JsonObject p = find("products", "productUuid", str(fav, "productUuid"));
                list.add(obj("uuid", str(fav, "uuid"), "productUuid", str(p, "productUuid"), "name", str(p, "productName"),
                        "imageUrl", str(p, "centerImageUrl"), "price", str(p, "shopPrice")));
            }
            return page(ok(), "products", list, c);
        }));
        ops.put("getStoreFavorite", auth((c, user) -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject fav : newestFirst(mine("storeFavorites", user))) {
                JsonObject s = find("stores", "storeUuid", str(fav, "storeUuid"));
                list.add(obj("uuid", str(fav, "uuid"), "storeUuid", str(s, "storeUuid"), "storeName", str(s, "storeName"),
                        "storeLogo", str(s, "logoPath")));
            }
            return page(ok(), "store", list, c);
        }));
        several(ops, "deleteProductFavorite", "productFavoriteUuid");
        several(ops, "deleteStoreFavorite", "storeFavoriteUuid");
        ops.put("getVipclubIntegralDetail", auth((c, user) -> page(ok(), "vipclubIntegralList", newestFirst(mine("integrals", user)), c)));
    }

    /** A claimed coupon's state as the coupon list asks for it: 1 unused, 2 used, 3 expired (unused and past its end). */
    static int couponState(JsonObject cc) {
        boolean used = "1".equals(str(cc, "state"));
        boolean expired = !used && new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()).compareTo(String.valueOf(str(cc, "endTime"))) > 0;
        return used ? 2 : expired ? 3 : 1;
    }

    /** Copies the call's address fields onto a; answers what is missing, or null. One default per customer. */
    static String fill(JsonObject a, Call c, JsonObject user) {
        for (String f : ADDRESS_FIELDS) {
            if (c.p(f) != null) {
                a.addProperty(f, c.p(f));
            }
        }
        for (String f : new String[] {"consignee", "mobile", "province", "city", "region", "address"}) {
            if (str(a, f) == null || str(a, f).trim().isEmpty()) {
                return "please enter the address's " + f;
            }
        }
        if ("1".equals(str(a, "isDefault"))) {
            for (JsonObject other : mine("consignees", user)) {
                other.addProperty("isDefault", "0");
            }
        }
        return null;
    }

    /** The removal of one favourite, taking several comma-joined ids: each is removed in turn; a refusal stops there. */
    static void several(Map<String, Op> ops, String name, String key) {
        Op one = ops.get(name);
        ops.put(name, c -> {
            JsonObject out = ok();
            String ids = c.p(key) == null ? "" : c.p(key);
            for (String id : ids.split(",")) {
                JsonObject single = c.map.deepCopy();
                single.addProperty(key, id);
                out = one.call(new Call(single));
                if (!"0".equals(str(out, "return_code"))) {
                    return out;
                }
            }
            return out;
        });
    }

    static List<JsonObject> mine(String name, JsonObject user) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : all(name)) {
            if (str(user, "uuid").equals(str(o, "customerUuid"))) {
                list.add(o);
            }
        }
        return list;
    }

    static List<JsonObject> newestFirst(List<JsonObject> list) {
        Collections.reverse(list);
        return list;
    }
}
