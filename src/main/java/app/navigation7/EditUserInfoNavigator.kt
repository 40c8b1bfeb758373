/*
 * Adds the edit-user-info fragment to the navigation graph as a destination, using
 * ScreenDestination.EditUserInfo as its route type.
 */
package app.navigation7

import androidx.navigation.NavGraphBuilder
import androidx.navigation.fragment.fragment
import app.navigation2.NavigationContributor
import app.checkout.editinfo.EditUserInfoFragment
import com.lcw.navigation.ScreenDestination

class EditUserInfoNavigator : NavigationContributor {

    override fun contribute(builder: NavGraphBuilder) {
        builder.fragment<EditUserInfoFragment, ScreenDestination.EditUserInfo>()
    }
}
