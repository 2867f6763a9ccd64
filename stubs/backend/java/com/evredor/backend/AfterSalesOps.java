// Stand-in for the shop server's after-sales and complaint operations (part of MallBackend, which see):
// requests for a refund, a return or an exchange of one order line (saveOrderAfter, updateAfterServiceApply,
// cancelOrderAfter, getOrderAfterList, viewOrderAfter), shipping returned goods back (toBackGoods,
// saveBackgoods), arbitration (arbitrateSave), and complaints about an order line (addOrderComplaint,
// getComplaintsList, getComplaintsDetail, cancelComplaint, deleteComplaint).
// Records:
//   arr("afterSales")  the fields of OrderAfterSaleServiceMainModel {uuid, afterServiceNo, orderUuid, orderId,
//                      storeUuid, storeName, customerUuid, applyType ("1" return, "2" refund, "3" exchange), state,
//                      statusName, money, reason, description, evidence1..3 (+Url), imageCount, detailModelList
//                      [{afterSaleServiceUuid, detailUuid, afterServiceNum, od (the order line)}], ...}, plus
//                      logs (the service log) and returnnote (the goods shipped back).
//   States: 1 awaiting review, 2 approved (goods to ship back), 3 goods shipped back, 4 refunded, 5 rejected,
//   6 in arbitration, 10 cancelled. Reviewing (2, 4, 5) is the store's work, which has no screen here.
//   arr("complaints")  {uuid, customerUuid, orderDetailUuid, orderUuid, orderId, storeName, productUuid, personName,
//                      mobile, complainReason, complainTime, image1..3, state ("1" waiting, "2" revoked, "0" ended)}
// A request names its type by applyType or returnType; a request with neither is an exchange when it carries the
// customer's address (where the replacement goes), else a return. Return addresses and courier companies are
// seed.json's "returnAddresses" and "logisticsCompanies".
package com.evredor.backend;

import static com.evredor.backend.MallBackend.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

final class AfterSalesOps {

    static final String[] TYPE_NAMES = {"", "Return", "Refund", "Exchange"};

