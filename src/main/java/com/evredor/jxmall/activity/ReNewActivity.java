/*
 * Shows the activity_renew layout and routes clicks by the string tag of the clicked view. Its
 * "switch" tag opens LoveHomeActivity, the reverse of the switch on that screen.
 */
package com.evredor.jxmall.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.evredor.jxmall.R;
import com.evredor.jxmall.activity.common.WebViewActivity;
import com.evredor.jxmall.activity.goods.DetailActivity;
import com.evredor.sdk.Base.BaseFragmentActivity;

/**
 * 爱心名片续订
 *
 */
public class ReNewActivity extends BaseFragmentActivity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_renew);
	}

	/**
	 * "finish" returns to MainActivity and "back" closes this screen. A tag starting with "http"
	 * opens in WebViewActivity with loadType 1, and any other string is passed to DetailActivity
	 * as item_uid.
	 */
	public void onClick(View view) {
		Object tag = view.getTag();

		//按视图的tag决定跳转
		if(tag != null && tag instanceof String){
			if("finish".equals(tag)){
				Intent intent = new Intent(ReNewActivity.this,MainActivity.class);
				// FLAG_ACTIVITY_CLEAR_TOP removes any activities above an existing MainActivity in
				// the task.
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
			} else if("switch".equals(tag)){
				startActivity(new Intent(this,LoveHomeActivity.class));
			}else if("back".equals(tag)){
				finish();
				}else if(((String)tag).startsWith("http")){
				Intent intent = new Intent(this,WebViewActivity.class);
				intent.putExtra("loadType",1);
				intent.putExtra("webActionUrl",(String)tag);
				startActivity(intent);
			}
			else{
				Intent intent = new Intent(ReNewActivity.this,DetailActivity.class);
				intent.putExtra("item_uid",(String)tag);
				startActivity(intent);
			}
		}

	}
}
