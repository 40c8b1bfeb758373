package t3

import androidx.compose.ui.layout.AlignmentLine

/**
 * Stand-in for Compose UI's shrunk layout coordinates (a NodeCoordinator), as
 * app.checkout.address.SwitchAction (kind 26) passes them to p1.g_2.C0, and as
 * app.scatter.MultiActionLambda (kind 23) walks them: the coordinator that wraps this one (q) and
 * the alignment lines found here.
 */
class f1_2 {
    @JvmField var q: f1_2? = null
    @JvmField val lines: MutableMap<AlignmentLine, Int> = HashMap()
}
