/*
 * Invoice choice screen. onCreate reads the current invoice, a cart model and a section index from
 * the launching intent. It builds a RecyclerView whose adapter is made from those values, then
 * binds the bottom bar to InvoiceSubmitClickListener. That listener returns the adapter's invoice
 * and the section to the caller. The steps must run in this order: the adapter needs the intent
 * data, and the listener needs bottomLayout found in initViews.
 */
package com.evredor.jxmall.activity.mine;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.evredor.jxmall.R;
import com.evredor.jxmall.invoice.InvoiceAdapter;
import com.evredor.sdk.Base.BaseFragmentActivity;
import com.evredor.sdk.DataCenter.Order.Model.CartManagerModel;
import com.evredor.sdk.DataCenter.Order.Model.InvoiceModel;

/**
 * 我的发票
 */
public class MyInvoiceActivity extends BaseFragmentActivity {
    /**
     * Intent keys shared with callers; EXTRA_INVOICE and EXTRA_SECTION are also written into the
     * result by InvoiceSubmitClickListener.
     */
    public static final String EXTRA_SECTION = "section";
    public static final String EXTRA_INVOICE = "INVOICE";
    public static final String EXTRA_INVOICE_KEY = "invoice_key";
    public static final int REQUEST_INVOICE = 100;


    private RecyclerView invoiceRecyclerView;
    /**
     * Package-visible because the submit listener reads the adapter's company flag and invoice
     * directly.
     */
    InvoiceAdapter invoiceAdapter;
    private CartManagerModel cartManagerModel;

    private CheckBox personCheckBox;
    private CheckBox unitsCheckBox;
    private EditText unitsNameEdit;

    private RelativeLayout bottomLayout;
    private InvoiceModel invoiceModel;
    /**
     * Echoed back unchanged in the result so the caller knows which section the invoice belongs
     * to; 0 when the extra is absent.
     */
    int section = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_invoice);
        readIntentData();
        initViews();
        bindListeners();
    }

    private void bindListeners() {
        bottomLayout.setOnClickListener(new InvoiceSubmitClickListener(this));
    }

    private void readIntentData() {
        if (getIntent() != null) {
            // Either extra may be missing, and then the adapter is built with null for it.
            invoiceModel = (InvoiceModel) getIntent().getSerializableExtra(EXTRA_INVOICE);
            cartManagerModel = (CartManagerModel) getIntent().getSerializableExtra(EXTRA_INVOICE_KEY);
            section = getIntent().getIntExtra(EXTRA_SECTION, 0);
        }
    }

    private void initViews() {
        bottomLayout = (RelativeLayout) findViewById(R.id.bottom);

        personCheckBox = (CheckBox) findViewById(R.id.rb_person);
        unitsCheckBox = (CheckBox) findViewById(R.id.rb_units);
        unitsNameEdit = (EditText) findViewById(R.id.et_units_name);

        invoiceRecyclerView = (RecyclerView) findViewById(R.id.invoice_recycler_view);
        invoiceRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        invoiceAdapter = new InvoiceAdapter(this, cartManagerModel, invoiceModel);
        invoiceRecyclerView.setAdapter(invoiceAdapter);
        invoiceRecyclerView.setHasFixedSize(true);
        invoiceRecyclerView.addOnScrollListener(new InvoiceRecyclerCallback(this));

        // The scroll and selection callbacks both receive this activity, so they can work with its
        // package-visible fields.
        invoiceAdapter.setListener(new InvoiceSelectHandler(this));
    }
}
