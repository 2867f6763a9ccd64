/*
 * Handles the submit click for one EvaluateAdapter row. It turns the checked rating into a score,
 * freezes the row in a read-only state and reports the order id, comment, score and position to
 * the adapter's SubmitListener.
 */
package com.evredor.jxmall.evaluation;

import android.text.TextUtils;
import android.view.View;

import com.evredor.jxmall.model.OrderGoodsModel;

class SubmitClickListener implements View.OnClickListener {

	final EvaluateAdapter adapter;
    final EvaluateAdapter.ViewHolder holder;
    final OrderGoodsModel model;
	final int position;

    SubmitClickListener(EvaluateAdapter adapter, EvaluateAdapter.ViewHolder holder, OrderGoodsModel model, int position) {
		this.adapter = adapter;
		this.holder = holder;
		this.model = model;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		// Without a SubmitListener the click changes nothing and the row stays editable.
		if(adapter.submitListener != null){
			// score: 1 = good, 2 = neutral, 3 = bad
			String score = null;
			// If no button is checked, the score stays null and is sent as null.
			if(holder.goodRadio.isChecked()){
				score = "1";
			}
			if(holder.justSosoRadio.isChecked()){
				score = "2";
			}
			if(holder.badRadio.isChecked()){
				score = "3";
			}
			// The typed comment takes the place of the input field. An empty comment hides the
			// text view instead.
			holder.contentText.setVisibility(View.VISIBLE);
			if(!TextUtils.isEmpty(holder.editText.getText().toString())){
				holder.contentText.setText(holder.editText.getText().toString());
			}else{
				holder.contentText.setVisibility(View.GONE);
			}
			holder.editText.setVisibility(View.GONE);
			holder.submitButton.setVisibility(View.GONE);
			// The buttons are made unclickable so that the submitted rating can no longer be
			// changed.
			holder.goodRadio.setClickable(false);
			holder.justSosoRadio.setClickable(false);
			holder.badRadio.setClickable(false);
			// The text is read after the EditText has been hidden. Hiding does not clear it, so
			// the typed comment is still sent.
			adapter.submitListener.onSubmit(model.getOrder_id(), holder.editText.getText().toString(), score, position);
		}
	}

}
