// Stand-in for the older ExoPlayer's extractor holder of a progressive period (package-private there,
// under the shrinker's name): the extractor chosen for the stream and the input it reads.
package holder

class ExtractorHolder {
    @JvmField var extractor: Any? = null

    @JvmField var extractorInput: Any? = null
}
