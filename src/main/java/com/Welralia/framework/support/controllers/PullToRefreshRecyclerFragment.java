package com.Welralia.framework.support.controllers;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.Welralia.framework.R;

/**
 * A list in kdm_layout_pull_to_refresh (included by the subclass's layout). The first load calls
 * onNetworkLoadData(), pulling down calls onNetworkReloadData(), and with getPullMode()
 * PULL_MODE_MORE reaching the end calls onMore(true). Subclasses report their requests through onNetworkBefore,
 * onNetworkSuccess (which calls onNetworkDataSetChanged) and onNetworkFailure (which shows the
 * error view).
 */
public abstract class PullToRefreshRecyclerFragment extends BaseFragment {

    /** Refresh only. */
    protected static final int PULL_MODE_REFRESH = 0;
    /** Refresh, and load more at the end of the list. */
    protected static final int PULL_MODE_MORE = 1;

    protected RecyclerView recyclerView;
    private SwipeRefreshLayout mRefreshLayout;
    private ImageView mErrorView;
    private boolean mLoading;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = (RecyclerView) view.findViewById(R.id.kdm_recycler_view);
        mRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.kdm_refresh_layout);
        mErrorView = (ImageView) view.findViewById(R.id.kdm_error_view);
        setupRecyclerView();
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                onNetworkReloadData();
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                if (getPullMode() == PULL_MODE_MORE && !mLoading && dy > 0
                        && !view.canScrollVertically(1)) {
                    onMore(true);
                }
            }
        });
        onNetworkLoadData();
    }

    protected abstract void setupRecyclerView();

    protected abstract void onNetworkLoadData();

    protected abstract void onNetworkReloadData();

    protected abstract void onNetworkDataSetChanged();

    protected abstract void onMore(boolean isNextPage);

    protected int getPullMode() {
        return PULL_MODE_REFRESH;
    }

    protected int getErrorViewImageId() {
        return android.R.drawable.ic_dialog_alert;
    }

    public void onNetworkBefore() {
        mLoading = true;
    }

    public void onNetworkSuccess() {
        mLoading = false;
        mRefreshLayout.setRefreshing(false);
        mErrorView.setVisibility(View.GONE);
        onNetworkDataSetChanged();
    }

    public void onNetworkFailure(Throwable throwable) {
        mLoading = false;
        mRefreshLayout.setRefreshing(false);
        mErrorView.setImageResource(getErrorViewImageId());
        mErrorView.setVisibility(View.VISIBLE);
    }
}
