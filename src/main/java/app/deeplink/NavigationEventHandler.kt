/*
 * Turns one splash view event into a change on the main activity. Tutorial and home events
 * navigate straight to a route, and home and deeplink events also set the view model's
 * promotionStatus. A splash event shows the splash image view, loads the event's image URL into it
 * with Glide and hides the view once loading ends.
 */
package app.deeplink

import android.graphics.drawable.Drawable
import android.view.View
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.Glide
import com.lcw.navigation.ScreenDestination
import com.belrator.android.R
import com.belrator.android.ui.MainActivity
import app.splash.NavigateDeeplink
import app.splash.NavigateHome
import app.splash.NavigateTutorial
import app.splash.ShowSplash
import app.splash.ViewEventFlow

class NavigationEventHandler(
    private val activity: MainActivity
) {
    fun handle(event: ViewEventFlow) {
        when (event) {
            NavigateTutorial -> activity.navigateToRoute(ScreenDestination.Tutorial.toRoute())
            is NavigateHome -> {
                activity.viewModel.promotionStatus = true
                activity.navigateToRoute(ScreenDestination.Country.toRoute())
            }

            is NavigateDeeplink -> {
                activity.viewModel.promotionStatus = true
                val uri = event.uri
                // Without a uri nothing is navigated and no link is opened, but the menu titles
                // are still updated.
                if (uri != null) {
                    activity.navigateToRoute(ScreenDestination.Home.toRoute())
                }
                activity.updateMenuTitles()
                if (uri != null) {
                    // The link is opened only after the Home route is shown and the menu titles
                    // are refreshed.
                    activity.viewModel.onEvent(OpenLink(uri))
                }
            }

            is ShowSplash -> {
                val splashImageUrl = event.imageUrl

                val imageView = activity.binding.imgSuperAppSplash
                // Once the image is shown it stays for about a second, then the splash is hidden.
                val imageLoadListener = object : RequestListener<Drawable> {
                    override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                        imageView.postDelayed({ imageView.visibility = View.GONE }, 1000L)
                        // Returning false lets Glide go on to put the drawable into the view.
                        return false
                    }

                    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                        imageView.visibility = View.GONE
                        return false
                    }
                }
                // The view is made visible before the load starts so that the white placeholder
                // shows while the image loads.
                imageView.visibility = View.VISIBLE
                Glide.with(imageView.context).load(splashImageUrl)
                    .listener(imageLoadListener)
                    .placeholder(R.color.white)
                    .into(imageView)
            }
        }
    }
}
