/*
 * Provides static entry points for the SDK's customer features: login, registration, SMS codes,
 * passwords, profile, favourites, coupons, orders, reviews, points and sign verification. Most
 * request methods fill a HashMap with the shared values from CommonParams plus their own fields.
 * They hand that map, an action name and a handler wrapping the caller's BusinessCallback to
 * MKNetworkWrap.callAppApi, and results come back through that callback. Local session state lives
 * in preferences: the "token" and "sessionId" strings and the "userModel" and "userInfoModel"
 * objects. The getters, saveUserInfo, logout and several handlers read or write these.
 */
package com.evredor.sdk.DataCenter.User;

import android.content.Context;
import android.text.TextUtils;

import com.evredor.sdk.Base.SdkManager;
import com.evredor.sdk.Business.BusinessCallback;
import com.evredor.sdk.Business.MKNetworkWrap;
import com.evredor.sdk.DataCenter.Item.CommentModel.PublishCommentModel;
import com.evredor.sdk.DataCenter.Item.CommentModel.StoreAppParamModel;
import com.evredor.sdk.DataCenter.User.Model.UserInfoModel;
import com.evredor.sdk.DataCenter.User.Model.UserModel;
import com.evredor.sdk.util.AppInstallChecker;
import com.evredor.sdk.util.BadgeUtils;
import com.evredor.sdk.util.CommonParams;
import com.evredor.sdk.util.EncryptUtil;
import com.evredor.sdk.util.PreferenceUtil;

