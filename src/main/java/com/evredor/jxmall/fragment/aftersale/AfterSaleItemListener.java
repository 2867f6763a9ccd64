/*
 * Turns taps on rows of the after-sale list into screen launches or confirmation dialogs, and
 * reads the tapped row from the fragment's adapter by position. The fragment's refundType decides
 * which adapter list is read. A value of -1 reads the complaints list, while 1, 2 and 3 read the
 * after-sale service list and pick a matching detail or edit screen. Handlers that need
 * confirmation only store position on the fragment and show one of its dialogs. The dialog's
 * confirm listener later reads that stored index, so the row must still sit at that index when the
 * user confirms.
 */
package com.evredor.jxmall.fragment.aftersale;

import android.content.Intent;
import android.view.View;

import com.evredor.jxmall.activity.aftersales.ApplyForExchangeActivity;
import com.evredor.jxmall.activity.aftersales.ComplaintActivity;
import com.evredor.jxmall.activity.aftersales.DeliverGoodsActivity;
import com.evredor.jxmall.activity.aftersales.ExchangeDetailsActivity;
import com.evredor.jxmall.activity.aftersales.InitiatArbitrationActivity;
import com.evredor.jxmall.activity.aftersales.RefundMoneyDetailActivity;
import com.evredor.jxmall.activity.aftersales.RefundMoneyServiceEditActivity;
import com.evredor.jxmall.activity.aftersales.SalesReturnDetailActivity;
import com.evredor.jxmall.activity.aftersales.SalesReturnServiceEditActivity;
import com.evredor.jxmall.activity.store.StoreHomeActivity;
import com.evredor.jxmall.aftersales.RefundListAdapter;

import java.io.Serializable;

/**
 * Holds no state of its own and reads the fragment's package-private fields, so it relies on the
 * fragment installing it in initListeners, which runs after the adapter and all three dialogs
 * exist.
 */
class AfterSaleItemListener implements RefundListAdapter.OnRefundActionListener{


    final RefundListFragment fragment;

