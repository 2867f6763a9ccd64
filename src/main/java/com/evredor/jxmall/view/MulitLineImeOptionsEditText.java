/*
 * Edit text that keeps the keyboard's action key even when it is multi-line.
 */
package com.evredor.jxmall.view;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

public class MulitLineImeOptionsEditText extends AppCompatEditText {

    public MulitLineImeOptionsEditText(Context context) {
        this(context, null);
    }

    public MulitLineImeOptionsEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        InputConnection inputConnection = super.onCreateInputConnection(outAttrs);

        if (inputConnection != null) {
            // For multi-line input the framework sets IME_FLAG_NO_ENTER_ACTION, which makes the
            // Enter key insert a newline. Clearing just that bit lets the configured IME action
            // show while the other options stay intact.
            outAttrs.imeOptions = outAttrs.imeOptions & (~ EditorInfo.IME_FLAG_NO_ENTER_ACTION);
        }
        return inputConnection;
    }

}
