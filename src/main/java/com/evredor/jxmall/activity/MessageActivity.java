/*
 * Shows a list backed by MessageAdapter and attaches a MessageItemClickListener to its items. The
 * class is marked deprecated.
 */
package com.evredor.jxmall.activity;

import android.os.Bundle;
import android.widget.ListView;

import com.evredor.jxmall.R;
import com.evredor.jxmall.adapter.MessageAdapter;
import com.evredor.sdk.Base.BaseFragmentActivity;

/**
 * 消息页
 *
 */
@Deprecated
public class MessageActivity extends BaseFragmentActivity {
	
	private ListView messageList;
	/**
	 * Created once in initViews and set as the list's adapter.
	 */
	private MessageAdapter messageAdapter;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_message);
		
		// Must run before bindItemListener, which uses the messageList assigned here.
		initViews();
		
		bindItemListener();
	}
	
	private void bindItemListener() {
		messageList.setOnItemClickListener(new MessageItemClickListener(this));
	}

	
	/**
	 * 初始化页面各个UI控件
	 */
	private void initViews() {
		messageList = (ListView) findViewById(R.id.listview_message);
		
		messageAdapter = new MessageAdapter(this);
		
		messageList.setAdapter(messageAdapter);
	}
}
