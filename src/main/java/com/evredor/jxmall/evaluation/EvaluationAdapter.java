/*
 * Shows a user's past evaluations in a RecyclerView, one ReviewWithPicturesViewHolder for each
 * EvaluationListModel. onBindViewHolder fills in a grade label from the app score, a date cut to
 * ten characters, the product name, the comment and a spec line. It also lays out up to nine
 * pictures in three rows of three. Clicks on a picture or on the jump layout pass through
 * PictureClickListener or ItemClickListener, which call the EvaluationListener in
 * itemClickListener if one is set.
 */
package com.evredor.jxmall.evaluation;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.evredor.jxmall.R;
import com.evredor.jxmall.a.q.review.ReviewWithPicturesViewHolder;
import com.evredor.sdk.DataCenter.User.MyEvaluation.EvaluationListModel;
import com.evredor.sdk.DataCenter.User.MyEvaluation.EvaluationPictureModel;
import com.evredor.sdk.Network.ImageLoaderHelper;

import java.util.ArrayList;
import java.util.List;

public class EvaluationAdapter extends RecyclerView.Adapter{
    private List<EvaluationListModel> evaluationList = new ArrayList<EvaluationListModel>();
    private Context context;
    /**
     * The holder bound most recently. It is reassigned on every bind and is only read within that
     * bind.
     */
    private ReviewWithPicturesViewHolder currentHolder;
    /**
     * Package-visible so that the click listener classes can read it when a click happens. When it
     * is null, clicks are ignored.
     */
    EvaluationListener itemClickListener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public EvaluationAdapter(Context context){
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both give zero rows.
        return (evaluationList != null && evaluationList.size() > 0) ? evaluationList.size() : 0;
    }

