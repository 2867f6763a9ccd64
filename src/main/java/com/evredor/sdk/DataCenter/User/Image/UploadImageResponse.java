package com.evredor.sdk.DataCenter.User.Image;

import com.evredor.sdk.Business.MKBaseResponse;
import java.io.Serializable;

/**
 * Reply to a picture upload: the stored name and path of each picture.
 */
public class UploadImageResponse extends MKBaseResponse implements Serializable {

	private Pic[] pics;

	public Pic[] getPics() {
		return pics;
	}

	public static class Pic implements Serializable {
		private String imgName;
		private String imgPath;

		public String getImgName() {
			return imgName;
		}

		public String getImgPath() {
			return imgPath;
		}
	}
}
