/*
 * Drives the invoice settings list: position 0 is a header where the buyer picks person or unit
 * and types a unit name, and each later position is one invoice content option taken from the cart
 * model. The adapter owns one InvoiceModel that header binding, the shared InvoiceTitleWatcher and
 * the click listener classes all write into, so it collects the choices made on screen. Clicks
 * only update that model and call the InvoiceListener, and redrawing check states is left to that
 * listener.
 */
package com.evredor.jxmall.invoice;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evredor.jxmall.R;
import com.evredor.sdk.DataCenter.Order.Model.CartManagerModel;
import com.evredor.sdk.DataCenter.Order.Model.InvoiceModel;
import com.evredor.sdk.DataCenter.Order.Model.InvoiceTitleModel;

import java.util.ArrayList;
import java.util.List;

public class InvoiceAdapter extends RecyclerView.Adapter {

    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;

    /**
     * Overwritten on each onCreateViewHolder call and only used as that method's return value.
     */
    private RecyclerView.ViewHolder lastCreatedHolder;

    /**
     * True when the header shows the unit layout; the constructor sets it from whether the
     * incoming invoice already has a non-empty title.
     */
    public Boolean company = false;

    private Context context;
    private CartManagerModel cartManager;
    private List<InvoiceTitleModel> titles = new ArrayList<>();
    /**
     * The invoice being edited; it is replaced by the constructor argument when one is given.
     */
    public InvoiceModel invoice = new InvoiceModel();

    /**
     * One watcher is shared by every header bind, so it can be removed before being added again.
     */
    private TextWatcher titleWatcher;

    /**
     * Package-private so the click listener classes can read it; while it is null their clicks are
     * ignored.
     */
    InvoiceListener listener;

    public interface InvoiceListener {
        public void onTitleSelected(InvoiceTitleModel titleModel, int position, RecyclerView.ViewHolder holder);
        public void onPersonSelected(int position, RecyclerView.ViewHolder holder);
        public void onUnitSelected(int position, RecyclerView.ViewHolder holder);
    }

