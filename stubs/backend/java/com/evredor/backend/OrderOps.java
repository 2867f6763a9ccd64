// Stand-in for the shop server's operations on placed orders (part of MallBackend, which see): the
// customer's order list by state (getOrderListByCustomerUuid), the order detail's shipment, store
// phone and time left to pay (added to CartOps' getOrderDetail), cancelling with a reason
// (getOrderCancelReason, cancelOrder), deleting, confirming receipt (orderConfirmReceive), the
// shipment (viewLogistics), whether an order line has a complaint (checkOrderIsComplainted), and
// reviews (addStoreAndProductApp, getOrderAppList).
// Records: the orders of arr("orders") (see CartOps), whose state moves 1 unpaid -> 2 cancelled, and
// (once the store has shipped: delivery {deliveryUuid, logisCompany, logisCompanyTel, logicNo}) 6 shipped
// -> 7 received with commentState "1" (to review) -> "2" (reviewed). An order is named by its uuid,
// its number (orderId) or its payment group. Reviews go to arr("appraises") (ProductOps' shape, plus
// orderDetailUuid, productName, productPicUrl, specValue), store scores to arr("storeAppraises");
// complaints are read from arr("complaints") {orderDetailUuid}. Cancel reasons are seed.json's
// "cancelReasons"; the name of each state, which list cards and the detail show, its "orderStates".
package com.evredor.backend;

import static com.evredor.backend.MallBackend.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

final class OrderOps {

    /** Time an unpaid order waits for its payment. */
    static final long PAY_WITHIN_MS = 24 * 3600 * 1000L;

