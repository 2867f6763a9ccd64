/*
 * Second step of password recovery. It shows the phone number passed in the intent and lets the
 * user request and then submit an SMS code. sendCodeIfValid shows loading and requests a token,
 * and requestSmsCode sends the code request, each through UserApi with its own callback.
 * submitCode checks the code field, shows loading and sends the phone and code to verifyCaptcha,
 * where VerifyCodeCallback handles the result.
 */
package com.evredor.jxmall.activity.setting;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.evredor.jxmall.R;
import com.evredor.sdk.Base.BaseFragmentActivity;
import com.evredor.sdk.DataCenter.User.UserApi;
import com.evredor.sdk.util.ToastUtils;

/**
 * Activity used to retrieve user password. First step is verifying phone.
 */
public class RetrievePasswordActivity extends BaseFragmentActivity {

	private TextView saveButton;
	private TextView phoneText;
	/**
	 * This field is package-visible so that other classes in the package can read the entered
	 * code.
	 */
	EditText codeEdit;
	private TextView sendCodeButton;
	/**
	 * Holds the number from the intent; every request here uses this value rather than the text
	 * view.
	 */
	String phone;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_retrieve_password);
		bindViews();
		// This runs after bindViews because it writes the number into phoneText.
		readIntent();
		setListeners();
	}

	private void readIntent() {
		if (getIntent() != null) {
			phone = getIntent().getStringExtra("phone");
			phoneText.setText(phone);
		}
	}

	private void setListeners() {
		saveButton.setOnClickListener(new RetrievePasswordClickListener(this));
		sendCodeButton
				.setOnClickListener(new RetrievePasswordNextClickListener(this));
	}

	private void bindViews() {
		phoneText = (TextView) findViewById(R.id.phone);
		saveButton = (TextView) findViewById(R.id.save);
		codeEdit = (EditText) findViewById(R.id.sms_et);
		sendCodeButton = (TextView) findViewById(R.id.send_msg);
	}

	/**
	 * Requests a token from the server.
	 */
	private void fetchInitialData() {
		UserApi.requestToken(new RetrievePasswordCallback(this));
	}

	/**
	 * Checks the phone number and starts the token request.
	 */
	final void sendCodeIfValid() {
		// Only the stored phone is checked here, not the code field.
		if (TextUtils.isEmpty(phone.toString())) {
			ToastUtils.show(this,"");
		} else {
			showLoading(false);
			fetchInitialData();
		}
	}

	/**
	 * Sends request for verification code to server.
	 */
	final void requestSmsCode() {
		UserApi.sendMobileCode(phone, 2, new SendVerificationCodeCallback(
				this));
	}

	/**
	 * Submit verification code to server.
	 */
	final void submitCode() {
		if (TextUtils.isEmpty(codeEdit.getText().toString())) {
			ToastUtils.show(this,
					"");
			// Returns before showLoading so that an empty code does not leave a loading indicator
			// open.
			return;
		}
		showLoading(false);
		UserApi.verifyCaptcha(phone, codeEdit.getText().toString(), "",
				new VerifyCodeCallback(this));
	}
}
