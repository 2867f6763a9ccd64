package com.evredor.jxmall.aftersales;

import static com.evredor.jxmall.AppTest.signIn;
import static com.evredor.jxmall.AppTest.waitUntil;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import com.evredor.backend.AfterSalesState;
import com.evredor.backend.CartState;
import com.evredor.jxmall.R;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.lzy.imagepicker.bean.ImageItem;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/** What the after-sales tests share: u1 signed in with no orders or requests, forms, pictures, list rows. */
final class AfterSales {

    static void ready() throws Exception {
        signIn();
        CartState.reset();
        AfterSalesState.reset();
    }

    /** A model of the app's from a backend record, as the app's parser reads it. */
    static <T> T model(JsonElement record, Class<T> type) {
        return new Gson().fromJson(record, type);
    }

    /** The first row of the list host's lists that shows the button, once one does. */
    static View firstRow(Activity list, int button) throws Exception {
        View[] found = new View[1];
        waitUntil(() -> {
            for (View rows : views(list.getWindow().getDecorView(), R.id.refund_cycle_view, new ArrayList<>())) {
                rows.measure(0, 0);
                rows.layout(0, 0, 1080, 1920);
                View first = ((ViewGroup) rows).getChildAt(0);
                if (first != null && first.findViewById(button).getVisibility() == View.VISIBLE) {
                    found[0] = first;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    static ArrayList<View> views(View root, int id, ArrayList<View> into) {
        if (root.getId() == id) {
            into.add(root);
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                views(((ViewGroup) root).getChildAt(i), id, into);
            }
        }
        return into;
    }

    /** Taps the evidence chooser's add area and picks one new picture in the image picker. */
    static void pickPicture(Activity screen) throws Exception {
        screen.findViewById(R.id.rl_after_choose).performClick();
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        File file = File.createTempFile("evidence", ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ImageItem item = new ImageItem();
        item.path = file.getPath();
        ArrayList<ImageItem> picked = new ArrayList<>();
        picked.add(item);
        shadowOf(screen).receiveResult(picker, 1004, new Intent().putExtra("extra_result_items", picked));
    }
}
