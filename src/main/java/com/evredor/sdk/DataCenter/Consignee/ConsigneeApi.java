/*
 * Static entry points for consignee address and region requests. Each method builds a parameter
 * map and hands it, with an endpoint name, to the shared MKNetworkWrap instance through
 * callAppApi, then returns at once. The result arrives later through a per-endpoint listener that
 * wraps the caller's BusinessCallback. Address operations start from the common parameters, while
 * the province, city and district lookups send only their own keys, and no state is kept between
 * calls.
 */
package com.evredor.sdk.DataCenter.Consignee;

import com.evredor.sdk.Business.BusinessCallback;
import com.evredor.sdk.Business.MKNetworkWrap;
import com.evredor.sdk.DataCenter.Consignee.Model.ConsigneeModel;
import com.evredor.sdk.util.CommonParams;
import com.evredor.sdk.util.GsonUtils;
import com.evredor.sdk.util.Logger;

import java.util.HashMap;

public class ConsigneeApi {

    public static void getProvinces(BusinessCallback callback){
        // No common parameters are added, so the request carries an empty map.
        HashMap<String, String> paramters = new HashMap<>();
        MKNetworkWrap.getInstance().callAppApi("getProvince", paramters, new ProvinceCallback(callback));
    }

    public static void getCities(String provinceUuid, BusinessCallback callback){
        HashMap<String, String> paramters = new HashMap<>();
        paramters.put("provinceUuid", provinceUuid);
        MKNetworkWrap.getInstance().callAppApi("getCity", paramters, new CityCallback(callback));
    }

    public static void getDistricts(String cityUuid, BusinessCallback callback){
        HashMap<String, String> parameters = new HashMap<>();
        parameters.put("cityUuid", cityUuid);
        MKNetworkWrap.getInstance().callAppApi("getDistrict", parameters, new DistrictCallback(callback));
    }

    public static void addAddress(ConsigneeModel address, BusinessCallback callback) {
        // Common parameters go in first, so any address field with the same key replaces them
        // through putAll.
        HashMap jsonParamters = new HashMap<>();
        jsonParamters.putAll(CommonParams.getCommonParams());

        // A null address sends only the common parameters.
        if (address != null) {
            jsonParamters.putAll(GsonUtils.objectToMap(address));
        }

        MKNetworkWrap.getInstance().callAppApi("addCustomerAddress", jsonParamters, new AddAddressCallback(callback));
    }

    public static void modifyAddress(ConsigneeModel address, BusinessCallback callback) {
        HashMap jsonParamters = new HashMap<>();
        jsonParamters.putAll(CommonParams.getCommonParams());

        if (address != null) {
            jsonParamters.putAll(GsonUtils.objectToMap(address));
        }

        // The merged map is logged before sending, so the exact request fields can be checked in
        // the log.
        Logger.info("address jsonParamters = " + jsonParamters);

        MKNetworkWrap.getInstance().callAppApi("modifyCustomerAddress", jsonParamters, new ModifyAddressCallback(callback));
    }

    /**
     * Targets the same modifyCustomerAddress endpoint as modifyAddress, but sends only the
     * consignee uuid under the customerAddress key. It uses a listener that logs the reply rather
     * than forwarding success.
     */
    public static void updateAddress(String consigneeUuid, BusinessCallback callback) {
        HashMap<String, String> paramters = new HashMap<>();
        paramters.putAll(CommonParams.getCommonParams());
        paramters.put("customerAddress", consigneeUuid);
        MKNetworkWrap.getInstance().callAppApi("modifyCustomerAddress", paramters, new ModifyAddressStringCallback(callback));
    }

    /**
     * The consignee uuid is put after the common parameters under customerAddress, so it wins over
     * any common value with that key.
     */
    public static void deleteAddress(String consigneeUuid,  BusinessCallback callback) {
        HashMap<String, String> paramters = new HashMap<>();
        paramters.putAll(CommonParams.getCommonParams());
        paramters.put("customerAddress", consigneeUuid);

        MKNetworkWrap.getInstance().callAppApi("deleteCustomerAddress", paramters, new DeleteAddressCallback(callback));
    }


    public static void getAddresses(BusinessCallback callback) {
        HashMap<String, String> paramters = new HashMap<>();
        paramters.putAll(CommonParams.getCommonParams());

        MKNetworkWrap.getInstance().callAppApi("getCustomerAddress", paramters, new GetAddressCallback(callback));
    }
}
