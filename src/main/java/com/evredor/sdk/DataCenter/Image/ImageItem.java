package com.evredor.sdk.DataCenter.Image;

import java.io.Serializable;

/**
 * One picture shown in the picture viewer, by path or URL.
 */
public class ImageItem implements Serializable {

	public String path;

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}
}
