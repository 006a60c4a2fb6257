package com.zomato.ui.atomiclib.data.action;

import okhttp3.Request;

/** Told how an API-call action went. */
public interface ApiCallActionListener {
    void onStarted();

    void onSuccess(ApiCallActionResponse response);

    void onFailure(ApiCallActionResponse response, Request request);
}
