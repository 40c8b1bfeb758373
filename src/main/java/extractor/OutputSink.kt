package extractor

/** Where an extractor puts the tracks it finds and the seek index of the stream. */
interface OutputSink {
    fun track(id: Int, type: Int): TrackSink

    fun finishTracks()

    fun setSeekIndex(seekIndex: SeekIndex)
}
