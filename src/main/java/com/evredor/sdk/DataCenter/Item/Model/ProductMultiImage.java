/*
 * Holds one image entry from a product's image array as a serializable bean. Every property is a
 * private field with a getter and setter that store and return the value unchanged, with no checks
 * or conversion. Serializing an instance also writes its MapCondition field, so a non-null
 * MapCondition must itself be serializable or Java serialization throws NotSerializableException.
 */
package com.evredor.sdk.DataCenter.Item.Model;

import com.evredor.sdk.DataCenter.User.Model.MapCondition;

import java.io.Serializable;

/**
 * 商品传来的图片数组中单条图片数据的解析
 */
public class ProductMultiImage implements Serializable{
	/**
	 * Text values such as the time and the delete flag are kept as raw Strings, so no format is
	 * checked here; callers must parse them.
	 */
	private String opeTime;
	/**
	 * The accessors keep this exact spelling (getBsicImageUrl/setBsicImageUrl), so callers must
	 * use it as written.
	 */
	private String bsicImageUrl;
	/**
	 * Each size has a plain field and a matching Url field, for example bigImage and bigImageUrl,
	 * and the class keeps them independent; neither is ever derived from the other.
	 */
	private String bigImage;
	private String centerImageUrl;
	private String oper;
	private String smallImageUrl;
	private String delFlag;
	private String productUuid;
	private String centerImage;
	private String smallImage;
	private String sortName;
	private String sortType;
	private String bigImageUrl;
	private String uuid;
	/**
	 * This is a primitive int, so it starts at 0 when never set, and an unset position cannot be
	 * told apart from position zero.
	 */
	private int position;
	/**
	 * This nested object is stored and returned by reference, and setMapCondition does not copy
	 * it.
	 */
	private MapCondition mapCondition;
	
	public void setPosition(int position){
		this.position = position;
	}
	
	public int getPosition(){
		return this.position;
	}
	
	public void setCenterImage(String centerImage){
		this.centerImage = centerImage;
	}
	public String getCenterImage(){
		return this.centerImage;
	}
	public void setOpeTime(String opeTime){
		this.opeTime = opeTime;
	}
	public String getOpeTime(){
		return this.opeTime;
	}
	public void setSmallImageUrl(String smallImageUrl){
		this.smallImageUrl = smallImageUrl;
	}
	public String getSmallImageUrl(){
		return this.smallImageUrl;
	}
	public void setBigImageUrl(String bigImageUrl){
		this.bigImageUrl = bigImageUrl;
	}
	public String getBigImageUrl(){
		return this.bigImageUrl;
	}
	public void setBigImage(String bigImage){
		this.bigImage = bigImage;
	}
	public String getBigImage(){
		return this.bigImage;
	}
	public void setSortName(String sortName){
		this.sortName = sortName;
	}
	public String getSortName(){
		return this.sortName;
	}
	public void setProductUuid(String productUuid){
		this.productUuid = productUuid;
	}
	public String getProductUuid(){
		return this.productUuid;
	}
	public void setBsicImageUrl(String bsicImageUrl){
		this.bsicImageUrl = bsicImageUrl;
	}
	public String getBsicImageUrl(){
		return this.bsicImageUrl;
	}
	public void setOper(String oper){
		this.oper = oper;
	}
	public String getOper(){
		return this.oper;
	}
	public void setCenterImageUrl(String centerImageUrl){
		this.centerImageUrl = centerImageUrl;
	}
	public String getCenterImageUrl(){
		return this.centerImageUrl;
	}
	public void setSortType(String sortType){
		this.sortType = sortType;
	}
	public String getSortType(){
		return this.sortType;
	}
	public void setSmallImage(String smallImage){
		this.smallImage = smallImage;
	}
	public String getSmallImage(){
		return this.smallImage;
	}
	public void setUuid(String uuid){
		this.uuid = uuid;
	}
	public String getUuid(){
		return this.uuid;
	}

	public void setMapCondition(MapCondition mapCondition){
		this.mapCondition = mapCondition;
	}
	public MapCondition getMapCondition(){
		return this.mapCondition;
	}

	public void setDelFlag(String delFlag){
		this.delFlag = delFlag;
	}
	public String getDelFlag(){
		return this.delFlag;
	}
}
