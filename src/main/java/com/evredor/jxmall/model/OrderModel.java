/*
 * The outer class holds no data and only groups the nested types. Each Delivery_info carries a
 * carrier name and code plus an array of Delivery_detail steps, and each step is an operation time
 * and a text, all kept as strings.
 */
package com.evredor.jxmall.model;

/**
 * Shipping records of an order: each delivery with its tracking steps.
 */
public class OrderModel {

	public static class Delivery_info {
		private String delivery_company;
		private String delivery_code;
		private Delivery_detail[] delivery_detail_list;

		public String getDelivery_company() {
			return delivery_company;
		}

		public String getDelivery_code() {
			return delivery_code;
		}

		public Delivery_detail[] getDelivery_detail_list() {
			return delivery_detail_list;
		}

		public static class Delivery_detail {
			private String op_time;
			private String content;

			public String getOp_time() {
				return op_time;
			}

			public String getContent() {
				return content;
			}
		}
	}
}
