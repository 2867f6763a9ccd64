package com.evredor.sdk.UIKit.component;

import android.content.Context;
import android.util.AttributeSet;

import com.evredor.sdk.View.FlowLayout;

/**
 * Tag bricks (SKU values, comment tags) laid out in rows: the SDK's FlowLayout.
 */
public class BrickLayout extends FlowLayout {

    public BrickLayout(Context context) {
        super(context);
    }

    public BrickLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
