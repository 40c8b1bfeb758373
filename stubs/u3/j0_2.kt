// Stand-in for Compose UI's shrunk semantics helpers of the accessibility delegate
// (androidx.compose.ui.platform, SemanticsUtils): c gives the state description a node announces,
// as app.scatter.MultiActionLambda (kind 28) reads it.
@file:Suppress("ClassName")

package u3

import android.content.res.Resources
import b4.m_2

object j0_2 {
    @JvmStatic
    fun c(node: m_2, resources: Resources): String? = node.stateDescription
}
