/*
 * Shows consignee addresses in a RecyclerView, one row per model, with the name, the phone, the
 * joined address text and a default marker whose icon and colour follow the model's default flag.
 * On each bind the adapter attaches four small click listeners that hold this adapter and the
 * bind-time position. When clicked, they read the package-visible listener field and pass the
 * position to the matching OnAddressActionListener method. The list is held by reference and can
 * be swapped through setAddresses.
 */
package com.evredor.jxmall.address;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evredor.jxmall.R;
import com.evredor.sdk.DataCenter.Consignee.Model.ConsigneeModel;

import java.util.ArrayList;
import java.util.List;

public class AddressAdapter extends RecyclerView.Adapter{

    /**
     * Package-visible so the click listener classes in this package can read it at click time; set
     * it through setListener before rows can be clicked.
     */
    OnAddressActionListener listener;
    private Context context;
    protected List<ConsigneeModel> addresses = new ArrayList<>();
    /**
     * Last holder created or bound. Both onCreateViewHolder and onBindViewHolder overwrite it, so
     * getHolder returns whichever row was touched most recently, not any particular row.
     */
    private AddressViewHolder holder;

    /**
     * Keeps the caller's list object itself, so later edits to it show once the RecyclerView is
     * told of them.
     */
    public AddressAdapter(Context context, List<ConsigneeModel> addressModelList) {
        this.context = context;
        addresses = addressModelList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        holder = new AddressViewHolder(LayoutInflater.from(context).inflate(R.layout.item_consignee, null));
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder itemHolder, int position) {
        holder = (AddressViewHolder) itemHolder;
        ConsigneeModel address = addresses.get(position);
        // A null entry skips all binding for that row, including the click listeners.
        if (address != null) {
            holder.nameText.setText(address.getConsignee());
            holder.phoneText.setText(address.getMobile());
            holder.addressText.setText(address.getProvinceName() + address.getCityName() + address.getRegionName() + address.getAddress());
            // Only the exact string "1" marks the default address; any other value, such as "0",
            // gets the unselected icon and the title colour.
            if (address.getIsDefault().equals("1")) {
                Drawable selectDrawable = context.getResources().getDrawable(R.mipmap.selected);
                // setCompoundDrawables draws the drawable within its own bounds, so the bounds are
                // first set to its minimum size; with empty bounds the icon would not show.
                selectDrawable.setBounds(0, 0, selectDrawable.getMinimumWidth(), selectDrawable.getMinimumHeight());
                holder.defaultText.setCompoundDrawables(selectDrawable, null, null, null);
                holder.defaultText.setTextColor(context.getResources().getColor(R.color.pub_color));
            } else {
                Drawable selectDrawable = context.getResources().getDrawable(R.mipmap.unselect);
                selectDrawable.setBounds(0, 0, selectDrawable.getMinimumWidth(), selectDrawable.getMinimumHeight());
                holder.defaultText.setCompoundDrawables(selectDrawable, null, null, null);
                holder.defaultText.setTextColor(context.getResources().getColor(R.color.pub_item_title_color));
            }

            // Each bind makes new listeners holding this position, replacing the ones left from
            // the holder's previous row.
            holder.gotoDetailLayout.setOnClickListener(new GotoDetailClickListener(this, position));
            holder.editText.setOnClickListener(new EditClickListener(this, position));
            holder.deleteText.setOnClickListener(new DeleteClickListener(this, position));
            holder.defaultText.setOnClickListener(new SetDefaultClickListener(this, position));
        }
    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both give zero rows.
        int size = 0;
        if (addresses != null && addresses.size() > 0) {
            size = addresses.size();
        }
        return size;
    }

    public AddressViewHolder getHolder() {
        return holder;
    }

    public void setHolder(AddressViewHolder holder) {
        this.holder = holder;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public List<ConsigneeModel> getAddresses() {
        return addresses;
    }

    public void setAddresses(List<ConsigneeModel> addresses) {
        this.addresses = addresses;
    }

    public interface OnAddressActionListener {
        void onDetailClick(View view, int position);
        void onEditClick(View view, int position);
        void onDeleteClick(View view, int position);
        void onSetDefaultClick(View view, int position);
    }

    public OnAddressActionListener getListener() {
        return listener;
    }

    public void setListener(OnAddressActionListener listener) {
        this.listener = listener;
    }

    public class AddressViewHolder extends RecyclerView.ViewHolder {
        public View topSeparator;
        public LinearLayout gotoDetailLayout;
        public TextView nameText;
        public TextView phoneText;
        public TextView addressText;
        public TextView defaultText;
        public TextView editText;
        public TextView deleteText;

        public AddressViewHolder(View itemView) {
            super(itemView);
            gotoDetailLayout = (LinearLayout) itemView.findViewById(R.id.goto_detail);
            nameText = (TextView) itemView.findViewById(R.id.address_manage_name);
            phoneText = (TextView) itemView.findViewById(R.id.address_manage_phone);
            addressText = (TextView) itemView.findViewById(R.id.address_manage_address);
            defaultText = (TextView) itemView.findViewById(R.id.address_manager_default);
            editText = (TextView) itemView.findViewById(R.id.address_manager_edit);
            deleteText = (TextView) itemView.findViewById(R.id.address_manager_delete);
            topSeparator = itemView.findViewById(R.id.top_sep);
        }
    }
}
