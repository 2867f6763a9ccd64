package com.evredor.jxmall.stores;

import static com.evredor.jxmall.AppTest.text;
import static com.evredor.jxmall.AppTest.waitUntil;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.evredor.jxmall.R;
import com.evredor.jxmall.activity.store.StoreHomeActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** What the store tests share: reading screens, a store's home, list rows. */
final class Stores {

    /** The store's home page as the app opens it (extra store_id), once the store has arrived. */
    static StoreHomeActivity openStore(String storeId) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StoreHomeActivity.class).putExtra("store_id", storeId);
        final StoreHomeActivity home = Robolectric.buildActivity(StoreHomeActivity.class, intent).setup().get();
        waitUntil(() -> !text(home, R.id.tv_store_name).isEmpty());
        return home;
    }

    /** The list's rows, once it shows n of them (laid out as the screen lays them out). */
    static RecyclerView rows(Activity screen, int id, int n) throws Exception {
        final RecyclerView list = (RecyclerView) screen.findViewById(id);
        waitUntil(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 480, 4000);
            return list.getAdapter() != null && list.getChildCount() == n;
        });
        return list;
    }
}
