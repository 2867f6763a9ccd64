// Stand-in for the share service's media.WBShareCallBackActivity (com.umeng.socialize), which no
// registry serves: the screen a share client returns to; with no client it just closes.
package com.umeng.socialize.media;

import android.app.Activity;
import android.os.Bundle;

public class WBShareCallBackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
