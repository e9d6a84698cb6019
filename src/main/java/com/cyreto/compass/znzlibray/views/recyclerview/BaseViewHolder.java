/*
 * getView caches each findViewById result by id in a SparseArray, so later binds of the same
 * recycled row skip the tree search. addOnClickListener and setTag both go through that cache. The
 * adapter field is package-private and is filled in by BaseQuickAdapter.onCreateViewHolder.
 */
package com.cyreto.compass.znzlibray.views.recyclerview;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;

/**
 * Row holder of BaseQuickAdapter: child lookup and child clicks forwarded to the adapter.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {
    private final SparseArray<View> views = new SparseArray<>();
    BaseQuickAdapter<?, ?> adapter;

    public BaseViewHolder(View view) {
        super(view);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            // An id missing from the row stores null. SparseArray.get returns null for that too,
            // so the search repeats on the next call.
            views.put(viewId, view);
        }
        return (T) view;
    }

    /**
     * Clicks on this child go to the adapter's OnItemChildClickListener, looked up at click time.
     */
    public BaseViewHolder addOnClickListener(int viewId) {
        View view = getView(viewId);
        if (view != null) {
            view.setOnClickListener(v -> {
                // Same as the row click: the position is taken at click time, and a click is
                // dropped when it is NO_POSITION.
                int position = getAdapterPosition();
                if (adapter != null && position != RecyclerView.NO_POSITION
                        && adapter.getOnItemChildClickListener() != null) {
                    adapter.getOnItemChildClickListener().onItemChildClick(adapter, v, position);
                }
            });
        }
        return this;
    }

    public BaseViewHolder setTag(int viewId, Object tag) {
        // An id not found in the row gives null from getView, so this throws NullPointerException.
        getView(viewId).setTag(tag);
        return this;
    }
}
