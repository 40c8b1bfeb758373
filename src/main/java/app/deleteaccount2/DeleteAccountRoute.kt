/*
 * Registers DeleteAccountFragment as the fragment destination for the DeleteAccount route in the
 * navigation graph being built.
 */
package app.deleteaccount2

import androidx.navigation.NavGraphBuilder
import androidx.navigation.fragment.fragment
import app.deleteaccount.DeleteAccountFragment
import app.navigation2.NavigationContributor
import com.lcw.navigation.ScreenDestination

class DeleteAccountRoute : NavigationContributor {
    override fun contribute(builder: NavGraphBuilder) {
        // The two type arguments pair the fragment class with its route.
        builder.fragment<DeleteAccountFragment, ScreenDestination.DeleteAccount>()
    }
}
