// Stand-in for the media player's progressive media period as SwitchRunnable's last kind reads it
// when its extractor hands it a seek map: the seek map, duration and data type it keeps, and the
// callback told once it is prepared.
package app.source

import androidx.media3.extractor.SeekMap

class MediaSourceHolder(val callback: Callback, val headers: Any?, val lengthKnown: Boolean) {
    var seekMap: SeekMap? = null
    var durationUs = -9223372036854775807L
    var unknownDuration = false
    var dataType = 1
    var isPrepared = false
        private set

    fun finishPrepare() {
        isPrepared = true
    }

    interface Callback {
        fun onSeekMapReady(durationUs: Long, seekMap: SeekMap, isLive: Boolean)
    }
}
