/*
 * Static helpers shared by the catalogue tests. open builds an intent from string extras and runs
 * the activity through setup. count returns a RecyclerView's item count, or 0 while it has no
 * adapter. row lays the list out at a fixed 480×800 pixels so a view holder exists for the asked
 * position.
 */
package com.evredor.jxmall.catalog;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** What the catalogue tests share: opening screens, list rows. */
final class Screens {

    static <T extends Activity> T open(Class<T> type, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        // Extras are read as key/value pairs, and an odd trailing key is dropped. For example
        // ("a","1","b") puts only a=1.
        for (int i = 0; i + 1 < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** The row at position, laid out as the screen shows it. */
    static View row(RecyclerView list, int position) {
        // A first layout at 480×800 gives the list a size. The second layout, after
        // scrollToPosition, binds the holder at that position; without it
        // findViewHolderForAdapterPosition can return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