    /**
     * cartModel must not be null, because its content array is read to build one InvoiceTitleModel
     * per entry, in the same order.
     */
    public InvoiceAdapter(Context context, CartManagerModel cartModel, InvoiceModel invoice) {
        this.titleWatcher = new InvoiceTitleWatcher(this);
        this.context = context;
        this.cartManager = cartModel;
        if (invoice != null) {
            if (invoice.getInvoiceTitle() != null && invoice.getInvoiceTitle().length() > 0) {
                company = true;
            } else {
                company = false;
            }
            this.invoice = invoice;
        } else {
            this.invoice = new InvoiceModel();
        }

        /** 添加title List */
        for (int i = 0; i < cartModel.getInvoiceContent().length; i++) {
            InvoiceTitleModel title = new InvoiceTitleModel();
            title.setTitle(cartModel.getInvoiceContent()[i]);
            // An entry is selected when it equals the invoice's existing non-empty content; for
            // example, contents A, B, C with stored content B select only B.
            if (this.invoice != null && this.invoice.getInvoiceContent() != null && this.invoice.getInvoiceContent().length() > 0 && title.getTitle().equals(this.invoice.getInvoiceContent())) {
                title.setIsSelected(true);
            } else if (invoice == null && i == 0) {
                title.setIsSelected(true);
                this.invoice.setInvoiceContent(title.getTitle());
            } else {
                title.setIsSelected(false);
            }
            this.titles.add(i, title);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is always the header, so title i lives at adapter position i + 1.
        if (position == 0) {
            return TYPE_HEADER;
        } else {
            return TYPE_ITEM;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_HEADER:
                lastCreatedHolder = new InvoiceHeaderViewHolder(LayoutInflater.from(context).inflate(R.layout.header_invoice_view, null));
                break;
            case TYPE_ITEM:
            default:
                lastCreatedHolder = new InvoiceTitleViewHolder(LayoutInflater.from(context).inflate(R.layout.item_invoice_title, null));
                break;
        }
        return lastCreatedHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case TYPE_HEADER:
                final InvoiceHeaderViewHolder headerHolder = (InvoiceHeaderViewHolder) holder;
                // The header is redrawn from company on every bind and also writes the matching
                // category into the invoice, so the model's category follows what the header last
                // showed.
                if (company) {
                    headerHolder.unitRadio.setChecked(true);
                    headerHolder.personRadio.setChecked(false);
                    headerHolder.separator.setVisibility(View.VISIBLE);
                    headerHolder.companyLayout.setVisibility(View.VISIBLE);
                    invoice.setInvoiceCate("单位");
                    if (invoice != null) {
                        // Only the unit branch restores the saved title into the name field.
                        headerHolder.unitNameInput.setText(invoice.getInvoiceTitle());
                    }
                } else {
                    headerHolder.personRadio.setChecked(true);
                    headerHolder.unitRadio.setChecked(false);
                    headerHolder.separator.setVisibility(View.GONE);
                    headerHolder.companyLayout.setVisibility(View.GONE);
                    invoice.setInvoiceCate("个人");
                }
                // New click listeners are made on every bind, so they carry the current position
                // and holder.
                headerHolder.personRadio.setOnClickListener(new PersonRadioClickListener(this, position, headerHolder));
                headerHolder.unitRadio.setOnClickListener(new UnitRadioClickListener(this, position, headerHolder));
                // Removing first keeps the shared watcher registered once, even when the same
                // header view is bound many times.
                headerHolder.unitNameInput.removeTextChangedListener(titleWatcher);
                headerHolder.unitNameInput.addTextChangedListener(titleWatcher);
                break;

            default:
                final InvoiceTitleViewHolder titleViewHolder = (InvoiceTitleViewHolder) holder;
                // Adapter position minus one gives the title index, skipping the header.
                final InvoiceTitleModel titleModel = titles.get(position - 1);
                titleViewHolder.titleText.setText(titleModel.getTitle());
                titleViewHolder.checkBox.setChecked(titleModel.getIsSelected());
                // The check box and the whole row report the same selection.
                titleViewHolder.checkBox.setOnClickListener(new CheckBoxClickListener(this, titleModel, position, titleViewHolder));
                titleViewHolder.itemView.setOnClickListener(new RowClickListener(this, titleModel, position, titleViewHolder));
                break;
        }
    }

    @Override
    public int getItemCount() {
        // With no titles the header is dropped too and the count is 0; three titles give 4 rows.
        return (titles != null && titles.size() > 0) ? titles.size() + 1 : 0;
    }

    public Boolean getCompany() {
        return company;
    }

    public void setCompany(Boolean company) {
        this.company = company;
    }

    public List<InvoiceTitleModel> getTitles() {
        return titles;
    }

    public void setTitles(List<InvoiceTitleModel> titles) {
        // Replaces the list without notifying, so the caller refreshes the adapter for the change
        // to show.
        this.titles = titles;
    }

    public InvoiceListener getListener() {
        return listener;
    }

    public void setListener(InvoiceListener listener) {
        this.listener = listener;
    }

    /**
     * Header views: two check boxes used as a person or unit choice, a separator and company
     * layout shown only for units, and the unit name field.
     */
    public class InvoiceHeaderViewHolder extends RecyclerView.ViewHolder {
        private CheckBox personRadio;
        private CheckBox unitRadio;
        private View separator;
        private EditText unitNameInput;
        private LinearLayout companyLayout;

        public InvoiceHeaderViewHolder(View view) {
            super(view);
            separator = view.findViewById(R.id.sep_company);
            personRadio = (CheckBox)view.findViewById(R.id.rb_person);
            unitRadio = (CheckBox)view.findViewById(R.id.rb_units);
            unitNameInput = (EditText)view.findViewById(R.id.et_units_name);
            companyLayout = (LinearLayout)view.findViewById(R.id.linear_company);
        }
    }

    public class InvoiceTitleViewHolder extends RecyclerView.ViewHolder {
        public TextView titleText;
        public CheckBox checkBox;

        public InvoiceTitleViewHolder(View view) {
            super(view);
            titleText = (TextView)view.findViewById(R.id.title);
            checkBox = (CheckBox)view.findViewById(R.id.check_box);
        }
    }

}
