package com.evredor.jxmall.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

/**
 * 微信授权登录、分享
 */
public class WXEntryActivity extends WXCallbackActivity {
    // do nothing
}
