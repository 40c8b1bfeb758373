/*
 * Turns an inflated help screen root view into a FragmentHelpBinding. Each child is found by
 * resource ID through findViewByIdRecursive, and the first ID that yields null aborts the whole
 * bind with a NullPointerException carrying that ID's resource name. Thirty-six IDs are checked in
 * sequence. Thirty-four of the results go to the binding constructor together with the root, and
 * the other two only have to exist. The root must itself be a ConstraintLayout, because it is cast
 * to one when the binding is built.
 */
package help

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.lcw.widget.LcwAppBarLayout
import com.lcw.widget.LcwButtonPrimary
import com.lcw.widget.LcwImageView
import com.lcw.widget.LcwLinearLayout
import com.lcw.widget.LcwTextView
import com.lcw.widget.LcwView
import com.belrator.android.R
import databinding.FragmentHelpBinding
import views.findViewByIdRecursive

/**
 * Implementing the function type lets this object be passed directly wherever a (View) ->
 * FragmentHelpBinding factory is expected, and since it holds no state, one shared instance serves
 * every call.
 */
object HelpViewBinder : (View) -> FragmentHelpBinding {
    
    /**
     * Runs top to bottom with no early return, so a binding is produced only when every lookup
     * succeeds and a partially filled one is never handed out.
     */
    override fun invoke(view: View): FragmentHelpBinding {
        val id = R.id.appBarLayout
        // Only checked for presence; the binding does not hold it
        findViewByIdRecursive<LcwAppBarLayout>(id, view) ?: throw NullPointerException(
        "Missing required view with ID: ${view.resources.getResourceName(id)}"
    )
        // The message is built only on the failure path, because the right side of the elvis
        // operator runs only when the lookup returns null, so getResourceName is not called for
        // views that are found.
        val id2 = R.id.appConsentView
        val appConsentView = findViewByIdRecursive<LcwView>(id2, view) ?: throw NullPointerException(
        "Missing required view with ID: ${view.resources.getResourceName(id2)}"
    )
        // Lookups run in the order written, so if both appConsentView and backImageView are
        // missing, the exception names appConsentView, because its lookup runs first.
        val id3 = R.id.backImageView
        val backImageView = findViewByIdRecursive<LcwImageView>(id3, view) ?: throw NullPointerException(
        "Missing required view with ID: ${view.resources.getResourceName(id3)}"
    )
        // The type argument fixes the declared type of the local value, and that type has to agree
        // with the parameter at the same position in the FragmentHelpBinding constructor call
        // below.
        val id4 = R.id.consumerProductionView
        val consumerProductionView = findViewByIdRecursive<LcwView>(id4, view) ?: throw NullPointerException(
        "Missing required view with ID: ${view.resources.getResourceName(id4)}"
    )
        // A container and its text view are separate required entries, so removing either one from
        // the layout makes binding fail even when the other is present.
        val id5 = R.id.contactInformationLinearLayout
        val contactInformationLinearLayout = findViewByIdRecursive<LcwLinearLayout>(id5, view) ?: throw NullPointerException(
        "Missing required view with ID: ${view.resources.getResourceName(id5)}"
    )
        val id6 = R.id.contactInformationTextView
        val contactInformationTextView = findViewByIdRecursive<LcwTextView>(id6, view) ?: throw NullPointerException(
        "Missing required view with ID: ${view.resources.getResourceName(id6)}"
    )
        val id7 = R.id.dataPrivacyPolicyLinearLayout
        val dataPrivacyPolicyLinearLayout = findViewByIdRecursive<LcwLinearLayout>(id7, view) ?: throw NullPointerException(
        "Missing required view with ID: ${view.resources.getResourceName(id7)}"
    )
        val id8 = R.id.dataPrivacyPolicyTextView
        val dataPrivacyPolicyTextView = findViewByIdRecursive<LcwTextView>(id8, view) ?: throw NullPointerException(
        "Missing required view with ID: ${view.resources.getResourceName(id8)}"
    )
        val id9 = R.id.frequentlyAskedQuestionsLinearLayout
        val frequentlyAskedQuestionsLinearLayout = findViewByIdRecursive<LcwLinearLayout>(id9, view) ?: throw NullPointerException(
        "Missing required view with ID: ${view.resources.getResourceName(id9)}"
    )
        val id10 = R.id.frequentlyAskedQuestionsTextView
        val frequentlyAskedQuestionsTextView = findViewByIdRecursive<LcwTextView>(id10, view) ?: throw NullPointerException(
        "Missing required view with ID: ${view.resources.getResourceName(id10)}"
    )
        val id11 = R.id.illuminationTextsLinearLayout
        val illuminationTextsLinearLayout = findViewByIdRecursive<LcwLinearLayout>(id11, view) ?: throw NullPointerException(
        "Missing required view with ID: ${view.resources.getResourceName(id11)}"
    )
        val id12 = R.id.illuminationTextsMarketPlaceLinearLayout
        val illuminationTextsMarketPlaceLinearLayout = findViewByIdRecursive<LcwLinearLayout>(id12, view) ?: throw NullPointerException(
        "Missing required view with ID: ${view.resources.getResourceName(id12)}"
    )
        val id13 = R.id.illuminationTextsMarketPlaceTextView
        val illuminationTextsMarketPlaceTextView = findViewByIdRecursive<LcwTextView>(id13, view) ?: throw NullPointerException(
        "Missing required view with ID: ${view.resources.getResourceName(id13)}"
    )
        // Typed as a plain LcwView, unlike the container and text views around it, so only LcwView
        // members are available through this field.
        val id14 = R.id.illuminationTextsMarketPlaceView
        val illuminationTextsMarketPlaceView = findViewByIdRecursive<LcwView>(id14, view) ?: throw NullPointerException(
        "Missing required view with ID: ${view.resources.getResourceName(id14)}"
    )
        val id15 = R.id.illuminationTextsTextView
        val illuminationTextsTextView = findViewByIdRecursive<LcwTextView>(id15, view) ?: throw NullPointerException(
        "Missing required view with ID: ${view.resources.getResourceName(id15)}"
    )
        val id16 = R.id.illuminationView
        val illuminationView = findViewByIdRecursive<LcwView>(id16, view) ?: throw NullPointerException(
        "Missing required view with ID: ${view.resources.getResourceName(id16)}"
    )
        // The local name linearLayoutAppConsent differs from the ID llAppConsent, but the binding
        // never sees local names, only the position of the value in the constructor call.
        val id17 = R.id.llAppConsent
        val linearLayoutAppConsent = findViewByIdRecursive<LcwLinearLayout>(id17, view) ?: throw NullPointerException(
        "Missing required view with ID: ${view.resources.getResourceName(id17)}"
    )
        val id18 = R.id.llConsumerProduction
        val linearLayoutConsumerProduction = findViewByIdRecursive<LcwLinearLayout>(id18, view) ?: throw NullPointerException(
        "Missing required view with ID: ${view.resources.getResourceName(id18)}"
    )
        val id19 = R.id.nearStoresLine
        val nearStoresLine = findViewByIdRecursive<LcwView>(id19, view) ?: throw NullPointerException(
        "Missing required view with ID: ${view.resources.getResourceName(id19)}"
    )
        val id20 = R.id.nearStoresLinearLayout
        val nearStoresLinearLayout = findViewByIdRecursive<LcwLinearLayout>(id20, view) ?: throw NullPointerException(
        "Missing required view with ID: ${view.resources.getResourceName(id20)}"
    )
        val id21 = R.id.nearStoresTextView
        val nearStoresTextView = findViewByIdRecursive<LcwTextView>(id21, view) ?: throw NullPointerException(
        "Missing required view with ID: ${view.resources.getResourceName(id21)}"
    )
        val id22 = R.id.sizeTableLinearLayout
        val sizeTableLinearLayout = findViewByIdRecursive<LcwLinearLayout>(id22, view) ?: throw NullPointerException(
        "Missing required view with ID: ${view.resources.getResourceName(id22)}"
    )
        val id23 = R.id.sizeTableTextView
        val sizeTableTextView = findViewByIdRecursive<LcwTextView>(id23, view) ?: throw NullPointerException(
        "Missing required view with ID: ${view.resources.getResourceName(id23)}"
    )
        val id24 = R.id.termsOfUseLinearLayout
        val termsOfUseLinearLayout = findViewByIdRecursive<LcwLinearLayout>(id24, view) ?: throw NullPointerException(
        "Missing required view with ID: ${view.resources.getResourceName(id24)}"
    )
        val id25 = R.id.termsOfUseTextView
        val termsOfUseTextView = findViewByIdRecursive<LcwTextView>(id25, view) ?: throw NullPointerException(
        "Missing required view with ID: ${view.resources.getResourceName(id25)}"
    )
        val id26 = R.id.titleTextView
        val titleTextView = findViewByIdRecursive<LcwTextView>(id26, view) ?: throw NullPointerException(
        "Missing required view with ID: ${view.resources.getResourceName(id26)}"
    )
        // As with llAppConsent, the ID tvAppConsent maps to a differently named local,
        // textViewAppConsent, and renaming either side has no effect on how the binding is filled.
        val id27 = R.id.tvAppConsent
        val textViewAppConsent = findViewByIdRecursive<LcwTextView>(id27, view) ?: throw NullPointerException(
        "Missing required view with ID: ${view.resources.getResourceName(id27)}"
    )
        val id28 = R.id.tvConsumerProduction
        val textViewConsumerProduction = findViewByIdRecursive<LcwTextView>(id28, view) ?: throw NullPointerException(
        "Missing required view with ID: ${view.resources.getResourceName(id28)}"
    )
        // The only lookup typed as LcwButtonPrimary, so replacing this widget in the layout means
        // changing this type argument and the binding parameter at the matching position together.
        val id29 = R.id.updateButton
        val updateButton = findViewByIdRecursive<LcwButtonPrimary>(id29, view) ?: throw NullPointerException(
        "Missing required view with ID: ${view.resources.getResourceName(id29)}"
    )
        val id30 = R.id.updateLinearLayout
        val updateLinearLayout = findViewByIdRecursive<LcwLinearLayout>(id30, view) ?: throw NullPointerException(
        "Missing required view with ID: ${view.resources.getResourceName(id30)}"
    )
        val id31 = R.id.updateTextView
        val updateTextView = findViewByIdRecursive<LcwTextView>(id31, view) ?: throw NullPointerException(
        "Missing required view with ID: ${view.resources.getResourceName(id31)}"
    )
        val id32 = R.id.versionLinearLayout
        // Only checked for presence; the binding does not hold it
        findViewByIdRecursive<LcwLinearLayout>(id32, view) ?: throw NullPointerException(
        "Missing required view with ID: ${view.resources.getResourceName(id32)}"
    )
        // Unlike versionLinearLayout above, which is dropped after its check, this text view and
        // versionTextView are both passed to the binding.
        val id33 = R.id.versionNameTextView
        val versionNameTextView = findViewByIdRecursive<LcwTextView>(id33, view) ?: throw NullPointerException(
        "Missing required view with ID: ${view.resources.getResourceName(id33)}"
    )
        val id34 = R.id.versionTextView
        val versionTextView = findViewByIdRecursive<LcwTextView>(id34, view) ?: throw NullPointerException(
        "Missing required view with ID: ${view.resources.getResourceName(id34)}"
    )
        val id35 = R.id.washingSuggestionsLinearLayout
        val washingSuggestionsLinearLayout = findViewByIdRecursive<LcwLinearLayout>(id35, view) ?: throw NullPointerException(
        "Missing required view with ID: ${view.resources.getResourceName(id35)}"
    )
        // Last lookup, so a view added to both the layout and the binding needs its own lookup
        // here and an argument at the matching position in the call below.
        val id36 = R.id.washingSuggestionsTextView
        val washingSuggestionsTextView = findViewByIdRecursive<LcwTextView>(id36, view) ?: throw NullPointerException(
        "Missing required view with ID: ${view.resources.getResourceName(id36)}"
    )
    
        // Arguments are positional: the root comes first, then the 34 kept views in the same order
        // as the lookups. Two values of the same type, such as two LcwTextView values, can be
        // swapped and still compile, so keep this order in step with the constructor. The cast
        // runs only after every lookup has passed and throws ClassCastException if the root is not
        // a ConstraintLayout.
        return FragmentHelpBinding((view as ConstraintLayout), appConsentView, backImageView, consumerProductionView, contactInformationLinearLayout, contactInformationTextView, dataPrivacyPolicyLinearLayout, dataPrivacyPolicyTextView, frequentlyAskedQuestionsLinearLayout, frequentlyAskedQuestionsTextView, illuminationTextsLinearLayout, illuminationTextsMarketPlaceLinearLayout, illuminationTextsMarketPlaceTextView, illuminationTextsMarketPlaceView, illuminationTextsTextView, illuminationView, linearLayoutAppConsent, linearLayoutConsumerProduction, nearStoresLine, nearStoresLinearLayout, nearStoresTextView, sizeTableLinearLayout, sizeTableTextView, termsOfUseLinearLayout, termsOfUseTextView, titleTextView, textViewAppConsent, textViewConsumerProduction, updateButton, updateLinearLayout, updateTextView, versionNameTextView, versionTextView, washingSuggestionsLinearLayout, washingSuggestionsTextView)
    }
}
