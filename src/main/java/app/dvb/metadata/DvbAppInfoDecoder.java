/*
 * Parses a DVB application information section into application entries wrapped in Metadata.
 * decodeBuffer checks the leading table byte, reads the header with a BitReader over the buffer's
 * backing array, and skips the fields it does not use. For each application it walks the
 * descriptor loop and keeps text from descriptor tags 0x02 and 0x15. An AppInfoTable is emitted
 * only when both were found. A wrong start byte, or a section with no complete entry, yields null.
 */
package app.dvb.metadata;

import app.model2.TimedEntry;
import app.util8.MetadataDecoder;

import bits.BitReader;

import com.fentavio.peltedor.exoplayer2.common.metadata.Metadata;
import com.fentavio.peltedor.exoplayer2.extractor.metadata.dvbsi.AppInfoTable;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import text.Charsets;

/** Decodes DVB application information tables into {@link AppInfoTable} entries. */
public final class DvbAppInfoDecoder extends MetadataDecoder {

    @Override
    public Metadata decodeBuffer(TimedEntry entry, ByteBuffer localByteBuffer) {
        byte startCode = localByteBuffer.get();
        if (startCode != (byte) 0x74) { //'t'
            return null;
        }
        int buffSize = localByteBuffer.limit();

        // ByteBuffer.array() throws for a buffer with no accessible backing array, so only heap
        // buffers with an array can be decoded.
        BitReader reader = new BitReader(localByteBuffer.array(), buffSize, 2, (byte) 0);
        reader.skipBits(12);
        int sectionLength = reader.readBits(12 /* section_length*/);
        // End of the section body, in bits, with the 4-byte CRC left out: for a section_length of
        // 20, the loop stops 16 bytes (128 bits) after the length field.
        int nextSectionPosition = reader.getBitPosition() + (sectionLength - 4 /*CRC size*/) * 8;
        // These fields add up to 44 bits and bring the reader to common_descriptors_length.
        reader.skipBits(
                16 /* reserved + table_id_extension */
                        + 2 /* reserved */
                        + 5 /* version number */
                        + 1 /* current_next_indicator */
                        + 8 /* section_number */
                        + 8 /* last_section_number */
                        + 4 /* reserved */);
        int platformLoopLenght = reader.readBits(12 /* common_descriptors_length */);
        reader.skipBytes(platformLoopLenght);
        // application_loop_length is skipped rather than used, so the application loop is bounded
        // only by the section end computed above.
        reader.skipBits(4 /* reserved */ + 12 /* application_loop_length */);

        List<AppInfoTable> appInfoTables = new ArrayList<>();
        while (reader.getBitPosition() < nextSectionPosition) {
            reader.skipBits(48);
            int applicationId = reader.readBits(8);
            reader.skipBits(4 /* reserved */);
            int descriptorLoopLength = reader.readBits(12);
            int nextDescriptorPosition = reader.getBitPosition() + descriptorLoopLength * 8;
            // Both values are reset for each application, so a descriptor from one entry never
            // completes another.
            String initialClass = null;
            String baseUrl = null;
            while(reader.getBitPosition() < nextDescriptorPosition) {
                int descriptorTag = reader.readBits(8 /* descriptor_tag */);
                int descriptorLength = reader.readBits(8 /* descriptor_length */);
                int nextPosition = reader.getBitPosition() + descriptorLength * 8;
                if (descriptorTag == 0x02) {
                    int appProfile = reader.readBits(16 /* application_profile */);
                    reader.skipBits(3 /* service_bound_flag + visibility */ + 5 /* reserved */);
                    if (appProfile == 0x0003) {
                        // Each URL entry overwrites initialClass, so with several entries the last
                        // one wins; each extension string is skipped by its length byte.
                        while(reader.getBitPosition() < nextPosition) {
                            int urlLength = reader.readBits(8);
                            byte[] urlBytes = new byte[urlLength];
                            reader.readBytes(urlLength, urlBytes);
                            initialClass = new String(urlBytes, Charsets.UTF_8);
                            int urlExtensionCount = reader.readBits(8);
                            for(int i = 0; i < urlExtensionCount; i++) {
                                int len = reader.readBits(8);
                                reader.skipBytes(len);
                            }
                        }
                    }
                }
                else if (descriptorTag == 0x15) {
                    byte[] urlBytes = new byte[descriptorLength];
                    reader.readBytes(descriptorLength, urlBytes);
                    baseUrl = new String(urlBytes, Charsets.UTF_8);
                }
                // Jumping to the descriptor end realigns the reader for unknown tags and for
                // payloads read only in part.
                reader.setBitPosition(nextPosition);
            }
            // The same realignment is done one level up, past the whole descriptor loop.
            reader.setBitPosition(nextDescriptorPosition);
            // Both descriptors are required, and the stored string is initialClass followed
            // directly by baseUrl, with no separator.
            if (initialClass != null && baseUrl != null) {
                appInfoTables.add(new AppInfoTable(applicationId, initialClass + baseUrl));
            }
        }
        // An empty result is reported as null rather than as an empty Metadata.
        if (appInfoTables.isEmpty()) {
            return null;
        } else {
            return new Metadata(appInfoTables);
        }
    }
}
