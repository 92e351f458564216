/*
 * Home page of the lottery section, the service hall: a grid of tiles and links, plus a short news
 * list. onCreate builds one AliyunNewsApi. initView then binds eleven clickable views to the
 * fragment's single onClick, which routes each one to an activity or a dialog. It also sets up a
 * list that cannot scroll, and asks the API for four items from mChannel. When the request
 * succeeds, the parsed news replaces the adapter's contents. Tapping a row hands that item's raw
 * JSON to RouterUtils.
 */
package com.Welralia.framework.controllers.welralia.cp3;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.Welralia.framework.C;
import com.Welralia.framework.R;
import com.Welralia.framework.controllers.common.found.FoundActivity;
import com.Welralia.framework.controllers.welralia.cp1.WelraliaCircleActivity;
import com.Welralia.framework.controllers.welralia.cp2.WorldcupActivity;
import com.Welralia.framework.controllers.sport.tiyu1.SportNewsActivity;
import com.Welralia.framework.network.HttpResponseListener;
import com.Welralia.framework.network.apis.news.AliyunNewsApi;
import com.Welralia.framework.pojo.AliyunNews;
import com.Welralia.framework.support.controllers.BaseFragment;
import com.Welralia.framework.support.widget.easyrecycler.RecyclerQuickAdapter;
import com.Welralia.framework.support.widget.easyrecycler.RecyclerQuickViewHolder;
import com.Welralia.framework.utils.RouterUtils;
import com.Welralia.framework.widget.dialog.HelpDialog;
import com.bumptech.glide.Glide;

import cz.msebera.android.httpclient.Header;

import org.json.JSONObject;

/**
 * 彩票首页
 */

public class HomeFragment extends BaseFragment implements View.OnClickListener{

