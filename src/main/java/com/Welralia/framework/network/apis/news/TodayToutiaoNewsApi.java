/*
 * Keeps a page counter and a growing list. request sends channel, num and the current page to
 * /toutiao/news, and each parse appends the items, stores hasMore and moves the page on by one.
 * readNews is shared with AliyunNewsApi and fills the common fields from one JSON item.
 */
package com.Welralia.framework.network.apis.news;

import com.Welralia.framework.C;
import com.Welralia.framework.network.HttpResponseListener;
import com.Welralia.framework.network.apis.BaseApi;
import com.Welralia.framework.pojo.ToutiaoNews;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The news of a channel or keyword, page by page: each request loads the next page, getNews()
 * holds every page loaded so far, and clearApi() starts again from the first.
 */
public class TodayToutiaoNewsApi extends BaseApi {

    /**
     * protected so that CaiToutiaoNewsApi's setNum can change the page size; 5 by default.
     */
    protected int mNum = 5;
    private String mChannel;
    private int mPage = 1;
    private boolean mHasMore = true;
    private final List<ToutiaoNews> mNews = new ArrayList<>();

    public void setChannel(String channel) {
        mChannel = channel;
    }

    public void request(HttpResponseListener listener) {
        RequestParams params = new RequestParams();
        params.put("channel", mChannel);
        params.put("num", mNum);
        params.put("page", mPage);
        get(C.host.TOUTIAO_NEWS_SERVICE + "/toutiao/news", params, listener);
    }

    @Override
    protected void parse(JSONObject response) throws JSONException {
        JSONArray list = response.getJSONArray("list");
        for (int i = 0; i < list.length(); i++) {
            mNews.add(readNews(new ToutiaoNews(), list.getJSONObject(i)));
        }
        mHasMore = response.getBoolean("hasMore");
        // Reached only when every item and hasMore were read, so a failed parse leaves the page
        // number unchanged for the next request.
        mPage++;
    }

    static <T extends ToutiaoNews> T readNews(T news, JSONObject item) throws JSONException {
        news.newsId = item.getString("id");
        news.newsTitle = item.getString("title");
        news.newsDesc = item.getString("desc");
        // image is optional and becomes an empty string when absent; the other fields throw if
        // they are missing.
        news.newsImage = item.optString("image");
        news.newsPubdate = item.getString("pubdate");
        return news;
    }

    public boolean hasMore() {
        return mHasMore;
    }

    public void clearApi() {
        // Back to page 1 with hasMore true and no items, as before the first request.
        mPage = 1;
        mHasMore = true;
        mNews.clear();
    }

    public List<ToutiaoNews> getNews() {
        return mNews;
    }
}
