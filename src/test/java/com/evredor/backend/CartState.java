package com.evredor.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Test access to the backend stand-in's cart and order state for the cart, checkout and payment
 * tests (customer u1 of seed.json).
 */
public final class CartState {

    /** Each SKU's stock as seeded, put back by reset since placed orders take stock. */
    static final Map<String, Integer> STOCK = new HashMap<>();

    /** Empties u1's cart, choices, claimed coupons and orders, and gives u1 one default address. */
    public static void reset() {
        for (JsonObject p : MallBackend.all("products")) {
            for (JsonElement e : p.getAsJsonArray("skus")) {
                JsonObject sku = e.getAsJsonObject();
                STOCK.putIfAbsent(MallBackend.str(sku, "skuNo"), sku.get("stock").getAsInt());
                sku.addProperty("stock", STOCK.get(MallBackend.str(sku, "skuNo")));
            }
        }
        for (String name : new String[] {"cart", "cartStores", "checkouts", "customerCoupons", "orders", "consignees"}) {
            MineState.clear(name);
        }
        MallBackend.find("coupons", "uuid", "cp1").addProperty("issuedNum", 0);
        MallBackend.find("offlineCoupons", "couponNo", "OFF-2024-0001").addProperty("state", "0");
        MallBackend.arr("consignees").add(MallBackend.obj("uuid", "a1", "customerUuid", "u1", "consignee", "Ann",
                "mobile", "13800000001", "provinceName", "North", "cityName", "Town", "regionName", "Old", "address", "1 Road",
                "isDefault", "1"));
    }

    /** Puts n of the product's SKU into u1's cart, as the product page does. */
    public static void add(String productUuid, String skuNo, int n) {
        ProductOps.addLine(MallBackend.find("users", "uuid", "u1"), MallBackend.find("products", "productUuid", productUuid), skuNo, n, null);
    }

    /** u1's cart lines. */
    public static int lines() {
        return MallBackend.count("cart", "customerUuid", "u1");
    }

    /** The buy number of u1's line of that SKU, or 0. */
    public static int buyNum(String skuNo) {
        JsonObject line = MallBackend.find("cart", "skuNo", skuNo);
        return line == null ? 0 : line.get("buyNum").getAsInt();
    }

    /** u1's orders (one per store of each order placed). */
    public static List<JsonObject> orders() {
        return MallBackend.all("orders");
    }

    public static int claimedCoupons() {
        return MallBackend.count("customerCoupons", "customerUuid", "u1");
    }

    /** Marks the orders paid with that id (uuid or group) as the payment service would report them. */
    public static void paid(String id) {
        for (JsonObject o : MallBackend.all("orders")) {
            if (id.equals(MallBackend.str(o, "uuid")) || id.equals(MallBackend.str(o, "orderGroupUuid"))) {
                o.addProperty("state", "4");
            }
        }
    }

    /** Places an unpaid order of n of the product's SKU for u1, as buying it at once does; answers the id to pay. */
    public static String placeOrder(String productUuid, String skuNo, int n) {
        JsonObject call = MallBackend.obj("token", MallBackend.str(MallBackend.newSession("u1"), "token"), "productUuid", productUuid,
                "skuNo", skuNo, "number", String.valueOf(n), "chooseAreaId", "a1", "cartStore", "{}");
        return MallBackend.str(MallBackend.OPS.get("saveOrderForFastBuy").call(new MallBackend.Call(call)), "payOrderId");
    }

    public static void removeAddresses() {
        for (JsonObject o : MallBackend.all("consignees")) {
            MallBackend.arr("consignees").remove(o);
        }
    }
}
