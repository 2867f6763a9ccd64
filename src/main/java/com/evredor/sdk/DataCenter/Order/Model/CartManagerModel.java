/*
 * One store's part of a checkout. Amounts and offered options come in from outside and are only
 * read, while the buyer's choices, namely the coupon id, offline coupon number, store note and the
 * four invoice fields ending in c, have setters so they can be written on this object after it is
 * filled.
 */
package com.evredor.sdk.DataCenter.Order.Model;

import java.io.Serializable;

/**
 * One store's part of an order being checked out, with the buyer's choices (coupon, invoice, note).
 */
public class CartManagerModel implements Serializable {

	private String uuid;
	private String storeUuid;
	private String storeName;
	private String storeLogo;
	/**
	 * Totals and reductions are text amounts; nothing here checks that they add up, so any sum
	 * must be parsed and computed by the caller.
	 */
	private String totalMoney;
	private String affix;
	private String canUseIntegral;
	private String reduceMoney;
	private String couponReduceMoney;
	private String offlineCouponReduceMoney;
	private String nowPromotion;
	/**
	 * Chosen online coupon id and offline coupon number, both settable and null until set or
	 * filled.
	 */
	private String nowCouponId;
	private String offlineCouponNo;
	/**
	 * Buyer's note to this store, settable like the coupon choice.
	 */
	private String storeNote;
	/**
	 * invoiceCate and invoiceContent hold the offered choices as arrays, while the invoice fields
	 * ending in c hold single chosen values with setters; nothing checks that a chosen value is
	 * one of the offered ones.
	 */
	private String[] invoiceCate;
	private String[] invoiceContent;
	private String invoiceTypec;
	private String invoiceCatec;
	private String invoiceTitlec;
	private String invoiceContentc;
	/**
	 * Lines of this store, coupons usable here and the store's promotions, each returned as the
	 * held array.
	 */
	private CartManagerDetailModel[] detailModelList;
	private CouponDetailsModel[] couponList;
	private PromotionInteactiveModel[] storePromotionsList;

	public String getUuid() {
		return uuid;
	}

	public String getStoreUuid() {
		return storeUuid;
	}

	public String getStoreName() {
		return storeName;
	}

	public String getStoreLogo() {
		return storeLogo;
	}

	public String getTotalMoney() {
		return totalMoney;
	}

	public String getAffix() {
		return affix;
	}

	public String getCanUseIntegral() {
		return canUseIntegral;
	}

	public String getReduceMoney() {
		return reduceMoney;
	}

	public String getCouponReduceMoney() {
		return couponReduceMoney;
	}

	public String getOfflineCouponReduceMoney() {
		return offlineCouponReduceMoney;
	}

	public String getNowPromotion() {
		return nowPromotion;
	}

	public String getNowCouponId() {
		return nowCouponId;
	}

	public void setNowCouponId(String nowCouponId) {
		this.nowCouponId = nowCouponId;
	}

	public String getOfflineCouponNo() {
		return offlineCouponNo;
	}

	public void setOfflineCouponNo(String offlineCouponNo) {
		this.offlineCouponNo = offlineCouponNo;
	}

	public String getStoreNote() {
		return storeNote;
	}

	public void setStoreNote(String storeNote) {
		this.storeNote = storeNote;
	}

	public String[] getInvoiceCate() {
		return invoiceCate;
	}

	public String[] getInvoiceContent() {
		return invoiceContent;
	}

	public String getInvoiceTypec() {
		return invoiceTypec;
	}

	public void setInvoiceTypec(String invoiceTypec) {
		this.invoiceTypec = invoiceTypec;
	}

	public String getInvoiceCatec() {
		return invoiceCatec;
	}

	public void setInvoiceCatec(String invoiceCatec) {
		this.invoiceCatec = invoiceCatec;
	}

	public String getInvoiceTitlec() {
		return invoiceTitlec;
	}

	public void setInvoiceTitlec(String invoiceTitlec) {
		this.invoiceTitlec = invoiceTitlec;
	}

	public String getInvoiceContentc() {
		return invoiceContentc;
	}

	public void setInvoiceContentc(String invoiceContentc) {
		this.invoiceContentc = invoiceContentc;
	}

	public CartManagerDetailModel[] getDetailModelList() {
		return detailModelList;
	}

	public CouponDetailsModel[] getCouponList() {
		return couponList;
	}

	public PromotionInteactiveModel[] getStorePromotionsList() {
		return storePromotionsList;
	}
}
