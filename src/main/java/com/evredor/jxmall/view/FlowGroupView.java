package com.evredor.jxmall.view;

import android.content.Context;
import android.util.AttributeSet;

import com.evredor.sdk.View.FlowLayout;

/**
 * The search history's chips: the SDK's FlowLayout (children left to right, a new line when one
 * does not fit) under the name the search screen uses.
 */
public class FlowGroupView extends FlowLayout {

    public FlowGroupView(Context context) {
        super(context);
    }

    public FlowGroupView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
