/*
 * Opens the gender editor with the currently shown gender text and waits for its result under the
 * profile screen's sex request code.
 */
package com.evredor.jxmall.activity.mine;

import android.content.Intent;
import android.view.View;

import com.evredor.jxmall.activity.setting.ChangeGanderActivity;

class GenderClickListener implements View.OnClickListener{
    final MineInfoActivity activity;

    GenderClickListener(MineInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, ChangeGanderActivity.class);
        // The label text, not the cached model, is sent, so the editor starts from whatever the
        // screen currently shows.
        intent.putExtra(ChangeGanderActivity.EXTRA_GENDER, activity.sexText.getText().toString());
        activity.startActivityForResult(intent, MineInfoActivity.REQUEST_SEX);
    }
}
