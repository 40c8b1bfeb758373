// Stand-ins for Lottie's KeyframesParser and its value parsers (package-private in the served
// library), as app.util8.MetadataDecoder's keyframe parsers call them: parse hands on to the
// library's KeyframesParser.parse (by reflection, as the class is not public), with the library's
// own parser instances; a parsers.GradientParser becomes the library's GradientColorParser.
package keyframes

import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.parser.FloatParser
import com.airbnb.lottie.parser.GradientColorParser
import com.airbnb.lottie.parser.IntegerParser
import com.airbnb.lottie.parser.PointFParser
import com.airbnb.lottie.parser.ScaleXYParser
import com.airbnb.lottie.parser.moshi.JsonReader
import parsers.GradientParser
import java.lang.reflect.InvocationTargetException

object KeyframeListParser {
    private val parseMethod by lazy {
        val valueParser = Class.forName("com.airbnb.lottie.parser.ValueParser")
        Class.forName("com.airbnb.lottie.parser.KeyframesParser").getDeclaredMethod(
            "parse", JsonReader::class.java, LottieComposition::class.java, Float::class.javaPrimitiveType,
            valueParser, Boolean::class.javaPrimitiveType,
        ).apply { isAccessible = true }
    }

    /** The keyframes of [reader]'s value, each value read by [parser] and scaled by [scale]. */
    @Suppress("UNCHECKED_CAST")
    fun parse(reader: JsonReader, composition: LottieComposition, scale: Float, parser: Any, multiDimensional: Boolean): MutableList<Any?> {
        val valueParser = if (parser is GradientParser) GradientColorParser(parser.colorPointCount) else parser
        try {
            return parseMethod.invoke(null, reader, composition, scale, valueParser, multiDimensional) as MutableList<Any?>
        } catch (e: InvocationTargetException) {
            throw e.targetException
        }
    }
}

/** The library's value parsers by the kind of value they read. */
object ValueParsers {
    @JvmField val INTEGER: Any = IntegerParser.INSTANCE
    @JvmField val FLOAT: Any = FloatParser.INSTANCE
    @JvmField val SCALE: Any = ScaleXYParser.INSTANCE
    @JvmField val POINT: Any = PointFParser.INSTANCE
}
