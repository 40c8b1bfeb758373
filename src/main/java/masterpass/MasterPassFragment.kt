package masterpass

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import app.navigation2.Navigator
import com.lcw.navigation.AppNavigator

/**
 * The MasterPass 3-D Secure page. Its events (MasterPassEvent, rendered by r_2's kind 3) post the
 * outcome to the screen below and go back through [router].
 */
class MasterPassFragment : Fragment() {

    val router: Navigator = AppNavigator()

    /** The controller this screen goes back on. */
    val navigationOwner: NavController
        get() = findNavController()
}
