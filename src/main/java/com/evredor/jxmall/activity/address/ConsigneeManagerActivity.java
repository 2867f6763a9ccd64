/*
 * Lists the user's saved consignees and starts the add, edit and delete flows from them. onCreate
 * reads whether the screen was entered for managing or for an order, builds the RecyclerView with
 * its AddressAdapter, wires the listeners and then requests the list through
 * ConsigneeApi.getAddresses. Add and edit screens report back through onActivityResult, and only
 * RESULT_UPDATED for REQUEST_EDIT or REQUEST_ADD triggers a reload. The request codes, result
 * codes and Intent extra keys declared here are shared with ConsigneeEditActivity and its
 * callbacks.
 */
package com.evredor.jxmall.activity.address;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evredor.jxmall.R;
import com.evredor.jxmall.address.AddressAdapter;
import com.evredor.sdk.Base.BaseFragmentActivity;
import com.evredor.sdk.DataCenter.Consignee.ConsigneeApi;
import com.evredor.sdk.DataCenter.Consignee.Model.ConsigneeModel;
import com.evredor.sdk.View.TitleBar;

public class ConsigneeManagerActivity extends BaseFragmentActivity {

    private TextView addButton;
    RelativeLayout listLayout;
    RelativeLayout emptyLayout;

    RecyclerView addressList;
	AddressAdapter addressAdapter;

	Dialog deleteDialog;
	/**
	 * Index into addressAdapter.getAddresses() of the entry that ManagerDeleteConfirmListener
	 * deletes.
	 */
	int selectedPosition = 0;

    /**
     * Stays true unless the Intent's EXTRA_ENTER_TYPE holds a value other than ENTER_TYPE_MANAGE.
     */
    Boolean isManageMode = true;
	/**
	 * Set to true by setDefaultConsignee when a default change is sent.
	 */
	Boolean isSettingDefault = false;

	public static final int REQUEST_EDIT = 1;
    public static final int REQUEST_ADD = 2;
    public static final int REQUEST_SELECT = 3;
    /**
     * RESULT_UPDATED is 0 and is what the edit screen's callbacks return after a save or delete;
     * RESULT_OK equals the platform's Activity.RESULT_OK value -1.
     */
    public static final int RESULT_UPDATED = 0;
    public static final int RESULT_OK = -1;

	/**
	 * ConsigneeEditActivity reads a model to edit under this key, while EXTRA_CONSIGNEE carries a
	 * saved model back toward an order.
	 */
	public static final String EXTRA_CONSIGNEE_KEY = "editConsignee";
    public static final String EXTRA_ENTER_TYPE = "enter_type";
    public static final String EXTRA_CONSIGNEE = "consignee";

    /**
     * Values of EXTRA_ENTER_TYPE; a missing extra counts as ENTER_TYPE_MANAGE in both activities.
     */
    public static final int ENTER_TYPE_MANAGE = 0;
    public static final int ENTER_TYPE_ORDER = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_address_manage);
		readEnterType();
		initViews();
		bindListeners();
		initDeleteDialog();
		// loadConsignees runs last, after the adapter and its listeners exist.
		loadConsignees();
	}

	private void readEnterType(){
		if( getIntent() != null ){
			if(getIntent().getIntExtra(EXTRA_ENTER_TYPE, ENTER_TYPE_MANAGE) == ENTER_TYPE_MANAGE)
				isManageMode = true;
            else
                isManageMode = false;
		}
	}

	private void initDeleteDialog() {
		if (deleteDialog == null) {
			deleteDialog = new Dialog(this,R.style.dialog_loaing);

			View view = LayoutInflater.from(this).inflate(R.layout.dialog_choose, null);

			TextView tip = (TextView)view.findViewById(R.id.pay_type_label);
			tip.setText("确定要删除该地址吗？");

			deleteDialog.setContentView(view);
			deleteDialog.setCancelable(true);
			deleteDialog.setCanceledOnTouchOutside(true);

			Button methodOneButton = (Button) deleteDialog.findViewById(R.id.method_one);
			Button methodTwoButton = (Button) deleteDialog.findViewById(R.id.method_two);

			methodOneButton.setOnClickListener(new ManagerDeleteCancelListener());
			methodTwoButton.setOnClickListener(new ManagerDeleteConfirmListener());
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Any other result, such as the RESULT_OK sent on back, leaves the list as it is.
		if( requestCode == REQUEST_EDIT ){
			if( resultCode == RESULT_UPDATED ){
				loadConsignees();
			}

		}else if( requestCode == REQUEST_ADD ){
			if( resultCode == RESULT_UPDATED ){
				loadConsignees();
			}
		}
	}

	final void loadConsignees() {
		showLoading(false);
		ConsigneeApi.getAddresses(new ConsigneeListCallback(this));
	}


	private void bindListeners() {

		listLayout.setOnClickListener(new AddConsigneeClickListener(this));
		emptyLayout.setOnClickListener(new AddConsigneeClickListener(this));
		addButton.setOnClickListener(new AddConsigneeButtonClickListener(this));

		((TitleBar) findViewById(R.id.title_address_manage)).setLeftViewClickListern(new FinishActivityClickListener(this));

		addressAdapter.setListener(new ConsigneeItemClickListener(this));
	}

	private void initViews(){

		emptyLayout = (RelativeLayout) findViewById(R.id.non_address_layout);
        listLayout = (RelativeLayout) findViewById(R.id.address_manage_layout);
        addButton = (TextView) findViewById(R.id.add_address);

		addressList = (RecyclerView)findViewById(R.id.address_recycler);
		addressList.setLayoutManager(new LinearLayoutManager(this));
		addressAdapter = new AddressAdapter(this, null);
		addressList.setAdapter(addressAdapter);
		addressList.setHasFixedSize(true);
	}

    /**
     * Deletes by uuid after showing loading; the outcome goes to ConsigneeSaveCallback.
     */
    private void deleteConsignee(ConsigneeModel model){
        showLoading(false);
        ConsigneeApi.deleteAddress(model.getUuid(), new ConsigneeSaveCallback(this));
    }

	private class ManagerDeleteConfirmListener implements View.OnClickListener{
		@Override
		public void onClick(View v) {
			deleteDialog.dismiss();
			// Deletes the entry at selectedPosition in the adapter's current list, so that index
			// must still lie inside the list when the dialog is confirmed.
			deleteConsignee(addressAdapter.getAddresses().get(selectedPosition));
		}
	}

	private class ManagerDeleteCancelListener implements View.OnClickListener{
		@Override
		public void onClick(View v) {
			deleteDialog.dismiss();
		}
	}

	@Override
	public void onBackPressed() {
		setResult(RESULT_OK);
		finish();
	}

	/**
	 * The passed model is set to "1" in place before modifyAddress is sent, and the response goes
	 * to ConsigneeDeleteCallback.
	 */
	final void setDefaultConsignee(ConsigneeModel model){
		isSettingDefault = true;
		showLoading(false);
		model.setIsDefault("1");
		ConsigneeApi.modifyAddress(model, new ConsigneeDeleteCallback(this));
	}
}
