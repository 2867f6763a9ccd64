package com.evredor.sdk.View.indicator.transition;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.evredor.sdk.View.indicator.ScrollIndicatorView;

/**
 * Makes the tab text colouring of a ScrollIndicatorView: the selected tab in one colour
 * resource, the others in another.
 */
public class TransitionBuilder {

    public ScrollIndicatorView.OnTransitionListener create(Context context, int selectedColorId, int unselectedColorId) {
        final int selectedColor = context.getResources().getColor(selectedColorId);
        final int unselectedColor = context.getResources().getColor(unselectedColorId);
        return new ScrollIndicatorView.OnTransitionListener() {
            @Override
            public void onTransition(View tabView, boolean selected) {
                if (tabView instanceof TextView) {
                    ((TextView) tabView).setTextColor(selected ? selectedColor : unselectedColor);
                }
            }
        };
    }
}
