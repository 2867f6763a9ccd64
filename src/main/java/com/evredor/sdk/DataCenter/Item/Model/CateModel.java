/*
 * A top category that holds its sub-categories as the nested SubCateModel, which carries only a
 * uuid and a name. Both classes are read-only, and the array may be null.
 */
package com.evredor.sdk.DataCenter.Item.Model;

/**
 * A top category with its sub-categories.
 */
public class CateModel {

	private String categoryName;
	private SubCateModel[] subCategoryList;

	public String getCategoryName() {
		return categoryName;
	}

	public SubCateModel[] getSubCategoryList() {
		return subCategoryList;
	}

	public static class SubCateModel {
		private String uuid;
		private String categoryName;

		public String getUuid() {
			return uuid;
		}

		public String getCategoryName() {
			return categoryName;
		}
	}
}
