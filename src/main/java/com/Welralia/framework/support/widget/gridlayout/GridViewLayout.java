/*
 * Builds one child view per adapter item and arranges the children in a grid that does not scroll.
 * setAdapter links the adapter back to this layout, so the adapter's replaceAll can rebuild the
 * children through fillCells. onMeasure finds the widest and tallest cell, fits as many columns as
 * the width holds and stores the count in mColumns. onLayout then reads mColumns to place the
 * cells row by row, each centred in its column.
 */
package com.Welralia.framework.support.widget.gridlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * A ViewGroup that lays its adapter's cells in rows of equal columns: as many columns as the
 * widest cell allows, each cell centred in its column. Unlike a GridView it does not scroll, so it
 * can sit inside a list row or a ScrollView.
 */
public class GridViewLayout extends ViewGroup {

    public interface OnItemClickListener {
        void onItemClick(ViewGroup parent, View view, int position);
    }

    private GridViewLayoutAdapter mAdapter;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Written by onMeasure and read by onLayout; starting at 1 keeps the width division in
     * onLayout from dividing by zero.
     */
    private int mColumns = 1;

    public GridViewLayout(Context context) {
        super(context);
    }

    public GridViewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(GridViewLayoutAdapter adapter) {
        mAdapter = adapter;
        // The back link lets the adapter's replaceAll rebuild this layout's cells.
        adapter.mLayout = this;
        fillCells();
    }

    public GridViewLayoutAdapter getAdapter() {
        return mAdapter;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    @SuppressWarnings("unchecked")
    private void fillCells() {
        // Each rebuild starts from scratch: every cell is removed and re-inflated, and none is
        // reused.
        removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (int i = 0; i < mAdapter.getData().size(); i++) {
            // Copied to a final local so each click listener keeps its own index.
            final int position = i;
            View cell = inflater.inflate(mAdapter.getItemLayoutID(), this, false);
            // A new holder is made for each cell on every rebuild and is not kept.
            mAdapter.onBindView(mAdapter.onCreateView(cell), position);
            cell.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(GridViewLayout.this, v, position);
                    }
                }
            });
            addView(cell);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Content width. When the parent's spec is UNSPECIFIED its size may be 0, which ends in
        // one column.
        int width = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        // Starts at 1 so the column division below never divides by zero, even with no cells or
        // only zero-width cells.
        int cellWidth = 1;
        int cellHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Each cell is measured against an AT_MOST content width, so that no single cell's
            // measured width can ask for more than the row.
            measureChild(child, MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST), heightMeasureSpec);
            cellWidth = Math.max(cellWidth, child.getMeasuredWidth());
            cellHeight = Math.max(cellHeight, child.getMeasuredHeight());
        }
        // Example: width 300 and widest cell 70 give 300/70 = 4 columns. With only 3 cells, min
        // gives 3. A cell wider than the width gives 0, raised to 1.
        mColumns = Math.max(1, Math.min(getChildCount(), width / cellWidth));
        // Ceiling division: 7 cells in 3 columns give (7 + 2) / 3 = 3 rows.
        int rows = (getChildCount() + mColumns - 1) / mColumns;
        // Every row is counted at the tallest cell's height. resolveSize takes an EXACTLY height
        // as given and caps at an AT_MOST limit.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec),
                resolveSize(rows * cellHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Columns split the content width equally; 300 px in 4 columns gives 75 px each.
        int columnWidth = (r - l - getPaddingLeft() - getPaddingRight()) / mColumns;
        int top = getPaddingTop();
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // A new row starts whenever the index reaches a multiple of mColumns. Each row is as
            // tall as its own tallest cell, which can be less than the cellHeight onMeasure used
            // for every row.
            if (i > 0 && i % mColumns == 0) {
                top += rowHeight;
                rowHeight = 0;
            }
            // Example: column width 75, a cell 60 wide, index 5 with 4 columns. It lands in column
            // 1 at paddingLeft + 75 + (75 - 60) / 2 = paddingLeft + 82.
            int left = getPaddingLeft() + (i % mColumns) * columnWidth
                    + (columnWidth - child.getMeasuredWidth()) / 2;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
    }

    /**
     * Cells of a GridViewLayout: getItemLayoutID is inflated per item, onCreateView wraps it and
     * onBindView fills it. replaceAll rebuilds the cells.
     */
    public abstract static class GridViewLayoutAdapter<T, VH extends GridViewLayoutViewHolder> {

        private final Context mContext;
        private final List<T> mData = new ArrayList<>();
        /**
         * Set by GridViewLayout.setAdapter; until then replaceAll only stores the data.
         */
        private GridViewLayout mLayout;

        public GridViewLayoutAdapter(Context context) {
            mContext = context;
        }

        protected abstract int getItemLayoutID();

        protected abstract VH onCreateView(View itemView);

        protected abstract void onBindView(VH holder, int position);

        public void replaceAll(List<T> data) {
            mData.clear();
            if (data != null) {
                mData.addAll(data);
            }
            if (mLayout != null) {
                // Rebuilds every cell at once; there is no update of a single item.
                mLayout.fillCells();
            }
        }

        public List<T> getData() {
            return mData;
        }

        public Context getContext() {
            return mContext;
        }
    }

    /**
     * One cell; the constructor calls initView() to look up the cell's views.
     */
    public abstract static class GridViewLayoutViewHolder {

        private final Context mContext;
        private final View mItemView;

        /**
         * initView runs inside this constructor, before a subclass's field initializers, so any
         * subclass field with an explicit initializer is reset after initView sets it.
         */
        public GridViewLayoutViewHolder(Context context, View itemView) {
            mContext = context;
            mItemView = itemView;
            initView();
        }

        protected abstract void initView();

        public View findViewById(int id) {
            return mItemView.findViewById(id);
        }

        public Context getContext() {
            return mContext;
        }
    }
}
