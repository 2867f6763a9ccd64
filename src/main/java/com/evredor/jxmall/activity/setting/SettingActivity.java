/*
 * Settings screen with rows for a Wi-Fi toggle, cache clearing, feedback, about and logout.
 * onCreate binds the views, builds the logout confirmation dialog, attaches the click listeners,
 * shows the cache size and creates a Google API client for App Indexing. onStart connects that
 * client and onStop disconnects it. The dialog's confirm button runs logout, which clears product
 * history, calls UserApi.logout, resets the badge count and returns to LoginActivity.
 */
package com.evredor.jxmall.activity.setting;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.google.android.gms.appindexing.Action;
import com.google.android.gms.appindexing.AppIndex;
import com.google.android.gms.appindexing.Thing;
import com.google.android.gms.common.api.GoogleApiClient;
import com.evredor.jxmall.R;
import com.evredor.jxmall.activity.login.LoginActivity;
import com.evredor.jxmall.utils.CacheUtils;
import com.evredor.sdk.Base.BaseFragmentActivity;
import com.evredor.sdk.DataCenter.User.UserApi;
import com.evredor.sdk.Network.ImageLoaderHelper;
import com.evredor.sdk.dataprovider.DataAccessor;
import com.evredor.sdk.util.BadgeUtils;
import com.evredor.sdk.util.PreferenceUtil;

/**
 * Settings screen.
 */
public class SettingActivity extends BaseFragmentActivity {

	private LinearLayout wifiLayout;
	private ToggleButton wifiToggle;

	private LinearLayout clearCacheLayout;
	/**
	 * This label is package-visible so that other classes in the package can update the size it
	 * shows.
	 */
	TextView cacheSizeText;

	private LinearLayout feedbackLayout;

	private LinearLayout aboutLayout;

	private TextView logoutButton;

	/** Dialog asking the user to confirm the logout. */
	Dialog logoutDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting);
		bindViews();
		// This must run after bindViews and before setListeners. It only builds the dialog and
		// does not show it.
		showLogoutDialog();
		setListeners();
		loadCacheSize();

		// The client is built here so that it exists before onStart connects it.
		googleApiClient = new GoogleApiClient.Builder(this).addApi(AppIndex.API)
				.build();
	}
	/** Setup the log out dialog. */
	private void showLogoutDialog() {
		// The null check keeps a single dialog instance even if this method runs again.
		if (logoutDialog == null) {
			logoutDialog = new Dialog(this, R.style.dialog_loaing);
			View view = LayoutInflater.from(this).inflate(
					R.layout.dialog_choose, null);
			TextView tv = (TextView) view.findViewById(R.id.pay_type_label);
			tv.setText("确定要退出吗？");
			logoutDialog.setContentView(view);
			logoutDialog.setCancelable(true);
			logoutDialog.setCanceledOnTouchOutside(true);
			Button btn1 = (Button) logoutDialog.findViewById(R.id.method_one);
			Button btn2 = (Button) logoutDialog.findViewById(R.id.method_two);
			btn1.setOnClickListener(new DismissDialogListener());
			// The first button only dismisses the dialog; the second dismisses it and logs out.
			btn2.setOnClickListener(new LogoutConfirmListener());
		}
	}

	private void setListeners() {
		wifiLayout.setOnClickListener(new SettingPlaceholderClickListener(this));
		clearCacheLayout
				.setOnClickListener(new CacheClearClickListener(this));
		feedbackLayout.setOnClickListener(new FeedbackClickListener(this));
		aboutLayout
				.setOnClickListener(new SettingPlaceholderAltClickListener(this));
		logoutButton.setOnClickListener(new ShowDialogClickListener(this));

		// The initial state comes from the stored wifichecked flag, which is true when unset. It
		// is set before the listener is attached so that this setChecked call does not fire the
		// listener.
		wifiToggle
				.setChecked(PreferenceUtil.getBoolean("wifichecked", true));
		wifiToggle
				.setOnCheckedChangeListener(new WifiCheckedChangeListener(this));
	}

	private void bindViews() {
		wifiLayout = (LinearLayout) findViewById(R.id.linear_wifi);
		wifiToggle = (ToggleButton) findViewById(R.id.toggle_btn_wifi);

		clearCacheLayout = (LinearLayout) findViewById(R.id.linear_clear);
		cacheSizeText = (TextView) findViewById(R.id.tv_clear);

		feedbackLayout = (LinearLayout) findViewById(R.id.linear_feedback);

		aboutLayout = (LinearLayout) findViewById(R.id.linear_about);

		logoutButton = (TextView) findViewById(R.id.logout);
	}

	private void loadCacheSize() {
		// Any exception while reading sizes is printed, and the label keeps its layout text.
		try {
			String cacheSize = CacheUtils
					.getTotalCacheSize(this);
			cacheSizeText.setText(cacheSize);
			ImageLoaderHelper.getInstance()
					.getDiskCacheFileCount();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** Logs out user and returns to login screen. */
	private void logout() {
		DataAccessor.clearProductHistory(this);
		UserApi.logout();
		// The badge count is reset to 0 so that no count from the logged-out session stays
		// visible.
		BadgeUtils.setBadgeCount(this, 0);
		// Go back to login screen.
		Intent intent = new Intent(this, LoginActivity.class);
		// With CLEAR_TOP, if LoginActivity is already in the task, the activities above it are
		// closed, and finish removes this screen as well.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
		finish();
	}

	/** Client used for the App Indexing API. */
	private GoogleApiClient googleApiClient;

	/**
	 * Builds the view action that onStart and onStop report; each call builds it anew from the
	 * same values.
	 */
	public Action buildAppIndexAction() {
		Thing viewObject = new Thing.Builder()
				.setName("Setting Page")
				.setUrl(Uri.parse("http://[ENTER-YOUR-URL-HERE]"))
				.build();
		return new Action.Builder(
				"http://schema.org/ViewAction").setObject(viewObject)
				.setActionStatus("http://schema.org/CompletedActionStatus").build();
	}

	@Override
	public void onStart() {
		super.onStart();

		googleApiClient.connect();
		// Connect comes before start here, and onStop ends the action before disconnecting,
		// mirroring this order.
		AppIndex.AppIndexApi.start(googleApiClient, buildAppIndexAction());
	}

	@Override
	public void onStop() {
		super.onStop();

		AppIndex.AppIndexApi.end(googleApiClient, buildAppIndexAction());
		googleApiClient.disconnect();
	}

	/** Inner class dismisses the dialog asking user for log out confirmation. */
	private class DismissDialogListener implements View.OnClickListener {
		@Override
		public void onClick(View view) {
			logoutDialog.dismiss();
		}
	}

	/** Inner class actually performs the log out. */
	private class LogoutConfirmListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			// The dialog is dismissed before logout finishes this activity, so it is not left
			// attached to a closing screen.
			logoutDialog.dismiss();
			logout();
		}
	}
}
