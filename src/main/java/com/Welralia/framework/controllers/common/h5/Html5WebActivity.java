/*
 * Hosts an Html5WebView that fills web_layout and loads mUrl. Subclasses can set mUrl and mTitle
 * in initData and react in onPageLoaded. The web client's page-finished callback calls
 * onPageLoaded, and the chrome client fills an empty toolbar title with the page's own. The back
 * key walks the web history, and onDestroy detaches the view and then destroys it.
 */
package com.Welralia.framework.controllers.common.h5;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.Welralia.framework.C;
import com.Welralia.framework.R;
import com.Welralia.framework.support.controllers.ToolbarActivity;
import com.Welralia.framework.support.widget.webview.Html5WebView;

/**
 * A web page: loads EXTRA_WEBVIEW_URL under the title EXTRA_ARTICLE_TITLE (the page's own title
 * when that is empty). Back steps through the page's history first.
 */
public class Html5WebActivity extends ToolbarActivity {

    protected Html5WebView mWebView;
    protected String mUrl;
    protected String mTitle;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_html5;
    }

    @Override
    protected void initData(Bundle extras) {
        mUrl = extras.getString(C.key.EXTRA_WEBVIEW_URL);
        mTitle = extras.getString(C.key.EXTRA_ARTICLE_TITLE);
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        setNavigationToolbar();
        // mTitle may be null here; TextUtils.isEmpty then treats the title as empty, so the chrome
        // client below can fill it.
        getToolbar().setTitle(mTitle);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mWebView = new Html5WebView(this);
        ((LinearLayout) findViewById(R.id.web_layout)).addView(mWebView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mWebView.setWebViewClient(new Html5WebView.BaseWebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // super runs first so the base client's handling comes before the subclass hook.
                super.onPageFinished(view, url);
                onPageLoaded();
            }
        });
        mWebView.setWebChromeClient(new Html5WebView.BaseWebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                // Only an empty title is replaced, so a title from the extras wins. Once a
                // non-empty page title is set, later ones are ignored.
                if (TextUtils.isEmpty(getToolbar().getTitle())) {
                    getToolbar().setTitle(title);
                }
            }
        });
        mWebView.loadUrl(mUrl);
    }

    /**
     * Called each time the page has loaded.
     */
    protected void onPageLoaded() {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key is consumed, and only when there is web history; everything else goes
        // to the activity's normal handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        ((ViewGroup) mWebView.getParent()).removeView(mWebView);
        // WebView.destroy() is meant to run after the view has left the view hierarchy, hence the
        // removeView just before it.
        mWebView.destroy();
        super.onDestroy();
    }
}
