/*
 * Serializable bean for one entry of an evaluation list that mixes per-entry data with paging
 * fields. Order details sit in an OrderEvalutationInfoModel (odm), product details in a
 * ProductEvaluationInfoModel (pam), and uploaded pictures in an EvaluationPictureModel array.
 * Every value is kept as a String, including counts, page numbers and flags, so callers must parse
 * numbers and compare flags as text. Setters store the value or array reference they are given
 * without checks.
 */
package com.evredor.sdk.DataCenter.User.MyEvaluation;

import java.io.Serializable;

public class EvaluationListModel implements Serializable {

	// 用户头像
	private String customerImage;
	
	public String getCustomerImage() {
		return customerImage;
	}

	public void setCustomerImage(String customerImage) {
		this.customerImage = customerImage;
	}

	// 商品图片URL
	private String productPicUrl;
	
	public String getProductPicUrl() {
		return productPicUrl;
	}

	public void setProductPicUrl(String productPicUrl) {
		this.productPicUrl = productPicUrl;
	}

	// 翻页的最小值到最大值的编号
	private String nowPage;
	
	/**
	 * nowPage, pageShow, totalNum, fromNum and totalPage are plain strings; converting one with
	 * Integer.parseInt throws NumberFormatException when it is null or not numeric.
	 */
	public String getNowPage() {
		return nowPage;
	}

	public void setNowPage(String nowPage) {
		this.nowPage = nowPage;
	}
	
	// 订单评价详细内容
	private OrderEvalutationInfoModel odm;
	
	public OrderEvalutationInfoModel getOdm() {
		return odm;
	}

	public void setOdm(OrderEvalutationInfoModel odm) {
		this.odm = odm;
	}
	
	// 是否使用子套餐。1:使用,0:未使用
	private String subPackage;
	
	/**
	 * The flag comes back exactly as stored, so a caller testing for "1" or "0" must also handle
	 * null when the response carried no value.
	 */
	public String getSubPackage() {
		return subPackage;
	}

	public void setSubPackage(String subPackage) {
		this.subPackage = subPackage;
	}
		
	// 订单详细
	private ProductEvaluationInfoModel pam;

	public ProductEvaluationInfoModel getPam() {
		return pam;
	}

	public void setPam(ProductEvaluationInfoModel pam) {
		this.pam = pam;
	}
		
	// 翻页最小值到最大值的编号显示
	private String pageShow;
	
	public String getPageShow() {
		return pageShow;
	}

	public void setPageShow(String pageShow) {
		this.pageShow = pageShow;
	}
	
	// 分页总页数
	private String totalNum;
	
	public String getTotalNum() {
		return totalNum;
	}

	public void setTotalNum(String totalNum) {
		this.totalNum = totalNum;
	}
	
	// 从第几条记录开始
	private String fromNum;
	
	public String getFromNum() {
		return fromNum;
	}

	public void setFromNum(String fromNum) {
		this.fromNum = fromNum;
	}
	
	// 评价要还是不要。YES:要;NO:不要
	private String appraiseOrNo;
	
	/**
	 * Returned as received; compare the text against YES or NO and allow for null when the field
	 * was absent.
	 */
	public String getAppraiseOrNo() {
		return appraiseOrNo;
	}

	public void setAppraiseOrNo(String appraiseOrNo) {
		this.appraiseOrNo = appraiseOrNo;
	}
	
	// 总页数
	private String totalPage;
	
	public String getTotalPage() {
		return totalPage;
	}

	public void setTotalPage(String totalPage) {
		this.totalPage = totalPage;
	}
	
	// 晒图状态:Y:有晒图(此时可以系统点晒图后会返回全部的图片List),N:卖家没有做晒图上传
	private String showPicState;

	/**
	 * Returned as received; callers deciding whether to fetch the picture list must treat null as
	 * neither Y nor N.
	 */
	public String getShowPicState() {
		return showPicState;
	}

	public void setShowPicState(String showPicState) {
		this.showPicState = showPicState;
	}
	
	// 晒图列表
	private EvaluationPictureModel[] picList;

	/**
	 * Returns the stored array itself, so changes made through it alter this model; it is null
	 * until a list has been set.
	 */
	public EvaluationPictureModel[] getPicList() {
		return picList;
	}

	public void setPicList(EvaluationPictureModel[] picList) {
		this.picList = picList;
	}
	
}
