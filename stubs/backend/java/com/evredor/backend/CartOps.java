// Stand-in for the shop server's cart, checkout and order-placing operations (part of MallBackend, which
// see): the cart (getCart, changeCartNums, removeCart), claiming a store coupon (receiveCoupon), the order
// confirmation from cart lines or for one product bought at once (toOrderConfirm, fastbuy) with its
// choices (chooseProductPromotion, chooseStorePromotion, useCoupon, checkCouponDetail), placing the order
// (saveOrder, saveOrderForFastBuy) and asking to pay it (generateAllinPayOrder, getOrderDetail).
// Records kept:
//   arr("cart")            the lines ProductOps.addLine adds {uuid, customerUuid, productUuid, skuNo, buyNum,
//                          storeUuid, groupId}; here also nowPromotion (the product promotion chosen)
//   arr("cartStores")      a customer's choices per store {customerUuid, storeUuid, nowPromotion, nowCouponId,
//                          offlineCouponNo}
//   arr("checkouts")       the lines of a customer's last order confirmation {customerUuid, lines}
//   arr("customerCoupons") claimed coupons {uuid, customerUuid, couponUuid, storeUuid, couponTypeName,
//                          denomination, couCondition, startTime, endTime, state ("0" unused, "1" used)}
//   arr("orders")          one per store of a placed order, the fields of the order models {uuid, orderId,
//                          orderGroupUuid, customerUuid, storeUuid, storeName, state ("1" unpaid), commentState,
//                          orderTime, payMoney, totalMoney, affixation, note, invitationCode,
//                          address {name, mobile, address}, invoice {invoiceType, invoiceCate, invoiceTitle,
//                          invoiceContent}, detailList [{uuid, productUuid, productName, productMainImageUrl,
//                          specValue, skuNo, basePrice, marketPrice, buyNum, payMoney, state}], discountList
//                          [{description}]}; the group's id is what the app pays (payOrderId); each order's
//                          number is "MO" and the state's next "lastOrderNo" (seed.json)
// Addresses are read from arr("consignees") {uuid, customerUuid, consignee, mobile, provinceName, cityName,
// regionName, address, isDefault}. Promotions ("promotions": store-wide with condition and reduceMoney, or
// for one product with rate), offline coupon numbers ("offlineCoupons") and the invoice contents every
// store offers ("invoiceContents") are in seed.json. Shipping is free. Paying is left to the payment
// services, which are stand-ins: no order here is ever marked paid.
package com.evredor.backend;

import static com.evredor.backend.MallBackend.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Answers each operation that register puts in the map, every handler wrapped by auth, by reading
 * and changing the records in MallBackend's shared store. toOrderConfirm saves the chosen cart ids
 * in the customer's checkouts record, and saveOrder splits that saved string again, so an order
 * can only be placed from cart lines after a confirmation. Without a checkout the line list is
 * empty, and every store in cartManagerList then fails with the cart-changed error. confirm and
 * order both price through storeTotals, so the confirmation and the placed order follow the same
 * promotion and coupon rules; fastbuy and saveOrderForFastBuy pass their choices from the request,
 * while cart checkout uses the choices saved in cartStores. saveOrder builds the order for every
 * store before any place call, so a stock fault in one store returns before any stock is taken or
 * any coupon is marked used. Money is held as BigDecimal, and text rounds it half-up to two
 * decimals.
 */
final class CartOps {

