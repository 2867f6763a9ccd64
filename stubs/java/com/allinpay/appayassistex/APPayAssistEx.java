// Stand-in for the payment service's APPayAssistEx (com.allinpay.appayassistex), a vendor library no
// registry serves. startPay opens this screen for request code 1356, as the callers expect; it
// pays nothing and answers at once with an unpaid result ("allinpay_pay_res" not the success value).
package com.allinpay.appayassistex;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class APPayAssistEx extends Activity {
    public static void startPay(Activity activity, String payData, String serverMode, String fileProviderAuthority) {
        activity.startActivityForResult(new Intent(activity, APPayAssistEx.class), 1356);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_OK, new Intent().putExtra("result", "{\"allinpay_pay_res\":\"allinpay_pay_fail\"}"));
        finish();
    }
}
