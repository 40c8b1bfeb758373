package app.di;

import app.weltenix.FactoryDispatcher;

import beltatia.LazyProvider;

import gestures.GestureHandlers;

import util.ByteUtil;

public abstract class ByteStringConstants {

    public static final GestureHandlers byteStringA;

    public static final GestureHandlers byteStringB;

    public static final GestureHandlers byteStringC;

    public static final GestureHandlers byteStringD;

    public static final GestureHandlers byteStringE;

    public static final GestureHandlers byteStringF;

    public static final GestureHandlers byteStringG;

    public static final GestureHandlers byteStringH;
    
    public static final GestureHandlers byteStringI;

    public static final GestureHandlers byteStringJ;

    public static final GestureHandlers byteStringK;

    public static final GestureHandlers byteStringL;

    public static final GestureHandlers byteStringM;

    public static final GestureHandlers byteStringN;
    
    public static final GestureHandlers byteStringO;

    public static final GestureHandlers byteStringP;

    public static final GestureHandlers byteStringQ;

    public static final GestureHandlers byteStringR;

    public static final GestureHandlers byteStringS;

    public static final GestureHandlers byteStringT;
    
    public static final GestureHandlers byteStringU;

    public static final byte[] rawBytesV;

    public static final byte[] rawBytesW;

    public static final GestureHandlers defaultByteString;

    // Every entry is created in this order, including those whose results are not kept.
    static {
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
        defaultByteString = ByteUtil.g(
                new LazyProvider(5)
        );
    }

    public static GestureHandlers toByteString(byte[] bytes) {
        return ByteUtil.g(
                new FactoryDispatcher(bytes, 10)
        );
    }
    
}
