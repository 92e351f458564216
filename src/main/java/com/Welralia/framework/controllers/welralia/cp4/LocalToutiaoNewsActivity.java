/*
 * Shows one news article by loading a bundled HTML page into a WebView and then filling it with
 * content fetched by article id. initData reads the title, url and id from the launch bundle, and
 * initView creates the WebView and loads the asset page. Once a page finishes loading, the client
 * requests the article and passes its title, date and body to the page's showNews function as
 * quoted JavaScript strings. The chrome client fills an empty toolbar title from the page and
 * shows JavaScript alerts as dialogs. Back presses walk the WebView history first, and onDestroy
 * tears the WebView down.
 */
package com.Welralia.framework.controllers.welralia.cp4;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.Welralia.framework.C;
import com.Welralia.framework.R;
import com.Welralia.framework.network.HttpResponseListener;
import com.Welralia.framework.network.apis.news.TodayToutiaoContentApi;
import com.Welralia.framework.support.controllers.ToolbarActivity;
import com.Welralia.framework.support.utils.DateUtils;
import com.Welralia.framework.support.widget.webview.Html5WebView;

import cz.msebera.android.httpclient.Header;

import org.json.JSONObject;

public class LocalToutiaoNewsActivity extends ToolbarActivity {

    /**
     * Container from the layout; the WebView is added to it in code.
     */
    private LinearLayout mLayout;
    private Html5WebView mWebView;
    private String mUrl;
    private String mTitle;
    /**
     * Article id from the launch bundle, sent with the content request after each page load.
     */
    private String mId;

    /**
     * JSONObject.quote yields a double-quoted, backslash-escaped literal that JavaScript can read.
     * U+2028 and U+2029 may stand raw in JSON but end a line inside an older JavaScript string
     * literal, so they are escaped as well. For example, the text ab becomes "ab" with the quotes
     * included.
     */
    private static String toJsString(String value) {
        return JSONObject.quote(value)
                .replace(String.valueOf((char) 0x2028), "\\u2028")
                .replace(String.valueOf((char) 0x2029), "\\u2029");
    }



    @Override
    protected int getLayoutId() {
        return R.layout.activity_html5;
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        setNavigationToolbar();
        // mTitle comes from the bundle; when it is null or empty, onReceivedTitle later fills the
        // toolbar from the page's own title.
        getToolbar().setTitle(mTitle);

    }

    @Override
    protected void initData(Bundle pBundle) {
        mTitle = pBundle.getString(C.key.EXTRA_ARTICLE_TITLE);
        mUrl = pBundle.getString(C.key.EXTRA_WEBVIEW_URL);
        mId = pBundle.getString(C.key.EXTRA_TOUTIAO_NEWS_ID);


    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mLayout = (LinearLayout) findViewById(R.id.web_layout);
        LinearLayout.LayoutParams params =
                new LinearLayout.LayoutParams
                        (ViewGroup.LayoutParams.FILL_PARENT,
                                ViewGroup.LayoutParams.FILL_PARENT);
        // The WebView is created with the application context and added in code rather than
        // declared in the layout; onDestroy removes it from this container again.
        mWebView = new Html5WebView(getApplicationContext());
        mWebView.setLayoutParams(params);
        mLayout.addView(mWebView);
        mWebView.setWebChromeClient(webChromeClient);
        mWebView.setWebViewClient(webViewClient);
        // Whatever URL the bundle carried, the page loaded is this bundled template, and the
        // article itself arrives through showNews.
        mUrl = "file:///android_asset/toutiaoNews/news.html";

        mWebView.loadUrl(mUrl);

    }



    WebViewClient webViewClient = new Html5WebView.BaseWebViewClient() {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Every navigation is loaded inside this WebView instead of being handed elsewhere,
            // and returning true tells the WebView that the load was handled here.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // A new api is made on every finished load, so each page load, including links
            // followed inside the view, triggers its own content request.
            final TodayToutiaoContentApi contentApi = new TodayToutiaoContentApi();
            contentApi.setNewsId(mId);
            contentApi.request(new HttpResponseListener() {
                @Override
                public void onStart() {

                }

                @Override
                public void onFinish() {

                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    try {
                        // The api time is in seconds. For example, "1500000000" becomes
                        // 1500000000000 ms, then is formatted as yyyy-MM-dd. A missing or
                        // non-numeric time throws, and the catch below prints it and skips showing the article.
                        String newsDate = DateUtils.getDateStr(Long.valueOf(contentApi.getNewsTime()) * 1000, "yyyy-MM-dd");
                        // Double quotes in the body and title become single quotes before quoting.
                        // String.valueOf turns a null title into the text null, while a null body
                        // throws and is caught below.
                        String newsContent = contentApi.getNewsContent().replace("\"", "'");
                        String newsTitle = String.valueOf(contentApi.getNewsTitle()).replace("\"", "'");
                        // The three quoted arguments go in the order title, date, body, which is
                        // the order the page's showNews receives them.
                        final String showNews = "javascript:showNews(" + toJsString(newsTitle) + "," + toJsString(newsDate) + ", " + toJsString(newsContent) + ")";

                        // evaluateJavascript exists only from KitKat on; older versions run the
                        // same javascript: URL through loadUrl, and the returned value is ignored
                        // in both cases.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                            mWebView.evaluateJavascript(showNews, new ValueCallback<String>() {
                                @Override
                                public void onReceiveValue(String value) {
                                }
                            });
                        } else {
                            mWebView.loadUrl(showNews);
                        }
                    } catch(Exception e) {
                        e.printStackTrace();
                    }


                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {

                }
            });


        }
    };


    WebChromeClient webChromeClient = new Html5WebView.BaseWebChromeClient() {

        @Override
        public void onReceivedTitle(WebView view, String title) {

            // Only an empty toolbar title is replaced, so a title passed in the bundle wins over
            // the page's title.
            if (TextUtils.isEmpty(getToolbar().getTitle()))
                getToolbar().setTitle(title);
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {

            // Returning true below tells the WebView the alert is handled. confirm() must run or
            // the page's script stays blocked, which is why the dialog cannot be cancelled and OK
            // is the only way out.
            AlertDialog.Builder dialog = new AlertDialog.Builder(getContext());
            dialog.setTitle("Alert");
            dialog.setMessage(message);
            dialog.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    result.confirm();
                }
            });
            dialog.setCancelable(false);
            dialog.create().show();
            return true;
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
        }
    };

    // Android软件返回键，回退H5
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first steps through pages visited inside the WebView; only when there is no history
        // does the activity handle the key.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && mWebView.canGoBack()) {
            mWebView.goBack();// 返回前一个页面
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        if (mWebView != null) {
            // Blanks the view and clears its history, then detaches it from its parent before
            // destroy(), and nulls the field so the guard above sees it is gone.
            mWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            mWebView.clearHistory();

            ((ViewGroup) mWebView.getParent()).removeView(mWebView);
            mWebView.destroy();
            mWebView = null;
        }
        super.onDestroy();
    }
}
