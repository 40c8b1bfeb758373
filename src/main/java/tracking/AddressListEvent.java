package tracking;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import io.buffer.k_2;
import io.buffer.l_2;

/**
 * Body that replays bytes already compressed into the buffer. The buffer must be filled before the
 * request is sent.
 */
public final class AddressListEvent extends RequestBody {
    public AmountInfoDto body;
    public k_2 buffer;

    @Override
    public final long contentLength() {
        // The length is the buffer size, which is why the body is compressed eagerly.
        return this.buffer.b;
    }

    @Override
    public final MediaType contentType() {
        return this.body.contentType();
    }

    @Override
    public final void writeTo(l_2 bufferedSink) {
        bufferedSink.g(this.buffer.o0());
    }
}
