package app.deeplink

import android.view.View
import com.google.android.play.core.appupdate.b_2
import com.bumptech.glide.Glide
import com.lcw.navigation.ScreenDestination
import com.belrator.android.R
import com.belrator.android.ui.MainActivity
import app.glide.GlideRequests
import app.image6.ImageRequestListener
import app.splash.NavigateDeeplink
import app.splash.NavigateHome
import app.splash.NavigateTutorial
import app.splash.ShowSplash
import app.splash.ViewEventFlow
import app.util.CallbackWrapper

class NavigationEventHandler(
    private val activity: MainActivity
) {
    fun handle(event: ViewEventFlow) {
        when (event) {
            NavigateTutorial -> activity.navigateToRoute(b_2.f(ScreenDestination.Tutorial))
            NavigateHome -> {
                // Set before navigating, so the view model already carries the flag when Country
                // is shown.
                activity.getViewModel().promotionStatus = true
                activity.navigateToRoute(b_2.f(ScreenDestination.Country))
            }

            is NavigateDeeplink -> {
                activity.getViewModel().promotionStatus = true
                val uri = event.uri
                // A null uri still sets the flag and refreshes menu titles, but it neither
                // navigates nor opens a link.
                if (uri != null) {
                    activity.navigateToRoute(b_2.f(ScreenDestination.Home))
                }
                activity.updateMenuTitles()
                if (uri != null) {
                    // OpenLink is dispatched only after the route is set to Home and the menu
                    // titles are updated.
                    activity.getViewModel().dispatch(OpenLink(uri))
                }
            }

            is ShowSplash -> {
                val splashImageUrl = event.imageUrl
                val onImageLoaded = MainActivityCallback(activity, 4)

                val imageView = activity.getBinding().imgSuperAppSplash
                val imageLoadListener = CallbackWrapper(onImageLoaded, 10)
                // Shown before loading, so the white placeholder covers the screen until the image
                // arrives.
                imageView.visibility = View.VISIBLE
                (Glide.with(imageView.context) as GlideRequests).load(splashImageUrl)
                    .listener(ImageRequestListener(0, imageView, imageLoadListener))
                    .placeholder(R.color.white)
                    .into(imageView)
            }
        }
    }
}
