/*
 * Runs the order confirmation screen. It loads an order preview from the server, shows it per
 * store in a RecyclerView through CheckoutAdapter, lets the user pick product, store or coupon
 * promotions from a bottom sheet, and then saves the order. Two modes share the code: when the
 * intent carries neither cartId nor buyNumber the cart flow runs (toOrderConfirm, then
 * chooseProductPromotionByAttr, chooseStorePromotion, useCoupon and saveOrder); otherwise the
 * immediate-buy flow re-requests fastBuy with a parameter map and saves through
 * saveOrderForFastBuy. Every server call here first calls showLoading(false) and hands the
 * activity to a callback object. Most methods read commitResponse, so it must hold a response
 * before any sheet, promotion choice or submit runs.
 */
package com.evredor.jxmall.activity.order;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ContextThemeWrapper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evredor.jxmall.R;
import com.evredor.jxmall.activity.address.ConsigneeManagerActivity;
import com.evredor.jxmall.checkout.adapter.CheckoutAdapter;
import com.evredor.jxmall.fragment.order.OrderPromotionFragment;
import com.evredor.sdk.Base.BaseFragmentActivity;
import com.evredor.sdk.DataCenter.Consignee.Model.ConsigneeModel;
import com.evredor.sdk.DataCenter.Item.Model.PromotionModel;
import com.evredor.sdk.DataCenter.Order.Model.CartManagerDetailModel;
import com.evredor.sdk.DataCenter.Order.Model.CartManagerModel;
import com.evredor.sdk.DataCenter.Order.Model.CommitOrderModelResponse;
import com.evredor.sdk.DataCenter.Order.Model.CouponDetailsModel;
import com.evredor.sdk.DataCenter.Order.Model.InvoiceModel;
import com.evredor.sdk.DataCenter.Order.Model.PromotionInteactiveModel;
import com.evredor.sdk.DataCenter.Order.OrderApi;
import com.evredor.sdk.DataCenter.User.UserApi;
import com.evredor.sdk.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;

/**
 * Implementing the fragment's listener lets OrderPromotionFragment report the user's choice back
 * through onPromotionSelected.
 */
public class OrderActivity extends BaseFragmentActivity implements OrderPromotionFragment.OnPromotionSelectedListener {

	private Button goPayButton;
	
	private FragmentManager fragmentManager = getSupportFragmentManager(); // 切记使用v4包里的.app.FragmentManager 需要和其他一致
	/**
	 * The sheet most recently added. hidePromotionSheet and onKeyDown check it to decide whether
	 * Back closes the sheet or the screen.
	 */
	private OrderPromotionFragment promotionFragment;
	/**
	 * Backdrop shown behind the sheet with a fade. Its clicks go to OrderRefreshClick.
	 */
	private FrameLayout detailBackground;
	private FrameLayout detailSheetFragment;
	
	private RecyclerView recyclerView;
	TextView totalCouponValue;
	TextView sumPayValue;
	
	/**
	 * 暂存订单优惠信息
	 */
	private PromotionModel storePromotion;
	/**
	 * The last promotion picked for each type. showPromotionSheet passes the matching one to the
	 * new fragment as its current selection.
	 */
	private PromotionModel productPromotion;
	private PromotionModel couponPromotion;
	/**
	 * The latest order preview. Promotion choices write into its cart managers, and commitOrder
	 * and commitCartOrders send those cart managers.
	 */
	CommitOrderModelResponse commitResponse;
	/**
	 * Index into the cart manager list that checkOrderPrice uses. Only the null checks in that
	 * method guard it, not the array bounds.
	 */
	int selectedSection;
	CheckoutAdapter adapter;
	public RelativeLayout titleBar;
	/**
	 * for dialog only
	 */
	private AlertDialog.Builder dialogBuilder;
	AlertDialog dialog;
	/**
	 * 立即购买时候的point
	 */
	private String itemUid;
	/**
	 * cartId and buyNumber select the flow. When both are null the cart flow is used; any non-null
	 * value selects immediate buy. initIntentData and onPromotionSelected both test this.
	 */
	String cartId;
	String buyNumber;
	
