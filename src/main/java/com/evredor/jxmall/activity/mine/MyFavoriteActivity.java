/*
 * Shows the user's favorites in two swipeable tabs, saved items and followed stores. The tabs are
 * driven by a scroll indicator linked to a ViewPager. onCreate builds views and the pager adapter
 * first, then chooses the starting tab from a VIEW deep link's query or from an intent extra. The
 * back key returns to the main activity on its mine tab. A result carrying "pay_result" equal to
 * "success" opens the payment success screen with the order id and amount taken from preferences.
 */
package com.evredor.jxmall.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.evredor.jxmall.R;
import com.evredor.jxmall.activity.MainActivity;
import com.evredor.jxmall.activity.order.PaySuccessActivity;
import com.evredor.jxmall.fragment.collention.AttentionStoreFragment;
import com.evredor.jxmall.fragment.collention.FavoriteItemFragment;
import com.evredor.jxmall.fragment.mine.MineFragment;
import com.evredor.sdk.Base.BaseFragmentActivity;
import com.evredor.sdk.View.indicator.IndicatorPresenter;
import com.evredor.sdk.View.indicator.ScrollIndicatorView;
import com.evredor.sdk.View.indicator.slidebar.ColorBar;
import com.evredor.sdk.View.indicator.transition.TransitionBuilder;
import com.evredor.sdk.util.AppInstallChecker;
import com.evredor.sdk.util.PreferenceUtil;

public class MyFavoriteActivity extends BaseFragmentActivity {
	
	/**
	 * Tab indices match the order of tabTitles and the cases in TabPagerAdapter.getFragment.
	 */
	public static final int TAB_FAVORITE_ITEM = 0;
	public static final int TAB_FAVORITE_STORE = 1;
	
	private ScrollIndicatorView scrollIndicatorView;
	private ViewPager viewPager;
	private IndicatorPresenter indicatorViewPager;
	
	private TabPagerAdapter pagerAdapter;
	
	private FavoriteItemFragment favoriteItemFragment;
	private AttentionStoreFragment attentionStoreFragment;
	
	/**
	 * Its length sets both the tab count and each tab's width.
	 */
	private static final String[] tabTitles = {"收藏的商品", "关注的店铺"};
	
	/**
	 * Public so hosted fragments can reach it; its listener makes taps on it do nothing.
	 */
	public FrameLayout blackBackground;
	
