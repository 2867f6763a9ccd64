// Stand-in for the shop server's store operations (part of MallBackend, which see): a store's home
// page, its information, its products (search, sort, category), its categories and coupons, and the
// recommended stores. A store in seed.json has its banner and ad pictures ("banner", "ad"), opening
// hours and service phone; its products are the on-sale products with its storeUuid, newest by
// "shelveTime". Favourites are ProductOps' arr("storeFavorites"); coupons are seed "coupons".
package com.evredor.backend;

import static com.evredor.backend.MallBackend.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

final class StoreOps {

    static void register(Map<String, Op> ops) {
        ops.put("getStoreIndex", c -> {
            JsonObject store = find("stores", "storeUuid", c.p("storeUuid"));
            if (store == null) {
                return err("1", "no such store");
            }
            JsonArray window = new JsonArray();
            JsonArray hot = new JsonArray();
            for (JsonObject p : products(store)) {
                window.add(CatalogOps.brief(p));
            }
            List<JsonObject> bySales = products(store);
            bySales.sort(Comparator.comparingInt((JsonObject p) -> Integer.parseInt(str(p, "saleCount"))).reversed());
            for (JsonObject p : bySales.subList(0, Math.min(4, bySales.size()))) {
                hot.add(CatalogOps.brief(p));
            }
            return ok("storeInfo", info(store, c.user()), "store_banner", store.get("banner"), "store_ad", store.get("ad"),
                    "store_productWindow", window, "store_hotProductWindow", hot);
        });
        ops.put("getStroeInfo", c -> {
            JsonObject store = find("stores", "storeUuid", c.p("storeUuid"));
            return store == null ? err("1", "no such store") : ok("storeInfo", info(store, c.user()));
        });
        ops.put("storeSearch", c -> {
            JsonObject store = find("stores", "storeUuid", c.p("storeUuid"));
            if (store == null) {
                return err("1", "no such store");
            }
            String key = c.p("searchKey");
            String cat = c.p("categoryUuid");
            List<JsonObject> hits = new ArrayList<>();
            for (JsonObject p : products(store)) {
                if ((key == null || str(p, "productName").toLowerCase().contains(key.toLowerCase()))
                        && (cat == null || cat.equals(str(p, "categoryUuid")))) {
                    hits.add(p);
                }
            }
            // sort type "1" is from the highest (most sold, newest, dearest), "2" from the lowest
            Comparator<JsonObject> order = "mount".equals(c.p("sortBy")) ? Comparator.comparingInt(p -> Integer.parseInt(str(p, "saleCount")))
                    : "price".equals(c.p("sortBy")) ? Comparator.comparingDouble(CatalogOps::price)
                    : "shelveTime".equals(c.p("sortBy")) ? Comparator.comparing(p -> String.valueOf(str(p, "shelveTime"))) : null;
            if (order != null) {
                hits.sort("2".equals(c.p("sortType")) ? order : order.reversed());
            }
            List<JsonObject> briefs = new ArrayList<>();
            for (JsonObject p : hits) {
                briefs.add(CatalogOps.brief(p));
            }
            return page(ok(), "products", briefs, c);
        });
        ops.put("getStoreCategory", c -> {
            JsonObject store = find("stores", "storeUuid", c.p("storeUuid"));
            if (store == null) {
                return err("1", "no such store");
            }
            JsonArray cates = new JsonArray();
            for (JsonObject p : products(store)) {
                JsonObject sub = CatalogOps.category(str(p, "categoryUuid"))[1];
                CatalogOps.addOnce(cates, obj("uuid", str(sub, "uuid"), "categoryName", str(sub, "categoryName"), "storeUuid", str(store, "storeUuid")));
            }
            return ok("categorys", cates);
        });
        ops.put("getStoreCoupons", c -> {
            List<JsonObject> coupons = new ArrayList<>();
            for (JsonObject coupon : all("coupons")) {
                if (str(coupon, "storeUuid").equals(c.p("storeUuid")) && "1".equals(str(coupon, "delFlag"))
                        && coupon.get("issuedNum").getAsInt() < coupon.get("canIssuedNum").getAsInt()) {
                    coupons.add(coupon);
                }
            }
            return page(ok(), "coupons", coupons, c);
        });
        ops.put("getStoreGroom", c -> {
            List<JsonObject> stores = new ArrayList<>();
            for (JsonObject store : all("stores")) {
                JsonArray list = new JsonArray();
                for (JsonObject p : products(store)) {
                    if (list.size() < 3) {
                        list.add(obj("uuid", str(p, "productUuid"), "imageUrl", str(p, "centerImageUrl"), "price", str(p, "shopPrice")));
                    }
                }
                stores.add(put(store.deepCopy(), "productList", list));
            }
            return page(ok(), "storeList", stores, c);
        });
        // the store home page counts a removal as done only when the server says "成功"
        Op delete = ops.get("deleteStoreFavorite");
        ops.put("deleteStoreFavorite", c -> {
            JsonObject out = delete.call(c);
            if ("0".equals(str(out, "return_code"))) {
                out.addProperty("message", "成功");
            }
            return out;
        });
    }

    /** The store's products on sale, newest first. */
    static List<JsonObject> products(JsonObject store) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject p : all("products")) {
            if (str(store, "storeUuid").equals(str(p, "storeUuid")) && CatalogOps.onSale(p)) {
                list.add(p);
            }
        }
        list.sort(Comparator.comparing((JsonObject p) -> String.valueOf(str(p, "shelveTime"))).reversed());
        return list;
    }

    /** StoreInfoModel: the store, its counts, and whether this customer has it among the favourites. */
    static JsonObject info(JsonObject store, JsonObject user) {
        int sold = 0;
        for (JsonObject p : products(store)) {
            sold += Integer.parseInt(str(p, "saleCount"));
        }
        String id = str(store, "storeUuid");
        JsonObject fav = user == null ? null : ProductOps.mine("storeFavorites", user, "storeUuid", id);
        return obj("storeUuid", id, "storeName", str(store, "storeName"), "logo", str(store, "logoPath"),
                "storeScore", str(store, "storeScore"), "productCount", String.valueOf(products(store).size()),
                "favoriteCount", String.valueOf(count("storeFavorites", "storeUuid", id)), "saleCount", String.valueOf(sold),
                "customerService", str(store, "customerService"), "openTime", str(store, "openTime"),
                "companyIntroduct", str(store, "companyIntroduct"), "favoriteState", fav == null ? "0" : "1",
                "storeFavoriteUuid", fav == null ? null : str(fav, "uuid"));
    }
}
