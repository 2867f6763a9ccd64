/*
 * Relays a tap on a review picture to the adapter's listener with the picture index and review
 * row, and does nothing while no listener is set.
 */
package com.evredor.jxmall.product.adapter;

import android.view.View;

class CommentClickListener implements View.OnClickListener {
	final CommentAdapter owner;
	final int position;
	final int row;
	
	CommentClickListener( CommentAdapter owner, int columnPosition, int  rowPosition){
		this.owner = owner;
		this.position = columnPosition;
		this.row = rowPosition;
	}
	    
	@Override
	public void onClick(View v) {
		if(owner.getListener()!=null){
			owner.getListener().onItemClick(v, position, row);
		}
	}

}
