/*
 * Points every request at the configured host by replacing the URL's scheme and host prefix with
 * https and this host. The path and query are kept.
 */
package tracking;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class CardPointInfoSerializer implements Interceptor {
    public String host;

    @Override
    public final Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        // Change host of the request URL
        String chunkModelInferenceResultString = request.url().scheme() + "://" + request.url().host();
        String requestUrl = "https://" + this.host;
        Request request2 = request.newBuilder().url(request.url().toString().replace(chunkModelInferenceResultString, requestUrl)).build();

        return chain.proceed(request2);
    }
}
