/*
 * Holds the backend URLs and the operation names the client sends. The URLs are computed from
 * BASE_URL once, when the class is initialized. The plain strings are opetype values that
 * MKNetworkWrap.callAppApi wraps, encrypts and posts to APP_CALL_URL, and requestWithCache also
 * uses one of them as its local cache key. Some names appear under two constants with identical
 * values (storeSearch, chooseProductPromotion and chooseStorePromotion), so either constant
 * produces the same request. The class has no methods or instance state, and every member is a
 * static final string.
 */
package com.evredor.sdk.Business;

public class ApiOperations {

    /**
     * Read from the mall.base.url system property when the class is initialized, falling back to
     * the default host when the property is unset. Setting the property after this class has
     * loaded changes nothing, because the URLs below were already concatenated from it. For
     * example, with the property set to a host H, APP_CALL_URL becomes H followed by
     * /api/app/appCall.
     */
    public static final String BASE_URL = System.getProperty("mall.base.url", "http://www.mall-backend.example");
    /**
     * Single endpoint for every operation call. callAppApi and customerLogin both post here, and
     * the operations differ only in the opetype carried inside the encrypted jsonParam field.
     */
    public static final String APP_CALL_URL = BASE_URL + "/api/app/appCall";
    /**
     * Built from BASE_URL in the same way, so it follows the same host override.
     */
    public static final String UPLOAD_URL = BASE_URL + "/api/app/upload";
    /**
     * Absolute address not derived from BASE_URL, so the mall.base.url property does not redirect
     * it.
     */
    public static final String ALLINPAY_REG_URL = "https://cashier.allinpay.com/usercenter/merchant/UserInfo/reg.do";

    //系统相关
    public static final String APP_INFO = "appinfo";
    /**
     * Apart from the URL constants, the values from here on are operation names rather than
     * addresses. callAppApi sends them verbatim under the opetype key, and requestWithCache also
     * stores the response under the same string.
     */
    public static final String VERIFY_SIGN = "verifySign";

    //会员登陆注册相关
    public static final String CUSTOMER_TO_LOGIN = "customerToLogin";
    /**
     * CUSTOMER_TO_LOGIN above is sent by MKNetworkWrap.customerLogin itself, with the saved mobile
     * and password. Its response reaches SessionRefreshCallback instead of the relogin check.
     */
    public static final String GET_TOKEN_AND_SESSION_ID = "getTokenAndSessionId";
    public static final String GET_MOBILE_CODE = "getMobileCode";
    public static final String CUSTOMER_REGISTER = "customerRegister";
    /**
     * Unlike its neighbours, this is a full page address under BASE_URL, not an opetype value.
     * Passing it to callAppApi would send a URL as the operation name.
     */
    public static final String CUSTOMER_REG_URL = BASE_URL + "/static/customerReg.html";
    public static final String VALIDATE_CODE = "validateCode";

    //修改登陆密码
    public static final String UPDATE_CUSTOMER_PWD = "updateCustomerPwd";

    public static final String EMPTY_OPERATION = "";

    //获得支付密码验证码
    public static final String GET_MOBILE_CODE_FOR_PAY_PWD = "getMobileCodeForPayPwd";
    //更改支付密码
    public static final String UPDATE_PAY_PWD = "updatePayPwd";
    //获得找回密码验证码
    public static final String GET_MOBILE_CODE_FOR_FIND_PWD = "getMobileCodeForFindPwd";
    //找回登陆密码
    public static final String RESET_CUSTOMER_PWD = "resetCustomerPwd";

    //上传头像
    public static final String UPLOAD_HEAD_IMAGE = "uploadHeadImage";
    //会员中心
    public static final String CUSTOMER_CENTER = "customerCenter";
    //获取、修改会员信息
    public static final String GET_CUSTOMER_INFO = "getCustomerInfo";
    public static final String UPDATE_CUSTOMER_INFO = "updateCustomerInfo";

    //获取会员商品收藏
    public static final String GET_PRODUCT_FAVORITE = "getProductFavorite";
    /**
     * Favorites are handled by separate get, add and delete operations, for products here and for
     * stores below. Each is its own opetype call, and any item identifiers travel in the params
     * map.
     */
    public static final String ADD_PRODUCT_FAVORITE = "addProductFavorite";
    public static final String DELETE_PRODUCT_FAVORITE = "deleteProductFavorite";

