/*
 * Lists a product's comments under five filter tabs. On activity creation it builds the views,
 * binds the tab and image-tap listeners, then requests the first unfiltered page. A tab tap
 * recolours the tabs and requests again, using the tab's tag as the filter type. Each request gets
 * its own CommentRequestCallback, which fills the shared comments list and hands it to the
 * adapter. Only for unfiltered requests does it also rewrite the tab labels with their counts.
 */
package com.evredor.jxmall.fragment.goods;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evredor.jxmall.R;
import com.evredor.jxmall.product.adapter.CommentAdapter;
import com.evredor.sdk.Base.BaseFragment;
import com.evredor.sdk.DataCenter.Item.CommentModel.CommentResponse;
import com.evredor.sdk.DataCenter.Item.Model.ProductAppraiseContent;
import com.evredor.sdk.DataCenter.Item.ProductApi;
import com.lzy.widget.vertical.VerticalRecyclerView;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class ProductCommentFragment extends BaseFragment implements View.OnClickListener {

    //comment category
    private TextView allTab;
    private TextView goodTab;
    private TextView middleTab;
    private TextView badTab;
    private TextView photoTab;

    //comment list
    RelativeLayout emptyLayout;
    /**
     * Package-visible, together with emptyLayout and commentAdapter, so CommentRequestCallback can
     * toggle the empty layout and the list and refresh the adapter.
     */
    VerticalRecyclerView commentList;
    CommentAdapter commentAdapter;

    //request params
    private int pageNumber = 1;
    /**
     * Both paging values are sent with every request and keep their initial values in this class,
     * so each request asks for page 1 of 15 items.
     */
    private int pageSize = 15;
    private String productId = "";

    /**
     * This is the list the adapter is given; the callback clears or appends to it, so it outlives
     * a single request.
     */
    List<ProductAppraiseContent> comments = new ArrayList<>();

    /**
     * Instantiates a new Product comment fragment.
     *
     * @param productId the product id
     */
    public ProductCommentFragment(String productId) {
        this.productId = productId;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_product_comment, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initViews must run before bindListeners, which sets a listener on the commentAdapter
        // created there. The request goes last so its callback finds the views ready.
        initViews();
        bindListeners();
        loadComments(productId, null, true);
    }

    private void bindListeners() {
        allTab.setOnClickListener(this);
        goodTab.setOnClickListener(this);
        middleTab.setOnClickListener(this);
        badTab.setOnClickListener(this);
        photoTab.setOnClickListener(this);
        commentAdapter.setListener(new CommentImageListener(this));
    }

    private void initViews() {
        allTab = (TextView) getView().findViewById(R.id.comment_all);
        goodTab = (TextView) getView().findViewById(R.id.comment_good);
        middleTab = (TextView) getView().findViewById(R.id.comment_middle);
        badTab = (TextView) getView().findViewById(R.id.comment_bad);
        photoTab = (TextView) getView().findViewById(R.id.comment_photo);
        emptyLayout = (RelativeLayout) getView().findViewById(R.id.no_comment_layout);
        commentList = (VerticalRecyclerView) getView().findViewById(R.id.comment_cycler_view);
        commentList.setLayoutManager(new LinearLayoutManager(getActivity()));
        commentAdapter = new CommentAdapter(getActivity());
        commentList.setAdapter(commentAdapter);
        commentList.setHasFixedSize(true);
    }

    /**
     * Each label becomes its fixed text plus the count in parentheses. For example, a response
     * with a good count of 8 gives the good tab its label followed by "(8)".
     */
    void updateTabCounts(CommentResponse response) {
        allTab.setText("全部" + "(" + response.getAllCount() + ")");
        goodTab.setText("好评" + "(" + response.getGoodCount() + ")");
        middleTab.setText("中评" + "(" + response.getMiddleCount() + ")");
        badTab.setText("差评" + "(" + response.getBadCount() + ")");
        photoTab.setText("晒图" + "(" + response.getPicCount() + ")");
    }

    private void loadComments(final String productId, final String type,final Boolean clearList) {
        ProductApi.getComments(productId, type, pageNumber, pageSize, new CommentRequestCallback(this,type,clearList));
    }

    @Override
    public void onClick(View v) {
        resetTabColors();
        // Tab tags must be integer strings: 0 to 4 highlight the all, good, middle, bad or photo
        // tab, and any other integer leaves every tab black. A non-numeric tag throws
        // NumberFormatException. The same string is sent as the request's type.
        highlightTab(Integer.parseInt(v.getTag().toString()));
        loadComments(productId, v.getTag().toString(), true);
    }

    private void resetTabColors(){
        allTab.setTextColor(getResources().getColor(R.color.default_black));
        goodTab.setTextColor(getResources().getColor(R.color.default_black));
        middleTab.setTextColor(getResources().getColor(R.color.default_black));
        badTab.setTextColor(getResources().getColor(R.color.default_black));
        photoTab.setTextColor(getResources().getColor(R.color.default_black));
    }

    private void highlightTab(int position){
        if(position == 0){
            allTab.setTextColor(getResources().getColor(R.color.pub_color));
        }else if(position == 1){
            goodTab.setTextColor(getResources().getColor(R.color.pub_color));
        }else if(position == 2){
            middleTab.setTextColor(getResources().getColor(R.color.pub_color));
        }else if(position == 3){
            badTab.setTextColor(getResources().getColor(R.color.pub_color));
        }else if(position == 4){
            photoTab.setTextColor(getResources().getColor(R.color.pub_color));
        }
    }
}
