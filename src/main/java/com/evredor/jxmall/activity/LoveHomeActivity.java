/*
 * Shows the activity_love_home layout and routes clicks by the string tag of the clicked view. A
 * click can go to the main screen, to ReNewActivity, back, to a web page, or to a goods detail
 * page.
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
 * 爱心页
 *
 */
public class LoveHomeActivity extends BaseFragmentActivity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_love_home);
	}
	
	/**
	 * A view whose tag is null or not a String does nothing. Any string that matches none of the
	 * fixed tags and lacks the "http" prefix is passed to DetailActivity as item_uid.
	 */
	public void onClick(View view) {
		Object tag = view.getTag();

		//按视图的tag决定跳转
		if(tag != null && tag instanceof String){
			if("finish".equals(tag)){
				Intent intent = new Intent(LoveHomeActivity.this,MainActivity.class);
				// FLAG_ACTIVITY_CLEAR_TOP removes any activities above an existing MainActivity in
				// the task.
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
			} else if("switch".equals(tag)){
				startActivity(new Intent(this,ReNewActivity.class));
			}else if("back".equals(tag)){
				finish();
			}else if(((String)tag).startsWith("http")){
				Intent intent = new Intent(this,WebViewActivity.class);
				intent.putExtra("loadType",1);
				intent.putExtra("webActionUrl",(String)tag);
				startActivity(intent);
			}
			else{
				Intent intent = new Intent(LoveHomeActivity.this,DetailActivity.class);
				intent.putExtra("item_uid",(String)tag);
				startActivity(intent);
			}
		}

	}
	
}
