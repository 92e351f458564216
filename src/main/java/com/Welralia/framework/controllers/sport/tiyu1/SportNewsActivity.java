/*
 * Lists 体育 news in a RecyclerView whose adapter is given the same list object that AliyunNewsApi
 * refills, so a successful request only needs notifyDataSetChanged. initView wires the adapter and
 * the click handler first, then sets the channel and sends the request. A tap passes the row's raw
 * article JSON to RouterUtils.openAliyunLocalNews.
 */
package com.Welralia.framework.controllers.sport.tiyu1;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.Welralia.framework.R;
import com.Welralia.framework.network.HttpResponseListener;
import com.Welralia.framework.network.apis.news.AliyunNewsApi;
import com.Welralia.framework.pojo.AliyunNews;
import com.Welralia.framework.support.controllers.ToolbarActivity;
import com.Welralia.framework.utils.RouterUtils;
import com.bumptech.glide.Glide;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import cz.msebera.android.httpclient.Header;

import org.json.JSONObject;

/**
 * 体育资讯: the 体育 news; a row shows the article it carries.
 */
public class SportNewsActivity extends ToolbarActivity {

    private final AliyunNewsApi mNewsApi = new AliyunNewsApi();
    private CommonAdapter<AliyunNews> mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sport_news;
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        setNavigationToolbar();
        getToolbar().setTitle("体育资讯");
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.sport_news_rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // getNews returns the api's own list field. It is empty until parse clears and refills it.
        mAdapter = new CommonAdapter<AliyunNews>(this, R.layout.layout_sport_toutiao_cell, mNewsApi.getNews()) {
            @Override
            protected void convert(ViewHolder holder, AliyunNews news, int position) {
                holder.setText(R.id.toutiaoTitleTv, news.newsTitle);
                holder.setText(R.id.toutiaoDescTv, news.newsDesc);
                holder.setText(R.id.toutiaoTimeTv, news.newsPubdate);
                // newsImage comes from optString, so it is an empty string for an item without an
                // image.
                Glide.with(SportNewsActivity.this).load(news.newsImage).into((ImageView) holder.getView(R.id.toutiaoIconIv));
            }
        };
        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // position indexes the api's list, the same one the adapter shows. newsJson is the
                // whole item as JSON text, which the opened screen parses again.
                RouterUtils.openAliyunLocalNews(getContext(), mNewsApi.getNews().get(position).newsJson);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        recyclerView.setAdapter(mAdapter);

        // The channel must be set before request, which reads it into the query parameters at call
        // time.
        mNewsApi.setChannel("体育");
        mNewsApi.request(new HttpResponseListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                // BaseApi runs parse before calling onSuccess, so the list is already replaced by
                // the time the adapter is told to redraw.
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
            }

            @Override
            public void onFinish() {
            }
        });
    }
}
