/*
 * Forwards a click on one picture of an evaluation to the adapter's EvaluationListener. It passes
 * the picture's index within the grid and the item position, or does nothing if no listener is
 * set.
 */
package com.evredor.jxmall.evaluation;

import android.view.View;

class PictureClickListener implements View.OnClickListener {

    final EvaluationAdapter adapter;
    final int pictureIndex;
	final int position;

    PictureClickListener(EvaluationAdapter adapter, int pictureIndex, int position) {
		this.adapter = adapter;
		this.pictureIndex = pictureIndex;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		if(adapter.itemClickListener != null){
			adapter.itemClickListener.onPictureClick(v, pictureIndex, position);
		}
	}

}
