// Stand-ins for Compose UI's shrunk semantics classes (androidx.compose.ui.semantics) as the merged
// lambda app.scatter.MultiActionLambda reads them: the property receiver (j_2), the captured role
// (g_2, its Role in a), the role setter of the semantics properties (t_2.b, on the served
// SemanticsPropertyReceiver.role) and a semantics node (m_2: its id g and its state description).
@file:Suppress("ClassName")

package b4

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.role

typealias j_2 = SemanticsPropertyReceiver

class g_2(val a: Role)

object t_2 {
    @JvmStatic
    fun b(receiver: j_2, role: Role) {
        receiver.role = role
    }
}

class m_2(@JvmField val g: Int, @JvmField val stateDescription: String? = null)
