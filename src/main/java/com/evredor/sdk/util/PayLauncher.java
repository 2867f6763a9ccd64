/*
 * Starts payments from an Activity in one of three ways: an Alipay order by opening its payinfo
 * URI, an Alipay task on a background thread, or a WeChat pay request. The WeChat request is built
 * either from a params model or from an order's JSON string. The two WeChat paths differ only in
 * where the fields come from; each creates and registers an API object for the given app id before
 * sending.
 */
package com.evredor.sdk.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;

import com.google.gson.Gson;
import com.evredor.sdk.DataCenter.Order.AlipayOrder;
import com.evredor.sdk.DataCenter.Order.Model.WeixinPayParams;
import com.evredor.sdk.DataCenter.Order.WeixinPayOrder;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class PayLauncher 
{
    private static final int PAY_TYPE_WECHAT = 1;
    private static final int PAY_TYPE_ALIPAY = 2;
    
    private static Handler payHandler = new PayHandler();
    /**
     * Hands payinfo to whatever app handles the VIEW action for that URI; FLAG_ACTIVITY_NEW_TASK
     * lets it start in its own task.
     */
    public static void startAlipay(final Activity activity, AlipayOrder order){
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction("android.intent.action.VIEW");
        Uri content_url = Uri.parse(order.getPayinfo());
        intent.setData(content_url);
        activity.startActivity(intent);
    }
    
    /**
     * The handler parameter, not the static payHandler, is given to the runnable, which then runs
     * off the calling thread.
     */
    public static void runPayTask(Activity activity, String alipayInfo, final Handler payHandler) 
    {
        //创建一个支付的runnable
        AlipayRunnable payTask = new AlipayRunnable(activity, alipayInfo, payHandler);
        new Thread(payTask).start();
    }  
    
    public static void launchWeixinPayParams(Activity activity, WeixinPayParams weixinPayParams, String weixinAppId)
    {
        IWXAPI msgApi = WXAPIFactory.createWXAPI(activity, weixinAppId);  
        msgApi.registerApp(weixinAppId);
        PayReq request = new PayReq();
        request.appId = weixinPayParams.getAppId();
        request.partnerId = weixinPayParams.getPartnerId();
        request.prepayId= weixinPayParams.getPrepayId();
        request.packageValue = "Sign=WXPay";
        request.nonceStr= weixinPayParams.getNonceStr();
        request.timeStamp= weixinPayParams.getTimeStamp();
        request.sign = weixinPayParams.getSign();
        // The boolean from sendReq is only logged; a false result neither stops nor signals the
        // caller.
        boolean open = msgApi.sendReq(request);  
        Logger.info("open = " + open);
    }
    
    public static Activity currentActivity;
    
    public static void launchWeixinPayOrder(Activity activity, WeixinPayOrder weixinPayOrder, String weixinAppId)
    {
        // Parses the weixinstr JSON into a WeixinstrObj and stores it on the order, and the
        // request fields below are read from that object. A null or malformed string throws,
        // either from Gson or from the toString call that follows.
        weixinPayOrder.weixinstrObj = new Gson().fromJson(weixinPayOrder.getWeixinstr(), WeixinPayOrder.WeixinstrObj.class);
        Log.e("PayLog", weixinPayOrder.weixinstrObj.toString());
        Log.e("PayLog", weixinAppId);
        IWXAPI msgApi = WXAPIFactory.createWXAPI(activity, weixinAppId);
        msgApi.registerApp(weixinAppId);
        PayReq request = new PayReq();
        request.appId = weixinPayOrder.weixinstrObj.appid;
        request.partnerId = weixinPayOrder.weixinstrObj.partnerid;
        request.prepayId= weixinPayOrder.weixinstrObj.prepayid;
        request.packageValue = "Sign=WXPay";
        request.nonceStr= weixinPayOrder.weixinstrObj.noncestr;
        request.timeStamp= weixinPayOrder.weixinstrObj.timestamp;
        request.sign = weixinPayOrder.weixinstrObj.sign;
        boolean open = msgApi.sendReq(request);
        Logger.info("open = " + open);
    }
}
