package app.net;

import androidx.compose.foundation.lazy.layout.h1_2;

import app.util5.MiscUtils;

import request.BaseRequest;
import request.CacheEntry;

import response.NetworkResponse;

import app.executor.PaymentTaskListener;

/**
 * Request whose successful response is passed on as raw bytes to the listener's continuation.
 */
public final class ByteArrayRequest extends BaseRequest {

    public final PaymentTaskListener continuation;

    public ByteArrayRequest(String url, PaymentTaskListener continuation,
            MerchantLinkCallback errorListener) {
        super(0, url, errorListener);
        this.continuation = continuation;
    }

    @Override
    public final void onResponse(Object response) {
        // The response must be a byte array; any other type throws ClassCastException here.
        byte[] bytes = (byte[]) response;
        PaymentTaskListener listener = this.continuation;
        // With no listener the response is dropped silently.
        if (listener == null) {
            return;
        }
        listener.callback.resumeWith(bytes);
    }

    @Override
    public final h1_2 createRequest(NetworkResponse networkResponse) {
        byte[] data = networkResponse.data;
        CacheEntry buildCacheEntry = MiscUtils.buildCacheEntry(networkResponse);
        return new h1_2(data, buildCacheEntry);
    }

    @Override
    public final String getContentType() {
        return "application/octet-stream";
    }
}
