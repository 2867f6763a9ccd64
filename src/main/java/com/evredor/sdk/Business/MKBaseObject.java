package com.evredor.sdk.Business;

import com.google.gson.Gson;

/**
 * Base of every server reply and model handed to a BusinessCallback: the common reply fields
 * (return_code, message, session values, paging totals) filled by Gson in parseModel.
 */
public abstract class MKBaseObject {

	private String return_code;
	private String message;
	private String token;
	private String sessionId;
	private String cartCount;
	private String state;
	private int totalNum;
	private int totalPage;

	/**
	 * Fills a new instance of clazz from the reply JSON; keys the class does not name are skipped.
	 */
	public static <T> T parseModel(String json, Class<T> clazz) {
		return new Gson().fromJson(json, clazz);
	}

	public abstract Object getData();

	public String getReturn_code() {
		return return_code;
	}

	public void setReturn_code(String return_code) {
		this.return_code = return_code;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public String getToken() {
		return token;
	}

	public String getSessionId() {
		return sessionId;
	}

	public String getCartCount() {
		return cartCount;
	}

	public String getState() {
		return state;
	}

	public int getTotalNum() {
		return totalNum;
	}

	public int getTotalPage() {
		return totalPage;
	}
}
