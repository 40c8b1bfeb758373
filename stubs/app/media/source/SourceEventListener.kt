// Stand-in for media3's media source event listener: told of a load event of the window at an index.
package app.media.source

interface SourceEventListener {
    fun onSourceEvent(index: Int, info: SourceEventInfo, data: SourceEventData)
}