    private View mSsqView ;
    private View mDltView ;
    private View mQxcView ;
    private View mQlcView ;
    private ImageView lottory_iv ;
    private ImageView news_iv ;
    private ImageView invite_iv ;
    private ImageView help_iv ;
    private TextView more_award_tv ;
    private TextView about_tv ;
    private RecyclerView recyclerView ;
    /**
     * Channel handed to the news API before each request in initView; changing it changes which
     * news the home list shows.
     */
    private String mChannel = "体育";
    /**
     * Created in initView and filled only from the request's success callback; it stays empty
     * until a request succeeds.
     */
    private SportNewsToutiaoAdapter mNewsAdapter ;
    /**
     * Built once in onCreate; initView configures and sends it, and the success callback reads the
     * parsed news back from this same instance.
     */
    private AliyunNewsApi mToutiaoApi ;
    private ImageView worldcup_iv;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mToutiaoApi = new AliyunNewsApi();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_cp3;
    }

    @Override
    protected void initView(ViewGroup contentView, Bundle savedInstanceState) {
        // Every casted lookup assumes the layout gives each id the matching widget type; a
        // mismatch throws ClassCastException here.
        recyclerView = (RecyclerView)contentView.findViewById(R.id.article_rv);


        mSsqView = contentView.findViewById(R.id.ssq_rly);
        mDltView = contentView.findViewById(R.id.dlt_rly);
        mQxcView = contentView.findViewById(R.id.qxc_rly);
        mQlcView = contentView.findViewById(R.id.qlc_rly);
        lottory_iv = (ImageView)contentView.findViewById(R.id.lottory_iv);
        news_iv = (ImageView)contentView.findViewById(R.id.news_iv);
        invite_iv = (ImageView)contentView.findViewById(R.id.invite_iv);
        help_iv = (ImageView)contentView.findViewById(R.id.help_iv);
        more_award_tv = (TextView)contentView.findViewById(R.id.more_award_tv);
        about_tv = (TextView) contentView.findViewById(R.id.about_tv);
        worldcup_iv = (ImageView)contentView.findViewById(R.id.worldcup_iv) ;

        // All eleven views share this fragment as their listener; onClick tells them apart by view
        // id, so a new tile needs both a listener here and a branch there.
        mSsqView.setOnClickListener(this);
        mDltView.setOnClickListener(this);
        mQxcView.setOnClickListener(this);
        mQlcView.setOnClickListener(this);
        lottory_iv.setOnClickListener(this);
        news_iv.setOnClickListener(this);
        invite_iv.setOnClickListener(this);
        help_iv.setOnClickListener(this);
        more_award_tv.setOnClickListener(this);
        about_tv.setOnClickListener(this);
        worldcup_iv.setOnClickListener(this);


        // canScrollVertically returning false stops the list from scrolling on its own, so its
        // rows behave as fixed content of the page.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        mNewsAdapter = new SportNewsToutiaoAdapter(recyclerView);
        mNewsAdapter.setOnItemClickListener(new RecyclerQuickAdapter.OnItemClickListener<AliyunNews>() {
            @Override
            public void onItemClick(View view, AliyunNews data, int position) {
                // getContext returns null once the fragment is detached, so a late click is
                // ignored instead of routing with no context.
                if (getContext() != null) {
                    // Passes the whole news JSON string rather than an id, so the opened screen
                    // works from the data already loaded here.
                    RouterUtils.openAliyunLocalNews(getContext(), data.newsJson);
                }
            }
        });
        recyclerView.setAdapter(mNewsAdapter);


        // Channel and count must be set before request, since request sends whatever the API
        // object holds at that moment.
        mToutiaoApi.setChannel(mChannel);
        mToutiaoApi.setNum(4);
        mToutiaoApi.request(new HttpResponseListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject json) {
                // The list is filled from the API's own parsed result, not from the raw json
                // argument; replaceAll swaps the adapter's contents for that list.
                mNewsAdapter.replaceAll(mToutiaoApi.getNews());
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorJson) {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        getToolbar().setTitle("服务大厅");
    }

    @Override
    public void onClick(View view) {
        // One listener serves all tiles. The four lottery tiles open the same history screen and
        // differ only in the code and name extras, under the keys WelraliaOpenHistoryFragment reads
        // from its bundle.
        int id = view.getId() ;
        // One Intent is prepared per click and each branch fills it; the news branch builds its
        // own, and the about branch starts no activity at all.
        Intent intent = new Intent() ;
        if(id == R.id.ssq_rly){
            intent.putExtra(C.key.EXTRA_WELRALIA_CODE, "ssq");
            intent.putExtra(C.key.EXTRA_WELRALIA_NAME, "双色球");
            intent.setClass(getContext(), WelraliaOpenHistoryActivity.class) ;
            startActivity(intent) ;
        }else if ( id == R.id.dlt_rly){
            intent.putExtra(C.key.EXTRA_WELRALIA_CODE, "dlt");
            intent.putExtra(C.key.EXTRA_WELRALIA_NAME, "大乐透");
            intent.setClass(getContext(), WelraliaOpenHistoryActivity.class) ;
            startActivity(intent) ;
        }else if ( id == R.id.qxc_rly){
            intent.putExtra(C.key.EXTRA_WELRALIA_CODE, "qxc");
            intent.putExtra(C.key.EXTRA_WELRALIA_NAME, "七星彩");
            intent.setClass(getContext(), WelraliaOpenHistoryActivity.class) ;
            startActivity(intent) ;
        }else if ( id == R.id.qlc_rly){
            intent.putExtra(C.key.EXTRA_WELRALIA_CODE, "qlc");
            intent.putExtra(C.key.EXTRA_WELRALIA_NAME, "七乐彩");
            intent.setClass(getContext(), WelraliaOpenHistoryActivity.class) ;
            startActivity(intent) ;
        }else if ( id == R.id.lottory_iv || id == R.id.more_award_tv){
            intent.setClass(getContext(), WelraliaOpenLiveActivity.class) ;
            startActivity(intent) ;
        }else if ( id == R.id.news_iv){
            startActivity(new Intent(getContext(), SportNewsActivity.class));
        }else if ( id == R.id.invite_iv){
            intent.setClass(getContext(), WelraliaCircleActivity.class) ;
            startActivity(intent) ;
        }else if ( id == R.id.help_iv){
            intent.setClass(getContext(), FoundActivity.class) ;
            startActivity(intent) ;
        }else if ( id == R.id.about_tv){
            // About opens a HelpDialog in place rather than starting an activity.
            new HelpDialog(getContext()).show();
        }else if(id == R.id.worldcup_iv){
            intent.setClass(getContext(), WorldcupActivity.class) ;
            startActivity(intent);
        }
    }

    /**
     * Adapter for the home news rows; every row uses the same cell layout because getViewType
     * returns a single type.
     */
    private static class SportNewsToutiaoAdapter extends RecyclerQuickAdapter<AliyunNews, SportNewsToutiaoViewHolder> {


        public SportNewsToutiaoAdapter(RecyclerView recyclerView) {
            super(recyclerView);
        }

        @Override
        protected int getItemLayoutID(int viewType) {
            return R.layout.layout_sport_toutiao_cell;
        }

        @Override
        protected SportNewsToutiaoViewHolder createItemViewHolder(View itemView, int viewType) {
            return new SportNewsToutiaoViewHolder(getContext(), itemView);
        }

        @Override
        protected void onBindItemViewHolder(SportNewsToutiaoViewHolder holder, int position, int realPosition, boolean isItem) {
            // Looks the item up by realPosition, the index into the adapter's data list, then
            // copies image, title, description and publish date into the holder.
            AliyunNews news = getData().get(realPosition);
            holder.setIcon(news.newsImage);
            holder.setTitle(news.newsTitle);
            holder.setDesc(news.newsDesc);
            holder.setTime(news.newsPubdate);
        }

        @Override
        protected int getViewType(int position) {
            return 0;
        }

    }

    /**
     * Holds the four views of one news cell; initView resolves them once per inflated cell and the
     * setters below rebind them on each reuse.
     */
    private static class SportNewsToutiaoViewHolder extends RecyclerQuickViewHolder {
        private ImageView mIconIv ;
        private TextView mTitleTv ;
        private TextView mDescTv ;
        private TextView mTimeTv ;

        public SportNewsToutiaoViewHolder(Context context, View itemView) {
            super(context, itemView);
        }

        @Override
        protected void initView() {
            mIconIv = (ImageView) findViewById(R.id.toutiaoIconIv);
            mTitleTv = (TextView) findViewById(R.id.toutiaoTitleTv);
            mDescTv = (TextView) findViewById(R.id.toutiaoDescTv);
            mTimeTv = (TextView) findViewById(R.id.toutiaoTimeTv);
        }

        public void setIcon(String url) {
            // A null or empty URL hides the image. Any other value makes it visible again before
            // Glide loads it, which a recycled cell needs after an earlier row hid its image.
            if (TextUtils.isEmpty(url)) {
                if (mIconIv != null) {
                    mIconIv.setVisibility(View.GONE);
                }
            } else {
                if (mIconIv != null) {
                    mIconIv.setVisibility(View.VISIBLE);
                }
                Glide.with(getContext()).load(url).into(mIconIv);
            }
        }

        /**
         * Title, description and time are set as given; a null value just gives an empty TextView.
         */
        public void setTitle(String news) {
            mTitleTv.setText(news);
        }

        public void setDesc(String desc) {
            mDescTv.setText(desc);
        }

        public void setTime(String time) {
            mTimeTv.setText(time);
        }
    }
}
