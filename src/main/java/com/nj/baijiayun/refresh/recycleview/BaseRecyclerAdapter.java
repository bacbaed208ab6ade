/*
 * A RecyclerView adapter over a fixed list. Subclasses make the holders; binding stores the item
 * in the holder and then calls bindData.
 */
package com.nj.baijiayun.refresh.recycleview;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Holds the items and binds each to the holder that onCreateViewHolder makes.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseItemHolder<T>> {
    /**
     * The caller's list is kept as is; later changes to it show up only after a notify call.
     */
    private final List<T> items;

    public BaseRecyclerAdapter(List<T> items) {
        this.items = items;
    }

    @Override
    public void onBindViewHolder(BaseItemHolder<T> holder, int position) {
        // clickModel is set before bindData, so getClickModel inside bindData, or in a click
        // listener, returns this row's item.
        holder.clickModel = items.get(position);
        holder.bindData(holder.clickModel, position, this);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
