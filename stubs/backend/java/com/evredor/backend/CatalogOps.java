// Stand-in for the shop server's catalogue operations (part of MallBackend, which see): the home
// feed, categories, brands, product search, the product page and the choice of a specification.
// Products in seed.json carry the product page's fields, their attribute groups (selectAttrValues)
// and their SKUs (skuNo, specUuids = value uuids joined by "-", price, stock).
package com.evredor.backend;

import static com.evredor.backend.MallBackend.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

final class CatalogOps {

    static void register(Map<String, Op> ops) {
        ops.put("getIndex", c -> index());
        ops.put("getFrontCategorys", c -> ok("categoryList", arr("categories")));
        ops.put("getPNames", c -> page(ok(), "pNames", all("brands"), c));
        ops.put("search", CatalogOps::search);
        ops.put("getProductDetailPage", c -> {
            JsonObject p = find("products", "productUuid", c.p("productUuid"));
            return p == null ? err("1", "no such product") : ok("productDetailInfo", detail(p, c.user()));
        });
        ops.put("selectSpec", c -> {
            JsonObject p = find("products", "productUuid", c.p("productUuid"));
            JsonObject sku = p == null ? null : sku(p, c.p("selectUuids"));
            return sku == null ? err("1", "this specification is not sold") : ok("selecSpceData", obj("skuNo", str(sku, "skuNo"),
                    "price", str(sku, "price"), "stock", str(sku, "stock"), "selectUuids", str(sku, "specUuids"),
                    "samllPictureUrl", str(p, "smallImageUrl"), "centerPictureUrl", str(p, "centerImageUrl"),
                    "bigPictureUrl", str(p, "bigImageUrl")));
        });
    }

    static boolean onSale(JsonObject p) {
        return "1".equals(str(p, "state")) && "1".equals(str(p, "delFlag"));
    }

    static double price(JsonObject p) {
        return Double.parseDouble(str(p, "shopPrice"));
    }

    static int stock(JsonObject p) {
        int n = 0;
        for (JsonElement s : p.getAsJsonArray("skus")) {
            n += s.getAsJsonObject().get("stock").getAsInt();
        }
        return n;
    }

    /** The SKU whose value uuids are the given ones, in any order. */
    static JsonObject sku(JsonObject p, String uuids) {
        for (JsonElement s : p.getAsJsonArray("skus")) {
            if (uuids != null && new HashSet<>(Arrays.asList(str(s.getAsJsonObject(), "specUuids").split("-")))
                    .equals(new HashSet<>(Arrays.asList(uuids.split("-"))))) {
                return s.getAsJsonObject();
            }
        }
        return null;
    }

    /** A product as lists and windows show it (the item window's and the product list's names). */
    static JsonObject brief(JsonObject p) {
        return obj("uuid", str(p, "productUuid"), "name", str(p, "productName"), "pic", str(p, "centerImageUrl"),
                "imageUrl", str(p, "centerImageUrl"), "price", str(p, "shopPrice"), "mount", str(p, "saleCount"),
                "saleCount", str(p, "saleCount"), "privilegeTypes", p.get("privilegeTypes"),
                "promotionTypes", p.get("privilegeTypes"), "actionType", "");
    }

