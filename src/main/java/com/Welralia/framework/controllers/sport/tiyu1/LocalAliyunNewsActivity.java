/*
 * Reuses Html5WebActivity with a fixed asset page in place of an extra URL. Once that page loads,
 * the article's title, pubdate and content are handed to the page's showNews script.
 */
package com.Welralia.framework.controllers.sport.tiyu1;

import android.os.Bundle;

import com.Welralia.framework.C;
import com.Welralia.framework.controllers.common.h5.Html5WebActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One news article that came with its content (EXTRA_ARTICLE_CONTENT, the article's JSON): the
 * bundled news page shows it, nothing is downloaded.
 */
public class LocalAliyunNewsActivity extends Html5WebActivity {

    private JSONObject mNews;

    @Override
    protected void initData(Bundle extras) {
        mUrl = "file:///android_asset/toutiaoNews/news.html";
        // A missing extra parses as "{}", and bad JSON falls back to an empty object, so each
        // optString below yields an empty string.
        try {
            mNews = new JSONObject(extras.getString(C.key.EXTRA_ARTICLE_CONTENT, "{}"));
        } catch (JSONException e) {
            mNews = new JSONObject();
        }
        mTitle = mNews.optString("title");
    }

    @Override
    protected void onPageLoaded() {
        // JSONObject.quote makes each value a quoted, escaped string literal, so quotes or line
        // breaks in the content stay inside the argument.
        mWebView.evaluateJavascript("javascript:showNews(" + JSONObject.quote(mNews.optString("title")) + ","
                + JSONObject.quote(mNews.optString("pubdate")) + ","
                + JSONObject.quote(mNews.optString("content")) + ")", null);
    }
}
