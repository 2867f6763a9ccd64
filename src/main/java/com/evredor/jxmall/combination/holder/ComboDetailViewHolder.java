/*
 * Holds one selectable detail row and turns three user actions into calls on a single
 * ComboClickListener: taps on the row layout, taps on the style text, and check-box toggles. The
 * toggles go through a separate CheckChangeListener that reads this holder's listener field. Each
 * callback carries the holder's position at event time, so the adapter can map it back to its
 * data. With no listener set, all three actions are ignored, so setListener has to be called for
 * events to reach anyone.
 */
package com.evredor.jxmall.combination.holder;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evredor.jxmall.R;

/**
 * 描述：可勾选的详情item，点击与勾选事件回调给监听器
 */
@SuppressLint("ValidFragment")
public class ComboDetailViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
    private ImageView               pic;
    private CheckBox                check;
    private TextView                title;
    private TextView                price;
    private RelativeLayout          layout;
    private TextView                style;
    /**
     * Package-private rather than private because CheckChangeListener reads it directly; it is
     * read when each event fires, so a listener set after construction still takes effect.
     */
    ComboClickListener              listener;

    public ComboDetailViewHolder(View itemView) {
        super(itemView);
        pic = (ImageView) itemView.findViewById(R.id.fc_detail_pic);
        style = (TextView) itemView.findViewById(R.id.fc_detail_style);
        style.setOnClickListener(this);
        check = (CheckBox) itemView.findViewById(R.id.fc_detail_ckb);
        title = (TextView) itemView.findViewById(R.id.fc_detail_title);
        price = (TextView) itemView.findViewById(R.id.fc_detail_price);
        // This listener stays attached, so calling setChecked on this box during binding also
        // fires onCheckChanged, with this row's position.
        check.setOnCheckedChangeListener(new CheckChangeListener(this));
        layout = (RelativeLayout) itemView.findViewById(R.id.fc_detail_rl);
        // Only the layout and the style text are registered with this holder, so they are the only
        // views that reach onClick.
        layout.setOnClickListener(this);
    }

    public ComboClickListener getListener() {
        return listener;
    }

    public void setListener(ComboClickListener listener) {
        this.listener = listener;
    }

    public TextView getStyle() {
        return style;
    }

    public void setStyle(TextView style) {
        this.style = style;
    }

    public ImageView getPic() {
        return pic;
    }

    public void setPic(ImageView pic) {
        this.pic = pic;
    }

    public CheckBox getCheck() {
        return check;
    }

    public void setCheck(CheckBox check) {
        this.check = check;
    }

    public TextView getTitle() {
        return title;
    }

    public void setTitle(TextView title) {
        this.title = title;
    }

    public TextView getPrice() {
        return price;
    }

    public void setPrice(TextView price) {
        this.price = price;
    }

    public RelativeLayout getLayout() {
        return layout;
    }

    public void setLayout(RelativeLayout layout) {
        this.layout = layout;
    }

    /**
     * Dispatches on the clicked view's id; for example, a tap on fc_detail_style calls
     * onStyleClick, not onLayoutClick, even though the style text is inside the row.
     */
    @Override
    public void onClick(View v) {
        // getPosition()：ViewHolder的位置，作为position回调
        switch (v.getId()) {
            case R.id.fc_detail_rl:
                if (listener != null) {
                    listener.onLayoutClick(v, getPosition());
                }
                break;
            case R.id.fc_detail_style:
                if (listener != null) {
                    listener.onStyleClick(v, getPosition());
                }
                break;
            default:
                break;
        }
    }

    /**
     * For onCheckChanged, v is the check box itself; for the two click callbacks, v is the tapped
     * layout or style view.
     */
    public interface ComboClickListener {
        void onStyleClick(View v, int position);
        void onLayoutClick(View v, int position);
        void onCheckChanged(View v, int position);
    }
}