	/**
	 * Public flag with getter and setter; this class only stores it and never reads it itself.
	 */
	public boolean selected = false;
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_myfavorite);

        initViews();
        
        // Runs after initViews because it moves indicatorViewPager, which initViews creates.
        handleIntentTab();
    }
	
	private void initViews() {
		favoriteItemFragment = new FavoriteItemFragment();
		attentionStoreFragment = new AttentionStoreFragment();
		
		viewPager = (ViewPager) findViewById(R.id.favorite_moretab_viewPager);
		scrollIndicatorView = (ScrollIndicatorView) findViewById(R.id.order_moretab_indicator);
		
		// The bar takes the selected-tab colour; the final argument is passed straight to the
		// bar's constructor.
		ColorBar scrollBar = new ColorBar(this, getResources().getColor(R.color.tab_top_select), 10);
		
		int screenWidth = AppInstallChecker.getDisplayMetrics(this).widthPixels;
		// On a 1080-pixel-wide screen this is 1080 / 5 = 216 pixels, less 12dp converted to
		// pixels.
		scrollBar.setBarWidth(screenWidth/5 - AppInstallChecker.dip2px(12, this));
		scrollBar.setBarHeight(4);
		scrollIndicatorView.setScrollBar(scrollBar);
		scrollIndicatorView.setOnTransitionListener(new TransitionBuilder().create(this, tabSelectColor, tabUnselectColor));
		
		// Keeps one neighbouring page alive on each side; with two tabs, both fragments stay in
		// memory.
		viewPager.setOffscreenPageLimit(1);
		indicatorViewPager = new IndicatorPresenter(scrollIndicatorView, viewPager);
		indicatorViewPager.setPreloadSize(2);
		pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), this);
		indicatorViewPager.setAdapter(pagerAdapter);
		
		blackBackground = (FrameLayout) findViewById(R.id.black_background);
		blackBackground.setOnClickListener(new FavoriteBackClickListener(this));
	}
	
	private void handleIntentTab() {
		if (getIntent() != null) {
			String tab = "0";
			// Deep links carry the tab in the favorite_type query parameter, and normal launches
			// carry it as a string extra. A missing value becomes null.
			if ("android.intent.action.VIEW".equals(getIntent().getAction())) {
				Uri data = getIntent().getData();
				if (data != null)
					tab = data.getQueryParameter("favorite_type");
			} else {
				tab = getIntent().getStringExtra("favorite_type");
			}

			// Only "0" and "1" move the pager; null or any other value leaves it on its first
			// page.
			if ("0".equals(tab))
				indicatorViewPager.setCurrentItem(0, true);
			else if ("1".equals(tab))
				indicatorViewPager.setCurrentItem(1, true);
		}
	}
	
	@Override
	protected void onStop() {
		super.onStop();
	}
	
	/**
	 * Field initialisers run when the object is built, before onCreate, so these colours are set
	 * when initViews reads them.
	 */
	int tabSelectColor = R.color.tab_top_select;
	int tabUnselectColor = R.color.tab_top_unselect;
	
	/**
	 * Supplies the tab label views and the two fragments created in initViews, returning the same
	 * instances on every request.
	 */
	private class TabPagerAdapter extends IndicatorPresenter.IndicatorAdapter {
		
		private int screenWidth;
		
		private Fragment currentFragment;
		
		private LayoutInflater inflater;
		
		public TabPagerAdapter(FragmentManager fragmentManager, Context context) {
			super(fragmentManager);
			inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			screenWidth = AppInstallChecker.getDisplayMetrics(context).widthPixels;
		}

		@Override
		public int getCount() {
			return tabTitles.length;
		}
		
		@Override
		public View getView(int position, View convertView, ViewGroup container) {
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.tab_top, container, false);
			}
			
			// Tabs share the screen width equally; at 1080 pixels and two titles each tab is 540
			// pixels wide.
			int width = screenWidth / tabTitles.length;
			
			// The tab_top layout is expected to have a TextView as its root, or this cast fails.
			TextView textView = (TextView) convertView;
			FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, AppInstallChecker.dip2px(36, MyFavoriteActivity.this));
			layoutParams.gravity = Gravity.CENTER_VERTICAL;
			textView.setLayoutParams(layoutParams);
			textView.setText(tabTitles[position]);
			textView.setTextSize(14.0f);
			textView.setBackgroundColor(MyFavoriteActivity.this.getResources().getColor(R.color.white));
			int padding = AppInstallChecker.dip2px(10, MyFavoriteActivity.this);
			// Bottom padding is half the side padding: 10dp at the sides and 5dp below.
			textView.setPadding(padding, 0, padding, padding / 2);
			
			return convertView;
		}

		@Override
		public Fragment getFragment(int position) {
			// Only positions 0 and 1 are expected, since getCount returns two. Any other position
			// returns the last fragment chosen, or null before the first call.
			switch (position) {
			case 0:
				currentFragment = favoriteItemFragment;
				break;
			case 1:
				currentFragment = attentionStoreFragment;
				break;
			}
			return currentFragment;
		}
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// A back press opens MainActivity with the mine fragment tag and closes this screen, then
		// still hands the event to the default handler.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
			Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("tag", MineFragment.FRAGMENT_NAME);
            startActivity(intent);
            finish();
		}
		return super.onKeyDown(keyCode, event);
	}
	
	private void setFragmentAnimation() {
		getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.push_bottom_in, R.anim.push_bottom_out);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a non-null result intent is examined, and only a "pay_result" of "success", in any
		// case, leads anywhere.
		if (data != null) {
			// Both values come from preferences, not from the result intent, and fall back to "0"
			// when nothing was stored.
			String orderId = PreferenceUtil.getString("order_uid", "0");
			String totlaMoney = PreferenceUtil.getString("sum_money", "0");
			String str = data.getExtras().getString("pay_result");
			if (!TextUtils.isEmpty(str)) {
				if (str.equalsIgnoreCase("success")) {
					Intent intent = new Intent(this, PaySuccessActivity.class);
					intent.putExtra("order_uid", orderId);
					intent.putExtra("sum_money", String.valueOf(totlaMoney));
					intent.putExtra("fragmentTag", 2);
					startActivity(intent);

				} else if (str.equalsIgnoreCase("fail")) {

				} else if (str.equalsIgnoreCase("cancel")) {

				}
			}
		}
	}
	
    public boolean isSelected()
    {
        return selected;
    }

    public void setSelected(boolean flag)
    {
        selected = flag;
    }
}
