/*
 * Lets the user pick one of three gender options and sends the choice to the server. onCreate
 * reads the current value from the intent, binds the check icons, labels and rows, marks the icon
 * that matches and attaches a separate listener class to each icon and row. Those listeners reach
 * into the package-visible check icons and call updateGender. updateGender shows loading and posts
 * the value through UserApi, with GenderUpdateCallback handling the reply.
 */
package com.evredor.jxmall.activity.setting;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evredor.jxmall.R;
import com.evredor.sdk.Base.BaseFragmentActivity;
import com.evredor.sdk.DataCenter.User.UserApi;

/**
 * Activity used to choose and update user's gender.
 */
public class ChangeGanderActivity extends BaseFragmentActivity {

	/**
	 * Intent extra key for the current gender.
	 */
	public static final String EXTRA_GENDER = "";

	/**
	 * These icons are package-visible so that the listener classes can switch their selected and
	 * unselected backgrounds.
	 */
	ImageView maleCheck;
	ImageView femaleCheck;
	ImageView secretCheck;

	private TextView maleText;
	private TextView femaleText;
	private TextView secretText;

	private LinearLayout maleLine;
	private LinearLayout femaleLine;
	private LinearLayout secretLine;

	private String gender;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_gander);
		// This must run before bindViews, which compares gender against the labels.
		readGenderExtra();
		bindViews();
		setListeners();
	}

	private void readGenderExtra() {
		if (getIntent() != null) {
			gender = getIntent().getStringExtra(EXTRA_GENDER);
		}
	}

	private void bindViews() {
		maleCheck = (ImageView) findViewById(R.id.check_man);
		femaleCheck = (ImageView) findViewById(R.id.check_woman);
		secretCheck = (ImageView) findViewById(R.id.check_secrey);
		maleText = (TextView) findViewById(R.id.tv_man);
		femaleText = (TextView) findViewById(R.id.tv_woman);
		secretText = (TextView) findViewById(R.id.tv_secrey);
		maleLine = (LinearLayout) findViewById(R.id.line_man);
		femaleLine = (LinearLayout) findViewById(R.id.line_woman);
		secretLine = (LinearLayout) findViewById(R.id.line_secrey);
		// The match uses the label text from the layout, so the intent value has to equal one of
		// those strings. If none matches, no icon is marked.
		if (gender.equals(maleText.getText().toString())) {
			maleCheck.setBackground(getResources().getDrawable(
					(R.mipmap.selected)));
		} else if (gender.equals(femaleText.getText().toString())) {
			femaleCheck.setBackground(getResources().getDrawable(
					(R.mipmap.selected)));
		} else if (gender.equals(secretText.getText().toString())) {
			secretCheck.setBackground(getResources().getDrawable(
					(R.mipmap.selected)));
		}
	}

	private void setListeners() {
		maleLine.setOnClickListener(new GenderLineClickListener(this));
		maleCheck.setOnClickListener(new MaleSelectListener(this));
		femaleCheck.setOnClickListener(new FemaleSelectListener(this));
		femaleLine.setOnClickListener(new FemaleSelectAltListener(this));
		secretCheck.setOnClickListener(new OtherSelectListener(this));
		secretLine.setOnClickListener(new OtherSelectAltListener(this));

	}

	/**
	 * Performs update of gender on server.
	 */
	void updateGender(String strGender) {
		showLoading(false);
		// Only the gender argument is filled in; the nickname and the third argument are null.
		UserApi.updateCustomerInfo(null, strGender, null,
				new GenderUpdateCallback(this, strGender));
	}
}
