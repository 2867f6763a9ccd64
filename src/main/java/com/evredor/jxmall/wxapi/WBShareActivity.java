package com.evredor.jxmall.wxapi;

import com.umeng.socialize.media.WBShareCallBackActivity;

/**
 * 微博分享Activity
 */
public class WBShareActivity extends WBShareCallBackActivity {
    // do nothing
}
