/*
 * Maps an integer action code to one step on a PolicySettingsFragment: popping the back stack,
 * returning its parent fragment, opening one of four cookie sections, or sending accept-all or
 * save-choices to its view model.
 */
package app.consent

class ConsentActionLambda2(private val action: Int, private val fragment: PolicySettingsFragment): Function0<Any?> {
    override fun invoke(): Any? {
        return when (action) {
            0 -> Unit.also {
                fragment.parentFragmentManager.popBackStack()
            }
            // Code 1 is the only branch that returns something other than Unit;
            // requireParentFragment throws if the fragment has no parent.
            1 -> fragment.requireParentFragment()
            2 -> Unit.also { fragment.selectSection(ConsentCategory.CompulsoryCookie) }
            3 -> Unit.also { fragment.selectSection(ConsentCategory.PerformanceCookie) }
            4 -> Unit.also { fragment.selectSection(ConsentCategory.FunctionalCookie) }
            5 -> Unit.also { fragment.selectSection(ConsentCategory.AdvertisingCookie) }
            6 -> Unit.also { fragment.viewModel.onEvent(OnAcceptAllClicked) }
            else -> Unit.also { fragment.viewModel.onEvent(OnSaveChoicesClicked) }
        }
    }
}
