/*
 * Lower half of a product detail screen: two text tabs over a ViewPager holding a description page
 * and a comment page. onActivityCreated looks up the views, creates ProductInfoFragment and
 * ProductCommentFragment for the given product id, then wires the tab listeners, page-change
 * listener and pager adapter. Each of these steps finds what the one before set up. The listeners
 * act on the package-visible contentPager, descTab and commentTab fields, and setDescriptionHtml
 * hands HTML on to the description page.
 */
package com.evredor.jxmall.fragment.goods;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evredor.jxmall.R;
import com.evredor.sdk.Base.BaseFragment;

import java.util.ArrayList;

@SuppressLint("ValidFragment")
public class DetailBottomFragment extends BaseFragment {

    private FragmentManager fragmentManager;
    ViewPager contentPager;
    private String productId;
    private String productTitle;

    //desc comment fragment
    TextView descTab;
    TextView commentTab;
    private View descSelectedLine;
    private View commentSelectedLine;

    //image text fragment
    private ProductInfoFragment infoFragment;
    //productCommentFragment
    private ProductCommentFragment commentFragment;

    /**
     * Pager pages in order: index 0 is the description fragment and index 1 the comment fragment,
     * matching the indices the tab listeners pass to setCurrentItem.
     */
    ArrayList<BaseFragment> fragments = new ArrayList<>();

    /**
     * Instantiates a new Detail bottom fragment.
     *
     * @param fragmentManager the fragment manager
     * @param productId       the product id
     * @param productTitle    the product title
     */
    public DetailBottomFragment(FragmentManager fragmentManager,String productId,String productTitle) {
        this.fragmentManager = fragmentManager;
        this.productId = productId;
        this.productTitle = productTitle;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_product_item_bottom, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        initViews();

        initFragments();

        initListeners();
    }

    private void initViews() {
        descTab = (TextView) getView().findViewById(R.id.item_desc);
        commentTab = (TextView) getView().findViewById(R.id.item_comment);
        descSelectedLine = getView().findViewById(R.id.item_desc_selected_line);
        commentSelectedLine = getView().findViewById(R.id.item_comment_selected_line);
        contentPager = (ViewPager) getView().findViewById(R.id.content_viewpager);
    }

    private void initFragments(){
        infoFragment = new ProductInfoFragment();
        commentFragment = new ProductCommentFragment(productId);
        fragments.add(infoFragment);
        fragments.add(commentFragment);
    }

    private void initListeners() {

        descTab.setOnClickListener(new DescTabClickListener(this));

        commentTab.setOnClickListener(new CommentTabClickListener(this));

        contentPager.setOnPageChangeListener(new TabPageChangeListener(this));

        // getChildFragmentManager nests the pages inside this fragment, so they follow its
        // lifecycle rather than the activity's directly.
        contentPager.setAdapter(new BottomPagerAdapter(this,getChildFragmentManager()));

        contentPager.setCurrentItem(0);
    }

    /**
     * Sets the product description
     *
     * @param description the description
     */
    public void setDescriptionHtml(String description) {
        // infoFragment is only set once onActivityCreated has run initFragments, so calling this
        // earlier throws NullPointerException.
        infoFragment.setHtml(description);
    }
}
