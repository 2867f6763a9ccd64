/*
 * Backs a list with a fixed count of ten rows built from item_after_sales, caching each row's
 * looked-up child views in a holder stored as the row view's tag. The adapter itself is the click
 * listener for three controls in every row. By view id, it forwards each click to a matching
 * AfterSalesActionListener callback, which receives neither the row position nor the view.
 */
package com.evredor.jxmall.aftersales;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evredor.jxmall.R;

public class AfterSalesAdapter extends BaseAdapter implements View.OnClickListener {

    private Context context;
    /**
     * Public and optional; while it is null, clicks on the row controls do nothing.
     */
    public AfterSalesActionListener listener;

    public AfterSalesAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        // The count is fixed and does not depend on any data held here.
        return 10;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AfterSalesViewHolder holder = null;
        // A new row view is inflated and its children are looked up once. Recycled views reuse the
        // holder from their tag, which saves the lookups on later scrolls.
        if(convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_after_sales, null);
            holder = new AfterSalesViewHolder();
            holder.serviceNumText = (TextView) convertView.findViewById(R.id.tv_after_sales_service_num);
            holder.imageView = (ImageView) convertView.findViewById(R.id.img_after_sales_item_img);
            holder.titleText = (TextView) convertView.findViewById(R.id.tv_after_sales_item_title);
            holder.statusText = (TextView) convertView.findViewById(R.id.tv_after_sales_status_content);
            holder.applyDateText = (TextView) convertView.findViewById(R.id.tv_after_sales_apply_date_content);
            holder.cancelApplyText = (TextView) convertView.findViewById(R.id.tv_after_sales_cancel_apply);
            holder.progressText = (TextView) convertView.findViewById(R.id.tv_after_sales_progress);
            holder.centerLayout = (RelativeLayout) convertView.findViewById(R.id.relative_center);
            convertView.setTag(holder);
        } else {
            holder = (AfterSalesViewHolder) convertView.getTag();
        }
        // Set on every call, whether or not the view is new; all three controls share this adapter
        // as their listener.
        holder.cancelApplyText.setOnClickListener(this);
        holder.progressText.setOnClickListener(this);
        holder.centerLayout.setOnClickListener(this);
        return convertView;
    }

    @Override
    public void onClick(View v) {
        // The view id alone picks the callback, so every row's cancel control fires the same
        // onCancelApplyClick with no sign of which row it came from.
        switch (v.getId()) {
            case R.id.tv_after_sales_cancel_apply:
                if (listener != null) {
                    listener.onCancelApplyClick();
                }
                break;
            case R.id.tv_after_sales_progress:
                if (listener != null) {
                    listener.onProgressClick();
                }
                break;
            case R.id.relative_center:
                if (listener != null) {
                    listener.onCenterClick();
                }
                break;
            default:
                break;
        }
    }

    public class AfterSalesViewHolder {
        TextView serviceNumText;
        ImageView imageView;
        TextView titleText;
        TextView statusText;
        TextView applyDateText;
        TextView cancelApplyText;
        TextView progressText;
        RelativeLayout centerLayout;
    }

    public interface AfterSalesActionListener {
        void onCancelApplyClick();
        void onProgressClick();
        void onCenterClick();
    }
}
