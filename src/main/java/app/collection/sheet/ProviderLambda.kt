package app.collection.sheet

import androidx.lifecycle.ViewModelStoreOwner

/**
 * The view model owner of a screen, as its view model lazy asks for it: kind 23 is the screen
 * itself ([target]), kind 24 unwraps a nested provider; any other kind takes [target] as the owner.
 */
class ProviderLambda(val target: Any, val kind: Int) : () -> ViewModelStoreOwner {

    override fun invoke(): ViewModelStoreOwner = when (kind) {
        24 -> (target as ProviderLambda).invoke()
        else -> target as ViewModelStoreOwner
    }
}
