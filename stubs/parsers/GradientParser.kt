// Stand-in for Lottie's GradientColorParser under the merged parser the app names (kind 17 of its
// parsers): the number of colour stops it reads, set before keyframes.KeyframeListParser hands it
// on to the library's GradientColorParser.
package parsers

class GradientParser(@JvmField val kind: Int) {
    @JvmField var colorPointCount: Int = 0
}