    static void register(Map<String, Op> ops) {
        ops.put("getCart", auth((c, user) -> cart(user)));
        ops.put("changeCartNums", auth((c, user) -> {
            JsonObject line = line(user, c.p("productUuid"), c.p("attrId"));
            int num = c.num("productBuyNum", 0);
            if (line == null) {
                return err("1", "this product is not in the cart");
            }
            if (num <= 0) {
                return err("1", "the quantity must be at least 1");
            }
            if (num > stockOf(line)) {
                return err("1", "not enough stock");
            }
            line.addProperty("buyNum", num);
            return cart(user);
        }));
        ops.put("removeCart", auth((c, user) -> {
            String list = c.p("productIdAndAttrId");
            for (String item : list == null ? new String[0] : list.split(";")) {
                String[] ids = item.startsWith("remove_") ? item.substring(7).split("_", 2) : new String[0];
                JsonObject line = ids.length == 2 ? line(user, ids[0], ids[1]) : null;
                if (line != null) {
                    arr("cart").remove(line);
                }
            }
            return ok();
        }));
        ops.put("receiveCoupon", auth((c, user) -> {
            JsonObject coupon = find("coupons", "uuid", c.p("couponDetailUuid"));
            if (coupon == null || !"1".equals(str(coupon, "delFlag"))) {
                return err("1", "this coupon cannot be claimed");
            }
            if (count("customerCoupons", "customerUuid", str(user, "uuid"), "couponUuid", str(coupon, "uuid"))
                    >= coupon.get("limitNum").getAsInt()) {
                return err("1", "you have claimed this coupon already");
            }
            if (coupon.get("issuedNum").getAsInt() >= coupon.get("canIssuedNum").getAsInt()) {
                return err("1", "this coupon has all been claimed");
            }
            coupon.addProperty("issuedNum", coupon.get("issuedNum").getAsInt() + 1);
            arr("customerCoupons").add(obj("uuid", newId("cc"), "customerUuid", str(user, "uuid"), "couponUuid", str(coupon, "uuid"),
                    "storeUuid", str(coupon, "storeUuid"), "couponTypeName", str(coupon, "couponTypeName"),
                    "denomination", str(coupon, "denomination"), "couCondition", str(coupon, "couCondition"),
                    "startTime", str(coupon, "startTime"), "endTime", str(coupon, "endTime"), "state", "0"));
            return ok();
        }));
        ops.put("toOrderConfirm", auth((c, user) -> {
            List<JsonObject> lines = new ArrayList<>();
            String ids = c.p("productAndAttrIds");
            for (String item : ids == null ? new String[0] : ids.split(",")) {
                String[] parts = item.split("_", 3);
                JsonObject line = parts.length == 3 ? line(user, parts[1], parts[2]) : null;
                if (line == null) {
                    return err("1", "the cart has changed, please choose again");
                }
                lines.add(line);
            }
            if (lines.isEmpty()) {
                return err("1", "please choose the products");
            }
            JsonObject checkout = mine("checkouts", user);
            if (checkout == null) {
                checkout = obj("customerUuid", str(user, "uuid"));
                arr("checkouts").add(checkout);
            }
            checkout.addProperty("lines", ids);
            return confirm(user, lines, null, c.p("chooseId"));
        }));
        ops.put("fastbuy", auth((c, user) -> {
            JsonObject line = buyNowLine(c.p("productUuid"), c.p("skuNo"), c.num("number", 0), c.p("productPromotion"));
            if (line == null) {
                return err("1", "this product cannot be bought now");
            }
            JsonObject choice = obj("nowPromotion", c.p("promotionUuid"), "nowCouponId", c.p("couponId"),
                    "offlineCouponNo", c.p("offlinecouponno"));
            List<JsonObject> lines = new ArrayList<>();
            lines.add(line);
            return confirm(user, lines, choice, c.p("chooseId"));
        }));
        ops.put("chooseProductPromotion", auth((c, user) -> {
            JsonObject promotion = find("promotions", "promotionUuid", c.p("promotionId"));
            for (JsonObject line : all("cart")) {
                if (str(user, "uuid").equals(str(line, "customerUuid")) && str(line, "skuNo").equals(c.p("attrId"))
                        && promotion != null && str(line, "productUuid").equals(str(promotion, "productUuid"))) {
                    line.addProperty("nowPromotion", str(promotion, "promotionUuid"));
                    return ok();
                }
            }
            return err("1", "this promotion does not apply");
        }));
        ops.put("chooseStorePromotion", auth((c, user) -> {
            JsonObject promotion = find("promotions", "promotionUuid", c.p("promotionId"));
            if (promotion == null || !"store".equals(str(promotion, "scope")) || !str(promotion, "storeUuid").equals(c.p("storeId"))) {
                return err("1", "this promotion does not apply");
            }
            choice(user, c.p("storeId")).addProperty("nowPromotion", c.p("promotionId"));
            return ok();
        }));
        ops.put("useCoupon", auth((c, user) -> {
            String couponId = c.p("couponId");
            String couponNo = c.p("offlinecouponno");
            if (couponId != null && !couponId.isEmpty() && customerCoupon(user, c.p("storeId"), couponId) == null) {
                return err("1", "this coupon cannot be used");
            }
            if (couponNo != null && !couponNo.isEmpty() && offlineCoupon(couponNo) == null) {
                return err("1", "this coupon number cannot be used");
            }
            if (offlineCoupon(couponNo) != null && !str(offlineCoupon(couponNo), "storeUuid").equals(c.p("storeId"))) {
                return err("1", "this coupon number is for another store");
            }
            put(choice(user, c.p("storeId")), "nowCouponId", couponId, "offlineCouponNo", couponNo);
            return ok();
        }));
        ops.put("checkCouponDetail", auth((c, user) -> {
            JsonObject coupon = offlineCoupon(c.p("couponDetailNo"));
            if (coupon == null) {
                return err("1", "this coupon number cannot be used");
            }
            for (String productUuid : String.valueOf(c.p("productUuids")).split(",")) {
                if (!str(coupon, "storeUuid").equals(str(find("products", "productUuid", productUuid), "storeUuid"))) {
                    return err("1", "this coupon number is for another store");
                }
            }
            if (money(c.p("totalMoney")).compareTo(money(str(coupon, "couCondition"))) < 0) {
                return err("1", "the order does not reach this coupon's amount");
            }
            return ok();
        }));
        ops.put("saveOrder", auth((c, user) -> {
            JsonObject address = address(user, c.p("chooseAreaId"));
            JsonObject checkout = mine("checkouts", user);
            if (address == null) {
                return err("1", "please choose the delivery address");
            }
            List<JsonObject> lines = new ArrayList<>();
            for (String item : checkout == null ? new String[0] : str(checkout, "lines").split(",")) {
                String[] parts = item.split("_", 3);
                JsonObject line = parts.length == 3 ? line(user, parts[1], parts[2]) : null;
                if (line == null) {
                    return err("1", "the cart has changed, please confirm the order again");
                }
                lines.add(line);
            }
            String groupId = newId("pay");
            BigDecimal paid = BigDecimal.ZERO;
            List<JsonObject> orders = new ArrayList<>();
            for (JsonElement e : JsonParser.parseString(c.p("cartManagerList")).getAsJsonArray()) {
                JsonObject store = e.getAsJsonObject();
                List<JsonObject> storeLines = new ArrayList<>();
                for (JsonObject line : lines) {
                    if (str(line, "storeUuid").equals(str(store, "storeUuid"))) {
                        storeLines.add(line);
                    }
                }
                String fault = storeLines.isEmpty() ? "the cart has changed, please confirm the order again" : stockFault(storeLines);
                if (fault != null) {
                    return err("1", fault);
                }
                JsonObject order = order(user, str(store, "storeUuid"), storeLines, choice(user, str(store, "storeUuid")), address,
                        invoice(store), str(store, "storeNote"), c.p("invitationCode"), groupId);
                orders.add(order);
                paid = paid.add(money(str(order, "payMoney")));
            }
            if (orders.isEmpty()) {
                return err("1", "please choose the products");
            }
            for (JsonObject order : orders) {
                place(user, order);
                for (JsonObject line : lines) {
                    if (str(line, "storeUuid").equals(str(order, "storeUuid"))) {
                        arr("cart").remove(line);
                    }
                }
                arr("cartStores").remove(mine("cartStores", user, "storeUuid", str(order, "storeUuid")));
            }
            return ok("payOrderId", groupId, "signOrderInfo", "", "orderPrice", text(paid));
        }));
        ops.put("saveOrderForFastBuy", auth((c, user) -> {
            JsonObject address = address(user, c.p("chooseAreaId"));
            if (address == null) {
                return err("1", "please choose the delivery address");
            }
            JsonObject promotions = json(c.p("productPromotions"));
            JsonObject line = buyNowLine(c.p("productUuid"), c.p("skuNo"), c.num("number", 0),
                    promotions == null ? null : str(promotions, c.p("skuNo")));
            if (line == null) {
                return err("1", "this product cannot be bought now");
            }
            List<JsonObject> lines = new ArrayList<>();
            lines.add(line);
            String fault = stockFault(lines);
            if (fault != null) {
                return err("1", fault);
            }
            JsonObject store = json(str(json(c.p("cartStore")), str(line, "storeUuid")));
            store = store == null ? new JsonObject() : store;
            JsonObject choice = obj("nowPromotion", str(store, "storePromotionUuid"), "nowCouponId", str(store, "nowCouponId"),
                    "offlineCouponNo", str(store, "offlineCouponNo"));
            String groupId = newId("pay");
            JsonObject order = order(user, str(line, "storeUuid"), lines, choice, address, invoice(store), str(store, "storeNote"),
                    c.p("invitationCode"), groupId);
            place(user, order);
            return ok("payOrderId", groupId, "signOrderInfo", "", "orderPrice", str(order, "payMoney"));
        }));
        ops.put("generateAllinPayOrder", auth((c, user) -> {
            List<JsonObject> orders = orders(user, c.p("orderId"));
            BigDecimal total = BigDecimal.ZERO;
            for (JsonObject order : orders) {
                if (!"1".equals(str(order, "state"))) {
                    return err("1", "this order has no payment due");
                }
                total = total.add(money(str(order, "payMoney")));
            }
            if (orders.isEmpty()) {
                return err("1", "no such order");
            }
            String id = c.p("orderId");
            String payData;
            if ("22".equals(c.p("payType"))) {
                payData = GSON.toJson(obj("payinfo", "mallpay://pay?orderId=" + id + "&amount=" + text(total)));
            } else if ("30".equals(c.p("payType"))) {
                payData = GSON.toJson(obj("weixinstr", GSON.toJson(obj("appid", "YOUR_WECHAT_APP_ID", "partnerid", "stand-in",
                        "prepayid", id, "noncestr", newId("n"), "timestamp", String.valueOf(System.currentTimeMillis() / 1000),
                        "sign", "stand-in"))));
            } else if ("20".equals(c.p("payType"))) {
                payData = "orderId=" + id + "&amount=" + text(total);
            } else {
                return err("1", "this way of paying is not offered");
            }
            return ok("payData", payData);
        }));
        ops.put("getOrderDetail", auth((c, user) -> {
            List<JsonObject> orders = orders(user, c.p("orderUuid"));
            if (orders.isEmpty()) {
                return err("1", "no such order");
            }
            JsonObject o = orders.get(0);
            JsonObject main = obj();
            for (String key : new String[] {"uuid", "orderId", "orderTime", "state", "commentState", "payMoney",
                    "totalMoney", "affixation", "note", "storeUuid", "storeName", "customerUuid"}) {
                main.add(key, o.get(key));
            }
            main.addProperty("orderStatusName", OrderOps.stateName(o));
            return ok("orderMainModel", main, "detailList", o.get("detailList"), "discountList", o.get("discountList"),
                    "orderMainAddressModel", o.get("address"), "invoice", o.get("invoice"));
        }));
    }

