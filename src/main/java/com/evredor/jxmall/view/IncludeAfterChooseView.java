/*
 * Three-slot image strip for attaching up to three photos. It mixes images already uploaded (URLs
 * in imgUrls, tallied by imageCount) with images newly picked through ImagePicker (selImageList).
 * The constructor configures the picker, inflates the layout and attaches click handlers to the
 * add area and to each slot. Those handlers and outside callers change the list, the URLs and the
 * count, then call refreshImages to redraw. refreshImages fills slots from the right, uploaded
 * images before picked ones, and shows the hint text only when both sources are empty. Deleting
 * goes through showDeleteDialog, which leaves the actual removal to RemoveImageClickListener.
 */
package com.evredor.jxmall.view;

import android.app.Activity;
import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evredor.jxmall.R;
import com.evredor.jxmall.utils.GlideImageLoader;
import com.evredor.sdk.Network.ImageLoaderHelper;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.view.CropImageView;

import java.util.ArrayList;

public class IncludeAfterChooseView extends RelativeLayout{
    public static final int NO_SELECTION = -1;
    public static final int REQUEST_PICK_PHOTO = 101;
    public static final int REQUEST_TAKE_PHOTO = 110;
    /**
     * Caps picker selection at three, one image per slot.
     */
    public static final int MAX_IMAGE_COUNT = 3;

    private RelativeLayout chooseLayout;
    private FrameLayout afterFl1;
    private FrameLayout afterFl2;
    private FrameLayout afterFl3;
    private ImageView afterIv1;
    private ImageView afterIv2;
    private ImageView afterIv3;
    private TextView rightText;

    /**
     * Null until setOnItemClickListener is called; this class only stores it and returns it from
     * getListener.
     */
    OnAfterChooseListener listener;
    /**
     * Locally picked images; refreshImages reads only path from each item. A size above three hits
     * the default case and changes no slot.
     */
    ArrayList<ImageItem> selImageList = new ArrayList<>();
    /**
     * Uploaded image URLs by position. setImageUrl1..3 write into whichever array is current, so
     * an array set through setImgUrls needs at least three entries. In the mixed cases
     * refreshImages treats null or empty entries as gaps and skips them.
     */
    String[] imgUrls = {"","","",};
    /**
     * Names parallel to imgUrls; this class only stores and returns them.
     */
    String[] imgNames = {"","","",};
    /**
     * Number of uploaded images for refreshImages to draw. It picks the layout from this value
     * together with the size of selImageList, and values outside 0 to 3 match no branch.
     */
    int imageCount = 0;

    /**
     * Used for inflation, the dialog and image loading. refreshImages casts it to Activity, so the
     * view must be created with an Activity context.
     */
    Context context;

    public IncludeAfterChooseView(Context context) {
        this(context, null);
    }

