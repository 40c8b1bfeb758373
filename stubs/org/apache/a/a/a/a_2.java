package org.apache.a.a.a;

import android.util.Base64;

/**
 * Commons Codec's Base64 (org.apache.commons.codec.binary.Base64) under the shrinker's names, as v1
 * calls it: a is encodeBase64, unchunked, handed on to Android's Base64.
 */
public final class a_2 {

    private a_2() {
    }

    public static byte[] a(byte[] data) {
        return Base64.encode(data, Base64.NO_WRAP);
    }
}