    static void register(Map<String, Op> ops) {
        ops.put("saveOrderAfter", auth((c, user) -> {
            JsonObject m = m(c);
            JsonObject o = OrderOps.order(user, c.p("orderUuid"));
            JsonObject d = OrderOps.line(user, c.p("detailUuid"));
            if (o == null || d == null || !o.getAsJsonArray("detailList").contains(d)) {
                return err("1", "no such order item");
            }
            String type = firstOf(str(m, "applyType"), str(m, "returnType"), str(m, "customerAddress") != null ? "3" : "1");
            String state = str(o, "state");
            if ("2".equals(type) ? !"4".equals(state) && !"5".equals(state) : !"6".equals(state) && !"7".equals(state)) {
                return err("1", "this order item cannot have this after-sales service now");
            }
            for (JsonObject a : all("afterSales")) {
                if (str(d, "uuid").equals(str(a, "detailUuid")) && !"10".equals(str(a, "state"))) {
                    return err("1", "this order item already has an after-sales request");
                }
            }
            JsonObject a = obj("uuid", newId("as"), "afterServiceNo", "AS" + System.currentTimeMillis() % 100000000 + arr("afterSales").size(),
                    "orderUuid", str(o, "uuid"), "orderId", str(o, "orderId"), "storeUuid", str(o, "storeUuid"), "storeName", str(o, "storeName"),
                    "customerUuid", str(user, "uuid"), "detailUuid", str(d, "uuid"), "applyType", type, "serviceTypeName", TYPE_NAMES[Integer.parseInt(type)],
                    "returnType", type, "backTypeName", "Original payment method", "applyTime", now(), "logs", new JsonArray());
            String problem = fill(a, c, m, d);
            if (problem != null) {
                return err("1", problem);
            }
            state(a, "1", "Awaiting review");
            log(a, "Request submitted", str(a, "description"), a);
            arr("afterSales").add(a);
            JsonObject out = ok();
            out.addProperty("message", "Request submitted");
            return out;
        }));
        ops.put("updateAfterServiceApply", auth((c, user) -> {
            JsonObject m = m(c);
            JsonObject a = mine(user, str(m, "uuid"));
            if (a == null || !("1".equals(str(a, "state")) || "5".equals(str(a, "state")))) {
                return err("1", "only a request awaiting review or rejected can be changed");
            }
            String problem = fill(a, c, m, OrderOps.line(user, str(a, "detailUuid")));
            if (problem != null) {
                return err("1", problem);
            }
            state(a, "1", "Awaiting review");
            log(a, "Request changed", str(a, "description"), a);
            JsonObject out = ok();
            out.addProperty("message", "Request changed");
            return out;
        }));
        ops.put("cancelOrderAfter", auth((c, user) -> {
            JsonObject a = mine(user, c.p("serviceUuid"));
            if (a == null || !Arrays.asList("1", "5", "6", "7").contains(str(a, "state"))) {
                return err("1", "this request cannot be cancelled now");
            }
            state(a, "10", "Cancelled");
            log(a, "Request cancelled", c.p("cancelContent"), null);
            return ok();
        }));
        ops.put("getOrderAfterList", auth((c, user) -> {
            List<JsonElement> list = new ArrayList<>();
            for (JsonObject a : all("afterSales")) {
                if (str(user, "uuid").equals(str(a, "customerUuid")) && (c.p("applyType") == null || c.p("applyType").equals(str(a, "applyType")))) {
                    list.add(card(a));
                }
            }
            Collections.reverse(list);
            return page(ok(), "afterServiceList", list, c);
        }));
        ops.put("viewOrderAfter", auth((c, user) -> {
            JsonObject a = mine(user, c.p("serviceUuid"));
            if (a == null) {
                return err("1", "no such after-sales request");
            }
            JsonObject order = OrderOps.order(user, str(a, "orderUuid")).deepCopy();
            order.remove("detailList");
            JsonObject out = ok("afterMain", card(a), "orderMain", order, "detailList", a.get("detailModelList"), "logList", a.get("logs"));
            if (a.has("returnAddress")) {
                out.add("storeAddress", a.get("returnAddress"));
                out.add("returnModel", a.has("returnnote") ? a.get("returnnote") : new JsonObject());
            }
            return out;
        }));
        ops.put("toBackGoods", auth((c, user) -> {
            JsonObject a = mine(user, c.p("serviceUuid"));
            if (a == null || !a.has("returnAddress")) {
                return err("1", "this request has no goods to ship back");
            }
            JsonArray companies = new JsonArray();
            for (JsonElement name : arr("logisticsCompanies")) {
                companies.add(obj("companyName", name.getAsString()));
            }
            return ok("storeAddress", a.get("returnAddress"), "logisticsCompanyModels", companies);
        }));
        ops.put("saveBackgoods", auth((c, user) -> {
            JsonObject m = m(c);
            JsonObject a = mine(user, str(m, "afterServiceUuid"));
            if (a == null || !("2".equals(str(a, "state")) || "8".equals(str(a, "state")))) {
                return err("1", "this request is not waiting for goods to be shipped back");
            }
            if (str(m, "logisCompany") == null || str(m, "shipmentNote") == null) {
                return err("1", "please give the courier and the waybill number");
            }
            JsonObject note = obj("uuid", newId("rn"), "afterServiceUuid", str(a, "uuid"), "personUuid", str(user, "uuid"),
                    "logisCompany", str(m, "logisCompany"), "logisCompanyName", str(m, "logisCompany"), "shipmentNote", str(m, "shipmentNote"),
                    "backGoodReason", str(m, "backGoodReason"), "sendTime", now());
            pictures(note, "evidence", c.p("imgName"));
            a.add("returnnote", note);
            state(a, "3", "Goods shipped back");
            log(a, "Goods shipped back", str(m, "logisCompany") + " " + str(m, "shipmentNote"), note);
            return ok();
        }));
        ops.put("arbitrateSave", auth((c, user) -> {
            JsonObject m = m(c);
            JsonObject a = mine(user, str(m, "afterServiceUuid"));
            if (a == null || !"5".equals(str(a, "state")) || !String.valueOf(c.p("orderDetailUuid")).equals(str(a, "detailUuid"))) {
                return err("1", "only a rejected request can go to arbitration");
            }
            if (blank(str(m, "applyReason")) || blank(str(m, "description"))) {
                return err("1", "please give a reason and a description");
            }
            JsonObject pics = new JsonObject();
            pictures(pics, "evidence", c.p("imgName"));
            state(a, "6", "In arbitration");
            log(a, "Arbitration requested: " + str(m, "applyReason"), str(m, "description"), pics);
            return ok();
        }));

        ops.put("addOrderComplaint", auth((c, user) -> {
            JsonObject m = m(c);
            JsonObject o = OrderOps.order(user, str(m, "orderUuid"));
            JsonObject d = null;
            for (JsonElement e : o == null ? new JsonArray() : o.getAsJsonArray("detailList")) {
                if (String.valueOf(str(m, "productUuid")).equals(str(e.getAsJsonObject(), "productUuid"))) {
                    d = e.getAsJsonObject();
                }
            }
            if (d == null) {
                return err("1", "no such order item");
            }
            if (count("complaints", "orderDetailUuid", str(d, "uuid")) > 0) {
                return err("1", "this order item already has a complaint");
            }
            if (blank(str(m, "personName")) || blank(str(m, "mobile")) || blank(str(m, "complainReason"))) {
                return err("1", "please give a name, a phone number and the reason");
            }
            JsonObject k = obj("uuid", newId("cp"), "customerUuid", str(user, "uuid"), "orderDetailUuid", str(d, "uuid"),
                    "orderUuid", str(o, "uuid"), "orderId", str(o, "orderId"), "storeName", str(o, "storeName"), "productUuid", str(d, "productUuid"),
                    "personName", str(m, "personName"), "mobile", str(m, "mobile"), "complainReason", str(m, "complainReason"),
                    "complainTime", now(), "state", "1");
            for (int i = 1; i <= 3; i++) {
                if (str(m, "image" + i) != null) {
                    put(k, "image" + i, str(m, "image" + i), "image" + i + "Url", "{base}/upload/" + str(m, "image" + i));
                }
            }
            arr("complaints").add(k);
            JsonObject out = ok();
            out.addProperty("message", "Complaint submitted");
            return out;
        }));
        ops.put("getComplaintsList", auth((c, user) -> {
            List<JsonElement> list = new ArrayList<>();
            for (JsonObject k : all("complaints")) {
                if (str(user, "uuid").equals(str(k, "customerUuid"))) {
                    JsonObject order = OrderOps.order(user, str(k, "orderUuid")).deepCopy();
                    JsonObject d = OrderOps.line(user, str(k, "orderDetailUuid"));
                    order.remove("detailList");
                    list.add(obj("uuid", str(k, "uuid"), "state", str(k, "state"), "stateShowName", COMPLAINT_STATES.get(str(k, "state")),
                            "omm", order, "odm", d, "pim", obj("productMain", obj("productName", str(d, "productName")),
                                    "productImage", obj("centerImageUrl", str(d, "productMainImageUrl")))));
                }
            }
            Collections.reverse(list);
            return page(ok(), "complaintList", list, c);
        }));
        ops.put("getComplaintsDetail", auth((c, user) -> {
            JsonObject k = complaint(user, c.p("complaintsUuid"));
            return k == null ? err("1", "no such complaint") : ok("complaint", k);
        }));
        ops.put("cancelComplaint", auth((c, user) -> {
            JsonObject k = complaint(user, c.p("complaintsUuid"));
            if (k == null || !"1".equals(str(k, "state"))) {
                return err("1", "only a waiting complaint can be revoked");
            }
            put(k, "state", "2", "handleDesc", "Revoked by the customer", "handleTime", now());
            return ok();
        }));
        ops.put("deleteComplaint", auth((c, user) -> {
            JsonObject k = complaint(user, c.p("complaintsUuid"));
            if (k == null || "1".equals(str(k, "state"))) {
                return err("1", "only a revoked or ended complaint can be deleted");
            }
            arr("complaints").remove(k);
            return ok();
        }));
    }

