/*
 * Drives a RecyclerView screen of sales promotions: a swipeable banner carousel at position 0, a
 * three-product sales block at 1, an optional single banner at 2, then one row per platform sale.
 * Callers fill it through the setters, and setPlatformSales also works out each row's remaining
 * time from the server's end and current times. The three-product block is refreshed by a
 * java.util.Timer whose CountdownTask advances each product's server clock every second and passes
 * hour, minute and second values to the holder's handler through sendCountdownTick. Row countdowns
 * are handed to an external CountdownListener, and setCountdownListener rebinds the list whenever
 * that listener changes.
 */
package com.evredor.jxmall.a.clicks;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evredor.jxmall.R;
import com.evredor.jxmall.a.q.home.MultiScreenViewHolder;
import com.evredor.jxmall.home.viewholder.BannerHolder;
import com.evredor.jxmall.home.viewholder.LocalLifeHolder;
import com.evredor.jxmall.home.viewholder.SpecialListHolder;
import com.evredor.jxmall.utils.CountdownHelper;
import com.evredor.jxmall.utils.CountdownItem;
import com.evredor.jxmall.utils.CountdownListener;
import com.evredor.sdk.DataCenter.Sales.Model.ActionModel;
import com.evredor.sdk.DataCenter.Sales.Model.PlatformSalesModel;
import com.evredor.sdk.DataCenter.Sales.Model.SalesProductModel;
import com.evredor.sdk.Network.ImageLoaderHelper;
import com.evredor.sdk.util.AppInstallChecker;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class SalesBannerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Each constant is both a position and the view type of that position; list rows from position
     * 2 or 3 on get higher view types, and all of those use the default layout.
     */
    public static final int TYPE_CAROUSEL = 0;
    public static final int TYPE_SALES_BANNER = 1;
    public static final int TYPE_SINGLE_BANNER = 2;

    /**
     * A click listener that also receives the tapped position; the adapter only stores it and
     * returns it through the accessors below.
     */
    public interface OnItemClickListener extends View.OnClickListener {
        void onItemClick(View view, int position);
    }

    Context context;
    OnItemClickListener clickListener;

    /**
     * Each of these holds the holder from the most recent bind of its kind and is overwritten on
     * every bind.
     */
    private LocalLifeHolder salesBannerHolder;
    private SpecialListHolder productHolder;
    private BannerHolder singleBannerHolder;

    MultiScreenViewHolder carouselHolder;

    /**
     * These lists start empty, so a bind before any setter finds no data; the setters replace the
     * references themselves.
     */
    List<ActionModel> banners = new ArrayList<>();
    List<SalesProductModel> products = new ArrayList<>();
    List<ActionModel> singleBanners = new ArrayList<>();
    private List<PlatformSalesModel> platformSales = new ArrayList<>();
    /**
     * One entry per platform sale at the same index, rebuilt by setPlatformSales.
     */
    List<CountdownItem> countdowns = new ArrayList<>();
    private RecyclerView.ViewHolder currentHolder;

    /**
     * This is replaced on every startCountdown call, because a cancelled Timer cannot schedule
     * another task.
     */
    Timer timer = new Timer();
    /**
     * When this is null, row countdowns are never started, and expired rows only get their ended
     * label.
     */
    private CountdownListener countdownListener;

    public SalesBannerAdapter(Context context) {
        this.context = context;
    }

    /**
     * Each position is its own view type, so a holder is only ever reused for the same position,
     * and positions above 2 (from 2 when there is no single banner) fall to the default list layout.
     */
    @Override
    public int getItemViewType(int position) {
        // With a single banner, position 2 stays type 2. Without one, position 2 becomes type 3
        // and position 4 becomes 5, so TYPE_SINGLE_BANNER is never returned.
        if (position >= TYPE_SINGLE_BANNER && !hasSingleBanner()) {
            return position + 1;
        }
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is the position, shifted by one from 2 when there is no single banner; passing
        // it through getItemViewType again keeps it in the same case.
        switch (getItemViewType(viewType)) {
            case TYPE_CAROUSEL:
                currentHolder = new MultiScreenViewHolder(LayoutInflater.from(context).inflate(
                        R.layout.view_pub_carousel, parent, false));
                break;
            case TYPE_SALES_BANNER:
                currentHolder = new LocalLifeHolder(LayoutInflater.from(context).inflate(
                        R.layout.special_component_sales_banner, parent, false
                ));
                break;
            case TYPE_SINGLE_BANNER:
                currentHolder = new BannerHolder(LayoutInflater.from(context).inflate(
                        R.layout.special_component_single_banner, parent, false
                ));
                break;
            default:
                currentHolder = new SpecialListHolder(LayoutInflater.from(context).inflate(
                        R.layout.item_special_produce_show_list, parent, false
                ));
                break;
        }
        return currentHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int type = getItemViewType(position);
        switch (type) {
            case TYPE_CAROUSEL: {
                carouselHolder = (MultiScreenViewHolder) holder;
                // The scroller is made at least one screen wide so each page can fill the width.
                carouselHolder.getScroller().setMinimumWidth(AppInstallChecker.getScreenWidth(context));
                carouselHolder.getScreenView().setOnPageChangeListener(new BannerPageListener(this));

                ArrayList<String> urls = new ArrayList<>();
                for (int i = 0; i < banners.size(); i++) {
                    urls.add(banners.get(i).getImageUrl());
                }
                if (urls != null) {
                    // The page count is set to the banner count, and old pages are removed before
                    // new ones are added, so a rebind does not duplicate pages.
                    carouselHolder.getScroller().setNumPages(urls.size());
                    carouselHolder.getScreenView().removeAllViews();
                    for (String url : urls) {
                        View v = createBannerView(url);
                        carouselHolder.getScreenView().addView(v);
                    }
                    carouselHolder.getScreenView().setOnItemClick(new BannerItemClickListener(this));
                }
                break;
            }
            case TYPE_SALES_BANNER: {
                salesBannerHolder = (LocalLifeHolder) holder;
                // With no products nothing is updated and no timer starts; with fewer than three
                // products, the unused slots keep whatever they showed before.
                if (products != null && products.size() > 0) {
                    if (products.size() > 0) {
                        salesBannerHolder.getLimitItemName().setText(products.get(0).getProductName());
                        salesBannerHolder.getLocalLifePrice().setText("￥" + products.get(0).getProductPrice());
                        ImageLoaderHelper.getInstance().displayImageNoCheck(products.get(0).getProductImage(),
                                salesBannerHolder.getLocalLifeImg());
                        salesBannerHolder.getSpecialItemLeft().setOnClickListener(new ProductClickListener0(this));
                    }
                    if (products.size() > 1) {
                        salesBannerHolder.getLocalLifeName1().setText(products.get(1).getProductName());
                        salesBannerHolder.getNonItemPrice().setText("￥" + products.get(1).getProductPrice());
                        ImageLoaderHelper.getInstance().displayImageNoCheck(products.get(1).getProductImage(),
                                salesBannerHolder.getLocalLifeImg1());
                        salesBannerHolder.getRelativeNonTop().setOnClickListener(new ProductClickListener1(this));
                    }
                    if (products.size() > 2) {
                        salesBannerHolder.getLocalLifeName2().setText(products.get(2).getProductName());
                        salesBannerHolder.getNonItemPrice2().setText("￥" + products.get(2).getProductPrice());
                        ImageLoaderHelper.getInstance().displayImageNoCheck(products.get(2).getProductImage(),
                                salesBannerHolder.getLocalLifeImg2());
                        salesBannerHolder.getRelativeTop().setOnClickListener(new ProductClickListener2(this));
                    }

                    // Every bind of this block restarts the timer, and startCountdown cancels the
                    // previous one, so only one CountdownTask runs per adapter.
                    startCountdown(salesBannerHolder);
                }
                break;
            }
            case TYPE_SINGLE_BANNER: {
                singleBannerHolder = (BannerHolder) holder;
                // Only the first single banner is shown; an empty list hides the whole item
                // layout.
                if (singleBanners != null && singleBanners.size() > 0) {
                    singleBannerHolder.getItemLayout().setVisibility(View.VISIBLE);
                    ImageLoaderHelper.getInstance().displayImageNoCheck(singleBanners.get(0).getImageUrl(),
                            singleBannerHolder.getBannerImage());
                    singleBannerHolder.getItemLayout().setOnClickListener(new ActionClickListener(this));
                } else {
                    singleBannerHolder.getItemLayout().setVisibility(View.GONE);
                }

                break;
            }
            default: {
                productHolder = (SpecialListHolder) holder;
                // A null item leaves the image and name as they were in the recycled view.
                PlatformSalesModel item = getPlatformSalesAt(position);
                if (item != null) {
                    ImageLoaderHelper.getInstance().displayImageNoCheck(item.getIconUrl(),
                            productHolder.getItemImage());
                    productHolder.getItemName().setText(item.getPromotionName());
                }

                final View itemView = productHolder.itemView;
                // A positive remaining time hands the row to the countdown listener; zero or
                // negative shows the ended label straight away.
                CountdownItem countdownItem = getCountdownAt(position);
                if (countdownItem.millisLeft > 0) {
                    bindCountdown(position, countdownItem, itemView);
                } else {
                    showExpired(position, countdownItem, itemView);
                }

                // The listener is created with this row's position, so each bind replaces the
                // previous row's listener.
                productHolder.getItemLayout().setOnClickListener(new BannerItemTapListener(this, position));
                break;
            }
        }
    }

    /**
     * Maps an adapter position to a platformSales index by skipping the carousel, the sales block
     * and, if present, the single banner. For example, position 3 gives index 0 with a single
     * banner and index 1 without. Returns null when the index is negative or past the end.
     */
    public PlatformSalesModel getPlatformSalesAt(int position) {
        // skip the header rows above the list
        int pos = position - 2;
        if (singleBanners != null && singleBanners.size() > 0) {
            --pos;
        }

        if (pos >= 0 && platformSales != null && platformSales.size() > pos) {
            return platformSales.get(pos);
        }
        return null;
    }

    /**
     * Uses the same offset as getPlatformSalesAt, so it returns the countdown built for the same
     * sale, or null when out of range.
     */
    public CountdownItem getCountdownAt(int position) {
        int pos = position - 2;
        if (singleBanners != null && singleBanners.size() > 0) {
            --pos;
        }

        if (pos >= 0 && countdowns != null && countdowns.size() > pos) {
            return countdowns.get(pos);
        }
        return null;
    }


    @Override
    public int getItemCount() {
        // 1，广告条；1，产品区域；
        return (platformSales != null ? platformSales.size() : 0) + 2 + (hasSingleBanner() ? 1 : 0);
    }

    /**
     * Decides both the row offset in getPlatformSalesAt and getCountdownAt and whether position 2
     * is the single banner.
     */
    boolean hasSingleBanner() {
        return singleBanners != null && singleBanners.size() > 0;
    }


    /**
     * Inflates one carousel page without a parent and tags it with its image URL; a null URL
     * leaves the page blank and untagged.
     */
    private View createBannerView(String value) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_bannercover_item, null);
        if (value != null) {
            ImageView imageView = (ImageView) view.findViewById(R.id.bannercover_item);
            ImageLoaderHelper.getInstance().displayImageNoCheck(value, imageView);
            view.setTag(value);
        }
        return view;
    }

    public OnItemClickListener getClickListener() {
        return clickListener;
    }

    public void setClickListener(OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public List<ActionModel> getBanners() {
        return banners;
    }

    /**
     * None of these setters notifies the adapter, so the caller has to refresh the list after
     * changing the data.
     */
    public void setBanners(List<ActionModel> banners) {
        this.banners = banners;
    }

    public List<SalesProductModel> getProducts() {
        return products;
    }

    public void setProducts(List<SalesProductModel> products) {
        this.products = products;
    }

    public List<PlatformSalesModel> getPlatformSales() {
        return platformSales;
    }

    /**
     * Besides storing the list, this rebuilds countdowns with a one-for-one entry per sale. For
     * example, an end time of 12:00:00 and a server time of 11:58:30 on the same day give
     * millisLeft 90,000.
     */
    public void setPlatformSales(List<PlatformSalesModel> platformSales) {
        this.platformSales = platformSales;

        // initialize countdown items
        countdowns.clear();
        if (platformSales != null && !platformSales.isEmpty()) {
            for (PlatformSalesModel s : platformSales) {
                CountdownItem countdownItem = new CountdownItem();
                countdownItem.interval = 1;
                // A time that fails to parse counts as 0, so a bad end time makes millisLeft
                // negative and the row shows as ended.
                countdownItem.millisLeft = parseTime(s.getEndTime()) - parseTime(s.getCurrenSysTime());
                countdowns.add(countdownItem);
            }
        }
    }

    public List<ActionModel> getSingleBanners() {
        return singleBanners;
    }

    public void setSingleBanners(List<ActionModel> singleBanners) {
        this.singleBanners = singleBanners;
    }

    /**
     * Converts a server time string to milliseconds since the epoch, read in the device's default
     * time zone.
     */
    private long parseTime(String strDate) {
        SimpleDateFormat formatter;
        String format = "yyyy-MM-dd";
        // A string of exactly ten characters after trimming is read as a date alone. Any other
        // string, including an empty one, is read as date plus time.
        if (TextUtils.isEmpty(strDate) || format.length() != strDate.trim().length()) {
            format += " HH:mm:ss";
            formatter = new SimpleDateFormat(format);
        } else {
            formatter = new SimpleDateFormat(format); //设置时间格式是"年-月-日"
        }
        long time = 0;
        // A null string returns 0 without parsing.
        if (strDate == null) {
            return time;
        }
        try {
            Date date = formatter.parse(strDate); //解析成<code>Date</code>类型的变量;
            time = date.getTime(); //转成时间戳
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return time;
    }

    public void startCountdown(LocalLifeHolder holder) {

        // The old timer is cancelled first so a rebind never leaves two tasks ticking on the same
        // holder.
        timer.cancel();
        timer = new Timer();
        CountdownTask timerTask = new CountdownTask(holder);

        // The task runs at once and then every 1000 ms on the timer's own thread.
        timer.schedule(timerTask, 0, 1000);
    }

    /** Ends the banner countdown; the screen calls it when its list goes away. */
    public void stopCountdown() {
        timer.cancel();
    }

    /**
     * Runs on the timer thread and turns the three slots' remaining times into hour, minute and
     * second values in one message. For example, 3,725,000 ms left becomes 3725 s, that is hour 1,
     * minute 2, second 5; zero or less puts zeros. Slot 0 uses keys hour, minite and second, and
     * slots 1 and 2 add the suffix 1 or 2.
     */
    public void sendCountdownTick(LocalLifeHolder holder) {
        Message message = new Message();
        Bundle bundle = message.getData();
        // CountdownTask stores product 0's promotion end in startTime and its advancing clock in
        // minuteLeft, so this difference is that product's remaining time.
        long temp0 = holder.startTime - holder.minuteLeft;
        if (temp0 > 0) {
            long second = temp0 / 1000;
            long s = Math.abs(second) % 60;
            long m = Math.abs(second) / 60 % 60;
            long h = Math.abs(second) / 60 / 60;

            bundle.putLong("hour", h);
            bundle.putLong("minite", m);
            bundle.putLong("second", s);
        } else {
            bundle.putLong("hour", 0);
            bundle.putLong("minite", 0);
            bundle.putLong("second", 0);
        }

        long temp1 = holder.endTime - holder.secondLeft;
        if (temp1 > 0) {
            long second = temp1 / 1000;
            long s = Math.abs(second) % 60;
            long m = Math.abs(second) / 60 % 60;
            long h = Math.abs(second) / 60 / 60;

            bundle.putLong("hour1", h);
            bundle.putLong("minite1", m);
            bundle.putLong("second1", s);
        } else {
            bundle.putLong("hour1", 0);
            bundle.putLong("minite1", 0);
            bundle.putLong("second1", 0);
        }

        long temp2 = holder.hourLeft - holder.dayLeft;
        if (temp2 > 0) {
            long second = temp2 / 1000;
            long s = Math.abs(second) % 60;
            long m = Math.abs(second) / 60 % 60;
            long h = Math.abs(second) / 60 / 60;

            bundle.putLong("hour2", h);
            bundle.putLong("minite2", m);
            bundle.putLong("second2", s);
        } else {
            bundle.putLong("hour2", 0);
            bundle.putLong("minite2", 0);
            bundle.putLong("second2", 0);
        }

        // Posting through the holder's handler moves the display update off the timer thread.
        holder.countdownHandler.sendMessage(message);
    }

    private void bindCountdown(int pos, CountdownItem countdownItem, final View view) {
        // The callback gets the row position and its countdown item; the listener receives the
        // view, the remaining milliseconds and the interval.
        CountdownHelper.CountdownCallback listener = new CountdownCallbackImpl(this, pos, countdownItem);
        if (countdownListener != null) {
            countdownListener.start(view, countdownItem.millisLeft, countdownItem.interval, listener);
        }
    }

    /**
     * Writes the remaining time under the "剩余:" label as hours, minutes and seconds, with hours
     * not wrapped into days. For example, 90,061,000 ms gives 25:01:01.
     */
    final void updateCountdownText(int pos, View view, long millisUntilFinished, long interval) {
        TextView tvCountdown = (TextView) view.findViewById(R.id.item_spcial_list_time);
        long seconds = millisUntilFinished / 1000;
        long s = Math.abs(seconds) % 60;
        long m = Math.abs(seconds) / 60 % 60;
        long h = Math.abs(seconds) / 60 / 60;
        tvCountdown.setText("剩余:" + formatTwoDigits(h) + ":" + formatTwoDigits(m) + ":" + formatTwoDigits(s));

    }

    /**
     * Writes the same ended label that showExpired uses.
     */
    final void showEnded(int pos, View view) {
        TextView tvTime = (TextView) view.findViewById(R.id.item_spcial_list_time);
        tvTime.setText("结束");
    }

    /**
     * The listener's cancel is called for this view only when a listener is set; the ended label
     * is written in either case.
     */
    private void showExpired(int pos, CountdownItem countdownItem, View view) {
        if (countdownListener != null) {
            countdownListener.cancel(view);
        }

        TextView tvTime = (TextView) view.findViewById(R.id.item_spcial_list_time);
        tvTime.setText("结束");
    }

    public void setCountdownListener(CountdownListener countdownListener) {
        // Only a different listener triggers a full rebind, so rows bound earlier can start their
        // countdowns with it; setting the same listener again does nothing.
        if (!objectsEqual(this.countdownListener, countdownListener)) {
            this.countdownListener = countdownListener;
            notifyDataSetChanged();
        }
    }

    /**
     * Two nulls count as equal; otherwise the first object's equals decides.
     */
    public boolean objectsEqual(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    /**
     * Pads to at least two digits and does not truncate, so 5 gives "05" and 125 gives "125".
     */
    public static String formatTwoDigits(double num) {
        DecimalFormat decimalFormat = new DecimalFormat("00");
        return decimalFormat.format(num);
    }

    /**
     * A new task is made for each startCountdown call and keeps the holder it was started for.
     */
    final class CountdownTask extends TimerTask {

        CountdownTask(LocalLifeHolder holder) {
            this.holder = holder;
        }

        // advances each product's server clock by one second and refreshes the banner countdowns
        @Override
        public void run() {
            // Each of the three slots is checked on its own, so a short product list only updates
            // the slots it has.
            if (products != null && products.size() > 0 && products.get(0) != null) {
                // -1 means the stamp has not been seeded yet. The first tick of each task seeds it
                // from server time if needed and adds nothing, because the task runs with no
                // initial delay; later ticks add a second.
                if (products.get(0).currentSysTimeStamp == -1) {
                    products
                            .get(0).currentSysTimeStamp = parseTime(products.get(0).getCurrentSysTime());
                }
                // The stamp lives on the product model and not on the task, so it keeps counting
                // across timer restarts.
                products.get(0).currentSysTimeStamp += tickMillis;
                holder.startTime = parseTime(products.get(0).getPromotionEndTime());
                holder.minuteLeft = products.get(0).currentSysTimeStamp;
            }

            if (products != null && products.size() > 1 && products.get(1) != null) {
                if (products.get(1).currentSysTimeStamp == -1) {
                    products
                            .get(1).currentSysTimeStamp = parseTime(products.get(1).getCurrentSysTime());
                }
                products.get(1).currentSysTimeStamp += tickMillis;
                holder.endTime = parseTime(products.get(1).getPromotionEndTime());
                holder.secondLeft = products.get(1).currentSysTimeStamp;
            }

            if (products != null && products.size() > 2 && products.get(2) != null) {
                if (products.get(2).currentSysTimeStamp == -1) {
                    products
                            .get(2).currentSysTimeStamp = parseTime(products.get(2).getCurrentSysTime());
                }
                products.get(2).currentSysTimeStamp += tickMillis;
                holder.hourLeft = parseTime(products.get(2).getPromotionEndTime());
                holder.dayLeft = products.get(2).currentSysTimeStamp;
            }
            // From the second run on, each tick advances the clocks by a full second.
            tickMillis = 1000;
            sendCountdownTick(holder);
        }

        LocalLifeHolder holder;
        /**
         * Starts at 0 for each new task, which is why the first run adds nothing.
         */
        long tickMillis;
    }

}
