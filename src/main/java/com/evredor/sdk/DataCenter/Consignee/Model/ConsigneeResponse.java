/*
 * Response model for the address list, holding an array of consignee records on top of the base
 * response fields.
 */
package com.evredor.sdk.DataCenter.Consignee.Model;

import com.evredor.sdk.Business.MKBaseResponse;

public class ConsigneeResponse extends MKBaseResponse {
    private ConsigneeModel[] customerAddress;

    public ConsigneeModel[] getCustomerAddress() {
        return customerAddress;
    }

    public void setCustomerAddress(ConsigneeModel[] customerAddress) {
        this.customerAddress = customerAddress;
    }
}
