/*
 * Last step of password recovery. The user enters a new password twice, and the save button's
 * listener calls submitNewPassword. The phone number and code arrive as intent extras from the
 * previous step. Once the checks pass, they go with the new password to UserApi.resetPassword,
 * whose result PasswordResetCallback handles.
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
import com.evredor.sdk.util.ValidateUtils;

/**
 * Activity used to confirm new password after retrieving it.
 */
public class RetrievePasswordDoneActivity extends BaseFragmentActivity {

	private EditText passwordEdit;
	private EditText confirmEdit;
	private TextView saveButton;
	/**
	 * Both phone and code are null if the intent lacks the extras. They are only passed on, not
	 * checked here.
	 */
	private String phone;
	private String code;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_retrieve_password_done);
		readIntent();
		bindViews();
		setListeners();
	}

	private void readIntent() {
		if (getIntent() != null) {
			phone = getIntent().getStringExtra("phone");
			code = getIntent().getStringExtra("code");
		}
	}

	private void setListeners() {
		saveButton
				.setOnClickListener(new RetrievePasswordDoneClickListener(this));
	}

	private void bindViews() {
		passwordEdit = (EditText) findViewById(R.id.password);
		saveButton = (TextView) findViewById(R.id.save);
		confirmEdit = (EditText) findViewById(R.id.password_confirm);
	}

	/**
	 * Sends request to server so we submit the new password.
	 */
	final void submitNewPassword() {
		// The checks run in order: empty password, invalid password, empty confirmation, invalid
		// confirmation, then mismatch. Only the first failure shows a toast, and nothing is sent
		// unless all of them pass.
		if (TextUtils.isEmpty(passwordEdit.getText().toString())) {
			ToastUtils.show(this,
					"");
		} else if (!ValidateUtils
				.isValidPassword(passwordEdit.getText().toString())) {
			ToastUtils.show(this,
					"");
		} else if (TextUtils.isEmpty(confirmEdit.getText().toString())) {
			ToastUtils.show(this,
					"");
		} else if (!ValidateUtils
				.isValidPassword(confirmEdit.getText().toString())) {
			ToastUtils.show(this,
					"");
		} else if (!passwordEdit.getText().toString()
				.equals(confirmEdit.getText().toString())) {
			ToastUtils.show(this,
					"\u4e24\u6b21\u5bc6\u7801\u8f93\u5165\u4e0d\u4e00\u81f4");
		} else {
			showLoading(false);
			// The confirmation text is sent; by this point it equals the first field.
			UserApi.resetPassword(phone, code,
					confirmEdit.getText().toString(), "",
					new PasswordResetCallback(this));
		}
	}
}
