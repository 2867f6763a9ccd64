/*
 * Opens the category tab when the home screen's location text is tapped. It returns to the main
 * activity and names the category fragment's class as the requested tab.
 */
package com.evredor.jxmall.fragment.home;

import android.content.Intent;
import android.view.View;

import com.evredor.jxmall.activity.MainActivity;
import com.evredor.jxmall.fragment.categorise.CateFragment;

class CategoryClickListener implements View.OnClickListener {

    final HomeFragment fragment;

    CategoryClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Intent _intent = new Intent(fragment.getActivity(), MainActivity.class);
        _intent.putExtra("tag", CateFragment.className);
        // Clear-top reuses a MainActivity already on the back stack rather than pushing another
        // one.
        _intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        fragment.startActivity(_intent);
    }
}
