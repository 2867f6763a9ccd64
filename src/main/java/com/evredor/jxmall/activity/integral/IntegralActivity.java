/*
 * Shows the first page of the user's integral records and opens the paged detail screen when the
 * payment row is tapped. onCreate builds the list and binds the click, then requests page 1 with
 * 20 records. IntegralDataCallback stores the response in integrals and notifies the adapter. The
 * inner adapter and view holder read that array and the activity's resources directly on every
 * bind.
 */
package com.evredor.jxmall.activity.integral;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evredor.jxmall.R;
import com.evredor.sdk.Base.BaseFragmentActivity;
import com.evredor.sdk.DataCenter.User.Model.IntegralModel;
import com.evredor.sdk.DataCenter.User.UserApi;

public class IntegralActivity extends BaseFragmentActivity {

    private RelativeLayout paymentLayout;
    private RecyclerView recyclerView;
    /**
     * Package-visible so that IntegralDataCallback can call notifyDataSetChanged after replacing
     * integrals.
     */
    IntegralAdapter adapter;
    /**
     * Starts as an empty array, so the list shows no rows until the first response arrives.
     */
    IntegralModel[] integrals = new IntegralModel[0];
    /**
     * Never changes in this class, so only the first 20 records are ever requested here.
     */
    private int pageIndex = 1;
    private int pageSize = 20;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_integral);
        initViews();
        bindListeners();
        // Runs after initViews because the callback uses the adapter, which must already exist.
        loadIntegrals();
    }

    private void loadIntegrals() {
        this.showLoading(false);
        UserApi.fetchIntegralDetail(pageIndex, pageSize, new IntegralDataCallback(this));
    }

    private void bindListeners() {
        // Tapping the payment row opens IntergralInfoActivity through OpenInfoClickListener.
        paymentLayout.setOnClickListener(new OpenInfoClickListener(IntegralActivity.this));
    }

    private void initViews() {
        paymentLayout = (RelativeLayout) findViewById(R.id.rl_payment_detail);
        recyclerView = (RecyclerView) findViewById(R.id.rcv_payment_detail);
        // Tells the RecyclerView that changes to the adapter's content do not change the view's
        // own size.
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new IntegralAdapter();
        recyclerView.setAdapter(adapter);
    }

    class IntegralAdapter extends RecyclerView.Adapter {

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            IntegralViewHolder intergralViewHolder = (IntegralViewHolder)holder;
            bindItem(intergralViewHolder, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            IntegralViewHolder holder = inflateViewHolder(parent,viewType);
            return holder;
        }


        @Override
        public int getItemCount() {
            // Returns 0 when the last response held no list (null) or an empty one; otherwise it
            // returns the array length.
            return integrals != null && integrals.length > 0 ? integrals.length : 0;
        }

        public void bindItem(IntegralViewHolder holder, int position) {
            // position is always below getItemCount. A null entry leaves the holder showing
            // whatever was bound to it before.
            IntegralModel integralModel = integrals[position];
            if(integralModel != null){
                // Type codes "21", "22" and "23" are shown in the sub-title colour with a leading
                // minus; any other type is shown in pub_color with a plus. For example, type "22"
                // with count 50 shows "- 50".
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

        public IntegralViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
            // Passing parent with attachToRoot false applies the parent's layout parameters and
            // leaves attaching to the RecyclerView.
            IntegralViewHolder viewHolder = new IntegralViewHolder(LayoutInflater.from(IntegralActivity.this).inflate(R.layout.item_payment_detail, parent, false));
            return viewHolder;
        }
    }

    class IntegralViewHolder extends RecyclerView.ViewHolder {
        private TextView titleView;
        private TextView dateView;
        private TextView integralView;

        public IntegralViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.tv_title);
            dateView = (TextView) itemView.findViewById(R.id.tv_date);
            integralView = (TextView) itemView.findViewById(R.id.tv_integral);
        }
    }



}
