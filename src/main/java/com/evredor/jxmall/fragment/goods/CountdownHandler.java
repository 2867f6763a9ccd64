/*
 * Renders countdown ticks into DetailTopFragment's hour, minute and second text views from a
 * message Bundle holding "hour", "minite" and "second" longs, each formatted through
 * AppInstallChecker.format. When all three are zero it cancels the fragment's countdownTimer and
 * reloads the item detail.
 */
package com.evredor.jxmall.fragment.goods;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.evredor.sdk.util.AppInstallChecker;

class CountdownHandler extends Handler {
    final DetailTopFragment fragment;

    CountdownHandler(DetailTopFragment fragment) {
		super();
    	this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message message) {
        Bundle bundle = message.getData();
        // Bundle.getLong returns 0 for a missing key, so an empty message reads as 0/0/0 and ends
        // the countdown.
        long hours = bundle.getLong("hour");
        long minutes = bundle.getLong("minite");
        long seconds = bundle.getLong("second");
        // Zero hours shows "00" without going through format.
        if(hours > 0L)
            fragment.hourText.setText(AppInstallChecker.format(hours));
        else
        	fragment.hourText.setText("00");
        if(minutes >= 0L)
        	fragment.minuteText.setText(AppInstallChecker.format(minutes));
        else
        	fragment.minuteText.setText("00");
        if(seconds >= 0L)
        	fragment.secondText.setText(AppInstallChecker.format(seconds));
        else
        	fragment.secondText.setText(AppInstallChecker.format(seconds));
        // At 0/0/0 the timer is cancelled before loadItemDetail runs.
        if(minutes == 0L && hours == 0L && seconds == 0L)
        {
        	fragment.countdownTimer.cancel();
            fragment.loadItemDetail();
        }
    }
}
