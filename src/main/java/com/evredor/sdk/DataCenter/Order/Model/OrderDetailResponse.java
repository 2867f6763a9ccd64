/*
 * Bundles everything about one order into one reply: the order itself, its lines, discounts,
 * delivery address, invoice, shipping, store and time left to pay. It adds Serializable to the
 * base reply, and each nested order type of this package that it holds is Serializable too.
 */
package com.evredor.sdk.DataCenter.Order.Model;

import com.evredor.sdk.Business.MKBaseResponse;
import com.evredor.sdk.DataCenter.Store.Model.StoreInfoModel;
import java.io.Serializable;

/**
 * Reply with an order's details: the order, its lines, address, invoice, shipping and store.
 */
public class OrderDetailResponse extends MKBaseResponse implements Serializable {

	private OrderMainModel orderMainModel;
	private OrderDetailModel[] detailList;
	/**
	 * Discounts of the whole order, in addition to the one each line carries in its own
	 * DiscountModel.
	 */
	private DiscountModel[] discountList;
	private OrderMainAddressModel orderMainAddressModel;
	private InvoiceModel invoice;
	private DeliveryOrderModel deliveryOrderModel;
	private StoreInfoModel storeComppanyInfoModel;
	private OrderTimeModel time;

	public OrderMainModel getOrderMainModel() {
		return orderMainModel;
	}

	public OrderDetailModel[] getDetailList() {
		return detailList;
	}

	public DiscountModel[] getDiscountList() {
		return discountList;
	}

	public OrderMainAddressModel getOrderMainAddressModel() {
		return orderMainAddressModel;
	}

	public InvoiceModel getInvoice() {
		return invoice;
	}

	public DeliveryOrderModel getDeliveryOrderModel() {
		return deliveryOrderModel;
	}

	public StoreInfoModel getStoreComppanyInfoModel() {
		return storeComppanyInfoModel;
	}

	public OrderTimeModel getTime() {
		return time;
	}
}
