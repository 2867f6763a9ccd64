package com.evredor.jxmall;

/**
 * Styleable arrays that the app's custom views read by index; aapt generates them into R.styleable
 * from res/values/attrs.xml.
 */
public final class ResourceIds {

    public static final class Styleables {
        public static final int[] PageScrollController = R.styleable.PageScrollController;
    }
}
