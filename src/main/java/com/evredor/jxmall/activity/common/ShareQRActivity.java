/*
 * Shows a product share card. bindData reads a ShareDataModel from the shareData extra, loads its
 * image, hides each of the title, description and price views whose text is empty, and fills in
 * the rest. createQrBitmap encodes the share URL into a 120 dp square QR code, drawing set modules
 * black and unset ones white into an ARGB bitmap.
 */
package com.evredor.jxmall.activity.common;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.evredor.jxmall.R;
import com.evredor.sdk.Base.BaseFragmentActivity;
import com.evredor.sdk.DataCenter.Item.Model.ShareDataModel;
import com.evredor.sdk.Network.ImageLoaderHelper;
import com.evredor.sdk.util.AppInstallChecker;

import java.util.Hashtable;

public class ShareQRActivity extends BaseFragmentActivity {

    private ImageView shareImageView;
    private TextView titleView;
    private TextView descView;
    private TextView priceView;
    private ImageView qrView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_share_qr);
        initViews();
        bindData();
	}

    private void bindData() {
        if (getIntent() != null) {
            ShareDataModel shareData = (ShareDataModel) getIntent().getSerializableExtra("shareData");
            if (!TextUtils.isEmpty(shareData.getImageUrl())) {
                ImageLoaderHelper.getInstance().displayImageNoCheck(shareData.getImageUrl(), shareImageView);
            }
            if (TextUtils.isEmpty(shareData.getTitle())) {
                titleView.setVisibility(View.GONE);
            } else {
                titleView.setVisibility(View.VISIBLE);
                titleView.setText(shareData.getTitle());
            }
            if (TextUtils.isEmpty(shareData.getDesc())) {
                descView.setVisibility(View.GONE);
            } else {
                descView.setVisibility(View.VISIBLE);
                descView.setText(shareData.getDesc());
            }
            if (TextUtils.isEmpty(shareData.getPrice())) {
                priceView.setVisibility(View.GONE);
            } else {
                priceView.setVisibility(View.VISIBLE);
                // For example, a price of 9.90 is shown as ￥9.90 扫码购买.
                priceView.setText("￥" + shareData.getPrice() + " 扫码购买");
            }

            // A null bitmap, returned for an empty URL or an encoding error, leaves the QR view
            // without an image.
            Bitmap bitmap = createQrBitmap(shareData.getUrl());
            qrView.setImageBitmap(bitmap);
        }

    }

    private void initViews() {
        shareImageView = (ImageView) findViewById(R.id.share_big_imageview);
        titleView = (TextView) findViewById(R.id.product_title);
        descView = (TextView) findViewById(R.id.desc);
        priceView = (TextView) findViewById(R.id.product_price);
        qrView = (ImageView) findViewById(R.id.product_qr);
    }

    /**
     * Returns null for empty text or when encoding throws WriterException.
     */
    private Bitmap createQrBitmap(String text) {

        int QR_WIDTH = 0;
        int QR_HEIGHT = 0;
        Bitmap bitmap = null;
        try {
            if (TextUtils.isEmpty(text)) {
                return null;
            }
            // Width and height are the same 120 dp converted to pixels for this display, so each
            // matrix cell maps to exactly one pixel.
            QR_WIDTH = AppInstallChecker.dpToPx(120, this);
            QR_HEIGHT = AppInstallChecker.dpToPx(120, this);

            QRCodeWriter writer = new QRCodeWriter();

            // 把输入的文本转为二维码
            writer.encode(text, BarcodeFormat.QR_CODE, QR_WIDTH, QR_HEIGHT);
            Hashtable hints = new Hashtable();
            // The UTF-8 hint makes any non-ASCII characters in the text encode as UTF-8 bytes.
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");

            BitMatrix bitMatrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, QR_WIDTH, QR_HEIGHT, hints);

            // The pixel buffer is row-major with index y * QR_WIDTH + x. For example, with a width
            // of 360, pixel (5, 2) sits at 725.
            int[] pixels = new int[QR_WIDTH * QR_HEIGHT];
            for (int y = 0; y < QR_HEIGHT; y++) {
                for (int x = 0; x < QR_WIDTH; x++) {
                    if (bitMatrix.get(x, y)) {
                        pixels[y * QR_WIDTH + x] = 0xff000000;
                    } else {
                        pixels[y * QR_WIDTH + x] = 0xffffffff;
                    }
                }
            }
            bitmap = Bitmap.createBitmap(QR_WIDTH, QR_HEIGHT, Bitmap.Config.ARGB_8888);
            // The stride equals QR_WIDTH because each row of pixels is exactly one bitmap row.
            bitmap.setPixels(pixels, 0, QR_WIDTH, 0, 0, QR_WIDTH, QR_HEIGHT);

        } catch (WriterException e) {
            // An encoding failure is printed and leaves bitmap null.
            e.printStackTrace();
        }
        return bitmap;
    }

}
