/*
 * Receives callbacks from the comment adapter and writes the results into PublishCommentActivity's
 * shared state. Image taps record the row position and then ask the activity to open the picker or
 * preview. Star taps repaint the five star buttons and store the chosen score both in the
 * activity's score fields and in its single store parameter entry.
 */
package com.evredor.jxmall.activity.comment;

import android.view.View;
import android.widget.ImageView;

import com.evredor.jxmall.R;
import com.evredor.jxmall.publishcomment.PublishCommentAdapter;

class CommentItemListener implements PublishCommentAdapter.CommentAdapterListener {
    final PublishCommentActivity activity;

    CommentItemListener(PublishCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemAction(View view, int action, int position) {
        // selectedPosition must be set before handleImageAction, which uses it to pick the row
        // whose images are edited; onActivityResult reads it again later.
        activity.selectedPosition = position;
        activity.handleImageAction(action);
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onItemActionWithImages(View view, int starIndex, int position, ImageView[] starButtons, int textId) {
        activity.commentModels = activity.adapter.getComments();
        // A textId of 0 or below leaves stars and scores untouched; only the comment list is
        // refreshed.
        if (textId > 0) {
            activity.commentModels = activity.adapter.comments;
            // Stars 0 through starIndex become selected and the rest up to index 4 unselected, so
            // starButtons needs five entries; tapping index 2 lights three stars and gives a score
            // of 3.
            for (int i = starIndex; i >= 0; i--) {
                starButtons[i].setImageResource(R.mipmap.comment_rate_selected);
            }
            for (int i = starIndex + 1; i < 5; i++) {
                starButtons[i].setImageResource(R.mipmap.comment_rate_unselected);
            }

            // 1 is the store score, 2 speed, 3 description and 4 service; other ids repaint the
            // stars but save no score.
            switch (textId) {
                case 1:
                    activity.storeScore = starIndex + 1;
                    // storeParams.get(0) exists only when loadOrderData found at least one order
                    // detail; scores are stored there as strings.
                    activity.storeParams.get(0).setStoreScore(String.valueOf(activity.storeScore));
                    break;
                case 2:
                    activity.speedScore = starIndex + 1;
                    activity.storeParams.get(0).setSpeedScore(String.valueOf(activity.speedScore));
                    break;
                case 3:
                    activity.descScore = starIndex + 1;
                    activity.storeParams.get(0).setDescScore(String.valueOf(activity.descScore));
                    break;
                case 4:
                    activity.serviceScore = starIndex + 1;
                    activity.storeParams.get(0).setServiceScore(String.valueOf(activity.serviceScore));
                    break;
            }
        }
    }
}
