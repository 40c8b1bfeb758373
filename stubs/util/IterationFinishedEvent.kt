// Stand-in for a media player's listener-set "iteration finished" event (called per listener with the
// flags of the events sent in that round) under the shrinker's name; app.address.SwitchableHandler
// implements it. The flags are media3's FlagSet.
package util

import androidx.media3.common.FlagSet

interface IterationFinishedEvent {
    fun onIterationFinished(o1: Any, flags: FlagSet)
}
