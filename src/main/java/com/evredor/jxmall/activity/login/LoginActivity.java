/*
 * Login screen that collects a phone number and a password and sends them to UserApi.login. The
 * two text watchers share the input fields and the login button: each one enables the button only
 * while both fields hold text. A click checks both fields again before showing the loading view
 * and logging in. The back control and the system back key both go through navigateToMain, which
 * always ends on MainActivity.
 */
package com.evredor.jxmall.activity.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evredor.events.KeyValue;
import com.evredor.jxmall.R;
import com.evredor.jxmall.activity.MainActivity;
import com.evredor.jxmall.activity.setting.ForgotPasswordActivity;
import com.evredor.jxmall.fragment.home.HomeFragment;
import com.evredor.sdk.Base.BaseFragmentActivity;
import com.evredor.sdk.DataCenter.User.UserApi;
import com.evredor.sdk.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;

public class LoginActivity extends BaseFragmentActivity implements View.OnClickListener {

    private Context context;
    /**
     * These fields are package-visible so the phone and password watchers can read the inputs and
     * change the button.
     */
    Button loginButton;
    /**
     * Taken from the "loginContext" extra; null when that extra is absent.
     */
    String loginContext;
    EditText phoneInput;
    EditText passwordInput;
    private TextView registerView;
    private TextView retrieveView;
    private RelativeLayout backButton;

    public static final void start(Activity activity, String loginContext) {
        Intent intent = new Intent(activity, LoginActivity.class);
        intent.putExtra("loginContext", loginContext);
        // With CLEAR_TOP and SINGLE_TOP, an instance already in the task is brought forward, the
        // screens above it are cleared, and it receives the intent instead of a new instance being
        // created.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        initViews();
        if (getIntent() != null) {
            // This is read only in onCreate, so when start reuses an existing instance the value
            // from its first launch stays in place.
            loginContext = getIntent().getStringExtra("loginContext");
        }
    }

    private void initViews() {
        // context is set before any toast or navigation can use it.
        context = this;
        loginButton = (Button) findViewById(R.id.login_tv_login);
        loginButton.setOnClickListener(this);
        phoneInput = (EditText) findViewById(R.id.login_et_phone);
        phoneInput.addTextChangedListener(phoneWatcher);
        passwordInput = (EditText) findViewById(R.id.login_et_password);
        passwordInput.addTextChangedListener(passwordWatcher);
        registerView = (TextView) findViewById(R.id.login_tv_register);
        registerView.setOnClickListener(this);
        backButton = (RelativeLayout) findViewById(R.id.login_iv_back);
        backButton.setOnClickListener(this);
        retrieveView = (TextView) findViewById(R.id.login_tv_retrieve);
        retrieveView.setOnClickListener(this);
    }

    /**
     * Field initializers run when the activity is constructed, before onCreate, so both watchers
     * exist when initViews registers them.
     */
    private TextWatcher phoneWatcher = new PhoneTextWatcher(this);

    private TextWatcher passwordWatcher = new PasswordTextWatcher(this);

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.login_iv_back:  //自定义关闭按钮
                navigateToMain();
                break;
            case R.id.login_tv_register:
                startActivity(new Intent(this, RegisterActivity.class));
                break;
            case R.id.login_tv_login:
                // This check repeats the watchers' rule at click time, with the phone checked
                // before the password.
                if (TextUtils.isEmpty(phoneInput.getText().toString())) {
                    ToastUtils.show(context, "请输入手机号码");
                } else if (TextUtils.isEmpty(passwordInput.getText().toString())) {
                    ToastUtils.show(context, "");
                } else {
                    // The loading view is shown before the request; the result is handled by
                    // LoginCallback.
                    showLoading(false);
                    login();
                }
                break;
            case R.id.login_tv_retrieve: //找回密码
                startActivity(new Intent(this, ForgotPasswordActivity.class));
                break;
        }
    }

    public void navigateToMain() {
        // Both branches open MainActivity and finish. When no user model is stored, HomeFragment's
        // name is also posted on EventBus first.
        if (UserApi.getUserModel() == null) {
            EventBus.getDefault().post(new KeyValue(HomeFragment.fragmentName));
            startActivity(new Intent(context, MainActivity.class));
            finish();
        } else {
            startActivity(new Intent(context, MainActivity.class));
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // navigateToMain runs after the superclass's back handling, so the system back key also
        // leads to MainActivity.
        navigateToMain();
    }

    private void login() {
        // The raw text of both fields is sent as typed; no trimming is done.
        UserApi.login(phoneInput.getText().toString(), passwordInput.getText().toString(), new LoginCallback(this));
    }
}
