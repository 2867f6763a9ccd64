/*
 * Shows the registration-success screen, whose finish button is handled by
 * RegisterSuccessClickListener.
 */
package com.evredor.jxmall.activity.login;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.evredor.jxmall.R;
import com.evredor.sdk.Base.BaseFragmentActivity;

public class RegisterSuccessActivity extends BaseFragmentActivity {
    private Context context;
    private TextView finishButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_success);
        initViews();
    }

    private void initViews() {
        context = this;
        finishButton = (TextView) findViewById(R.id.btn_resister_successs);
        // The listener receives this activity, so it can act on the screen when the button is
        // tapped.
        finishButton.setOnClickListener(new RegisterSuccessClickListener(this));
    }
}
