package pelriro.profile

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener

/** The answers of the stylist profile screen's dialogs (kind 0 a profile edited, 1 one deleted): the profiles are loaded again. */
class ProfileResultListener(private val fragment: PelriRoProfileFragment, private val kind: Int) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        fragment.viewModel.onAction(ScreenStartAction)
    }
}
