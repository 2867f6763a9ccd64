/*
 * Receives each submitted comment from the evaluation adapter and appends it, as a
 * CommentParamtersModel, to the activity's commentParams list. The back and submit title-bar
 * listeners later check that shared list.
 */
package com.evredor.jxmall.activity.order;

import android.text.TextUtils;

import com.evredor.jxmall.evaluation.EvaluateAdapter;
import com.evredor.jxmall.model.CommentParamtersModel;

class EvaluateCommentCallback implements EvaluateAdapter.SubmitListener {
    final EvaluateActivity evaluateActivity;

    EvaluateCommentCallback(EvaluateActivity activity) {
        evaluateActivity = activity;
    }

    @Override
    public void onSubmit(String recId, String comment, String type, int position) {
        // Null or empty text is stored as an empty string, so an entry is still added for that
        // item.
        if (TextUtils.isEmpty(comment)) {
            comment = "";
        }

        evaluateActivity.storeName = recId;
        CommentParamtersModel commentParamtersModel = new CommentParamtersModel();
        commentParamtersModel.setCommentText(comment);
        commentParamtersModel.setCommentType(type);
        commentParamtersModel.setRecId(recId);
        evaluateActivity.commentParams.add(commentParamtersModel);
    }
}
