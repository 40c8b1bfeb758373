/*
 * Decodes variable-length integers in which the first set bit of the first byte, counted from the
 * top, gives the total length of one to eight bytes. readVarint reads that first byte, works out
 * the length, then reads the remaining bytes into the shared scratch buffer. decodeVarint joins
 * those bytes big-endian into the result. The state field records that the first byte and length
 * are already known, so a call that throws after that point resumes on the next call without
 * rereading the first byte.
 */
package media.ebml;

import extractor.PeekingInput;

public final class VarintReader {

   
    /**
     * Index i marks an encoded length of i + 1, so 0x80 means one byte and 0x01 means eight.
     */
    public static final long[] LENGTH_MASKS = {
        0x80L, 0x40L, 0x20L, 0x10L,
        0x08L, 0x04L, 0x02L, 0x01L
    };

    public final byte[] scratch = new byte[8];
    public int state;
    public int length;

    /**
     * With clearLengthMask the length marker bit is dropped: a first byte of 0x42 with len 2
     * becomes 0x02, and a second byte of 0x10 then gives 0x0210 = 528, whereas without the flag
     * the same bytes give 0x4210.
     */
    public static long decodeVarint(int len, byte[] buf, boolean clearLengthMask) {
        long value = (long) buf[0] & 0xFF;
        if (clearLengthMask) {
            value &= ~LENGTH_MASKS[len - 1];
        }
        for (int i = 1; i < len; i++) {
            value = (value << 8) | ((long) buf[i] & 0xFF);
        }
        return value;
    }

    public final long readVarint(
            PeekingInput pis,
            boolean allowEof,
            boolean clearLengthMask,
            int maxSupported) {
        
        if (state == 0) {
            // Returns -1 when tryReadFully reports no byte, leaving state at 0 so the next call
            // starts from a fresh first byte.
            if (!pis.tryReadFully(scratch, 0, 1, allowEof)) {
                return -1L;
            }
            
            // The position of the leading set bit gives the encoded length
            int firstByte = scratch[0] & 0xFF;
            int len = -1;
            
            for (int i = 0; i < LENGTH_MASKS.length; i++) {
                if ((firstByte & LENGTH_MASKS[i]) != 0) {
                    len = i + 1;
                    break;
                }
            }

            length = len;
            
            // A zero first byte has no set bit; length is already -1 and state is still 0 when
            // this throws, so the next call reads a new first byte.
            if (len == -1) {
                throw new IllegalStateException("No valid varint length mask found");
            }
            // Marks the first byte and length as known; if the readFully below throws, the next
            // call skips straight to reading the rest.
            state = 1;
        }

        // When the value is longer than the caller accepts, this returns -2 and resets state,
        // leaving the remaining bytes of this varint unread in the input.
        if (length > maxSupported) {
            state = 0;
            return -2L;
        }

        if (length != 1) {
            pis.readFully(scratch, 1, length - 1);
        }

        // Reset before decoding so the next call begins with a new first byte.
        state = 0;
        return decodeVarint(length, scratch, clearLengthMask);
    }
}
