/*
 * Right-hand title-bar action of the evaluation screen. When commentParams holds entries, it
 * serializes each CommentParamtersModel to a JSON string with GsonUtils, in list order. When the
 * list is empty, it shows a toast asking for comments.
 */
package com.evredor.jxmall.activity.order;

import com.evredor.jxmall.model.CommentParamtersModel;
import com.evredor.sdk.View.TitleBar;
import com.evredor.sdk.util.GsonUtils;
import com.evredor.sdk.util.ToastUtils;

import java.util.ArrayList;

class EvaluateSubmitListener implements TitleBar.OnRightClickListener {
    final EvaluateActivity evaluateActivity;

    EvaluateSubmitListener(EvaluateActivity activity) {
        evaluateActivity = activity;
    }

    @Override
    public void onRightClick() {
        if (evaluateActivity.commentParams.size() > 0) {
            ArrayList<String> arrayList = new ArrayList();
            CommentParamtersModel model;
            // The loop makes one string per entry, so three collected comments give a
            // three-element list.
            for (int i = 0; i < evaluateActivity.commentParams.size(); i++) {
                model = evaluateActivity.commentParams.get(i);
                arrayList.add(GsonUtils.toJson(model));
            }
        }
        else {
            ToastUtils.show(evaluateActivity, "请填写要提交的评论信息");
        }
    }
}
