/*
 * Loads the list of prediction articles and keeps them in one list that getNews returns. request
 * sends a GET with no parameters to the yuce path. parse, overriding BaseApi, replaces the list's
 * contents with one WelraliaYuceNews per entry of the response's list array. clearApi empties it.
 */
package com.Welralia.framework.network.apis.welralia;

import com.Welralia.framework.C;
import com.Welralia.framework.network.HttpResponseListener;
import com.Welralia.framework.network.apis.BaseApi;
import com.Welralia.framework.pojo.WelraliaYuceNews;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The prediction articles.
 */
public class WelraliaYuceApi extends BaseApi {

    private final List<WelraliaYuceNews> mNews = new ArrayList<>();

    public void request(HttpResponseListener listener) {
        get(C.host.YUCE_NEWS_SERVICE + "/yuce", new RequestParams(), listener);
    }

    @Override
    protected void parse(JSONObject response) throws JSONException {
        JSONArray list = response.getJSONArray("list");
        // Cleared after the list array is read, so a response without it keeps the old articles. A
        // missing field in any item throws mid-loop and leaves only the items read before it.
        mNews.clear();
        for (int i = 0; i < list.length(); i++) {
            JSONObject item = list.getJSONObject(i);
            WelraliaYuceNews news = new WelraliaYuceNews();
            news.newsUrl = item.getString("url");
            news.newsTitle = item.getString("title");
            news.newsDesc = item.getString("desc");
            news.newsIconUrl = item.getString("icon");
            news.newsTime = item.getString("time");
            mNews.add(news);
        }
    }

    public void clearApi() {
        mNews.clear();
    }

    public List<WelraliaYuceNews> getNews() {
        return mNews;
    }
}
