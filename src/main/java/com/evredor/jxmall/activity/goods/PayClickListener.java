/*
 * Builds the checkout request for the combination group chosen in checkId. Users who are not
 * logged in are sent to login first. The first sub-product is always included. Each other
 * sub-product is added only when selected, as "uuid-skuNo" entries joined by "|". At least one
 * extra item must be chosen before submitOrder runs.
 */
package com.evredor.jxmall.activity.goods;

import android.content.Intent;
import android.view.View;

import com.evredor.jxmall.activity.login.LoginActivity;
import com.evredor.sdk.DataCenter.User.UserApi;
import com.evredor.sdk.util.ToastUtils;

class PayClickListener implements View.OnClickListener {
    final FreeCombinationActivity activity;

    PayClickListener(FreeCombinationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 需要登录
        if (!UserApi.isLoggedIn()) {
            Intent intent = new Intent(activity.context, LoginActivity.class);
            intent.putExtra("loginContext", "goto_pay");
            activity.startActivity(intent);
        } else {
            // checkId is used directly as an index into productGroups, so it must fall within that
            // array.
            activity.subProducts = activity.productGroups[activity.checkId].getSubProducts();
            StringBuffer skuList = new StringBuffer();

            // Index 0 goes in unconditionally, and buyCnt starts at 1 to count it.
            skuList.append(activity.subProducts[0].getProductUuid() + "-" + activity.subProducts[0].getSkuNo());

            int buyCnt = 1;

            // Worked example: a main product A with SKU 1, plus selected B with SKU 2 and
            // unselected C, gives "A-1|B-2" with a buyCnt of 2.
            for(int i = 1; i < activity.subProducts.length; i++) {
                if (activity.subProducts[i].getIsSelected()) {
                    skuList.append("|" + activity.subProducts[i].getProductUuid() + "-" + activity.subProducts[i].getSkuNo());
                    buyCnt++;
                }
            }

            // A count of 1 means only the main product is in the list, so the user is asked to
            // pick combination items and no order is sent.
            if(buyCnt == 1) {
                ToastUtils.show(activity.context, "请选择组合商品");
            } else {
                activity.submitOrder(skuList.toString(), buyCnt);
            }
        }
    }
}
