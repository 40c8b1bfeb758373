package clarificationinfo

import androidx.fragment.app.Fragment
import app.locale.LocalizedStrings
import app.util.viewBinding
import clarification.ClarificationBindingFunction
import com.belrator.android.R
import javax.inject.Inject

/**
 * The clarification texts of a form (as a sign-up shows them): the same layout as the clarification
 * screen, each tab loading its text's page.
 */
class ClarificationInfoFragment : Fragment(R.layout.fragment_clarification_text) {
    @Inject
    lateinit var stringResourceManager: LocalizedStrings

    val binding by viewBinding(ClarificationBindingFunction)
}
