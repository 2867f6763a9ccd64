/*
 * Holds the views of a review row that carries pictures: the same six review views as
 * ReviewViewHolder, plus nine picture slots, three picture containers and a jump container. The
 * constructor looks each one up by id once, the adapter then fills them through the getters, and
 * the setters only swap the held references. Numbered fields follow their ids, so picture1 is
 * iv_picture1 and pictureLayout3 is picture_ll3.
 */
package com.evredor.jxmall.a.q.review;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evredor.jxmall.R;

public class ReviewWithPicturesViewHolder extends RecyclerView.ViewHolder
{
    /**
     * These six fields use the same ids and view types as ReviewViewHolder, so both layouts must
     * define them identically for the casts to succeed.
     */
    private ImageView commodityImage;
    private TextView gradeText;
    private TextView describeText;
    private TextView commentText;
    private TextView commentDateText;
    private TextView skuText;
    /**
     * These are nine separate fields rather than an array, so code that loops over the pictures
     * must call each getter by name. getPicture1 through getPicture9 map one to one onto
     * iv_picture1 through iv_picture9.
     */
    private ImageView picture1;
    private ImageView picture2;
    private ImageView picture3;
    private ImageView picture4;
    private ImageView picture5;
    private ImageView picture6;
    private ImageView picture7;
    private ImageView picture8;
    private ImageView picture9;
    /**
     * Four LinearLayout containers; a different container type under any of these ids throws
     * ClassCastException when the holder is built.
     */
    private LinearLayout jumpLayout;
    private LinearLayout pictureLayout1;
    private LinearLayout pictureLayout2;
    private LinearLayout pictureLayout3;

    public ReviewWithPicturesViewHolder(View itemView)
    {
        super(itemView);

        commodityImage = (ImageView) itemView.findViewById(R.id.iv_commodity);
        gradeText = (TextView) itemView.findViewById(R.id.tv_grade);
        describeText = (TextView) itemView.findViewById(R.id.tv_iv_commodity_describe);
        commentText = (TextView) itemView.findViewById(R.id.tv_comment);
        commentDateText = (TextView) itemView.findViewById(R.id.tv_comment_date);
        skuText = (TextView) itemView.findViewById(R.id.tv_sku);
        // The picture lookups run in slot order, 1 to 9, but the order does not affect the result
        // because each lookup is independent.
        picture1 = (ImageView) itemView.findViewById(R.id.iv_picture1);
        picture2 = (ImageView) itemView.findViewById(R.id.iv_picture2);
        picture3 = (ImageView) itemView.findViewById(R.id.iv_picture3);
        picture4 = (ImageView) itemView.findViewById(R.id.iv_picture4);
        picture5 = (ImageView) itemView.findViewById(R.id.iv_picture5);
        picture6 = (ImageView) itemView.findViewById(R.id.iv_picture6);
        picture7 = (ImageView) itemView.findViewById(R.id.iv_picture7);
        picture8 = (ImageView) itemView.findViewById(R.id.iv_picture8);
        picture9 = (ImageView) itemView.findViewById(R.id.iv_picture9);
        jumpLayout = (LinearLayout) itemView.findViewById(R.id.jump_ll);
        pictureLayout1 = (LinearLayout) itemView.findViewById(R.id.picture_ll1);
        pictureLayout2 = (LinearLayout) itemView.findViewById(R.id.picture_ll2);
        pictureLayout3 = (LinearLayout) itemView.findViewById(R.id.picture_ll3);
    }

    /**
     * Returns the container found under jump_ll. The holder attaches no click handler to it, so
     * any tap handling is up to the caller.
     */
    public LinearLayout getJumpLayout()
    {
        return jumpLayout;
    }

    public void setJumpLayout(LinearLayout jumpLayout)
    {
        this.jumpLayout = jumpLayout;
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


    /**
     * Each picture getter returns the view found in the constructor, or whatever a matching setter
     * has stored since; it is null if the layout lacks that id.
     */
    public ImageView getPicture1()
    {
        return picture1;
    }

    /**
     * Replacing a picture view only changes which view later binds write to; the view in the row
     * stays where it is.
     */
    public void setPicture1(ImageView picture1)
    {
        this.picture1 = picture1;
    }

    public ImageView getPicture2()
    {
        return picture2;
    }

    public void setPicture2(ImageView picture2)
    {
        this.picture2 = picture2;
    }

    public ImageView getPicture3()
    {
        return picture3;
    }

    public void setPicture3(ImageView picture3)
    {
        this.picture3 = picture3;
    }

    public ImageView getPicture4()
    {
        return picture4;
    }

    public void setPicture4(ImageView picture4)
    {
        this.picture4 = picture4;
    }

    public ImageView getPicture5()
    {
        return picture5;
    }

    public void setPicture5(ImageView picture5)
    {
        this.picture5 = picture5;
    }

    public ImageView getPicture6()
    {
        return picture6;
    }

    public void setPicture6(ImageView picture6)
    {
        this.picture6 = picture6;
    }

    public ImageView getPicture7()
    {
        return picture7;
    }

    public void setPicture7(ImageView picture7)
    {
        this.picture7 = picture7;
    }

    public ImageView getPicture8()
    {
        return picture8;
    }

    public void setPicture8(ImageView picture8)
    {
        this.picture8 = picture8;
    }

    public ImageView getPicture9()
    {
        return picture9;
    }

    public void setPicture9(ImageView picture9)
    {
        this.picture9 = picture9;
    }

    /**
     * The holder never changes the picture containers' visibility; any showing or hiding is done
     * by the caller through these getters.
     */
    public LinearLayout getPictureLayout1()
    {
        return pictureLayout1;
    }

    public void setPictureLayout1(LinearLayout pictureLayout1)
    {
        this.pictureLayout1 = pictureLayout1;
    }

    public LinearLayout getPictureLayout2()
    {
        return pictureLayout2;
    }

    public void setPictureLayout2(LinearLayout pictureLayout2)
    {
        this.pictureLayout2 = pictureLayout2;
    }

    /**
     * Last of the three containers; getPictureLayout3 returns null if picture_ll3 is missing from
     * the layout.
     */
    public LinearLayout getPictureLayout3()
    {
        return pictureLayout3;
    }

    public void setPictureLayout3(LinearLayout pictureLayout3)
    {
        this.pictureLayout3 = pictureLayout3;
    }
}
