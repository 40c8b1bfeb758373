package app.auth3

import androidx.navigation.NavGraphBuilder
import androidx.navigation.fragment.fragment
import app.navigation2.NavigationContributor
import com.lcw.navigation.ScreenDestination

/**
 * Adds the sign-in route: the auth screen (login, register, guest and forgot-password tabs) that
 * the tutorial's Log In button, the Log In tab and the screens needing a signed-in customer open;
 * the new-password screen of a reset (a reset mail's link, the forgot-password tab's SMS); and a
 * guest's order tracking (the auth screen's Order tracking).
 */
class AuthNavigationInstaller : NavigationContributor {
    override fun contribute(builder: NavGraphBuilder) {
        builder.fragment<AuthFragment, ScreenDestination.Auth>()
        builder.fragment<app.resetpassword.ResetPasswordFragment, ScreenDestination.ResetPassword>()
        builder.fragment<app.ordertracking.OrderTrackingFragment, ScreenDestination.OrderTracking>()
        builder.fragment<app.auth.ForgotPasswordFragment, ScreenDestination.ForgotPassword>()
    }
}
