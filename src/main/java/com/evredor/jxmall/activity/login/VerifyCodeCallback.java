/*
 * Handles RegisterActivity's code-verification request. On success it passes the phone and code
 * captured at construction, plus the invitation-code field's current text, to
 * RegisterForPasswordActivity; the other outcomes show a toast.
 */
package com.evredor.jxmall.activity.login;

import android.content.Intent;
import android.widget.EditText;

import com.evredor.jxmall.R;
import com.evredor.sdk.Business.BusinessCallback;
import com.evredor.sdk.Business.MKBaseObject;
import com.evredor.sdk.util.ToastUtils;

class VerifyCodeCallback implements BusinessCallback {

    final RegisterActivity activity;
    /**
     * The phone and code are fixed when the callback is built, so edits made while the request is
     * in flight are not carried forward.
     */
    final String phone;
    final String code;

    VerifyCodeCallback(RegisterActivity activity, String phone, String code) {
        this.activity = activity;
        this.phone = phone;
        this.code = code;
    }

    @Override
    public void onSuccess(MKBaseObject response) {
        Intent intent = new Intent(activity, RegisterForPasswordActivity.class);
        intent.putExtra("phone", phone);
        intent.putExtra("code", code);
        intent.putExtra("invitationCode", ((EditText) activity.findViewById(R.id.invitation_code)).getText().toString());
        activity.startActivity(intent);
    }

    @Override
    public void onCacheLoaded(MKBaseObject responseCache) {
        ToastUtils.show(activity, responseCache.getMessage());
    }

    @Override
    public void onFailure() {
        ToastUtils.show(activity, activity.getResources().getString(R.string.http_error));
    }
}
