package com.evredor.backend;

import com.google.gson.JsonObject;

/**
 * Test access to the backend stand-in's state for the address, coupon, favourite and points tests
 * (customer u1 of seed.json).
 */
public final class MineState {

    /** Removes u1's records of that array. */
    public static void clear(String name) {
        for (JsonObject o : MallBackend.all(name)) {
            if ("u1".equals(MallBackend.str(o, "customerUuid"))) {
                MallBackend.arr(name).remove(o);
            }
        }
    }

    /** Gives u1 a claimed coupon of 10 ("1" used, "0" not) ending at that time. */
    public static void coupon(String state, String endTime) {
        MallBackend.arr("customerCoupons").add(MallBackend.obj("uuid", MallBackend.newId("cc"), "customerUuid", "u1",
                "couponUuid", "cp1", "storeUuid", "s1", "couponTypeName", "Store coupon", "denomination", "10",
                "couCondition", "99", "startTime", "2024-01-01 00:00:00", "endTime", endTime, "state", state));
    }

    /** Adds a points record to u1's history. */
    public static void integral(String type, String count) {
        MallBackend.arr("integrals").add(MallBackend.obj("customerUuid", "u1", "intergralType", type, "typeName", "Order reward",
                "intergralCount", count, "opeTime", "2024-04-01 09:00:00"));
    }

    public static int count(String name) {
        return MallBackend.count(name, "customerUuid", "u1");
    }

    public static JsonObject find(String name, String key, String value) {
        return MallBackend.find(name, key, value);
    }

    /** Adds a favourite of u1: arr "productFavorites" (key productUuid) or "storeFavorites" (storeUuid). */
    public static void favorite(String name, String key, String value) {
        MallBackend.arr(name).add(MallBackend.obj("uuid", MallBackend.newId("fav"), "customerUuid", "u1", key, value));
    }

    /** Removes the last record of that array. */
    public static void removeLast(String name) {
        MallBackend.arr(name).remove(MallBackend.arr(name).size() - 1);
    }

    /** Gives u1 an address with region codes, as the address editor saves one. */
    public static void address(String uuid, String name, String isDefault) {
        MallBackend.arr("consignees").add(MallBackend.obj("uuid", uuid, "customerUuid", "u1", "consignee", name,
                "mobile", "13800000001", "province", "110000", "provinceName", "Province 1", "city", "110100",
                "cityName", "City 1-1", "region", "110101", "regionName", "Area 1-1-1", "area", "Province 1City 1-1Area 1-1-1",
                "address", "1 Road", "isDefault", isDefault));
    }
}
