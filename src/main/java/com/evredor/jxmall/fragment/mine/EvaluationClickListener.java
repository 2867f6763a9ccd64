/*
 * Opens the user's evaluation screen when tapped, but only after MineFragment's login check
 * passes.
 */
package com.evredor.jxmall.fragment.mine;

import android.content.Intent;
import android.view.View;

import com.evredor.jxmall.activity.mine.MyEvaluationActivity;

class EvaluationClickListener implements View.OnClickListener {
    final MineFragment fragment;

    EvaluationClickListener(MineFragment fm) {
        fragment = fm;
    }

    @Override
    public void onClick(View v) {
        // If no user is logged in, checkLogin has already started the login screen, so nothing
        // else opens.
        if (fragment.checkLogin()) {
            Intent intent = new Intent(fragment.getActivity(), MyEvaluationActivity.class);
            fragment.startActivity(intent);
        }
    }
}
