package com.evredor.sdk.DataCenter.Order.Model;

/**
 * One product line of an order in the order list: the order line OrderDetailModel under the name
 * the list's model uses.
 */
public class DetailList extends OrderDetailModel {
}
