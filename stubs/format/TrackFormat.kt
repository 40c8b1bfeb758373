// Stand-in for media3's Format as the caption reader (app.editor.AddressRepository.createTracks)
// reads and builds it: the values a TrackFormatBuilder was filled with.
package format

class TrackFormat(builder: TrackFormatBuilder) {
    @JvmField val id: String? = builder.id
    @JvmField val mimeType: String? = builder.mimeType
    @JvmField val selectionFlags: Int = builder.selectionFlags
    @JvmField val language: String? = builder.language
    @JvmField val accessibilityChannel: Int = builder.accessibilityChannel
    @JvmField val initializationData: List<ByteArray> = builder.initializationData ?: emptyList()
}
