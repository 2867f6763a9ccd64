/*
 * Receives the date chosen in the picker, writes it into the birthday label as year-month-day, and
 * sends that text to the activity's user-info update.
 */
package com.evredor.jxmall.activity.mine;

import com.evredor.jxmall.view.dateselect.DateSelectDialog;

class BirthdayPickCallback implements DateSelectDialog.OnDateSelectListener{
    final BirthdayClickListener parentListener;

    BirthdayPickCallback(BirthdayClickListener parentListener) {
        this.parentListener = parentListener;
    }

    @Override
    public void onDateSelected(String year, String month, String day) {
        parentListener.activity.birthText.setText(year + "-" + month + "-" + day);
        // The date is read back from the label just set, so the saved value is exactly the text
        // now shown; only the third argument carries data, the first two are null.
        parentListener.activity.updateUserInfo(null, null, parentListener.activity.birthText.getText().toString());
    }
}
