/*
 * Reads the whole region list once per process into a static JSONArray. Every query is then a
 * linear scan for entries whose parent equals the code asked for. Provinces, cities and areas all
 * use the same scan; only the parent code differs.
 */
package com.evredor.sdk.data;

import android.content.Context;

import com.evredor.sdk.model.Region;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Provinces, their cities and the cities' areas for the address editor, from the bundled
 * assets/regions.json: a list of {code, name, parent}, where parent is the enclosing region's
 * code ("" for a province).
 */
public class RegionDataHelper {

    private static final String ASSET = "regions.json";

    /**
     * Null until the first successful parse; a failed read leaves it null, so the next call tries
     * again.
     */
    private static JSONArray regions;

    public static List<Region> getProvinces(Context context) {
        return children(context, "");
    }

    public static List<Region> getCities(Context context, String provinceCode) {
        return children(context, provinceCode);
    }

    public static List<Region> getAreas(Context context, String cityCode) {
        return children(context, cityCode);
    }

    private static List<Region> children(Context context, String parentCode) {
        List<Region> list = new ArrayList<Region>();
        try {
            if (regions == null) {
                InputStream in = context.getAssets().open(ASSET);
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int len;
                // Copies the asset in 4 KB chunks until read returns -1 at the end of the stream.
                while ((len = in.read(buffer)) != -1) {
                    bytes.write(buffer, 0, len);
                }
                in.close();
                regions = new JSONArray(bytes.toString("UTF-8"));
            }
            for (int i = 0; i < regions.length(); i++) {
                JSONObject region = regions.getJSONObject(i);
                // An entry missing a parent, code or name throws, and the catch returns the
                // regions matched before that point.
                if (region.getString("parent").equals(parentCode)) {
                    list.add(new Region(region.getString("code"), region.getString("name")));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }
}
