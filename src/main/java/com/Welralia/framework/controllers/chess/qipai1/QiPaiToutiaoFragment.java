/*
 * Displays a paged list of news items, fetched by TodayToutiaoNewsApi for the channel given by
 * setKeyword, inside the pull-to-refresh list supplied by the base class. Loads go through
 * onNetworkLoadData, which reports start, success and failure back to the base-class hooks.
 * onNetworkDataSetChanged then replaces the adapter contents with everything the api holds. The
 * nested adapter and view holder build the rows, and a tap opens the item by its newsId.
 */
package com.Welralia.framework.controllers.chess.qipai1;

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
import com.Welralia.framework.network.apis.news.TodayToutiaoNewsApi;
import com.Welralia.framework.pojo.ToutiaoNews;
import com.Welralia.framework.support.controllers.PullToRefreshRecyclerFragment;
import com.Welralia.framework.support.widget.easyrecycler.RecyclerQuickAdapter;
import com.Welralia.framework.support.widget.easyrecycler.RecyclerQuickViewHolder;
import com.Welralia.framework.utils.RouterUtils;

import cz.msebera.android.httpclient.Header;

import org.json.JSONObject;
import org.xutils.x;

public class QiPaiToutiaoFragment extends PullToRefreshRecyclerFragment {

    private TodayToutiaoNewsApi mToutiaoApi;
    private WelraliaToutiaoAdapter mAdapter;
    /**
     * Read on every request in onNetworkLoadData, so it must be set before the first load.
     * Whatever value it holds at that moment is passed to the api as the channel.
     */
    private String mKeyword;

    public void setKeyword(String keyword) {
        mKeyword = keyword;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here so that the api, and any state it keeps between requests, exists before the
        // load, more or reload methods use it.
        mToutiaoApi = new TodayToutiaoNewsApi();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_toutiao;
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        getToolbar().setTitle("专业网赚");
    }

    @Override
    protected void initView(ViewGroup view, Bundle savedInstanceState) {}

    @Override
    protected int getErrorViewImageId() {
        return R.mipmap.kdm_png_loading_style2;
    }

    @Override
    protected void setupRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Puts a 20-pixel gap above each row except the first: position 0 gets top 0,
                // position 1 gets 20. A view with no adapter position yields -1 and so keeps the
                // 20 gap.
                outRect.top = 20;
                int pos = parent.getChildAdapterPosition(view);
                if (pos == 0) {
                    outRect.top = 0;
                }
            }
        });
        mAdapter = new WelraliaToutiaoAdapter(recyclerView);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new RecyclerQuickAdapter.OnItemClickListener<ToutiaoNews>() {
            @Override
            public void onItemClick(View view, ToutiaoNews data, int position) {
                // Rows without data are skipped. Otherwise only the news id is handed to
                // RouterUtils to open the article.
                if (data != null) {
                    RouterUtils.openToutiaoLocalNews(getContext(), data.newsId);
                }
            }
        });
    }

    @Override
    protected int getPullMode() {
        return PULL_MODE_MORE;
    }

    @Override
    protected void onMore(boolean shouldLoadMoreData) {
        // Requests another page only when the base class asks for one and the api still reports
        // more. In every other case the call does nothing.
        if (shouldLoadMoreData && mToutiaoApi.hasMore()) {
            onNetworkLoadData();
        }
    }

    @Override
    protected void onNetworkLoadData() {
        // The channel is set again on every call, so reloads and further pages both use the
        // current keyword.
        mToutiaoApi.setChannel(mKeyword);
        mToutiaoApi.request(new HttpResponseListener() {
            @Override
            public void onStart() {
                onNetworkBefore();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject data) {
                onNetworkSuccess();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                onNetworkFailure(throwable);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    protected void onNetworkReloadData() {
        // Clears the api's state first so that the reload starts over instead of continuing from
        // where earlier requests left off.
        mToutiaoApi.clearApi();
        onNetworkLoadData();
    }

    @Override
    protected void onNetworkDataSetChanged() {
        // Replaces the whole list instead of appending to it, so earlier pages stay visible only
        // if getNews returns every item loaded so far.
        mAdapter.replaceAll(mToutiaoApi.getNews());
    }

    private static class WelraliaToutiaoAdapter extends RecyclerQuickAdapter<ToutiaoNews, WelraliaToutiaoViewHolder> {

        public WelraliaToutiaoAdapter(RecyclerView recyclerView) {
            super(recyclerView);
        }

        @Override
        protected int getViewType(int position) {
            // Every row uses view type 0, and so every row uses the one cell layout below.
            return 0;
        }

        @Override
        protected int getItemLayoutID(int viewType) {
            return R.layout.layout_welralia_toutiao_cell;
        }

        @Override
        protected WelraliaToutiaoViewHolder createItemViewHolder(View itemView, int viewType) {
            return new WelraliaToutiaoViewHolder(getContext(), itemView);
        }

        @Override
        protected void onBindItemViewHolder(WelraliaToutiaoViewHolder holder, int position, int dataPosition, boolean isItem) {
            // Indexes the data with dataPosition, the position within getData, rather than with
            // the adapter position.
            ToutiaoNews news = getData().get(dataPosition);
            holder.setIcon(news.newsImage);
            holder.setTitle(news.newsTitle);
            holder.setDesc(news.newsDesc);
            holder.setTime(news.newsPubdate);
        }

    }

    private static class WelraliaToutiaoViewHolder extends RecyclerQuickViewHolder {
        private ImageView mIconIv;
        private TextView mTitleTv;
        private TextView mDescTv;
        private TextView mTimeTv;

        public WelraliaToutiaoViewHolder(Context context, View itemView) {
            super(context, itemView);
        }

        @Override
        protected void initView() {
            mIconIv = (ImageView) findViewById(R.id.toutiaoIconIv);
            mTitleTv = (TextView) findViewById(R.id.toutiaoTitleTv);
            mDescTv = (TextView) findViewById(R.id.toutiaoDescTv);
            mTimeTv = (TextView) findViewById(R.id.toutiaoTimeTv);
        }

        public void setIcon(String imageUrl) {
            // An empty or null URL hides the image. The else branch sets VISIBLE again because a
            // recycled holder may still carry GONE from an earlier row.
            if (TextUtils.isEmpty(imageUrl)) {
                mIconIv.setVisibility(View.GONE);
            } else {
                mIconIv.setVisibility(View.VISIBLE);
                x.image().bind(mIconIv, imageUrl);
            }
        }

        public void setTitle(String title) {
            mTitleTv.setText(title);
        }

        public void setDesc(String desc) {
            mDescTv.setText(desc);
        }

        public void setTime(String pubdate) {
            mTimeTv.setText(pubdate);
        }
    }

}