    // ---- the cart ----

    /** The cart as getCart answers it: carts {cartStore_<store>: store, cart_<store>: [lines]} and a showcase. */
    static JsonObject cart(JsonObject user) {
        Map<String, JsonArray> byStore = new LinkedHashMap<>();
        for (JsonObject line : all("cart")) {
            if (str(user, "uuid").equals(str(line, "customerUuid"))) {
                byStore.computeIfAbsent(str(line, "storeUuid"), k -> new JsonArray()).add(cartLine(line));
            }
        }
        JsonObject carts = new JsonObject();
        for (Map.Entry<String, JsonArray> e : byStore.entrySet()) {
            JsonObject store = find("stores", "storeUuid", e.getKey());
            JsonArray coupons = new JsonArray();
            for (JsonObject coupon : all("coupons")) {
                if (e.getKey().equals(str(coupon, "storeUuid")) && "1".equals(str(coupon, "delFlag"))
                        && coupon.get("issuedNum").getAsInt() < coupon.get("canIssuedNum").getAsInt()) {
                    coupons.add(coupon);
                }
            }
            JsonArray promotions = new JsonArray();
            for (JsonObject p : all("promotions")) {
                if (e.getKey().equals(str(p, "storeUuid")) && "store".equals(str(p, "scope"))) {
                    promotions.add(p);
                }
            }
            carts.add("cartStore_" + e.getKey(), obj("storeUuid", e.getKey(), "storeName", str(store, "storeName"),
                    "couponList", coupons, "couponCount", String.valueOf(coupons.size()), "promotions", promotions));
            carts.add("cart_" + e.getKey(), e.getValue());
        }
        JsonArray showcase = new JsonArray();
        for (JsonObject p : CatalogOps.onSaleBySales()) {
            showcase.add(CatalogOps.brief(p));
        }
        return ok("carts", carts, "cart_productWindow", showcase);
    }

