package app.home.ui

import holder.HomeComponentAdapter

/**
 * An action of a home video's holder, by [kind]: 0, its volume button: the list's volume toggle
 * (the adapter's onSecondaryEvent, which answers whether it muted) and the player follows it;
 * 1, the button row's callback, which the row never calls (its buttons report through
 * VideoClickCallback), so it does nothing.
 */
class VideoHolderAction(
    val holder: VideoViewHolder,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        if (kind != 0) return
        val adapter = holder.analytics?.owner as HomeComponentAdapter
        val muted = adapter.onSecondaryEvent(holder.player) as Boolean
        holder.setMuted(holder.itemView.context, muted)
    }
}
