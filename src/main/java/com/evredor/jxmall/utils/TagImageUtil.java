/*
 * Draws promotion tags as a row of inline icons in a text view. addTagIcons clears the view. For
 * each tag code it builds a placeholder string, covers that string with an image span when the
 * code is one of 1 to 6 (each code picks its own drawable), and appends the result. Because the
 * view's text is replaced on each call rather than added to, a reused view shows only the latest
 * tags.
 */
package com.evredor.jxmall.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.widget.TextView;

import com.evredor.jxmall.R;

public class TagImageUtil {

    /**
     * 添加标签图片
     */
    public static void addTagIcons(Context context,String[] tags,TextView container){
        // Clearing first stops repeated calls on a recycled view from piling old icons onto new
        // ones.
        container.setText("");
        container.setCompoundDrawablePadding(5);
        // Null or empty tags leave the view with empty text.
        if (tags != null && tags.length > 0){
            for (int i = 0;i < tags.length; i++){
                String tag = tags[i];
                // The placeholder, such as icon0, gives the span text to cover; a code outside 1
                // to 6 gets no span, so its placeholder text is shown as is.
                SpannableString tagName = new SpannableString("icon" + i);
                if ("1".equals(tag)) {
                    Drawable drawable = context.getResources().getDrawable(R.mipmap.tag_manjian);
                    // Bounds run from x 10 to the intrinsic width, and the span's width is the
                    // right bound, so a 60-pixel icon is drawn 50 pixels wide after a 10-pixel gap
                    // that spaces the icons apart.
                    drawable.setBounds(10, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                    ImageSpan span = new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM);
                    // The span covers the whole placeholder, so the icon replaces the text, and
                    // the exclusive flags keep text inserted at either edge out of the span.
                    tagName.setSpan(span, 0, tagName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                }
                else if ("2".equals(tag)){
                    Drawable drawable = context.getResources().getDrawable(R.mipmap.tag_baoyou);
                    drawable.setBounds(10, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                    ImageSpan span = new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM);
                    tagName.setSpan(span, 0, tagName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                else if ("3".equals(tag)){
                    Drawable drawable = context.getResources().getDrawable(R.mipmap.tag_maizhen);
                    drawable.setBounds(10, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                    ImageSpan span = new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM);
                    tagName.setSpan(span, 0, tagName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                else if ("4".equals(tag)){
                    Drawable drawable = context.getResources().getDrawable(R.mipmap.tag_manzhen);
                    drawable.setBounds(10, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                    ImageSpan span = new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM);
                    tagName.setSpan(span, 0, tagName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                else if ("5".equals(tag)) {
                    Drawable drawable = context.getResources().getDrawable(R.mipmap.tag_zhekou);
                    drawable.setBounds(10, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                    ImageSpan span = new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM);
                    tagName.setSpan(span, 0, tagName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                else if ("6".equals(tag)){
                    Drawable drawable = context.getResources().getDrawable(R.mipmap.tag_tejia);
                    drawable.setBounds(10, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                    ImageSpan span = new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM);
                    tagName.setSpan(span, 0, tagName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }

                // Appending keeps the spans, so the icons come out left to right in tag order.
                container.append(tagName);
            }
        }
    }
}
