package app.deeplink

import android.view.View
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
            NavigateTutorial -> activity.navigateToRoute(ScreenDestination.Tutorial.toRoute())
            is NavigateHome -> {
                // Set before navigating, so the view model already carries the flag when Country
                // is shown.
                activity.viewModel.promotionStatus = true
                activity.navigateToRoute(ScreenDestination.Country.toRoute())
            }

            is NavigateDeeplink -> {
                activity.viewModel.promotionStatus = true
                val uri = event.uri
                // A null uri still sets the flag and refreshes menu titles, but it neither
                // navigates nor opens a link.
                if (uri != null) {
                    activity.navigateToRoute(ScreenDestination.Home.toRoute())
                }
                activity.updateMenuTitles()
                if (uri != null) {
                    // OpenLink is dispatched only after the route is set to Home and the menu
                    // titles are updated.
                    activity.viewModel.dispatch(OpenLink(uri))
                }
            }

            is ShowSplash -> {
                val splashImageUrl = event.imageUrl
                val onImageLoaded = MainActivityCallback(activity, 4)

                val imageView = activity.binding.imgSuperAppSplash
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
