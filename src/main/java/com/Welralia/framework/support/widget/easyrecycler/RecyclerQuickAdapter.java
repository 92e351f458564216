/*
 * Adapts a list that the adapter owns to a RecyclerView. replaceAll copies the given items into
 * that list and redraws every row. The type from getViewType picks the row layout in
 * onCreateViewHolder, which also sets one click listener per holder. Binding passes the same
 * adapter and data position, with isItem true.
 */
package com.Welralia.framework.support.widget.easyrecycler;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over a list: each row is inflated from getItemLayoutID, wrapped by
 * createItemViewHolder and bound by onBindItemViewHolder(holder, adapter position, data
 * position, isItem). A row tap reaches the OnItemClickListener with the row's data.
 */
public abstract class RecyclerQuickAdapter<T, VH extends RecyclerQuickViewHolder> extends RecyclerView.Adapter<VH> {

    public interface OnItemClickListener<T> {
        void onItemClick(View view, T data, int position);
    }

    private final Context mContext;
    /**
     * The adapter's own copy: replaceAll copies into it, so later changes to the caller's list are
     * not seen. getData returns this list itself, and changing it without a notify call leaves the
     * RecyclerView out of step.
     */
    private final List<T> mData = new ArrayList<>();
    private OnItemClickListener<T> mOnItemClickListener;

    public RecyclerQuickAdapter(RecyclerView recyclerView) {
        mContext = recyclerView.getContext();
    }

    protected abstract int getViewType(int position);

    protected abstract int getItemLayoutID(int viewType);

    protected abstract VH createItemViewHolder(View itemView, int viewType);

    protected abstract void onBindItemViewHolder(VH holder, int position, int dataPosition, boolean isItem);

    @Override
    public int getItemViewType(int position) {
        return getViewType(position);
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false gives the row the parent's layout
        // params without adding it; RecyclerView attaches it itself.
        View itemView = LayoutInflater.from(mContext).inflate(getItemLayoutID(viewType), parent, false);
        final VH holder = createItemViewHolder(itemView, viewType);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time, not when the holder is made, because a holder
                // is reused for many rows. NO_POSITION, as during a removal, makes the tap do
                // nothing.
                int position = holder.getAdapterPosition();
                if (mOnItemClickListener != null && position != RecyclerView.NO_POSITION) {
                    mOnItemClickListener.onItemClick(v, mData.get(position), position);
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        // Adapter and data positions are the same here, and isItem is always true.
        onBindItemViewHolder(holder, position, position, true);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public void replaceAll(List<T> data) {
        mData.clear();
        // A null list leaves the adapter empty.
        if (data != null) {
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    public List<T> getData() {
        return mData;
    }

    public Context getContext() {
        return mContext;
    }

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        mOnItemClickListener = listener;
    }
}
