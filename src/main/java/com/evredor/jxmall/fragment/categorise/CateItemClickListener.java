/*
 * Switches the right side when a left row is tapped: row 0 shows the brand area, and any other row
 * shows the sub-categories of the matching top-level category. The highlight moves and the list is
 * redrawn first. If the categories have not arrived yet, the grid is shown without new data.
 */
package com.evredor.jxmall.fragment.categorise;

import android.view.View;
import android.widget.AdapterView;

class CateItemClickListener implements AdapterView.OnItemClickListener {

    final CateFragment fragment;

    CateItemClickListener(CateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // 左边点击切换高亮
        fragment.leftAdapter.setSelected(position);
        fragment.leftAdapter.notifyDataSetInvalidated();

        if (position == 0) {  // 品牌推荐
            fragment.ptrLayout.setVisibility(View.VISIBLE);

            fragment.categoryRecyclerView.setVisibility(View.GONE);
        } else { // 其它
            fragment.ptrLayout.setVisibility(View.GONE);

            fragment.categoryRecyclerView.setVisibility(View.VISIBLE);
            if (null != fragment.cateModels) {
                //记得要-1,因为默认品牌推荐是第0项
                fragment.subCateModels = fragment.cateModels[position - 1].getSubCategoryList();
                fragment.categoryAdapter.setSubCates(fragment.subCateModels);
                fragment.categoryRecyclerView.setAdapter(fragment.categoryAdapter);
            }
        }
    }
}
