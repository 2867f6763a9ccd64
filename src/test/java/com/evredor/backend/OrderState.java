package com.evredor.backend;

import com.google.gson.JsonObject;

/**
 * Test access to the backend stand-in's orders for the order and review tests (customer u1): moves an
 * order on as the payment service and the store would (paying and shipping have no screen here).
 */
public final class OrderState {

    /** u1's order of that uuid, number or payment group. */
    public static JsonObject order(String id) {
        return OrderOps.order(MallBackend.find("users", "uuid", "u1"), id);
    }

    /** Places an unpaid order of n of the SKU for u1 (stock put back) and answers it. */
    public static JsonObject place(String productUuid, String skuNo, int n) {
        JsonObject o = order(CartState.placeOrder(productUuid, skuNo, n));
        JsonObject sku = CartOps.sku(MallBackend.find("products", "productUuid", productUuid), skuNo);
        sku.addProperty("stock", sku.get("stock").getAsInt() + n);
        return o;
    }

    /** The store ships the order: state 6 with its delivery. */
    public static JsonObject ship(JsonObject o) {
        return MallBackend.put(o, "state", "6", "delivery", MallBackend.obj("deliveryUuid", "dl-" + MallBackend.str(o, "uuid"),
                "logisCompany", "Swift Express", "logisCompanyTel", "400-000-1234", "logicNo", "SF" + MallBackend.str(o, "orderId")));
    }

    /** Received and waiting for its review. */
    public static JsonObject received(JsonObject o) {
        return MallBackend.put(ship(o), "state", "7", "commentState", "1");
    }

    public static int appraises() {
        return MallBackend.count("appraises", "customerUuid", "u1");
    }
}