    //获取会员商店收藏
    public static final String GET_STORE_FAVORITE = "getStoreFavorite";
    public static final String ADD_STORE_FAVORITE = "addStoreFavorite";
    public static final String DELETE_STORE_FAVORITE = "deleteStoreFavorite";

    //获取会员优惠券
    public static final String GET_COUPON_LIST = "getCouponList";
    //领取优惠券
    public static final String RECEIVE_COUPON = "receiveCoupon";
    //查看优惠券详情
    public static final String CHECK_COUPON_DETAIL = "checkCouponDetail";
    //查看会员俱乐部用户积分明细
    public static final String GET_VIPCLUB_INTEGRAL_DETAIL = "getVipclubIntegralDetail";

    // 获取地址信息
    public static final String GET_PROVINCE = "getProvince";
    public static final String GET_CITY = "getCity";
    public static final String GET_DISTRICT = "getDistrict";

    //获取地址列表
    public static final String GET_CUSTOMER_ADDRESS = "getCustomerAddress";
    //添加地址
    public static final String ADD_CUSTOMER_ADDRESS = "addCustomerAddress";
    //编辑地址
    public static final String MODIFY_CUSTOMER_ADDRESS = "modifyCustomerAddress";
    //查看地址信息
    public static final String VIEW_CUSTOMER_ADDRESS = "viewCustomerAddress";
    //删除地址
    public static final String DELETE_CUSTOMER_ADDRESS = "deleteCustomerAddress";

    //查询店铺商品
    public static final String GET_STORE_PRODUCT = "getStoreProduct";
    public static final String GET_PRODUCT_DETAIL_PAGE = "getProductDetailPage";
    public static final String SEARCH = "search";
    public static final String GET_FRONT_CATEGORYS = "getFrontCategorys";
    public static final String GET_P_NAMES = "getPNames";
    public static final String GET_COMMENTS = "getComments";
    public static final String GET_PRODUCT_GROUP = "getProductGroup";
    public static final String SELECT_SPEC = "selectSpec";
    //根据会员UUID获取订单列表
    public static final String GET_ORDER_LIST_BY_CUSTOMER_UUID = "getOrderListByCustomerUuid";
    /**
     * Any of these names can serve as the cacheKey of requestWithCache. The cache entry is then
     * keyed by the operation name alone, and the params are not part of the key.
     */
    public static final String GET_INDEX = "getIndex";
    public static final String GET_TM_PRODUCT = "getTMProduct";
    public static final String GET_TM_INDEX = "getTMIndex";

    //获得支付宝签名
    public static final String GET_ALIPAY_SIGN_ORDER_INFO = "getAlipaySignOrderInfo";
    //获得开放平台微信支付APP签名
    public static final String GET_OPEN_WEIXIN_SIGN_ORDER_INFO = "getOpenWeixinSignOrderInfo";
    //获得汇益通WAP支付参数
    public static final String GET_HUIYT_WAP_ORDER_INFO = "getHuiytWapOrderInfo";

    public static final String EMPTY_ACTION = "";

    //店铺精品区
    public static final String GET_STORE_GROOM = "getStoreGroom";

    //虚拟商品直接完成支付
    public static final String VIRTUAL_PAY = "virtualPay";
    //查看物流信息
    public static final String VIEW_LOGISTICS = "viewLogistics";

    //获取店铺首页
    public static final String GET_STORE_INDEX = "getStoreIndex";
    //店铺搜索
    public static final String STORE_SEARCH = "storeSearch";
    //获取店铺分类
    public static final String GET_STORE_CATEGORY = "getStoreCategory";
    //获取店铺优惠券
    public static final String GET_STORE_COUPONS = "getStoreCoupons";
    //获取店铺搜索接口
    public static final String STORE_SEARCH_ALT = "storeSearch";
    //获取店铺信息
    public static final String GET_STORE_INFO = "getStroeInfo";
    //搜索店铺
    public static final String SEARCH_STORE = "searchStore";

