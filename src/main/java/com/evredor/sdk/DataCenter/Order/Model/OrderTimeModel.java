/*
 * Time left to pay split into day, hour, minute and second, each as text for the caller to parse;
 * no part is derived from another here.
 */
package com.evredor.sdk.DataCenter.Order.Model;

import java.io.Serializable;

/**
 * Time left to pay an order.
 */
public class OrderTimeModel implements Serializable {

	private String day;
	private String hour;
	private String minute;
	private String second;

	public String getDay() {
		return day;
	}

	public String getHour() {
		return hour;
	}

	public String getMinute() {
		return minute;
	}

	public String getSecond() {
		return second;
	}
}
