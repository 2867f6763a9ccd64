/*
 * Shows the user's reviews under two tabs, all and with pictures, by swapping fragments in one
 * container. onClick serves as both the tab listener and the setup step: it hides any existing
 * fragment, restyles the tabs, and then either adds the chosen fragment on first use or shows it
 * afterwards, all in one transaction. The back key goes through backToMain, which reopens
 * MainActivity on the mine tab.
 */
package com.evredor.jxmall.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evredor.jxmall.R;
import com.evredor.jxmall.activity.MainActivity;
import com.evredor.jxmall.fragment.evaluation.AllEvaluateFragment;
import com.evredor.jxmall.fragment.evaluation.PictureEvaluateFragment;
import com.evredor.jxmall.fragment.mine.MineFragment;

/**
 * 我的评价
 */
public class MyEvaluationActivity extends FragmentActivity implements View.OnClickListener {
    private Context context;
    private FragmentManager fragmentManager;// 用于对Fragmen管理
    private RelativeLayout returnLayout;
    private RelativeLayout topLayout;
    private TextView allTab;// 全部
    private TextView pictureTab;// 有图
    private AllEvaluateFragment allFragment;
    private PictureEvaluateFragment pictureFragment;
    public View.OnClickListener returnListener = new EvaluationBackClickListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_evaluation);
        initViews();
    }

    private void initViews() {
        context = this;
        // 获取fragment管理器
        fragmentManager = getSupportFragmentManager();
        // Fragments are looked up by tag first, so after the activity is recreated the existing
        // instances are reused instead of being added a second time.
        allFragment = (AllEvaluateFragment) fragmentManager.findFragmentByTag("all");
        pictureFragment = (PictureEvaluateFragment) fragmentManager.findFragmentByTag("picture");

        returnLayout = (RelativeLayout) findViewById(R.id.rl_return);
        returnLayout.setOnClickListener(returnListener);

        allTab = (TextView) findViewById(R.id.tv_all_evaluate);
        pictureTab = (TextView) findViewById(R.id.tv_picture_evaluate);
        // 初始化全部Tab
        onClick(allTab);
        // The onClick call above runs before the listeners are attached: it selects the all tab
        // and adds its fragment, and this call then styles the same tab again.
        selectTab(allTab);

        allTab.setOnClickListener(this);
        pictureTab.setOnClickListener(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key goes through backToMain before the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            backToMain();
        }
        // The key still goes to the default handling after backToMain, and that handling's return
        // value is passed back.
        return super.onKeyDown(keyCode, event);
    }

    final void backToMain() {
        // FLAG_ACTIVITY_CLEAR_TOP clears any screens above an existing MainActivity in the task,
        // and the tag extra carries MineFragment's name.
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("tag", MineFragment.FRAGMENT_NAME);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    public void onClick(View v) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // 隐藏掉所有的Fragment，以防止有多个Fragment显示在界面上的情况
        hideFragments(transaction);

        // An id other than the two tabs matches no case, so the transaction only hides fragments
        // and is still committed.
        switch (v.getId()) {
            case R.id.tv_all_evaluate:
                resetTabs();
                selectTab(allTab);

                // A fragment is created and added with its tag only the first time; later clicks
                // show the existing instance, which keeps its state.
                if (allFragment == null) {
                    allFragment = new AllEvaluateFragment();
                    transaction.add(R.id.fl_evaluate_content, allFragment, "all");
                } else {
                    transaction.show(allFragment);
                }
                break;
            case R.id.tv_picture_evaluate:
                resetTabs();
                selectTab(pictureTab);

                if (pictureFragment == null) {
                    pictureFragment = new PictureEvaluateFragment();
                    transaction.add(R.id.fl_evaluate_content, pictureFragment, "picture");
                } else {
                    transaction.show(pictureFragment);
                }
                break;
            default:
                break;
        }
        transaction.commit();
    }

    // 将所有的Fragment都置为隐藏状态
    private void hideFragments(FragmentTransaction transaction) {
        if (allFragment != null) {
            transaction.hide(allFragment);
        }
        if (pictureFragment != null) {
            transaction.hide(pictureFragment);
        }
    }

    /**
     * The drawable needs bounds before setCompoundDrawables can draw it as the underline.
     */
    private void selectTab(TextView tview) {
        Drawable drawable = getResources().getDrawable(R.mipmap.tab_line_selected);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tview.setCompoundDrawables(null, null, null, drawable);
        tview.setTextColor(getResources().getColor(R.color.navigation_tab_select_color));
    }

    /**
     * Removes the underline from both tabs and greys their text; selectTab then marks one tab, so
     * only one is highlighted at a time.
     */
    private void resetTabs() {
        allTab.setCompoundDrawables(null, null, null, null);
        allTab.setTextColor(getResources().getColor(R.color.pub_item_sub_title_color));
        pictureTab.setCompoundDrawables(null, null, null, null);
        pictureTab.setTextColor(getResources().getColor(R.color.pub_item_sub_title_color));
    }
}
