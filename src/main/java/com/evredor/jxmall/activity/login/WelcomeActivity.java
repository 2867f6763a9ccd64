/*
 * Welcome screen with a single page and a countdown. startCountdown replaces the Timer with a new
 * one that ticks once a second; each tick, from the Timer's background thread, posts a
 * CountdownRunnable to the UI thread. goToMain and onDestroy both cancel the timer, so no tick is
 * posted after the screen closes. goToMain opens MainActivity with the home fragment's name as the
 * "tag" extra.
 */
package com.evredor.jxmall.activity.login;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.evredor.jxmall.R;
import com.evredor.jxmall.activity.MainActivity;
import com.evredor.jxmall.fragment.home.HomeFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class WelcomeActivity extends FragmentActivity {

    ViewPager pager;
    List<View> pages = new ArrayList<>();
    TextView skipView;

    /**
     * Replaced by a new Timer in every startCountdown call, because a cancelled Timer cannot
     * schedule work again.
     */
    Timer timer = new Timer();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        initViews();
        startCountdown(3);
    }

    public void onCountdownTick(int seconds) {

    }

    final class CountdownTask extends TimerTask {
        /**
         * Gives code that is handed this task, such as CountdownRunnable, a way to reach the
         * enclosing activity.
         */
        final WelcomeActivity activity = WelcomeActivity.this;
        /**
         * Starts at the value passed to startCountdown; nothing in this class changes it.
         */
        int secondsLeft;

        CountdownTask(int seconds) {
            secondsLeft = seconds;
        }

        @Override
        public void run() {
            // run executes on the Timer's background thread, so the work is moved to the UI
            // thread, where views may be changed.
            runOnUiThread(new CountdownRunnable(this));
        }
    }

    public void startCountdown(int seconds) {
        // Cancelling first stops any earlier countdown, including the unused Timer created with
        // the field, before a new Timer is made.
        timer.cancel();
        timer = new Timer();
        CountdownTask task = new CountdownTask(seconds);
        // Delay 0 with a period of 1000 ms, so with 3 seconds the first tick runs at once and the
        // later ones a second apart.
        timer.schedule(task, 0, 1000);
    }

    private void initViews() {
        pager = (ViewPager) findViewById(R.id.viewpaper);
        LayoutInflater inflater = (LayoutInflater) getSystemService(Service.LAYOUT_INFLATER_SERVICE);
        View pageOne = inflater.inflate(R.layout.item_welcome_one, null);
        pageOne.setOnClickListener(new WelcomeClickListener(this));
        pages.add(pageOne);
        // The skip text lives inside the inflated page rather than the activity layout, so it is
        // looked up on pageOne.
        skipView = (TextView) pageOne.findViewById(R.id.flashtimeout);
        pager.setOnPageChangeListener(new WelcomePageChangeListener(this));
        // The adapter is set after pages is filled, so WelcomePagerAdapter sees the page as soon
        // as it is attached.
        pager.setAdapter(new WelcomePagerAdapter(this));
    }

    /** Leaving the welcome screen before the countdown ends keeps the main screen from opening. */
    @Override
    protected void onDestroy() {
        timer.cancel();
        super.onDestroy();
    }

    final void goToMain() {
        // The timer is cancelled before leaving, so no further tick is posted to a finishing
        // activity.
        timer.cancel();
        Intent intent = new Intent(WelcomeActivity.this, MainActivity.class);
        // The "tag" extra carries HomeFragment's name to MainActivity.
        intent.putExtra("tag", HomeFragment.fragmentName);
        startActivity(intent);
        finish();
    }
}
