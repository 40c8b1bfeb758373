package app.owner

import androidx.fragment.app.Fragment

/**
 * Supplies the owner of a screen's view models (the speech search screen's owner lazy, through
 * ProviderLambda 0): the screen itself. [kind] is the owner's kind as the screen passes it.
 */
class StoreOwnerSupplier(private val fragment: Fragment, private val kind: Int) : () -> Any {
    override fun invoke(): Any = fragment
}
