/*
 * Turns one countdown message into text and visibility changes on three timer groups of a
 * LocalLifeHolder. The sender packs hours, minutes and seconds for each group into the message
 * Bundle under the keys read below. The handler reads the holder's timer fields directly on every
 * message, so a view swapped in through a holder setter is the one that gets updated. It runs on
 * the Looper the handler was bound to when the holder was built, and the view calls happen there.
 */
package com.evredor.jxmall.home.viewholder;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

class LocalLifeHandler extends Handler {

    final LocalLifeHolder holder;

    /**
     * Keeps a strong reference to the holder for as long as the handler, or any message still
     * queued to it, is alive.
     */
    LocalLifeHandler(LocalLifeHolder holder) {
        this.holder = holder;
    }

    @Override
    public void handleMessage(Message msg) {
        // Bundle.getLong returns 0 for an absent key, so a message that lacks a group's keys shows
        // that group as ended.
        Bundle bundle = msg.getData();
        // Three countdowns; a finished one shows the ended text and hides its minute/second fields
        long hour = bundle.getLong("hour");
        long minite = bundle.getLong("minite");
        long second = bundle.getLong("second");

        // A group counts as ended only when all three parts are zero or negative. For example,
        // hour 0, minite 0 and second 5 still takes the running branch and shows 00, 00 and 05.
        if (hour <= 0 && minite <= 0 && second <= 0) {
            holder.localLifeHour.setText("已结束");
            holder.localLifeMinute.setVisibility(View.GONE);
            holder.localLifeSecond.setVisibility(View.GONE);
            holder.localLifeHourToken.setVisibility(View.GONE);
            holder.localLifeMinuteToken.setVisibility(View.GONE);
        } else {
            // Visibility is restored explicitly because the views are reused: a group that ended
            // on an earlier message still has these fields hidden.
            holder.localLifeMinute.setVisibility(View.VISIBLE);
            holder.localLifeSecond.setVisibility(View.VISIBLE);
            holder.localLifeHourToken.setVisibility(View.VISIBLE);
            holder.localLifeMinuteToken.setVisibility(View.VISIBLE);
            // Negative parts are shown as 00 instead of being formatted, since formatTwoDigits
            // would render -3 as -03. For example, 7 becomes 07 and 12 stays 12.
            if (hour >= 0) {
                holder.localLifeHour.setText(LocalLifeHolder.formatTwoDigits(hour));
            } else {
                holder.localLifeHour.setText("00");

            }
            if (minite >= 0) {
                holder.localLifeMinute.setText(LocalLifeHolder.formatTwoDigits(minite));
            } else {
                holder.localLifeMinute.setText("00");
            }
            if (second>=0) {
                holder.localLifeSecond.setText(LocalLifeHolder.formatTwoDigits(second));
            } else {
                holder.localLifeSecond.setText("00");
            }
        }

        // The second group repeats the ended check and the two-digit formatting, using keys
        // suffixed with 1.
        long hour1 = bundle.getLong("hour1");
        long minite1 = bundle.getLong("minite1");
        long second1 = bundle.getLong("second1");

        if (hour1 <= 0 && minite1 <= 0 && second1 <= 0) {
            holder.localLifeHour1.setText("已结束");
            holder.localLifeMinute1.setVisibility(View.GONE);
            holder.localLifeSecond1.setVisibility(View.GONE);
            holder.localLifeHour1Token.setVisibility(View.GONE);
            holder.localLifeMinute1Token.setVisibility(View.GONE);
        } else {
            holder.localLifeMinute1.setVisibility(View.VISIBLE);
            holder.localLifeSecond1.setVisibility(View.VISIBLE);
            holder.localLifeHour1Token.setVisibility(View.VISIBLE);
            holder.localLifeMinute1Token.setVisibility(View.VISIBLE);
            if (hour1 > 0) {
                holder.localLifeHour1.setText(LocalLifeHolder.formatTwoDigits(hour1));
            } else {
                holder.localLifeHour1.setText("00");

            }
            if (minite1 >= 0) {
                holder.localLifeMinute1.setText(LocalLifeHolder.formatTwoDigits(minite1));
            } else {
                holder.localLifeMinute1.setText("00");
            }
            if (second1>=0) {
                holder.localLifeSecond1.setText(LocalLifeHolder.formatTwoDigits(second1));
            } else {
                holder.localLifeSecond1.setText("00");
            }
        }

        // The third group does the same with keys suffixed with 2, and the views ending in 2
        // receive the result.
        long hour2 = bundle.getLong("hour2");
        long minite2 = bundle.getLong("minite2");
        long second2 = bundle.getLong("second2");

        if (hour2 <= 0 && minite2 <= 0 && second2 <= 0) {
            holder.localLifeHour2.setText("已结束");
            holder.localLifeMinute2.setVisibility(View.GONE);
            holder.localLifeSecond2.setVisibility(View.GONE);
            holder.localLifeHour2Token.setVisibility(View.GONE);
            holder.localLifeMinute2Token.setVisibility(View.GONE);
        } else {
            holder.localLifeMinute2.setVisibility(View.VISIBLE);
            holder.localLifeSecond2.setVisibility(View.VISIBLE);
            holder.localLifeHour2Token.setVisibility(View.VISIBLE);
            holder.localLifeMinute2Token.setVisibility(View.VISIBLE);
            if (hour2 > 0) {
                holder.localLifeHour2.setText(LocalLifeHolder.formatTwoDigits(hour2));
            } else {
                holder.localLifeHour2.setText("00");

            }
            if (minite2 >= 0) {
                holder.localLifeMinute2.setText(LocalLifeHolder.formatTwoDigits(minite2));
            } else {
                holder.localLifeMinute2.setText("00");
            }
            if (second2>=0) {
                holder.localLifeSecond2.setText(LocalLifeHolder.formatTwoDigits(second2));
            } else {
                holder.localLifeSecond2.setText("00");
            }
        }
    }
}
