/*
 * Builds an image carousel. The constructor inflates a Banner and keeps the context and inflater.
 * setBannerItems then turns each BannerItem into a clickable ImageView and hands the list to a
 * pager adapter. The setters return the builder so calls can be chained. getBannerView gives out
 * the finished Banner. Every method depends on the fields set in the constructor, so the builder
 * must be constructed with a usable Context first.
 */
package com.evredor.jxmall.fragment;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.evredor.jxmall.R;
import com.evredor.jxmall.model.BannerItem;
import com.evredor.sdk.Network.ImageLoaderHelper;
import com.evredor.sdk.UIKit.component.Banner;

import java.util.ArrayList;

@Deprecated
public class BannerBuilder {
    Context context;
    private LayoutInflater inflater;
    private Banner banner;

    public BannerBuilder setBannerItems(BannerItem[] items) {
        // A null or empty array leaves the banner's current adapter and indicator colours
        // untouched, and the builder is still returned.
        if(items != null && items.length > 0) {
            ArrayList<View> bannerItems = new ArrayList<>();
            for (BannerItem bannerItem : items) {
                // Inflated without a parent; the adapter adds the view to the pager later.
                ImageView imageView = (ImageView) inflater.inflate(R.layout.banneritem, null);
                // The placeholder is set before the loader call, so the page shows it until
                // ImageLoaderHelper puts the remote image in place.
                imageView.setImageResource(R.mipmap.placeholder_banner);
                ImageLoaderHelper.getInstance().displayImageNoCheck(bannerItem.getImageUrl(), imageView);
                imageView.setOnClickListener(new BannerItemClickListener(this,bannerItem));

                bannerItems.add(imageView);
            }

            // A new adapter on each call replaces every earlier page rather than appending to it.
            banner.setAdapter(new BannerPagerAdapter(bannerItems));

            // Not every banner layout has an indicator, so the focus colours are applied only when
            // one exists.
            if (banner.getIndicator() != null) {
                banner.getIndicator().setFocusColor(context.getResources().getColor(R.color.banner_focus_color));
                banner.getIndicator().setUnfocusColor(context.getResources().getColor(R.color.banner_unfocus_color));
            }
        }
        return this;
    }

    public BannerBuilder setBannerHeight(float height, int unit) {
        // applyDimension converts the value in the given unit to pixels, and the cast truncates.
        // For example, 150 with COMPLEX_UNIT_DIP on a density of 2.0 gives 300 px. The banner has
        // no layout params until it is placed in a parent, so call this only after adding the
        // view.
        banner.getLayoutParams().height = (int) TypedValue
                .applyDimension(unit
                        , height, context.getResources().getDisplayMetrics());

        banner.invalidate();
        return this;
    }

    public BannerBuilder setAutoScrollEnabled(boolean enabled) {
        banner.setAutoScroll(enabled);
        return this;
    }

    public View getBannerView() {
        return banner;
    }

    /**
     * Sets the context, inflater and banner that every other method uses.
     */
    public BannerBuilder(Context context) {
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        banner = (Banner) inflater.inflate(R.layout.component_imagebanner, null);
    }

    /**
     * Serves a fixed list of prebuilt views, one per banner item, instead of creating pages on
     * demand.
     */
    class BannerPagerAdapter extends PagerAdapter {
        private ArrayList<View> items = new ArrayList<View>();

        public BannerPagerAdapter(ArrayList<View> items) {
            this.items = items;
        }

        @Override
        public int getCount() {
            return this.items.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page object is its view, so identity comparison is enough.
            return view == object;
        }

        @Override
        public int getItemPosition(Object object) {
            // Returning POSITION_NONE makes the pager treat every page as changed on
            // notifyDataSetChanged and rebuild it.
            return POSITION_NONE;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View item = items.get(position);
            // The same view object comes back each time its position is instantiated. Removing it
            // first avoids adding a view that still has a parent.
            container.removeView(item);
            container.addView(item);

            return item;
        }

        // removes the page view from the container
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) (object));
        }
    }
}
