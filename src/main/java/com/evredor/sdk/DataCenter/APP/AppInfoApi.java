/*
 * Sends a request to the "appinfo" API. It copies the common parameters into a new map, adds the
 * id and type on top, and gives the JSON reply to an AppInfoCallback that passes a typed response
 * to the caller's BusinessCallback.
 */
package com.evredor.sdk.DataCenter.APP;

import com.evredor.sdk.Business.BusinessCallback;
import com.evredor.sdk.Business.MKNetworkWrap;
import com.evredor.sdk.Network.NetworkClient;
import com.evredor.sdk.util.CommonParams;

import java.util.HashMap;

public class AppInfoApi {

	// 获最新的安装包的入口
	public static void requestAppInfo(String appInfoId,String appType,final BusinessCallback callback) {
		HashMap<String, String> map = new HashMap<String, String>();
		map.putAll(CommonParams.getCommonParams());
		// These keys are put after putAll, so they replace any common parameter that has the same
		// name.
		map.put("appInfoId", appInfoId);
		map.put("appType", appType);

		NetworkClient.JsonResultListener listener = new AppInfoCallback(callback);
		MKNetworkWrap.getInstance().callAppApi("appinfo", map, listener);
	}

}
