/*
 * Lists sale products as showcase rows, each with an image, name, price and a per-row promotion
 * countdown. setProducts stores the list and builds a parallel countdowns list from each product's
 * promotion end time minus server time, without notifying the RecyclerView. onBindViewHolder
 * either starts that row's countdown through the supplied CountdownListener, whose callbacks come
 * back to updateCountdownText and showEnded, or marks the row ended. Buy-button taps go to
 * ShowcaseClickListener and whole-row taps to PositionClickListener, both carrying the bound
 * position.
 */
package com.evredor.jxmall.a.clicks;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.evredor.jxmall.R;
import com.evredor.jxmall.home.viewholder.SpecialLeftHolder;
import com.evredor.jxmall.utils.CountdownHelper;
import com.evredor.jxmall.utils.CountdownItem;
import com.evredor.jxmall.utils.CountdownListener;
import com.evredor.sdk.DataCenter.Sales.Model.SalesProductModel;
import com.evredor.sdk.Network.ImageLoaderHelper;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ShowcaseAdapter extends RecyclerView.Adapter {

    public ShowcaseAdapter(Context context) {
        this.context = context;
    }

    /**
     * Receives the row position, which is also the index into products.
     */
    public interface OnItemClickListener extends View.OnClickListener {
        void onItemClick(View view, int position);
    }

    private Context context;
    /**
     * May be null; buy-button taps are then ignored.
     */
    OnItemClickListener clickListener;

    /**
     * Only the most recently bound holder; each bind overwrites it.
     */
    private SpecialLeftHolder holder;

    private List<SalesProductModel> products = new ArrayList<>();
    private CountdownListener countdownListener;
    /**
     * Parallel to products: entry i is the countdown for product i, rebuilt only in setProducts.
     */
    List<CountdownItem> countdowns = new ArrayList<>();

    @Override
    public int getItemViewType(int position) {
        // Every position is its own view type, so a holder is never reused for a different
        // position.
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SpecialLeftHolder(LayoutInflater.from(context).inflate(R.layout.item_special_showcase_produce_list, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        holder = (SpecialLeftHolder) viewHolder;
        // Assumes the position is within products, which getItemCount keeps true while the list is
        // unchanged between count and bind.
        SalesProductModel item = products.get(position);

        ImageLoaderHelper.getInstance().displayImageNoCheck(item.getProductImage(),
                holder.getItemImage());
        holder.getItemName().setText(item.getProductName());

        holder.getItemPrice().setText("￥" + item.getProductPrice());
        final View itemView = holder.itemView;
        // Looked up by the same index as the product, so the countdown matches the row shown.
        final CountdownItem countdownItem = getCountdownAt(position);
        // A positive remainder starts a live countdown; zero or negative greys out the buy button
        // and cancels any countdown still bound to this recycled view.
        if (countdownItem.millisLeft > 0) {
            bindCountdown(position, countdownItem, itemView);
        } else {
            showExpired(position, countdownItem, itemView);
        }

        // sepView is visible on every row; even positions (0, 2, 4) also show the left separator
        // and odd ones hide it.
        if (position % 2 == 0) {
            holder.getSepView().setVisibility(View.VISIBLE);
            holder.getSepLeftView().setVisibility(View.VISIBLE);
        } else {
            holder.getSepView().setVisibility(View.VISIBLE);
            holder.getSepLeftView().setVisibility(View.GONE);
        }
        // Both listeners keep the bind-time position, so they must be reattached on each bind.
        holder.getBuyButton().setOnClickListener(new ShowcaseClickListener(this, position));
        holder.getShowcaseLayout().setOnClickListener(new PositionClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives zero rows.
        return products != null && products.size() > 0 ? products.size() : 0;
    }

    public OnItemClickListener getClickListener() {
        return clickListener;
    }

    public void setClickListener(OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public List<SalesProductModel> getProducts() {
        return products;
    }

    public void setProducts(List<SalesProductModel> products) {
        this.products = products;
        // initialize countdown items
        countdowns.clear();
        if (products != null && !products.isEmpty()) {
            for (SalesProductModel s : products) {
                CountdownItem countdownItem = new CountdownItem();
                countdownItem.interval = 1;
                // Example: an end 3,600,000 ms after server time gives one hour left. A null or
                // unparseable string becomes 0, so if both fail the remainder is 0 and the row
                // shows ended.
                countdownItem.millisLeft = parseTime(s.getPromotionEndTime()) - parseTime(s.getCurrentSysTime());
                countdowns.add(countdownItem);
            }
        }
    }

    /**
     * Only the full yyyy-MM-dd HH:mm:ss pattern is accepted, in the default time zone and locale,
     * so a date-only string fails here and yields 0. Null returns 0 at once, and a parse failure
     * returns 0 after the stack trace is printed.
     */
    private long parseTime(String strDate) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long time = 0;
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

    /**
     * Returns null for a negative position or one past the end of countdowns.
     */
    public CountdownItem getCountdownAt(int position) {
        if (position >= 0 && countdowns != null && countdowns.size() > position) {
            return countdowns.get(position);
        }
        return null;
    }

    /**
     * Nothing starts while countdownListener is null; the callback carries this row's position and
     * item.
     */
    private void bindCountdown(int pos, CountdownItem countdownItem, final View view) {
        CountdownHelper.CountdownCallback listener = new ItemActionListener(this, pos, countdownItem);
        if (countdownListener != null) {
            countdownListener.start(view, countdownItem.millisLeft, countdownItem.interval, listener);
        }
    }

    /**
     * Writes the remaining time as 剩余:HH:MM:SS. Example: 3,661,000 ms gives 3,661 s, shown as
     * 01:01:01.
     */
    final void updateCountdownText(int pos, View view, long millisUntilFinished, long interval) {
        TextView tvCountdown = (TextView) view.findViewById(R.id.tv_special_left_item_time);
        long seconds = millisUntilFinished / 1000;
        long s = Math.abs(seconds) % 60;
        long m = Math.abs(seconds) / 60 % 60;
        long h = Math.abs(seconds) / 60 / 60;
        tvCountdown.setText("剩余:" + formatTwoDigits(h) + ":" + formatTwoDigits(m) + ":" + formatTwoDigits(s));
    }

    /**
     * Besides the ended text, this greys the buy button and relabels it, so finished rows look the
     * same as rows bound already expired.
     */
    final void showEnded(int pos, View view) {
        TextView tvTime = (TextView) view.findViewById(R.id.tv_special_left_item_time);
        Button button = (Button) view.findViewById(R.id.btn_special_left_item_buy);
        button.setBackgroundResource(R.drawable.shape_login_ring_full_gray);
        button.setText("已结束");
        tvTime.setText("结束");
    }

    /**
     * Cancels the listener's countdown on this view first, since a recycled view may still have
     * one running from its previous row.
     */
    private void showExpired(int pos, CountdownItem countdownItem, View view) {
        if (countdownListener != null) {
            countdownListener.cancel(view);
        }

        TextView tvTime = (TextView) view.findViewById(R.id.tv_special_left_item_time);
        Button button = (Button) view.findViewById(R.id.btn_special_left_item_buy);
        button.setBackgroundResource(R.drawable.shape_login_ring_full_gray);
        button.setText("已结束");
        tvTime.setText("结束");
    }

    /**
     * Setting the same listener again does nothing; a different one rebinds every row so visible
     * rows restart their countdowns with it.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public void setCountdownListener(CountdownListener countdownListener) {
        if (!objectsEqual(this.countdownListener, countdownListener)) {
            this.countdownListener = countdownListener;
            notifyDataSetChanged();
        }
    }

    /**
     * Null-safe equality: two nulls are equal, and otherwise a's equals decides.
     */
    public static boolean objectsEqual(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    /**
     * Pads to at least two digits: 7 gives "07" and 100 gives "100".
     */
    public static String formatTwoDigits(double num) {
        DecimalFormat decimalFormat = new DecimalFormat("00");
        return decimalFormat.format(num);
    }

}
