/*
 * Routes the four row actions of the address adapter to the manager activity. The tapped address
 * is read from the adapter's list by position, so position must index the list the adapter
 * currently shows.
 */
package com.evredor.jxmall.activity.address;

import android.content.Intent;
import android.view.View;

import com.evredor.jxmall.address.AddressAdapter;
import com.evredor.sdk.DataCenter.Consignee.Model.ConsigneeModel;

/**
 * The manager's row actions. Opened for an order, tapping a row hands that address back to the
 * order screen; in manage mode it opens the address for editing.
 */
class ConsigneeItemClickListener implements AddressAdapter.OnAddressActionListener {
	private final ConsigneeManagerActivity activity;

	ConsigneeItemClickListener(ConsigneeManagerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDetailClick(View view, int position) {
		// In manage mode a row tap behaves exactly like the edit action.
		if (activity.isManageMode) {
			onEditClick(view, position);
			return;
		}
		Intent intent = new Intent();
		// The chosen address goes back under EXTRA_CONSIGNEE with RESULT_UPDATED, while the edit
		// action below sends it under EXTRA_CONSIGNEE_KEY instead.
		intent.putExtra(ConsigneeManagerActivity.EXTRA_CONSIGNEE, activity.addressAdapter.getAddresses().get(position));
		activity.setResult(ConsigneeManagerActivity.RESULT_UPDATED, intent);
		activity.finish();
	}

	@Override
	public void onEditClick(View view, int position) {
		ConsigneeModel model = activity.addressAdapter.getAddresses().get(position);
		Intent intent = new Intent(activity, ConsigneeEditActivity.class);
		intent.putExtra(ConsigneeManagerActivity.EXTRA_CONSIGNEE_KEY, model);
		activity.startActivityForResult(intent, ConsigneeManagerActivity.REQUEST_EDIT);
	}

	@Override
	public void onDeleteClick(View view, int position) {
		// The dialog is not given the row; the position is kept on the activity in
		// selectedPosition for the dialog's action to use.
		activity.selectedPosition = position;
		activity.deleteDialog.show();
	}

	@Override
	public void onSetDefaultClick(View view, int position) {
		// The address object itself is passed on, not its position.
		activity.setDefaultConsignee(activity.addressAdapter.getAddresses().get(position));
	}
}
