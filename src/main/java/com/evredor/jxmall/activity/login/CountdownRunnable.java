/*
 * Runs one tick of the welcome countdown: while seconds remain it shows the count as text on the
 * skip view and decrements it, and at zero or below it opens the main screen.
 */
package com.evredor.jxmall.activity.login;

class CountdownRunnable implements Runnable {

    final WelcomeActivity.CountdownTask countdown;

    CountdownRunnable(WelcomeActivity.CountdownTask countdown) {
        this.countdown = countdown;
    }

    @Override
    public void run() {
        if (countdown.secondsLeft <= 0) {
            countdown.activity.goToMain();
        } else {
            countdown.activity.skipView.setText(countdown.secondsLeft + "秒");
            countdown.secondsLeft--;
        }
    }
}
