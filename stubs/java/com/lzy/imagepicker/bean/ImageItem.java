// Stand-in for the image picker library's bean.ImageItem (com.lzy.imagepicker), which no registry
// serves: one picked picture, by its file path (the only field this app reads).
package com.lzy.imagepicker.bean;

import java.io.Serializable;

public class ImageItem implements Serializable {
    public String path;
}
