/*
 * Watches a ContainsEmojiEditText and undoes any single edit that inserts two or more characters
 * containing emoji. beforeTextChanged saves the cursor position and the prior text into fields of
 * the edit text. onTextChanged checks the inserted range and, on a match, restores that saved text
 * and moves the cursor to the end. The shared resetText flag marks the restoring setText so that
 * its own callbacks are skipped, and the next onTextChanged clears the flag.
 */
package com.evredor.jxmall.view;

import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.widget.Toast;

class EmojiTextWatcher implements TextWatcher {

    final ContainsEmojiEditText editText;

    EmojiTextWatcher(ContainsEmojiEditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        // 非重置内容时，记录光标位置和输入前的文字
        if (!editText.resetText) {
            editText.cursorPos = editText.getSelectionEnd();
            editText.textBeforeInput = s.toString();
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        if (!editText.resetText) {
            // A count of 1 skips the check entirely, so only multi-character inserts such as
            // pastes are examined.
            if (count >= 2) { // 一次输入两个及以上字符时检查是否含表情
                // The new text starts at the change start reported by this callback.
                CharSequence input = s.subSequence(start, start + count);
                if (ContainsEmojiEditText.containsEmoji(input.toString())) {
                    // The flag is set before setText so that the nested callbacks fired by that
                    // call neither overwrite the saved text nor re-run this check.
                    editText.resetText = true;
                    Toast.makeText(editText.context, "不支持输入表情符号", Toast.LENGTH_SHORT).show();
                    // 恢复输入前的内容，标志位避免重置时再次处理
                    editText.setText(editText.textBeforeInput);
                    CharSequence text = editText.getText();
                    // The cursor goes to the end of the restored text, not back to the saved
                    // cursorPos.
                    if (text instanceof Spannable) {
                        Spannable spanText = (Spannable) text;
                        Selection.setSelection(spanText, text.length());
                    }
                }
            }
        } else {
            // Reached by the onTextChanged that the restoring setText fires, so the next real edit
            // is checked again.
            editText.resetText = false;
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
