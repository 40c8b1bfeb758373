// Stand-in for Lottie's value parser interface (package-private in the library): reads one value of
// an animation's JSON at the given scale, as the gradient colour parser merged into
// app/gradient/GradientTransition.kt implements it.
package app.parser

import com.airbnb.lottie.parser.moshi.JsonReader

interface ValueParser {
    fun parse(reader: JsonReader, scale: Float): Any
}