    static final Map<String, String> COMPLAINT_STATES = new java.util.HashMap<>();

    static {
        COMPLAINT_STATES.put("0", "Ended");
        COMPLAINT_STATES.put("1", "Waiting");
        COMPLAINT_STATES.put("2", "Revoked");
    }

    /**
     * The store's review, which has no screen in the app: an approved refund is paid back (4), an approved
     * return or exchange waits for the goods (2, with the store's return address); a rejected request may go to
     * arbitration (5).
     */
    static void review(JsonObject a, boolean approved) {
        if (!approved) {
            state(a, "5", "Rejected");
        } else if ("2".equals(str(a, "applyType"))) {
            state(a, "4", "Refunded");
        } else {
            JsonObject address = find("returnAddresses", "storeUuid", str(a, "storeUuid")).deepCopy();
            address.remove("storeUuid");
            a.add("returnAddress", address);
            state(a, "2", "Approved, please ship the goods back");
        }
        log(a, str(a, "statusName"), "", null);
    }

    /** Takes the request's values from the call into a; answers what is wrong with them, or null. */
    static String fill(JsonObject a, Call c, JsonObject m, JsonObject d) {
        int num;
        try {
            num = Integer.parseInt(c.p("afterServiceNum") != null ? c.p("afterServiceNum") : "1");
        } catch (NumberFormatException e) {
            return "the quantity is not a number";
        }
        if (num < 1 || num > Integer.parseInt(str(d, "buyNum"))) {
            return "the quantity must be between 1 and the quantity bought";
        }
        if ("2".equals(str(a, "applyType"))) {
            BigDecimal money;
            try {
                money = new BigDecimal(String.valueOf(str(m, "money")));
            } catch (NumberFormatException e) {
                return "the refund amount is not a number";
            }
            if (money.signum() <= 0 || money.compareTo(new BigDecimal(str(d, "payMoney"))) > 0) {
                return "the refund amount must be above 0 and at most the amount paid";
            }
        }
        if ("3".equals(str(a, "applyType")) && (blank(str(m, "customerName")) || blank(str(m, "customerTel")) || blank(str(m, "customerAddress")))) {
            return "please give the name, phone and address for the replacement";
        }
        if (!"3".equals(str(a, "applyType")) && blank(str(m, "reason"))) {
            return "please choose a reason";
        }
        if (blank(str(m, "description"))) {
            return "please describe the problem";
        }
        for (String key : new String[] {"money", "reason", "description", "customerName", "customerTel", "customerAddress", "packageGoodOrNot"}) {
            if (str(m, key) != null) {
                a.addProperty(key, str(m, key));
            }
        }
        if (c.p("imgName") != null) {
            pictures(a, "evidence", c.p("imgName"));
        }
        JsonArray details = new JsonArray();
        details.add(obj("afterSaleServiceUuid", str(a, "uuid"), "detailUuid", str(d, "uuid"), "afterServiceNum", String.valueOf(num), "od", d.deepCopy()));
        a.add("detailModelList", details);
        return null;
    }

