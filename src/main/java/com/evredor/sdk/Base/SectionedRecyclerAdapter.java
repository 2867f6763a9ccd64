/*
 * Flattens sectioned data into one list of adapter positions: each section gives a header entry,
 * then its children, then an optional footer. rebuildIndex asks the subclass for section, child
 * and footer counts and fills four parallel arrays that map each position to its kind, section
 * index and child index. getItemViewType, onBindViewHolder, isHeader and isFooter read those
 * arrays. The index is rebuilt when the adapter is attached, when the observer reports onChanged,
 * and lazily when the arrays are still null. View types choose among the three abstract factory
 * methods.
 */
package com.evredor.sdk.Base;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

/**
 * RecyclerView适配器基础类, 实现section, child, footer item
 * 创建对应的ViewHolder, 以及将Model相关数据绑定到View
 * 子类继承时会将RecyclerView的ViewHolder类分为Section, Child, Footer。分别
 * 对应标题, 子项, 注释, RecyclerView处理各项的数据时自动处理对应的类型的
 * dataset数据
 */
public abstract class SectionedRecyclerAdapter<H extends RecyclerView.ViewHolder, VH extends RecyclerView.ViewHolder, F extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * onCreateViewHolder spots headers and footers by these values through isHeaderType and
     * isFooterType, so a subclass that returns other types from getHeaderViewType or
     * getFooterViewType must also override those checks, or such entries reach
     * createChildViewHolder.
     */
    protected static final int TYPE_HEADER = -1;
    protected static final int TYPE_FOOTER = -2;
    protected static final int TYPE_CHILD = -3;

    /**
     * Parallel arrays with one slot per adapter position; they stay null until the first rebuild.
     */
    private int sectionIndices[] = null;
    private int itemIndices[] = null;
    private boolean headerFlags[] = null;
    private boolean footerFlags[] = null;
    /**
     * Stays 0 until the first rebuild, so getItemCount reports an empty list before attach.
     */
    private int itemCount = 0;

    /**
     * 构造函数
     */
    public SectionedRecyclerAdapter() {
        // The observer overrides only onChanged, so notifyDataSetChanged rebuilds the index while
        // item-range notifications such as notifyItemInserted do not.
        this.registerAdapterDataObserver(new SectionDataObserver()); // 设置适配器数据监听器,数据变动时刷新
    }

    /**
     * 覆盖RecyclerView.Adapter的方法
     * @param recyclerView
     */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Builds the index on attach so getItemCount returns the real count from then on.
        rebuildIndex();
    }

    /**
     * 覆盖RecyclerView.Adapter的方法, 控制item的数目
     * @return
     */
    @Override
    public int getItemCount() {
        return itemCount;
    }

    /**
     * 重新计算索引
     */
    private void rebuildIndex() {
        // Counting comes first so the arrays get exact sizes; subclass counts must not change
        // between these two passes, or fillIndexes writes past the array ends.
        itemCount = computeItemCount();
        allocateArrays(itemCount);
        fillIndexes();
    }

    /**
     * 计算所有列表的数目
     * @return
     */
    private int computeItemCount() {
        // Example: two sections with 2 and 0 children, where only the first has a footer, give
        // 1+2+1 plus 1+0 = 5 entries.
        int itemCount = 0;
        int sectionCount = getSectionCount();
        for (int s = 0; s < sectionCount; s++) {
            itemCount++; //  add one for header
            int childCount = getChildCount(s);
            itemCount += childCount;
            if (hasFooter(s)) itemCount++;
        }
        return itemCount;
    }

    /**
     * 填充所有索引
     */
    private void fillIndexes() {
        int itemIndex = 0;
        int sectionCount = getSectionCount();
        for (int s = 0; s < sectionCount; s++) {
            // With the example above, positions are 0 header s0, 1 and 2 children c0 and c1 of s0,
            // 3 footer s0, 4 header s1; header entries store child index 0, which binding ignores.
            setEntry(itemIndex, true, false, s, 0);
            itemIndex++;

            int childCount = getChildCount(s);
            for (int c = 0; c < childCount; c++) {
                setEntry(itemIndex, false, false, s, c);
                itemIndex++;
            }

            if (hasFooter(s)) {
                // Footers also store child index 0; only children use the stored child index.
                setEntry(itemIndex, false, true, s, 0);
                itemIndex++;
            }
        }
    }

    /**
     * 分配索引数组
     * @param size 大小
     */
    private void allocateArrays(int size) {
        // New arrays are allocated on each rebuild, replacing the old index completely.
        sectionIndices = new int[size];
        itemIndices = new int[size];
        headerFlags = new boolean[size];
        footerFlags = new boolean[size];
    }

    /**
     * 设置所有索引项
     * @param entryIndex 项索引
     * @param header 是否header
     * @param footer 是否footer
     * @param sectionIndex section索引
     * @param itemIndex 对应section索引
     */
    private void setEntry(int entryIndex, boolean header, boolean footer, int sectionIndex, int itemIndex) {
        headerFlags[entryIndex] = header;
        footerFlags[entryIndex] = footer;
        sectionIndices[entryIndex] = sectionIndex;
        itemIndices[entryIndex] = itemIndex;
    }

    /**
     * 创建对应的ViewHolder
     * @param parent
     * @param entryType 视图类型
     * @return
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int entryType) {
        // Routing depends only on the view type, so a custom child type must not equal TYPE_HEADER
        // or TYPE_FOOTER.
        if (isHeaderType(entryType))
            return createHeaderViewHolder(parent, entryType);
        else if (isFooterType(entryType))
            return createFooterViewHolder(parent, entryType);
        return createChildViewHolder(parent, entryType);
    }

    /**
     * 绑定数据到对应的ViewHolder
     * @param holder
     * @param entryIndex
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int entryIndex) {
        // entryIndex is the flat adapter position, mapped back to a section and child through the
        // index.
        int sectionIndex = sectionIndices[entryIndex];
        int itemIndex = itemIndices[entryIndex];

        // The casts are unchecked; a holder created for a header, footer or child type must be of
        // class H, F or VH respectively, or a ClassCastException occurs here.
        if (isHeader(entryIndex))
            bindHeaderViewHolder((H) holder, sectionIndex);
        else if (isFooter(entryIndex))
            bindFooterViewHolder((F) holder, sectionIndex);
        else
            bindChildViewHolder((VH) holder, sectionIndex, itemIndex);
    }

    /**
     * 覆盖方法, 返回对应项的视图类型
     * @param entryIndex
     * @return
     */
    @Override
    public int getItemViewType(int entryIndex) {
        // handle notify adapter callback order
        if (sectionIndices == null) {
            // Covers calls that arrive before attach or before the observer has run, so the arrays
            // below are not read while null.
            rebuildIndex();
        }

        int sectionIndex = sectionIndices[entryIndex];
        int itemIndex = itemIndices[entryIndex];

        if (isHeader(entryIndex))
            return getHeaderViewType(sectionIndex);
        else if (isFooter(entryIndex))
            return getFooterViewType(sectionIndex);
        else
            return getChildViewType(sectionIndex, itemIndex);
    }

    protected int getHeaderViewType(int sectionIndex) {
        return TYPE_HEADER;
    }

    protected int getFooterViewType(int sectionIndex) {
        return TYPE_FOOTER;
    }

    /**
     * By default every child shares a single view type; overriding this allows per-item layouts.
     */
    protected int getChildViewType(int sectionIndex, int itemIndex) {
        return TYPE_CHILD;
    }

    public boolean isHeader(int entryIndex) {
        // handle notify adapter callback order
        if (headerFlags == null) {
            // isHeader and isFooter can be called from subclass code before any rebuild, so each
            // builds the index on demand.
            rebuildIndex();
        }
        return headerFlags[entryIndex];
    }

    public boolean isFooter(int entryIndex) {
        // handle notify adapter callback order
        if (footerFlags == null) {
            rebuildIndex();
        }
        return footerFlags[entryIndex];
    }

    protected boolean isHeaderType(int entryType) {
        return entryType == TYPE_HEADER;
    }

    protected boolean isFooterType(int entryType) {
        return entryType == TYPE_FOOTER;
    }

    /**
     * Unlike isHeader, this does not rebuild on demand, so the index must already exist; header
     * and footer positions return 0.
     */
    public int getChildIndex(int entryIndex) {
        return itemIndices[entryIndex];
    }

    /**
     * 创建标题视图
     */
    protected abstract H createHeaderViewHolder(ViewGroup parent, int viewType);

    /**
     * 创建子项视图
     */
    protected abstract VH createChildViewHolder(ViewGroup parent, int viewType);

    /**
     * 创建足标记视图
     */
    protected abstract F createFooterViewHolder(ViewGroup parent, int viewType);

    /**
     * 获取列表数目
     * @return
     */
    protected abstract int getSectionCount();

    /**
     * 绑定数据到对应的视图项
     */
    protected abstract void bindHeaderViewHolder(H holder, int sectionIndex);
    protected abstract void bindChildViewHolder(VH holder, int sectionIndex, int itemIndex);
    protected abstract void bindFooterViewHolder(F holder, int sectionIndex);

    /**
     * 获取子项数目
     * @param sectionIndex
     * @return
     */
    protected abstract int getChildCount(int sectionIndex);

    /**
     * 是否有标注信息
     * @param sectionIndex
     * @return
     */
    protected abstract boolean hasFooter(int sectionIndex);

    /**
     * Adapter数据变动监听, 数据变动时重新计算索引
     */
    class SectionDataObserver extends RecyclerView.AdapterDataObserver {
        /**
         * Any full data change recomputes all positions from the subclass counts.
         */
        @Override
        public void onChanged() { rebuildIndex(); }
    }
}
