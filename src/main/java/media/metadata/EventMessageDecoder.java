/*
 * Decodes one event message from a metadata byte buffer into a Metadata object holding that single
 * EventMessage; the timed entry argument is not read.
 */
package media.metadata;

import com.fentavio.peltedor.exoplayer2.common.metadata.Metadata;
import com.fentavio.peltedor.exoplayer2.extractor.metadata.emsg.EventMessage;

import app.util8.MetadataDecoder;
import app.model2.TimedEntry;
import parsing.ByteReader;

import java.nio.ByteBuffer;
import java.util.Arrays;

public final class EventMessageDecoder extends MetadataDecoder {
    // Reads two strings and two numeric values, then keeps the remaining bytes as the message data
    public static EventMessage parseEventMessage(ByteReader reader) {
        String str = reader.readString();
        // getClass throws a NullPointerException when the reader returns null, so a missing string
        // stops the decode instead of building a partial message.
        str.getClass();
        String str2 = reader.readString();
        str2.getClass();
        return new EventMessage(str, str2, reader.readLong(), reader.readLong(), Arrays.copyOfRange(reader.data, reader.position, reader.limit));
    }

    @Override
    public final Metadata decodeBuffer(TimedEntry timedEntry, ByteBuffer byteBuffer) {
        // The reader is built from the backing array and the buffer's limit, and array() throws
        // for buffers that are not array-backed or are read-only.
        return new Metadata(parseEventMessage(new ByteReader(byteBuffer.array(), byteBuffer.limit())));
    }
}
