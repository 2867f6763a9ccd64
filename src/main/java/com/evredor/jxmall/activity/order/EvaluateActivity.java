/*
 * Sets up the order evaluation screen. A confirmation dialog gets its two buttons wired to
 * EvaluateDismissListener and EvaluateFinishClick, and the title bar's back and "完成" actions go to
 * their own listeners. A ListView is filled with the goods of the EvalutionModel passed under the
 * "models" extra. Each listener and callback receives this activity, and the package-visible
 * goods, commentParams and confirmDialog fields are open to those classes in this package.
 */
package com.evredor.jxmall.activity.order;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.evredor.jxmall.R;
import com.evredor.jxmall.evaluation.EvaluateAdapter;
import com.evredor.jxmall.model.CommentParamtersModel;
import com.evredor.jxmall.model.EvalutionModel;
import com.evredor.jxmall.model.OrderGoodsModel;
import com.evredor.sdk.Base.BaseFragmentActivity;
import com.evredor.sdk.View.TitleBar;

import java.util.ArrayList;

public class EvaluateActivity extends BaseFragmentActivity {

    private ListView listView;
    private EvaluateAdapter evaluationAdapter;
    ArrayList<OrderGoodsModel> goods = new ArrayList<>();
    ArrayList<CommentParamtersModel> commentParams = new ArrayList<>();
    private TitleBar titleBar;

    Dialog confirmDialog;

    String storeName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluate);

        // The dialog is built once per activity instance and can be dismissed with back or by
        // touching outside it.
        if (confirmDialog == null) {
            confirmDialog = new Dialog(this, R.style.dialog_loaing);
            View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_choose, null);
            TextView textView = (TextView) contentView.findViewById(R.id.pay_type_label);
            textView.setText("确定要删除吗？");
            confirmDialog.setContentView(contentView);
            confirmDialog.setCancelable(true);
            confirmDialog.setCanceledOnTouchOutside(true);
            Button cancelButton = (Button) confirmDialog.findViewById(R.id.method_one);
            Button okButton = (Button) confirmDialog.findViewById(R.id.method_two);
            cancelButton.setOnClickListener(new EvaluateDismissListener(this));
            okButton.setOnClickListener(new EvaluateFinishClick(this));
        }

        titleBar = (TitleBar) findViewById(R.id.titlebar);
        titleBar.setLeftImage(R.drawable.back);
        titleBar.setRightText("完成");
        titleBar.setOnLeftClickListener(new EvaluateBackListener(this));
        titleBar.setOnRightClickListener(new EvaluateSubmitListener(this));

        listView = (ListView) findViewById(R.id.evaluation_listview);
        // With no "models" extra, no adapter is attached and the list stays empty, though the
        // title bar is still wired.
        EvalutionModel model = (EvalutionModel) getIntent().getSerializableExtra("models");

        if (model != null) {
            // Copies the array into the goods ArrayList, which is what the adapter receives; an
            // empty array yields an empty list.
            for (int i = 0; i < model.getOrderGoodsModels().length; i++) {
                OrderGoodsModel orderGoodsModel = model.getOrderGoodsModels()[i];
                goods.add(orderGoodsModel);
            }

            // The store name comes straight from the "store" extra, and submit events from the
            // adapter go to EvaluateCommentCallback.
            evaluationAdapter = new EvaluateAdapter(this, goods, getIntent().getStringExtra("store"));
            evaluationAdapter.setSubmitListener(new EvaluateCommentCallback(this));
            listView.setAdapter(evaluationAdapter);
        }
    }
}
