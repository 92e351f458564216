package com.Welralia.framework.network.apis;

import com.Welralia.framework.network.HttpResponseListener;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends an api's GET request and reports it to a HttpResponseListener on the calling thread:
 * onStart, then onSuccess once parse() has taken the answer in (a body that is no JSON, or that
 * parse() refuses, goes to onFailure), or onFailure for an error status, then onFinish.
 */
public abstract class BaseApi {

    private static final AsyncHttpClient sClient = new AsyncHttpClient();

    protected void get(String url, RequestParams params, final HttpResponseListener listener) {
        sClient.get(url, params, new AsyncHttpResponseHandler() {
            @Override
            public void onStart() {
                listener.onStart();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] body) {
                JSONObject response = null;
                try {
                    response = new JSONObject(new String(body, "UTF-8"));
                    parse(response);
                } catch (Exception e) {
                    listener.onFailure(statusCode, headers, e, response);
                    return;
                }
                listener.onSuccess(statusCode, headers, response);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] body, Throwable error) {
                JSONObject errorResponse = null;
                try {
                    errorResponse = new JSONObject(new String(body, "UTF-8"));
                } catch (Exception e) {
                    // no body, or not JSON
                }
                listener.onFailure(statusCode, headers, error, errorResponse);
            }

            @Override
            public void onFinish() {
                listener.onFinish();
            }
        });
    }

    /**
     * Takes a successful answer into the api's results.
     */
    protected abstract void parse(JSONObject response) throws JSONException;
}
