/*
 * Fills the profile screen from a user-info response. On success it hides the loader. It then
 * loads the avatar as a rounded image, sets nickname, gender, birthday and login name labels, and
 * clears a label when its value is empty. Cache-only and failed loads just hide the loader and
 * show a message.
 */
package com.evredor.jxmall.activity.mine;

import com.evredor.jxmall.R;
import com.evredor.sdk.Business.ApiOperations;
import com.evredor.sdk.Business.BusinessCallback;
import com.evredor.sdk.Business.MKBaseObject;
import com.evredor.sdk.DataCenter.User.Model.UserInfoResponse;
import com.evredor.sdk.Network.ImageLoaderHelper;
import com.evredor.sdk.util.AppInstallChecker;
import com.evredor.sdk.util.SexUtil;
import com.evredor.sdk.util.ToastUtils;

class MineInfoLoadCallback implements BusinessCallback{
    final MineInfoActivity activity;

    MineInfoLoadCallback(MineInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(MKBaseObject object) {
        activity.hideLoading();

        UserInfoResponse result = (UserInfoResponse)object;
        if (result != null) {
            // A missing or empty image path leaves the avatar view as it was; other fields are
            // still filled.
            if (result.getCustomerInfo().getImage() != null && result.getCustomerInfo().getImage().length() > 0) {
                // Absolute paths are used as they are; relative ones get the API base URL in
                // front, so a path "upload/a.jpg" becomes BASE_URL followed by "upload/a.jpg".
                if (result.getCustomerInfo().getImage().startsWith("http://") || result.getCustomerInfo().getImage().startsWith("https://")) {
                    // The 40dp corner radius is converted to pixels for the current screen
                    // density.
                    ImageLoaderHelper.getInstance().displayRoundedImage(result.getCustomerInfo().getImage(), activity.avatarImage, AppInstallChecker.dip2px(40, activity));
                } else {
                    ImageLoaderHelper.getInstance().displayRoundedImage(ApiOperations.BASE_URL + result.getCustomerInfo().getImage(), activity.avatarImage, AppInstallChecker.dip2px(40, activity));
                }
            }
            if (result.getCustomerInfo().getNickName() != null && result.getCustomerInfo().getNickName().length() > 0) {
                activity.nicknameText.setText(result.getCustomerInfo().getNickName());
            } else {
                // Labels are cleared explicitly so a value left over from an earlier load does not
                // stay on screen.
                activity.nicknameText.setText("");
            }
            // The raw sex code from the response is mapped to a display name before being shown.
            activity.sexText.setText(SexUtil.getSexName(result.getCustomerInfo().getSex()));
            if (result.getCustomerInfo().getBirthday() != null && result.getCustomerInfo().getBirthday().length() > 0) {
                activity.birthText.setText(result.getCustomerInfo().getBirthday());
            } else {
                activity.birthText.setText("");
            }
            activity.userNameText.setText(result.getCustomerInfo().getCustomerName());

        }
    }

    @Override
    public void onCacheLoaded(MKBaseObject object) {
        // A cached response is not shown as profile data here; only its message is displayed.
        activity.hideLoading();
        ToastUtils.show(activity, object.getMessage());
    }

    @Override
    public void onFailure() {
        activity.hideLoading();
        ToastUtils.show(activity, activity.getResources().getString(R.string.http_error));
    }
}
