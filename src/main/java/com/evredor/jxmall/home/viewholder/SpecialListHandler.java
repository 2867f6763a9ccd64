/*
 * Builds the remaining-time text for a SpecialListHolder from the hour, minite and second longs in
 * each message Bundle. Each part is padded to two digits and joined by colons, then set with a
 * fixed prefix on the holder's itemTime view; for example, 0, 30 and 4 yield 00:30:04.
 */
package com.evredor.jxmall.home.viewholder;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

class SpecialListHandler extends Handler {

    final SpecialListHolder holder;

    SpecialListHandler(SpecialListHolder holder) {
        this.holder = holder;
    }

    @Override
    public void handleMessage(Message msg) {
        Bundle bundle = msg.getData();
        long hour = bundle.getLong("hour");
        long minite = bundle.getLong("minite");
        long second = bundle.getLong("second");

        StringBuffer sb = new StringBuffer();
        // Hours of zero or less print as 00:, so a Bundle without the hour key, which getLong
        // reads as 0, still formats fully.
        if (hour > 0) {
            sb.append(SpecialListHolder.formatTwoDigits(hour) + ":");
        } else {
            sb.append("00:");
        }
        if (minite >= 0) {
            sb.append(SpecialListHolder.formatTwoDigits(minite)+ ":");
        } else {
            sb.append("00");
        }
        if (second >= 0) {
            sb.append(SpecialListHolder.formatTwoDigits(second));
        } else {
            sb.append(SpecialListHolder.formatTwoDigits(second));
        }
        holder.itemTime.setText("剩余: " + sb.toString());
    }
}
