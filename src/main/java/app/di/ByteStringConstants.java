/*
 * Publishes a fixed set of constants, all built once in the static initializer. Most are
 * Lazy<String> values that decode a byte array as UTF-8, and two keep their bytes as raw arrays.
 * The static block assigns every final field before the class can be used, calling toByteString
 * for each Lazy. Decoding waits until a caller reads a Lazy's value, and the resulting String is
 * cached from then on.
 */
package app.di;

import java.nio.charset.StandardCharsets;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Abstract with only static members, so it is never instantiated directly; callers reach the
 * constants through the class name.
 */
public abstract class ByteStringConstants {

    /**
     * Kotlin's default lazy mode synchronizes the first read, so each of these fields decodes its
     * bytes at most once even under concurrent access.
     */
    public static final Lazy<String> byteStringA;

    public static final Lazy<String> byteStringB;

    public static final Lazy<String> byteStringC;

    public static final Lazy<String> byteStringD;

    public static final Lazy<String> byteStringE;

    public static final Lazy<String> byteStringF;

    public static final Lazy<String> byteStringG;

    public static final Lazy<String> byteStringH;
    
    public static final Lazy<String> byteStringI;

    public static final Lazy<String> byteStringJ;

    public static final Lazy<String> byteStringK;

    public static final Lazy<String> byteStringL;

    public static final Lazy<String> byteStringM;

    public static final Lazy<String> byteStringN;
    
    public static final Lazy<String> byteStringO;

    public static final Lazy<String> byteStringP;

    public static final Lazy<String> byteStringQ;

    public static final Lazy<String> byteStringR;

    public static final Lazy<String> byteStringS;

    public static final Lazy<String> byteStringT;
    
    public static final Lazy<String> byteStringU;

    /**
     * Unlike the Lazy fields, these two hold the arrays themselves, with no UTF-8 conversion.
     */
    public static final byte[] rawBytesV;

    public static final byte[] rawBytesW;

    public static final Lazy<String> defaultByteString;

    // Every entry is created in this order, including those whose results are not kept.
    static {
        // A Lazy runs its decoder only when its value is read, so the bytes of each unassigned
        // call here are never decoded.
        toByteString(new byte[]{});
        byteStringA = toByteString(new byte[]{});
        byteStringB = toByteString(new byte[]{});
        toByteString(new byte[]{});
        byteStringC = toByteString(new byte[]{});
        byteStringD = toByteString(new byte[]{});
        toByteString(new byte[]{});
        byteStringE = toByteString(new byte[]{});
        toByteString(new byte[]{});
        toByteString(new byte[]{});
        toByteString(new byte[]{});
        byteStringF = toByteString(new byte[]{});
        byteStringG = toByteString(new byte[]{});
        toByteString(new byte[]{});
        toByteString(new byte[]{});
        byteStringH = toByteString(new byte[]{});
        byteStringI = toByteString(new byte[]{});
        toByteString(new byte[]{});
        toByteString(new byte[]{});
        toByteString(new byte[]{});
        toByteString(new byte[]{});
        byteStringJ = toByteString(new byte[]{});
        byteStringK = toByteString(new byte[]{});
        byteStringL = toByteString(new byte[]{});
        byteStringM = toByteString(new byte[]{});
        toByteString(new byte[]{});
        toByteString(new byte[]{});
        byteStringN = toByteString(new byte[]{});
        toByteString(new byte[]{});
        byteStringO = toByteString(new byte[]{});
        byteStringP = toByteString(new byte[]{});
        byteStringQ = toByteString(new byte[]{});
        byteStringR = toByteString(new byte[]{});
        byteStringS = toByteString(new byte[]{});
        toByteString(new byte[]{});
        byteStringT = toByteString(new byte[]{});
        byteStringU = toByteString(new byte[]{});
        toByteString(new byte[]{});
        rawBytesV = new byte[]{};
        rawBytesW = new byte[]{};
        defaultByteString = toByteString(new byte[]{});
    }

    /**
     * The masked value, read on first use. Nothing in this build unmasks it: the build holds the
     * masked bytes emptied, so every value is empty.
     */
    public static Lazy<String> toByteString(byte[] bytes) {
        // The lambda holds the array reference, not a copy, so the String reflects the array's
        // contents at the first read. Malformed UTF-8 is replaced with a substitute character
        // rather than throwing.
        return LazyKt.lazy(() -> new String(bytes, StandardCharsets.UTF_8));
    }
    
}
