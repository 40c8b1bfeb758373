// Stand-in for media3's transport stream track id generator (TsPayloadReader.TrackIdGenerator) under
// the names the caption reader (app.editor.AddressRepository.createTracks) calls: it hands on to the
// served generator, whose id getters throw until nextId has run.
package ids

import androidx.media3.extractor.ts.TsPayloadReader

class TrackIds(private val generator: TsPayloadReader.TrackIdGenerator) {
    fun nextId() = generator.generateNewId()

    fun checkInitialized() {
        generator.trackId
    }

    val trackId: Int get() = generator.trackId

    val formatId: String get() = generator.formatId
}
