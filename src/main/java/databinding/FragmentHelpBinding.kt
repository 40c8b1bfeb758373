package databinding

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.lcw.widget.LcwButtonPrimary
import com.lcw.widget.LcwImageView
import com.lcw.widget.LcwLinearLayout
import com.lcw.widget.LcwTextView
import com.lcw.widget.LcwView
import help.HelpViewBinder

/**
 * View binding of layout/fragment_help.xml, built by HelpViewBinder in its constructor order. HelpFragment
 * reads the same views under its own names (the rows and texts by ordinal, the update button as buttonView,
 * the header's image as imageView); those are the properties below the constructor.
 */
class FragmentHelpBinding(
    private val rootView: ConstraintLayout,
    val appConsentView: LcwView,
    val backImageView: LcwImageView,
    val consumerProductionView: LcwView,
    val contactInformationLinearLayout: LcwLinearLayout,
    val contactInformationTextView: LcwTextView,
    val dataPrivacyPolicyLinearLayout: LcwLinearLayout,
    val dataPrivacyPolicyTextView: LcwTextView,
    val frequentlyAskedQuestionsLinearLayout: LcwLinearLayout,
    val frequentlyAskedQuestionsTextView: LcwTextView,
    val illuminationTextsLinearLayout: LcwLinearLayout,
    val illuminationTextsMarketPlaceLinearLayout: LcwLinearLayout,
    val illuminationTextsMarketPlaceTextView: LcwTextView,
    val illuminationTextsMarketPlaceView: LcwView,
    val illuminationTextsTextView: LcwTextView,
    val illuminationView: LcwView,
    val llAppConsent: LcwLinearLayout,
    val llConsumerProduction: LcwLinearLayout,
    val nearStoresLine: LcwView,
    val nearStoresLinearLayout: LcwLinearLayout,
    val nearStoresTextView: LcwTextView,
    val sizeTableLinearLayout: LcwLinearLayout,
    val sizeTableTextView: LcwTextView,
    val termsOfUseLinearLayout: LcwLinearLayout,
    val termsOfUseTextView: LcwTextView,
    val titleTextView: LcwTextView,
    val tvAppConsent: LcwTextView,
    val tvConsumerProduction: LcwTextView,
    val updateButton: LcwButtonPrimary,
    val updateLinearLayout: LcwLinearLayout,
    val updateTextView: LcwTextView,
    val versionNameTextView: LcwTextView,
    val versionTextView: LcwTextView,
    val washingSuggestionsLinearLayout: LcwLinearLayout,
    val washingSuggestionsTextView: LcwTextView,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView

    val firstRow get() = contactInformationLinearLayout
    val firstText get() = contactInformationTextView
    val secondRow get() = dataPrivacyPolicyLinearLayout
    val secondText get() = dataPrivacyPolicyTextView
    val thirdRow get() = frequentlyAskedQuestionsLinearLayout
    val thirdText get() = frequentlyAskedQuestionsTextView
    val fifthText get() = illuminationTextsMarketPlaceTextView
    val sixthText get() = illuminationTextsTextView
    val ninthText get() = nearStoresTextView
    val tenthRow get() = sizeTableLinearLayout
    val tenthText get() = sizeTableTextView
    val eleventhRow get() = termsOfUseLinearLayout
    val eleventhText get() = termsOfUseTextView
    val twelfthText get() = titleTextView
    val thirteenthText get() = tvAppConsent
    val fourteenthText get() = tvConsumerProduction
    val sixteenthText get() = updateTextView
    val seventeenthText get() = versionNameTextView
    val eighteenthText get() = versionTextView
    val nineteenthRow get() = washingSuggestionsLinearLayout
    val twentiethText get() = washingSuggestionsTextView
    val buttonView get() = updateButton
    val imageView get() = backImageView

    companion object {
        @JvmStatic
        fun bind(view: View): FragmentHelpBinding = HelpViewBinder(view)
    }
}
