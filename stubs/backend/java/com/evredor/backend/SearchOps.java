// Stand-in for the shop server's store search (part of MallBackend, which see): the stores whose name
// holds the key, with the counts the search result rows show (StoreOps.info).
package com.evredor.backend;

import static com.evredor.backend.MallBackend.*;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class SearchOps {

    static void register(Map<String, Op> ops) {
        ops.put("searchStore", c -> {
            String key = String.valueOf(c.p("key")).toLowerCase();
            List<JsonObject> hits = new ArrayList<>();
            for (JsonObject store : all("stores")) {
                if (str(store, "storeName").toLowerCase().contains(key)) {
                    JsonObject info = StoreOps.info(store, null);
                    hits.add(obj("uuid", str(store, "storeUuid"), "storeName", str(store, "storeName"),
                            "storeLogo", str(store, "logoPath"), "favoriteCount", str(info, "favoriteCount"),
                            "saleCount", str(info, "saleCount")));
                }
            }
            return page(ok(), "storeList", hits, c);
        });
    }
}
