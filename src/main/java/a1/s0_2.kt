package a1

import app.peltedor.ui2.FeedProgressController

/** A merged one-argument callback; kind 26 is the story progress's countdown tick. */
class s0_2(private val owner: Any?, private val kind: Int) : (Long) -> Unit {
    override fun invoke(millisLeft: Long) {
        when (kind) {
            else -> (owner as FeedProgressController).onTick(millisLeft)
        }
    }
}
