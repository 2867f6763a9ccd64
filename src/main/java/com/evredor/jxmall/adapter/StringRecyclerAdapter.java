/*
 * Shows a list of strings in a RecyclerView, one TextView per row inflated from list_item.
 * onCreateViewHolder inflates the row, and the ViewHolder finds the text view once.
 * onBindViewHolder then sets the string at that position.
 */
package com.evredor.jxmall.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evredor.jxmall.R;

import java.util.List;

@Deprecated
public class StringRecyclerAdapter extends RecyclerView.Adapter<StringRecyclerAdapter.ViewHolder>{

    /**
     * Kept by reference from the constructor, so later changes to the list show after a refresh. A
     * null list shows no rows.
     */
    List<String> items;

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView nameText;

        public ViewHolder(View itemView) {
            super(itemView);

            nameText = (TextView) itemView.findViewById(R.id.listitem_name);
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.nameText.setText(items.get(position));
    }

    public StringRecyclerAdapter(List<String> items) {
        this.items = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching, so the RecyclerView adds the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

}
