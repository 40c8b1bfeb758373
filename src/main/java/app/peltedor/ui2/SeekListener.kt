/*
 * Converts seek-bar positions into times for a duration owner: progress divided by max, multiplied
 * by the current item's duration. A drag is bracketed by the owner's seek-start and seek-end calls
 * and by its isSeeking flag.
 */
package app.peltedor.ui2

import android.widget.SeekBar

class SeekListener(val storyProgressContainer: PeltedorReelsDurationOwner) :
    SeekBar.OnSeekBarChangeListener {

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        if (seekBar == null) return

        // Only changes made by the user are reported; progress set in code is ignored.
        if (fromUser) {
            val duration = storyProgressContainer.peltedorItem?.duration ?: 0L
            // For example, progress 25 of max 100 with a duration of 20000 gives 5000. Without an
            // item the duration is 0, so the time is 0.
            val time = (progress * 1.0f / seekBar.max) * duration
            storyProgressContainer.onSeekProgressChanged(time.toLong())
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        if (seekBar == null) return

        this.storyProgressContainer.onUserSeekStarted()
        storyProgressContainer.isSeeking = true
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        if (seekBar == null) return

        val peltedorItem = storyProgressContainer.peltedorItem ?: return

        this.storyProgressContainer.onUserSeekEnded()

        storyProgressContainer.isSeeking = false

        // Releasing at the very end resets the owner and then reports completion, instead of
        // seeking.
        if (seekBar.progress == seekBar.max) {
            storyProgressContainer.reset()
            this.storyProgressContainer.onTimeCompleted()
        } else {
            this.storyProgressContainer.onUserSeek(
                ((seekBar.progress * 1.0f / seekBar.max) * (peltedorItem.duration ?: 0L)).toLong()
            )
        }
    }
}
