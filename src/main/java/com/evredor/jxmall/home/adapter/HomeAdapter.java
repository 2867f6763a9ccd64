/*
 * Builds a shop home page as one RecyclerView from a single HomeDataResponse. Rows 0 to 9 are
 * fixed sections: carousel, category grid, scrolling notices, activity banner, first ad, sales
 * grid, second ad, recommend title, recommend stores and announcement title. Every later row is
 * one product from the second item window. getItemViewType returns the position itself, so
 * onCreateViewHolder and onBindViewHolder pick the section by row. The adapter registers itself as
 * the click listener of its sections and forwards each click, with its data object, to one
 * HomeClickListener; the arrays cached while binding are what those handlers index.
 */
package com.evredor.jxmall.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.evredor.jxmall.R;
import com.evredor.jxmall.a.q.home.AutoScrollTextViewHolder;
import com.evredor.jxmall.a.q.home.BannerViewHolder;
import com.evredor.jxmall.a.q.home.AdBannerViewHolder;
import com.evredor.jxmall.a.q.home.CategoryGridViewHolder;
import com.evredor.jxmall.a.q.home.ComponentTitleViewHolder;
import com.evredor.jxmall.a.q.home.MultiScreenViewHolder;
import com.evredor.jxmall.a.q.home.ProductGridViewHolder;
import com.evredor.jxmall.a.q.home.ShowcaseViewHolder;
import com.evredor.jxmall.a.q.home.StoreListViewHolder;
import com.evredor.jxmall.a.q.home.TitleViewHolder;
import com.evredor.jxmall.utils.TagImageUtil;
import com.evredor.jxmall.view.ScrollTextItem;
import com.evredor.jxmall.view.ScrollViewTextView;
import com.evredor.jxmall.view.multiscreen.TMMultiScreenView;
import com.evredor.sdk.DataCenter.ItemWindowInfo;
import com.evredor.sdk.DataCenter.Sales.Model.HomeDataBanner;
import com.evredor.sdk.DataCenter.Sales.Model.HomeDataHotBulletin;
import com.evredor.sdk.DataCenter.Sales.Model.HomeDataNavigation;
import com.evredor.sdk.DataCenter.Sales.Model.HomeDataResponse;
import com.evredor.sdk.DataCenter.SlideAD;
import com.evredor.sdk.DataCenter.StoreWindow;
import com.evredor.sdk.Network.ImageLoaderHelper;
import com.evredor.sdk.util.AppInstallChecker;

import java.util.ArrayList;
import java.util.List;

