/*
 * Asks TOUTIAO_NEWS_SERVICE's /toutiao/content for the article set with setNewsId. parse stores
 * its three fields for the getters, which hold them once onSuccess has been called.
 */
package com.Welralia.framework.network.apis.news;

import com.Welralia.framework.C;
import com.Welralia.framework.network.HttpResponseListener;
import com.Welralia.framework.network.apis.BaseApi;
import com.loopj.android.http.RequestParams;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One article by its id: title, time (seconds since 1970) and HTML content.
 */
public class TodayToutiaoContentApi extends BaseApi {

    private String mNewsId;
    private String mNewsTitle;
    private String mNewsTime;
    private String mNewsContent;

    public void setNewsId(String newsId) {
        mNewsId = newsId;
    }

    public void request(HttpResponseListener listener) {
        RequestParams params = new RequestParams();
        // setNewsId must come first; the id is read when request runs.
        params.put("id", mNewsId);
        get(C.host.TOUTIAO_NEWS_SERVICE + "/toutiao/content", params, listener);
    }

    @Override
    protected void parse(JSONObject response) throws JSONException {
        // getString throws when a field is missing, and BaseApi then reports a failure. Fields
        // read before the missing one are already overwritten.
        mNewsTitle = response.getString("title");
        mNewsTime = response.getString("time");
        mNewsContent = response.getString("content");
    }

    public String getNewsTitle() {
        return mNewsTitle;
    }

    public String getNewsTime() {
        return mNewsTime;
    }

    public String getNewsContent() {
        return mNewsContent;
    }
}
