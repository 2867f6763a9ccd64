/*
 * First screen of password recovery. The user types a phone number and taps the save button, whose
 * listener leads to onNextClicked. That method checks that the field is not empty and opens
 * RetrievePasswordActivity with the number under the phone extra, which is the key that screen
 * reads. Token and code requests go through UserApi with this activity's own callbacks.
 */
package com.evredor.jxmall.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.evredor.jxmall.R;
import com.evredor.sdk.Base.BaseFragmentActivity;
import com.evredor.sdk.DataCenter.User.UserApi;
import com.evredor.sdk.util.ToastUtils;

/**
 * Activity used for restoring the password when lost.
 */
public class ForgotPasswordActivity extends BaseFragmentActivity {

	private TextView saveButton;
	TextView phoneText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_forgot_password);
		bindViews();
		setListeners();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	/**
	 * Requests a token from the server.
	 */
	final void loadPhoneConfig() {
		UserApi.requestToken(new ForgotPasswordCallback(this));
	}

	private void setListeners() {
		saveButton.setOnClickListener(new ForgotPasswordClickListener(this));
	}

	/**
	 * Opens the code verification screen for the entered phone number.
	 */
	final void onNextClicked() {
		// An empty field shows a toast and keeps the user on this screen.
		if (TextUtils.isEmpty(phoneText.getText().toString())) {
			ToastUtils.show(this,
					"\u8bf7\u8f93\u5165\u624b\u673a\u53f7\u7801");
		} else {
			Intent intent = new Intent(this, RetrievePasswordActivity.class);
			// RetrievePasswordActivity reads this extra in its readIntent and shows it.
			intent.putExtra("phone", phoneText.getText().toString());
			startActivity(intent);
		}
	}

	/**
	 * Sends request for verification code.
	 */
	final void sendResetCode() {
		// The value 2 is passed as given; RetrievePasswordActivity passes the same value in its
		// code request.
		UserApi.sendMobileCode(phoneText.getText().toString(), 2,
				new ForgotPasswordRequestCallback(this));
	}

	private void bindViews() {
		saveButton = (TextView) findViewById(R.id.save);
		phoneText = (TextView) findViewById(R.id.phone);
	}
}
