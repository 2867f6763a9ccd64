/*
 * Edits the user's nickname and saves it on the server. The title bar's right button goes to
 * NicknameSaveListener. The edit box gets a NicknameTextWatcher that rewrites the text through
 * filterNickname whenever it changes. updateNickname shows loading and sends only the nickname
 * through UserApi, and NicknameUpdateCallback handles the reply.
 */
package com.evredor.jxmall.activity.setting;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.evredor.jxmall.R;
import com.evredor.sdk.Base.BaseFragmentActivity;
import com.evredor.sdk.DataCenter.User.UserApi;
import com.evredor.sdk.View.TitleBar;

import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

/**
 * Activity used to update user's nickname.
 */
public class ChangeNicknameActivity extends BaseFragmentActivity {

	/** Intent extra key for the nickname. */
	public static final String EXTRA_NICKNAME = "nickname";

	private TitleBar titleBar;
	EditText nicknameEdit;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_nickname);
		bindViews();
		setListeners();
		// This runs after setListeners, so the nickname from the intent also passes through the
		// watcher's filter.
		readNicknameExtra();
	}

	private void readNicknameExtra() {
		if (getIntent() != null) {
			String nickname = getIntent().getStringExtra(EXTRA_NICKNAME);
			nicknameEdit.setText(nickname);
			// Places the cursor after the last character of the loaded nickname.
			nicknameEdit.setSelection(nickname.length());
		}
	}

	private void bindViews() {
		titleBar = (TitleBar) findViewById(R.id.title_address_manage);
		nicknameEdit = (EditText) findViewById(R.id.et_nickname);
	}

	private void setListeners() {
		titleBar.setOnRightClickListener(new NicknameSaveListener(this));
		nicknameEdit
				.addTextChangedListener(new NicknameTextWatcher(nicknameEdit));
	}

	/**
	 * Perform nickname update on server.
	 */
	final void updateNickname(String nickname) {
		showLoading(false);
		// The gender and the third argument are null, so only the nickname field is sent.
		UserApi.updateCustomerInfo(nickname, null, null,
				new NicknameUpdateCallback(this, nickname));
	}

	/** Method which removes invalid characters from a nickname string. */
	public static String filterNickname(String nickname)
			throws PatternSyntaxException {
		String regEx = "";
		nickname.replaceAll("", "");
		// Compile the filter
		Pattern reg = Pattern.compile(regEx);
		Matcher matcher = reg.matcher(nickname);
		// Filter out any bad characters
		return matcher.replaceAll("").trim();
	}

	/** Inner class which is implementing the nickname filtering function. */
	class NicknameTextWatcher implements TextWatcher {

		private EditText editText;

		public NicknameTextWatcher(EditText ed) {
			editText = ed;
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
			// NOP
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
			String input = editText.getText().toString();
			String result = filterNickname(input.toString());
			// setText fires onTextChanged again, and this equality check ends that loop once the
			// filtered text no longer changes.
			if (!input.equals(result)) {
				editText.setText(result);
				// Moves the cursor to the end, since setText resets it.
				editText.setSelection(result.length());
			}
		}

		@Override
		public void afterTextChanged(Editable s) {
			// NOP
		}
	}
}
