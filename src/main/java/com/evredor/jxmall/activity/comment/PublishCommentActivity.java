/*
 * Builds one comment entry per ordered product plus a single store-rating entry, lets the user
 * attach pictures to each entry through an image picker, then uploads the pictures and submits
 * everything. The order data arrives either as a list of order details with a separate order id,
 * or as a whole order object. SubmitClickListener starts UploadImagesRunnable on a new thread,
 * which calls uploadImages for each entry with pictures. UploadCallback turns each response into a
 * Message for UploadResultHandler, which records names in uploadedImages and calls submitComment
 * once every entry has a record. commentModels, selectedPosition, the four scores and storeParams
 * are package-visible state that CommentItemListener and the upload classes write.
 */
package com.evredor.jxmall.activity.comment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;

import com.evredor.jxmall.R;
import com.evredor.jxmall.publishcomment.PublishCommentAdapter;
import com.evredor.jxmall.utils.GlideImageLoader;
import com.evredor.sdk.Base.BaseFragmentActivity;
import com.evredor.sdk.DataCenter.Item.CommentModel.PublishCommentModel;
import com.evredor.sdk.DataCenter.Item.CommentModel.StoreAppParamModel;
import com.evredor.sdk.DataCenter.Order.Model.OrderDetailModel;
import com.evredor.sdk.DataCenter.Order.Model.OrderModel;
import com.evredor.sdk.DataCenter.User.Model.UserInfoModel;
import com.evredor.sdk.Network.NetworkClient;
import com.evredor.sdk.util.CommonParams;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;
import com.lzy.imagepicker.view.CropImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class PublishCommentActivity extends BaseFragmentActivity {

    Context context;
    private RecyclerView recyclerView;
    PublishCommentAdapter adapter;

    /**
     * Request code for ImageGridActivity; onActivityResult appends picked images only for this
     * code.
     */
    public static final int REQUEST_PICK_IMAGE = 110;
    public static final int REQUEST_CODE_ALT = 111;

    public static final String EXTRA_ORDER_MODEL = "order_model";

    /**
     * Upper bound on pictures per comment entry; handleImageAction subtracts the entry's current
     * count from it.
     */
    public int maxImageCount = 9;

    private Button commitButton;

    private PublishCommentModel tempModel = new PublishCommentModel();
    /**
     * Default five-star scores, matching the "5" strings that loadOrderData puts into storeParams.
     */
    int storeScore = 5, speedScore = 5;
    int descScore = 5, serviceScore = 5;
    private String orderUuid = "";
    /**
     * Index of the comment row whose pictures are being picked or previewed; CommentItemListener
     * sets it.
     */
    int selectedPosition = 0;
    /**
     * Reassigned from the adapter before use in this class and its listeners, so the adapter's
     * list is the one that counts.
     */
    List<PublishCommentModel> commentModels = new ArrayList<PublishCommentModel>();
    /**
     * Holds one entry after loadOrderData finds order details; CommentItemListener updates its
     * scores and submitComment sends it.
     */
    List<StoreAppParamModel> storeParams = new ArrayList<>();

    private UserInfoModel currentUser = com.evredor.sdk.DataCenter.User.UserApi.getUserInfoModel();

    // Uploaded image names per order detail uuid
    Map<String, String> uploadedImages = new HashMap<>();
    /**
     * Both helpers are created while the activity is constructed on the main thread, so
     * uploadHandler uses the main looper and its messages are handled there even when uploads
     * finish elsewhere.
     */
    Runnable uploadRunnable = new UploadImagesRunnable(this);
    Handler uploadHandler = new UploadResultHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_comment);
        // initViews must run first because the image picker setup, the listeners and the order
        // loading all use the adapter it creates.
        initViews();
        initImagePicker();
        setListeners();
        loadOrderData();
    }

    private void loadOrderData(){
        Intent intent = getIntent();
        ArrayList<OrderModel> orders = new ArrayList<OrderModel>();
        orderUuid = intent.getStringExtra("order_id");
        // A non-empty order_id extra means EXTRA_ORDER_MODEL holds a list of order details;
        // otherwise it holds one OrderModel whose uuid becomes orderUuid.
        if(orderUuid != null && orderUuid.length() > 0){
            List<OrderDetailModel> orderDetaails = (ArrayList<OrderDetailModel>) intent.getSerializableExtra(EXTRA_ORDER_MODEL);
            if(orderDetaails != null && orderDetaails.size() > 0) {
                for (int i = 0; i < orderDetaails.size(); i++) {
                    PublishCommentModel commentModel = new PublishCommentModel();
                    commentModel.setProductImageUrl(orderDetaails.get(i).getProductMainImageUrl());
                    commentModel.setOrderDetailUuid(orderDetaails.get(i).getUuid());
                    commentModel.setCustomerName(currentUser.getCustomerName());
                    commentModel.setCustomerUuid(currentUser.getUuid());
                    commentModels.add(commentModel);
                }
                // One store-rating entry per order, created only when there is at least one
                // detail.
                StoreAppParamModel paramModel = new StoreAppParamModel();
                paramModel.setCustomerUuid(currentUser.getUuid());
                paramModel.setOrderMainUuid(orderUuid);
                paramModel.setServiceScore("5");
                paramModel.setSpeedScore("5");
                paramModel.setDescScore("5");
                paramModel.setStoreScore("5");
                storeParams.add(paramModel);
            }
        }else{
            // On this path the detail array may be null or empty, and then no entries are added.
            OrderModel publishModel = (OrderModel) intent.getSerializableExtra(EXTRA_ORDER_MODEL);
            if(publishModel.getDetailList() != null && publishModel.getDetailList().length > 0) {
                for (int i = 0; i < publishModel.getDetailList().length; i++) {
                    PublishCommentModel commentModel = new PublishCommentModel();
                    commentModel.setProductImageUrl(publishModel.getDetailList()[i].getProductMainImageUrl());
                    commentModel.setOrderDetailUuid(publishModel.getDetailList()[i].getUuid());
                    commentModel.setCustomerName(currentUser.getCustomerName());
                    commentModel.setCustomerUuid(currentUser.getUuid());
                    commentModels.add(commentModel);
                }
                orderUuid = publishModel.getUuid();
                StoreAppParamModel paramModel = new StoreAppParamModel();
                paramModel.setCustomerUuid(currentUser.getUuid());
                paramModel.setOrderMainUuid(publishModel.getUuid());
                paramModel.setServiceScore("5");
                paramModel.setSpeedScore("5");
                paramModel.setDescScore("5");
                paramModel.setStoreScore("5");
                storeParams.add(paramModel);
            }
        }
        // Runs on both paths, so the adapter gets the list even when it is empty.
        adapter.setComments(commentModels);
        adapter.notifyDataSetChanged();
    }

    private void initImagePicker() {
        com.lzy.imagepicker.ImagePicker imagePicker = com.lzy.imagepicker.ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());
        imagePicker.setShowCamera(true);
        imagePicker.setCrop(false);
        imagePicker.setSaveRectangle(true);
        // The initial limit comes from the adapter; handleImageAction later narrows it for each
        // entry.
        imagePicker.setSelectLimit(adapter.maxImages);
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);
        imagePicker.setFocusWidth(800);
        imagePicker.setFocusHeight(800);
        imagePicker.setOutPutX(1000);
        imagePicker.setOutPutY(1000);
    }

    private void initViews() {
        this.context = this;

        recyclerView = (RecyclerView) findViewById(R.id.rcv_publish_comment);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        adapter = new PublishCommentAdapter(context);
        recyclerView.setAdapter(adapter);

        commitButton = (Button) findViewById(R.id.btn_commit);
    }

    /**
     * Each file goes in its own map under the form key imageFile, and all are sent in one request
     * with the common parameters; position is passed to UploadCallback so the result can be
     * matched to its comment row.
     */
    void uploadImages(List<File> files, final int position) throws Exception {
        Map<String, String> params = new HashMap<>();
        params.putAll(CommonParams.getParams());
        List<Map<String, File>> pFiles = new ArrayList<>();
        for(int i = 0; i < files.size(); i++){
            Map<String, File> file = new HashMap<String, File>();
            file.put("imageFile", files.get(i));
            pFiles.add(file);
        }

        NetworkClient.getInstance().uploadImages(com.evredor.sdk.Business.ApiOperations.UPLOAD_URL, params, pFiles, new UploadCallback(this, position));
    }

    /**
     * Called from the upload thread when no entry has pictures, or from UploadResultHandler once
     * every entry has an upload record; a JSONException is only printed.
     */
    final void submitComment(){
        try {
            com.evredor.sdk.DataCenter.User.UserApi.addStoreAndProductApp(orderUuid, adapter.getComments(), storeParams, new PublishCallback(this));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void setListeners() {
        adapter.setItemListener(new CommentItemListener(this));

        commitButton.setOnClickListener(new SubmitClickListener(this));
    }

    // -1 opens the image grid, any other value previews that image
    void handleImageAction(int position){
        commentModels = adapter.getComments();

        switch (position){
            case -1:
                // The picker limit is what remains for the selected entry: with 3 images already
                // chosen, 9 − 3 = 6 more can be picked.
                com.lzy.imagepicker.ImagePicker.getInstance().setSelectLimit(maxImageCount - commentModels.get(selectedPosition).getChooseImages().size());
                Intent intent = new Intent(context, ImageGridActivity.class);
                startActivityForResult(intent, REQUEST_PICK_IMAGE);
                break;
            default:
                Intent deleteIntent = new Intent(context, ImagePreviewDelActivity.class);
                // The images are attached only for a valid row; position here is the index of the
                // tapped image, not the row.
                if(selectedPosition >= 0 && selectedPosition < commentModels.size()) {
                    deleteIntent.putExtra("extra_image_items",
                            commentModels.get(selectedPosition).getChooseImages());
                }
                deleteIntent.putExtra("selected_image_position", position);
                // onActivityResult matches request code 101 and replaces the entry's image list
                // with what the preview returns.
                startActivityForResult(deleteIntent, 101);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // selectedPosition still refers to the row set before the picker or preview was opened.
        commentModels = adapter.getComments();
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (intent != null && requestCode == REQUEST_PICK_IMAGE) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) intent.getSerializableExtra("extra_result_items");
                // New picks are added after the images already on the entry.
                commentModels.get(selectedPosition).getChooseImages().addAll(images);
                adapter.notifyDataSetChanged();
            }
        } else if (resultCode == ImagePicker.RESULT_CODE_BACK) {
            if (intent != null && requestCode == 101) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) intent.getSerializableExtra("extra_image_items");
                // The preview returns the list left after deletions, and it replaces the old one.
                commentModels.get(selectedPosition).getChooseImages().clear();
                commentModels.get(selectedPosition).setChooseImages(images);
                adapter.notifyDataSetChanged();
            }
        }
    }

}