    static List<JsonObject> onSaleBySales() {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject p : all("products")) {
            if (onSale(p)) {
                list.add(p);
            }
        }
        list.sort(Comparator.comparingInt((JsonObject p) -> Integer.parseInt(str(p, "saleCount"))).reversed());
        return list;
    }

    static JsonObject index() {
        JsonObject out = ok();
        for (Map.Entry<String, JsonElement> e : db.getAsJsonObject("home").entrySet()) {
            out.add(e.getKey(), e.getValue());
        }
        JsonArray first = new JsonArray();
        JsonArray second = new JsonArray();
        for (JsonObject p : onSaleBySales()) {
            (first.size() < 3 ? first : second).add(brief(p));
        }
        out.add("firstItemWindow", first);
        out.add("secondItemWindow", second);
        out.add("recommendedStore", arr("stores"));
        return out;
    }

    /** Keyword, category (or its parent), price range, "attributeBrand=X&name=value" filters; sort by mount or price. */
    static JsonObject search(Call c) {
        String key = c.p("searchKey");
        String cat = c.p("categoryUuid");
        double from = c.p("startPrice") == null ? 0 : Double.parseDouble(c.p("startPrice"));
        double to = c.p("endPrice") == null ? Double.MAX_VALUE : Double.parseDouble(c.p("endPrice"));
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject p : onSaleBySales()) {
            if ((key == null || (str(p, "productName") + " " + str(p, "brandName")).toLowerCase().contains(key.toLowerCase()))
                    && (cat == null || cat.equals(str(p, "categoryUuid")) || cat.equals(str(category(str(p, "categoryUuid"))[0], "uuid")))
                    && price(p) >= from && price(p) <= to && attrsMatch(p, c.p("attrValue"))) {
                hits.add(p);
            }
        }
        // sort type "1" is from the highest (most sold, dearest), any other from the lowest
        Comparator<JsonObject> order = "mount".equals(c.p("sortBy")) ? Comparator.comparingInt(p -> Integer.parseInt(str(p, "saleCount")))
                : "price".equals(c.p("sortBy")) ? Comparator.comparingDouble(CatalogOps::price) : null;
        if (order != null) {
            hits.sort("1".equals(c.p("sortType")) ? order.reversed() : order);
        }
        List<JsonObject> briefs = new ArrayList<>();
        JsonArray brands = new JsonArray();
        JsonArray cates = new JsonArray();
        JsonArray attrs = new JsonArray();
        double top = 0;
        for (JsonObject p : hits) {
            briefs.add(brief(p));
            addOnce(brands, find("brands", "brandName", str(p, "brandName")));
            addOnce(cates, obj("uuid", str(p, "categoryUuid"), "categoryName", str(category(str(p, "categoryUuid"))[1], "categoryName")));
            for (JsonElement g : p.getAsJsonArray("selectAttrValues")) {
                // one entry per attribute name, with the values of every hit
                JsonObject attr = null;
                for (JsonElement a : attrs) {
                    attr = str(a.getAsJsonObject(), "attributeName").equals(str(g.getAsJsonObject(), "attributeName")) ? a.getAsJsonObject() : attr;
                }
                if (attr == null) {
                    attrs.add(attr = obj("attributeName", str(g.getAsJsonObject(), "attributeName"), "selectedState", 0, "values", new JsonArray()));
                }
                for (JsonElement v : g.getAsJsonObject().getAsJsonArray("values")) {
                    if (!attr.getAsJsonArray("values").contains(v.getAsJsonObject().get("value"))) {
                        attr.getAsJsonArray("values").add(v.getAsJsonObject().get("value"));
                    }
                }
            }
            top = Math.max(top, price(p));
        }
        int step = (int) Math.ceil(top / 30) * 10;
        JsonArray prices = new JsonArray();
        for (int i = 0; step > 0 && i < 3; i++) {
            prices.add(i * step + "-" + (i + 1) * step);
        }
        return page(ok("brands", brands, "subCate", cates, "jsonList", attrs, "catePrices", prices), "products", briefs, c);
    }

    static void addOnce(JsonArray a, JsonObject o) {
        if (o != null && !a.contains(o)) {
            a.add(o);
        }
    }

    static boolean attrsMatch(JsonObject p, String attrValue) {
        for (String pair : attrValue == null ? new String[0] : attrValue.split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length < 2) {
                continue;
            }
            boolean found = kv[0].equals("attributeBrand") && kv[1].equals(str(p, "brandName"));
            for (JsonElement g : p.getAsJsonArray("selectAttrValues")) {
                if (kv[0].equals(str(g.getAsJsonObject(), "attributeName"))) {
                    for (JsonElement v : g.getAsJsonObject().getAsJsonArray("values")) {
                        found |= kv[1].equals(str(v.getAsJsonObject(), "value"));
                    }
                }
            }
            if (!found) {
                return false;
            }
        }
        return true;
    }

    /** The top category and the sub-category of a sub-category uuid (nulls when unknown). */
    static JsonObject[] category(String uuid) {
        for (JsonObject top : all("categories")) {
            for (JsonElement sub : top.getAsJsonArray("subCategoryList")) {
                if (uuid.equals(str(sub.getAsJsonObject(), "uuid"))) {
                    return new JsonObject[] {top, sub.getAsJsonObject()};
                }
            }
        }
        return new JsonObject[2];
    }

    /** The product page: the product with its default SKU, its store, and the customer's favourites. */
    static JsonObject detail(JsonObject p, JsonObject user) {
        JsonObject d = p.deepCopy();
        d.remove("skus");
        JsonObject sku = p.getAsJsonArray("skus").get(0).getAsJsonObject();
        for (JsonElement s : p.getAsJsonArray("skus")) {
            if (s.getAsJsonObject().get("stock").getAsInt() > 0) {
                sku = s.getAsJsonObject();
                break;
            }
        }
        JsonArray spec = new JsonArray();
        for (String uuid : str(sku, "specUuids").split("-")) {
            for (JsonElement g : p.getAsJsonArray("selectAttrValues")) {
                for (JsonElement v : g.getAsJsonObject().getAsJsonArray("values")) {
                    if (uuid.equals(str(v.getAsJsonObject(), "valueUuid"))) {
                        spec.add(obj("valueUuid", uuid, "value", str(v.getAsJsonObject(), "value")));
                    }
                }
            }
        }
        String id = str(p, "productUuid");
        String storeId = str(p, "storeUuid");
        JsonObject store = find("stores", "storeUuid", storeId);
        String uid = user == null ? "" : str(user, "uuid");
        JsonObject fav = null;
        JsonObject storeFav = null;
        for (JsonObject f : all("productFavorites")) {
            fav = uid.equals(str(f, "customerUuid")) && id.equals(str(f, "productUuid")) ? f : fav;
        }
        for (JsonObject f : all("storeFavorites")) {
            storeFav = uid.equals(str(f, "customerUuid")) && storeId.equals(str(f, "storeUuid")) ? f : storeFav;
        }
        int onSale = 0;
        for (JsonObject o : all("products")) {
            onSale += storeId.equals(str(o, "storeUuid")) && onSale(o) ? 1 : 0;
        }
        JsonObject appraise = null;
        for (JsonObject a : all("appraises")) {
            appraise = id.equals(str(a, "productUuid")) ? a : appraise;
        }
        return put(d, "skuNo", str(sku, "skuNo"), "shopPrice", str(sku, "price"),
                "stock", String.valueOf(stock(p)), "attrStock", obj("specModel", spec),
                "storeName", str(store, "storeName"), "logUrl", str(store, "logoPath"), "storeScore", str(store, "storeScore"),
                "storeFavoriteCount", String.valueOf(count("storeFavorites", "storeUuid", storeId)),
                "productCount", String.valueOf(onSale),
                "favoriteCount", String.valueOf(count("productFavorites", "productUuid", id)),
                "hasFavorite", fav == null ? "0" : "1", "productFavoriteUuid", str(fav, "uuid"),
                "hasStoreFavorite", storeFav == null ? "0" : "1", "storeFavoriteUuid", str(storeFav, "uuid"),
                "appCount", String.valueOf(count("appraises", "productUuid", id)), "appraiseInfo", appraise,
                "nowTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
    }
}
