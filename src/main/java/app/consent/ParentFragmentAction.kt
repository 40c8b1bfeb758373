package app.consent

/**
 * Returns Any because action 0 yields Unit and every other action yields a Fragment.
 */
internal class ParentFragmentAction(val fragment: AppConsentWebViewFragment, val action: Int) : () -> Any {

    // Action 0 pops the back stack; any other action resolves the parent fragment.
    override fun invoke(): Any {
        return when (action) {
            0 -> {
                fragment.parentFragmentManager.popBackStack()
                Unit
            }
            else -> fragment.requireParentFragment()
        }
    }
}