    /**
     * Every view type uses the same item_picture_evaluate layout. Passing false leaves attaching
     * the view to the RecyclerView.
     */
    public ReviewWithPicturesViewHolder createHolder(ViewGroup parent, int viewType){
        View view = LayoutInflater.from(context).inflate(R.layout.item_picture_evaluate, parent, false);
        ReviewWithPicturesViewHolder holder = new ReviewWithPicturesViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ImageView[] viewList;
        currentHolder = (ReviewWithPicturesViewHolder)holder;
        EvaluationListModel evaluationModel = evaluationList.get(position);
        ImageLoaderHelper.getInstance().loadImageIfWifi(evaluationModel.getProductPicUrl(), currentHolder.getCommodityImage());
        // score above 2 is positive, below 2 negative, exactly 2 neutral
        int grade = Integer.parseInt(evaluationModel.getPam().getAppScore());
        // The app score must be a decimal integer string, because Integer.parseInt throws on
        // anything else, including null. For example, "3" gives the positive label.
        if(grade > 2){
            currentHolder.getGradeText().setText("已好评");
        }else if(grade < 2){
            currentHolder.getGradeText().setText("已差评");
        }else{
            currentHolder.getGradeText().setText("已中评");
        }
        String time = evaluationModel.getPam().getAppTime();
        // A time of ten or more characters keeps only its first ten, so a 19-character timestamp
        // is cut to 10. Shorter text is shown whole. Null or empty text clears the view so that a
        // recycled holder shows no old date.
        if(time != null && time.length() > 0){
            if(time.length() > 9){
                currentHolder.getCommentDateText().setText(time.substring(0, 10));
            }else{
                currentHolder.getCommentDateText().setText(time);
            }
        }else{
            currentHolder.getCommentDateText().setText("");
        }
        currentHolder.getDescribeText().setText(evaluationModel.getPam().getProductName());
        currentHolder.getCommentText().setText(evaluationModel.getPam().getAppContent());
        if(evaluationModel.getOdm().getSpecList() != null && evaluationModel.getOdm().getSpecList().length > 0){
            StringBuffer buffer = new StringBuffer();
            buffer.setLength(0);
            for(int i = 0; i < evaluationModel.getOdm().getSpecList().length; i++){
                buffer.append(evaluationModel.getOdm().getSpecList()[i].getName() + "#" +
                        evaluationModel.getOdm().getSpecList()[i].getValue() + "　");
            }
            currentHolder.getSkuText().setText(buffer.toString());
        }else{
            currentHolder.getSkuText().setText("");
        }
        // The nine picture views in grid order, so picture j goes into viewList[j].
        viewList = new ImageView[]{
                currentHolder.getPicture1(), currentHolder.getPicture2(),
                currentHolder.getPicture3(), currentHolder.getPicture4(),
                currentHolder.getPicture5(), currentHolder.getPicture6(),
                currentHolder.getPicture7(), currentHolder.getPicture8(),
                currentHolder.getPicture9()};
        EvaluationPictureModel[] pictureModel = evaluationModel.getPicList();
        if(pictureModel != null && pictureModel.length > 0){
            // one row of the picture grid per three pictures
            if(pictureModel.length <= 3){
                // For example, 5 pictures show rows 1 and 2, and 7 or more pictures show all three
                // rows.
                currentHolder.getPictureLayout1().setVisibility(View.VISIBLE);
                currentHolder.getPictureLayout2().setVisibility(View.GONE);
                currentHolder.getPictureLayout3().setVisibility(View.GONE);
            }else if(pictureModel.length > 3 && pictureModel.length <= 6){
                currentHolder.getPictureLayout1().setVisibility(View.VISIBLE);
                currentHolder.getPictureLayout2().setVisibility(View.VISIBLE);
                currentHolder.getPictureLayout3().setVisibility(View.GONE);
            }else if(pictureModel.length > 6){
                currentHolder.getPictureLayout1().setVisibility(View.VISIBLE);
                currentHolder.getPictureLayout2().setVisibility(View.VISIBLE);
                currentHolder.getPictureLayout3().setVisibility(View.VISIBLE);
            }

            // At most nine pictures are shown and any beyond that are ignored. Each shown view
            // gets a listener that carries its picture index and the item position.
            for(int j = 0; j < pictureModel.length && j < 9; j++){
                if(j == 9){
                    break;
                }else{
                    viewList[j].setVisibility(View.VISIBLE);
                    ImageLoaderHelper.getInstance().loadImageIfWifi(pictureModel[j].getPicUrl(), viewList[j]);
                    viewList[j].setOnClickListener(new PictureClickListener(this, j, position));
                }
            }
            // Unused slots become INVISIBLE instead of GONE, so they keep their space and the
            // visible pictures stay lined up. With 5 pictures, slots 5 to 8 are hidden.
            for(int h = pictureModel.length; h < 9; h++){
                viewList[h].setVisibility(View.INVISIBLE);
            }
        }else{
            // With no pictures the whole grid is removed.
            currentHolder.getPictureLayout1().setVisibility(View.GONE);
            currentHolder.getPictureLayout2().setVisibility(View.GONE);
            currentHolder.getPictureLayout3().setVisibility(View.GONE);
        }

        currentHolder.getJumpLayout().setOnClickListener(new ItemClickListener(this, position));
    }

    /**
     * Callback for item clicks and picture clicks. Because it extends View.OnClickListener,
     * implementers must also provide onClick.
     */
    public interface EvaluationListener extends View.OnClickListener{
        void onItemClick(View view, int position);
        void onPictureClick(View view, int picturePosition, int itemPosition);
    }

    public List<EvaluationListModel> getEvaluationList() {
        return evaluationList;
    }

    public void setEvaluationList(List<EvaluationListModel> evaluationList) {
        // Only the list reference is swapped here. No notify call is made on the RecyclerView.
        this.evaluationList = evaluationList;
    }

    public EvaluationListener getItemClickListener() {
        return itemClickListener;
    }

    public void setItemClickListener(EvaluationListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
