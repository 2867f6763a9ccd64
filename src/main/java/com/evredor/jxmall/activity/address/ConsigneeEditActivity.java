/*
 * Form screen for creating or editing one shipping consignee. onCreate reads an optional
 * ConsigneeModel from the Intent. When a model is present the form is filled from it and saving
 * calls modifyAddress; otherwise saving builds a new model and calls addAddress. A bottom dialog
 * with three linked wheels picks province, city and area: wheel changes write into selectedRegion,
 * and only the confirm button copies those values into the name and code fields that validateForm
 * and saveConsignee read. Listener and callback classes in the same package use the
 * package-private fields and methods, and the API callbacks finish the screen with a result code
 * for ConsigneeManagerActivity.
 */
package com.evredor.jxmall.activity.address;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.evredor.jxmall.R;
import com.evredor.sdk.Base.BaseFragmentActivity;
import com.evredor.sdk.DataCenter.Consignee.ConsigneeApi;
import com.evredor.sdk.DataCenter.Consignee.Model.ConsigneeModel;
import com.evredor.sdk.View.TitleBar;
import com.evredor.sdk.View.wheel.OnWheelChangedListener;
import com.evredor.sdk.View.wheel.WheelView;
import com.evredor.sdk.View.wheel.adapter.ArrayWheelAdapter;
import com.evredor.sdk.data.RegionDataHelper;
import com.evredor.sdk.model.Region;
import com.evredor.sdk.util.Logger;
import com.evredor.sdk.util.ToastUtils;
import com.evredor.sdk.util.ValidateUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ConsigneeEditActivity extends BaseFragmentActivity {

    EditText nameEdit;
    EditText phoneEdit;

    TextView regionText;
    EditText addressEdit;

    private ToggleButton defaultCheck;
    private TextView deleteText;

    private RelativeLayout addLayout;

    private TitleBar titleBar;

    private String address;

	/**
	 * Read from the Intent's EXTRA_ENTER_TYPE, with ENTER_TYPE_MANAGE as the default.
	 * AddConsigneeCallback checks it to decide whether the saved consignee goes back to the
	 * caller.
	 */
	int enterType = 0;

    /**
     * Stays true unless loadIntentData finds a passed model. In saveConsignee it decides whether a
     * fresh ConsigneeModel is created and whether add or update is sent.
     */
    private Boolean isNewConsignee = true;

    /**
     * The model being edited. It is null for a new consignee until saveConsignee creates it, and
     * the callbacks read and update it after the request.
     */
    ConsigneeModel consigneeModel;

    private Dialog deleteDialog;

    //region
    private RegionWheelListener regionListener;
    /**
     * Region picker dialog, built once in initProvinceDialog and shown by
     * ShowProvinceDialogListener.
     */
    Dialog provinceDialog;
    /**
     * Pending wheel selection under the keys province_name, province_code, city_name, city_code,
     * area_name and area_code. It is written as the wheels move, but only ProvinceConfirmListener
     * copies it into the fields below, so cancelling the dialog leaves the form unchanged.
     */
    Map<String, String> selectedRegion = new HashMap<String, String>();

    private WheelView provinceWheel;
    private WheelView cityWheel;
    private WheelView areaWheel;

    /**
     * Confirmed region names, used for the region text and the model's name fields.
     */
    String provinceName;
    String cityName;
    String areaName;

    /**
     * Confirmed region codes. For a new consignee they stay null until the picker is confirmed,
     * and validateForm rejects the form while any of them is empty.
     */
    String provinceCode;
    String cityCode;
    String areaCode;

    private Button okButton;
    private Button cancelButton;

    /**
     * Region lists behind the three wheels. Cities and areas are replaced whenever the wheel above
     * them changes, and a wheel index is used directly as an index into these arrays.
     */
    private Region[] provinces;
    private Region[] cities;
    private Region[] areas;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_address_edit);
        // initViews must run first, because loadIntentData fills or hides the views it looks up
        // and bindListeners attaches to them.
        initViews();
        loadIntentData();
		bindListeners();
		initDeleteDialog();
		// Building the region dialog makes an initial province selection that fills
		// selectedRegion. It does not touch the confirmed fields already loaded from the Intent.
		initProvinceDialog();

    }

	/**
	 * Each control gets a small listener class that calls back into this activity's
	 * package-private members.
	 */
	private void bindListeners() {
		//delete address
		deleteText.setOnClickListener(new DeleteAddressClickListener(this));
		addLayout.setOnClickListener(new EmptyClickListener(this));
		//save
		titleBar.setOnRightClickListener(new TitleBarSaveListener(this));
		//back button -> backPress
		titleBar.setLeftViewClickListern(new BackClickListener(this));

		//showDialog
		regionText.setOnClickListener(new ShowProvinceDialogListener(this));
	}

    /**
     * Finishes with RESULT_OK, which ConsigneeManagerActivity does not treat as a change, so its
     * list is not reloaded.
     */
    @Override
    public void onBackPressed() {
        setResult(RESULT_OK);
        finish();
    }

    private void initViews(){

        regionListener = new RegionWheelListener();

        titleBar = (TitleBar) findViewById(R.id.title_address_edit);

        deleteText = (TextView) findViewById(R.id.delete_address);
        addLayout = (RelativeLayout) findViewById(R.id.address_manage_add);
        addLayout.setVisibility(View.GONE);

        nameEdit = (EditText) findViewById(R.id.address_manage_people_text);
        // Cursors start hidden, and the click listener set on each field is where it can be turned
        // back on; EnableNameEditListener does this for the name.
        nameEdit.setCursorVisible(false);
        nameEdit.setOnClickListener(new EnableNameEditListener(this));

        phoneEdit = (EditText) findViewById(R.id.address_manage_phone_text);
        phoneEdit.setCursorVisible(false);
        phoneEdit.setOnClickListener(new ConsigneeNameClickListener(this));

        regionText = (TextView) findViewById(R.id.address_manage_province_text);

        addressEdit = (EditText) findViewById(R.id.address_manage_address);
        addressEdit.setCursorVisible(false);
        addressEdit.setOnClickListener(new ConsigneePhoneClickListener(this));
		addressEdit.addTextChangedListener(new LengthLimitTextWatcher(this));

        defaultCheck = (ToggleButton) findViewById(R.id.toggle_btn);

    }

    /**
     * Returns true once find() meets any one character from the bracket class, which holds ASCII
     * and full-width punctuation. For example, "Room 5#" gives false because # is not in the
     * class, while "Room (5)" gives true.
     */
    private boolean containsSpecialChars(String str) {
        String regEx = "[`~!@$%^&*()+=|{}':;',\\[\\].<>/?~！@￥%……&*（）——+|{}【】‘；：”“’。，、？]";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        return m.find();
    }

    /**
     * The null check builds the confirm dialog only once. In that dialog, method_one is wired as
     * cancel and method_two as confirm.
     */
    private void initDeleteDialog() {
        if (deleteDialog == null) {
            deleteDialog = new Dialog(this,R.style.dialog_loaing);

            View view = LayoutInflater.from(this).inflate(R.layout.dialog_choose, null);

            TextView tip = (TextView)view.findViewById(R.id.pay_type_label);
            tip.setText("确定要删除该地址吗？");

            deleteDialog.setContentView(view);
            deleteDialog.setCancelable(true);
            deleteDialog.setCanceledOnTouchOutside(true);

            // The buttons are looked up after setContentView, because Dialog.findViewById searches
            // the content view set on the dialog.
            Button methodOneButton = (Button) deleteDialog.findViewById(R.id.method_one);
            Button methodTwoButton = (Button) deleteDialog.findViewById(R.id.method_two);

            methodOneButton.setOnClickListener(new EditDeleteCancelListener());
            methodTwoButton.setOnClickListener(new EditDeleteConfirmListener());
        }
    }


	/**
	 * Picks edit or create mode from the serialized model under EXTRA_CONSIGNEE_KEY. If
	 * getIntent() returns null, enterType stays 0 and isNewConsignee stays true.
	 */
	private void loadIntentData(){
		if( getIntent() != null ){
			consigneeModel = (ConsigneeModel)getIntent().getSerializableExtra(ConsigneeManagerActivity.EXTRA_CONSIGNEE_KEY);
			enterType = getIntent().getIntExtra(ConsigneeManagerActivity.EXTRA_ENTER_TYPE, ConsigneeManagerActivity.ENTER_TYPE_MANAGE );
			if(consigneeModel != null ){
				isNewConsignee = false;
				fillForm(consigneeModel);
			}else{
				isNewConsignee = true;
				// A new consignee gets no delete action, since there is no stored entry yet.
				hideActions();
			}
		}
	}

    /**
     * Copies a stored model into the form and into the confirmed region fields, so saving without
     * touching the picker sends the same codes back.
     */
    private void fillForm(ConsigneeModel model){
        if(model != null){
            addLayout.setVisibility(View.GONE);
            deleteText.setVisibility(View.VISIBLE);
            nameEdit.setText(model.getConsignee());
            phoneEdit.setText(model.getMobile());

            // The three names are joined with no separator, the same form that saveConsignee
            // stores as area.
            regionText.setText(model.getProvinceName() + model.getCityName() + model.getRegionName());

            provinceCode = model.getProvince();
            cityCode = model.getCity();
            areaCode = model.getRegion();

            provinceName = model.getProvinceName();
            cityName = model.getCityName();
            areaName = model.getRegionName();

            address = model.getAddress();
            addressEdit.setText(address);
            // Only the exact string "1" turns the default toggle on; any other value leaves it
            // off.
            if(model.getIsDefault().equals("1"))
                defaultCheck.setChecked(true);
            else
                defaultCheck.setChecked(false);
        }
    }

    private void hideActions(){
        addLayout.setVisibility(View.GONE);
        deleteText.setVisibility(View.GONE);
    }

	/**
	 * Checks the fields in order and stops at the first failure with a single toast. For example,
	 * an empty name and an empty phone report only the name. Each of the three region codes is
	 * checked separately but all share one message.
	 */
	private Boolean validateForm(){
		if(TextUtils.isEmpty(nameEdit.getText().toString())){
			ToastUtils.show(this, "请输入收货人");
			return false;
		}
		if(TextUtils.isEmpty(phoneEdit.getText().toString())){
		ToastUtils.show(this, "请输入联系电话");
			return false;
		}

		// A phone that is not empty must still pass ValidateUtils.isPhoneNumber.
		if(!ValidateUtils.isPhoneNumber(phoneEdit.getText().toString())){
			ToastUtils.show(this, "请输入正确的联系方式");
			return false;
		}

		if(TextUtils.isEmpty(provinceCode)){
			ToastUtils.show(this, "请选择所在地区");
			return false;
		}
		if(TextUtils.isEmpty(cityCode)){
			ToastUtils.show(this, "请选择所在地区");
			return false;
		}
		if(TextUtils.isEmpty(areaCode)){
			ToastUtils.show(this, "请选择所在地区");
			return false;
		}
		// The detailed address is trimmed before the check, so whitespace alone counts as empty;
		// the name and phone are not trimmed.
		if(TextUtils.isEmpty(addressEdit.getText().toString().trim())){
			ToastUtils.show(this, "请输入详细地址");
			return false;
		}
		return true;
	}
	/**
	 * Does nothing unless validateForm passes. It copies every form value into consigneeModel,
	 * creating a new one in create mode, then sends add or modify. In edit mode the passed-in
	 * model is changed in place, so its uuid is kept for the update.
	 */
	final void saveConsignee(){
		if(validateForm()) {
			if (isNewConsignee) {
				consigneeModel = new ConsigneeModel();
			}
			consigneeModel.setConsignee(nameEdit.getText().toString());
			consigneeModel.setMobile(phoneEdit.getText().toString());
			consigneeModel.setAddress(addressEdit.getText().toString().trim());
			consigneeModel.setProvinceName(provinceName);
			consigneeModel.setProvince(provinceCode);
			consigneeModel.setCityName(cityName);
			consigneeModel.setCity(cityCode);
			consigneeModel.setRegion(areaCode);
			consigneeModel.setRegionName(areaName);
			// area joins the three names, so province A, city B and area C give "ABC".
			consigneeModel.setArea(consigneeModel.getProvinceName()
					+ consigneeModel.getCityName()
					+ consigneeModel.getRegionName());
			// The flag is the string "1" for default and "0" otherwise, matching the check in
			// fillForm.
			consigneeModel.setIsDefault(defaultCheck.isChecked() ? "1" : "0");

			if (isNewConsignee) {
				addConsignee();
			} else {
				updateConsignee();
			}
		}
	}
    /**
     * UpdateConsigneeCallback finishes the screen with RESULT_UPDATED when the change succeeds.
     */
    private void updateConsignee(){
        ConsigneeApi.modifyAddress(this.consigneeModel, new UpdateConsigneeCallback(this));
    }
    /**
     * Does nothing while consigneeModel is null, as for a new consignee. Otherwise it shows
     * loading and deletes by uuid, and DeleteConsigneeCallback finishes the screen on success.
     */
    final void deleteConsignee(){
        if(consigneeModel!= null){
            showLoading(true);
            ConsigneeApi.deleteAddress(consigneeModel.getUuid(), new DeleteConsigneeCallback(this));
        }
    }

    protected void addConsignee(){
		// The save action is disabled before sending, so another tap cannot submit the same new
		// consignee while the request runs.
		titleBar.getRightView().setEnabled(false);
		showLoading(true);
        ConsigneeApi.addAddress(consigneeModel, new AddConsigneeCallback(this));
    }

    private class EditDeleteConfirmListener implements View.OnClickListener{
        @Override
        public void onClick(View v) {
            // The dialog is closed first, then the delete starts and shows loading.
            deleteDialog.dismiss();
            deleteConsignee();
        }
    }

    private class EditDeleteCancelListener implements View.OnClickListener{
        @Override
        public void onClick(View v) {
            deleteDialog.dismiss();
        }
    }


    //init Province dialog
    private void initProvinceDialog() {

        // Provinces are loaded on every call, outside the null check; the dialog and wheels below
        // are built only the first time.
        provinces = toRegionArray(RegionDataHelper.getProvinces(this));
        Logger.info("provinces = " + provinces.length);

        if (provinceDialog == null) {
            provinceDialog = new Dialog(this,R.style.DialogStyleBottom);
            View view = LayoutInflater.from(this).inflate(R.layout.dialog_province_choose, null);

            provinceDialog.setContentView(view);
            provinceDialog.setCancelable(true);
            provinceDialog.setCanceledOnTouchOutside(true);

            provinceWheel = (WheelView) provinceDialog.findViewById(R.id.id_province);
            cityWheel = (WheelView) provinceDialog.findViewById(R.id.id_city);
            areaWheel = (WheelView) provinceDialog.findViewById(R.id.id_area);
            okButton = (Button) provinceDialog.findViewById(R.id.btn_ok);
            cancelButton = (Button) provinceDialog.findViewById(R.id.btn_cancel);

            provinceWheel.setViewAdapter(new ArrayWheelAdapter<>(this, toNameArray(provinces)));
            // The province wheel starts at index 3. onProvinceSelected is called by hand because
            // regionListener is attached only afterwards; the call fills the city and area wheels
            // and selectedRegion for that start position.
            provinceWheel.setCurrentItem(3);
            onProvinceSelected();

            provinceWheel.addChangingListener(regionListener);
            cityWheel.addChangingListener(regionListener);
            areaWheel.addChangingListener(regionListener);

            provinceWheel.setVisibleItems(5);
            cityWheel.setVisibleItems(5);
            areaWheel.setVisibleItems(5);

            okButton.setOnClickListener(new ProvinceConfirmListener(this));
            cancelButton.setOnClickListener(new ProvinceCancelListener(this));
        }
    }
    /**
     * Reads the province at the wheel's index and records it in selectedRegion if it has a name.
     * It then reloads the city wheel for that province's code, which in turn reloads the areas.
     * With an empty province list nothing changes.
     */
    private void onProvinceSelected() {
        if(provinces.length > 0) {
            Region region = provinces[provinceWheel.getCurrentItem()];

            if (isValidRegion(region)) {
                selectedRegion.put("province_name", region.getName());
                selectedRegion.put("province_code", region.getCode());
            }

            cities = toRegionArray(RegionDataHelper.getCities(this, region.getCode()));
            cityWheel.setViewAdapter(new ArrayWheelAdapter<>(this, toNameArray(cities)));
            // Resetting to index 0 keeps the city index inside the new, possibly shorter, list.
            cityWheel.setCurrentItem(0);
            onCitySelected();
        }
    }

    /**
     * Same step one level down: records the city, loads its areas and stores the first area, or
     * stores empty area values when the city has none.
     */
    private void onCitySelected() {
        Region city = cities[cityWheel.getCurrentItem()];
        if (isValidRegion(city)) {
            selectedRegion.put("city_name", city.getName());
            selectedRegion.put("city_code", city.getCode());
        }

        areas = toRegionArray(RegionDataHelper.getAreas(this, city.getCode()));
        areaWheel.setViewAdapter(new ArrayWheelAdapter<>(this, toNameArray(areas)));
        // The first area is stored here directly, so selectedRegion matches the wheel even when
        // its index does not change.
        if (areas != null && areas.length > 0) {
            selectedRegion.put("area_name", areas[0].getName());
            selectedRegion.put("area_code", areas[0].getCode());
        } else {
            // Empty strings make validateForm reject the region once confirmed, since
            // TextUtils.isEmpty treats "" as empty.
            selectedRegion.put("area_name", "");
            selectedRegion.put("area_code", "");
        }
        areaWheel.setCurrentItem(0);
    }


    /**
     * Copies the list into a Region array one element at a time through an Object array. An empty
     * list gives an empty array.
     */
    private Region[] toRegionArray(List<Region> regions) {
        Object[] objs = regions.toArray();
        int len = objs.length;
        Region[] regionArray = new Region[len];
        for(int i = 0; i < len; i++) {
            regionArray[i] = (Region)objs[i];
        }
        return regionArray;
    }

    /**
     * Labels keep the order of the regions, so a wheel index selects the same entry in both
     * arrays.
     */
    private String[] toNameArray(Region[] regions) {
        int len = regions.length;
        String[] nameArray = new String[len];
        for(int i = 0; i < len; i++) {
            nameArray[i] = regions[i].getName();
        }
        return nameArray;
    }

    /**
     * A region counts only when it is non-null and has a non-empty name; its code is not checked.
     */
    private boolean isValidRegion(Region region) {
        return region != null && !TextUtils.isEmpty(region.getName());
    }

    /**
     * One listener serves all three wheels and tells them apart by identity. Province and city
     * changes cascade downward, while an area change only records the area at newValue.
     */
    private class RegionWheelListener implements OnWheelChangedListener {
        @Override
        public void onChanged(WheelView wheel, int oldValue, int newValue) {
            if(wheel == provinceWheel) {
                onProvinceSelected();
            } else if(wheel == cityWheel) {
                onCitySelected();
            } else if(wheel == areaWheel) {
                selectedRegion.put("area_name", areas[newValue].getName());
                selectedRegion.put("area_code", areas[newValue].getCode());
            }
        }
    }
}
