// Stand-in for the shop server's flash-sale operations (part of MallBackend, which see): the
// flash-sale landing page (slides, an ad, the first products on sale and the list of sales with
// their times) and one sale's products, paged. Sales in seed.json ("flashSales") name their
// products and sale prices; the server's clock gives currentSysTime, so countdowns run from now.
package com.evredor.backend;

import static com.evredor.backend.MallBackend.*;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

final class SalesOps {

    static void register(Map<String, Op> ops) {
        ops.put("getTMIndex", c -> tmIndex());
        ops.put("getTMProduct", c -> {
            JsonObject sale = find("flashSales", "uuid", c.p("promotionUuid"));
            return sale == null ? err("1", "no such sale") : page(ok(), "products", products(sale), c);
        });
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static boolean running(JsonObject sale) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(str(sale, "endTime")).after(new Date());
        } catch (ParseException e) {
            return false;
        }
    }

    /** A sale's products as the sale lists show them (SalesProductModel's names). */
    static List<JsonObject> products(JsonObject sale) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : sale.getAsJsonArray("items")) {
            JsonObject item = e.getAsJsonObject();
            JsonObject p = find("products", "productUuid", str(item, "productUuid"));
            if (p != null && CatalogOps.onSale(p)) {
                list.add(obj("productUuid", str(p, "productUuid"), "productName", str(p, "productName"),
                        "productImage", str(p, "centerImageUrl"), "productPrice", str(item, "price"),
                        "promotionUuid", str(sale, "uuid"), "promotionEndTime", str(sale, "endTime"),
                        "currentSysTime", now()));
            }
        }
        return list;
    }

    static JsonObject tmIndex() {
        JsonObject out = ok();
        for (Map.Entry<String, JsonElement> e : db.getAsJsonObject("flashSaleHome").entrySet()) {
            out.add(e.getKey(), e.getValue());
        }
        List<JsonObject> window = new ArrayList<>();
        List<JsonObject> sales = new ArrayList<>();
        for (JsonObject sale : all("flashSales")) {
            if (running(sale)) {
                for (JsonObject p : products(sale)) {
                    if (window.size() < 3) {
                        window.add(p);
                    }
                }
            }
            sales.add(obj("uuid", str(sale, "uuid"), "promotionName", str(sale, "promotionName"),
                    "iconUrl", str(sale, "iconUrl"), "beginTime", str(sale, "beginTime"),
                    "endTime", str(sale, "endTime"), "currenSysTime", now()));
        }
        put(out, "flashSaleProductWindow", window, "flashSalePromotionWindow", sales);
        return out;
    }
}
