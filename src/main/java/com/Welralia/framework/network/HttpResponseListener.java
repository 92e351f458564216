package com.Welralia.framework.network;

import cz.msebera.android.httpclient.Header;

import org.json.JSONObject;

/**
 * What an api reports about one request, on the main thread: onStart, then onSuccess or
 * onFailure, then onFinish.
 */
public interface HttpResponseListener {

    void onStart();

    void onSuccess(int statusCode, Header[] headers, JSONObject response);

    void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse);

    void onFinish();
}