import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UserApi {


    /**
     * These are the accepted values for sendMobileCode's type argument; each selects a different
     * action name there.
     */
    public static final int MOBILE_CODE_GENERAL = 1;
    public static final int MOBILE_CODE_FIND_PWD = 2;
    public static final int MOBILE_CODE_NONE = 3;
    public static final int MOBILE_CODE_PAY_PWD = 4;

    public static final String CODE_STRING_THREE = "3";
    public static final String CODE_STRING_TWO = "2";
    public static final String CODE_STRING_ONE = "1";

    public static final int STATUS_ONE = 1;
    public static final int STATUS_TWO = 2;
    public static final int STATUS_THREE = 3;

    public static String PRODUCT_ADD_ACTION = "add_product";
    public static String PRODUCT_DELETE_ACTION  = "delete_product";
    public static String STORE_DELETE_ACTION   = "delete_store";
    public static String STORE_ADD_ACTION   = "add_store";


    /**
     * 获取token
     */
    public static void requestToken(BusinessCallback callback) {
        // The map is sent empty, without CommonParams. TokenCallback stores the returned token and
        // session id before reporting success.
        HashMap<String, String> params = new HashMap<>();
        MKNetworkWrap.getInstance().callAppApi("getTokenAndSessionId", params, new TokenCallback(callback));
    }

    /**
     * 登录
     *
     * @param userName 客户手机号
     * @param password 客户密码
     * @param callback 结果回调-request由调用者处理，response由回调处理
     */
    public static void login(String userName, String password, BusinessCallback callback) {
        HashMap<String, String> params = new HashMap<>();
        // CommonParams are added first, so if they share a key with mobile or password, the later
        // put replaces the common value.
        params.putAll(CommonParams.getCommonParams());
        params.put("mobile", userName);
        // The password goes through EncryptUtil.encryptPassword before it enters the map;
        // UserLoginHandler handles the reply.
        params.put("password", EncryptUtil.encryptPassword(password));
        MKNetworkWrap.getInstance().callAppApi("customerToLogin", params, new UserLoginHandler(callback));
    }

    /**
     * 手机号码验证码验证
     *
     * @param mobile   手机号码
     * @param captcha  手机号码验证码
     * @param type     验证码类型
     * @param callback 结果回调-request由调用者处理，response由回调处理
     */
    public static void verifyCaptcha(String mobile, String captcha, String type, BusinessCallback callback) {
        HashMap<String, String> params = new HashMap<>();
        params.putAll(CommonParams.getCommonParams());

        params.put("mobile", mobile);
        params.put("captcha", captcha);
        // type is sent as the string the caller gives, whereas sendMobileCode takes the int
        // constants.
        params.put("type", type);
        MKNetworkWrap.getInstance().callAppApi("validateCode", params, new PlainResponseHandler(callback));
    }

    /**
     * App客户注册
     * @param mobile  手机号码
     * @param captcha 手机验证码
     * @param pwd  客户密码
     * @param pwdStrength  密码强度
     * @param invitationCode  邀请码
     * @param callback 结果回调-request由调用者处理，response由回调处理
     */
    public static void register(String mobile, String captcha, String pwd, String pwdStrength, String invitationCode, BusinessCallback callback) {
        HashMap<String, String> params = new HashMap<>();
        params.putAll(CommonParams.getCommonParams());
        params.put("mobile", mobile);
        params.put("captcha", captcha);
        params.put("password", pwd);
        params.put("pwdStrength", pwdStrength);
        // A null invitationCode is still put into the map, since HashMap accepts null values.
        params.put("invitationCode", invitationCode);

        MKNetworkWrap.getInstance().callAppApi("customerRegister", params, new QuietResponseHandler(callback));
    }

    /**
     * App客户上传头像
     * @param image  客户头像数据
     * @param callback 结果回调-request由调用者处理，response由回调处理
     */
    public static void uploadHeadImage(String image,BusinessCallback callback){
        HashMap<String, String> params = new HashMap<>();
        params.putAll(CommonParams.getCommonParams());
        params.put("image", image);
        // The image data travels as one string parameter alongside the common ones;
        // SilentResponseHandler handles the reply.
        MKNetworkWrap.getInstance().callAppApi("uploadHeadImage", params, new SilentResponseHandler(callback));
    }

    /**
     * App客户找回登录密码
     * @param mobile  手机号码
     * @param captcha 手机验证码
     * @param pwd  客户密码
     * @param pwdStrength  密码强度
     * @param callback 结果回调-request由调用者处理，response由回调处理
     */
    public static void resetPassword(String mobile, String captcha, String pwd, String pwdStrength, BusinessCallback callback) {
        HashMap<String, String> params = new HashMap<>();
        params.putAll(CommonParams.getCommonParams());
        params.put("mobile", mobile);
        params.put("captcha", captcha);
        params.put("password", pwd);
        params.put("pwdStrength", pwdStrength);

        // ResetPasswordCallback only relays the result; the stored token and user models stay as
        // they were.
        MKNetworkWrap.getInstance().callAppApi("resetCustomerPwd", params, new ResetPasswordCallback(callback));
    }

    /**
     * 获取短信验证码
     *
     * @param mobile   手机号码
     * @param type     验证码类型，1：获取验证码 2：找回密码 4：支付密码
     * @param callback 结果回调-request由调用者处理，response由回调处理
     */
    public static void sendMobileCode(String mobile, int type, BusinessCallback callback) {
        HashMap<String, String> params = new HashMap<>();
        params.putAll(CommonParams.getCommonParams());
        params.put("mobile", mobile);
        // action starts as null and stays null for a type outside the four constants, and
        // callAppApi then receives null. For example, type 2 picks getMobileCodeForFindPwd and
        // type 4 picks getMobileCodeForPayPwd.
        String action = null;
        if (type == MOBILE_CODE_FIND_PWD) {
            action = "getMobileCodeForFindPwd";
        } else if (type == MOBILE_CODE_NONE) {
            action = "";
        } else if (type == MOBILE_CODE_PAY_PWD) {
            action = "getMobileCodeForPayPwd";
        } else if (type == MOBILE_CODE_GENERAL) {
            action = "getMobileCode";
        }

        // SendCodeCallback stores the session id from the reply in preferences, whatever the
        // return code.
        MKNetworkWrap.getInstance().callAppApi(action, params, new SendCodeCallback(callback));
    }

    /**
     * 修改登录密码
     *
     * @param mobile      手机号码
     * @param oldPwd      老密码
     * @param newPwd      新密码
     * @param pwdStrength 密码强度
     * @param callback    结果回调-request由调用者处理，response由回调处理
     */
    public static void updatePassword(String mobile, String oldPwd, String newPwd, String pwdStrength, BusinessCallback callback) {
        HashMap<String, String> params = new HashMap<>();
        params.putAll(CommonParams.getCommonParams());

        params.put("mobile", mobile);
        params.put("password", oldPwd);
        params.put("captcha", newPwd);
        params.put("pwdStrength", pwdStrength);

        // UpdatePasswordCallback relays the result without touching the stored token or user
        // models.
        MKNetworkWrap.getInstance().callAppApi("updateCustomerPwd", params, new UpdatePasswordCallback(callback));
    }

    /**
     * 修改支付密码接口
     *
     * @param pwd      支付密码
     * @param captcha  手机验证码
     * @param callback 结果回调-request由调用者处理，response由回调处理
     */
    public static void updatePayPassword(String pwd, String captcha, BusinessCallback callback) {
        HashMap<String, String> params = new HashMap<>();
        params.putAll(CommonParams.getCommonParams());
        params.put("password", pwd);
        params.put("captcha", captcha);

        // Only password and captcha are added to the common values; UpdatePayPasswordCallback just
        // relays the reply.
        MKNetworkWrap.getInstance().callAppApi("updatePayPwd", params, new UpdatePayPasswordCallback(callback));
    }

    /**
     * 注销，退出
     */
    public static void requestEmpty(BusinessCallback callback) {
        HashMap<String, String> params = new HashMap<>();
        params.putAll(CommonParams.getCommonParams());
        // Only the common parameters are sent. LogoutCallback posts the logout event after
        // reporting, but this method does not call logout(), so clearing local state is left to
        // the caller.
        MKNetworkWrap.getInstance().callAppApi("", params, new LogoutCallback(callback));
    }

    // 获取客户信息
    public static void fetchCustomerInfo(BusinessCallback callback) {
        HashMap<String, String> params = new HashMap<>();
        params.putAll(CommonParams.getCommonParams());
        // Unlike fetchCustomerCenter, the reply here is not saved to userInfoModel.
        MKNetworkWrap.getInstance().callAppApi("getCustomerInfo", params, new CustomerInfoCallback(callback));
    }

    /**
     * 客户中心主页接口
     * @param callback 结果回调-request由调用者处理，response由回调处理
     */
    public static void fetchCustomerCenter(BusinessCallback callback){
        HashMap<String, String> params = new HashMap<>();
        params.putAll(CommonParams.getCommonParams());
        // CustomerCenterCallback writes the reply's customer index info to userInfoModel, the
        // model that getUserInfoModel and UpdateCustomerInfoCallback read.
        MKNetworkWrap.getInstance().callAppApi("customerCenter", params, new CustomerCenterCallback(callback));
    }

    /**
     * 客户修改信息接口
     * @param nickName 昵称
     * @param gender   性别
     * @param birthday 出生年月
     */
    public static void updateCustomerInfo(String nickName,String gender,String birthday, BusinessCallback callback) {
        HashMap<String, String> params = new HashMap<>();
        params.putAll(CommonParams.getCommonParams());
        // Null or empty fields are left out of the request, while the raw values still reach the
        // handler, which copies each non-null one into the cache on success. Example: nickName
        // "Tom", gender "" and birthday null sends only nickName, yet a successful reply sets
        // nickName Tom and gender "" in the cached model.
        if(!TextUtils.isEmpty(nickName)){
            params.put("nickName", nickName);
        }
        if(!TextUtils.isEmpty(gender)){
            params.put("gender",gender);
        }
        if(!TextUtils.isEmpty(birthday)){
            params.put("birthday", birthday);
        }
        // The handler's constructor order is gender, nickName, birthday, which differs from this
        // method's parameter order; swapping them would store values in the wrong cached fields.
        MKNetworkWrap.getInstance().callAppApi("updateCustomerInfo", params, new UpdateCustomerInfoCallback(gender, nickName,birthday,callback));
    }

    /**
     * 根据客户uuid获取产品收藏列表
     *
     * @param nowPage  当前页数
     * @param pageShow 每页显示数目
     */
    public static void getProductFavorites(int nowPage, int pageShow, BusinessCallback callback) {
        HashMap<String, String> params = new HashMap<>();
        params.putAll(CommonParams.getCommonParams());
        // Paging values are sent as decimal strings; nowPage 2 and pageShow 10 become "2" and
        // "10".
        params.put("nowPage", String.valueOf(nowPage));
        params.put("pageShow", String.valueOf(pageShow));
        MKNetworkWrap.getInstance().callAppApi("getProductFavorite", params, new ProductFavoriteHandler(callback));
    }

    /**
     * 新增产品收藏
     *
     * @param productUuid 产品uuid
     */
    public static void addProductFavorite(String productUuid, BusinessCallback callback) {
        HashMap<String, String> params = new HashMap<>();
        params.putAll(CommonParams.getCommonParams());
        // ProductFavoriteHandler, AddProductFavoriteHandler and DeleteProductFavoriteHandler each
        // handle only their own action's reply.
        params.put("productUuid", productUuid);
        MKNetworkWrap.getInstance().callAppApi("addProductFavorite", params, new AddProductFavoriteHandler(callback));
    }

    /**
     * 删除产品收藏接口
     *
     * @param productFavoriteUuid 产品收藏的uuid
     */
    public static void deleteProductFavorite(String productFavoriteUuid, BusinessCallback callback) {
        HashMap<String, String> params = new HashMap<>();
        params.putAll(CommonParams.getCommonParams());
        params.put("productFavoriteUuid", productFavoriteUuid);
        MKNetworkWrap.getInstance().callAppApi("deleteProductFavorite", params, new DeleteProductFavoriteHandler(callback));
    }

    /**
     * 获取一个客户门店收藏列表
     *
     * @param nowPage  当前页数
     * @param pageShow 每页显示数目
     */
    public static void getStoreFavorites(long nowPage, int pageShow, BusinessCallback callback) {
        HashMap<String, String> params = new HashMap<>();
        params.putAll(CommonParams.getCommonParams());

        // nowPage is a long here while the other list requests take an int; String.valueOf gives
        // the same decimal form for both.
        params.put("nowPage", String.valueOf(nowPage));
        params.put("pageShow", String.valueOf(pageShow));
        MKNetworkWrap.getInstance().callAppApi("getStoreFavorite", params, new StoreFavoriteHandler(callback));
    }

    /**
     * 删除门店收藏接口
     *
     * @param storeFavoriteUuid 门店收藏记录的uuid
     */
    public static void deleteStoreFavorite(String storeFavoriteUuid, BusinessCallback callback) {
        HashMap<String, String> params = new HashMap<>();
        params.putAll(CommonParams.getCommonParams());
        params.put("storeFavoriteUuid", storeFavoriteUuid);
        MKNetworkWrap.getInstance().callAppApi("deleteStoreFavorite", params, new DeleteStoreFavoriteHandler(callback));
    }

    /**
     * 添加门店收藏接口
     *
     * @param storeUuid 门店uuid
     */
    public static void addStoreFavorite(String storeUuid, BusinessCallback callback) {
        HashMap<String, String> params = new HashMap<>();
        params.putAll(CommonParams.getCommonParams());
        params.put("storeUuid", storeUuid);
        MKNetworkWrap.getInstance().callAppApi("addStoreFavorite", params, new AddStoreFavoriteHandler(callback));
    }

    /**
     * 根据客户uuid获取优惠券列表
     *
     * @param nowPage  当前页数
     * @param pageShow 每页显示数目
     * @param state    优惠券状态
     * @param callback 结果回调-request由调用者处理，response由回调处理
     */
    public static void getCouponList(int nowPage, int pageShow, int state, BusinessCallback callback) {
        HashMap<String, String> params = new HashMap<>();
        params.putAll(CommonParams.getCommonParams());
        params.put("nowPage", String.valueOf(nowPage));
        params.put("pageShow", String.valueOf(pageShow));
        // state is always sent, 0 included, unlike getOrderListByCustomer, which omits a zero
        // state.
        params.put("state", String.valueOf(state));
        MKNetworkWrap.getInstance().callAppApi("getCouponList", params, new CouponListHandler(callback));
    }

    /**
     * 领取优惠券
     * @param couponDetailUuid  优惠券UUID
     * @param callback 结果回调-request由调用者处理，response由回调处理
     */
    public static void receiveCoupon(String couponDetailUuid, BusinessCallback callback){
        HashMap<String, String> params = new HashMap<>();
        params.putAll(CommonParams.getCommonParams());
        params.put("couponDetailUuid",couponDetailUuid);
        // RefreshMineHandler handles the reply; only couponDetailUuid is added to the common
        // values.
        MKNetworkWrap.getInstance().callAppApi("receiveCoupon", params, new RefreshMineHandler(callback));
    }

    /**
     * 订单支付前检测优惠券
     * @param couponDetailNo 优惠券编号
     * @param totalMoney    总共金额
     * @param productUuids  产品UUID
     * @param callback 结果回调-request由调用者处理，response由回调处理
     */
    public static void checkCoupon(String couponDetailNo,String totalMoney,String productUuids, BusinessCallback callback){
        HashMap<String, String> params = new HashMap<>();
        params.putAll(CommonParams.getCommonParams());
        // All three values are sent exactly as given; no number formatting or joining of uuids
        // happens here.
        params.put("couponDetailNo",couponDetailNo);
        params.put("totalMoney",totalMoney);
        params.put("productUuids",productUuids);
        MKNetworkWrap.getInstance().callAppApi("checkCouponDetail", params, new SimpleResponseHandler(callback));
    }


    /**
     * 根据客户uuid获取订单列表
     *
     * @param nowPage  当前页数
     * @param pageShow 每页显示数目
     * @param state    订单状态，为0时不传
     * @param callback 结果回调-request由调用者处理，response由回调处理
     */
    public static void getOrderListByCustomer(final int nowPage, int pageShow, final int state, BusinessCallback callback) {
        HashMap<String, String> params = new HashMap<>();
        params.putAll(CommonParams.getCommonParams());
        params.put("nowPage", String.valueOf(nowPage));
        params.put("pageShow", String.valueOf(pageShow));
        // A state of 0 means no filter: the key is left out of the request, yet OrderListHandler
        // still receives 0 so it knows which list was asked for.
        if(0 != state) {
            params.put("state", String.valueOf(state));
        }
        MKNetworkWrap.getInstance().callAppApi("getOrderListByCustomerUuid", params, new OrderListHandler(state, callback));
    }

    /**
     * 查看V俱乐部查询会员总积分、积分明细
     *
     * @param page     当前页数
     * @param pageShow 每页显示数目
     * @param callback 结果回调-request由调用者处理，response由回调处理
     */
    public static void fetchIntegralDetail(int page, int pageShow, BusinessCallback callback) {
        HashMap<String, String> params = new HashMap<>();
        params.putAll(CommonParams.getCommonParams());
        params.put("nowPage", String.valueOf(page));
        params.put("pageShow", String.valueOf(pageShow));

        // The page argument goes out under the same "nowPage" key the other list requests use.
        MKNetworkWrap.getInstance().callAppApi("getVipclubIntegralDetail", params, new IntegralHandler(callback));
    }

    /**
     * 检查用户是否登录
     */
    public static boolean isLoggedIn() {
        // Logged in means a stored UserModel with a non-empty uuid. After logout() stores null
        // under "userModel", this returns false.
        UserModel userModelP = (UserModel) PreferenceUtil.getObject(SdkManager.context, "userModel");
        return userModelP != null ? !TextUtils.isEmpty(userModelP.getUuid()) : false;

    }

    /**
     * 获取用户登录信息model
     */
    public static UserModel getUserModel() {
        UserModel userModelP = (UserModel) PreferenceUtil.getObject(SdkManager.context, "userModel");
        return userModelP == null ? null : userModelP;
    }

    /**
     * 获取用户信息model
     */
    public static UserInfoModel getUserInfoModel() {
        // The result is null when nothing has been saved yet or after logout.
        UserInfoModel userInfoModelP = (UserInfoModel) PreferenceUtil.getObject(SdkManager.context, "userInfoModel");
        return userInfoModelP == null ? null : userInfoModelP;
    }

    /**
     * 保存用户信息
     */
    public static void saveUserInfo(UserInfoModel model){

        // The model is stored as given, null included; CustomerCenterCallback and
        // UpdateCustomerInfoCallback both write through here.
        PreferenceUtil.putObject(SdkManager.context, "userInfoModel", model);
    }

    /**
     * 退出登录，清除信息
     */
    public static void logout() {
        // This is purely local and sends no request. The token becomes "", both user models are
        // overwritten with null, and the badge count is set to 0. The "sessionId" preference is
        // not cleared here.
        clearToken();  // 清空token

        PreferenceUtil.putObject(SdkManager.context, "userModel", null);
        PreferenceUtil.putObject(SdkManager.context, "userInfoModel", null);
        BadgeUtils.setBadgeCount(SdkManager.context, 0); // 清空角标
    }


    public static String getToken() {
        // Returns "" both before any token is stored and after clearToken, so callers cannot tell
        // those two states apart.
        return PreferenceUtil.getString("token", "");
    }

    public static void clearToken() {
        // The key is overwritten with "" rather than removed.
        PreferenceUtil.putString("token", "");
    }


    /**
     * 根据客户uuid和是否有照片获取产品评价列表
     * @param hasShowPic  是否有图
     * @param page   当前页
     * @param pageShow   每页显示条数
     * @param callback 结果回调-request由调用者处理，response由回调处理
     */
    public static void getOrderAppList(String hasShowPic,int page,int pageShow,BusinessCallback callback){
        HashMap<String, String> params = new HashMap<>();
        // Here the call's own fields go in before CommonParams, so on a shared key the common
        // value wins, the reverse of most other requests.
        params.put("hasShowPic",hasShowPic);
        params.put("nowPage", String.valueOf(page));
        params.put("pageShow", String.valueOf(pageShow));
        params.putAll(CommonParams.getCommonParams());
        MKNetworkWrap.getInstance().callAppApi("getOrderAppList", params, new OrderAppListHandler(callback));
    }


    /**
     * 添加产品评价
     * @param appScore  评分
     * @param content   评论
     * @param orderDetailUuid  订单明细UUID
     * @param callback 结果回调-request由调用者处理，response由回调处理
     */
    public static void addProductApp(int appScore,String content,String orderDetailUuid,BusinessCallback callback){
        HashMap<String, String> params = new HashMap<>();
        // The same put order as getOrderAppList applies: the common values are added last and
        // override any clash.
        params.put("appScore",String.valueOf(appScore));
        params.put("content", content);
        params.put("orderDetailUuid", orderDetailUuid);
        params.putAll(CommonParams.getCommonParams());
        MKNetworkWrap.getInstance().callAppApi("addProductApp", params, new AddProductAppHandler(callback));
    }

    /**
     * 添加组合商品和门店评价
     * @param orderMainUuid 主订单uuid
     * @param productComments 用户选择产品评论内容
     * @param storeComments 用户选择门店评论
     */
    public static void addStoreAndProductApp(String orderMainUuid, List<PublishCommentModel> productComments, List<StoreAppParamModel> storeComments, BusinessCallback callback) throws JSONException {
        HashMap<String, String> params = new HashMap<>();
        // Both lists are turned into JSON array strings under productApp and storeApp.
        // JSONException is declared because of JSONObject.put, and a null list throws
        // NullPointerException before any request is made.
        params.putAll(CommonParams.getCommonParams());
        params.put("orderMainUuid",orderMainUuid);
        JSONArray productApps = new JSONArray();
        for (int i = 0; i < productComments.size(); i++) {
            JSONObject p = new JSONObject();
            PublishCommentModel cm= productComments.get(i);
            // showpics is put without the empty check; org.json's put with a null value removes
            // the key, so an item without images has no showpics entry.
            p.put("showpics",cm.getJsonObjectImage());
            // Each text field is normalised so every object carries the same keys: appScore "5" is
            // sent as "5", while null or "" becomes "".
            if(cm.getAppScore() != null && cm.getAppScore().length() > 0) {
                p.put("appScore", cm.getAppScore());
            }else {
                p.put("appScore", "");
            }
            if(cm.getContent() != null && cm.getContent().length() > 0) {
                p.put("content", cm.getContent());
            }else{
                p.put("content", "");
            }
            if(cm.getCustomerName() != null && cm.getCustomerName().length() > 0) {
                p.put("customerName", cm.getCustomerName());
            }else{
                p.put("customerName", "");
            }
            if(cm.getCustomerUuid() != null && cm.getCustomerUuid().length() > 0) {
                p.put("customerUuid", cm.getCustomerUuid());
            }else{
                p.put("customerUuid", "");
            }
            if(cm.getOrderDetailUuid() != null && cm.getOrderDetailUuid().length() > 0) {
                p.put("orderDetailUuid", cm.getOrderDetailUuid());
            }else{
                p.put("orderDetailUuid", "");
            }
            productApps.put(p);
        }
        // An empty productComments list is sent as the string "[]".
        params.put("productApp",productApps.toString());

        JSONArray storeApps = new JSONArray();
        for (int i = 0; i < storeComments.size(); i++) {
            JSONObject m= new JSONObject();
            StoreAppParamModel cm= storeComments.get(i);
            // The store fields get the same normalisation; every score stays a string, never a
            // number.
            if(cm.getCustomerUuid() != null && cm.getCustomerUuid().length() > 0) {
                m.put("customerUuid", cm.getCustomerUuid());
            }else{
                m.put("customerUuid", "");
            }
            if(cm.getContent() != null && cm.getContent().length() > 0) {
                m.put("content", cm.getContent());
            }else{
                m.put("content", "");
            }
            if(cm.getServiceScore() != null && cm.getServiceScore().length() > 0) {
                m.put("serviceScore", cm.getServiceScore());
            }else{
                m.put("serviceScore", "");
            }
            if(cm.getDescScore() != null && cm.getDescScore().length() > 0) {
                m.put("descScore", cm.getDescScore());
            }else{
                m.put("descScore", "");
            }
            if(cm.getSpeedScore() != null && cm.getSpeedScore().length() > 0) {
                m.put("speedScore", cm.getSpeedScore());
            }else{
                m.put("speedScore", "");
            }
            if(cm.getStoreScore() != null && cm.getStoreScore().length() > 0) {
                m.put("storeScore", cm.getStoreScore());
            }else{
                m.put("storeScore", "");
            }
            if(cm.getOrderMainUuid() != null && cm.getOrderMainUuid().length() > 0) {
                m.put("orderMainUuid", cm.getOrderMainUuid());
            }else{
                m.put("orderMainUuid", "");
            }
            storeApps.put(m);
        }
        // Like productApp, this is one string parameter, and an empty storeComments list gives
        // "[]".
        params.put("storeApp",storeApps.toString());

        MKNetworkWrap.getInstance().callAppApi("addStoreAndProductApp", params, new AddStoreAndProductAppHandler(callback));
    }


    /**
     * 获取wap站点网址
     *
     * @param callback 结果回调-request由调用者处理，response由回调处理
     */
    public static void getWapSiteUrl(BusinessCallback callback) {
        HashMap<String, String> params = new HashMap<>();
        params.putAll(CommonParams.getCommonParams());

        // Only the common parameters are sent; WapUrlHandler handles the reply.
        MKNetworkWrap.getInstance().callAppApi("getWapSiteUrl", params, new WapUrlHandler(callback));
    }


    public static void verifySign(Context context, BusinessCallback callback) {
        HashMap<String, String> params = new HashMap<>();
        // The parameters come from AppInstallChecker for the given context, and CommonParams is
        // not added here; UnloggedResponseHandler handles the reply.
        params.putAll(AppInstallChecker.getInstallParams(context));

        MKNetworkWrap.getInstance().callAppApi("verifySign", params, new UnloggedResponseHandler(callback));
    }
}
