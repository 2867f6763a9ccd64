/*
 * Final registration step: reads the phone, code and invitationCode extras, then submits them with
 * the entered password to UserApi.register. readIntent runs before the views are set up, so the
 * values are in place before any submit can happen. A missing extra leaves its field null, and it
 * is passed to register as it is.
 */
package com.evredor.jxmall.activity.login;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.evredor.jxmall.R;
import com.evredor.sdk.Base.BaseFragmentActivity;
import com.evredor.sdk.DataCenter.User.UserApi;
import com.evredor.sdk.View.TitleBar;

public class RegisterForPasswordActivity extends BaseFragmentActivity {
    private TitleBar titleBar;
    private TextView commitButton;
    /**
     * Package-visible so listeners in the package, such as PasswordSubmitClickListener, which
     * receives this activity, can read the entered password.
     */
    EditText passwordInput;
    private String phone;
    private String code;
    private String invitationCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_for_password);
        readIntent();
        initViews();
        bindListeners();
    }

    private void bindListeners() {
        titleBar.setOnLeftClickListener(new RegisterPasswordTitleBarListener(this));
        // The submit click goes to PasswordSubmitClickListener, which holds this activity and can
        // call submitRegistration.
        commitButton.setOnClickListener(new PasswordSubmitClickListener(this));
    }

    private void initViews() {
        titleBar = (TitleBar) findViewById(R.id.title_bar);
        commitButton = (TextView) findViewById(R.id.regist_commit_password);
        passwordInput = (EditText) findViewById(R.id.register_et_password);
    }

    private void readIntent() {
        if (getIntent() != null) {
            phone = getIntent().getStringExtra("phone");
            code = getIntent().getStringExtra("code");
            invitationCode = getIntent().getStringExtra("invitationCode");
        }
    }

    /**
     * The password comes from the caller rather than from passwordInput. The loading view is shown
     * before the request, and the result goes to RegisterPasswordCallback.
     */
    void submitRegistration(String password) {
        this.showLoading(false);
        UserApi.register(phone, code, password, "", invitationCode, new RegisterPasswordCallback(this));
    }
}
