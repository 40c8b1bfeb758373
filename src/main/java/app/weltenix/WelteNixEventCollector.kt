package app.weltenix

import com.lcw.navigation.ScreenDestination
import com.lcw.uicomponent.slidedown.SliderDownMessageView
import kotlinx.coroutines.flow.FlowCollector

/** Carries out what the cargo tracking view model asks of [fragment]: open a page, show a message, close. */
class WelteNixEventCollector(private val fragment: WelteNixFragment) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (value) {
            is NavigateToWebView -> fragment.navigator.navigate(
                fragment.analyticsComponent,
                ScreenDestination.WebViewBottomSheet(value.title, value.url)
            )
            is ShowSlideDown -> SliderDownMessageView.showMessage(fragment.binding.slideDown, value.message)
            CloseEffect -> fragment.analyticsComponent.popBackStack()
        }
    }
}
