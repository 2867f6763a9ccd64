/*
 * Shows a grid of images picked for a post, followed by an add button while fewer than maxCount
 * are chosen. setImages copies the list and appends a blank ImageItem as the button slot, and
 * getImages hands back the list without it. Each holder keeps its bound position and reports
 * clicks with that position, or with -1 for the add button.
 */
package com.evredor.jxmall.photo;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.evredor.jxmall.R;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ImagePicker;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView适配器
 */
public class PublishImageAdapter extends RecyclerView.Adapter {


    private Context context;
    private LayoutInflater inflater;
    private List<ImageItem> images;
    private PublishImageClickListener listener;
    /**
     * True when the last item is the placeholder for the add button rather than a real image.
     */
    private boolean hasAddButton;
    private int maxCount;

    public static interface PublishImageClickListener {
        public void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(PublishImageClickListener listener) {
        this.listener = listener;
    }

    public void setImages(List<ImageItem> list) {
        images = new ArrayList<>(list);
        // For example, with maxCount 9, three images become four items with the button last, while
        // nine images give nine items and no button.
        if (images.size() < maxCount) {
            images.add(new ImageItem());//添加“添加按钮”
            hasAddButton = true;
        } else hasAddButton = false;
        notifyDataSetChanged();
    }

    public List<ImageItem> getImages() {
        // Copies everything but the trailing placeholder into a new list; with no button, the
        // internal list itself is returned.
        return hasAddButton ? new ArrayList<>(images.subList(0, images.size() - 1)) : images;
    }

    public PublishImageAdapter(Context context, List<ImageItem> images, int maxCount) {
        // maxCount is assigned before setImages runs, because setImages compares against it.
        this.context = context;this.maxCount = maxCount;
        this.inflater = LayoutInflater.from(context);
        setImages(images);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PublishImageViewHolder holder = createItemViewHolder(parent, viewType);
        return holder;
    }

    public PublishImageViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new PublishImageViewHolder(inflater.inflate(R.layout.publish_comment_item_image, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((PublishImageViewHolder) holder, position);
    }

    public void bindItem(PublishImageViewHolder holder, int position) {
        holder.bindImage(position);
    }

    @Override
    public int getItemCount() {
        return images != null && images.size() > 0 ? images.size() : 1;
    }

    public class PublishImageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ImageView imageView;
        /**
         * The position reported on click: the bound index, or -1 for the add button.
         */
        private int position;

        public PublishImageViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.iv_img);
        }

        public void bindImage(int position) {
            itemView.setOnClickListener(this);
            ImageItem imageItem = images.get(position);
            // Only the last item is the button, and only when hasAddButton is set; it shows the
            // choose icon instead of loading an image.
            if (hasAddButton && position == getItemCount() - 1) {
                imageView.setImageResource(R.mipmap.publish_to_choose_photo);
                this.position = -1;
            } else {
                // context is cast to Activity for the picker's image loader, and 0, 0 are passed
                // as the size.
                ImagePicker.getInstance().getImageLoader().displayImage(((Activity) context), imageItem.path, imageView, 0, 0);
                this.position = position;
            }
        }

        @Override
        public void onClick(View v) {
            if (listener != null) listener.onItemClick(v, position);
        }
    }
}