public class HomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements OnClickListener,
		BannerViewHolder.OnBannerClickListener, CategoryGridViewHolder.OnNavigationClickListener,
		ProductGridViewHolder.OnProductClickListener , ScrollViewTextView.OnTextClickListener , TMMultiScreenView.OnItemClickListener{
	/**
	 * Each constant is both a view type and the fixed row of its section, because getItemViewType
	 * returns the position; e.g. TYPE_SALES_BANNER is row 5 and TYPE_SECOND_AD row 6.
	 */
	public static final  int TYPE_CAROUSEL = 0;
	public static final int TYPE_CATE_GRID = 1;
	public static final int TYPE_HOT_NOTICE = 2;
	public static final int TYPE_ACTIVITY_BANNER = 3;
	public static final int TYPE_FIRST_AD = 4;
	public static final int TYPE_SECOND_AD = 6;
	public static final int TYPE_SALES_BANNER = 5;
	public static final int TYPE_RECOMMEND_TITLE = 7;
	public static final int TYPE_RECOMMEND_STORE = 8;
	/**
	 * Also the last fixed row, so product rows start at TYPE_PUB_TITLE + 1 = 10.
	 */
	public static final int TYPE_PUB_TITLE = 9;

	/**
	 * Put in front of a notice's action type or web URL to form the third value of each
	 * ScrollTextItem, so the string shows which kind of target it carries.
	 */
	public static final String ACTION_PREFIX = "action=";
	public static final String URL_PREFIX = "url=";


	private final static int DEFAULT_COUNT = 1;
	private Context context;
	private RecyclerView.ViewHolder holder;
	private HomeDataResponse response;
	//轮播图
	MultiScreenViewHolder carouselHolder;
	//导航
	private CategoryGridViewHolder cateHolder;
	//滚动通告
	private AutoScrollTextViewHolder hotNoticeHolder;
	//活动横幅
	private BannerViewHolder activityBannerHolder;
	//首页第一屏
	private AdBannerViewHolder firstAdHolder;
	//首页第二屏
	private AdBannerViewHolder secondAdHolder;
    //首页第三屏
	private ProductGridViewHolder salesBannerHolder;
	//公告
	private TitleViewHolder pubTitleHolder;
	//推荐标题
	private ComponentTitleViewHolder recommendTitleHolder;
	//推荐门店
	private StoreListViewHolder recommendStoreHolder;
	//第二区展开商品列表
	private ShowcaseViewHolder itemHolder;

	/**
	 * Arrays copied out of the response during binding; the click handlers index these, so a click
	 * only resolves after its section has been bound.
	 */
	HomeDataBanner[] banners;
	HomeDataHotBulletin[] hotBulletins;
	SlideAD[] adWindows;
	ItemWindowInfo[] itemWindows;
	private List<ScrollTextItem> notices;

	/**
	 * Receives every forwarded click; each forward checks it for null, so clicks are dropped until
	 * setListener is called.
	 */
	HomeClickListener listener;
	
	public HomeAdapter(Context context){
		this.context = context;
	}

	public void setResponse(HomeDataResponse response) {
		this.response = response;
		// Rebinds every row, which rereads all sections from the new response.
		notifyDataSetChanged();
	}

	@Override
	public int getItemViewType(int position) {
		// Using the position as the view type gives every row its own type, so a recycled holder
		// only returns to a row of that same type, and each product row from 10 on has a distinct
		// type.
		return position;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
		switch (getItemViewType(position))
		{
			//轮播区域
			case TYPE_CAROUSEL:
				View carouseView = LayoutInflater.from(context).inflate(R.layout.view_pub_carousel, viewGroup, false);
				holder =  new MultiScreenViewHolder(carouseView);
				break;
			//导航部分
			case TYPE_CATE_GRID:
				View view = LayoutInflater.from(context).inflate(R.layout.component_cate_grid, viewGroup, false);
				holder =  new CategoryGridViewHolder(view , context);
				break;
			//滚动通告
			case TYPE_HOT_NOTICE:
				View noticeView = LayoutInflater.from(context).inflate(R.layout.component_hot_notice, viewGroup, false);
				holder = new AutoScrollTextViewHolder(noticeView);
				break;
			//活动横幅
			case TYPE_ACTIVITY_BANNER:
				 View bannerView = LayoutInflater.from(context).inflate(R.layout.component_activity_banner, viewGroup, false);
				 holder = new BannerViewHolder(bannerView);
				break;
			//首页第一屏
			case TYPE_FIRST_AD:
				View firstAdView = LayoutInflater.from(context).inflate(R.layout.component_single_banner, viewGroup, false);
				holder = new AdBannerViewHolder(firstAdView);
				break;
			//首页第三屏
			case TYPE_SALES_BANNER:
				View salesBannerView = LayoutInflater.from(context).inflate(R.layout.component_sales_banner, viewGroup, false);
				holder = new ProductGridViewHolder(salesBannerView);
				break;
			//首页第二屏
			case TYPE_SECOND_AD:
				View adView = LayoutInflater.from(context).inflate(R.layout.component_single_banner, viewGroup, false);
				holder = new AdBannerViewHolder(adView);
				break;
			case TYPE_RECOMMEND_TITLE:
				View recommendTitleView = LayoutInflater.from(context).inflate(R.layout.component_recomment_title, viewGroup, false);
				holder = new ComponentTitleViewHolder(recommendTitleView);
				break;
			case TYPE_RECOMMEND_STORE:
				View recommendStoreView = LayoutInflater.from(context).inflate(R.layout.component_recommend_store, viewGroup, false);
				holder = new StoreListViewHolder(recommendStoreView , context);
				break;
			case TYPE_PUB_TITLE:
				View pubTitleView = LayoutInflater.from(context).inflate(
						R.layout.component_pub_title, viewGroup, false);
				holder = new TitleViewHolder(pubTitleView);
				break;
			// Any type above TYPE_PUB_TITLE is a product row.
			default:
				View itemView = LayoutInflater.from(context).inflate(R.layout.item_showcase_product_list,viewGroup, false);
				holder = new ShowcaseViewHolder(itemView);
				break;
		}
		return holder;
	}

	@Override
	public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
		switch (getItemViewType(position)){
			case TYPE_CAROUSEL:
				carouselHolder = (MultiScreenViewHolder) holder;
				carouselHolder.getScreenView().setOnItemClick(this);
				//设置轮播图滑动指示器的大小
				carouselHolder.getScroller().setMinimumWidth(AppInstallChecker.getScreenWidth(context));
				// Keeps the page indicator in step with the pages: a settled change sets its
				// current page, and each scroll step moves it using the screen view's width and
				// current screen. The callbacks read the carouselHolder field, i.e. the holder
				// bound last.
				carouselHolder.getScreenView().setOnPageChangeListener(
						new TMMultiScreenView.OnPageChangeListener() {

							@Override
							public void onScreenChanged(int curScreen, int nextScreen, boolean horizontal) {
								carouselHolder.getScroller().setCurrentPage(nextScreen);

							}

							@Override
							public void onScrolled(int curScreen) {
								carouselHolder.getScroller().scrollByRatio(carouselHolder.getScreenView().getWidth(), curScreen);
							}

						});
				if(response != null) {
					//绑定首页轮播图数据
					banners = response.getBanner();
					if (banners != null && banners.length > 0) {
						// The indicator's page count matches the banner count, and old pages are
						// removed first so a rebind does not append a second set.
						carouselHolder.getScroller().setNumPages(banners.length);
						carouselHolder.getScreenView().removeAllViews();
						for (final HomeDataBanner banner : banners) {
							carouselHolder.getScreenView().addView(createBannerView(banner));
						}
					}
				}
				break;
			case TYPE_CATE_GRID:
				cateHolder = (CategoryGridViewHolder) holder;
				//绑定分类列表数据
				if(response != null) {
					cateHolder.setNavigations(response.getNavigation());
				}
				cateHolder.setListener(this);
				break;
			case TYPE_HOT_NOTICE:
				hotNoticeHolder = (AutoScrollTextViewHolder) holder;
				hotNoticeHolder.getScrollText().setOnItemClickLitener(this);
				// A fresh list for each bind; with a null response the scroller is given this
				// empty list.
				notices = new ArrayList<ScrollTextItem>();
				if(response != null) {
					//绑定热点列表数据
					hotBulletins = response.getHotBulletin();
					// Returning here skips setTexts, so the scroller keeps the texts it already
					// had.
					if(hotBulletins == null)
						return;
					for (final HomeDataHotBulletin bulletin : hotBulletins) {
						// A non-empty action type yields "action=" + type, otherwise "url=" + the
						// bulletin URL; e.g. action type "sale" gives "action=sale". The first
						// ScrollTextItem argument is always empty.
						ScrollTextItem item = null;
						//分区跳转
						if (!TextUtils.isEmpty(bulletin.getActionType()))
							item = new ScrollTextItem("", bulletin.getContentTitle(), ACTION_PREFIX + bulletin.getActionType());
						//网页跳转
						else
							item = new ScrollTextItem("", bulletin.getContentTitle(), URL_PREFIX + bulletin.getUrl());
						notices.add(item);
					}
				}
				hotNoticeHolder.getScrollText().setTexts(notices);
				break;
			//活动横幅
			case TYPE_ACTIVITY_BANNER:
				activityBannerHolder = (BannerViewHolder) holder;
				activityBannerHolder.setListener(this);
				if(response != null) {
					adWindows = response.getAdWindow();
					// A null array returns from the whole method, leaving whatever images the four
					// slots showed before.
					if (adWindows == null)
						return;
					for (int i = 0; i < adWindows.length; i++) {
						// The index picks the slot: 0 left, 1 right top, 2 bottom left, 3 bottom
						// right; entries from index 4 on get no image.
						switch (i) {
							case 0:
								ImageLoaderHelper.getInstance().displayImage(adWindows[i].getImageUrl(),
										activityBannerHolder.getLeftImage(), true);
								break;
							case 1:
								ImageLoaderHelper.getInstance().displayImage(adWindows[i].getImageUrl(),
										activityBannerHolder.getRightTopImage(), true);
								break;
							case 2:
								ImageLoaderHelper.getInstance().displayImage(adWindows[i].getImageUrl(),
										activityBannerHolder.getBottomLeftImage(), true);
								break;
							case 3:
								ImageLoaderHelper.getInstance().displayImage(adWindows[i].getImageUrl(),
										activityBannerHolder.getBottomRightImage(), true);
								break;
						}
					}
				}
				break;
			case TYPE_FIRST_AD:
				//首页第一屏广告
				firstAdHolder = (AdBannerViewHolder)holder;
				// Both ad rows use the same single-banner layout; the first shows its top area and
				// hides the bottom, and TYPE_SECOND_AD does the reverse.
				firstAdHolder.getViewBottom().setVisibility(View.GONE);
				firstAdHolder.getViewTop().setVisibility(View.VISIBLE);
				if(response != null) {
					SlideAD[] ads = response.getFirstAd();
					// With no ads the method returns early, so this row gets no click listener or
					// image.
					if (ads == null || ads.length <= 0)
						return;
					// Only the first ad is shown; it is captured final so the click listener
					// reports that ad.
					final SlideAD ad = ads[0];
					firstAdHolder.setClickListener(new AdBannerViewHolder.BannerClickListener() {

						@Override
						public void onBannerClick(View view) {
							if (listener != null)
								listener.onSlideAdClick(view, ad);
						}
					});
					ImageLoaderHelper.getInstance().displayImage(ad.getImageUrl(), firstAdHolder.getBannerImage(), true);
				}
				break;
			//首页第三屏
			case TYPE_SALES_BANNER:
				//绑定特价销售数据
				salesBannerHolder = (ProductGridViewHolder) holder;
				// Up to three first-window items fill the left, right top and right bottom slots
				// by index; items past index 2 are not shown.
				if(response != null && response.getFirstItemWindow() != null) {
					itemWindows = response.getFirstItemWindow();
					if (itemWindows.length > 0) {
						for (int i = 0; i < itemWindows.length; i++) {
								ItemWindowInfo item = itemWindows[i];
								switch (i) {
									case 0:
										// Tag icons for the item's privilege types go into the
										// title first and the name is appended after them; the
										// price gets a "￥" prefix, e.g. a price of 9.9 shows as
										// ￥9.9.
										TagImageUtil.addTagIcons(context, item.getPrivilegeTypes(), salesBannerHolder.getLeftTitle());
										salesBannerHolder.getLeftTitle().append("" + item.getName());
										salesBannerHolder.getLeftPrice().setText("￥" + item.getPrice());
										ImageLoaderHelper.getInstance().displayImage(item.getImageUrl(),
												salesBannerHolder.getLeftIcon(), true);
										break;
									case 1:
										TagImageUtil.addTagIcons(context, item.getPrivilegeTypes(), salesBannerHolder.getRightTopTitle());
										salesBannerHolder.getRightTopTitle().append("" + item.getName());
										salesBannerHolder.getRightTopPrice().setText(String.valueOf("￥" + item.getPrice()));
										ImageLoaderHelper.getInstance().displayImage(item.getImageUrl(),
												salesBannerHolder.getRightTopIcon(), true);
										break;
									case 2:
										TagImageUtil.addTagIcons(context, item.getPrivilegeTypes(), salesBannerHolder.getRightBottomTitle());
										salesBannerHolder.getRightBottomTitle().append("" + item.getName());
										salesBannerHolder.getRightBottomPrice().setText(String.valueOf("￥" + item.getPrice()));
										ImageLoaderHelper.getInstance().displayImage(item.getImageUrl(),
												salesBannerHolder.getRightBottomIcon(), true);
										break;
								}
						}
					}
				}
				// Set even without data; onProductClick uses the reported id as an index into
				// itemWindows.
				salesBannerHolder.setListener(this);
				break;
			//首页第二屏广告
			case TYPE_SECOND_AD:
				secondAdHolder = (AdBannerViewHolder)holder;
				secondAdHolder.getViewTop().setVisibility(View.GONE);
				secondAdHolder.getViewBottom().setVisibility(View.VISIBLE);
				if(response != null) {
					SlideAD[] ads = response.getSecondAd();
					if (ads == null || ads.length <= 0)
						return;
					final SlideAD ad = ads[0];
					ImageLoaderHelper.getInstance().displayImage(ad.getImageUrl(), secondAdHolder.getBannerImage(), true);
					secondAdHolder.setClickListener(new AdBannerViewHolder.BannerClickListener() {

						@Override
						public void onBannerClick(View view) {
							if (listener != null)
								listener.onSlideAdClick(view, ad);
						}
					});
				}
				break;
			case TYPE_RECOMMEND_TITLE:
				recommendTitleHolder = (ComponentTitleViewHolder) holder;
				// The recommend title and store rows are hidden on every bind, and no data is
				// bound to them here.
				recommendTitleHolder.hideTitle();
				break;
			case TYPE_RECOMMEND_STORE:
				recommendStoreHolder = (StoreListViewHolder) holder;
				recommendStoreHolder.hide();
				break;
			case TYPE_PUB_TITLE:
				pubTitleHolder = (TitleViewHolder) holder;
				// Only the holder is recorded; nothing is bound to the announcement title.
				break;
			//其余位置显示第二区商品
			default:
				itemHolder = (ShowcaseViewHolder) holder;
				// The row maps to the second item window by subtracting 10, e.g. row 12 shows item
				// 2.
				final ItemWindowInfo item = getSecondItem(position);
			    // The click forwards the item captured for this row, not one looked up at click
			    // time.
			    itemHolder.getItemLayout().setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View view) {
						if(listener != null)
							listener.onSecondItemClick(view , item);
					}
				});
				//设置商品标题信息
				TagImageUtil.addTagIcons(context, item.getPrivilegeTypes() , itemHolder.getProductTitle());
				itemHolder.getProductTitle().append(item.getName());
				itemHolder.getProductPrice().setText("￥" + item.getPrice());
				itemHolder.getPayCount().setText("销量:" + item.getSaleCount());
				ImageLoaderHelper.getInstance().displayImage(item.getImageUrl(), itemHolder.getProductIcon(), true);
				// Even rows hide the separator and odd rows show it, e.g. row 10 hides it and row
				// 11 shows it; both branches set it explicitly.
				if(position % 2 ==0)
					itemHolder.getSeparator().setVisibility(View.GONE);
				else
					itemHolder.getSeparator().setVisibility(View.VISIBLE);
				break;
		}
	}

	//获取商品的具体信息
	private ItemWindowInfo getSecondItem(int position) {
		// Subtracts the ten fixed rows (TYPE_PUB_TITLE + 1), so row 10 becomes index 0; rows below
		// 10, a null response or a null array give null.
		position = position - TYPE_PUB_TITLE - 1;
		if(position >= 0 && response != null) {
			ItemWindowInfo[] items = response.getSecondItemWindow();
			if (items != null && items.length >= position) {
				return items[position];
			}
		}
		return null;
	}

	@Override
	public int getItemCount() {
		// Ten fixed rows plus one per second-window item, so 4 items give 14 rows; with no
		// response or no item array only the 10 fixed rows show.
		return response != null && response.getSecondItemWindow() != null ? response.getSecondItemWindow().length + TYPE_PUB_TITLE + 1 : TYPE_PUB_TITLE + 1;
	}



	private View createBannerView(final HomeDataBanner banner ){
		// Inflated with no parent because the caller adds it to the carousel screen view itself.
		View bannerView =	LayoutInflater.from(context).inflate(R.layout.view_bannercover_item, null);
		if(banner != null){
			ImageView iv = (ImageView)bannerView.findViewById(R.id.bannercover_item);
			ImageLoaderHelper.getInstance().displayImage(banner.getImageUrl(),
					iv, true);
			// The banner is stored as the view's tag; a null banner leaves a blank, untagged page.
			bannerView.setTag(banner);
		}
		return bannerView;
	}

	/**
	 * 轮播图的点击事件
	 */

	@Override
	public void onScreenItemClick(View view, int position) {
		// position is used as an index into the banners cached by the last carousel bind; an
		// unbound array or an out-of-range position is ignored.
		if(listener != null && banners != null && banners.length > position)
			listener.onBannerClick(view , banners[position]);
	}

	/**
	 * 首页分类导航点击事件
	 */

	@Override
	public void onNavigationClick(View view, HomeDataNavigation navigation) {
		// Relays the category grid's click unchanged.
		if(this.listener != null)
			listener.onNavigationClick(view , navigation);
	}

	/**
	 *滚动通告的点击事件
	 */
	@Override
	public void onTextClick(String url) {
		// Hands the tapped notice's string to onUrlClick.
		if(listener != null)
			listener.onUrlClick(url);
	}


	@Override
	public void onItemClick(View v, int position) {
		// Indexes the adWindows cached by the last activity-banner bind; a position past its end
		// is ignored.
		if(listener != null && adWindows != null && adWindows.length > position)
			listener.onAdWindowClick(v , adWindows[position]);
	}


	@Override
	public void onClick(View v) {
	}

	@Override
	public void onProductClick(View v, int id) {
		// id is an index into the itemWindows cached during the sales grid bind; e.g. with 3
		// items, id 3 is ignored.
		if(listener != null && itemWindows != null && itemWindows.length > 0
				&& itemWindows.length > id)
			listener.onFirstItemClick(v , itemWindows[id]);
	}
	public HomeClickListener getListener() {
		return listener;
	}

	public void setListener(HomeClickListener listener) {
		this.listener = listener;
	}

	/**
	 * The single callback surface the host implements; it also extends View.OnClickListener.
	 */
	public interface HomeClickListener extends OnClickListener {
		public void onViewClick(View view);
		public void onBannerClick(View view, HomeDataBanner banner);
		public void onNavigationClick(View view, HomeDataNavigation navigation);
		public void onStoreClick(View view, StoreWindow store);
		public void onUrlClick(String url);
		public void onAdWindowClick(View view, SlideAD adWindow);
		public void onFirstItemClick(View view , ItemWindowInfo item);
		public void onSecondItemClick(View view , ItemWindowInfo item);
		public void onSlideAdClick(View view, SlideAD adWindow);
	}
	
}