    AfterSaleItemListener(RefundListFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Does nothing; every row action in this class arrives through the handlers that receive a
     * position.
     */
    @Override
    public void onClick(View v) {

    }

    @Override
    public void onStoreClick(View view, int position){
        // For complaints (refundType -1) the store id comes from the complaint's nested getOmm()
        // object, and for every other type it comes straight from the after-sale row; both use the
        // extra key store_id.
        Intent intent = new Intent(fragment.context, StoreHomeActivity.class);
        if (fragment.refundType == -1){
            intent.putExtra("store_id", fragment.listAdapter.getComplaintsList().get(position).getOmm().getStoreUuid());
        }else {
            intent.putExtra("store_id", fragment.listAdapter.getAfterSaleServiceList().get(position).getStoreUuid());
        }
        fragment.startActivity(intent);
    }

    @Override
    public void onRowActionClick(View view, int position){
        // Opens a detail screen and passes the row's uuid under serviceUuid: 3, 1 and 2 each map
        // to their own detail activity, and -1 reads the uuid from the complaints list instead.
        Intent intent = new Intent();
        switch(fragment.refundType){
            case 3:
                intent.setClass(fragment.context, ExchangeDetailsActivity.class);
                intent.putExtra("serviceUuid", fragment.listAdapter.getAfterSaleServiceList().get(position).getUuid());
                break;
            case 1:
                intent.setClass(fragment.context, SalesReturnDetailActivity.class);
                intent.putExtra("serviceUuid", fragment.listAdapter.getAfterSaleServiceList().get(position).getUuid());
                break;
            case 2:
                intent.setClass(fragment.context, RefundMoneyDetailActivity.class);
                intent.putExtra("serviceUuid", fragment.listAdapter.getAfterSaleServiceList().get(position).getUuid());
                break;
            case -1:
                intent.setClass(fragment.context, ComplaintActivity.class);
                intent.putExtra("serviceUuid", fragment.listAdapter.getComplaintsList().get(position).getUuid());
            default:
                break;
        }
        fragment.startActivity(intent);
    }

    @Override
    public void onCancelClick(View view, int position){
        // Reads the after-sale list whatever refundType is, and casts the row to Serializable for
        // the extra, so the model class must implement Serializable or the cast throws
        // ClassCastException.
        Intent intent = new Intent(fragment.context, DeliverGoodsActivity.class);
        intent.putExtra("orderAfterSaleServiceMainModel",(Serializable) fragment.listAdapter.getAfterSaleServiceList().get(position));
        fragment.startActivity(intent);
    }

    @Override
    public void onDetailClick(View view, int position){
        // Complaints get no cancel dialog. For other types the position is saved first, because
        // CancelConfirmListener reads fragment.position when the user confirms.
        if (fragment.refundType != -1){
            fragment.position = position;
            fragment.cancelDialog.show();
        }
    }

    @Override
    public void onFooterClick(View view, int position){
        // Passes the whole row model plus the current refundType, so the arbitration screen
        // receives both values.
        Intent intent = new Intent(fragment.context, InitiatArbitrationActivity.class);
        intent.putExtra("orderAfterSaleServiceMainModel",(Serializable) fragment.listAdapter.getAfterSaleServiceList().get(position));
        intent.putExtra("refundType", fragment.refundType);
        fragment.startActivity(intent);
    }

    @Override
    public void onTrailingClick(View view, int position){
        // Chooses an edit screen for types 3, 1 and 2 and passes the row model. edit_method is set
        // to 1 for every type after the switch.
        Intent intent = new Intent();
        switch(fragment.refundType){
            case 3:
               intent.setClass(fragment.context, ApplyForExchangeActivity.class);
                intent.putExtra("orderAfterSaleServiceMainModel",(Serializable) fragment.listAdapter.getAfterSaleServiceList().get(position));
                break;
            case 1:
                intent.setClass(fragment.context, SalesReturnServiceEditActivity.class);
                intent.putExtra("orderAfterSaleServiceMainModel",(Serializable) fragment.listAdapter.getAfterSaleServiceList().get(position));
                break;
            case 2:
                intent.setClass(fragment.context, RefundMoneyServiceEditActivity.class);
                intent.putExtra("orderAfterSaleServiceMainModel",(Serializable) fragment.listAdapter.getAfterSaleServiceList().get(position));
                break;
            default:
                break;
        }
        intent.putExtra("edit_method",1);
        fragment.startActivity(intent);
    }

    @Override
    public void onFirstButtonClick(View view, int position){
        // Uses the same routing and extras as onRowActionClick, so both taps open the same detail
        // screen for a given row.
        Intent intent = new Intent();
        switch(fragment.refundType){
            case 3:
                intent.setClass(fragment.context, ExchangeDetailsActivity.class);
                intent.putExtra("serviceUuid", fragment.listAdapter.getAfterSaleServiceList().get(position).getUuid());
                break;
            case 1:
                intent.setClass(fragment.context, SalesReturnDetailActivity.class);
                intent.putExtra("serviceUuid", fragment.listAdapter.getAfterSaleServiceList().get(position).getUuid());
                break;
            case 2:
                intent.setClass(fragment.context, RefundMoneyDetailActivity.class);
                intent.putExtra("serviceUuid", fragment.listAdapter.getAfterSaleServiceList().get(position).getUuid());
                break;
            case -1:
                intent.setClass(fragment.context, ComplaintActivity.class);
                intent.putExtra("serviceUuid", fragment.listAdapter.getComplaintsList().get(position).getUuid());
            default:
                break;
        }
        fragment.startActivity(intent);
    }

    @Override
    public void onSecondButtonClick(View view, int position){
        // Stores the index that DeleteConfirmListener will use to read the complaints list, then
        // asks for confirmation.
        fragment.position = position;
        fragment.deleteDialog.show();
    }

    @Override
    public void onLastButtonClick(View view, int position){
        // Stores the index that RevokeConfirmListener will use to read the complaints list, then
        // shows the revoke dialog.
        fragment.position = position;
        fragment.revokeDialog.show();
    }

    @Override
    public void onMainButtonClick(View view, int position){
        // Confirms receipt for the row's order id with a null password; on success
        // RefundListCallback reloads the list from page 1.
        fragment.requestRefund(fragment.listAdapter.getAfterSaleServiceList().get(position).getOrderId(), null);
    }

}
