/*
 * Opens a date picker seeded with the user's stored birthday, or today's date when none is stored,
 * and hands the picked date to BirthdayPickCallback. The activity's userInfoModel and calendar are
 * read each time the listener fires, so the picker reflects the latest saved value.
 */
package com.evredor.jxmall.activity.mine;

import android.view.View;

import com.evredor.jxmall.view.dateselect.DateSelectDialog;

import java.util.Calendar;

class BirthdayClickListener implements View.OnClickListener{
    final MineInfoActivity activity;

    BirthdayClickListener(MineInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        DateSelectDialog birthPicker = new DateSelectDialog(activity);
        // The picker only offers years 1950 to 2050, so a stored birthday outside that span is
        // passed in as the selection anyway.
        birthPicker.setYearRange(1950, 2050);
        String birthday = activity.userInfoModel != null ? activity.userInfoModel.getBirthday() : null;
        if (birthday != null && birthday.length() > 0) {
            // Expects year-month-day joined by dashes with at least three numeric parts;
            // "1990-05-12" splits into 1990, 5, 12. A value without two dashes or with non-digits
            // throws here.
            String[] births = birthday.split("-");
            birthPicker.setSelectedDate(
                    Integer.parseInt(births[0]),
                    Integer.parseInt(births[1]),
                    Integer.parseInt(births[2])
            );
        } else {
            // Calendar.MONTH counts from zero, so the +1 turns it into the 1 to 12 month the
            // picker is given; March is 2 and becomes 3.
            birthPicker.setSelectedDate(
                    activity.calendar.get(Calendar.YEAR),
                    activity.calendar.get(Calendar.MONTH) + 1,
                    activity.calendar.get(Calendar.DAY_OF_MONTH)
            );
        }

        birthPicker.setOnDateSelectListener(new BirthdayPickCallback(this));
        birthPicker.show();
    }
}
