/*
 * Serves an already compressed request body from an in-memory Buffer, so OkHttp gets an exact
 * content length. The media type comes from the wrapped AmountInfoDto.
 */
package tracking;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.BufferedSink;

public final class AddressListEvent extends RequestBody {
    public AmountInfoDto body;
    public Buffer buffer;

    @Override
    public final long contentLength() {
        return this.buffer.size();
    }

    @Override
    public final MediaType contentType() {
        return this.body.contentType();
    }

    @Override
    public final void writeTo(BufferedSink bufferedSink) throws IOException {
        // snapshot copies the bytes without consuming the buffer, so writeTo can run again, for
        // example on a retry.
        bufferedSink.write(this.buffer.snapshot());
    }
}
