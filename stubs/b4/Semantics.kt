// Stand-ins for Compose UI's shrunk semantics classes (androidx.compose.ui.semantics) as the merged
// lambda app.scatter.MultiActionLambda reads them: the captured role (g_2, its Role in a) and a
// semantics node (m_2: its id g and its state description).
@file:Suppress("ClassName")

package b4

import androidx.compose.ui.semantics.Role

class g_2(val a: Role)

class m_2(@JvmField val g: Int, @JvmField val stateDescription: String? = null)