    /** A cart line as the cart shows it (ShopCarModel). */
    static JsonObject cartLine(JsonObject line) {
        JsonObject p = find("products", "productUuid", str(line, "productUuid"));
        JsonObject sku = sku(p, str(line, "skuNo"));
        BigDecimal price = money(str(sku, "price"));
        return obj("productId", str(p, "productUuid"), "productName", str(p, "productName"),
                "productImgUrl", str(p, "smallImageUrl"), "attrIds", str(line, "skuNo"), "attrValues", attrValues(p, sku),
                "buyNum", str(line, "buyNum"), "stock", str(sku, "stock"), "marketPrice", str(p, "marketPrice"),
                "promotionPrice", text(price), "totalPrice", text(price.multiply(new BigDecimal(str(line, "buyNum")))));
    }

    /** The customer's cart line of that product and SKU, or null. */
    static JsonObject line(JsonObject user, String productUuid, String skuNo) {
        for (JsonObject line : all("cart")) {
            if (str(user, "uuid").equals(str(line, "customerUuid")) && str(line, "productUuid").equals(productUuid)
                    && str(line, "skuNo").equals(skuNo)) {
                return line;
            }
        }
        return null;
    }

    /** A line for a product bought at once, not kept in the cart, or null when it cannot be bought. */
    static JsonObject buyNowLine(String productUuid, String skuNo, int number, String promotion) {
        JsonObject p = find("products", "productUuid", productUuid);
        if (p == null || !CatalogOps.onSale(p) || sku(p, skuNo) == null || number <= 0) {
            return null;
        }
        return obj("productUuid", productUuid, "skuNo", skuNo, "buyNum", number, "storeUuid", str(p, "storeUuid"),
                "nowPromotion", promotion);
    }

