/*
 * Builds the /news query on ALIYUN_NEWS_SERVICE from mChannel and mNum. Through BaseApi, each
 * success goes to parse, which replaces mNews with the answer's list. Each item is read with
 * TodayToutiaoNewsApi.readNews and keeps its own JSON text in newsJson.
 */
package com.Welralia.framework.network.apis.news;

import com.Welralia.framework.C;
import com.Welralia.framework.network.HttpResponseListener;
import com.Welralia.framework.network.apis.BaseApi;
import com.Welralia.framework.pojo.AliyunNews;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The newest num news of a channel, each with its whole content (newsJson).
 */
public class AliyunNewsApi extends BaseApi {

    private String mChannel;
    /**
     * 20 unless setNum changes it before request.
     */
    private int mNum = 20;
    private final List<AliyunNews> mNews = new ArrayList<>();

    public void setChannel(String channel) {
        mChannel = channel;
    }

    public void setNum(int num) {
        mNum = num;
    }

    public void request(HttpResponseListener listener) {
        RequestParams params = new RequestParams();
        params.put("channel", mChannel);
        params.put("num", mNum);
        get(C.host.ALIYUN_NEWS_SERVICE + "/news", params, listener);
    }

    @Override
    protected void parse(JSONObject response) throws JSONException {
        JSONArray list = response.getJSONArray("list");
        // Cleared only after getJSONArray has succeeded, so an answer without a list keeps the
        // previous news.
        mNews.clear();
        for (int i = 0; i < list.length(); i++) {
            AliyunNews news = TodayToutiaoNewsApi.readNews(new AliyunNews(), list.getJSONObject(i));
            news.newsJson = list.getJSONObject(i).toString();
            mNews.add(news);
        }
    }

    public List<AliyunNews> getNews() {
        return mNews;
    }
}
