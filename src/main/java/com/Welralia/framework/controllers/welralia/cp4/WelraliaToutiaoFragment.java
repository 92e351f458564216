/*
 * Shows the paged news list for one channel inside a pull-to-refresh recycler screen, with the
 * base fragment deciding when loads happen. One api object, created with its channel in onCreate,
 * is shared by all requests. onNetworkLoadData fetches through it and forwards start, success and
 * failure to the base class hooks, and onNetworkReloadData clears it before fetching again. onMore
 * fetches the next page only while the api reports more. onNetworkDataSetChanged copies the api's
 * current news into the adapter, and row taps open the article by id.
 */
package com.Welralia.framework.controllers.welralia.cp4;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.Welralia.framework.R;
import com.Welralia.framework.network.HttpResponseListener;
import com.Welralia.framework.network.apis.news.CaiToutiaoNewsApi;
import com.Welralia.framework.pojo.ToutiaoNews;
import com.Welralia.framework.support.controllers.PullToRefreshRecyclerFragment;
import com.Welralia.framework.support.widget.easyrecycler.RecyclerQuickAdapter;
import com.Welralia.framework.support.widget.easyrecycler.RecyclerQuickViewHolder;
import com.Welralia.framework.utils.RouterUtils;

import cz.msebera.android.httpclient.Header;

import org.json.JSONObject;
import org.xutils.x;

public class WelraliaToutiaoFragment extends PullToRefreshRecyclerFragment {

    private WelraliaToutiaoAdapter mAdapter;
    /**
     * Holds the channel and the paging state across refresh and load-more; clearApi resets it.
     */
    private CaiToutiaoNewsApi mToutiaoApi;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mToutiaoApi = new CaiToutiaoNewsApi();
        mToutiaoApi.setChannel("彩票");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_toutiao;
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        getToolbar().setTitle("专业资讯");
    }

    @Override
    protected void setupRecyclerView() {

        // This list scrolls normally, with a standard vertical layout manager.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {


            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Gives every row a 20-pixel top gap except the first: position 0 gets 0 and
                // position 1 gets 20. A view with no adapter position (-1, for example while it is
                // being removed) keeps the 20.
                outRect.top = 20;
                int position = parent.getChildAdapterPosition(view);
                if (position == 0) outRect.top = 0;
            }
        });


        mAdapter = new WelraliaToutiaoAdapter(recyclerView);
        recyclerView.setAdapter(mAdapter);


        mAdapter.setOnItemClickListener(new RecyclerQuickAdapter.OnItemClickListener<ToutiaoNews>() {
            @Override
            public void onItemClick(View itemView, ToutiaoNews data, int position) {
                // Guards against a null item before reading its id.
                if (data != null) {
                    RouterUtils.openToutiaoLocalNews(getContext(), data.newsId);
                }
            }
        });
    }

    @Override
    protected void onMore(boolean isNextPage) {
        // Only the next-page direction is handled, and nothing is requested once the api reports
        // no more, so reaching the end of the list does nothing.
        if (isNextPage){
            if (mToutiaoApi.hasMore()) {
                onNetworkLoadData();
            }
        }
    }

    @Override
    protected void initView(ViewGroup pRoot, Bundle savedInstanceState) {

    }

    @Override
    protected void onNetworkLoadData() {
        // onFinish stays empty; the base class learns the outcome only through onNetworkSuccess or
        // onNetworkFailure.
        mToutiaoApi.request(new HttpResponseListener() {
            @Override
            public void onStart() {
                onNetworkBefore();
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                onNetworkSuccess();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                onNetworkFailure(throwable);
            }
        });
    }

    @Override
    protected void onNetworkReloadData() {
        // Clearing first makes the next request start over rather than continue from the last
        // page.
        mToutiaoApi.clearApi();
        onNetworkLoadData();
    }

    @Override
    protected void onNetworkDataSetChanged() {
        // The whole list from the api replaces the rows rather than being appended, so the rows
        // shown always match what the api holds.
        mAdapter.replaceAll(mToutiaoApi.getNews());
    }

    @Override
    protected int getPullMode() {
        return PULL_MODE_MORE;
    }

    private static class WelraliaToutiaoAdapter extends RecyclerQuickAdapter<ToutiaoNews, WelraliaToutiaoViewHolder>{

        public WelraliaToutiaoAdapter(RecyclerView pRecyclerView) {
            super(pRecyclerView);
        }

        @Override
        protected int getItemLayoutID(int pViewType) {
            // Every row uses this single layout, matching view type 0.
            return R.layout.layout_welralia_toutiao_cell;
        }

        @Override
        protected WelraliaToutiaoViewHolder createItemViewHolder(View pItemView, int pViewType) {
            return new WelraliaToutiaoViewHolder(getContext(), pItemView);
        }

        @Override
        protected void onBindItemViewHolder(WelraliaToutiaoViewHolder pHolder, int pPos, int pDataPos, boolean pIsItem) {

            // Each field is set on every bind, so recycled rows keep nothing from earlier data.
            ToutiaoNews data = getData().get(pDataPos);
            pHolder.setIcon(data.newsImage);
            pHolder.setTitle(data.newsTitle);
            pHolder.setDesc(data.newsDesc);
            pHolder.setTime(data.newsPubdate);

        }

        @Override
        protected int getViewType(int pPos) {
            return 0;
        }
    }

    private static class WelraliaToutiaoViewHolder extends RecyclerQuickViewHolder {

        private ImageView mIconIv;
        private TextView mTitleTv;
        private TextView mDescTv;
        private TextView mTimeTv;

        public WelraliaToutiaoViewHolder(Context pContext, View pItemView) {
            super(pContext, pItemView);
        }

        @Override
        protected void initView() {
            mIconIv = (ImageView) findViewById(R.id.toutiaoIconIv);
            mTitleTv = (TextView) findViewById(R.id.toutiaoTitleTv);
            mDescTv = (TextView) findViewById(R.id.toutiaoDescTv);
            mTimeTv = (TextView) findViewById(R.id.toutiaoTimeTv);
        }

        public void setIcon(String pUri){
            // A null or empty URI hides the icon. Both branches set visibility because holders are
            // reused, and images load through the xUtils image binder.
            if (TextUtils.isEmpty(pUri)){
                mIconIv.setVisibility(View.GONE);
            } else {
                mIconIv.setVisibility(View.VISIBLE);
                x.image().bind(mIconIv, pUri);
            }

        }

        public void setTitle(String pTitle){
            mTitleTv.setText(pTitle);
        }

        public void setDesc(String pDesc){
            mDescTv.setText(pDesc);
        }

        public void setTime(String pTime){
            mTimeTv.setText(pTime);
        }
    }
}
