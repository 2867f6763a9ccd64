/*
 * Shows the activity_message_detail layout with a list backed by MessageDetailAdapter. The class
 * is marked deprecated and has no click handling.
 */
package com.evredor.jxmall.activity;

import android.os.Bundle;
import android.widget.ListView;

import com.evredor.jxmall.R;
import com.evredor.jxmall.adapter.MessageDetailAdapter;
import com.evredor.sdk.Base.BaseFragmentActivity;

/**
 * 我的消息
 *
 */
@Deprecated
public class MessageDetailActivity extends BaseFragmentActivity {
	
	private ListView detailList;
	private MessageDetailAdapter detailAdapter;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_message_detail);
		
		// Called after setContentView because the list is found by id in that layout.
		initViews();
	}
	/**
	 * 初始化页面各个UI控件
	 */
	private void initViews() {
		detailList = (ListView) findViewById(R.id.listview_message_detail);
		detailAdapter = new MessageDetailAdapter(this);
		detailList.setAdapter(detailAdapter);
	}

}
