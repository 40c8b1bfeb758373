package banner

import com.lcw.feature.precheckout.domain.model.home.LiveSuperAppUiModel

/** Taps on the apps of the super-app sheet. */
fun interface MainAppBannerListener {
    fun onBannerClick(position: Int, item: LiveSuperAppUiModel)
}