    static JsonObject sku(JsonObject p, String skuNo) {
        for (JsonElement s : p.getAsJsonArray("skus")) {
            if (str(s.getAsJsonObject(), "skuNo").equals(skuNo)) {
                return s.getAsJsonObject();
            }
        }
        return null;
    }

    static int stockOf(JsonObject line) {
        return sku(find("products", "productUuid", str(line, "productUuid")), str(line, "skuNo")).get("stock").getAsInt();
    }

    static String stockFault(List<JsonObject> lines) {
        for (JsonObject line : lines) {
            if (line.get("buyNum").getAsInt() > stockOf(line)) {
                return str(find("products", "productUuid", str(line, "productUuid")), "productName") + ": not enough stock";
            }
        }
        return null;
    }

    /** The SKU's specification as {name, value} pairs ("Colour", "Red"). */
    static JsonArray attrValues(JsonObject p, JsonObject sku) {
        JsonArray out = new JsonArray();
        for (String uuid : str(sku, "specUuids").split("-")) {
            for (JsonElement g : p.getAsJsonArray("selectAttrValues")) {
                for (JsonElement v : g.getAsJsonObject().getAsJsonArray("values")) {
                    if (uuid.equals(str(v.getAsJsonObject(), "valueUuid"))) {
                        out.add(obj("name", str(g.getAsJsonObject(), "attributeName"), "valueUuid", uuid,
                                "value", str(v.getAsJsonObject(), "value")));
                    }
                }
            }
        }
        return out;
    }

