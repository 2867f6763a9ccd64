package com.evredor.sdk.View.recycle;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

/**
 * A PagerAdapter that recycles its page views through a {@link ViewRecycler}.
 */
public abstract class RecyclingPagerAdapter extends PagerAdapter {
    
    /** represents an invalid item view type */
    final static int ITEM_VIEW_TYPE_IGNORE = -1;

    private final ViewRecycler recycleBin;

    /**
     * Constructor
     */
    public RecyclingPagerAdapter() {
        // getViewTypeCount runs inside the constructor, before subclass fields are initialised.
        // Overrides must return a constant of at least 1, or setViewTypeCount throws.
        this(new ViewRecycler());
    }

    /**
     * Constructor
     */
    RecyclingPagerAdapter(final ViewRecycler viewRecycler) {
        this.recycleBin = viewRecycler;

        recycleBin.setViewTypeCount(getViewTypeCount());
    }

    @Override
    public void notifyDataSetChanged() {
        // Active views are scrapped before the pager is notified and rebuilds its pages.
        recycleBin.scrapActiveViews();
        super.notifyDataSetChanged();
    }

    @Override
    public final Object instantiateItem(final ViewGroup container, final int position) {
        final int adapterViewType = getItemViewType(position);

        // Only ask the recycler for a view when the view type is not ignored
        final View recycleView = adapterViewType != ITEM_VIEW_TYPE_IGNORE ? recycleBin
                .retrieveFromScrap(position,
                        adapterViewType) : null;
        
        //Get the view from the Adapter including a possible recycled view
        final View view = getView(position, recycleView, container);

        // Add view to the container
        container.addView(view);

        // The view itself is the page key, which is why isViewFromObject compares by identity.
        return view;
    }

    @Override
    public final void destroyItem(final ViewGroup container, final int position, final Object object) {
        final View view = (View) object;
        
        // The view is detached before scrapping, so it can be re-added when reused.
        container.removeView(view);
        
        // The type is looked up again at destroy time. It must match what this position returned
        // at instantiate time, or the view lands in the wrong pile.
        final int adapterViewType = getItemViewType(position);
        if (adapterViewType != ITEM_VIEW_TYPE_IGNORE) {
            //Save the view to be recycled
            recycleBin.addScrapView(view, position, adapterViewType);
        }
    }

    @Override
    public final boolean isViewFromObject(final View view, final Object object) {
        return view == object;
    }

    /**
     * Return the TOTAL number of view types in the list.  If the adapter item of position 0
     * returns view type of 0, and position 1 returns a view type of 1.  This method should
     * return 2 meaning the view types 0 and 1.
     *
     * @return A positive integer
     */
    public int getViewTypeCount() {
        return 1;
    }

    /**
     * Implement in order to let the ViewRecycler know which views to recycle and which should be filtered from
     * recycling. <b>Default implementation returns 0.<b>
     *
     * @param position The item position for which a view is needed
     * @return The id of the view to be recycled, -1 if the item view type should be ignored
     */
    public int getItemViewType(int position) {
        return 0;
    }

    /**
     * Returns a View for the specified location in the adapter
     * @param index The index of the item within the list
     * @param recycleView The recycled view for use
     * @param container The parent ViewGroup
     * @return A View representing the adapter position 
     */
    public abstract View getView(int index, View recycleView, ViewGroup container);
}
