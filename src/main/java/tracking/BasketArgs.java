/*
 * Compresses each outgoing request body. The original body is deflated into a Buffer here, once.
 * The request is then rebuilt with the same method, a Content-Encoding header and an
 * AddressListEvent that replays those bytes with a known length.
 */
package tracking;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import okio.Buffer;

public final class BasketArgs implements Interceptor {
    @Override
    public final Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        // Compress Request Body
        Request.Builder requestBuilder = request.newBuilder().header("Content-Encoding", "deflater");
        String ipAddress = request.method();
        AmountInfoDto amountInfoDtoRequestBody = new AmountInfoDto(request.body());
        AddressListEvent listEvent = new AddressListEvent();
        listEvent.body = amountInfoDtoRequestBody;
        listEvent.buffer = new Buffer();
        // Compressing up front is what lets AddressListEvent report the exact compressed length
        // before sending.
        listEvent.body.writeTo(listEvent.buffer);
        request = requestBuilder.method(ipAddress, listEvent).build();

        return chain.proceed(request);
    }
}
