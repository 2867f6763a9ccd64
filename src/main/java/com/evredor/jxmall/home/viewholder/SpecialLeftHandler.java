/*
 * Formats the hour, minite and second values from each message Bundle as two-digit,
 * colon-separated parts. It writes the result after a fixed prefix into the holder's itemTime
 * view; for example, 1, 5 and 9 yield 01:05:09.
 */
package com.evredor.jxmall.home.viewholder;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

class SpecialLeftHandler extends Handler {

    final SpecialLeftHolder holder;

    SpecialLeftHandler(SpecialLeftHolder holder) {
        this.holder = holder;
    }

    @Override
    public void handleMessage(Message msg) {
        Bundle bundle = msg.getData();
        long hour = bundle.getLong("hour");
        long minite = bundle.getLong("minite");
        long second = bundle.getLong("second");

        StringBuffer sb = new StringBuffer();
        // Zero or negative hours print as 00:, so a missing hour key, which Bundle.getLong reads
        // as 0, still yields a complete time.
        if (hour > 0) {
            sb.append(SpecialLeftHolder.formatTwoDigits(hour) + ":");
        } else {
            sb.append("00:");
        }
        if (minite >= 0) {
            sb.append(SpecialLeftHolder.formatTwoDigits(minite)+ ":");
        } else {
            sb.append("00");
        }
        if (second >= 0) {
            sb.append(SpecialLeftHolder.formatTwoDigits(second));
        } else {
            sb.append(SpecialLeftHolder.formatTwoDigits(second));
        }
        holder.itemTime.setText("剩余: " + sb.toString());
    }
}
