package app.util

import android.content.ComponentCallbacks
import org.koin.core.scope.Scope

/** The Koin scope of a screen, under the name the payment screens' view model lambdas take it by. */
object ScopeResolver {
    @JvmStatic
    fun getScope(owner: ComponentCallbacks): Scope = BundleFactory.scopeOf(owner)
}
