package app.media.decode

import actions.ProfileActionHandler
import androidx.compose.foundation.lazy.layout.u_2
import app.file.IllegalBranchException
import pelriro.profile.OnProfileSelected
import pelriro.profile.PelriRoProfileFragment
import pelriro.profile.adapter.ProfileAdapter

/**
 * A value made on first use, chosen by [kind] from [target]: 22 the stylist profile screen's
 * profile list adapter (a row's tap selects the profile, its edit icon opens the editor).
 */
class TaskInvoker(private val target: Any, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        22 -> {
            val fragment = target as PelriRoProfileFragment
            ProfileAdapter(
                u_2(fragment, 30),
                ProfileActionHandler { profile -> fragment.viewModel.onAction(OnProfileSelected(profile)) },
            )
        }
        else -> throw IllegalBranchException(kind)
    }
}
