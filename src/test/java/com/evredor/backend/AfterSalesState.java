package com.evredor.backend;

import com.google.gson.JsonObject;

import java.util.List;

/**
 * Test access to the backend stand-in's after-sales requests and complaints (customer u1): moves a request
 * on as the store would (its review has no screen in the app).
 */
public final class AfterSalesState {

    /** Drops u1's after-sales requests and complaints. */
    public static void reset() {
        MineState.clear("afterSales");
        MineState.clear("complaints");
    }

    /** The order is paid (state 4, waiting for shipment), as the payment service would mark it. */
    public static JsonObject paid(JsonObject order) {
        return MallBackend.put(order, "state", "4");
    }

    /** The order's first line. */
    public static JsonObject line(JsonObject order) {
        return order.getAsJsonArray("detailList").get(0).getAsJsonObject();
    }

    /** u1's after-sales requests, newest last. */
    public static List<JsonObject> requests() {
        return MallBackend.all("afterSales");
    }

    public static JsonObject last() {
        List<JsonObject> all = requests();
        return all.isEmpty() ? null : all.get(all.size() - 1);
    }

    /**
     * A request made earlier (as the app sends it, with the reason the app's empty reason lists cannot give):
     * type "1" return, "2" refund, "3" exchange.
     */
    public static JsonObject request(JsonObject order, String type, String reason) {
        JsonObject token = MallBackend.newSession("u1");
        JsonObject d = line(order);
        JsonObject m = MallBackend.obj("applyType", type, "reason", reason, "description", "Broken on arrival",
                "money", MallBackend.str(d, "payMoney"), "customerName", "Ann", "customerTel", "13800000001", "customerAddress", "1 Road");
        JsonObject out = MallBackend.OPS.get("saveOrderAfter").call(new MallBackend.Call(MallBackend.obj("token", MallBackend.str(token, "token"),
                "orderUuid", MallBackend.str(order, "uuid"), "detailUuid", MallBackend.str(d, "uuid"), "afterServiceNum", "1", "m", m.toString())));
        if (!"0".equals(MallBackend.str(out, "return_code"))) {
            throw new IllegalStateException(MallBackend.str(out, "message"));
        }
        return last();
    }

    /** The store approves or rejects the request. */
    public static JsonObject review(JsonObject request, boolean approved) {
        AfterSalesOps.review(request, approved);
        return request;
    }

    public static List<JsonObject> complaints() {
        return MallBackend.all("complaints");
    }
}
