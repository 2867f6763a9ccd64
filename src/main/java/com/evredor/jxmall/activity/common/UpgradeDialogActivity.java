/*
 * Shows an app update prompt as a dialog-styled activity. start passes a NewAppVersionEntity in
 * the newAppVersionEntity extra. onCreate sizes the window to 90% of the display width at 0.95
 * alpha, and populateViews fills in the version name, size and description. When compulsionPush is
 * 2 the cancel button is disabled, and because back presses and outside touches are ignored, only
 * the update button can act. That button hands downloadUrl and compulsionPush to ApkDownloader.
 */
package com.evredor.jxmall.activity.common;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.evredor.jxmall.R;
import com.evredor.jxmall.utils.ApkDownloader;
import com.evredor.sdk.DataCenter.APP.Model.NewAppVersionEntity;

import java.text.DecimalFormat;

/**
 * <p>
 * App版本更新对话框
 *
 */
public class UpgradeDialogActivity extends Activity implements View.OnClickListener {

    /**
     * Stays null when no entity arrived, in which case startDownload does nothing.
     */
    private String downloadUrl;
    /**
     * The value 2 marks a forced update; any other value leaves the cancel button usable.
     */
    private String compulsionPush;

    public static void start(Activity context, NewAppVersionEntity versionEntity) {
        Intent intent = new Intent(context, UpgradeDialogActivity.class);
        intent.putExtra("newAppVersionEntity", versionEntity);
        context.startActivity(intent);
    }
    
	@Override
    protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.upgrade_appversion_dialog_layout);
        Display defaultDisplay = getWindowManager().getDefaultDisplay();

        WindowManager.LayoutParams attributes = getWindow().getAttributes();

        // 设置宽度
        attributes.width = (int) (defaultDisplay.getWidth() * 0.9);
        // 设置透明度
        attributes.alpha = 0.95f;
        getWindow().setAttributes(attributes);

        // 禁止点击页面其他区域
        setFinishOnTouchOutside(false);
        populateViews();
	}

	public void populateViews() {

        String versionMsg;
        String versionSize;
        String name;

        Intent intent = getIntent();
        NewAppVersionEntity versionEntity = null;
        if (intent != null) {
            versionEntity = (NewAppVersionEntity) intent.getSerializableExtra("newAppVersionEntity");
        }

        if(versionEntity!=null){
            compulsionPush = versionEntity.getIsCompulsionPush();
            downloadUrl = versionEntity.getDownloadUrl();
            int versionCode = versionEntity.getVersionCode();
            versionSize = versionEntity.getAppSize();
            versionMsg = versionEntity.getVersionDesc();
            name = getString(R.string.versionName)+" "+versionEntity.getVersionNum()+"   "+getString(R.string.versionCode)+versionCode;
        }else{
            // With no entity, every text falls back to the no-data string and the update is
            // treated as forced.
            versionMsg = versionSize = name = getString(R.string.fansNoData);
            name = getString(R.string.versionName)+" "+name+"   "+getString(R.string.versionCode)+versionMsg;
            compulsionPush="2";
        }
        setVersionNum(name);
        setAppSize(versionSize);
        setVersionDesc(versionMsg);
        setCancelButtonState(compulsionPush);

        // 立即更新按钮点击事件
        Button okButton = (Button) findViewById(R.id.btn_newVerOk);
        // Only the update button is always wired; setCancelButtonState wires the cancel button
        // only for optional updates.
        okButton.setOnClickListener(this);
	}
    
	@Override
	public void onClick(View v) {

        switch (v.getId()) {

            // 立即更新
            case R.id.btn_newVerOk:
                startDownload(downloadUrl, compulsionPush);
                break;

            // 以后再说，关闭本次更新弹出对话框
            case R.id.btn_newVerCancel:
                finish();
                break;
        }
	}

	void setCancelButtonState(String compulsionPush){
        Button cancelButton = (Button) findViewById(R.id.btn_newVerCancel);

        // 强制更新（不需要启动再说按钮）
        if ("2".equals(compulsionPush)) {
            // A forced update gets a greyed, disabled cancel button with no click listener.
            cancelButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_unable_bg));
            cancelButton.setTextColor(getResources().getColor(R.color.grey_color2));
            cancelButton.setEnabled(false);

        } else { // 非强制更新
            cancelButton.setOnClickListener(this);
        }
	}
	
    /**
     * Back presses are swallowed so they cannot dismiss the dialog.
     */
    @Override
    public void onBackPressed() {

    }
    
	void setVersionDesc(String versionDesc) {
		TextView newVersionMsgTextView = (TextView) findViewById(R.id.tv_newVersionMsg);
        newVersionMsgTextView.setText(versionDesc);
	}
	
	void setAppSize(String versionSize){
		// 更新包大小
        float size = 0;
		try {
			// versionSize is treated as a byte count. A null or unparsable value is caught and
			// leaves size at 0.
			size = Float.valueOf(versionSize);
		}catch(Exception e){
			e.printStackTrace();
		}
        float apkSize = size / 1024 / 1024;
        // Keeps at most two decimals. For example, 5242880 bytes gives 5.0, shown as 5, and
        // 3500000 gives about 3.3379, shown as 3.34.
        DecimalFormat df = new DecimalFormat("##.##");

        TextView newVersionSizeTextView = (TextView) findViewById(R.id.tv_newVersionSize);
        newVersionSizeTextView.setText(getString(R.string.apkSize) + df.format(apkSize)
                + getResources().getString(R.string.apkSizeUnit));
	}
	
	void setVersionNum(String name){
		TextView newVersionNumTextView = (TextView) findViewById(R.id.tv_newVersionNum);
        newVersionNumTextView.setText(name);
	}
	
	void startDownload(String aDownloadUrl,String aCompulsionPush){
		// A null URL, as when no entity arrived, starts no download.
		if(aDownloadUrl != null){
			new ApkDownloader(this).download(aDownloadUrl,aCompulsionPush);
		}
	}
}
