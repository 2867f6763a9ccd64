// Stand-in for the share service's weixin.view.WXCallbackActivity (com.umeng.socialize), which no
// registry serves: the screen a share client returns to; with no client it just closes.
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
