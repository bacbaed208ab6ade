/*
 * A ViewHolder with lookup helpers keyed by view id. Each helper looks the view up again on every
 * call.
 */
package com.nj.baijiayun.refresh.recycleview;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class CommonViewHolder extends RecyclerView.ViewHolder {

    public CommonViewHolder(View itemView) {
        super(itemView);
    }

    public View getConvertView() {
        return itemView;
    }

    public View getView(int id) {
        // Returns null when no view has the id, so the helpers below then throw a
        // NullPointerException.
        return itemView.findViewById(id);
    }

    /**
     * Throws ClassCastException if the id names a view that is not a TextView.
     */
    public void setText(int id, CharSequence text) {
        ((TextView) getView(id)).setText(text);
    }

    /**
     * Shows the view, or hides it keeping its space.
     */
    public void setVisibleInVisible(int id, boolean visible) {
        // INVISIBLE keeps the layout space, unlike BaseItemHolder.setVisible, which uses GONE.
        getView(id).setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }
}
