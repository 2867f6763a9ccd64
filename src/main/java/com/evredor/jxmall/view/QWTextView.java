/*
 * Plain TextView subclass: its three constructors pass their arguments straight to TextView and
 * add no behavior, so it renders exactly like a TextView.
 */
package com.evredor.jxmall.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class QWTextView extends TextView {
    public QWTextView(Context context) {
        super(context);
    }

    public QWTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public QWTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