    // ---- the order confirmation ----

    /** The customer's choices for a store (made when first asked for). */
    static JsonObject choice(JsonObject user, String storeUuid) {
        JsonObject choice = mine("cartStores", user, "storeUuid", storeUuid);
        if (choice == null) {
            choice = obj("customerUuid", str(user, "uuid"), "storeUuid", storeUuid);
            arr("cartStores").add(choice);
        }
        return choice;
    }

    /** The confirmation: one CartManagerModel per store, the address and the totals. */
    static JsonObject confirm(JsonObject user, List<JsonObject> lines, JsonObject fixedChoice, String chooseId) {
        Map<String, List<JsonObject>> byStore = new LinkedHashMap<>();
        for (JsonObject line : lines) {
            byStore.computeIfAbsent(str(line, "storeUuid"), k -> new ArrayList<>()).add(line);
        }
        JsonArray stores = new JsonArray();
        BigDecimal products = BigDecimal.ZERO;
        BigDecimal pay = BigDecimal.ZERO;
        for (Map.Entry<String, List<JsonObject>> e : byStore.entrySet()) {
            JsonObject store = storeTotals(user, e.getKey(), e.getValue(), fixedChoice != null ? fixedChoice : choice(user, e.getKey()));
            products = products.add(money(str(store, "productTotal")));
            pay = pay.add(money(str(store, "totalMoney")));
            store.remove("productTotal");
            stores.add(store);
        }
        return ok("cartManagerList", stores, "choosedAddress", address(user, chooseId), "productTotalMoney", text(products),
                "orderTotalMoney", text(pay), "totalAffix", "0");
    }

    /** One store of the confirmation (CartManagerModel) with its lines priced and its choices applied. */
    static JsonObject storeTotals(JsonObject user, String storeUuid, List<JsonObject> lines, JsonObject choice) {
        JsonObject store = find("stores", "storeUuid", storeUuid);
        JsonArray details = new JsonArray();
        BigDecimal total = BigDecimal.ZERO;
        for (JsonObject line : lines) {
            JsonObject p = find("products", "productUuid", str(line, "productUuid"));
            JsonObject sku = sku(p, str(line, "skuNo"));
            JsonArray suitable = new JsonArray();
            BigDecimal price = money(str(sku, "price"));
            String now = "";
            for (JsonObject promotion : all("promotions")) {
                if (str(p, "productUuid").equals(str(promotion, "productUuid"))) {
                    suitable.add(obj("promotionUuid", str(promotion, "promotionUuid"), "promotionName", str(promotion, "promotionName")));
                    if (str(promotion, "promotionUuid").equals(str(line, "nowPromotion"))) {
                        now = str(promotion, "promotionUuid");
                        price = price.multiply(money(str(promotion, "rate"))).setScale(2, RoundingMode.HALF_UP);
                    }
                }
            }
            total = total.add(price.multiply(new BigDecimal(str(line, "buyNum"))));
            details.add(obj("productUuid", str(p, "productUuid"), "productName", str(p, "productName"),
                    "productImg", str(p, "smallImageUrl"), "attrAndValue", str(line, "skuNo"), "attrValues", attrValues(p, sku),
                    "buyNum", str(line, "buyNum"), "nowPrice", text(price), "nowPromotion", now, "sutibleList", suitable,
                    "productGiftList", new JsonArray(), "couponTypeGiftList", new JsonArray()));
        }
        JsonArray storePromotions = new JsonArray();
        BigDecimal reduce = BigDecimal.ZERO;
        String nowPromotion = "";
        for (JsonObject promotion : all("promotions")) {
            if (storeUuid.equals(str(promotion, "storeUuid")) && "store".equals(str(promotion, "scope"))) {
                storePromotions.add(obj("promotionUuid", str(promotion, "promotionUuid"), "promotionName", str(promotion, "promotionName")));
                if (str(promotion, "promotionUuid").equals(str(choice, "nowPromotion"))
                        && total.compareTo(money(str(promotion, "condition"))) >= 0) {
                    nowPromotion = str(promotion, "promotionUuid");
                    reduce = money(str(promotion, "reduceMoney"));
                }
            }
        }
        JsonArray coupons = new JsonArray();
        BigDecimal couponReduce = BigDecimal.ZERO;
        String nowCoupon = "";
        for (JsonObject coupon : all("customerCoupons")) {
            if (customerCoupon(user, storeUuid, str(coupon, "uuid")) == coupon) {
                coupons.add(obj("uuid", str(coupon, "uuid"), "couponTypeName", str(coupon, "couponTypeName")));
                if (str(coupon, "uuid").equals(str(choice, "nowCouponId")) && total.compareTo(money(str(coupon, "couCondition"))) >= 0) {
                    nowCoupon = str(coupon, "uuid");
                    couponReduce = money(str(coupon, "denomination"));
                }
            }
        }
        JsonObject offline = offlineCoupon(str(choice, "offlineCouponNo"));
        BigDecimal offlineReduce = offline != null && storeUuid.equals(str(offline, "storeUuid"))
                && total.compareTo(money(str(offline, "couCondition"))) >= 0 ? money(str(offline, "denomination")) : BigDecimal.ZERO;
        BigDecimal pay = total.subtract(reduce).subtract(couponReduce).subtract(offlineReduce).max(BigDecimal.ZERO);
        return obj("uuid", storeUuid, "storeUuid", storeUuid, "storeName", str(store, "storeName"), "storeLogo", str(store, "logoPath"),
                "detailModelList", details, "storePromotionsList", storePromotions, "couponList", coupons,
                "nowPromotion", nowPromotion, "nowCouponId", nowCoupon, "offlineCouponNo", offlineReduce.signum() > 0 ? str(offline, "couponNo") : "",
                "reduceMoney", text(reduce), "couponReduceMoney", text(couponReduce), "offlineCouponReduceMoney", text(offlineReduce),
                "productTotal", text(total), "totalMoney", text(pay), "affix", "0", "canUseIntegral", str(user, "jf"),
                "invoiceCate", db.get("invoiceContents"), "invoiceContent", db.get("invoiceContents"));
    }

