/*
 * Builds a home screen of lottery tiles, shortcut icons and a short news list, routing every tap
 * through one click handler. The news api object is made once in onCreate. initView then binds the
 * views and registers this fragment as the listener for each clickable view. It also sets up the
 * adapter and fires a single request for four items on the channel in mChannel. On success the
 * adapter's rows are replaced with the api's news; start, finish and failure do nothing, so a
 * failed request leaves the list empty. Row taps open the article by id through RouterUtils, and
 * tile taps launch activities, the lottery ones with a code and a display name.
 */
package com.Welralia.framework.controllers.welralia.cp4;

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
import com.Welralia.framework.controllers.welralia.cp1.WelraliaCircleActivity;
import com.Welralia.framework.controllers.welralia.cp1.WelraliaYuceActivity;
import com.Welralia.framework.controllers.welralia.cp2.WorldcupActivity;
import com.Welralia.framework.controllers.welralia.cp3.WelraliaOpenHistoryActivity;
import com.Welralia.framework.controllers.welralia.cp3.WelraliaOpenLiveActivity;
import com.Welralia.framework.network.HttpResponseListener;
import com.Welralia.framework.network.apis.news.CaiToutiaoNewsApi;
import com.Welralia.framework.pojo.ToutiaoNews;
import com.Welralia.framework.support.controllers.BaseFragment;
import com.Welralia.framework.support.widget.easyrecycler.RecyclerQuickAdapter;
import com.Welralia.framework.support.widget.easyrecycler.RecyclerQuickViewHolder;
import com.Welralia.framework.utils.RouterUtils;
import com.Welralia.framework.widget.dialog.HelpDialog;
import com.bumptech.glide.Glide;

import cz.msebera.android.httpclient.Header;

import org.json.JSONObject;

public class HomeFragment extends BaseFragment implements View.OnClickListener {

    /**
     * The four lottery tiles; each opens the same history screen with its own code and name
     * extras.
     */
    private View mSsqView, mDltView, mQxcView, mQlcView;

    private ImageView lottory_iv, news_iv, invite_iv, help_iv;

    private TextView more_award_tv, about_tv;

    private ImageView worldcup_iv;

