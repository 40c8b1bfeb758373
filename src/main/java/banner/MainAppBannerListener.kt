package banner

import com.lcw.feature.precheckout.domain.model.home.LiveSuperAppUiModel

/** Taps on the apps of the super-app sheet. */
fun interface MainAppBannerListener {
    fun onBannerClick(position: Int, item: LiveSuperAppUiModel)

    /** The tap in the form the merged row click (app.ui.adapter.DeferredTask kind 16) calls it: the app, then its position. */
    operator fun invoke(item: LiveSuperAppUiModel, position: Int) = onBannerClick(position, item)
}
