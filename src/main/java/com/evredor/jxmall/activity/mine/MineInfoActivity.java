/*
 * Profile screen for viewing and editing the user's avatar, nickname, gender and birthday.
 * onCreate reads the cached UserInfoModel, binds the rows to click listeners, requests fresh
 * customer info and configures the shared ImagePicker. Results from the edit screens return
 * through onActivityResult, which updates both the text views and userInfoModel. A picked avatar
 * is shown at once and uploadTask is then started on a new thread; uploadImages posts the files
 * and saveAvatar sends an image id.
 */
package com.evredor.jxmall.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evredor.jxmall.R;
import com.evredor.jxmall.utils.GlideImageLoader;
import com.evredor.sdk.Business.ApiOperations;
import com.evredor.sdk.Base.BaseFragmentActivity;
import com.evredor.sdk.DataCenter.User.Model.UserInfoModel;
import com.evredor.sdk.DataCenter.User.UserApi;
import com.evredor.sdk.Network.ImageLoaderHelper;
import com.evredor.sdk.Network.NetworkClient;
import com.evredor.sdk.util.AppInstallChecker;
import com.evredor.sdk.util.CommonParams;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MineInfoActivity extends BaseFragmentActivity {
    private LinearLayout avatarRow;
    ImageView avatarImage;
    private LinearLayout nicknameRow;
    TextView nicknameText;
    private LinearLayout sexRow;
    TextView sexText;
    private LinearLayout birthRow;
    TextView birthText;
    private LinearLayout addressRow;
    TextView userNameText;
    private LinearLayout safeRow;
    /**
     * This is the cached profile from UserApi and may be null, so each use of it in this class is
     * null-checked.
     */
    UserInfoModel userInfoModel;
    Calendar calendar = Calendar.getInstance();

    /**
     * Holds the images most recently returned by the picker; each result replaces the contents
     * rather than appending.
     */
    ArrayList<ImageItem> selectedImages = new ArrayList<>();
    Handler handler = new ImageUploadHandler(this);
    Runnable uploadTask = new ImageFileRunnable(this);

    /**
     * These request codes tell onActivityResult which child screen is answering; openImagePicker
     * uses REQUEST_PICK_IMAGE.
     */
    public static final int REQUEST_NICKNAME = 100;
    public static final int REQUEST_SEX = 101;
    public static final int REQUEST_BIRTH = 102;
    public static final int REQUEST_PICK_IMAGE = 110;
    public static final int REQUEST_PICK_ITEMS = 111;
    public static final int MAX_SELECT_COUNT = 1;
    public static final int MODE_NONE = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_info);
        // userInfoModel must be read before bindViews, which uses it to show the cached avatar.
        userInfoModel = UserApi.getUserInfoModel();
        bindViews();
        bindClickListeners();
        loadUserInfo();
        // ImagePicker is obtained through getInstance, so these settings apply to any later use of
        // the picker in the process.
        configImagePicker();
    }

    private void configImagePicker() {
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());
        imagePicker.setShowCamera(true);
        imagePicker.setCrop(true);
        imagePicker.setSaveRectangle(false);
        imagePicker.setSelectLimit(MAX_SELECT_COUNT);
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);
        // The crop frame is 800 by 800 and the saved result is 200 by 200, so both are square,
        // like the rectangle style.
        imagePicker.setFocusWidth(800);
        imagePicker.setFocusHeight(800);
        imagePicker.setOutPutX(200);
        imagePicker.setOutPutY(200);
    }

    private void loadUserInfo() {
        showLoading(false);
        UserApi.fetchCustomerInfo(new MineInfoLoadCallback(this));
    }

    private void bindClickListeners() {
        avatarRow.setOnClickListener(new MineInfoEditClickListener(this));
        nicknameRow.setOnClickListener(new NicknameClickListener(this));
        sexRow.setOnClickListener(new GenderClickListener(this));
        birthRow.setOnClickListener(new BirthdayClickListener(this));
        addressRow.setOnClickListener(new ConsigneeClickListener(this));
    }

    private void bindViews() {
        avatarRow = (LinearLayout) findViewById(R.id.linear_avatar);
        nicknameRow = (LinearLayout) findViewById(R.id.linear_nickname);
        sexRow = (LinearLayout) findViewById(R.id.linear_sex);
        birthRow = (LinearLayout) findViewById(R.id.linear_birth);
        addressRow = (LinearLayout) findViewById(R.id.linear_address);
        safeRow = (LinearLayout) findViewById(R.id.linear_safe);
        avatarImage = (ImageView) findViewById(R.id.img_avatar);
        // Only the avatar is filled from the cached model here; this method leaves the text views
        // empty.
        if (userInfoModel != null) {
            ImageLoaderHelper.getInstance().displayImageNoCheck(userInfoModel.getImage(), avatarImage);
        }
        nicknameText = (TextView) findViewById(R.id.tv_nickname);
        sexText = (TextView) findViewById(R.id.tv_sex);
        birthText = (TextView) findViewById(R.id.tv_birth);
        userNameText = (TextView) findViewById(R.id.tv_user_name);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every branch needs a non-null result intent, so a screen that returns without data
        // changes nothing.
        if (data != null) {
            if (requestCode == REQUEST_NICKNAME) {
                if (resultCode == RESULT_OK) {
                    nicknameText.setText(data.getStringExtra("nickname"));
                    if (userInfoModel != null) {
                        userInfoModel.setNickName(data.getStringExtra("nickname"));
                    }
                }
            } else if (requestCode == REQUEST_SEX) {
                if (resultCode == RESULT_OK) {
                    sexText.setText(data.getStringExtra("sex"));
                    if (userInfoModel != null) {
                        // Gender is mapped to codes: 男 becomes "1", 女 becomes "2", and any other
                        // text clears the code to an empty string.
                        if (data.getStringExtra("sex").equals("男")) {
                            userInfoModel.setSex("1");
                        } else if (data.getStringExtra("sex").equals("女")) {
                            userInfoModel.setSex("2");
                        } else {
                            userInfoModel.setSex("");
                        }
                    }
                }
            } else if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
                if (data != null && requestCode == REQUEST_PICK_IMAGE) {
                    // The picker returns its selection as a serialized ArrayList under
                    // extra_result_items, and that list replaces selectedImages wholesale.
                    ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                    selectedImages.clear();
                    selectedImages.addAll(images);

                    // 显示头像
                    ImageLoaderHelper.getInstance().displayRoundedImage(
                            selectedImages.get(0).path, avatarImage, AppInstallChecker.dpToPx(40, this));

                    // 上传头像
                    showLoading(false);
                    // uploadTask runs off the UI thread, and each avatar pick starts another new
                    // thread with the same Runnable.
                    new Thread(uploadTask).start();
                }
            } else if (resultCode == ImagePicker.RESULT_CODE_BACK && data != null && requestCode == REQUEST_PICK_ITEMS) {
                // Returning from the picker's preview with its back result only resyncs
                // selectedImages; nothing is displayed or uploaded.
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_image_items");
                selectedImages.clear();
                selectedImages.addAll(images);
            }
        }
    }

    /**
     * The limit is set again on the shared ImagePicker just before launch, so this launch allows
     * one image even if the setting has changed since configImagePicker.
     */
    final void openImagePicker() {
        ImagePicker.getInstance().setSelectLimit(MAX_SELECT_COUNT);
        startActivityForResult(new Intent(this, ImageGridActivity.class), REQUEST_PICK_IMAGE);
    }

    /**
     * Sends the name, gender code and birthday in one update, and BirthdaySaveCallback also
     * receives the submitted birthday.
     */
    public void updateUserInfo(String userName, String userSex, final String userBirth) {
        showLoading(false);
        UserApi.updateCustomerInfo(userName, userSex, userBirth, new BirthdaySaveCallback(this, userBirth));
    }

    /**
     * 上传多张图片
     *
     * @param selImageList 选中图片的集合
     */
    void uploadImages(List<File> selImageList) throws Exception {
        showLoading(false);
        HashMap<String, String> params = new HashMap<>();
        params.putAll(CommonParams.getParams());
        List<Map<String, File>> fileParams = new ArrayList<>();

        // Each file gets its own single-entry map under the key imageFile, so two files would give
        // two maps in fileParams.
        for (int i = 0; i < selImageList.size(); i++) {
            Map<String, File> tmpParams = new HashMap<>();
            tmpParams.put("imageFile", selImageList.get(i));
            fileParams.add(tmpParams);
        }

        NetworkClient.getInstance().uploadImages(ApiOperations.UPLOAD_URL,
                params, fileParams, new MineInfoUploadCallback(this));
    }

    /**
     * 更新用户头像
     */
    void saveAvatar(String imgId) {
        // Only the image id is sent to UserApi.uploadHeadImage, not the file itself.
        UserApi.uploadHeadImage(imgId, new MineInfoUpdateCallback(this));
    }
}
