/*
 * Turns one ICY metadata buffer into a Metadata holding an IcyInfo with the raw bytes and any
 * stream title and URL. The text is decoded as UTF-8, or as Latin-1 if that fails, and is then
 * scanned for name='value'; pairs.
 */
package app.metadata;

import app.model2.TimedEntry;
import app.text.Charsets;
import app.util8.MetadataDecoder;
import com.fentavio.peltedor.exoplayer2.common.metadata.Metadata;
import com.fentavio.peltedor.exoplayer2.extractor.metadata.icy.IcyInfo;
import com.google.android.play.core.appupdate.b_2;

import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.CharsetDecoder;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class IcyMetadataDecoder extends MetadataDecoder {

    /**
     * Matches the shortest name before =' and the shortest value up to ';, with DOTALL letting
     * both span line breaks; a value that contains '; is cut off at that point.
     */
    public static final Pattern METADATA_PATTERN =
            Pattern.compile("(.+?)='(.*?)';", Pattern.DOTALL);

    public final CharsetDecoder utf8Decoder;
    public final CharsetDecoder latin1Decoder;

    /** Creates a new ICY metadata decoder. */
    public IcyMetadataDecoder() {
        utf8Decoder = Charsets.UTF_8.newDecoder();
        latin1Decoder = Charsets.ISO_8859_1.newDecoder();
    }

    // MetadataDecoder implementation.

    @Override
    public final Metadata decodeBuffer(TimedEntry inputBuffer, ByteBuffer buffer) {
        String metadata = null;
        try {
            metadata = utf8Decoder.decode(buffer).toString();
        } catch (CharacterCodingException e) {
            // A failed decode can leave the position advanced, so Latin-1 decoding must start
            // again from byte zero.
            buffer.rewind();
            try {
                // The content isn't valid UTF-8. Try Latin-1 instead.
                metadata = latin1Decoder.decode(buffer).toString();
            } catch (CharacterCodingException ignored) {
                // Fail.
            }
        } finally {
            // Runs on every path, resetting both decoders for the next buffer and rewinding so
            // that the raw copy below starts at byte zero.
            utf8Decoder.reset();
            latin1Decoder.reset();
            buffer.rewind();
        }

        byte[] rawMetadata = new byte[buffer.limit()];
        buffer.get(rawMetadata);

        // If both decodes failed, metadata is null and the result keeps the raw bytes with no
        // title or URL.
        if (metadata != null) {
            String title = null;
            String url = null;
            Matcher matcher = METADATA_PATTERN.matcher(metadata);
            // Each search starts at the end of the previous match; text between pairs is skipped,
            // and a repeated name keeps its last value.
            for (int searchFrom = 0; matcher.find(searchFrom); searchFrom = matcher.end()) {
                String name = matcher.group(1);
                String value = matcher.group(2);
                if (name != null) {
                    // The name is passed through b_2.m before being compared with streamtitle and
                    // streamurl; any other name is ignored.
                    switch (b_2.m(name)) {
                        case "streamtitle":
                            title = value;
                            break;
                        case "streamurl":
                            url = value;
                            break;
                        default:
                            break;
                    }
                }
            }
            return new Metadata(new IcyInfo(rawMetadata, title, url));
        }

        return new Metadata(new IcyInfo(rawMetadata, null, null));
    }

}
