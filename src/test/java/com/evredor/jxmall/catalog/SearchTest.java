/*
 * Drives SearchActivity through search(), which focuses the box, types a keyword and fires the
 * keyboard's search action. Product searches are checked by the intent they start for
 * ProductListActivity, read with next. Search history is checked across separate activity
 * instances, so what one instance stores must be visible to the next. Store searches, switched on
 * with cb_dianpu, show their results inside the same activity and are awaited with waitUntil.
 */
package com.evredor.jxmall.catalog;

import static com.evredor.jxmall.catalog.Screens.count;
import static com.evredor.jxmall.catalog.Screens.open;
import static com.evredor.jxmall.catalog.Screens.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.evredor.jxmall.AppTest;
import com.evredor.jxmall.R;
import com.evredor.jxmall.activity.goods.ProductListActivity;
import com.evredor.jxmall.activity.goods.SearchActivity;
import com.evredor.jxmall.activity.store.StoreHomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Searching products by keyword, the search history, and searching stores by name. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest extends AppTest {

    static void search(SearchActivity search, String keyword) {
        EditText edit = (EditText) search.findViewById(R.id.search_edit);
        // the tap into the box focuses it (Robolectric keeps the activity's focus apart)
        edit.requestFocus();
        shadowOf(search).setCurrentFocus(edit);
        edit.setText(keyword);
        // onEditorAction with IME_ACTION_SEARCH reaches the activity's editor-action listener just
        // as the keyboard's search key would.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    static ViewGroup history(SearchActivity search) {
        return (ViewGroup) search.findViewById(R.id.history_fgv);
    }

    @Test
    public void aKeywordListsItsProducts() throws Exception {
        SearchActivity search = open(SearchActivity.class);
        // The keyword has spaces around it, and the extra holds "shirt", so it is trimmed before
        // sending.
        search(search, "  shirt ");
        Intent intent = next(search);
        assertEquals(ProductListActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("shirt", intent.getStringExtra("search_key"));

        // A separate list is opened with the same extra to show that the hand-off yields the two
        // shirt products.
        ProductListActivity list = open(ProductListActivity.class, "search_key", "shirt");
        RecyclerView products = (RecyclerView) list.findViewById(R.id.rv_product_show);
        waitUntil(() -> count(products) == 2);
    }

    @Test
    public void historyIsKeptReusedAndCleared() throws Exception {
        SearchActivity first = open(SearchActivity.class);
        assertEquals(0, history(first).getChildCount());
        search(first, "knife");
        // Searching blank text starts nothing: the first next returns the "knife" intent and the
        // second is null. The single chip seen later shows it is not stored either.
        search(first, "   ");
        next(first);
        assertNull(next(first));

        SearchActivity again = open(SearchActivity.class);
        // A new instance shows the history stored by the first one.
        assertEquals(1, history(again).getChildCount());
        TextView chip = (TextView) history(again).getChildAt(0);
        assertEquals("knife", chip.getText().toString());
        // Tapping a chip searches again with its text.
        chip.performClick();
        assertEquals("knife", next(again).getStringExtra("search_key"));

        again.findViewById(R.id.search_delete).performClick();
        // Clearing is awaited and then shows no_search. A fresh instance also has no chips, so
        // clearing reaches the stored history too.
        waitUntil(() -> history(again).getChildCount() == 0);
        assertEquals(View.VISIBLE, again.findViewById(R.id.no_search).getVisibility());
        assertEquals(0, history(open(SearchActivity.class)).getChildCount());
    }

    @Test
    public void storesAreFoundByNameAndOneOpens() throws Exception {
        SearchActivity search = open(SearchActivity.class);
        // Switches to store search; results appear in rcv_dianpu_result and no intent is started.
        search.findViewById(R.id.cb_dianpu).performClick();
        search(search, "nowhere");
        // "nowhere" matches no store, so tv_search_store_none shows.
        waitUntil(() -> search.findViewById(R.id.tv_search_store_none).getVisibility() == View.VISIBLE);

        // "north" matches exactly one store by name, and the empty notice is hidden again.
        search(search, "north");
        RecyclerView stores = (RecyclerView) search.findViewById(R.id.rcv_dianpu_result);
        waitUntil(() -> count(stores) == 1);
        assertEquals(View.GONE, search.findViewById(R.id.tv_search_store_none).getVisibility());
        assertEquals("Northwind Outfitters", text(row(stores, 0), R.id.tv_dianpu_name));

        // Opening a store passes its id, s1, as store_id.
        row(stores, 0).performClick();
        Intent store = next(search);
        assertEquals(StoreHomeActivity.class.getName(), store.getComponent().getClassName());
        assertEquals("s1", store.getStringExtra("store_id"));

        // A miss after a hit empties the same list rather than leaving the old rows.
        search(search, "nowhere");
        waitUntil(() -> search.findViewById(R.id.tv_search_store_none).getVisibility() == View.VISIBLE);
        assertEquals(0, count(stores));
    }
}