	/**
	 * local private field
	 */
	ConsigneeModel consignee;
	/**
	 * Passed to both load requests. It stays null until an address comes back with RESULT_UPDATED
	 * in onActivityResult.
	 */
	private String consigneeUuid;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// initViews must run before bindListeners, because bindListeners registers listeners on
		// the adapter that initViews creates; the wrong order would throw a NullPointerException.
		// initIntentData already starts the first load before the listeners and the dialog exist.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_order_commit);
		initViews();
		initIntentData();
		bindListeners();
		initCouponDialog();
	}

	/**
	 * Also called from onActivityResult to reload the preview after an address change. Each call
	 * sends a fresh request with the current consigneeUuid.
	 */
	private void initIntentData() {
		if(getIntent() != null) {
			itemUid = getIntent().getStringExtra("item_uid");
			cartId = getIntent().getStringExtra("");
			buyNumber = getIntent().getStringExtra("buyNumber");
			// Cart flow goes through toOrderConfirm with no extra params. Immediate buy goes
			// through fastBuy.
			if(cartId == null && buyNumber == null) {
				submitOrderWithFlag(null, false);
			} else {
				submitOrder(null);
			}
		}
	}
	
	/**
	 * Each listener receives the activity and calls back into its package-private methods.
	 */
	private void bindListeners() {
		
		detailBackground.setOnClickListener(new OrderRefreshClick(this));
		recyclerView.addOnScrollListener(new OrderRecyclerListener(this));
		goPayButton.setOnClickListener(new OrderActionClickListener(this));
		adapter.setStoreListener(new InvoiceSelectListener(this));
		adapter.setCartListener(new OrderItemActionListener(this));
		
	}

	private void initViews() {
		titleBar = (RelativeLayout) findViewById(R.id.titlebar);
		goPayButton = (Button) findViewById(R.id.cart_order_go_pay);
		sumPayValue = (TextView) findViewById(R.id.sum_pay_value);
		totalCouponValue = (TextView) findViewById(R.id.total_coupon_value);
		detailBackground = (FrameLayout) findViewById(R.id.detail_background);
		detailSheetFragment = (FrameLayout) findViewById(R.id.detail_sheet_fragment);
		recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
		recyclerView.setLayoutManager(new LinearLayoutManager(this));
		
		// The adapter starts with null data, and it must exist here because bindListeners attaches
		// its listeners to it.
		adapter = new CheckoutAdapter(this, null, null);
		recyclerView.setAdapter(adapter);
		// Declares that adapter updates do not change the RecyclerView's own size, so it can skip
		// relayout of itself on data changes.
		recyclerView.setHasFixedSize(true);
	}
	
	/**
	 * Builds the coupon-number dialog once. The verify button reads the EditText when clicked, and
	 * the root view and the close icon each get a dismiss listener.
	 */
	private void initCouponDialog() {		
		View inflate = LayoutInflater.from(this).inflate(R.layout.fragment_verify_coupon_num, null, false);
		dialogBuilder = new AlertDialog.Builder(new ContextThemeWrapper(this, R.style.dialog_banner));
		dialog = dialogBuilder.create();
		// Zero spacing on every side, so the inflated layout fills the dialog without the default
		// padding.
		dialog.setView(inflate, 0, 0, 0, 0);
		dialogBuilder.setCancelable(true);
		ImageView close = (ImageView) inflate.findViewById(R.id.close);
		TextView verBtn = (TextView) inflate.findViewById(R.id.ver_btn);
		EditText etCouponNum = (EditText) inflate.findViewById(R.id.et_coupon_num);
		verBtn.setOnClickListener(new CouponApplyClickListener(this, etCouponNum));
		inflate.setOnClickListener(new CouponDialogDismissListener(this));
		close.setOnClickListener(new OrderDialogDismissListener(this));
	}	
	
	/**
	 * 组装订单检测优惠
	 * 刷新订单数据
	 * @param model
	 */
	void buildPromotionParams(CartManagerModel model) {
		// Builds the four keys the fastBuy request takes from the given manager. Any missing value
		// is sent as an empty string, so every key is present. productPromotion is read from the
		// first detail only, so the model needs at least one detail entry.
		HashMap<String, String> params = new HashMap<String, String>();
		if(model.getDetailModelList()[0].getNowPromotion() != null && model.getDetailModelList()[0].getNowPromotion().length() > 0) {
			params.put("productPromotion", model.getDetailModelList()[0].getNowPromotion());
		} else {
			params.put("productPromotion", "");
		}
		if(model.getNowPromotion() != null && model.getNowPromotion().length() > 0) {
			params.put("promotionUuid", model.getNowPromotion());
		} else {
			params.put("promotionUuid", "");
		}
		if(model.getNowCouponId() != null && model.getNowCouponId().length() > 0) {
			params.put("couponId", model.getNowCouponId());
		} else {
			params.put("couponId", "");
		}
		if(model.getOfflineCouponNo() != null && model.getOfflineCouponNo().length() > 0) {
			params.put("offlinecouponno", model.getOfflineCouponNo());
		} else {
			params.put("offlinecouponno", "");
		}
		// Always reloads through the immediate-buy request, whichever mode the screen is in.
		submitOrder(params);
	}
	/**
	 * 服务器检测现有的优惠券
	 * 
	 * @param couponNo
	 */
	void checkOrderPrice(String couponNo) {
		// Collects the product uuids of the selected section so the server can check the coupon
		// code against them and the order total.
		showLoading(false);
		String products = "";
		if (commitResponse.getCartManagerList() != null && commitResponse.getCartManagerList()[selectedSection] != null
				&& commitResponse.getCartManagerList()[selectedSection].getDetailModelList() != null) {
			CartManagerDetailModel[] detailModelList = commitResponse.getCartManagerList()[selectedSection].getDetailModelList();
			for (CartManagerDetailModel model : detailModelList) {
				products += model.getProductUuid() + ",";
			}
		}
		// Strips the trailing separator. For uuids A and B the loop gives "A,B," and this step
		// makes it "A,B". With no details, products stays empty.
		if(products.endsWith(",")) {
			products = products.substring(0, products.length()-1);
		}
		// The callback receives the coupon code so it can use the code the user typed once the
		// check returns.
		UserApi.checkCoupon(couponNo, commitResponse.getOrderTotalMoney(), products, new CouponCheckCallback(this, couponNo));
	}
	
	/**
	 * section indexes the cart manager list. position indexes that manager's details and is used
	 * only for product promotions.
	 */
	public void showPromotionSheet(int promotionType, int section, int position) {
		
		// Shows the backdrop before the sheet slides in, so taps outside the sheet land on it.
		findViewById(R.id.detail_background).setVisibility(View.VISIBLE);
		Animation fadeInAnimation = AnimationUtils.loadAnimation(this,
				R.anim.fast_fade_in);
		findViewById(R.id.detail_background).setAnimation(fadeInAnimation);
		// Push-from-bottom enter and exit animations make the fragment appear as a bottom sheet.
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		transaction.setCustomAnimations(R.anim.push_bottom_in,
				R.anim.push_bottom_out);
		ArrayList<PromotionModel> dataList = new ArrayList<PromotionModel>();
		CartManagerModel modelManager = commitResponse.getCartManagerList()[section];
		String title = "";
		
		PromotionModel selectedPromotion = null;
		
		// The type selects the source list: product promotions of one detail, store promotions of
		// the section, or the section's coupons. An unknown type leaves dataList empty.
		if(promotionType == OrderPromotionFragment.PROMOTION_TYPE_PRODUCT) {
			selectedPromotion = productPromotion;
			for(int i=0;i<modelManager.getDetailModelList()[position].getSutibleList().length; i++) {
				PromotionInteactiveModel model = modelManager.getDetailModelList()[position].getSutibleList()[i];
				PromotionModel promotion = new PromotionModel();
				promotion.setName(model.getPromotionName());
				promotion.setSection(section);
				promotion.setPromotionId(model.getPromotionUuid());
				// Only the first entry is flagged selected. The remembered choice goes to the
				// fragment separately as selectedPromotion.
				if(i == 0)
					promotion.setIsSelected(true);
				else
					promotion.setIsSelected(false);
				dataList.add(promotion);
			}
		} else if(promotionType == OrderPromotionFragment.PROMOTION_TYPE_STORE) {
			selectedPromotion = storePromotion;
			title = "";
			for(int i=0;i<modelManager.getStorePromotionsList().length; i++) {
				PromotionInteactiveModel model = modelManager.getStorePromotionsList()[i];
				PromotionModel promotion = new PromotionModel();
				promotion.setName(model.getPromotionName());
				promotion.setSection(section);
				promotion.setPromotionId(model.getPromotionUuid());
				if(i == 0)
					promotion.setIsSelected(true);
				else
					promotion.setIsSelected(false);
				dataList.add(promotion);
			}
		} else if(promotionType == OrderPromotionFragment.PROMOTION_TYPE_COUPON) {
			selectedPromotion = couponPromotion;
			title = "";
			for(int i=0;i<modelManager.getCouponList().length; i++) {
				CouponDetailsModel model = modelManager.getCouponList()[i];
				PromotionModel promotion = new PromotionModel();
				promotion.setName(model.getCouponTypeName());
				promotion.setSection(section);
				promotion.setPromotionId(model.getUuid());
				if(i == 0)
					promotion.setIsSelected(true);
				else
					promotion.setIsSelected(false);
				dataList.add(promotion);
			}
		}
		
		// A new fragment is created and added on every call, and this field then points at the
		// newest one.
		promotionFragment = new OrderPromotionFragment(title, dataList, selectedPromotion, promotionType, section, position);
		promotionFragment.setListener(this);
		// commitAllowingStateLoss lets the transaction run even after the activity has saved its
		// state, instead of throwing; the fragment may then be lost on restore.
		transaction.add(R.id.detail_sheet_fragment, promotionFragment, "order_promotion")
				.commitAllowingStateLoss();
	}
	
	public void hidePromotionSheet() {
		// Does nothing when no sheet was added or it is no longer visible, so repeated Back or
		// backdrop taps are harmless.
		if (promotionFragment == null || promotionFragment.isVisible() == false)
			return;

		Animation fadeOutAnimation = AnimationUtils.loadAnimation(this,
				R.anim.fast_fade_out);
		// The fade-out is started before the view is set to GONE, so the animation still plays on
		// the hidden view.
		findViewById(R.id.detail_background).startAnimation(fadeOutAnimation);
		findViewById(R.id.detail_background).setVisibility(View.GONE);

		FragmentTransaction transaction = fragmentManager.beginTransaction();
		transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE);
		transaction.setCustomAnimations(R.anim.push_bottom_in,
				R.anim.push_bottom_out);
		transaction.remove(promotionFragment).commitAllowingStateLoss();
	}

	/**
	 * Immediate-buy reload. params carries the current promotion and coupon choices, or is null on
	 * the first load.
	 */
	private void submitOrder(HashMap<String, String> params) {
		showLoading(false);
		OrderApi.fastBuy(itemUid, cartId, buyNumber, consigneeUuid, params, new CommitOrderCallback(this));
	}
	
	/**
	 * Cart-flow load. The flag is passed through to toOrderConfirm; initIntentData passes false.
	 */
	void submitOrderWithFlag(HashMap<String, String> params, boolean b) {
		showLoading(false);
		OrderApi.toOrderConfirm(itemUid, consigneeUuid, params, b, new CommitOrderRetryCallback(this));
	}
	
	/**
	 * 立即购买的订单
	 */
	public void commitOrder() {
		// No order is sent without a chosen consignee; the user gets a toast instead.
		if(consignee == null) {
			ToastUtils.show(this, "\u8bf7\u9009\u62e9\u6536\u8d27\u5730\u5740");
			return;
		}
		else {
			showLoading(false);
			// Only the first cart manager of the response is saved in this flow.
			CartManagerModel model = commitResponse.getCartManagerList()[0];
			// Per-store values live in the adapter's maps keyed by store uuid, and are copied onto
			// the model before saving.
			InvoiceModel invoice = null;
			if(adapter.invoices != null)
				invoice = adapter.invoices.get(model.getStoreUuid());
			
			if(model != null && adapter.couponSelections != null) 
				model.setStoreNote(adapter.couponSelections.get(model.getStoreUuid()));
			
			if(model != null && adapter.storeNotes != null) 
				model.setOfflineCouponNo(adapter.storeNotes.get(model.getStoreUuid()));
			
			// Each invoice field is copied only when non-empty, so an empty entry keeps the
			// model's existing value.
			if(invoice != null && invoice.getInvoiceContent() != null && invoice.getInvoiceContent().length() > 0) {
				model.setInvoiceContentc(invoice.getInvoiceContent());
			}
			if(invoice != null && invoice.getInvoiceTitle() != null && invoice.getInvoiceTitle().length() > 0) {
				model.setInvoiceTitlec(invoice.getInvoiceTitle());
			}
			if(invoice != null && invoice.getInvoiceCate() != null && invoice.getInvoiceCate().length() > 0) {
				model.setInvoiceCatec(invoice.getInvoiceCate());
			}
			if(invoice != null && invoice.getInvoiceType() != null && invoice.getInvoiceType().length() > 0) {
				model.setInvoiceTypec(invoice.getInvoiceType());
			}
			// The invitation code is read from the view at submit time and may be an empty string.
			String inviteCode = ((EditText)findViewById(R.id.invitation_code)).getText().toString();
			
			// Sends totals and reductions from the response, and the promotion of the first detail
			// as the product promotion.
			OrderApi.saveOrderForFastBuy(model.getStoreUuid(), itemUid, cartId, buyNumber, consignee.getUuid(), 
					commitResponse.getOrderTotalMoney(), adapter.invoices.get(model.getStoreUuid()), 
					model.getStoreNote(), model.getNowCouponId(), model.getCouponReduceMoney(), model.getNowPromotion(), 
					model.getReduceMoney(), model.getOfflineCouponReduceMoney(),  
					model.getOfflineCouponNo(), commitResponse.getTotalAffix(), model.getDetailModelList()[0].getNowPromotion(), 
					"", inviteCode, new PaymentSuccessCallback(this));
		}
	}
	
	/**
	 * 购物车的订单
	 */
	final void commitCartOrders() {
		// Same consignee precondition as commitOrder.
		if(consignee == null) {
			ToastUtils.show(this, "\u8bf7\u9009\u62e9\u6536\u8d27\u5730\u5740");
			return;
		}
		else {
			/**
			 * 处理发票和优惠券和备注信息
			 */
			for(int i=0;i<commitResponse.getCartManagerList().length;i++) {
				// Each store's cart manager gets its adapter values before the whole list is
				// serialized by saveOrder.
				CartManagerModel model = commitResponse.getCartManagerList()[i];
				
				InvoiceModel invoice = null;
				if(adapter.invoices != null)
					invoice = adapter.invoices.get(model.getStoreUuid());
				
				// Only non-empty adapter entries override the model. Unlike invoices, these maps
				// are read without a null check, so they must exist.
				if(adapter.couponSelections.get(model.getStoreUuid()) != null 
						&& adapter.couponSelections.get(model.getStoreUuid()).length() > 0)
					model.setStoreNote(adapter.couponSelections.get(model.getStoreUuid()));
				
				if(adapter.storeNotes.get(model.getStoreUuid()) != null 
						&& adapter.storeNotes.get(model.getStoreUuid()).length() > 0)
					model.setOfflineCouponNo(adapter.storeNotes.get(model.getStoreUuid()));
				
				if(invoice != null && invoice.getInvoiceContent() != null && invoice.getInvoiceContent().length() > 0) {
					model.setInvoiceContentc(invoice.getInvoiceContent());
				}
				if(invoice != null && invoice.getInvoiceTitle() != null && invoice.getInvoiceTitle().length() > 0) {
					model.setInvoiceTitlec(invoice.getInvoiceTitle());
				}
				if(invoice != null && invoice.getInvoiceCate() != null && invoice.getInvoiceCate().length() > 0) {
					model.setInvoiceCatec(invoice.getInvoiceCate());
				}
				if(invoice != null && invoice.getInvoiceType() != null && invoice.getInvoiceType().length() > 0) {
					model.setInvoiceTypec(invoice.getInvoiceType());
				}
			}
			// Loading starts only after every cart manager has been prepared.
			showLoading(false);
			String inviteCode = ((EditText)findViewById(R.id.invitation_code)).getText().toString();
			// saveOrder declares JSONException while building its request. It is caught and
			// printed here, and no request callback follows in that case.
			try {
				OrderApi.saveOrder(consignee.getUuid(), commitResponse.getCartManagerList(), inviteCode, new PaymentSuccessRetryCallback(this));
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * 选择商品优惠
	 * @param promotionId
	 * @param attrValues
	 */
	private void applyCouponCode(String promotionId, String attrValues, String offlineCouponNo) {
		// Cart flow: applies a product promotion to the item with the given attribute values.
		showLoading(false);
		OrderApi.chooseProductPromotionByAttr(promotionId, attrValues, new RefreshOrderCallback(this));
	}
	
	/**
	 * 选择商家优惠
	 * @param promotionId 选择的优惠对象
	 * @param storeId 商店唯一id
	 */
	private void applyOfflineCoupon(String promotionId, String storeId, String offlineCouponNo) {
		// Cart flow: applies a store promotion to one store.
		showLoading(false);
		OrderApi.chooseStorePromotion(promotionId, storeId, new RefreshOrderRetryCallback(this));
	}
	
	/**
	 * 使用优惠券
	 * @param vendorId 商店唯一id
	 * @param couponId 选择的优惠券
	 */
	void applyCouponWithUuid(String vendorId, String couponId, String cartId, String offlineCouponNo) {
		// Cart flow: applies a coupon to one store's cart, identified by vendor and cart uuid.
		showLoading(false);
		OrderApi.useCoupon(vendorId, couponId, cartId, offlineCouponNo, new ReloadOrderCallback(this));
	}
	
	@Override
	public void onPromotionSelected(int promotionType, PromotionModel promotion, int section, int position) {
		
		// A null selection or an empty id is rejected with a toast, and nothing is sent.
		if (promotion == null || promotion.getPromotionId().length() <= 0) {
			ToastUtils.show(this, "");
			return;
		}
		// 判断不同的优惠类型开启不同的接口参数
		else if(promotionType == OrderPromotionFragment.PROMOTION_TYPE_PRODUCT){ // 商品优惠
			// The choice is remembered so the next product sheet shows it as selected.
			productPromotion = promotion;
			HashMap<String, String> params = new HashMap<String, String>();
			params.put("productPromotion", promotion.getPromotionId());
			
			//购物车的订单
			if(buyNumber == null && cartId == null) {
				
				// In the cart flow the item's attribute string identifies which line item gets the
				// promotion.
				String attributes = commitResponse.getCartManagerList()[section].getDetailModelList()[position].getAttrAndValue();
				String offlineCouponNo = commitResponse.getCartManagerList()[section].getOfflineCouponNo();
				applyCouponCode(promotion.getPromotionId(), attributes, offlineCouponNo);
			}
			else { //立即购买的订单
				// Immediate buy resends the full parameter set. The other three keys come from the
				// current first cart manager, and only productPromotion takes the new id.
				if(commitResponse.getCartManagerList()[0].getNowCouponId() != null && commitResponse.getCartManagerList()[0].getNowCouponId().length() > 0)
					params.put("couponId", commitResponse.getCartManagerList()[0].getNowCouponId());
				else
					params.put("couponId", "");
				if(commitResponse.getCartManagerList()[0].getNowPromotion() != null && commitResponse.getCartManagerList()[0].getNowPromotion().length() > 0)
					params.put("promotionUuid", commitResponse.getCartManagerList()[0].getNowPromotion());
				else
					params.put("promotionUuid", "");
				if(commitResponse.getCartManagerList()[0].getOfflineCouponNo() != null && commitResponse.getCartManagerList()[0].getOfflineCouponNo().length() > 0)
					params.put("offlinecouponno", commitResponse.getCartManagerList()[0].getOfflineCouponNo());
				else
					params.put("offlinecouponno", "");
					
				// The reloaded preview then reflects the new product promotion.
				submitOrder(params);
			}
		}
		else if(promotionType == OrderPromotionFragment.PROMOTION_TYPE_STORE){ // 商店优惠
			// The choice is remembered so the next store sheet shows it as selected.
			storePromotion = promotion;
			HashMap<String, String> params = new HashMap<String, String>();
			params.put("promotionUuid", promotion.getPromotionId());
			
			if(buyNumber == null && cartId == null) {
				// The cart flow applies the promotion to the store of the tapped section.
				String storeUuid = commitResponse.getCartManagerList()[section].getStoreUuid();
				String offlineCouponNo = commitResponse.getCartManagerList()[section].getOfflineCouponNo();
				applyOfflineCoupon(promotion.getPromotionId(), storeUuid, offlineCouponNo);
			} else {
				// The new store promotion replaces promotionUuid, while the other three keys keep
				// the first manager's current values.
				if(commitResponse.getCartManagerList()[0].getNowCouponId() != null && commitResponse.getCartManagerList()[0].getNowCouponId().length() > 0)
					params.put("couponId", commitResponse.getCartManagerList()[0].getNowCouponId());
				else
					params.put("couponId", "");
				if(commitResponse.getCartManagerList()[0].getDetailModelList()[0].getNowPromotion() != null && commitResponse.getCartManagerList()[0].getDetailModelList()[0].getNowPromotion().length() > 0)
					params.put("productPromotion", commitResponse.getCartManagerList()[0].getDetailModelList()[0].getNowPromotion());
				else
					params.put("productPromotion", "");
				if(commitResponse.getCartManagerList()[0].getOfflineCouponNo() != null && commitResponse.getCartManagerList()[0].getOfflineCouponNo().length() > 0)
					params.put("offlinecouponno", commitResponse.getCartManagerList()[0].getOfflineCouponNo());
				else
					params.put("offlinecouponno", "");
				
				submitOrder(params);
			}
		}
		else if(promotionType == OrderPromotionFragment.PROMOTION_TYPE_COUPON){ // 优惠券优惠
			// The choice is remembered so the next coupon sheet shows it as selected.
			couponPromotion = promotion;
			HashMap<String, String> params = new HashMap<String, String>();
			params.put("couponId", promotion.getPromotionId());
			
			// Clearing the offline coupon number first means that, on the immediate-buy path, the
			// offlinecouponno key below is always sent as an empty string.
			commitResponse.getCartManagerList()[0].setOfflineCouponNo("");
			
			if(buyNumber == null && cartId == null) {
				String storeUuid = commitResponse.getCartManagerList()[section].getStoreUuid();
				String cartUuid = commitResponse.getCartManagerList()[section].getUuid();
				String offlineCouponNo = commitResponse.getCartManagerList()[section].getOfflineCouponNo();
				
				// The cart flow sends the store, the coupon and the cart uuid of the tapped
				// section.
				applyCouponWithUuid(storeUuid, promotion.getPromotionId(), cartUuid, offlineCouponNo);
			}
			else {
				if(commitResponse.getCartManagerList()[0].getDetailModelList()[0].getNowPromotion() != null && commitResponse.getCartManagerList()[0].getDetailModelList()[0].getNowPromotion().length() > 0)
					params.put("productPromotion", commitResponse.getCartManagerList()[0].getDetailModelList()[0].getNowPromotion());
				else
					params.put("productPromotion", "");
				if(commitResponse.getCartManagerList()[0].getNowPromotion() != null && commitResponse.getCartManagerList()[0].getNowPromotion().length() > 0)
					params.put("promotionUuid", commitResponse.getCartManagerList()[0].getNowPromotion());
				else
					params.put("promotionUuid", "");
				if(commitResponse.getCartManagerList()[0].getOfflineCouponNo() != null && commitResponse.getCartManagerList()[0].getOfflineCouponNo().length() > 0)
					params.put("offlinecouponno", commitResponse.getCartManagerList()[0].getOfflineCouponNo());
				else
					params.put("offlinecouponno", "");
				
				// couponId carries the new id, and the other keys come from the first cart
				// manager.
				submitOrder(params);
			}
		}
	}

	@Override 
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request 3 is the address picker. RESULT_OK reloads with the existing consigneeUuid, and
		// RESULT_UPDATED reloads with the returned consignee.
		if(requestCode == 3) { // 选择地址
			if(resultCode == Activity.RESULT_OK) { // 刷新页面
				initIntentData();
			}
			else if(resultCode == ConsigneeManagerActivity.RESULT_UPDATED) { // 返回选择的地址
				// Without result data there is no consignee to read, so the screen keeps its
				// current state.
				if(data == null) return;
				
				// The consignee's uuid is used only when it is present; a null extra leaves
				// everything unchanged.
				ConsigneeModel consigneeChoose = (ConsigneeModel) data.getSerializableExtra("consignee");
				if (consigneeChoose != null) {
					consigneeUuid = consigneeChoose.getUuid();
					initIntentData();
				}
			}
		}
		else if(requestCode == 100) {			
			if(resultCode == Activity.RESULT_OK) {
			   if(data == null)
				   return;
			   
			   // A missing section extra defaults to the first store.
			   int section = data.getIntExtra("section", 0);
			   InvoiceModel returnInvoice = (InvoiceModel) data.getSerializableExtra("INVOICE");
			   
			   // Keyed by the adapter's store uuid, so commitOrder and commitCartOrders find this
			   // invoice when they save.
			   adapter.invoices.put(adapter.getCarts()[section].getStoreUuid(), returnInvoice);
			   
			   // Only category, content and title are mirrored onto the response; the invoice type
			   // is copied later, at submit.
			   commitResponse.getCartManagerList()[section].setInvoiceCatec(returnInvoice.getInvoiceCate());
			   commitResponse.getCartManagerList()[section].setInvoiceContentc(returnInvoice.getInvoiceContent());
			   commitResponse.getCartManagerList()[section].setInvoiceTitlec(returnInvoice.getInvoiceTitle());
			   
			   adapter.notifyDataSetChanged();
			}
		}
		// Called for every request code after the handling above.
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Handles only the key-down event of Back; every other key goes straight to the
		// superclass.
		if(keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
			// While the sheet is visible, Back closes the sheet and the event is consumed, so the
			// screen stays open.
			if(promotionFragment != null && promotionFragment.isVisible()) {
				hidePromotionSheet();
				return true;
			}
			else 
				finish();
		}
		// Reached after finish() for Back, and for every other key.
		return super.onKeyDown(keyCode, event);
	}

}
