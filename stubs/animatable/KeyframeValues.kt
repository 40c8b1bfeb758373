// Stand-ins for Lottie's animatable values under the merged classes the app names, as
// app.util8.MetadataDecoder's parsers build them from parsed keyframes: KeyframeValue's kind is the
// library's class (0 AnimatableIntegerValue, 1 AnimatableGradientColorValue, 2 AnimatableScaleValue,
// 3 AnimatablePointValue); FloatKeyframeValue is AnimatableFloatValue (kind 11).
package animatable

class KeyframeValue(@JvmField val keyframes: List<Any?>, @JvmField val kind: Int)

class FloatKeyframeValue(@JvmField val keyframes: List<Any?>, @JvmField val kind: Int)
