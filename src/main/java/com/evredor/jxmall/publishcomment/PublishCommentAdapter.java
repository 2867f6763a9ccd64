/*
 * Builds one review form per purchased product from a list of PublishCommentModel that the caller
 * supplies through setComments or the public comments field. Binding loads the product image,
 * shows the publish area only on the last row, restores any chosen images, and wires up the review
 * text box and five star groups. Typed text and the product star score are written straight back
 * into the model. The other four star groups and photo taps are only forwarded to the
 * CommentAdapterListener, with a code naming the group. A map from each holder to its current
 * TextWatcher lets a recycled holder drop the watcher from its previous position before it gets a
 * new one.
 */
package com.evredor.jxmall.publishcomment;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.evredor.jxmall.R;
import com.evredor.jxmall.evaluate.holder.GoodsEvaluateHolder;
import com.evredor.sdk.DataCenter.Item.CommentModel.PublishCommentModel;
import com.evredor.sdk.Network.ImageLoaderHelper;
import com.lzy.imagepicker.bean.ImageItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PublishCommentAdapter extends RecyclerView.Adapter {

    public static final int MAX_IMAGE_CODE = 110;
    public static final int PICK_IMAGE_CODE = 101;
    public static final int INVALID_INDEX = -1;

    /**
     * Replaced by a row's chosen-image list during binding, so it holds the list of the row bound
     * most recently, not of any particular item.
     */
    public ArrayList<ImageItem> selectedImages = new ArrayList<>();
    /**
     * Passed to each holder when it is created; changing it only affects holders created
     * afterwards.
     */
    public int maxImages = 9;

    /**
     * Overwritten on every bind, so it refers to the holder of the most recently bound row; the
     * star listeners use boundHolder instead.
     */
    GoodsEvaluateHolder holder;
    public List<PublishCommentModel> comments;
    CommentAdapterListener itemListener;
    private Context context;
    private RecyclerView.ViewHolder createdHolder;
    /**
     * One entry per holder. Because holders are reused across positions, each entry is the watcher
     * added at that holder's last bind.
     */
    private final Map<GoodsEvaluateHolder, TextWatcher> textWatchers = new HashMap<>();

    public PublishCommentAdapter(Context context) {
        this.context = context;
    }


    /**
     * Implementers must also supply onClick. onItemAction gets photo taps with the photo index.
     * onItemActionWithImages gets star taps with the star index, that group's ImageViews and a
     * group code: 0 goods, 1 shops, 2 shipments, 3 describe, 4 serve.
     */
    public interface CommentAdapterListener extends View.OnClickListener{
        void onItemAction(View view, int photoIdx, int itemPosition);
        void onItemActionWithImages(View view, int photoIdx, int itemPosition, ImageView[] imageViews, int type);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        createdHolder = new GoodsEvaluateHolder(LayoutInflater.from(context).inflate(R.layout.item_publish_comment, parent, false), context, maxImages);
        return createdHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {

        holder = (GoodsEvaluateHolder) viewHolder;
        // getItemCount returns 0 for a null or empty list, so binding only happens when comments
        // holds data.
        PublishCommentModel model = comments.get(position);

        // An empty or null URL skips loading and leaves the image view as it is.
        if (model.getProductImageUrl() != null && model.getProductImageUrl().length() > 0) {
            ImageLoaderHelper.getInstance().loadImageIfWifi(model.getProductImageUrl(), holder.getGoodsImage());
        }

        //最后一个商品时，显示发表
        if (position == comments.size() - 1) {
            holder.getPublishLayout().setVisibility(View.VISIBLE);
        } else {
            holder.getPublishLayout().setVisibility(View.GONE);
        }

        // A row without chosen images leaves both the holder's selection and selectedImages as
        // they were.
        if (model != null && model.getChooseImages() != null) {
            selectedImages = model.getChooseImages();
            holder.setSelectedImages(selectedImages);
        }

        holder.setItemClickListener(new GoodsEvaluateHolder.ItemClickListener() {
            @Override
            public void onItemClick(View view, int photoIdx) {
                if (itemListener != null) {
                    itemListener.onItemAction(view, photoIdx, position);
                }
            }
        });

        StringBuffer suggestions = new StringBuffer();
        // Removing the watcher from an earlier bind keeps edits in a recycled view from being
        // written into the comment at its old position.
        TextWatcher oldWatcher = textWatchers.get(holder);
        if (oldWatcher != null) {
            holder.getEvaluateText().removeTextChangedListener(oldWatcher);
        }
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each change stores the full current text as the suggestions of the model at the
                // captured position, looked up when the edit happens.
                comments.get(position).setSuggestions(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        holder.getEvaluateText().addTextChangedListener(watcher);
        textWatchers.put(holder, watcher);

        //商品评分
        final ImageView[] goodsStars = holder.getGoodsStars();
        // Kept for the star listeners below, because the holder field changes on every later bind.
        final GoodsEvaluateHolder boundHolder = holder;

        // Tags each product star with its row, so the receiver of onItemActionWithImages can read
        // the position from the view.
        for (ImageView goodsStar: goodsStars) {
            goodsStar.setTag(position);
        }

        // Star index k stores the score k+1; for example, tapping index 2 stores "3". The listener
        // runs first, and both the save and the refresh are skipped when no listener is set.
        holder.getGoodsStars()[0].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemListener != null) {
                    itemListener.onItemActionWithImages(view, 0, position, goodsStars, 0);
                    comments.get(position).setAppScore(String.valueOf(1));
                    // The full refresh rebinds every row, so the star images below are redrawn
                    // from the stored score.
                    notifyDataSetChanged();
                }
            }
        });

        holder.getGoodsStars()[1].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemListener != null) {
                    itemListener.onItemActionWithImages(view, 1, position, goodsStars, 0);
                    comments.get(position).setAppScore(String.valueOf(2));
                    notifyDataSetChanged();
                }
            }
        });

        holder.getGoodsStars()[2].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemListener != null) {
                    itemListener.onItemActionWithImages(view, 2, position, goodsStars, 0);
                    comments.get(position).setAppScore(String.valueOf(3));
                    notifyDataSetChanged();
                }
            }
        });

        holder.getGoodsStars()[3].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemListener != null) {
                    itemListener.onItemActionWithImages(view, 3, position, goodsStars, 0);
                    comments.get(position).setAppScore(String.valueOf(4));
                    notifyDataSetChanged();
                }
            }
        });

        holder.getGoodsStars()[4].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemListener != null) {
                    itemListener.onItemActionWithImages(view, 4, position, goodsStars, 0);
                    comments.get(position).setAppScore(String.valueOf(5));
                    notifyDataSetChanged();
                }
            }
        });

        // appScore must be a decimal integer string for parseInt and at most 5. With score 3,
        // stars 0 to 2 get the selected image and stars 3 and 4 the unselected one; score 0 marks
        // all five unselected; a negative score skips both loops.
        int goodsScores = Integer.parseInt(comments.get(position).getAppScore());
        if(goodsScores >= 0){
            for (int i = goodsScores; i >= 1; i--) {
                holder.getGoodsStars()[i - 1].setImageResource(R.mipmap.comment_rate_selected);
            }

            for (int i = goodsScores + 1; i <= 5; i++) {
                holder.getGoodsStars()[i - 1].setImageResource(R.mipmap.comment_rate_unselected);
            }
        }

        // These four groups store no score here. The listener gets the star index, the group's
        // array taken from boundHolder at click time, and the group's code.
        for (int i = 0; i < holder.getShopsStars().length; i++) {
            ImageView shopStar = holder.getShopsStars()[i];
            // Copied into a final local because an anonymous class can only capture effectively
            // final variables, and the loop counter keeps changing.
            final int idx = i;
            shopStar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (itemListener != null) {
                        itemListener.onItemActionWithImages(view, idx, position, boundHolder.getShopsStars(), 1);
                    }
                }
            });
        }

        for (int i = 0; i < holder.getShipmentsStars().length; i++) {
            ImageView shipmentStar = holder.getShipmentsStars()[i];
            final int idx = i;
            shipmentStar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (itemListener != null) {
                        itemListener.onItemActionWithImages(view, idx, position, boundHolder.getShipmentsStars(), 2);
                    }
                }
            });
        }

        for (int i = 0; i < holder.getDescribeStars().length; i++) {
            ImageView describeStar = holder.getDescribeStars()[i];
            final int idx = i;
            describeStar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (itemListener != null) {
                        itemListener.onItemActionWithImages(view, idx, position, boundHolder.getDescribeStars(), 3);
                    }
                }
            });
        }

        for (int i = 0; i < holder.getServeStars().length; i++) {
            ImageView serveStar = holder.getServeStars()[i];
            final int idx = i;
            serveStar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (itemListener != null) {
                        itemListener.onItemActionWithImages(view, idx, position, boundHolder.getServeStars(), 4);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        if (comments != null && comments.size() > 0)
            return comments.size();
        return 0;
    }

    public CommentAdapterListener getItemListener() {
        return itemListener;
    }

    public void setItemListener(CommentAdapterListener itemListener) {
        this.itemListener = itemListener;
    }

    public List<PublishCommentModel> getComments() {
        return comments;
    }

    public void setComments(List<PublishCommentModel> comments) {
        // Stores the caller's list itself and does not refresh the view.
        this.comments = comments;
    }

    public GoodsEvaluateHolder getHolder() {
        return holder;
    }

    public void setHolder(GoodsEvaluateHolder holder) {
        this.holder = holder;
    }
}