    private RecyclerView recyclerView;
    private SportNewsToutiaoAdapter mNewsAdapter;
    private CaiToutiaoNewsApi mToutiaoApi;
    /**
     * News channel handed to the api before the request in initView.
     */
    private String mChannel = "彩票";// 新闻频道

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created in onCreate rather than initView, so one api instance carries its channel and
        // count for this fragment instance.
        mToutiaoApi = new CaiToutiaoNewsApi();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_cp4;
    }

    @Override
    protected void initView(ViewGroup pRoot, Bundle savedInstanceState) {
        recyclerView = (RecyclerView) pRoot.findViewById(R.id.article_rv);

        mSsqView = pRoot.findViewById(R.id.ssq_rly);
        mDltView = pRoot.findViewById(R.id.dlt_rly);
        mQxcView = pRoot.findViewById(R.id.qxc_rly);
        mQlcView = pRoot.findViewById(R.id.qlc_rly);

        lottory_iv = (ImageView) pRoot.findViewById(R.id.lottory_iv);
        news_iv = (ImageView) pRoot.findViewById(R.id.news_iv);
        invite_iv = (ImageView) pRoot.findViewById(R.id.invite_iv);
        help_iv = (ImageView) pRoot.findViewById(R.id.help_iv);

        more_award_tv = (TextView) pRoot.findViewById(R.id.more_award_tv);
        about_tv = (TextView) pRoot.findViewById(R.id.about_tv);

        worldcup_iv = (ImageView)pRoot.findViewById(R.id.worldcup_iv);

        // Every clickable view shares this fragment as its listener; onClick tells them apart by
        // view id.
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

        // The layout manager reports that it cannot scroll vertically, so drags on the list never
        // scroll its rows.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        mNewsAdapter = new SportNewsToutiaoAdapter(recyclerView);
        mNewsAdapter.setOnItemClickListener(new RecyclerQuickAdapter.OnItemClickListener<ToutiaoNews>() {
            @Override
            public void onItemClick(View itemView, ToutiaoNews data, int position) {
                // The fragment may be detached by the time a row is tapped; without a context the
                // tap is dropped instead of routing with null.
                if (getContext() != null) {
                    RouterUtils.openToutiaoLocalNews(getContext(), data.newsId);
                }
            }
        });
        recyclerView.setAdapter(mNewsAdapter);

        // Channel and count are set before request() so they apply to this fetch, which asks for 4
        // items.
        mToutiaoApi.setChannel(mChannel);
        mToutiaoApi.setNum(4);
        mToutiaoApi.request(new HttpResponseListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                // Rows are read from the api rather than from the raw response, and replaceAll
                // swaps out any rows already shown.
                mNewsAdapter.replaceAll(mToutiaoApi.getNews());
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {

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
        // One Intent is filled by whichever branch matches; branches without putExtra start their
        // activity with no extras, and an id that matches no branch does nothing.
        int vId = view.getId();
        Intent intent = new Intent();
        // Each lottery tile sends a short code and a display name, for example "ssq" for this
        // tile, so one history activity serves all four games.
        if (vId == R.id.ssq_rly) {
            intent.putExtra(C.key.EXTRA_WELRALIA_CODE,  "ssq");
            intent.putExtra(C.key.EXTRA_WELRALIA_NAME, "双色球");
            intent.setClass(getContext(), WelraliaOpenHistoryActivity.class);
            startActivity(intent);
        } else if (vId == R.id.dlt_rly) {
            intent.putExtra(C.key.EXTRA_WELRALIA_CODE,  "dlt");
            intent.putExtra(C.key.EXTRA_WELRALIA_NAME, "大乐透");
            intent.setClass(getContext(), WelraliaOpenHistoryActivity.class);
            startActivity(intent);
        } else if (vId == R.id.qxc_rly) {
            intent.putExtra(C.key.EXTRA_WELRALIA_CODE,  "qxc");
            intent.putExtra(C.key.EXTRA_WELRALIA_NAME, "七星彩");
            intent.setClass(getContext(), WelraliaOpenHistoryActivity.class);
            startActivity(intent);
        } else if (vId == R.id.qlc_rly) {
            intent.putExtra(C.key.EXTRA_WELRALIA_CODE,  "qlc");
            intent.putExtra(C.key.EXTRA_WELRALIA_NAME, "七乐彩");
            intent.setClass(getContext(), WelraliaOpenHistoryActivity.class);
            startActivity(intent);
        } else if (vId == R.id.lottory_iv || vId == R.id.more_award_tv) {
            intent.setClass(getContext(), WelraliaOpenLiveActivity.class);
            startActivity(intent);
        } else if (vId == R.id.news_iv) {
            // Builds its own Intent instead of using the shared one; the effect is the same, a
            // launch of the news list with no extras.
            startActivity(new Intent(getContext(), WelraliaToutiaoActivity.class));
        } else if (vId == R.id.invite_iv) {
            intent.setClass(getContext(), WelraliaCircleActivity.class);
            startActivity(intent);
        } else if (vId == R.id.help_iv) {
            intent.setClass(getContext(), WelraliaYuceActivity.class);
            startActivity(intent);
        } else if (vId == R.id.about_tv) {
            // Shows a dialog in place instead of starting an activity.
            new HelpDialog(getContext()).show();
        } else if (vId == R.id.worldcup_iv) {
            intent.setClass(getContext(), WorldcupActivity.class);
            startActivity(intent);
        }
    }

    /**
     *  头条新闻列表
     */

    private static class SportNewsToutiaoAdapter extends RecyclerQuickAdapter<ToutiaoNews, SportNewsToutiaoViewHolder> {

        public SportNewsToutiaoAdapter(RecyclerView pRecyclerView) {
            super(pRecyclerView);
        }

        @Override
        protected int getItemLayoutID(int pViewType) {
            // Every row uses this one cell layout, matching the single view type 0 returned by
            // getViewType.
            return R.layout.layout_sport_toutiao_cell;
        }

        @Override
        protected SportNewsToutiaoViewHolder createItemViewHolder(View pItemView, int pViewType) {
            // Each holder gets the adapter's context, which setIcon later hands to Glide.
            return new SportNewsToutiaoViewHolder(getContext(), pItemView);
        }

        @Override
        protected void onBindItemViewHolder(SportNewsToutiaoViewHolder pHolder, int pPos, int pDataPos, boolean pIsItem) {
            // pDataPos indexes straight into getData(), so a bound row always reflects the current
            // list.
            ToutiaoNews data = getData().get(pDataPos);
            // All four fields are set on every bind, so a recycled holder keeps no text or icon
            // visibility from its previous row.
            pHolder.setIcon(data.newsImage);
            pHolder.setTitle(data.newsTitle);
            pHolder.setDesc(data.newsDesc);
            pHolder.setTime(data.newsPubdate);
        }

        @Override
        protected int getViewType(int pPos) {
            // Always 0: all rows share one layout and one holder type.
            return 0;
        }
    }

    /**
     * Holds the four views of a news cell, looked up once in initView and filled by the setters on
     * each bind.
     */
    private static class SportNewsToutiaoViewHolder extends RecyclerQuickViewHolder {

        private ImageView mIconIv;
        private TextView mTitleTv;
        private TextView mDescTv;
        private TextView mTimeTv;

        public SportNewsToutiaoViewHolder(Context pContext, View pItemView) {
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
            // A null or empty URI hides the icon so the row lays out without it. Visibility is set
            // in both branches because a recycled holder may arrive with the icon hidden by an
            // earlier row.
            if (TextUtils.isEmpty(pUri)){
                if (mIconIv != null) {
                    mIconIv.setVisibility(View.GONE);
                }
            } else {
                if (mIconIv != null) {
                    mIconIv.setVisibility(View.VISIBLE);
                }

                // Glide loads the image asynchronously into the view, using the holder's context.
                Glide.with(getContext()).load(pUri).into(mIconIv);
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
