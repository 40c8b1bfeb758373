/*
 * Builds, once at class load, a map from each built-in vector converter to a float threshold.
 */
package app.animation;

import app.immutable.MapUtils;

import base.Pair2;

public abstract class DefaultSpecs {
    /**
     * Integer, integer-size and integer-offset converters get 1, rect, size and offset get 0.5, dp
     * and dp-offset get 0.1, and plain floats get 0.01.
     */
    public static final Object specs = MapUtils.mapOf(new Pair2[]{new Pair2(VectorConverters.intConverter, (float) 1.0f), new Pair2(VectorConverters.intSizeConverter, (float) 1.0f), new Pair2(VectorConverters.intOffsetConverter, (float) 1.0f), new Pair2(VectorConverters.floatConverter, (float) 0.01f), new Pair2(VectorConverters.rectConverter, (float) 0.5f), new Pair2(VectorConverters.sizeConverter, (float) 0.5f), new Pair2(VectorConverters.offsetConverter, (float) 0.5f), new Pair2(VectorConverters.dpConverter, (float) 0.1f), new Pair2(VectorConverters.dpOffsetConverter, (float) 0.1f)});

}
