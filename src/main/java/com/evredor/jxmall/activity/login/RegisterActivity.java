/*
 * First registration step, covering the phone number and the SMS code. Tapping send validates the
 * phone and then calls UserApi.requestToken with RegisterCallback. Tapping next validates the
 * phone, requires a code, and sends both to verifyCaptcha with a VerifyCodeCallback that keeps
 * them. checkPhoneExists calls sendMobileCode for the phone field and is package-visible so other
 * classes in the package can call it. The terms link opens a web page.
 */
package com.evredor.jxmall.activity.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.evredor.jxmall.R;
import com.evredor.jxmall.activity.common.WebViewActivity;
import com.evredor.sdk.Base.BaseFragmentActivity;
import com.evredor.sdk.DataCenter.User.UserApi;
import com.evredor.sdk.View.TitleBar;
import com.evredor.sdk.util.ToastUtils;
import com.evredor.sdk.util.ValidateUtils;

public class RegisterActivity extends BaseFragmentActivity implements View.OnClickListener {

    private Context context;
    private TitleBar titleBar;
    private EditText phoneInput;
    private EditText codeInput;
    private TextView sendCodeView;
    private TextView registerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        initViews();
        bindListeners();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * This path requests a token through RegisterCallback; sendMobileCode is called from
     * checkPhoneExists, not from here.
     */
    private void requestSmsCode() {
        UserApi.requestToken(new RegisterCallback(this));
    }

    private void bindListeners() {
        titleBar.setOnLeftClickListener(new RegisterTitleBarListener(this));
        sendCodeView.setOnClickListener(this);
        registerView.setOnClickListener(this);
        findViewById(R.id.register_terms).setOnClickListener(this);
    }

    private void initViews() {
        this.context = this;
        titleBar = (TitleBar) findViewById(R.id.title_bar);
        phoneInput = (EditText) findViewById(R.id.register_et_phone);
        codeInput = (EditText) findViewById(R.id.register_et_code);
        sendCodeView = (TextView) findViewById(R.id.register_send_msg);
        registerView = (TextView) findViewById(R.id.register_tv_register);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.register_send_msg:
                // validatePhone shows its own toast when the phone fails, so no other message is
                // needed.
                if (validatePhone()) {
                    sendCode();
                }
                break;
            case R.id.register_tv_register: // 下一步。
                if (validatePhone()) {
                    // The code is only checked after the phone passes, so at most one toast
                    // appears per tap.
                    if (TextUtils.isEmpty(codeInput.getText().toString())) {
                        ToastUtils.show(this, "");
                    } else {
                        register(phoneInput.getText().toString(), codeInput.getText().toString());
                    }
                }
                break;
            case R.id.register_terms: // 使用条款
                Intent intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("webTitle", "");
                // The page address comes from ApiOperations.CUSTOMER_REG_URL and is opened in
                // WebViewActivity.
                intent.putExtra("webActionUrl", com.evredor.sdk.Business.ApiOperations.CUSTOMER_REG_URL);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * The empty check runs first, so isPhoneNumber never sees an empty string. Each failing check
     * shows one toast and returns false.
     */
    private Boolean validatePhone() {
        Boolean valid = true;
        if (TextUtils.isEmpty(phoneInput.getText().toString())) {
            ToastUtils.show(context, "");
            valid = false;
        } else if (!ValidateUtils.isPhoneNumber(phoneInput.getText().toString())) {
            ToastUtils.show(context, "请输入正确的联系方式");
            valid = false;
        }
        return valid;
    }

    public void sendCode() {
        requestSmsCode();
    }

    final void checkPhoneExists() {
        // The phone is read from the field at call time, so text edited after validation is what
        // gets sent.
        UserApi.sendMobileCode(phoneInput.getText().toString(), 1, new SendCodeCallback(this));
    }

    public void register(String phone, String codeValue) {
        // VerifyCodeCallback is given the phone and code so it still holds them after the check
        // completes.
        UserApi.verifyCaptcha(phone, codeValue, "", new VerifyCodeCallback(this, phone, codeValue));
    }
}
