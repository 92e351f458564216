package com.Welralia.framework.support.widget.easyrecycler;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A row of a RecyclerQuickAdapter; the constructor calls initView() to look up the row's views.
 */
public abstract class RecyclerQuickViewHolder extends RecyclerView.ViewHolder {

    private final Context mContext;

    public RecyclerQuickViewHolder(Context context, View itemView) {
        super(itemView);
        mContext = context;
        initView();
    }

    protected abstract void initView();

    public View findViewById(int id) {
        return itemView.findViewById(id);
    }

    public Context getContext() {
        return mContext;
    }
}