    /** Puts the pictures named (comma-separated, as uploaded) under prefix1..3 and prefix1Url..3Url, and imageCount. */
    static void pictures(JsonObject into, String prefix, String names) {
        int n = 0;
        for (String name : names == null ? new String[0] : names.split(",")) {
            if (!name.trim().isEmpty() && !"null".equals(name.trim()) && n < 3) {
                n++;
                put(into, prefix + n, name.trim(), prefix + n + "Url", "{base}/upload/" + name.trim());
            }
        }
        for (int i = n + 1; i <= 3; i++) {
            into.remove(prefix + i);
            into.remove(prefix + i + "Url");
        }
        into.addProperty("imageCount", String.valueOf(n));
    }

    static void state(JsonObject a, String state, String name) {
        put(a, "state", state, "statusName", name);
    }

    /** Adds a service log entry, with the evidence pictures of pics (or none). */
    static void log(JsonObject a, String what, String description, JsonObject pics) {
        JsonObject entry = obj("operTypeName", what, "dealTime", now(), "description", description == null ? "" : description);
        for (int i = 1; pics != null && i <= 3; i++) {
            if (pics.has("evidence" + i + "Url")) {
                entry.add("evidence" + i + "Url", pics.get("evidence" + i + "Url"));
            }
        }
        a.getAsJsonArray("logs").add(entry);
    }

    /** The request as the app's models read it (without the server's own records). */
    static JsonObject card(JsonObject a) {
        JsonObject card = a.deepCopy();
        card.remove("logs");
        card.remove("returnnote");
        card.remove("returnAddress");
        return card;
    }

    static JsonObject mine(JsonObject user, String uuid) {
        JsonObject a = find("afterSales", "uuid", uuid);
        return a != null && str(user, "uuid").equals(str(a, "customerUuid")) ? a : null;
    }

    static JsonObject complaint(JsonObject user, String uuid) {
        JsonObject k = find("complaints", "uuid", uuid);
        return k != null && str(user, "uuid").equals(str(k, "customerUuid")) ? k : null;
    }

    static JsonObject m(Call c) {
        return c.p("m") == null ? new JsonObject() : JsonParser.parseString(c.p("m")).getAsJsonObject();
    }

    static String firstOf(String... values) {
        for (String v : values) {
            if (!blank(v)) {
                return v;
            }
        }
        return null;
    }

    static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
