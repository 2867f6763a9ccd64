/*
 * Serializable data holder for one coupon, covering its type, threshold, limits, validity window,
 * owning store and editing flags. Each property is a private field with a setter that stores the
 * value unchanged and a getter that returns it; there is no validation and no computed value.
 * Flag-like values mix types: cansend and delFlag are strings, canIssuedNum is an int, and canEdit
 * and makeFlag are booleans. Callers must therefore match the type each accessor uses.
 * StoreCouponResponse carries an array of these.
 */
package com.evredor.sdk.DataCenter.Store.Model;

import com.evredor.sdk.DataCenter.User.Model.MapCondition;

import java.io.Serializable;

/**
 * 优惠劵
 */
public class StoreCouponModel implements Serializable{

    //优惠劵UuId
    private String uuid;

    /**
     * Condition object from the user model package, held by reference and null until set.
     */
    private MapCondition mapCondition;

    //操作人
    private String oper;

    //操作时间
    private String	opeTime;

    //标记（1-可用  0-删除）
    private String	delFlag;

    //排序字段名
    private String	sortName;

    //排序字段类型
    private String	sortType;

    //券的类型 type =1 折扣券；type =2  现金券(元)
    private String	couponType;

    //	券的类型名称
    private String	couponTypeName;

    //满多少价
    private double	couCondition;

    //限制类型
    private String	limitNumType;

    //限期领取数量
    private int	limitNum;

    //	优惠券内容
    private String	denomination;

    //	有效期
    private String	endTime;

    //是否可以多次领取(1可以  0不可以)
    private String	cansend;

    //作用范围
    private String	scope;

    //店铺UUID
    private String	storeUuid;

    // 1.平台优惠券  2.店铺优惠券
    private String	collectType;

    //优惠券图片
    private String couponUrl;

    //所属店铺名
    private String  storeName;

    //创建时间
    private String 	createTime;

    /**
     * Boolean with no comment of its own; it reads false until set and can be read through either
     * getMakeFlag or isMakeFlag.
     */
    private boolean	makeFlag;

    //满折时优惠券设置的条件
    private String couConditionType;

    //开始时间
    private String startTime;

    //可换取的积分数
    private int convertIntegral;

    //绑定优惠的数量
    private int issuedNum;

    //设置可编辑状态
    private boolean canEdit;

    //可用/可发送 (1可以  0不可以)
    private int canIssuedNum;


    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    public String getScope() {
        return scope;
    }

    public void setConvertIntegral(int convertIntegral) {
        this.convertIntegral = convertIntegral;
    }

    public int getConvertIntegral() {
        return convertIntegral;
    }

    public void setCanEdit(boolean canEdit) {
        this.canEdit = canEdit;
    }

    /**
     * Returns the same field as isCanEdit, so the two accessors always agree.
     */
    public boolean getCanEdit() {
        return canEdit;
    }

    public void setCouConditionType(String couConditionType) {
        this.couConditionType = couConditionType;
    }

    public String getCouConditionType() {
        return couConditionType;
    }

    /**
     * Start and end times are kept as separate strings; nothing here parses either one or checks
     * that endTime falls after startTime.
     */
    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setSortName(String sortName) {
        this.sortName = sortName;
    }

    public String getSortName() {
        return sortName;
    }

    public void setMakeFlag(boolean makeFlag) {
        this.makeFlag = makeFlag;
    }

    public boolean getMakeFlag() {
        return makeFlag;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setCouponTypeName(String couponTypeName) {
        this.couponTypeName = couponTypeName;
    }

    public String getCouponTypeName() {
        return couponTypeName;
    }

    public void setCollectType(String collectType) {
        this.collectType = collectType;
    }

    public String getCollectType() {
        return collectType;
    }

    public void setOper(String oper) {
        this.oper = oper;
    }

    public String getOper() {
        return oper;
    }

    /**
     * An int, unlike the string cansend flag, so the 1 and 0 in its comment arrive as numbers, and
     * an unset value reads 0.
     */
    public void setCanIssuedNum(int canIssuedNum) {
        this.canIssuedNum = canIssuedNum;
    }

    public int getCanIssuedNum() {
        return canIssuedNum;
    }

    public void setMapCondition(MapCondition mapCondition) {
        this.mapCondition = mapCondition;
    }

    public MapCondition getMapCondition() {
        return mapCondition;
    }

    public void setIssuedNum(int issuedNum) {
        this.issuedNum = issuedNum;
    }

    public int getIssuedNum() {
        return issuedNum;
    }

    public boolean isCanEdit() {
        return canEdit;
    }

    /**
     * Same field as getMakeFlag, offered under the is prefix used for boolean properties.
     */
    public boolean isMakeFlag() {
        return makeFlag;
    }

    public String getDenomination() {
        return denomination;
    }

    /**
     * Coupon content is a string, not a number, so no arithmetic is done on it here.
     */
    public void setDenomination(String denomination) {
        this.denomination = denomination;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setOpeTime(String opeTime) {
        this.opeTime = opeTime;
    }

    public String getOpeTime() {
        return opeTime;
    }

    public void setLimitNumType(String limitNumType) {
        this.limitNumType = limitNumType;
    }

    public String getLimitNumType() {
        return limitNumType;
    }

    /**
     * Stored as a string and not restricted here, so a caller testing for type 1 must compare
     * against the text "1".
     */
    public void setCouponType(String couponType) {
        this.couponType = couponType;
    }

    public String getCouponType() {
        return couponType;
    }

    /**
     * A double, so a threshold such as 99.9 keeps its fraction. It reads 0.0 when never set, which
     * cannot be told apart from a zero threshold.
     */
    public void setCouCondition(double couCondition) {
        this.couCondition = couCondition;
    }

    public double getCouCondition() {
        return couCondition;
    }

    /**
     * Reads 0 when never set. The limit's meaning also depends on limitNumType, which is stored
     * separately and not checked against it.
     */
    public void setLimitNum(int limitNum) {
        this.limitNum = limitNum;
    }

    public int getLimitNum() {
        return limitNum;
    }

    public void setStoreUuid(String storeUuid) {
        this.storeUuid = storeUuid;
    }

    public String getStoreUuid() {
        return storeUuid;
    }

    public void setCansend(String cansend) {
        this.cansend = cansend;
    }

    public String getCansend() {
        return cansend;
    }

    public void setSortType(String sortType) {
        this.sortType = sortType;
    }

    public String getSortType() {
        return sortType;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getUuid() {
        return uuid;
    }

    public void setCouponUrl(String couponUrl) {
        this.couponUrl = couponUrl;
    }

    public String getCouponUrl() {
        return couponUrl;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    public String getDelFlag() {
        return delFlag;
    }
}
