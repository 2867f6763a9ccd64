/*
 * Serializable data holder for one shop product category, filled from or sent to the service as a
 * flat set of string and int properties. Each field is private and reached only through a getter
 * and setter pair. The setter stores the value as given and the getter returns it, with no checks,
 * conversion or side effects. Hierarchy data sits side by side in parentUuid, fullpath,
 * subCategoryCount and subList, but no code here derives one from another, so whoever fills the
 * object must keep them in agreement. StoreCategroyResponse carries an array of these.
 */
package com.evredor.sdk.DataCenter.Store.Model;

import com.evredor.sdk.DataCenter.User.Model.MapCondition;

import java.io.Serializable;

/**
 * 按照分类查看分类详情
 * 店铺商品分类
 */
public class CategroyModel implements Serializable{

    /**
     * Integer with no comment of its own; as an int it reads 0 until setPosition is called, so 0
     * also stands for never set.
     */
    private int position;

    //商品分类UUID
    private String uuid;

    /**
     * Condition object from the user model package, held by reference and null until set.
     */
    private MapCondition mapCondition;

    //	操作人对象
    private String oper;

    //	操作时间
    private String opeTime;

    //	删除标识（0 已删除、1 正常）
    private String delFlag;

    //	排序字段名称
    private String sortName;

    //	排序字段类型
    private String sortType;

    //	商品类别符号
    private String categoryNo;

    //	商品类别名称
    private String categoryName;

    //	商品类别说明
    private String categoryNote;

    /**
     * Free-form string; no set of values is defined or checked in this class.
     */
    private String state;

    //	是否在前台显示
    private String isOpen;

    //	父分类UUID
    private String parentUuid;

    //	全路径
    private String fullpath;

    //	标签
    private String tagValue;

    //店铺UUID
    private String storeUuid;

    //审核状态
    private String auditState;

    //审核人
    private String auditMan;

    //审核原因
    private String auditReason;

    //创建日期
    private String createTime;

    //分类图标
    private String categoryIcon;

    //分类图标路径
    private String categoryIconPath;

    //子分类个数
    private int subCategoryCount;

    //子分类列表
    private String subList;


    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getUuid() {
        return uuid;
    }

    public void setMapCondition(MapCondition mapCondition) {
        this.mapCondition = mapCondition;
    }

    public MapCondition getMapCondition() {
        return mapCondition;
    }

    public void setOper(String oper) {
        this.oper = oper;
    }

    public String getOper() {
        return oper;
    }

    public void setOpeTime(String opeTime) {
        this.opeTime = opeTime;
    }

    public String getOpeTime() {
        return opeTime;
    }

    /**
     * Accepts any string, including null; nothing here holds it to the 0 and 1 values named on the
     * field.
     */
    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    public String getDelFlag() {
        return delFlag;
    }

    /**
     * sortName and sortType are only stored; no sorting happens in this class.
     */
    public void setSortName(String sortName) {
        this.sortName = sortName;
    }

    public String getSortName() {
        return sortName;
    }

    public void setSortType(String sortType) {
        this.sortType = sortType;
    }


    public String getSortType() {
        return sortType;
    }

    public void setCategoryNo(String categoryNo) {
        this.categoryNo = categoryNo;
    }

    public String getCategoryNo() {
        return categoryNo;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }

    public void setCategoryNote(String categoryNote) {
        this.categoryNote = categoryNote;
    }

    public String getCategoryNote() {
        return categoryNote;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getState() {
        return state;
    }

    public void setIsOpen(String isOpen) {
        this.isOpen = isOpen;
    }

    public String getIsOpen() {
        return isOpen;
    }

    /**
     * Stored independently of fullpath and subList; changing the parent here updates neither of
     * them.
     */
    public void setParentUuid(String parentUuid) {
        this.parentUuid = parentUuid;
    }

    public String getParentUuid() {
        return parentUuid;
    }

    public void setFullpath(String fullpath) {
        this.fullpath = fullpath;
    }

    public String getFullpath() {
        return fullpath;
    }

    public void setTagValue(String tagValue) {
        this.tagValue = tagValue;
    }

    public String getTagValue() {
        return tagValue;
    }

    public void setStoreUuid(String storeUuid) {
        this.storeUuid = storeUuid;
    }

    public String getStoreUuid() {
        return storeUuid;
    }

    public void setAuditState(String auditState) {
        this.auditState = auditState;
    }

    public String getAuditState() {
        return auditState;
    }

    public void setAuditMan(String auditMan) {
        this.auditMan = auditMan;
    }

    public String getAuditMan() {
        return auditMan;
    }

    public void setAuditReason(String auditReason) {
        this.auditReason = auditReason;
    }

    public String getAuditReason() {
        return auditReason;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCategoryIcon(String categoryIcon) {
        this.categoryIcon = categoryIcon;
    }

    public String getCategoryIcon() {
        return categoryIcon;
    }

    public void setCategoryIconPath(String categoryIconPath) {
        this.categoryIconPath = categoryIconPath;
    }

    public String getCategoryIconPath() {
        return categoryIconPath;
    }

    /**
     * Not tied to subList, so setting a count leaves the list unchanged. The getter returns 0 when
     * never set, the same as for a category with no children.
     */
    public void setSubCategoryCount(int subCategoryCount) {
        this.subCategoryCount = subCategoryCount;
    }

    public int getSubCategoryCount() {
        return subCategoryCount;
    }

    /**
     * The child list is held as one String, not as CategroyModel objects, so any structure inside
     * it must be parsed by the caller.
     */
    public void setSubList(String subList) {
        this.subList = subList;
    }

    public String getSubList() {
        return subList;
    }
}