    /** The customer's unused coupon of that store, or null. */
    static JsonObject customerCoupon(JsonObject user, String storeUuid, String uuid) {
        JsonObject coupon = mine("customerCoupons", user, "uuid", uuid);
        return coupon != null && "0".equals(str(coupon, "state")) && str(coupon, "storeUuid").equals(storeUuid) ? coupon : null;
    }

    /** The unused offline coupon of that number, or null. */
    static JsonObject offlineCoupon(String couponNo) {
        JsonObject coupon = find("offlineCoupons", "couponNo", couponNo);
        return coupon != null && "0".equals(str(coupon, "state")) ? coupon : null;
    }

    /** The customer's address of that uuid, or (none asked for) the default one, else the first; or null. */
    static JsonObject address(JsonObject user, String uuid) {
        JsonObject first = null;
        for (JsonObject a : all("consignees")) {
            if (str(user, "uuid").equals(str(a, "customerUuid"))) {
                if (uuid != null && !uuid.isEmpty() ? uuid.equals(str(a, "uuid")) : "1".equals(str(a, "isDefault"))) {
                    return a;
                }
                first = first == null && (uuid == null || uuid.isEmpty()) ? a : first;
            }
        }
        return first;
    }

    // ---- placing the order ----

    static JsonObject invoice(JsonObject store) {
        return obj("invoiceType", str(store, "invoiceTypec"), "invoiceCate", str(store, "invoiceCatec"),
                "invoiceTitle", str(store, "invoiceTitlec"), "invoiceContent", str(store, "invoiceContentc"));
    }

