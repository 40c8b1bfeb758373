package com.belrator.android.ui.searchinstore;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

/**
 * v1's list adapter with header and footer rows (in no file; written from its subclass): the
 * header rows, then the content rows, then the footer rows; each part creates and binds its own
 * rows, with positions counted from the start of that part.
 */
public abstract class HeaderFooterRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_HEADER = 0;
    private static final int TYPE_CONTENT = 1;
    private static final int TYPE_FOOTER = 2;

    protected abstract int getHeaderCount();

    protected abstract int getFooterCount();

    protected abstract int getContentItemCount();

    protected abstract RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int viewType);

    protected abstract RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent, int viewType);

    protected abstract RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent, int viewType);

    protected abstract void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position);

    protected abstract void onBindFooterViewHolder(RecyclerView.ViewHolder holder, int position);

    protected abstract void onBindContentViewHolder(RecyclerView.ViewHolder holder, int position);

    @Override
    public int getItemCount() {
        return getHeaderCount() + getContentItemCount() + getFooterCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (position < getHeaderCount()) {
            return TYPE_HEADER;
        }
        return position < getHeaderCount() + getContentItemCount() ? TYPE_CONTENT : TYPE_FOOTER;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            return onCreateHeaderViewHolder(parent, viewType);
        }
        return viewType == TYPE_CONTENT ? onCreateContentViewHolder(parent, viewType) : onCreateFooterViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int headers = getHeaderCount();
        int contents = getContentItemCount();
        if (position < headers) {
            onBindHeaderViewHolder(holder, position);
        } else if (position < headers + contents) {
            onBindContentViewHolder(holder, position - headers);
        } else {
            onBindFooterViewHolder(holder, position - headers - contents);
        }
    }
}
