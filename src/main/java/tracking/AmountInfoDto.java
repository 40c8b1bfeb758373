/*
 * Wraps a request body and deflate-compresses it while it is written. It reports an unknown length
 * of -1 and a JSON media type, whatever the wrapped body's type.
 */
package tracking;

import java.io.IOException;
import java.util.zip.Deflater;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;
import okio.DeflaterSink;
import okio.Okio;

public final class AmountInfoDto extends RequestBody {
    public final RequestBody body;
    public final Deflater deflater = new Deflater();

    public AmountInfoDto(RequestBody requestBody) {
        this.body = requestBody;
    }

    @Override
    public final long contentLength() {
        return -1L;
    }

    @Override
    public final MediaType contentType() {
        return MediaType.parse("application/json");
    }

    @Override
    public final void writeTo(BufferedSink bufferedSink) throws IOException {
        BufferedSink writer = Okio.buffer(new DeflaterSink(bufferedSink, this.deflater));
        this.body.writeTo(writer);
        // Closing the buffered writer flushes and finishes the deflate stream, and through
        // DeflaterSink it also closes the sink passed in.
        writer.close();
    }
}
