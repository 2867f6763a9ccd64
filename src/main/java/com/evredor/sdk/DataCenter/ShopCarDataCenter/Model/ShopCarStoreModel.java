/*
 * Describes one store in the cart. The store fields, coupons and promotions come from the store's
 * cartStore_ object in the reply, parsed by GsonUtils.fromJsonSafe in buildCartList, and the model
 * is placed just before that store's item list. The two boolean flags start false and are changed
 * through their setters.
 */
package com.evredor.sdk.DataCenter.ShopCarDataCenter.Model;

import com.evredor.sdk.Business.MKBaseResponse;

public class ShopCarStoreModel extends MKBaseResponse{

	private String suppotCod;
    private String storeName;
    /**
     * Kept as a string rather than a boolean, so any check must compare its text.
     */
    private String checked;
    /**
     * Stored apart from couponList, and nothing here keeps it equal to the array length.
     */
    private String couponCount;
    private CouponListModel[] couponList;
    private String showToBlance;
    private String existedInDB;
    private PromotionsModel[] promotions;
    private String storeUuid;
    /**
     * The initializer runs in the no-argument constructor, so a model parsed without this key
     * keeps false.
     */
    private  boolean isAllEditMode = false;
    private  boolean isAllCheckBox = false;
    
    public boolean isAllEditMode() {
		return isAllEditMode;
	}

	public void setIsAllEditMode(boolean isAllEditMode) {
		this.isAllEditMode = isAllEditMode;
	}
	public boolean isAllCheckBox() {
		return isAllCheckBox;
	}

	public void setIsAllCheckBox(boolean isAllCheckBox) {
		this.isAllCheckBox = isAllCheckBox;
	}

	public String getSuppotCod() {
        return suppotCod;
    }

    public void setSuppotCod(String suppotCod) {
        this.suppotCod = suppotCod;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

   

    /**
     * Returns the array itself, which is null when the store object had no couponList.
     */
    public CouponListModel[] getCouponList() {
        return couponList;
    }

    public void setCouponList(CouponListModel[] couponList) {
        this.couponList = couponList;
    }

    public String getShowToBlance() {
        return showToBlance;
    }

    public void setShowToBlance(String showToBlance) {
        this.showToBlance = showToBlance;
    }

    public String getExistedInDB() {
        return existedInDB;
    }

    public void setExistedInDB(String existedInDB) {
        this.existedInDB = existedInDB;
    }

    public String getCouponCount() {
        return couponCount;
    }

    public void setCouponCount(String couponCount) {
        this.couponCount = couponCount;
    }

	public String getStoreUuid() {
		return storeUuid;
	}

	public void setStoreUuid(String storeUuid) {
		this.storeUuid = storeUuid;
	}

	public String getChecked() {
		return checked;
	}

	public void setChecked(String checked) {
		this.checked = checked;
	}

	/**
	 * Returns the array itself, which is null when the store object had no promotions.
	 */
	public PromotionsModel[] getPromotions() {
		return promotions;
	}

	public void setPromotions(PromotionsModel[] promotions) {
		this.promotions = promotions;
	}
    
}
