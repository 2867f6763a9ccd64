/*
 * Builds up one product comment before it is sent. It holds the order line and customer it belongs
 * to, the product picture, a score that starts at "5", the text, the images the user picked, and a
 * JSON object for images. The text is written through setSuggestions and read through getContent.
 */
package com.evredor.sdk.DataCenter.Item.CommentModel;

import com.lzy.imagepicker.bean.ImageItem;
import java.util.ArrayList;
import org.json.JSONObject;

/**
 * A comment on one bought product being written: score, text and chosen pictures.
 */
public class PublishCommentModel {

	private String orderDetailUuid;
	private String customerUuid;
	private String customerName;
	private String productImageUrl;
	private String appScore = "5";
	private String content;
	/**
	 * Starts as an empty list, so getChooseImages returns null only after setChooseImages is
	 * passed null. The setter keeps the caller's list itself, so later changes to that list show
	 * here.
	 */
	private ArrayList<ImageItem> chooseImages = new ArrayList<>();
	private JSONObject jsonObjectImage;

	public String getOrderDetailUuid() {
		return orderDetailUuid;
	}

	public void setOrderDetailUuid(String orderDetailUuid) {
		this.orderDetailUuid = orderDetailUuid;
	}

	public String getCustomerUuid() {
		return customerUuid;
	}

	public void setCustomerUuid(String customerUuid) {
		this.customerUuid = customerUuid;
	}

	public String getCustomerName() {
		return customerName;
	}

	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}

	public String getProductImageUrl() {
		return productImageUrl;
	}

	public void setProductImageUrl(String productImageUrl) {
		this.productImageUrl = productImageUrl;
	}

	public String getAppScore() {
		return appScore;
	}

	public void setAppScore(String appScore) {
		this.appScore = appScore;
	}

	public String getContent() {
		return content;
	}

	public ArrayList<ImageItem> getChooseImages() {
		return chooseImages;
	}

	public void setChooseImages(ArrayList<ImageItem> chooseImages) {
		this.chooseImages = chooseImages;
	}

	public JSONObject getJsonObjectImage() {
		return jsonObjectImage;
	}

	public void setJsonObjectImage(JSONObject jsonObjectImage) {
		this.jsonObjectImage = jsonObjectImage;
	}

	/**
	 * This is the only setter that writes content.
	 */
	public void setSuggestions(String suggestions) {
		this.content = suggestions;
	}
}
