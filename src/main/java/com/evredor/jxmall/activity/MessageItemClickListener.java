/*
 * Opens MessageDetailActivity from MessageActivity whenever an item in the list is tapped. The
 * Intent carries no extras, so the tapped position and id are not passed on.
 */
package com.evredor.jxmall.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class MessageItemClickListener implements AdapterView.OnItemClickListener {

	final MessageActivity activity;

	MessageItemClickListener(MessageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
							long id) {
		Intent intent = new Intent(activity, MessageDetailActivity.class);
		activity.startActivity(intent);
	}

}
