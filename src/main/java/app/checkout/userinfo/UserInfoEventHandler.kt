package app.checkout.userinfo

import com.lcw.navigation.ScreenDestination

/**
 * The user info screen's one-off events (UserInfoViewModel.eventFlow), as its collector hands them
 * on: the account's deletion opens its screen; the other events change nothing on this screen.
 */
class ViewModelFlowCollector(private val fragment: UserInfoFragment) : suspend (UserInfoEvent) -> Unit {
    override suspend fun invoke(event: UserInfoEvent) {
        if (event == UserInfoEvent.DeleteAccount) {
            fragment.navigator.navigate(fragment.analyticsComponent, ScreenDestination.DeleteAccount)
        }
    }
}
