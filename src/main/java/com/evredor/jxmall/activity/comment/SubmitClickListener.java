/*
 * Starts the comment submission when the commit button is tapped, as long as there is at least one
 * comment entry.
 */
package com.evredor.jxmall.activity.comment;

import android.view.View;

class SubmitClickListener implements View.OnClickListener {
    final PublishCommentActivity activity;

    SubmitClickListener(PublishCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.commentModels = activity.adapter.comments;
        if (activity.commentModels != null && activity.commentModels.size() > 0) {
            activity.showLoading(false);
            // Uploads run on a new thread. The loading indicator shown here is hidden by
            // PublishCallback or by the failure paths in UploadCallback and UploadResultHandler.
            new Thread(activity.uploadRunnable).start();
        }
    }
}
