/*
 * Holds one coupon entry as it arrives inside a store's couponList array when ShopCarStoreModel is
 * parsed from the cart reply. Every field except mapCondition is kept as raw text, so callers
 * parse what they need, and getters return null for keys the reply lacked. The class implements
 * Serializable without an explicit serialVersionUID. Adding, removing or retyping a field
 * therefore changes the computed one, and copies serialized earlier stop loading.
 */
package com.evredor.sdk.DataCenter.ShopCarDataCenter.Model;

import com.evredor.sdk.DataCenter.User.Model.MapCondition;

import java.io.Serializable;

public class CouponListModel implements Serializable{
	/**
	 * Times are plain strings with no format check, so ordering or comparing them depends on the
	 * exact text the server sends.
	 */
	private String createTime;
    private String scope;
    private String convertIntegral;
    private String endTime;
    private String couConditionType;
    private String canEdit;
    private String sortName;
    private String makeFlag;
    private String startTime;
    private String couponTypeName;
    private String collectType;
    private String oper;
    /**
     * Held as text like the other fields. If it is used as a number, compare only after parsing,
     * since as strings "10" sorts before "9".
     */
    private String canIssuedNum;
    /**
     * This is the only non-text field, and it must itself be serializable for a CouponListModel to
     * be written out; otherwise serialization fails with NotSerializableException.
     */
    private MapCondition mapCondition;
    private String issuedNum;
    /**
     * Kept as a string, so any arithmetic needs a parse that can fail on empty or non-numeric
     * text.
     */
    private String denomination;
    private String storeName;
    private String opeTime;
    private String limitNumType;
    private String couponType;
    private String couCondition;
    private String limitNum;
    private String cansend;
    private String sortType;
    /**
     * Under Gson's default naming, field names are also the JSON keys, so renaming a field leaves
     * it unfilled unless the key changes too.
     */
    private String uuid;
    private String delFlag;
    private String couponUrl;
    private String storeUuid;
    
    
    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getScope() {
        return scope;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    public String getConvertIntegral() {
        return convertIntegral;
    }

    public void setConvertIntegral(String convertIntegral) {
        this.convertIntegral = convertIntegral;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getCouConditionType() {
        return couConditionType;
    }

    public void setCouConditionType(String couConditionType) {
        this.couConditionType = couConditionType;
    }

    public String getCanEdit() {
        return canEdit;
    }

    public void setCanEdit(String canEdit) {
        this.canEdit = canEdit;
    }

    public String getSortName() {
        return sortName;
    }

    public void setSortName(String sortName) {
        this.sortName = sortName;
    }

    public String getMakeFlag() {
        return makeFlag;
    }

    public void setMakeFlag(String makeFlag) {
        this.makeFlag = makeFlag;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getCouponTypeName() {
        return couponTypeName;
    }

    public void setCouponTypeName(String couponTypeName) {
        this.couponTypeName = couponTypeName;
    }

    public String getCollectType() {
        return collectType;
    }

    public void setCollectType(String collectType) {
        this.collectType = collectType;
    }

    public String getOper() {
        return oper;
    }

    public void setOper(String oper) {
        this.oper = oper;
    }

    public String getCanIssuedNum() {
        return canIssuedNum;
    }

    public void setCanIssuedNum(String canIssuedNum) {
        this.canIssuedNum = canIssuedNum;
    }

    /**
     * Returns the stored instance itself, so changes a caller makes to it show up in this coupon.
     */
    public MapCondition getMapCondition() {
        return mapCondition;
    }

    public void setMapCondition(MapCondition mapCondition) {
        this.mapCondition = mapCondition;
    }

    public String getIssuedNum() {
        return issuedNum;
    }

    public void setIssuedNum(String issuedNum) {
        this.issuedNum = issuedNum;
    }

    public String getDenomination() {
        return denomination;
    }

    public void setDenomination(String denomination) {
        this.denomination = denomination;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getOpeTime() {
        return opeTime;
    }

    public void setOpeTime(String opeTime) {
        this.opeTime = opeTime;
    }

    public String getLimitNumType() {
        return limitNumType;
    }

    public void setLimitNumType(String limitNumType) {
        this.limitNumType = limitNumType;
    }

    public String getCouponType() {
        return couponType;
    }

    public void setCouponType(String couponType) {
        this.couponType = couponType;
    }

    public String getCouCondition() {
        return couCondition;
    }

    public void setCouCondition(String couCondition) {
        this.couCondition = couCondition;
    }

    public String getLimitNum() {
        return limitNum;
    }

    public void setLimitNum(String limitNum) {
        this.limitNum = limitNum;
    }
    /**
     * Reads the storeUuid field declared last. ShopCarStoreModel has a separate storeUuid field,
     * and nothing shown keeps the two equal.
     */
    public String getStoreUuid() {
		return storeUuid;
	}

	public void setStoreUuid(String storeUuid) {
		this.storeUuid = storeUuid;
	}
    
    public String getCansend() {
        return cansend;
    }

    public void setCansend(String cansend) {
        this.cansend = cansend;
    }

    public String getSortType() {
        return sortType;
    }

    public void setSortType(String sortType) {
        this.sortType = sortType;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    public String getCouponUrl() {
        return couponUrl;
    }

    public void setCouponUrl(String couponUrl) {
        this.couponUrl = couponUrl;
    }

}
