package com.evredor.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * Test access to the backend stand-in's state for the main-screen tests: the published app version
 * and a flash sale's items. Each change hands back what undoes it.
 */
public final class SalesState {

    /** Sets the published version code and push kind of app type "2"; answers the old code. */
    public static int publishVersion(int versionCode, String compulsionPush) {
        JsonObject v = MallBackend.find("appVersions", "appType", "2");
        int old = v.get("versionCode").getAsInt();
        v.addProperty("versionCode", versionCode);
        v.addProperty("isCompulsionPush", compulsionPush);
        return old;
    }

    /** Appends n copies of the sale's first item; answers how many items the sale had. */
    public static int addSaleItems(String saleUuid, int n) {
        JsonArray items = MallBackend.find("flashSales", "uuid", saleUuid).getAsJsonArray("items");
        int size = items.size();
        for (int i = 0; i < n; i++) {
            items.add(items.get(0).deepCopy());
        }
        return size;
    }

    /** Cuts the sale's items back to the first size. */
    public static void trimSaleItems(String saleUuid, int size) {
        JsonArray items = MallBackend.find("flashSales", "uuid", saleUuid).getAsJsonArray("items");
        while (items.size() > size) {
            items.remove(items.size() - 1);
        }
    }
}
