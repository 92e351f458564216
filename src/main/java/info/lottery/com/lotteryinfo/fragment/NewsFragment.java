/*
 * Fills a pull-to-refresh RecyclerView through hooks the base class calls. onNetworkLoadData sends
 * a request and reports start, success or failure back to the base. onNetworkReloadData resets the
 * API and loads again. onNetworkDataSetChanged copies the API's news into the adapter. Two fields
 * carry state between these hooks: mToutiaoApi, created in onCreate, and mAdapter, created in
 * setupRecyclerView.
 */
package info.lottery.com.lotteryinfo.fragment;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.Welralia.framework.network.HttpResponseListener;
import com.Welralia.framework.network.apis.welralia.WelraliaYuceApi;
import com.Welralia.framework.pojo.WelraliaYuceNews;
import com.Welralia.framework.support.controllers.PullToRefreshRecyclerFragment;
import com.Welralia.framework.support.widget.easyrecycler.RecyclerQuickAdapter;
import com.Welralia.framework.support.widget.easyrecycler.RecyclerQuickViewHolder;
import com.Welralia.framework.utils.RouterUtils;
import com.bumptech.glide.Glide;

import cz.msebera.android.httpclient.Header;

import info.lottery.com.lotteryinfo.R;

import org.json.JSONObject;

/**
 * News tab built on the pull-to-refresh base. WelraliaYuceApi fetches the items, the adapter shows
 * them, and tapping one opens its URL in a web page.
 */
public class NewsFragment extends PullToRefreshRecyclerFragment {

    /**
     * Kept for the fragment's life. getNews() feeds the adapter, and clearApi() resets it before a
     * reload.
     */
    private WelraliaYuceApi mToutiaoApi;

    /**
     * onNetworkDataSetChanged dereferences this field, so setupRecyclerView must have run before
     * data arrives.
     */
    private WelraliaToutiaoAdapter mAdapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mToutiaoApi = new WelraliaYuceApi();
    }

    @Override
    protected void onMore(boolean isReversed) {

    }

    @Override
    protected void initView(ViewGroup container, Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_news;
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        setNavigationToolbar();
        // setNavigationToolbar runs first, then the toolbar is hidden with GONE so it takes no
        // space in the layout.
        getToolbar().setVisibility(View.GONE);
    }

    @Override
    protected void onNetworkLoadData() {
        // The listener forwards onStart, onSuccess and onFailure to the base class's
        // onNetworkBefore, onNetworkSuccess and onNetworkFailure. The JSON response itself is not
        // read here.
        mToutiaoApi.request(new HttpResponseListener() {
            @Override
            public void onStart() {
                onNetworkBefore();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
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
        // clearApi() runs before the new request, so the reload starts only after the API's state
        // is reset.
        mToutiaoApi.clearApi();
        onNetworkLoadData();
    }

    @Override
    protected void onNetworkDataSetChanged() {
        // replaceAll swaps in the API's whole current list rather than appending to what the
        // adapter already shows.
        mAdapter.replaceAll(mToutiaoApi.getNews());
    }

    @Override
    protected void setupRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Offsets are in pixels. Every item gets 20 px of space above it except the item
                // at adapter position 0, which gets 0. So item 1 sits 20 px below item 0, and the
                // list starts flush with the top.
                outRect.top=20;
                if (parent.getChildAdapterPosition(view)==0){
                    outRect.top=0;
                }
            }
        });
                // The adapter is bound to recyclerView and then set on it. The click listener
                // receives the item itself, so the handler reads its URL and title without an
                // index lookup.
                mAdapter = new WelraliaToutiaoAdapter(recyclerView);
                recyclerView.setAdapter(mAdapter);
                mAdapter.setOnItemClickListener(new RecyclerQuickAdapter.OnItemClickListener<WelraliaYuceNews>() {
                    @Override
                    public void onItemClick(View v, WelraliaYuceNews news, int adapterPosition) {
                        RouterUtils.openWebPage(getContext(), news.newsUrl, news.newsTitle);
                    }
                });
            }

    /**
     * Holds the icon, title, description and time views of layout_welralia_toutiao_cell. initView()
     * must run before the setters.
     */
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

        public void setIcon(String iconUrl) {
            // Glide loads the image from iconUrl asynchronously into mIconIv, so the view may show
            // its old content until the load completes.
            Glide.with(getContext()).load(iconUrl).into(mIconIv);
        }

        public void setTitle(String title) {
            mTitleTv.setText(title);
        }

        public void setDesc(String desc) {
            mDescTv.setText(desc);
        }

        public void setTime(String time) {
            mTimeTv.setText(time);
        }
    }

    private static class WelraliaToutiaoAdapter extends RecyclerQuickAdapter<WelraliaYuceNews, WelraliaToutiaoViewHolder> {

        public WelraliaToutiaoAdapter(RecyclerView recyclerView) {
            super(recyclerView);
        }

        @Override
        protected int getViewType(int position) {
            // Every row has view type 0, so all rows share one layout and one holder type.
            return 0;
        }

        @Override
        protected int getItemLayoutID(int viewType) {
            // viewType is ignored. The cell layout must contain the four ids that initView looks
            // up.
            return R.layout.layout_welralia_toutiao_cell;
        }

        @Override
        protected WelraliaToutiaoViewHolder createItemViewHolder(View itemView, int viewType) {
            return new WelraliaToutiaoViewHolder(getContext(), itemView);
        }

        @Override
        protected void onBindItemViewHolder(WelraliaToutiaoViewHolder holder, int position, int dataPosition, boolean isItem) {
            // The item is read at dataPosition. position is not used for the lookup.
            WelraliaYuceNews news = getData().get(dataPosition);
            holder.setIcon(news.newsIconUrl);
            holder.setTitle(news.newsTitle);
            holder.setDesc(news.newsDesc);
            holder.setTime(news.newsTime);
        }
    }
}
