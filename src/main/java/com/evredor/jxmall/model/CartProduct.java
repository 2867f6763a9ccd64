/*
 * Holds one cart row's values. Every field has only a getter except checked, the single value that
 * can change after the object is built.
 */
package com.evredor.jxmall.model;

/**
 * One product row of the store-grouped cart list.
 */
public class CartProduct {

	/**
	 * A drawable resource id, not an image URL.
	 */
	private int imageResId;
	/**
	 * Prices and count are held as display strings, not numbers.
	 */
	private String price;
	private String originalPrice;
	private String color;
	private String size;
	private String count;
	private boolean checked;

	public int getImageResId() {
		return imageResId;
	}

	public String getPrice() {
		return price;
	}

	public String getOriginalPrice() {
		return originalPrice;
	}

	public String getColor() {
		return color;
	}

	public String getSize() {
		return size;
	}

	public String getCount() {
		return count;
	}

	public boolean isChecked() {
		return checked;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
	}
}