    public IncludeAfterChooseView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Order matters: initViews has to run before initListeners, which attaches handlers to the
     * views it looks up.
     */
    public IncludeAfterChooseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        initImagePicker();
        initViews();
        initListeners();
    }

    /**
     * 初始化图片选择器
     */
    private void initImagePicker() {
        // The picker comes from getInstance, so these settings apply to every user of that
        // instance. They are applied again each time one of these views is constructed.
        ImagePicker imagePicker = ImagePicker.getInstance();
        // refreshImages later draws picked images through this loader.
        imagePicker.setImageLoader(new GlideImageLoader());//设置图片加载器
        imagePicker.setShowCamera(true);//显示拍照按钮
        imagePicker.setCrop(false);//设置裁剪
        imagePicker.setSaveRectangle(true);//是否按矩形区域保存
        imagePicker.setSelectLimit(MAX_IMAGE_COUNT);//选中数量限制

        imagePicker.setStyle(CropImageView.Style.RECTANGLE);//裁剪框的形状

        imagePicker.setFocusWidth(800);//裁剪宽度
        imagePicker.setFocusHeight(800);//裁剪高度
        imagePicker.setOutPutX(1000);//保存文件的宽度
        imagePicker.setOutPutY(1000);//保存文件的高度
    }

    private void initViews() {
        // attachToRoot true makes the inflated layout a child of this view, which is why
        // findViewById on this finds the slots below.
        LayoutInflater.from(context).inflate(R.layout.include_after_sales_choose_image, this, true);
        chooseLayout = (RelativeLayout) findViewById(R.id.rl_after_choose);
        rightText = (TextView) findViewById(R.id.tv_after_choose);
        afterFl1 = (FrameLayout) findViewById(R.id.after_fl1);
        afterFl2 = (FrameLayout) findViewById(R.id.after_fl2);
        afterFl3 = (FrameLayout) findViewById(R.id.after_fl3);
        afterIv1 = (ImageView) findViewById(R.id.after_iv1);
        afterIv2 = (ImageView) findViewById(R.id.after_iv2);
        afterIv3 = (ImageView) findViewById(R.id.after_iv3);
    }

    private void initListeners() {
        // Each handler receives this view rather than a slot index; the add area and each of the
        // three slots get their own class.
        chooseLayout.setOnClickListener(new AddImageClickListener(this));
        afterFl1.setOnClickListener(new FirstButtonClickListener(this));
        afterFl2.setOnClickListener(new SecondButtonClickListener(this));
        afterFl3.setOnClickListener(new ThirdButtonClickListener(this));
    }

    /**
     * Sets slot visibility and starts image loads for the current mix of picked and uploaded
     * images. Images fill from the right: uploaded URLs load through ImageLoaderHelper first, and
     * picked paths load through the picker's loader last. Example: with imageCount 1 and one
     * picked image, slot 1 is hidden, slot 2 loads imgUrls[0] and slot 3 shows
     * selImageList.get(0).path.
     */
    public void refreshImages() {
        // A null or empty list takes the else branch, where only uploaded images are drawn.
        if (selImageList != null && selImageList.size() > 0) {
            switch (selImageList.size()) {
                // Three picked images fill every slot from the list; imageCount is not consulted
                // here.
                case 3:
                    rightText.setVisibility(View.GONE);
                    afterFl1.setVisibility(View.VISIBLE);
                    afterFl2.setVisibility(View.VISIBLE);
                    afterFl3.setVisibility(View.VISIBLE);
                    ImagePicker.getInstance().getImageLoader().displayImage((Activity) context, selImageList.get(0).path,
                            afterIv1, 0, 0);
                    ImagePicker.getInstance().getImageLoader().displayImage((Activity) context, selImageList.get(1).path,
                            afterIv2, 0, 0);
                    ImagePicker.getInstance().getImageLoader().displayImage((Activity) context, selImageList.get(2).path,
                            afterIv3, 0, 0);
                    break;
                case 2:
                    rightText.setVisibility(View.GONE);
                    // One uploaded image goes in slot 1, before the two picked ones in slots 2 and
                    // 3. Slot 1 is left as it was if imgUrls[0] is null or empty.
                    if (imageCount == 1) {
                        if (imgUrls[0] != null && imgUrls[0].length() > 0) {
                            afterFl1.setVisibility(View.VISIBLE);
                            ImageLoaderHelper.getInstance().loadImageIfWifi(imgUrls[0], afterIv1);
                        }
                        afterFl2.setVisibility(View.VISIBLE);
                        ImagePicker.getInstance().getImageLoader().displayImage((Activity) context, selImageList.get(0).path,
                                afterIv2, 0, 0);
                        afterFl3.setVisibility(View.VISIBLE);
                        ImagePicker.getInstance().getImageLoader().displayImage((Activity) context, selImageList.get(1).path,
                                afterIv3, 0, 0);
                    } else if (imageCount == 0) {
                        // With no uploads, the two picked images take slots 2 and 3 and slot 1 is
                        // hidden.
                        afterFl2.setVisibility(View.VISIBLE);
                        ImagePicker.getInstance().getImageLoader().displayImage((Activity) context, selImageList.get(0).path,
                                afterIv2, 0, 0);
                        afterFl3.setVisibility(View.VISIBLE);
                        ImagePicker.getInstance().getImageLoader().displayImage((Activity) context, selImageList.get(1).path,
                                afterIv3, 0, 0);
                        afterFl1.setVisibility(View.GONE);
                    }
                    break;
                case 1:
                    rightText.setVisibility(View.GONE);
                    // Two uploads fill slots 1 and 2 with the first two non-empty URLs in order,
                    // and the single picked image takes slot 3. Example: with imgUrls[1] empty,
                    // imgUrls[0] goes to slot 1 and imgUrls[2] goes to slot 2.
                    if (imageCount == 2) {
                        if (imgUrls[0] != null && imgUrls[0].length() > 0) {
                            afterFl1.setVisibility(View.VISIBLE);
                            ImageLoaderHelper.getInstance().loadImageIfWifi(imgUrls[0], afterIv1);
                            if (imgUrls[1] != null && imgUrls[1].length() > 0) {
                                afterFl2.setVisibility(View.VISIBLE);
                                ImageLoaderHelper.getInstance().loadImageIfWifi(imgUrls[1], afterIv2);
                            } else if (imgUrls[2] != null && imgUrls[2].length() > 0) {
                                afterFl2.setVisibility(View.VISIBLE);
                                ImageLoaderHelper.getInstance().loadImageIfWifi(imgUrls[2], afterIv2);
                            }
                            afterFl3.setVisibility(View.VISIBLE);
                            ImagePicker.getInstance().getImageLoader().displayImage((Activity) context, selImageList.get(0).path,
                                    afterIv3, 0, 0);
                        } else if (imgUrls[1] != null && imgUrls[1].length() > 0) {
                            afterFl1.setVisibility(View.VISIBLE);
                            ImageLoaderHelper.getInstance().loadImageIfWifi(imgUrls[1], afterIv1);
                            if (imgUrls[2] != null && imgUrls[2].length() > 0) {
                                afterFl2.setVisibility(View.VISIBLE);
                                ImageLoaderHelper.getInstance().loadImageIfWifi(imgUrls[2], afterIv2);
                                afterFl3.setVisibility(View.VISIBLE);
                                ImagePicker.getInstance().getImageLoader().displayImage((Activity) context, selImageList.get(0).path,
                                        afterIv3, 0, 0);
                            }
                        }
                    } else if (imageCount == 1) {
                        // One upload and one pick: slot 1 is hidden, imgUrls[0] goes to slot 2 and
                        // the picked image goes to slot 3.
                        afterFl1.setVisibility(View.GONE);
                        if (imgUrls[0] != null && imgUrls[0].length() > 0) {
                            afterFl2.setVisibility(View.VISIBLE);
                            ImageLoaderHelper.getInstance().loadImageIfWifi(imgUrls[0], afterIv2);
                        }
                        afterFl3.setVisibility(View.VISIBLE);
                        ImagePicker.getInstance().getImageLoader().displayImage((Activity) context, selImageList.get(0).path,
                                afterIv3, 0, 0);
                    } else if (imageCount == 0) {
                        // A lone picked image sits in the rightmost slot.
                        afterFl1.setVisibility(View.GONE);
                        afterFl2.setVisibility(View.GONE);
                        afterFl3.setVisibility(View.VISIBLE);
                        ImagePicker.getInstance().getImageLoader().displayImage((Activity) context, selImageList.get(0).path,
                                afterIv3, 0, 0);
                    }
                    break;
                case 0:
                    if (imageCount == 0) {
                        rightText.setVisibility(View.VISIBLE);
                        afterFl1.setVisibility(View.GONE);
                        afterFl2.setVisibility(View.GONE);
                        afterFl3.setVisibility(View.GONE);
                    } else if (imageCount == 1) {
                        rightText.setVisibility(View.GONE);
                        rightText.setVisibility(View.GONE);
                        afterFl3.setVisibility(View.VISIBLE);
                        ImageLoaderHelper.getInstance().loadImageIfWifi(imgUrls[0], afterIv3);
                        afterFl2.setVisibility(View.GONE);
                        afterFl1.setVisibility(View.GONE);
                    } else if (imageCount == 2) {
                        rightText.setVisibility(View.GONE);
                        afterFl2.setVisibility(View.VISIBLE);
                        ImageLoaderHelper.getInstance().loadImageIfWifi(imgUrls[0], afterIv2);
                        afterFl3.setVisibility(View.VISIBLE);
                        ImageLoaderHelper.getInstance().loadImageIfWifi(imgUrls[1], afterIv3);
                        afterFl1.setVisibility(View.GONE);
                    } else if (imageCount == 3) {
                        rightText.setVisibility(View.GONE);
                        afterFl1.setVisibility(View.VISIBLE);
                        ImageLoaderHelper.getInstance().loadImageIfWifi(imgUrls[0], afterIv1);
                        afterFl2.setVisibility(View.VISIBLE);
                        ImageLoaderHelper.getInstance().loadImageIfWifi(imgUrls[1], afterIv2);
                        afterFl3.setVisibility(View.VISIBLE);
                        ImageLoaderHelper.getInstance().loadImageIfWifi(imgUrls[2], afterIv3);
                    }
                    break;

                default:
                    break;
            }
        } else {
            // Uploads only: slots show from the right, taking imgUrls[0], [1] and [2] in order
            // with no empty check. Zero uploads hide all slots and show the hint text instead.
            if (imageCount == 0) {
                rightText.setVisibility(View.VISIBLE);
                afterFl1.setVisibility(View.GONE);
                afterFl2.setVisibility(View.GONE);
                afterFl3.setVisibility(View.GONE);
            } else if (imageCount == 1) {
                rightText.setVisibility(View.GONE);
                afterFl3.setVisibility(View.VISIBLE);
                ImageLoaderHelper.getInstance().loadImageIfWifi(imgUrls[0], afterIv3);
                afterFl2.setVisibility(View.GONE);
                afterFl1.setVisibility(View.GONE);
            } else if (imageCount == 2) {
                rightText.setVisibility(View.GONE);
                afterFl2.setVisibility(View.VISIBLE);
                ImageLoaderHelper.getInstance().loadImageIfWifi(imgUrls[0], afterIv2);
                afterFl3.setVisibility(View.VISIBLE);
                ImageLoaderHelper.getInstance().loadImageIfWifi(imgUrls[1], afterIv3);
                afterFl1.setVisibility(View.GONE);
            } else if (imageCount == 3) {
                rightText.setVisibility(View.GONE);
                afterFl1.setVisibility(View.VISIBLE);
                ImageLoaderHelper.getInstance().loadImageIfWifi(imgUrls[0], afterIv1);
                afterFl2.setVisibility(View.VISIBLE);
                ImageLoaderHelper.getInstance().loadImageIfWifi(imgUrls[1], afterIv2);
                afterFl3.setVisibility(View.VISIBLE);
                ImageLoaderHelper.getInstance().loadImageIfWifi(imgUrls[2], afterIv3);
            }
        }
    }

    /**
     * Asks for confirmation before deleting, and Cancel only closes the dialog. On OK, this view
     * and the selection, count and action arguments go unchanged to RemoveImageClickListener,
     * which does the removal.
     */
    public void showDeleteDialog(int selection, int count, int action) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("提示");
        builder.setMessage("要删除这张照片吗？");
        builder.setNegativeButton("取消", null);
        builder.setPositiveButton("确定", new RemoveImageClickListener(this, action, selection, count));
        builder.show();
    }

    /**
     * Sets the text of the view that refreshImages shows only when there are no images.
     */
    public void setRightText(String rightText) {
        this.rightText.setText(rightText);
    }

    public OnAfterChooseListener getListener() {
        return listener;
    }

    public void setOnItemClickListener(OnAfterChooseListener listener) {
        this.listener = listener;
    }

    /**
     * Callbacks for an outside owner; this class stores the implementation but never calls these
     * methods itself.
     */
    public interface OnAfterChooseListener {
        void onItemAdd();
        void onItemDelete();
        void onItemChanged();
        void onItemPreview();
    }

    /**
     * Returns the live list, so any change a caller makes to it shows on the next refreshImages.
     */
    public ArrayList<ImageItem> getSelImageList() {
        return selImageList;
    }

    /**
     * Replaces the list reference without redrawing; call refreshImages afterwards.
     */
    public void setSelImageList(ArrayList<ImageItem> selImageList) {
        this.selImageList = selImageList;
    }

    public FrameLayout getAfterFl1() {
        return afterFl1;
    }

    /**
     * The setAfter_* setters only swap the stored reference. The replacement is not added to the
     * layout, and the click handlers from initListeners stay on the original views.
     */
    public void setAfter_fl1(FrameLayout afterFl1) {
        this.afterFl1 = afterFl1;
    }

    public FrameLayout getAfterFl2() {
        return afterFl2;
    }

    public void setAfter_fl2(FrameLayout afterFl2) {
        this.afterFl2 = afterFl2;
    }

    public FrameLayout getAfterFl3() {
        return afterFl3;
    }

    public void setAfter_fl3(FrameLayout afterFl3) {
        this.afterFl3 = afterFl3;
    }

    public ImageView getAfterIv1() {
        return afterIv1;
    }

    public void setAfter_iv1(ImageView afterIv1) {
        this.afterIv1 = afterIv1;
    }

    public ImageView getAfterIv2() {
        return afterIv2;
    }

    public void setAfter_iv2(ImageView afterIv2) {
        this.afterIv2 = afterIv2;
    }

    public ImageView getAfterIv3() {
        return afterIv3;
    }

    public void setAfter_iv3(ImageView afterIv3) {
        this.afterIv3 = afterIv3;
    }

    public TextView getTvAfterChoose() {
        return rightText;
    }

    /**
     * Replaces the view that setRightText and refreshImages use; the original text view stays in
     * the layout.
     */
    public void setTv_after_choose(TextView tv_after_choose) {
        this.rightText = tv_after_choose;
    }

    public String[] getImgUrls() {
        return imgUrls;
    }

    /**
     * Replaces the array outright; refreshImages reads indexes 0 to 2 from it.
     */
    public void setImgUrls(String[] imgUrls) {
        this.imgUrls = imgUrls;
    }

    public void setImageUrl1(String url) {
        this.imgUrls[0] = url;
    }

    public void setImageUrl2(String url) {
        this.imgUrls[1] = url;
    }

    public void setImageUrl3(String url) {
        this.imgUrls[2] = url;
    }

    public String[] getImgNames() {
        return imgNames;
    }

    public void setImgNames(String[] imgNames) {
        this.imgNames = imgNames;
    }

    public void setImageName1(String name) {
        this.imgNames[0] = name;
    }

    public void setImageName2(String name) {
        this.imgNames[1] = name;
    }

    public void setImageName3(String name) {
        this.imgNames[2] = name;
    }

    public int getImageCount() {
        return imageCount;
    }

    /**
     * No range check; refreshImages acts only on 0 to 3.
     */
    public void setImageCount (int count) {
        imageCount = count;
    }
}
