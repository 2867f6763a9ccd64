/*
 * Handles the results of the paged integral requests made by IntergralInfoActivity and writes them
 * back into that activity's shared state. On success it either replaces the rows (page 1) or
 * appends them to the rows already held, refreshes the adapter, ends the pull-to-refresh and
 * load-more states, and moves pageNumber to the next page. On a cached result or a failure it
 * shows a toast and ends both states, but leaves pageNumber and the rows as they were, so a retry
 * asks for the same page again.
 */
package com.evredor.jxmall.activity.integral;

import com.evredor.jxmall.R;
import com.evredor.sdk.Business.BusinessCallback;
import com.evredor.sdk.Business.MKBaseObject;
import com.evredor.sdk.DataCenter.User.Model.IntegralModel;
import com.evredor.sdk.DataCenter.User.Model.IntegralResponse;
import com.evredor.sdk.util.ToastUtils;

import java.util.Arrays;

class InfoDataCallback implements BusinessCallback {
    final IntergralInfoActivity activity;

    InfoDataCallback(IntergralInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(MKBaseObject object) {
        activity.hideLoading();
        // The cast assumes the integral request always answers with an IntegralResponse.
        IntegralResponse response = (IntegralResponse) object;
        IntegralModel[] list = response.getVipclubIntegralList();
        // a later page is added after the rows already shown
        if (activity.pageNumber > 1) {
            // Arrays.copyOf keeps the old rows at the front and leaves room at the end; for
            // example, 20 rows held and 15 received give an array of 35, and arraycopy then fills
            // indexes 20 to 34.
            IntegralModel[] all = Arrays.copyOf(activity.integrals, activity.integrals.length + list.length);
            System.arraycopy(list, 0, all, activity.integrals.length, list.length);
            list = all;
        }
        activity.integrals = list;
        activity.adapter.notifyDataSetChanged();
        activity.ptrFrame.refreshComplete();
        // pageNumber is compared before it is incremented. For example, after loading page 3 of 3
        // the test is 3 < 3, so no further page is offered; incrementing first would give the
        // wrong answer.
        activity.ptrFrame.loadMoreComplete(activity.pageNumber < response.getTotalPage());
        // Leaves pageNumber on the page the next load-more will request; InfoLoadMoreListener
        // relies on this.
        activity.pageNumber++;
    }

    @Override
    public void onCacheLoaded(MKBaseObject object) {
        activity.hideLoading();
        ToastUtils.show(activity, object.getMessage());
        activity.ptrFrame.refreshComplete();
        // Passing true keeps load-more available after a cached result, so the same page can be
        // requested again.
        activity.ptrFrame.loadMoreComplete(true);
    }

    @Override
    public void onFailure() {
        activity.hideLoading();
        ToastUtils.show(activity, activity.getResources().getString(R.string.http_error));
        activity.ptrFrame.refreshComplete();
        // pageNumber is not advanced here, so the next load-more asks for the page that just
        // failed.
        activity.ptrFrame.loadMoreComplete(true);
    }
}