    /** A new unpaid order of one store (not yet kept). */
    static JsonObject order(JsonObject user, String storeUuid, List<JsonObject> lines, JsonObject choice, JsonObject address,
                            JsonObject invoice, String note, String invitationCode, String groupId) {
        JsonObject totals = storeTotals(user, storeUuid, lines, choice);
        JsonArray details = new JsonArray();
        for (JsonElement e : totals.getAsJsonArray("detailModelList")) {
            JsonObject d = e.getAsJsonObject();
            JsonObject p = find("products", "productUuid", str(d, "productUuid"));
            StringBuilder spec = new StringBuilder();
            for (JsonElement v : d.getAsJsonArray("attrValues")) {
                spec.append(spec.length() > 0 ? " " : "").append(str(v.getAsJsonObject(), "value"));
            }
            details.add(obj("uuid", newId("od"), "productUuid", str(d, "productUuid"), "productName", str(d, "productName"),
                    "productMainImageUrl", str(p, "centerImageUrl"), "specValue", spec.toString(), "skuNo", str(d, "attrAndValue"),
                    "basePrice", str(d, "nowPrice"), "marketPrice", str(p, "marketPrice"), "buyNum", str(d, "buyNum"),
                    "payMoney", text(money(str(d, "nowPrice")).multiply(new BigDecimal(str(d, "buyNum"))))));
        }
        JsonArray discounts = new JsonArray();
        for (String key : new String[] {"reduceMoney", "couponReduceMoney", "offlineCouponReduceMoney"}) {
            if (money(str(totals, key)).signum() > 0) {
                discounts.add(obj("description", "-" + str(totals, key)));
            }
        }
        String address1 = str(address, "provinceName") + str(address, "cityName") + str(address, "regionName") + str(address, "address");
        db.addProperty("lastOrderNo", db.get("lastOrderNo").getAsLong() + 1);
        return obj("uuid", newId("order"), "orderId", "MO" + db.get("lastOrderNo").getAsLong(), "orderGroupUuid", groupId,
                "customerUuid", str(user, "uuid"), "storeUuid", storeUuid, "storeName", str(totals, "storeName"),
                "state", "1", "commentState", "0",
                "orderTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()),
                "payMoney", str(totals, "totalMoney"), "totalMoney", str(totals, "productTotal"), "affixation", str(totals, "affix"),
                "note", note == null ? "" : note, "invitationCode", invitationCode,
                "address", obj("name", str(address, "consignee"), "mobile", str(address, "mobile"), "address", address1),
                "invoice", invoice, "detailList", details, "discountList", discounts,
                "nowCouponId", str(totals, "nowCouponId"), "offlineCouponNo", str(totals, "offlineCouponNo"));
    }

    /** Keeps the order: takes its stock and marks the coupons it used as used. */
    static void place(JsonObject user, JsonObject order) {
        for (JsonElement e : order.getAsJsonArray("detailList")) {
            JsonObject d = e.getAsJsonObject();
            JsonObject sku = sku(find("products", "productUuid", str(d, "productUuid")), str(d, "skuNo"));
            sku.addProperty("stock", sku.get("stock").getAsInt() - Integer.parseInt(str(d, "buyNum")));
        }
        JsonObject coupon = mine("customerCoupons", user, "uuid", str(order, "nowCouponId"));
        if (coupon != null) {
            coupon.addProperty("state", "1");
        }
        JsonObject offline = offlineCoupon(str(order, "offlineCouponNo"));
        if (offline != null) {
            offline.addProperty("state", "1");
        }
        arr("orders").add(order);
    }

    /** The customer's orders whose uuid, number or group (the id the app pays) is that id. */
    static List<JsonObject> orders(JsonObject user, String id) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : all("orders")) {
            if (str(user, "uuid").equals(str(o, "customerUuid")) && id != null
                    && (id.equals(str(o, "uuid")) || id.equals(str(o, "orderId")) || id.equals(str(o, "orderGroupUuid")))) {
                list.add(o);
            }
        }
        return list;
    }

    // ---- small things ----

    static JsonObject mine(String name, JsonObject user) {
        return find(name, "customerUuid", str(user, "uuid"));
    }

    static JsonObject mine(String name, JsonObject user, String key, String value) {
        return ProductOps.mine(name, user, key, value);
    }

    static JsonObject json(String text) {
        try {
            return text == null || text.isEmpty() ? null : JsonParser.parseString(text).getAsJsonObject();
        } catch (RuntimeException e) {
            return null;
        }
    }

    static BigDecimal money(String text) {
        return text == null || text.isEmpty() ? BigDecimal.ZERO : new BigDecimal(text);
    }

    static String text(BigDecimal money) {
        return money.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
