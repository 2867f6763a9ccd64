package com.evredor.sdk.util;

import android.widget.EditText;

/**
 * Money input kept to an amount with at most two decimals; the package state code as text.
 */
public class TextUtil {

    /**
     * Cuts a third decimal, puts "0" before a leading ".", and drops a leading "0" before another
     * digit; the edit text is only rewritten when something changed.
     */
    public static void formatMoneyInput(CharSequence s, EditText editText) {
        String text = s.toString();
        int dot = text.indexOf('.');
        if (dot >= 0 && text.length() - dot - 1 > 2) {
            text = text.substring(0, dot + 3);
        }
        if (text.startsWith(".")) {
            text = "0" + text;
        }
        if (text.length() > 1 && text.startsWith("0") && text.charAt(1) != '.') {
            text = text.substring(1);
        }
        if (!text.equals(s.toString())) {
            editText.setText(text);
            editText.setSelection(text.length());
        }
    }

    /** "1" intact packaging, "2" damaged packaging; other codes give "". */
    public static String getPackageStateText(String code) {
        if ("1".equals(code)) {
            return "包装完好";
        }
        if ("2".equals(code)) {
            return "包装不完好";
        }
        return "";
    }
}
