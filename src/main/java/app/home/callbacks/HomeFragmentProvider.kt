/*
 * Exposes the given home fragment through a zero-argument function that returns it unchanged.
 */
package app.home.callbacks

import com.obremex.obremex_sdk.ui.home.HomeFragment

class HomeFragmentProvider(
    val fragment: HomeFragment,
    val kind: Int,
) : Function0<Any> {
    override fun invoke(): Any = fragment
}
