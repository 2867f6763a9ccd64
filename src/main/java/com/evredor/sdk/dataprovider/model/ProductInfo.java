package com.evredor.sdk.dataprovider.model;

/**
 * A product in the browsing history. The screens name its values as the product replies do
 * (uuid, productName, shopPrice, saleCount, imageUrl); those accessors read and write the history
 * columns keyId, name, price, saleNum and image.
 */
public class ProductInfo {

	private String keyId;
	private String name;
	private String price;
	private String saleNum;
	private String image;
	private String[] privilegeTypes;

	public String getKeyId() {
		return keyId;
	}

	public void setKeyId(String keyId) {
		this.keyId = keyId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getSaleNum() {
		return saleNum;
	}

	public void setSaleNum(String saleNum) {
		this.saleNum = saleNum;
	}

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public String[] getPrivilegeTypes() {
		return privilegeTypes;
	}

	public void setPrivilegeTypes(String[] privilegeTypes) {
		this.privilegeTypes = privilegeTypes;
	}

	public String getUid() {
		return keyId;
	}

	public void setUuid(String uuid) {
		this.keyId = uuid;
	}

	public void setProductUuid(String productUuid) {
		this.keyId = productUuid;
	}

	public String getTitle() {
		return name;
	}

	public void setProductName(String productName) {
		this.name = productName;
	}

	public void setShopPrice(String shopPrice) {
		this.price = shopPrice;
	}

	public String getSalesCount() {
		return saleNum;
	}

	public void setSaleCount(String saleCount) {
		this.saleNum = saleCount;
	}

	public String getImageUrl() {
		return image;
	}

	public void setImageUrl(String imageUrl) {
		this.image = imageUrl;
	}

	public String[] getTags() {
		return privilegeTypes;
	}
}
