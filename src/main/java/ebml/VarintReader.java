package ebml;

import extractor.StreamInput;

/**
 * A reusable reader of EBML var-ints.
 */
public final class VarintReader {

    /**
     * Marker bit for each length: the first set bit from the top of the first byte gives the
     * varint length, so index i means i + 1 bytes.
     */
    public static final long[] LENGTH_MASKS = {
        0x80L,
        0x40L,
        0x20L,
        0x10L,
        0x08L,
        0x04L,
        0x02L,
        0x01L
    };

    public final byte[] buffer;
    /**
     * 0 means the first byte is still to be read; 1 means the length is known and the remaining
     * bytes are pending.
     */
    public int state;
    public int length;

    public VarintReader() {
        buffer = new byte[8];
    }

    /**
     * Assembles a big-endian varint of {@code length} bytes, optionally clearing its length marker bit.
     */
    public static long decodeValue(int length, byte[] data, boolean mask) {
        // Example: length 2, bytes 0x40 0x7F give 0x7F = 127 with the mask removed, or 0x407F
        // without.
        long value = (long) (data[0] & 0xFF);
        if (mask) {
            value &= ~LENGTH_MASKS[length - 1];
        }

        for (int i = 1; i < length; i++) {
            value <<= 8;
            value |= data[i] & 0xFF;
        }

        return value;
    }

    /**
     * Reads an EBML varint.
     *
     * @param input          The {@link StreamInput} from which to read the varint.
     * @param allowEndOfStream Whether {@code -1} can be returned if the end of the input is reached at the
     *                       beginning of the varint.
     * @param removeLengthMask If {@code true}, the masked out bit is not included in the returned
     *                       value. If {@code false}, the returned value is just the raw
     *                       varint integer value.
     * @param maxLength      The max allowed length for the varint. If the parsed varint is longer
     *                       the {@code -2} is returned.
     * @return The read value, or -1 if {@code allowEndOfStream} is {@code true} and the stream has
     * ended, or -2 if parsed varint length is longer than {@code maxLength}.
     */
    public long readVarint(StreamInput input, boolean allowEndOfStream, boolean removeLengthMask,
                        int maxLength) {
        if (state == 0) {
            if (!input.tryReadFully(buffer, 0, 1, allowEndOfStream)) {
                return -1;
            }

            int first = buffer[0] & 0xFF;
            int possibleLength = -1;
            for (int i = 0; i < 8; i++) {
                if ((first & LENGTH_MASKS[i]) != 0) {
                    possibleLength = i + 1;
                    break;
                }
            }

            length = possibleLength;
            // A zero first byte sets no marker bit, and no length matches it.
            if (length == -1) {
                throw new IllegalStateException("No valid varint length mask found");
            }
            state = 1;
        }

        // The first byte is already consumed; resetting state makes the next call start from a new
        // first byte.
        if (length > maxLength) {
            state = 0;
            return -2;
        }

        if (length != 1) {
            // The remaining bytes go after the first one, so decodeValue sees the whole varint
            // from index 0.
            input.readFully(buffer, 1, length - 1);
        }
        state = 0;
        return decodeValue(length, buffer, removeLengthMask);
    }

}