    //判断订单是否被投诉
    public static final String CHECK_ORDER_IS_COMPLAINTED = "checkOrderIsComplainted";
    //订单申请售后页面
    public static final String TO_APPLY_ORDER_AFTER = "toApplyOrderAfter";
    //获取订单售后列表
    public static final String GET_ORDER_AFTER_LIST = "getOrderAfterList";
    //订单提交售后
    public static final String SAVE_ORDER_AFTER = "saveOrderAfter";

    //查看售后商品
    public static final String VIEW_ORDER_AFTER = "viewOrderAfter";

    //更新售后申请
    public static final String UPDATE_AFTER_SERVICE_APPLY = "updateAfterServiceApply";

    //取消订单售后
    public static final String CANCEL_ORDER_AFTER = "cancelOrderAfter";

    //申请介入
    public static final String ARBITRATE_SAVE = "arbitrateSave";

    //提交退货
    public static final String SAVE_BACKGOODS = "saveBackgoods";
    public static final String TO_BACK_GOODS = "toBackGoods";

    //客户投诉申请列表
    public static final String GET_COMPLAINTS_LIST = "getComplaintsList";
    //客户申请投诉
    public static final String ADD_ORDER_COMPLAINT = "addOrderComplaint";

    //获取购物车商品
    public static final String GET_CART = "getCart";
    //添加商品到购物车
    public static final String ADD_CART = "addCart";
    //组合商品加入购物车
    public static final String ADD_GROUP_PRODUCT_TO_CART = "addGroupProductTocart";
    //更改购物车里产品数量
    public static final String CHANGE_CART_NUMS = "changeCartNums";
    //移出购物车
    public static final String REMOVE_CART = "removeCart";

    //获取取消订单原因
    public static final String GET_ORDER_CANCEL_REASON = "getOrderCancelReason";
    //根据订单UUID查看订单明细
    public static final String GET_ORDER_DETAIL = "getOrderDetail";
    //删除订单
    public static final String DELETE_ORDER = "deleteOrder";
    //取消订单
    public static final String CANCEL_ORDER = "cancelOrder";
    //订单确认收货
    public static final String ORDER_CONFIRM_RECEIVE = "orderConfirmReceive";
    //提醒商家发货
    public static final String NOTICE_STORE_FH = "noticeStoreFh";

    //获取晒单列表
    public static final String GET_ORDER_SHOW_LIST = "getOrderShowList";
    //晒单
    public static final String ADD_ORDER_SHOW = "addOrderShow";

    //获取下载APP列表
    public static final String GET_ORDER_APP_LIST = "getOrderAppList";
    public static final String ADD_ORDER_APP = "addOrderApp";
    public static final String ADD_PRODUCT_APP = "addProductApp";
    public static final String ADD_STORE_AND_PRODUCT_APP = "addStoreAndProductApp";

    //快速下单
    public static final String FASTBUY = "fastbuy";
    //下单确认页
    public static final String TO_ORDER_CONFIRM = "toOrderConfirm";
    //下单确认页选择商品促销
    public static final String CHOOSE_PRODUCT_PROMOTION = "chooseProductPromotion";
    //下单确认页选择店铺促销
    public static final String CHOOSE_STORE_PROMOTION = "chooseStorePromotion";
    //保存快速购买的订单
    public static final String SAVE_ORDER_FOR_FAST_BUY = "saveOrderForFastBuy";
    //保存订单
    public static final String SAVE_ORDER = "saveOrder";
    //购物车下单选择商品促销
    public static final String CHOOSE_PRODUCT_PROMOTION_ALT = "chooseProductPromotion";
    //购物车下单选择店铺促销
    public static final String CHOOSE_STORE_PROMOTION_ALT = "chooseStorePromotion";
    //使用优惠券
    public static final String USE_COUPON = "useCoupon";

    //取消投诉申请
    public static final String CANCEL_COMPLAINT = "cancelComplaint";
    //删除投诉
    public static final String DELETE_COMPLAINT = "deleteComplaint";
    //查询投诉的详情
    public static final String GET_COMPLAINTS_DETAIL = "getComplaintsDetail";

    //获取当前应用的WAP地址
    public static final String GET_WAP_SITE_URL = "getWapSiteUrl";

    //生成AllinPay订单
    public static final String GENERATE_ALLINPAY_ORDER = "generateAllinPayOrder";

}
