package playlist

/**
 * One media source of the playlist: its uid, the index of its first window in the playlist and
 * the periods of it that are being played.
 */
class SourceHolder(@JvmField val uid: Any) {
    @JvmField var windowIndexOffset: Int = 0
    @JvmField val activePeriodIds: MutableList<Any> = ArrayList()
}
