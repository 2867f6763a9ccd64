/*
 * Builds its three children in code: a back ImageView pinned left, an 18sp title centred in the
 * bar, and a right TextView that stays GONE until setRightText or setOnRightClickListener shows
 * it. The bar itself handles both children's clicks. For the left image it tries, in order, a
 * plain View.OnClickListener, then OnLeftClickListener, then finishing the hosting Activity; the
 * first present wins and the rest are skipped. The right text only reports to
 * OnRightClickListener.
 */
package com.evredor.sdk.View;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.res.R;

/**
 * A screen's title bar: a back image on the left, the title in the middle, an optional text
 * action on the right. Without a left listener, the back image closes the screen.
 */
public class TitleBar extends RelativeLayout implements View.OnClickListener {

    private final ImageView leftView;
    private final TextView titleView;
    private final TextView rightView;
    private View.OnClickListener leftViewClickListener;
    private OnLeftClickListener onLeftClickListener;
    private OnRightClickListener onRightClickListener;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 12dp in pixels, the padding of both side views; the bar's minimum height is four times
        // it, 48dp.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        setMinimumHeight(padding * 4);

        leftView = new ImageView(context);
        // The default back image comes from the shared resource module; setLeftImage replaces it.
        leftView.setImageResource(R.drawable.back);
        leftView.setPadding(padding, padding, padding, padding);
        LayoutParams leftParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        leftParams.addRule(ALIGN_PARENT_LEFT);
        leftParams.addRule(CENTER_VERTICAL);
        addView(leftView, leftParams);

        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        titleView.setGravity(Gravity.CENTER);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Centred on the whole bar, not the space between the side views, so a long title can run
        // under them.
        titleParams.addRule(CENTER_IN_PARENT);
        addView(titleView, titleParams);

        rightView = new TextView(context);
        rightView.setGravity(Gravity.CENTER);
        rightView.setPadding(padding, padding, padding, padding);
        rightView.setVisibility(GONE);
        LayoutParams rightParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        rightParams.addRule(ALIGN_PARENT_RIGHT);
        rightParams.addRule(CENTER_VERTICAL);
        addView(rightView, rightParams);

        leftView.setOnClickListener(this);
        rightView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == leftView) {
            // When the context is not itself an Activity, such as a wrapper around one, a tap with
            // no listener does nothing.
            if (leftViewClickListener != null) {
                leftViewClickListener.onClick(v);
            } else if (onLeftClickListener != null) {
                onLeftClickListener.onLeftClick();
            } else if (getContext() instanceof Activity) {
                ((Activity) getContext()).finish();
            }
        } else if (v == rightView && onRightClickListener != null) {
            // A tap on the right text with no listener does nothing.
            onRightClickListener.onRightClick();
        }
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setLeftImage(int resId) {
        leftView.setImageResource(resId);
    }

    public void setRightText(String text) {
        // Setting text also shows the view; getRightView gives the handle to hide it again.
        rightView.setText(text);
        rightView.setVisibility(VISIBLE);
    }

    public View getRightView() {
        return rightView;
    }

    /**
     * This listener takes precedence over setOnLeftClickListener; passing null falls back to it.
     */
    public void setLeftViewClickListern(View.OnClickListener listener) {
        leftViewClickListener = listener;
    }

    public void setOnLeftClickListener(OnLeftClickListener listener) {
        onLeftClickListener = listener;
    }

    public void setOnRightClickListener(OnRightClickListener listener) {
        // Registering also shows the right view even if no text was set, leaving an empty padded
        // tap target.
        onRightClickListener = listener;
        rightView.setVisibility(VISIBLE);
    }

    public interface OnLeftClickListener {
        void onLeftClick();
    }

    public interface OnRightClickListener {
        void onRightClick();
    }
}
