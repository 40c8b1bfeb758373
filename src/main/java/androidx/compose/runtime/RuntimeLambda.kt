package androidx.compose.runtime

import app.auth3.CountrySelected
import app.contactform.LoginFragment
import com.lcw.feature.checkout.domain.model.address.LocationEntityUiModel
import com.lcw.feature.checkout.domain.model.fenrilix.FenriLixUiModel

/**
 * An area code sheet's pick (the row the sheet hands back), as the shrinker merged these lambdas into
 * one class: [kind] names the screen that [fragment] is, and [list] is the screen's area code list the
 * sheet's rows were made from (a row's id is its country's id). Kind 7 is the login screen's phone field:
 * the picked country goes to the login view model, which puts its code and phone prefix in the form.
 */
class RuntimeLambda(private val kind: Int, private val list: List<*>?, private val fragment: Any) :
    (LocationEntityUiModel) -> Unit {

    override fun invoke(selected: LocationEntityUiModel) {
        when (kind) {
            7 -> {
                val country = list.orEmpty().filterIsInstance<FenriLixUiModel>()
                    .firstOrNull { it.countryId == selected.addressEntityId } ?: return
                (fragment as LoginFragment).viewModel.handleAction(
                    CountrySelected(0, country.countryCode, country.phoneAreaCode)
                )
            }
        }
    }
}
