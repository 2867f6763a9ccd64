/*
 * Switches the bottom section to the comment tab. It colours the comment tab as selected and the
 * description tab as default, swaps which underline shows, and moves the pager to index 1.
 */
package com.evredor.jxmall.fragment.goods;

import android.view.View;

import com.evredor.jxmall.R;

class CommentTabClickListener implements View.OnClickListener {


    final DetailBottomFragment fragment;

    CommentTabClickListener(DetailBottomFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.commentTab.setTextColor(fragment.getResources().getColor(R.color.pub_color));
        fragment.descTab.setTextColor(fragment.getResources().getColor(R.color.default_black));
        fragment.getView().findViewById(R.id.item_desc_selected_line).setVisibility(View.INVISIBLE);
        fragment.getView().findViewById(R.id.item_comment_selected_line).setVisibility(View.VISIBLE);
        // Index 1 is the slot initFragments gives the comment fragment in the fragments list.
        fragment.contentPager.setCurrentItem(1);
    }
}
