/*
 * The subclass supplies convert. onCreateViewHolder inflates mLayoutResId and attaches the row
 * click and long-click handlers, and onBindViewHolder passes the row's item to convert. mData is
 * one shared list: getData hands it out as is, addData appends into it, and setNewData swaps the
 * reference. Child clicks run through BaseViewHolder, which reads the child listener back from
 * this adapter through getOnItemChildClickListener.
 */
package com.cyreto.compass.znzlibray.views.recyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * RecyclerView adapter over a list: one layout per row, filled by convert. The click listeners
 * may be set at any time; each click looks its listener up when it happens.
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
    /**
     * Null until the first holder is created, since it is taken from the parent in
     * onCreateViewHolder.
     */
    protected Context mContext;
    protected int mLayoutResId;
    protected List<T> mData;
    private OnItemClickListener onItemClickListener;
    private OnItemLongClickListener onItemLongClickListener;
    private OnItemChildClickListener onItemChildClickListener;

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        this.mLayoutResId = layoutResId;
        // A null list becomes an empty one, so getItemCount and addData never meet null.
        this.mData = data == null ? new ArrayList<T>() : data;
    }

    protected abstract void convert(K helper, T item);

    @SuppressWarnings("unchecked")
    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View view = LayoutInflater.from(mContext).inflate(mLayoutResId, parent, false);
        final K holder = (K) new BaseViewHolder(view);
        // This back link lets BaseViewHolder.addOnClickListener reach the child click listener.
        holder.adapter = this;
        view.setOnClickListener(v -> {
            // The position is read when the click happens, not when the row was bound, so it
            // follows inserts and moves. NO_POSITION, for a row being removed or not yet laid out
            // after a data change, makes the click do nothing.
            int position = holder.getAdapterPosition();
            if (onItemClickListener != null && position != RecyclerView.NO_POSITION) {
                setOnItemClick(v, position);
            }
        });
        view.setOnLongClickListener(v -> {
            int position = holder.getAdapterPosition();
            // Returns false, meaning not consumed, when no listener is set or the row has no
            // position. The short-circuit keeps setOnItemLongClick from being reached with a null
            // listener.
            return onItemLongClickListener != null && position != RecyclerView.NO_POSITION
                    && setOnItemLongClick(v, position);
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        convert(holder, getItem(position));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public T getItem(int position) {
        // Out-of-range positions, e.g. -1 or size(), give null instead of throwing.
        return position >= 0 && position < mData.size() ? mData.get(position) : null;
    }

    public List<T> getData() {
        return mData;
    }

    public void setNewData(List<T> data) {
        // Swaps the reference, so a list obtained from getData before this call is no longer the
        // one shown.
        mData = data == null ? new ArrayList<T>() : data;
        notifyDataSetChanged();
    }

    public void addData(Collection<? extends T> data) {
        // Appends into the same list object the caller handed in, so that caller's list grows too.
        // The whole list is redrawn, not just the added range.
        mData.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Runs the item click listener for the row at position.
     */
    protected void setOnItemClick(View v, int position) {
        // The row click handler calls this only after checking that the listener is non-null. A
        // direct call with no listener set throws NullPointerException.
        onItemClickListener.onItemClick(this, v, position);
    }

    protected boolean setOnItemLongClick(View v, int position) {
        return onItemLongClickListener.onItemLongClick(this, v, position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        this.onItemLongClickListener = listener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        this.onItemChildClickListener = listener;
    }

    public OnItemChildClickListener getOnItemChildClickListener() {
        return onItemChildClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemLongClickListener {
        boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }
}
