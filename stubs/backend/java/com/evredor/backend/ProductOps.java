// Stand-in for the shop server's product-page operations (part of MallBackend, which see): adding a
// product or a bundle to the cart, product and store favourites, a product's reviews with their
// filters, a product's bundles, the wap site's address (shares and customer service), and the
// product page's promotions and flash-sale times (seed "promotions", "flashSales").
// Records kept: cart lines in arr("cart") {uuid, customerUuid, productUuid, skuNo, buyNum, storeUuid,
// groupId (lines added together as one bundle)}, one line per customer and SKU (adding again adds to
// buyNum); arr("productFavorites") {uuid, customerUuid, productUuid}; arr("storeFavorites") {uuid,
// customerUuid, storeUuid}. Reviews are arr("appraises") (ProductAppraiseContent, with productUuid);
// a product's bundles are its "groupList" in seed.json (groupName, subProducts: main item first).
package com.evredor.backend;

import static com.evredor.backend.MallBackend.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class ProductOps {

    static void register(Map<String, Op> ops) {
        ops.put("addCart", auth((c, user) -> {
            JsonObject p = find("products", "productUuid", c.p("productUuid"));
            int num = c.num("buyNum", 0);
            if (p == null || !CatalogOps.onSale(p)) {
                return err("1", "this product is not on sale");
            }
            if (num <= 0) {
                return err("1", "please enter the quantity");
            }
            String fault = addLine(user, p, c.p("attrIds"), num, null);
            return fault == null ? ok() : err("1", fault);
        }));
        ops.put("addGroupProductTocart", auth((c, user) -> {
            String list = c.p("productUuidAndSkuNoIdArr");
            String groupId = newId("grp");
            List<JsonObject[]> lines = new ArrayList<>();
            for (String item : list == null ? new String[0] : list.split("\\|")) {
                JsonObject[] line = productAndSku(item);
                if (line == null) {
                    return err("1", "this bundle is not on sale");
                }
                lines.add(line);
            }
            if (lines.size() < 2) {
                return err("1", "please choose the bundle's products");
            }
            for (JsonObject[] line : lines) {
                if (line[1].get("stock").getAsInt() < c.num("buyNum", 1)) {
                    return err("1", str(line[0], "productName") + ": not enough stock");
                }
            }
            for (JsonObject[] line : lines) {
                addLine(user, line[0], str(line[1], "skuNo"), c.num("buyNum", 1), groupId);
            }
            return ok();
        }));
        ops.put("addProductFavorite", auth((c, user) -> {
            JsonObject p = find("products", "productUuid", c.p("productUuid"));
            if (p == null) {
                return err("1", "no such product");
            }
            JsonObject fav = mine("productFavorites", user, "productUuid", c.p("productUuid"));
            boolean first = fav == null;
            if (first) {
                fav = obj("uuid", newId("pf"), "customerUuid", str(user, "uuid"), "productUuid", c.p("productUuid"));
                arr("productFavorites").add(fav);
            }
            return ok("uuid", str(fav, "uuid"), "isFirstFavorite", first ? "1" : "0");
        }));
        ops.put("deleteProductFavorite", auth((c, user) -> remove("productFavorites", user, c.p("productFavoriteUuid"))));
        ops.put("addStoreFavorite", auth((c, user) -> {
            if (find("stores", "storeUuid", c.p("storeUuid")) == null) {
                return err("1", "no such store");
            }
            JsonObject fav = mine("storeFavorites", user, "storeUuid", c.p("storeUuid"));
            boolean first = fav == null;
            if (first) {
                fav = obj("uuid", newId("sf"), "customerUuid", str(user, "uuid"), "storeUuid", c.p("storeUuid"));
                arr("storeFavorites").add(fav);
            }
            return ok("uuid", str(fav, "uuid"), "isFirstFavorite", first ? "1" : "0");
        }));
        ops.put("deleteStoreFavorite", auth((c, user) -> remove("storeFavorites", user, c.p("storeFavoriteUuid"))));
        ops.put("getComments", ProductOps::comments);
        ops.put("getProductGroup", c -> {
            JsonObject p = find("products", "productUuid", c.p("mainProductUuid"));
            if (p == null) {
                return err("1", "no such product");
            }
            return ok("groupList", p.has("groupList") ? p.get("groupList") : new JsonArray());
        });
        ops.put("getWapSiteUrl", c -> ok("wapSiteUrl", base + "/wap/"));
        // the product page also lists the promotions (seed "promotions") of the product and of its store
        Op page = ops.get("getProductDetailPage");
        ops.put("getProductDetailPage", c -> {
            JsonObject out = page.call(c);
            JsonObject d = out.getAsJsonObject("productDetailInfo");
            if (d != null) {
                put(d, "productPromotions", promotions("product", "productUuid", str(d, "productUuid")),
                        "storePromotions", promotions("store", "storeUuid", str(d, "storeUuid")));
                // opened from a flash sale (promotionUuid = the sale): its times and the sale price
                JsonObject sale = find("flashSales", "uuid", c.p("promotionUuid"));
                for (JsonElement item : sale == null ? new JsonArray() : sale.getAsJsonArray("items")) {
                    if (str(d, "productUuid").equals(str(item.getAsJsonObject(), "productUuid"))) {
                        put(d, "startTime", str(sale, "beginTime"), "endTime", str(sale, "endTime"),
                                "shopPrice", str(item.getAsJsonObject(), "price"));
                    }
                }
            }
            return out;
        });
    }

    static JsonArray promotions(String scope, String key, String value) {
        JsonArray list = new JsonArray();
        for (JsonObject pm : all("promotions")) {
            if (scope.equals(str(pm, "scope")) && value != null && value.equals(str(pm, key))) {
                list.add(obj("promotionId", str(pm, "promotionUuid"), "name", str(pm, "promotionName")));
            }
        }
        return list;
    }

    /** Adds num of the product's SKU to the customer's cart; answers why not, or null. */
    static String addLine(JsonObject user, JsonObject p, String skuNo, int num, String groupId) {
        JsonObject sku = null;
        for (JsonElement s : p.getAsJsonArray("skus")) {
            sku = skuNo != null && skuNo.equals(str(s.getAsJsonObject(), "skuNo")) ? s.getAsJsonObject() : sku;
        }
        if (sku == null) {
            return "please choose the specification";
        }
        JsonObject line = null;
        for (JsonObject l : all("cart")) {
            if (str(user, "uuid").equals(str(l, "customerUuid")) && skuNo.equals(str(l, "skuNo"))
                    && (groupId == null ? l.get("groupId") == null : false)) {
                line = l;
            }
        }
        int had = line == null ? 0 : line.get("buyNum").getAsInt();
        if (had + num > sku.get("stock").getAsInt()) {
            return "not enough stock";
        }
        if (line == null) {
            line = obj("uuid", newId("cart"), "customerUuid", str(user, "uuid"), "productUuid", str(p, "productUuid"),
                    "skuNo", skuNo, "storeUuid", str(p, "storeUuid"));
            if (groupId != null) {
                line.addProperty("groupId", groupId);
            }
            arr("cart").add(line);
        }
        line.addProperty("buyNum", had + num);
        return null;
    }

    /** "productUuid-skuNo" as the bundle screen joins them: the product and its SKU, or null. */
    static JsonObject[] productAndSku(String item) {
        for (JsonObject p : all("products")) {
            String id = str(p, "productUuid");
            if (item.startsWith(id + "-") && CatalogOps.onSale(p)) {
                for (JsonElement s : p.getAsJsonArray("skus")) {
                    if (item.substring(id.length() + 1).equals(str(s.getAsJsonObject(), "skuNo"))) {
                        return new JsonObject[] {p, s.getAsJsonObject()};
                    }
                }
            }
        }
        return null;
    }

    /** The customer's record of the array whose key has that value, or null. */
    static JsonObject mine(String name, JsonObject user, String key, String value) {
        for (JsonObject o : all(name)) {
            if (str(user, "uuid").equals(str(o, "customerUuid")) && value != null && value.equals(str(o, key))) {
                return o;
            }
        }
        return null;
    }

    static JsonObject remove(String name, JsonObject user, String uuid) {
        JsonObject fav = mine(name, user, "uuid", uuid);
        if (fav == null) {
            return err("1", "this favourite does not exist");
        }
        arr(name).remove(fav);
        return ok();
    }

    /** Filter type: none or 0 all, 1 good (4-5 stars), 2 middle (3), 3 bad (1-2), 4 with pictures. */
    static JsonObject comments(Call c) {
        String id = c.p("productUuid");
        List<JsonObject> list = new ArrayList<>();
        int good = 0, middle = 0, bad = 0, pics = 0, all = 0;
        for (JsonObject a : all("appraises")) {
            if (!id.equals(str(a, "productUuid"))) {
                continue;
            }
            double score = Double.parseDouble(str(a.getAsJsonObject("productAppraise"), "appScore"));
            int kind = score >= 4 ? 1 : score >= 3 ? 2 : 3;
            boolean hasPics = a.has("picList") && a.getAsJsonArray("picList").size() > 0;
            all++;
            good += kind == 1 ? 1 : 0;
            middle += kind == 2 ? 1 : 0;
            bad += kind == 3 ? 1 : 0;
            pics += hasPics ? 1 : 0;
            String type = c.p("type");
            if (type == null || type.equals("0") || type.equals(String.valueOf(kind)) || (type.equals("4") && hasPics)) {
                list.add(a);
            }
        }
        return page(ok("allCount", String.valueOf(all), "goodCount", String.valueOf(good), "middleCount", String.valueOf(middle),
                "badCount", String.valueOf(bad), "picCount", String.valueOf(pics)), "list", list, c);
    }
}
