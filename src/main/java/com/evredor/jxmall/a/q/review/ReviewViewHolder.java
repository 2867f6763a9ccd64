/*
 * Holds the views of one product review row: commodity image, grade, description, comment, comment
 * date and SKU text, found once by id in the constructor. The adapter binds a review by writing
 * into these views through the getters; the setters only replace the held references.
 */
package com.evredor.jxmall.a.q.review;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evredor.jxmall.R;

public class ReviewViewHolder extends RecyclerView.ViewHolder
{

    private ImageView commodityImage;
    private TextView gradeText;
    private TextView describeText;
    private TextView commentText;
    private TextView commentDateText;
    /**
     * Every field is set in the constructor. A missing id leaves the field null, which surfaces
     * only when a caller binds text into it.
     */
    private TextView skuText;

    public ReviewViewHolder(View itemView)
    {
        super(itemView);

        // These six ids are the same ones ReviewWithPicturesViewHolder looks up, so both row
        // layouts must define them with matching view types or the casts fail.
        commodityImage = (ImageView) itemView.findViewById(R.id.iv_commodity);
        gradeText = (TextView) itemView.findViewById(R.id.tv_grade);
        describeText = (TextView) itemView.findViewById(R.id.tv_iv_commodity_describe);
        commentText = (TextView) itemView.findViewById(R.id.tv_comment);
        commentDateText = (TextView) itemView.findViewById(R.id.tv_comment_date);
        skuText = (TextView) itemView.findViewById(R.id.tv_sku);
    }

    public ImageView getCommodityImage()
    {
        return commodityImage;
    }

    public void setCommodityImage(ImageView commodityImage)
    {
        this.commodityImage = commodityImage;
    }

    public TextView getGradeText()
    {
        return gradeText;
    }

    public void setGradeText(TextView gradeText)
    {
        this.gradeText = gradeText;
    }

    public TextView getDescribeText()
    {
        return describeText;
    }

    public void setDescribeText(TextView describeText)
    {
        this.describeText = describeText;
    }

    public TextView getCommentText()
    {
        return commentText;
    }

    public void setCommentText(TextView commentText)
    {
        this.commentText = commentText;
    }

    public TextView getCommentDateText()
    {
        return commentDateText;
    }

    public void setCommentDateText(TextView commentDateText)
    {
        this.commentDateText = commentDateText;
    }

    public TextView getSkuText()
    {
        return skuText;
    }

    public void setSkuText(TextView skuText)
    {
        this.skuText = skuText;
    }
}
