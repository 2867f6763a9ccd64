package com.evredor.jxmall.activity.login;

import android.support.v4.view.ViewPager;

class WelcomePageChangeListener implements ViewPager.OnPageChangeListener {

    final WelcomeActivity activity;
    boolean autoPlayEnabled;

    WelcomePageChangeListener(WelcomeActivity activity) {
        this.activity = activity;
        this.autoPlayEnabled = false;
    }

    @Override
    public void onPageSelected(int state) {}

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

    @Override
    public void onPageScrollStateChanged(int position) {
        // A drag on the last page that ends without settling opens the main screen
        switch (position) {
            case 0:
                // autoPlayEnabled is false only at first or right after value 1, so goToMain runs
                // when 0 follows 1 while pager.getCurrentItem() equals the last index; a 2 between them
                // prevents it.
                if (activity.pager.getCurrentItem() == activity.pager.getAdapter().getCount() - 1 && !autoPlayEnabled) {
                    activity.goToMain();
                }
                autoPlayEnabled = true;
                break;
            case 1:
                autoPlayEnabled = false;
                break;
            case 2:
                autoPlayEnabled = true;
                break;
            default:
                break;
        }
    }
}
