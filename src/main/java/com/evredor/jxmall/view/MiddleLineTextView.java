/*
 * Text view that draws its text struck through, with anti-aliasing.
 */
package com.evredor.jxmall.view;

import android.content.Context;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

public class MiddleLineTextView extends AppCompatTextView{
    public MiddleLineTextView(Context context) {
        super(context);
        // setFlags replaces the paint's whole flag set rather than adding to it, so every other
        // paint flag is cleared. Each constructor repeats this because inflation calls only one of
        // them.
        getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
    }

    public MiddleLineTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

    }

    public MiddleLineTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
    }
}
