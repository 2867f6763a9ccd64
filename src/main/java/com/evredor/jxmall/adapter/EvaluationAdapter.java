/*
 * Binds a list of user evaluations to RecyclerView rows built from a review-with-pictures layout.
 * onCreateViewHolder inflates the row and wraps it in a ReviewWithPicturesViewHolder.
 * onBindViewHolder reads the EvaluationListModel at the position and fills in the product image,
 * rating label, date, description, comment, spec text and up to nine review pictures. All images
 * load through ImageLoaderHelper's loadImageIfWifi. The whole list is replaced through
 * setEvaluations.
 */
package com.evredor.jxmall.adapter;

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

@Deprecated
public class EvaluationAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Overwritten on each bind, so it only refers to the row that was bound last.
     */
    private ReviewWithPicturesViewHolder holder;
    private List<EvaluationListModel> evaluations = new ArrayList<>();

    public EvaluationAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so passing null to setEvaluations shows no rows instead of
        // failing here.
        if(evaluations == null || evaluations.size() <= 0)
            return 0;
        else
            return evaluations.size();
    }

    @Override
    public ReviewWithPicturesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching, so the layout params fit the RecyclerView
        // and the RecyclerView adds the view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_picture_evaluate, parent, false);
        return new ReviewWithPicturesViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        holder = (ReviewWithPicturesViewHolder)viewHolder;

        EvaluationListModel evaluationListModel = evaluations.get(position);

        //加载商品图片
        ImageLoaderHelper.getInstance().loadImageIfWifi(evaluationListModel.getProductPicUrl(), holder.getCommodityImage());

        //显示评价等级
        int evaluationLevel = Integer.parseInt(evaluationListModel.getPam().getAppScore());
        // The score string goes through parseInt, which throws on a null or non-numeric value. A
        // score above 2 reads as praised, below 2 as criticized, and exactly 2 as neutral; for
        // example, 3 shows the praised label and 1 the criticized label.
        if (evaluationLevel > 2) {
            holder.getGradeText().setText("已好评");
        } else if (evaluationLevel < 2) {
            holder.getGradeText().setText("已差评");
        } else {
            holder.getGradeText().setText("已中评");
        }

        //显示评价时间，超过10个字符时只取前10个
        String evaluationTime = evaluationListModel.getPam().getAppTime();
        // Null or empty times clear the text. When the time has 10 or more characters, only the
        // first 10 are shown, so 19 characters become 10.
        if (evaluationTime != null && evaluationTime.length() > 0) {
            if (evaluationTime.length() > 9) {
                holder.getCommentDateText().setText(evaluationTime.substring(0, 10));
            } else {
                holder.getCommentDateText().setText(evaluationTime);
            }
        } else {
            holder.getCommentDateText().setText("");
        }

        //显示商品描述
        holder.getDescribeText().setText(evaluationListModel.getPam().getProductName());

        //评论内容
        holder.getCommentText().setText(evaluationListModel.getPam().getAppContent());

        //显示sku
        if (evaluationListModel.getOdm().getSpecList() != null && evaluationListModel.getOdm().getSpecList().length > 0) {
            // Each spec adds name#value followed by a full-width space, so the specs color/red and
            // size/L give color#red, a space, size#L, a space.
            StringBuffer sku = new StringBuffer();
            sku.setLength(0);

            for(int i = 0; i < evaluationListModel.getOdm().getSpecList().length; i++) {
                sku.append(evaluationListModel.getOdm().getSpecList()[i].getName() + "#" + evaluationListModel.getOdm().getSpecList()[i].getValue() + "　");
            }
            holder.getSkuText().setText(sku.toString());
        } else {
            holder.getSkuText().setText("");
        }

        //显示评论图片
        ImageView[] pictures =
                new ImageView[]{holder.getPicture1(), holder.getPicture2(), holder.getPicture3(), holder.getPicture4(),
                        holder.getPicture5(), holder.getPicture6(), holder.getPicture7(), holder.getPicture8(),
                        holder.getPicture9()};
        // The nine picture views are in the same order as this array, so picture i loads into view
        // i.
        EvaluationPictureModel[] pics = evaluationListModel.getPicList();
        if (pics != null && pics.length > 0) {
            // The number of pictures decides how many picture rows open: 1 or 2 pictures open row
            // one, 3 to 5 open rows one and two, and 6 or more open all three. For example, 4
            // pictures show two rows.
            if (pics.length <= 2) {
                holder.getPictureLayout1().setVisibility(View.VISIBLE);
                holder.getPictureLayout2().setVisibility(View.GONE);
                holder.getPictureLayout3().setVisibility(View.GONE);
            } else if (pics.length > 2 && pics.length <= 5) {
                holder.getPictureLayout1().setVisibility(View.VISIBLE);
                holder.getPictureLayout2().setVisibility(View.VISIBLE);
                holder.getPictureLayout3().setVisibility(View.GONE);
            } else if (pics.length > 5) {
                holder.getPictureLayout1().setVisibility(View.VISIBLE);
                holder.getPictureLayout2().setVisibility(View.VISIBLE);
                holder.getPictureLayout3().setVisibility(View.VISIBLE);
            }
            // The i < 9 bound keeps the index inside the nine-view array. When more than nine
            // pictures arrive, the extra ones are not shown.
            for (int i = 0; i < pics.length && i < 9; i++) {
                pictures[i].setVisibility(View.VISIBLE);
                ImageLoaderHelper.getInstance().loadImageIfWifi(pics[i].getPicUrl(), pictures[i]);
            }
        } else {
            // A null or empty picture list hides all three picture rows.
            holder.getPictureLayout1().setVisibility(View.GONE);
            holder.getPictureLayout2().setVisibility(View.GONE);
            holder.getPictureLayout3().setVisibility(View.GONE);
        }
    }

    public List<EvaluationListModel> getEvaluations() {
        // Returns the live list, so changes made through it appear on the next bind.
        return evaluations;
    }

    public void setEvaluations(List<EvaluationListModel> evaluations) {
        // Replaces the reference without notifying, so callers must trigger a refresh such as
        // notifyDataSetChanged before the list redraws.
        this.evaluations = evaluations;
    }
}
