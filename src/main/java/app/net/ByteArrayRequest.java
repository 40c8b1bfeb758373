/*
 * Volley request that fetches a URL with GET and yields the raw response bytes.
 * parseNetworkResponse wraps the body with a cache entry built from the response. Volley then
 * passes that array to deliverResponse, which resumes the stored listener's callback.
 */
package app.net;

import app.util5.MiscUtils;

import com.android.volley.Cache;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;

import app.executor.PaymentTaskListener;

public final class ByteArrayRequest extends Request<byte[]> {

    public final PaymentTaskListener continuation;

    public ByteArrayRequest(String url, PaymentTaskListener continuation,
            MerchantLinkCallback errorListener) {
        // Method 0 is Volley's GET. Network and parse errors go to errorListener instead of
        // deliverResponse.
        super(0, url, errorListener);
        this.continuation = continuation;
    }

    @Override
    protected final void deliverResponse(byte[] bytes) {
        PaymentTaskListener listener = this.continuation;
        // With no listener the downloaded bytes are dropped.
        if (listener == null) {
            return;
        }
        listener.callback.resumeWith(bytes);
    }

    @Override
    protected final Response<byte[]> parseNetworkResponse(NetworkResponse networkResponse) {
        byte[] data = networkResponse.data;
        Cache.Entry buildCacheEntry = MiscUtils.buildCacheEntry(networkResponse);
        return Response.success(data, buildCacheEntry);
    }

    @Override
    public final String getBodyContentType() {
        return "application/octet-stream";
    }
}
