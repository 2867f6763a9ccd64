/*
 * An invoice request with type, category, title and content as text. The type can only be read,
 * while category, title and content have setters, so only those three can be changed on an object
 * after it is filled.
 */
package com.evredor.sdk.DataCenter.Order.Model;

import java.io.Serializable;

/**
 * Invoice asked for a store's part of an order.
 */
public class InvoiceModel implements Serializable {

	private String invoiceType;
	private String invoiceCate;
	private String invoiceTitle;
	private String invoiceContent;

	public String getInvoiceType() {
		return invoiceType;
	}

	public String getInvoiceCate() {
		return invoiceCate;
	}

	public void setInvoiceCate(String invoiceCate) {
		this.invoiceCate = invoiceCate;
	}

	public String getInvoiceTitle() {
		return invoiceTitle;
	}

	public void setInvoiceTitle(String invoiceTitle) {
		this.invoiceTitle = invoiceTitle;
	}

	public String getInvoiceContent() {
		return invoiceContent;
	}

	public void setInvoiceContent(String invoiceContent) {
		this.invoiceContent = invoiceContent;
	}
}
