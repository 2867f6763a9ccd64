/*
 * Extends the signed-in customer record with profile fields and counts. Nickname, image, sex and
 * birthday have setters, so a profile edit can update an existing object; points (jf), level and
 * every count have only getters. Each count is a string, so badge or total logic must parse it
 * first.
 */
package com.evredor.sdk.DataCenter.User.Model;

import java.io.Serializable;

/**
 * The customer's profile and the counts shown in the "mine" page.
 */
public class UserInfoModel extends UserModel {

	private String nickName;
	private String image;
	private String sex;
	private String birthday;
	private String jf;
	/**
	 * A nested Serializable type, so serializing this model carries the level along; null until
	 * assigned.
	 */
	private LevelModel level;
	/**
	 * The counts are text; an empty or non-numeric one throws from Integer.parseInt.
	 */
	private String cartCount;
	private String couponCount;
	private String appraiseCount;
	private String productFavoriteCount;
	private String storeFavoriteCount;
	private String waitPayOrderCount;
	private String waitShipOrderCount;
	private String waitReceiveOrderCount;
	private String waitAppraiseOrderCount;
	private String afterserviceOrderCount;

	public String getNickName() {
		return nickName;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public String getSex() {
		return sex;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public String getBirthday() {
		return birthday;
	}

	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}

	public String getJf() {
		return jf;
	}

	public LevelModel getLevel() {
		return level;
	}

	public String getCartCount() {
		return cartCount;
	}

	public String getCouponCount() {
		return couponCount;
	}

	public String getAppraiseCount() {
		return appraiseCount;
	}

	public String getProductFavoriteCount() {
		return productFavoriteCount;
	}

	public String getStoreFavoriteCount() {
		return storeFavoriteCount;
	}

	public String getWaitPayOrderCount() {
		return waitPayOrderCount;
	}

	public String getWaitShipOrderCount() {
		return waitShipOrderCount;
	}

	public String getWaitReceiveOrderCount() {
		return waitReceiveOrderCount;
	}

	public String getWaitAppraiseOrderCount() {
		return waitAppraiseOrderCount;
	}

	public String getAfterserviceOrderCount() {
		return afterserviceOrderCount;
	}

	/**
	 * Static, so a level can exist and be serialized without an enclosing UserInfoModel.
	 */
	public static class LevelModel implements Serializable {
		private String levelName;
		private String imgUrl;

		public String getLevelName() {
			return levelName;
		}

		public String getImgUrl() {
			return imgUrl;
		}
	}
}
