// Stand-in for media3's Format.Builder as the caption reader (app.editor.AddressRepository.createTracks)
// fills it: the track's id, sample MIME type, selection flags, language, caption channel and
// initialization data.
package format

class TrackFormatBuilder {
    @JvmField var id: String? = null
    @JvmField var mimeType: String? = null
    @JvmField var selectionFlags: Int = 0
    @JvmField var language: String? = null
    @JvmField var accessibilityChannel: Int = -1
    @JvmField var initializationData: List<ByteArray>? = null
}
