/*
 * Routes the buttons on each order in the order list to the owning fragment. Delete, cancel,
 * confirm-receipt and pay store the order id in the fragment's shared orderId field. The dialog
 * confirm listeners read that field later, so the action must run before the confirm.
 * Confirm-receipt updates the status directly, pay opens a pay-type sheet, and comment and
 * logistics start their screens with the order as an extra.
 */
package com.evredor.jxmall.fragment.order;

import android.content.Intent;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.evredor.jxmall.R;
import com.evredor.jxmall.activity.comment.PublishCommentActivity;
import com.evredor.jxmall.activity.express.ExpressActivity;
import com.evredor.jxmall.activity.order.MyOrderActivity;
import com.evredor.jxmall.adapter2.OrderGroupAdapter;
import com.evredor.sdk.DataCenter.Order.Model.OrderModel;
import com.evredor.sdk.View.wheel.adapter.ArrayWheelAdapter;

class OrderActionHandler implements OrderGroupAdapter.OrderActionListener {
    final OrderListFragment fragment;

    OrderActionHandler (OrderListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDeleteOrder(View view, int groupPosition, String orderId, int position) {
        fragment.orderId = orderId;
        fragment.deleteDialog.show();
    }

    @Override
    public void onCancelOrder(View view, int groupPosition, String orderId, int position) {
        fragment.orderId = orderId;
        // The wheel is rebuilt from cancelReasons on every call, so PaymentConfirmListener can
        // index that same array with the wheel's current item.
        fragment.reasonWheel.setViewAdapter(new ArrayWheelAdapter<String>(fragment.getActivity(), fragment.cancelReasons));
        // Preselects index 3 when there are more than three reasons; otherwise the last reason.
        if (fragment.cancelReasons.length > 3) {
            fragment.reasonWheel.setCurrentItem(3);
        } else {
            fragment.reasonWheel.setCurrentItem(fragment.cancelReasons.length - 1);
        }
        fragment.cancelReasonDialog.show();
    }

    @Override
    public void onConfirmReceipt(View view, int groupPosition, String orderId, int position) {
        fragment.orderId = orderId;
        // The null password here differs from PasswordConfirmListener, which calls the same method
        // with the entered password.
        fragment.updateOrderStatus(orderId, null);
    }

    @Override
    public void onPayOrder(View view, int groupPosition, String orderId, String cost, int position) {
        fragment.orderId = orderId;
        // The price comes from the adapter's order at groupPosition, not from the cost argument.
        fragment.orderPrice = fragment.adapter.getOrders().get(groupPosition).getPayMoney();
        // Fades in the host's black overlay behind the payment sheet. The casts require the
        // fragment to be hosted by MyOrderActivity, and any other host throws ClassCastException.
        Animation animation = AnimationUtils.loadAnimation(fragment.getActivity(), R.anim.fast_fade_in);
        ((MyOrderActivity) fragment.getActivity()).blackBackground.startAnimation(animation);
        ((MyOrderActivity) fragment.getActivity()).blackBackground.setVisibility(View.VISIBLE);

        // The pay-type fragment is created, stored on the activity and given the activity and the
        // list fragment's handler before the transaction adds it.
        FragmentTransaction ft = fragment.getActivity().getSupportFragmentManager().beginTransaction();
        // 设置自定义动画,切入/切出
        ft.setCustomAnimations(R.anim.push_bottom_in, R.anim.push_bottom_out);
        ((MyOrderActivity) fragment.getActivity()).payTypeFragment
                = PayTypeFragment.newInstance(fragment.orderId, fragment.orderPrice);
        ((MyOrderActivity) fragment.getActivity()).payTypeFragment.activity = fragment.getActivity();
        ((MyOrderActivity) fragment.getActivity()).payTypeFragment.handler = fragment.handler;
        // commitAllowingStateLoss does not throw if the activity's state is already saved, but the
        // added fragment can then be lost when the activity is restored.
        ft.add(R.id.pay_type_fragment_layout,
                ((MyOrderActivity) fragment.getActivity()).payTypeFragment, "pay_type").commitAllowingStateLoss();
    }

    @Override
    public void onOrderAction(View view, int groupPosition, OrderModel order, int position) {
        // Go to order comment activity
        Intent intent = new Intent(fragment.getActivity(), PublishCommentActivity.class);
        intent.putExtra("order_model", order);
        fragment.startActivity(intent);
    }

    @Override
    public void onViewLogistics(View view, int groupPosition, String orderId, int position) {
        // Open logistics information activity.
        Intent intent = new Intent(fragment.getActivity(), ExpressActivity.class);
        intent.putExtra("order_id", orderId);
        fragment.startActivity(intent);
    }
}
