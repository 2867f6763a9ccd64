// Stand-in for the image picker library's view.CropImageView (com.lzy.imagepicker), which no
// registry serves; the app only names its crop-frame Style.
package com.lzy.imagepicker.view;

public class CropImageView {
    public enum Style {
        RECTANGLE, CIRCLE
    }
}
