/*
 * Turns effects, bottom-navigation states and super-app UI state into actions on the hosting
 * MainActivity. Those actions are finishing it, routing links through its deeplink manager,
 * starting a browser, showing tooltips, toggling the bottom bar and updating the banner adapter.
 * It keeps no state of its own, and each call reads the activity's properties when it runs.
 */
package app.deeplink

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.splash.BottomNavigationState
import app.superapp.state.SuperAppUiState
import com.belrator.android.ui.MainActivity
import kotlinx.coroutines.launch
import mainbanner.MainAppBannerAdapter

class MainEffectHandler(
    private val activity: MainActivity
) {
    /**
     * The getter reads the activity's Lazy on every access, and reading value creates the adapter
     * on first use.
     */
    private val bannerAdapterLazy: Lazy<MainAppBannerAdapter>
        get() = activity.bannerAdapterLazy

    suspend fun handleEffect(effect: SuperAppMarker) {
        when (effect) {
            is DismissEffect -> {
                // The finish call is launched on the activity's lifecycle scope, which is
                // cancelled when the activity is destroyed.
                activity.lifecycleScope.launch {
                    activity.finish()
                }
            }

            is ProcessDeeplink -> {
                activity.deeplinkManager.route(effect.uri, activity.navController)
            }

            is RedirectBrowser -> {
                val uri = effect.uri
                // Prefer the default browser, then fall back to any app that handles the link
                try {
                    // This bare web intent is resolved only to learn which package handles web
                    // links by default, and it yields null when none resolves.
                    val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse("http://"))
                    val defaultBrowser = activity.packageManager.resolveActivity(
                        browserIntent,
                        PackageManager.MATCH_DEFAULT_ONLY
                    )?.activityInfo?.packageName

                    val intent = Intent(Intent.ACTION_VIEW, uri).apply {
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        // Pinning a package, either the default one or a fixed fallback name,
                        // makes startActivity throw ActivityNotFoundException when that package
                        // can't open the uri, which leads to the catch below.
                        setPackage(defaultBrowser ?: "com.android.chrome")
                    }
                    activity.startActivity(intent)

                } catch (e: ActivityNotFoundException) {
                    val intent = Intent(Intent.ACTION_VIEW, uri).apply {
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        // Clearing the package lets the system pick any app for the uri, and a
                        // failure here is only printed.
                        setPackage(null)
                    }
                    try {
                        activity.startActivity(intent)
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }

                } finally {
                    // The activity finishes after every redirect attempt, whether it succeeds,
                    // falls back or throws some other exception, which still propagates.
                    activity.finish()
                }
            }

            is OpenUriEffect -> {
                // A null uri, such as the one sent by openSuperApp, routes nothing.
                effect.uri?.let {
                    activity.deeplinkManager.route(it, activity.navController)
                }
            }

            is ShowSuperAppMenuTooltip -> {
                // The tooltip is skipped unless the menu anchor is visible, and post queues the
                // call on the view's message queue.
                if (activity.binding.menuAnchor.visibility == View.VISIBLE) {
                    val tooltipView = activity.binding.tooltipView
                    tooltipView.post {
                        activity.winkSuperAppTooltipManager.showSuperAppMenuTooltip(
                            effect.superAppIndex, effect.tooltipText, tooltipView
                        )
                    }
                }
            }

            is ShowSuperAppOverviewTooltip -> {
                activity.lifecycleScope.launch {
                    activity.winkSuperAppTooltipManager.showSuperAppOverviewTooltip(
                        effect.tooltipText,
                        activity.binding.tooltipView,
                        activity.superAppCoordinateX
                    )
                }
            }
        }
    }


    suspend fun handleBottomNavigation(uiState: BottomNavigationState) {
        when (uiState) {
            // RELOAD only refreshes the titles and leaves visibility unchanged.
            BottomNavigationState.RELOAD -> activity.updateMenuTitles()
            BottomNavigationState.HIDE -> activity.binding.bottomNavigation.visibility = View.GONE
            BottomNavigationState.SHOW -> activity.binding.bottomNavigation.visibility = View.VISIBLE
        }
    }

    suspend fun handleSuperAppState(uiState: SuperAppUiState) {

        bannerAdapterLazy.value.submitList(uiState.liveSuperAppUiModelList)

        val oldIndex = bannerAdapterLazy.value.selectedPosition
        val newIndex = uiState.selectedPosition

        // For example, old 1 and new 3 store 3, then rebind rows 1 and 3 with the selection
        // payload only.
        if (newIndex != oldIndex) {
            bannerAdapterLazy.value.selectedPosition = newIndex
            bannerAdapterLazy.value.notifyItemChanged(oldIndex, "PAYLOAD_SELECTION")
            bannerAdapterLazy.value.notifyItemChanged(bannerAdapterLazy.value.selectedPosition, "PAYLOAD_SELECTION")
        }
    }
}
