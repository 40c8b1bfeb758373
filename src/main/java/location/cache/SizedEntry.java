/*
 * Returns the exo_len value as a big-endian long, or -1 if absent; the argument must be a
 * RegisterFragment.
 */
package location.cache;

import java.nio.ByteBuffer;

public interface SizedEntry {

    static long entryLength(SizedEntry sizedEntry) {
        byte[] value = (byte[]) ((RegisterFragment) sizedEntry).values.get("exo_len");
        if (value != null) {
            return ByteBuffer.wrap(value).getLong();
        }
        return -1L;
    }
}
