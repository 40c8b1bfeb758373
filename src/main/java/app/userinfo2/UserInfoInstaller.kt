/*
 * Registers one fragment destination in the navigation graph whenever contribute is called: the
 * ScreenDestination.UserInfo route type, shown by UserInfoFragment.
 */
package app.userinfo2

import androidx.navigation.NavGraphBuilder
import androidx.navigation.fragment.fragment
import app.checkout.userinfo.UserInfoFragment
import app.navigation2.NavigationContributor
import com.lcw.navigation.ScreenDestination

/**
 * Adds the user-info route, shown with UserInfoFragment.
 */
class UserInfoInstaller : NavigationContributor {
    override fun contribute(builder: NavGraphBuilder) {
        builder.fragment<UserInfoFragment, ScreenDestination.UserInfo>()
    }
}
