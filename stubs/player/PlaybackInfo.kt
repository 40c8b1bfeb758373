// Stand-in for media3's PlaybackInfo (package-private in the library) as the app's merged progress
// poller (app.selectproduct.MainThreadTask kind 7) reads it from stubs/player/PlayerImpl.kt: the
// player's timeline and the id of the period it plays.
package player

import androidx.media3.common.Timeline
import app.media.MediaPeriodId

class PlaybackInfo(@JvmField val timeline: Timeline, @JvmField val periodId: MediaPeriodId)
