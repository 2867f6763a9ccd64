/*
 * Holds a list of order detail entries that callers read and replace through a plain getter and
 * setter.
 */
package com.evredor.jxmall.model.order;

import com.evredor.sdk.DataCenter.Order.Model.DetailList;

import java.util.ArrayList;

public class OrderDetails {
    ArrayList<DetailList> details;

    public ArrayList<DetailList> getDetails() {
        return details;
    }

    public void setDetails(ArrayList<DetailList> details) {
        this.details = details;
    }
}
