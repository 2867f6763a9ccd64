/*
 * Copies all six pending region values from selectedRegion into the activity's name and code
 * fields, then shows the joined names. Those fields are what validateForm checks and saveConsignee
 * stores.
 */
package com.evredor.jxmall.activity.address;

import android.view.View;

/**
* applies the region chosen in the province dialog
	*/
	class ProvinceConfirmListener implements View.OnClickListener {
	private final ConsigneeEditActivity activity;

	ProvinceConfirmListener(ConsigneeEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.provinceName = activity.selectedRegion.get("province_name");
		activity.provinceCode = activity.selectedRegion.get("province_code");

		activity.cityName = activity.selectedRegion.get("city_name");
		activity.cityCode = activity.selectedRegion.get("city_code");

		activity.areaName = activity.selectedRegion.get("area_name");
		activity.areaCode = activity.selectedRegion.get("area_code");

		// The names are joined without a separator, so province A, city B and area C display as
		// "ABC".
		StringBuffer sb = new StringBuffer().append(activity.provinceName)
				.append(activity.cityName)
				.append(activity.areaName);
		activity.regionText.setText(sb.toString());
		activity.provinceDialog.cancel();
	}
}
