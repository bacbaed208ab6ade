package com.nj.baijiayun.refresh.recycleview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A holder that shows one item of type T in the layout it names.
 */
public abstract class BaseItemHolder<T> extends CommonViewHolder {
    /**
     * Package-private so the adapter can set it before each bindData.
     */
    T clickModel;

    public BaseItemHolder(ViewGroup parent) {
        // bindLayout() cannot be called before super(), so the layout goes into a frame
        super(new FrameLayout(parent.getContext()));
        // The frame is not inflated against the RecyclerView, so it needs its own params: full
        // width, and the height of its content.
        itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // bindLayout() runs during construction, before a subclass's fields are set. It must not
        // depend on them.
        LayoutInflater.from(getContext()).inflate(bindLayout(), (ViewGroup) itemView, true);
    }

    public abstract int bindLayout();

    public abstract void bindData(T data, int position, BaseRecyclerAdapter adapter);

    public Context getContext() {
        return itemView.getContext();
    }

    /**
     * The item bound to this holder now.
     */
    public T getClickModel() {
        return clickModel;
    }

    /**
     * Shows the view, or hides it and its space.
     */
    public void setVisible(int id, boolean visible) {
        // Throws NullPointerException when the layout has no view with this id.
        getView(id).setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public boolean isNeedClickRootItemViewInHolder() {
        return false;
    }
}
