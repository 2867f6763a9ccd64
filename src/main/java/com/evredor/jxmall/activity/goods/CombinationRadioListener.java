/*
 * Forwards radio group changes to FreeCombinationActivity. It stores the checked id in checkId
 * before calling selectGroup. PayClickListener later uses checkId as an index into productGroups.
 */
package com.evredor.jxmall.activity.goods;

import android.widget.RadioGroup;

class CombinationRadioListener implements RadioGroup.OnCheckedChangeListener {
    final FreeCombinationActivity activity;

    CombinationRadioListener(FreeCombinationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        activity.checkId = checkedId;
        activity.selectGroup(activity.checkId);
    }
}
