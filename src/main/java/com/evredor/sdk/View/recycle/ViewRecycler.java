package com.evredor.sdk.View.recycle;

import android.annotation.SuppressLint;
import android.os.Build;
import android.util.SparseArray;
import android.view.View;

/**
 * The class which manages recycling views for reuse
 * <p> 
 * Keeps recycled views per view type, keyed by their adapter position.
 */
public class ViewRecycler {
    /**
     * Must be set through setViewTypeCount before views are added or retrieved.
     */
    private int viewTypeCount;
    private SparseArray<View> defaultScrapViews;
    private SparseArray<View>[] scrapViewsByType;
    private View[] activeViews = new View[0];
    private int[] activeViewTypes = new int[0];

    /** 
     * Sets the type count
     * 
     * @param viewTypeCount Number of viewTypes to support caching
     */
    public void setViewTypeCount(int viewTypeCount) {
        if (viewTypeCount < 1) {
            throw new IllegalArgumentException("Can't have a viewTypeCount < 1");
        }
        //noinspection unchecked
        SparseArray<View>[] scrap = new SparseArray[viewTypeCount];
        for (int i = 0; i < viewTypeCount; i++) {
            scrap[i] = new SparseArray<View>();
        }
        this.viewTypeCount = viewTypeCount;
        // Pile 0 doubles as the default pile used when there is a single view type.
        defaultScrapViews = scrap[0];
        scrapViewsByType = scrap;
    }

    protected boolean shouldRecycleViewType(int viewType) {
        return viewType >= 0;
    }

    /**
     * Retrieves a view, or null if none was available, from the recycling bin
     * 
     * @param position The adapter position for which the view is needed
     * @param adapterViewType The view type of the position for which the view is needed
     * @return A view or null
     */
    View retrieveFromScrap(int position, int adapterViewType) {
        
        //Special case where adapter ViewType count is one
        if (viewTypeCount == 1) {
            // With one view type, the requested type is ignored.
            return findScrapView(defaultScrapViews, position);
        }
            
        //Check to see if a scrap view for this type is available
        if(adapterViewType >= 0 && adapterViewType < scrapViewsByType.length) {
            return findScrapView(scrapViewsByType[adapterViewType], position);
        }
        return null;
    }

    /**
     * Adds a view to the recycler
     * 
     * @param scrap The view to add
     * @param position The view's position within the adapter
     * @param adapterViewType The view type of the underlying adapter for this position
     */
    @SuppressLint("NewApi")
    void addScrapView(View scrap, int position, int adapterViewType) {
        if (viewTypeCount == 1) {
            // A view already stored at this position is replaced.
            defaultScrapViews.put(position, scrap);
        } else {
            // With several types, adapterViewType must be in 0..viewTypeCount-1, or this throws
            // ArrayIndexOutOfBoundsException.
            scrapViewsByType[adapterViewType].put(position, scrap);
        }
        // Dropping the delegate keeps a recycled view from carrying accessibility behaviour from
        // its previous use.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            scrap.setAccessibilityDelegate(null);
        }
    }

    /**
     * Move all views remaining in activeViews to scrapViews.
     */
    @SuppressLint("NewApi")
    void scrapActiveViews() {
        final View[] activeViews = this.activeViews;
        final int[] activeViewTypes = this.activeViewTypes;
        final boolean multipleScraps = viewTypeCount > 1;

        SparseArray<View> scrapViews = defaultScrapViews;

        for (int i = activeViews.length - 1; i >= 0; i--) {
            final View victim = activeViews[i];
            if (victim != null) {
                int whichScrap = activeViewTypes[i];

                activeViews[i] = null;
                // Each slot is cleared before the type check, so views with negative types are
                // dropped, not scrapped.
                activeViewTypes[i] = -1;

                if (!shouldRecycleViewType(whichScrap)) {
                    continue;
                }

                if (multipleScraps) {
                    scrapViews = scrapViewsByType[whichScrap];
                }
                // The key is the index in activeViews, not an adapter position.
                scrapViews.put(i, victim);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                    victim.setAccessibilityDelegate(null);
                }
            }
        }

        pruneScrapViews();
    }

    /**
     * Makes sure that the size of scrapViews does not exceed the size of activeViews.
     */
    private void pruneScrapViews() {
        final int maxViews = activeViews.length;
        final int viewTypeCount = this.viewTypeCount;
        final SparseArray<View>[] scrapViews = scrapViewsByType;

        //Remove the extra views from the end of each scrap pile
        for (int i = 0; i < viewTypeCount; ++i) {
            final SparseArray<View> scrapPile = scrapViews[i];
            int size = scrapPile.size();
            // For example, 5 entries with a cap of 3 gives 2 extras, removing indices 4 and 3.
            // Zero or negative extras removes nothing.
            final int extras = size - maxViews;
            size--;
            for (int j = 0; j < extras; j++) {
                // SparseArray keys are sorted, so this drops the highest positions. Working from
                // the end keeps the remaining indices valid.
                scrapPile.remove(scrapPile.keyAt(size--));
            }
        }
    }

    /**
     * Prefers the view stored at the exact position. Otherwise it takes the one with the highest
     * key. An empty pile returns null. The returned view is always removed from the pile.
     */
    static View findScrapView(SparseArray<View> scrapViews, int position) {
        final int size = scrapViews.size();
        if (size > 0) {
            View r;
            for (int i = 0; i < size; i++) {
                r = scrapViews.get(scrapViews.keyAt(i));
                final int viewPos = scrapViews.keyAt(i);
                if (viewPos == position) {
                    scrapViews.remove(viewPos);
                    return r;
                }
            }

            int index = size - 1;
            r = scrapViews.valueAt(index);
            scrapViews.remove(scrapViews.keyAt(index));
            return r;
        }
        return null;
    }
}
