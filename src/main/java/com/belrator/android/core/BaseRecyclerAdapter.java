package com.belrator.android.core;

import android.support.v7.widget.RecyclerView;

/**
 * v1's list adapter (in no file; written from its subclasses): each row is a BaseViewHolder that
 * shows the adapter's item at its position.
 */
public abstract class BaseRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public abstract Object getItem(int position);

    /** The item at the position, under the other name that some adapters give it. */
    public Object getItemAt(int position) {
        return getItem(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        onBindViewHolder((BaseViewHolder) holder, position);
    }

    @SuppressWarnings("unchecked")
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        holder.bind(getItem(position));
    }
}
