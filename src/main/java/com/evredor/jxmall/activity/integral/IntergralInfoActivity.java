/*
 * Paged, pull-to-refresh list of the user's integral records. pageNumber is the state shared with
 * the helper classes. loadIntegrals requests that page; InfoDataCallback appends the result when
 * the page is above 1 and then increments pageNumber; InfoRefreshHandler puts it back to 1;
 * InfoLoadMoreListener requests it unchanged. ptrFrame ties these together, and the callback ends
 * its refresh and load-more states once each request finishes.
 */
package com.evredor.jxmall.activity.integral;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.evredor.jxmall.R;
import com.evredor.sdk.Base.BaseFragmentActivity;
import com.evredor.sdk.DataCenter.User.Model.IntegralModel;
import com.evredor.sdk.DataCenter.User.UserApi;

public class IntergralInfoActivity extends BaseFragmentActivity {
    private RecyclerView recyclerView;
    IntegralInfoAdapter adapter;
    private com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF ptrHeader;
    /**
     * Holds the page the next request asks for. After page n loads successfully it holds n + 1.
     */
    int pageNumber = 1;
    private int pageIndex;
    private int pageSize = 20;
    /**
     * Holds the rows of every page loaded since the last reset. It starts empty, so getItemCount
     * returns 0 until the first response.
     */
    IntegralModel[] integrals = new IntegralModel[0];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_integral_info);
        initViews();
        loadIntegrals(true);
    }

    /**
     * Package-visible because InfoDataCallback ends the refresh and load-more states on it.
     */
    PtrClassicFrameLayout ptrFrame;

    private void initViews() {
        recyclerView = (RecyclerView) findViewById(R.id.rcv_payment_detail1);
        ptrFrame = (PtrClassicFrameLayout) findViewById(R.id.ptr_framelayout_pull);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new IntegralInfoAdapter();
        recyclerView.setAdapter(adapter);
        recyclerView.setHasFixedSize(true);
        // A pull-down resets the list to page 1 through InfoRefreshHandler.
        ptrFrame.setPtrHandler(new InfoRefreshHandler(this));
        // Reaching the end of the list asks for the next page through InfoLoadMoreListener.
        ptrFrame.setOnLoadMoreListener(new InfoLoadMoreListener(this));
    }

    /**
     * true resets to page 1, so the callback replaces the rows; false requests pageNumber as the
     * last success left it. For example, after two successful pages pageNumber is 3, so load-more
     * requests page 3 and the rows are appended.
     */
    final void loadIntegrals(boolean isLoadMore) {
        if (isLoadMore) {
            pageNumber = 1;
        }
        this.showLoading(false);
        // Each request gets its own callback, which writes into this activity's fields when it
        // finishes.
        UserApi.fetchIntegralDetail(pageNumber, pageSize, new InfoDataCallback(this));
    }

    class IntegralInfoAdapter extends RecyclerView.Adapter {

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            IntegralInfoViewHolder intergralViewHolder = (IntegralInfoViewHolder)holder;
            bindItem(intergralViewHolder, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            IntegralInfoViewHolder holder = inflateViewHolder(parent,viewType);
            return holder;
        }

        @Override
        public int getItemCount() {
            // Gives 0 for a null or empty array; otherwise the array length, which grows as pages
            // are appended.
            return integrals != null && integrals.length > 0 ? integrals.length : 0;
        }

        public void bindItem(IntegralInfoViewHolder holder, int position) {
            IntegralModel integralModel = integrals[position];
            if(integralModel != null){
                // Types "21", "22" and "23" get a minus sign and the sub-title colour; all others
                // get a plus sign and pub_color. For example, type "21" with count 10 shows "-
                // 10".
                if(integralModel.getIntergralType().equals("21")||integralModel.getIntergralType().equals("22")||integralModel.getIntergralType().equals("23")){
                    holder.integralView.setTextColor(getResources().getColor(R.color.pub_item_sub_title_color));
                    holder.integralView.setText("- "+integralModel.getIntergralCount());
                }else{
                    holder.integralView.setTextColor(getResources().getColor(R.color.pub_color));
                    holder.integralView.setText("+ "+integralModel.getIntergralCount());
                }
                holder.titleView.setText(integralModel.getTypeName());
                holder.dateView.setText(integralModel.getOpeTime());
            }
        }

        public IntegralInfoViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
            // Reuses the item layout of the single-page list, so both screens show rows the same
            // way.
            IntegralInfoViewHolder viewHolder = new IntegralInfoViewHolder(LayoutInflater.from(IntergralInfoActivity.this).inflate(R.layout.item_payment_detail, parent, false));
            return viewHolder;
        }
    }

    class IntegralInfoViewHolder extends RecyclerView.ViewHolder {
        private TextView titleView;
        private TextView dateView;
        private TextView integralView;

        public IntegralInfoViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.tv_title);
            dateView = (TextView) itemView.findViewById(R.id.tv_date);
            integralView = (TextView) itemView.findViewById(R.id.tv_integral);
        }
    }
}
