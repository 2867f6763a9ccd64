/*
 * Keeps the login button's state in step with the fields while the phone number is edited. On
 * every phone change it reads the current password text from LoginActivity. The button is enabled
 * and turned red only when both fields hold text; otherwise it is disabled and grey.
 * PasswordTextWatcher applies the same rule from the other field.
 */
package com.evredor.jxmall.activity.login;

import android.text.Editable;
import android.text.TextWatcher;

import com.evredor.jxmall.R;

class PhoneTextWatcher implements TextWatcher {
    final LoginActivity activity;

    PhoneTextWatcher(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence characterSequence, int start, int before, int count) {

    }

    @Override
    public void onTextChanged(CharSequence characterSequence, int start, int before, int count) {
        String password = activity.passwordInput.getText().toString();
        // characterSequence is the phone field's new text. For example, typing a first digit while
        // the password is still empty leaves the button disabled.
        if (password != null && password.length() > 0 && characterSequence.length() > 0) {
            activity.loginButton.setClickable(true);
            activity.loginButton.setEnabled(true);
            activity.loginButton.setBackgroundResource(R.drawable.shape_ring_full_red);
        } else {
            activity.loginButton.setClickable(false);
            activity.loginButton.setEnabled(false);
            activity.loginButton.setBackgroundResource(R.drawable.shape_login_ring_full_gray);
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