    static void register(Map<String, Op> ops) {
        ops.put("getOrderListByCustomerUuid", auth((c, user) -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject o : all("orders")) {
                if (str(user, "uuid").equals(str(o, "customerUuid")) && (c.p("state") == null || c.p("state").equals(str(o, "state")))) {
                    JsonObject card = o.deepCopy();
                    card.add("discountModel", o.get("discountList"));
                    card.addProperty("orderStatusName", stateName(o));
                    list.add(card);
                }
            }
            Collections.reverse(list);
            return page(ok(), "orderList", list, c);
        }));
        final Op cartDetail = ops.get("getOrderDetail");
        ops.put("getOrderDetail", auth((c, user) -> {
            JsonObject o = order(user, c.p("orderUuid"));
            if (o == null) {
                return err("1", "no such order");
            }
            c.map.addProperty("orderUuid", str(o, "uuid"));
            JsonObject out = cartDetail.call(c);
            JsonObject store = find("stores", "storeUuid", str(o, "storeUuid"));
            out.add("storeComppanyInfoModel", obj("storeUuid", str(store, "storeUuid"), "storeName", str(store, "storeName"),
                    "customerService", str(store, "customerService")));
            if (o.has("delivery")) {
                out.add("deliveryOrderModel", o.get("delivery"));
            }
            if (str(o.getAsJsonObject("invoice"), "invoiceTitle") == null) {
                out.remove("invoice");
            }
            long left = Math.max(0, time(str(o, "orderTime")) + PAY_WITHIN_MS - System.currentTimeMillis()) / 1000;
            out.add("time", obj("day", String.valueOf(left / 86400), "hour", String.valueOf(left / 3600 % 24),
                    "minute", String.valueOf(left / 60 % 60), "second", String.valueOf(left % 60)));
            return out;
        }));
        ops.put("getOrderCancelReason", auth((c, user) -> {
            StringBuilder reasons = new StringBuilder();
            for (JsonElement r : arr("cancelReasons")) {
                reasons.append(r.getAsString()).append(';');
            }
            return ok("cancelRespons", reasons.toString());
        }));
        ops.put("cancelOrder", auth((c, user) -> {
            JsonObject o = order(user, c.p("orderUuid"));
            if (o == null || !"1".equals(str(o, "state"))) {
                return err("1", "only an unpaid order can be cancelled");
            }
            if (c.p("cancelReason") == null || c.p("cancelReason").isEmpty()) {
                return err("1", "please choose a reason");
            }
            // the stock the order took goes back
            for (JsonElement e : o.getAsJsonArray("detailList")) {
                JsonObject d = e.getAsJsonObject();
                JsonObject sku = CartOps.sku(find("products", "productUuid", str(d, "productUuid")), str(d, "skuNo"));
                sku.addProperty("stock", sku.get("stock").getAsInt() + Integer.parseInt(str(d, "buyNum")));
            }
            put(o, "state", "2", "cancelReason", c.p("cancelReason"));
            return ok();
        }));
        ops.put("deleteOrder", auth((c, user) -> {
            JsonObject o = order(user, c.p("orderUuid"));
            if (o == null || !("2".equals(str(o, "state")) || "7".equals(str(o, "state")))) {
                return err("1", "only a finished order can be deleted");
            }
            arr("orders").remove(o);
            return ok();
        }));
        ops.put("orderConfirmReceive", auth((c, user) -> {
            JsonObject o = order(user, c.p("orderId"));
            if (o == null || !"6".equals(str(o, "state"))) {
                return err("1", "only a shipped order can be received");
            }
            put(o, "state", "7", "commentState", "1");
            return ok();
        }));
        ops.put("viewLogistics", auth((c, user) -> {
            JsonObject o = order(user, c.p("orderId"));
            if (o == null || !o.has("delivery")) {
                return err("1", "this order has not been shipped");
            }
            return ok("delivery", o.get("delivery"));
        }));
        ops.put("checkOrderIsComplainted", auth((c, user) -> {
            if (line(user, c.p("orderDetailUuid")) == null) {
                return err("1", "no such order item");
            }
            return ok("state", count("complaints", "orderDetailUuid", c.p("orderDetailUuid")) > 0 ? "1" : "0");
        }));
        ops.put("addStoreAndProductApp", auth((c, user) -> {
            JsonObject o = order(user, c.p("orderMainUuid"));
            if (o == null || !"7".equals(str(o, "state")) || !"1".equals(str(o, "commentState"))) {
                return err("1", "this order cannot be reviewed");
            }
            String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
            JsonArray apps = JsonParser.parseString(c.p("productApp")).getAsJsonArray();
            for (JsonElement e : apps) {
                if (line(user, str(e.getAsJsonObject(), "orderDetailUuid")) == null) {
                    return err("1", "no such order item");
                }
            }
            for (JsonElement e : apps) {
                JsonObject app = e.getAsJsonObject();
                JsonObject d = line(user, str(app, "orderDetailUuid"));
                int score = Math.max(1, Math.min(5, num(str(app, "appScore"))));
                JsonArray pics = new JsonArray();
                JsonObject shown = app.has("showpics") && app.get("showpics").isJsonObject() ? app.getAsJsonObject("showpics") : new JsonObject();
                for (Map.Entry<String, JsonElement> pic : shown.entrySet()) {
                    pics.add(obj("picUrl", pic.getValue().getAsString()));
                }
                arr("appraises").add(obj("uuid", newId("ap"), "productUuid", str(d, "productUuid"), "orderDetailUuid", str(d, "uuid"),
                        "customerUuid", str(user, "uuid"), "customerName", str(user, "nickName"), "customerImage", str(user, "image"),
                        "productName", str(d, "productName"), "productPicUrl", str(d, "productMainImageUrl"), "specValue", str(d, "specValue"),
                        "productAppraise", obj("appScore", String.valueOf(score), "appContent", str(app, "content"), "appTime", now),
                        "picList", pics));
            }
            for (JsonElement e : JsonParser.parseString(c.p("storeApp")).getAsJsonArray()) {
                JsonObject app = e.getAsJsonObject().deepCopy();
                put(app, "storeUuid", str(o, "storeUuid"), "customerUuid", str(user, "uuid"), "appTime", now);
                arr("storeAppraises").add(app);
            }
            o.addProperty("commentState", "2");
            return ok();
        }));
        ops.put("getOrderAppList", auth((c, user) -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject a : all("appraises")) {
                if (str(user, "uuid").equals(str(a, "customerUuid"))
                        && (!"1".equals(c.p("hasShowPic")) || a.getAsJsonArray("picList").size() > 0)) {
                    JsonObject pam = a.getAsJsonObject("productAppraise").deepCopy();
                    pam.addProperty("productName", str(a, "productName"));
                    JsonArray specs = new JsonArray();
                    String spec = str(a, "specValue");
                    for (String v : spec == null || spec.isEmpty() ? new String[0] : spec.split(" ")) {
                        specs.add(obj("name", "", "value", v));
                    }
                    list.add(obj("productPicUrl", str(a, "productPicUrl"), "pam", pam, "picList", a.get("picList"),
                            "odm", obj("productUuid", str(a, "productUuid"), "specList", specs)));
                }
            }
            Collections.reverse(list);
            return page(ok(), "list", list, c);
        }));
    }

    /** The customer's order of that uuid, number (orderId) or payment group, or null. */
    static JsonObject order(JsonObject user, String id) {
        for (JsonObject o : all("orders")) {
            if (str(user, "uuid").equals(str(o, "customerUuid")) && id != null
                    && (id.equals(str(o, "uuid")) || id.equals(str(o, "orderId")) || id.equals(str(o, "orderGroupUuid")))) {
                return o;
            }
        }
        return null;
    }

    static String stateName(JsonObject o) {
        return str(db.getAsJsonObject("orderStates"), str(o, "state"));
    }

    /** The customer's order line of that uuid, or null. */
    static JsonObject line(JsonObject user, String uuid) {
        for (JsonObject o : all("orders")) {
            if (str(user, "uuid").equals(str(o, "customerUuid"))) {
                for (JsonElement e : o.getAsJsonArray("detailList")) {
                    if (uuid != null && uuid.equals(str(e.getAsJsonObject(), "uuid"))) {
                        return e.getAsJsonObject();
                    }
                }
            }
        }
        return null;
    }

    static long time(String text) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(text).getTime();
        } catch (ParseException | NullPointerException e) {
            return System.currentTimeMillis();
        }
    }

    static int num(String text) {
        try {
            return Integer.parseInt(text);
        } catch (RuntimeException e) {
            return 5;
        }
    }
}
