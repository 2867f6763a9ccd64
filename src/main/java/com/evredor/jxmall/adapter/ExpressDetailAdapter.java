/*
 * Draws one delivery's tracking steps as a vertical timeline that can fold down to its first step.
 * getView styles the first row in green as the latest step and gives the last row a long bottom
 * line. It then uses the expanded flag to decide which rows show their logistics block and where
 * the toggle appears. Each bind attaches an ExpandClickListener to the toggle; the listener flips
 * expanded and calls notifyDataSetChanged, so every row is redrawn in the new mode. A list with
 * one step never shows the toggle.
 */
package com.evredor.jxmall.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evredor.jxmall.R;
import com.evredor.jxmall.model.OrderModel;

@Deprecated
public class ExpressDetailAdapter extends ArrayAdapter<OrderModel.Delivery_info.Delivery_detail>{

    private Context context;
    /**
     * Kept per adapter, so each delivery's list opens and closes on its own toggle.
     */
    boolean expanded = false;
    /**
     * The same array that goes to ArrayAdapter. Positions index it directly, and its length marks
     * the last row.
     */
    private OrderModel.Delivery_info.Delivery_detail[] details;

    public ExpressDetailAdapter(Context context, OrderModel.Delivery_info.Delivery_detail[] details) {
        super(context, 0, details);
        this.details = details;
        this.context = context;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;

        if(convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_express_detail, null);
            viewHolder.content = (TextView)convertView.findViewById(R.id.content);
            viewHolder.date = (TextView)convertView.findViewById(R.id.date);
            viewHolder.pointLine1 = (ImageView)convertView.findViewById(R.id.point_line1);
            viewHolder.pointLine2 = (ImageView)convertView.findViewById(R.id.point_line2);
            viewHolder.expandLayout = (RelativeLayout)convertView.findViewById(R.id.rl_expand);
            viewHolder.expandText = (TextView)convertView.findViewById(R.id.tv_expand);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder)convertView.getTag();
        }

        // A null time leaves the date text the recycled view already had. Null content shows the
        // "no information yet" text instead.
        if(details[position].getOp_time() != null) {
            viewHolder.date.setText(details[position].getOp_time());
        }
        if(details[position].getContent() != null) {
            viewHolder.content.setText(details[position].getContent());
        } else {
            viewHolder.content.setText("暂无信息");
        }

        // Row 0 is the newest step, drawn with green text and a green dot. The line above its dot
        // is made INVISIBLE, which keeps its space but starts the timeline at the dot.
        if(position == 0) {
            viewHolder.content.setTextColor(context.getResources().getColor(R.color.default_green));
            viewHolder.date.setTextColor(context.getResources().getColor(R.color.default_green));
            convertView.findViewById(R.id.point_green).setVisibility(View.VISIBLE);
            convertView.findViewById(R.id.point_gray).setVisibility(View.GONE);
            viewHolder.pointLine1.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.content.setTextColor(context.getResources().getColor(R.color.default_gray_9));
            viewHolder.date.setTextColor(context.getResources().getColor(R.color.default_gray_9));
            convertView.findViewById(R.id.point_green).setVisibility(View.GONE);
            convertView.findViewById(R.id.point_gray).setVisibility(View.VISIBLE);
            viewHolder.pointLine1.setVisibility(View.VISIBLE);
        }

        // The last row ends the timeline: it shows the long bottom line instead of the short one
        // and has no line below the dot.
        if(position == details.length - 1) {
            convertView.findViewById(R.id.bottom_line_long).setVisibility(View.VISIBLE);
            convertView.findViewById(R.id.bottom_line).setVisibility(View.GONE);
            viewHolder.pointLine2.setVisibility(View.GONE);
        } else {
            convertView.findViewById(R.id.bottom_line_long).setVisibility(View.GONE);
            convertView.findViewById(R.id.bottom_line).setVisibility(View.VISIBLE);
            viewHolder.pointLine2.setVisibility(View.VISIBLE);
        }

        // Folding applies only when there are two or more steps. When expanded, every row shows
        // its block and the last row carries the collapse toggle. When collapsed, only row 0 shows
        // its block, with the expand toggle and a long bottom line that overrides the short one
        // set above. For example, with 4 steps, rows 1 to 3 are hidden.
        if(details.length > 1) {
            if(expanded) {
                convertView.findViewById(R.id.rl_logistics).setVisibility(View.VISIBLE);
                if (position == details.length - 1) {
                    viewHolder.expandLayout.setVisibility(View.VISIBLE);
                    viewHolder.expandText.setText("收起详情");
                } else {
                    viewHolder.expandLayout.setVisibility(View.GONE);
                }
            } else {
                if(position == 0) {
                    viewHolder.expandLayout.setVisibility(View.VISIBLE);
                    viewHolder.expandText.setText("展开详情");
                    convertView.findViewById(R.id.bottom_line_long).setVisibility(View.VISIBLE);
                    convertView.findViewById(R.id.bottom_line).setVisibility(View.GONE);
                    convertView.findViewById(R.id.rl_logistics).setVisibility(View.VISIBLE);
                } else {
                    convertView.findViewById(R.id.rl_logistics).setVisibility(View.GONE);
                }
            }
        } else {
            viewHolder.expandLayout.setVisibility(View.GONE);
        }

        // A new listener is attached on every bind. All of them point to this adapter, so any
        // toggle flips the same flag.
        viewHolder.expandLayout.setOnClickListener(new ExpandClickListener(this));

        return convertView;
    }

    private class ViewHolder {
        public TextView content;
        public TextView date;
        public ImageView pointLine1;
        public ImageView pointLine2;
        public RelativeLayout expandLayout;
        public TextView expandText;
    }

}
